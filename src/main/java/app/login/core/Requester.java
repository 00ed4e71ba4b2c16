/*
 * Defines the lifecycle of a sign-in request and, through Factory, turns a request code into a
 * concrete Requester. Factory first picks a context holder from the code, then checks that the
 * code is available, then maps the code to an implementation.
 */
package app.login.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.login.core.impl.AdHolder;
import app.account.sdk.core.login.impl.AdManager;
import app.login.core.impl.AdPresenter;
import app.login.core.impl.AdRegistry;
import app.login.core.impl.AccountLoginAgent;
import app.account.sdk.core.login.impl.ActivityAttachListener;
import app.auth.login.LoginActivity;
import app.login.core.impl.Photo;
import app.sdk.core.util.helper.RequestHelper;
import app.camera.home.StringDecryptor;
import errors.CodedSdkException;

 public  interface Requester {

    void restore(Bundle param, LoginListener callback);

    void resume(LoginListener callback);

    void login(String eventType, LoginListener callback);

    void onActivityResult(int requestCode, int resultCode, Intent intent);


    class Factory {
        public static Requester create(Context context, int requestCode) throws CodedSdkException {
            ContextHolder holder;
            // Code 11 gets a plain ContextRequest and so needs no Activity; every other code wraps
            // the context as ActivityRequest, which requires an Activity.
            if (requestCode == 11) {
                holder = new ContextRequest(context);
            } else {
                holder = new ActivityRequest(context);
            }
            return create(holder, requestCode);
        }

        public static Requester create(ContextHolder holder, int requestCode) throws CodedSdkException {
            // An unavailable code fails with a CodedSdkException carrying that code, before any
            // Requester is built.
            if (!RequestHelper.isAvailable(requestCode)) {
                throw new CodedSdkException(requestCode, StringDecryptor.decrypt(""));
            }

            // Example: code 9 yields AccountLoginAgent; a code that passes the availability check
            // but has no case here returns null, so callers must check for null.
            switch (requestCode) {
                case 3:
                    return new AdManager(holder, requestCode);
                case 7:
                    return new ActivityAttachListener(holder, requestCode);
                case 8:
                    return new AdPresenter(holder, requestCode);
                case 9:
                    return new AccountLoginAgent(holder, requestCode);
               case 11:
                    return new AdRegistry(holder, requestCode);
                case 12:
                    return new AdHolder(holder, requestCode);
                case 14:
                   return new Photo(holder, requestCode);
                case 15:
               return new LoginActivity(holder, requestCode);
                default:
                    return null;
            }
        }
    }
}

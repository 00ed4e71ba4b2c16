/*
 * Runs a WeChat OpenSDK authorization from a host Activity and turns the token it yields into an
 * account request. startLogin sets the mode and calls sendAuth, which registers a broadcast
 * receiver once, creates the IWXAPI on first use and sends a SendAuth request. The receiver then
 * gets the token by broadcast and, by loginType, either restores a login through a Requester or
 * runs a TaskManager task. unregister detaches the receiver from the host Activity.
 */
package wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.camera.home.StringDecryptor;

import errors.CodedSdkException;
import app.cache.model.ParcelableItem;
import app.cache.model.TaskManager;

import app.login.core.Requester;
import app.login.core.LoginListener;
import account.request.core.RequestCallback;

public class WxLoginHandler {

    public Activity hostActivity;
    public IWXAPI api;
    /**
     * True once receiver is registered on hostActivity; sendAuth checks it to avoid registering
     * twice, and unregister checks it before detaching.
     */
    public boolean registered;

    public WxLoginHandler(Activity activity) {
        this.hostActivity = activity;
    }

    public Requester requester;
    public LoginListener loginListener;
    public RequestCallback<ParcelableItem> requestCallback;
    /**
     * Chooses what the receiver does with a token: 1024 calls requestLogin, 1025 calls
     * requestAuth, and any other value drops the token.
     */
    public int loginType;

    public void startLogin(LoginListener listener) {
        this.loginListener = listener;
        loginType = 1024;

        sendAuth();
    }

    public void unregister() {
        if (registered) {
            try {
                // Any exception from unregisterReceiver is swallowed, so calling this cannot crash
                // the host.
                hostActivity.unregisterReceiver(this.receiver);
            } catch (Exception e) {
            }
        }
    }

    public final void sendAuth() {
        if (!registered) {
            IntentFilter intentFilter = new IntentFilter(StringDecryptor.decrypt(""));
            // On API 33 and later the flagged overload marks the receiver as not exported, so it
            // accepts only broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hostActivity.registerReceiver(this.receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                hostActivity.registerReceiver(this.receiver, intentFilter);
            }
            registered = true;
        }

        // The IWXAPI is built once with WxAppRegistry.appId and then reused for every later login
        // on this handler.
        if (api == null)
            api = WXAPIFactory.createWXAPI(hostActivity, WxAppRegistry.appId, false);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecryptor.decrypt("");
        req.state = StringDecryptor.decrypt("");
        api.sendReq(req);
    }

    public final void requestLogin(String str) {
        try {
            // A new type-9 Requester is created on each call. A CodedSdkException from creating it
            // or from restore is only printed and is not reported to loginListener.
            requester = Requester.Factory.create(hostActivity, 9);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(""), str);
            requester.restore(bundle, loginListener);
        } catch (CodedSdkException e) {
            e.printStackTrace();
        }
    }

    public final void requestAuth(String str) {
        final TaskManager taskManager = new TaskManager(hostActivity);
        // The token goes in as the third argument of a type-9 task, and results come back through
        // requestCallback.
        taskManager.execute(9, null, str, null, null, null, null, requestCallback);
    }

    public long startTime = 0;

    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context,
                              Intent intent) {

            if (intent == null
                    || !intent.getAction().equals(StringDecryptor.decrypt(""))) {
                return;
            }
            final String token = intent
                    .getStringExtra(StringDecryptor.decrypt(""));
            // A missing or empty token is reported as code -100 to loginListener and to
            // requestCallback, each only if it is set, and no request is made.
            if (TextUtils.isEmpty(token)) {
                if (loginListener != null)
                    loginListener.onLoginFailed(-100, StringDecryptor.decrypt(""));
                if (requestCallback != null) requestCallback.onError(-100, StringDecryptor.decrypt(""));
                return;
            }
            long future = System.currentTimeMillis();
            long diff = future - startTime;
            // 1024 is the type set by startLogin
            if (loginType == 1024) {
                requestLogin(token);
            } else if (loginType == 1025) {
                requestAuth(token);
            }

        }
    };

}

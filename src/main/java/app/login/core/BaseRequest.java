/*
 * Base for sign-in requests: holds the context holder and request code, routes restore and resume
 * to doLogin, and builds the shared RequestCallback that reports a request's outcome to a
 * LoginListener. Subclasses override doLogin, login and onActivityResult, which do nothing here.
 */
package app.login.core;

import android.content.Intent;
import android.os.Bundle;

import account.impl.AccountManager2;
import account.request.core.RequestCallback;
import app.cache.model.TaskRecord;

 public abstract class BaseRequest implements Requester {

    public ContextHolder contextHolder;
    public int requestCode;

    public BaseRequest(ContextHolder holder, int requestCode) {
        this.contextHolder = holder;
        this.requestCode = requestCode;
        if (AccountManager2.getInstance() != null) {
            Bundle bundle = new Bundle();
        }
    }


    @Override
    public void restore(Bundle param, LoginListener callback) {
        // The saved Bundle is ignored; restoring just resumes, which starts the login again
        // through doLogin.
        resume(callback);
    }

    @Override
    public void resume(LoginListener callback) {
        doLogin(callback);
    }

    @Override
    public void login(String eventType, LoginListener callback) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    public void doLogin(LoginListener callback) {
    }

    // The callback the sign-in requests share: reports each step to the listener; saveRecord keeps the
    // signed-in account.
    public RequestCallback<TaskRecord> loginCallback(final LoginListener listener, final boolean saveRecord) {
        // The callback captures this request's requestCode and contextHolder, so its listener sees
        // the code the request was built with.
        return new RequestCallback<TaskRecord>() {
            @Override
            public void onStart() {
                if (null != listener) {
                    listener.onPreLogin(requestCode);
                }
            }

            @Override
            public void onSuccess(TaskRecord taskRecord) {
                if (saveRecord) {
                    // Runs before the listener is told, so the record has been handled with the
                    // holder's context by the time onLoginSuccess receives it.
                    taskRecord.dismissProgress(contextHolder.getContext(), true);
                }
                if (null != listener) {
                    // Success and error both call onPrepareFinish before the outcome method; a
                    // null listener skips notification, but the saveRecord step on success still
                    // runs.
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(taskRecord);
                }
            }

            @Override
            public void onError(int error, String message) {
                if (null != listener) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(error, message);
                }
            }

            @Override
            public void onFinish() {
            }
        };
    }
}

package app.account.sdk.core.login.impl;

import android.os.Bundle;

import app.login.core.BaseRequest;
import app.login.core.ContextHolder;
import app.login.core.LoginListener;
import app.cache.model.TaskRecord;
import account.request.core.RequestCallback;
import app.camera.home.StringDecryptor;

public class AdManager extends BaseRequest {

    static {
        // Calls the decryptor once when the class loads
        StringDecryptor.decrypt("");
    }

    public AdManager(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    @Override
    public void resume(LoginListener listener) {
    }

    @Override
    public void restore(Bundle bundle, final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        if (null == bundle) {
            if (null != listener) {
                listener.onPrepareFinish();
            }
            return;
        }
        String bind = bundle.getString(StringDecryptor.decrypt(""));
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.restoreBoundLogin(bind, StringDecryptor.decrypt(""), new RequestCallback<TaskRecord>() {

            @Override
            public void onStart() {
                if (null != listener) {
                    listener.onPreLogin(requestCode);
                }
            }

            @Override
            public void onSuccess(TaskRecord taskRecord) {
                taskRecord.dismissProgress(contextHolder.getContext(), true);
                if (null != listener) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(taskRecord);
                }
            }

            @Override
            public void onError(int error, String message) {
                if (null != listener) {
                    listener.onPrepareFinish();
                    // Always reports the fixed code -101 instead of the service's error code
                    listener.onLoginFailed(-101, message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

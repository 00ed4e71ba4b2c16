package app.login.core.impl;

import android.os.Bundle;

import app.account.sdk.core.login.impl.LoginTask;
import app.cache.model.TaskRecord;
import app.login.core.BaseRequest;
import app.login.core.ContextHolder;
import app.login.core.LoginListener;
import account.request.core.RequestCallback;

/**
 * Phone login (request code 8): restore sends an SMS code to the number in the bundle, login
 * submits the code the user typed for that number.
 */
public class AdPresenter extends BaseRequest {

    public String phone;
    public String nationCode;

    public AdPresenter(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    @Override
    public void restore(Bundle bundle, final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        phone = bundle.getString("user_name");
        nationCode = bundle.getString("nation_code");
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.sendCode(phone, nationCode, callback(listener));
    }

    @Override
    public void login(String code, final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.loginByCode(phone, nationCode, code, callback(listener));
    }

    public RequestCallback<TaskRecord> callback(final LoginListener listener) {
        return new RequestCallback<TaskRecord>() {
            @Override
            public void onStart() {
                if (null != listener) {
                    listener.onPreLogin(requestCode);
                }
            }

            @Override
            public void onSuccess(TaskRecord taskRecord) {
                if (null != listener) {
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

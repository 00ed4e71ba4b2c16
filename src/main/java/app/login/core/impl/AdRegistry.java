package app.login.core.impl;

import app.account.sdk.core.login.impl.LoginTask;
import app.cache.model.TaskRecord;
import app.login.core.BaseRequest;
import app.login.core.ContextHolder;
import app.login.core.LoginListener;
import account.request.core.RequestCallback;

/**
 * Guest registration (request code 11, made without an activity): gives this device a guest session.
 */
public class AdRegistry extends BaseRequest {

    public AdRegistry(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    @Override
    public void resume(final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.registerGuest(new RequestCallback<TaskRecord>() {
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
                    listener.onLoginFailed(error, message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

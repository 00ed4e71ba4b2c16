package app.account.sdk.core.login.impl;

import android.content.Intent;
import android.os.Bundle;

import app.cache.manager.CacheManager;
import app.login.core.BaseRequest;
import app.login.core.ContextHolder;
import app.login.core.LoginListener;
import account.impl.AccountManager2;
import app.cache.model.TaskRecord;
import account.request.core.RequestCallback;
import app.camera.home.StringDecryptor;

public class ActivityAttachListener extends BaseRequest {

    public TaskRecord taskRecord;
    public Bundle savedBundle;

    static {
        // Calls the decryptor once when the class loads
        StringDecryptor.decrypt("");
    }

    public ActivityAttachListener(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loginInternal(String account, final boolean skipDialog, final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        if (null == taskRecord) {
            taskRecord = CacheManager.getTaskRecord(contextHolder.getContext());
        }

        LoginTask service = new LoginTask(contextHolder.getContext());
        service.execute(taskRecord, account, skipDialog, requestCode, new RequestCallback<TaskRecord>() {
            @Override
            public void onStart() {
                if (null != listener) {
                    listener.onPreLogin(requestCode);
                }
            }

            @Override
            public void onSuccess(TaskRecord taskRecord) {
                if (!skipDialog) {
                    taskRecord.dismissProgress(contextHolder.getContext(), true);
                }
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

    @Override
    public void restore(Bundle bundle, LoginListener listener) {
        savedBundle = bundle;
        super.restore(bundle, listener);
    }

    @Override
    public void login(String account, LoginListener listener) {
        loginInternal(account, false, listener);
    }

    @Override
    public void resume(final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        if (null == savedBundle) {
            if (null != listener) {
                listener.onPrepareFinish();
            }
            return;
        }
        String bind = savedBundle.getString(StringDecryptor.decrypt(""));
        String raw = savedBundle.getString(StringDecryptor.decrypt(""));
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.restoreLogin(bind, requestCode, StringDecryptor.decrypt(""), raw, new RequestCallback<TaskRecord>() {
            @Override
            public void onStart() {
                if (null != listener) {
                    listener.onPreLogin(requestCode);
                }
            }

            @Override
            public void onSuccess(TaskRecord taskRecord) {
                ActivityAttachListener.this.taskRecord = taskRecord;
                if (AccountManager2.isEnabled()) {
                    taskRecord.dismissProgress(contextHolder.getContext(), true);
                }
                if (null != listener) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(taskRecord);
                }
            }

            @Override
            public void onError(int error, String message) {
                if (null != listener) {
                    // Request code 7 with error 40004 leaves the prepare phase open
                    if (ActivityAttachListener.this.requestCode == 7 && error == 40004) {
                        listener.onLoginFailed(error, message);
                    } else {
                        listener.onPrepareFinish();
                        listener.onLoginFailed(error, message);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}

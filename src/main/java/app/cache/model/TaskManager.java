package app.cache.model;

import android.content.Context;

import account.request.core.RequestCallback;
import app.account.sdk.core.login.impl.LoginTask;

/** Hands a WeChat authorisation code to the account host and answers with a {@link ParcelableItem}. */
public class TaskManager {

    public final Context context;

    public TaskManager(Context context) {
        this.context = context;
    }

    public void execute(int requestCode, String bind, String code, String type, String raw, String extra, String token,
                        final RequestCallback<ParcelableItem> callback) {
        new LoginTask(context).wechatLogin(code, new RequestCallback<TaskRecord>() {
            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }

            @Override
            public void onStart() {
                if (callback != null) callback.onStart();
            }

            @Override
            public void onSuccess(TaskRecord taskRecord) {
                if (callback != null) callback.onSuccess(new ParcelableItem());
            }

            @Override
            public void onError(int n, String s) {
                if (callback != null) callback.onError(n, s);
            }
        });
    }
}

package app.account.sdk.core.login.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import account.impl.AccountManager2;
import account.request.core.RequestCallback;
import app.cache.model.TaskRecord;

/**
 * The sign-in requests to the account host of the login config; each answers the callback on the
 * main thread with the session record the server hands back.
 */
public class LoginTask {

    public static final OkHttpClient client = new OkHttpClient();

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LoginTask(Context context) {
        this.context = context;
    }

    public void execute(TaskRecord taskRecord, String account, boolean skipDialog, int requestCode, RequestCallback<TaskRecord> callback) {
        post("user/info", new FormBody.Builder().add("token", taskRecord == null || taskRecord.token == null ? "" : taskRecord.token), callback);
    }

    public void restoreLogin(String bind, int requestCode, String type, String raw, RequestCallback<TaskRecord> callback) {
        post("user/info", new FormBody.Builder().add("token", bind == null ? "" : bind), callback);
    }

    public void restoreBoundLogin(String bind, String type, RequestCallback<TaskRecord> callback) {
        post("user/info", new FormBody.Builder().add("token", bind == null ? "" : bind), callback);
    }

    public void sendCode(String phone, String nationCode, RequestCallback<TaskRecord> callback) {
        post("sms/send", new FormBody.Builder().add("phone", phone == null ? "" : phone).add("nation_code", nationCode == null ? "" : nationCode), callback);
    }

    public void loginByCode(String phone, String nationCode, String code, RequestCallback<TaskRecord> callback) {
        post("sms/login", new FormBody.Builder().add("phone", phone == null ? "" : phone).add("nation_code", nationCode == null ? "" : nationCode).add("code", code), callback);
    }

    public void wechatLogin(String code, RequestCallback<TaskRecord> callback) {
        post("wechat/login", new FormBody.Builder().add("code", code == null ? "" : code), callback);
    }

    public void registerGuest(RequestCallback<TaskRecord> callback) {
        post("guest/register", new FormBody.Builder().add("clientId", AccountManager2.loginConfig().getClientId()), callback);
    }

    /**
     * The answer is {code, message, data}: code 1 gives the record read from data, any other code
     * is handed on with its message. The record of sms/send carries no session.
     */
    public void post(String path, FormBody.Builder body, final RequestCallback<TaskRecord> callback) {
        final FormBody form = body.build();
        Request request = new Request.Builder().url(AccountManager2.loginConfig().getHost() + path).post(form).build();
        callback.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(-4113, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONObject data = json.optJSONObject("data");
                    if (json.optInt("code") != 1) {
                        answer(json.optInt("code"), json.optString("message"), null);
                        return;
                    }
                    TaskRecord record = new TaskRecord();
                    if (data != null) {
                        record.userId = data.optString("userId");
                        record.nickname = data.optString("nickname");
                        record.avatar = data.optString("avatar");
                        // user/info answers without the token it was asked with, which stays the session's.
                        record.token = data.optString("token", form.size() > 0 && form.name(0).equals("token") ? form.value(0) : null);
                    }
                    answer(1, null, record);
                } catch (Exception e) {
                    answer(-4115, e.getMessage(), null);
                }
            }

            public void answer(final int code, final String message, final TaskRecord record) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (record != null) {
                            callback.onSuccess(record);
                        } else {
                            callback.onError(code, message);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}

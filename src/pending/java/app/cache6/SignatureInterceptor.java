package app.cache6;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.camera.home.StringDecryptor;
import app.cache.model.TaskRecord;
import account.request.core.ThrowingFunction;
import app.cache.manager.CacheManager;
import app.sdk.core.util.helper.DeviceFingerprint;
import app.sdk.core.util.helper.SessionCookieCodec;
import app.sdk.core.util.helper.SessionHelper;
import okio.Buffer;

public class SignatureInterceptor implements ThrowingFunction<Request, String> {

    public Context appContext;
    public TaskRecord taskRecord;

    public SignatureInterceptor(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public SignatureInterceptor(Context context, TaskRecord record) {
        this.appContext = context.getApplicationContext();
        this.taskRecord = record;
    }

    @Override
    public Request apply(Request original) {
        Request.Builder builder = original.newBuilder();
        TaskRecord record = taskRecord;
        if (record == null) {
            record = CacheManager.getTaskRecord(appContext);
        }

        String sessionCookie = SessionHelper.getSessionId(record);
        String sessionId = SessionHelper.getSessionToken(record);
        String deviceId = SessionHelper.getDeviceId(record);

        // Sign the request only when all session credentials are present
        if (!TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(deviceId)) {
            RequestBody body = original.body();
            String authHeader = null;
            if (body == null) {
                authHeader = StringDecryptor.decrypt("").concat(sessionCookie);
            } else {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    Charset charset = Charset.forName(StringDecryptor.decrypt(""));
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    String payload = buffer.readString(charset);
                    authHeader = SessionCookieCodec.sign(appContext, sessionId, sessionCookie, deviceId, payload, true);
                } catch (Exception ignored) {
                    // keep null
                }
            }

            if (TextUtils.isEmpty(authHeader)) {
                return null;
            }
            builder.header(StringDecryptor.decrypt(""), authHeader);
        }

        String fingerprint = DeviceFingerprint.getFingerprint();
        builder.header(StringDecryptor.decrypt(""), fingerprint);
        return builder.build();
    }

    @Override
    public String applyReverse(String input) {
        return null;
    }
}

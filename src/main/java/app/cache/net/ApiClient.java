/*
 * Sends JSON POST-style requests on a background thread and delivers each result to a callback on
 * the main thread. query assigns a request id, registers the callback in callbacks and runs
 * doRequest, which builds the params (optional base_info plus caller fields), hashes them, adds a
 * cookie, sends through HttpRequestManager and unpacks the response envelope. deliverSuccess and
 * deliverFail remove the callback before posting it, so each request reports at most once, and
 * doRequest rechecks the map between steps to stop work once its callback is gone. baseInfoFiller
 * and cookieProvider are process-wide hooks that should be set before queries run.
 */
package app.cache.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import bolts.Task;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.Md5Utils;
import app.cache8.AppContext;
import app.network.info.NetworkUtils;

@SuppressWarnings("unused")
public class ApiClient {

    @NonNull
    public static final Context context = AppContext.getContext();
    /**
     * Ids come from incrementAndGet, so the first request gets 1 and ids are unique for the
     * process lifetime.
     */
    public static final AtomicLong requestId = new AtomicLong(0);

    static {
        new ConcurrentHashMap<>();
    }

    @NonNull
    public static final ConcurrentMap<Long, Callback2> callbacks = new ConcurrentHashMap<>(4);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    public static volatile BaseInfoFiller baseInfoFiller = null;
    @Nullable
    public static volatile CookieProvider cookieProvider = null;

    public interface Callback2<T> {

        void onSuccess(@NonNull T result);

        void onFail(int errCode, @Nullable String errMsg);
    }

    @WorkerThread
    public interface ParamsFiller {
        void fill(JSONObject params) throws JSONException;
    }

    @WorkerThread
    public interface ResponseParser<T> {
        T parse(Object response) throws JSONException;
    }

    @WorkerThread
    public interface BaseInfoFiller {
        void fill(JSONObject baseInfo) throws JSONException;
    }

    public interface CookieProvider {

        String provide(@NonNull String requestInfo);
    }

    public static <T> long query(
            final String url,
            final ParamsFiller fillParam,
            final ResponseParser<T> parser,
            final Callback2<T> callback
    ) {
        long request_id = requestId.incrementAndGet();
        // Registered before the task starts, because doRequest returns silently if it finds no
        // callback for its id.
        callbacks.put(request_id, callback);
        bolts.Task.call(() -> {
                    doRequest(url, fillParam, parser, request_id);
                    return null;
                }, bolts.Task.BACKGROUND_EXECUTOR)
                .continueWith(task -> {
                    // Catches anything that escapes doRequest, such as an unchecked exception from
                    // the parser or the HTTP call; if a result was already delivered, deliverFail
                    // finds no callback and does nothing.
                    Exception error = task.getError();
                    if (error != null) {
                        deliverFail(-991, error.getMessage(), request_id);
                    }
                    return null;
                });
        return request_id;
    }

    public static <T> void deliverSuccess(final T result, long rId) {
        // remove is atomic, so when success and failure race for the same id only the first caller
        // gets the callback.
        final Callback2<T> callback = callbacks.remove(rId);
        if (callback == null) {
            return;
        }
        try {
            // A failed post is swallowed; the callback is already removed, so that result is lost.
            mainHandler.post(() -> callback.onSuccess(result));
        } catch (Exception e) {
            //ignore error
        }
    }

    public static <T> void deliverFail(final int errCode, final String errMsg, long rId) {
        final Callback2<T> callback = callbacks.remove(rId);
        if (callback == null) {
            return;
        }
        try {
            mainHandler.post(() -> callback.onFail(errCode, errMsg));
        } catch (Exception e) {
            //ignore error
        }
    }

    public static void setBaseInfoFiller(@Nullable BaseInfoFiller filler) {
        baseInfoFiller = filler;
    }

    @Nullable
    public static String getCookie(@NonNull String requestInfo) {
        // The volatile field is read once so the null check and the call use the same provider.
        final CookieProvider provider = cookieProvider;
        return provider == null ? null : provider.provide(requestInfo);
    }

    public static <T> void doRequest(final String url, final ParamsFiller fillParam, final ResponseParser<T> parse, long reqId) {
        if (callbacks.get(reqId) == null) {
            return;
        }
        if (!NetworkUtils.isConnected(context)) {
            deliverFail(-992, "network not connect", reqId);
            return;
        }

        //构建json数据
        final JSONObject params = new JSONObject();
        // Base info goes in first, so caller params written by fillParam can replace any key it
        // set, including base_info; any exception here reports -999.
        try {
            //填充base info
            fillBaseInfo(params);
            //填充参数数据
            fillParam.fill(params);
        } catch (Exception e) {
            deliverFail(-999, e.getMessage(), reqId);
            return;
        }

        //获取cookie
        String tuctucaremacV = Md5Utils.digest(params.toString().getBytes());
        ArrayMap<String, String> queryHeaders = new ArrayMap<>();
        String cookieKV = "tuctucaremac=" + tuctucaremacV;
        // A null or empty cookie means no Cookie header is sent.
        String cookie = getCookie(cookieKV);
        if (!TextUtils.isEmpty(cookie)) {
            queryHeaders.put("Cookie", cookie);
        }

        //发送请求
        HttpRequestManager.HttpResult result;
        if (callbacks.get(reqId) == null) {
            return;
        }

        try {
            // The digest is joined with "?", so url is expected to carry no query string of its
            // own.
            String new_url = url + "?tuctucaremac=" + tuctucaremacV;
            System.currentTimeMillis();
            result = HttpRequestManager.getInstance().request(new_url, params.toString().getBytes(), 1, queryHeaders);
        } catch (IllegalArgumentException e) {
            deliverFail(-998, "exception on requestSync: " + e.getMessage(), reqId);
            return;
        }
        if (callbacks.get(reqId) == null) {
            return;
        }
        //处理请求结果
        if (null == result) {
            deliverFail(-996, "exception on requestSync get null", reqId);
            return;
        } else if (HttpURLConnection.HTTP_OK == result.code) {
            String responseStr = null;
            if (result.data != null) {
                responseStr = new String(result.data, StandardCharsets.UTF_8);
            }
            if (TextUtils.isEmpty(responseStr)) {
                deliverFail(-997, "response is empty", reqId);
                return;
            }

            try {
                JSONObject responseJson = new JSONObject(responseStr);
                // Both code and logId are required; a missing one throws JSONException and reports
                // -995.
                int status = responseJson.getInt("code");
                long log_id = responseJson.getLong("logId");

                // Only envelope code 1 counts as success; any other code is passed to onFail as
                // errCode with message, or "" when absent.
                if (1 == status) {
                    Object data = responseJson.get("data");

                    // For {"code":1,"logId":42,"data":{"a":1}} the parser receives
                    // {"a":1,"session_id":42}; array or primitive data is passed through
                    // unchanged.
                    if (data instanceof JSONObject) {
                        ((JSONObject) data).put("session_id", log_id);
                    }

                    T res = parse.parse(data);
                    if (res != null) {
                        deliverSuccess(res, reqId);
                    } else {
                        deliverFail(-994, "return parse result is null", reqId);
                    }
                } else {
                    deliverFail(status, responseJson.optString("message"), reqId);
                }
            } catch (JSONException e) {
                deliverFail(-995, "exception on parse response json: " + e.getMessage(), reqId);
            }
        } else {
            deliverFail(-993, String.valueOf(result.code), reqId);
        }

    }

    /**
     * With no filler set, params gets no base_info key at all.
     */
    public static void fillBaseInfo(JSONObject params) throws JSONException {
        BaseInfoFiller filler = baseInfoFiller;
        if (filler != null) {
            JSONObject baseInfo = new JSONObject();
            filler.fill(baseInfo);
            params.put("base_info", baseInfo);
        }
    }

    public static void setCookieProvider(@Nullable CookieProvider provider) {
        cookieProvider = provider;
    }
}

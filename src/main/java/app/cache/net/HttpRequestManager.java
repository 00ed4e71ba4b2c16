/*
 * Sends one blocking HTTP request through a shared OkHttp client and returns the outcome as an
 * HttpResult holding an HTTP code, a status and the decoded body. A lazily created singleton holds
 * the app context, a map of callbacks keyed by URL, and an 8-thread pool. Each RequestTask copies
 * its headers. It then builds a bodiless request for modes 4 and 5, or a POST of the mode-encoded
 * body for any other mode, executes it, and decodes the reply by the same mode. request() runs a
 * task on the caller's thread, while call() runs it as a Callable and passes the result to the
 * callback registered for its URL. Network and HTTP failures come back as negative codes and
 * statuses rather than exceptions.
 */
package app.cache.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.cache8.AppContext;
import app.client.HeaderInjector;
import app.cache.net.api.AdRegistry;
import app.io.util.IoUtils;
import app.net.ConnectFailureException;
import app.net.RetryExhaustedException;

public class HttpRequestManager {
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    public static HttpRequestManager instance;
    /**
     * Looked up by exact URL string in call(); a URL with no entry simply gets no callback.
     */
    public final HashMap<String, Callback2> callbacks = new HashMap<>();
    public final ExecutorService executor = Executors.newFixedThreadPool(8);
    /**
     * Set once in getInstance from AppContext and handed to HeaderInjector for every request
     * built.
     */
    public Context context;

    public interface Callback2 {
        void onResult(HttpRequestManager.HttpResult result);
    }

    /**
     * Checks instance outside and again inside the class lock so the usual path skips locking;
     * context is assigned inside the same lock right after construction.
     */
    public static HttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                   instance.context = AppContext.getContext();
                }
            }
        }
        return instance;
    }

    // Maps network exceptions to negative result codes
    public final void classifyError(HttpResult result, Exception e) {
        // The first matching instanceof wins, so a subclass of a listed type gets that type's
        // code; an exception matching none leaves code untouched, e.g. still -1 on a fresh
        // HttpResult.
        if (e instanceof SocketTimeoutException) {
            result.code = -10;
        } else if (e instanceof UnknownHostException) {
            result.code = -11;
        } else if (e instanceof UnknownServiceException) {
            result.code = -12;
        } else if (e instanceof ProtocolException) {
            result.code = -13;
        } else if (e instanceof SocketException) {
            result.code = -14;
        } else if (e instanceof SSLException) {
            result.code = -15;
        } else if (e instanceof ConnectFailureException) {
            result.code = -16;
        } else if (e instanceof RetryExhaustedException) {
            result.code = -17;
        }
    }

    /**
     * Runs on the calling thread with no callback lookup; unlike call(), an exception thrown while
     * building the request, such as a malformed URL, reaches the caller.
     */
    public HttpRequestManager.HttpResult request(String url, byte[] body, int mode, ArrayMap<String, String> headers) {
        return new RequestTask(url, body, mode, headers).performRequest();
    }

    public class RequestTask implements Callable<HttpResult> {
        public final int mode;
        public final String url;
        public byte[] body;
        public ArrayMap<String, String> headers;

        /**
         * The headers are copied, so later changes to the caller's map do not affect this task; a
         * null map leaves headers null and adds no extra headers.
         */
        public RequestTask(String url, byte[] body, int mode, ArrayMap<String, String> headers) {
            this.url = url;
            this.body = body;
            this.mode = mode;
            if (headers != null) {
                this.headers = new ArrayMap<>(headers);
            }
        }

        /**
         * Mode 1 runs both encoder steps in order, mode 2 runs transform(5, 94), and any other
         * mode returns the encoder's result with no step applied; null data gives null.
         */
        public final byte[] encodeBody(byte[] data) {
            if (data == null) {
                return null;
            }
            PayloadEncoder encoder = new PayloadEncoder(data);
            int requestMode = this.mode;
            if (requestMode != 1) {
                if (requestMode != 2) {
                    return encoder.result();
                }
                encoder.transform(5, 94);
                return encoder.result();
            }
            encoder.applyFirst();
            encoder.applySecond();
            return encoder.result();
        }

        /**
         * This decoding comes after any gzip layer already removed in performRequest because of a
         * gzip Content-Encoding, so mode 2 with such a header is gunzipped twice.
         */
        public final byte[] decodeStream(InputStream inputStream) {
            if (inputStream == null) {
                return null;
            }

            int i = this.mode;
            if (i != 1) {
                if (i != 2) {
                    return StreamUtils.readFully(inputStream);
                }
                return StreamUtils.gunzip(inputStream);
            }
            return StreamUtils.inflate(inputStream);
        }

        public final HttpResult performRequest() {
            HttpResult result = new HttpResult();
            OkHttpClient client = OkHttpClientHolder.getClient();
            Request.Builder builder = new Request.Builder();
            // Injected headers go first; addHeader appends rather than replaces, so a caller
            // header with the same name yields two values.
            HeaderInjector.inject(context, builder);
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    builder.addHeader(headers.keyAt(i), headers.valueAt(i));
                }
            }
            Request request;
            byte[] encoded;
            if (getRequestKind() == 1) {
                request = builder.url(url).build();
            } else {
                 encoded = encodeBody(body);

                 request = builder.url(url).post(RequestBody.create(OCTET_STREAM, encoded)).build();
            }

            Response response;
            try {
                // On any exception, classifyError records the cause in code, and status becomes -2
                // below because response is null.
                response = OkHttpClientHolder.execute(client, request);
            } catch (Exception e){
                e.toString();
                classifyError(result, e);
                response = null;
            }
            if (response == null) {
                result.status = -2;
                return result;
            } else {
                onResponse(response);
            }
            int code = response.code();
            // OkHttp reports -1 when no code is known; it is stored as -2 so it is not confused
            // with the HttpResult default of -1.
            if (code == -1) {
                result.code = -2;
            } else {
                result.code = code;
            }
            // Only 2xx counts as success; e.g. a 304 leaves code 304 and status -5, and the body
            // is never read.
            result.status = (code >= 200 && code < 300) ? 0 : -5;
            if (result.status != 0) {
                response.close();
            }
            FilterInputStream inputStream = null;
            if (result.status == 0) {
                try {
                    InputStream stream = response.body().byteStream();
                    AdRegistry counting = new AdRegistry(stream);
                    // The gzip check looks only at the Content-Encoding header, independent of the
                    // mode-based decoding that follows.
                    if (OkHttpClientHolder.isGzip(response)) {
                        inputStream = new GZIPInputStream(counting);
                    } else {
                        inputStream = counting;
                    }
                    byte[] decoded = decodeStream(inputStream);
                    result.data = decoded;
                    // A 2xx reply whose decoded body is null or empty still fails, with status -6.
                    result.status = (decoded != null && decoded.length > 0) ? 0 : -6;
                    response.close();
                } catch (Exception e) {
                    // Any read or decode exception gives status -3; data keeps whatever was
                    // assigned before the failure.
                    result.status = -3;
                } finally {
                    // Closing the outermost wrapper runs on every path through the success branch,
                    // including after an exception.
                    IoUtils.closeQuietly(inputStream);
                }
            }
            return result;
        }

        /**
         * Called once for each received response before its code is read; the body is empty, so it
         * currently has no effect.
         */
        public final void onResponse(Response response) {
        }

        // Modes 4 and 5 are sent without a body
        public final int getRequestKind() {
            // performRequest compares the result only against 1; every mode other than 4 and 5 is
            // sent as a POST.
            int i = this.mode;
            return (i == 4 || i == 5) ? 1 : 0;
        }

        @Override
        public HttpResult call() throws Exception {
            HttpResult result;
            try {
                result = performRequest();
            } catch (Exception e) {
                result = new HttpResult();
                result.status = -3;
            }
            Callback2 callback = null;
            if (!TextUtils.isEmpty(url)) {
                callback = callbacks.get(url);
            }
            if (callback != null) {
                callback.onResult(result);
            }
            return result;
        }
    }

    /**
     * Both fields start at -1 so an untouched result reads as a failure; data is set only after a
     * 2xx reply whose body was read.
     */
    public static class HttpResult {
        // HTTP status code, or a negative network error code
        public int code = -1;
        public byte[] data;
        // 0 on success, negative on failure
        public int status = -1;
    }
}

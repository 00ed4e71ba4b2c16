/*
 * Lazily builds a single OkHttp client and supplies the blocking execute call, the connect timeout
 * and the gzip check that HttpRequestManager uses. The client's dispatcher uses a pool of at most
 * three threads, idle for 10 seconds before exiting, which serves calls made with enqueue;
 * execute() runs on the calling thread.
 */
package app.cache.net;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.broadcast.model.SyncFacade;
import app.util.ActivityAttachListener;

public class OkHttpClientHolder {
    public static OkHttpClient client;
    public static Dispatcher dispatcher;

    public static Response execute(OkHttpClient client, Request request) throws Exception {
        return client.newCall(request).execute();
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            // The connect timeout is read once, when the client is built, so later changes to the
            // setting do not reach this client; write and read timeouts are fixed at 20 seconds.
            client = new OkHttpClient
                    .Builder()
                    .dispatcher(getDispatcher())
                    .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).followRedirects(true).retryOnConnectionFailure(true).build();
        }
        return client;
    }

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // With a SynchronousQueue the pool queues nothing itself, so capping running requests
            // at 3 keeps its three threads enough while further calls wait in the dispatcher.
            dispatcher = new Dispatcher(new ThreadPoolExecutor(0,3,10L,TimeUnit.SECONDS,new SynchronousQueue(), ActivityAttachListener.newThreadFactory("okHttp disk",false)));
        }
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    public static int getConnectTimeout() {
        // Values below 10 fall back to 15: a stored 5 gives 15, and a stored 12 stays 12.
        int timeoutSeconds = SyncFacade.getInt("DwrJ4s", 15);
        if (timeoutSeconds < 10) {
            timeoutSeconds = 15;
        }
        return timeoutSeconds;
    }

    public static boolean isGzip(Response response) {
        String header = response.header("Content-Encoding");
        // Matches only a header that is exactly gzip in any case, so "gzip, br" is not treated as
        // gzip.
        return header != null && "gzip".equalsIgnoreCase(header);
    }
}

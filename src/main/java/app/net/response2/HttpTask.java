/*
 * Runs one HTTP request through OkHttp using settings held in a builder object, then reports
 * start, success or error, and finish to a callback, moving each result to the main thread.
 * toBuilder must run before execute. It creates the Photo builder and stores it in holder, and
 * execute reads the URL, method, body, interceptor functions, result loader and callback from
 * there. Interceptor functions rewrite the outgoing request inside an OkHttp interceptor and
 * receive the response afterwards. Each enqueued call is stored weakly in a static map keyed by
 * URL path, and an analytics event is logged when offline, on failure and on response.
 */
package app.net.response2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import account.impl.AccountManager2;
import account.request.core.RequestBuilder2;
import account.request.core.RequestCallback;
import account.request.core.RequestTask;
import account.request.core.ResultLoader;
import account.request.core.ThrowingFunction;
import app.network.info.NetworkUtils;
import app.camera.home.StringDecryptor;

/**
 * The holder field is read by the interceptor and by both asynchronous callbacks, so replacing or
 * changing it after execute changes what those later steps see.
 */
public class HttpTask extends ResponseCallback<RequestBody>{
    /**
     * Keyed by URL path. A new call with the same path replaces the earlier entry, and the weak
     * references let finished calls be collected.
     */
    public static HashMap<String, WeakReference<Call>> calls;
    public Handler handler;
    public ActivityHolder<RequestBody> holder;
    /**
     * Default charset for decoding response bodies when the content type names none. It is
     * resolved once per instance.
     */
    public final Charset charset = Charset.forName(StringDecryptor.decrypt(""));
    /**
     * Counts timeout retries in the interceptor. Only onResponse resets it, so after a timeout
     * with no later response the retry loop is skipped on the next timeout.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    public Context context;
    public OkHttpClient client;

    static {
        StringDecryptor.decrypt("");
    }

    public HttpTask(Context context){
        // Only the application context is kept, so the task does not hold an activity alive.
        this.context = context.getApplicationContext();
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new CopyDialog())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The functions run only when a builder exists and has created its
                        // function list.
                        if(holder != null){
                            List<ThrowingFunction> interceptors = holder.interceptors;
                            if(interceptors != null){
                                try{
                                    try{
                                        // Functions run in list order, and each sees the request
                                        // produced by the one before. A null return keeps the
                                        // current request.
                                        for(ThrowingFunction function : interceptors){
                                            Request newRequest = (Request) function.apply(request);
                                            if(newRequest != null){
                                                request = newRequest;
                                            }
                                        }

                                        Response response = chain.proceed(request);
                                        // Every function then receives the response through
                                        // applyReverse, in the same order.
                                        for(ThrowingFunction function : holder.interceptors){
                                            function.applyReverse(response);
                                        }

                                        // Clearing the list keeps a later call through this client
                                        // from applying the same functions again.
                                        holder.interceptors.clear();

                                        return response;
                                    }catch(SocketTimeoutException ste){
                                        // retry after a timeout while the shared retry counter allows it
                                        while(retryCount.getAndAdd(1) < 1){
                                            // Trace: with retryCount at 0, the first timeout gets
                                            // one retry. If that also times out, the counter
                                            // reaches 2 and the loop exits. Control then falls to
                                            // the last proceed of intercept, a third attempt with
                                            // no applyReverse step.
                                            try{
                                                Response response = chain.proceed(request);
                                                for(ThrowingFunction function : holder.interceptors){
                                                    function.applyReverse(response);
                                                }

                                                holder.interceptors.clear();
                                                return response;
                                            }catch(SocketTimeoutException retryTimeout){

                                            }
                                        }
                                    }
                                }catch(Exception e){
                                    // Any other exception from a function or from applyReverse
                                    // sends the current request, possibly already rewritten, once
                                    // more without calling the functions.
                                    return chain.proceed(request);
                                }
                            }
                        }

                        // Reached when there is no holder or no function list, and after the
                        // timeout retries run out.
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    /**
     * Creates the shared map once under the class lock. execute calls this before every put.
     */
    public static void ensureCalls(){
        if(calls == null){
            synchronized (HttpTask.class){
                if(calls == null){
                    calls = new HashMap<>();
                }
            }
        }
    }

    @Override
    public void execute() {
        // When offline, no call is made. The functions get applyReverse(null), the list is
        // cleared, and the callback receives onError(-4114) then onFinish on the calling thread.
        if(!NetworkUtils.isConnected(context)){
            if(AccountManager2.getInstance() != null) {
                Bundle bz = new Bundle();
                bz.putString(StringDecryptor.decrypt(""), holder.url);
                bz.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                AccountManager2.getInstance().logEvent(67244149, bz);
            }

            if(holder.interceptors != null){
                for(ThrowingFunction function : holder.interceptors){
                    try{
                        // Exceptions are ignored so that every function still gets its reverse
                        // call.
                        function.applyReverse(null);
                    }catch(Exception e){

                    }
                }
                holder.interceptors.clear();
            }

            RequestCallback callback = holder.callback;
            if(callback != null){
                callback.onError(-4114, StringDecryptor.decrypt(""));
                holder.callback.onFinish();
            }
            return;
        }

        // Method 34 builds a GET and 17 a POST with holder.body. Any other value leaves OkHttp's
        // default method.
        Request.Builder builder = new Request.Builder().url(holder.url);
        switch (holder.method){
            case 34:
                builder.get();
                break;
            case 17:
                builder.post(holder.body);
                break;
            default:
        }

        // onStart runs on the calling thread, before the request is enqueued.
        if(holder.callback != null){
            holder.callback.onStart();
        }

        // enqueue runs the request on OkHttp's dispatcher threads, so the callbacks below normally
        // run off the main thread.
        Call call = client.newCall(builder.build());
        call.enqueue(new okhttp3.Callback(){
            // Holds the decoded body so the posted Runnable can still read it after onResponse
            // returns.
            String responseText = null;
            @Override
            public void onFailure(Call call, final IOException e) {
                // Callback methods are delivered on the main thread. Calls made off it are posted
                // through a main-looper Handler, created on first need.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    final RequestCallback callback2 = holder.callback;
                    if(callback2 != null){
                        callback2.onError(-4113, e.getMessage());
                        holder.callback.onFinish();
                    }
                }else{
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }

                    handler.post(new Runnable(){
                        @Override
                        public void run(){
                            final RequestCallback callback2 = holder.callback;
                            if(callback2 != null){
                                callback2.onError(-4113, e.getMessage());
                                holder.callback.onFinish();
                            }
                        }
                    });
                }

                // The failure event records the URL and the exception message.
                if(AccountManager2.getInstance() != null){
                    Bundle bz = new Bundle();
                    bz.putString(StringDecryptor.decrypt(""), holder.url);
                    bz.putString(StringDecryptor.decrypt(""), e.getMessage());
                    AccountManager2.getInstance().logEvent(67244149, bz);
                }
            }

            @Override
            public void onResponse(Call call,final Response response) {
                // Any response, whatever its status code, resets the retry budget and is handled
                // as success below.
                retryCount.set(0);
                ResponseBody body = response.body();
                MediaType type = body.contentType();
                // Starts from the default charset. type.charset returns the one declared in the
                // content type, or the default if none is declared, and any exception keeps the
                // default.
                Charset charset = getCharset(HttpTask.this);
                if(type != null) {
                    try{
                        charset = type.charset(getCharset(HttpTask.this));
                    }catch(Exception e){

                    }
                }

                try{
                    // A read or decode error reports -4113 and onFinish directly on the current
                    // thread, then returns without logging an event.
                    this.responseText = new String(body.bytes(), charset.name());
                }catch(Exception e){
                    if(holder.callback != null){
                        holder.callback.onError(-4113, e.getMessage());
                        holder.callback.onFinish();
                    }
                    return ;
                }

                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    if(holder.callback != null){
                        try{
                            // Without a result loader the raw text is passed on. Otherwise
                            // load(false, text) converts it, and an ApiException becomes onError
                            // with its own code and message. onFinish follows in both cases.
                            if (holder.resultLoader == null) {
                                holder.callback.onSuccess(this.responseText);
                            }else{
                                holder.callback.onSuccess(holder.resultLoader.load(false, this.responseText));
                            }
                        }catch(ApiException ae){
                            holder.callback.onError(ae.getCode(), ae.getMessage());
                        }

                        holder.callback.onFinish();
                    }
                }else{
                    if(handler == null){
                        handler = new Handler(Looper.getMainLooper());
                    }

                    handler.post(new Runnable(){
                        @Override
                        public void run(){
                            if(holder.callback != null){
                                try{
                                    if(holder.resultLoader == null){
                                        holder.callback.onSuccess(responseText);
                                    }else{
                                        holder.callback.onSuccess(holder.resultLoader.load(false, responseText));
                                    }
                                }catch(ApiException ae){
                                    holder.callback.onError(ae.getCode(), ae.getMessage());
                                }

                                holder.callback.onFinish();
                            }
                        }
                    });
                }

                // Logged right after posting, so the event may be recorded before the callback has
                // run on the main thread.
                if(AccountManager2.getInstance() != null){
                    Bundle bz = new Bundle();
                    bz.putString(StringDecryptor.decrypt(""), holder.url);
                    bz.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    AccountManager2.getInstance().logEvent(67244149, bz);
                }
            }
        });

        // Registration happens after enqueue, so a very fast call may already have finished when
        // its entry is added.
        ensureCalls();
        Uri uri = Uri.parse(holder.url);
        // URLs without a path are not tracked.
        if(uri.getPath() != null){
            calls.put(uri.getPath(), new WeakReference<Call>(call));
        }
    }

    @Override
    public RequestBuilder2<RequestBody> toBuilder() {
        // Assigning holder here is what ties the builder to this task. execute and the interceptor
        // depend on it.
        return holder = new Photo(this);
    }

    public static Charset getCharset(HttpTask request){
        return request.charset;
    }

    /**
     * Fluent builder whose setters write the fields that execute reads. The interface methods
     * delegate to the typed setters.
     */
    public static class Photo extends ActivityHolder<RequestBody> {
        public Photo(RequestTask request){
            super(request);
        }

        public Photo setUrl(String url) {
            this.url = url;
            return this;
        }

        public Photo setMethod(int method) {
            this.method = method;
            return this;
        }

        public Photo setBody(RequestBody body) {
            this.body = body;
            return this;
        }

        public Photo setCallback(final RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public RequestBuilder2<RequestBody> url(String url) {
            setUrl(url);
            return this;
        }

        @Override
        public RequestBuilder2<RequestBody> method(int method) {
            setMethod(method);
            return this;
        }

        @Override
        public RequestBuilder2<RequestBody> body(Object body) {
            // The cast throws ClassCastException for any body that is not a RequestBody.
            setBody((RequestBody) body);
            return this;
        }

        @Override
        public RequestBuilder2<RequestBody> interceptor(ThrowingFunction interceptor) {
            // Null functions are dropped, and the list is created on the first add.
            if(interceptor == null) return this;

            if(this.interceptors == null){
                this.interceptors = new ArrayList<>();
            }

            this.interceptors.add(interceptor);
            return this;
        }

        @Override
        public RequestBuilder2<RequestBody> resultLoader(ResultLoader resultLoader) {
            this.resultLoader = resultLoader;
            return this;
        }

        @Override
        public RequestBuilder2<RequestBody> callback(RequestCallback callback) {
            setCallback(callback);
            return this;
        }

        @Override
        public RequestTask build() {
            // Returns the inherited task field rather than creating a new task, so build can be
            // called repeatedly.
            return task;
        }
    }
}

/*
 * Collects timing and outcome data for one HTTP call as a tree of public-field records: an
 * HttpMetrics holds AttemptMetrics, and each attempt holds ConnectMetrics and CallMetrics.
 * newAttempt, newConnect and newCall append a fresh child to the parent's list and return it so
 * event callbacks can fill it in. onStart must run before onFailed or onCanceled, because those
 * store end time as an offset from startTime. Each toString serialises with Gson, so the tree
 * renders as nested JSON.
 */
package app.client;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import app.cache8.AppContext;
import app.device.util.DeviceInfo;

public class HttpMetrics {
    /**
     * Seeded from wall-clock time and shared by all instances; here it only draws each record's
     * id.
     */
    public static final Random RANDOM = new Random(System.currentTimeMillis());
    public HttpUrl url;
    public HttpUrl lastUrl;
    /**
     * A random long per instance, so uniqueness is likely but not enforced.
     */
    public final long id = RANDOM.nextLong();
    public int responseCode;
    public boolean canceled;
    public final List<AttemptMetrics> attempts = new ArrayList<>();
    public IOException failure;
    public long startTime;
    public long endTime;

    /**
     * startNow is not read; startTime stays zero until onStart sets it.
     */
    public HttpMetrics(boolean startNow) {

    }

    // The object's fields as JSON; String.valueOf would call the toString that calls this.
    public static String str(Object obj) {
        return new Gson().toJson(obj);
    }

    @Override
    public String toString() {
        return str(this);
    }

    public void onResponse(Response response) {
        this.responseCode = response.code();
    }

    public AttemptMetrics newAttempt() {
        AttemptMetrics m = new AttemptMetrics();
        attempts.add(m);
        return m;
    }

    public void onFailed(IOException failure, Call call, long time) {
        // Stores an elapsed span, not a timestamp: startTime 1000 and time 1750 give endTime 750.
        endTime = time - startTime;
        this.failure = failure;
    }

    public void onCanceled(Call call, long time) {
        endTime = time - startTime;
        canceled = true;
    }

    public void onStart(Call call, long time) {
        this.startTime = time;
        lastUrl = call.request().url();
    }

    public static class AttemptMetrics {
        public long startTime;
        /**
         * Computed when the attempt is created, by DeviceInfo.hash on the application context.
         */
        public final byte digest = DeviceInfo.hash(AppContext.getContext());
        public final List<ConnectMetrics> connects = new ArrayList<>();
        public final List<CallMetrics> calls = new ArrayList<>();
        public long duration;

        @Override
        public String toString() {
            return str(this);
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public ConnectMetrics newConnect() {
            ConnectMetrics connect = new ConnectMetrics();
            connects.add(connect);
            return connect;
        }

        public CallMetrics newCall() {
            CallMetrics call = new CallMetrics();
            calls.add(call);
            return call;
        }

        public void onEnd(long time) {
            // Relative to setStartTime's value; if it was never called, duration equals the raw
            // time.
            duration = time - startTime;
        }
    }

    public static class CallMetrics {
        public long callStart;
        public long callEnd;
        public long callDuration;
        public long requestDuration;
        public long responseDuration;
        public long bodyStart;
        public long bodyEnd;
        public long bodyDuration;
        public long dnsStart;
        public long connectStart;
        public long connectEnd;
        public long responseStart;
        public long responseEnd;
        /**
         * Starts from the elapsed-since-boot clock at creation; setStartElapsed can replace it.
         */
        public long startElapsed = SystemClock.elapsedRealtime();

        @Override
        public String toString() {
            return str(this);
        }

        public void onDnsStart(long time) {
            dnsStart = time;
        }

        public void onResponseStart(long receivedResponseAtMillis) {
            this.responseStart = receivedResponseAtMillis;
            long start = Math.max(bodyEnd, connectEnd);
        }

        public void setStartElapsed(long elapsedRealtime) {
            this.startElapsed = elapsedRealtime;
        }

        public void onCallStart(long time) {
            this.callStart = time;
        }

        public void onCallEnd(long time, long sentRequestAtMillis) {
            this.callEnd = time;
            this.responseEnd = sentRequestAtMillis;
            // Counted from connectStart: connect at 100 and request sent at 340 give 240.
            this.requestDuration = sentRequestAtMillis - connectStart;
        }

        public void onConnectEnd(long time, Request body) {
            this.connectEnd = time;
            // Spans call start to connect end, so onCallStart must run first.
            this.callDuration = time - callStart;
        }

        public void onFailed(long time) {

        }

        public void onConnectStart(long time) {
            this.connectStart = time;
        }

        public void onResponseEnd(Response response, long time) {
            int code = response.code();
            // Uses responseStart from onResponseStart; without it the span counts from zero.
            this.responseDuration = time - this.responseStart;
        }

        public void onBody(long bodyStart, long bodyEnd) {
            this.bodyStart = bodyStart;
            // Counted from dnsStart: dnsStart 50 and bodyEnd 400 give 350.
            long duration = bodyEnd - dnsStart;
            this.bodyDuration = duration;
            this.bodyEnd = bodyEnd;
        }
    }

    public static class ConnectMetrics {
        public InetSocketAddress address;
        public long startTime;
        public long connectStart;
        public long connectDuration;
        public long endTime;
        public long duration;

        @Override
        public String toString() {
            return str(this);
        }

        public void onConnectStart(long time, InetSocketAddress inetSocketAddress, Proxy proxy) {
            connectStart = time;
            address = inetSocketAddress;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void onConnectEnd(long time) {
            // Measured from setStartTime's value, while onFinish measures from connectStart, so
            // the two can differ.
            connectDuration = time - startTime;
        }

        public void setEndTime(long time) {
            this.endTime = time;
        }

        public void onFinish(long time) {
            duration = time - connectStart;
        }

        public void onSecureStart(long time) {

        }
    }
}

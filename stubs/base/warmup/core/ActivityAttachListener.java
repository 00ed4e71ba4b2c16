// Stand-in: the stats SDK's configuration base class (the app's subclass names channel, tags and collector URLs) and its event log.
package base.warmup.core;

import android.os.Bundle;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ActivityAttachListener {

    /**
     * The configuration the SDK works with: the last one created.
     */
    public static volatile ActivityAttachListener config;
    static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stats-sender");
        t.setDaemon(true);
        return t;
    });

    protected ActivityAttachListener() {
        config = this;
    }

    public abstract String getChannel();

    public abstract List<String> getTags();

    public abstract String getVersionName();

    public abstract String getSimpleUrl();

    public abstract String getBackupUrl();

    public abstract String getEventsUrl();

    public abstract String getStarkUrl();

    /**
     * Posts one event as JSON to the events URL in the background; dropped while no configuration exists.
     */
    public static void log(String logger, int eventId, Bundle data) {
        ActivityAttachListener c = config;
        if (c == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            for (String key : data == null ? java.util.Collections.<String>emptySet() : data.keySet()) {
                params.put(key, String.valueOf(data.get(key)));
            }
            JSONObject event = new JSONObject().put("logger", logger).put("eventId", eventId).put("params", params)
                    .put("channel", c.getChannel()).put("version", c.getVersionName());
            sender.execute(() -> post(c.getEventsUrl(), event.toString()));
        } catch (Exception ignored) {
            // an event that cannot be written is dropped
        }
    }

    static void post(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception ignored) {
            // the collector being out of reach loses the event
        }
    }
}

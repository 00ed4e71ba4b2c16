package app.cache.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.broadcast.model.RemovableHandler;
import app.broadcast.model.SyncFacade;
import app.broadcast.model.SyncMode;
import app.cache8.AppContext;
import app.experiment.FileUtils;
import app.experiment.SyncCore;
import app.host.config.HostConfig;
import app.network.info.NetworkUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.cc.component.CCService;

/**
 * The cloud config: the files the config server hands out (name -> key -> value), kept in the
 * "cloud_config" preferences so the last synced values serve while the server is out of reach;
 * each file's text is kept in the files directory, where a config file is read (FileUtils.open).
 * A key asked without a file is looked up in every file. SyncFacade forwards to Companion.
 */
public final class ServiceController {

    public static final String SYNC_URL = "https://config.app.example/v1/config/sync";

    public static final ServiceController INSTANCE = new ServiceController();
    public static final ServiceController instance = INSTANCE;
    public static final Companion Companion = new Companion();

    static final Map<String, Map<String, String>> files = new LinkedHashMap<>();
    static final Map<SyncFacade.MessageSink, String[]> sinks = new LinkedHashMap<>();
    static final Map<SyncFacade.EventHandler, String[]> handlers = new LinkedHashMap<>();
    static boolean loaded;
    static volatile int mode;
    static volatile long pausedUntil;
    static OkHttpClient client;

    public static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("cloud_config", Context.MODE_PRIVATE);
    }

    public static synchronized String value(String file, String key) {
        if (!loaded) {
            loaded = true;
            read(files, prefs().getString("files", "[]"));
        }
        if (file != null) {
            Map<String, String> props = files.get(file);
            return props == null ? null : props.get(key);
        }
        for (Map<String, String> props : files.values()) {
            if (props.containsKey(key)) {
                return props.get(key);
            }
        }
        return null;
    }

    static void read(Map<String, Map<String, String>> into, String text) {
        try {
            JSONArray list = new JSONArray(text);
            for (int i = 0; i < list.length(); i++) {
                JSONObject file = list.getJSONObject(i);
                JSONObject props = file.optJSONObject("props");
                Map<String, String> map = new HashMap<>();
                for (Iterator<String> it = props == null ? null : props.keys(); it != null && it.hasNext(); ) {
                    String key = it.next();
                    map.put(key, props.getString(key));
                }
                into.put(file.getString("name"), map);
            }
        } catch (Exception ignored) {
            // an unreadable cache counts as empty
        }
    }

    /**
     * Fetches the config files from the server and keeps them; on any failure the cached values
     * stay. Sinks are told of each key whose value changed.
     */
    public static boolean sync() {
        if (System.currentTimeMillis() < pausedUntil) {
            return false;
        }
        String text;
        try {
            if (client == null) {
                client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
            }
            Request request = new Request.Builder().url(HostConfig.Companion.resolve(SYNC_URL))
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}")).build();
            try (Response response = client.newCall(request).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                if (json.optInt("code") != 1) {
                    return false;
                }
                JSONArray list = json.getJSONObject("data").getJSONArray("files");
                text = list.toString();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject file = list.getJSONObject(i);
                    try (Response body = client.newCall(new Request.Builder().url(file.getString("url")).build()).execute();
                         FileOutputStream out = new FileOutputStream(new File(FileUtils.getFilesDir(getContext()), file.getString("name")))) {
                        out.write(body.body().bytes());
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        Map<String, Map<String, String>> fresh = new LinkedHashMap<>();
        read(fresh, text);
        Map<SyncFacade.MessageSink, String> changed = new LinkedHashMap<>();
        synchronized (ServiceController.class) {
            value(null, "");
            for (Map.Entry<SyncFacade.MessageSink, String[]> sink : sinks.entrySet()) {
                for (String key : sink.getValue()) {
                    String now = null;
                    for (Map<String, String> props : fresh.values()) {
                        if (props.containsKey(key)) {
                            now = props.get(key);
                            break;
                        }
                    }
                    if (now == null ? value(null, key) != null : !now.equals(value(null, key))) {
                        changed.put(sink.getKey(), key);
                    }
                }
            }
            files.clear();
            files.putAll(fresh);
            prefs().edit().putString("files", text).apply();
        }
        for (Map.Entry<SyncFacade.MessageSink, String> e : changed.entrySet()) {
            e.getKey().onMessage(e.getValue());
        }
        return true;
    }

    /**
     * The app's state from AppLifecycleTracker: coming to the foreground tries a sync.
     */
    public static void setStatus(int status) {
        Companion.setMode(status == SyncCore.APP_FOREGROUND ? SyncCore.TRY_TICK : status);
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    // The cloud config's own stats events go out as the app's other events do.
    public static void getNetworkAction(String logger, int eventId, Bundle data) {
        AppContext.sendEvent(logger, eventId, data);
    }

    public static boolean isOnline() {
        return NetworkUtils.isOnline(AppContext.getContext());
    }

    public static boolean isRelease() {
        return !AppContext.isDebugBuild();
    }

    /**
     * An event handed over through CCService; delivered as Companion.deliver does.
     */
    public static void setArgs(String[] event) {
        Companion.deliver(event);
    }

    public static final class Companion {

        /**
         * TRY_TICK and MANUAL_SYNC each start a sync in the background.
         */
        public void setMode(int newMode) {
            mode = newMode;
            if (newMode == SyncCore.TRY_TICK || newMode == SyncCore.MANUAL_SYNC) {
                new Thread(ServiceController::sync, "cloud-sync").start();
            }
        }

        /**
         * No sync runs for the next timeMillis.
         */
        public void pause(long timeMillis) {
            pausedUntil = System.currentTimeMillis() + timeMillis;
        }

        public void addSink(SyncFacade.MessageSink sink, String[] dataKeys) {
            synchronized (ServiceController.class) {
                sinks.put(sink, dataKeys);
            }
        }

        public void addHandler(SyncFacade.EventHandler handler, String[] eventKeys) {
            synchronized (ServiceController.class) {
                handlers.put(handler, eventKeys);
            }
        }

        public void removeHandler(RemovableHandler handler) {
            synchronized (ServiceController.class) {
                handlers.remove(handler);
            }
        }

        /**
         * The event goes to CCService, which hands it to setArgs.
         */
        public void send(String[] event) {
            CCService.ServiceStarter.start(new Intent("oQVKQLjemdQNaqAxIpAsNXHDJZP").putExtra("c_e_d", event));
        }

        /**
         * event[0] is the namespace, then key and value in turn; handlers registered for that
         * namespace (or for none) receive the pairs.
         */
        public void deliver(String[] event) {
            if (event.length == 0) {
                return;
            }
            Map<String, String> pairs = new LinkedHashMap<>();
            for (int i = 1; i + 1 < event.length; i += 2) {
                pairs.put(event[i], event[i + 1]);
            }
            Map<SyncFacade.EventHandler, String[]> now;
            synchronized (ServiceController.class) {
                now = new LinkedHashMap<>(handlers);
            }
            for (Map.Entry<SyncFacade.EventHandler, String[]> e : now.entrySet()) {
                if (e.getValue().length == 0 || Arrays.asList(e.getValue()).contains(event[0])) {
                    e.getKey().onEvent(event[0], pairs);
                }
            }
        }

        /**
         * moniker names the config file to read; null looks in every file.
         */
        public String resolve(String key, String defaultValue, String moniker) {
            String v = value(moniker, key);
            return v == null ? defaultValue : v;
        }

        public int readInt(String key, int defaultValue) {
            try {
                String v = value(null, key);
                return v == null ? defaultValue : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public long readLong(String key, long defaultValue) {
            try {
                String v = value(null, key);
                return v == null ? defaultValue : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public int countOf(SyncMode dataKeys, int defaultValue) {
            return readInt(dataKeys.key, defaultValue);
        }

        /**
         * The value of key in the config file named dimension, or null.
         */
        public String lookup(String key, String dimension) {
            return value(dimension, key);
        }

        public int findIndex(String key, String dimension, int fallback) {
            try {
                String v = value(dimension, key);
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }
}

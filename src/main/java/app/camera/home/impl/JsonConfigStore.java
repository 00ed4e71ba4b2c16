package app.camera.home.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.camera.home.StringDecryptor;
import app.compat.LegacyPreferences;

/**
 * The ad SDK's config file. init() reads it afresh; listeners hear of a changed config file.
 */
@SuppressLint("LongLogTag")
public class JsonConfigStore extends LegacyPreferences {

    public interface Listener {
        void onChanged(String fileName);
    }

    public static volatile JsonConfigStore instance;
    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public JsonConfigStore(final Context context) {
        super(context, StringDecryptor.decrypt(""));
    }

    public static void addListener(final Listener listener) {
        listeners.add(listener);
    }

    public static JsonConfigStore getInstance(final Context context) {
        if (instance == null) {
            synchronized (JsonConfigStore.class) {
                if (instance == null) {
                    instance = new JsonConfigStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void init() {
        synchronized (JsonConfigStore.class) {
            instance = new JsonConfigStore(context);
        }
    }
}

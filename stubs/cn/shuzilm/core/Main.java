// Stand-in for the Shuzilm device-id SDK (not served by the registry): one id per installation, kept in the app's
// preferences, handed to the listener.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;

public class Main {
    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
    }

    public static int setData(String key, String value) {
        return 0;
    }

    public static String getQueryID(Context context, String channel, String message) {
        return deviceId(context);
    }

    public static Map getQueryID(Context context, String channel, String message, int type, Listener listener) {
        listener.handler(deviceId(context));
        return null;
    }

    public static Map onEvent(Context context, String channel, String event, int type, Listener listener) {
        listener.handler(deviceId(context));
        return null;
    }

    private static synchronized String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("shuzilm", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}

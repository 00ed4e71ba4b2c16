package app.cache.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.TextView;

import app.cache.model.TaskRecord;

/**
 * Keeps the signed-in account (a {@link TaskRecord}) in preferences, and the host's callback that
 * the login screens tell of a finished login and that binds their agreement text.
 */
public class CacheManager {

    public interface Callback {
        void bind(Context context, TextView link);

        // A login screen closed with its result code; refresh and updateSession are the same call
        // under the names the login screens use.
        void onDismiss(int result);

        default void refresh(int state) {
            onDismiss(state);
        }

        default void updateSession(int state) {
            onDismiss(state);
        }
    }

    public static Callback callback;

    // The host installs its callback at start.
    public static void show(Context context, Callback callback) {
        CacheManager.callback = callback;
    }
    public static TaskRecord record;

    public static Callback get() {
        return callback;
    }

    public static Callback getCacheManager() {
        return callback;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static synchronized TaskRecord getTaskRecord(Context context) {
        if (record == null && context != null) {
            SharedPreferences sp = prefs(context);
            if (sp.contains("userId")) {
                TaskRecord r = new TaskRecord();
                r.userId = sp.getString("userId", null);
                r.nickname = sp.getString("nickname", null);
                r.avatar = sp.getString("avatar", null);
                r.supaNo = sp.getString("supaNo", null);
                r.channel = sp.getString("channel", null);
                r.token = sp.getString("token", null);
                r.sessionToken = sp.getString("sessionToken", null);
                r.authHeader = sp.getString("authHeader", null);
                record = r;
            }
        }
        return record;
    }

    public static TaskRecord load(Context context) {
        return getTaskRecord(context);
    }

    public static boolean isLoggedIn(Context context) {
        TaskRecord r = getTaskRecord(context);
        return r != null && !TextUtils.isEmpty(r.token);
    }

    public static synchronized void save(Context context, TaskRecord r) {
        record = r;
        prefs(context).edit()
                .putString("userId", r.userId)
                .putString("nickname", r.nickname)
                .putString("avatar", r.avatar)
                .putString("supaNo", r.supaNo)
                .putString("channel", r.channel)
                .putString("token", r.token)
                .putString("sessionToken", r.sessionToken)
                .putString("authHeader", r.authHeader)
                .apply();
    }

    public static synchronized void clear(Context context, String reason) {
        record = null;
        prefs(context).edit().clear().apply();
    }
}

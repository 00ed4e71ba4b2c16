package app.broadcast.model;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache8.AppContext;
import app.client.Result;
import app.host.config.HostConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The cloud sync's app-update check: asks the update server for a newer version of this app and
 * keeps the answer as the update list (one entry per package) that the update module reads.
 */
public final class BroadcastHelper {

    public static final String UPDATE_URL = "https://config.app.example/v1/app/update";

    // Sent when the update list changed.
    public static final String action = "app.broadcast.model.UPDATE_LIST";

    public interface Callback2 {
        // A null result means the check failed.
        void onResult(Result result);
    }

    static final List<ItemWrapper> items = new ArrayList<>();

    public static void load(final Context context, final Callback2 callback) {
        new Thread(() -> callback.onResult(check(context)), "update-check").start();
    }

    static Result check(Context context) {
        try {
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
            JSONObject params = new JSONObject().put("packageName", context.getPackageName()).put("versionCode", AppContext.getVersionCode());
            Request request = new Request.Builder().url(HostConfig.Companion.resolve(UPDATE_URL))
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())).build();
            try (Response response = client.newCall(request).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                if (json.optInt("code") != 1) {
                    return null;
                }
                JSONObject data = json.getJSONObject("data");
                List<ItemWrapper> fresh = new ArrayList<>();
                if (data.optInt("hasUpdate") == 1) {
                    ItemWrapper item = new ItemWrapper();
                    item.key = context.getPackageName();
                    item.packageName = context.getPackageName();
                    item.path = data.optString("url");
                    item.title = data.optString("title");
                    item.description = data.optString("description");
                    item.md5 = data.optString("md5");
                    item.version = data.optInt("versionCode");
                    // bit 4: a forced update (DownloadTaskManager reads flags & 4)
                    item.flags = data.optInt("force") == 1 ? 4 : 0;
                    fresh.add(item);
                }
                synchronized (items) {
                    items.clear();
                    items.addAll(fresh);
                }
                return new Result(0);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static List<ItemWrapper> getItems(Context context) {
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }

    // The package now runs the version it was offered: its entry is done with.
    public static void notifyUpgrade(Context context, String pkg) {
        synchronized (items) {
            items.removeIf(item -> pkg.equals(item.packageName));
        }
    }
}

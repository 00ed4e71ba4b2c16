package app.calendar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.manager.CacheManager;
import app.cache.model.TaskRecord;
import app.cache8.AppContext;
import app.host.config.HostConfig;
import app.prefs.PrefsUtil;
import ad.config.core.VipManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the server for the signed-in account's VIP state; call it off the main thread. Each answer is kept as the
 * app's VIP state and in the cache the my page falls back on ("vip_status_sp").
 */
public final class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();

    // Null when nobody is signed in or the server refuses the session; throws when the server can't be reached.
    public final AccountLoginAgent getLoginAgent() {
        TaskRecord record = CacheManager.getTaskRecord(AppContext.getContext());
        if (record == null || record.token == null) {
            return null;
        }
        Request request = new Request.Builder()
                .url(HostConfig.Companion.getBaseUrl() + "v1/vip/status?token=" + record.token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            JSONObject data = json.optJSONObject("data");
            if (json.optInt("code") != 1 || data == null) {
                return null;
            }
            AccountLoginAgent agent = new AccountLoginAgent(data.optInt("vip"), data.optLong("vipExpireTime"));
            store(agent.status, agent.expireTime);
            return agent;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // Keeps a VIP state as the app's and in the my page's cache; signing out keeps 0.
    public static void store(int status, long expireTime) {
        PrefsUtil.putInt("vip_status_sp", AppContext.getContext(), "key_vip_status", status);
        PrefsUtil.putLong("vip_status_sp", AppContext.getContext(), "key_vip_end_time", expireTime);
        VipManager.setVip(status == 1);
    }
}

package ad.config.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.account.sdk.core.login.impl.LoginTask;
import app.calendar.AccountManager;
import app.cache.manager.CacheManager;
import app.cache.model.TaskRecord;
import app.cache8.AppContext;
import okhttp3.FormBody;

// The VIP state holder: whether the user is VIP (false until the account's state says so) and which
// bound goods were bought, kept in the app's preferences.
public final class VipManager {
    public static final VipManager INSTANCE = new VipManager();
    public static final VipManager instance = INSTANCE;
    private static final String PREFS = "vip_manager";
    private static final String KEY_VIP = "is_vip";
    private static final String KEY_PURCHASED = "purchased_goods";
    private static Context context;

    public static VipManager getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context ctx) {
        return (ctx != null ? ctx : context != null ? context : AppContext.getContext()).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isVip() {
        return prefs(null).getBoolean(KEY_VIP, false);
    }

    public static void setVip(boolean vip) {
        prefs(null).edit().putBoolean(KEY_VIP, vip).apply();
    }

    // The signed-in account's token, which the AI painting calls send as the user; null when signed out.
    public static String userToken() {
        TaskRecord record = CacheManager.getTaskRecord(context != null ? context : AppContext.getContext());
        return record != null ? record.token : null;
    }

    public static String getToken() {
        return userToken();
    }

    // Bound goods are sold once: after the payment of one its id is kept.
    public static void markPurchased(Context ctx, String goodsId) {
        Set<String> ids = new HashSet<>(prefs(ctx).getStringSet(KEY_PURCHASED, new HashSet<>()));
        ids.add(goodsId);
        prefs(ctx).edit().putStringSet(KEY_PURCHASED, ids).apply();
    }

    // True while the bound goods may still be bought.
    public static boolean check(Context ctx, String goodsId) {
        return !prefs(ctx).getStringSet(KEY_PURCHASED, new HashSet<>()).contains(goodsId);
    }

    public static boolean isLoggedIn() {
        return CacheManager.isLoggedIn(context != null ? context : AppContext.getContext());
    }

    // Signs the account out on this device: the kept session and its VIP state are cleared, then the callback hears success.
    public static void logout(Context ctx, RequestCallback callback) {
        callback.onStart();
        CacheManager.clear(ctx, "logout");
        AccountManager.store(0, 0L);
        callback.onSuccess(null);
        callback.onFinish();
    }

    // Cancels the account on the server; once it is gone there the kept session and its VIP state are cleared too.
    public static void cancelAccount(Context ctx, RequestCallback callback) {
        String token = userToken();
        new LoginTask(ctx).post("user/cancel", new FormBody.Builder().add("token", token == null ? "" : token),
                new account.request.core.RequestCallback<TaskRecord>() {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(TaskRecord record) {
                        CacheManager.clear(ctx, "cancel");
                        AccountManager.store(0, 0L);
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFinish() {
                        callback.onFinish();
                    }
                });
    }
}

/*
 * Reports an install token to a server through Reporter, choosing between a token cached in
 * DbCache and one kept in Prefs. register stores the application context, listens for one
 * broadcast action and queues a first checkAndReport, and each matching broadcast repeats that
 * check until a report succeeds. checkAndReport clears cached state when the app version changes,
 * asks isStale whether a report is due, and passes a token to sendInstall, which sends it on
 * CopyDialog's executor. The reported flag is shared by the receiver, the check and the
 * asynchronous result handler.
 */
package app.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import app.cache.net.Reporter;
import app.cache8.AppContext;
import app.device2.PackageInfoUtil;
import app.device2.RolloutBucketer;
import app.camera.home.StringDecryptor;
import app.codec2.DbCache;
import app.core4.Prefs;
import app.http.HttpManager;
import app.http.LazyHolder;
import app.net2.ResultHandler;

public class InstallTracker {

    /**
     * Lazily built shared instance that getInstance returns.
     */
    public static final LazyHolder<InstallTracker> HOLDER = new LazyHolder<InstallTracker>() {
        @Override
        public InstallTracker create() {
            return new InstallTracker();
        }
    };
    /**
     * Set only by register; until then sendInstall does nothing.
     */
    public Context context;
    /**
     * Becomes true after a server reply with code 0 and stops further checks; an error or any
     * other code sets it back to false.
     */
    public boolean reported = false;

    public InstallTracker() {
    }

    public static InstallTracker getInstance() {
        return HOLDER.get();
    }

    /**
     * Reruns the check when a broadcast with the registered action arrives and nothing has been
     * reported yet.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecryptor.decrypt("").equals(action)) {
                if (!reported) {
                    checkAndReport();
                }
            }
        }
    };

    /**
     * Logs a fixed bundle through AdManager only when RolloutBucketer admits bucket 1; called
     * after a failed report.
     */
    public final void sendInstallEvent() {
        if (RolloutBucketer.isInRollout(context, 1)) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            AdManager.getInstance().log(67244405, bundle);
        }
    }

    /**
     * Returns true when the cached millisecond timestamp lies in the future or is older than
     * CacheSettings' expiry hours, and false when none is cached. An unparsable value leaves exp
     * at 0, so it counts as stale. With 24 hours the limit is 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    public final boolean isStale() {
        long now = System.currentTimeMillis();
        String value = DbCache.get(context, StringDecryptor.decrypt(""));
        if (value == null) {
            return false;
        }
        long exp = 0;
        try {
            exp = Long.parseLong(value);
        } catch (NumberFormatException e) {
        }
        int expiryHours = CacheSettings.getExpiryHours();
        if (now < exp || now - exp > expiryHours * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Returns at once without an app id or after a successful report.
     */
    public final void checkAndReport() {
        if (TextUtils.isEmpty(AppContext.getAppId())) {
            return;
        }
        if (reported) {
            return;
        }
        String newToken = DbCache.get(context, StringDecryptor.decrypt(""));
        String verString = DbCache.get(context, StringDecryptor.decrypt(""));
        boolean newVersion = false;
        // An empty stored version means no version change is detected.
        if (!TextUtils.isEmpty(verString)) {
            newVersion = AppContext.getVersionCode() != Integer.parseInt(verString);
        }

        // On a version change the cached token is moved to Prefs and both cache entries are
        // blanked, so the Prefs branch below handles the report.
        if (newVersion) {
            //新版本覆盖安装，清空旧数据
            Prefs.setToken(newToken);
            DbCache.put(StringDecryptor.decrypt(""), "");
            DbCache.put(StringDecryptor.decrypt(""), "");
            newToken = null;
        }

        // A cached token is sent again only once stale; without one, the Prefs token is used, also
        // only when stale.
        if (!TextUtils.isEmpty(newToken)) {
            if (isStale()) {
                sendInstall(newToken);
            }
        } else {
            //没过期，不进行安装回传
            if (!isStale()) {
                return;
            }
            newToken = Prefs.getToken();

            if (TextUtils.isEmpty(newToken)) {
                //从配置中获取没有token，不再回传请求。
                return;
            }

            sendInstall(newToken);
        }
    }

    /**
     * Does nothing without a context, a token or an app id; otherwise the request is queued on
     * CopyDialog's executor.
     */
    public void sendInstall(final String token) {
        if (context != null && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(AppContext.getAppId())) {
            CopyDialog.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    //记录回传时间
                    DbCache.put(StringDecryptor.decrypt(""), String.valueOf(System.currentTimeMillis()));
                    Reporter.send(context, AppContext.getAppId(), token, new ResultHandler(
                            context) {
                        @Override
                        public void onError(Exception e) {
                            reported = false;
                            sendInstallEvent();
                        }

                        @Override
                        public void onSuccess(int code, String msg, JSONObject data, Bundle extr) {
                            // Only code 0 counts as success: the Prefs token is cleared, and the
                            // token and the PackageInfoUtil.formatTime result are cached.
                            if (code == 0) {
                                Prefs.setToken("");
                                //缓存
                                DbCache.put(StringDecryptor.decrypt(""), token);
                                //缓存版本， 用于判断新版本的安装
                                DbCache.put(StringDecryptor.decrypt(""), PackageInfoUtil.formatTime
                                        (getContext()) + "");
                                reported = true;

                                if (RolloutBucketer.isInRollout(context, 1)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                    bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                    bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                    bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                    AdManager.getInstance().log(67244405, bundle);
                                }
                            } else {
                                // Any other code is handled the same way as an error.
                                reported = false;
                                sendInstallEvent();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Sets the context that sendInstall needs; a failing registration is ignored and the first
     * check still runs.
     */
    public void register() {
        context = AppContext.getContext();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecryptor.decrypt(""));
        try {
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
        }
        // HttpManager.init runs before checkAndReport within the same queued task.
        CopyDialog.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                HttpManager.init();
                checkAndReport();
            }
        });
    }
}

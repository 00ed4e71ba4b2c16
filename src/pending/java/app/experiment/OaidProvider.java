/*
 * A CacheTask under key aclst whose duration comes from preferences. execute sends an HTTP request
 * built from DeviceInfoTask and AuthResponseHandler. It logs the outcome through EventLogger with
 * the handler's token and signature. On a non-negative success it runs the task again and starts a
 * background OAID fetch. Each outcome path clears running, and getOaid picks its id from three
 * sources in a fixed order.
 */
package app.experiment;

import android.content.Context;
import android.text.TextUtils;

import app.cache.core.BroadcastInfo;
import app.cache.core.base.CacheTask;
import app.cache.base.ServiceController;
import app.client.HttpTask;
import app.client.Result;
import app.client.ResultCallback;
import app.device2.DeviceIdUtils;
import app.storage.migration.CacheManager;
import kotlin.jvm.internal.Intrinsics;
import bolts.Task;

public final class OaidProvider extends CacheTask {
    public OaidProvider(Context context) {
        super(context);
    }

    @Override
    public final String getCacheKey() {
        return "aclst";
    }

    @Override
    public final long getDuration() {
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        // The duration is read from preference key asit on every call; the default of 600000 ms is
        // ten minutes.
        return PreferenceStore.getLong(getContext(), "asit", 600000L);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    // Prefers the id from the service info, then the stored value, then the backup id.
    @Override
    public final String getOaid() {
        ServiceController appInfoProvider = ServiceController.INSTANCE;
        BroadcastInfo info = ServiceController.getInfo();

        if (info != null) {
            String oaid = info.getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
        }

        AdPresenter adPresenter = AdPresenter.instance;
        String cachedOaid = AdPresenter.getString("nHBqphb", null);
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }

        if (info != null) {
            String backupId = info.getBackupId();
            if (!TextUtils.isEmpty(backupId)) {
                return backupId;
            }
        }

        // When all three sources are empty, an empty string is returned rather than null.
        return "";
    }

    @Override
    public final void execute(CacheTask.Request request) {
        // When the manager is disabled, no request is sent and running is cleared at once, so the
        // task is not left marked busy.
        if (!CacheManager.isEnabled()) {
            running = false;
            return;
        }

        Context context = getContext();
        DeviceInfoTask provider = new DeviceInfoTask(context, this);
        AuthResponseHandler handler = new AuthResponseHandler(context);
        HttpTask<Integer> httpClient = new HttpTask<>(context, provider, handler);

        httpClient.start(new ResultCallback<Integer>() {
            @Override
            public final void onFailure(Exception exception) {
                logFailure();
                stop(OaidProvider.this);
            }

            @Override
            public final void onSuccess(Result<Integer> result) {
                int code = result.code;

                // Success needs both code 0 and a non-negative integer payload. For example, code
                // 0 with data -1 takes the else branch and is logged with -1.
                if (code == 0 && Intrinsics.compare(((Number) result.data).intValue(), 0) >= 0) {
                    EventLogger logger = EventLogger.INSTANCE;
                    EventLogger.log(request, ((Number) result.data).intValue(),
                                    handler.token, handler.signature);
                    retry(OaidProvider.this);
                    startBackgroundFetch();
                } else {
                    logFailure();
                }

                // stop runs after either branch, clearing running once the response has been
                // handled.
                stop(OaidProvider.this);
            }

            public final void logFailure() {
                EventLogger logger = EventLogger.INSTANCE;
                EventLogger.log(request, -1,
                                handler.token, handler.signature);
            }
        });
    }

    public static final void stop(OaidProvider provider) {
        provider.running = false;
    }

    public static final void retry(OaidProvider provider) {
        provider.run();
    }

    // Requests the OAID on a background thread; the result is not used here.
    public static final void startBackgroundFetch() {
        if (DeviceIdUtils.isSupported()) {
            // The fetch starts only on devices reported as supported; on others this method does
            // nothing.
            Task.callInBackground(OaidFetchTask.INSTANCE);
        }
    }
}

// Stand-in: the crash SDK's watchdog: once started it fires after the given time unless cancelled.
package app.cache10;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import crash.config.ReportConfig;

public class ActivityUtils {

    public final Context context;
    public final ReportConfig config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeout = () -> Log.w("CrashWatchdog", "report not confirmed in time");

    public ActivityUtils(Context context, ReportConfig config) {
        this.context = context;
        this.config = config;
    }

    public void start(long millis) {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, millis);
    }

    public void cancel() {
        handler.removeCallbacks(timeout);
    }
}

/*
 * Installs crash reporting for the application: a CrashConfig built from the app name plus
 * AppContext values, with its report URL taken from getCrashUrl, gets crash handlers attached and
 * is then passed to CrashReporterimpl.install. The handlers are set on the config before install
 * runs, and init needs the Application so the app name resource can be read.
 */
package app.main.module.download.bridge;

import android.app.Application;
import android.os.Looper;

import app.calendar.CrashHandler;
import app.broadcast.model.SyncFacade;
import base.crash.core.CrashConfig;
import base.crash.core.CrashHandlerimpl;
import app.crash.CrashInfo;
import base.crash.core.CrashReporterimpl;
import app.cache8.AppContext;

import com.qq.e.R;
import app.host.config.HostConfig;

public class CrashReporter {
    public static void init(Application app) {
        CrashConfig config = new CrashConfig(app, app.getString(R.string.app_name),
                "1.0.3.101.1001", 3, true) {
            @Override
            public String getChannelId() {
                return AppContext.getChannel();
            }

            @Override
            public String getVersionName() {
                return AppContext.getVersionName();
            }

            @Override
            public String getReportUrl() {
                return CrashReporter.getCrashUrl();
            }
        };
        // Swallows only a narrow class of crashes: those off the main thread whose message
        // contains one of two known texts and whose top stack frame lies in
        // com.google.android.gms; these are reported and marked HANDLED, and every other case
        // returns DEFAULT.
        CrashHandlerimpl handler = new CrashHandlerimpl() {
            @Override
            public Result handleException(Thread t, Throwable e) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    String msg = e.getMessage();
                    if (msg != null) {
                        if (msg.contains("Results have already been set")
                                || msg.contains("Attempt to invoke interface method 'void com.google.android.gms.ads.internal.webview.i.d()' on a null object reference")) {
                            StackTraceElement[] trace = e.getStackTrace();
                            // An empty stack trace skips the frame check and falls through to
                            // DEFAULT.
                            if (trace.length > 0) {
                                String first = trace[0].toString();
                                if (first.contains("com.google.android.gms")) {
                                    reportThrowable(e);
                                    return Result.HANDLED;
                                }
                            }
                        }
                    }
                }
                return Result.DEFAULT;
            }

            public final void reportThrowable(Throwable e) {
                CrashReporterimpl.report(e);
            }

            @Override
            public void onCrash(CrashInfo info, Thread t, Throwable e) {
            }
        };
        config.setCrashHandler(handler);
        config.setCrashHandler(new CrashHandler());
        CrashReporterimpl.install(app, config);
    }

    public static String getCrashUrl() {
        // The resolved address is the fallback given to getProp, used when base_host.prop holds no
        // crash_url value.
        return SyncFacade.getProp("base_host.prop", "crash_url", HostConfig.Companion.resolve("https://crash.appservice.example/xspv.php"));
    }
}

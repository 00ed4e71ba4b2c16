// Stand-in: the crash SDK's settings: the app, its version, the report handlers and switches.
package crash.config;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lib.crash.hooks.CrashHandler;

public class ReportConfig {

    public final Application application;
    public final String versionName;
    public final int versionCode;
    public final List<CrashHandler> handlers = new ArrayList<>();
    public String processName;
    public String settings;
    public boolean crashReportEnabled = true;
    public boolean uploadEnabled;
    public boolean wrapHandler;
    public boolean silent;

    public ReportConfig(Application application, String versionName, int versionCode) {
        this.application = application;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public String getAppPackageName() {
        return application.getPackageName();
    }

    public String getProcessName() {
        return processName;
    }

    public String getSettings() {
        return settings;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public List<CrashHandler> getHandlers() {
        return handlers;
    }

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public boolean shouldWrapHandler() {
        return wrapHandler;
    }

    public boolean isSilent() {
        return silent;
    }
}

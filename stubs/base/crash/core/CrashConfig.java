// Stand-in: the crash SDK's settings: app, channel, version, report address and handlers.
package base.crash.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.crash.core.CrashHandler;

public class CrashConfig {

    public final Context context;
    public final String appName;
    public final String versionName;
    public final int mode;
    public final boolean enabled;
    public final List<CrashHandler> handlers = new ArrayList<>();

    public CrashConfig(Context context, String appName, String versionName, int mode, boolean enabled) {
        this.context = context;
        this.appName = appName;
        this.versionName = versionName;
        this.mode = mode;
        this.enabled = enabled;
    }

    public String getChannelId() {
        return "";
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReportUrl() {
        return null;
    }

    public void setCrashHandler(CrashHandler handler) {
        handlers.add(handler);
    }
}

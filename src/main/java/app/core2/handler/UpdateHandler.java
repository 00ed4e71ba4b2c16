package app.core2.handler;

import android.content.Context;

import app.pkginfo.AppVersionInfo;
import app.splash.Analytics;

// The first rule of whether an update prompt shows: a forced version always does.
public class UpdateHandler {

    public boolean handle(Context context, AppVersionInfo info, long lastUpdate) {
        return info.isForceExit() || Analytics.getInstance().getConfig().shouldForce(context, info);
    }
}

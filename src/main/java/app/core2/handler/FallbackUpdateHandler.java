package app.core2.handler;

import android.content.Context;

import app.pkginfo.AppVersionInfo;
import app.update.throttle.ShowLimiter;

// The rule when UpdateHandler declined: the prompt shows while the version's show limits allow it.
public class FallbackUpdateHandler {

    public boolean handle(Context context, AppVersionInfo info, long lastUpdate) {
        return ShowLimiter.canShow(context, info);
    }
}

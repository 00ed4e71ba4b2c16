package app.splash;

import android.content.Context;

import app.core2.Predicate2;
import app.pkginfo.AppVersionInfo;
import app.reminder.DialogActivity;

// Opens the update dialog for a version the rules let show; source names what asked ("auto", "pending").
public class SplashLauncher implements Predicate2<AppVersionInfo> {

    public final Context context;
    public final String source;

    public SplashLauncher(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public boolean report(AppVersionInfo info) {
        if (!Analytics.getInstance().shouldShow(context, info)) {
            return false;
        }
        DialogActivity.start(context, info, source);
        return true;
    }

    @Override
    public boolean call(AppVersionInfo info) {
        return report(info);
    }
}

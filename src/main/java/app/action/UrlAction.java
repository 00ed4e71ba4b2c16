/*
 * Opens a URL for a given package. The in-app config gets the first chance to handle it, then a
 * browser VIEW intent, and if no activity accepts that intent the package's market page opens.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.splash.Analytics;
import app.core2.Predicate2;
import app.pkginfo.AppVersionInfo;

import app.market.MarketOpener;

public class UrlAction implements Predicate2 {
    public final String url;
    public final String packageName;
    public final AppVersionInfo info;

    public UrlAction(String url, AppVersionInfo info, String packageName) {
        this.url = url;
        this.info = info;
        this.packageName = packageName;
    }

    /**
     * Lets this action run as a predicate. The argument must be a Context, or the cast throws
     * ClassCastException.
     */
    @Override
    public boolean call(Object o) {
        Context context = (Context) o;

        return open(context);
    }

    public final boolean startBrowser(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        final Uri data = Uri.parse(url);
        intent.setData(data);
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // No activity could handle the URL, fall back to the market page
            return new MarketOpener(info, packageName).openMarket(context);
        }
    }

    /**
     * Returns true as soon as the config's tryOpen handles the URL, so the browser is tried only
     * when it returns false.
     */
    public boolean open(Context context) {
        Analytics analytics = Analytics.getInstance();
        if (analytics.getConfig().tryOpen(context, url)) {
            return true;
        }

        return startBrowser(context);
    }
}

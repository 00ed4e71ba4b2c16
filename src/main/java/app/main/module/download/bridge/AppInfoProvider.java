/*
 * Registers a download provider whose name is the official URL read from SyncFacade's
 * base_host.prop, whose download manager is a new ADL on every call, and whose availability
 * follows the static enabled flag.
 */
package app.main.module.download.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.core2.TrackingListener;
import app.download2.AbstractDownloadManager;
import app.broadcast.model.SyncFacade;
import app.core.provider.ConfigProvider;
import o.n.e.d.ADL;

public class AppInfoProvider extends ConfigProvider {
    /**
     * Shared across all instances and false by default; isSupported returns it whatever Context is
     * passed.
     */
    public static boolean enabled;

    public static String getOfficialUrl() {
        // An empty string comes back when the property is absent.
        return SyncFacade.getProp("base_host.prop", "official_url", "");
    }

    @Override
    public String getProviderName() {
        return getOfficialUrl();
    }

    @Override
    public AbstractDownloadManager createDownloadManager() {
        return new ADL();
    }

    @Override
    public boolean isSupported(Context context) {
        return enabled;
    }

    @Override
    public int getVersion() {
        return 2131689472;
    }

    @Override
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, 2131231328);
    }

    @Override
    public TrackingListener getTrackingListener() {
        return null;
    }
}

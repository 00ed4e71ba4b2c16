/*
 * Obtains VipManager's instance on a bolts background thread, keeping that setup off the caller's
 * thread. warmUp returns null only to satisfy the Callable.
 */
package app.ui.policy.links;

import android.content.Context;

import bolts.Task;

import ad.config.core.VipManager;

public final class StartupWarmer {
    public static final StartupWarmer INSTANCE = new StartupWarmer();

    public static final String warmUp(Context context) {
        VipManager.INSTANCE.getInstance(context);
        return null;
    }

    public final void start(Context context) {
        Task.callInBackground(() -> warmUp(context));
    }
}

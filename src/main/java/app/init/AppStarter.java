package app.init;

import android.app.Application;
import android.content.Context;

/**
 * The start that follows the privacy agreement. Until start is called once, the app counts as on
 * its first launch: the agreement has not been given yet and the splash asks for it.
 */
public final class AppStarter {
    public static final AppStarter INSTANCE = new AppStarter();
    public static final AppStarter Companion = INSTANCE;

    private static final String PREFS = "app_starter";
    private static final String KEY_AGREED = "agreed";

    public final boolean isFirstLaunch(Context context) {
        return !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    // True while the agreement is still to be asked for.
    public final boolean isReady(Context context) {
        return isFirstLaunch(context);
    }

    // Records that the user has agreed and entered the app.
    public static void start(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply();
    }

    // The callers give no further work for these steps.
    public final void onAgreed(Application application) {
    }

    public final void startSetup(Application application) {
    }
}

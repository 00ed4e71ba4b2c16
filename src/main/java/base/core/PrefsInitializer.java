package base.core;

import android.app.Application;

import app.util4.PrefsUtils;

// Opens the update module's shared preferences file once at start, before the background tasks read it.
public final class PrefsInitializer {

    public static void init(Application application) {
        PrefsUtils.getPrefs(application);
    }
}

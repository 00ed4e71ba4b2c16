// Stand-in: the crash SDK's settings under the name the app's crash facade uses.
package app.crash;

import android.content.Context;

import base.crash.core.CrashConfig;

public class AdManager extends CrashConfig {

    public AdManager(Context context, String appName, String versionName, int mode, boolean enabled) {
        super(context, appName, versionName, mode, enabled);
    }
}

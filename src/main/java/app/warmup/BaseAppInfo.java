/*
 * Fills the version and debug-build fields of AdHolder from AppContext and makes them final.
 * Identifiers, token, tags, region, platform and channel are left to subclasses, and
 * getBuildFlavor defaults to an empty string that subclasses may override.
 */
package app.warmup;

import app.cache8.AppContext;

public abstract class BaseAppInfo implements AdHolder {

    @Override
    public final int getVersionCode() {
        return AppContext.getVersionCode();
    }

    @Override
    public final String getVersionName() {
        return AppContext.getVersionName();
    }

    @Override
    public final boolean isDebug() {
        return AppContext.isDebugBuild();
    }

    @Override
    public String getBuildFlavor() {
        return "";
    }
}

/*
 * Declares read-only accessors for install version, identifiers, referrer, timeout and enablement.
 */
package app.cache;

public interface InstallInfo {

    int getVersionCode();
    int getAppId();
    String getInstallReferrer();
    int getTimeout();
    boolean isEnabled();
}

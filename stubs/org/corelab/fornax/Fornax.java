// Stand-in: org.corelab.fornax's Fornax, an outside risk-control SDK not served on Maven Central; it reports a plain, unrestricted device.
package org.corelab.fornax;

public class Fornax {

    public static final Fornax INSTANCE = new Fornax();
    public static final Fornax Companion = INSTANCE;

    public static int d() {
        return 0;
    }

    public static int v() {
        return 0;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isVoiceRestricted() {
        return false;
    }

    public boolean isObbDownloaded() {
        return false;
    }
}

package app.experiment;

/**
 * Modes and app states that the cloud config sync is driven by.
 */
public final class SyncCore {

    public static final int TRY_TICK = 1;
    public static final int MANUAL_SYNC = 2;
    public static final int MANUAL_CHECK_APP_UPDATE = 3;
    public static final int APP_FOREGROUND = 10;
    public static final int APP_BACKGROUND = 11;
}

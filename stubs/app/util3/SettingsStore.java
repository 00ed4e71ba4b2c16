// Stand-in: the stats SDK's setting of when the event counters were last reported.
package app.util3;

public final class SettingsStore {

    public static volatile long lastReport;

    public static void put(long time) {
        lastReport = time;
    }
}

/*
 * Reads remote switches and numbers through SyncFacade, each with a built-in default, and clamps
 * numeric values to allowed ranges.
 */
package app.ui.common.config;

import app.broadcast.model.SyncFacade;
import app.cache8.AppContext;

public class ConfigKt {

    public static boolean isFeatureA() {
        // Compares against 1 with a default of 1; isFeatureB accepts any nonzero value and
        // isFeatureC requires exactly 1, so a value of 2 enables B but not C.
        return SyncFacade.getInt("VGDBs7p", 1) == 1;
    }

    public static boolean isFeatureB() {
        return SyncFacade.getInt("VznRCj", 0) != 0;
    }

    public static int getRetryCount() {
        int remote = SyncFacade.getInt("lanbxG7", 3);
        // Values outside 0 to 10 become 0, not the default 3: 12 gives 0, 5 stays 5.
        return (remote < 0 || remote > 10) ? 0 : remote;
    }

    public static boolean isFeatureC() {
        return SyncFacade.getInt("XEg5tv", 0) == 1;
    }

    public static long getTimeoutMs() {
        long remote = SyncFacade.getLong("gGFW28p", 5000L);
        // Values outside 3000 to 15000 fall back to 5000: 2000 gives 5000, 8000 stays 8000.
        return (remote < 3000 || remote > 15000) ? 5000L : remote;
    }

    public static String getConfigString(String str) {
        return SyncFacade.getString("7GuHGt4", str);
    }

    public static long getTimeoutMsAlt() {
        long remote = SyncFacade.getLong("AGs1Cy7", 5000L);
        return (remote < 3000 || remote > 15000) ? 5000L : remote;
    }

    public static boolean isRegionFlag() {
        String locale = AppContext.getChannel();
        // 远端未配置时，按是否包含 "016" 决定默认值
        boolean localDefault = locale.contains("016");
        return SyncFacade.getInt("jHa0T7J", localDefault ? 1 : 0) != 0;
    }

    public static String getResString(int resId) {
        String local = AppContext.getContext().getString(resId);
        String keySuffix = "uGffLfM";
        String remote = SyncFacade.getString(keySuffix, local);
        // The local string is both the default and the fallback for a null or empty remote value;
        // the key does not depend on resId.
        return (remote != null && !remote.isEmpty()) ? remote : local;
    }

    public static String getResStringAlt(int resId) {
        String local = AppContext.getContext().getString(resId);
        String keySuffix = "TGd10VC";
        String remote = SyncFacade.getString(keySuffix, local);
        return (remote != null && !remote.isEmpty()) ? remote : local;
    }
}

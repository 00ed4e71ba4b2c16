package app.device2;

import android.content.Context;

// Whether an update can go through the market: its app is there and installed this app.
public final class IntentHelper {

    public static final String MARKET_PACKAGE = "com.android.vending";

    public static boolean isGuideEnabled(Context context) {
        return PackageInfoUtil.isPackageInstalled(context, MARKET_PACKAGE);
    }

    public static boolean isUpdateEnabled(Context context) {
        return MARKET_PACKAGE.equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }
}

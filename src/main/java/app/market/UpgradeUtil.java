/*
 * Static checks for offering an update: shouldUpgrade needs a non-null upgradable version plus
 * both the guide and update switches from IntentHelper, and isFromMarket reports installs whose
 * installer is not com.android.vending on devices that pass the MCC prefix check.
 */
package app.market;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device2.SimOperatorInfo;
import app.device2.IntentHelper;

import app.pkginfo.AppVersionInfo;

/**
 * NB: no analytics for this class
 */
public class UpgradeUtil {
    public static boolean shouldUpgrade(Context context, AppVersionInfo versionInfo) {
        boolean available = null != versionInfo && versionInfo.isUpgradable();
        boolean allowGuide = IntentHelper.isGuideEnabled(context);
        boolean allowUpdate = IntentHelper.isUpdateEnabled(context);
        return available && allowGuide && allowUpdate;
    }

    public static boolean isFromMarket(Context context) {
        // true only when SimOperatorInfo.isSupported and the installer is not Google Play
        if (!SimOperatorInfo.hasMccPrefix(context)) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        String installer = pm.getInstallerPackageName(context.getPackageName());

        // A null installer name, which the platform returns for sideloaded or adb installs, also
        // counts as an unknown source.
        boolean fromUnknownSource = !"com.android.vending".equals(installer);
        return fromUnknownSource;
    }
}

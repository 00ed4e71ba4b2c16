package app.guard.probe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import device.probe.DeviceProbe;

/** Stateless static environment checks. */
public final class EnvironmentChecks {

    /**
     * Scan /proc/self/maps for any mapped path containing one of the suspicious library fragments.
     */
    public static boolean isInjectedInMaps() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/maps"));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String sus : DeviceProbe.Constants.SUSPICIOUS_PATHS) {
                    // Each maps line holds address, permissions, offset, inode and path, and the
                    // fragment may match anywhere in the whole line.
                    if (line.contains(sus)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // An unreadable maps file ends up here too, so a read error reports false just like a
        // clean scan.
        return false;
    }

    /** Checks whether the app's files directory path contains one of the suspicious fragments. */
    public static boolean hasSuspiciousFilesDir(Context context) {
        try {
            // A null files directory throws here and is caught, which reports false.
            String filesPath = context.getFilesDir().getPath();
            for (String sus : DeviceProbe.Constants.SUSPICIOUS_PATHS) {
                if (filesPath.contains(sus)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returns true when the binder returned by ServiceManager for "phone" is not an
     * android.os.BinderProxy.
     */
    public static boolean isPhoneServiceProxied() {
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", String.class);
            // Any reflection failure lands in the catch and gives false. A null binder also gives
            // false, because the getClass call throws.
            Object phoneBinder = getService.invoke(serviceManager.newInstance(), "phone");
            return !"android.os.BinderProxy".equals(phoneBinder.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Secondary Android users have UIDs at or above 100000. */   //多用户空间
    public static boolean isSecondaryUser() {
        try {
            // Integer division: UID 1010123 / 100000 = 10 gives true, while 10123 / 100000 = 0
            // gives false.
            return android.os.Process.myUid() / 100000 != 0;
        } catch (Exception ignored) {
            return false;
        }
    }

    /** Counts installed packages matching this app's package name; more than one is a hit.  //多开分身
     */
    public static boolean hasDuplicatePackage(Context context) {
        if (context == null) {
            return false;
        }
        try {
            String selfPackageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageList = packageManager.getInstalledPackages(0);
            int count = 0;
            for (PackageInfo pi : packageList) {
                if (selfPackageName.equals(pi.packageName)) {
                    count++;
                }
            }
            // One entry is always this app itself. Only a second entry with the same name is a
            // hit, and zero matches also gives false.
            if (count > 1) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}

/*
 * Decides whether an automatic permission request may run and, if so, enables it one second later
 * on the UI thread. The shared static flag starts true, can be set directly, and is overridden
 * once by a boolean manifest meta-data entry. scheduleAutoRequest acts only in the process whose
 * name matches the package name. requestAutoPermission ignores its arguments and delegates to it.
 */
package app.permission.auto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import bolts.Task;

import tasks.TaskContinuation;

import app.device2.ProcessNameProvider;
import app.cache8.AppContext;
import app.core.activity.ActivityHolder;

public class AutoPermissionRequest {
    public static boolean autoRequestEnabled = true;
    public static boolean initialized = false;

    /**
     * A value set before the first isAutoRequestEnabled call can be replaced by the manifest
     * entry; one set afterwards stays.
     */
    public static void setAutoRequestEnabled(boolean z) {
        autoRequestEnabled = z;
    }

    // Reads the "Adjust.AutoRequestPermission" manifest meta-data once and caches the result.
    public static final boolean isAutoRequestEnabled() {
        if (!initialized) {
            try {
                Context appContext = AppContext.getContext();
                // Flag 128 is PackageManager.GET_META_DATA, without which applicationInfo.metaData
                // is not filled in.
                PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 128);
                if (packageInfo != null) {
                    Bundle bundle = packageInfo.applicationInfo.metaData;
                    if (bundle != null) {
                        // The current flag is the default, so a missing key leaves it unchanged.
                        boolean z = bundle.getBoolean("Adjust.AutoRequestPermission", autoRequestEnabled);
                        if (z != autoRequestEnabled) {
                            autoRequestEnabled = z;
                        }
                    }
                }
                // Reached only without an exception, so a NameNotFoundException makes the next
                // call retry the lookup.
                initialized = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return autoRequestEnabled;
    }

    public static void requestAutoPermission(boolean z, boolean z2, String str) {
        scheduleAutoRequest(null);
    }

    public static void scheduleAutoRequest(String str) {
        if (ProcessNameProvider.getProcessName().equalsIgnoreCase(AppContext.getContext().getPackageName()) && isAutoRequestEnabled()) {
            // Waits 1000 ms, then runs the continuation on the UI thread executor.
            Task.delay(1000L).continueWith(new TaskContinuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    ActivityHolder.setAutoPermissionEnabled(true);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }
}

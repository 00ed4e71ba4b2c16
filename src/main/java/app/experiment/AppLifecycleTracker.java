/*
 * Tracks whether any activity of the app is visible by counting started activities, and reports
 * foreground and background changes to ServiceController. register installs one callback whose
 * counter rises on each start and falls on each stop. Because of this, the status changes only on
 * the first start and on the last stop.
 */
package app.experiment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.cache.base.ServiceController;

public final class AppLifecycleTracker {

    public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that have started but not yet stopped. The count belongs to this
            // callback instance alone, so each call to register keeps its own separate count.
            public int startedCount = 0;

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
            }

            @Override
            public final void onActivityPaused(Activity activity) {
            }

            @Override
            public final void onActivityResumed(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                // Only the step from 0 to 1 reports foreground. When switching between two
                // activities, the new one starts before the old one stops, so the count goes 1, 2,
                // 1 and no status is sent.
                if (++startedCount == 1) {
                    ServiceController serviceController = ServiceController.instance;
                    ServiceController.setStatus(SyncCore.APP_FOREGROUND);
                }
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                // Only reaching 0 reports background, after the last visible activity has stopped.
                if (--startedCount == 0) {
                    ServiceController serviceController = ServiceController.instance;
                    ServiceController.setStatus(SyncCore.APP_BACKGROUND);
                }
            }
        });
    }
}

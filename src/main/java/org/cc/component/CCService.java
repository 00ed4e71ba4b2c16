/*
 * Runs a service that is started by an explicit intent from the app-wide context and reads
 * arguments from it. ServiceStarter.start points the intent at this class and starts the service.
 * onStartCommand accepts only intents with the expected action and a string array extra, and hands
 * a copy of that array to ServiceController.setArgs.
 */
package org.cc.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Arrays;

import app.cache.base.ServiceController;
import app.cache8.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class CCService extends Service {
    public static final ServiceStarter starter = new ServiceStarter((byte) 0);

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding returns no binder, so clients can only start this service.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            String expectedAction = "oQVKQLjemdQNaqAxIpAsNXHDJZP";
            if (Intrinsics.areEqual(expectedAction, action)) {
                String[] strArr = intent.getStringArrayExtra("c_e_d");
                if (strArr != null) {
                    ServiceController AppInfoProvider = ServiceController.instance;
                    // A copy is passed, so later changes to the intent's array do not reach the
                    // stored arguments.
                    ServiceController.setArgs(Arrays.copyOf(strArr, strArr.length));
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static final class ServiceStarter {
        public ServiceStarter() {
        }

        public static void start(Intent intent) {
            Context context = AppContext.getContext();
            intent.setClass(context, CCService.class);
            // Any exception from starting the service is dropped, so callers never see a failure.
            try {
                context.startService(intent);
            } catch (Exception ignored) {
            }
        }

        public ServiceStarter(byte marker) {
            this();
        }
    }
}

/*
 * Declares the application lifecycle callbacks an implementer receives: base context attached,
 * create, privacy agreement agreed or refused at create, and attribution complete, plus a supplier
 * of a function applied to a ServiceRegistry. Defaults holds static bodies that implementers may
 * call; each checks its non-boolean arguments for null and otherwise does nothing, except
 * provideServiceRegistrant, which returns a shared callback.
 */
package app.lifecycle.delegate;

import android.app.Application;

import registry.core.internal.impl.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public interface AppLifecycleListener {
    /**
     * The returned function takes a ServiceRegistry and returns Unit; the default returns
     * ServiceRegistrantCallback.INSTANCE.
     */
    kotlin.jvm.functions.Function1<ServiceRegistry, Unit> provideServiceRegistrant();

    /**
     * Receives one of the two ActivityUtils values.
     */
    void onAttributionComplete(Application application, ActivityUtils activityUtils, boolean b);

    void onBaseContextAttached(Application application, boolean b, boolean b1);

    void onCreate(Application application, boolean b, boolean b1);

    void onPrivacyAgreementAgreed(Application application, boolean b);

    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean b);

    /**
     * Bodies callable as super-style defaults. None of them does anything beyond passing its
     * arguments through Intrinsics.
     */
    final class Defaults {
        /**
         * Returns the same singleton on every call and for every listener; no new function object
         * is created.
         */
        public static kotlin.jvm.functions.Function1<ServiceRegistry, Unit> provideServiceRegistrant(AppLifecycleListener appLifecycleListener) {
            Intrinsics.checkNotNullParameter(appLifecycleListener, "this");
            return ServiceRegistrantCallback.INSTANCE;
        }

        /**
         * The two booleans are accepted but never read.
         */
        public static void onBaseContextAttached(AppLifecycleListener appLifecycleListener, Application application, boolean z, boolean z2) {
            Intrinsics.checkNotNullParameter(appLifecycleListener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        public static void onPrivacyAgreementAgreed(AppLifecycleListener appLifecycleListener, Application application, boolean z) {
            Intrinsics.checkNotNullParameter(appLifecycleListener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(AppLifecycleListener appLifecycleListener, Application application, boolean z) {
            Intrinsics.checkNotNullParameter(appLifecycleListener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        public static void onCreate(AppLifecycleListener appLifecycleListener, Application application, boolean z, boolean z2) {
            Intrinsics.checkNotNullParameter(appLifecycleListener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        /**
         * Besides this and application, only the attribution is checked; the boolean is unused.
         */
        public static void onAttributionComplete(AppLifecycleListener appLifecycleListener, Application application, ActivityUtils activityUtils, boolean z) {
            Intrinsics.checkNotNullParameter(appLifecycleListener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(activityUtils, "attribution");
        }
    }
}

/*
 * Combines lifecycle callbacks, activity collection, a privacy query and an attribution lookup in
 * one interface; Delegates gives implementers static bodies that check this and application for
 * null, then call the matching AppLifecycleListener or ActivityAttachListener default.
 */
package app.lifecycle.delegate;

import android.app.Application;

import java.util.List;

import registry.core.internal.impl.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public interface AdPresenter extends AppLifecycleListener, ActivityAttachListener, AdHolder, PageCache {

    /**
     * Each method takes the presenter as an explicit first argument, so an implementing class can
     * call it from its own override as a super-style body.
     */
    final class Delegates {
        /**
         * Each forwarder passes its arguments through Intrinsics and then hands off to
         * AppLifecycleListener.Defaults. Those defaults only repeat the same checks, so calling a
         * forwarder has no further effect.
         */
        public static void onBaseContextAttached(AdPresenter adPresenter, Application application, boolean b, boolean b1) {
            Intrinsics.checkNotNullParameter(adPresenter, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            AppLifecycleListener.Defaults.onBaseContextAttached(adPresenter, application, b, b1);
        }

        public static void onPrivacyAgreementAgreed(AdPresenter adPresenter, Application application, boolean b) {
            Intrinsics.checkNotNullParameter(adPresenter, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            AppLifecycleListener.Defaults.onPrivacyAgreementAgreed(adPresenter, application, b);
        }

        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(AdPresenter adPresenter, Application application, boolean b) {
            Intrinsics.checkNotNullParameter(adPresenter, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            AppLifecycleListener.Defaults.onPrivacyAgreementDisagreedWhenApplicationOnCreate(adPresenter, application, b);
        }

        /**
         * Returns the shared ServiceRegistrantCallback.INSTANCE, so every presenter relying on
         * this gets the same registrant, which only rejects a null registry.
         */
        public static kotlin.jvm.functions.Function1<ServiceRegistry, Unit> provideServiceRegistrant(AdPresenter adPresenter) {
            Intrinsics.checkNotNullParameter(adPresenter, "this");
            return AppLifecycleListener.Defaults.provideServiceRegistrant(adPresenter);
        }

        /**
         * Attribution is checked here and again in the default, so a null attribution fails before
         * the default is reached.
         */
        public static void onAttributionComplete(AdPresenter adPresenter, Application application, ActivityUtils attribution, boolean b) {
            Intrinsics.checkNotNullParameter(adPresenter, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(attribution, "attribution");
            AppLifecycleListener.Defaults.onAttributionComplete(adPresenter, application, attribution, b);
        }

        /**
         * The two booleans pass through unchanged, and the default never reads them.
         */
        public static void onCreate(AdPresenter adPresenter, Application application, boolean b, boolean b1) {
            Intrinsics.checkNotNullParameter(adPresenter, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            AppLifecycleListener.Defaults.onCreate(adPresenter, application, b, b1);
        }

        /**
         * Always an empty list from CollectionsKt, whatever the presenter holds.
         */
        public static List<Object> collect(AdPresenter adPresenter) {
            Intrinsics.checkNotNullParameter(adPresenter, "this");
            return ActivityAttachListener.Defaults.collect(adPresenter);
        }
    }
}

/*
 * Wraps one delegate object that acts as lifecycle listener, attach listener, privacy-state holder
 * and attribution source, and sends each lifecycle event to a listener list built lazily from the
 * delegate. The list is the delegate's collect() result with the delegate appended, built on first
 * use by any event method. initBase runs every listener's service registrant against the shared
 * registry and then reports base-context attachment. onApplicationCreate reports creation and then
 * branches on the privacy agreement: agreed schedules the agreed event through AdManager and
 * reports attribution now or later; not agreed waits on Photo for the agreed event, waits for
 * attribution and reports the disagreement.
 */
package app.lifecycle.delegate;

import android.app.Application;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.process.ProcessUtils;
import registry.core.internal.impl.ServiceRegistry;

/**
 * The four bounds let a single object fill every role; this class implements three of them itself,
 * forwarding queries to the delegate and events to the listener list.
 */
public final class AdRegistry<T extends AppLifecycleListener & ActivityAttachListener & AdHolder & PageCache>
        implements AppLifecycleListener, AdHolder, PageCache {

    /**
     * getAttribution and isPrivacyAgreementAgreed read this object directly, so only the delegate
     * answers those queries, never the collected listeners.
     */
    public final T delegate;

    // Listeners collected from the delegate, followed by the delegate itself
    public final Lazy services;

    /**
     * Only stores the delegate and prepares the lazy list; collect() is not called until
     * getListeners is first used.
     */
    public AdRegistry(T runAloneApplication) {
        Intrinsics.checkNotNullParameter(runAloneApplication, "runAloneApplication");
        this.delegate = runAloneApplication;
        final class ListenersInitializer extends Lambda<List<? extends AppLifecycleListener>>
                implements Function0<List<? extends AppLifecycleListener>> {
            @Override
            public final List<AppLifecycleListener> invoke() {
                // plus builds a new list with the delegate last, so the delegate hears each event
                // after the collected listeners; if collect() returns [A, B], events go to A, B,
                // then the delegate.
                return CollectionsKt.plus((List) ((ActivityAttachListener) getDelegate(AdRegistry.this)).collect(),
                        getDelegate(AdRegistry.this));
            }

            public ListenersInitializer() {
                super(0);
            }
        }
        // SYNCHRONIZED makes concurrent first callers share one initialization, so collect() runs
        // once and every caller sees the same list.
        this.services = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ListenersInitializer());
    }

    /**
     * Every fan-out method iterates this list, and the lazy returns the same instance on each
     * call.
     */
    public final List<AppLifecycleListener> getListeners() {
        return (List) this.services.getValue();
    }

    public final void onApplicationCreate(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Here the process flag comes from ProcessUtils.isMainProcess, unlike initBase, which
        // compares the package name with the process name.
        this.onCreate(application, ProcessUtils.isMainProcess(), isPrivacyAgreementAgreed(application));
        if (isPrivacyAgreementAgreed(application)) {
            final class PrivacyAgreedTask extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeAgreed();
                    return Unit.INSTANCE;
                }

                public final void invokeAgreed() {
                    AdRegistry.this.onPrivacyAgreementAgreed(application, ProcessUtils.isMainProcess());
                }

                public PrivacyAgreedTask() {
                    super(0);
                }
            }
            // The agreed event is handed to AdManager.run instead of being called inline, so
            // AdManager decides when listeners receive it.
            AdManager.INSTANCE.run(new PrivacyAgreedTask());
            // A non-null attribution from the delegate is reported at once through CopyDialog;
            // null falls back to waiting for AccountLoginAgent in handleAttribution.
            ActivityUtils attribution = getAttribution(application);
            if (attribution != null) {
                final class AttributionCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invokeAttribution((ActivityUtils) o);
                        return Unit.INSTANCE;
                    }

                    public final void invokeAttribution(ActivityUtils attributionFiltered) {
                        Intrinsics.checkNotNullParameter(attributionFiltered, "attributionFiltered");
                        // Listeners receive the attribution passed to this callback, not the raw
                        // value, and the main-process flag is read again when the callback runs.
                        AdRegistry.this.onAttributionComplete(application, attributionFiltered,
                                ProcessUtils.isMainProcess());
                    }

                    public AttributionCallback() {
                        super(1);
                    }
                }
                CopyDialog attributionFilter = CopyDialog.INSTANCE;
                AttributionCallback callback = new AttributionCallback();
                attributionFilter.run(attribution, callback);
            } else {
                handleAttribution(application);
            }
        } else {
            // Without agreement, the agreed event is deferred until Photo notifies this observer.
            Photo.INSTANCE.addObserver(new Photo.PhotoObserver() {
                @Override
                public void update(Photo observable) {
                    Intrinsics.checkNotNullParameter(observable, "observable");
                    // Removing the observer before doing any work makes it one-shot, so a second
                    // Photo update cannot schedule the agreed event again.
                    observable.deleteObserver(this);
                    final class DeferredAgreedTask extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeAgreed();
                            return Unit.INSTANCE;
                        }

                        public final void invokeAgreed() {
                            AdRegistry.this.onPrivacyAgreementAgreed(application, ProcessUtils.isMainProcess());
                        }

                        public DeferredAgreedTask() {
                            super(0);
                        }
                    }
                    AdManager.INSTANCE.run(new DeferredAgreedTask());
                }
            });
            // The attribution wait starts even without agreement; only the direct getAttribution
            // query is skipped on this path.
            handleAttribution(application);
            // The disagreement is reported after the Photo observer is registered, so the later
            // agreement is still caught.
            onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, ProcessUtils.isMainProcess());
        }

    }

    @Override
    public void onCreate(Application application, boolean processEntry, boolean privacyAgreementAgreed) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Listeners are called in list order, so the delegate runs last.
        Iterator iterator = getListeners().iterator();

        while (iterator.hasNext()) {
            ((AppLifecycleListener) iterator.next()).onCreate(application, processEntry, privacyAgreementAgreed);
        }

    }

    @Override
    public ActivityUtils getAttribution(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Forwarded to the delegate only; collected listeners are not consulted.
        return ((PageCache) this.delegate).getAttribution(context);
    }

    @Override
    public void onAttributionComplete(Application application, ActivityUtils attribution, boolean processEntry) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        Iterator iterator = getListeners().iterator();

        while (iterator.hasNext()) {
            ((AppLifecycleListener) iterator.next()).onAttributionComplete(application, attribution, processEntry);
        }

    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Forwarded to the delegate only; onApplicationCreate and initBase use this answer to
        // choose their branch.
        return ((AdHolder) this.delegate).isPrivacyAgreementAgreed(context);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean processEntry) {
        Intrinsics.checkNotNullParameter(application, "application");
        Iterator iterator = getListeners().iterator();

        while (iterator.hasNext()) {
            ((AppLifecycleListener) iterator.next()).onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, processEntry);
        }

    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean processEntry) {
        Intrinsics.checkNotNullParameter(application, "application");
        Iterator iterator = getListeners().iterator();

        while (iterator.hasNext()) {
            ((AppLifecycleListener) iterator.next()).onPrivacyAgreementAgreed(application, processEntry);
        }

    }

    @Override
    public void onBaseContextAttached(Application application, boolean processEntry, boolean privacyAgreementAgreed) {
        Intrinsics.checkNotNullParameter(application, "application");
        Iterator iterator = getListeners().iterator();

        while (iterator.hasNext()) {
            ((AppLifecycleListener) iterator.next()).onBaseContextAttached(application, processEntry, privacyAgreementAgreed);
        }

    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returns a combined registrant: invoking it runs each listener's own registrant on the
        // same registry, in list order, so the delegate registers last.
        final class ServiceRegistrant extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invokeRegistrant((ServiceRegistry) o);
                return Unit.INSTANCE;
            }

            public final void invokeRegistrant(ServiceRegistry $this$null) {
                Intrinsics.checkNotNullParameter($this$null, "$this$null");
                Iterator iterator = listenersOf(AdRegistry.this).iterator();

                while (iterator.hasNext()) {
                    ((AppLifecycleListener) iterator.next()).provideServiceRegistrant().invoke($this$null);
                }

            }

            public ServiceRegistrant() {
                super(1);
            }
        }
        return new ServiceRegistrant();
    }

    public final void initBase(Context base, Application application) {
        Intrinsics.checkNotNullParameter(base, "base");
        Intrinsics.checkNotNullParameter(application, "application");
        // Registrants run before attachment is reported, so services are in
        // ServiceRegistry.INSTANCE before any listener's onBaseContextAttached runs; this call
        // also builds the listener list.
        provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        // True only when the process name equals the package name: for package com.example.app,
        // process com.example.app gives true and com.example.app:remote gives false.
        final boolean processEntry = Intrinsics.areEqual(base.getPackageName(), ProcessUtils.currentProcessName());
        boolean privacyAgreementAgreed = isPrivacyAgreementAgreed(application);
        onBaseContextAttached(application, processEntry, privacyAgreementAgreed);
    }

    // Waits once for the attribution, filters it and reports it to the listeners
    public final void handleAttribution(final Application application) {
        AccountLoginAgent.INSTANCE.addObserver(new AccountLoginAgent.PhotoObserver() {
            @Override
            public void update(AccountLoginAgent observable, ActivityUtils attribution) {
                Intrinsics.checkNotNullParameter(observable, "observable");
                Intrinsics.checkNotNullParameter(attribution, "attribution");
                // The observer removes itself first, so only the first attribution delivered is
                // reported and later updates are ignored.
                observable.deleteObserver(this);
                final class FilteredAttributionCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        this.invoke((ActivityUtils) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(ActivityUtils attributionFiltered) {
                        Intrinsics.checkNotNullParameter(attributionFiltered, "attributionFiltered");
                        AdRegistry.this.onAttributionComplete(application, attributionFiltered,
                                ProcessUtils.isMainProcess());
                    }

                    public FilteredAttributionCallback() {
                        super(1);
                    }
                }
                // The raw attribution passes through CopyDialog.run, and listeners receive only
                // the value it gives to the callback.
                CopyDialog.INSTANCE.run(attribution, new FilteredAttributionCallback());
            }
        });
    }

    /**
     * Static accessor the inner registrant uses to reach the lazy listener list of the enclosing
     * instance.
     */
    public static final List listenersOf(AdRegistry adRegistry) {
        return adRegistry.getListeners();
    }

    /**
     * Returns the delegate typed as AppLifecycleListener; the lazy initializer casts it again to
     * reach collect().
     */
    public static final AppLifecycleListener getDelegate(AdRegistry adRegistry) {
        return adRegistry.delegate;
    }
}

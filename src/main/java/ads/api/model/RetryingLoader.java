/*
 * Runs an ad load request: it rejects placements whose network mode is DISABLED, optionally arms a
 * timeout on a lazily created Timer, then hands the load logic to the subclass's schedule. The
 * scheduled logic first tries an already stored ad via create and reports it; if none is stored it
 * falls back to the subclass's loadImmediate. Reporting a result (reportFailure) or an error
 * (notifyError) resets the timer, which discards a timeout that has not yet fired. cancel sets a
 * lock-guarded flag that the scheduled logic checks, and cancels the pending scheduled task.
 * ActivityBoundLoader adds a lookup of the current Activity before loading.
 */
package ads.api.model;

import android.app.Activity;

import androidx.annotation.CallSuper;

import bolts.Task;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.config.remote.support.NetworkModes;
import app.params.AdRegistry;
import app.core.async.cache.events.LoadFailureEvent;
import app.params.PaymentParams;
import app.core.async.cache.store.Photo;
import app.core.async.cache.store.AdManager;
import app.log2.Cancelable;
import app.log2.Clock;
import app.log2.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.calendar.ActivityTracker;
import app.camera.home.StringDecryptor;

public abstract class RetryingLoader<C extends AdPlacement, T extends AdLoaderBase<?, C>>
        implements Photo<C, T>, AdManager<C, T>, AdRequestHandler<C, T> {

    /**
     * Holds whatever schedule returned for the latest request, so cancel can stop it.
     */
    public Cancelable pendingTask;
    /**
     * Volatile so the double-checked creation in timer() never hands out a partly built Timer to
     * another thread.
     */
    public volatile Timer timer;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Resets the timer first, so a pending timeout cannot fire after this result is reported; a
     * null type falls back to the title, as does a null slot.
     */
    public final void reportFailure(C adHolder, String slot, Double price,
                                    boolean isSuccess) {
        resetTimer();
        String title;
        AdRegistry event = new PaymentParams(
                adHolder.getAdUnit(),
                adHolder.getAdId(),
                (title = adHolder.getType()) == null ? adHolder.getTitle() : title,
                Clock.INSTANCE.elapsedSince(adHolder.getTimestamp()),
                slot == null ? adHolder.getTitle() : slot,
                price,
                Boolean.valueOf(isSuccess),
                null,
                null,
                null,
                null,
                null,
                null,
                8064,
                null);
        event.execute();
    }

    /**
     * Builds the log prefix from unit, type, id and title, closed with a bracket.
     */
    public final String describe(C adHolder) {
        return StringDecryptor.decrypt("") + adHolder.getAdUnit() +
                StringDecryptor.decrypt("") + adHolder.getType() +
                StringDecryptor.decrypt("") + adHolder.getAdId() +
                StringDecryptor.decrypt("") + adHolder.getTitle() + "]";
    }

    /**
     * Reads the flag under the same lock that cancel writes it with.
     */
    public boolean isCancelled() {
        Lock lock1 = lock;
        lock1.lock();
        try {
            return cancelled.get();
        } finally {
            lock1.unlock();
        }
    }

    public abstract String tag();

    public abstract String idString();

    /**
     * Delegates to the AdManager request helper, passing this loader as the target.
     */
    public final Cancelable fetchAndLoad(Object key, Function0<? extends C> provider,
                                         boolean force, AdLoadCallback<T> callback) {
        return AdManager.AdRequestUtil.request(this, key, provider, force, callback);
    }

    // Lazily creates the shared timer; double-checked under the instance monitor.
    public final Timer timer() {
        // Both timer() and resetTimer use this instance's monitor, so a reset and a lazy creation
        // cannot interleave.
        if (timer == null) {
            synchronized (this) {
                if (timer == null) {
                    timer = new Timer(StringDecryptor.decrypt("") + System.identityHashCode(this));
                }
            }
        }
        return timer;
    }

    @Override
    public final void request(C adHolder, AdLoadCallback<T> callback) {
        // A disabled network mode ends the request at once: failure callback, error event with
        // DISABLED, and nothing is scheduled.
        if (NetworkModes.Mode.DISABLED == NetworkModes.resolve(adHolder.getType())) {
            Logger.wDefault(Logger.INSTANCE, tag(), describe(adHolder) + StringDecryptor.decrypt(""),
                    null, 4, null);
            callback.onFailure();
            notifyError(adHolder, new AdSlot(CopyDialog.DISABLED, null));
            return;
        }
        // A null or negative extra means no timeout; zero still schedules one, firing at once. For
        // example, 5000 fails the load after 5000 ms unless a result is reported first.
        Long d = adHolder.getExtra();
        final Long delay = d == null || d < 0 ? null : d;
        if (delay != null) {
            Logger.INSTANCE.i(tag(), describe(adHolder) +
                    StringDecryptor.decrypt("")
                    + delay
                    + StringDecryptor.decrypt(""));
            // Fails the load once the delay has elapsed.
            timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer thread only posts the work; the failure path itself runs on the UI
                    // thread executor.
                    RetryingLoader<C, T> loader = RetryingLoader.this;
                    Task.call(() -> onTimeout(loader, adHolder, callback), Task.UI_THREAD_EXECUTOR);
                }

                private Unit onTimeout(RetryingLoader<C, T> loader, C adHolder,
                                       AdLoadCallback<T> callback) {
                    Logger.wDefault(Logger.INSTANCE, loader.tag(),
                            loader.describe(adHolder) + StringDecryptor.decrypt(""),
                            null, 4, null);
                    // Cancelling before the failure callback makes a later run of the scheduled
                    // logic return early instead of loading.
                    loader.cancel();
                    callback.onFailure();
                    loader.notifyError(adHolder, new AdSlot(CopyDialog.CANCELLED, null));
                    return Unit.INSTANCE;
                }
            }, delay.longValue());
        } else {
            Logger.INSTANCE.i(tag(), describe(adHolder) + StringDecryptor.decrypt(""));
        }
        // The returned handle is kept so cancel can stop this logic before it runs.
        pendingTask = schedule(new Function0<Unit>() {
            private void run() {
                Logger.INSTANCE.i(tag(), describe(adHolder) +
                        StringDecryptor.decrypt("")
                        + idString() +
                        StringDecryptor.decrypt(""));
                // Once cancelled, for example by the timeout, the logic returns without calling
                // the callback.
                if (isCancelled()) {
                    Logger.wDefault(Logger.INSTANCE, tag(), describe(adHolder) + StringDecryptor.decrypt(""),
                            null, 4, null);
                    return;
                }
                // A stored ad for this placement is served directly; only when none is found does
                // the subclass load one.
                T photo = create(adHolder);
                if (photo != null) {
                    final String ready = photo.getNetwork();
                    final Double price = photo.getRevenue();
                    Logger.INSTANCE.i(tag(), describe(adHolder) +
                            StringDecryptor.decrypt("") +
                            ready + StringDecryptor.decrypt("") +
                            price + StringDecryptor.decrypt(""));
                    // Passes true and the ad's network and revenue, and resets the timer before
                    // the success callback runs.
                    reportFailure(adHolder, ready, price, true);
                    callback.onSuccess(photo);
                } else {
                    loadImmediate(adHolder, callback);
                }
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Cancel and purge drop any queued timeout; nulling the field makes the next timer() build a
     * fresh Timer.
     */
    public final void resetTimer() {
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            timer = null;
        }
    }

    public abstract void loadImmediate(C adHolder, AdLoadCallback<T> callback);

    /**
     * put, contains, create, remove and the two-argument put are thin delegations to the static
     * helpers of the implemented interfaces.
     */
    @Override
    public final void put(Object key, Function0<? extends C> provider) {
        AdManager.AdRequestUtil.loadInternal(this, key, provider);
    }

    @Override
    public final boolean contains(Object key) {
        return AdManager.AdRequestUtil.hasPresenter(this, key);
    }

    @Override
    public final T create(C key) {
        return Photo.ActivityAttachListener.acquire(this, key);
    }

    @Override
    public final T remove(Object key) {
        return AdManager.AdRequestUtil.take(this, key);
    }

    public final void put(C key, T photo) {
        Photo.ActivityAttachListener.release(this, key, photo);
    }

    /**
     * Returns early when already cancelled, so the log entry and the cancellation of the pending
     * task happen at most once per loader.
     */
    @CallSuper
    public void cancel() {
        if (isCancelled()) {
            return;
        }
        Lock lock1 = lock;
        lock1.lock();
        try {
            // compareAndSet under the lock keeps the flag from being flipped twice by racing
            // callers.
            cancelled.compareAndSet(false, true);
        } finally {
            lock1.unlock();
        }
        Logger.INSTANCE.i(tag(), StringDecryptor.decrypt(""));
        Cancelable task = pendingTask;
        if (task != null) {
            task.cancel();
        }
    }

    public abstract Cancelable schedule(Function0<Unit> logic);

    /**
     * Like reportFailure, this resets the timer first; a null type falls back to the title, and a
     * null slot key is sent as the string null by String.valueOf.
     */
    public final void notifyError(C adHolder, AdSlot adSlot) {
        resetTimer();
        String title = adHolder.getType();
        new LoadFailureEvent(adHolder.getAdUnit(), adHolder.getAdId(),
                title == null ? adHolder.getTitle() : title, Clock.INSTANCE.elapsedSince(adHolder.getTimestamp()),
                String.valueOf(adSlot.getDialog().getValue()), String.valueOf(adSlot.getKey()), null,
                adHolder.getTitle(),
                null, null, null, null, null, null, 16192, null).execute();
    }

    /**
     * Subclasses that need an Activity implement loadWithActivity instead of loadImmediate.
     */
    public abstract static class ActivityBoundLoader<C extends AdPlacement, T extends AdLoaderBase<?, C>> extends RetryingLoader<C, T> {
        @Override
        public final void loadImmediate(C adHolder, AdLoadCallback<T> callback) {
            Activity activity = ActivityTracker.getCurrentActivity();
            // With no current Activity the load cannot start: the error event (ACTIVITY_NULL) is
            // sent before the failure callback.
            if (activity == null) {
                Logger.wDefault(Logger.INSTANCE, tag(), describe(adHolder) + StringDecryptor.decrypt(""),
                        null, 4, null);
                notifyError(adHolder, new AdSlot(CopyDialog.ACTIVITY_NULL, null, 2, null));
                callback.onFailure();
                return;
            }
            loadWithActivity(activity, adHolder, callback);
        }

        public abstract void loadWithActivity(Activity activity, C adHolder, AdLoadCallback<T> callback);
    }
}

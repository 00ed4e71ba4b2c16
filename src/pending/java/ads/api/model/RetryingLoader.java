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
import app.core.async.cache.events.AnalyticsEvent;
import app.core.async.cache.events.LoadFailureEvent;
import app.core.async.cache.events.LoadResultEvent;
import ads.api.model.AdLoaderBase;
import app.core.async.cache.store.AdManager;
import app.log2.Cancelable;
import app.log2.Clock;
import app.log2.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.android.lifecycle.AdRegistry;
import app.camera.home.StringDecryptor;

public abstract class RetryingLoader<C extends AdHolder, T extends Photo<?, C>>
        implements AdLoaderBase<C, T>, AdManager<C, T>, AdPresenter<C, T> {

    public Cancelable pendingTask;
    public volatile Timer timer;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ReentrantLock lock = new ReentrantLock();

    public final void reportFailure(C adHolder, String slot, Double price,
                                    boolean isSuccess) {
        resetTimer();
        String title;
        AnalyticsEvent event = new LoadResultEvent(
                adHolder.getId(),
                adHolder.getName(),
                (title = adHolder.getTitle()) == null ? adHolder.getUrl() : title,
                Clock.INSTANCE.now(adHolder.getTime()),
                slot == null ? adHolder.getUrl() : slot,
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
        event.send();
    }

    public final String describe(C adHolder) {
        return StringDecryptor.decrypt("") + adHolder.getId() +
                StringDecryptor.decrypt("") + adHolder.getTitle() +
                StringDecryptor.decrypt("") + adHolder.getName() +
                StringDecryptor.decrypt("") + adHolder.getUrl() + "]";
    }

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

    public final Cancelable fetchAndLoad(Object key, Function0<? extends C> provider,
                                         boolean force, AdLoadCallback<T> callback) {
        return AdManager.DefaultImpls.fetchAndLoad(this, key, provider, force, callback);
    }

    // Lazily creates the shared timer; double-checked under the instance monitor.
    public final Timer timer() {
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
    public final void load(C adHolder, AdLoadCallback<T> callback) {
        if (NetworkModes.Mode.DISABLED == NetworkModes.resolve(adHolder.getTitle())) {
            Logger.error(Logger.INSTANCE, tag(), describe(adHolder) + StringDecryptor.decrypt(""),
                    null, 4, null);
            callback.onFailure();
            notifyError(adHolder, new AdSlot(ErrorCode.DISABLED, null));
            return;
        }
        Long d = adHolder.getDelay();
        final Long delay = d == null || d < 0 ? null : d;
        if (delay != null) {
            Logger.INSTANCE.log(tag(), describe(adHolder) +
                    StringDecryptor.decrypt("")
                    + delay
                    + StringDecryptor.decrypt(""));
            // Fails the load once the delay has elapsed.
            timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    RetryingLoader<C, T> loader = RetryingLoader.this;
                    Task.call(() -> onTimeout(loader, adHolder, callback), Task.UI_THREAD_EXECUTOR);
                }

                private Unit onTimeout(RetryingLoader<C, T> loader, C adHolder,
                                       AdLoadCallback<T> callback) {
                    Logger.error(Logger.INSTANCE, loader.tag(),
                            loader.describe(adHolder) + StringDecryptor.decrypt(""),
                            null, 4, null);
                    loader.cancel();
                    callback.onFailure();
                    loader.notifyError(adHolder, new AdSlot(ErrorCode.CANCELLED, null));
                    return Unit.INSTANCE;
                }
            }, delay.longValue());
        } else {
            Logger.INSTANCE.log(tag(), describe(adHolder) + StringDecryptor.decrypt(""));
        }
        pendingTask = schedule(new Function0<Unit>() {
            private void run() {
                Logger.INSTANCE.log(tag(), describe(adHolder) +
                        StringDecryptor.decrypt("")
                        + idString() +
                        StringDecryptor.decrypt(""));
                if (isCancelled()) {
                    Logger.error(Logger.INSTANCE, tag(), describe(adHolder) + StringDecryptor.decrypt(""),
                            null, 4, null);
                    return;
                }
                T photo = get(adHolder);
                if (photo != null) {
                    final String ready = photo.isReady();
                    final Double price = photo.getPrice();
                    Logger.INSTANCE.log(tag(), describe(adHolder) +
                            StringDecryptor.decrypt("") +
                            ready + StringDecryptor.decrypt("") +
                            price + StringDecryptor.decrypt(""));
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

    @Override
    public final void fetch(Object key, Function0<? extends C> provider) {
        AdManager.DefaultImpls.fetch(this, key, provider);
    }

    @Override
    public final boolean contains(Object key) {
        return AdManager.DefaultImpls.contains(this, key);
    }

    @Override
    public final T get(C key) {
        return AdLoaderBase.DefaultImpls.get(this, key);
    }

    @Override
    public final T peek(Object key) {
        return AdManager.DefaultImpls.peek(this, key);
    }

    public final void put(C key, T photo) {
        AdLoaderBase.DefaultImpls.put(this, key, photo);
    }

    @CallSuper
    public void cancel() {
        if (isCancelled()) {
            return;
        }
        Lock lock1 = lock;
        lock1.lock();
        try {
            cancelled.compareAndSet(false, true);
        } finally {
            lock1.unlock();
        }
        Logger.INSTANCE.log(tag(), StringDecryptor.decrypt(""));
        Cancelable task = pendingTask;
        if (task != null) {
            task.cancel();
        }
    }

    public abstract Cancelable schedule(Function0<Unit> logic);

    public final void notifyError(C adHolder, AdSlot adSlot) {
        resetTimer();
        String title = adHolder.getTitle();
        new LoadFailureEvent(adHolder.getId(), adHolder.getName(),
                title == null ? adHolder.getUrl() : title, Clock.INSTANCE.now(adHolder.getTime()),
                String.valueOf(adSlot.getCode().getValue()), String.valueOf(adSlot.getMessage()), null,
                adHolder.getUrl(),
                null, null, null, null, null, null, 16192, null).send();
    }

    public abstract static class ActivityBoundLoader<C extends AdHolder, T extends Photo<?, C>> extends RetryingLoader<C, T> {
        @Override
        public final void loadImmediate(C adHolder, AdLoadCallback<T> callback) {
            Activity activity = AdRegistry.INSTANCE.getActivity();
            if (activity == null) {
                Logger.error(Logger.INSTANCE, tag(), describe(adHolder) + StringDecryptor.decrypt(""),
                        null, 4, null);
                notifyError(adHolder, new AdSlot(ErrorCode.ACTIVITY_NULL, null, 2, null));
                callback.onFailure();
                return;
            }
            loadWithActivity(activity, adHolder, callback);
        }

        public abstract void loadWithActivity(Activity activity, C adHolder, AdLoadCallback<T> callback);
    }
}

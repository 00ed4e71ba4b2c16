/*
 * Each call to load queues a success and a failure consumer under the shared lock, and the caller
 * that finds the loading flag clear starts AdMappingLoaderKt.load. That load reports back through
 * the static onSuccess or onFailure. Either one clears the flag, discards the opposite list, and
 * snapshots and empties the matching list. It then runs each snapshotted consumer while still
 * holding the lock. Both lists are created lazily and reached through the singleton INSTANCE.
 */
package app.ads.callback.loader;

import androidx.core.util.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import AppConstants.Lazy;
import AppConstants.LazyFactory;
import kotlin.jvm.internal.Intrinsics;
import app.camera.home.StringDecryptor;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queues callbacks and starts a mapping load only when none is running; the result goes to
 * every queued callback.
 */
public final class HtmlImageGetter {

    public static final HtmlImageGetter INSTANCE = new HtmlImageGetter();

    /**
     * Cleared on either outcome before any consumer runs, so a consumer that calls load starts a
     * fresh load.
     */
    public static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Guards both lists; because it is reentrant, a consumer may call load while onSuccess or
     * onFailure still holds it.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    /**
     * Filled on first access by HtmlImageGetter$1, which returns a new empty ArrayList.
     */
    public static final Lazy successes$delegate = LazyFactory.create(HtmlImageGetter$1.INSTANCE);

    public static final Lazy failures$delegate = LazyFactory.create(HtmlImageGetter$2.INSTANCE);

    /**
     * Failure consumers queued alongside these success consumers are dropped without being called.
     */
    public static final void onSuccess(final StringTable it) {
        HtmlImageGetter.loading.set(false);
        final Lock l = HtmlImageGetter.lock;
        l.lock();
        try {
            INSTANCE.getFailures().clear();
            // A copy: a callback that calls load again queues on the emptied list, not this one.
            List<Consumer<StringTable>> list = new ArrayList<>(INSTANCE.getSuccesses());
            INSTANCE.getSuccesses().clear();
            Iterator<Consumer<StringTable>> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().accept(it);
                iterator.remove();
            }
        } finally {
            l.unlock();
        }
    }

    /**
     * Mirror of onSuccess: failure consumers receive the throwable and success consumers are
     * discarded.
     */
    public static final void onFailure(final Throwable it) {
        HtmlImageGetter.loading.set(false);
        final Lock l = HtmlImageGetter.lock;
        l.lock();
        try {
            INSTANCE.getSuccesses().clear();
            // A copy: a callback that calls load again queues on the emptied list, not this one.
            List<Consumer<Throwable>> list = new ArrayList<>(INSTANCE.getFailures());
            INSTANCE.getFailures().clear();
            Iterator<Consumer<Throwable>> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().accept(it);
                iterator.remove();
            }
        } finally {
            l.unlock();
        }
    }

    /**
     * Within this class, every add and clear on this list happens while lock is held.
     */
    public final List<Consumer<StringTable>> getSuccesses() {
        return (List<Consumer<StringTable>>) HtmlImageGetter.successes$delegate.getValue();
    }

    public final List<Consumer<Throwable>> getFailures() {
        return (List<Consumer<Throwable>>) HtmlImageGetter.failures$delegate.getValue();
    }

    /**
     * Example: two calls arrive before the first load completes; both pairs are queued, only the
     * first call starts a load, and its single result reaches both success consumers.
     */
    public final void load(final String url,
            final Consumer<StringTable> onSuccess,
            final Consumer<Throwable> onFailure) {
        Intrinsics.checkNotNull(onSuccess, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(onFailure, StringDecryptor.decrypt(""));
        final Lock lock = HtmlImageGetter.lock;
        lock.lock();
        try {
            // Adding the pair together means each queued request is answered through one of its
            // two consumers.
            INSTANCE.getSuccesses().add(onSuccess);
            INSTANCE.getFailures().add(onFailure);
        } finally {
            lock.unlock();
        }
        // Callers arriving while a load runs only queue; their consumers fire on that load's
        // outcome.
        if (!HtmlImageGetter.loading.get()) {
            HtmlImageGetter.loading.set(true);
            AdMappingLoaderKt.load(url, HtmlImageGetter::onSuccess, HtmlImageGetter::onFailure);
        }
    }

    public static final class HtmlImageGetter$1 extends Lambda<List<Consumer<StringTable>>> implements
            Function0<List<Consumer<StringTable>>> {
        public static final HtmlImageGetter$1 INSTANCE = new HtmlImageGetter$1();

        @Override
        public final List<Consumer<StringTable>> invoke() {
            return new ArrayList<>();
        }

        public HtmlImageGetter$1() {
            super(0);
        }
    }

    public static final class HtmlImageGetter$2 extends Lambda<List<Consumer<Throwable>>> implements
            Function0<List<Consumer<Throwable>>> {
        public static final HtmlImageGetter$2 INSTANCE = new HtmlImageGetter$2();

        @Override
        public final List<Consumer<Throwable>> invoke() {
            return new ArrayList<>();
        }

        public HtmlImageGetter$2() {
            super(0);
        }
    }
}

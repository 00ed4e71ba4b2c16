/*
 * Keeps ad presenters, in-progress flags and waiting callbacks in process-wide maps held by the
 * Storage singleton. Each map is split first by the manager's runtime class and then by a
 * caller-chosen cache key. loadInternal marks a key as loading and asks the handler for an ad;
 * when the load ends it clears the flag and either hands the presenter to a waiting callback or
 * caches it. request serves a caller from the manager's remove, joins a load already in progress,
 * starts one for a VIP request, or otherwise fails at once. A cached presenter whose isEnabled is
 * false is evicted before any read, store or take.
 */
package app.core.async.cache.store;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.camera.home.StringDecryptor;

import ads.api.model.AdPlacement;
import ads.api.model.AdRequestHandler;
import ads.api.model.AdLoadCallback;
import ads.api.model.AdLoaderBase;

import app.log2.Cancelable;
import app.log2.Logger;
import kotlin.jvm.functions.Function0;

import AppConstants.Lazy;
import AppConstants.LazyFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Lambda;

/**
 * An {@link AdRequestHandler} which keeps loaded ads in memory
 *
 * @param <C> The ad placement type used by this handler
 * @param <T> The {@link AdLoaderBase} type to cache
 */
public interface AdManager<C extends AdPlacement, T extends AdLoaderBase<?, C>> extends AdRequestHandler<C, T> {

    /**
     * Implicitly public static final in an interface, so every implementation and caller reaches
     * the same Storage singleton through AdManager.INSTANCE.
     */
    Storage INSTANCE = Storage.INSTANCE;

    /**
     * Places an ad presenter in the handler under the given cache key
     * @param cacheIdentification The cache key for the new presenter
     * @param adSpaceSpecification The ad space specification for the presenter
     */
    void put(Object cacheIdentification, Function0<? extends C> adSpaceSpecification);

    /**
     * @param cacheIdentification The cache key to check for a presenter
     * @return Whether the handler has a presenter for the given key
     */
    boolean contains(Object cacheIdentification);

    /**
     * Removes the ad presenter stored under the given cache key
     *
     * @param cacheIdentification The cache key of the presenter to remove
     * @return The removed presenter, or null if there is none
     */
    T remove(Object cacheIdentification);

    /**
     * Singleton holding the ad presenters and related state shared by all {@link AdManager}
     * instances, keyed by the manager's class
     */
    final class Storage {
        /**
         * Set in the static block, so it is non-null once Storage is loaded.
         */
        public static final Storage INSTANCE;

        /**
         * Live cache of loaded ad presenters
         */
        public static final Lazy<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoaderBase<?, ?>>>> presenters;

        /**
         * Ensures thread safety when accessing the presenters
         */
        public static final ReentrantReadWriteLock lock;

        /**
         * Marks the keys for which an ad-request is in progress
         */
        public static final Lazy<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Boolean>>> flags;

        /**
         * Callbacks waiting for the result of a pending ad-request
         */
        public static final Lazy<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoadCallback<AdLoaderBase<?, ?>>>>> callbacks;

        static {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Storage.class),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")));
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Storage.class),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")));
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Storage.class),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")));
            INSTANCE = new Storage();
            // Each Lazy builds its outer LinkedHashMap through the matching factory singleton
            // below, only on the first getValue call. The lock is created eagerly because it
            // guards the presenter map from its first use.
            presenters = LazyFactory.of(AdManager$Storage$2.INSTANCE);
            lock = new ReentrantReadWriteLock();
            flags = LazyFactory.of(AdManager$Storage$1.INSTANCE);
            callbacks = LazyFactory.of(AdManager$Storage$3.INSTANCE);
        }

        /**
         * Static bridges to the instance accessors. Callers pass Storage.INSTANCE and get the raw
         * outer map, which they then cast themselves.
         */
        public static final Map access$presenters(final Storage $this) {
            return $this.presenters();
        }

        /**
         * Returns the single lock shared by all managers. Any thread touching the presenter maps
         * must use it, whatever the manager class.
         */
        public static final ReentrantReadWriteLock getLock() {
            return lock;
        }

        public static final Map access$flags(final Storage $this) {
            return $this.flags();
        }

        public static final Map access$callbacks(final Storage $this) {
            return $this.callbacks();
        }

        /**
         * The first call creates the map through the Lazy, and later calls return the same
         * instance. The flag and callback maps are not covered by the read-write lock.
         */
        public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoaderBase<?, ?>>> presenters() {
            return presenters.getValue();
        }

        public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoadCallback<AdLoaderBase<?, ?>>>> callbacks() {
            return callbacks.getValue();
        }

        /**
         * @return The map used for marking pending ad-requests
         */
        public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Boolean>> flags() {
            return flags.getValue();
        }
    }

    /**
     * Ad-request helpers shared by {@link AdManager} implementations
     */
    final class AdRequestUtil {

        /**
         * Serves one caller for one key. If the manager's remove returns a presenter, onSuccess
         * gets it at once. If a load is already flagged for the key, the callback is stored and
         * waits for that load. If vipRequest is true, the callback is stored and put is called.
         * Otherwise onFailure runs at once. The returned Cancelable drops the stored callback in
         * the two waiting cases.
         */
        @SuppressWarnings("unchecked")
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> Cancelable request(final AdManager<C, T> $this, final Object cacheIdentification, final Function0<? extends C> adSpace, final boolean vipRequest, final AdLoadCallback<T> callback) {
            Intrinsics.checkNotNullParameter($this, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(cacheIdentification, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(adSpace, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(callback, StringDecryptor.decrypt(""));

            // The same prefix, key, flag and suffix pattern is rebuilt before each log call, so
            // every branch logs the key and the VIP flag.
            String ad = StringDecryptor.decrypt("") + cacheIdentification
                    + StringDecryptor.decrypt("") + vipRequest
                    + StringDecryptor.decrypt("");
            Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);

            // The presenter is removed rather than read, so a presenter handed out here is not
            // served to a second caller.
            final T presenter = $this.remove(cacheIdentification);

            /*
             * No presenter is cached for this key
             */
            if (presenter == null) {
                ad = StringDecryptor.decrypt("") + cacheIdentification
                        + StringDecryptor.decrypt("") + vipRequest
                        + StringDecryptor.decrypt("");
                Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);

                /*
                 *   If an ad-request is already in progress for this key, just store the callback
                 *   so that it receives the result of that request
                 */
                if (isFlagged($this, cacheIdentification)) {
                    // A load is already running for this key, so this caller only joins it.
                    ad = StringDecryptor.decrypt("") + cacheIdentification
                            + StringDecryptor.decrypt("") + vipRequest
                            + StringDecryptor.decrypt("");
                    Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);

                    // Cancelling calls cancelFlag, which removes whatever callback is stored under
                    // the key at that moment. The running load still finishes and clears its flag.
                    final Cancelable dec = new Cancelable() {
                        @Override
                        public final void cancel() {
                            cancelFlag(cacheIdentification, vipRequest, $this);
                        }
                    };
                    // Stored under the key, so the running load's completion picks it up through
                    // getCallback. A later writeCallback for the same key replaces it.
                    writeCallback($this, cacheIdentification, callback);
                    return dec;
                }

                // No cached presenter and no load in progress. What happens next depends on
                // vipRequest.
                ad = StringDecryptor.decrypt("") + cacheIdentification
                        + StringDecryptor.decrypt("") + vipRequest
                        + StringDecryptor.decrypt("");
                Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);

                /*
                 * Only a VIP request starts a new ad-request; otherwise the callback fails
                 */
                if (vipRequest) {
                    ad = StringDecryptor.decrypt("") + cacheIdentification
                            + StringDecryptor.decrypt("") + vipRequest
                            + StringDecryptor.decrypt("");
                    Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);

                    // The callback is stored before put is called, so a result delivered through
                    // getCallback during put can already find it.
                    writeCallback($this, cacheIdentification, callback);
                    $this.put(cacheIdentification, adSpace);
                    // Cancelling calls fail, which logs and removes the callback stored under the
                    // key, so it no longer receives the result.
                    return new Cancelable() {
                        @Override
                        public final void cancel() {
                            fail(cacheIdentification, vipRequest, $this);
                        }
                    };
                } else {
                    // Without VIP rights a missing presenter fails the caller at once. No load
                    // starts and nothing is stored.
                    ad = StringDecryptor.decrypt("") + cacheIdentification
                            + StringDecryptor.decrypt("") + vipRequest
                            + StringDecryptor.decrypt("");
                    Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);
                    callback.onFailure();
                    // Nothing is left pending, so the shared Cancelable is returned.
                    return Cancelable.INSTANCE.getCancelable();
                }
            } else {
                // Cache hit: the caller gets the removed presenter directly, and nothing is stored
                // in the flag or callback maps.
                ad = StringDecryptor.decrypt("") + cacheIdentification
                        + StringDecryptor.decrypt("") + vipRequest
                        + StringDecryptor.decrypt("");
                Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);
                /* presenter is valid and present, hand it to the caller */
                callback.onSuccess(presenter);
                return Cancelable.INSTANCE.getCancelable();
            }
        }


        /**
         * Records true or false for the key under the manager's class. A false value stays in the
         * map, but isFlagged compares with TRUE, so false and absent mean the same.
         */
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> void writeFlag(final AdManager<C, T> $this, final Object cacheIdentification, final boolean flag) {
            // Flag reads in isFlagged use the same monitor, the manager instance.
            synchronized ($this) {
                final Map flags = Storage.access$flags(INSTANCE);
                final Class keyClass = keyClass($this);
                // The inner map is created on first use for each manager class, so the first flag
                // for a class creates it and later flags reuse it.
                Object value = flags.get(keyClass);
                if (value == null) {
                    value = new LinkedHashMap<>();
                    flags.put(keyClass, value);
                }
                ((Map) value).put(cacheIdentification, flag);
            }
        }


        /**
         * Stores the presenter under the key, replacing any earlier one. Before that, evict drops
         * an entry already there if it is disabled.
         */
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> void storePresenter(final AdManager<C, T> $this, final Object cacheIdentification, final T presenter) {
            evict($this, cacheIdentification);
            final ReentrantReadWriteLock lock = Storage.getLock();
            final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
            // Release held read locks so the write lock can be taken, then restore them
            final int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
            // A ReentrantReadWriteLock cannot upgrade a read lock to the write lock, and trying
            // would block forever. Suppose a thread holds two read locks and no write lock: both
            // are released, the write lock is taken, and two read locks are taken again before the
            // write lock is released. A thread that already holds the write lock gets a count of 0
            // and simply re-enters.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.unlock();
            }
            final ReentrantReadWriteLock.WriteLock writeInterrupt = lock.writeLock();
            writeInterrupt.lock();
            try {
                final Map presenters = Storage.access$presenters(INSTANCE);
                final Class keyClass = keyClass($this);
                Object value = presenters.get(keyClass);
                if (value == null) {
                    value = new LinkedHashMap<>();
                    presenters.put(keyClass, value);
                }
                ((Map) value).put(cacheIdentification, presenter);
            } finally {
                // Read locks are taken again while the write lock is still held, which the lock
                // allows as a downgrade, so the caller gets back exactly the read holds it had.
                for (int i = 0; i < readHoldCount; i++) {
                    readLock.lock();
                }
                writeInterrupt.unlock();
            }
        }


        /**
         * Removes and returns the callback waiting on the given key, if any
         */
        @SuppressWarnings("unchecked")
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> AdLoadCallback<T> getCallback(final AdManager<C, T> $this, final Object cacheIdentification) {
            // Removes and returns the callback, so each stored callback is handed out at most
            // once. A null inner map or a missing key yields null.
            AdLoadCallback callback;
            // Guards the callback map with its own monitor. writeCallback locks the same object,
            // so a store and a removal never interleave.
            synchronized (Storage.access$callbacks(INSTANCE)) {
                final Map map = (Map) Storage.access$callbacks(INSTANCE).get(keyClass($this));
                callback = null;
                final AdLoadCallback removed;
                if (map == null) {
                    removed = null;
                } else {
                    removed = (AdLoadCallback) map.remove(cacheIdentification);
                }
                if (removed instanceof AdLoadCallback) {
                    callback = removed;
                }
            }
            return callback;
        }

        /**
         * Takes the same steps as cancelFlag: it logs the key and flag through wDefault, then
         * removes the waiting callback. The callback itself is not told anything.
         */
        public static void fail(final Object specId, final boolean isChanged, final AdManager $this$cancelObsolete) {
            Intrinsics.checkNotNullParameter(specId, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter($this$cancelObsolete, StringDecryptor.decrypt(""));

            /*
             * Drop the callback waiting on this key
             */
            final String ad = StringDecryptor.decrypt("") + specId
                    + StringDecryptor.decrypt("") + isChanged
                    + StringDecryptor.decrypt("");
            Logger.wDefault(Logger.INSTANCE, StringDecryptor.decrypt(""), ad, null, 4, null);
            // The result is discarded. The call is made only to remove the entry.
            getCallback($this$cancelObsolete, specId);
        }

        /**
         * Reads the entry under the read lock and releases it before checking isEnabled, so the
         * presenter's own method runs outside the lock. Only a disabled presenter leads to the
         * write-locked removal.
         */
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> void evict(final AdManager<C, T> $this, final Object cacheIdentification) {
            final Class keyClass = keyClass($this);
            final ReentrantReadWriteLock.ReadLock cacheReadLock = Storage.getLock().readLock();
            // The read lock guards the presenter map.
            cacheReadLock.lock();
            AdLoaderBase presenter;
            try {
                final Map map = (Map) Storage.access$presenters(INSTANCE).get(keyClass);
                if (map == null) {
                    presenter = null;
                } else {
                    presenter = (AdLoaderBase) map.get(cacheIdentification);
                }
            } finally {
                cacheReadLock.unlock();
            }
            /*
             * Drop a cached presenter that is no longer valid
             */
            if (presenter != null && !presenter.isEnabled()) {
                // Same read-hold release as in storePresenter, since evict can run while the
                // caller holds read locks. For example, onSuccess reaches here through
                // storePresenter while holding the write lock, so the count is 0 and nothing is
                // released.
                final ReentrantReadWriteLock lock = Storage.getLock();
                final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                final int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                for (int i = 0; i < readHoldCount; i++) {
                    readLock.unlock();
                }
                final ReentrantReadWriteLock.WriteLock writeInterrupt = lock.writeLock();
                writeInterrupt.lock();
                try {
                    // The inner map is fetched again under the write lock, and whatever is under
                    // the key at that point is removed.
                    final Map map = (Map) Storage.access$presenters(INSTANCE).get(keyClass);
                    if (map != null) {
                        map.remove(cacheIdentification);
                    }
                } finally {
                    for (int i = 0; i < readHoldCount; i++) {
                        readLock.lock();
                    }
                    writeInterrupt.unlock();
                }
            }
        }

        /**
         * @return true if a valid presenter is cached for the given key
         */
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> boolean hasPresenter(final AdManager<C, T> $this, final Object cacheIdentification) {
            // Reports whether a presenter is cached for the key, after evict has dropped a
            // disabled one. So an entry whose isEnabled is false counts as absent.
            Intrinsics.checkNotNullParameter($this, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(cacheIdentification, StringDecryptor.decrypt(""));

            evict($this, cacheIdentification);

            final ReentrantReadWriteLock.ReadLock readLock = Storage.getLock().readLock();
            readLock.lock();
            try {
                final Map map = (Map) Storage.access$presenters(INSTANCE).get(keyClass($this));
                // A missing inner map gives null, and areEqual(null, TRUE) is false, so an unseen
                // manager class reports no presenter.
                return Intrinsics.areEqual(map == null ? null : Boolean.valueOf(map.containsKey(cacheIdentification)),
                        Boolean.TRUE);
            } finally {
                readLock.unlock();
            }
        }

        /**
         * Loads an ad for the given key unless one is cached or already loading
         */
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> void loadInternal(final AdManager<C, T> $this, final Object cacheIdentification, final Function0<? extends C> adSpace) {
            // Starts at most one load per key and class. A key that contains reports, or whose
            // flag is true, is skipped with a warning, and the callback passed to request settles
            // the flag and the result.
            Intrinsics.checkNotNullParameter($this, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(cacheIdentification, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(adSpace, StringDecryptor.decrypt(""));

            String ad = StringDecryptor.decrypt("") + cacheIdentification + ".";
            Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);

            // Uses the manager's own contains, so what counts as cached is up to the
            // implementation.
            if ($this.contains(cacheIdentification)) {
                ad = StringDecryptor.decrypt("") + cacheIdentification + StringDecryptor.decrypt("");
                Logger.wDefault(Logger.INSTANCE, StringDecryptor.decrypt(""), ad, null, 4, null);
                return;
            }

            // A load is already running for this key, and starting another would race for the same
            // callback.
            if (isFlagged($this, cacheIdentification)) {
                ad = StringDecryptor.decrypt("") + cacheIdentification + StringDecryptor.decrypt("");
                Logger.wDefault(Logger.INSTANCE, StringDecryptor.decrypt(""), ad, null, 4, null);
                return;
            }

            /*
             * Mark the key as loading before requesting the ad
             */
            writeFlag($this, cacheIdentification, true);

            ad = StringDecryptor.decrypt("") + cacheIdentification + StringDecryptor.decrypt("");
            Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);
            // The ad space is evaluated only now, once the checks have passed and the flag is set,
            // so a skipped load never calls adSpace.
            $this.request(adSpace.invoke(), new AdLoadCallback<T>() {
                @Override
                public void onFailure() {
                    final String ad = StringDecryptor.decrypt("") + cacheIdentification + ".";
                    Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);

                    // The flag is cleared before the waiting callback is read, so a request made
                    // after this point does not join a finished load.
                    setFlag($this, cacheIdentification, false);

                    // Only a callback stored through request's waiting paths is told of the
                    // failure. Without one the failure is only logged.
                    final AdLoadCallback pending = getCallbackPublic($this, cacheIdentification);
                    if (pending != null) {
                        pending.onFailure();
                    }
                }

                @Override
                @SuppressWarnings("unchecked")
                public void onSuccess(final T presenter) {
                    Intrinsics.checkNotNullParameter(presenter, StringDecryptor.decrypt(""));
                    final String ad = StringDecryptor.decrypt("") + cacheIdentification + ".";
                    Logger.INSTANCE.i(StringDecryptor.decrypt(""), ad);

                    // As in onFailure, the flag is cleared first, so a new load for the key can
                    // start later.
                    setFlag($this, cacheIdentification, false);

                    // A waiting caller gets the presenter directly and it is not cached. Only an
                    // unclaimed presenter goes into the presenter map.
                    final AdLoadCallback pending = getCallbackPublic($this, cacheIdentification);
                    if (pending == null) {
                        // Nobody is waiting, so cache the presenter under the write lock
                        final ReentrantReadWriteLock lock = Storage.getLock();
                        final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                        // Holding the write lock makes the nested storePresenter and evict calls
                        // re-enter it rather than release read holds. Their own counts come out as
                        // 0 because the write hold count is then non-zero.
                        final int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                        for (int i = 0; i < readHoldCount; i++) {
                            readLock.unlock();
                        }
                        final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                        writeLock.lock();
                        try {
                            putPresenter($this, cacheIdentification, presenter);
                        } finally {
                            for (int i = 0; i < readHoldCount; i++) {
                                readLock.lock();
                            }
                            writeLock.unlock();
                        }
                    } else {
                        // The presenter goes straight to the waiting callback, which was already
                        // removed from the map by getCallbackPublic.
                        pending.onSuccess(presenter);
                    }
                }
            });
        }

        /**
         * Raw-typed forwarders to getCallback, storePresenter and writeFlag, callable from the
         * anonymous callback without generic parameters.
         */
        public static final AdLoadCallback getCallbackPublic(final AdManager manager, final Object cacheIdentification) {
            return getCallback(manager, cacheIdentification);
        }

        public static final void putPresenter(final AdManager manager, final Object cacheIdentification, final AdLoaderBase presenter) {
            storePresenter(manager, cacheIdentification, presenter);
        }

        public static final void setFlag(final AdManager manager, final Object cacheIdentification, final boolean flag) {
            writeFlag(manager, cacheIdentification, flag);
        }

        /**
         * The cancel path for a caller that joined a running load. It logs the key and flag, then
         * removes the waiting callback without calling it.
         */
        public static void cancelFlag(final Object specId, final boolean isChanged, final AdManager $this$cancelObsolete) {
            Intrinsics.checkNotNullParameter(specId, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter($this$cancelObsolete, StringDecryptor.decrypt(""));

            /*
             * Drop the callback waiting on this key
             */
            final String ad = StringDecryptor.decrypt("") + specId
                    + StringDecryptor.decrypt("") + isChanged
                    + StringDecryptor.decrypt("");
            Logger.wDefault(Logger.INSTANCE, StringDecryptor.decrypt(""), ad, null, 4, null);
            // The returned callback is discarded. The load keeps running, and its result then
            // finds no waiting callback.
            getCallback($this$cancelObsolete, specId);
        }

        /**
         * Stores a callback to receive the result of a pending ad-request
         */
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> void writeCallback(final AdManager<C, T> $this, final Object in, final AdLoadCallback<T> onLoadCallback) {
            // Locks the callback map, matching getCallback. There is one callback slot per key, so
            // a later store for the same key replaces the earlier one.
            synchronized (Storage.access$callbacks(INSTANCE)) {
                final Class keyClass = keyClass($this);
                final Map callbacks = Storage.access$callbacks(INSTANCE);
                Object value = callbacks.get(keyClass);
                if (value == null) {
                    value = new LinkedHashMap<>();
                    callbacks.put(keyClass, value);
                }
                final Map keyedCallbacks = (Map) value;
                // The null check runs after the inner map may have been created, so a null
                // callback can leave an empty inner map behind.
                if (onLoadCallback == null) {
                    throw new NullPointerException(StringDecryptor.decrypt(""));
                }
                // Overwrites any callback already waiting under this key for the manager's class.
                keyedCallbacks.put(in, onLoadCallback);
            }
        }

        /**
         * Removes and returns the cached presenter for the key, evicting it first if disabled. A
         * missing or disabled entry yields null. The write lock is taken directly, without
         * releasing read holds, because the removal changes the map.
         */
        @SuppressWarnings("unchecked")
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> T take(final AdManager<C, T> $this, final Object cacheIdentification) {
            Intrinsics.checkNotNullParameter($this, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(cacheIdentification, StringDecryptor.decrypt(""));

            /*
                Evict any obsolete objects
             */
            evict($this, cacheIdentification);

            final ReentrantReadWriteLock.WriteLock writeLock = Storage.getLock().writeLock();
            writeLock.lock();
            try {
                final Map map = (Map) Storage.access$presenters(INSTANCE).get(keyClass($this));
                final AdLoaderBase removed;
                if (map == null) {
                    removed = null;
                } else {
                    removed = (AdLoaderBase) map.remove(cacheIdentification);
                }
                // The instanceof check also turns a null removal into null before the cast to T.
                return removed instanceof AdLoaderBase ? (T) removed : null;
            } finally {
                writeLock.unlock();
            }
        }

        /**
         * True only when the stored flag is Boolean.TRUE. A missing inner map, a missing key or a
         * false flag all give false.
         */
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> boolean isFlagged(final AdManager<C, T> $this, final Object cacheIdentification) {
            boolean flagged;
            // Same monitor as writeFlag, so the manager instance's monitor orders reads against
            // writes of the flag.
            synchronized ($this) {
                final Map map = (Map) Storage.access$flags(INSTANCE).get(keyClass($this));
                flagged = Intrinsics.areEqual(map == null ? null : (Boolean) map.get(cacheIdentification), Boolean.TRUE);
            }
            return flagged;
        }

        /**
         * @return The manager's class, used as the first-level key of the storage maps
         */
        @SuppressWarnings("unchecked")
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> Class<? extends AdRequestHandler<C, T>> keyClass(final AdManager<C, T> $this) {
            // The runtime class, not the declared type, selects the inner maps. So every instance
            // of one class shares entries, while a subclass gets its own.
            return (Class<? extends AdRequestHandler<C, T>>) $this.getClass();
        }
    }

    /**
     * Factory for the flags Lazy, returning an empty LinkedHashMap on first access. The zero
     * passed to Lambda is its arity, as invoke takes no arguments.
     */
    public static final class AdManager$Storage$1
            extends Lambda<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Boolean>>>
            implements Function0<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Boolean>>> {
        public static final AdManager$Storage$1 INSTANCE = new AdManager$Storage$1();

        @Override
        public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Boolean>> invoke() {
            return new LinkedHashMap<>();
        }

        public AdManager$Storage$1() {
            super(0);
        }
    }

    /**
     * Factory for the presenters Lazy, giving the outer map keyed by manager class.
     */
    public static final class AdManager$Storage$2
            extends Lambda<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoaderBase<?, ?>>>>
            implements Function0<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoaderBase<?, ?>>>> {
        public static final AdManager$Storage$2 INSTANCE = new AdManager$Storage$2();

        @Override
        public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoaderBase<?, ?>>> invoke() {
            return new LinkedHashMap<>();
        }

        public AdManager$Storage$2() {
            super(0);
        }
    }

    /**
     * Factory for the callbacks Lazy, giving the outer map whose inner maps hold one waiting
     * callback per key.
     */
    public static final class AdManager$Storage$3
            extends Lambda<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoadCallback<AdLoaderBase<?, ?>>>>>
            implements Function0<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoadCallback<AdLoaderBase<?, ?>>>>> {
        public static final AdManager$Storage$3 INSTANCE = new AdManager$Storage$3();

        @Override
        public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoadCallback<AdLoaderBase<?, ?>>>> invoke() {
            return new LinkedHashMap<>();
        }

        public AdManager$Storage$3() {
            super(0);
        }
    }
}

/*
 * Wraps the platform SharedPreferences with an in-memory overlay of pending edits, so reads see a
 * write as soon as an editor applies or commits it, before the file write finishes. getInstance
 * hands out one live wrapper per file name. Its PendingEditor sends each put or remove both to a
 * change map and to a real editor, then moves the changes into the counted cache under a shared
 * lock. apply() persists on a background thread and commit() persists in place; both then release
 * the key's count, so an entry drops out once its pending writes are done, and a cleared flag
 * hides the file's old contents after clear().
 */
package app.cache.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.camera.home.StringDecryptor;

public class CachedSharedPreferences implements SharedPreferences {

    /**
     * Shared by every instance and single-threaded, so background writes from all files run one at
     * a time in the order apply() submitted them.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Registry keyed by file name; weak references let an unused wrapper be collected, after which
     * the next getInstance call builds a fresh one.
     */
    public static final HashMap<String, WeakReference<SharedPreferences>> instances = new HashMap<>(5);

    public static SharedPreferences getInstance(Context context, String name, int mode) {
        if (context == null || TextUtils.isEmpty(name)) {
            new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        // The application context outlives any activity, so the registered wrapper does not keep a
        // shorter-lived context reachable.
        Context ctx = context.getApplicationContext();
        if (ctx != null) {
            context = ctx;
        }
        SharedPreferences p = null;

        synchronized (instances) {
            // Lookup and creation share one lock on the registry, so two callers asking for the
            // same name get the same wrapper; the mode only matters for the call that creates it.
            WeakReference<SharedPreferences> r = instances.get(name);
            if (r != null) p = r.get();
            if (p == null) {
                p = new CachedSharedPreferences(context, name, mode);
                instances.put(name, new WeakReference<>(p));
            }
            return p;
        }
    }


    public static SharedPreferences getInstance(Context context, String name) {
        return CachedSharedPreferences.getInstance(context, name, 0);
    }


    /**
     * Set when a clear() has been moved into the cache and reset when a write runs; while set,
     * reads answer from the cache alone and ignore the underlying file.
     */
    public final AtomicBoolean cleared = new AtomicBoolean(false);

    @Override
    public boolean contains(String key) {
        // A cached entry holding this instance is a removal marker, so the key counts as absent
        // even if the file still has it.
        boolean b = values.containsKey(key);
        if (b) {
            Object v = getValue(key);
            if (v == this) return false;
        }
        return cleared.get() ? b : b || prefs.contains(key);
    }

    @Override
    public Editor edit() {
        return new PendingEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        // The instance itself marks a removed key; such keys are left out.
        if (cleared.get()) {
            Map<String, Object> m = snapshot();
            m.values().removeAll(Collections.singleton(this));
            return m;
        }
        // The file's entries are copied first and the cached ones overlaid, so a pending value
        // wins over the stored one for the same key.
        Map<String, Object> m = new ConcurrentHashMap<>(prefs.getAll());
        m.putAll(snapshot());
        m.values().removeAll(Collections.singleton(this));
        return m;
    }


    @Override
    public boolean getBoolean(String key, boolean defValue) {
        // getCached returns null when nothing is cached, which sends the read to the underlying
        // file; after a clear it returns the default instead.
        Boolean v = getCached(key, defValue);
        return v != null ? v : prefs.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        Float v = getCached(key, defValue);
        return v != null ? v : prefs.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        Integer v = getCached(key, defValue);
        return v != null ? v : prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        Long v = getCached(key, defValue);
        return v != null ? v : prefs.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String v = getCached(key, defValue);
        return v == null ? prefs.getString(key, defValue) : v;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValue) {
        Set<String> v = getCached(key, defValue);
        return v == null ? prefs.getStringSet(key, defValue) : v;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners go to the underlying preferences, so they hear about a change only when the
        // real editor commits, not when the cache is updated.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public final SharedPreferences prefs;
    public final Context context;
    public final String name;

    public CachedSharedPreferences(Context context, String name, int mode) {
        Context ctx = context.getApplicationContext();
        if (ctx != null) {
            context = ctx;
        }
        this.context = context;
        this.name = name;
        this.prefs = context.getSharedPreferences(name, mode);
    }

    /**
     * Pairs the latest value for a key with the number of writes for that key that have entered
     * the cache but not yet been released.
     */
    public static class CountedValue {
        public int count = 0;
        public Object value;

        public CountedValue(int c, Object v) {
            this.count = c;
            this.value = v;
        }
    }

    /**
     * Entries are never null because applyChanges turns null into the removal marker, which keeps
     * the ConcurrentHashMap copies in snapshot and getAll from failing.
     */
    public final ConcurrentHashMap<String, CountedValue> values = new ConcurrentHashMap<>(10);

    public final <T> T getCached(String key, T def) {
        // Three outcomes: the marker yields the default, a cached value is returned as is, and no
        // entry yields null so callers read the file, unless a clear is pending.
        Object result = getValue(key);
        // the instance itself marks a removed key
        if (equals(result)) {
            return def;
        }
        if (cleared.get()) {
            return result != null ? (T) result : def;
        } else {
            return (T) result;
        }
    }

    public final synchronized void clearAll() {
        if (!values.isEmpty()) {
            values.clear();
        }
    }

    public final synchronized Object getValue(String key) {
        if (values.containsKey(key)) {
            CountedValue v = values.get(key);
            if (v != null) {
                return v.value;
            }
        }
        return null;
    }

    /**
     * Example: two apply() calls on key a before the executor runs give count 2; the first task
     * drops it to 1, and the second removes the entry so reads go back to the file.
     */
    public final synchronized void release(String key) {
        if (values.containsKey(key)) {
            if (values.get(key).count <= 1) {
                values.remove(key);
            } else {
                CountedValue v = values.get(key);
                values.put(key, new CountedValue(--v.count, v.value));
            }
        }
    }

    public final synchronized Map<String, Object> snapshot() {
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>(values.size());
        Set<Map.Entry<String, CountedValue>> coll = values.entrySet();
        for (Map.Entry<String, CountedValue> e : coll) {
            map.put(e.getKey(), e.getValue().value);
        }
        return map;
    }

    /**
     * Each write raises the count by one and replaces the value, so the entry stays until the
     * matching number of releases.
     */
    public final synchronized void addValue(String key, Object value) {
        if (values.containsKey(key)) {
            CountedValue v = values.get(key);
            values.put(key, new CountedValue(++v.count, value));
        } else {
            values.put(key, new CountedValue(1, value));
        }
    }

    /**
     * Shared by every editor of this instance, so moves into the cache from different editors do
     * not interleave.
     */
    public final Object lock = new Object();
    public final class PendingEditor implements Editor {
        public final Map<String, Object> changes = new HashMap<>();
        public Editor delegate = null;
        public boolean clearRequested = false;

        {
            // Runs at construction, so every put or remove is mirrored into a real editor from the
            // start.
            delegate = prefs.edit();
        }

        @Override
        public synchronized void apply() {
            // The cache is updated before the task is queued, so reads see the change at once even
            // though the file write happens later.
            Map<String, Object> commit = new HashMap<>(changes);
            applyChanges(commit);
            changes.clear();

            Runnable task = new Runnable() {
                @Override
                public void run() {
                    cleared.set(false);
                    for (Iterator<Map.Entry<String, Object>> it = commit.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<String, Object> entry = it.next();
                        String key = entry.getKey();
                        // Reads the current cached value rather than the one recorded here, so a
                        // later edit queued for the same key is the one written; an entry already
                        // gone is skipped and not released.
                        Object value = readValue(CachedSharedPreferences.this, key);
                        if (value != null) {
                            if (value instanceof String) {
                                delegate.putString(key, (String) value);
                            } else if (value instanceof Integer) {
                                delegate.putInt(key, (Integer) value);
                            } else if (value instanceof Boolean) {
                                delegate.putBoolean(key, (Boolean) value);
                            } else if (value instanceof Float) {
                                delegate.putFloat(key, (Float) value);
                            } else if (value instanceof Long) {
                                delegate.putLong(key, (Long) value);
                            } else if (value instanceof Set<?>) {
                                delegate.putStringSet(key, (Set<String>) value);
                            } else if (value instanceof CachedSharedPreferences) {
                                delegate.remove(key);
                            }
                            release(CachedSharedPreferences.this, key);
                        }
                    }
                    // Runs on the executor thread, so its result is not reported to the caller of
                    // apply().
                    delegate.commit();
                }
            };
            executor().execute(task);
        }

        @Override
        public synchronized Editor clear() {
            // Changes recorded before clear() are dropped; only edits made after it are moved into
            // the cache, after the cache itself is emptied.
            clearRequested = true;
            changes.clear();
            delegate.clear();
            return this;
        }

        @Override
        public synchronized boolean commit() {
            Map<String, Object> commit = new HashMap<>(changes);
            applyChanges(commit);
            changes.clear();
            // The real write happens on the calling thread; the keys are released whatever it
            // returns.
            boolean success = delegate.commit();
            clearRequested = false;
            cleared.set(false);
            Set<String> keys = commit.keySet();
            for (String key : keys) {
                release(CachedSharedPreferences.this, key);
            }
            return success;
        }

        @Override
        public synchronized Editor putBoolean(String key, boolean value) {
            changes.put(key, value);
            delegate.putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String key, float value) {
            changes.put(key, value);
            delegate.putFloat(key, value);
            return this;
        }

        @Override
        public synchronized Editor putInt(String key, int value) {
            changes.put(key, value);
            delegate.putInt(key, value);
            return this;
        }

        @Override
        public synchronized Editor putLong(String key, long value) {
            changes.put(key, value);
            delegate.putLong(key, value);
            return this;
        }

        @Override
        public synchronized Editor putString(String key, @Nullable String value) {
            changes.put(key, value);
            delegate.putString(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(String key, @Nullable Set<String> values) {
            changes.put(key, values);
            delegate.putStringSet(key, values);
            return this;
        }

        @Override
        public synchronized Editor remove(String key) {
            if (changes.containsKey(key)) {
                changes.remove(key);
            } else {
                // A key with no pending change gets the instance itself as its removal marker.
                changes.put(key, CachedSharedPreferences.this);
            }
            delegate.remove(key);
            return this;
        }

        //moves the pending changes into the cache under the lock; null values are stored as the removal marker
        public final void applyChanges(Map<String, Object> commit) {
            synchronized (lock) {
                // The clear is handled before the changes, so puts made in the same editor survive
                // it, and the cleared flag keeps reads away from the old file contents.
                if (clearRequested) {
                    clearValues(CachedSharedPreferences.this);
                    clearRequested = false;
                    cleared.set(true);
                }
                Set<Map.Entry<String, Object>> s = commit.entrySet();
                for (Map.Entry<String, Object> entry : s) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value == this || value == null) {
                        putValue(CachedSharedPreferences.this, key, CachedSharedPreferences.this);
                    } else {
                        putValue(CachedSharedPreferences.this, key, value);
                    }
                }
            }
        }
    }

    /**
     * Static forwarders used by the editor and its background task; they call straight into the
     * instance's methods or hand back its fields and the shared executor.
     */
    public static Object readValue(CachedSharedPreferences p, String key) {
        return p.getValue(key);
    }

    public static void clearValues(CachedSharedPreferences p) {
        p.clearAll();
    }

    public static void putValue(CachedSharedPreferences p, String key, Object value) {
        p.addValue(key, value);
    }


    public static void release(CachedSharedPreferences p, String key) {
        p.release(key);
    }

    public static Executor executor() {
        return executor;
    }

    public static SharedPreferences getPrefs(CachedSharedPreferences p) {
        return p.prefs;
    }

    public static AtomicBoolean getCleared(CachedSharedPreferences p) {
        return p.cleared;
    }

    public static Object getLock(CachedSharedPreferences p) {
        return p.lock;
    }

}

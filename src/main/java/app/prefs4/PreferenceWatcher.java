/*
 * Base class that listens for changes to one named SharedPreferences file only while a
 * subclass-defined condition is false. start either runs onStarted at once when the condition
 * already holds, or runs prepare on a background thread and then registers or unregisters
 * depending on the condition at that point. register and unregister flip a flag under a lock
 * before touching SharedPreferences, so repeated calls do nothing. Subclasses supply isEnabled,
 * prepare, getPrefName and the change callback itself.
 */
package app.prefs4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;

import app.cache8.AppContext;

public abstract class PreferenceWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {

    // ==================================================
    // Member.
    // ==================================================

    public volatile boolean running;

    /**
     * Guarded by this object's monitor and records whether this watcher is attached as a listener.
     */
    public boolean registered;

    // ==================================================
    // Inheritable.
    // ==================================================

    public abstract boolean isEnabled();

    /**
     * Called on the background worker thread before the condition is checked a second time.
     */
    public abstract void prepare();

    public void onStarted() {
    }

    public abstract String getPrefName();

    // ==================================================
    // Exposed.
    // ==================================================

    public final void start() {
        if (!running) {
            running = true;
            if (isEnabled()) {
                onStarted();
                // Detaches any listener left from an earlier start, since the condition is already
                // met.
                unregister();
                running = false;
            } else {
                // Prepare in the background, then listen only while still disabled.
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                                prepare();

                                // The condition is checked again because prepare may have changed
                                // the result.
                                if (isEnabled()) {
                                    unregister();
                                } else {
                                    register();
                                }

                                // Cleared only after registration is settled, so a new start
                                // cannot overlap this one.
                                running = false;
                            }
                        })
                        .start();
            }
        }
    }

    public final void stop() {
        unregister();
    }

    public final void unregister() {
        synchronized (this) {
            if (!registered) {
                return;
            } else {
                // The flag changes inside the lock, but the SharedPreferences call runs outside
                // it. When getPrefName is empty, the flag still changes and no call is made.
                registered = false;
            }
        }

        String name = getPrefName();
        if (!TextUtils.isEmpty(name)) {
            SharedPreferences prefs = AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    public final void register() {
        synchronized (this) {
            if (registered) {
                return;
            } else {
                registered = true;
            }
        }

        String name = getPrefName();
        if (!TextUtils.isEmpty(name)) {
            SharedPreferences prefs = AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            // SharedPreferences keeps registered listeners through weak references, so this
            // watcher must stay referenced elsewhere to keep receiving changes.
            prefs.registerOnSharedPreferenceChangeListener(this);
        }
    }
}

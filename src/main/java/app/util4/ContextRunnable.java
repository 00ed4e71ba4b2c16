/*
 * Holds its Context weakly, so a queued task does not keep the Context alive. It runs the subclass
 * body only while ActivityHolder still reports that Context as valid.
 */
package app.util4;

import android.content.Context;

import androidx.annotation.CallSuper;

import java.lang.ref.WeakReference;

public abstract class ContextRunnable implements Runnable {

    public final WeakReference<Context> contextRef;

    public ContextRunnable(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @CallSuper
    @Override
    public final void run() {
        // Null once the context has been garbage-collected; the value goes to the validity check
        // unchanged.
        Context context = contextRef.get();
        if (!ActivityHolder.isValid(context)) {
            return;
        }

        runWith(context);
    }

    /**
     * Receives a context that has just passed the validity check.
     */
    public abstract void runWith(Context context);
}

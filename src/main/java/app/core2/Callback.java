package app.core2;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import app.util4.ActivityHolder;

public abstract class Callback<T> {

    // Held weakly, as in ContextRunnable, so a pending callback does not keep the context alive.
    public final WeakReference<Context> contextRef;

    public Callback(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public boolean isMain() {
        return ActivityHolder.isValid(contextRef.get());
    }

    public void call(T value) {
        Context context = contextRef.get();
        if (ActivityHolder.isValid(context)) {
            run(context, value);
        }
    }

    public void show(Activity activity, T value) {
        run(activity, value);
    }

    public abstract void run(Context context, T value);
}

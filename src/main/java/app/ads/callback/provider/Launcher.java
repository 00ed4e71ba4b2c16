package app.ads.callback.provider;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Starts an {@link AdLoader} by its class: makes one with its no-argument constructor and loads it
 * without a callback.
 */
public final class Launcher {
    @NonNull
    public final Class<? extends AdLoader> type;

    public Launcher(@NonNull Class<? extends AdLoader> type) {
        this.type = type;
    }

    @NonNull
    public static Launcher of(@NonNull Class<? extends AdLoader> type) {
        return new Launcher(type);
    }

    @NonNull
    public static Launcher with(@NonNull Class<? extends AdLoader> type) {
        return of(type);
    }

    public void launch(@NonNull Context context) {
        AdLoader loader;
        try {
            loader = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        loader.load(context, null);
    }
}

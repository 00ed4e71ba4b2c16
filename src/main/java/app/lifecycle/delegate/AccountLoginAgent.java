/*
 * Broadcasts an ActivityUtils attribution through the shared INSTANCE: subscribe registers a
 * PhotoObserver, and emit marks the instance changed and notifies the registered observers, whose
 * final update bridge casts both arguments and calls the typed update.
 */
package app.lifecycle.delegate;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AccountLoginAgent extends Observable {
    public static final AccountLoginAgent INSTANCE = new AccountLoginAgent();


    public void subscribe(PhotoObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        addObserver(observer);
    }

    // Tells every observer the attribution.
    public static void emit(ActivityUtils attribution) {
        // Without setChanged, Observable's notifyObservers returns without telling anyone.
        INSTANCE.setChanged();
        INSTANCE.notifyObservers(attribution);
    }

    public static abstract class PhotoObserver implements Observer {
        abstract public void update(AccountLoginAgent account, ActivityUtils controller);

        @Override
        final public void update(Observable observable, Object o) {
            Intrinsics.checkNotNullParameter(observable, "observable");
            // A null attribution passed to emit fails here, before the typed update runs.
            Intrinsics.checkNotNullParameter(o, "arg");
            update((AccountLoginAgent) observable, (ActivityUtils) o);
        }
    }
}

/*
 * Notifies subscribed PhotoObservers through the shared INSTANCE; unlike plain Observable, every
 * notifyObservers call reaches them, and each observer's final bridge passes only the Photo itself
 * to its typed update.
 */
package app.lifecycle.delegate;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class Photo extends Observable {
    public static final Photo INSTANCE = new Photo();
    public void subscribe(PhotoObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        addObserver(observer);
    }

    // Observable tells its observers only once marked changed, which only this class can do.
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }

    public static abstract class PhotoObserver implements Observer {
        abstract public void update(Photo photo);
        @Override
        final public void update(Observable observable, Object o) {
            Intrinsics.checkNotNullParameter(observable, "observable");
            // The notification argument o is dropped; only the sender is forwarded.
            update((Photo) observable);
        }
    }
}

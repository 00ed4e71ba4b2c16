package app.lifecycle.delegate;

import java.util.Observable;
import java.util.Observer;

import u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935.u924u949_2;

/**
 * A shared observable. Observers are notified only after setChanged() followed by
 * notifyObservers(arg).
 */
public final class AccountLoginAgent extends Observable {
    public static final AccountLoginAgent INSTANCE = new AccountLoginAgent();


    public void subscribe(PhotoObserver observer) {
        u924u949_2.लाियिषपप(observer, "observer");
        // Observable ignores an observer that is already registered, so subscribing twice still
        // gives one callback.
        addObserver(observer);
    }

    // Tells every observer the attribution.
    public static void emit(ActivityUtils attribution) {
        INSTANCE.setChanged();
        INSTANCE.notifyObservers(attribution);
    }

    public static abstract class PhotoObserver implements Observer {
        abstract public void update(AccountLoginAgent account, ActivityUtils controller);

        @Override
        final public void update(Observable observable, Object o) {
            u924u949_2.लाियिषपप(observable, "observable");
            u924u949_2.लाियिषपप(o, "arg");
            update((AccountLoginAgent) observable, (ActivityUtils) o);
        }
    }
}

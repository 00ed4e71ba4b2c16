package app.lifecycle.delegate;

import java.util.Observable;
import java.util.Observer;

import u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935.u924u949_2;

/**
 * A shared observable whose notifications carry no payload.
 */
public final class Photo extends Observable {
    public static final Photo INSTANCE = new Photo();
    public void subscribe(PhotoObserver observer) {
        u924u949_2.लाियिषपप(observer, "observer");
        addObserver(observer);
    }

    public static abstract class PhotoObserver implements Observer {
        abstract public void update(Photo photo);
        @Override
        final public void update(Observable observable, Object o) {
            u924u949_2.लाियिषपप(observable, "observable");
            update((Photo) observable);
        }
    }
}

package app.camera.core.app;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app-wide events (a code and an optional value) to the screens subscribed on the event bus.
 */
public final class Dispatcher {

    public static void post(Event<?> event) {
        EventBus.getDefault().post(event);
    }

    public static final class Event<T> {
        public final int code;
        public final T data;

        public Event(int code) {
            this(code, null);
        }

        public Event(int code, T data) {
            this.code = code;
            this.data = data;
        }
    }
}

// Stand-in: greenrobot EventBus under the name the files use, handing on to the real library.
package messaging.bus.core;

import org.greenrobot.eventbus.EventBus;

public final class MessageBus {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}

// Stand-in: greenrobot EventBus under the name the files use; hands on to the default bus.
package common.queue.message;

import org.greenrobot.eventbus.EventBus;

public final class AdManager {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}

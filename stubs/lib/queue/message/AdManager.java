// Stand-in: greenrobot EventBus under the name the files use, handing on to the real library.
package lib.queue.message;

import org.greenrobot.eventbus.EventBus;

public final class AdManager {
    public static EventBus instance() {
        return EventBus.getDefault();
    }
}

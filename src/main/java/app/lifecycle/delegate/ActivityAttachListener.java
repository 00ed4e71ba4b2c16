package app.lifecycle.delegate;

import java.util.List;

import u935u932u935u94du924u92f.u935u932u935u94du924u92f.u924u92au92fu93eu915u938u915_2;
import kotlin.jvm.internal.Intrinsics;

public interface ActivityAttachListener {
    List<Object> collect();

    final class Defaults {
        /**
         * The result comes from u924u92au92fu93eu915u938u915_2 and does not depend on the listener
         * passed in.
         */
        public static List<Object> collect(ActivityAttachListener activityAttachListener) {
            Intrinsics.checkNotNullParameter(activityAttachListener, "this");
            return u924u92au92fu93eu915u938u915_2.चल्तेरचका();
        }
    }
}

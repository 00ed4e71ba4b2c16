package app.lifecycle.delegate;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public interface ActivityAttachListener {
    List<Object> collect();

    final class Defaults {
        /**
         * The result comes from CollectionsKt and does not depend on the listener
         * passed in.
         */
        public static List<Object> collect(ActivityAttachListener activityAttachListener) {
            Intrinsics.checkNotNullParameter(activityAttachListener, "this");
            return CollectionsKt.emptyList();
        }
    }
}

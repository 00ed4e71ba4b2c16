// Stand-in: OkHttp's okhttp3.internal.Util under another name, handing on to the library.
package app.util;

import java.util.concurrent.ThreadFactory;

public final class ActivityAttachListener {

    public static ThreadFactory newThreadFactory(String name, boolean daemon) {
        return okhttp3.internal.Util.threadFactory(name, daemon);
    }
}

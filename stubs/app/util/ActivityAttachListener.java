// Stand-in: OkHttp's okhttp3.internal.Util under another name, handing on to the library.
package app.util;

import java.util.concurrent.ThreadFactory;

public final class ActivityAttachListener {

    // The same name also holds the project's share-file settings that ShareIntents reads; both off.
    public static boolean useFileProvider;
    public static boolean useFileUtils;

    public static ThreadFactory newThreadFactory(String name, boolean daemon) {
        return okhttp3.internal.Util.threadFactory(name, daemon);
    }
}

package app.storage.migration;

import com.tencent.tinker.entry.ApplicationLike;

// Holds the application that supplies tokens once the privacy terms are agreed.
public final class TokenSupplier {
    private static ApplicationLike application;
    private static boolean started;

    public static void attach(ApplicationLike app) {
        application = app;
    }

    public static void init(ApplicationLike app) {
        application = app;
    }

    public static void start() {
        started = application != null;
    }
}

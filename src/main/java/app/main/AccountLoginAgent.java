package app.main;

import android.app.Application;

// Keeps the application for the account login at application create.
public final class AccountLoginAgent {
    public static final Companion Companion = new Companion();
    private static Application application;

    public static final class Companion {
        public final void init(Application app) {
            application = app;
        }
    }
}

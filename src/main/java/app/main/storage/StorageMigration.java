package app.main.storage;

import android.content.Context;

// Moves the app's stored data to its current layout after the start; the first commit names no old layout.
public final class StorageMigration {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void migrate(Context context) {
        }
    }
}

/*
 * Provides one shared Room database for the process that holds two record tables.
 * Companion.getDatabase builds it on the first call and caches it in the static instance field,
 * and later calls return that cached object. Builds use the application context and the database
 * file name "ai_draw_0". If the stored version differs from 4 and no migration exists, the tables
 * are dropped and recreated.
 */
package com.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.welnotia.db.entity.WelnoTiaRecord;
import app.welnotia.db.entity.SelectedPictureHistoryRecord;
import app.db.dao.SelectedPictureHistoryDao;

@Database(
    entities = {WelnoTiaRecord.class, SelectedPictureHistoryRecord.class},
    version = 4,
    exportSchema = false
)
public abstract class WelnoTiaDatabase extends RoomDatabase {
    public static final Companion companion = new Companion(null);
    // Cache that getDatabase reads and writes; volatile so a thread reading outside the lock sees
    // either null or a fully published database.
    public static volatile WelnoTiaDatabase instance;

    public static final WelnoTiaDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(WelnoTiaDatabase welnoTiaDatabase) {
        instance = welnoTiaDatabase;
    }

    public abstract SelectedPictureHistoryDao selectedPictureHistoryDao();

    public static final class Companion {
        public Companion() {
        }

        // Lazily builds the single database instance, guarded by double-checked locking.
        public final WelnoTiaDatabase getDatabase(Context context) {
            WelnoTiaDatabase it = WelnoTiaDatabase.getInstance();
            if (it == null) {
                synchronized (this) {
                    // Re-read under the lock so that a thread which waited while another built the
                    // database does not build a second one.
                    it = WelnoTiaDatabase.getInstance();
                    if (it == null) {
                        it = WelnoTiaDatabase.companion.buildDatabase(context);
                        WelnoTiaDatabase.setInstance(it);
                    }
                }
            }
            return it;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Nothing is cached here, so each direct call creates a separate database object on the
         * same file; only getDatabase keeps a single shared one.
         */
        public final WelnoTiaDatabase buildDatabase(Context context) {
            // The application context keeps the long-lived singleton from holding an Activity, and
            // fallbackToDestructiveMigration wipes the tables rather than failing when the stored
            // version has no migration path.
            RoomDatabase InstanceDb = Room.databaseBuilder(context.getApplicationContext(),  WelnoTiaDatabase.class,"ai_draw_0")
            .fallbackToDestructiveMigration()
            .build();

            return (WelnoTiaDatabase) InstanceDb;
        }
    }
}

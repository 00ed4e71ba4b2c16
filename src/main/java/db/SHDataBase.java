/*
 * Declares the Room database at schema version 1 over the Works entity and hands out a single
 * lazily built instance backed by the file named db_sh. The generated subclass supplies the
 * activityHolder accessor.
 */
package db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import StringLookup.ActivityHolder.ActivityHolder;
import data.Works;

@Database(entities = {Works.class}, version = 1)
public abstract class SHDataBase extends RoomDatabase {

    public static SHDataBase instance = null;

    public static SHDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (SHDataBase.class) {
                if (instance == null) {
                    // Built at most once under the class lock; the name "db_sh" selects the
                    // database file, so changing it points the app at a different file.
                    instance = Room.databaseBuilder(context, SHDataBase.class, "db_sh").build();
                }
            }
        }
        return instance;
    }

    public abstract ActivityHolder activityHolder();
}

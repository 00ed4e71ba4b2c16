package app.cache.store2;

import android.database.sqlite.SQLiteDatabase;

import app.camera.home.StringDecryptor;

/** The third table of the account database (added in version 3). */
public class Photo {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void create(SQLiteDatabase sQLiteDatabase) {
            sQLiteDatabase.execSQL(StringDecryptor.decrypt(""));
        }
    }
}

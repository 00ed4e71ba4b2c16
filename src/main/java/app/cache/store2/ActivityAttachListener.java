/*
 * Opens the app's SQLite database at schema version 5 and runs the schema setup. On first creation
 * it builds the tables through ActivityHolder, AdHolder and Photo, then copies rows over from an
 * older database. On upgrade it applies each step whose threshold the stored version is below.
 */
package app.cache.store2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.camera.home.StringDecryptor;

import app.cache.manager.CacheManager;

public class ActivityAttachListener extends SQLiteOpenHelper {

    public Context mContext;

    public ActivityAttachListener(Context context) {
        super(
                context,
                StringDecryptor.decrypt(""),
                null,
                5);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Groups the three create calls so they commit together; migrateData runs only after the
        // commit, outside the transaction.
        sQLiteDatabase.beginTransaction();
        ActivityHolder.createTable(sQLiteDatabase);
        AdHolder.create(sQLiteDatabase);
        Photo.Companion.create(sQLiteDatabase);
        sQLiteDatabase.setTransactionSuccessful();
        sQLiteDatabase.endTransaction();
        ActivityHolder.migrateData(mContext, sQLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Example: a stored version of 2 runs both branches, while a stored version of 4 runs
        // neither.
        if (oldVersion < 3) {
            Photo.Companion.create(sQLiteDatabase);
        }
        if (oldVersion < 4) {
            ActivityHolder.execIfOpen(sQLiteDatabase);
            CacheManager.clear(mContext.getApplicationContext(), null);
        }
    }
}

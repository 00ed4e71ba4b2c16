/*
 * Opens a SQLite database at schema version 3 under the application context. On creation it runs
 * the string returned by each migration's getName as an SQL statement, and on upgrade it passes
 * both versions to every migration in list order. The two get…Db wrappers return null instead of
 * throwing when the database cannot be opened.
 */
package app.experiment;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.cache8.AppContext;

import java.util.List;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public final List<SchemaMigration> migrations;

    public DatabaseHelper(List<? extends SchemaMigration> migrations, String databaseName) {
        super(AppContext.getContext(), databaseName, null, 3);
        // The list is kept by reference, so later changes to the caller's list are seen by
        // onCreate and onUpgrade.
        this.migrations = (List<SchemaMigration>) migrations;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            for (SchemaMigration m : migrations)
                db.execSQL(m.getName());
        } catch (Exception e) {
            // a failure while creating the tables aborts creation so it is retried on the next open
            throw e;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration is skipped here; each one receives both versions and decides for itself
        // what to apply.
        for (SchemaMigration m : migrations)
            m.migrate(db, oldVersion, newVersion);
    }

    public SQLiteDatabase getWritableDb() {
        try {
            return getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public SQLiteDatabase getReadableDb() {
        try {
            return getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

}

package app.experiment;

import android.database.sqlite.SQLiteDatabase;

// Table aa: the entry rows (CacheEntryRow) keyed by p.
public final class CacheTableMigration implements SchemaMigration {
    @Override
    public String getName() {
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY,p TEXT,d TEXT);";
    }

    @Override
    public void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

package app.experiment;

import android.database.sqlite.SQLiteDatabase;

// Table exp: the experiments (CacheEntry2); added in version 3.
public final class ExpTableMigration implements SchemaMigration {
    @Override
    public String getName() {
        return "CREATE TABLE IF NOT EXISTS exp (_id INTEGER PRIMARY KEY,fid TEXT,lid TEXT,vid TEXT,et INTEGER,cfg TEXT,wo INTEGER);";
    }

    @Override
    public void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 3) {
            db.execSQL(getName());
        }
    }
}

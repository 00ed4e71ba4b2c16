/*
 * Supplies the CREATE TABLE statement for table a, which is created only when absent and is keyed
 * by an integer _id.
 */
package app.experiment;

import android.database.sqlite.SQLiteDatabase;

public final class CacheTableSchema implements SchemaMigration {
    @Override
    public final String getName() {
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT ,v BLOB,a INTEGER,v_c INTEGER,m_n TEXT,ut INTEGER);";
    }

    @Override
    public final void migrate(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}

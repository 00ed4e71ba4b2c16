/*
 * Supplies the creation statement for table f. On an upgrade from below version 2 to exactly
 * version 2, it deletes every row and keeps the table's structure.
 */
package app.experiment;

import android.database.sqlite.SQLiteDatabase;

public final class FileTableSchema implements SchemaMigration {
    @Override
    public final void migrate(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (oldVersion < 2 && newVersion == 2) {
            db.delete("f", null, null);
        }
    }

    @Override
    public final String getName() {
        return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY,f_n TEXT,f_f_n TEXT,fs INTEGER,st INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,v_c INTEGER,m_d TEXT,a TEXT);";
    }
}

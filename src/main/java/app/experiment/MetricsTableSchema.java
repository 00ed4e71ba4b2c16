package app.experiment;

import android.database.sqlite.SQLiteDatabase;

// Table m_t: one row per config module (ConfigRegistrarFive).
public final class MetricsTableSchema implements SchemaMigration {
    @Override
    public String getName() {
        return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY,m_n TEXT,c3 INTEGER,d TEXT,l_s_t INTEGER,m_i INTEGER);";
    }

    @Override
    public void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

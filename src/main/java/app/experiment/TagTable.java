package app.experiment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

// Table aa (CacheEntryRow); writes take the class lock, as CacheManager's do.
public final class TagTable extends BaseDao {
    public TagTable(SQLiteDatabase database) {
        super(database);
    }

    public List<CacheEntryRow> loadAll() {
        List<CacheEntryRow> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("aa", null, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                rows.add(new CacheEntryRow(cursor));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return rows;
    }

    // A row of the same key is replaced.
    public void saveAll(List<CacheEntryRow> rows) {
        synchronized (TagTable.class) {
            try {
                database.beginTransaction();
                for (CacheEntryRow row : rows) {
                    database.delete("aa", "p=?", new String[] {row.key});
                    database.insert("aa", null, row.toContentValues());
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionQuietly();
            }
        }
    }
}

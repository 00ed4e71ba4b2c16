package app.experiment;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Table f (FileEntry, keyed by f_n); writes take the class lock, as CacheManager's do. Status 64 marks a
 * file as done (CacheManager.markFiles).
 */
public final class FileDao extends BaseDao {
    public FileDao(SQLiteDatabase database) {
        super(database);
    }

    public List<String> listNames() {
        List<String> names = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("f", new String[] {"f_n"}, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return names;
    }

    public void deleteEntries(List<FileEntry> entries) {
        synchronized (FileDao.class) {
            try {
                database.beginTransaction();
                for (FileEntry entry : entries) {
                    database.delete("f", "f_n=?", new String[] {entry.fileName});
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionQuietly();
            }
        }
    }

    // Updates the row of the same name, else inserts one.
    public void saveEntry(FileEntry entry) {
        synchronized (FileDao.class) {
            try {
                if (database.update("f", entry.toContentValues(), "f_n=?", new String[] {entry.fileName}) == 0) {
                    database.insert("f", null, entry.toContentValues());
                }
            } catch (Exception ignored) {
            }
        }
    }

    public List<FileEntry> loadAll() {
        return load(null);
    }

    // The files marked done.
    public List<FileEntry> loadRows() {
        return load("st=64");
    }

    // The files not yet marked done.
    public List<FileEntry> loadEntries() {
        return load("st!=64");
    }

    private List<FileEntry> load(String where) {
        List<FileEntry> entries = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("f", null, where, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                entries.add(new FileEntry(cursor));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return entries;
    }

    // Adds each count to the file's v_c, as CacheStore.incrementCounts does for table a.
    public void updateCounts(Map<String, Integer> hits) {
        if (hits == null || hits.isEmpty()) {
            return;
        }
        synchronized (FileDao.class) {
            try {
                database.beginTransaction();
                for (Map.Entry<String, Integer> hit : hits.entrySet()) {
                    database.execSQL("UPDATE f SET v_c=v_c+? WHERE f_n=?", new Object[] {hit.getValue(), hit.getKey()});
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionQuietly();
            }
        }
    }
}

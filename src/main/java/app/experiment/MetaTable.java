package app.experiment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import experiment.ConfigRegistrarFive;

/**
 * Table m_t: one row per config module (ConfigRegistrarFive), its name stored encoded (Base64Xor) in m_n.
 */
public final class MetaTable extends BaseDao {
    public MetaTable(SQLiteDatabase database) {
        super(database);
    }

    // The stored (encoded) name of the module seen last, null when there is none.
    public String currentName() {
        Cursor cursor = null;
        try {
            cursor = database.query("m_t", new String[] {"m_n"}, null, null, null, null, "l_s_t DESC", "1");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    public void replaceAll(List<ConfigRegistrarFive> modules) {
        synchronized (MetaTable.class) {
            try {
                database.beginTransaction();
                database.delete("m_t", null, null);
                for (ConfigRegistrarFive module : modules) {
                    database.insert("m_t", null, module.toContentValues());
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionQuietly();
            }
        }
    }

    // A module's row is replaced by the new one.
    public void insertAll(List<ConfigRegistrarFive> modules) {
        synchronized (MetaTable.class) {
            try {
                database.beginTransaction();
                for (ConfigRegistrarFive module : modules) {
                    database.delete("m_t", "m_n=?", new String[] {ConfigRegistrarFive.Base64Xor.encode(module.getName())});
                    database.insert("m_t", null, module.toContentValues());
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionQuietly();
            }
        }
    }

    // names are stored (encoded) names, as CacheStore.queryModules returns them.
    public void deleteNames(Set<String> names) {
        synchronized (MetaTable.class) {
            try {
                for (String name : names) {
                    database.delete("m_t", "m_n=?", new String[] {name});
                }
            } catch (Exception ignored) {
            }
        }
    }

    // The row of the module named ConfigRegistrarFive.MODULE_NAME, null when there is none.
    public ConfigRegistrarFive loadOne() {
        List<ConfigRegistrarFive> modules = load("m_n=?", new String[] {ConfigRegistrarFive.Base64Xor.encode(ConfigRegistrarFive.MODULE_NAME)});
        return modules.isEmpty() ? null : modules.get(0);
    }

    public List<ConfigRegistrarFive> loadAll() {
        return load(null, null);
    }

    private List<ConfigRegistrarFive> load(String where, String[] args) {
        List<ConfigRegistrarFive> modules = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("m_t", new String[] {"m_n", "c3", "d", "l_s_t", "m_i"}, where, args, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                modules.add(new ConfigRegistrarFive(ConfigRegistrarFive.Base64Xor.decode(cursor.getString(0)), cursor.getInt(1),
                        cursor.getString(2), cursor.getLong(3), cursor.getInt(4)));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return modules;
    }
}

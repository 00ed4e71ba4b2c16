/*
 * Static facade over a SQLite database: initialize() registers five schema migrations and builds
 * the helper for the database named "cdb", and every other method opens a readable or writable
 * handle, wraps it in a table-specific DAO, then delegates or runs a direct update or delete.
 * initialize() must run first, because until then dbHelper is null and every method silently does
 * nothing or returns an empty collection, null, 0 or false. The direct writes here synchronize on
 * the matching DAO class object, so two of these methods touching the same table do not
 * interleave.
 */
package app.experiment;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import experiment.ConfigRegistrarFive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheManager {
  public static final CacheManager INSTANCE = new CacheManager();

  /**
   * Shared by all callers and filled only by initialize(), in the order the DatabaseHelper
   * receives them; a second initialize() call appends the same five again and replaces dbHelper.
   */
  public static final ArrayList<SchemaMigration> migrations = new ArrayList<>();
  /**
   * Null until initialize() runs, which is the condition every method below checks first.
   */
  public static DatabaseHelper dbHelper;

  public static void initialize() {
    migrations.add(new MetricsTableSchema());
    migrations.add(new CacheTableSchema());
    migrations.add(new CacheTableMigration());
    migrations.add(new FileTableSchema());
    migrations.add(new ExpTableMigration());
    dbHelper = new DatabaseHelper(migrations, "cdb");
  }

  public static void insertRecords(List<CacheRecord> records) {
    SQLiteDatabase db;
    // Both the helper and the handle must be non-null; otherwise the records are dropped without
    // error.
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      new CacheStore(db).upsertAll(records);
    }
  }

  public static void markFiles(ArrayList<FileEntry> files) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      BaseDao table = new FileDao(db);
      try {
        // Locks on FileDao.class rather than this DAO instance, because each call builds a fresh
        // FileDao and only a shared object serializes writers.
        synchronized (FileDao.class) {
          ContentValues values = new ContentValues();
          // Every matched row of table "f" gets its "st" column set to 64.
          values.put("st", 64);
          // One "?" placeholder per file name
          StringBuilder where = new StringBuilder("f_n in (");
          // Three files produce the clause "f_n in (?,?,?)", with one placeholder per list
          // element.
          int size = files.size();
          for (int i = 0; i < size; i++) {
            if (i > 0) {
              where.append(",");
            }
            where.append("?");
          }
          where.append(")");
          // Names are copied in list order, so args[i] binds the i-th "?" built above.
          List<String> names = new ArrayList<>();
          for (FileEntry entry : files) {
            names.add(entry.fileName);
          }
          String[] args = new String[names.size()];
          for (int i = 0; i < names.size(); i++) {
            args[i] = names.get(i);
          }
          // Any SQL failure is caught below and discarded, so callers cannot tell whether rows
          // were marked.
          table.database.update("f", values, where.toString(), args);
        }
      } catch (Exception ignored) {
      }
    }
  }

  public static void resetLastSync() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      BaseDao table = new MetaTable(db);
      try {
        ContentValues values = new ContentValues();
        values.put("l_s_t", 0);
        // A null where clause updates every row of "m_t", so "l_s_t" becomes 0 for all of them.
        table.database.update("m_t", values, null, null);
      } catch (Exception ignored) {
      }
    }
  }

  public static List<CacheEntryRow> loadTags() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new TagTable(db).loadAll();
    }
    // Returns an empty list rather than null when the database is unavailable, unlike loadFiles.
    return new ArrayList<>();
  }

  public static List<String> listNames() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new FileDao(db).listNames();
    }
    return new ArrayList<>();
  }

  public static void deleteFileEntries(List<FileEntry> entries) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      new FileDao(db).deleteEntries(entries);
    }
  }

  public static void resetCounters() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      BaseDao files = new FileDao(db);
      // The two resets sit in separate try blocks, so a failure on table "f" still lets table "a"
      // be reset.
      try {
        synchronized (FileDao.class) {
          ContentValues values = new ContentValues();
          values.put("v_c", 0);
          files.database.update("f", values, null, null);
        }
      } catch (Exception ignored) {
      }
      BaseDao store = new CacheStore(db);
      try {
        synchronized (CacheStore.class) {
          ContentValues values = new ContentValues();
          values.put("v_c", 0);
          store.database.update("a", values, null, null);
        }
      } catch (Exception ignored) {
      }
    }
  }

  public static void saveFile(FileEntry entry) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      new FileDao(db).saveEntry(entry);
    }
  }

  public static void clearCurrentModule() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      MetaTable meta = new MetaTable(db);
      String name = meta.currentName();
      // With no current name nothing is deleted; otherwise rows of "a" go before the matching
      // "m_t" row.
      if (name != null) {
        new CacheStore(db).database.delete("a", "m_n=?", new String[] {name});
        meta.database.delete("m_t", "m_n=?", new String[] {name});
      }
    }
  }

  public static List<FileEntry> loadFiles() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new FileDao(db).loadAll();
    }
    // Returns null, not an empty list, when unavailable, so callers must null-check.
    return null;
  }

  public static void replaceModules(List<ConfigRegistrarFive> modules) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      new MetaTable(db).replaceAll(modules);
    }
  }

  public static ConfigRegistrarFive loadModule() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new MetaTable(db).loadOne();
    }
    return null;
  }

  public static void deleteKeys(Set<String> names) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      CacheStore store = new CacheStore(db);
      // The affected module names are collected before deleteKeys runs, so the lookup sees the
      // rows as they were; those names are then removed from the meta table.
      Set<String> affected = store.queryModules(names);
      store.deleteKeys(names);
      new MetaTable(db).deleteNames(affected);
    }
  }

  public static void saveModules(List<ConfigRegistrarFive> modules) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      new MetaTable(db).insertAll(modules);
    }
  }

  public static List<ConfigRegistrarFive> loadModules() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new MetaTable(db).loadAll();
    }
    return new ArrayList<>();
  }

  public static void updateCounts(Map<String, Integer> hits) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      new CacheStore(db).incrementCounts(hits);
    }
  }

  public static void saveTags(List<CacheEntryRow> tags) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      new TagTable(db).saveAll(tags);
    }
  }

  public static void clearModuleCache() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      BaseDao store = new CacheStore(db);
      synchronized (CacheStore.class) {
        try {
          // Deletes only the rows of "a" whose "m_n" equals the module name returned at call time.
          store.database.delete("a", "m_n=?", new String[] {ConfigRegistrarFive.Base64Xor.getModuleName()});
        } catch (Exception ignored) {
        }
      }
    }
  }

  public static void saveRecords(List<CacheRecord> records) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      // Delegates to CacheStore.deleteRecords with the given records.
      new CacheStore(db).deleteRecords(records);
    }
  }

  public static void deleteFiles(Collection<FileEntry> entries) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      BaseDao table = new FileDao(db);
      synchronized (FileDao.class) {
        try {
          // All per-file deletes share one transaction, and setTransactionSuccessful is reached
          // only if none throws.
          table.database.beginTransaction();
          for (FileEntry entry : entries) {
            table.database.delete("f", "f_n=?", new String[] {entry.fileName});
          }
          table.database.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
          // Runs on both paths, so the transaction is always ended even after a swallowed
          // exception.
          table.endTransactionQuietly();
        }
      }
    }
  }

  public static void updateFileCounts(Map<String, Integer> hits) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      new FileDao(db).updateCounts(hits);
    }
  }

  public static String lookup(String key) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new CacheStore(db).getByKey(key);
    }
    return null;
  }

  public static void deleteTag(String key) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      BaseDao table = new TagTable(db);
      synchronized (TagTable.class) {
        // Unlike most writes here, this delete has no try block, so an SQL exception reaches the
        // caller.
        table.database.delete("aa", "p=?", new String[] {key});
      }
    }
  }

  /**
   * Passes order and limit through unchanged to CacheStore.loadByModule, and returns an empty map
   * when the database is unavailable.
   */
  public static Map<String, String> loadMap(String order, long limit) {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new CacheStore(db).loadByModule(order, limit);
    }
    return new HashMap<>();
  }

  public static int getCount() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      // Counts through a writable handle, and returns 0 both when the database is unavailable and
      // when the table is empty.
      return new CacheStore(db).count();
    }
    return 0;
  }

  public static List<FileEntry> loadAllFiles() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new FileDao(db).loadRows();
    }
    return null;
  }

  public static List<FileEntry> loadFileEntries() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new FileDao(db).loadEntries();
    }
    return null;
  }

  public static Set<CacheEntry2> loadExperiments() {
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getReadableDb()) != null) {
      return new ExperimentDao(db).loadAll();
    }
    // Falls back to Kotlin's shared empty set when no database is available.
    return kotlin.collections.SetsKt.emptySet();
  }

  public static boolean removeEntries(List<CacheEntry2> remove, boolean strict) {
    // An empty list returns false before any database access, so false does not mean a write
    // failed.
    if (remove.isEmpty()) {
      return false;
    }
    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      // Returns the DAO's own result for updating winners, with strict passed through unchanged.
      return new ExperimentDao(db).updateWinners(remove, strict);
    }
    return false;
  }

  public static boolean saveExperiments(List<CacheEntry2> expList) {
    // As in removeEntries, an empty list short-circuits to false, and otherwise the result is that
    // of ExperimentDao.replaceAll.
    if (expList.isEmpty()) {
      return false;
    }

    SQLiteDatabase db;
    if (dbHelper != null && (db = dbHelper.getWritableDb()) != null) {
      return new ExperimentDao(db).replaceAll(expList);
    }
    return false;
  }
}

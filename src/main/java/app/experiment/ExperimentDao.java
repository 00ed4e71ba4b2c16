/*
 * Stores experiment records in the SQLite table exp, one row per CacheEntry2. Each row is matched
 * by fid, lid and vid, and also holds a timestamp (et), a 0/1 flag (wo) and the keys list joined
 * with commas (cfg). replaceAll rewrites the whole table, loadAll reads it back into a set, and
 * updateWinners sets the flag on matching rows. Each write runs in a transaction and reports
 * failure by returning false instead of throwing.
 */
package app.experiment;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import util.collections.CsvUtil;
import kotlin.collections.CollectionsKt;
import util.text.StringUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ExperimentDao extends BaseDao {
    public ExperimentDao(final SQLiteDatabase sQLiteDatabase) {
        super(sQLiteDatabase);
    }


    /**
     * Sets wo to 1 or 0 on every row whose fid, lid and vid match an entry in list, all in one
     * transaction. If any update throws, the transaction is never marked successful. Entries with
     * no matching row change nothing and still return true.
     */
    public final boolean updateWinners(final List<CacheEntry2> list, final boolean b) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("wo", Integer.valueOf(b ? 1 : 0));
        try {
            database.beginTransaction();
            for (final CacheEntry2 experimentRecord : list) {
                database.update("exp", contentValues, "fid=? and lid=? and vid=?", new String[]{experimentRecord.fid, experimentRecord.lid, experimentRecord.vid});
            }
            database.setTransactionSuccessful();
            return true;
        }
        catch (Exception ex) {
            return false;
        }
        finally {
            // The transaction is ended only if one is open, so a failure inside beginTransaction
            // does not lead to ending a transaction that never began.
            if (database.inTransaction()) {
                database.endTransaction();
            }
        }
    }

    public final Set<CacheEntry2> loadAll() {
        final HashSet<CacheEntry2> set = new HashSet<CacheEntry2>();
        Cursor query = null;
        try {
            query = database.query("exp", (String[]) null, (String)null, (String[])null, (String)null, (String)null, (String)null);
            if (query == null) {
                return set;
            }
            if (query.moveToFirst()) {
                final int n = query.getColumnIndex("fid");
                final int n2 = query.getColumnIndex("lid");
                final int n3 = query.getColumnIndex("vid");
                final int n4 = query.getColumnIndex("et");
                final int n5 = query.getColumnIndex("cfg");
                final int n6 = query.getColumnIndex("wo");
                do {
                    final String string = query.getString(n5);
                    // cfg is split on commas back into the keys list. wo reads as true only when
                    // the stored number is exactly 1, so any other number loads as false.
                    set.add(new CacheEntry2(query.getString(n), query.getString(n2), query.getString(n3), CollectionsKt.toList(StringUtil.split(string, new String[]{","}, false, 0, 6, null)), query.getLong(n4), query.getInt(n6) == 1));
                } while (query.moveToNext());
            }
            return set;
        }
        catch (Exception ex) {
            // A read failure returns the rows collected up to that point, or an empty set, instead
            // of throwing.
            return set;
        }
        finally {
            if (query != null) {
                query.close();
            }
        }
    }


    public final boolean replaceAll(final List<CacheEntry2> list) {
        try {
            // Locking on the class runs replaceAll one call at a time across all ExperimentDao
            // instances, so two rewrites cannot mix their deletes and inserts.
            synchronized (ExperimentDao.class) {
                database.beginTransaction();
                // All old rows are deleted first. If any insert throws, setTransactionSuccessful
                // is skipped and the method returns false.
                database.delete("exp", (String)null, (String[])null);
                for (final CacheEntry2 experimentRecord : list) {
                    final SQLiteDatabase db = this.database;
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("fid", experimentRecord.fid);
                    contentValues.put("lid", experimentRecord.lid);
                    contentValues.put("vid", experimentRecord.vid);
                    contentValues.put("et", Long.valueOf(experimentRecord.timestamp));
                    int value = 0;
                    if (experimentRecord.pending) {
                        value = 1;
                    }
                    contentValues.put("wo", Integer.valueOf(value));
                    // Keys are stored joined with commas, and loadAll splits them again. A key
                    // must therefore contain no comma to come back unchanged.
                    contentValues.put("cfg", CsvUtil.join(experimentRecord.keys, ",", null, null, 0, null, null, 62, null));
                    db.insert("exp", (String)null, contentValues);
                }
                database.setTransactionSuccessful();
            }
            return true;
        }
        catch (Exception ex) {
            return false;
        }
        finally {
            endTransactionQuietly();
        }
    }

}

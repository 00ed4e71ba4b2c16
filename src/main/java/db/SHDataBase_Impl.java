/*
 * Supplies the Room-generated concrete database. Its open helper callback creates tb_work, stores
 * the schema identity hash, checks the table shape after migrations and forwards create and open
 * events to registered callbacks. It also builds the invalidation tracker that watches tb_work,
 * wipes all rows on request and lazily creates one ActivityHolder, an ActivityAttachListener bound
 * to this database.
 */
package db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import StringLookup.ActivityHolder.ActivityHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SHDataBase_Impl extends SHDataBase {

    // Volatile so the double-checked creation in activityHolder() publishes a fully built object
    // to other threads.
    public volatile StringLookup.ActivityHolder.ActivityHolder _activityHolder;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version and must match version 1 in the @Database annotation;
        // the two hashes passed after the delegate are the identity and legacy hashes Room checks
        // on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is an autoincrementing non-null primary key; path is nullable text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_work` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the same identity hash given to RoomOpenHelper; Room compares it
                // on open to detect a schema change that has no migration.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '739a019eed258a7e4dc326fad5d7f898')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only tb_work is dropped, since it is the only entity table.
                _db.execSQL("DROP TABLE IF EXISTS `tb_work`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase has to be set before the invalidation tracker is initialised on this
                // connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Expected shape: id INTEGER, not null, primary key position 1; path TEXT,
                // nullable, not part of the key (0). Any drift from this throws below.
                final HashMap<String, TableInfo.Column> _columnsTbWork = new HashMap<String, TableInfo.Column>(2);
                _columnsTbWork.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTbWork.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbWork = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbWork = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbWork = new TableInfo("tb_work", _columnsTbWork, _foreignKeysTbWork, _indicesTbWork);
                final TableInfo _existingTbWork = TableInfo.read(_db, "tb_work");
                // A mismatch aborts opening with both the expected and the found schema in the
                // message.
                if (!_infoTbWork.equals(_existingTbWork)) {
                    throw new IllegalStateException("Migration didn't properly handle tb_work(data.Works).\n"
                            + " Expected:\n" + _infoTbWork + "\n"
                            + " Found:\n" + _existingTbWork);
                }
            }
        }, "739a019eed258a7e4dc326fad5d7f898", "bc8eff003ad1bef978f9a4ba9b47e6dc");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name)
                .callback(_openCallback).build();
        // The helper comes from the factory in the configuration, so the builder decides the
        // SQLite implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // tb_work is the only observed table; there are no shadow tables or views, hence the empty
        // maps.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_work");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_work`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint flushes the deletes, and VACUUM
            // runs only when no outer transaction is still open, since SQLite refuses VACUUM
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ActivityHolder activityHolder() {
        // Lock-free fast path; the lock is taken only while the holder is still null.
        if (_activityHolder != null) {
            return _activityHolder;
        } else {
            synchronized (this) {
                if (_activityHolder == null) {
                    _activityHolder = new StringLookup.ActivityHolder.ActivityAttachListener(this);
                }
                return _activityHolder;
            }
        }
    }
}

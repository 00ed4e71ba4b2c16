/*
 * Implements the Room database declared by WelnoTiaDatabase for the tables user_ai_draw_record and
 * user_ai_selected_picture_history_record. createOpenHelper gives Room a delegate that creates,
 * drops, validates and opens that schema at version 4, and clearAllTables and the DAO work through
 * the resulting helper. When the file is opened, onOpen stores the connection in mDatabase and
 * starts the invalidation tracker from createInvalidationTracker, which watches the same two
 * tables. The DAO getter lazily creates one SelectedPictureHistoryDaoImpl per database object and
 * returns that same one on every later call.
 */
package com.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.BaseDao;
import app.db.dao.EntityRegistry;
import app.db.dao.SelectedPictureHistoryDao;
import app.db.dao.SelectedPictureHistoryDaoImpl;

public final class WelnoTiaDatabase_Impl extends WelnoTiaDatabase {
    /**
     * Cached DAO; volatile so the unlocked null check in selectedPictureHistoryDao never sees a
     * partly constructed object.
     */
    public volatile SelectedPictureHistoryDao _selectedPictureHistoryDao;

    @Override 
    public InvalidationTracker createInvalidationTracker() {
        // Only these two tables are observed for change notifications; the empty maps declare no
        // shadow tables and no views, so a table renamed in the CREATE statements must also be
        // renamed here.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "user_ai_draw_record", "user_ai_selected_picture_history_record");
    }

    @Override 
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // which buildDatabase does not; the deletes and VACUUM can block for a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if one
            // statement throws, neither change is committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_ai_draw_record`");
            _db.execSQL("DELETE FROM `user_ai_selected_picture_history_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction has ended, so the write-ahead log is
            // checkpointed into the main file even when a delete failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when a caller still
            // holds an outer transaction; otherwise it shrinks the file after the rows are gone.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 passed to Delegate must equal the version in the @Database annotation, and the
        // first string after the delegate must stay identical to the one written into
        // room_master_table in createAllTables.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override 
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must match the expected TableInfo in
                // onValidateSchema exactly, or opening the database fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_ai_draw_record` (`AUTO_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AI_CREATE_TYPE` INTEGER NOT NULL, `AI_CREATE_ID` TEXT, `AI_RESULT_URL` TEXT, `RESOURCE_ID` TEXT, `RESULT_CODE` INTEGER NOT NULL, `NAME` TEXT, `CATEGORY_ID` TEXT, `CATEGORY_NAME` TEXT, `TOPIC_ID` TEXT, `TOPIC_NAME` TEXT, `COVER_URL` TEXT, `ORIGIN_URL` TEXT, `WIDTH` INTEGER NOT NULL, `HEIGHT` INTEGER NOT NULL, `FINISH_FILE_PATH` TEXT, `YJ_KEY_WORD` TEXT, `YJ_ratio` TEXT, `YJ_style` TEXT, `YJ_guidingForce` TEXT, `YJ_engine` TEXT, `YJ_enableFaceEnhance` TEXT, `YJ_colorMania` TEXT, `YJ_pictureCorrelation` TEXT, `CREATE_TIME` INTEGER NOT NULL, `USER_KEY_WORD` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_ai_selected_picture_history_record` (`AUTO_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `UPDATE_TIME` INTEGER NOT NULL, `USER_LOCAL_FILE_PATH` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42, so running creation again
                // overwrites it instead of adding a duplicate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac5f0edcb361fc409358bffbbcf8101c')");
            }

            @Override 
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Reached through the builder's fallbackToDestructiveMigration when no migration
                // covers the version change; all rows in both tables are lost.
                _db.execSQL("DROP TABLE IF EXISTS `user_ai_draw_record`");
                _db.execSQL("DROP TABLE IF EXISTS `user_ai_selected_picture_history_record`");
                // Callbacks are told only after both tables are dropped; the null check covers a
                // configuration that supplied no callback list.
                if (WelnoTiaDatabase_Impl.this.mCallbacks != null) {
                    int _size = WelnoTiaDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WelnoTiaDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override 
            public void onCreate(SupportSQLiteDatabase _db) {
                if (WelnoTiaDatabase_Impl.this.mCallbacks != null) {
                    int _size = WelnoTiaDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WelnoTiaDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override 
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the tracker and callbacks run, so both can reach
                // the open connection through this object.
                WelnoTiaDatabase_Impl.this.mDatabase = _db;
                WelnoTiaDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (WelnoTiaDatabase_Impl.this.mCallbacks != null) {
                    int _size = WelnoTiaDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WelnoTiaDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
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
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout of user_ai_draw_record, compared below with what TableInfo.read
                // finds on disk. In each Column the boolean is the NOT NULL flag and the following
                // number is the primary-key position, so AUTO_ID's true, 1 marks it as the only
                // key column, while 0 leaves a column out of the key.
                HashMap<String, TableInfo.Column> _columnsUserWelnoTiaRecord = new HashMap<String, TableInfo.Column>(26);
                _columnsUserWelnoTiaRecord.put("AUTO_ID", new TableInfo.Column("AUTO_ID", "INTEGER", true, 1, null, 1));
                _columnsUserWelnoTiaRecord.put("AI_CREATE_TYPE", new TableInfo.Column("AI_CREATE_TYPE", "INTEGER", true, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("AI_CREATE_ID", new TableInfo.Column("AI_CREATE_ID", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("AI_RESULT_URL", new TableInfo.Column("AI_RESULT_URL", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("RESOURCE_ID", new TableInfo.Column("RESOURCE_ID", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("RESULT_CODE", new TableInfo.Column("RESULT_CODE", "INTEGER", true, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("CATEGORY_NAME", new TableInfo.Column("CATEGORY_NAME", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("TOPIC_ID", new TableInfo.Column("TOPIC_ID", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("TOPIC_NAME", new TableInfo.Column("TOPIC_NAME", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("COVER_URL", new TableInfo.Column("COVER_URL", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("ORIGIN_URL", new TableInfo.Column("ORIGIN_URL", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("WIDTH", new TableInfo.Column("WIDTH", "INTEGER", true, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("HEIGHT", new TableInfo.Column("HEIGHT", "INTEGER", true, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("FINISH_FILE_PATH", new TableInfo.Column("FINISH_FILE_PATH", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("YJ_KEY_WORD", new TableInfo.Column("YJ_KEY_WORD", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("YJ_ratio", new TableInfo.Column("YJ_ratio", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("YJ_style", new TableInfo.Column("YJ_style", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("YJ_guidingForce", new TableInfo.Column("YJ_guidingForce", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("YJ_engine", new TableInfo.Column("YJ_engine", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("YJ_enableFaceEnhance", new TableInfo.Column("YJ_enableFaceEnhance", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("YJ_colorMania", new TableInfo.Column("YJ_colorMania", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("YJ_pictureCorrelation", new TableInfo.Column("YJ_pictureCorrelation", "TEXT", false, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, 1));
                _columnsUserWelnoTiaRecord.put("USER_KEY_WORD", new TableInfo.Column("USER_KEY_WORD", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserWelnoTiaRecord = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesUserWelnoTiaRecord = new HashSet<TableInfo.Index>(0);
                TableInfo _infoUserWelnoTiaRecord = new TableInfo("user_ai_draw_record", _columnsUserWelnoTiaRecord, _foreignKeysUserWelnoTiaRecord, _indicesUserWelnoTiaRecord);
                TableInfo _existingUserWelnoTiaRecord = TableInfo.read(_db, "user_ai_draw_record");
                // Returns at the first table that differs, so when this one fails the second table
                // is not checked; the message prints both the expected and the found layout.
                if (!_infoUserWelnoTiaRecord.equals(_existingUserWelnoTiaRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_ai_draw_record(com.ai.db.bean.WelnoTiaRecord).\n Expected:\n" + _infoUserWelnoTiaRecord + "\n Found:\n" + _existingUserWelnoTiaRecord);
                }
                // Same check for the picture history table, built with the same Column arguments:
                // AUTO_ID is the key, the two times are NOT NULL and the path may be null.
                HashMap<String, TableInfo.Column> _columnsUserAiSelectedPictureHistoryRecord = new HashMap<String, TableInfo.Column>(4);
                _columnsUserAiSelectedPictureHistoryRecord.put("AUTO_ID", new TableInfo.Column("AUTO_ID", "INTEGER", true, 1, null, 1));
                _columnsUserAiSelectedPictureHistoryRecord.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, 1));
                _columnsUserAiSelectedPictureHistoryRecord.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", true, 0, null, 1));
                _columnsUserAiSelectedPictureHistoryRecord.put("USER_LOCAL_FILE_PATH", new TableInfo.Column("USER_LOCAL_FILE_PATH", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserAiSelectedPictureHistoryRecord = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesUserAiSelectedPictureHistoryRecord = new HashSet<TableInfo.Index>(0);
                TableInfo _infoUserAiSelectedPictureHistoryRecord = new TableInfo("user_ai_selected_picture_history_record", _columnsUserAiSelectedPictureHistoryRecord, _foreignKeysUserAiSelectedPictureHistoryRecord, _indicesUserAiSelectedPictureHistoryRecord);
                TableInfo _existingUserAiSelectedPictureHistoryRecord = TableInfo.read(_db, "user_ai_selected_picture_history_record");
                if (!_infoUserAiSelectedPictureHistoryRecord.equals(_existingUserAiSelectedPictureHistoryRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_ai_selected_picture_history_record(com.ai.db.bean.SelectedPictureHistoryRecord).\n Expected:\n" + _infoUserAiSelectedPictureHistoryRecord + "\n Found:\n" + _existingUserAiSelectedPictureHistoryRecord);
                }
                // Reached only when both tables match their expected layouts exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ac5f0edcb361fc409358bffbbcf8101c", "14d875001201dd6dabb43295a3cb1609");
        Context _context = configuration.context;
        // The file name comes from the configuration, which buildDatabase sets to "ai_draw_0"; the
        // configured factory supplies the actual SQLite helper that runs the callback above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so any version change without a hand-written migration
        // takes the destructive path through dropAllTables.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(BaseDao.class, EntityRegistry.getEntities());
        _typeConvertersMap.put(SelectedPictureHistoryDao.class, SelectedPictureHistoryDaoImpl.getEntities());
        return _typeConvertersMap;
    }

    @Override // com.db.WelnoTiaDatabase
    public SelectedPictureHistoryDao selectedPictureHistoryDao() {
        SelectedPictureHistoryDao selectedPictureHistoryDao;
        // Fast path without locking once the DAO exists; the volatile field makes this read safe
        // to publish.
        if (this._selectedPictureHistoryDao != null) {
            return this._selectedPictureHistoryDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still create
            // only one DAO.
            if (this._selectedPictureHistoryDao == null) {
                this._selectedPictureHistoryDao = new SelectedPictureHistoryDaoImpl(this);
            }
            selectedPictureHistoryDao = this._selectedPictureHistoryDao;
        }
        return selectedPictureHistoryDao;
    }
}

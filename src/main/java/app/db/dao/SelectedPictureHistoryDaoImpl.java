/*
 * Carries out the picture history DAO against a RoomDatabase. The constructor builds three
 * adapters, each holding one SQL statement and a bind routine that copies a record's fields into
 * numbered parameters. insert, update and delete each run one adapter inside a transaction of
 * their own. getAll runs its SELECT directly, finds each column's index by name, then maps every
 * cursor row into a new record. All four operations first call assertNotSuspendingTransaction on
 * the database.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.welnotia.db.entity.SelectedPictureHistoryRecord;

public final class SelectedPictureHistoryDaoImpl implements SelectedPictureHistoryDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SelectedPictureHistoryRecord> __insertionAdapterOfSelectedPictureHistoryRecord;

    public final EntityDeletionOrUpdateAdapter<SelectedPictureHistoryRecord> __deletionAdapterOfSelectedPictureHistoryRecord;

    public final EntityDeletionOrUpdateAdapter<SelectedPictureHistoryRecord> __updateAdapterOfSelectedPictureHistoryRecord;

    public SelectedPictureHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelectedPictureHistoryRecord = new EntityInsertionAdapter<SelectedPictureHistoryRecord>(__db) {
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of 0 when the record's auto id is 0; a non-zero
                // id is written as given, and OR REPLACE lets it overwrite a conflicting row.
                return "INSERT OR REPLACE INTO `user_ai_selected_picture_history_record` (`AUTO_ID`,`CREATE_TIME`,`UPDATE_TIME`,`USER_LOCAL_FILE_PATH`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt,
                             SelectedPictureHistoryRecord value) {
                // Parameter positions follow the column list above: 1 id, 2 create time, 3 update
                // time, 4 path.
                stmt.bindLong(1, value.getAutoId());
                stmt.bindLong(2, value.getCreateTime());
                stmt.bindLong(3, value.getUpdateTime());
                // bindString is never called with null; a null path is bound as SQL NULL instead.
                if (value.getUserLocalFilePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserLocalFilePath());
                }
            }
        };
        this.__deletionAdapterOfSelectedPictureHistoryRecord = new EntityDeletionOrUpdateAdapter<SelectedPictureHistoryRecord>(__db) {
            public String createQuery() {
                // Matches on AUTO_ID alone, so only the record's id decides which row goes; its
                // other fields are ignored.
                return "DELETE FROM `user_ai_selected_picture_history_record` WHERE `AUTO_ID` = ?";
            }

            public void bind(SupportSQLiteStatement stmt,
                             SelectedPictureHistoryRecord value) {
                stmt.bindLong(1, value.getAutoId());
            }
        };
        this.__updateAdapterOfSelectedPictureHistoryRecord = new EntityDeletionOrUpdateAdapter<SelectedPictureHistoryRecord>(__db) {
            public String createQuery() {
                // Rewrites all four columns of the row whose AUTO_ID matches; the id is bound
                // twice, as the new value in parameter 1 and as the match key in parameter 5, so
                // the id itself stays the same.
                return "UPDATE OR REPLACE `user_ai_selected_picture_history_record` SET `AUTO_ID` = ?,`CREATE_TIME` = ?,`UPDATE_TIME` = ?,`USER_LOCAL_FILE_PATH` = ? WHERE `AUTO_ID` = ?";
            }

            public void bind(SupportSQLiteStatement stmt,
                             SelectedPictureHistoryRecord value) {
                stmt.bindLong(1, value.getAutoId());
                stmt.bindLong(2, value.getCreateTime());
                stmt.bindLong(3, value.getUpdateTime());
                if (value.getUserLocalFilePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserLocalFilePath());
                }
                // Because the key comes from the record itself, a record whose id matches no row
                // changes nothing.
                stmt.bindLong(5, value.getAutoId());
            }
        };
    }

    public final void delete(SelectedPictureHistoryRecord record) {
        // Room throws here if this thread is inside a suspending transaction, so these blocking
        // calls are not mixed with coroutine transactions.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the bound DELETE once for the record; a record whose id matches no row
            // is not an error.
            __deletionAdapterOfSelectedPictureHistoryRecord.handle(record);
            // Marking success before endTransaction commits the change; if handle throws, this is
            // skipped and endTransaction in finally rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final void insert(SelectedPictureHistoryRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE once for the record; this method returns no row id to the
            // caller.
            __insertionAdapterOfSelectedPictureHistoryRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final void update(SelectedPictureHistoryRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of changed rows that handle returns is dropped, so a missed update is
            // silent.
            __updateAdapterOfSelectedPictureHistoryRecord.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final List<SelectedPictureHistoryRecord> getAll() {
        final String sql = "SELECT * FROM user_ai_selected_picture_history_record ORDER BY UPDATE_TIME DESC";

        // The argument count is 0 because the query has no parameters; the pooled statement goes
        // back in finally.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        __db.assertNotSuspendingTransaction();
        // false asks for no cursor copy and null gives no cancellation signal.
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Indexes are looked up once, before the loop; a missing column throws instead of
            // reading the wrong field.
            final int autoIdCI = CursorUtil.getColumnIndexOrThrow(cursor, "AUTO_ID");
            final int createTimeCI = CursorUtil.getColumnIndexOrThrow(cursor, "CREATE_TIME");
            final int updateTimeCI = CursorUtil.getColumnIndexOrThrow(cursor, "UPDATE_TIME");
            final int userLocalFilePathCI = CursorUtil.getColumnIndexOrThrow(cursor, "USER_LOCAL_FILE_PATH");
            // Sized to the row count; zero rows yield an empty list, never null.
            final List<SelectedPictureHistoryRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long autoId = cursor.getLong(autoIdCI);
                final long createTime = cursor.getLong(createTimeCI);
                final long updateTime = cursor.getLong(updateTimeCI);
                final String userLocalFilePath;
                // A NULL column gives a null path, matching how insert and update store a null
                // one.
                if (cursor.isNull(userLocalFilePathCI)) {
                    userLocalFilePath = null;
                } else {
                    userLocalFilePath = cursor.getString(userLocalFilePathCI);
                }
                // Constructor argument order is id, create time, update time, path, the same order
                // the adapters bind.
                final SelectedPictureHistoryRecord undefined = new SelectedPictureHistoryRecord(autoId, createTime, updateTime, userLocalFilePath);
                list.add(undefined);
            }
            return list;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns an empty list on every call.
     */
    public static List<Class<?>> getEntities() {
        return Collections.emptyList();
    }
}

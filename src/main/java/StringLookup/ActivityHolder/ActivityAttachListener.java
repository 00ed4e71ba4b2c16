package StringLookup.ActivityHolder;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import data.Works;

/**
 * The Room implementation of ActivityHolder that SHDataBase_Impl builds.
 */
public final class ActivityAttachListener implements ActivityHolder {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Works> __insertionAdapterOfWorks;

    public ActivityAttachListener(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorks = new EntityInsertionAdapter<Works>(__db) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `tb_work` (`id`,`path`) VALUES (nullif(?, 0),?)";
            }

            public void bind(SupportSQLiteStatement stmt, Works value) {
                stmt.bindLong(1, value.id);
                if (value.path == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.path);
                }
            }
        };
    }

    public void insert(Works works) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorks.insert(works);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public List<Works> page(int offset, int limit) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_work ORDER BY id DESC LIMIT ? OFFSET ?", 2);
        statement.bindLong(1, limit);
        statement.bindLong(2, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int idCI = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int pathCI = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final List<Works> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Works works = new Works();
                works.id = cursor.getInt(idCI);
                works.path = cursor.isNull(pathCI) ? null : cursor.getString(pathCI);
                list.add(works);
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

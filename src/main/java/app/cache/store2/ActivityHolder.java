/*
 * Holds the table and column names for the activity table and the statements that build or change
 * it. It also moves rows from an older database file into the current one. ActivityAttachListener
 * calls createTable and then migrateData when the database is first created, and calls execIfOpen
 * on upgrade. All names are decoded once, when the class is loaded.
 */
package app.cache.store2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

import app.camera.home.StringDecryptor;

import app.sdk.core.util.helper.RequestHelper;
import app.device2.FileUtils;
import app.device2.NibbleSwap;

public class ActivityHolder {

    public static final String TABLE_NAME = StringDecryptor.decrypt(
            ""
    );

    // The decoded value is not kept.
    static {
        StringDecryptor.decrypt("");
    }

    public static final String COLUMN_2 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_3 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_4 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_5 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_6 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_7 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_8 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_9 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_10 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_11 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_12 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_13 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_14 = StringDecryptor.decrypt(
            ""
    );

    public static final String COLUMN_15 = StringDecryptor.decrypt(
            ""
    );

    // The decoded value is not kept.
    static {
        StringDecryptor.decrypt("");
    }

    public static void createTable(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(StringDecryptor.decrypt(""));
    }

    public static void execIfOpen(SQLiteDatabase db) {
        // A null or closed handle makes this do nothing, with no error.
        if (db != null && db.isOpen())
            db.execSQL(StringDecryptor.decrypt(""));
    }

    // Copies the rows of an older database into this one, then deletes the older database's files.
    public static void migrateData(Context context, SQLiteDatabase sQLiteDatabase) {
        // A null context, a null target or a closed target skips the migration with no effect.
        if (context == null || sQLiteDatabase == null || !sQLiteDatabase.isOpen()) return;
        String mainName = NibbleSwap.decode(new byte[]{});

        // When the source name equals this decoded string, the method returns before it touches
        // any file.
        if (TextUtils.equals(StringDecryptor.decrypt(""), mainName)) return;

        String path = null;
        // An exception from getDatabasePath is swallowed, so path stays null and the next check
        // returns.
        try {
            File file = context.getDatabasePath(mainName);
            if (file == null || !file.exists())
                return;
            path = file.getAbsolutePath();
        } catch (Exception ex) {
        }
        if (TextUtils.isEmpty(path)) return;

        Cursor cursor = null;
        try {
            SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY, null);
            cursor = database.query(TABLE_NAME, null, null, null, null, null, null);
            // Each source row becomes one insert with the same 14 columns. Columns 2, 8 and 10 are
            // read as int, 14 as long, and the rest as strings. A column missing from the source
            // makes getColumnIndex return -1, so the read throws and the catch ends the migration.
            // Rows already inserted stay, because no transaction wraps them.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues cv = new ContentValues();
                    cv.put(COLUMN_3, cursor.getString(cursor.getColumnIndex(COLUMN_3)));
                    cv.put(COLUMN_4, cursor.getString(cursor.getColumnIndex(COLUMN_4)));
                    cv.put(COLUMN_2, cursor.getInt(cursor.getColumnIndex(COLUMN_2)));
                    cv.put(COLUMN_5, cursor.getString(cursor.getColumnIndex(COLUMN_5)));
                    cv.put(COLUMN_6, cursor.getString(cursor.getColumnIndex(COLUMN_6)));

                    cv.put(COLUMN_7, cursor.getString(cursor.getColumnIndex(COLUMN_7)));
                    cv.put(COLUMN_11, cursor.getString(cursor.getColumnIndex(COLUMN_11)));
                    cv.put(COLUMN_8, cursor.getInt(cursor.getColumnIndex(COLUMN_8)));
                    cv.put(COLUMN_10, cursor.getInt(cursor.getColumnIndex(COLUMN_10)));
                    cv.put(COLUMN_9, cursor.getString(cursor.getColumnIndex(COLUMN_9)));

                    cv.put(COLUMN_13, cursor.getString(cursor.getColumnIndex(COLUMN_13)));
                    cv.put(COLUMN_14, cursor.getLong(cursor.getColumnIndex(COLUMN_14)));
                    cv.put(COLUMN_15, cursor.getString(cursor.getColumnIndex(COLUMN_15)));
                    cv.put(COLUMN_12, cursor.getString(cursor.getColumnIndex(COLUMN_12)));
                    // CONFLICT_REPLACE makes a row whose key already exists in the target
                    // overwrite the stored row, instead of failing the insert.
                    sQLiteDatabase.insertWithOnConflict(TABLE_NAME, null, cv,
                            SQLiteDatabase.CONFLICT_REPLACE);
                } while (cursor.moveToNext());
            }
            if (database != null && database.isOpen())
                database.close();
            // The source files are deleted only after every row has been copied, because any
            // earlier exception jumps to the catch. Matching by prefix also removes companion
            // files, such as a name with "-journal" added.
            for (String s : context.databaseList())
                if (s.startsWith(mainName))
                    FileUtils.delete(context.getDatabasePath(s));
        } catch (Exception e) {
        } finally {
            // The cursor is closed whether or not the copy threw.
            RequestHelper.closeQuietly(cursor);
        }
    }
}

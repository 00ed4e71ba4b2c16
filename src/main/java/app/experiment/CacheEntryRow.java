package app.experiment;

import android.content.ContentValues;
import android.database.Cursor;

// One row of table aa: key p and its data.
public final class CacheEntryRow {
    public final String key;
    public final String data;

    public CacheEntryRow(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public CacheEntryRow(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndex("p")), cursor.getString(cursor.getColumnIndex("d")));
    }

    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("p", key);
        cv.put("d", data);
        return cv;
    }
}

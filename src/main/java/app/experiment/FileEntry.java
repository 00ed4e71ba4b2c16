/*
 * Models one cached file entry, built from a database cursor row or from either of two flat table
 * readers, and written back as ContentValues keyed by the same short column names. The fields
 * updatedAt, createdAt, tag and flag are set only by the table constructors and are not written to
 * ContentValues.
 */
package app.experiment;

import android.content.ContentValues;
import android.database.Cursor;

import app.cache8.AppContext;

import java.io.File;

public final class FileEntry {

    public final String fileName;
    public final String dataUrl;
    public final String dataMime;
    public String modifiedDate;
    public String attributes;
    public String tag;
    public int fileSize;
    public int status;
    public int dataSize;
    public String newFileName;
    public long updatedAt;
    public long createdAt;
    public int flag;

    /**
     * getColumnIndex returns -1 for a missing column, so every column read here must be in the
     * cursor's projection.
     */
    public FileEntry(Cursor cursor) {
        fileName = cursor.getString(cursor.getColumnIndex("f_n"));
        fileSize = cursor.getInt(cursor.getColumnIndex("fs"));
        dataUrl = cursor.getString(cursor.getColumnIndex("d_u"));
        dataMime = cursor.getString(cursor.getColumnIndex("d_m"));
        dataSize = cursor.getInt(cursor.getColumnIndex("d_s"));
        modifiedDate = cursor.getString(cursor.getColumnIndex("m_d"));
        attributes = cursor.getString(cursor.getColumnIndex("a"));
        status = cursor.getInt(cursor.getColumnIndex("st"));
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public ContentValues toContentValues() {

        ContentValues cv = new ContentValues();

        cv.put("f_n", fileName);
        // The cursor constructor never reads f_f_n, so newFileName is null here unless a caller
        // has set it.
        cv.put("f_f_n", newFileName);
        cv.put("fs", fileSize);
        cv.put("st", status);
        cv.put("d_u", dataUrl);
        cv.put("d_m", dataMime);
        cv.put("d_s", dataSize);
        cv.put("m_d", modifiedDate);
        cv.put("a", attributes);

        return cv;
    }

    public File getFile() {
        // Resolves fileName inside the files directory that FileUtils gives for the application
        // context; the File is not created on disk.
        return new File(FileUtils.getFilesDir(AppContext.getContext())
                , fileName);
    }

    /**
     * The caller supplies the creation time as nw, and it is stored as createdAt.
     */
    public FileEntry(CacheRecord2 et, long nw) {
        fileName = et.getName();
        fileSize = et.getFlags();
        dataUrl = et.getUrl();
        dataMime = et.getMimeType();
        dataSize = et.getSize();
        modifiedDate = et.getModifiedDate();
        attributes = et.getAttributes();
        updatedAt = et.getUpdatedAt();
        // Entries built from either table reader always start with status 0.
        status = 0;
        tag = et.getTag();
        createdAt = nw;
    }

    public FileEntry(EntryTable e, long nw) {
        fileName = e.getName();
        fileSize = e.getFlags();
        dataUrl = e.getUrl();
        dataMime = e.getMimeType();
        dataSize = e.getSize();
        modifiedDate = e.getModifiedDate();
        attributes = e.getAttributes();
        updatedAt = e.getUpdatedAt();
        status = 0;
        // Entries from EntryTable get an empty tag and flag 1, while the CacheRecord2 constructor
        // takes the tag from the record and leaves flag at its default of 0.
        tag = "";
        createdAt = nw;
        flag = 1;
    }

}

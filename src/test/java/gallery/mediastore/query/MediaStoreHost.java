package gallery.mediastore.query;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Test host: the device's MediaStore (images and video collections) for the tests, backed by an
 * in-memory table and one file per row.
 */
public class MediaStoreHost extends ContentProvider {
    private SQLiteDatabase db;
    private File dir;

    public static MediaStoreHost install() {
        return Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _display_name TEXT,"
                + " mime_type TEXT, relative_path TEXT, bucket_id INTEGER, bucket_display_name TEXT,"
                + " date_added INTEGER, date_modified INTEGER, _size INTEGER, duration INTEGER, _data TEXT)");
        try {
            dir = File.createTempFile("media", "");
            dir.delete();
            dir.mkdirs();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static String kind(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String bucket = path == null ? "Camera" : new File(path).getName();
        row.put("kind", kind(uri));
        row.put("bucket_id", bucket.hashCode());
        row.put("bucket_display_name", bucket);
        row.put("date_added", System.currentTimeMillis() / 1000);
        row.put("date_modified", System.currentTimeMillis() / 1000);
        long id = db.insert("media", null, row);
        File file = new File(dir, kind(uri) + id);
        ContentValues data = new ContentValues();
        data.put("_data", file.getPath());
        db.update("media", data, "_id=" + id, null);
        Uri item = ContentUris.withAppendedId(uri, id);
        // Streams go straight to the row's file (Robolectric's descriptors need java.io opened to reflection).
        ShadowContentResolver resolver = Shadows.shadowOf(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(item, () -> open(() -> new FileOutputStream(file)));
        resolver.registerInputStreamSupplier(item, () -> open(() -> new FileInputStream(file)));
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String where = "kind='" + kind(uri) + "'" + (uri.getPathSegments().size() > 3 ? " AND _id=" + ContentUris.parseId(uri) : "");
        if (selection != null) where += " AND (" + selection + ")";
        return db.query("media", projection, where, args, null, null, sort);
    }

    private interface Opener<T> {
        T open() throws IOException;
    }

    private static <T> T open(Opener<T> opener) {
        try {
            return opener.open();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query("media", new String[]{"_data"}, "_id=" + ContentUris.parseId(uri), null, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            if (mode.contains("w")) {
                ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
                return pfd;
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /** The file that holds a row's bytes, for the tests' own checks. */
    public File fileOf(Uri uri) {
        try (Cursor c = db.query("media", new String[]{"_data", "_size"}, "_id=" + ContentUris.parseId(uri), null, null, null, null)) {
            return c.moveToFirst() ? new File(c.getString(0)) : null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("media", values, "_id=" + ContentUris.parseId(uri), null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("media", "_id=" + ContentUris.parseId(uri), null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

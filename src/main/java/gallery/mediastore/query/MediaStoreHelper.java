package gallery.mediastore.query;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import common.io.media.folders.MediaFolders;

/** Reads the device's photos and videos from MediaStore, grouped by album, and saves edited pictures there. */
public final class MediaStoreHelper {

  private MediaStoreHelper() {
  }

  public static List<PhotoAlbum> loadImageAlbums(Context context) {
    Map<Integer, List<Photo>> groups = new LinkedHashMap<>();
    try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE},
        null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
      while (c != null && c.moveToNext()) {
        Photo photo = new Photo(c.getInt(0), c.getInt(1), String.valueOf(c.getString(2)), c.getLong(3), c.getLong(4),
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)), c.getLong(5));
        groups.computeIfAbsent(photo.albumId, k -> new ArrayList<>()).add(photo);
      }
    }
    List<PhotoAlbum> albums = new ArrayList<>();
    for (Map.Entry<Integer, List<Photo>> e : groups.entrySet()) {
      albums.add(new PhotoAlbum(e.getKey(), e.getValue().get(0).albumName, e.getValue()));
    }
    return albums;
  }

  public static List<VideoAlbum> loadVideoAlbums(Context context) {
    Map<Integer, List<Video>> groups = new LinkedHashMap<>();
    try (Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION},
        null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
      while (c != null && c.moveToNext()) {
        Video video = new Video(c.getInt(0), c.getInt(1), String.valueOf(c.getString(2)), c.getLong(3), c.getLong(4),
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getLong(0)), c.getLong(5),
            c.getLong(6));
        groups.computeIfAbsent(video.albumId, k -> new ArrayList<>()).add(video);
      }
    }
    List<VideoAlbum> albums = new ArrayList<>();
    for (Map.Entry<Integer, List<Video>> e : groups.entrySet()) {
      albums.add(new VideoAlbum(e.getKey(), e.getValue().get(0).albumName, e.getValue()));
    }
    return albums;
  }

  /** Writes the bitmap as a JPEG into Pictures/ and returns its content uri as a string, or null on failure. */
  public static String save(Context context, Bitmap bitmap) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME,
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()));
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + MediaFolders.getFolderPrefix() + "-Image");
    }
    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    if (uri == null) {
      return null;
    }
    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    } catch (Exception e) {
      return null;
    }
    return uri.toString();
  }

  /** Reads back the MediaStore row of a saved capture as a Photo, or null when it is not there. */
  public static Photo savePhoto(Context context, Uri uri) {
    try (Cursor c = context.getContentResolver().query(uri,
        new String[]{MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE},
        null, null, null)) {
      if (c == null || !c.moveToFirst()) {
        return null;
      }
      return new Photo((int) ContentUris.parseId(uri), c.getInt(0), String.valueOf(c.getString(1)), c.getLong(2),
          c.getLong(3), uri, c.getLong(4));
    } catch (Exception e) {
      return null;
    }
  }
}

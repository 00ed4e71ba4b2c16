package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import app.camera.home.StringDecryptor;

import app.sdk.core.util.helper.RequestHelper;
import app.cache.store2.ActivityAttachListener;

/**
 * 数据服务提供者
 */
public class DbProvider extends ContentProvider {

    public static final UriMatcher uriMatcher;//uri 映射器

    /**
     * 主线索方式
     *
     * @param context 背景
     * @return 统一资源标识符
     */
    public static Uri getMainUri(Context context) {
        return buildUri(context, 1);
    }

    /**
     * uri 基础对象
     *
     * @param context 背景
     * @return 统一资源标识符
     */
    public static Uri getBaseUri(Context context) {
        return Uri.parse(StringDecryptor.decrypt("") + getAuthority(context));
    }

    /**
     * 构建统一资源标识符
     *
     * @param context 背景
     * @param path    路径
     * @return 统一资源标识符
     */
    public static Uri buildUri(Context context, int path) {
        Uri uri = getBaseUri(context);
        switch (path) {
            case 0:
                return Uri.withAppendedPath(uri, StringDecryptor.decrypt(""));
            case 1:
                return Uri.withAppendedPath(uri, StringDecryptor.decrypt(""));
            case 2:
                return Uri.withAppendedPath(uri, StringDecryptor.decrypt(""));
        }
        return Uri.withAppendedPath(uri, StringDecryptor.decrypt(""));
    }


    /**
     * 行统一资源标识符
     *
     * @param context 背景
     * @return 统一资源标识符
     */
    public static Uri getRowUri(Context context) {
        return buildUri(context, 0);
    }

    /**
     * 获取权限
     *
     * @param context 背景
     * @return 权限
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + StringDecryptor.decrypt("");
    }


    /**
     * 缓存的统一资源标识符
     *
     * @param context 背景
     * @return 统一资源标识符
     */
    public static Uri getCacheUri(Context context) {
        return buildUri(context, 2);
    }


    @Override
    public int delete(Uri uri, String s, String[] strings) {
        String table = getTableName(uri);
        try {
            ensureDb();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int deleted = db.delete(table, s, strings);
            if (TextUtils.equals(table, StringDecryptor.decrypt(""))) {
                if (strings != null && strings.length >= 1) {
                    if (cache != null) {
                        cache.remove(strings[0]);
                    }
                    loadCache(db, uri);
                } else if (cache != null) {
                    cache.clear();
                }
            }
            return deleted;
        } catch (Exception e) {
            return -1;
        }
    }


    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        String table = getTableName(uri);
        try {
            ensureDb();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            long rowId;
            if (uriMatcher.match(uri) == 2) {
                //save cache
                String key = String.valueOf(contentValues.get(StringDecryptor.decrypt("")))
                        , value = String.valueOf(contentValues.get(StringDecryptor.decrypt("")));
                if (cache == null || cache.isEmpty()) {
                    loadCache(db, uri);
                }
                cache.put(key, value);
            }
            rowId = db.replaceOrThrow(table, null, contentValues);
            if (rowId < 0) return null;
            return Uri.withAppendedPath(getRowUri(getContext()), String.valueOf(rowId));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 数据库对象
     */
    public SQLiteOpenHelper dbHelper = null;

    /**
     * 做数据库
     */
    public final void ensureDb() {
        if (dbHelper == null) {
            dbHelper = new ActivityAttachListener(getContext());
        }
    }

    @Override
    public boolean onCreate() {
        String authority = getAuthority(getContext());
        uriMatcher.addURI(authority, StringDecryptor.decrypt(""), 0);
        uriMatcher.addURI(authority, StringDecryptor.decrypt(""), 1);
        uriMatcher.addURI(authority, StringDecryptor.decrypt(""), 2);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        String table = getTableName(uri);
        if (table.equals(StringDecryptor.decrypt(""))) {
            // served from the in-memory cache
            try {
                ensureDb();
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                loadCache(db, uri);

                if (strings1 == null || strings1.length < 1) return null;
                MatrixCursor cursor = new MatrixCursor(new String[]{StringDecryptor.decrypt("")});
                cursor.addRow(new Object[]{cache.get(strings1[0])});
                return cursor;
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                ensureDb();
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                return db.query(table, strings, s, strings1, null, null, s1);
            } catch (Exception e) {
                return null;
            }
        }

    }


    /**
     * 缓存
     */
    public HashMap<String, String> cache = new HashMap<String, String>();

    public final void loadCache(SQLiteDatabase db, Uri uri) {
        if (cache == null) cache = new HashMap<String, String>();
        if (cache.isEmpty()) {
            Cursor cursor = db.query(getTableName(uri), null, null, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            String token = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                            String data = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                            cache.put(token, data);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    RequestHelper.close(cursor);
                }
            }
        }
    }


    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        String table = getTableName(uri);
        try {
            ensureDb();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int affected = db.update(table, contentValues, s, strings);
            return affected;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获取表名
     *
     * @param uri 地址位标识符
     * @return 表名
     */
    public final String getTableName(Uri uri) {
        String table = "AAlaOhgPHg==";
        switch (uriMatcher.match(uri)) {
            case 1:
                table = "FBlcJzIIBF86";
                break;
            case 2:
                table = "EgJYJwg+DlghDA==";
                break;
        }
        return StringDecryptor.decrypt(table);
    }


    @Override
    public String getType(Uri uri) {
        return StringDecryptor.decrypt("");
    }

    static {
        StringDecryptor.decrypt("");
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    public static volatile Boolean initialized;
}

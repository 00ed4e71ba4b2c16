package app.download2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.camera.home.StringDecryptor;

import app.cache.prefs.CacheStore;
import app.device2.DigestUtil;
import app.device2.ConfigRegistrarThree;

@SuppressLint("LongLogTag")
public class Photo {

    /**
     * Name of the store that holds all info of one download (url plus a fixed suffix).
     */
    public static String key(String url){
        return url + StringDecryptor.decrypt("");
    }

    public static int getInt(Context c, String u){
        //the url's store is the map; the value sits under a fixed key.
        return CacheStore.getInt(c, key(u), StringDecryptor.decrypt(""), Integer.MIN_VALUE);
    }

    public static long getLong(Context c, String u){
        //the url's store is the map; the value sits under a fixed key.
        return CacheStore.getLong(c, key(u), StringDecryptor.decrypt(""), -1L);
    }

    public static String getString(Context c, String u){
        //the url's store is the map; the value sits under a fixed key.
        return CacheStore.getString(c, key(u), StringDecryptor.decrypt(""), null);
    }

    public static int getCount(Context c, String u){
        //the url's store is the map; the value sits under a fixed key. return -1 if missing.
        return CacheStore.getInt(c, key(u), StringDecryptor.decrypt(""), -1);
    }

    /**
     * Deletes an entry; falls back to clearing the prefs file directly.
     */
    public static void clear(Context context, String url){
        final String k = key(url);
        try {CacheStore.remove(context, k);}
        catch (Exception e){
            context.getSharedPreferences(k, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public static void put(Context context, String url){
        CacheStore.putTimed(context, key(url), StringDecryptor.decrypt(""), System.currentTimeMillis());
    }

    public static String hashOf(DownloadInfo i){
        return ConfigRegistrarThree.hexOf(
                DigestUtil.hmac(
                        StringDecryptor.decrypt(""),
                (i.path + i.status + i.version + i.thumb + i.dirPath + i.fileName + i.title +
                        i.content + i.extra + i.packageName + i.description + i.referer + i.cookie + i.sign + i.md5
                ).getBytes()));
    }

    //Add photo and value pair.
    public static void save(Context context, DownloadInfo i){
        final String k = key(i.key);

        Bundle values = new Bundle();
        values.putString(StringDecryptor.decrypt(""), i.key);
        values.putString(StringDecryptor.decrypt(""), i.path);

        values.putString(StringDecryptor.decrypt(""), i.thumb);
        values.putString(StringDecryptor.decrypt(""), i.dirPath);
        values.putString(StringDecryptor.decrypt(""), i.fileName);
        values.putString(StringDecryptor.decrypt(""), i.title);
        values.putString(StringDecryptor.decrypt(""), i.iconUrl);
        values.putString(StringDecryptor.decrypt(""), i.content);
        values.putString(StringDecryptor.decrypt(""), i.label);
        values.putString(StringDecryptor.decrypt(""), i.extra);
        values.putString(StringDecryptor.decrypt(""), i.packageName);
        values.putString(StringDecryptor.decrypt(""), i.description);
        values.putString(StringDecryptor.decrypt(""), i.referer);
        values.putString(StringDecryptor.decrypt(""), i.cookie);
        values.putString(StringDecryptor.decrypt(""), i.sign);
        values.putString(StringDecryptor.decrypt(""), i.md5);

        values.putString(StringDecryptor.decrypt(""), hashOf(i));

        values.putInt(StringDecryptor.decrypt(""), i.status);
        values.putInt(StringDecryptor.decrypt(""), i.flags);
        values.putInt(StringDecryptor.decrypt(""), i.version);

        values.putLong(StringDecryptor.decrypt(""), System.currentTimeMillis());

        CacheStore.putBundle(context, k, values);
    }

    public static DownloadInfo load(Context context, String url){
        final String k = key(url);

        Map<String, ?> args;
        try {args = CacheStore.getAll(context, k);}
        catch (Exception e){
            args = context.getSharedPreferences(k, Context.MODE_PRIVATE).getAll();
        }

        if (args == null)
            args = new HashMap<>();

        final Integer rawOrigin = (Integer) args.get(StringDecryptor.decrypt(""));
        final int o = rawOrigin != null ? rawOrigin : Integer.MIN_VALUE;
        final String rawName = (String) args.get(StringDecryptor.decrypt(""));
        final String n = rawName != null ? rawName : "";
        final Integer rawWidth = (Integer) args.get(StringDecryptor.decrypt(""));
        final int w = rawWidth != null ? rawWidth : -1;
        final String rawFolder = (String) args.get(StringDecryptor.decrypt(""));
        final String f = rawFolder != null ? rawFolder : "";
        final String rawMime = (String) args.get(StringDecryptor.decrypt(""));
        final String m = rawMime != null ? rawMime : "";
        final Integer rawHeight = (Integer) args.get(StringDecryptor.decrypt(""));
        final int h = rawHeight != null ? rawHeight : -1;
        final String rawAuthor = (String) args.get(StringDecryptor.decrypt(""));
        final String a = rawAuthor != null ? rawAuthor : "";
        final String rawSize = (String) args.get(StringDecryptor.decrypt(""));
        final String s = rawSize != null ? rawSize : "";
        final String rawDate = (String) args.get(StringDecryptor.decrypt(""));
        final String d = rawDate != null ? rawDate : "";
        final String rawNote = (String) args.get(StringDecryptor.decrypt(""));
        final String n_ = rawNote != null ? rawNote : "";
        final String rawExt = (String) args.get(StringDecryptor.decrypt(""));
        final String ex = rawExt != null ? rawExt : "";
        final String rawCover = (String) args.get(StringDecryptor.decrypt(""));
        final String cv = rawCover != null ? rawCover : "";
        final String rawThumb = (String) args.get(StringDecryptor.decrypt(""));
        final String t = rawThumb != null ? rawThumb : "";
        final String rawQuality = (String) args.get(StringDecryptor.decrypt(""));
        final String q = rawQuality != null ? rawQuality : "";
        final String rawSource = (String) args.get(StringDecryptor.decrypt(""));
        final String src = rawSource != null ? rawSource : "";
        final String rawTag = (String) args.get(StringDecryptor.decrypt(""));
        final String tag = rawTag != null ? rawTag : "";
        final String rawPassword = (String) args.get(StringDecryptor.decrypt(""));
        final String p_ = rawPassword != null ? rawPassword : "";
        final String rawCode = (String) args.get(StringDecryptor.decrypt(""));
        final String code = rawCode != null ? rawCode : "";
        final Long rawTime = (Long) args.get(StringDecryptor.decrypt(""));
        final long timestamp = rawTime != null ? rawTime : 0;

        return new DownloadInfo(url, n, o, s, w, m, a, f, cv, n_, q, t, d, tag, src, code, p_, ex, h, timestamp);
    }
}

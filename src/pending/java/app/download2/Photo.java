package app.download2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.camera.home.StringDecryptor;

import app.cache.prefs.CacheStore;
import app.device2.DigestUtil;
import app.device2.HexUtils;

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
        return HexUtils.toHex(
                DigestUtil.hmac(
                        StringDecryptor.decrypt(""),
                (i.name + i.position + i.height + i.folder + i.mime + i.author + i.size +
                        i.date + i.note + i.extra + i.cover + i.thumb + i.quality + i.source + i.tag
                ).getBytes()));
    }

    //Add photo and value pair.
    public static void save(Context context, DownloadInfo i){
        final String k = key(i.url);

        Bundle values = new Bundle();
        values.putString(StringDecryptor.decrypt(""), i.url);
        values.putString(StringDecryptor.decrypt(""), i.name);

        values.putString(StringDecryptor.decrypt(""), i.folder);
        values.putString(StringDecryptor.decrypt(""), i.mime);
        values.putString(StringDecryptor.decrypt(""), i.author);
        values.putString(StringDecryptor.decrypt(""), i.size);
        values.putString(StringDecryptor.decrypt(""), i.code);
        values.putString(StringDecryptor.decrypt(""), i.date);
        values.putString(StringDecryptor.decrypt(""), i.ext);
        values.putString(StringDecryptor.decrypt(""), i.note);
        values.putString(StringDecryptor.decrypt(""), i.extra);
        values.putString(StringDecryptor.decrypt(""), i.cover);
        values.putString(StringDecryptor.decrypt(""), i.thumb);
        values.putString(StringDecryptor.decrypt(""), i.quality);
        values.putString(StringDecryptor.decrypt(""), i.source);
        values.putString(StringDecryptor.decrypt(""), i.tag);

        values.putString(StringDecryptor.decrypt(""), hashOf(i));

        values.putInt(StringDecryptor.decrypt(""), i.position);
        values.putInt(StringDecryptor.decrypt(""), i.width);
        values.putInt(StringDecryptor.decrypt(""), i.height);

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

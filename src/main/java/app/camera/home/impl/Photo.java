package app.camera.home.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import app.camera.home.StringDecryptor;
import app.compat.LegacyPreferences;

@SuppressLint("LongLogTag")
public class Photo extends LegacyPreferences {

    public static Photo instance;
    public static final String key;

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        key = StringDecryptor.decrypt("");
    }

    public Photo(final Context context) {
        super(context, StringDecryptor.decrypt(""));
    }

    public static Photo getInstance(final Context context) {
        if (instance == null) {
            synchronized (Photo.class) {
                if (instance == null) {
                    instance = new Photo(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return getInt(key, 1) == 1;
    }
}

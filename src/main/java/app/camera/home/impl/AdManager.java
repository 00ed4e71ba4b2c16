package app.camera.home.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import app.camera.home.StringDecryptor;
import app.compat.LegacyPreferences;
import app.util.storage.StorageUtils;

@SuppressLint("LongLogTag")
public class AdManager extends LegacyPreferences {

    public static AdManager instance;
    public static final String primaryKey;
    public static final String fallbackKey;

    static {
        StringDecryptor.decrypt("");
        primaryKey = StringDecryptor.decrypt("");
        fallbackKey = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public AdManager(final Context context, final String str, final boolean z, final boolean z2) {
        super(context, str);
    }

    public static AdManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    String decrypt = AdManager.primaryKey;
                    boolean shouldUseCESecureKey = StorageUtils.isFlagged(context);
                    boolean useDefaultFile = true;
                    if (shouldUseCESecureKey && !StorageUtils.isSecure(context)) {
                        decrypt = AdManager.fallbackKey;
                        useDefaultFile = false;
                    }
                    instance = new AdManager(context.getApplicationContext(), decrypt, shouldUseCESecureKey, useDefaultFile);
                }
            }
        }
        return instance;
    }

    public String getValue(final String str) {
        return getString(str, "");
    }
}

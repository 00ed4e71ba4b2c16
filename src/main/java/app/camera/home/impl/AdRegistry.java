package app.camera.home.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.camera.home.StringDecryptor;
import app.cache8.AppContext;
import app.camera.home.device.identifier.predicate.AdManager;
import app.compat.LegacyPreferences;
import app.camera.home.report.EventReport;
import app.image3.SdkConfigHelper;

@SuppressLint("LongLogTag")
public class AdRegistry extends LegacyPreferences {

    public static volatile AdRegistry instance;
    public static final String enabledKey;
    public static final String dataKey;
    public static final String modeKey;
    public static final String idKey;
    public static final String nullValue;

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        enabledKey = StringDecryptor.decrypt("");
        dataKey = StringDecryptor.decrypt("");
        modeKey = StringDecryptor.decrypt("");
        idKey = StringDecryptor.decrypt("");
        nullValue = StringDecryptor.decrypt("");
        new Handler(Looper.getMainLooper());
    }

    public AdRegistry(final Context context) {
        super(context, StringDecryptor.decrypt(""));
    }

    public static AdRegistry getInstance(final Context context) {
        if (instance == null) {
            synchronized (AdRegistry.class) {
                if (instance == null) {
                    instance = new AdRegistry(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isModeEnabled() {
        final String str = AppContext.getChannel();
        return getInt(modeKey, AdRegistry.nullValue.equals(str) ? 0 : 1) == 1;
    }

    public boolean isAllowed() {
        if (!isModeEnabled()) {
            log(StringDecryptor.decrypt(""));
            return false;
        }
        return SdkConfigHelper.isEnabled();
    }

    public boolean trackEvent(final String adId, final String tag) {
        if (!isAllowed()) {
            log(StringDecryptor.decrypt("") + adId + StringDecryptor.decrypt("") + tag);
            return false;
        }
        if (TextUtils.isEmpty(adId)) {
            log(StringDecryptor.decrypt("") + adId + StringDecryptor.decrypt("") + tag);
            if (!AdManager.isValid(AdManager.BaseOptions.optionValue)) {
                EventReport report = new EventReport();
                report.setAdId(AdRegistry.idKey);
                report.setSource(tag);
                report.setDetail(adId);
                report.setCategory(StringDecryptor.decrypt(""));
                report.send().execute();
            }
            return true;
        }
        if (!StringDecryptor.decrypt("").equals(adId) && !StringDecryptor.decrypt("").equals(adId)) {
            log(StringDecryptor.decrypt("") + adId + StringDecryptor.decrypt("") + tag);
            if (!AdManager.isValid(AdManager.BaseOptions.optionValue)) {
                EventReport report = new EventReport();
                report.setAdId(AdRegistry.idKey);
                report.setSource(tag);
                report.setDetail(adId);
                report.setCategory(StringDecryptor.decrypt(""));
                report.send().execute();
            }
            return true;
        }
        log(StringDecryptor.decrypt("") + adId + StringDecryptor.decrypt("") + tag);
        return false;
    }

    public boolean isEnabled() {
        return getInt(enabledKey, 0) == 1;
    }

    public boolean check(final String packageName) {
        if (!isAllowed()) {
            return true;
        }
        if (!isEnabled()) {
            log(StringDecryptor.decrypt("") + packageName);
            return true;
        }
        if (TextUtils.isEmpty(packageName)) {
            log(StringDecryptor.decrypt("") + packageName);
            return true;
        }
        final String json = getData();
        if (TextUtils.isEmpty(json)) {
            log(StringDecryptor.decrypt("") + packageName);
            return true;
        }
        if (json.contains(packageName)) {
            log(StringDecryptor.decrypt("") + packageName + StringDecryptor.decrypt("") + json);
            return false;
        }
        return true;
    }

    public final String getData() {
        return getString(dataKey, "");
    }

    public final void log(final String message) {
        // Intentionally a no-op.
    }
}

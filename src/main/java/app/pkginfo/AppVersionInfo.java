/*
 * Holds one app update or download entry and answers questions about it: whether a newer version
 * exists, what kind of target it points to, and which URL or path to open. It is built three ways:
 * from explicit values, from a DownloadInfo download entry, or from a JSONObject. toJson writes
 * the same 21 core fields, in the same order, that the JSON constructor reads, and writeTo and
 * fromIntent carry that JSON together with the PackageInfo through Intent extras. Most predicates
 * test bits of flags or prefixes of state, and hasUpdate compares versionCode with the installed
 * PackageInfo.
 */
package app.pkginfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.home.StringDecryptor;
import app.splash.Analytics;
import app.download2.DownloadInfo;
import app.download2.Photo;
import app.download2.DownloadTaskManager;
import app.cache8.AppContext;

import app.device2.PermissionUtils;
import app.device2.NibbleSwap;

// 版本信息
public class AppVersionInfo {
    /**
     * These prefixes are matched against state with startsWith; PREFIX_LOCAL and PREFIX_REMOTE are
     * also stripped from state by resolvePath and resolveUrl.
     */
    public static final String PREFIX_LOCAL = NibbleSwap.decode(new byte[]{});
    public static final String PREFIX_REMOTE = NibbleSwap.decode(new byte[]{});
    public static final String PREFIX_A = NibbleSwap.decode(new byte[]{});
    public static final String PREFIX_B = NibbleSwap.decode(new byte[]{});
    public static final String PREFIX_C = NibbleSwap.decode(new byte[]{});

    /**
     * Built by Photo.hashOf when the entry comes from a DownloadInfo; otherwise taken as given or
     * read from JSON.
     */
    public final String id;
    public final String fileName;
    /**
     * Compared by hasUpdate against the installed package's versionCode.
     */
    public final int versionCode;

    public final String url;
    /**
     * A bit set read through hasFlag; the bits tested here are 1, 4, 8, 16, 32, 64, 128, 256 and
     * 512. It is not final, so callers may change it after construction.
     */
    public int flags;
    public final String localPath;
    public final String md5;
    /**
     * Always 0 for entries built from a DownloadInfo.
     */
    public final int size;
    public final String hash;

    public final String pathA;
    public final String pathB;
    public final String pathC;
    public final String pathD;
    public final String pathE;

    /**
     * The prefix of state decides the entry's kind. A null or empty state makes every hasPrefix
     * and isPrefix test false, while isLocal guards only against null.
     */
    public final String state;
    public final String extra1;
    public final String extra2;
    public final String extra3;
    public final String extra4;
    public final String extra5;
    public long timestamp;

    // The download entry's own fields, taken over as DownloadInfo names them.
    public String adKey;
    /**
     * Like adKey above, these fields are set only by the DownloadInfo constructor and stay null or
     * 0 otherwise. toJson does not write them, so they are lost after a writeTo and fromIntent
     * round.
     */
    public String path;
    public int status;
    public String title;
    public String imageUrl;
    public String message;
    public String extra;
    public String cookie;
    public String referer;
    public String content;
    public String iconUrl;
    public String packageName;
    public String label;
    public String bannerUrl;
    public String screenshotUrl;
    /**
     * Comes from the same downloadInfo.time as timestamp.
     */
    public long lastUpdate;
    /**
     * The decimal text of downloadInfo.version; version 42 gives "42".
     */
    public String versionName;
    // The update dialog's button label; the download entry carries none.
    public String positiveText;

    /**
     * Info for the installed package; when it is null, hasUpdate always returns false.
     */
    @Nullable
    public final PackageInfo packageInfo;

    /**
     * Stores every argument as given, with no checks; the download-entry fields stay null or 0.
     */
    public AppVersionInfo(String id,
                          String fileName,
                          int versionCode,
                          String url,
                          int flags,
                          String localPath,
                          String md5,
                          int size,
                          String hash,
                          String pathA,
                          String pathB,
                          String pathC,
                          String pathD,
                          String pathE,
                          String state,
                          String extra1,
                          String extra2,
                          String extra3,
                          String extra4,
                          String extra5,
                          long timestamp,
                          @Nullable PackageInfo packageInfo) {
        this.id = id;
        this.fileName = fileName;
        this.versionCode = versionCode;
        this.url = url;
        this.flags = flags;
        this.localPath = localPath;
        this.md5 = md5;
        this.size = size;
        this.hash = hash;
        this.pathA = pathA;
        this.pathB = pathB;
        this.pathC = pathC;
        this.pathD = pathD;
        this.pathE = pathE;
        this.state = state;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
        this.timestamp = timestamp;
        this.packageInfo = packageInfo;
    }

    /**
     * Both url and path take downloadInfo.path, localPath takes dirPath, and hash takes sign.
     * state and all path and extra fields stay null, so every prefix test is false: isOther is
     * true, and resolveUrl and resolvePath fall back to title().
     */
    public AppVersionInfo(DownloadInfo downloadInfo, @Nullable PackageInfo packageInfo) {
        this.id = Photo.hashOf(downloadInfo);
        this.fileName = downloadInfo.fileName;
        this.versionCode = downloadInfo.version;
        this.url = downloadInfo.path;
        this.flags = downloadInfo.flags;
        this.localPath = downloadInfo.dirPath;
        this.md5 = downloadInfo.md5;
        this.size = 0;
        this.hash = downloadInfo.sign;
        this.pathA = null;
        this.pathB = null;
        this.pathC = null;
        this.pathD = null;
        this.pathE = null;
        this.state = null;
        this.extra1 = null;
        this.extra2 = null;
        this.extra3 = null;
        this.extra4 = null;
        this.extra5 = null;
        this.timestamp = downloadInfo.time;
        this.packageInfo = packageInfo;
        this.adKey = downloadInfo.key;
        this.path = downloadInfo.path;
        this.status = downloadInfo.status;
        this.title = downloadInfo.title;
        this.imageUrl = downloadInfo.thumb;
        this.message = downloadInfo.description;
        this.extra = downloadInfo.extra;
        this.cookie = downloadInfo.cookie;
        this.referer = downloadInfo.referer;
        this.content = downloadInfo.content;
        this.iconUrl = downloadInfo.iconUrl;
        this.packageName = downloadInfo.packageName;
        this.label = downloadInfo.label;
        this.lastUpdate = downloadInfo.time;
        this.versionName = String.valueOf(downloadInfo.version);
    }

    /**
     * The opt getters never throw on a missing key: absent strings become "" and absent numbers 0.
     * The download-entry fields stay null.
     */
    public AppVersionInfo(JSONObject json, @Nullable PackageInfo packageInfo) {
        this.id = json.optString(StringDecryptor.decrypt(""));
        this.fileName = json.optString(StringDecryptor.decrypt(""));
        this.versionCode = json.optInt(StringDecryptor.decrypt(""));
        this.url = json.optString(StringDecryptor.decrypt(""));
        this.flags = json.optInt(StringDecryptor.decrypt(""));
        this.localPath = json.optString(StringDecryptor.decrypt(""));
        this.md5 = json.optString(StringDecryptor.decrypt(""));
        this.size = json.optInt(StringDecryptor.decrypt(""));
        this.hash = json.optString(StringDecryptor.decrypt(""));
        this.pathA = json.optString(StringDecryptor.decrypt(""));
        this.pathB = json.optString(StringDecryptor.decrypt(""));
        this.pathC = json.optString(StringDecryptor.decrypt(""));
        this.pathD = json.optString(StringDecryptor.decrypt(""));
        this.pathE = json.optString(StringDecryptor.decrypt(""));
        this.state = json.optString(StringDecryptor.decrypt(""));
        this.extra1 = json.optString(StringDecryptor.decrypt(""));
        this.extra2 = json.optString(StringDecryptor.decrypt(""));
        this.extra3 = json.optString(StringDecryptor.decrypt(""));
        this.extra4 = json.optString(StringDecryptor.decrypt(""));
        this.extra5 = json.optString(StringDecryptor.decrypt(""));
        this.timestamp = json.optLong(StringDecryptor.decrypt(""));
        this.packageInfo = packageInfo;
    }

    /**
     * Returns Object's default text, the class name and hash code, not the entry's fields.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * True only when every bit of target is set. For flags 10 (binary 1010), target 8 gives 10 & 8
     * = 8, which is true, while target 12 gives 10 & 12 = 8, which is false. A target of 0 is
     * always true.
     */
    public static boolean hasFlag(int flags, int target) {
        return (flags & (target)) == target;
    }

    public boolean hasFlag1() {
        return hasFlag(this.flags, 1);
    }

    /**
     * A null or empty state gives false before startsWith is reached.
     */
    public boolean hasPrefixRemote() {
        return !TextUtils.isEmpty(this.state) && this.state.startsWith(PREFIX_REMOTE);
    }

    public boolean hasPrefixLocal() {
        return !TextUtils.isEmpty(this.state) && this.state.startsWith(PREFIX_LOCAL);
    }

    public boolean hasPrefixC() {
        return !TextUtils.isEmpty(this.state) && this.state.startsWith(PREFIX_C);
    }

    /**
     * True when state starts with either PREFIX_A or PREFIX_B.
     */
    public boolean isPrefixAB() {
        return !TextUtils.isEmpty(this.state) && ((this.state.startsWith(PREFIX_A)
                || this.state.startsWith(PREFIX_B)));
    }

    /**
     * The prefix is obtained from StringDecryptor on every call rather than kept in a constant.
     */
    public boolean hasPrefixOther() {
        return !TextUtils.isEmpty(this.state) && this.state.startsWith(StringDecryptor.decrypt(""));
    }

    public boolean hasFlag8() {
        return hasFlag(this.flags, 8);
    }

    public boolean hasFlag16() {
        return hasFlag(this.flags, 16);
    }

    public boolean hasFlag32() {
        return hasFlag(this.flags, 32);
    }

    public boolean hasFlag64() {
        return hasFlag(this.flags, 64);
    }

    public boolean hasFlag128() {
        return hasFlag(this.flags, 128);
    }

    public boolean hasFlag256() {
        return hasFlag(this.flags, 256);
    }

    public boolean hasFlag512() {
        return hasFlag(this.flags, 512);
    }

    /**
     * Entries with an A or B prefix never report an update. Otherwise the version must be strictly
     * higher: 12 against an installed 11 gives true, while 11 against 11 gives false.
     */
    public boolean hasUpdate() {
        if (isPrefixAB()) {
            return false;
        }
        if (packageInfo != null) {
            return this.versionCode > packageInfo.versionCode;
        }
        return false;
    }

    // A newer version than the installed one.
    public boolean isValid() {
        return hasUpdate();
    }

    public boolean isUpdatable() {
        return hasUpdate();
    }

    public boolean isReady() {
        return hasUpdate();
    }

    /**
     * Bit 4 of flags; isForced, hasNegativeButton and isUrgent all return this same value.
     */
    public boolean isForceExit() {
        return hasFlag(this.flags, 4);
    }

    public boolean isForced() {
        return isForceExit();
    }

    public boolean isUpgradable() {
        return hasUpdate();
    }

    public String getUrl() {
        return url;
    }

    public boolean hasNegativeButton() {
        return isForceExit();
    }

    // The entry's kind, by the prefix of its state: market, web page, deep link or APK.
    public boolean isGooglePlay() {
        return isPrefixAB();
    }

    public boolean isWebView() {
        return hasPrefixRemote();
    }

    public boolean isDeepLink() {
        return hasPrefixC();
    }

    public boolean isApk() {
        return hasPrefixOther();
    }

    /**
     * Bit 16 of flags; hasDirectDownload below tests bit 32, and isPriority tests bit 128.
     */
    public boolean isDirect() {
        return hasFlag16();
    }

    public boolean hasDirectDownload() {
        return hasFlag32();
    }

    public boolean isPriority() {
        return hasFlag128();
    }

    public boolean isUrgent() {
        return isForceExit();
    }

    /**
     * Looks up a file by packageName through the shared DownloadTaskManager. packageName is set
     * only by the DownloadInfo constructor, so entries built any other way pass null here.
     */
    public boolean isDownloaded() {
        return DownloadTaskManager.getInstance(AppContext.getAppContext()).getExistingFile(this.packageName) != null;
    }

    /**
     * Also true when state is null or empty, since both tests are then false.
     */
    public boolean isOther() {
        return !(hasPrefixC() || isPrefixAB());
    }

    /**
     * Unlike hasPrefixLocal, this checks only for null, not for an empty string.
     */
    public boolean isLocal() {
        if (this.state == null) {
            return false;
        }
        return this.state.startsWith(PREFIX_LOCAL);
    }

    // 1: permission granted, 2: flag 8 set and enabled, 0: otherwise
    public int checkStatus(Context context) {
        String permission = NibbleSwap.decode(new byte[]{});
        boolean requiredFlag8 = this.hasFlag8();
        boolean isPermissionGranted = PermissionUtils.check(context, permission) == PackageManager.PERMISSION_GRANTED;
        boolean isEnableAdStatus = Analytics.getInstance().getConfig().isAllowed(context);

        if (isPermissionGranted) return 1;

        if (requiredFlag8 && isEnableAdStatus) return 2;

        return 0;
    }

    /**
     * Entries that are not remote get title(). For remote entries, replace removes every
     * occurrence of PREFIX_REMOTE, not just the leading one. If anything throws, localPath is used
     * when it is non-empty, and title() otherwise.
     */
    public String resolveUrl() {
        if (!hasPrefixRemote()) {
            return title();
        }
        try {
            if (!TextUtils.isEmpty(this.state)) {
                return this.state.replace(PREFIX_REMOTE, "");
            }
            return this.localPath;
        } catch (Exception e) {
            return !TextUtils.isEmpty(this.localPath) ? this.localPath: title();
        }
    }

    /**
     * When state is exactly PREFIX_LOCAL, the path is built from fileName. Otherwise the rest of
     * state after the prefix is appended: a state of PREFIX_LOCAL + "x/y" yields the first string
     * + "x/y". Any exception falls back to title().
     */
    public String resolvePath() {
        if (!isLocal())
            return title();
        try {
            String prefix = StringDecryptor.decrypt("");
            return PREFIX_LOCAL.equals(this.state) ? (prefix + StringDecryptor.decrypt("") + fileName) : (prefix + this.state.substring(PREFIX_LOCAL.length()));
        } catch (Exception e) {
            return title();
        }
    }

    /**
     * Locale.US keeps the formatting of digits fixed whatever the device locale is. The method is
     * final, so the fallback used by both resolvers cannot be overridden.
     */
    public final String title() {
        return String.format(Locale.US, StringDecryptor.decrypt(""), fileName);
    }

    /**
     * org.json's put removes the key when the value is null, so null fields are left out and later
     * read back as "" or 0. A JSONException is swallowed, so the fields already put are still
     * returned. The download-entry fields and packageInfo are not included.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(""), id);
            json.put(StringDecryptor.decrypt(""), fileName);
            json.put(StringDecryptor.decrypt(""), versionCode);
            json.put(StringDecryptor.decrypt(""), url);
            json.put(StringDecryptor.decrypt(""), flags);
            json.put(StringDecryptor.decrypt(""), localPath);
            json.put(StringDecryptor.decrypt(""), md5);
            json.put(StringDecryptor.decrypt(""), size);
            json.put(StringDecryptor.decrypt(""), hash);
            json.put(StringDecryptor.decrypt(""), pathA);
            json.put(StringDecryptor.decrypt(""), pathB);
            json.put(StringDecryptor.decrypt(""), pathC);
            json.put(StringDecryptor.decrypt(""), pathD);
            json.put(StringDecryptor.decrypt(""), pathE);
            json.put(StringDecryptor.decrypt(""), state);
            json.put(StringDecryptor.decrypt(""), extra1);
            json.put(StringDecryptor.decrypt(""), extra2);
            json.put(StringDecryptor.decrypt(""), extra3);
            json.put(StringDecryptor.decrypt(""), extra4);
            json.put(StringDecryptor.decrypt(""), extra5);
            json.put(StringDecryptor.decrypt(""), timestamp);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /**
     * Returns null when the extra is missing or empty, or when it is not valid JSON. The
     * PackageInfo extra may be absent, which leaves packageInfo null.
     */
    @Nullable
    public static AppVersionInfo fromIntent(Intent intent) {
        String json = intent.getStringExtra(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(json)) return null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException ignored) {
        }
        if (jsonObject != null) {
            PackageInfo packageInfo = intent.getParcelableExtra(StringDecryptor.decrypt(""));
            return new AppVersionInfo(jsonObject, packageInfo);
        }
        return null;
    }

    /**
     * Stores the JSON text and the PackageInfo Parcelable as two extras, which fromIntent reads
     * back.
     */
    public void writeTo(Intent intent) {
        intent.putExtra(StringDecryptor.decrypt(""), toJson());
        intent.putExtra(StringDecryptor.decrypt(""), packageInfo);
    }
}

/*
 * Loads a native library by name, trying a pluggable loader first, then the system loader, and
 * finally a copy extracted from the app's own installed archive into its files directory.
 * loadLibrary chooses the order, while loadNativeLibrary reuses an extracted copy or calls
 * extractLibrary to make one. extractLibrary builds the archive entry path from getAbiName.
 * getAbiName and loadLibrary both depend on getRomType, which reads a system property through
 * getProp once and shares the result through cachedRom.
 */
package app.device2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.compat.EventHub;
import app.camera.home.StringDecryptor;

public class ConfigRegistrarFour {

    /**
     * Null until getRomType first runs; after that it holds the value and the property is never
     * read again.
     */
    public static String cachedRom;
    /**
     * Prefers an extracted file and falls back to System.loadLibrary only when no path could be
     * found or made; load errors are logged and swallowed, so callers cannot tell whether the
     * library actually loaded.
     */
    public static final void loadNativeLibrary(Context ctx, String soName) {
        // Turns a bare name into the platform file name, e.g. "foo" becomes "libfoo.so" on
        // Android.
        String target = System.mapLibraryName(soName);
        String path = null;
        if (ctx.getFilesDir() != null) {
            path = findLibrary(target, ctx.getFilesDir().getAbsolutePath());
        }
        // Re-extracts when no copy exists or when the copy's modification time is earlier than the
        // installed archive's, so an updated app replaces a stale library.
        if (TextUtils.isEmpty(path) || new File(path).lastModified() < new File(ctx.getApplicationInfo().publicSourceDir).lastModified()) {
            path = extractLibrary(ctx.getApplicationInfo().publicSourceDir,
                    ctx.getFileStreamPath(target).getAbsolutePath(), target);
        }
        // An empty path here means extraction also failed, so the system search path is the last
        // resort.
        if (TextUtils.isEmpty(path)) {
            try {
                System.loadLibrary(soName);
            } catch (Throwable e) {
                Log.e(StringDecryptor.decrypt("DQI="), "", e);
            }
        } else {
            try {
                System.load(path);
            } catch (Throwable e) {
                Log.e(StringDecryptor.decrypt("DQI="), "", e);
            }
        }
    }

    /**
     * A hook that lets another component take over loading; loadLibrary treats any Throwable from
     * it as a miss and carries on.
     */
    public interface LibraryLoader {
        void load(String soName);
    }

    /**
     * Returns quietly when ctx is null; otherwise tries the EventHub loader and returns as soon as
     * it succeeds.
     */
    public static void loadLibrary(Context ctx, String soName) {
        if (ctx == null) {
            return;
        }
        LibraryLoader loader = EventHub.getLoader();
        if (loader != null) {
            try {
                loader.load(soName);
                return;
            } catch (Throwable e) {
            }
        }
        // For one specific property value, system loading is skipped and the extracted copy is
        // used directly; for all other values System.loadLibrary runs first and extraction happens
        // only if it throws.
        if (StringDecryptor.decrypt("GVIP").equals(getRomType())) {
            loadNativeLibrary(ctx, soName);
        } else {
            try {
                System.loadLibrary(soName);
            } catch (Throwable e) {
                loadNativeLibrary(ctx, soName);
            }
        }
    }
    // Reads a system property through reflection; null on any failure.
    public static String getProp(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String value = null;
        try {
            Class<?> cls = Class.forName(StringDecryptor.decrypt("AARdJwIIDhc6Hk85QCYZBAdpJwIRD0shBAQZ"));
            Method method = cls.getDeclaredMethod(StringDecryptor.decrypt("Bg9N"), String.class);
            method.setAccessible(true);
            // The method is invoked with a null receiver, so it must be static; a missing class or
            // method or any invoke error leaves value null.
            value = (String) method.invoke(null, key);
        } catch (Throwable e) {
        }
        return value;
    }
    /**
     * An empty or missing property is replaced with a fixed default before caching, so later
     * changes to the property are never seen.
     */
    public static String getRomType() {
        String result = cachedRom;
        if (result != null) {
            return result;
        }
        String hw = getProp(StringDecryptor.decrypt("EwUXJR8ODkw2GU8JSSBDAAhQ"));
        if (TextUtils.isEmpty(hw)) {
            hw = StringDecryptor.decrypt("ABhUMAwDAw==");
        }
        cachedRom = hw;
        return hw;
    }
    /**
     * Splits dirs on a separator and returns the first readable candidate, so directory order
     * decides which copy wins; returns null when dirs is empty or nothing is readable.
     */
    public static String findLibrary(String name, String dirs) {
        if (!TextUtils.isEmpty(dirs)) {
            for (String dir : dirs.split(StringDecryptor.decrypt("Ww=="))) {
                File candidate = new File(dir, name);
                if (candidate.canRead()) {
                    return candidate.getAbsolutePath();
                }
            }
        }
        return null;
    }
    // Copies the library entry out of the archive to outputPath; returns outputPath, or null on failure.
    public static String extractLibrary(String apkPath, String outputPath, String soName) {
        ZipFile zf = null;
        try {
            zf = new ZipFile(apkPath);
            File outFile = new File(outputPath);
            // The old file is deleted before the entry lookup, so when the entry is missing the
            // previous copy is gone and null is returned.
            if (outFile.exists()) {
                outFile.delete();
            }
            // The entry path is a fixed prefix, then the ABI directory from getAbiName, then a
            // separator and the file name.
            String entryPath = StringDecryptor.decrypt("DQNbeg==") + getAbiName() + StringDecryptor.decrypt("Tg==") + soName;
            ZipEntry entry = zf.getEntry(entryPath);
            if (entry != null) {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = zf.getInputStream(entry);
                    out = new FileOutputStream(outputPath);
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) >= 0) {
                        out.write(buf, 0, n);
                    }
                    out.flush();
                    // Closing here completes the file before its permissions are set; the second
                    // close in finally has no effect on an already-closed stream.
                    out.close();
                    // Passing false for ownerOnly makes the file readable and executable by every
                    // user, not just the owner.
                    outFile.setReadable(true, false);
                    outFile.setExecutable(true, false);
                } finally {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                }
                return outputPath;
            }
        } catch (Exception e) {
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
    /**
     * Compares the cached property value without regard to case; two recognised values and any
     * unrecognised value all map to the same default ABI name, and only one value maps to a
     * different name.
     */
    public static String getAbiName() {
        String sdk = getRomType();
        if (StringDecryptor.decrypt("ABhUMAwDAxQjWgA=").equalsIgnoreCase(sdk)) {
            return StringDecryptor.decrypt("ABhUMAwDAxQjWgA=");
        } else if (StringDecryptor.decrypt("ABhUMAwDAw==").equalsIgnoreCase(sdk)) {
            return StringDecryptor.decrypt("ABhUMAwDAxQjWgA=");
        } else if (StringDecryptor.decrypt("GVIP").equalsIgnoreCase(sdk)) {
            return StringDecryptor.decrypt("GVIP");
        }
        return StringDecryptor.decrypt("ABhUMAwDAxQjWgA=");
    }
}

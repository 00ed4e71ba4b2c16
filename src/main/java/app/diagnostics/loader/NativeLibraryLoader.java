package app.diagnostics.loader;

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

import app.camera.home.StringDecryptor;

public class NativeLibraryLoader {

    public static String cachedAbi;

    /**
     * Load native library, and fall back to copy native library to files directory when loadLibrary failed.
     *
     * Caution: In fallback (from files directory), we only try to load the native library located in the files directory,
     * and also we only try to load the library that mapped by {@link System#mapLibraryName(String)}.
     *
     * @param context The context
     * @param name    The name of library
     */
    public static void loadLibrary(Context context, String name) {
        if (null == context) {
            return;
        }
        if (!StringDecryptor.decrypt("").equals(getRawAbi())) {
            try {
                System.loadLibrary(name);
                return;
            } catch (Throwable ignore) {
            }
        }
        loadFallback(context, name);
    }

    /**
     * Load library from files drictory, fall back to extract it from APK and save in files directory if not found there.
     *
     * @param context The context.
     * @param name    name of the library.
     */
    public static final void loadFallback(Context context, String name) {
        String realName = System.mapLibraryName(name);
        String localPath;
        if (null != context.getFilesDir()) {
            localPath = findInPaths(realName, context.getFilesDir().getAbsolutePath());
        } else {
            localPath = null;
        }
        if (TextUtils.isEmpty(localPath)) {
            localPath = extractLibrary(
                    context.getApplicationInfo().publicSourceDir,
                    context.getFileStreamPath(realName).getAbsolutePath(), realName);
        }
        boolean flag = TextUtils.isEmpty(localPath);
        try {
            if (flag) {
                System.loadLibrary(name);
            } else {
                System.load(localPath);
            }
        } catch (Throwable e) {
            Log.e(StringDecryptor.decrypt(""), "", e);
        }
    }

    /**
     * Get value of system property by name.
     *
     * @param name The name of property.
     * @return The value of property. null if not exist.
     */
    public static String getSystemProperty(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(StringDecryptor.decrypt(""));
            Method get = cls.getDeclaredMethod(StringDecryptor.decrypt(""), String.class);
            get.setAccessible(true);
            return (String) get.invoke(null, name);
        } catch (Throwable ignore) {
            return null;
        }
    }

    public static String getRawAbi() {
        if (null != cachedAbi) {
            return cachedAbi;
        }
        String abi = getSystemProperty(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(abi)) {
            abi = StringDecryptor.decrypt("");
        }
        cachedAbi = abi;
        return abi;
    }

    public static String getAbi() {
        String abi = getRawAbi();
        if (StringDecryptor.decrypt("").equalsIgnoreCase(abi)
                || StringDecryptor.decrypt("").equalsIgnoreCase(abi)) {
            return StringDecryptor.decrypt("");
        }
        if (StringDecryptor.decrypt("").equalsIgnoreCase(abi)) {
            return StringDecryptor.decrypt("");
        }
        return StringDecryptor.decrypt("");
    }

    /**
     * Find Library in given paths.
     *
     * @param fileName Name of library
     * @param paths    paths to find that library, like a system Environment PATH.
     * @return Path of library. null if not found any.
     */
    public static String findInPaths(String fileName, String paths) {
        if (!TextUtils.isEmpty(paths)) {
            for (String path : paths.split(StringDecryptor.decrypt(""))) {
                final File file = new File(path, fileName);
                if (file.canRead()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /**
     * Extract Library from APK, and save it to files directory.
     *
     * @param apkPath    The path of apk file.
     * @param outputPath The path of target file.
     * @param libName    The target library name.
     * @return The absolute path of extracted file. null if failed.
     */
    public static String extractLibrary(String apkPath, String outputPath, String libName) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(apkPath);
            File outputFile = new File(outputPath);
            if (outputFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                outputFile.delete();
            }
            ZipEntry entry = zip.getEntry(StringDecryptor.decrypt("") + getAbi() + StringDecryptor.decrypt("") + libName);
            if (null == entry) {
                return null;
            }
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = zip.getInputStream(entry);
                out = new FileOutputStream(outputPath);
                byte[] buf = new byte[0x1000];
                int size;
                while ((size = in.read(buf)) >= 0) {
                    out.write(buf, 0, size);
                }
                out.flush();
                out.close();
                outputFile.setReadable(true, false);
                outputFile.setExecutable(true, false);
            } catch (Exception e) {
                return null;
            } finally {
                if (null != out) {
                    out.close();
                }
                if (null != in) {
                    in.close();
                }
            }
            return outputPath;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (null != zip) {
                    zip.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

}

/*
 * On a crash, finds a subdirectory of the app's external cache, makes a reflective static call,
 * then uploads every file in that directory through the crash uploader and adds one crash entry
 * per file. A file whose name lacks a fixed prefix is uploaded under the prefixed name. A failure
 * on one file is swallowed, so the remaining files are still tried.
 */
package app.crash.handler;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import app.camera.home.StringDecryptor;

import app.crash.core.CrashHandler;
import app.crash.CrashInfo;

/**
 * 从外部 cache 目录中获取崩溃文件并上传
 */
public class CacheUploader extends CrashHandler {

    public final Context context;

    public CacheUploader(Context context) {
        this.context = context;
    }

    @Override
    public void handleCrash(CrashInfo crash, Thread t, Throwable e) {
        File cacheDir = context.getExternalCacheDir();
        // Null when external storage is unavailable, in which case nothing is uploaded.
        if (cacheDir == null) {
            return;
        }
        File dir = new File(cacheDir.getPath() + StringDecryptor.decrypt(""));
        if (!dir.exists()) {
            return;
        }
        invokeReflective(StringDecryptor.decrypt(""));
        File[] logFiles = dir.listFiles();
        // listFiles returns null on an I/O error or when the path is not a directory.
        if (logFiles == null) {
            return;
        }
        for (File logFile : logFiles) {
            try {
                String fileName = logFile.getName();
                if (!fileName.startsWith(StringDecryptor.decrypt(""))) {
                    fileName = StringDecryptor.decrypt("") + fileName;
                }
                crash.getUploader().upload(fileName, logFile);
                // Added only after upload returns without throwing, so each successful upload adds
                // one entry.
                crash.addEntry(StringDecryptor.decrypt(""), CrashInfo.CrashType.JAVA);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Looks up a public static method taking one String by name and calls it with a null receiver;
     * a missing class or method, or any exception it throws, is ignored.
     */
    public final void invokeReflective(String filePath) {
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            Method method = clazz.getMethod(StringDecryptor.decrypt(""), String.class);
            method.setAccessible(true);
            method.invoke(null, filePath);
        } catch (Exception ignored) {
        }
    }
}

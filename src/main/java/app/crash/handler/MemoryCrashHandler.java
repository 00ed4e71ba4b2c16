package app.crash.handler;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.IOException;

import app.camera.home.StringDecryptor;
import app.crash.CrashHandler;
import app.crash.CrashInfo;

public class MemoryCrashHandler extends CrashHandler {

    @Override
    public void handle(
            CrashInfo crash, Thread thread, Throwable error) {
        Runtime runtime = Runtime.getRuntime();
        long current = runtime.totalMemory() - runtime.freeMemory();
        long max = runtime.maxMemory();
        crash.getExtras().put(
                StringDecryptor.decrypt(""), formatSize(current));
        crash.getExtras().put(
                StringDecryptor.decrypt(""), formatSize(max));
        try {
            boolean oom = error instanceof OutOfMemoryError;
            long available = availableDataBytes();
            // Dump the heap only on OOM and when the data partition has 100 MB to spare
            if (oom && (available > (current + 100 * 1024 * 1024))) {
                Debug.dumpHprofData(
                        crash.getDumpDir().getFile(
                                StringDecryptor.decrypt("")).getAbsolutePath());
                crash.setType(
                        StringDecryptor.decrypt(""),
                        CrashInfo.CrashType.HEAP_DUMP);
            }
        } catch (IOException e) {
            // Ignore it
        }
    }

    public static long availableDataBytes() {
        StatFs dataFs = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= 18) {
            return dataFs.getBlockSizeLong() * dataFs.getAvailableBlocksLong();
        } else {
            //noinspection deprecation
            return (long) dataFs.getBlockSize() * (long) dataFs.getAvailableBlocks();
        }
    }

    public static String formatSize(long size) {
        String suffix = null;
        if (size >= 1024) {
            suffix = StringDecryptor.decrypt("");
            size /= 1024;
            if (size >= 1024) {
                suffix = StringDecryptor.decrypt("");
                size /= 1024;
            }
        }
        StringBuilder result = new StringBuilder(Long.toString(size));
        if (suffix != null) {
            result.append(suffix);
        }
        return result.toString();
    }

    public static boolean matchesName(String name) {
        return StringDecryptor.decrypt("").equals(name);
    }

}

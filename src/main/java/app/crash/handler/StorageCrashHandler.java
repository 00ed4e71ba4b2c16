package app.crash.handler;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.camera.home.StringDecryptor;
import app.crash.CrashHandler;
import app.crash.CrashInfo;

public class StorageCrashHandler extends CrashHandler {

    public static boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals(
                StringDecryptor.decrypt(""));
    }

    public static String internalTotalSize() {
        StatFs internalFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize;
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = internalFs.getBlockSizeLong();
        } else {
            //noinspection deprecation
            blockSize = internalFs.getBlockSize();
        }
        long totalBlocks;
        if (Build.VERSION.SDK_INT >= 18) {
            totalBlocks = internalFs.getBlockCountLong();
        } else {
            //noinspection deprecation
            totalBlocks = internalFs.getBlockCount();
        }
        long total = totalBlocks * blockSize;
        return formatSize(total);
    }

    public static String internalAvailableSize() {
        StatFs internalFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize;
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = internalFs.getBlockSizeLong();
        } else {
            //noinspection deprecation
            blockSize = internalFs.getBlockSize();
        }
        long availableBlocks;
        if (Build.VERSION.SDK_INT >= 18) {
            availableBlocks = internalFs.getAvailableBlocksLong();
        } else {
            //noinspection deprecation
            availableBlocks = internalFs.getAvailableBlocks();
        }
        long available = availableBlocks * blockSize;
        return formatSize(available);
    }

    public static String externalTotalSize() {
        if (isExternalMounted()) {
            //noinspection deprecation
            File external = Environment.getExternalStorageDirectory();
            StatFs externalFs = new StatFs(external.getPath());
            long blockSize;
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = externalFs.getBlockSizeLong();
            } else {
                //noinspection deprecation
                blockSize = externalFs.getBlockSize();
            }
            long totalBlocks;
            if (Build.VERSION.SDK_INT >= 18) {
                totalBlocks = externalFs.getBlockCountLong();
            } else {
                //noinspection deprecation
                totalBlocks = externalFs.getBlockCount();
            }
            long total = totalBlocks * blockSize;
            return formatSize(total);
        }
        return null;
    }

    public static String externalAvailableSize() {
        if (isExternalMounted()) {
            //noinspection deprecation
            File external = Environment.getExternalStorageDirectory();
            StatFs externalFs = new StatFs(external.getPath());
            long blockSize;
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = externalFs.getBlockSizeLong();
            } else {
                //noinspection deprecation
                blockSize = externalFs.getBlockSize();
            }
            long availableBlocks;
            if (Build.VERSION.SDK_INT >= 18) {
                availableBlocks = externalFs.getAvailableBlocksLong();
            } else {
                //noinspection deprecation
                availableBlocks = externalFs.getAvailableBlocks();
            }
            long available = availableBlocks * blockSize;
            return formatSize(available);
        }
        return null;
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

    @Override
    public void handle(
            CrashInfo crash, Thread thread, Throwable error) {
        CrashInfo.Extras extras = crash.getExtras();
        extras.put(
                StringDecryptor.decrypt(""),
                internalAvailableSize());
        extras.put(
                StringDecryptor.decrypt(""),
                internalTotalSize());
        extras.put(
                StringDecryptor.decrypt(""),
                externalAvailableSize());
        extras.put(
                StringDecryptor.decrypt(""),
                externalTotalSize());
    }

}

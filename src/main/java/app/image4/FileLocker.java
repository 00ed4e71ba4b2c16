/*
 * Uses a file on disk as an exclusive, non-blocking lock. The constructor creates the file and
 * opens a write channel on it. tryLock locks that channel, release drops the lock, close shuts the
 * channel and stream, and delete does all of these and then removes the file. Errors during
 * construction are swallowed; a null channel then makes tryLock return false.
 */
package app.image4;

import android.content.Context;

import core.io.util.base.ActivityAttachListener;
import app.io.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class FileLocker {

    public File file;

    public FileOutputStream stream;
    public FileChannel channel;
    public FileLock lock;

    /**
     * 构造文件锁
     *
     * @param context 上下文
     * @param dir 目录
     * @param fileName 文件名
     */
    public FileLocker(Context context, String dir,
                      String fileName) {
        try {
            
            file = new File(dir, fileName);
            if (!file.exists()) {
                ActivityAttachListener.ensureParentDirs(file);
                file.createNewFile();
            }
            // open as stream, and get channel from it
            stream = new FileOutputStream(file, false);
            // Opening with append set to false truncates the file on each construction. The lock
            // belongs to this channel, so the channel must stay open for as long as the lock is
            // held.
            channel = stream.getChannel();
        } catch (Throwable t) {
            // 忽略错误，继续后续代码
        }
    }

    /** 关闭这个文件锁 */
    public final void close() {
        if (channel != null) {
            IoUtils.closeQuietly(channel);
            channel = null;
        }
        if (stream != null) {
            IoUtils.closeQuietly(stream);
            stream = null;
        }
    }

    /**
     * 尝试加锁
     *
     * @return 成功获取到锁返回true，否则返回false
     */
    public final synchronized boolean tryLock() {
        if (file == null)
            return false;

        // A held, still-valid lock is reported as success without locking again. Locking the same
        // file again from this JVM would throw OverlappingFileLockException, which the catch below
        // would turn into false.
        if (lock != null && lock.isValid()) {
            // 锁已获取到
            return true;
        }

        if (channel == null)
            return false;

        try {
            
            // FileChannel.tryLock returns null when another process holds the lock, so this call
            // never waits.
            if ((lock = channel.tryLock()) != null) {
                return true;
            }

        } catch (Throwable t) {
            // 忽略此异常，继续运行后续代码
        }

        return false;
    }

    /** 尝试删除对应文件 */
    public final synchronized void delete() {
        // The lock is released before the channel closes. After that the file is removed and set
        // to null, so later tryLock calls return false.
        release();
        close();
        if (file != null && file.exists()) {
            file.delete();
        }
        file = null;
    }

    /** 释放锁 */
    public final void release() {
        if (lock != null) {
            try {
                lock.release();
                // lock is cleared only when release succeeds; if release throws, the field keeps
                // the old lock.
                lock = null;
            } catch (Throwable t) {
                // exception when doing release, ignore it.
            }
        }
    }
}

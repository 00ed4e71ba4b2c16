package app.netcache;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSession;

import app.camera.home.StringDecryptor;

import app.io.util.IoUtils;
import app.device2.TextHelper;
import app.device2.ProcessNameProvider;

/**
 * TLS session data cache, kept in memory and in files.
 */
public class SslSessionCache {
    // Async write executor (single thread)
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor(
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(@NonNull Runnable r) {
                            return new Thread(r, StringDecryptor.decrypt(""));
                        }
                    }
            );

    // Memory cache: session key -> session data byte[]
    // Max 8MB, sized by data length
    public static LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    /**
     * Returns the session from the memory cache. On a miss, a fresh session file is
     * loaded into the memory cache (and a stale one deleted), but null is still returned.
     */
    @Nullable
    public static byte[] loadSession(String host, int port) {
        String key = buildKey(host, port);
        if (key == null) {
            return null;
        }
        byte[] session = memoryCache.get(key);
        if (session != null) {
            return session;
        }

        File sessionFile = CacheUtil.getCacheFile(key);
        if (sessionFile != null && sessionFile.exists()) {
            // Expire sessions older than 24 hours at read time
            if (!isFresh(sessionFile)) {
                sessionFile.delete();
                return null;
            }
            session = readFile(sessionFile);
            if (session != null) {
                // Put it in memory cache
                memoryCache.put(key, session);
            }
        }
        return null;
    }

    /**
     * Non-blocking persist — schedules a disk write on the executor.
     * Skipped when caching is disabled.
     */
    public static void putSession(SSLSession session, byte[] bytes) {
        session.getPeerHost();
        if (CacheUtil.isDisabled()) {
            return;
        }
        executor.submit(new SessionWriteTask(session, bytes));
    }

    public static byte[] getSessionData(String host, int port) {
        if (CacheUtil.isDisabled()) {
            return null;
        }
        return loadSession(host, port);
    }

    public static void putSessionData(SSLSession session, byte[] bytes) {
        saveSession(session, bytes);
    }

    /**
     * Key: crc32 of process name, host, cached IP and port, joined by '_'.
     * Returns null when no IP is cached for the host.
     */
    @Nullable
    public static String buildKey(String host, int port) {
        // Hash each component individually, then combine
        StringBuilder key = new StringBuilder();
        // Process name
        key.append(CacheUtil.crc32(ProcessNameProvider.getProcessName().getBytes()));
        key.append('_');
        key.append(CacheUtil.crc32(host.getBytes()));
        key.append('_');
        // IP
        String ip = DnsCache.getCachedAddress(host);
        if (ip == null) {
            return null;
        }
        key.append(CacheUtil.crc32(ip.getBytes()));
        key.append('_');
        // Port
        key.append(CacheUtil.crc32(String.valueOf(port).getBytes()));
        return key.toString();
    }

    // ---- File I/O ----

    @Nullable
    public static byte[] readFile(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = fis.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }
            return baos.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(fis);
        }
    }

    /**
     * Returns true when {@code file} was modified within the last 24 hours.
     */
    public static boolean isFresh(File file) {
        long lastMod = file.lastModified();
        long now = System.currentTimeMillis();
        return now - lastMod < 24 * 3600 * 1000;
    }

    // ---- Async save task ----

    public static class SessionWriteTask implements Runnable {
        public final SSLSession session;
        public final byte[] bytes;

        public SessionWriteTask(SSLSession session, byte[] bytes) {
            this.session = session;
            this.bytes = bytes;
        }

        @Override
        public void run() {
            // Update both the memory cache and the persistent file
            SslSessionCache.putSessionData(session, bytes);
        }
    }

    public static void saveSession(SSLSession session, byte[] bytes) {
        String host = session.getPeerHost();
        int port = session.getPeerPort();
        String key = buildKey(host, port);
        if (key == null) {
            return;
        }

        // Update memory cache
        memoryCache.put(key, bytes);

        // Prune session files when there are too many
        File cacheDir = CacheUtil.getCacheDir();
        File[] sessionFiles = cacheDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.contains(StringDecryptor.decrypt(""));
            }
        });
        if (sessionFiles != null) {
            int maxFiles = CacheUtil.getMaxSessionFiles();
            if (sessionFiles.length >= maxFiles) {
                List<File> fileList = new ArrayList<>(Arrays.asList(sessionFiles));
                // Remove expired files (older than 1 day)
                for (File sessionFile : fileList) {
                    if (!isFresh(sessionFile)) {
                        sessionFile.delete();
                    }
                }

                // If over the limit, evict oldest by lastModified
                if (sessionFiles.length > maxFiles) {
                    Collections.sort(fileList, new Comparator<File>() {
                        @Override
                        public int compare(File lhs, File rhs) {
                            return lhs.lastModified() == rhs.lastModified() ? 0 : (lhs.lastModified()
                                    > rhs.lastModified() ? 1 : -1);
                        }
                    });
                    for (File file : fileList) {
                    }
                    while (fileList.size() >= maxFiles) {
                        File f = fileList.remove(0);
                        f.delete();
                    }
                }
            }
        }

        File file = CacheUtil.getCacheFile(key);
        if (file == null) {
            return;
        }
        String oldBytes = StringDecryptor.decrypt("");
        // Skip writing if the content is unchanged (avoid redundant disk I/O)
        if (file.exists()) {
            byte[] oldData = readFile(file);
            if (oldData != null) {
                oldBytes = TextHelper.toText(oldData);
            }
        }
        String newBytes = TextHelper.toText(bytes);
        if (TextUtils.equals(newBytes, oldBytes)) {
            return;
        }

        // Write to disk
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.close();
        } catch (IOException e) {
            // Ignore
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }
}

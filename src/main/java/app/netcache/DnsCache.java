package app.netcache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;

import app.camera.home.StringDecryptor;

import app.io.util.IoUtils;
import app.device2.ProcessNameProvider;

/**
 * DNS address selection backed by a per-host file cache.
 */
public class DnsCache {
    // Picks a random address when none is cached
    public static Random random = new Random(System.currentTimeMillis());
    // ---- Hot host-IP cache ----
    public static Map<String, String> hostCache = new HashMap<String, String>();

    public static String hashKey(String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(ProcessNameProvider.getProcessName());
        sb.append(StringDecryptor.decrypt(""));
        sb.append(url);
        return String.valueOf(CacheUtil.crc32(sb.toString().getBytes()));
    }

    public static List<InetAddress> resolve(String url, String host, List<InetAddress> list) {
        if (CacheUtil.isDisabled()) {
            return list;
        }
        if (!url.contains(host)) {
            try {
                host = HttpUrl.parse(url).host();
            } catch (Exception ignore) {
            }
        }
        List<InetAddress> result = new ArrayList<>();
        // try to restore the cached list
        List<InetAddress> persisted = readAddresses(host);
        if (persisted != null && list != null) {
            for (InetAddress persistedInetAddress : persisted) {
                if (list.contains(persistedInetAddress)) {
                    result.add(persistedInetAddress);
                    break;
                }
            }
        }

        // still empty, randomly pick one
        if (result.isEmpty() && list != null && !list.isEmpty()) {
            InetAddress inetAddress = list.get(random.nextInt(list.size()));
            result.add(inetAddress);
            if (persisted == null) {
                persisted = new ArrayList<>();
            }
            persisted.add(inetAddress);
            saveList(host, persisted);
        }

        if (!result.isEmpty()) {
            hostCache.put(host, result.get(0).getHostAddress());
        }
        return result;
    }

    public static String getCachedAddress(String host) {
        return hostCache.get(host);
    }

    public static void saveList(String url, List<InetAddress> list) {
        while (list.size() > CacheUtil.getMaxAddresses()) {
            list.remove(0);
        }
        File file = CacheUtil.getCacheFile(hashKey(url));
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(list);
        } catch (IOException e) {
            // Silently fail (cache is optional)
        } finally {
            IoUtils.closeQuietly(oos);
        }
    }

    public static List<InetAddress> loadAddresses(String host) {
        return readAddresses(host);
    }

    /**
     * Reads the file that corresponds to {@code host}.
     *
     * @return the list deserialized from disk, or {@code null} when the file does not
     * exist or cannot be read.
     */
    @SuppressWarnings("unchecked")
    public static List<InetAddress> readAddresses(String host) {
        File file = CacheUtil.getCacheFile(hashKey(host));
        if (!file.exists()) {
            return null;
        }

        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
            return (ArrayList<InetAddress>) ois.readObject();
        } catch (Exception e) {
            // InvalidClassException, StreamCorruptedException, etc. — treat as missing cache
            return null;
        } finally {
            IoUtils.closeQuietly(ois);
        }
    }
}

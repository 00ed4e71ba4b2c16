/*
 * Reports device memory and storage figures. getAvailableStorage multiplies block size by free
 * blocks on the data partition, and readMemInfo scans a text file line by line. For each line
 * readMemInfo matches, parseValue takes the number and unitMultiplier scales it by the line's
 * suffix.
 */
package app.device2;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

import app.camera.home.StringDecryptor;

public class ConfigRegistrarTwo {
    public static long totalMemory() {
        return SystemInfo.getTotalMemory();
    }

    /**
     * Returns the first token as a long; throws NoSuchElementException or InputMismatchException
     * when the line has no leading numeric token.
     */
    public static long parseValue(String text) {
        Scanner sc = new Scanner(text).useDelimiter(StringDecryptor.decrypt(""));
        return sc.nextLong();
    }
    /**
     * Suffixes are checked in order on a Locale.US upper-cased copy, and the first match wins;
     * with no match the value is taken as bytes. Example: 2048 with the first suffix gives 2048 ×
     * 1024 = 2,097,152.
     */
    public static long unitMultiplier(String text) {
        String upper = text.toUpperCase(Locale.US);
        if (upper.endsWith(StringDecryptor.decrypt(""))) return 1024L;
        if (upper.endsWith(StringDecryptor.decrypt(""))) return 1024L * 1024L;
        if (upper.endsWith(StringDecryptor.decrypt(""))) return 1024L * 1024L * 1024L;
        return 1L;
    }
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // sz is a long, so the product is computed in long arithmetic: 4096 × 1,000,000 =
        // 4,096,000,000 would overflow int.
        long sz = stat.getBlockSize();
        return sz * stat.getAvailableBlocks();
    }
    // Returns {first matched value, sum of the other three matched values}; parse errors keep what was read so far.
    public static long[] readMemInfo() {
        BufferedReader reader = null;
        long total = 0L;
        long cached = 0L;
        long buffers = 0L;
        long shmem = 0L;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecryptor.decrypt(""))));
            String line;
            try {
                // One unparseable line ends the whole loop, leaving every field not yet seen at
                // zero.
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.startsWith(StringDecryptor.decrypt(""))) {
                        // If a prefix appears on several lines, each match overwrites the last, so
                        // the final one counts.
                        total = parseValue(line) * unitMultiplier(line);
                    } else if (line.startsWith(StringDecryptor.decrypt(""))) {
                        cached = parseValue(line) * unitMultiplier(line);
                    } else if (line.startsWith(StringDecryptor.decrypt(""))) {
                        buffers = parseValue(line) * unitMultiplier(line);
                    } else if (line.startsWith(StringDecryptor.decrypt(""))) {
                        shmem = parseValue(line) * unitMultiplier(line);
                    }
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return new long[] {total, cached + buffers + shmem};
    }
}

/*
 * Decides whether this install falls inside a rollout window. isInRollout maps a 0–1000 value onto
 * isInRange with 1000 buckets. isInRange hashes a seed string from AppContext with CRC32 into a
 * bucket and checks it against an inclusive range. The bucket for each bucket count is kept in the
 * static cache, so the hash runs once per count.
 */
package app.device2;

import android.content.Context;

import androidx.annotation.IntRange;

import java.util.HashMap;
import java.util.zip.CRC32;

import app.cache8.AppContext;
import app.camera.home.StringDecryptor;

public class RolloutBucketer {

    /**
     * Keyed by the bucket count as decimal text; the value is this device's bucket for that count.
     */
    public static HashMap<String, Integer> cache = new HashMap<>(4);
    // The device's bucket is a stable CRC32-derived value in [1, buckets], cached per bucket count.
    public static boolean isInRange(Context ctx, int rangeStart, int rangeEnd, int buckets) {
        if (buckets <= 0 || rangeStart < 0 || rangeEnd < 0 || rangeStart > buckets
                || rangeEnd > buckets || rangeStart > rangeEnd) {
            throw new IllegalArgumentException(StringDecryptor.decrypt("FwtVIAhBB0wmGUExCXg=") + buckets +
                    StringDecryptor.decrypt("PEpYOwlBGFg7CgQ5TTQfFUpUIB4VSgVoTRMLVzIIJARdex8ABF4wPhULSyFQ") + rangeStart + StringDecryptor.decrypt("TRhYOwoEL1cxUA==") + rangeEnd);
        }
        // Buckets start at 1, so a range ending at 0 can never match.
        if (rangeEnd == 0) {
            return false;
        }
        String key = "" + buckets;
        Integer bucket = cache.get(key);
        if (bucket == null) {
            CRC32 crc = new CRC32();
            crc.update(AppContext.getSeed().getBytes());
            // getValue is an unsigned 32-bit number in a long, so the remainder is non-negative
            // and the bucket lies in 1..buckets; e.g. 123456789 % 1000 = 789, giving bucket 790.
            bucket = (int) (crc.getValue() % buckets) + 1;
            cache.put(key, bucket);
        }
        // Bounds are inclusive, and since no bucket is 0, rangeStart 0 behaves like rangeStart 1.
        return bucket > 0 && bucket >= rangeStart && bucket <= rangeEnd;
    }
    /**
     * With 1000 buckets, percent is in per-mille: 250 admits buckets 1..250, a quarter of devices.
     */
    public static boolean isInRollout(Context ctx, @IntRange(from = 0, to = 1_000) int percent) {
        return isInRange(ctx, 0, percent, 1_000);
    }
}

/*
 * Holds named, bounded runtime settings for cache expiry times, integer limits and on/off flags,
 * each read live from the ConfigSource that CoreManager exposes. Every getter in the three nested
 * types looks up CoreManager.getInstance() and its config source on each call, so a changed source
 * value takes effect at the next read; nothing is cached here. When either the manager or its
 * source is null, the setting's default is used instead. Expiry and integer values are clamped
 * into [minValue, maxValue], while flags are not bounded. The static fields are created once when
 * the class loads, and each key is decrypted at that moment.
 */
package app.cache7;

import java.util.concurrent.TimeUnit;

import app.core.CoreManager;

import app.camera.home.StringDecryptor;

public class CacheConfig {

    /**
     * Expiry duration with a lookup key, an inclusive allowed range and a default; the range and
     * the default are all expressed in unit, not in milliseconds.
     */
    public static class ExpiryPolicy {
        public final String key;
        public final long minValue;
        public final long maxValue;
        public final long defaultValue;
        public final TimeUnit unit;

        public ExpiryPolicy(String key, long minValue, long maxValue, long defaultValue, TimeUnit unit) {
            this.key = key;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        /**
         * Declared final, so a subclass cannot override the clamped lookup that getMillis and
         * getSeconds both build on.
         */
        public final long getValue() {
            long value = defaultValue;
            CoreManager manager = CoreManager.getInstance();
            if (manager != null) {
                ConfigSource source = manager.getConfigSource();
                // defaultValue is handed to the source as its fallback for this key.
                if (source != null) value = source.getLong(key, defaultValue);
            }
            // Clamps to the inclusive range. For expiryPolicy1 (1..336 hours), a source value of
            // 500 returns 336, 0 returns 1, and 3 passes through unchanged. The default is clamped
            // as well, so a default outside the range would not be returned as is.
            return value > maxValue ? maxValue : value < minValue ? minValue : value;
        }

        /**
         * Converts the clamped value: 336 HOURS gives 336 × 3,600,000 = 1,209,600,000 ms.
         */
        public long getMillis() {
            return unit.toMillis(getValue());
        }

        /**
         * With the SECONDS, MINUTES and HOURS units used below, the conversion only multiplies and
         * loses nothing; for example, 120 MINUTES gives 7200.
         */
        public long getSeconds() {
            return unit.toSeconds(getValue());
        }
    }

    /**
     * Uses the same lookup and clamping as ExpiryPolicy, but for int values with no unit, read
     * through ConfigSource.getInt.
     */
    public static class IntSetting {
        public final String key;
        public final int minValue;
        public final int maxValue;
        public final int defaultValue;

        public IntSetting(String key, int minValue, int maxValue, int defaultValue) {
            this.key = key;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
        }

        public int getValue() {
            int value = defaultValue;
            CoreManager manager = CoreManager.getInstance();
            if (manager != null) {
                ConfigSource source = manager.getConfigSource();
                if (source != null) value = source.getInt(key, defaultValue);
            }
            // Example with intSetting2 (100..1000000, default 10000): a source value of 50 returns
            // 100, and 2000000 returns 1000000.
            return value > maxValue ? maxValue : value < minValue ? minValue : value;
        }
    }

    /**
     * Boolean setting stored in the source as an int; no range is applied.
     */
    public static class FlagSetting {
        public final String key;
        public final boolean defaultValue;

        public FlagSetting(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean isEnabled() {
            boolean enabled = defaultValue;
            CoreManager manager = CoreManager.getInstance();
            if (manager != null) {
                ConfigSource source = manager.getConfigSource();
                // The default is sent as 1 or 0, and any non-zero result counts as enabled, so a
                // stored -1 or 2 also turns the flag on.
                if (source != null) enabled = source.getInt(key, defaultValue ? 1 : 0) != 0;
            }
            return enabled;
        }
    }

    private static final TimeUnit SECONDS = TimeUnit.SECONDS;
    private static final TimeUnit MINUTES = TimeUnit.MINUTES;
    private static final TimeUnit HOURS = TimeUnit.HOURS;

    /**
     * Min, max and default share the policy's unit, so this one defaults to 3 hours and is clamped
     * to 1..336 hours.
     */
    public static ExpiryPolicy expiryPolicy1 = new ExpiryPolicy(StringDecryptor.decrypt(""), 1, 336, 3, HOURS); // max 336 hours
    public static ExpiryPolicy expiryPolicy2 = new ExpiryPolicy(StringDecryptor.decrypt(""), 1, 48, 1, HOURS); // max 48
    public static ExpiryPolicy expiryPolicy3 = new ExpiryPolicy(StringDecryptor.decrypt(""), 10, 1440, 10, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy4 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 30, MINUTES); // max 1440
    /**
     * A minimum of 0 keeps a configured value of zero minutes, so getMillis can return 0 for this
     * policy.
     */
    public static ExpiryPolicy expiryPolicy5 = new ExpiryPolicy(StringDecryptor.decrypt(""), 0, 20, 3, MINUTES); // max 20
    public static ExpiryPolicy expiryPolicy6 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 30, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy7 = new ExpiryPolicy(StringDecryptor.decrypt(""), 60, 1440, 120, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy8 = new ExpiryPolicy(StringDecryptor.decrypt(""), 60, 1440, 120, MINUTES); // max 1440
    /**
     * The unit here is SECONDS: the default of 5 gives getMillis 5000, and the cap of 60 gives
     * 60000.
     */
    public static ExpiryPolicy expiryPolicy9 = new ExpiryPolicy(StringDecryptor.decrypt(""), 1, 60, 5, SECONDS); // maximum 60 seconds
    public static ExpiryPolicy expiryPolicy10 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 120, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy11 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 2880, 120, MINUTES); // max 2880
    public static ExpiryPolicy expiryPolicy12 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 30, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy13 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 60, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy14 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 60, MINUTES); // max 1440

    /**
     * Unitless int in 0..100, default 20.
     */
    public static IntSetting intSetting1 = new IntSetting(StringDecryptor.decrypt(""), 0, 100, 20); // max 100

    public static ExpiryPolicy expiryPolicy15 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 60, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy16 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 60, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy17 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 30, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy18 = new ExpiryPolicy(StringDecryptor.decrypt(""), 1, 168, 24, HOURS); // max 168
    public static ExpiryPolicy expiryPolicy19 = new ExpiryPolicy(StringDecryptor.decrypt(""), 1, 720, 168, HOURS); // max 720 // default 7 days
    /**
     * Also in SECONDS: the range 5..3600 caps this policy at one hour.
     */
    public static ExpiryPolicy expiryPolicy20 = new ExpiryPolicy(StringDecryptor.decrypt(""), 5, 3600, 5, SECONDS); // max 3600
    public static ExpiryPolicy expiryPolicy21 = new ExpiryPolicy(StringDecryptor.decrypt(""), 1, 60, 3, MINUTES); // max 60

    public static ExpiryPolicy expiryPolicy22 = new ExpiryPolicy(StringDecryptor.decrypt(""), 30, 1440, 30, MINUTES); // max 1440
    public static ExpiryPolicy expiryPolicy23 = new ExpiryPolicy(StringDecryptor.decrypt(""), 1, 168, 3, HOURS); // max 168
    public static ExpiryPolicy expiryPolicy24 = new ExpiryPolicy(StringDecryptor.decrypt(""), 1, 168, 24, HOURS); // max 168

    public static IntSetting intSetting2 = new IntSetting(StringDecryptor.decrypt(""), 100, 1000000, 10000);

    /**
     * Every flag from here down defaults to enabled when no manager or source is available.
     */
    public static FlagSetting flagSetting1 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting compressFlag = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting2 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting3 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting4 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting trackingFlag = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting5 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting6 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting7 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting8 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting9 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting10 = new FlagSetting(StringDecryptor.decrypt(""), true);
    public static FlagSetting flagSetting11 = new FlagSetting(StringDecryptor.decrypt(""), true);
}

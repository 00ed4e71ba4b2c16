/*
 * Rules that count occurrences of configured keys and keep running totals in preferences.
 * Config.loadKeys reads the key list from AppContext, and photoRule or usageRule passes it to a
 * new rule. matches accepts a KeyCount only if its key is in that list; Rule.evaluate then calls
 * apply. Photo adds to a lifetime counter, while UsageRule adds to a daily counter that is reset
 * when the stored last-update time is not on the same day. Both kinds of counter live in Store's
 * preference group.
 */
package app.bundle.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Date;

import app.core.cache.util.ActivityHolder;
import app.core.cache.util.AdManager;
import app.cache.prefs.CacheStore;
import app.cache8.AppContext;
import app.camera.home.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class CountRule<T> extends Rule<KeyCount, T> {


    public static class Config {

        public static final String GROUP = StringDecryptor.decrypt("");
        public static final String KEY = StringDecryptor.decrypt("");

        /**
         * Returns absent when the stored value is null or empty. If the value contains the
         * separator, it is split into pieces; otherwise the whole value becomes a single key.
         */
        @NonNull
        public static Optional<Collection<String>> loadKeys() {
            String data = AppContext.getString(
                    GROUP,
                    KEY,
                    null
            );
            if (Strings.isNullOrEmpty(data)) {
                return Optional.absent();
            }
            if (data.contains(StringDecryptor.decrypt(""))) {
                // contains matches the separator literally, but split treats it as a regular
                // expression, so a separator with regex metacharacters would split differently
                // from the check above.
                String[] split = data.split(StringDecryptor.decrypt(""));
                if (ActivityHolder.isEmpty(split)) {
                    return Optional.absent();
                }
                // Collections2.filter returns a live filtered view over the new list, dropping the
                // empty pieces that leading or repeated separators produce.
                return Optional.of(Collections2.filter(Lists.newArrayList(split), Predicates.not(Strings::isNullOrEmpty)));
            }
            return Optional.<Collection<String>>of(Lists.newArrayList(data));
        }
    }


    /**
     * Holds the counters that both rule subclasses update, with 0 returned when nothing is stored.
     * TIME_KEY holds the millisecond wall-clock time of the last UsageRule update, which is later
     * used to detect a day change.
     */
    public static class Store {

        public static final String GROUP = StringDecryptor.decrypt("");

        public static final String DAILY_KEY = StringDecryptor.decrypt("");

        public static final String TIME_KEY = StringDecryptor.decrypt("");

        public static final String COUNT_KEY = StringDecryptor.decrypt("");

        public static void saveTime(long now) {

            CacheStore.putLong(AppContext.get(),GROUP, TIME_KEY, now);

        }

        public static int getCount() {

            return CacheStore.getInt(AppContext.get(),GROUP, COUNT_KEY, 0);

        }


        public static int getDaily() {

            return CacheStore.getInt(AppContext.get(),GROUP, DAILY_KEY, 0);

        }


        public static long getLastTime() {

            return CacheStore.getLong(AppContext.get(),GROUP, TIME_KEY, 0L);

        }



        public static void saveDaily(int count) {

            CacheStore.putInt(AppContext.get(),GROUP, DAILY_KEY, count);

        }

        public static void saveCount(int count) {

            CacheStore.putInt(AppContext.get(),GROUP, COUNT_KEY, count);

        }


    }


    /**
     * The list of keys to count usage of.
     */
    @Nullable
    public final Collection<String> keys;

    /**
     * A null or empty keys collection makes matches return false for every key, so evaluate then
     * always returns absent.
     */
    public CountRule(@Nullable Collection<String> keys) {
        this.keys = keys;
    }

    /**
     * Rereads the key configuration on each call; an absent configuration becomes null keys, which
     * gives a rule that matches nothing.
     */
    @NonNull
    public static CountRule<Integer> photoRule() {
        Optional<Collection<String>> keysData = Config.loadKeys();
        Collection<String> keys = keysData.orNull();
        return new Photo(keys);
    }

    @NonNull
    public static CountRule<Integer> usageRule() {
        Optional<Collection<String>> keysData = Config.loadKeys();
        Collection<String> keys = keysData.orNull();
        return new UsageRule(keys);
    }

    /**
     * Checks whether the key is one of the configured keys.
     *
     * @param key the key and its count
     * @return true if that key should be counted.
     */
    @Override
    public boolean matches(@NonNull KeyCount key) {
        return keys != null
                && !keys.isEmpty()
                && keys.contains(key.getKey());
    }


    /**
     * apply adds the incoming count to the lifetime total and returns the new total. For example,
     * a stored 5 plus a count of 2 saves and returns 7.
     */
    public static class Photo extends CountRule<Integer> {

        static {
            StringDecryptor.decrypt("");
        }

        public Photo(@Nullable Collection<String> keys) {
            super(keys);
        }

        @NonNull
        @Override
        public Optional<Integer> apply(@NonNull KeyCount key) {
            int newCount = Store.getCount() + key.getCount();
            Store.saveCount(newCount);
            return Optional.of(newCount);
        }
    }


    /**
     * Counts per day; the count starts again from zero when the day changes.
     */
    public static class UsageRule extends CountRule<Integer> {

        static {
            StringDecryptor.decrypt("");
        }


        public UsageRule(@Nullable Collection<String> keys) {
            super(keys);
        }

        /**
         * First zeroes the daily counter if AdManager.isSameDay says that now and the saved time
         * differ, then adds the count, saves it and stamps the current time. For example, a stored
         * daily count of 4 from another day with a count of 1 resets to 0, then saves and returns
         * 1.
         */
        @NonNull
        @Override
        public Optional<Integer> apply(@NonNull KeyCount key) {

            long now = System.currentTimeMillis();

            long date = Store.getLastTime();

            if (!AdManager.isSameDay(new Date(now), new Date(date))) {

                Store.saveDaily(0);
            }

            int newCount = Store.getDaily() + key.getCount();

            Store.saveDaily(newCount);

            // Saving the time after the count means the next call compares against this update.
            Store.saveTime(now);
            return Optional.of(newCount);
        }
    }


}

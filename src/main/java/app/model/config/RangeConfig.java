/*
 * Reads a JSON object from SyncFacade under RANGES_KEY and turns each named array of numeric
 * thresholds into a list of adjacent Guava ranges covering the whole number line. Every rejection
 * path and the final success send a ShareOptions event, and each rejection returns an absent
 * Optional or skips only the affected key. A key's output lists its thresholds from highest to
 * lowest. getCount reads a separate integer setting and replaces a missing or non-positive value
 * with DEFAULT_COUNT.
 */
package app.model.config;

import androidx.annotation.NonNull;

import com.google.common.base.Functions;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.camera.home.StringDecryptor;

import app.broadcast.model.SyncFacade;

import app.share.options.ShareOptions;

public final class RangeConfig {

    public static final String RANGES_KEY = StringDecryptor.decrypt("");
    public static final String COUNT_KEY = StringDecryptor.decrypt("");
    /**
     * Returned by getCount when the stored count is missing, zero or negative.
     */
    public static final Integer DEFAULT_COUNT = 2;

    @NonNull
    public static Optional<Map<String, List<Range<Double>>>> getRanges() {
        // A null default means a missing setting and an empty one both end in the isNullOrEmpty
        // check below.
        String rawRangesConfig = SyncFacade.getString(RANGES_KEY, null);

        if (Strings.isNullOrEmpty(rawRangesConfig)) {
            return Optional.absent();
        }

        // Any exception raised in this block, including one from malformed JSON, reaches the outer
        // catch and yields absent.
        try {
            JSONObject jsonObject = new JSONObject(rawRangesConfig);
            Iterator<String> keys = jsonObject.keys();

            if (keys == null) {
                ShareOptions options = new ShareOptions();
                options.setCategory(StringDecryptor.decrypt(""));
                options.setAction(StringDecryptor.decrypt(""));
                options.setLabel(StringDecryptor.decrypt(""));
                options.setExtra(StringDecryptor.decrypt(""));
                options.build().send();

                return Optional.absent();
            }

            // Copies the one-shot iterator into a list so the keys can be filtered and walked more
            // than once.
            List<String> filteredKeys = Lists.newArrayList(keys);

            // Collections2.filter gives a live view without empty keys, so the size below counts
            // only the usable keys.
            Collection<String> collection = Collections2.filter(filteredKeys, Predicates.not(Strings::isNullOrEmpty));
            int originalBoundsType = collection.size();

            if (originalBoundsType == 0) {
                ShareOptions options = new ShareOptions();
                options.setCategory(StringDecryptor.decrypt(""));
                options.setAction(StringDecryptor.decrypt(""));
                options.setLabel(StringDecryptor.decrypt(""));
                options.setExtra(StringDecryptor.decrypt(""));
                options.build().send();

                return Optional.absent();
            }

            // Indexing each key by itself groups equal keys, so a key with more than one entry can
            // be reported with its count; this is only reported, and parsing continues.
            ImmutableListMultimap<String, String> immutableListMultimap = Multimaps.index(collection, Functions.<String>identity());

            for (String key : immutableListMultimap.keys()) {
                int originalCount = immutableListMultimap.get(key).size();

                if (originalCount > 1) {
                    ShareOptions options = new ShareOptions();
                    options.setCategory(StringDecryptor.decrypt(""));
                    options.setAction(StringDecryptor.decrypt(""));
                    options.setLabel(StringDecryptor.decrypt(""));
                    options.setKey(key);
                    options.setCount(originalCount);
                    options.build().send();
                }
            }

            // Sized for the usable keys, the most entries the map can get.
            Map<String, List<Range<Double>>> resultMap = Maps.newHashMapWithExpectedSize(originalBoundsType);

            // The label lets the threshold loop abandon the whole key, not just one value.
            keysLoop:
            for (String key : collection) {
                // optJSONArray gives null when the value is missing or not an array; that key is
                // reported and skipped.
                JSONArray jsonArray = jsonObject.optJSONArray(key);

                if (jsonArray == null) {
                    ShareOptions options = new ShareOptions();
                    options.setCategory(StringDecryptor.decrypt(""));
                    options.setAction(StringDecryptor.decrypt(""));
                    options.setLabel(StringDecryptor.decrypt(""));
                    options.setExtra(StringDecryptor.decrypt(""));
                    options.setKey(key);
                    options.build().send();

                    continue;
                }

                int length = jsonArray.length();

                if (length == 0) {
                    ShareOptions options = new ShareOptions();
                    options.setCategory(StringDecryptor.decrypt(""));
                    options.setAction(StringDecryptor.decrypt(""));
                    options.setLabel(StringDecryptor.decrypt(""));
                    options.setExtra(StringDecryptor.decrypt(""));
                    options.setKey(key);
                    options.build().send();

                    continue;
                }

                // n thresholds yield n + 1 ranges, hence the extra slot.
                List<Range<Double>> rangeList = Lists.newArrayListWithCapacity(length + 1);
                List<Double> doubles = Lists.newArrayListWithExpectedSize(length);

                for (int i = 0; i < length; i++) {
                    double value;

                    // An element that cannot be read as a double is reported and skipped; the
                    // key's other elements are still used. If every element fails, doubles stays
                    // empty and an empty range list is stored for the key.
                    try {
                        value = jsonArray.getDouble(i);
                    } catch (Exception ex) {
                        ShareOptions options = new ShareOptions();
                        options.setCategory(StringDecryptor.decrypt(""));
                        options.setAction(StringDecryptor.decrypt(""));
                        options.setLabel(StringDecryptor.decrypt(""));
                        options.setKey(key);
                        options.setError(ex.getMessage());
                        options.setExtra(StringDecryptor.decrypt(""));
                        options.build().send();
                        continue;
                    }

                    doubles.add(value);
                }

                // Descending order guarantees currentValue is never above prevValue, so closedOpen
                // below always gets lower ≤ upper.
                Collections.sort(doubles, Ordering.<Double>natural().reverse());

                // Thresholds are sorted descending and turned into adjacent ranges; an empty range drops the key.
                Double prevValue = null;

                // Example: [10, 5, 20] sorts to [20, 10, 5] and yields [20..+∞), [10..20),
                // [5..10), (-∞..5); a single threshold 5 yields [5..+∞) and (-∞..5).
                for (int i = 0; i < doubles.size(); i++) {
                    double currentValue = doubles.get(i);

                    if (prevValue == null) {
                        rangeList.add(Range.atLeast(currentValue));
                    } else {
                        // The range is empty only when two thresholds are equal, e.g. [10, 10]
                        // gives [10..10); the key is then dropped entirely and nothing is stored
                        // for it.
                        Range<Double> range = Range.closedOpen(currentValue, prevValue);

                        if (range.isEmpty()) {
                            ShareOptions options = new ShareOptions();
                            options.setCategory(StringDecryptor.decrypt(""));
                            options.setAction(StringDecryptor.decrypt(""));
                            options.setLabel(StringDecryptor.decrypt(""));
                            options.setKey(key);
                            options.setExtra(StringDecryptor.decrypt(""));
                            options.setRange(range.toString());
                            options.build().send();

                            continue keysLoop;
                        }

                        rangeList.add(range);
                    }

                    // After the lowest threshold, an open lower range closes the coverage down to
                    // negative infinity.
                    if (i == doubles.size() - 1) {
                        rangeList.add(Range.lessThan(currentValue));
                    }

                    prevValue = currentValue;
                }

                resultMap.put(key, rangeList);
            }

            // Every key was rejected, so no usable configuration exists.
            if (resultMap.isEmpty()) {
                ShareOptions options = new ShareOptions();
                options.setCategory(StringDecryptor.decrypt(""));
                options.setAction(StringDecryptor.decrypt(""));
                options.setLabel(StringDecryptor.decrypt(""));
                options.setExtra(StringDecryptor.decrypt(""));
                options.build().send();

                return Optional.absent();
            }

            // Success is reported with the number of keys that produced ranges as the label.
            ShareOptions options = new ShareOptions();
            options.setCategory(StringDecryptor.decrypt(""));
            options.setAction(StringDecryptor.decrypt(""));
            options.setLabel(String.valueOf(resultMap.size()));
            options.build().send();

            return Optional.of(resultMap);
        } catch (Exception ex) {
            ShareOptions options = new ShareOptions();
            options.setCategory(StringDecryptor.decrypt(""));
            options.setAction(StringDecryptor.decrypt(""));
            options.setLabel(StringDecryptor.decrypt(""));
            options.setMessage(ex.getMessage());
            options.build().send();

            return Optional.absent();
        }
    }

    @NonNull
    public static Integer getCount() {
        // -1 stands for an unset value; for example a stored 0 or the default -1 returns
        // DEFAULT_COUNT (2), while 3 is returned as is.
        int count = SyncFacade.getInt(COUNT_KEY, -1);

        if (count <= 0) {
            return DEFAULT_COUNT;
        }

        return count;
    }
}

/*
 * Immutable holder for three required integers (min, max, count) that can print itself through
 * Guava's toString helper and produce a ConfigData from its count.
 */
package app.model.config;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;

import app.camera.home.StringDecryptor;

public class Bounds {

    @NonNull
    public final Integer min;
    @NonNull
    public final Integer max;
    @NonNull
    public final Integer count;

    public Bounds(@NonNull Integer min, @NonNull Integer max, @NonNull Integer count) {
        this.min = min;
        this.max = max;
        this.count = count;
    }

    @NonNull
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(StringDecryptor.decrypt(""));
        helper.add(StringDecryptor.decrypt(""), this.min);
        helper.add(StringDecryptor.decrypt(""), this.max);
        helper.add(StringDecryptor.decrypt(""), this.count);

        return helper.toString();
    }

    /**
     * Only count is carried into the new ConfigData, together with the caller's flag, value and
     * type; min and max are dropped.
     */
    @NonNull
    public ConfigData toConfigData(@NonNull Boolean isEnabled, @NonNull Double value, @NonNull String type) {
        return new ConfigData(isEnabled, this.count, value, type);
    }
}

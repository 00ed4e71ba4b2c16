/*
 * An immutable pair of a key name and a count. CountRule checks the key against its configured
 * keys and adds the count to its stored counters; toString lists both fields.
 */
package app.bundle.params;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;

import app.camera.home.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class KeyCount {

    @NonNull
    public final String key;

    /**
     * The amount added per event; the counting rules add it as is, so zero or negative values also
     * change the totals.
     */
    @NonNull
    public final Integer count;

    public KeyCount(@NonNull String key, @NonNull Integer count) {
        this.key = key;
        this.count = count;
    }

    @NonNull
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add(StringDecryptor.decrypt(""), key)
                .add(StringDecryptor.decrypt(""), count)
                .toString();
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public Integer getCount() {
        return count;
    }
}

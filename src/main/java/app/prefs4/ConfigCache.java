/*
 * Keeps a string and a byte array loaded together with a 15-second lifetime. The two getters share
 * one timestamp, and either getter triggers refresh once the timestamp is stale. refresh reads a
 * RootTable from an asset, fills any empty field from the supplier returned by
 * ActivityAttachListener, and then stores both results. The bytes are the Base64 decoding of the
 * second field.
 */
package app.prefs4;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.ByteBuffer;

import app.camera.home.StringDecryptor;

import app.asset.loader.AssetLoader;
import app.core.config.ConfigSource;
import app.cache.entry.RootTable;
import app.cache8.AppContext;
import app.device2.NibbleSwap;

public class ConfigCache {
    public static final String KEY_FIRST = NibbleSwap.decode(new byte[]{});
    public static final String KEY_SECOND = NibbleSwap.decode(new byte[]{});
    public static final String KEY_THIRD = NibbleSwap.decode(new byte[]{});

    /**
     * Starts at 0, so the first call to either getter sees a huge age and refreshes.
     */
    public long cachedAt = 0;
    public String cachedValue = null;
    public byte[] cachedBytes = null;

    // Cached values are reloaded once they are older than 15 seconds.
    public byte[] getCachedBytes() {
        long time = System.currentTimeMillis() - cachedAt;
        // A negative age means the clock moved back, so it counts as stale. For example, an age of
        // 16000 ms exceeds 15000 and also forces a refresh.
        byte[] bytes = (time < 0 || time > 15 * 1000) ? null : cachedBytes;
        if (bytes == null) {
            refresh();
            bytes = cachedBytes;
        }
        return bytes;
    }

    public String getCachedValue() {
        long time = System.currentTimeMillis() - cachedAt;
        // Stale returns "" rather than null so that TextUtils.isEmpty handles both stale and
        // never-loaded values. An empty cached value refreshes on every call.
        String value = (time < 0 || time > 15 * 1000) ? "" : cachedValue;
        if (TextUtils.isEmpty(value)) {
            refresh();
            value = cachedValue;
        }
        return value;
    }

    // Reads both values from the asset, falling back to the supplier for missing ones.
    public final void refresh() {
        ByteBuffer buffer = AssetLoader.load(AppContext.getContext(), KEY_FIRST);
        // A missing asset leaves both fields null so the supplier fallbacks below apply.
        RootTable rootTable = buffer != null ? RootTable.parse(buffer) : null;

        String first = null, second = null;

        if (rootTable != null) {
            first = rootTable.getFirst();
            second = rootTable.getSecond();
        }

        ConfigSource supplier = ActivityAttachListener.get().getSupplier();

        if (TextUtils.isEmpty(first)) {
            first = supplier.getPrimary();
            if (!TextUtils.isEmpty(first)) {
                first = first + supplier.getSuffix();
            } else {
                // With no primary value either, one of two fixed keys is chosen by
                // AppContext.isEnabled(), and the suffix is appended in both branches.
                first = (AppContext.isEnabled() ? KEY_SECOND : KEY_THIRD) + supplier.getSuffix();
            }
        }

        if (TextUtils.isEmpty(second)) {
            second = supplier.getSecondary();
            if (TextUtils.isEmpty(second)) {
                second = StringDecryptor.decrypt("");
            }
        }

        cachedValue = first;
        cachedBytes = Base64.decode(second, Base64.NO_WRAP);
        // Set only after both values are assigned, so a refresh that throws during decoding leaves
        // the old timestamp in place.
        cachedAt = System.currentTimeMillis();
    }
}

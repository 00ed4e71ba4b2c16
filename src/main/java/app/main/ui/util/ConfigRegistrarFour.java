/*
 * Keeps a countdown for each market id in preferences, stored under KEY_PREFIX plus the id and
 * read as 2 when nothing is stored; hasCount reports whether the value is still above zero.
 */
package app.main.ui.util;

import android.content.Context;

import app.prefs.PrefsUtil;

import kotlin.jvm.internal.Intrinsics;

import app.camera.home.StringDecryptor;

public final class ConfigRegistrarFour {

    public static final String COUNTER_KEY = StringDecryptor.decrypt("FwNJChkTE2Y3GBg1XzwBBDVXNAAE");
    public static final String KEY_PREFIX = StringDecryptor.decrypt("FwNJChkTE2Y3GBg1SScI");
    public static final ConfigRegistrarFour INSTANCE = new ConfigRegistrarFour();

    public final void decrement(Context context, String marketId) {
        // Both the read and the write use the same default, so with nothing stored the first call
        // writes 1 and the second writes 0, after which hasCount is false; later calls keep going
        // below zero.
        int count = PrefsUtil.getInt(COUNTER_KEY, context, Intrinsics.stringPlus(KEY_PREFIX, marketId), 2);
        PrefsUtil.putInt(COUNTER_KEY, context, Intrinsics.stringPlus(KEY_PREFIX, marketId), count - 1);
    }

    public final boolean hasCount(Context context, String marketId) {
        return PrefsUtil.getInt(COUNTER_KEY, context, Intrinsics.stringPlus(KEY_PREFIX, marketId), 2) > 0;
    }
}

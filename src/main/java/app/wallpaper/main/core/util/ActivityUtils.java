/*
 * Lets a block fill JSON fields through the AdPresenter interface and then returns the finished
 * AdRegistry from an AdManager.
 */
package app.wallpaper.main.core.util;

import app.camera.home.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ActivityUtils {
    public static final AdRegistry create(Function1<? super AdPresenter, Unit> block) {
        Intrinsics.checkNotNullParameter(block, StringDecryptor.decrypt(""));
        AdManager jsonBuilder = new AdManager();
        block.invoke(jsonBuilder);
        // build wraps the same JSONObject the block wrote into, so the registry reflects every
        // put.
        return jsonBuilder.build();
    }
}

package app.wallpaper.main.core.util;

import app.camera.home.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import support.lang.function.ArgChecks;

public final class ActivityUtils {
    public static final AdRegistry create(ArgChecks<? super AdPresenter, Unit> block) {
        Intrinsics.checkNotNullParameter(block, StringDecryptor.decrypt(""));
        AdManager jsonBuilder = new AdManager();
        block.invoke(jsonBuilder);
        return jsonBuilder.build();
    }
}

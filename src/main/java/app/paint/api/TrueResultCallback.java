/*
 * Parser that ignores its input and returns true. deleteWallpaper uses it, so that call's result
 * never depends on the response.
 */
package app.paint.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrueResultCallback extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final TrueResultCallback INSTANCE = new TrueResultCallback();

    public TrueResultCallback() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object it) {
        return Boolean.TRUE;
    }
}

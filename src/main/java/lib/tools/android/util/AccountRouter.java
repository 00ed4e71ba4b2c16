package lib.tools.android.util;

import android.content.res.Resources;

/** Screen metrics helpers. */
public final class AccountRouter {
    private AccountRouter() {
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

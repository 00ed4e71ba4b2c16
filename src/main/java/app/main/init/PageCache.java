package app.main.init;

import android.content.Context;

// Whether the settings page offers its "check for update" entry. The update module (app/splash/Analytics,
// app/update) is still pending, so no channel or config rule is known: the entry is offered.
public final class PageCache {
    public static final PageCache companion = new PageCache();

    public final boolean isCacheValid(Context context) {
        return true;
    }
}

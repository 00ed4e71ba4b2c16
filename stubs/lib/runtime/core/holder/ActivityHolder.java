// Stand-in for the vendor runtime library's context holder; hands on to the app-wide context.
package lib.runtime.core.holder;

import android.content.Context;

public final class ActivityHolder {
    public static Context getContext() {
        return app.cache8.AppContext.getContext();
    }
}

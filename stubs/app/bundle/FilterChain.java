// Stand-in: the stats SDK's event filters; none is configured, so every event passes.
package app.bundle;

import android.os.Bundle;

public final class FilterChain {

    public static boolean check(int eventId, Bundle extras) {
        return true;
    }
}

// Stand-in: the mediation SDK's splash ad source that its splash page shows (org.galmera InlandSplActivity); with no
// fill its ad loads and shows nothing.
package u925u92fu932u932.u930u915u935u937u92au92fu925u935u949.u92fu935u924u924u949u938u947u935.u924u93fu92au91au935u93eu92fu930;

import android.view.ViewGroup;

import app.ads.core.listener.AdCallback;
import app.ads.core.listener.AdManager;

public class ValueSource {
    public AdManager adManager;
    public AdCallback callback;

    public AdCallback getCallback() {
        return callback;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public void show(ViewGroup container) {
    }

    public void release() {
        adManager = null;
        callback = null;
    }
}

// Stand-in: the mediation SDK's native ad loader (its placement tag, load and cancel); with no fill it is never active and shows nothing (the ad object base: BaseRefresher).
package app.ui.pager.ads.loader;

import app.ads.callback.impl.broadcast.BaseRefresher;

public class BaseLoader extends BaseRefresher {
    public void load() {
    }

    public void cancel() {
    }
}

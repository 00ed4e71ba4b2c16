// Stand-in: the mediation SDK's ad view adapter (its placement tag, bound into a container and unbound); with no fill it is never active and shows nothing (the ad object base: BaseRefresher).
package app.ads.callback.impl.adapter;

import android.view.ViewGroup;

import app.ads.callback.impl.broadcast.BaseRefresher;

public class BaseAdapter extends BaseRefresher {
    public void bind(ViewGroup container) {
    }

    public void unbind() {
    }
}

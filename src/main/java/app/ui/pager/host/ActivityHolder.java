/*
 * Wraps up to four ad sources behind one holder. Release, tag, activity and index queries go to
 * the highest-priority source that is set. Callers assign the public source and listener fields
 * directly. Release also nulls both listeners, so their getters return null afterwards.
 */
package app.ui.pager.host;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.callback.impl.adapter.BaseAdapter;
import app.ui.pager.ads.loader.BaseLoader;
import app.ads.overlay.StackHelper;
import app.ui.pager.ads.provider.ActivityAttachListener;
import app.ads.callback.impl.broadcast.BaseRefresher;
import app.ui.pager.listener.ValueListener;
import app.ui.pager.listener.ViewListener;
import com.google.common.base.Optional;

// Delegates to the first non-null source: loader, refresher, stack helper, then adapter.
public class ActivityHolder extends ActivityAttachListener implements ValueSource {

    /**
     * Priority follows this field order: any set field hides the ones below it from release,
     * findTag, getTag, isActive and getIndex.
     */
    public BaseLoader loader;
    public BaseRefresher refresher;
    public StackHelper stackHelper;
    public BaseAdapter adapter;

    // Releases only the first available source, then drops both listeners.
    public void release() {
        if (loader != null) loader.cancel();
        else if (refresher != null) refresher.clear();
        else if (stackHelper != null) stackHelper.release();
        else if (adapter != null)adapter.unbind();
        valueListener = null;
        viewListener = null;
    }

    public void render(ViewGroup cl) {
        // stackHelper is never consulted here. With only stackHelper and adapter set, adapter
        // binds into cl; with only stackHelper set, nothing renders.
        if (loader != null) loader.load();
        else if (refresher != null) refresher.refresh();
        else if (adapter != null) adapter.bind(cl);
    }

    public String findTag() {
        // Reads each source's tag field, whereas getTag calls each source's own getTag method.
        if (loader != null) return loader.tag;
        else if (refresher != null) return refresher.tag;
        else if (stackHelper != null) return stackHelper.tag;
        else if (adapter != null) return adapter.tag;
        // Reached only when all four sources are null.
        return "";
    }

    public ValueListener valueListener;
    public ValueListener getValueListener() {
        return valueListener;
    }

    @Override
    public String getTag() {
        if (loader != null) return loader.getTag();
        else if (refresher != null) return refresher.getTag();
        else if (stackHelper != null) return stackHelper.getTag();
        else if (adapter != null) return adapter.getTag();
        else return "";
    }



    @Override
    public boolean isActive() {
        // Reports false when no source is set.
        if (loader != null) return loader.isActive();
        else if (refresher != null) return refresher.isActive();
        else if (stackHelper != null) return stackHelper.isActive();
        else if (adapter != null) return adapter.isActive();
        else return false;
    }

    @NonNull
    @Override
    public Optional<Integer> getIndex() {
        // Returns absent rather than null when no source is set, matching the NonNull contract.
        if (loader != null) return loader.getIndex();
        else if (refresher != null) return refresher.getIndex();
        else if (stackHelper != null) return stackHelper.getIndex();
        else if (adapter != null) return adapter.getIndex();
        else return Optional.absent();
    }


    public ViewListener viewListener;
    public ViewListener getViewListener() {
        return viewListener;
    }
}

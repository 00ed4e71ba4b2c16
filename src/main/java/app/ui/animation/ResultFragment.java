/*
 * Supplies a vertical variant of AbstractVipBuyFragment. It shows a result image when getImageUrl
 * returns one, otherwise an animation in the lottieView, and provides a vertical linear layout
 * manager and a title string. Views come from findCachedView, whose id-keyed cache is cleared in
 * onDestroyView so a new view hierarchy is searched afresh.
 */
package app.ui.animation;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.Map;

import solveDex.AutoCycleView;

import app.camera.home.StringDecryptor;
import app.camera.home.ViewIds;
import app.ui.common.config.ConfigKt;

public final class ResultFragment extends AbstractVipBuyFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    // Shows the result image when there is one, otherwise plays the animation
    @Override
    public void bindViews() {
        // A null URL selects the animation branch; any non-null URL, even an empty one, goes to
        // Glide.
        if (getImageUrl() != null) {
            ImageView imageView = (ImageView) findCachedView(ViewIds.ivDrawResult);
            if (imageView != null) {
                // Glide.with(imageView) ties the request to that view, and the image is loaded at
                // the view's size with no placeholder.
                Glide.with(imageView).load(getImageUrl()).into(imageView);
            }
        } else {
            AutoCycleView autoCycleView = (AutoCycleView) findCachedView(ViewIds.lottieView);
            if (autoCycleView != null) {
                autoCycleView.setImageAssetsFolder(StringDecryptor.decrypt(""));
                autoCycleView.setAnimation(StringDecryptor.decrypt(""));
                // Skips playAnimation when already running, so binding again does not restart the
                // animation.
                if (!autoCycleView.isAnimating()) {
                    autoCycleView.playAnimation();
                }
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public String getTitle() {
        return ConfigKt.getResStringAlt(2131886574);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the superclass teardown, so no view of the destroyed hierarchy is returned
        // later.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    // Looks the view up once in the fragment's root view and caches it by id
    @Override
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                // Only found views are cached; a missing id is looked up again each time.
                view = view2.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            } else {
                return null;
            }
        }
        return view;
    }
}

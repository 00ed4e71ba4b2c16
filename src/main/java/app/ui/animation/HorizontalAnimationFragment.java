/*
 * Supplies one horizontal variant of AbstractVipBuyFragment: a horizontal linear layout manager,
 * item spacing that widens the outer edges of the list, a title string and an animation played in
 * the lottieView. Views are looked up through findCachedView, which stores hits in viewCache. The
 * cache is emptied in onDestroyView, so a recreated view hierarchy is searched afresh rather than
 * served stale views.
 */
package app.ui.animation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import solveDex.AutoCycleView;

import app.util.DimensionConverter;
import app.ui.util.adapter.ConfigRegistrarSix;
import app.camera.home.StringDecryptor;
import app.camera.home.ViewIds;
import app.ui.common.config.ConfigKt;

public final class HorizontalAnimationFragment extends AbstractVipBuyFragment {

    /**
     * Keyed by view id; entries belong to the current root view and are only valid until
     * onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // First and last items get a wider outer margin than the items in between
        return new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                // Spacing comes from the adapter position, so each item's margins follow its place
                // in the list rather than its content.
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    // Position 0 takes 15 on the left and 5 on the right, both converted by
                    // DimensionConverter. A single-item list therefore always gets these values,
                    // because this check runs before the last-item check.
                    rect.left = DimensionConverter.toPx(HorizontalAnimationFragment.this.getContext(), 15.0f);
                    rect.right = DimensionConverter.toPx(HorizontalAnimationFragment.this.getContext(), 5.0f);
                    return;
                }
                ConfigRegistrarSix adapter = HorizontalAnimationFragment.this.getAdapter();
                // The last position is the item count minus one; with 10 items, position 9 gets 5
                // on the left and 15 on the right.
                if (childAdapterPosition == (adapter == null ? null : Integer.valueOf(adapter.getItemCount())).intValue() - 1) {
                    rect.left = DimensionConverter.toPx(HorizontalAnimationFragment.this.getContext(), 5.0f);
                    rect.right = DimensionConverter.toPx(HorizontalAnimationFragment.this.getContext(), 15.0f);
                    return;
                }
                // Middle items get 7.5 on each side, so two middle neighbours are 15 apart, and
                // the first and second items are 5 plus 7.5, that is 12.5, apart.
                rect.left = DimensionConverter.toPx(HorizontalAnimationFragment.this.getContext(), 7.5f);
                rect.right = DimensionConverter.toPx(HorizontalAnimationFragment.this.getContext(), 7.5f);
            }
        };
    }

    @Override
    public void bindViews() {
        AutoCycleView autoCycleView = (AutoCycleView) findCachedView(ViewIds.lottieView);
        if (autoCycleView != null) {
            // The image assets folder is set before the animation, so the animation can resolve
            // its images from that folder.
            autoCycleView.setImageAssetsFolder(StringDecryptor.decrypt(""));
            autoCycleView.setAnimation(StringDecryptor.decrypt(""));

            // Playback starts only if not already running, so binding again does not restart the
            // animation.
            if (!autoCycleView.isAnimating()) {
                autoCycleView.playAnimation();
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public String getTitle() {
        return ConfigKt.getResString(2131887018);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and drops every cached view of the destroyed
        // hierarchy.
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
                // Misses are not stored, so an id absent from the layout is searched again on each
                // call.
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

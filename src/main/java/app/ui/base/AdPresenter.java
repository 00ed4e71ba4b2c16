/*
 * Watches a RecyclerView's scrolling and tells a LoadMoreAdapter to load more once the list comes
 * to rest near its end. On each scroll step, onScrolled records the last completely visible
 * position from a linear, grid or staggered layout manager. When scrolling goes idle,
 * onScrollStateChanged compares that stored position with the item count. The adapter is held
 * weakly and is skipped once it is gone. A load sets the adapter's state to LOADING before its
 * listener is invoked.
 */
package app.ui.base;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class AdPresenter extends RecyclerView.OnScrollListener {

    /**
     * Weak so the listener does not keep the adapter reachable; get() may return null, which
     * onScrollStateChanged checks before using it.
     */
    public final WeakReference<LoadMoreAdapter<?>> adapterRef;

    /**
     * Written by onScrolled and read by onScrollStateChanged; it stays 0 until the first scroll
     * event, and the layout managers' finders report -1 (RecyclerView.NO_POSITION) when no item is
     * fully shown.
     */
    public int lastVisiblePosition;

    /**
     * Buffer sized to the staggered layout's span count on first use and reused afterwards,
     * holding one last-visible position per span.
     */
    public int[] lastPositions;

    public AdPresenter(LoadMoreAdapter<?> adapter) {
        this.adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//当滑动状态改变时被调用
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // With 20 items, positions 18 and 19 qualify because 18 >= 20 - 2, but only once scrolling
        // has stopped and more than one child is laid out.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 1 && lastVisiblePosition >= totalItemCount - 2) {
            // 最后的Item
            LoadMoreAdapter<?> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // LOADING matches none of these cases, so further idle events at the bottom do nothing
            // while a load is pending.
            if ((adapter.getState() == LoadState.COMPLETE || adapter.getState() == LoadState.NET_ERROR) ||
                    (adapter.getHasMore() && adapter.getState() == LoadState.NO_DATA)) {
                // Set before the callback, so any idle event that arrives before the load finishes
                // already finds LOADING and is ignored.
                adapter.setState(LoadState.LOADING);
                Function0 adListener = adapter.getLoadMoreListener();
                if (adListener != null) {
                    adListener.invoke();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // StaggeredGridLayoutManager does not extend LinearLayoutManager, so it needs its own
        // branch that reads one position per span.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (lastPositions == null) {
                lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            }
            ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(lastPositions);
            // Spans reporting {7, 9} give 9.
            lastVisiblePosition = findMaxPosition(lastPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else {
            // A null layout manager also reaches this branch, because instanceof is false for
            // null.
            throw new RuntimeException("Unsupported LayoutManager.");
        }
    }

    /**
     * Returns 0 for null. Otherwise it reads positions[0] before the loop, so the array needs at
     * least one element.
     */
    public final int findMaxPosition(int[] positions) {
        if (positions == null) {
            return 0;
        }
        int maxPosition = positions[0];
        for (int i = 1, size = positions.length; i < size; i++) {
            if (positions[i] > maxPosition) {
                maxPosition = positions[i];
            }
        }
        return maxPosition;
    }


}

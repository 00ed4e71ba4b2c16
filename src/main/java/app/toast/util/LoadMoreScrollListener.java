/*
 * Scroll listener that drives paged loading in a RecyclerView. onScrolled records the last fully
 * visible adapter position for the supported layout managers. When scrolling stops,
 * onScrollStateChanged uses that position to decide whether to switch to LOADING and run the
 * load-more action. The caller reports results back through setState and setNoMoreData; the
 * listener itself only ever moves the state to LOADING.
 */
package app.toast.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.base.LoadState;

/**
 * 加载更多滑动监听器
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /* 当前状态 */
    public LoadState state = LoadState.NONE;

    /* 加载更多操作 */
    public Function0<Unit> loadMoreAction;

    /* 是否没有更多数据 */
    public boolean noMoreData;

    public int[] lastPositions;
    public int lastVisiblePosition;

    public LoadMoreScrollListener() {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid check has to come before the
        // linear one. Any other manager, including a missing one, throws.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The array is sized once from the span count and then reused. Each span reports its
            // own last position, e.g. spans ending at 18 and 19 give 19.
            if (lastPositions == null) {
                lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            }
            ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(lastPositions);
            lastVisiblePosition = findMax(lastPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else {
            throw new RuntimeException("Unsupported LayoutManager.");
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        final int visibleItemCount = layoutManager.getChildCount();
        final int totalItemCount = layoutManager.getItemCount();
        // Loading is considered only when scrolling is idle and more than one child is laid out.
        // The last visible item must also be within the final two, e.g. with 20 items, position 18
        // or 19 qualifies.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 1) {
            if (lastVisiblePosition >= totalItemCount - 2) {
                // A load fires after a completed page, after a network error as a retry, or in
                // NO_DATA only when noMoreData is set; while the state is already LOADING it does
                // not fire again.
                if (state == LoadState.COMPLETE || state == LoadState.NET_ERROR || noMoreData && state == LoadState.NO_DATA) {
                    setState(LoadState.LOADING);
                    final Function0<Unit> action = this.loadMoreAction;
                    if (action != null) action.invoke();
                }
            }
        }
    }

    /**
     * 设置是否无更多数据
     */
    public final void setNoMoreData(final boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * 设置加载更多行为
     */
    public final void setLoadMoreAction(final Function0<Unit> loadMoreAction) {
        this.loadMoreAction = loadMoreAction;
    }

    /**
     * 设置加载更多状态
     */
    public final void setState(final LoadState state) {
        if (this.state != state) {
            this.state = state;
        }
    }

    /**
     * Returns the largest span position, or 0 for a null array.
     */
    public final int findMax(int[] lastPositions) {
        if (lastPositions == null) {
            return 0;
        }
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}

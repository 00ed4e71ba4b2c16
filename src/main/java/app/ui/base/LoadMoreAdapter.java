/*
 * Extends the base adapter with one footer row that always sits after the data items, even when
 * there are none, and shows the current LoadState. The footer gets its own view type and
 * FooterViewHolder, while every other position goes through the base creation and binding path.
 * setState refreshes only the footer, and replaceItems and appendData either send fine-grained
 * notifications that leave the footer alone or refresh everything. Scroll handling is registered
 * on attach through AdPresenter.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 通用 RecyclerView 加载更多 Adapter
 */
public abstract class LoadMoreAdapter<T extends Object> extends BaseRecyclerAdapter<T> {

    /** 当前加载状态 */
    @NonNull
    public LoadState state = LoadState.NONE;

    /** 是否还有更多数据 */
    public boolean hasMore;

    /** 触发加载更多回调 */
    @Nullable
    public Function0<Unit> loadMoreListener;

    /**
     * Invoked by FooterViewHolder when its NET_ERROR message is tapped.
     */
    @Nullable
    public Function0<Unit> retryListener;

    public LoadMoreAdapter() {
        getItems().isEmpty();
    }

    public final void setLoadMoreListener(
            @Nullable Function0<Unit> listener
    ) {
        this.loadMoreListener = listener;
    }

    @Nullable
    public final Function0<Unit> getLoadMoreListener() {
        return loadMoreListener;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    public final void setState(@NonNull LoadState newState) {
        if (state != newState) {
            state = newState;
            // The footer is always the last position: with 5 items getItemCount is 6 and position
            // 5 is refreshed. Setting the same state again sends no notification.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @NonNull
    public final LoadState getState() {
        return state;
    }

    public final void setRetryListener(
            @Nullable Function0<Unit> listener
    ) {
        this.retryListener = listener;
    }

    @Nullable
    public final Function0<Unit> getRetryListener() {
        return retryListener;
    }

    @Override
    public int getItemCount() {
        // 数据 + footer
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the footer is position 0. Every other position reports type 1, so
        // createItemViewHolder receives 1 unless a subclass overrides this method.
        if (position == getItemCount() - 1) {
            return Integer.MAX_VALUE; // footer
        }
        return 1; // 普通 item
    }

    @Override
    @NonNull
    public BaseViewHolder2 onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        if (viewType == Integer.MAX_VALUE) {
            View view = getInflater(parent.getContext()).inflate(
                    PageCache.loading_footer,
                    parent,
                    false
            );

            // Relies on onAttachedToRecyclerView having stored the view first; while it is null
            // the footer keeps the layout params from inflation.
            RecyclerView rv = getRecyclerView();

            if (rv != null && (rv.getLayoutManager() instanceof StaggeredGridLayoutManager
                    || rv.getLayoutManager() instanceof GridLayoutManager)) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
                // Makes the footer span every column of a staggered grid instead of occupying a
                // single cell.
                lp.setFullSpan(true);
                view.setLayoutParams(lp);
            }

            return new FooterViewHolder(view,this);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseViewHolder2 holder,
            int position
    ) {
        // The footer is recognized by holder class rather than by position, and it skips the base
        // click wiring.
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(state);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    // ======================================================
    // RecyclerView
    // ======================================================

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 加载更多监听
        recyclerView.addOnScrollListener(new AdPresenter(this));
    }

    // preserveFooter 为 true 时只刷新数据项（不刷新 footer），否则整体刷新
    public void replaceItems(List<? extends T> list, boolean preserveFooter) {
        // Read before the clear, since afterwards the count would reflect the new list; it equals
        // the old item count.
        int range = preserveFooter ? getItemCount() - 1 : RecyclerView.NO_POSITION;
        getItems().clear();
        getItems().addAll(list);
        // With 10 old items and 15 new ones, positions 0 to 9 are refreshed and 10 to 14 inserted.
        if(preserveFooter) {
            notifyItemRangeChanged(0, Math.min(range, list.size()));
            // E.g. 10 old items and 4 new: positions 0 to 3 are changed and 6 positions starting
            // at 4 are removed; equal sizes only send the change.
            if (list.size() > range) notifyItemRangeInserted(range, list.size() - range);
            else if (list.size() < range) notifyItemRangeRemoved(list.size(), range - list.size());
        }
        else notifyDataSetChanged();
    }

    // Adds a next page after the items: with 10 items and a page of 2, positions 10 and 11 are inserted before
    // the footer; without preserveFooter the whole list is refreshed.
    public void appendData(List<? extends T> list, boolean preserveFooter) {
        // The old footer position, read before adding, which is where the new page starts.
        int start = getItemCount() - 1;
        getItems().addAll(list);
        if (preserveFooter) notifyItemRangeInserted(start, list.size());
        else notifyDataSetChanged();
    }
}

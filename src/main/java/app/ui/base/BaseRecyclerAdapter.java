/*
 * Provides a generic RecyclerView adapter that keeps its rows in one list, leaves view-holder
 * creation and binding to subclasses, and turns item clicks and long clicks into position
 * callbacks. The RecyclerView captured on attach is what lets the static click handlers find an
 * item's current position, so clicks before attachment are ignored. onBindViewHolder wires both
 * click listeners on every bind and then delegates to bindItem; getItemCount, getData and setItems
 * all work from the same items list.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.toast.util.ClickThrottle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 通用 RecyclerView Adapter
 * 支持多 ItemType、长按
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder2> {

    // =========== Core ===========

    public LayoutInflater layoutInflater;

    /**
     * Set in onAttachedToRecyclerView and null until then; both click handlers return early while
     * it is null.
     */
    public RecyclerView recyclerView;

    /**
     * Final and exposed directly; setItems replaces its contents in place rather than swapping the
     * list, so a reference taken from getItems stays the live list.
     */
    @NonNull
    public final ArrayList<T> items = new ArrayList<>();

    // ================= Click Callbacks =================

    @Nullable
    public Function2<? super View, ? super Integer, Unit> clickListener;

    /**
     * Its result says whether the long click was consumed; onItemLongClick treats a null result as
     * not consumed.
     */
    @Nullable
    public Function2<? super View, ? super Integer, Boolean> longClickListener;

    // ================= Factory Methods =================

    /**
     * 创建 ViewHolder（由子类提供）
     *
     * @param parent     RecyclerView
     * @param viewType   ItemViewType
     */
    public abstract BaseViewHolder2 createItemViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    );

    /**
     * 绑定数据
     *
     * @param holder     ViewHolder
     * @param position   数据位置
     */
    public abstract void bindItem(
            @NonNull BaseViewHolder2 holder,
            int position
    );

    // ================= Data =================

    public void setItems(@NonNull List<? extends T> list) {
        // Clears, copies, then refreshes every row, since no mapping from old to new positions is
        // computed.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Nullable
    public T getData(int position) {
        // Returns null rather than throwing for any index outside the list, e.g. with 3 items both
        // -1 and 3 give null.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    @NonNull
    public BaseViewHolder2 onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseViewHolder2 holder,
            int position
    ) {
        // Listeners are set on every bind and look up the position at click time through the
        // RecyclerView, so a row that moved since it was bound still reports its current position.
        holder.itemView.setOnClickListener(v -> onItemClick(this, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(this, v));
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // ================= RecyclerView =================

    @Nullable
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // ================= ViewHolder =================

    public static class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }

    // ================= Inflater =================

    @NonNull
    public final LayoutInflater getInflater(@NonNull Context context) {
        // Cached from the first context passed; later calls with another context reuse that same
        // inflater.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        return layoutInflater;
    }

    // ================= Protected Access =================

    @NonNull
    public final ArrayList<T> getItems() {
        return items;
    }

    // ================= Listeners =================

    public final void setOnItemClickListener(
            @Nullable Function2<? super View, ? super Integer, Unit> listener
    ) {
        this.clickListener = listener;
    }

    // ================= Internal Click Dispatch =================

    public static final void onItemClick(
            @NonNull BaseRecyclerAdapter<?> adapter,
            @NonNull View itemView
    ) {
        // Only short clicks go through ClickThrottle; a rejected click reaches no listener.
        if (!ClickThrottle.isClickAllowed()) return;

        RecyclerView rv = adapter.getRecyclerView();
        if (rv == null) return;

        // Can be RecyclerView.NO_POSITION when the view is no longer an adapter child, and that
        // value is passed to the listener unchanged.
        int position = rv.getChildAdapterPosition(itemView);
        Function2<? super View, ? super Integer, Unit> listener = adapter.clickListener;
        if (listener != null) {
            listener.invoke(itemView, position);
        }
    }

    public static final boolean onItemLongClick(
            @NonNull BaseRecyclerAdapter<?> adapter,
            @NonNull View itemView
    ) {
        RecyclerView rv = adapter.getRecyclerView();
        if (rv == null) return false;

        int position = rv.getChildAdapterPosition(itemView);
        Function2<? super View, ? super Integer, Boolean> listener = adapter.longClickListener;
        if (listener != null) {
            Boolean result = listener.invoke(itemView, position);
            return result != null && result;
        }
        return false;
    }
}

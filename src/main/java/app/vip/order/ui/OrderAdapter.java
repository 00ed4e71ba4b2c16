/*
 * Supplies VIP order rows to a load-more list: each row view is inflated from one layout and
 * wrapped in an OrderViewHolder that carries the shared click callback. Binding fetches the order
 * at the position and hands it to that holder, and the callback later receives the clicked row's
 * position rather than the order.
 */
package app.vip.order.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.data.VipOrder;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.LoadMoreAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderAdapter extends LoadMoreAdapter<VipOrder> {
    public final Function1<Integer, Unit> clickCallback;

    public OrderAdapter(Function1<? super Integer, Unit> clickCallback) {
        super();
        // The double cast only narrows the wildcard type, and the one callback object is handed to
        // every holder this adapter creates.
        this.clickCallback = (Function1<Integer, Unit>) (Function1<?, ?>) clickCallback;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2131559450, parent, false);
        return new OrderViewHolder(itemView, clickCallback);
    }

    @Override
    public void bindItem(BaseRecyclerAdapter.BaseViewHolder2 holder, int position) {
        VipOrder item = getData(position);
        // When no order exists at the position, nothing is bound and the holder keeps its previous
        // content.
        if (item == null) return;
        // Only OrderViewHolder instances are bound; any other holder type is skipped.
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder) holder).bind(item, position);
        }
    }
}

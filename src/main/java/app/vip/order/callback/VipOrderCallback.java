/*
 * Receives order-list results: a refresh success flag, or orders with loading and refreshing
 * flags.
 */
package app.vip.order.callback;

import com.data.VipOrder;

import java.util.List;

import org.json.JSONException;

public interface VipOrderCallback {

    void onRefresh(boolean success);

    /**
     * Callers must handle JSONException thrown by implementations.
     */
    void onOrdersLoaded(boolean isLoading, boolean isRefreshing, List<VipOrder> orders) throws JSONException;

}

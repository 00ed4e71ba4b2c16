/*
 * Adds to the order callbacks a status change that reports whether payment succeeded.
 */
package app.vip.order.callback;

public interface OrderStatusListener extends VipOrderCallback {
    void onStatusChanged(boolean paid);
}

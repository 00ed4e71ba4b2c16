/*
 * Declares two list actions, refresh and load more, that implementers carry out.
 */
package app.vip.order.callback;

public interface ActionCallback {
    void refresh();
    void loadMore();
}

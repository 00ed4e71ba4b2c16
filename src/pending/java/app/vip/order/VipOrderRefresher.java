package app.vip.order;

import app.presenter.BasePresenter;

import app.vip.order.callback.ActionCallback;

public class VipOrderRefresher extends BasePresenter implements ActionCallback {
    /**
     * Page index sent to the order list request, starting at 1; a silent refresh resets it and a
     * manual one advances it.
     */
    public int count = 1;

    public static final void setCount(VipOrderRefresher vipOrderRefresher, int i) {
        vipOrderRefresher.count = i;
    }

    public static final int getCount(VipOrderRefresher vipOrderRefresher) {
        return vipOrderRefresher.count;
    }

    @Override // app.vip.order.callback.ActionCallback
    public void refresh() {
        doRefresh(true);
    }

    /**
     * Never blocks the caller; paging and view updates happen in the launched coroutine.
     */
    public final void doRefresh(boolean isManual) {
        launch(new VipOrderRefresher$1(isManual, this, null));
    }

    @Override // app.vip.order.callback.ActionCallback
    public void refreshSilently() {
        doRefresh(false);
    }
}

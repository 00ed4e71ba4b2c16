/*
 * Receives goods-screen events: loading shown or hidden, loaded goods, a selected position,
 * submit, retry and a user record to display, alongside the base callback methods.
 */
package app.vip.order.callback;

import com.data.VipGoods;

import java.util.List;

import app.cache.model.TaskRecord;

import app.ui.base.BaseVipCallback;

public interface VipGoodsCallback extends BaseVipCallback {

    void showLoading();

    void hideLoading();
    void onGoodsLoaded(List<VipGoods> goods);

    void onPositionSelected(int position);

    void onSubmit();

    void onRetry();

    void showUserInfo(TaskRecord user);

}

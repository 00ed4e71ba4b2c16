package app.ui.animation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.data.VipGoods;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.cache.model.TaskRecord;
import app.camera.home.StringDecryptor;
import app.camera.home.ViewIds;
import app.ui.unlock.VipPayDialog;
import app.ui.util.adapter.ConfigRegistrarSix;
import app.vip.order.VipPurchaseManager;
import app.vip.order.callback.VipGoodsCallback;
import ui.loading.ContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The VIP purchase page of WallpaperHostActivity: loads the goods for this holder, lists them in the
 * plan picker and opens the pay dialog for the chosen plan. Leaving the page goes through the
 * submit callback; a paid order through the pay action.
 */
public abstract class AbstractVipBuyFragment extends Fragment implements ContextHolder, VipGoodsCallback {

    public String title;
    public String subtitle;
    public String pageSource;
    public String imageUrl;
    public boolean resultMode;
    public boolean showTryVip;
    public boolean hasPaySdk;
    public Function1<? super String, Unit> submitCallback;
    public Function0<Unit> payAction;
    public ConfigRegistrarSix adapter;
    public List<VipGoods> goodsList = new ArrayList<>();
    public VipGoods selectedGoods;
    public final VipPurchaseManager loader = new VipPurchaseManager();

    public abstract void bindViews();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract void clearViewCache();

    public abstract View findCachedView(int id);

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public final void setResultMode(boolean resultMode) {
        this.resultMode = resultMode;
    }

    public final void setShowTryVip(boolean showTryVip) {
        this.showTryVip = showTryVip;
    }

    public final void setHasPaySdk(boolean hasPaySdk) {
        this.hasPaySdk = hasPaySdk;
    }

    public final void setSubmitCallback(Function1<? super String, Unit> submitCallback) {
        this.submitCallback = submitCallback;
    }

    public final void setPayAction(Function0<Unit> payAction) {
        this.payAction = payAction;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final ConfigRegistrarSix getAdapter() {
        return adapter;
    }

    // Leaving the page (back key or close button) reports through the submit callback.
    public final void handleBack() {
        if (submitCallback != null) {
            submitCallback.invoke(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_buy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findCachedView(R.id.tv_title)).setText(getTitle());
        ((TextView) findCachedView(R.id.tv_title_sub)).setText(subtitle);
        findCachedView(ViewIds.iv_close).setOnClickListener(v -> handleBack());
        findCachedView(ViewIds.tv_buy_vip).setOnClickListener(v -> onSubmit());
        adapter = new ConfigRegistrarSix((goods, position) -> {
            selectedGoods = goods;
            return Unit.INSTANCE;
        });
        adapter.setCompact(resultMode);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        bindViews();
        loader.attach(this);
        loader.loadGoods(requireContext(), false, null);
    }

    @Override
    public void onDestroyView() {
        loader.detach(this);
        adapter.refresh();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        loader.release();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGoodsLoaded(List<VipGoods> goods) {
        goodsList = goods;
        VipPurchaseManager.setVipGoods(loader, goods);
        adapter.setGoods(goods);
    }

    @Override
    public void onPositionSelected(int position) {
        selectedGoods = adapter.selectedGoods();
    }

    // The buy button opens the pay dialog for the chosen plan; its pay button pays the plan with the chosen pay type.
    @Override
    public void onSubmit() {
        if (selectedGoods == null) {
            return;
        }
        VipPayDialog dialog = VipPayDialog.Companion.create(requireContext(), selectedGoods, goodsList);
        dialog.setOnPay((goodsId, payType, amount) -> {
            loader.launchPay(payType, goodsId);
            return Unit.INSTANCE;
        });
        dialog.setOnClose(() -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    @Override
    public void onRetry() {
        loader.loadGoods(requireContext(), true, null);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    // Only a paid order ends the page with the pay action's result.
    @Override
    public void onPaySuccess() {
        if (payAction != null) {
            payAction.invoke();
        }
    }

    @Override
    public void onPayFailed() {
    }

    // The page shows no user details.
    @Override
    public void showUserInfo(TaskRecord user) {
    }
}

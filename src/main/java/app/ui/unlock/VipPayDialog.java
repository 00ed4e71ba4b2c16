/*
 * Shows a full-screen payment sheet for one VIP product and reports the user's choice through
 * callbacks. initViews runs from onCreate and decides whether the product is a renewal, meaning
 * its extra carries a non-empty bound goods id. For a renewal it fills in a tip about the bound
 * product; otherwise it sets up a pay-type grid. show then switches between those two views using
 * the isCircle flag that initViews set. The close button only calls onClose.
 */
package app.ui.unlock;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.GoodsExtra;
import com.data.VipGoods;

import java.util.List;

import app.camera.home.StringDecryptor;
import app.camera.home.ViewIds;
import fullscreen.dialog.FullScreenDialog;
import app.toast.util.ClickThrottle;
import app.vip.order.ui.TimeSlotAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * VIP支付弹窗
 */
public final class VipPayDialog extends FullScreenDialog {

    public static final Companion Companion;

    static {
        StringDecryptor.decrypt("");
        Companion = new Companion();
    }
    
    public final VipGoods goods;
    public final List<VipGoods> goodsList;
    /**
     * Set by initViews and read by show and the buy handler, so it is only meaningful after
     * onCreate has run.
     */
    public boolean isCircle = false;
    
    /**
     * Receives the goods id, the pay type and the price as a double. While it is null, a buy click
     * does nothing.
     */
    public Function3<? super String, ? super Integer, ? super Double, Unit> onPay;
    public Function0<Unit> onClose;
    /**
     * Built on the first getValue. A renewal dialog never asks for it, so it never creates the
     * adapter.
     */
    public final Lazy payTypeAdapter;
    
    public VipPayDialog(@NonNull Context context, @NonNull VipGoods goods, 
                       @NonNull List<VipGoods> goodsList) {
        super(context);
        this.goods = goods;
        this.goodsList = goodsList;
        
        setContentView(2131559380);
        // Back presses and outside touches are ignored, so closing goes through the close button
        // and onClose.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        payTypeAdapter = LazyKt.lazy(VipPayDialog$1.INSTANCE);
    }
    
    public final void setOnPay(Function3<? super String, ? super Integer, ? super Double, Unit> onPay) {
        this.onPay = onPay;
    }
    
    public final void setOnClose(Function0<Unit> onClose) {
        this.onClose = onClose;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
    
    @Override
    public void show() {
        // On the first show, super.show runs onCreate and therefore initViews, which sets isCircle
        // before the branch below reads it.
        super.show();
        // A renewal hides the grid and shows the tip. Otherwise the tip stays INVISIBLE rather
        // than GONE, so it still takes up its layout space.
        if (isCircle) {
            RecyclerView rvPayType = findViewById(ViewIds.rv_pay_type);
            rvPayType.setVisibility(View.GONE);
            
            TextView tvCycleGoodsTip = findViewById(ViewIds.tv_cycle_goods_tip);
            tvCycleGoodsTip.setVisibility(View.VISIBLE);
        } else {
            RecyclerView rvPayType = findViewById(ViewIds.rv_pay_type);
            rvPayType.setVisibility(View.VISIBLE);
            
            TextView tvCycleGoodsTip = findViewById(ViewIds.tv_cycle_goods_tip);
            tvCycleGoodsTip.setVisibility(View.INVISIBLE);
        }
    }
    
    public final TimeSlotAdapter getPayTypeAdapter() {
        return (TimeSlotAdapter) payTypeAdapter.getValue();
    }
    
    public final void initViews() {
        // 处理续费商品
        GoodsExtra extra = goods.getExtra();
        String bindGoodsId = extra != null ? extra.getBindGoodsId() : null;
        
        // An empty bound id counts as no binding, so such goods take the normal pay-type path.
        if (bindGoodsId != null && !bindGoodsId.isEmpty()) {
            isCircle = true;
            
            // 查找绑定的商品
            VipGoods bindGoods = null;
            // The first product whose goods id matches wins. If none matches, isCircle stays true
            // but the tip text is never set.
            for (VipGoods g : goodsList) {
                if (Intrinsics.areEqual(g.getGoodsId(), bindGoodsId)) {
                    bindGoods = g;
                    break;
                }
            }
            
            if (bindGoods != null) {
                TextView tvCycleGoodsTip = findViewById(ViewIds.tv_cycle_goods_tip);
                if (tvCycleGoodsTip != null) {
                    // For a bound product priced "9.9" with unit suffix "month", the string
                    // resource receives "¥9.9/month" as its format argument.
                    String tip = String.format(
                        tvCycleGoodsTip.getContext().getString(2131886883),
                        "¥" + bindGoods.getPrice() + "/" + 
                        (bindGoods.getExtra() != null ? bindGoods.getExtra().getUnitSuffix() : null)
                    );
                    tvCycleGoodsTip.setText(tip);
                }
            }
        } else {
            // 非续费商品，显示支付类型选择
            RecyclerView rvPayType = findViewById(ViewIds.rv_pay_type);
            rvPayType.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvPayType.setAdapter(getPayTypeAdapter());
        }
        
        // 设置标题
        TextView tvPayTitle = findViewById(ViewIds.tv_pay_title);
        tvPayTitle.setText(goods.getGoodsName());
        
        // 设置描述
        extra = goods.getExtra();
        // A missing extra, or a null or empty tag, falls back to a string resource; the price is
        // then appended after the text.
        String desc = extra == null || (extra.getTag() == null || extra.getTag().isEmpty())
                ? ((TextView) findViewById(ViewIds.tv_pay_des)).getContext().getString(2131887164)
                : extra.getTag();
        
        TextView tvPayDes = findViewById(ViewIds.tv_pay_des);
        tvPayDes.setText(desc + StringDecryptor.decrypt("") + goods.getPrice());
        
        // 关闭按钮
        ImageView closeBtn = findViewById(ViewIds.close_btn);
        closeBtn.setOnClickListener(v -> {
            // The shared throttle drops rapid repeat taps before they reach the callback.
            if (!ClickThrottle.isClickAllowed()) {
                return;
            }
            if (onClose != null) {
                onClose.invoke();
            }
        });
        
        // 购买按钮
        TextView tvBuyVip = findViewById(ViewIds.tv_buy_vip);
        tvBuyVip.setOnClickListener(v -> {
            if (!ClickThrottle.isClickAllowed()) {
                return;
            }
            // 续费商品固定使用类型52，其他使用选中的类型
            int payType = isCircle ? 52 : getPayTypeAdapter().getSelectedItem().getType();
            double amount = 0;
            // A price such as "19.9" yields 19.9. A null or non-numeric price throws, is caught,
            // and leaves amount at 0 rather than aborting the click.
            try {
                amount = Double.parseDouble(goods.getPrice());
            } catch (Throwable e) {
                // 忽略解析错误
            }
            if (onPay != null) {
                onPay.invoke(goods.getGoodsId(), payType, amount);
            }
        });
    }
    
    public static final class Companion {
        public Companion() {}

        public final VipPayDialog create(@NonNull Context context, @NonNull VipGoods goods,
                                         @NonNull List<VipGoods> goodsList) {
            return new VipPayDialog(context, goods, goodsList);
        }
    }

    /**
     * Zero-argument factory for the lazy adapter. Every dialog shares the single INSTANCE, but
     * each invoke returns a new TimeSlotAdapter.
     */
    public static final class VipPayDialog$1 extends Lambda<TimeSlotAdapter> implements Function0<TimeSlotAdapter> {

      public static final VipPayDialog$1 INSTANCE = new VipPayDialog$1();

      public VipPayDialog$1() {
          super(0);
        }

      @Override
      public final TimeSlotAdapter invoke() {
        return new TimeSlotAdapter();
      }
    }
}

package app.vip.order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import AppLib.core.ConfigManager.Analytics;

public final class VipPurchaseManager$2 extends Handler {
    public final VipPurchaseManager this$0;

    public VipPurchaseManager$2(VipPurchaseManager vipPurchaseManager, Looper looper) {
        super(looper);
        this.this$0 = vipPurchaseManager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int arg1 = msg.arg1;
        // 1000: switch the loading state, 2000: poll again until the state settles or retries run out
        if (arg1 == 1000) {
            int arg2 = msg.arg2;
            if (arg2 != 1) {
                if (arg2 == 2) {
                    VipPurchaseManager.setLoadingState$default(this.this$0, false, null, 2, null);
                    return;
                }
                return;
            }
            VipPurchaseManager.setLoadingState$default(this.this$0, true, null, 2, null);
        } else if (arg1 == 2000) {
            if (VipPurchaseManager.getRetryCount(this.this$0) > 5) {
                VipPurchaseManager.dismissLoading$default(this.this$0, false, 1, null);
                return;
            }
            VipPurchaseManager.setRetryCount(this.this$0, VipPurchaseManager.getRetryCount(this.this$0) + 1);
            int state = Analytics.getCoroutineSuspended();
            if (state != 0 && state != 1) {
                Message retryMessage = Message.obtain();
                retryMessage.arg1 = 2000;
                sendMessageDelayed(retryMessage, 500L);
                return;
            }
            VipPurchaseManager.dismissLoading$default(this.this$0, false, 1, null);
        }
    }
}

package app.wxpay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PayManager {
    public static ResultCallback resultCallback;
    public static final PayManager INSTANCE = new PayManager();

    public final ResultCallback getResultCallback() {
        return resultCallback;
    }

    public final void setResultCallback(ResultCallback callback) {
        resultCallback = callback;
    }

    public final PayReq buildRequest(PayParams payParams) {
        String str = String.valueOf(System.currentTimeMillis() / 1000);
        String createNonceStr = PaySigner.createNonceStr();
        String prepayId = payParams.getPrepayId();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appid", payParams.getWechatId());
        treeMap.put("prepayid", prepayId);
        treeMap.put("partnerid", payParams.getPartnerId());
        treeMap.put("package", "Sign=WXPay");
        treeMap.put("timestamp", str);
        treeMap.put("noncestr", createNonceStr);
        PayConfig.INSTANCE.recordPrepayId(prepayId);
        PayReq payReq = new PayReq();
        payReq.appId = payParams.getWechatId();
        payReq.nonceStr = createNonceStr;
        payReq.packageValue = "Sign=WXPay";
        payReq.partnerId = payParams.getPartnerId();
        payReq.prepayId = prepayId;
        payReq.sign = PaySigner.sign(treeMap);
        payReq.timeStamp = str;
        return payReq;
    }

    public final void sendPay(Context context, PayParams payParams, PayCallback payCallback) {
        PayConfig.INSTANCE.setApkUrl(payParams.getWechatId());
        PayConfig.INSTANCE.setPrepayId(payParams.getWechatSecret());
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, payParams.getWechatId(), false);
        createWXAPI.registerApp(payParams.getWechatId());
        try {
            if (createWXAPI.isWXAppInstalled()) {
                createWXAPI.sendReq(buildRequest(payParams));
            } else if (payCallback != null) {
                payCallback.onNotInstalled();
            }
        } catch (Exception e) {
            if (payCallback != null) {
                payCallback.onError();
            }
        }
    }

    // Pays an app order by Alipay: its client takes the order's pay string off the main thread and answers with a
    // status, "9000" when paid (onSuccess); any other answer goes to onFail with its memo. (onError: the Alipay
    // client has no failed start to report.)
    public final void startPay(Activity activity, String payInfo, Function0 onSuccess, Function1 onFail, Function0 onError) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
            activity.runOnUiThread(() -> {
                if ("9000".equals(result.get("resultStatus"))) {
                    onSuccess.invoke();
                } else {
                    onFail.invoke(result.get("memo"));
                }
            });
        }).start();
    }

    // The web page's order status; -1 until a page order is under way.
    public static int status = -1;

    public final int getStatus() {
        return status;
    }

    // Pays a web page's order (WebViewActivity) with the order fields the page handed over.
    public final void pay(Activity activity, String productId, String appId, String mchId, String nonce, String sign) {
        sendPay(activity, new PayParams(appId, "", mchId, productId, "Sign=WXPay", nonce, "", sign, "", ""), null);
    }
}

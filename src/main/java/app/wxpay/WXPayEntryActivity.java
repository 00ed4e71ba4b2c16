/*
 * Passes each intent it receives to the WeChat API's handleIntent, which reports back through
 * onResp. onResp hands pay results to the ResultCallback held in PayManager, then closes the
 * activity. The API is created in onCreate and reused by onNewIntent.
 */
package app.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // apkUrl holds the app id that sendPay stored; if sendPay has not run in this process, it
        // is still the empty string.
        this.api = WXAPIFactory.createWXAPI(this, PayConfig.INSTANCE.getApkUrl(), false);
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            try {
                iwxapi.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // setIntent keeps getIntent in step with the latest delivery; any exception in this
            // block is swallowed.
            setIntent(intent);
            IWXAPI iwxapi = this.api;
            if (iwxapi != null) {
                iwxapi.handleIntent(intent, this);
            }
        } catch (Exception e) {
        }
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        // Only responses of type 5 reach the callback; a null response or any other type goes
        // straight to finish.
        if (baseResp != null && baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                ResultCallback resultCallback = PayManager.INSTANCE.getResultCallback();
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            } else if (baseResp.errCode == -2) {
                ResultCallback resultCallback2 = PayManager.INSTANCE.getResultCallback();
                if (resultCallback2 != null) {
                    resultCallback2.onError(String.valueOf(baseResp.errCode));
                }
            } else {
                ResultCallback resultCallback3 = PayManager.INSTANCE.getResultCallback();
                if (resultCallback3 != null) {
                    resultCallback3.onError(String.valueOf(baseResp.errCode));
                }
            }
        }
        // Runs for every response, so the activity closes after each onResp.
        finish();
    }
}

/*
 * Receives WeChat SDK callbacks. onCreate creates and registers the API, then passes the launch
 * intent to it. Later intents arrive through onNewIntent or onActivityResult and are dispatched to
 * onReq and onResp. An auth response becomes a broadcast that only this app receives, carrying the
 * code, and the activity finishes after each response.
 */
package wx.share.message.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat callback entry activity.
 */
public class WxEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (api != null) {
            api.handleIntent(data, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must exist before handleLaunchIntent, which returns early while it is null.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (api != null) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        handleLaunchIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest one.
        setIntent(intent);

        if (api != null) {
            api.handleIntent(intent, this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // no-op
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // type 1 is the auth response
        if (baseResp.getType() == 1) {
            // The code stays empty when auth fails, so receivers get an empty string rather than a
            // missing extra.
            String code = "";

            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast holds because type 1 is the auth response type.
                code = ((SendAuth.Resp) baseResp).code;
            }
            Intent intent = new Intent();
            intent.setAction("org.njord.account.action.SEND_AUTH_CODE");
            // Setting the package limits delivery to receivers in this app.
            intent.setPackage(getPackageName());
            intent.putExtra("code", code);
            sendBroadcast(intent);
        }
        finish();
    }

    public final void handleLaunchIntent() {
        try {
            // Finishes when the SDK does not recognise the intent. If api is null nothing happens,
            // and the activity stays open.
            if (api != null && !api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            // An exception is only printed, and the activity is not finished on this path.
            e.printStackTrace();
        }
    }
}

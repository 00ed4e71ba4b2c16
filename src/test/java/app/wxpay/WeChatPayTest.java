package app.wxpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalnodor.wallpaperaccts.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.init.AppStarter;

// Job 18 (the WeChat Pay leg): the pay request goes to WeChat, and WeChat's "cancelled" answer
// reaches the pay result callback through the pay callback screen as an error, not a success.
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aCancelledPayAnswerIsAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The WeChat app is the host: installed with the signature the SDK checks and naming its pay screen.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) sig.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(weChat);

        List<String> results = new ArrayList<>();
        PayManager.INSTANCE.setResultCallback(new ResultCallback() {
            @Override
            public void onError(String err) {
                results.add("error " + err);
            }

            @Override
            public void onSuccess() {
                results.add("success");
            }
        });
        PayManager.INSTANCE.sendPay(app, new PayParams("wx-app", "", "partner-1", "prepay-1", "", "", "", "", "", ""), null);
        Intent toWeChat = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) toWeChat = next;
        }
        assertNotNull(toWeChat);
        PayReq req = new PayReq();
        req.fromBundle(toWeChat.getExtras());
        assertEquals("prepay-1", req.prepayId);

        // The user cancels in WeChat, which answers as the SDK's channel does.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        resp.transaction = req.transaction;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = answer;
        MMessageActV2.send(app, args);
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        // WeChat marks its answers with its token.
        fromWeChat.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();

        assertTrue(entry.isFinishing());
        assertEquals(List.of("error -2"), results);
    }
}

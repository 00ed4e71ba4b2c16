package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalnodor.wallpaperaccts.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import account.AccountApiHolder;
import app.cache.manager.CacheManager;
import app.push.bootstrap.AdHolder;
import app.push.bootstrap.LoginStarter;
import replacement.server.ReplacementServer;
import app.init.AppStarter;

// Job 15: log in with WeChat: the login screen asks WeChat for an auth code, WeChat answers through
// the callback screen, and the code is exchanged for a session.
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReplacementServer.start();
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(app);
        // Nobody is signed in at first; the SDK starts once per process.
        CacheManager.clear(app, null);
        if (AccountApiHolder.apiRef.get() == null) LoginStarter.INSTANCE.init(app);
        // The host's callback, which that start also installs, binds the login screens' agreement text.
        AdHolder.INSTANCE.init(app);
        weChatInstalled(app);
    }

    // The WeChat app is the host: installed with the signature the SDK checks.
    static void weChatInstalled(Application app) throws Exception {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void withoutTheAgreementTheScreenAsksFirstAndSendsNothing() {
        WeChatLoginActivity activity = Robolectric.buildActivity(WeChatLoginActivity.class).setup().get();
        // The agreement links its terms and its privacy words; the button has its word.
        Spanned agreement = (Spanned) ((TextView) activity.findViewById(R.id.agree_tv)).getText();
        assertEquals(2, agreement.getSpans(0, agreement.length(), ClickableSpan.class).length);
        assertEquals(app.getString(R.string.login_with_wechat), ((TextView) activity.findViewById(R.id.wechat_login)).getText().toString());
        activity.findViewById(R.id.wechat_login).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof ui.TipDialog);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}

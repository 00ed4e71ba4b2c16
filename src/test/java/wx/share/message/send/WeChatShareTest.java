package wx.share.message.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import org.robolectric.shadows.ShadowToast;

import app.preview2.ShareInfo;
import app.preview2.ShareIntents;

import com.zalnodor.wallpaperaccts.wxapi.WXEntryActivity;

import com.zalnodor.wallpaperaccts.R;
import solveDex.AppStartTest;
import solveDex.SharePictureTest;

// Job 29: a picture goes from the preview's share dialog to WeChat through the open SDK, and WeChat's answer closes
// the callback screen.
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {
    @Before
    public void agreed() {
        AppStartTest.agreed();
    }

    @Test
    public void sendsThePictureAndTakesWeChatsAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The WeChat app is the host: installed with the signature the SDK checks.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        // The preview's share dialog, its WeChat friend target.
        SharePictureTest.tap(SharePictureTest.openShareTargets(), app.getString(R.string.share_wechat));
        Intent toWeChat = SharePictureTest.nextStarted();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);

        // WeChat answers the share as the SDK's channel does.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        resp.transaction = req.transaction;
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = answer;
        MMessageActV2.send(app, args);
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        assertNotNull(fromWeChat);
        // WeChat marks its own answers with this key; the SDK handles no answer without it.
        fromWeChat.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void sharesThePictureFileToTheTimelineOrSaysWeChatIsMissing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShareInfo timeline = new ShareInfo(1, "Moments", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");

        // The share screen is an activity.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(ShareIntents.INSTANCE.share(screen, timeline, "My picture", null, Collections.singletonList(picture.getPath()), false));
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", sent.getComponent().getClassName());
        assertEquals(Uri.fromFile(picture), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Without the WeChat app the launch fails and the screen's own message names the target.
        shadowOf(app).checkActivities(true);
        ShareIntents.INSTANCE.share(screen, timeline, "My picture", null, Collections.singletonList(picture.getPath()), false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Moments"));
    }
}

package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ad.config.core.VipManager;
import app.vip.order.VipPurchaseManager;
import app.main.wallpaper.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import replacement.server.ReplacementServer;

// Job 18: buy VIP: the VIP page loads the plans and pays one as its pay dialog does: a signed-out user is sent to
// log in, a signed-in one gets an unpaid order of the plan on the server and stays not VIP.
@RunWith(RobolectricTestRunner.class)
public class VipBuyTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
        ReplacementServer.start();
    }

    @Test
    public void aPlanPaidBecomesAnUnpaidOrder() throws Exception {
        WallpaperHostActivity page = Robolectric.buildActivity(WallpaperHostActivity.class, new Intent(app, WallpaperHostActivity.class)).setup().get();
        VipPurchaseManager purchase = page.vipBuyFragment.loader;
        for (int i = 0; i < 100 && purchase.getGoods() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, purchase.getGoods().size());
        // (The plan picker lists only goods whose isHidden flag equals a hidden string, so none is shown;
        // the test pays as the pay dialog's button does.)

        // Signed out: paying opens the login.
        purchase.launchPay(43, "vip_month");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(WeChatLoginActivity.class.getName(), login.getComponent().getClassName());

        // Signed in: an order of the plan is created on the server, unpaid, and the user is not VIP.
        JSONObject session = AppStartTest.signedIn(app, "13800000018");
        purchase.launchPay(43, "vip_month");
        // WeChat is not on this device: the page says so once the order is made.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.share_not_installed, app.getString(R.string.wechat_app_name)), ShadowToast.getTextOfLatestToast());
        JSONArray orders = get("v1/vip/order/list?token=" + session.getString("token")).getJSONObject("data").getJSONArray("list");
        assertEquals(1, orders.length());
        assertEquals("vip_month", orders.getJSONObject(0).getString("goodsId"));
        assertEquals("43", orders.getJSONObject(0).getString("channelId"));
        assertEquals(0, orders.getJSONObject(0).getInt("orderStatus"));
        assertEquals(0, get("v1/vip/status?token=" + session.getString("token")).getJSONObject("data").getInt("vip"));
        assertFalse(VipManager.isVip());
    }

    static JSONObject get(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ReplacementServer.get().baseUrl + path).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}

package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.chaos.plugin.iap.model.IAPResult;
import com.chaos.plugin.iap.model.IAPResultStatus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ad.config.core.VipManager;
import app.cache.manager.CacheManager;
import app.calendar.AccountManager;
import app.vip.order.VipPurchaseManager;
import app.main.wallpaper.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import replacement.server.ReplacementServer;

// Job 18: buy VIP: the VIP page loads the plans and pays one as its pay dialog does: a signed-out user is sent to
// log in, a signed-in one gets an unpaid order of the plan on the server and stays not VIP until the order is paid.
@RunWith(RobolectricTestRunner.class)
public class VipBuyTest {
    private Application app;

    @Before
    public void agreed() {
        // The agreement, and nobody signed in or VIP (a test before may have left both in this process).
        app = AppStartTest.agreed();
        ReplacementServer.start();
        VipManager.getInstance(app);
        CacheManager.clear(app, null);
        AccountManager.store(0, 0L);
    }

    private WallpaperHostActivity openPage() throws Exception {
        WallpaperHostActivity page = Robolectric.buildActivity(WallpaperHostActivity.class, new Intent(app, WallpaperHostActivity.class)).setup().get();
        AppStartTest.await(() -> page.vipBuyFragment.loader.getGoods() != null);
        return page;
    }

    @Test
    public void aPlanPaidBecomesAnUnpaidOrder() throws Exception {
        VipPurchaseManager purchase = openPage().vipBuyFragment.loader;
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
        AppStartTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.share_not_installed, app.getString(R.string.wechat_app_name)), ShadowToast.getTextOfLatestToast());
        JSONArray orders = get("v1/vip/order/list?token=" + session.getString("token")).getJSONObject("data").getJSONArray("list");
        assertEquals(1, orders.length());
        assertEquals("vip_month", orders.getJSONObject(0).getString("goodsId"));
        assertEquals("43", orders.getJSONObject(0).getString("channelId"));
        assertEquals(0, orders.getJSONObject(0).getInt("orderStatus"));
        assertEquals(0, get("v1/vip/status?token=" + session.getString("token")).getJSONObject("data").getInt("vip"));
        assertFalse(VipManager.isVip());
    }

    // Alipay (pay type 52, also every renewal's) pays through its own client even with WeChat on the device: the
    // client takes the order and answers unpaid, which the pay's caller gets as a failure; the order stays unpaid.
    @Test
    public void anAlipayPayAnswersUnpaid() throws Exception {
        WallpaperHostActivity page = openPage();
        JSONObject session = AppStartTest.signedIn(app, "13800000052");
        WeChatLoginTest.weChatInstalled(app);
        List<IAPResult> results = new ArrayList<>();
        page.vipBuyFragment.loader.startPay(page, 52, "vip_year", results::add);
        AppStartTest.await(() -> !results.isEmpty());
        assertEquals(IAPResultStatus.FAIL, results.get(0).getStatus());
        JSONObject order = get("v1/vip/order/list?token=" + session.getString("token")).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("52", order.getString("channelId"));
        assertEquals(0, order.getInt("orderStatus"));
        assertFalse(VipManager.isVip());

        // The pay provider settles it (the test's own call): the my page shows the VIP's end date.
        ReplacementServer.get().markPaid(order.getString("orderId"));
        long end = get("v1/vip/status?token=" + session.getString("token")).getJSONObject("data").getLong("vipExpireTime");
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(end));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.tabMy).performClick();
        ShadowLooper.idleMainLooper();
        TextView endTip = home.findViewById(R.id.tv_vip_time_tips);
        AppStartTest.await(() -> endTip.getText().toString().contains(date));
        assertTrue(endTip.getText().toString(), endTip.getText().toString().contains(date));
    }

    static JSONObject get(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ReplacementServer.get().baseUrl + path).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}

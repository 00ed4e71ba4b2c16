package solveDex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.wallpaper.R;
import app.vip.order.ui.OrderAdapter;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import replacement.server.ReplacementServer;

// Job 20: orders: the order list shows the account's orders, newest first, a page at a time, and its refresh asks the
// server again;
// renew opens the VIP page.
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private Application app;
    private ReplacementServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = AppStartTest.agreed();
        server = ReplacementServer.get();
        // The user is signed in and has ordered twelve plans (ten a page), the last two a week's paid and a year's.
        token = AppStartTest.signedIn(app, "13800000020").getString("token");
        for (int i = 0; i < 10; i++) order("vip_month");
        server.markPaid(order("vip_week"));
        order("vip_year");
    }

    private String order(String goodsId) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl + "v1/vip/order/create")
                .post(new FormBody.Builder().add("token", token).add("goodsId", goodsId).add("payType", "43").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("data").getString("orderId");
        }
    }

    private long listQueries() {
        return server.requests().stream().filter(r -> r.contains("/v1/vip/order/list")).count();
    }

    @Test
    public void theListShowsTheOrdersAndRefreshes() throws Exception {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent(app, OrderListActivity.class)).setup().get();
        RecyclerView orders = list.findViewById(R.id.recyclerView);
        AppStartTest.await(() -> orders.getAdapter().getItemCount() >= 2);
        orders.measure(0, 0);
        orders.layout(0, 0, 1080, 1920);
        TextView newest = orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_name);
        TextView oldest = orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.order_name);
        assertEquals("VIP 365 days", newest.getText().toString());
        assertEquals("VIP 7 days", oldest.getText().toString());
        assertEquals(1, listQueries());

        // A swipe at the list's end loads the next page after the first.
        long t = SystemClock.uptimeMillis();
        orders.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        orders.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 500, 0));
        orders.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, 500, 0));
        AppStartTest.await(() -> orders.getAdapter().getItemCount() >= 13);
        orders.layout(0, 0, 1080, 1920);
        assertEquals(13, orders.getAdapter().getItemCount());
        assertEquals("VIP 365 days", ((OrderAdapter) orders.getAdapter()).getData(0).getGoodsName());
        assertEquals("VIP 30 days", ((OrderAdapter) orders.getAdapter()).getData(11).getGoodsName());
        assertEquals(2, listQueries());

        list.findViewById(R.id.tvRefresh).performClick();
        AppStartTest.await(() -> listQueries() >= 3);
        assertEquals(3, listQueries());

        // Clicks closer than half a second apart are ignored.
        Thread.sleep(600);
        list.findViewById(R.id.tv_renew).performClick();
        assertEquals(WallpaperHostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

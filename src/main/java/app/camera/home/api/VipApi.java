package app.camera.home.api;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.data.VipOrder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.base.common.net.ConfigRegistrarFive;

import app.cache.manager.CacheManager;
import app.calendar.Refund;
import app.cache.model.TaskRecord;
import app.cache8.AppContext;
import app.host.config.HostConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The VIP order calls of the signed-in account; call them off the main thread.
 */
public final class VipApi {
    public static final VipApi INSTANCE = new VipApi();

    // One page (from 1) of the account's orders, newest first; throws when the server can't be reached.
    public final ConfigRegistrarFive<VipOrder> getOrderList(int page, int size) {
        TaskRecord record = CacheManager.getTaskRecord(AppContext.getContext());
        Request request = new Request.Builder().url(HostConfig.Companion.getBaseUrl() + "v1/vip/order/list?token="
                + (record == null || record.token == null ? "" : record.token) + "&page=" + page + "&size=" + size).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            JSONObject data = json.optJSONObject("data");
            if (json.optInt("code") != 1 || data == null) {
                return null;
            }
            ConfigRegistrarFive<VipOrder> result = new ConfigRegistrarFive<>();
            result.parse(new Gson().fromJson(data.getJSONArray("list").toString(), new TypeToken<List<VipOrder>>() {}.getType()), data);
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // Asks a refund of the order (only a paid one is refunded); throws when the server can't be reached.
    public final Refund refund(VipOrder order, String sessionId, String channel, String token, int count, String tag) {
        TaskRecord record = CacheManager.getTaskRecord(AppContext.getContext());
        FormBody body = new FormBody.Builder().add("token", record == null || record.token == null ? "" : record.token)
                .add("orderId", order.getOrderId()).build();
        Request request = new Request.Builder().url(HostConfig.Companion.getBaseUrl() + "v1/vip/order/refund").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            return new Refund(order.getOrderId(), json.optInt("code") == 1, System.currentTimeMillis(), null);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // Creates an unpaid order of the goods for the pay type: the answer's order number (for Alipay, 52, the pay
    // string its client takes), null when refused;
    // throws when the server can't be reached.
    public final String createOrder(String goodsId, String payType, boolean trial, String bindGoodsId) {
        TaskRecord record = CacheManager.getTaskRecord(AppContext.getContext());
        FormBody body = new FormBody.Builder().add("token", record == null || record.token == null ? "" : record.token)
                .add("goodsId", goodsId).add("payType", payType).add("bindGoodsId", bindGoodsId).build();
        Request request = new Request.Builder().url(HostConfig.Companion.getBaseUrl() + "v1/vip/order/create").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            JSONObject data = json.optJSONObject("data");
            return json.optInt("code") != 1 || data == null ? null : data.optString("52".equals(payType) ? "payInfo" : "orderNo", null);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

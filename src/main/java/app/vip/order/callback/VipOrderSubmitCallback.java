/*
 * Passes a submitted order with its payment URL, trade number, returned price and response code
 * and message, plus refresh and load more.
 */
package app.vip.order.callback;

import com.data.VipOrder;

public interface VipOrderSubmitCallback  extends ActionCallback{

    void onOrderSubmit(VipOrder order, String payUrl,
                        String outTradeNo,  String returnedPrice,
                        int responseCode, String responseMessage);

}

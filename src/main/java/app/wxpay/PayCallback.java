/*
 * Notifies sendPay's caller when WeChat is missing or sending throws.
 */
package app.wxpay;

public interface PayCallback {
    void onError();

    void onNotInstalled();
}

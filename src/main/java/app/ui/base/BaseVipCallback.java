package app.ui.base;

/**
 * What a VIP purchase screen is told about loading and paying.
 */
public interface BaseVipCallback {

    void onSuccess();

    void onFailure();

    void onPaySuccess();

    void onPayFailed();
}

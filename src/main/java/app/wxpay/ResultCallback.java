package app.wxpay;

public interface ResultCallback {
    void onError(String err);

    void onSuccess();
}

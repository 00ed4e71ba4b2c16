package app.wxpay;

public interface ResultCallback {
    // The web page's pay callback: the page learns the outcome through isPay instead.
    ResultCallback INSTANCE = new ResultCallback() {
        @Override
        public void onError(String err) {
        }

        @Override
        public void onSuccess() {
        }
    };

    void onError(String err);

    void onSuccess();
}

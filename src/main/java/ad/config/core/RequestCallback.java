package ad.config.core;

// The answer of an account request (VipManager.logout): start, success with the server's text, finish either way.
public interface RequestCallback {
    void onStart();

    void onSuccess(String str);

    void onFinish();
}

package app.ads.callback.listener;

import app.ads.callback.model.AccountLoginAgent;

public interface AdManager {
    void onAccountLogin(AccountLoginAgent agent);

    void onAdDismissed();
}

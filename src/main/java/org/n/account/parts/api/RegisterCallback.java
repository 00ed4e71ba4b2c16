package org.n.account.parts.api;

public interface RegisterCallback {

    void onPrePrepare(int requestCode);

    void onPrepareFinish();

    void onPreLogin(int requestCode);

    void onLoginSuccess(Account account);

    void onLoginFailed(int errorCode, String message);
}

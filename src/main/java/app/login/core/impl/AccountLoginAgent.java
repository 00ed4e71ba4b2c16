package app.login.core.impl;

import android.os.Bundle;

import app.account.sdk.core.login.impl.LoginTask;
import app.login.core.BaseRequest;
import app.login.core.ContextHolder;
import app.login.core.LoginListener;
import app.camera.home.StringDecryptor;

/**
 * WeChat login (request code 9): restore exchanges the auth code WeChat handed back for a session.
 */
public class AccountLoginAgent extends BaseRequest {

    public AccountLoginAgent(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    @Override
    public void restore(Bundle bundle, final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        String code = bundle.getString(StringDecryptor.decrypt(""));
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.wechatLogin(code, loginCallback(listener, true));
    }
}

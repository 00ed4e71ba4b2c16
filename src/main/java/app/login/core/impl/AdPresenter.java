package app.login.core.impl;

import android.os.Bundle;

import app.account.sdk.core.login.impl.LoginTask;
import app.login.core.BaseRequest;
import app.login.core.ContextHolder;
import app.login.core.LoginListener;

/**
 * Phone login (request code 8): restore sends an SMS code to the number in the bundle, login
 * submits the code the user typed for that number.
 */
public class AdPresenter extends BaseRequest {

    public String phone;
    public String nationCode;

    public AdPresenter(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    @Override
    public void restore(Bundle bundle, final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        phone = bundle.getString("user_name");
        nationCode = bundle.getString("nation_code");
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.sendCode(phone, nationCode, loginCallback(listener, false));
    }

    @Override
    public void login(String code, final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.loginByCode(phone, nationCode, code, loginCallback(listener, true));
    }
}

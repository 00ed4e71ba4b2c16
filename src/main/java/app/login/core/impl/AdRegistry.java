package app.login.core.impl;

import app.account.sdk.core.login.impl.LoginTask;
import app.login.core.BaseRequest;
import app.login.core.ContextHolder;
import app.login.core.LoginListener;

/**
 * Guest registration (request code 11, made without an activity): gives this device a guest session.
 */
public class AdRegistry extends BaseRequest {

    public AdRegistry(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    @Override
    public void resume(final LoginListener listener) {
        if (null != listener) {
            listener.onPrePrepare(requestCode);
        }
        LoginTask service = new LoginTask(contextHolder.getContext());
        service.registerGuest(loginCallback(listener, true));
    }
}

package app.auth.login;

import app.login.core.BaseRequest;
import app.login.core.ContextHolder;

/**
 * Request code 15: no flow of its own beyond BaseRequest's.
 */
public class LoginActivity extends BaseRequest {

    public LoginActivity(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }
}

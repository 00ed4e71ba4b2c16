package app.login.core.impl;

import app.login.core.BaseRequest;
import app.login.core.ContextHolder;

/**
 * Request code 12: no flow of its own beyond BaseRequest's.
 */
public class AdHolder extends BaseRequest {

    public AdHolder(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }
}

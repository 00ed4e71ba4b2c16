package app.login.core.impl;

import app.login.core.BaseRequest;
import app.login.core.ContextHolder;

/**
 * Request code 14: no flow of its own beyond BaseRequest's.
 */
public class Photo extends BaseRequest {

    public Photo(ContextHolder contextSource, int requestCode) {
        super(contextSource, requestCode);
    }
}

package org.n.account.parts.api;

public class AuthFailure extends Exception {

    public AuthFailure(Throwable cause) {
        super(cause);
    }
}

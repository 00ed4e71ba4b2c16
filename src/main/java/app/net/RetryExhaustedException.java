package app.net;

import java.io.IOException;

/**
 * A request given up after its retries; HttpRequestManager reports it as code -17.
 */
public class RetryExhaustedException extends IOException {

    public RetryExhaustedException(String message) {
        super(message);
    }
}

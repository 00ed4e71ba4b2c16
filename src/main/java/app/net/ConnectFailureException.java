package app.net;

import java.io.IOException;

/**
 * A connection that could not be made; HttpRequestManager reports it as code -16.
 */
public class ConnectFailureException extends IOException {

    public ConnectFailureException(String message) {
        super(message);
    }
}

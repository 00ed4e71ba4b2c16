package app.cache.net;

/**
 * A failed API call: the server's or a local (negative) code and its message.
 */
public class EncodeException extends Exception {
    private final int code;
    private final String errorMessage;

    public EncodeException(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public EncodeException(String errorMessage) {
        this(-1, errorMessage);
    }

    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}

/*
 * Checked exception built from an error code and a message; getMessage() returns that message.
 */
package errors;

public class CodedSdkException extends Exception {
    public CodedSdkException(int code, String err) {
        super(err);
    }
}

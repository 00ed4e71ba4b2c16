/*
 * Checked exception whose only content is the message string passed to Exception.
 */
package errors;

public class MessageException extends Exception {
    public MessageException(String err) {
        super(err);
    }
}

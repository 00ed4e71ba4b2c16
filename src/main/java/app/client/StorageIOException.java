/*
 * IOException subtype with no added state, catchable apart from other IOExceptions.
 */
package app.client;

import java.io.IOException;

public class StorageIOException extends IOException {
}

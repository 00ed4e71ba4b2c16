/*
 * HTTP logger that gathers logged lines into builder. A message with one particular prefix clears
 * the buffer. Messages that match either of two prefix and suffix pairs are reformatted by
 * Photo.format, and every line is then appended with a trailing newline.
 */
package app.wallpaper.main.core.util;

import okhttp3.logging.HttpLoggingInterceptor;

import app.camera.home.StringDecryptor;

import support.text.PhotoDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder implements HttpLoggingInterceptor.Logger {
    public final StringBuilder builder = new StringBuilder();

    // Collects the logged lines in builder, passing some of them through Photo.format first.
    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, StringDecryptor.decrypt(""));
        if (PhotoDelegate.startsWith(message, StringDecryptor.decrypt(""), false, 2, (Object) null)) {
            // Resetting the length drops all earlier lines, so builder holds only the output since
            // the last such message. The clearing message itself is still appended below.
            this.builder.setLength(0);
        }
        String line;
        // A match on either start and end pair sends the message to the formatter. Any other
        // message is stored as it came in.
        if ((PhotoDelegate.startsWith(message, StringDecryptor.decrypt(""), false, 2, (Object) null) && PhotoDelegate.endsWith(message, StringDecryptor.decrypt(""), false, 2, (Object) null)) || (PhotoDelegate.startsWith(message, StringDecryptor.decrypt(""), false, 2, (Object) null) && PhotoDelegate.endsWith(message, StringDecryptor.decrypt(""), false, 2, (Object) null))) {
            line = Photo.format(message);
            Intrinsics.checkNotNullExpressionValue(line, StringDecryptor.decrypt(""));
        } else {
            line = message;
        }
        // Every stored entry ends in "\n", so multi-line formatted output and single lines are
        // kept apart.
        this.builder.append(Intrinsics.stringPlus(line, "\n"));
        PhotoDelegate.startsWith(message, StringDecryptor.decrypt(""), false, 2, (Object) null);
    }
}

package app.log2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device2.ProcessNameProvider;

import app.camera.home.StringDecryptor;

/**
 * Logger that writes to logcat only while enabled.
 */
public final class Logger {
    public static boolean enabled;
    public static final Logger INSTANCE = new Logger();

    /** Turns logging on or off. Defaults to false. */
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final void i(@NonNull String tag, @NonNull String message) {
        if (!enabled) return;
        Log.i(tagFor(tag), formatMessage(message));
    }

    public final void w(@NonNull String tag, @NonNull String message, @Nullable Throwable throwable) {
        if (!enabled) return;
        Log.w(tagFor(tag), formatMessage(message), throwable);
    }

    /* Default parameter emulation: bit 4 of the mask means "no throwable". */
    public static void wDefault(Logger logger, String tag, String message, Throwable throwable,
                                int mask, Object marker) {
        logger.w(tag, message, (mask & 4) != 0 ? null : throwable);
    }

    public final String tagFor(@NonNull String tag) {
        // Fixed prefix before the tag.
        return StringDecryptor.decrypt("") + tag;
    }

    public final String formatMessage(@NonNull String message) {
        // Process and thread before the message.
        return new StringBuilder()
                .append(StringDecryptor.decrypt(""))
                .append(ProcessNameProvider.get())
                .append(StringDecryptor.decrypt(""))
                .append(Thread.currentThread())
                .append(StringDecryptor.decrypt(""))
                .append(message)
                .toString();
    }
}

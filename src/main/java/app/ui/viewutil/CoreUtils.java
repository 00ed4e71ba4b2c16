/*
 * Static helpers for null-tolerant equality, closing a Closeable while swallowing IOException, a
 * null-or-empty text check, and clamping an int or float into a range.
 */
package app.ui.viewutil;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

public class CoreUtils {
    public CoreUtils() {
    }

    public static boolean equal(Object a, Object b) {
        // True when both are null or the same reference; otherwise defers to a.equals(b), so a
        // null a with a non-null b gives false.
        return a == b || a != null && a.equals(b);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static boolean isEmpty(@Nullable CharSequence bytes) {
        return bytes == null || bytes.length() == 0;
    }

    public static int clamp(int values, int values2, int valuesDefault) {
        // values2 is the lower bound and valuesDefault the upper; the lower check runs first, so
        // with inverted bounds the lower wins, e.g. clamp(5, 10, 3) returns 10.
        return values < values2 ? values2 : (values > valuesDefault ? valuesDefault : values);
    }

    public static float clamp(float values, float values2, float valuesDefault) {
        return values < values2 ? values2 : (values > valuesDefault ? valuesDefault : values);
    }
}

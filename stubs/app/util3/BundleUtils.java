// Stand-in: the stats SDK's checks of an event parameter's value type.
package app.util3;

import java.util.List;

public final class BundleUtils {

    public static boolean isStringValue(Object value) {
        return value instanceof String;
    }

    public static boolean isIntegralValue(Object value) {
        return value instanceof Integer || value instanceof Long;
    }

    public static boolean isFloatingValue(Object value) {
        return value instanceof Double || value instanceof Float;
    }

    public static boolean isBooleanValue(Object value) {
        return value instanceof Boolean;
    }

    public static boolean isStringListValue(Object value) {
        return value instanceof List;
    }
}

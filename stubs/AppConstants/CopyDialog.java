// Stand-in for kotlin.Result (constructor-impl) under another name: a result is its value itself.
package AppConstants;

public final class CopyDialog {
    public static Object show(Object value) {
        return value;
    }
}

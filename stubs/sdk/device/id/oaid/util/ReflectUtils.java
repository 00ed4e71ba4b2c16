// Stand-in: the OAID SDK's debug log helper; logs nothing.
package sdk.device.id.oaid.util;

public final class ReflectUtils {

    public static void log(String method, String name, Object value) {
    }
}

/*
 * Device helpers built on reflection. They read system properties through the hidden
 * SystemProperties class and detect a vendor OS brand. They also null out input-method-manager
 * fields that still hold views of a given context, so a destroyed activity is not kept reachable
 * through them. Each reflective step falls back to a default value or is skipped silently when it
 * fails.
 */
package app.toast.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DeviceUtils {

    /**
     * 读取 hw_sc.build.platform.version 系统属性
     */
    public static String getHwVersion() {
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    public static boolean isHarmonyOs() {
        try {
            // Returns true only when the vendor build class loads, its class loader's parent is
            // null, and the brand it reports matches; any reflection failure yields false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand");
            ClassLoader classLoader = buildExClass.getClassLoader();
            if (classLoader != null && classLoader.getParent() == null) {
                return "harmony".equals(getOsBrand.invoke(buildExClass));
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * 清除输入法请求视图引用
     */
    public static void clearInputMethodViewRef(final Context context) {
        if (context == null) {
            return;
        }
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // These names are matched case-insensitively against the fields the running manager class
        // actually declares, so a name that no class field carries is passed over.
        final String[] viewFieldNames = new String[]{
                "mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"
        };
        final Field[] fields = inputMethodManager.getClass().getDeclaredFields();
        Field field = null;
        for (String fieldName : viewFieldNames) {
            // Each name gets its own catch, so a field that cannot be read or written does not
            // stop the remaining names from being tried.
            try {
                for (Field currentField : fields) {
                    final String name = currentField.getName().toLowerCase();
                    if (name.compareTo(fieldName.toLowerCase()) == 0) {
                        field = currentField;
                        break;
                    }
                }
                if (field == null) {
                    continue;
                }
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                final Object obj_get = field.get(inputMethodManager);
                if (obj_get instanceof View) {
                    final View view = (View) obj_get;
                    // A field is cleared only when it holds a View whose context is this exact
                    // context, so views belonging to other windows stay referenced.
                    if (view.getContext() == context) {
                        field.set(inputMethodManager, null);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(final String key, final String defaultValue) {
        try {
            final Class<?> clz = Class.forName("android.os.SystemProperties");
            // A null or empty property value returns defaultValue, as does any reflection failure,
            // which is only printed.
            final String result = (String) clz.getDeclaredMethod("get", String.class)
                    .invoke(clz, key);
            if (TextUtils.isEmpty(result)) {
                return defaultValue;
            }
            return result;
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


}

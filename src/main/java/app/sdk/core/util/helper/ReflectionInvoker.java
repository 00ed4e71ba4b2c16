package app.sdk.core.util.helper;

/** Calls a method found by class and method name. */
public class ReflectionInvoker {

    public static Object invoke(String className, String methodName, Class<?>[] types, Object... args) throws Exception {
        return Class.forName(className).getMethod(methodName, types).invoke(null, args);
    }

    public static Object invokeStatic(String className, String methodName) throws Exception {
        return Class.forName(className).getMethod(methodName).invoke(null);
    }
}

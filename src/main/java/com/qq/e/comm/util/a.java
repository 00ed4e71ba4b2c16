/*
 * Answers by reflection whether a class itself declares a named method, caching each yes or no
 * answer in one shared static map so later checks skip reflection. The two short helpers apply
 * this to an object's runtime class for the no-argument onRenderFail and onRenderSuccess methods,
 * and return false for a null object.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {
    // Cache of method lookups, keyed by "class#method_paramType..."
    public static final Map<String, Boolean> यवततॉसेव = new HashMap<>();

    // Whether the class itself declares the given method; results are cached.
    public static boolean यवततॉसेव(Class clazz, String methodName, Class... parameterTypes) {
        // The cache key joins class name, method name and each parameter type name; for example
        // class com.x.Foo, method "m" and one int parameter give "com.x.Foo#m_int".
        String name;
        if (clazz == null) {
            name = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(clazz.getName());
            sb.append("#");
            sb.append(methodName);
            for (Class item : parameterTypes) {
                sb.append("_");
                sb.append(item.getName());
            }
            name = sb.toString();
        }
        Boolean result = यवततॉसेव.get(name);
        if (result == null) {
            try {
                // getDeclaredMethod sees only methods declared on this exact class, so a class
                // that only inherits the method gets false.
                clazz.getDeclaredMethod(methodName, parameterTypes);
                result = Boolean.TRUE;
                यवततॉसेव.put(name, result);
            } catch (NoSuchMethodException e) {
                // Misses are cached as FALSE too, so a class lacking the method is not reflected
                // on again.
                result = Boolean.FALSE;
                यवततॉसेव.put(name, result);
            }
        }
        return Boolean.TRUE.equals(result);
    }

    // Whether the object's class declares onRenderFail().
    public static boolean a(Object customObj) {
        return customObj == null ? false : यवततॉसेव(customObj.getClass(), "onRenderFail");
    }

    // Whether the object's class declares onRenderSuccess().
    public static boolean b(Object customObj) {
        return customObj == null ? false : यवततॉसेव(customObj.getClass(), "onRenderSuccess");
    }
}

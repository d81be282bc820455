// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its reflection helper.
package com.instabug.library;

import java.lang.reflect.Method;

public class ReflectionHelper {
    /** Returns the named method (public or declared), made accessible, or null if there is none. */
    public static Method getMethod(Class clazz, String name, Class... parameterTypes) {
        if (clazz == null) {
            return null;
        }
        try {
            Method method = clazz.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        }
    }
}

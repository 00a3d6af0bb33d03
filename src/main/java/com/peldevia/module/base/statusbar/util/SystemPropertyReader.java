/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(String).
 * getInstance must run before getProperty, because the private constructor is what stores the
 * static Method; until then getProperty returns an empty string. Every failure ends as an empty
 * string: class or method not found, an invocation error, a null key or a null value.
 */
package com.peldevia.module.base.statusbar.util;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemPropertyReader {
    private static final String TAG = SystemPropertyReader.class.getSimpleName();
    private static SystemPropertyReader instance;
    private static Method getPropertyMethod;

    public static SystemPropertyReader getInstance() {
        if (instance == null) {
            synchronized (SystemPropertyReader.class) {
                if (instance == null) {
                    instance = new SystemPropertyReader();
                }
            }
        }
        return instance;
    }

    private SystemPropertyReader() {
        getPropertyMethod = findGetMethod(loadClassSafely("android.os.SystemProperties"));
    }

    private static Class loadClassSafely(String str) {
        try {
            // Tries Class.forName first and then the system class loader, logging each miss; null
            // means neither loader found the class.
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage());
            try {
                return ClassLoader.getSystemClassLoader().loadClass(str);
            } catch (ClassNotFoundException e2) {
                Log.e(TAG, e2.getMessage());
                return null;
            }
        }
    }

    private static Method findGetMethod(Class cls) {
        Method method = null;
        if (cls != null) {
            try {
                // getMethod finds only a public get(String); a miss is logged and leaves the
                // result null.
                method = cls.getMethod("get", String.class);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return method;
    }

    public static String getProperty(String str) {
        if (str == null) {
            return "";
        }
        try {
            // A null receiver works because get is invoked as a static method; the value is
            // trimmed, e.g. " 12 " becomes "12".
            String str2 = getPropertyMethod != null ? (String) getPropertyMethod.invoke(null, str) : null;
            if (str2 != null) {
                return str2.trim();
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }
}

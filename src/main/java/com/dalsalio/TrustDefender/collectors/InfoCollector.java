package com.dalsalio.TrustDefender.collectors;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

/** Reflection helpers of the agent: classes and methods that may be absent come back as null, calls that fail as null. */
public class InfoCollector {
    /** Platform classes the agent reads by reflection. */
    public enum KnownClass {
        SYSTEM_PROPERTIES("android.os.SystemProperties");

        final String className;

        KnownClass(String className) {
            this.className = className;
        }
    }

    /** Optional libraries the agent looks for. */
    public static final class ApiNames {
        public static final String FIREBASE_INSTANCE_ID = "com.google.firebase.iid.FirebaseInstanceId";
        public static final String WINDOW_MANAGER = "android.view.WindowManager";

        private ApiNames() {
        }
    }

    @Nullable
    public static Class<?> getClassByName(KnownClass known) {
        return loadClass(known.className);
    }

    @Nullable
    public static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    @Nullable
    public static Class<?> findClass(String className) {
        return loadClass(className);
    }

    @Nullable
    public static Method getMethodOrNull(@Nullable Class<?> type, String name, Class<?>... parameterTypes) {
        if (type == null) {
            return null;
        }
        try {
            return type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    @Nullable
    public static Method getMethod(@Nullable Class<?> type, String name, Class<?>... parameterTypes) {
        return getMethodOrNull(type, name, parameterTypes);
    }

    @Nullable
    public static Object invokeMethod(@Nullable Object target, @Nullable Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
            return null;
        }
    }

    @Nullable
    public static Object invoke(@Nullable Object target, @Nullable Method method, Object... args) {
        return invokeMethod(target, method, args);
    }
}

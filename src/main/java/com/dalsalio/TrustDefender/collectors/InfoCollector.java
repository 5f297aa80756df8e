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
        public static final String GOOGLE_ADVERTISING_ID = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
        public static final String GOOGLE_ADVERTISING_INFO = "com.google.android.gms.ads.identifier.AdvertisingIdClient$Info";
        public static final String GOOGLE_API = "com.google.android.gms.common.api.Api";
        public static final String GOOGLE_API_BUILDER = "com.google.android.gms.common.api.GoogleApiClient$Builder";
        public static final String GOOGLE_API_CLIENT = "com.google.android.gms.common.api.GoogleApiClient";
        public static final String GOOGLE_AVAILABILITY = "com.google.android.gms.common.GoogleApiAvailability";
        public static final String GOOGLE_CONNECTION_CALL_BACK = "com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks";
        public static final String GOOGLE_FAILED_CALL_BACK = "com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener";
        public static final String GOOGLE_LOCATION_LISTENER = "com.google.android.gms.location.LocationListener";
        public static final String GOOGLE_LOCATION_REQUEST = "com.google.android.gms.location.LocationRequest";
        public static final String GOOGLE_LOCATION_SERVICES = "com.google.android.gms.location.LocationServices";
        public static final String GOOGLE_PENDING_RESULT = "com.google.android.gms.common.api.PendingResult";
        public static final String GOOGLE_PLAY_UTILS = "com.google.android.gms.common.GooglePlayServicesUtil";
        public static final String GOOGLE_RESULT_CALL_BACK = "com.google.android.gms.common.api.ResultCallback";
        public static final String GOOGLE_SAFETY_NET = "com.google.android.gms.safetynet.SafetyNet";
        public static final String GOOGLE_SAFETY_NET_API = "com.google.android.gms.safetynet.SafetyNetApi";
        public static final String GOOGLE_SAFETY_NET_ATTEST_RESULT = "com.google.android.gms.safetynet.SafetyNetApi$AttestationResult";
        public static final String GOOGLE_STATUS = "com.google.android.gms.common.api.Status";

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
    public static java.lang.reflect.Field getField(@Nullable Class<?> type, String name) {
        if (type == null) {
            return null;
        }
        try {
            return type.getField(name);
        } catch (NoSuchFieldException | SecurityException e) {
            return null;
        }
    }

    @Nullable
    public static Object getFieldValue(@Nullable Object target, @Nullable java.lang.reflect.Field field) {
        if (field == null) {
            return null;
        }
        try {
            return field.get(target);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static Object newInstance(@Nullable Class<?> type, Class<?>[] parameterTypes, Object[] args) {
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(parameterTypes).newInstance(args);
        } catch (ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
            return null;
        }
    }

    public static Object newProxyInstance(ClassLoader loader, Class<?>[] interfaces, java.lang.reflect.InvocationHandler handler) {
        return java.lang.reflect.Proxy.newProxyInstance(loader, interfaces, handler);
    }

    @Nullable
    public static Object invoke(@Nullable Object target, @Nullable Method method, Object... args) {
        return invokeMethod(target, method, args);
    }
}

/*
 * Looks up the FirebaseInstanceId class and its getInstance and getToken methods by reflection,
 * once when the class loads, so this class has no compile-time dependency on Firebase. fetchToken
 * calls getInstance statically, then getToken on the returned object. isSupported reports whether
 * both lookups produced a method.
 */
package com.dalsalio.TrustDefender.collectors;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

public class FirebaseTokens {

    /**
     * Null when the reflective lookup found nothing; the static block sets it a single time.
     */
    @Nullable
    private static final Method getInstanceMethod;
    @Nullable
    private static final Method getTokenMethod;


    static {
        // Resolve FirebaseInstanceId.getInstance() and its getToken() by reflection
        Class<?> firebaseInstanceIDClass = InfoCollector.loadClass(InfoCollector.ApiNames.FIREBASE_INSTANCE_ID);
        getInstanceMethod = InfoCollector.getMethod(firebaseInstanceIDClass, "getInstance");
        getTokenMethod = InfoCollector.getMethod(firebaseInstanceIDClass, "getToken");
    }

    /**
     * Private so no instances exist; every member is static.
     */
    private FirebaseTokens() {
    }




    public static String fetchToken() {
        if(getInstanceMethod != null && getTokenMethod != null) { // Ok, we have everything we need for obtaining the token
            // Null receiver because getInstance is a static method.
            Object firebaseInstanceID = InfoCollector.invoke(null, getInstanceMethod);
            if(firebaseInstanceID==null) { // No Firebase instance available
                return null;
            }
            Object token = InfoCollector.invoke(
                    firebaseInstanceID, getTokenMethod
            );
            // A non-null result that is not a String makes this cast throw ClassCastException.
            return (String) token;
        }
        return null;
    }


    public static boolean isSupported() {
        return (getInstanceMethod != null && getTokenMethod != null);
    }

}

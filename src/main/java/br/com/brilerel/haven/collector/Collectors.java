/*
 * Builds the set of data collectors for one Context. The hardware and location collectors are
 * created directly, and two more components are created from classes resolved at run time through
 * ReflectionBridge, each with the same Context. Each reflective constructor is looked up once and
 * kept in the shared constructorCache under an integer key, so later constructions skip the
 * lookup. Any failure is unwrapped to its cause and rethrown unchecked, so no Collectors instance
 * is returned.
 */
package br.com.brilerel.haven.collector;

import HavenSDK.ReflectionBridge;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;

public class Collectors {

    public HardwareInfo HardwareInfo;
    public LocationData LocationData;
    /**
     * Typed as Object because its class is only known at run time, so callers must cast it before
     * use.
     */
    public Object mThreatDetection;
    public Object SoftwareData;

    public Collectors(Context context){
        try {
            HardwareInfo = new HardwareInfo(context);
            LocationData = new LocationData(context);
            // Components are resolved reflectively; their constructors are cached by key
            Object threatDetection;
            try {
                Object[] args = {context};
                // A cache hit skips class resolution. On a miss, the constructor taking a Context
                // is resolved and stored under this same key.
                Object constructor = ReflectionBridge.constructorCache.get(-785544234);
                if (constructor == null) {
                    constructor = ((Class) ReflectionBridge.resolveClass((char) (33784 - TextUtils.getCapsMode("", 0, 0)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 133, (android.os.Process.myTid() >> 22) + 23))
                            .getDeclaredConstructor(Context.class);
                    ReflectionBridge.constructorCache.put(-785544234, constructor);
                }
                threatDetection = ((Constructor) constructor).newInstance(args);
            } catch (Throwable e) {
                // newInstance wraps constructor failures. Rethrowing the cause surfaces the
                // component's own exception, and a throwable with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            mThreatDetection = threatDetection;
            // Built the same way as the component above, but under its own cache key.
            Object softwareData;
            try {
                Object[] args = {context};
                Object constructor = ReflectionBridge.constructorCache.get(532928311);
                if (constructor == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    constructor = ((Class) ReflectionBridge.resolveClass((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            (android.os.Process.myTid() >> 22) + 110, 22 - MotionEvent.axisFromString("")))
                            .getDeclaredConstructor(Context.class);
                    ReflectionBridge.constructorCache.put(532928311, constructor);
                }
                softwareData = ((Constructor) constructor).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SoftwareData = softwareData;
        } catch (Throwable thrown) {
            // Checked throwables leave here without being declared. The RuntimeException return
            // type lets the call sit in a throw statement, which ends the path for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

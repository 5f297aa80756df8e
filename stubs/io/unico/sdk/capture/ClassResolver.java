// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It keeps the reflective caches that its callers fill.
package io.unico.sdk.capture;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ClassResolver {

    public static final Map<Integer, Object> cache = new HashMap<>();

    /** The classes this runtime loads by index were hidden in the original build: reports the missing one. */
    public static Object loadClass(Object... key) {
        throw new TypeNotPresentException("hidden class " + Arrays.toString(key), null);
    }

    /** The classes this runtime loads by index were hidden in the original build: reports the missing one. */
    public static Object load(Object... key) {
        throw new TypeNotPresentException("hidden class " + Arrays.toString(key), null);
    }

    public static final Map<Integer, Object> methodCache = new HashMap<>();

    /** The classes this runtime loads by index were hidden in the original build: reports the missing one. */
    public static Object resolveClass(Object... key) {
        throw new TypeNotPresentException("hidden class " + Arrays.toString(key), null);
    }
}

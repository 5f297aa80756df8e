// Stand-in for the obfuscator's runtime class io.unico.internal.ReflectionCache: it loaded classes that the
// original build hid and cached their reflected members. Those classes are not in this project, so a lookup
// reports the missing hidden class as an exception; the caches are plain maps. Nothing is decoded.
package io.unico.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Integer, Object> cache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> methods = Collections.synchronizedMap(new HashMap<>());

    public static Object loadClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }

    public static Object loadClass(char first, int second, int third) {
        return loadClass((int) first, second, third);
    }

    public static Object findClass(char first, int second, int third) {
        return loadClass((int) first, second, third);
    }

    public static Object resolveClass(char first, int second, int third) {
        return loadClass((int) first, second, third);
    }

    public static Object lookupClass(char first, int second, int third) {
        return loadClass((int) first, second, third);
    }
}

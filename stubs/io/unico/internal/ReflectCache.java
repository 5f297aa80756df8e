// Stand-in for the obfuscator's runtime class io.unico.internal.ReflectCache: it loaded classes that the original
// build hid and cached their reflected members. Those classes are not in this project, so a lookup reports
// the missing hidden class as an exception; the cache is a plain map. Nothing is decoded.
package io.unico.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReflectCache {
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> methods = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> cache = Collections.synchronizedMap(new HashMap<>());

    public static Object loadClass(char first, int second, int third) {
        return ReflectionCache.loadClass((int) first, second, third);
    }
}

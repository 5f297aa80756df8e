// Stand-in for the obfuscator's runtime class ReflectionCache: it loaded classes that the original build hid
// and cached their reflected members. Those classes are not in this project, so a lookup reports the
// missing hidden class as an exception; the caches are plain maps. Nothing is decoded.
package runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Integer, Object> cache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> methods = methodCache;

    public static Object resolveClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }

    public static Object resolveClass(char first, int second, int third) {
        return resolveClass((int) first, (int) second, (int) third);
    }

    public static Object loadClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }

    public static Object loadClass(char first, int second, int third) {
        return loadClass((int) first, (int) second, (int) third);
    }
}

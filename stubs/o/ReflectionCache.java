// Stand-in for the obfuscator's runtime class o.ReflectionCache: it loaded classes that the original build hid
// and cached their reflected members. Those classes are not in this project, so a lookup reports the missing
// hidden class as an exception; the cache is a plain map. Nothing is decoded.
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());

    /** The same cache under the name OkHttpInstaller uses. */
    public static final Map<Integer, Object> cache = methodCache;

    public static Object loadClass(char first, int second, int third) {
        return getTimeout.resolveClass(first, second, third);
    }

    public static Object lookupClass(int first, int second, char third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + (int) third + ")", null);
    }
}

// Stand-in for the obfuscator's runtime class ReflectionBridge of the Haven SDK: it loaded classes that the
// original build hid and cached their reflected members and constructors. Those classes are not in this
// project, so a lookup reports the missing hidden class as an exception; the caches are plain maps.
// Nothing is decoded.
package HavenSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReflectionBridge {
    public static final Map<Integer, Object> cache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> constructorCache = Collections.synchronizedMap(new HashMap<>());

    public static Object loadClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }

    public static Object findClass(int first, int second, int third) {
        return loadClass(first, second, third);
    }

    public static Object resolveClass(int first, int second, int third) {
        return loadClass(first, second, third);
    }
}

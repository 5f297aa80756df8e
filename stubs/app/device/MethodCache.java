// Stand-in for the obfuscator's runtime class MethodCache of app.device: it loaded classes that the original
// build hid and cached their reflected members. Those classes are not in this project, so a lookup reports
// the missing hidden class as an exception; the cache is a plain map. Nothing is decoded.
package app.device;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MethodCache {
    public static final Map<Integer, Object> cache = Collections.synchronizedMap(new HashMap<>());

    public static Object loadClass(int first, char second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + (int) second + ", " + third + ")", null);
    }

    public static Object decodeClass(int first, char second, int third) {
        return loadClass(first, second, third);
    }
}

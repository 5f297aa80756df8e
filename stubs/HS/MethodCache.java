// Stand-in for the obfuscator's runtime class MethodCache of the Haven SDK: it loaded classes that the original
// build hid and cached their reflected members. Those classes are not in this project, so a lookup reports
// the missing hidden class as an exception; the cache is a plain map. Nothing is decoded.
package HS;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MethodCache {
    public static final Map<Integer, Object> cache = Collections.synchronizedMap(new HashMap<>());

    public static Object decodeClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }

    public static Object findClass(int first, int second, int third) {
        return decodeClass(first, second, third);
    }
}

// Stand-in for the obfuscator's runtime class RNFusedLocationModule (a reflection cache under a borrowed name):
// it loaded classes that the original build hid. Those classes are not in this project, so a lookup reports
// the missing hidden class as an exception; the cache is a plain map. Nothing is decoded.
package support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RNFusedLocationModule {
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());

    public static Object resolveClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }

    public static Object resolveClass(int first, char second, int third) {
        return resolveClass(first, (int) second, third);
    }
}

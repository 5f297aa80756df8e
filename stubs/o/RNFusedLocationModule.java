// Stand-in for the obfuscator's runtime class that the code names o.RNFusedLocationModule (a reflection cache
// under a borrowed name): it loaded classes that the original build hid. Those classes are not in this project,
// so a lookup reports the missing hidden class as an exception; the cache is one plain map, under the names its
// callers use. Nothing is decoded.
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RNFusedLocationModule {
    public static final Map<Integer, Object> y = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> reflectionCache = y;
    public static final Map<Integer, Object> methodCache = y;

    public static Object EXC8CAQJWWOPMBX(int first, char second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + (int) second + ", " + third + ")", null);
    }

    public static Object resolveClass(int first, char second, int third) {
        return EXC8CAQJWWOPMBX(first, second, third);
    }
}

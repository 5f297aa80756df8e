// Stand-in for the obfuscator's runtime class that the code names o.RNFusedLocationModule (a reflection cache
// under a borrowed name): it loaded classes that the original build hid. Those classes are not in this project,
// so a lookup reports the missing hidden class as an exception; the cache is a plain map. Nothing is decoded.
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RNFusedLocationModule {
    public static final Map<Integer, Object> y = Collections.synchronizedMap(new HashMap<>());

    public static Object EXC8CAQJWWOPMBX(int first, char second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + (int) second + ", " + third + ")", null);
    }
}

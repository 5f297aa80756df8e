// Stand-in for the obfuscator's runtime class ReflectCache: it loaded classes that the original build hid
// and cached their reflected members. Those classes are not in this project, so a lookup reports the
// missing hidden class as an exception; the caches are plain maps. Nothing is decoded.
package internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReflectCache {
    public static final Map<Integer, Object> cache = Collections.synchronizedMap(new HashMap<>());

    public static Object loadClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }
}

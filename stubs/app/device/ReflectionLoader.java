// Stand-in for the obfuscator's runtime class ReflectionLoader of app.device: it loaded classes that the original
// build hid and cached their reflected members. Those classes are not in this project, so a lookup reports the
// missing hidden class as an exception; the cache is a plain map. Nothing is decoded.
package app.device;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReflectionLoader {
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());

    public static Object loadClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }
}

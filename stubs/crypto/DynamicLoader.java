// Stand-in for the obfuscator's runtime class DynamicLoader of crypto: it loaded classes that the original build
// hid and cached their reflected members. Those classes are not in this project, so a lookup reports the missing
// hidden class as an exception; the cache is a plain map. Nothing is decoded.
package crypto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DynamicLoader {
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());

    public static Object loadClass(char first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + (int) first + ", " + second + ", " + third + ")", null);
    }
}

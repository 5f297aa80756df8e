// Stand-in for the obfuscator's runtime class ClassResolver: it loaded classes that the original build hid
// and cached their reflected members. Those classes are not in this project, so a lookup reports the
// missing hidden class as an exception; the caches are plain maps. Nothing is decoded.
package guard;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ClassResolver {
    public static final Map<Integer, Object> reflectionCache = Collections.synchronizedMap(new HashMap<>());

    public static Object resolveClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }
}

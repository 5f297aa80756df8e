// Stand-in for the obfuscator's runtime class getTimeout (package o): it loaded classes that the original
// build hid and cached their reflected members. Those classes are not in this project, so a lookup reports
// the missing hidden class as an exception; the cache is a plain map. Nothing is decoded.
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class getTimeout {
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());

    public static Object resolveClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }

    public static Object resolveClass(char first, int second, int third) {
        return resolveClass((int) first, second, third);
    }

    /** The same lookup under the name LottieCompositionFactoryExternalSyntheticLambda0 and LogEvent use. */
    public static Object loadClass(char first, int second, int third) {
        return resolveClass(first, second, third);
    }
}

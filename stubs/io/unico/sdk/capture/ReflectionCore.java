// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It keeps the reflective method cache that its callers fill.
package io.unico.sdk.capture;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionCore {
    public static final Map<Integer, Object> methodRegistry = new HashMap<>();

    /** The classes this runtime loads by index were hidden in the original build: reports the missing one. */
    public static Object buildClass(Object... key) {
        return ReflectiveLoader.loadClass(key);
    }
}

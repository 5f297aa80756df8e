// Stand-in for the obfuscator's runtime class that the code names io.unico.sdk.capture.onErrorAcessoBio (a
// reflection cache under a borrowed name): it loaded classes that the original build hid. Those classes are not in
// this project, so a lookup reports the missing hidden class as an exception; the cache is a plain map. The same
// name is the getLayoutParams that ListView4 makes (the obfuscator merged the two), so it implements that type.
package io.unico.sdk.capture;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class onErrorAcessoBio implements getLayoutParams {
    public static final Map<Integer, Object> DocumentXActivity = Collections.synchronizedMap(new HashMap<>());

    public static Object onErrorAcessoBio(int first, int second, char third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + (int) third + ")", null);
    }
}

// Stand-in for the runtime-protection library's ClassLocator: it loaded the library's classes that the original
// build hid, by their place in its tables. Here the stand-ins in Checks take their place, under the same
// places; a place with no stand-in is reported as a missing class.
package protection;

import java.util.HashMap;
import java.util.Map;

public final class ClassLocator {
    private static final Map<String, Class<?>> CLASSES = new HashMap<>();

    static {
        put(Checks.Reporter.class, 0, 78, 26);
        put(Checks.Reporter.class, 0, 70, 8);
//REG
    }

    private static void put(Class<?> type, int first, int second, int third) {
        CLASSES.put(first + "," + second + "," + third, type);
    }

    public static Object locateClass(int first, int second, int third) {
        Class<?> type = CLASSES.get(first + "," + second + "," + third);
        if (type == null) {
            throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
        }
        return type;
    }
}

// Stand-in for the runtime-protection library's ClassFinder: it loaded the library's classes that the original
// build hid, by their place in its tables. Here the stand-ins in Checks take their place, under the same
// places; a place with no stand-in is reported as a missing class.
package protection;

import java.util.HashMap;
import java.util.Map;

public final class ClassFinder {
    private static final Map<String, Class<?>> CLASSES = new HashMap<>();

    static {
        put(Checks.Hook.class, 3, 0, 420);
        put(Checks.HookResult.class, 24, 0, 1966);
        put(Checks.HookResult.class, 24, 1, 1966);
        put(Checks.Root.class, 3, 0, 455);
        put(Checks.HookResult.class, 24, 0, 1965);
        put(Checks.Emulator.class, 18, 1066, 366);
        put(Checks.EmulatorResult.class, 20, 18413, 1925);
        put(Checks.Emulator.class, 19, 1066, 366);
        put(Checks.Debugger.class, 7, 12081, 338);
        put(Checks.DebuggerResult.class, 24, 0, 1901);
        put(Checks.DebuggerResult.class, 24, 0, 1900);
        put(Checks.Debugger.class, -41, 12081, 338);
        put(Checks.Certificate.class, 44, 0, 214);
        put(Checks.CertificateResult.class, 32, 58021, 1869);
        put(Checks.Emulator.class, 18, 1065, 366);
        put(Checks.EmulatorResult.class, 20, 18413, 1924);
        put(Checks.Debugger.class, 7, 12082, 338);
        put(Checks.Debugger.class, 7, 12081, 290);
        put(Checks.HookResult.class, -24, 0, 1966);
        put(Checks.Certificate.class, 44, 1, 214);
    }

    private static void put(Class<?> type, int first, int second, int third) {
        CLASSES.put(first + "," + second + "," + third, type);
    }

    public static Object findClass(int first, int second, int third) {
        Class<?> type = CLASSES.get(first + "," + second + "," + third);
        if (type == null) {
            throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
        }
        return type;
    }
}

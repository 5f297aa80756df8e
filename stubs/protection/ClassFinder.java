// Stand-in for the runtime-protection library's ClassFinder: it loaded the library's classes that the original
// build hid. Those classes are not in this project, so a lookup reports the missing class as an exception.
package protection;

public final class ClassFinder {
    public static Object findClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }
}

// Stand-in for the runtime-protection library's ClassLocator: it loaded the library's classes that the original
// build hid. Those classes are not in this project, so a lookup reports the missing class as an exception.
package protection;

public final class ClassLocator {
    public static Object locateClass(int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ", " + third + ")", null);
    }
}

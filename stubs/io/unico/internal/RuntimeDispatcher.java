// Stand-in for the obfuscator runtime's dispatcher, which called members of classes that the original
// build hid. Those classes are not in this project, so a dispatch reports the missing hidden class.
package io.unico.internal;

public final class RuntimeDispatcher {
    public static Object dispatch(Object[] args, int first, int second, int third) {
        throw new TypeNotPresentException("hidden class (" + first + ", " + second + ")", null);
    }
}

/*
 * Holds a static check over a config source and touch modes that returns true without reading
 * either argument.
 */
package o;

public final class AutoSizeValidator {
    public static boolean validate(ConfigSource source, TouchMode... modes) {
        return true;
    }
}

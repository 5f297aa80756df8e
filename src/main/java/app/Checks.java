package app;

import java.util.Objects;

/**
 * Small value checks that the frames use.
 */
public final class Checks {
    private Checks() {
    }

    /** Marks a value as not null for the reader; it checks nothing at run time. */
    public static <T> T nonNull(T value) {
        return value;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}

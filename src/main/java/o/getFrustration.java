package o;

import com.google.common.base.Preconditions;

/** Argument checks; each hands on to Guava's {@link Preconditions}. */
public final class getFrustration {
    private getFrustration() {
    }

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void checkArgument(boolean condition, String message) {
        Preconditions.checkArgument(condition, message);
    }
}

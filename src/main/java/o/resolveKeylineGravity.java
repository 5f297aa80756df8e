package o;

import com.google.common.base.Preconditions;

/** Null checks with a message: Guava's {@link Preconditions}. */
public final class resolveKeylineGravity {
    private resolveKeylineGravity() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }
}

package o;

/** Null checks with a message. */
public final class intersectBoundsWithMask {
    private intersectBoundsWithMask() {
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}

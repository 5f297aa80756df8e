package o;

/** Boxes the extension types that key the extension tables. */
public final class BoxedIntegers {
    private BoxedIntegers() {
    }

    public static Integer valueOf(int value) {
        return Integer.valueOf(value);
    }
}

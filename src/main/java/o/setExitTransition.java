package o;

/** Bytes that a media extractor reads from a position onwards ({@link captureStartValues}). */
public final class setExitTransition {
    private final byte[] data;
    private int position;

    public setExitTransition(byte[] data) {
        this.data = data;
    }

    /** Skips the given number of bytes; more than are left is refused. */
    public void writeByte(int length) {
        if (length < 0 || position + length > data.length) {
            throw new IllegalArgumentException("cannot skip " + length + " of " + (data.length - position) + " bytes");
        }
        position += length;
    }
}

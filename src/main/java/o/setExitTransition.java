package o;

/** Bytes that a media extractor reads from a position onwards ({@link captureStartValues}). */
public final class setExitTransition {
    private byte[] data;
    private int position;

    public setExitTransition(byte[] data) {
        this.data = data;
    }

    /** Skips the given number of bytes, as {@link #skipBytes}. */
    public void writeByte(int length) {
        skipBytes(length);
    }

    /** Skips the given number of bytes; more than are left is refused. */
    public void skipBytes(int length) {
        if (length < 0 || position + length > data.length) {
            throw new IllegalArgumentException("cannot skip " + length + " of " + (data.length - position) + " bytes");
        }
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Goes back to the start, with room for at least the given number of bytes (a new, zeroed array if more). */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        position = 0;
    }

    public byte[] getData() {
        return data;
    }
}

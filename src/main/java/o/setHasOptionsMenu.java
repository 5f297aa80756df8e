package o;

/** Reads a byte array bit by bit, most significant bit first. */
public final class setHasOptionsMenu {
    private final byte[] data;
    private int byteOffset;
    private int bitOffset;

    public setHasOptionsMenu(byte[] data) {
        this.data = data;
    }

    public boolean readBit() {
        boolean bit = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBits(1);
        return bit;
    }

    /** Reads up to 32 bits as an unsigned value; past the end of the data it throws. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBits(int numBits) {
        int total = byteOffset * 8 + bitOffset + numBits;
        byteOffset = total / 8;
        bitOffset = total % 8;
    }
}

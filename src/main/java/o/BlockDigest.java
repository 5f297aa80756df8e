package o;

import org.bouncycastle.util.Pack;

import java.util.Arrays;

/**
 * A digest over 32-bit big-endian words ({@link Sha256Digest}): buffers input a word at a time, counts the bytes,
 * and pads the last block with 0x80, zeros and the bit length.
 */
public abstract class BlockDigest implements Restorable {
    private final byte[] wordBuffer = new byte[4];
    private int wordOffset;
    private long byteCount;

    protected BlockDigest() {
    }

    protected BlockDigest(BlockDigest other) {
        copyStateFrom(other);
    }

    /** Rebuilds the state that {@link #writeState} saved in the first 16 bytes. */
    protected BlockDigest(byte[] state) {
        System.arraycopy(state, 0, wordBuffer, 0, wordBuffer.length);
        wordOffset = Pack.bigEndianToInt(state, 4);
        byteCount = Pack.bigEndianToLong(state, 8);
    }

    protected void copyStateFrom(BlockDigest other) {
        System.arraycopy(other.wordBuffer, 0, wordBuffer, 0, wordBuffer.length);
        wordOffset = other.wordOffset;
        byteCount = other.byteCount;
    }

    protected void writeState(byte[] state) {
        System.arraycopy(wordBuffer, 0, state, 0, wordOffset);
        Pack.intToBigEndian(wordOffset, state, 4);
        Pack.longToBigEndian(byteCount, state, 8);
    }

    public void update(byte in) {
        wordBuffer[wordOffset++] = in;
        if (wordOffset == wordBuffer.length) {
            processBlock(wordBuffer, 0);
            wordOffset = 0;
        }
        byteCount++;
    }

    public void update(byte[] in, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(in[offset + i]);
        }
    }

    /** Pads the input and hands the bit length over; the caller then reads the result. */
    public void finish() {
        long bitLength = byteCount << 3;
        update((byte) 0x80);
        while (wordOffset != 0) {
            update((byte) 0);
        }
        processLength(bitLength);
        compressBlock();
    }

    public void reset() {
        byteCount = 0;
        wordOffset = 0;
        Arrays.fill(wordBuffer, (byte) 0);
    }

    public abstract String getAlgorithmName();

    public abstract int getDigestLength();

    public abstract int doFinal(byte[] out, int offset);

    /** Takes one word of input. */
    protected abstract void processBlock(byte[] in, int offset);

    protected abstract void processLength(long bitLength);

    /** Compresses the buffered block. */
    protected abstract void compressBlock();
}

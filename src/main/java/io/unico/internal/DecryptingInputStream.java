/*
 * Deciphers a stream read in 8-byte blocks and hands out the plaintext one byte or one span at a
 * time. fillBlock keeps one byte of lookahead in nextByte, so it can tell when a block is the last
 * one. It then deciphers the block and trims that last block by its pad count. read, skip and
 * available all share block, blockPos and blockLen. The chaining bytes and the cycle counter
 * change with each block, so reads must happen in stream order.
 */
package io.unico.internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {

    /**
     * The double truncates to 40503, and narrowing it to short wraps the value to -25033.
     */
    private static final short goldenRatio16 =
            (short) (Math.pow(2, 15) * (Math.sqrt(5) - 1));
    private int key0, key1, key2, key3;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; after that, this holds the next
     * raw byte, or -1 at end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * When these differ, only the first errorPeriod blocks of each cycle of successPeriod blocks
     * are deciphered; cycleCount is the block's 1-based position in that cycle.
     */
    private final int errorPeriod, successPeriod;
    private int cycleCount = 1;

    private byte[] block = new byte[8];
    private byte[] keyBytes = new byte[8];
    private byte[] prevBlock = new byte[8];
    private int blockPos = 8;
    private int blockLen = 8;
    private int rounds;
    private int mode;

    private DecryptingInputStream(
            InputStream baseStream, int[] key, int gostKey, byte[] blockKey,
            int rounds, int mode, int errorPeriod, int successPeriod)
            throws IOException {
        super(new BufferedInputStream(baseStream, 4096));
        // Clamps rounds to 5..16, so 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (this.mode == 3)
            System.arraycopy(blockKey, 0, keyBytes, 0, 8);
        // key[0] becomes the high word and key[1] the low word; the mask stops a negative key[1]
        // from filling the high half, so {1, -1} gives 0x00000001FFFFFFFF.
        long keyLong = (long) key[0] << 32
                | (long) key[1] & 0x00000000FFFFFFFFL;
        initKey(keyLong, gostKey);
        this.errorPeriod = errorPeriod;
        this.successPeriod = successPeriod;
    }

    public DecryptingInputStream(InputStream baseStream, int[] key, int gostKey,
                                 byte[] blockKey, int rounds, int mode)
            throws IOException {
        // Equal periods turn off the cycle, so every block is deciphered.
        this(baseStream, key, gostKey, blockKey, rounds, mode, 100, 100);
    }

    public int read() throws IOException {
        fillBlock();
        if (blockPos < blockLen)
            return block[blockPos++] & 0xff;
        else
            return -1;
    }

    /**
     * If the stream ends part way, this returns the bytes copied so far (i - off), or -1 if it
     * ended before the first byte.
     */
    public int read(byte[] buffer, int off, int len) throws IOException {
        int i, end;
        i = off;
        end = off + len;
        for (; i < end; i++) {
            fillBlock();
            if (blockPos < blockLen)
                buffer[i] = block[blockPos++];
            else
                return i == off ? -1 : len - (end - i);
        }
        return len;
    }

    public long skip(long n) throws IOException {
        long skipped = 0;
        // Skips by reading, so the block and chaining state advance exactly as they would for a
        // read.
        while (skipped < n && read() != -1)
            skipped++;
        return skipped;
    }

    public int available() throws IOException {
        // Counts only the bytes left in the current block, loading the next block first if this
        // one is used up.
        fillBlock();
        return blockLen - blockPos;
    }

    private void initKey(long keyLong, int gostKey) {
        if (gostKey == 0) {
            setKeyWords(keyLong);
        } else {
            key0 = (int) keyLong;
            key1 = key0 * gostKey;
            key2 = key0 ^ gostKey;
            key3 = (int) (keyLong >> 32);
        }
    }

    private void setKeyWords(long k) {
        key0 = (int) k;
        long k1 = k >> 3;
        key1 = (int) ((k1 * goldenRatio16) >> 32);
        key2 = (int) (k >> 32);
        key3 = (int) (k1 + goldenRatio16);
    }

    /**
     * Each round takes its sum k from rounds times the constant down to one times it, and undoes
     * v1 with key2/key3 before v0 with key0/key1; bytes are read and written big-endian.
     */
    private void decipherBlock() {
        int v0, v1;
        if (mode == 3)
            System.arraycopy(block, 0, prevBlock, 0, block.length);
        v0 = (block[0] << 24 & 0xff000000) + (block[1] << 16 & 0x00ff0000) +
                (block[2] << 8 & 0x0000ff00) + (block[3] & 0x000000ff);
        v1 = (block[4] << 24 & 0xff000000) + (block[5] << 16 & 0x00ff0000) +
                (block[6] << 8 & 0x0000ff00) + (block[7] & 0x000000ff);
        for (int i = 0, k = 0; i < rounds; i++) {
            k = (rounds - i) * goldenRatio16;
            v1 -= ((v0 << 4) + key2) ^ (v0 + k) ^ ((v0 >>> 5) + key3);
            v0 -= ((v1 << 4) + key0) ^ (v1 + k) ^ ((v1 >>> 5) + key1);
        }
        block[0] = (byte) (v0 >> 24);
        block[1] = (byte) (v0 >> 16);
        block[2] = (byte) (v0 >> 8);
        block[3] = (byte) v0;
        block[4] = (byte) (v1 >> 24);
        block[5] = (byte) (v1 >> 16);
        block[6] = (byte) (v1 >> 8);
        block[7] = (byte) v1;
        // Mode 3 XORs the result with the previous ciphertext (for the first block, the blockKey
        // bytes), then keeps this block's ciphertext for the next block.
        if (mode == 3) {
            xorWithKeyBytes();
            System.arraycopy(prevBlock, 0, keyBytes, 0, prevBlock.length);
        }
    }

    private void xorWithKeyBytes() {
        for (int i = 0; i < 8; i++)
            block[i] ^= keyBytes[i];
    }

    private int fillBlock() throws IOException {
        int count;
        if (nextByte == Integer.MAX_VALUE)
            nextByte = in.read();
        // A short final block never reaches 8, so later reads return -1 without touching the
        // stream.
        if (blockPos == 8) {
            block[0] = (byte) nextByte;
            if (nextByte < 0)
                throw new IllegalStateException("unexpected block size");
            count = 1;
            do {
                int i = in.read(block, count, 8 - count);
                if (i <= 0)
                    break;
                count += i;
            } while (count < 8);
            if (count < 8)
                throw new IllegalStateException("unexpected block size");
            // With errorPeriod 2 and successPeriod 5, blocks at cycle positions 1 and 2 are
            // deciphered, and 3 to 5 pass through raw.
            if (errorPeriod == successPeriod || cycleCount <= errorPeriod)
                decipherBlock();
            if (errorPeriod != successPeriod)
                advanceCycle();
            // If the stream ends here, this was the last block and its final byte is the pad
            // count; a final byte of 3 leaves blockLen at 5.
            nextByte = in.read();
            blockPos = 0;
            blockLen = nextByte < 0 ? 8 - (block[7] & 0xFF) : 8;
        }
        return blockLen;
    }

    private void advanceCycle() {
        if (cycleCount < successPeriod)
            this.cycleCount++;
        else
            cycleCount = 1;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

}

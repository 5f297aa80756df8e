/*
 * Wraps a source of whole 16-byte blocks and returns their plaintext, decrypting each block with
 * table-driven inverse rounds whose byte-to-word routing is set by the inverted key index rows.
 * Every read path calls fillBuffer first. fillBuffer pulls the next block, keeping one byte of
 * lookahead to spot the last block, then decrypts or copies it into outBlock and sets outputPos
 * and outputLimit. Reads then hand out outBlock bytes until that window is empty. Blocks beyond
 * segmentSize in each run of segmentCount are copied unchanged.
 */
package io.unico.internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptInputStream extends FilterInputStream {

    private static final byte[] INV_SBOX = AesKeyTables.INV_SBOX;
    private static final int[] TABLE_0 = AesKeyTables.TABLE_0;
    private static final int[] TABLE_1 = AesKeyTables.TABLE_1;
    private static final int[] TABLE_2 = AesKeyTables.TABLE_2;
    private static final int[] TABLE_3 = AesKeyTables.TABLE_3;

    private final int rounds;
    private final int[] roundKeys;
    private final byte[][] keyIndexes;
    /**
     * Scratch words shared by every decryptBlock call on this instance.
     */
    private final int[] state = new int[4];
    private final byte[] inBlock = new byte[16];
    private final byte[] outBlock = new byte[16];
    private final int segmentSize;
    private final int segmentCount;

    /**
     * 1-based position of the current block within its run of segmentCount blocks; it only
     * advances when segmentSize differs from segmentCount.
     */
    private int blockCounter = 1;
    /**
     * Next source byte, read ahead so fillBuffer can tell whether the block just read is the last;
     * Integer.MAX_VALUE, which read() never returns, means no byte has been read yet.
     */
    private int lookahead = Integer.MAX_VALUE;
    /**
     * outputPos and outputLimit bound the unread bytes of outBlock; starting both at 16 makes the
     * first read fetch a block.
     */
    private int outputPos = 16;
    private int outputLimit = 16;

    private BlockDecryptInputStream(InputStream in, int rounds, byte[] key, byte[][] keyIndexes, int segmentSize, int segmentCount) {
        // Buffering absorbs the single-byte lookahead reads that fillBuffer makes after each
        // block.
        super(new BufferedInputStream(in, 4096));
        this.rounds = rounds;
        this.roundKeys = AesKeyTables.buildDecryptKeys(key, rounds);
        this.keyIndexes = invertKeyIndexes(keyIndexes);
        this.segmentSize = segmentSize;
        this.segmentCount = segmentCount;
    }

    public BlockDecryptInputStream(InputStream in, int rounds, byte[] key, byte[][] keyIndexes) {
        // With segmentSize equal to segmentCount, every block is decrypted and the block counter
        // is never used.
        this(in, rounds, key, keyIndexes, 100, 100);
    }

    @Override
    public int read() throws IOException {
        this.fillBuffer();
        if (this.outputPos < this.outputLimit) {
            return this.outBlock[this.outputPos++] & 0xFF;
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // When the stream ends mid-copy, returns the count already copied (i - off), or -1 if none
        // was; len 0 returns 0 without touching the source.
        int max = off + len;
        for (int i = off; i < max; i++) {
            this.fillBuffer();
            if (this.outputPos < this.outputLimit) {
                b[i] = this.outBlock[this.outputPos++];
            } else {
                return i == off ? -1 : len - (max - i);
            }
        }

        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long count;
        // Skips by reading one byte at a time, so each skipped block is still decrypted and the
        // padding rules still apply.
        for (count = 0L; count < n && this.read() != -1; ++count) {
        }

        return count;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public synchronized void mark(int readLimit) {
    }

    @Override
    public synchronized void reset() throws IOException {
    }

    @Override
    public int available() throws IOException {
        // Counts only what is left in the current block, and may read and decrypt the next block
        // to find it, so this call can block.
        this.fillBuffer();
        return this.outputLimit - this.outputPos;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    /**
     * Each row must hold every index from 0 to its length minus one exactly once, and result[i]
     * maps each value back to its position; for a row {2,0,1,3} the inverse is {1,2,0,3}.
     */
    private static byte[][] invertKeyIndexes(byte[][] keyIndexes) {
        byte[][] result = new byte[keyIndexes.length][];
        for (int i = 0; i < keyIndexes.length; ++i) {
            result[i] = new byte[keyIndexes[i].length];
            for (int j = 0; j < keyIndexes[i].length; ++j) {
                result[i][keyIndexes[i][j]] = (byte) j;
            }
        }

        return result;
    }

    private int fillBuffer() throws IOException {
        if (this.lookahead == Integer.MAX_VALUE) {
            this.lookahead = this.in.read();
        }

        // A new block is fetched only once the previous one was consumed up to position 16; a
        // padded last block stops short of 16, so later reads see outputPos equal to outputLimit
        // and return -1.
        if (this.outputPos == 16) {
            int read;
            this.inBlock[0] = (byte) this.lookahead;
            // A source exhausted at a block boundary throws here, and that includes an empty
            // source.
            if (this.lookahead < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int pos = 1;
            // read may return fewer bytes than asked, so this loops until the block is full or the
            // source ends; a short final block throws below.
            do {
                read = this.in.read(this.inBlock, pos, 16 - pos);
                if (read <= 0) {
                    break;
                }

                pos += read;
            } while (pos < 16);

            if (pos < 16) {
                throw new IllegalStateException("unexpected block size");
            }

            // only the first segmentSize blocks of every segmentCount blocks are encrypted
            if (this.segmentSize == this.segmentCount) {
                this.decryptBlock(this.inBlock, 0, this.outBlock, 0);
            } else {
                // Example with segmentSize 3 and segmentCount 5: blocks 1 to 3 of each run of five
                // are decrypted, blocks 4 and 5 are copied, then the counter wraps to 1.
                if (this.blockCounter <= this.segmentSize) {
                    this.decryptBlock(this.inBlock, 0, this.outBlock, 0);
                } else {
                    System.arraycopy(this.inBlock, 0, this.outBlock, 0, this.inBlock.length);
                }

                this.advanceBlockCounter();
            }

            // Only when this lookahead shows the source has ended is the final byte treated as a
            // padding count, so a value above 16 throws only for the last block.
            this.lookahead = this.in.read();
            int padding = (int) outBlock[15] & 0xFF;
            if (lookahead < 0 && padding > 16) {
                throw new IllegalStateException("unexpected padding length");
            }
            // Example: a last block ending in 5 gives outputLimit 11, so its final five bytes are
            // never returned; one ending in 16 yields no bytes at all.
            this.outputPos = 0;
            // the last block carries its padding length in its final byte
            this.outputLimit = lookahead >= 0 ? 16 : 16 - ((int) outBlock[15] & 0xFF);
        }

        return this.outputLimit;
    }

    /**
     * Loads the 16 input bytes as four big-endian words XORed with roundKeys 0 to 3, runs rounds -
     * 1 table rounds of four key words each, then a final INV_SBOX round with four more, so
     * roundKeys needs at least 4 * (rounds + 1) words, e.g. 44 for 10 rounds.
     */
    private void decryptBlock(byte[] src, int srcOffset, byte[] dst, int dstOffset) {
        int[] s = this.state;
        int[] k = this.roundKeys;
        s[0] = (src[srcOffset++] << 24 | (src[srcOffset++] & 0xFF) << 16 | (src[srcOffset++] & 0xFF) << 8 | src[srcOffset++] & 0xFF) ^ k[0];
        s[1] = (src[srcOffset++] << 24 | (src[srcOffset++] & 0xFF) << 16 | (src[srcOffset++] & 0xFF) << 8 | src[srcOffset++] & 0xFF) ^ k[1];
        s[2] = (src[srcOffset++] << 24 | (src[srcOffset++] & 0xFF) << 16 | (src[srcOffset++] & 0xFF) << 8 | src[srcOffset++] & 0xFF) ^ k[2];
        s[3] = (src[srcOffset++] << 24 | (src[srcOffset++] & 0xFF) << 16 | (src[srcOffset++] & 0xFF) << 8 | src[srcOffset++] & 0xFF) ^ k[3];
        int kOffset = 4;

        for (int round = 1; round < this.rounds; ++round) {
            // Output word j takes its top byte from s[row0[j]], the next from s[row1[j]], and so
            // on, so the keyIndexes rows decide which state word feeds each byte lane; all four
            // words are computed before s is overwritten because each reads several old words.
            byte[] row0 = this.keyIndexes[0];
            byte[] row1 = keyIndexes[1];
            byte[] row2 = this.keyIndexes[2];
            byte[] row3 = this.keyIndexes[3];
            int t2 = TABLE_0[s[row0[0]] >>> 24] ^
                    TABLE_1[s[row1[0]] >>> 16 & 0xFF] ^
                    TABLE_2[s[row2[0]] >>> 8 & 0xFF] ^
                    TABLE_3[s[row3[0]] & 0xFF] ^
                    k[kOffset++];
            int t3 = TABLE_0[s[row0[1]] >>> 24] ^
                    TABLE_1[s[row1[1]] >>> 16 & 0xFF] ^
                    TABLE_2[s[row2[1]] >>> 8 & 0xFF] ^
                    TABLE_3[s[row3[1]] & 0xFF] ^
                    k[kOffset++];
            int t4 = TABLE_0[s[row0[2]] >>> 24] ^
                    TABLE_1[s[row1[2]] >>> 16 & 0xFF] ^
                    TABLE_2[s[row2[2]] >>> 8 & 0xFF] ^
                    TABLE_3[s[row3[2]] & 0xFF] ^
                    k[kOffset++];
            int t5 = TABLE_0[s[row0[3]] >>> 24] ^
                    TABLE_1[s[row1[3]] >>> 16 & 0xFF] ^
                    TABLE_2[s[row2[3]] >>> 8 & 0xFF] ^
                    TABLE_3[s[row3[3]] & 0xFF] ^
                    k[kOffset++];
            s[0] = t2;
            s[1] = t3;
            s[2] = t4;
            s[3] = t5;
        }

        byte[] row0 = this.keyIndexes[0];
        byte[] row1 = keyIndexes[1];
        byte[] row2 = this.keyIndexes[2];
        byte[] row3 = this.keyIndexes[3];
        // The last round swaps the tables for INV_SBOX and writes bytes straight to dst, each
        // XORed with the matching byte of its round key word, most significant first; the byte
        // casts drop the sign extension of INV_SBOX entries.
        int b0 = INV_SBOX[s[row0[0]] >>> 24];
        int b1 = INV_SBOX[s[row1[0]] >>> 16 & 0xFF];
        int b2 = INV_SBOX[s[row2[0]] >>> 8 & 0xFF];
        int b3 = INV_SBOX[s[row3[0]] & 0xFF];
        int roundKey = k[kOffset++];
        dst[dstOffset++] = (byte) (b0 ^ roundKey >>> 24);
        dst[dstOffset++] = (byte) (b1 ^ roundKey >>> 16);
        dst[dstOffset++] = (byte) (b2 ^ roundKey >>> 8);
        dst[dstOffset++] = (byte) (b3 ^ roundKey);
        b0 = INV_SBOX[s[row0[1]] >>> 24];
        b1 = INV_SBOX[s[row1[1]] >>> 16 & 0xFF];
        b2 = INV_SBOX[s[row2[1]] >>> 8 & 0xFF];
        b3 = INV_SBOX[s[row3[1]] & 0xFF];
        roundKey = k[kOffset++];
        dst[dstOffset++] = (byte) (b0 ^ roundKey >>> 24);
        dst[dstOffset++] = (byte) (b1 ^ roundKey >>> 16);
        dst[dstOffset++] = (byte) (b2 ^ roundKey >>> 8);
        dst[dstOffset++] = (byte) (b3 ^ roundKey);
        b0 = INV_SBOX[s[row0[2]] >>> 24];
        b1 = INV_SBOX[s[row1[2]] >>> 16 & 0xFF];
        b2 = INV_SBOX[s[row2[2]] >>> 8 & 0xFF];
        b3 = INV_SBOX[s[row3[2]] & 0xFF];
        roundKey = k[kOffset++];
        dst[dstOffset++] = (byte) (b0 ^ roundKey >>> 24);
        dst[dstOffset++] = (byte) (b1 ^ roundKey >>> 16);
        dst[dstOffset++] = (byte) (b2 ^ roundKey >>> 8);
        dst[dstOffset++] = (byte) (b3 ^ roundKey);
        b0 = INV_SBOX[s[row0[3]] >>> 24];
        b1 = INV_SBOX[s[row1[3]] >>> 16 & 0xFF];
        b2 = INV_SBOX[s[row2[3]] >>> 8 & 0xFF];
        b3 = INV_SBOX[s[row3[3]] & 0xFF];
        roundKey = k[kOffset++];
        dst[dstOffset++] = (byte) (b0 ^ roundKey >>> 24);
        dst[dstOffset++] = (byte) (b1 ^ roundKey >>> 16);
        dst[dstOffset++] = (byte) (b2 ^ roundKey >>> 8);
        dst[dstOffset++] = (byte) (b3 ^ roundKey);
    }

    /**
     * Counts from 1 up to segmentCount and then wraps to 1, e.g. 5 becomes 1 when segmentCount is
     * 5.
     */
    private void advanceBlockCounter() {
        if (this.blockCounter < this.segmentCount) {
            ++this.blockCounter;
        } else {
            this.blockCounter = 1;
        }

    }
}

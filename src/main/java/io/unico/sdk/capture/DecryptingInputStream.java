/*
 * Decrypts a stream made of 16-byte blocks, one block at a time. It uses a table-driven block
 * cipher whose round keys come from AesKeySchedule, and the way it mixes state words follows a
 * caller-supplied shift table. Every read path goes through refill, which decrypts the next block
 * into outBlock once pos reaches 16 and sets limit. Callers then take bytes from outBlock between
 * pos and limit. A single byte of look-ahead tells refill which block is the last, so it can
 * shorten that block by the pad count held in its final byte.
 */
package io.unico.sdk.capture;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    private static final byte[] INV_SBOX = AesKeySchedule.INV_SBOX;
    /**
     * Decryption round keys, four words per round: the first four whiten the input, each loop
     * round takes the next four, and the last four feed the final round, so 4 * (rounds + 1) words
     * are read.
     */
    private final int[] roundKeys;
    /**
     * Round count: decryptBlock runs rounds - 1 table rounds and then one final S-box round.
     */
    private final int rounds;
    /**
     * Inverse of the constructor's shifts table; invShifts[r][c] names the state word that
     * supplies byte r of output word c.
     */
    private final byte[][] invShifts;
    /**
     * Working words reused by every decryptBlock call, so an instance cannot decrypt two blocks at
     * once.
     */
    private final int[] state = new int[4];
    private final byte[] inBlock = new byte[16];
    private final byte[] outBlock = new byte[16];
    // Integer.MAX_VALUE means the look-ahead byte has not been read yet
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Read position in outBlock; it starts at 16, which counts as a used-up block, so the first
     * read decrypts a block.
     */
    private int pos = 16;
    /**
     * End of the valid bytes in outBlock: 16 for most blocks and less for the last one.
     */
    private int limit = 16;
    /**
     * Round tables taken from AesKeySchedule, each indexed by one byte of a state word.
     */
    private static final int[] TD0 = AesKeySchedule.TE0;
    private static final int[] TD1 = AesKeySchedule.TE1;
    private static final int[] TD2 = AesKeySchedule.TE2;
    private static final int[] TD3 = AesKeySchedule.TE3;

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        super.close();
    }

    @Override // java.io.InputStream
    public void mark(int readLimit) {
        // Keeps no mark: it only takes the lock and returns, which fits markSupported returning
        // false.
        synchronized (this) {
        }
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream
    public void reset() throws IOException {
        // Does nothing and throws nothing, so a caller that ignores markSupported gets no rewind.
        synchronized (this) {
        }
    }

    public DecryptingInputStream(InputStream inputStream, int rounds, byte[] key, byte[][] shifts) {
        // The source is buffered because refill reads the look-ahead byte one at a time.
        super(new BufferedInputStream(inputStream, 4096));
        this.rounds = rounds;
        this.roundKeys = AesKeySchedule.decryptKeySchedule(key, rounds);
        // The table is inverted once here so that decryptBlock can index it directly.
        this.invShifts = invertTable(shifts);
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        // refill returns limit, so a byte is left only while limit exceeds pos; masking with 255
        // keeps results in 0..255, so -1 means only end of data.
        if (refill() > this.pos) {
            byte[] block = this.outBlock;
            int current = this.pos;
            this.pos = current + 1;
            return block[current] & 255;
        }
        return -1;
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        int index = offset;
        // Copies one byte at a time and calls refill before each, so a new block is decrypted as
        // soon as the current one runs out.
        while (index < end) {
            refill();
            int current = this.pos;
            if (current >= this.limit) {
                // At end of data it returns -1 only if nothing was copied, otherwise index -
                // offset; with offset 2 and length 10, stopping at index 7 returns 5.
                return index == offset ? -1 : length - (end - index);
            }
            byte[] block = this.outBlock;
            this.pos = current + 1;
            buffer[index] = block[current];
            index++;
        }
        // A length of 0 skips the loop and returns 0 without touching the source.
        return length;
    }

    @Override // java.io.InputStream
    public long skip(long count) throws IOException {
        long skipped = 0;
        // Decrypts and discards each byte through read and stops early at end of data; a count of
        // 0 or less returns 0.
        for (long n = 0; n < count && read() != -1; n++) {
            skipped++;
        }
        return skipped;
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        // Counts only the bytes left in the current block, decrypting the next block first if the
        // current one is used up.
        return refill() - this.pos;
    }

    // Builds the inverse permutation of every row
    private static byte[][] invertTable(byte[][] tab) {
        byte[][] inverted = new byte[tab.length][];
        for (int i = 0; i < tab.length; i++) {
            inverted[i] = new byte[tab[i].length];
            for (int j = 0; j < tab[i].length; j++) {
                // Each position j is stored at the index the row holds there, so the row {1, 2, 3,
                // 0} becomes {3, 0, 1, 2}.
                inverted[i][tab[i][j]] = (byte) j;
            }
        }
        return inverted;
    }

    // Decrypts the next 16-byte block once the current one is used up; returns the end of the valid data
    private int refill() throws IOException {
        // The first call primes the look-ahead byte.
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.pos == 16) {
            this.inBlock[0] = (byte) this.nextByte;
            // A block boundary with no byte left, an empty source included, is treated as an error
            // rather than as end of data.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            do {
                // The source may return fewer bytes than asked for, so reading repeats until 16
                // are held or it returns nothing.
                int read = this.in.read(this.inBlock, filled, 16 - filled);
                if (read <= 0) {
                    break;
                }
                filled += read;
            } while (filled < 16);
            if (filled < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(this.inBlock, 0, this.outBlock, 0);
            // Reading one byte past the block is what shows whether this block is the last.
            this.nextByte = this.in.read();
            // When the look-ahead hits end of data and outBlock[15] is 5, limit becomes 11 and
            // only 11 bytes of that block are returned.
            this.pos = 0;
            // the last block ends with the number of padding bytes
            this.limit = this.nextByte < 0 ? 16 - (this.outBlock[15] & 255) : 16;
        }
        return this.limit;
    }

    private void decryptBlock(byte[] inp, int inpOff, byte[] out, int outOff) {
        // Packs each group of four input bytes big-endian into a word and XORs in the first four
        // round keys; the first byte needs no mask because shifting by 24 drops its sign bits.
        this.state[0] = ((inp[inpOff] << 24) | ((inp[inpOff + 1] & 255) << 16) | ((inp[inpOff + 2] & 255) << 8) | (inp[inpOff + 3] & 255)) ^ this.roundKeys[0];
        this.state[1] = ((inp[inpOff + 4] << 24) | ((inp[inpOff + 5] & 255) << 16) | ((inp[inpOff + 6] & 255) << 8) | (inp[inpOff + 7] & 255)) ^ this.roundKeys[1];
        this.state[2] = ((inp[inpOff + 8] << 24) | ((inp[inpOff + 9] & 255) << 16) | ((inp[inpOff + 10] & 255) << 8) | (inp[inpOff + 11] & 255)) ^ this.roundKeys[2];
        this.state[3] = ((inp[inpOff + 12] << 24) | ((inp[inpOff + 13] & 255) << 16) | ((inp[inpOff + 14] & 255) << 8) | (inp[inpOff + 15] & 255)) ^ this.roundKeys[3];
        int keyIndex = 4;
        // Each pass uses four round-key words, so keyIndex ends at 4 * rounds.
        for (int round = 1; round < this.rounds; round++) {
            // every word of a round is computed from the previous round's state
            int word0 = this.roundKeys[keyIndex] ^ (TD0[this.state[this.invShifts[0][0]] >>> 24] ^ TD1[(this.state[this.invShifts[1][0]] >>> 16) & 255] ^ TD2[(this.state[this.invShifts[2][0]] >>> 8) & 255] ^ TD3[this.state[this.invShifts[3][0]] & 255]);
            int word1 = this.roundKeys[keyIndex + 1] ^ (TD0[this.state[this.invShifts[0][1]] >>> 24] ^ TD1[(this.state[this.invShifts[1][1]] >>> 16) & 255] ^ TD2[(this.state[this.invShifts[2][1]] >>> 8) & 255] ^ TD3[this.state[this.invShifts[3][1]] & 255]);
            int word2 = this.roundKeys[keyIndex + 2] ^ (TD0[this.state[this.invShifts[0][2]] >>> 24] ^ TD1[(this.state[this.invShifts[1][2]] >>> 16) & 255] ^ TD2[(this.state[this.invShifts[2][2]] >>> 8) & 255] ^ TD3[this.state[this.invShifts[3][2]] & 255]);
            int word3 = this.roundKeys[keyIndex + 3] ^ (TD0[this.state[this.invShifts[0][3]] >>> 24] ^ TD1[(this.state[this.invShifts[1][3]] >>> 16) & 255] ^ TD2[(this.state[this.invShifts[2][3]] >>> 8) & 255] ^ TD3[this.state[this.invShifts[3][3]] & 255]);
            this.state[0] = word0;
            this.state[1] = word1;
            this.state[2] = word2;
            this.state[3] = word3;
            keyIndex += 4;
        }
        // The final round uses INV_SBOX bytes with no table mixing, XORs each one with the
        // matching byte of the last four round keys, and writes the result big-endian.
        int key0 = this.roundKeys[keyIndex];
        out[outOff] = (byte) ((INV_SBOX[this.state[this.invShifts[0][0]] >>> 24] ^ (key0 >>> 24)) & 255);
        out[outOff + 1] = (byte) ((INV_SBOX[(this.state[this.invShifts[1][0]] >>> 16) & 255] ^ (key0 >>> 16)) & 255);
        out[outOff + 2] = (byte) ((INV_SBOX[(this.state[this.invShifts[2][0]] >>> 8) & 255] ^ (key0 >>> 8)) & 255);
        out[outOff + 3] = (byte) ((INV_SBOX[this.state[this.invShifts[3][0]] & 255] ^ key0) & 255);
        int key1 = this.roundKeys[keyIndex + 1];
        out[outOff + 4] = (byte) ((INV_SBOX[this.state[this.invShifts[0][1]] >>> 24] ^ (key1 >>> 24)) & 255);
        out[outOff + 5] = (byte) ((INV_SBOX[(this.state[this.invShifts[1][1]] >>> 16) & 255] ^ (key1 >>> 16)) & 255);
        out[outOff + 6] = (byte) ((INV_SBOX[(this.state[this.invShifts[2][1]] >>> 8) & 255] ^ (key1 >>> 8)) & 255);
        out[outOff + 7] = (byte) ((INV_SBOX[this.state[this.invShifts[3][1]] & 255] ^ key1) & 255);
        int key2 = this.roundKeys[keyIndex + 2];
        out[outOff + 8] = (byte) ((INV_SBOX[this.state[this.invShifts[0][2]] >>> 24] ^ (key2 >>> 24)) & 255);
        out[outOff + 9] = (byte) ((INV_SBOX[(this.state[this.invShifts[1][2]] >>> 16) & 255] ^ (key2 >>> 16)) & 255);
        out[outOff + 10] = (byte) ((INV_SBOX[(this.state[this.invShifts[2][2]] >>> 8) & 255] ^ (key2 >>> 8)) & 255);
        out[outOff + 11] = (byte) ((INV_SBOX[this.state[this.invShifts[3][2]] & 255] ^ key2) & 255);
        int key3 = this.roundKeys[keyIndex + 3];
        out[outOff + 12] = (byte) ((INV_SBOX[this.state[this.invShifts[0][3]] >>> 24] ^ (key3 >>> 24)) & 255);
        out[outOff + 13] = (byte) ((INV_SBOX[(this.state[this.invShifts[1][3]] >>> 16) & 255] ^ (key3 >>> 16)) & 255);
        out[outOff + 14] = (byte) ((INV_SBOX[(this.state[this.invShifts[2][3]] >>> 8) & 255] ^ (key3 >>> 8)) & 255);
        out[outOff + 15] = (byte) ((INV_SBOX[this.state[this.invShifts[3][3]] & 255] ^ key3) & 255);
    }
}

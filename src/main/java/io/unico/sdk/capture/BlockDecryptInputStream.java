package io.unico.sdk.capture;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts data from the input stream block by block (8 bytes each) with a TEA-style cipher.
 * Mode 3 chains the blocks as in CBC.
 */
public class BlockDecryptInputStream extends FilterInputStream {

    private static final short DELTA = (short) (Math.pow(2, 15) * (Math.sqrt(5) - 1));

    private int keyA;
    private int keyB;
    private int keyC;
    private int keyD;

    private int nextByte = Integer.MAX_VALUE;

    private int periodCounter = 1;
    private byte[] block = new byte[8];
    private byte[] ivBuffer = new byte[8];
    private byte[] ivCopy = new byte[8];

    private int pos = 8;
    private int limit = 8;

    private int rounds;
    private int mode;
    private final int period;
    private final int maxPeriod;

    /**
     * Creates a new BlockDecryptInputStream.
     *
     * @param in encrypted data
     * @param key two ints forming the 64-bit key
     * @throws IOException
     */
    private BlockDecryptInputStream(InputStream in, int[] key, int salt, byte[] iv,
                                    int rounds, int mode, int period, int maxPeriod) throws IOException {
        super(new BufferedInputStream(in, 4096));
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (mode == 3)
            System.arraycopy(iv, 0, ivBuffer, 0, 8);
        long keyA = ((long) key[0]) & 0x00000000FFFFFFFFl;
        long keyB = ((long) key[1]) & 0x00000000FFFFFFFFl;
        long fullKey = (keyA << 32) | keyB;

        this.initKey(fullKey, salt);
        this.period = period;
        this.maxPeriod = maxPeriod;
    }

    /**
     * @param in encrypted data
     * @param key two ints forming the 64-bit key
     * @param salt
     * @throws IOException
     */
    public BlockDecryptInputStream(InputStream in, int[] key, int salt, byte[] iv, int rounds, int mode) throws IOException {
        this(in, key, salt, iv, rounds, mode, 100, 100);
    }

    /**
     * reads decrypted from the stream
     *
     * @return decrypted data or -1 if the end of the stream is reached
     * @throws IOException
     */
    @Override
    public int read() throws IOException {
        this.fillBlock();
        return this.pos < this.limit ? this.block[this.pos++] & 0xFF : -1;
    }

    /**
     * Reads decrypted data from the stream into an array of bytes.
     * An attempt is made to read as many as len bytes, but a smaller number may be read,
     * possibly zero. The number of bytes actually read is returned as an integer.
     *
     * @param b   the buffer into which bytes are read
     * @param off the offset in the data array at which the first byte read should be written
     * @param len the maximum number of bytes to read
     * @return the total number of bytes read into the buffer, or -1 if there is no more data because the end of the stream has been reached.
     * @throws IOException
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = off + len;
        for (int i = off; i < count; i++) {
            this.fillBlock();
            if (this.pos < this.limit)
                b[i] = this.block[this.pos++];
            else
                return i == off ? -1 : len - (count - i);
        }
        return len;
    }

    /**
     * Skips n bytes of input from this input stream.
     *
     * @param n the number of bytes to be skipped
     * @return number of bytes skipped
     * @throws IOException
     */
    @Override
    public long skip(long n) throws IOException {
        long i = 0;
        while (i < n && this.read() != -1) i++;
        return i;
    }

    /**
     * Returns the number of decrypted bytes left in the current block.
     *
     * @return remaining available bytes up to the limit
     */
    @Override
    public int available() throws IOException {
        this.fillBlock();
        return this.limit - this.pos;
    }

    /**
     * Mark is not supported.
     *
     * @return false
     */
    @Override
    public boolean markSupported() {
        return false;
    }

    private void initKey(long key, int a) {
        if (a == 0) {
            this.deriveKey(key);
        } else {
            this.keyA = (int) (key & 0xFFFFFFFF);
            this.keyC = this.keyA * a;
            this.keyD = a ^ this.keyA;
            this.keyB = (int) (key >> 32);
        }
    }

    private void deriveKey(long key) {
        long prevKeyBits = key & 0xFFFFFFFF;
        this.keyA = (int) prevKeyBits;
        prevKeyBits = prevKeyBits >> 3;
        this.keyC = (int) ((prevKeyBits * DELTA) >> 32);
        this.keyD = (int) ((key >> 32) & 0xFFFFFFFF);
        this.keyB = (int) ((prevKeyBits & 0xFFFFFFFF) + DELTA);
    }

    private int fillBlock() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE)
            this.nextByte = this.in.read();
        if (this.pos == 8) {
            this.block[0] = (byte) nextByte;
            if (this.nextByte < 0)
                throw new IllegalStateException("unexpected block size");
            int filled = 1;
            do {
                int readBytes = this.in.read(this.block, filled, 8 - filled);
                if (readBytes <= 0) {
                    break;
                } else {
                    filled += readBytes;
                }
            } while (filled < 8);
            if (filled < 8)
                throw new IllegalStateException("unexpected block size");
            if (this.period == this.maxPeriod) {
                this.decryptBlock();
            } else {
                if (this.periodCounter <= this.period)
                    this.decryptBlock();
                this.advancePeriod();
            }
            this.nextByte = this.in.read();
            this.pos = 0;
            // the last block's final byte holds the padding length
            if (this.nextByte >= 0) {
                this.limit = 8;
            } else {
                int padding = this.block[7] & 0xFF;
                if (padding > 8)
                    throw new IllegalStateException("unexpected padding length");
                this.limit = 8 - padding;
            }
        }

        return this.limit;
    }

    private void advancePeriod() {
        if (this.periodCounter < this.maxPeriod)
            ++this.periodCounter;
        else
            this.periodCounter = 1;

    }

    private void decryptBlock() {
        if (this.mode == 3)
            System.arraycopy(this.block, 0, this.ivCopy, 0, this.block.length);

        int encryptedA = (this.block[0] << 24 & -16777216) + (this.block[1] << 16 & 16711680) + (this.block[2] << 8 & '\uff00') + (this.block[3] & 255);
        int encryptedB = (this.block[4] << 24 & -16777216) + (this.block[5] << 16 & 16711680) + (this.block[6] << 8 & '\uff00') + (this.block[7] & 255);

        for (int round = 0; round < this.rounds; round++) {
            int delta_product = (this.rounds - round) * DELTA;
            // update encryptedB
            int firstPartEncryptedB = (encryptedA << 4) + this.keyD;
            int sndPartEncryptedB = encryptedA >>> 5;
            int thirdPartEncryptedB = encryptedA + delta_product;
            encryptedB -= (firstPartEncryptedB ^ thirdPartEncryptedB) ^ (sndPartEncryptedB + this.keyB);
            // Update encryptedA
            int firstPartEncryptedA = (encryptedB << 4) + this.keyA;
            int sndPartEncryptedA = encryptedB >>> 5;
            int thirdPartEncryptedA = encryptedB + delta_product;
            encryptedA -= ((firstPartEncryptedA ^ thirdPartEncryptedA) ^ (sndPartEncryptedA + this.keyC));
        }
        this.block[0] = (byte) (encryptedA >> 24);
        this.block[1] = (byte) (encryptedA >> 16);
        this.block[2] = (byte) (encryptedA >> 8);
        this.block[3] = (byte) encryptedA;
        this.block[4] = (byte) (encryptedB >> 24);
        this.block[5] = (byte) (encryptedB >> 16);
        this.block[6] = (byte) (encryptedB >> 8);
        this.block[7] = (byte) encryptedB;
        if (this.mode == 3) {
            this.xorIv();
            System.arraycopy(this.ivCopy, 0, this.ivBuffer, 0, this.ivCopy.length);
        }
    }

    private void xorIv() {
        for (int i = 0; i < 8; i++)
            this.block[i] ^= this.ivBuffer[i];
    }
}

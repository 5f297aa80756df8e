/*
 * Decrypts a stream block by block: fillBuffer reads one whole block of 4 to 8 bytes,
 * refreshSubKeys XORs it with bytes of a key word it steps forward, and the read methods hand the
 * bytes out one at a time. After each block one byte is read ahead so that the final block can be
 * recognised. That final block carries its padding count in its last byte.
 */
package com.guard.core;

import io.unico.internal.AnalysisRequest;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    private byte[] buffer;
    private int bufferPos;
    private int bufferLimit;
    private int counter = 1;
    private long[] subKeyA;
    private long[] subKeyB;
    /**
     * Holds the byte read ahead of the current block; Integer.MAX_VALUE means nothing has been
     * read yet, and -1 means end of input.
     */
    private int pendingByte = Integer.MAX_VALUE;
    private final int blockSize;
    private final int rekeyInterval;
    private final int rekeyLimit;
    private short keyIndex;

    private DecryptingInputStream(InputStream in, int keyA, int keyB, short size, int keyC, int initialValue,
                                  int rekeyAfter, int rekeyLimit) throws IOException {
        super(new BufferedInputStream(in, 4096));
        // Block size is clamped to 4..8, so 2 becomes 4 and 16 becomes 8, and each byte offset
        // fits inside one 64-bit key word.
        blockSize = Math.min(Math.max(size, 4), 8);
        buffer = new byte[blockSize];
        subKeyA = new long[4];
        subKeyB = new long[4];
        bufferPos = blockSize;
        bufferLimit = blockSize;
        subKeyA = AnalysisRequest.generate(keyA ^ initialValue, blockSize ^ initialValue);
        subKeyB = AnalysisRequest.generate(keyB ^ initialValue, keyC ^ initialValue);
        rekeyInterval = rekeyAfter;
        this.rekeyLimit = rekeyLimit;
    }

    public DecryptingInputStream(InputStream in, int keyA, int keyB, short size, int keyC, int initialValue) throws IOException {
        this(in, keyA, keyB, size, keyC, initialValue, 100, 100);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (bufferPos >= bufferLimit) return -1;
        return buffer[bufferPos++] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBuffer();
            if (bufferPos >= bufferLimit) return (i == off) ? -1 : len - (end - i);
            b[i] = buffer[bufferPos++];
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n && read() != -1) skipped++;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return bufferLimit - bufferPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void refreshSubKeys() {
        AnalysisRequest.step(subKeyA, subKeyB, keyIndex);
        for (int i = 0; i < blockSize; i++) {
            // Shift binds tighter than &, so buffer byte i is XORed with byte i of the key word,
            // lowest byte first.
            buffer[i] ^= subKeyA[keyIndex] >> (i * 8) & 0xFF;
        }
        keyIndex = (short) ((keyIndex + 1) % 4);
    }

    private int fillBuffer() throws IOException {
        if (pendingByte == Integer.MAX_VALUE) pendingByte = in.read();

        if (bufferPos == blockSize) {
            buffer[0] = (byte) pendingByte;
            if (pendingByte < 0) throw new IllegalStateException("unexpected block size");

            int totalRead = 1;
            int read;
            while ((read = in.read(buffer, totalRead, blockSize - totalRead)) > 0) {
                totalRead += read;
                if (totalRead >= blockSize) break;
            }
            if (totalRead < blockSize) throw new IllegalStateException("unexpected block size");

            // With equal interval and limit, as in the public constructor's 100/100, every block
            // is rekeyed. Otherwise the counter cycles 1..limit and only counts up to interval
            // rekey: interval 2 with limit 5 rekeys two blocks out of five.
            if (rekeyInterval == rekeyLimit) {
                refreshSubKeys();
            } else {
                if (counter <= rekeyInterval) {
                    refreshSubKeys();
                }
                advanceCounter();
            }

            pendingByte = in.read();
            bufferPos = 0;
            // A read-ahead of -1 marks this as the final block, whose last byte is its padding
            // count; an 8-byte block ending in 3 leaves 5 readable bytes.
            bufferLimit = (pendingByte < 0) ? blockSize - (buffer[blockSize - 1] & 0xFF) : blockSize;
        }
        return bufferLimit;
    }

    private void advanceCounter() {
        if (counter < rekeyLimit) counter++;
        else counter = 1;
    }
}

/*
 * Decodes a block-structured stream as it is read, XORing each block with a key word from
 * StateGenerator and dropping the padding at the end of the data. The key words are seeded in the
 * constructor and advanced before every block, with keyIndex cycling through four of them. Read,
 * skip and available all pull data through fillBuffer, which keeps a one-byte lookahead in
 * pendingByte so it can tell which block is last.
 */
package io.unico.sdk.capture;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class KeystreamInputStream extends FilterInputStream {
  private byte[] buffer;
  private long[] keyWordsA;
  private long[] keyWordsB;
  private int bufferPos;
  private int bufferLimit;
  private short keyIndex;
  private int blockCounter = 1;
  private int pendingByte = Integer.MAX_VALUE;

  private final int rekeyAt;
  private final int counterMax;
  private final int blockSize;

  public KeystreamInputStream(InputStream stream, int seedA, int seedB, short requestedBlockSize, int seedC, int mask)
      throws IOException
  {
    this(stream, seedA, seedB, requestedBlockSize, seedC, mask, 100, 100);
  }

  private KeystreamInputStream(InputStream stream, int seedA, int seedB, short requestedBlockSize, int seedC, int mask, int rekeyAt, int counterMax)
      throws IOException
  {
    super(new BufferedInputStream(stream, 4096));
    // Clamps the block size to 4..8 bytes, e.g. a request of 2 gives 4 and 12 gives 8; bufferPos
    // starting at blockSize forces the first read to load a block.
    this.blockSize = Math.min(Math.max(requestedBlockSize, 4), 8);
    this.buffer = new byte[this.blockSize];
    this.keyWordsA = new long[4];
    this.keyWordsB = new long[4];
    this.bufferPos = this.blockSize;
    this.bufferLimit = this.blockSize;

    // Both seeds are masked first; the results replace the arrays allocated above, and keyWordsA
    // needs at least four words because keyIndex runs 0 to 3.
    this.keyWordsA = StateGenerator.generateStates(seedA ^ mask, this.blockSize ^ mask);
    this.keyWordsB = StateGenerator.generateStates(seedB ^ mask, seedC ^ mask);

    this.rekeyAt = rekeyAt;
    this.counterMax = counterMax;
  }

  public int read() throws IOException
  {
    fillBuffer();
    if (this.bufferPos >= this.bufferLimit) {
      return -1;
    }
    return this.buffer[(this.bufferPos++)] & 0xFF;
  }

  public int read(byte[] target, int offset, int length) throws IOException
  {
    int i = offset + length;

    for (int j = offset; j < i; j++) {
      fillBuffer();
      if (this.bufferPos >= this.bufferLimit) {
        return j == offset ? -1 : length - (i - j);
      }
      target[j] = this.buffer[(this.bufferPos++)];
    }

    return length;
  }

  public long skip(long count) throws IOException
  {
    long l = 0L;
    // Each skipped byte is read so the key word and counter state stays in step with the data.
    for (l = 0L; (l < count) && (read() != -1); l += 1L) {}
    return l;
  }

  public int available() throws IOException
  {
    fillBuffer();
    return this.bufferLimit - this.bufferPos;
  }

  public boolean markSupported() {
    return false;
  }

  private void applyKeyWord() {
    StateGenerator.advance(this.keyWordsA, this.keyWordsB, this.keyIndex);

    // XOR the block with the low bytes of the current key word
    for (int i = 0; i < this.blockSize; i++) {
      byte[] block = this.buffer;
      // Byte i of the block takes the i-th lowest byte of the key word, e.g. byte 1 uses bits 8 to
      // 15.
      block[i] = ((byte)(int)(block[i] ^ this.keyWordsA[this.keyIndex] >> i * 8 & 0xFF));
    }

    this.keyIndex = ((short)((this.keyIndex + 1) % 4));
  }

  private int fillBuffer() throws IOException
  {
    // One byte is read ahead so the last block can be detected and its padding stripped
    if (this.pendingByte == Integer.MAX_VALUE) {
      this.pendingByte = this.in.read();
    }
    // A new block loads only once the previous one is fully consumed; empty input, or data ending
    // on a block boundary whose pad count was 0, throws here instead of returning -1.
    if (this.bufferPos == this.blockSize) {
      this.buffer[0] = ((byte)this.pendingByte);

      if (this.pendingByte >= 0) {
        int i = 1;
        do {
          int j = this.in.read(this.buffer, i, this.blockSize - i);
          if (j <= 0) {
            break;
          }
          i += j;
        }
        while (i < this.blockSize);

        if (i < this.blockSize) {
          throw new IllegalStateException("unexpected block size");
        }

        // With equal limits, as the public constructor gives, every block is XORed; otherwise the
        // counter cycles 1..counterMax and only blocks numbered up to rekeyAt are, e.g. 2 of 4
        // transforms blocks 1, 2, 5 and 6.
        if (this.rekeyAt == this.counterMax)
          applyKeyWord();
        else {
          if (this.blockCounter <= this.rekeyAt) {
            applyKeyWord();
          }
          advanceCounter();
        }

        this.pendingByte = this.in.read();
        this.bufferPos = 0;

        // The last block's final decoded byte counts its padding, e.g. blockSize 8 with value 3
        // leaves 5 readable bytes.
        this.bufferLimit = (this.pendingByte < 0 ? this.blockSize - (this.buffer[(this.blockSize - 1)] & 0xFF) : this.blockSize);
      }
      else {
        throw new IllegalStateException("unexpected block size");
      }
    }

    return this.bufferLimit;
  }

  private void advanceCounter() {
    if (this.blockCounter < this.counterMax)
      this.blockCounter += 1;
    else
      this.blockCounter = 1;
  }
}

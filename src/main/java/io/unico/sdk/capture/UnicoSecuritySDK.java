/*
 * Decrypts an input stream in 8-byte blocks as it is read, using FeistelCipher with the subkeys
 * and tables of a KeySchedule built from the given key. Mode 2 chains blocks, XORing each
 * decrypted block with the previous ciphertext and starting from the supplied iv; other modes
 * decrypt each block alone. fillBuffer loads one block at a time with a one-byte lookahead, and
 * read, skip and available all pull data through it; the last block's final byte says how many
 * padding bytes to drop.
 */
package io.unico.sdk.capture;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UnicoSecuritySDK extends FilterInputStream {
  private byte[] iv;
  private byte[] nextIv;

  private int[] cipherState;
  private byte[] buffer;
  private int bufferPos;
  private int bufferLimit;
  private int blockCounter = 1;
  private int pendingByte = Integer.MAX_VALUE;

  private KeySchedule cipher;
  private int mode;

  private final int rekeyAt;
  private final int counterMax;
  private final int rounds;

  public UnicoSecuritySDK(InputStream in, int[] key, byte[] iv, int rounds, boolean left, int mode)
      throws IOException
  {
    this(in, key, iv, rounds, left, mode, 100, 100);
  }

  private UnicoSecuritySDK(InputStream in, int[] key, byte[] iv, int rounds, boolean left, int mode, int rekeyAt, int counterMax)
      throws IOException
  {
    super(new BufferedInputStream(in, 4096));
    // Rounds are clamped to 3..16, e.g. 20 becomes 16; bufferPos starting at 8 forces the first
    // read to load a block.
    this.rounds = Math.min(Math.max(rounds, 3), 16);
    this.buffer = new byte[8];
    this.iv = new byte[8];
    this.nextIv = new byte[8];
    this.cipherState = new int[2];
    this.bufferPos = 8;
    this.bufferLimit = 8;
    this.mode = mode;
    // Only mode 2 uses the iv, which must then hold at least 8 bytes.
    if (mode == 2) {
      System.arraycopy(iv, 0, this.iv, 0, 8);
    }
    this.cipher = new KeySchedule(key, this.rounds, true, left);
    this.rekeyAt = rekeyAt;
    this.counterMax = counterMax;
  }

  public int read() throws IOException {
    fillBuffer();
    if (bufferPos >= bufferLimit) {
      return -1;
    }
    return buffer[bufferPos++] & 0xFF;
  }

  public int read(byte buffer[], int offset, int length)
      throws IOException
  {
    int end = offset + length;
    for (int i = offset; i < end; i++) {
      fillBuffer();
      if (bufferPos >= bufferLimit) {
        // At end of data this returns the bytes copied so far, i - offset, or -1 if none were
        // copied.
        return (i == offset) ? -1 : (length - (end - i));
      }
      buffer[i] = this.buffer[bufferPos++];
    }
    return length;
  }

  public long skip(long count)
      throws IOException
  {
    long skipped = 0;
    for (skipped = 0; (skipped < count) && (read() != -1); skipped++) {}
    return skipped;
  }

  public int available()
      throws IOException
  {
    fillBuffer();
    return bufferLimit - bufferPos;
  }

  public boolean markSupported() {
    return false;
  }

  private void decryptBlock()
  {
    // The ciphertext is saved before the in-place decryption below overwrites the block.
    byte[] block = this.buffer;
    // In mode 2 the current ciphertext becomes the chaining value for the next block
    if (mode == 2) {
      System.arraycopy(block, 0, nextIv, 0, block.length);
    }
    // The block is read as two big-endian ints, bytes 0-3 and 4-7, and written back the same way
    // after decryption.
    int left = (block[0] << 24) & 0xff000000 | (block[1] << 16) & 0xff0000 |
               (block[2] << 8) & 0xff00 | block[3] & 0xff;
    int right = (block[4] << 24) & 0xff000000 | (block[5] << 16) & 0xff0000 |
               (block[6] << 8) & 0xff00 | block[7] & 0xff;

    FeistelCipher.processBlock(left, right, false, rounds, cipher.subkeys, cipher.sBoxes, cipherState);

    left = cipherState[0];
    right = cipherState[1];

    block[0] = (byte) (left >> 24);
    block[1] = (byte) (left >> 16);
    block[2] = (byte) (left >> 8);
    block[3] = (byte) left;

    block[4] = (byte) (right >> 24);
    block[5] = (byte) (right >> 16);
    block[6] = (byte) (right >> 8);
    block[7] = (byte) right;

    if (mode == 2) {
      xorWithIv();
      // iv now holds this block's ciphertext, so the next block is XORed with it.
      System.arraycopy(nextIv, 0, iv, 0, nextIv.length);
    }
  }

  private void xorWithIv()
  {
    for (int i = 0; i < 8; i++) {
      buffer[i] = (byte) (buffer[i] ^ iv[i]);
    }
  }

  private int fillBuffer() throws IOException {
    // One byte is read ahead so the last block can be detected and its padding stripped
    if (pendingByte == Integer.MAX_VALUE) {
      pendingByte = in.read();
    }
    if (bufferPos == 8) {
      buffer[0] = (byte) pendingByte;
      // A block can only start with a real byte; empty input, or data ending on a block boundary
      // whose last byte was 0, throws instead of returning -1.
      if (pendingByte >= 0) {
        int offset = 1;
        do {
          int len = in.read(buffer, offset, 8 - offset);
          if (len <= 0) {
            break;
          }
          offset += len;
        }
        while (offset < 8);
        if (offset < 8) {
          throw new IllegalStateException("unexpected block size");
        }
        // The public constructor passes 100 for both limits, so every block is decrypted; with
        // rekeyAt below counterMax, blocks past rekeyAt in each counterMax cycle pass through
        // unchanged.
        if (rekeyAt == counterMax) {
          decryptBlock();
        } else {
          if (blockCounter <= rekeyAt) {
            decryptBlock();
          }
          advanceCounter();
        }

        pendingByte = in.read();
        bufferPos = 0;

        // The padding count is read after decryption, e.g. 2 means only 6 bytes of this block are
        // returned.
        bufferLimit = (pendingByte < 0) ? 8 - (buffer[7] & 0xFF) : 8;
      } else {
        throw new IllegalStateException("unexpected block size");
      }
    }

    return bufferLimit;
  }

  private void advanceCounter()
  {
    if (blockCounter < counterMax) {
      blockCounter += 1;
    } else {
      blockCounter = 1;
    }
  }
}

/*
 * Writes bytes into an okio Buffer while counting how many were written and how much of the
 * initial bound is left. Both counters move by the same amount on each write.
 */
package o;

import okio.Buffer;

class LimitedSink implements ByteSink {

  /**
   * Writes never check this value, so it falls below zero once more bytes than the bound have been
   * written.
   */
  private int remaining;
  private int bytesWritten;
  private final Buffer buffer;

  LimitedSink(Buffer buffer, int bound) {
    this.buffer = buffer;
    this.remaining = bound;
  }

  @Override
  public void write(byte[] buf, int off, int len) {
    buffer.write(buf, off, len);
    remaining -= len;
    bytesWritten += len;
  }

  @Override
  public void write(byte b) {
    buffer.writeByte(b);
    remaining -= 1;
    bytesWritten += 1;
  }

  @Override
  public int remaining() {
    return remaining;
  }

  @Override
  public int bytesWritten() {
    return bytesWritten;
  }

  Buffer getBuffer() {
    return buffer;
  }

  @Override
  public void flush() {
    // No op
  }
}

/*
 * Supplies the requested number of bytes as an array on each call.
 */
package o;

public interface ByteSource {
    byte[] readBytes(int count);
}

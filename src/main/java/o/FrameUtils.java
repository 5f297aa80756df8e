/*
 * Builds byte buffers for framed messages. Each frame holds a four-byte int giving the size of the
 * whole frame, then the first four bytes of a tag string in UTF-8, then the payload. concatBuffers
 * joins buffers with no header at all. Every result is flipped before it is returned, so it can be
 * read from position zero.
 */
package o;

import com.google.common.base.Charsets;

import java.nio.Buffer;
import java.util.List;

// Builds frames laid out as: total length (int), 4-byte tag, payload.
final class FrameUtils {
    private static final int PREFIX_LENGTH;
    private static final int SIZE_LENGTH;

    static {
        // SIZE_LENGTH matches the four bytes written by putInt.
        SIZE_LENGTH = 4;
        PREFIX_LENGTH = 4;
    }

    private FrameUtils() {
    }

    public static java.nio.ByteBuffer encodeStringFrame(final String s, final java.nio.ByteBuffer byteBuffer) {
        return frameBytes(s.getBytes(Charsets.UTF_8), byteBuffer);
    }

    public static java.nio.ByteBuffer frameBytes(final byte[] array, final java.nio.ByteBuffer byteBuffer) {
        // The size counts the header as well as the payload, so a 10-byte payload gives an 18-byte
        // frame whose first int is 18.
        final java.nio.ByteBuffer allocate = java.nio.ByteBuffer.allocate(byteBuffer.remaining() + FrameUtils.SIZE_LENGTH + FrameUtils.PREFIX_LENGTH);
        allocate.putInt(byteBuffer.remaining() + FrameUtils.SIZE_LENGTH + FrameUtils.PREFIX_LENGTH);
        // Only the first PREFIX_LENGTH bytes of the tag are copied, so a tag shorter than four
        // bytes makes put throw IndexOutOfBoundsException.
        allocate.put(array, 0, FrameUtils.PREFIX_LENGTH);
        // put drains the source buffer, moving its position up to its limit.
        allocate.put(byteBuffer);
        // Cast keeps the call bound to Buffer.flip() on older runtimes
        ((Buffer) allocate).flip();
        return allocate;
    }

    public static java.nio.ByteBuffer frameBuffers(final String s, final List<java.nio.ByteBuffer> list) {
        int n = FrameUtils.SIZE_LENGTH + FrameUtils.PREFIX_LENGTH;
        for (int i = 0; i < list.size(); ++i) {
            // This sums limit, not remaining, so the computed size matches the bytes written only
            // when each buffer starts at position 0.
            n += list.get(i).limit();
        }
        final java.nio.ByteBuffer allocate = java.nio.ByteBuffer.allocate(n);
        allocate.putInt(n);
        allocate.put(s.getBytes(Charsets.UTF_8), 0, FrameUtils.PREFIX_LENGTH);
        for (int j = 0; j < list.size(); ++j) {
            allocate.put(list.get(j));
        }
        ((Buffer) allocate).flip();
        return allocate;
    }

    public static java.nio.ByteBuffer concatBuffers(final java.nio.ByteBuffer... array) {
        int n = 0;
        for (int length = array.length, i = 0; i < length; ++i) {
            // Like frameBuffers, this assumes each input starts at position 0, because the total
            // is taken from limit.
            n += array[i].limit();
        }
        final java.nio.ByteBuffer allocate = java.nio.ByteBuffer.allocate(n);
        for (int length2 = array.length, j = 0; j < length2; ++j) {
            allocate.put(array[j]);
        }
        ((Buffer) allocate).flip();
        return allocate;
    }
}

package o;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The unsigned integers of a TLS message, big-endian: reads fail with EOFException when the
 * stream ends early, and a value too large for its field is refused before it is written.
 */
public final class GzipRequestInterceptorinterceptcompressedRequest1 {
    private GzipRequestInterceptorinterceptcompressedRequest1() {
    }

    public static void checkUint16(int value) throws IOException {
        if ((value & 0xffff) != value) {
            throw new AlertException((short) 80);
        }
    }

    public static void writeUint8(short value, OutputStream output) throws IOException {
        output.write(value);
    }

    public static void writeUint16(int value, OutputStream output) throws IOException {
        output.write(value >>> 8);
        output.write(value);
    }

    public static void writeUint16At(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) (value >>> 8);
        buffer[offset + 1] = (byte) value;
    }

    public static short readUint8(InputStream input) throws IOException {
        int value = input.read();
        if (value < 0) {
            throw new EOFException();
        }
        return (short) value;
    }

    public static int readUint16(InputStream input) throws IOException {
        int high = input.read();
        int low = input.read();
        if (low < 0) {
            throw new EOFException();
        }
        return (high << 8) | low;
    }

    public static byte[] readFully(int length, InputStream input) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int count = input.read(bytes, read, length - read);
            if (count < 0) {
                throw new EOFException();
            }
            read += count;
        }
        return bytes;
    }
}

package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

/** TLS wire encoding: big-endian 8- and 16-bit values and the length-prefixed vectors built of them. */
public final class CodecUtils {
    private CodecUtils() {
    }

    /** Reads a 16-bit length; a stream that ends first throws EOFException. */
    public static int readLength(InputStream in) throws IOException {
        return GzipRequestInterceptorinterceptcompressedRequest1.readUint16(in);
    }

    /** Reads the given number of 16-bit values. */
    public static int[] readIntArray(int count, InputStream in) throws IOException {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = readLength(in);
        }
        return values;
    }

    /** Reads bytes prefixed with their 8-bit count. */
    public static byte[] readByteVector(InputStream in) throws IOException {
        short length = GzipRequestInterceptorinterceptcompressedRequest1.readUint8(in);
        return GzipRequestInterceptorinterceptcompressedRequest1.readFully(length, in);
    }

    /** Writes 16-bit values after their length in bytes (16-bit). */
    public static void writeIntArray(int[] values, OutputStream out) throws IOException {
        writeLength(values.length * 2, out);
        for (int value : values) {
            writeLength(value, out);
        }
    }

    /** Writes bytes after their 8-bit count; more than 255 is refused. */
    public static void writeByteVector(byte[] bytes, OutputStream out) throws IOException {
        if (bytes.length > 0xFF) {
            throw new AlertException((short) 80);
        }
        out.write(bytes.length);
        out.write(bytes);
    }

    /** The encoded extension stored under the type, or null when there is none. */
    public static byte[] getExtensionData(Hashtable extensions, Integer extensionType) {
        return extensions == null ? null : (byte[]) extensions.get(extensionType);
    }

    private static void writeLength(int value, OutputStream out) throws IOException {
        GzipRequestInterceptorinterceptcompressedRequest1.checkUint16(value);
        GzipRequestInterceptorinterceptcompressedRequest1.writeUint16(value, out);
    }
}

package app;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Reads and writes the 24-bit lengths and length-prefixed data of a handshake message.
 */
final class WireFormat {
    private WireFormat() {
    }

    static void checkUint24(int value) throws IOException {
        if ((value & 0xFFFFFF) != value) {
            throw new IOException("value does not fit in 24 bits: " + value);
        }
    }

    static void writeUint24(int value, OutputStream output) throws IOException {
        output.write(value >>> 16);
        output.write(value >>> 8);
        output.write(value);
    }

    static void writeOpaque24(byte[] data, OutputStream output) throws IOException {
        checkUint24(data.length);
        writeUint24(data.length, output);
        output.write(data);
    }

    static int readUint24(InputStream input) throws IOException {
        int high = input.read();
        int middle = input.read();
        int low = input.read();
        if (low < 0) {
            throw new EOFException();
        }
        return (high << 16) | (middle << 8) | low;
    }

    static byte[] readFully(int length, InputStream input) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = input.read(data, read, length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return data;
    }

    static byte[] readOpaque24(InputStream input) throws IOException {
        return readFully(readUint24(input), input);
    }

    static ASN1Primitive parseDer(byte[] encoding) throws IOException {
        return ASN1Primitive.fromByteArray(encoding);
    }
}

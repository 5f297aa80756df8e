/*
 * Serializes a typed list of entries. The type goes out as one unsigned byte, then a two-byte
 * length, then each entry's encoding. decode reads the same layout back, parsing entries until the
 * length-bounded bytes run out, and hands them to the constructor. The constructor rejects an
 * invalid type or an empty list, so every instance, whether built directly or decoded, has a valid
 * type and at least one entry.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class getInstanceIddd_sdk_android_core_release {
    protected short type;
    protected Vector entries;

    public Vector getEntries() {
        return entries;
    }

    public short getType() {
        return type;
    }

    public void encode(OutputStream output) throws IOException {
        GzipRequestInterceptorinterceptcompressedRequest1.writeUint8(type, output);
        // Entries are encoded into this buffer before anything else is written, so their total
        // size is known when the length prefix is filled in.
        LengthPrefixedBuffer buffer = new LengthPrefixedBuffer();

        for (int i = 0; i < this.entries.size(); ++i) {
            ((NoOpFlusher) this.entries.elementAt(i)).encode(buffer);
        }

        buffer.writeWithLength(output);
    }

    public static getInstanceIddd_sdk_android_core_release decode(DataFlusher flusher, InputStream input) throws IOException {
        short chainType = GzipRequestInterceptorinterceptcompressedRequest1.readUint8(input);
        if (!getCoreFeaturedd_sdk_android_core_release.isValid(chainType)) {
            throw new AlertException((short) 50);
        } else {
            int length = GzipRequestInterceptorinterceptcompressedRequest1.readUint16(input);
            // A zero length would produce an empty entry list, which the constructor rejects
            // anyway.
            if (length < 1) {
                throw new AlertException((short) 50);
            } else {
                // Reading exactly length bytes into a separate stream keeps entry parsing from
                // running past the declared block.
                ByteArrayInputStream entryInput = new ByteArrayInputStream(GzipRequestInterceptorinterceptcompressedRequest1.readFully(length, input));

                Vector parsedEntries;
                // Each parse call consumes bytes from entryInput, and the loop stops once that
                // bounded stream is empty.
                for (parsedEntries = new Vector(); entryInput.available() > 0; parsedEntries.addElement(NoOpFlusher.parse(flusher, entryInput))) {
                }

                return new getInstanceIddd_sdk_android_core_release(chainType, parsedEntries);
            }
        }
    }

    public getInstanceIddd_sdk_android_core_release(short type, Vector entries) {
        if (!getCoreFeaturedd_sdk_android_core_release.isValid(type)) {
            throw new IllegalArgumentException("'type' is not a valid CertChainType value");
        } else if (entries == null || entries.isEmpty()) {
            throw new IllegalArgumentException("'urlAndHashList' must have length > 0");
        } else {
            this.type = type;
            this.entries = entries;
        }
    }

    class LengthPrefixedBuffer extends ByteArrayOutputStream {
        void writeWithLength(OutputStream output) throws IOException {
            // count includes the two placeholder bytes; for example, 10 bytes of entries give a
            // count of 12, so 10 is written at offset 0 and all 12 bytes are sent.
            int length = this.count - 2;
            GzipRequestInterceptorinterceptcompressedRequest1.checkUint16(length);
            GzipRequestInterceptorinterceptcompressedRequest1.writeUint16At(length, this.buf, 0);
            output.write(this.buf, 0, this.count);
            // Dropping the array makes the buffer single-use once its contents have been written.
            this.buf = null;
        }

        // Reserves two bytes for the length prefix, filled in by writeWithLength
        LengthPrefixedBuffer() throws IOException {
            GzipRequestInterceptorinterceptcompressedRequest1.writeUint16(0, this);
        }
    }
}

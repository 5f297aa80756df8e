package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One entry of a certificate URL list (TLS client_certificate_url): the URL, 1 to 65535 ASCII bytes
 * behind a two-byte length, then the padding byte 1 and the 20-byte SHA-1 hash of what the URL names.
 */
public class NoOpFlusher {
    private static final int HASH_LENGTH = 20;

    private final String url;
    private final byte[] sha1Hash;

    public NoOpFlusher(String url, byte[] sha1Hash) {
        if (url == null || url.isEmpty() || url.length() > 0xffff) {
            throw new IllegalArgumentException("'url' must have length from 1 to (2^16 - 1)");
        }
        if (sha1Hash == null || sha1Hash.length != HASH_LENGTH) {
            throw new IllegalArgumentException("'sha1Hash' must have length == 20");
        }
        this.url = url;
        this.sha1Hash = sha1Hash.clone();
    }

    public void encode(OutputStream output) throws IOException {
        byte[] urlBytes = url.getBytes(StandardCharsets.US_ASCII);
        GzipRequestInterceptorinterceptcompressedRequest1.writeUint16(urlBytes.length, output);
        output.write(urlBytes);
        GzipRequestInterceptorinterceptcompressedRequest1.writeUint8((short) 1, output);
        output.write(sha1Hash);
    }

    /** A URL of length 0 is a decode error (50), padding other than 1 an illegal parameter (47). */
    public static NoOpFlusher parse(DataFlusher flusher, InputStream input) throws IOException {
        int length = GzipRequestInterceptorinterceptcompressedRequest1.readUint16(input);
        if (length < 1) {
            throw new AlertException((short) 50);
        }
        String url = new String(GzipRequestInterceptorinterceptcompressedRequest1.readFully(length, input), StandardCharsets.US_ASCII);
        if (GzipRequestInterceptorinterceptcompressedRequest1.readUint8(input) != 1) {
            throw new AlertException((short) 47);
        }
        return new NoOpFlusher(url, GzipRequestInterceptorinterceptcompressedRequest1.readFully(HASH_LENGTH, input));
    }
}

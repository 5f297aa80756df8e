// Stand-in for the bundled byte codec (obfuscated package codec): URL-safe Base64 without padding, handed on
// to java.util.Base64.
package codec;

import java.util.Base64;

public final class ByteCodec {
    private ByteCodec() {
    }

    public static byte[] encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encode(bytes);
    }

    public static byte[] decode(byte[] bytes) {
        return Base64.getUrlDecoder().decode(bytes);
    }
}

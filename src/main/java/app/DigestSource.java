package app;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

/**
 * The digest of {@link DigestKeyGenerator}: its own comment works a 32-byte digest through, so SHA-256.
 */
final class DigestSource {
    private DigestSource() {
    }

    static Digest createDigest() {
        return new SHA256Digest();
    }
}

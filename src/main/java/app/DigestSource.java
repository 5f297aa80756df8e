package app;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD5Digest;

/**
 * The digest of {@link DigestKeyGenerator}: its derivation (a digest of password then salt, each later round begun
 * with the round before's digest) is OpenSSL's EVP_BytesToKey, whose digest is MD5.
 */
final class DigestSource {
    private DigestSource() {
    }

    static Digest createDigest() {
        return new MD5Digest();
    }
}

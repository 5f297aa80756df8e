/*
 * Turns the password and salt stored by the Bouncy Castle base generator into key and IV bytes by
 * hashing them with the digest from DigestSource. reseed must run before any derive call, because
 * generateBytes reads both arrays that it sets. Each derive call asks generateBytes for a byte
 * count, and generateBytes chains digest rounds until it has that many bytes. Key and IV are cut
 * from one buffer, so they never overlap.
 */
package app;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Derives key material by repeated hashing of the inherited password and salt fields with the digest
 * created at construction.
 */
public class DigestKeyGenerator extends PBEParametersGenerator {
    private Digest generator = DigestSource.createDigest();

    public void reseed(byte[] seed, byte[] nonce) {
        // The iteration count is fixed at 1, and generateBytes never reads it.
        super.init(seed, nonce, 1);
    }

    @Override
    public CipherParameters generateDerivedParameters(int blockSizeBits, int nonceSizeBits) {
        int blockSize = blockSizeBits / 8;
        int nonceSize = nonceSizeBits / 8;
        // For example, 128 and 64 bits give 16 + 8 = 24 bytes: the key is bytes 0 to 15 and the IV
        // is bytes 16 to 23. Bit counts that are not multiples of 8 are truncated.
        byte[] profileBytes = generateBytes(blockSize + nonceSize);
        return new ParametersWithIV(
            new KeyParameter(profileBytes, 0, blockSize),
            profileBytes,
            blockSize,
            nonceSize
        );
    }

    @Override
    public CipherParameters generateDerivedParameters(int sizeBits) {
        int size = sizeBits / 8;
        return new KeyParameter(generateBytes(size), 0, size);
    }

    @Override
    public CipherParameters generateDerivedMacParameters(int sizeBits) {
        return generateDerivedParameters(sizeBits);
    }

    // Hashes data and key into rounds of digest output, each round also fed the previous digest.
    private byte[] generateBytes(int length) {
        int digestSize = generator.getDigestSize();
        byte[] digest = new byte[digestSize];
        byte[] output = new byte[length];
        int offset = 0;
        for (;;) {
            generator.update(password, 0, password.length);
            generator.update(salt, 0, salt.length);
            generator.doFinal(digest, 0);
            int numCopy = (length > digestSize) ? digestSize : length;
            System.arraycopy(digest, 0, output, offset, numCopy);
            offset += numCopy;
            // A request for 0 bytes still hashes once and returns an empty array.
            if ((length -= numCopy) == 0) {
                return output;
            }
            // Each later round hashes the previous digest, then the password, then the salt. With
            // a 20-byte digest and 24 bytes requested, round one copies 20 bytes and round two
            // copies its first 4.
            generator.reset();
            generator.update(digest, 0, digestSize);
        }
    }
}

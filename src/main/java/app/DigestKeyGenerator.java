package app;

/**
 * Derives key material by repeated hashing of the inherited data and key fields with the digest
 * created at construction.
 */
public class DigestKeyGenerator extends DerivedKeyGenerator {
    private DigestEngine generator = DigestSource.createDigest();

    public void reseed(byte[] seed, byte[] nonce) {
        super.setState(seed, nonce, 1);
    }

    @Override
    public CipherParams createProfileAt(int blockSizeBits, int nonceSizeBits) {
        int blockSize = blockSizeBits / 8;
        int nonceSize = nonceSizeBits / 8;
        // One buffer holds both parts; the key is its first blockSize bytes. Sizes are whole
        // bytes, so 130 bits gives 16 bytes.
        byte[] profileBytes = generateBytes(blockSize + nonceSize);
        return new KeyAndIvParam(
            new KeyParam(profileBytes, 0, blockSize),
            profileBytes,
            blockSize,
            nonceSize
        );
    }

    @Override
    public CipherParams findProfile(int sizeBits) {
        int size = sizeBits / 8;
        return new KeyParam(generateBytes(size), 0, size);
    }

    @Override
    public CipherParams createProfile(int sizeBits) {
        return findProfile(sizeBits);
    }

    // Hashes data and key into rounds of digest output, each round also fed the previous digest.
    private byte[] generateBytes(int length) {
        int digestSize = generator.getDigestSize();
        byte[] digest = new byte[digestSize];
        byte[] output = new byte[length];
        int offset = 0;
        for (;;) {
            generator.update(data, 0, data.length);
            generator.update(key, 0, key.length);
            generator.doFinal(digest, 0);
            // With a 32-byte digest and length 40, round one copies 32 bytes and round two copies
            // the first 8.
            int numCopy = (length > digestSize) ? digestSize : length;
            System.arraycopy(digest, 0, output, offset, numCopy);
            offset += numCopy;
            // A length of 0 still runs one digest round and returns an empty array.
            if ((length -= numCopy) == 0) {
                return output;
            }
            // Reset so the next round starts from the previous digest rather than from leftover
            // input.
            generator.reset();
            generator.update(digest, 0, digestSize);
        }
    }
}

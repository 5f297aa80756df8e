package crypto;

import java.security.SecureRandom;

/** A fresh key of the asked size, in bits, from the builder's source of randomness. */
public class RandomKeyProvider implements KeyProvider {
    private final SecureRandom random;

    public RandomKeyProvider(SecureRandom random, boolean isFluent) {
        this.random = random;
    }

    @Override
    public byte[] forKeySize(int keySize) {
        byte[] key = new byte[(keySize + 7) / 8];
        random.nextBytes(key);
        return key;
    }
}

package crypto;

import java.security.SecureRandom;

/** The platform's default source of randomness for an {@link EncryptorBuilder} given none. */
public final class SecureRandoms {
    private SecureRandoms() {
    }

    public static SecureRandom create() {
        return new SecureRandom();
    }
}

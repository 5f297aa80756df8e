package crypto;

import java.security.SecureRandom;

/** What {@link EncryptorBuilder} builds: its randomness, the key, the session factory and whether to compress. */
public class Encryptor {
    final SecureRandom random;
    final byte[] key;
    final SessionFactory sessions;
    final boolean compress;

    public Encryptor(SecureRandom random, byte[] key, SessionFactory sessions, boolean compress) {
        this.random = random;
        this.key = key;
        this.sessions = sessions;
        this.compress = compress;
    }
}

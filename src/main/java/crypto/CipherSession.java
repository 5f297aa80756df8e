package crypto;

/** One cipher session of an {@link Encryptor}. */
public interface CipherSession {
}

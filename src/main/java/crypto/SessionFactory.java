package crypto;

/** Makes the cipher session of an {@link Encryptor} for a session context. */
public interface SessionFactory {
    CipherSession create(SessionContext context);
}

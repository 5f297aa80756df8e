package crypto;

/** The cipher session that {@link EncryptorBuilder.ConsentSessionFactory} makes. */
public class ConsentSession implements CipherSession {
    final ConsentSource consent;
    final int blockLength;
    final SessionContext context;
    final byte[] unwrappedData;
    final byte[] key;

    public ConsentSession(ConsentSource consent, int blockLength, SessionContext context, byte[] unwrappedData, byte[] key) {
        this.consent = consent;
        this.blockLength = blockLength;
        this.context = context;
        this.unwrappedData = unwrappedData;
        this.key = key;
    }
}

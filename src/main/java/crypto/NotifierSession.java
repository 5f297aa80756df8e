package crypto;

/** The cipher session that {@link EncryptorBuilder.NotifierSessionFactory} makes. */
public class NotifierSession implements CipherSession {
    final CompletionNotifier completionNotifier;
    final int ivLength;
    final int blockLength;
    final SessionContext context;
    final byte[] unwrappedData;
    final byte[] key;

    public NotifierSession(CompletionNotifier completionNotifier, int ivLength, int blockLength, SessionContext context, byte[] unwrappedData, byte[] key) {
        this.completionNotifier = completionNotifier;
        this.ivLength = ivLength;
        this.blockLength = blockLength;
        this.context = context;
        this.unwrappedData = unwrappedData;
        this.key = key;
    }
}

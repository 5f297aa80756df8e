package crypto;

/** The cipher session that {@link EncryptorBuilder.GeneratorSessionFactory} makes. */
public class GeneratorSession implements CipherSession {
    final HashGenerator hashGenerator;
    final int blockLength;
    final SessionContext context;
    final byte[] unwrappedData;
    final byte[] key;

    public GeneratorSession(HashGenerator hashGenerator, int blockLength, SessionContext context, byte[] unwrappedData, byte[] key) {
        this.hashGenerator = hashGenerator;
        this.blockLength = blockLength;
        this.context = context;
        this.unwrappedData = unwrappedData;
        this.key = key;
    }
}

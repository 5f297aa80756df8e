package crypto;

/** Gives {@link EncryptorBuilder} the key for the key size it was set to. */
public interface KeyProvider {
    byte[] forKeySize(int keySize);
}

package crypto;

/** Handed to {@link EncryptorBuilder} for its session; only handed on. */
public interface HashGenerator {
}

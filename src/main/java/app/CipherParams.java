package app;

/**
 * Marks the parameters that a cipher or signer is initialised with.
 */
public interface CipherParams {
}

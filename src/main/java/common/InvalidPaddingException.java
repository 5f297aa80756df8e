package common;

/**
 * Thrown when the padding of decrypted data is wrong.
 */
public class InvalidPaddingException extends Exception {
}

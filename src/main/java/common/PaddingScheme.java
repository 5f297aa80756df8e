package common;

import java.security.SecureRandom;

/**
 * Pads the last block of a block cipher's input and counts the padding of decrypted data.
 */
public interface PaddingScheme {
    void init(SecureRandom random) throws IllegalArgumentException;

    String getPaddingName();

    int addPadding(byte[] in, int inOff);

    int padCount(byte[] in) throws InvalidPaddingException;
}

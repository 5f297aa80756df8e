/*
 * Signature contract: initialize with a mode and params, then verify a message against a
 * two-integer signature or decode bytes into integers.
 */
package app;

import java.math.BigInteger;

public interface SignatureCodec {
    void initialize(boolean mode, CipherParams params);

    boolean verifySignature(byte[] message, BigInteger first, BigInteger second);

    BigInteger[] decodeSignature(byte[] data);
}

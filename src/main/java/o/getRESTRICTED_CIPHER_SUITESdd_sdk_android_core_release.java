package o;

import java.math.BigInteger;
import java.security.SecureRandom;

/** Draws the per-signature values k in [1, modulus - 1]: from a random source, or from a key and entropy. */
public interface getRESTRICTED_CIPHER_SUITESdd_sdk_android_core_release {
    void init(BigInteger modulus, SecureRandom random);

    void init(BigInteger modulus, BigInteger key, byte[] entropy);

    boolean supportsReseed();

    BigInteger nextBigInteger();
}

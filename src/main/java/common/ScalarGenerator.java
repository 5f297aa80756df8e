package common;

import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.security.SecureRandom;

/** Random scalars for EC transforms ({@link PublicKeyTransform}). */
final class ScalarGenerator {
    private ScalarGenerator() {
    }

    /** A random number from 1 to n - 1, of n's bit length. */
    static BigInteger generate(BigInteger n, SecureRandom random) {
        BigInteger k;
        do {
            k = BigIntegers.createRandomBigInteger(n.bitLength(), random);
        } while (k.signum() == 0 || k.compareTo(n) >= 0);
        return k;
    }
}

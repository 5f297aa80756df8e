/*
 * Generates GOST 3410 key pairs. init stores the key-generation parameters, and generateKeyPair
 * reads from them the moduli, the base and the random source. It draws a private value x and
 * derives the public value y = a^x mod p. Both keys reference the same parameter object.
 */
package o;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.GOST3410KeyGenerationParameters;
import org.bouncycastle.crypto.params.GOST3410Parameters;
import org.bouncycastle.crypto.params.GOST3410PrivateKeyParameters;
import org.bouncycastle.crypto.params.GOST3410PublicKeyParameters;
import org.bouncycastle.math.ec.WNafUtil;

public class getClientTokendd_sdk_android_core_release implements AsymmetricCipherKeyPairGenerator {
    /**
     * Null until init runs, so calling generateKeyPair first fails with a NullPointerException.
     */
    private GOST3410KeyGenerationParameters kronosClock;

    @Override
    public void init(KeyGenerationParameters proxy) {
        // Must run before generateKeyPair; any other proxy type throws ClassCastException.
        this.kronosClock = (GOST3410KeyGenerationParameters)proxy;
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair() {
        GOST3410Parameters fd = kronosClock.getParameters();

        SecureRandom random = kronosClock.getRandom();

        // q bounds the private value, and p is the modulus for exponentiating the base a.
        BigInteger n = fd.getQ();
        BigInteger p = fd.getP();
        BigInteger g = fd.getA();

        // pick a 256-bit private value in [1, n) with enough weight
        BigInteger x;
        do {
            // Candidates are uniform over [0, 2^256). The loop redraws zero, any value at or above
            // q, and any value whose NAF has fewer than 64 nonzero digits.
            x = new BigInteger(256, random);
        } while (x.signum() < 1
                || x.compareTo(n) >= 0 || WNafUtil.getNafWeight(x) < 64);
        // Only the public value y depends on p and a; x is kept unchanged as the private key.
        BigInteger y = g.modPow(x, p);

        return new AsymmetricCipherKeyPair(
                new GOST3410PublicKeyParameters(y, fd),
                new GOST3410PrivateKeyParameters(x, fd));
    }
}

/*
 * Re-randomises an EC pair under a public key. init stores the key and a SecureRandom. Each
 * transform call then draws a fresh scalar k from the group order n and returns (k*G, k*Q + Y).
 * The input's X is never read. transform throws IllegalStateException until init has stored a key.
 */
package common;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.ec.ECPair;
import org.bouncycastle.crypto.ec.ECPairTransform;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;

import java.math.BigInteger;
import java.security.SecureRandom;

/*
 * Transforms an EC pair (X, Y) into (k * G, k * Q + Y) for a random k,
 * where G is the generator and Q the configured public key point.
 */

public class PublicKeyTransform
        implements ECPairTransform {
    // The public key
    private ECPublicKeyParameters publicKey;
    // The SecureRandom instance.
    private SecureRandom random;

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(final CipherParameters param) {
        SecureRandom providedRandom = null;
        // A caller-supplied random is used when wrapped in ParametersWithRandom; otherwise the
        // provider's default is used.
        if (param instanceof ParametersWithRandom) {
            ParametersWithRandom withRandom = (ParametersWithRandom) param;
            // Both accepted forms must end in ECPublicKeyParameters. A ParametersWithRandom
            // wrapping anything else throws the same exception as an unsupported type.
            if (!(withRandom.getParameters() instanceof ECPublicKeyParameters)) {
                throw new IllegalArgumentException("ECPublicKeyParameters are required for new public key "
                        + "transform.");
            }

            this.publicKey = (ECPublicKeyParameters) withRandom.getParameters();
            providedRandom = withRandom.getRandom();
        } else if (param instanceof ECPublicKeyParameters) {
            this.publicKey = (ECPublicKeyParameters) param;
            providedRandom = CryptoServicesRegistrar.getSecureRandom();
        } else {
            throw new IllegalArgumentException("ECPublicKeyParameters are required for new public key "
                    + "transform.");
        }

        this.random = providedRandom;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ECPair transform(final ECPair input) {
        if (publicKey == null) {
            throw new IllegalStateException("ECNewPublicKeyTransform not initialised");
        }
        ECDomainParameters params = publicKey.getParameters();
        BigInteger n = params.getN();

        // newTlv is protected, so a subclass can replace the multiplier used for k*G; by default
        // it is a fixed-point comb multiplier.
        ECMultiplier re = newTlv();
        // A new k is drawn on every call, so the same input gives a different output pair each
        // time.
        BigInteger bigR = ScalarGenerator.generate(n, random);
        ECPoint rP = re.multiply(params.getG(), bigR);

        ECPoint h = publicKey.getQ();
        // cleanPoint moves Y onto the key's curve, rejecting a point from a different curve,
        // before it is added to k*Q.
        ECPoint newPublicKey =
                h.multiply(bigR).add(
                        ECAlgorithms.cleanPoint(params.getCurve(), input.getY()));

        // Normalise
        ECPoint[] toNormalise = new ECPoint[]{rP, newPublicKey};
        // normalizeAll converts both points to affine form in one batch and writes the results
        // back into the array. That is why the result is read from the array and not from rP and
        // newPublicKey.
        params.getCurve().normalizeAll(toNormalise);

        return new ECPair(toNormalise[0], toNormalise[1]);
    }

    protected ECMultiplier newTlv() {
        return new FixedPointCombMultiplier();
    }
}

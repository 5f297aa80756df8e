package common;

import java.math.BigInteger;
import java.security.SecureRandom;

/*
 * Transforms an EC pair (X, Y) into (k * G, k * Q + Y) for a random k,
 * where G is the generator and Q the configured public key point.
 */

public class PublicKeyTransform
        implements EcPairTransform {
    // The public key
    private EcPublicKeyParameters publicKey;
    // The SecureRandom instance.
    private SecureRandom random;

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(final TransformParameters param) {
        SecureRandom providedRandom = null;
        // A caller-supplied random is used when wrapped in RandomizedParameters; otherwise the
        // provider's default is used.
        if (param instanceof RandomizedParameters) {
            RandomizedParameters withRandom = (RandomizedParameters) param;
            if (!(withRandom.getParameters() instanceof EcPublicKeyParameters)) {
                throw new IllegalArgumentException("ECPublicKeyParameters are required for new public key "
                        + "transform.");
            }

            this.publicKey = (EcPublicKeyParameters) withRandom.getParameters();
            providedRandom = withRandom.getRandom();
        } else if (param instanceof EcPublicKeyParameters) {
            this.publicKey = (EcPublicKeyParameters) param;
            providedRandom = SecureRandomProvider.getSecureRandom();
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
    public EcPair transform(final EcPair input) {
        // init must have succeeded first, since publicKey stays null until then.
        if (publicKey == null) {
            throw new IllegalStateException("ECNewPublicKeyTransform not initialised");
        }
        EcDomainParameters params = publicKey.getParameters();
        BigInteger n = params.getOrder();

        // Only k * G uses this multiplier; k * Q uses the point's own multiply.
        PointMultiplier re = newTlv();
        // Fresh k per call, bounded by the curve order n, so repeated transforms of one input
        // differ.
        BigInteger bigR = ScalarGenerator.generate(n, random);
        EcPoint rP = re.multiply(params.getGenerator(), bigR);

        EcPoint h = publicKey.getPoint();
        // Input X is dropped; only Y is kept, cleaned onto this curve before the addition.
        EcPoint newPublicKey =
                h.multiply(bigR).add(
                        EcAlgorithms.cleanPoint(params.getCurve(), input.getY()));

        // Normalise
        EcPoint[] toNormalise = new EcPoint[]{rP, newPublicKey};
        // Both points are normalised in one batch call, and the results are read back from the
        // array.
        params.getCurve().normalizeAll(toNormalise);

        return new EcPair(toNormalise[0], toNormalise[1]);
    }

    /**
     * Subclasses can override this to supply a different point multiplier.
     */
    protected PointMultiplier newTlv() {
        return new DefaultPointMultiplier();
    }
}

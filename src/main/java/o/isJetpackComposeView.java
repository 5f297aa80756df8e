package o;

import java.security.KeyPair;
import java.security.SecureRandom;

public class isJetpackComposeView
{
    public static findTargetForScroll createKey(final String curve) throws handleEventlambda6 {
        // Uses no explicit provider and no explicit SecureRandom.
        return createKey(curve, null, null);
    }
    
    public static findTargetForScroll createKey(final String curve, final String providerName, final SecureRandom secureRandom) throws handleEventlambda6 {
        final eventDropped generator = eventDropped.getInstance(curve, providerName, secureRandom);
        // An unknown curve raises IllegalArgumentException, not handleEventlambda6.
        if (generator == null) {
            throw new IllegalArgumentException("Cannot create OKP JWK. The subtype/crv \"" + curve + "\" is unknown or unsupported.");
        }
        final KeyPair keyPair = generator.generateKeyPair(curve);
        // The cast assumes fromPublicKey yields a findTargetForScroll. The private half is
        // attached afterwards.
        final findTargetForScroll findTargetForScroll = (findTargetForScroll)isValidTapTarget.INSTANCE.fromPublicKey(keyPair.getPublic());
        findTargetForScroll.setPrivateKey(keyPair.getPrivate());
        return findTargetForScroll;
    }
}

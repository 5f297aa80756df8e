/*
 * Generates an Octet Key Pair JSON Web Key for a named curve with jose4j. The key pair comes from
 * OctetKeyPairUtil, and its public half is wrapped as a JWK that then also carries the private
 * key.
 */
package o;

import java.security.KeyPair;
import java.security.SecureRandom;

import org.jose4j.jwk.OctetKeyPairJsonWebKey;
import org.jose4j.jwk.PublicJsonWebKey;
import org.jose4j.keys.OctetKeyPairUtil;
import org.jose4j.lang.JoseException;

public class isJetpackComposeView
{
    /**
     * Passes null for the provider name and random source, leaving both choices to
     * OctetKeyPairUtil.
     */
    public static OctetKeyPairJsonWebKey createKey(final String curve) throws JoseException {
        return createKey(curve, null, null);
    }
    
    public static OctetKeyPairJsonWebKey createKey(final String curve, final String providerName, final SecureRandom secureRandom) throws JoseException {
        // Returns null when the curve name is not recognized, which the check below turns into an
        // exception.
        final OctetKeyPairUtil generator = OctetKeyPairUtil.getOctetKeyPairUtil(curve, providerName, secureRandom);
        // An unknown curve raises IllegalArgumentException, not JoseException.
        if (generator == null) {
            throw new IllegalArgumentException("Cannot create OKP JWK. The subtype/crv \"" + curve + "\" is unknown or unsupported.");
        }
        // Both halves come from this single generation, so the returned key's public and private
        // parts match.
        final KeyPair keyPair = generator.generateKeyPair(curve);
        // The cast assumes newPublicJwk yields an OctetKeyPairJsonWebKey. The private half is
        // attached afterwards.
        final OctetKeyPairJsonWebKey jwk = (OctetKeyPairJsonWebKey)PublicJsonWebKey.Factory.newPublicJwk(keyPair.getPublic());
        jwk.setPrivateKey(keyPair.getPrivate());
        return jwk;
    }
}

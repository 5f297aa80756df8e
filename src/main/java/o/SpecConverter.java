/*
 * Converts between elliptic-curve parameter forms with Bouncy Castle helpers: curve names or OID
 * strings become X9ECParameters, JCA ECParameterSpec objects become X962Parameters in named,
 * implicit or explicit form, and public keys become AsymmetricKeyParameter objects. parseGenSpec
 * just routes an ECGenParameterSpec's name through parseSpec.
 */
package o;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x9.X962Parameters;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;
import org.bouncycastle.math.ec.ECCurve;

class SpecConverter {

    static X9ECParameters parseSpec(String curveName) {
        X9ECParameters curve = null;
        try {
            // A leading digit 0 to 2 marks a dotted OID string; if the ASN1ObjectIdentifier
            // constructor rejects it with IllegalArgumentException, the catch retries the
            // unchanged string as a curve name. An empty name throws
            // StringIndexOutOfBoundsException here, which is not caught.
            if (curveName.charAt(0) >= '0' && curveName.charAt(0) <= '2') {
                ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier(curveName);
                return ECUtil.getNamedCurveByOid(oid);
            } else {
                // Drops everything up to the first space, so "X9.62 prime256v1" becomes
                // "prime256v1"; a space at index 0 is left in place.
                if (curveName.indexOf(' ') > 0) {
                    curveName = curveName.substring(curveName.indexOf(' ') + 1);
                }
                curve = ECUtil.getNamedCurveByName(curveName);
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            curve = ECUtil.getNamedCurveByName(curveName);
        }
        return curve;
    }

    static X962Parameters convertSpec(ECParameterSpec spec, boolean compressed) {
        if (spec instanceof ECNamedCurveSpec) {
            ECNamedCurveSpec namedSpec = (ECNamedCurveSpec) spec;
            ASN1ObjectIdentifier oid = ECUtil.getNamedCurveOid(namedSpec.getName());
            // If the name is not a known curve, the name itself is parsed as an OID string.
            if (oid == null) oid = new ASN1ObjectIdentifier(namedSpec.getName());
            return new X962Parameters(oid);
        } else if (spec == null) {
            // A null spec is encoded as ASN.1 NULL, the X9.62 form for implicitly inherited curve
            // parameters.
            return new X962Parameters(DERNull.INSTANCE);
        } else {
            // Otherwise the curve is written out explicitly: converted curve, generator point
            // (compressed according to the flag), order, cofactor and the curve's seed.
            ECCurve curve = EC5Util.convertCurve(spec.getCurve());
            return new X962Parameters(new X9ECParameters(curve, new X9ECPoint(EC5Util.convertPoint(curve, spec.getGenerator()), compressed),
                    spec.getOrder(), BigInteger.valueOf(spec.getCofactor()), spec.getCurve().getSeed()));
        }
    }

    static X9ECParameters parseGenSpec(ECGenParameterSpec eCGenParameterSpec) {
        return SpecConverter.parseSpec(eCGenParameterSpec.getName());
    }

    static AsymmetricKeyParameter extractKeySpec(PublicKey publicKey) throws InvalidKeyException {
        if (publicKey instanceof ParameterizedPublicKey) {
            return ((ParameterizedPublicKey) publicKey).getParameters();
        }
        return ECUtil.generatePublicKeyParameter(publicKey);
    }
}

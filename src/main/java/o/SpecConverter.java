package o;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

class SpecConverter {

    static Receiver parseSpec(String curveName) {
        Receiver curve = null;
        try {
            // A leading digit 0 to 2 makes the text be read as a dotted object identifier;
            // anything else is looked up as a curve name. An empty string throws here, and that
            // exception is not caught.
            if (curveName.charAt(0) >= '0' && curveName.charAt(0) <= '2') {
                ObjectId oid = new ObjectId(curveName);
                return NetworkInfoSerializer.getCurveByOid(oid);
            } else {
                // When a space appears after the first character, only the text after the first
                // space is looked up, so "a b" resolves as "b".
                if (curveName.indexOf(' ') > 0) {
                    curveName = curveName.substring(curveName.indexOf(' ') + 1);
                }
                curve = NetworkInfoSerializer.getCurveByName(curveName);
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            curve = NetworkInfoSerializer.getCurveByName(curveName);
        }
        return curve;
    }

    /**
     * Named specs are encoded by identifier, a null spec by the shared INSTANCE, and any other
     * spec as explicit curve parameters. The compressed flag only affects how the generator point
     * is encoded.
     */
    static EncodedDomainParameters convertSpec(ECParameterSpec spec, boolean compressed) {
        if (spec instanceof NamedCurveSpec) {
            NamedCurveSpec namedSpec = (NamedCurveSpec) spec;
            ObjectId oid = NetworkInfoSerializer.getCurveOid(namedSpec.getName());
            // A name with no known identifier is itself parsed as identifier text.
            if (oid == null) oid = new ObjectId(namedSpec.getName());
            return new EncodedDomainParameters(oid);
        } else if (spec == null) {
            return new EncodedDomainParameters(ParcelFileDescriptorBitmapDecoder.INSTANCE);
        } else {
            EcCurve curve = CurveConversions.convertCurve(spec.getCurve());
            return new EncodedDomainParameters(new Receiver(curve, CurveConversions.convertPoint(curve, spec.getGenerator(), compressed),
                    spec.getOrder(), BigInteger.valueOf(spec.getCofactor()), spec.getCurve().getSeed()));
        }
    }

    static Receiver parseGenSpec(ECGenParameterSpec eCGenParameterSpec) {
        return SpecConverter.parseSpec(eCGenParameterSpec.getName());
    }

    static KeyParameters extractKeySpec(PublicKey publicKey) throws InvalidKeyException {
        // Keys that carry their own parameters return them without conversion.
        if (publicKey instanceof ParameterizedPublicKey) {
            return ((ParameterizedPublicKey) publicKey).getParameters();
        }
        return NetworkInfoSerializer.toKeyParameters(publicKey);
    }
}

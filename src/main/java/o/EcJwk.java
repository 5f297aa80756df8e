/*
 * Elliptic-curve JSON Web Key, built either from a Java ECPublicKey or from a parameter map. The
 * map path resolves the named curve through EcCurves, rebuilds the public point from x and y,
 * builds the private scalar from d when present, and then drops those members from the other
 * parameters. When writing parameters, each coordinate and d take the curve's field byte length.
 * toJson emits only crv, kty, x and y in a fixed member order.
 */
package o;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.HashMap;
import java.util.Map;

public class EcJwk extends AsymmetricJwk {
    public static final String KEY_CRV = "crv";
    public static final String KEY_D = "d";
    public static final String KEY_TYPE_EC = "EC";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    private String curveName;

    public EcJwk(ECPublicKey publicKey) {
        super(publicKey);
        this.curveName = EcCurves.getName(publicKey.getParams().getCurve());
    }

    public EcJwk(Map<String, Object> jwkp) throws KeyProcessingException {
        this(jwkp, null);
    }

    public EcJwk(Map<String, Object> jwkp, String provider) throws KeyProcessingException {
        super(jwkp, provider);
        this.curveName = getString(jwkp, "crv", true);
        ECParameterSpec spec = EcCurves.getSpec(this.curveName);
        // An unrecognised curve name fails here, before any coordinate is read.
        if (spec == null) {
            throw new InvalidKeyValueException("\"" + this.curveName + "\" is an unknown or unsupported value for the \"crv\" parameter.");
        }
        BigInteger x = getBigInt(jwkp, "x", true);
        BigInteger y = getBigInt(jwkp, "y", true);
        EcKeyMaker ecKeyFactory = new EcKeyMaker(provider, null);
        this.key = ecKeyFactory.toPublicKey(x, y, spec);
        // Called after the public key is assigned and before any private key is built.
        onPublicKeySet();
        // d is optional; without it the key is public-only and getEcPrivateKey returns null.
        if (jwkp.containsKey("d")) {
            this.privateKey = ecKeyFactory.toPrivateKey(getBigInt(jwkp, "d", false), spec);
        }
        removeOtherParams("crv", KEY_X, KEY_Y, "d");
    }

    public ECPublicKey getEcPublicKey() {
        return (ECPublicKey) this.key;
    }

    public ECPrivateKey getEcPrivateKey() {
        return (ECPrivateKey) this.privateKey;
    }

    public String getCurveName() {
        return this.curveName;
    }

    // Number of bytes needed for one coordinate in the curve's field.
    private int getCoordinateByteLength() {
        // Rounds the field size up to whole bytes: a 521-bit field gives 521 / 8 = 65.125, so 66
        // bytes, while a 256-bit field gives exactly 32.
        return (int) Math.ceil(((double) EcCurves.getSpec(getCurveName()).getCurve().getField().getFieldSize()) / 8.0d);
    }

    @Override
    public String getKeyType() {
        return KEY_TYPE_EC;
    }

    @Override
    protected void putPublicParams(Map<String, Object> jwkMap) {
        ECPoint point = getEcPublicKey().getW();
        // Both coordinates receive the same curve-wide byte length rather than a length that
        // depends on each value's own size.
        int fieldSize = getCoordinateByteLength();
        putBigInt(jwkMap, KEY_X, point.getAffineX(), fieldSize);
        putBigInt(jwkMap, KEY_Y, point.getAffineY(), fieldSize);
        jwkMap.put("crv", getCurveName());
    }

    @Override
    protected void putPrivateParams(Map<String, Object> jwkMap) {
        ECPrivateKey privateKey = getEcPrivateKey();
        if (privateKey != null) {
            // The private scalar is written with the same byte length as the coordinates.
            putBigInt(jwkMap, "d", privateKey.getS(), getCoordinateByteLength());
        }
    }

    @Override
    protected String toJson() {
        // The map serves only as a lookup, so its iteration order cannot affect the output.
        Map<String, Object> paramsOnly = new HashMap();
        putPublicParams(paramsOnly);
        // Members are written alphabetically with no whitespace, so the same public key always
        // yields the same string.
        return String.format("{\"crv\":\"%s\",\"kty\":\"EC\",\"x\":\"%s\",\"y\":\"%s\"}", new Object[]{paramsOnly.get("crv"), paramsOnly.get(KEY_X), paramsOnly.get(KEY_Y)});
    }
}

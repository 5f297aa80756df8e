/*
 * Holds a string as UTF-16 chars and writes it as an ASN.1 primitive: tag byte 30, then the
 * length, then two big-endian bytes per char. getInstance returns an existing instance, parses a
 * byte array through fromByteArray, or rebuilds one from the bytes Asn1Converter gives for a
 * non-explicit tagged object. Equality and hashing compare the char arrays through the Strings
 * helpers.
 */
package o;

import java.io.IOException;

public class BmpString extends Asn1Primitive implements Asn1String {
    private final char[] chars;

    @Override
    public String toString() {
        return stringValue();
    }

    @Override
    public int hashCode() {
        return Strings.hashChars(this.chars);
    }

    @Override
    public String stringValue() {
        return new String(this.chars);
    }

    @Override
    int encodedLength() {
        // The tag byte, plus the size of the length field, plus two bytes per char. For 3 chars
        // the content is 6 bytes, so the total is 7 plus whatever Asn1Length returns for 6.
        return (Asn1Length.encodedLength(this.chars.length * 2) + 1) + (this.chars.length * 2);
    }

    @Override
    void encode(Asn1OutputStream out) throws IOException {
        out.write(30);
        out.writeLength(this.chars.length * 2);
        for (char c : this.chars) {
            // The high byte goes first, so 'A' (0x0041) is written as 0x00 then 0x41.
            out.write((byte) (c >> 8));
            out.write((byte) c);
        }
    }

    @Override
    protected boolean isEqualTo(Asn1Primitive other) {
        if (!(other instanceof BmpString)) {
            return false;
        }
        return Strings.equalChars(this.chars, ((BmpString) other).chars);
    }

    public static BmpString getInstance(Asn1Encodable obj, boolean explicitOnly) {
        Asn1Primitive nativeObject = obj.toAsn1Object();
        // When explicitOnly is set, or the object is already a BmpString, the Object overload
        // handles it and throws for any other type.
        if (explicitOnly || (nativeObject instanceof BmpString)) {
            return getInstance((Object) nativeObject);
        }
        return new BmpString(Asn1Converter.fromObject(nativeObject).getEncoded());
    }

    public static BmpString getInstance(Object obj) {
        if (obj == null || (obj instanceof BmpString)) {
            return (BmpString) obj;
        }
        if (obj instanceof byte[]) {
            try {
                return (BmpString) fromByteArray((byte[]) obj);
            } catch (Exception e) {
                throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
            }
        } else {
            throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
        }
    }

    /**
     * Keeps the given array itself, so later changes to it show in this string.
     */
    BmpString(char[] chars) {
        this.chars = chars;
    }

    BmpString(byte[] encoding) {
        // Any odd trailing byte is dropped: 5 bytes give 2 chars.
        char[] cs = new char[(encoding.length / 2)];
        for (int i = 0; i != cs.length; i++) {
            // Masking the low byte stops sign extension. For bytes 0x00 and 0xE9 this gives
            // 0x00E9. Without the mask, 0xE9 would widen to 0xFFFFFFE9 and fill the high byte.
            cs[i] = (char) ((encoding[i * 2] << 8) | (encoding[(i * 2) + 1] & 255));
        }
        this.chars = cs;
    }

    public BmpString(String string) {
        this.chars = string.toCharArray();
    }

    @Override
    boolean isConstructed() {
        return false;
    }
}

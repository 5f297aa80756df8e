/*
 * Wraps one int as an ASN.1 object whose primitive form is a DER bit string made from that int.
 */
package o;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBitString;

public class getCleanupFrequencyThreshold extends ASN1Object {
    /**
     * The flag constants are single-bit masks for bits 0 to 7 and bit 15, which can be OR-ed
     * together into the value given to the constructor.
     */
    public static final int FLAG_BIT_1 = 1;
    public static final int FLAG_BIT_2 = 2;
    public static final int FLAG_BIT_4 = 4;
    public static final int FLAG_BIT_8 = 8;
    public static final int FLAG_BIT_16 = 16;
    public static final int FLAG_BIT_32 = 32;
    public static final int FLAG_BIT_64 = 64;
    public static final int FLAG_BIT_128 = 128;
    public static final int FLAG_BIT_32768 = 32768;
    private int threshold;

    /**
     * Any int is accepted, including zero or a combination of flags, with no range check.
     */
    public getCleanupFrequencyThreshold(int i) {
        this.threshold = i;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // A new bit string is built on every call, always from the threshold fixed at
        // construction.
        return new DERBitString(this.threshold);
    }
}

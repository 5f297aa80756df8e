/*
 * Converts between an ASN.1 sequence and typed fields: an object identifier, a value under
 * explicit tag 0, and an optional set. from returns an existing instance unchanged or parses
 * anything ASN1Sequence.getInstance accepts. toASN1Primitive rebuilds the sequence in that same
 * order and appends the set only when it is present.
 */
package o;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLTaggedObject;

public class DecoderOptions extends ASN1Object {
    private ASN1ObjectIdentifier rounding;
    private ASN1Encodable endOfFile;
    private ASN1Set multiplier;

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector helper = new ASN1EncodableVector();
        helper.add(rounding);
        // Tag 0 is explicit, which matches the getExplicitBaseObject call the private constructor
        // uses to unwrap it.
        helper.add(new DLTaggedObject(true, 0, endOfFile));
        ASN1Set m = multiplier;
        if (m != null) {
            helper.add(m);
        }
        return new DLSequence(helper);
    }

    public ASN1Encodable getEndOfFile() {
        return endOfFile;
    }

    public ASN1ObjectIdentifier getRounding() {
        return rounding;
    }

    public ASN1Set getMultiplier() {
        return multiplier;
    }

    public static DecoderOptions from(Object object)
    {

    	// Null input returns null instead of throwing.
    	if(object instanceof DecoderOptions)
    	{
    		return (DecoderOptions) object;
    	}
    	else if(object != null)
    	{
    		return new DecoderOptions(ASN1Sequence.getInstance(object));
    	}
    	else
    	{
    		return null;
    	}
    }

    private DecoderOptions(ASN1Sequence readContext)
    {
    	// The casts require element 0 to be an object identifier and element 1 a tagged object;
    	// any other type throws ClassCastException.
    	this.rounding = (ASN1ObjectIdentifier) readContext.getObjectAt(0);
    	this.endOfFile = ((ASN1TaggedObject) readContext.getObjectAt(1)).getExplicitBaseObject();
    	// the third element is optional
    	if(readContext.size() == 3)
    	{
    		multiplier = (ASN1Set) readContext.getObjectAt(2);
    	}
    }

    public DecoderOptions(ASN1ObjectIdentifier rounding, ASN1Encodable endOfFile, ASN1Set multiplier) {
        this.rounding = rounding;
        this.endOfFile = endOfFile;
        this.multiplier = multiplier;
    }

    /**
     * multiplier stays null here, so toASN1Primitive emits only two elements.
     */
    public DecoderOptions(ASN1ObjectIdentifier rounding, ASN1Encodable endOfFile) {
        this.rounding = rounding;
        this.endOfFile = endOfFile;
        this.multiplier = null;
    }
}

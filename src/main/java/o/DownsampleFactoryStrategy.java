/*
 * Wraps an optional primary ContentInfo and a required secondary ContentInfo as an ASN.1 object,
 * encoded as a DER SEQUENCE whose optional first element carries an explicit [0] tag. fromObject
 * and the private sequence constructor read that layout back, and toASN1Primitive writes it, so
 * both must keep the same element order and tagging.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.ContentInfo;

public class DownsampleFactoryStrategy
        extends ASN1Object
{

    private final ContentInfo primaryFactory;
    private final ContentInfo secondaryFactory;

    public ContentInfo getSecondaryFactory() {
        return this.secondaryFactory;
    }

    public ContentInfo getPrimaryFactory() {
        return this.primaryFactory;
    }

    /**
     * Returns an existing instance as is and returns null for null. Any other input is turned into
     * a sequence by ASN1Sequence.getInstance and then parsed.
     */
    public static DownsampleFactoryStrategy fromObject(Object o)
    {
        if (o instanceof DownsampleFactoryStrategy)
            return (DownsampleFactoryStrategy)o;
        else if (o != null)
            return new DownsampleFactoryStrategy(ASN1Sequence.getInstance(o));

        return null;
    }

    public DownsampleFactoryStrategy(ContentInfo primaryFactory, ContentInfo secondaryFactory) {
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
    }

    /**
     * Leaves the primary null, so toASN1Primitive emits a one-element sequence that parses back
     * into the same shape.
     */
    public DownsampleFactoryStrategy(ContentInfo secondaryFactory) {
        this.primaryFactory = null;
        this.secondaryFactory = secondaryFactory;
    }

    private DownsampleFactoryStrategy(ASN1Sequence seq) {
        // The primary factory is optional; when present it comes first as a tagged element.
        if (seq.getObjectAt(0) instanceof ASN1TaggedObject) {
            // Unwraps the tag as explicit to match the encoder. The tag number is not checked, and
            // any elements after the ones read here are ignored.
            this.primaryFactory = ContentInfo.getInstance(ASN1TaggedObject.getInstance(seq.getObjectAt(0)), true);
            this.secondaryFactory = ContentInfo.getInstance(seq.getObjectAt(1));
        } else {
            this.primaryFactory = null;
            this.secondaryFactory = ContentInfo.getInstance(seq.getObjectAt(0));
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
        if (this.primaryFactory != null) {
            asn1EncodableVector.add(new DERTaggedObject(true, 0, this.primaryFactory));
        }
        asn1EncodableVector.add(this.secondaryFactory);
        return new DERSequence(asn1EncodableVector);
    }
}

/*
 * Pairs an AlgorithmIdentifier with an integer value and maps them to and from a two-element DER
 * SEQUENCE, identifier first and INTEGER second. The parser rejects any other length, and
 * toASN1Primitive writes the same order, so an encoded instance parses back to equal fields.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.math.BigInteger;

public class TransitionValueStrategy
        extends ASN1Object
{

    private final BigInteger value;
    private final AlgorithmIdentifier transition;

    public BigInteger getValue() {
        return this.value;
    }

    public AlgorithmIdentifier getTransition() {
        return this.transition;
    }

    public static TransitionValueStrategy fromObject(Object o)
    {
        if (o instanceof TransitionValueStrategy)
            return (TransitionValueStrategy)o;
        else if (o != null)
            return new TransitionValueStrategy(ASN1Sequence.getInstance(o));

        return null;
    }

    /**
     * Widens the int to a BigInteger, so values parsed from a sequence can exceed int range but
     * values built here cannot.
     */
    public TransitionValueStrategy(AlgorithmIdentifier transition, int interval)
    {
        this.transition = transition;
        this.value = BigInteger.valueOf(interval);
    }

    private TransitionValueStrategy(ASN1Sequence seq)
    {
        // A one-element or three-element sequence fails here, before either field is read.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("ASN.1 SEQUENCE should be of length 2");
        }

        this.transition = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
        // Takes the full BigInteger value of the INTEGER, with no range check.
        this.value = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
        asn1EncodableVector.add(this.transition);
        asn1EncodableVector.add(new ASN1Integer(this.value));
        return new DERSequence(asn1EncodableVector);
    }
}

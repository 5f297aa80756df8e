/*
 * An ASN.1 value pairing an algorithm identifier with a byte string, encoded as a DER sequence of
 * the identifier followed by an octet string. fromObject returns an existing instance as is,
 * parses anything else through ASN1Sequence, and maps null to null.
 */
package app;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.Arrays;

public class TransitionWithBytes extends ASN1Object {
    AlgorithmIdentifier transition;
    byte[] bytes;

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elements = new ASN1EncodableVector();
        elements.add(this.transition);
        elements.add(new DEROctetString(this.bytes));
        return new DERSequence(elements);
    }

    public byte[] getBytes() {
        // The public constructor and this getter both clone the array, so a caller's array never
        // aliases the stored bytes through them.
        return Arrays.clone(this.bytes);
    }

    public AlgorithmIdentifier getTransition() {
        return this.transition;
    }

    public static TransitionWithBytes fromObject(Object value) {
        if (value instanceof TransitionWithBytes) {
            return (TransitionWithBytes)value;
        } else {
            return value != null ? new TransitionWithBytes(ASN1Sequence.getInstance(value)) : null;
        }
    }

    public TransitionWithBytes(AlgorithmIdentifier transition, byte[] bytes) {
        this.transition = transition;
        this.bytes = Arrays.clone(bytes);
    }

    private TransitionWithBytes(ASN1Sequence sequence) {
        // Only elements 0 and 1 are read, so any further elements in the sequence are ignored.
        this.transition = AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
        this.bytes = ASN1OctetString.getInstance(sequence.getObjectAt(1)).getOctets();
    }
}

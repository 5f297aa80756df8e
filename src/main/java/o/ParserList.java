/*
 * Holds a Vector of X.509 Attribute entries and converts between it and an ASN.1 SEQUENCE with
 * Bouncy Castle. from() returns an existing instance as is, parses any other non-null object as a
 * sequence of attributes, and returns null for null. toASN1Primitive writes the entries back as a
 * DER sequence.
 */
package o;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.Attribute;

public class ParserList extends ASN1Object {
    /**
     * getParsers returns this Vector itself, so a caller's changes alter what toASN1Primitive
     * encodes.
     */
    private Vector parsers;

    public Vector getParsers() {
        return this.parsers;
    }

    public static ParserList from(Object obj) {
        if (obj instanceof ParserList) {
            return (ParserList) obj;
        }
        if (obj != null) {
            return new ParserList(ASN1Sequence.getInstance(obj));
        }
        // Null input yields null rather than an empty list.
        return null;
    }

    @Override // org.bouncycastle.asn1.ASN1Object
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector defaultImageHeaderParserReader = new ASN1EncodableVector();
        Enumeration elements = this.parsers.elements();
        while (elements.hasMoreElements()) {
            // Every element must be an Attribute.
            // The Vector constructor does not check this, so other types fail here with
            // ClassCastException.
            defaultImageHeaderParserReader.add((Attribute) elements.nextElement());
        }
        return new DERSequence(defaultImageHeaderParserReader);
    }

    private ParserList(ASN1Sequence extIdentifier) {
        this.parsers = new Vector();
        Enumeration elements = extIdentifier.getObjects();
        while (elements.hasMoreElements()) {
            this.parsers.addElement(Attribute.getInstance(ASN1Sequence.getInstance(elements.nextElement())));
        }
    }

    public ParserList(Vector vector) {
        // Copies elements one by one into a new Vector, so later changes to the caller's vector do
        // not reach this list.
        this.parsers = new Vector();
        Enumeration elements = vector.elements();
        while (elements.hasMoreElements()) {
            this.parsers.addElement(elements.nextElement());
        }
    }
}

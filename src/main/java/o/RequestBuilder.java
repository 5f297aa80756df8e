/*
 * Wraps an ASN.1 SEQUENCE whose elements are all DERUTF8String values, and encodes as that same
 * sequence. Public constructors build a DERSequence from strings or string arrays, while the
 * static from methods turn existing ASN.1 data into an instance through a private constructor that
 * rejects any non-UTF8 element.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;

import java.util.Enumeration;

public class RequestBuilder extends ASN1Object
{
    /**
     * Every element is a DERUTF8String, as each constructor ensures.
     */
    ASN1Sequence chain;
    
    public int size() {
        return this.chain.size();
    }
    
    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.chain;
    }
    
    /**
     * n runs from 0 to size() - 1; the cast holds because every element in the chain is a
     * DERUTF8String.
     */
    public DERUTF8String get(final int n) {
        return (DERUTF8String)this.chain.getObjectAt(n);
    }
    
    /**
     * b selects explicit (true) or implicit (false) tagging when the sequence is read out of the
     * tagged object.
     */
    public static RequestBuilder fromDimensions(final ASN1TaggedObject ASN1TaggedObject, final boolean b) {
        return from(ASN1Sequence.getInstance(ASN1TaggedObject, b));
    }
    
    /**
     * An existing instance is returned as is, and null gives null; anything else goes through
     * ASN1Sequence.getInstance and then the element check.
     */
    public static RequestBuilder from(final Object o) {
        if (o instanceof RequestBuilder) {
            return (RequestBuilder)o;
        }
        if (o != null) {
            return new RequestBuilder(ASN1Sequence.getInstance(o));
        }
        return null;
    }
    
    public RequestBuilder(final DERUTF8String[] array) {
        this.chain = new DERSequence(array);
    }
    
    /**
     * Each string becomes one DERUTF8String, in array order.
     */
    public RequestBuilder(final String[] array) {
        final ASN1EncodableVector defaultImageHeaderParserReader = new ASN1EncodableVector();
        for (int i = 0; i < array.length; ++i) {
            defaultImageHeaderParserReader.add(new DERUTF8String(array[i]));
        }
        this.chain = new DERSequence(defaultImageHeaderParserReader);
    }
    
    public RequestBuilder(final DERUTF8String DERUTF8String) {
        this.chain = new DERSequence(DERUTF8String);
    }
    
    /**
     * Every element must be a DERUTF8String. One other element rejects the whole chain with
     * IllegalArgumentException before the field is set, which keeps the cast in get valid.
     */
    private RequestBuilder(final ASN1Sequence chain) {
        final Enumeration objects = chain.getObjects();
        while (objects.hasMoreElements()) {
            if (!(objects.nextElement() instanceof DERUTF8String)) {
                throw new IllegalArgumentException("attempt to insert non UTF8 STRING into PKIFreeText");
            }
        }
        this.chain = chain;
    }
    
    /**
     * Gives a sequence with exactly one element.
     */
    public RequestBuilder(final String s) {
        this(new DERUTF8String(s));
    }
}

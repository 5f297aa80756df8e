package o;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x500.X500Name;

/**
 * Holds either an X500Name or an ASN1OctetString; getTagId and getBytes each return
 * null for the kind not held.
 */
public class canSetResource extends ASN1Object implements getInt32 {
    private ASN1Encodable resource;

    @Override
    public ASN1Primitive toASN1Primitive() {
        // A byte-backed resource is passed with 2, any other with 1.
        if (resource instanceof ASN1OctetString) {
            return new DERTaggedObject(true, 2, resource);
        }
        return new DERTaggedObject(true, 1, resource);
    }

    public X500Name getTagId() {
        return resource instanceof ASN1OctetString?null:X500Name.getInstance(resource);
    }

    public byte[] getBytes() {
        return resource instanceof ASN1OctetString?((ASN1OctetString)resource).getOctets():null;
    }

    public static canSetResource fromDimensions(ASN1TaggedObject dimensions, boolean flag) {
        // The flag is ignored; the result depends only on the wrapped value.
        return wrap(dimensions.getExplicitBaseObject());
    }

    public static canSetResource wrap(Object obj) {
        // Returns the argument itself if it already is one. An ASN1TaggedObject with tag 1 becomes an
        // X500Name, other tags become byte-backed, and anything else goes through X500Name.getInstance.
        return obj instanceof canSetResource ?(canSetResource)obj:(obj instanceof DEROctetString ?new canSetResource((DEROctetString)obj):(obj instanceof ASN1TaggedObject ?(((ASN1TaggedObject)obj).getTagNo() == 1?new canSetResource(X500Name.getInstance((ASN1TaggedObject)obj, true)):new canSetResource(ASN1OctetString.getInstance((ASN1TaggedObject)obj, true))):new canSetResource(X500Name.getInstance(obj))));
    }

    public canSetResource(X500Name tagId) {
        this.resource = tagId;
    }

    public canSetResource(ASN1OctetString bytes) {
        this.resource = bytes;
    }
}

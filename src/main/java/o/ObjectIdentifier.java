package o;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** An ASN.1 object identifier ({@link ObjectIdentifiers}) that makes its children as its own type. */
public class ObjectIdentifier extends ASN1ObjectIdentifier {
    public ObjectIdentifier(String identifier) {
        super(identifier);
    }

    /** The identifier below this one by the dotted {@code branch}, e.g. "2.1". */
    public ObjectIdentifier child(String branch) {
        return new ObjectIdentifier(getId() + "." + branch);
    }
}

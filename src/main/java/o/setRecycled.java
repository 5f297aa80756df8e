package o;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;

import java.math.BigInteger;

public class setRecycled extends ASN1Object
{
    private ASN1Integer strategy;

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return this.strategy;
    }

    public BigInteger getValue()
    {
        return this.strategy.getValue();
    }

    public static setRecycled of(final ASN1TaggedObject set, final boolean b) {
        return wrap(ASN1Integer.getInstance(set, b));
    }

    /**
     * Accepts null (returned as null), an existing setRecycled (returned unchanged) or a
     * an ASN1Integer (wrapped); any other type throws IllegalArgumentException.
     */
    public static setRecycled wrap(final Object o) {
        setRecycled set;
        if (o == null || o instanceof setRecycled) {
            set = (setRecycled)o;
        }
        else {
            if (o instanceof ASN1Integer) {
                return new setRecycled((ASN1Integer)o);
            }
            throw new IllegalArgumentException("Invalid DHPublicKey: " + o.getClass().getName());
        }
        return set;
    }

    /**
     * Every instance holds a non-null strategy, so toASN1Primitive and getValue never see null
     * here.
     */
    private setRecycled(final ASN1Integer strategy) {
        if (strategy == null) {
            throw new IllegalArgumentException("'y' cannot be null");
        }
        this.strategy = strategy;
    }

    public setRecycled(final BigInteger value) {
        if (value == null) {
            throw new IllegalArgumentException("'y' cannot be null");
        }
        this.strategy = new ASN1Integer(value);
    }
}

package o;

import java.math.BigInteger;

/**
 * Encoded as a two-element sequence, transition first and value second; reading and writing must
 * keep that order.
 */
public class TransitionValueStrategy
        extends DownsampleStrategyNone
{

    private final BigInteger value;
    private final DrawableCrossFadeTransition transition;

    public BigInteger getValue() {
        return this.value;
    }

    public DrawableCrossFadeTransition getTransition() {
        return this.transition;
    }

    public static TransitionValueStrategy fromObject(Object o)
    {
        if (o instanceof TransitionValueStrategy)
            return (TransitionValueStrategy)o;
        else if (o != null)
            return new TransitionValueStrategy(AsnSequence.fromObject(o));

        return null;
    }

    public TransitionValueStrategy(DrawableCrossFadeTransition transition, int interval)
    {
        this.transition = transition;
        // The int is widened to BigInteger, and a negative interval is not rejected.
        this.value = BigInteger.valueOf(interval);
    }

    private TransitionValueStrategy(AsnSequence seq)
    {
        // Any other length, including an empty sequence, throws before either element is read.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("ASN.1 SEQUENCE should be of length 2");
        }

        this.transition = DrawableCrossFadeTransition.fromObject(seq.elementAt(0));
        this.value = DownsampleStrategyAtMost.fromObject(seq.elementAt(1)).getValue();
    }

    @Override
    public Downsampler toDownsampler() {
        DefaultImageHeaderParserReader asn1EncodableVector = new DefaultImageHeaderParserReader();
        asn1EncodableVector.add(this.transition);
        asn1EncodableVector.add(new DownsampleStrategyAtMost(this.value));
        return new EncodedSequence(asn1EncodableVector);
    }
}

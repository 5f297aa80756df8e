package o;

public class DownsampleFactoryStrategy
        extends DownsampleStrategyNone
{

    private final ConnectivityMonitorFactory primaryFactory;
    private final ConnectivityMonitorFactory secondaryFactory;

    public ConnectivityMonitorFactory getSecondaryFactory() {
        return this.secondaryFactory;
    }

    public ConnectivityMonitorFactory getPrimaryFactory() {
        return this.primaryFactory;
    }

    /**
     * Returns the argument itself when it already has this type and null for null. Any other value
     * is parsed as a sequence.
     */
    public static DownsampleFactoryStrategy fromObject(Object o)
    {
        if (o instanceof DownsampleFactoryStrategy)
            return (DownsampleFactoryStrategy)o;
        else if (o != null)
            return new DownsampleFactoryStrategy(AsnSequence.fromObject(o));

        return null;
    }

    public DownsampleFactoryStrategy(ConnectivityMonitorFactory primaryFactory, ConnectivityMonitorFactory secondaryFactory) {
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
    }

    public DownsampleFactoryStrategy(ConnectivityMonitorFactory secondaryFactory) {
        this.primaryFactory = null;
        this.secondaryFactory = secondaryFactory;
    }

    private DownsampleFactoryStrategy(AsnSequence seq) {
        // The primary factory is optional; when present it comes first as a tagged element.
        if (seq.elementAt(0) instanceof TaggedElement) {
            this.primaryFactory = ConnectivityMonitorFactory.fromTagged(TaggedElement.fromObject(seq.elementAt(0)), true);
            this.secondaryFactory = ConnectivityMonitorFactory.fromObject(seq.elementAt(1));
        } else {
            this.primaryFactory = null;
            this.secondaryFactory = ConnectivityMonitorFactory.fromObject(seq.elementAt(0));
        }
    }

    @Override
    public Downsampler toDownsampler() {
        DefaultImageHeaderParserReader asn1EncodableVector = new DefaultImageHeaderParserReader();
        if (this.primaryFactory != null) {
            // The sequence constructor recognises the primary factory only because it is tagged,
            // which is what separates it from the untagged secondary factory.
            asn1EncodableVector.add(new TransformationUtils(true, 0, this.primaryFactory));
        }
        asn1EncodableVector.add(this.secondaryFactory);
        return new EncodedSequence(asn1EncodableVector);
    }
}

package o;

import java.math.BigInteger;

public class setRecycled extends DownsampleStrategyNone
{
    private DownsampleStrategyAtMost strategy;

    @Override
    public Downsampler getDownsampler()
    {
        return this.strategy;
    }

    public BigInteger getValue()
    {
        return this.strategy.getY();
    }

    public static setRecycled of(final getDimensions set, final boolean b) {
        return wrap(DownsampleStrategyAtMost.create(set, b));
    }

    /**
     * Accepts null (returned as null), an existing setRecycled (returned unchanged) or a
     * DownsampleStrategyAtMost (wrapped); any other type throws IllegalArgumentException.
     */
    public static setRecycled wrap(final Object o) {
        setRecycled set;
        if (o == null || o instanceof setRecycled) {
            set = (setRecycled)o;
        }
        else {
            if (o instanceof DownsampleStrategyAtMost) {
                return new setRecycled((DownsampleStrategyAtMost)o);
            }
            throw new IllegalArgumentException("Invalid DHPublicKey: " + o.getClass().getName());
        }
        return set;
    }

    /**
     * Every instance holds a non-null strategy, so getDownsampler and getValue never see null
     * here.
     */
    private setRecycled(final DownsampleStrategyAtMost strategy) {
        if (strategy == null) {
            throw new IllegalArgumentException("'y' cannot be null");
        }
        this.strategy = strategy;
    }

    public setRecycled(final BigInteger value) {
        if (value == null) {
            throw new IllegalArgumentException("'y' cannot be null");
        }
        this.strategy = new DownsampleStrategyAtMost(value);
    }
}

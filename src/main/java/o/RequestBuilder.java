package o;

import java.util.Enumeration;

public class RequestBuilder extends DownsampleStrategyNone
{
    adjustTargetDensityForError chain;
    
    public int size() {
        return this.chain.size();
    }
    
    @Override
    public Downsampler getDownsampler() {
        return this.chain;
    }
    
    public fitCenter get(final int n) {
        return (fitCenter)this.chain.getObjectAt(n);
    }
    
    public static RequestBuilder fromDimensions(final getDimensions getDimensions, final boolean b) {
        return from(adjustTargetDensityForError.fromTagged(getDimensions, b));
    }
    
    /**
     * Returns the same instance for a RequestBuilder and null for null. Anything else is converted
     * with getInstance and then element-checked by the private constructor.
     */
    public static RequestBuilder from(final Object o) {
        if (o instanceof RequestBuilder) {
            return (RequestBuilder)o;
        }
        if (o != null) {
            return new RequestBuilder(adjustTargetDensityForError.getInstance(o));
        }
        return null;
    }
    
    public RequestBuilder(final fitCenter[] array) {
        this.chain = new fixMarkLimit(array);
    }
    
    /**
     * Each string becomes one fitCenter, in array order.
     */
    public RequestBuilder(final String[] array) {
        final DefaultImageHeaderParserReader defaultImageHeaderParserReader = new DefaultImageHeaderParserReader();
        for (int i = 0; i < array.length; ++i) {
            defaultImageHeaderParserReader.add(new fitCenter(array[i]));
        }
        this.chain = new fixMarkLimit(defaultImageHeaderParserReader);
    }
    
    public RequestBuilder(final fitCenter fitCenter) {
        this.chain = new fixMarkLimit(fitCenter);
    }
    
    /**
     * Every element must be a fitCenter. One other element rejects the whole chain with
     * IllegalArgumentException before the field is set, which keeps the cast in get valid.
     */
    private RequestBuilder(final adjustTargetDensityForError chain) {
        final Enumeration objects = chain.getObjects();
        while (objects.hasMoreElements()) {
            if (!(objects.nextElement() instanceof fitCenter)) {
                throw new IllegalArgumentException("attempt to insert non UTF8 STRING into PKIFreeText");
            }
        }
        this.chain = chain;
    }
    
    public RequestBuilder(final String s) {
        this(new fitCenter(s));
    }
}

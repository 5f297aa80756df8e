package o;

/** A stream made from an upstream stream ({@link #source}). */
public abstract class EventBridgeImpl<T, U> extends GradientStroke<U> {
    protected final getDashOffset<T> source;

    protected EventBridgeImpl(getDashOffset<T> source) {
        this.source = source;
    }
}

package o;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/**
 * A Maybe built over another source, which its subclass subscribes to ({@link PassThroughMaybe}).
 */
public abstract class UpstreamMaybe<T, R> extends Maybe<R> {
    protected final MaybeSource<T> source;

    protected UpstreamMaybe(MaybeSource<T> source) {
        this.source = source;
    }
}

package o;

import io.reactivex.Flowable;

/** A flowable that works on the items of another, its source. */
public abstract class SourceFlowable<T, R> extends Flowable<R> {
    protected final Flowable<T> source;

    protected SourceFlowable(Flowable<T> source) {
        this.source = source;
    }
}

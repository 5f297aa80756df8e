/*
 * Maybe operator that adds no behaviour: each subscriber is attached straight to the wrapped
 * source, so every signal passes through unchanged.
 */
package o;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class PassThroughMaybe<T> extends UpstreamMaybe<T, T> {
    public PassThroughMaybe(MaybeSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}

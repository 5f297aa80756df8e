package o;

import io.reactivex.Observable;

/** A stream of items: each subscription is handed to {@link #subscribeActual}. */
public abstract class GradientStroke<T> implements getDashOffset<T> {
    /** The buffer size of the streams here: RxJava's. */
    public static int bufferSize() {
        return Observable.bufferSize();
    }

    @Override
    public final void subscribe(GradientType<? super T> observer) {
        intersectBoundsWithMask.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(GradientType<? super T> observer);
}

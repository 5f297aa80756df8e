package o;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands one value (or none, or an error) to its observer, once, unless disposed first. */
public abstract class getStartProgress<T> extends AtomicInteger implements getCopies {
    private static final int READY = 0;
    private static final int DONE = 1;
    private static final int DISPOSED = 2;

    protected final GradientType<? super T> downstream;
    protected T value;

    protected getStartProgress(GradientType<? super T> downstream) {
        this.downstream = downstream;
    }

    public final void complete(T v) {
        if (compareAndSet(READY, DONE)) {
            downstream.onNext(v);
            downstream.onComplete();
        }
    }

    public final void completeEmpty() {
        if (compareAndSet(READY, DONE)) {
            downstream.onComplete();
        }
    }

    public final void error(Throwable t) {
        if (compareAndSet(READY, DONE)) {
            downstream.onError(t);
        } else {
            setRevenueProperties.onError(t);
        }
    }

    @Override
    public void dispose() {
        set(DISPOSED);
        value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == DISPOSED;
    }
}

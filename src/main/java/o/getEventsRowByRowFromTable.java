package o;

import io.reactivex.Single;

/**
 * Calls a shared {@link LBlendMode}'s subscribe() for each {@link LBlendMode1}.
 *
 * @param <T> the value type
 */

public final class getEventsRowByRowFromTable<T> extends Single<T> {
    /**
     * The source is subscribed once for each subscriber, each time through a new wrapper.
     */
    final LBlendMode<T> source;
    final ShapeTrimPathType<? super Throwable> onError;
    public getEventsRowByRowFromTable(LBlendMode<T> source, ShapeTrimPathType<? super Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }
    @Override
    public void subscribeActual(LBlendMode1<? super T> observer) {
        source.subscribe(new OnErrorObserver(observer));
    }

    final class OnErrorObserver implements LBlendMode1<T> {
        private final LBlendMode1<? super T> downstream;
        OnErrorObserver(LBlendMode1<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(getCopies d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            try {
                // The callback runs before downstream is told, and it sees errors only, never
                // success values.
                onError.accept(e);
            } catch (Throwable ex) {
                getCurves.throwIfFatal(ex);
                // An error from the callback is combined with the original one.
                getInitialPoint composite = new getInitialPoint(new Throwable[]{e, ex});
                e = composite;
            }
            // Downstream always gets exactly one onError: the original error, or the composite if
            // the callback threw.
            downstream.onError(e);
        }
    }
}

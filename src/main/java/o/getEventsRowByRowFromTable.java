/*
 * Wraps a SingleSource so that each subscriber gets its own OnErrorObserver, which passes
 * onSubscribe and onSuccess straight through and runs the onError callback before forwarding any
 * error. The callback therefore runs once for each failing subscription. If the callback throws a
 * non-fatal error, downstream receives a CompositeException holding both the original error and
 * the callback's error.
 */
package o;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

/**
 * Calls a shared {@link SingleSource}'s subscribe() for each {@link SingleObserver}.
 *
 * @param <T> the value type
 */

public final class getEventsRowByRowFromTable<T> extends Single<T> {
    final SingleSource<T> source;
    final Consumer<? super Throwable> onError;
    public getEventsRowByRowFromTable(SingleSource<T> source, Consumer<? super Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }
    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new OnErrorObserver(observer));
    }

    final class OnErrorObserver implements SingleObserver<T> {
        private final SingleObserver<? super T> downstream;
        OnErrorObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            try {
                onError.accept(e);
            } catch (Throwable ex) {
                // RxJava's throwIfFatal rethrows fatal errors such as VirtualMachineError at once,
                // so those skip both the composite and the downstream onError.
                Exceptions.throwIfFatal(ex);
                // An error from the callback is combined with the original one.
                CompositeException composite = new CompositeException(e, ex);
                e = composite;
            }
            downstream.onError(e);
        }
    }
}

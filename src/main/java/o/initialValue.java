/*
 * Turns a single-value RxJava source into a Maybe. Each subscription subscribes the source with a
 * new MaybeEmitter, which forwards onSubscribe, onSuccess and onError to the MaybeObserver. The
 * emitter is also the Disposable the downstream receives and passes disposal to the upstream. The
 * emitter never calls onComplete.
 */
package o;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.HasUpstreamSingleSource;
import io.reactivex.Maybe;

public final class initialValue<T> extends Maybe<T> implements HasUpstreamSingleSource<T> {
    final SingleSource<T> source;

    public initialValue(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public SingleSource<T> source() {
        return this.source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new MaybeEmitter<>(observer));
    }

    static final class MaybeEmitter<T> implements SingleObserver<T>, Disposable {
        Disposable upstream;
        final MaybeObserver<? super T> downstream;

        MaybeEmitter(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            // Swapping in the DISPOSED sentinel makes later isDisposed calls report true.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first upstream; a second onSubscribe is refused and the
            // new disposable is disposed.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe((Disposable) this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // Marks the upstream as done before forwarding, so isDisposed is already true when the
            // downstream handles the value.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess((T) t);
        }

        @Override
        public void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }
    }
}

package o;

import io.reactivex.Maybe;

public final class initialValue<T> extends Maybe<T> implements getDropShadowEffect<T> {
    final LBlendMode<T> source;

    public initialValue(LBlendMode<T> source) {
        this.source = source;
    }

    @Override
    public LBlendMode<T> getSource() {
        return this.source;
    }

    @Override
    public void subscribeActual(getEndPoint<? super T> observer) {
        this.source.subscribe(new MaybeEmitter<>(observer));
    }

    static final class MaybeEmitter<T> implements LBlendMode1<T>, getCopies {
        getCopies upstream;
        final getEndPoint<? super T> downstream;

        MaybeEmitter(getEndPoint<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Requires onSubscribe to have run first, since upstream is null before that.
            this.upstream.dispose();
            this.upstream = applySubtractMask.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(getCopies d) {
            if (applySubtractMask.validate(this.upstream, d)) {
                this.upstream = d;
                // Downstream gets this wrapper, not the upstream handle, so disposing through it
                // also marks the state disposed.
                this.downstream.onSubscribe((getCopies) this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // Upstream is marked disposed before signalling, so isDisposed is already true during
            // the downstream callback.
            this.upstream = applySubtractMask.DISPOSED;
            this.downstream.onSuccess((T) t);
        }

        @Override
        public void onError(Throwable th) {
            this.upstream = applySubtractMask.DISPOSED;
            this.downstream.onError(th);
        }
    }
}

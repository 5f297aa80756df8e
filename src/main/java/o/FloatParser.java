/*
 * Emits every item of a wrapped Flowable and, after it completes, subscribes to a second
 * single-value source and emits that value last before completing. One subscriber serves both
 * stages: Subscriber callbacks carry the main sequence, LBlendMode1 callbacks carry the second
 * source, and onError is shared by both.
 */
package o;

import io.reactivex.Flowable;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class FloatParser<T> extends SourceFlowable<T, T> {
    final LBlendMode<? extends T> source;

    public FloatParser(Flowable<T> flowable, LBlendMode<? extends T> other) {
        super(flowable);
        this.source = other;
    }

    @Override 
    public void subscribeActual(Subscriber<? super T> s) {
        // super.source is the wrapped Flowable; this.source, the second source, is handed to the
        // subscriber and subscribed only after the first completes.
        super.source.subscribe(new SubscribeSubscriber(s, this.source));
    }

    static final class SubscribeSubscriber<T> extends SinglePostCompleteSubscriber<T, T> implements LBlendMode1<T> {
        private static final long serialVersionUID = -7346385463600070225L;
        LBlendMode<? extends T> upstream;
        /**
         * Starts empty and receives the second source's handle in onSubscribe, so cancel() can
         * dispose it once the switch has happened.
         */
        final AtomicReference<getCopies> subscription;

        SubscribeSubscriber(Subscriber<? super T> actual, LBlendMode<? extends T> other) {
            super(actual);
            this.upstream = other;
            this.subscription = new AtomicReference<>();
        }

        @Override 
        public void onSubscribe(getCopies s) {
            applySubtractMask.setOnce(this.subscription, s);
        }

        @Override 
        public void onNext(T t) {
            // SinglePostCompleteSubscriber's complete() deducts this count from the outstanding
            // request before it emits the final value.
            this.produced++;
            downstream.onNext(t);
        }

        @Override 
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override 
        public void cancel() {
            super.cancel();
            // Runs after the base class cancels the main upstream, so a cancel during the second
            // stage also reaches the second source.
            applySubtractMask.dispose(this.subscription);
        }

        @Override 
        public void onSuccess(T item) {
            complete(item);
        }

        // The main sequence finished: switch over to the other source, whose value ends the stream.
        @Override 
        public void onComplete() {
            // With CANCELLED in place, a later cancel() hits that no-op constant instead of the
            // Subscription that has already completed.
            super.upstream = SubscriptionHelper.CANCELLED;
            LBlendMode<? extends T> oldSource = this.upstream;
            // Clearing the field before subscribing drops this subscriber's own reference to the
            // second source.
            this.upstream = null;
            oldSource.subscribe(this);
        }
    }
}

/*
 * Maps each upstream item to a single-value source, subscribes to all of them at once and merges
 * their results downstream in the order they finish. Shared state: active counts the upstream plus
 * each inner source still running, the inherited AtomicInteger is a work-in-progress counter that
 * lets one thread emit at a time, and a lazily made queue holds results that arrive while another
 * thread emits. Errors gather in errors and end the stream at once or, with delayErrors, after
 * every inner source is done.
 */
package o;

import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class updateServerLater<T, R> extends EventBridgeImpl<T, R> {
    final Function<? super T, ? extends LBlendMode<? extends R>> mapper;
    final boolean delayErrors;

    public updateServerLater(getDashOffset<T> source, Function<? super T, ? extends LBlendMode<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(GradientType<? super R> t) {
        this.source.subscribe(new FlatMapSingleMainObserver(t, this.mapper, this.delayErrors));
    }

    static final class FlatMapSingleMainObserver<T, R> extends AtomicInteger
    implements GradientType<T>, getCopies {

        private static final long serialVersionUID = 8600231336733376951L;
        final GradientType<? super R> downstream;
        /**
         * Gathers upstream and inner errors; terminate() returns what was gathered, or null when
         * there was none.
         */
        final isClearAll errors;
        final Function<? super T, ? extends LBlendMode<? extends R>> mapper;
        final boolean delayErrors;
        /**
         * Starts at 1 for the upstream itself, so the stream cannot complete while upstream is
         * still running.
         */
        final AtomicInteger active;
        final AtomicReference<removeEvent<R>> queue;
        /**
         * Holds the live inner observers so dispose and non-delayed errors can cancel them
         * together.
         */
        final RectangleShape observers;
        getCopies upstream;
        volatile boolean done;

        FlatMapSingleMainObserver(GradientType<? super R> actual, Function<? super T, ? extends LBlendMode<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.observers = new RectangleShape();
            this.errors = new isClearAll();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<removeEvent<R>>();
        }

        @Override
        public void onSubscribe(getCopies d) {
            if (applySubtractMask.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            LBlendMode<? extends R> ms;
            try {
                // A null or throwing mapper cancels upstream and is handled by onError like an
                // upstream failure.
                ms = intersectBoundsWithMask.requireNonNull(this.mapper.apply(t), "The mapper returned a null SingleSource");
            }
            catch (Throwable ex) {
                getCurves.throwIfFatal(ex);
                this.upstream.dispose();
                this.onError(ex);
                return;
            }
            // Raised before subscribing, so an inner that succeeds synchronously cannot drop
            // active to 0 and complete early.
            this.active.getAndIncrement();
            FlatMapSingleMainObserver<T, R> parent = this;
            InnerObserver inner = new InnerObserver();
            if (parent.done || !parent.observers.add(inner)) return;
            ms.subscribe(inner);
        }

        @Override
        public void onError(Throwable e) {
            this.active.decrementAndGet();
            // When addThrowable returns false the error is not sent downstream but passed to
            // setRevenueProperties.onError.
            if (this.errors.addThrowable(e)) {
                if (!this.delayErrors) {
                    this.observers.dispose();
                }
                this.drain();
            } else {
                setRevenueProperties.onError(e);
            }
        }

        @Override
        public void onComplete() {
            this.active.decrementAndGet();
            this.drain();
        }

        @Override
        public void dispose() {
            this.done = true;
            this.upstream.dispose();
            this.observers.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.done;
        }

        void innerSuccess(InnerObserver inner, R value) {
            this.observers.delete(inner);
            // Fast path: if nobody is emitting, moving the counter from 0 to 1 lets this thread
            // emit the value directly, with no queueing.
            if (this.get() == 0 && this.compareAndSet(0, 1)) {
                this.downstream.onNext(value);
                // Example: upstream has finished and this is the last inner, so active goes from 1
                // to 0; with an empty queue the stream terminates here.
                boolean isLast = this.active.decrementAndGet() == 0;
                removeEvent<R> propagateFrom = this.queue.get();
                if (isLast && (propagateFrom == null || propagateFrom.isEmpty())) {
                    Throwable ex = this.errors.terminate();
                    if (ex != null) {
                        this.downstream.onError(ex);
                    } else {
                        this.downstream.onComplete();
                    }
                    return;
                }
                // Other threads asked for work while this one emitted; drainLoop takes their
                // queued values.
                if (this.decrementAndGet() == 0) return;
                this.drainLoop();
                return;
            }
            removeEvent<R> propagateFrom = this.getOrCreateQueue();
            // Inner sources may offer from different threads, so offers are serialized on the
            // queue's monitor.
            synchronized (propagateFrom) {
                propagateFrom.offer(value);
            }
            // active drops only after the value is queued, so a drainLoop that reads 0 also finds
            // the value.
            this.active.decrementAndGet();
            // Only the thread that moves the counter off 0 drains; others leave their value for
            // it.
            if (this.getAndIncrement() != 0) return;
            this.drainLoop();
        }

        removeEvent<R> getOrCreateQueue() {
            while (true) {
                removeEvent q;
                if ((q = this.queue.get()) != null) {
                    return q;
                }
                q = new removeEvent(GradientStroke.bufferSize());
                // Losing the race returns the queue another thread installed, so every caller
                // shares one queue.
                if (!this.queue.compareAndSet(null, q)) continue;
                return q;
            }
        }

        void innerError(InnerObserver inner, Throwable e) {
            this.observers.delete(inner);
            if (this.errors.addThrowable(e)) {
                if (!this.delayErrors) {
                    // Unlike an upstream error, an inner failure also cancels upstream when errors
                    // are not delayed.
                    this.upstream.dispose();
                    this.observers.dispose();
                }
                this.active.decrementAndGet();
                this.drain();
            } else {
                setRevenueProperties.onError(e);
            }
        }

        void drain() {
            // Only a call that finds the counter at 0 enters the loop; later calls just raise it
            // so the running loop goes round again.
            if (this.getAndIncrement() == 0) {
                this.drainLoop();
            }
        }

        void clearQueue() {
            removeEvent<R> q = this.queue.get();
            if (q != null) {
                q.clear();
            }
        }

        void drainLoop() {
            GradientType<? super R> actual = this.downstream;
            AtomicInteger active = this.active;
            AtomicReference<removeEvent<R>> queue = this.queue;
            int missed = 1;
            while (true) {
                // After dispose nothing more is emitted and queued values are dropped.
                if (this.done) {
                    this.clearQueue();
                    return;
                }
                if (!this.delayErrors && ((Throwable)this.errors.get()) != null) {
                    Throwable ex = this.errors.terminate();
                    this.clearQueue();
                    actual.onError(ex);
                    return;
                }
                // active is read before polling: if it was already 0, no value can be added later,
                // so an empty poll means the stream is finished.
                boolean gotAnySource = active.get() == 0;
                removeEvent<R> q = queue.get();
                Object o = q != null ? q.poll() : null;
                boolean empty = o == null;
                if (gotAnySource && empty) {
                    Throwable ex = this.errors.terminate();
                    if (ex != null) {
                        actual.onError(ex);
                    } else {
                        actual.onComplete();
                    }
                    return;
                }
                if (empty) {
                    // Subtracts the work already handled. Example: missed is 1 and two drain calls
                    // came meanwhile, so the counter is 3; addAndGet(-1) gives 2 and the loop runs
                    // again, then the next empty pass subtracts 2, reaches 0 and exits.
                    if ((missed = this.addAndGet(-missed)) != 0) continue;
                    return;
                }
                actual.onNext((R) o);
            }
        }

        /**
         * Subscribes to one mapped source and keeps that source's disposable, set once, so it can
         * be cancelled.
         */
        final class InnerObserver
        extends AtomicReference<getCopies>
        implements LBlendMode1<R>,
        getCopies {

            private static final long serialVersionUID = -502562646270949838L;

            InnerObserver() {
            }

            @Override
            public void onSubscribe(getCopies d) {
                applySubtractMask.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                FlatMapSingleMainObserver.this.innerSuccess(this, value);
            }

            @Override
            public void onError(Throwable e) {
                FlatMapSingleMainObserver.this.innerError(this, e);
            }

            @Override
            public boolean isDisposed() {
                return applySubtractMask.isDisposed(this.get());
            }

            @Override
            public void dispose() {
                applySubtractMask.dispose((AtomicReference<getCopies>)this);
            }
        }

    }

}

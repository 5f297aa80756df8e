/*
 * Re-emits, once the source completes or fails, only the newest items that fit a count limit and
 * are younger than an age window. onNext stamps each item with the scheduler's clock and trims a
 * shared buffer of (timestamp, value) pairs. onError and onComplete start one drain that checks
 * age again, emits what survives and then terminates. The inherited AtomicBoolean decides which of
 * drain and dispose gets the buffer.
 */
package o;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class updateServer<T> extends EventBridgeImpl<T, T> {
    /**
     * Read by onNext as the maximum number of kept items; Long.MAX_VALUE turns the count check
     * off.
     */
    final long time;
    /**
     * Read as the age window in unit, both when trimming in onNext and when filtering in drain.
     */
    final long timeLimit;
    final TimeUnit unit;
    final Scheduler scheduler;
    final int bufferSize;
    final boolean delayError;

    public updateServer(getDashOffset<T> offset, long time, long timeLimit, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean delayError) {
        super(offset);
        this.time = time;
        this.timeLimit = timeLimit;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(GradientType<? super T> observer) {
        this.source.subscribe(new TakeLastTimedObserver(observer, this.time, this.timeLimit, this.unit, this.scheduler, this.bufferSize, this.delayError));
    }

    /**
     * Whichever of drain or dispose first sets the inherited flag takes charge of the buffer, so
     * it is not drained and cleared at the same time.
     */
    static final class TakeLastTimedObserver<T> extends AtomicBoolean implements GradientType<T>, getCopies {
        private static final long serialVersionUID = -5677354903406201275L;
        final GradientType<? super T> downstream;
        final long time;
        final long timeLimit;
        final TimeUnit unit;
        final Scheduler scheduler;
        final removeEvent<Object> buffer;
        final boolean delayError;
        getCopies upstream;
        /**
         * Set only by dispose; drain stops emitting once it sees it.
         */
        volatile boolean done;
        Throwable error;

        TakeLastTimedObserver(GradientType<? super T> actual, long time, long timeLimit, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean delayError) {
            this.downstream = actual;
            this.time = time;
            this.timeLimit = timeLimit;
            this.unit = unit;
            this.scheduler = scheduler;
            this.buffer = new removeEvent<Object>(bufferSize);
            this.delayError = delayError;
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
            removeEvent<Object> b = this.buffer;
            long now = this.scheduler.now(this.unit);
            // The local names are crossed: local time holds the age window (this.timeLimit) and
            // local timeLimit holds the count (this.time).
            long time = this.timeLimit;
            long timeLimit = this.time;
            boolean unbounded = timeLimit == Long.MAX_VALUE;
            // the buffer holds (timestamp, value) pairs; drop pairs that are too old or over the count limit
            b.offer(now, t);
            while (!b.isEmpty()) {
                // size() counts slots, so size() >> 1 is the number of pairs. Example with count
                // 2: after the third offer size() is 6, and 6 >> 1 = 3 > 2, so the oldest pair is
                // polled off and the new head is checked again.
                if (((Long)b.peek()).longValue() <= now - time || (!unbounded && (long)(b.size() >> 1) > timeLimit)) {
                    b.poll();
                    b.poll();
                    continue;
                }
                return;
            }
        }

        @Override
        public void onError(Throwable t) {
            this.error = t;
            this.drain();
        }

        @Override
        public void onComplete() {
            this.drain();
        }

        @Override
        public void dispose() {
            if (!this.done) {
                this.done = true;
                this.upstream.dispose();
                // Clears only if drain has not taken the flag; a running drain clears the buffer
                // itself after it sees done.
                if (this.compareAndSet(false, true)) {
                    this.buffer.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return this.done;
        }

        void drain() {
            // Runs at most once, and does nothing if dispose already took the flag.
            if (!this.compareAndSet(false, true)) {
                return;
            }
            GradientType<? super T> a = this.downstream;
            removeEvent<Object> b = this.buffer;
            boolean delayError = this.delayError;
            while (!this.done) {
                Throwable ex;
                // Without delayError a pending error wins: buffered items are thrown away and the
                // error goes out at once.
                if (!delayError && (ex = this.error) != null) {
                    b.clear();
                    a.onError(ex);
                    return;
                }
                Object ts = b.poll();
                // An empty buffer ends the stream; with delayError the error, if any, follows all
                // fresh items.
                if (ts == null) {
                    Throwable ex2;
                    if ((ex2 = this.error) != null) {
                        a.onError(ex2);
                    } else {
                        a.onComplete();
                    }
                    return;
                }
                Object t = b.poll();
                // Age is checked again against the current clock because time passes between
                // buffering and draining; stale pairs are skipped.
                if ((Long)ts >= this.scheduler.now(this.unit) - this.timeLimit) {
                    a.onNext((T) t);
                    continue;
                }
            }
            // Reached only after dispose, dropping whatever was not emitted.
            b.clear();
        }
    }

}

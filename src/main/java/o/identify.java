/*
 * Emits a range of Long values on a scheduler at a fixed period, one per tick, and completes after
 * emitting the end value. subscribeActual builds an IntervalTask, hands it to the observer through
 * onSubscribe, then schedules it and stores the returned handle in the task. The task's
 * AtomicReference slot is what dispose and isDisposed act on. For start 3 and end 5, three ticks
 * emit 3, 4 and 5, and the third also completes.
 */
package o;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class identify extends GradientStroke<Long> {
    final Scheduler scheduler;
    final long rangeStart;
    final long rangeEnd;
    final long initialDelay;
    final long period;
    final TimeUnit unit;

    public identify(long rangeStart, long rangeEnd,
                    long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public void subscribeActual(GradientType<? super Long> s) {
        IntervalTask is = new IntervalTask(s, rangeStart, rangeEnd);
        // onSubscribe comes before scheduling, so the observer holds the task, and can dispose it,
        // before the first tick.
        s.onSubscribe(is);

        Scheduler sch = scheduler;
        // TrampolineScheduler runs work on the calling thread, so the worker is stored before
        // scheduling; in the other branch the handle only exists once schedulePeriodicallyDirect
        // returns.
        if (sch instanceof TrampolineScheduler) {
            Scheduler.Worker worker = sch.createWorker();
            is.setResource(worker);
            worker.schedulePeriodically(is, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(is, initialDelay, period, unit);
            is.setResource(d);
        }
    }

    /**
     * The runnable task for emitting values at a fixed rate.
     */
    static final class IntervalTask
            extends AtomicReference<getCopies>
            implements getCopies, Runnable {
        private static final long serialVersionUID = 1891866368734007884L;

        final GradientType<? super Long> observer;

        long count;

        final long end;

        IntervalTask(GradientType<? super Long> observer, long start, long end) {
            this.observer = observer;
            this.count = start;
            this.end = end;
        }

        @Override
        public void dispose() {
            applySubtractMask.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == applySubtractMask.DISPOSED;
        }

        @Override
        public void run() {
            if (!isDisposed()) {
                long c = count;
                observer.onNext(c);
                // The end value is emitted first; the task then disposes itself so no later tick
                // emits, and only then completes.
                if (c == end) {
                    applySubtractMask.dispose(this);
                    observer.onComplete();
                    return;
                }
                count = c + 1;
            }
        }

        public void setResource(Disposable d) {
            applySubtractMask.setOnce(this, getCopies.of(d));
        }
    }
}

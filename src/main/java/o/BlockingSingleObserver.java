/*
 * Turns an asynchronous success, error or completion signal into blocking calls. A CountDownLatch
 * with count 1 is the shared state: onSuccess, onError and onComplete store what they carry and
 * count it down, while each getter awaits it and then checks error before result. An interrupt or
 * timeout calls cancel, which sets done and disposes the handle received through onNext or
 * onSubscribe. A getter called after a signal has arrived returns at once without waiting.
 */
package o;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class BlockingSingleObserver<T> extends CountDownLatch implements LBlendMode1<T>, getBlurriness, getEndPoint<T>
{
    /**
     * Set only by cancel; onNext reads it to dispose a handle that arrives after cancelling.
     */
    volatile boolean done;
    Throwable error;
    T result;
    getCopies subscription;
    
    public BlockingSingleObserver() {
        super(1);
    }
    
    void cancel() {
        this.done = true;
        final getCopies subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }
    
    @Override
    public void onNext(final getCopies subscription) {
        this.subscription = subscription;
        // If cancel already ran, the new handle is disposed at once instead of being kept.
        if (this.done) {
            subscription.dispose();
        }
    }
    
    @Override
    public void onSubscribe(final getCopies subscription) {
        onNext(subscription);
    }

    @Override
    public void onSuccess(final T result) {
        // The field is written before countDown, so a thread returning from await sees it, by
        // CountDownLatch's memory consistency rule.
        this.result = result;
        this.countDown();
    }
    
    @Override
    public void onError(final Throwable error) {
        this.error = error;
        this.countDown();
    }
    
    @Override
    public void onComplete() {
        // Completion carries no value, so result stays null: blockingGet then returns null and
        // blockingGetOrDefault returns its argument.
        this.countDown();
    }
    
    public T blockingGet() {
        // A count of zero means a signal already came, so both the non-blocking-thread check and
        // the wait are skipped.
        if (this.getCount() != 0L) {
            try {
                BlockingHelper.verifyNonBlocking();
                this.await();
            }
            catch (InterruptedException ex) {
                // The upstream is stopped before rethrowing; ExceptionHelper.wrapOrThrow wraps the
                // checked InterruptedException in a RuntimeException.
                this.cancel();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        final Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        return this.result;
    }
    
    public T blockingGetOrDefault(T t) {
        if (this.getCount() != 0L) {
            try {
                BlockingHelper.verifyNonBlocking();
                this.await();
            }
            catch (InterruptedException ex) {
                this.cancel();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        final Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        final T result = this.result;
        // A null result, as after onComplete, leaves t as the value returned.
        if (result != null) {
            t = result;
        }
        return t;
    }
    
    public Throwable getError() {
        if (this.getCount() != 0L) {
            try {
                BlockingHelper.verifyNonBlocking();
                this.await();
            }
            catch (InterruptedException cause) {
                this.cancel();
                // Here the interrupt is handed back as the error rather than thrown.
                return cause;
            }
        }
        return this.error;
    }
    
    public Throwable getErrorTimed(final long n, final TimeUnit timeUnit) {
        if (this.getCount() != 0L) {
            try {
                BlockingHelper.verifyNonBlocking();
                // await returns false when the time runs out with the count still at 1; that case
                // is raised as a wrapped TimeoutException.
                if (!this.await(n, timeUnit)) {
                    this.cancel();
                    throw ExceptionHelper.wrapOrThrow(new TimeoutException());
                }
            }
            catch (InterruptedException ex) {
                this.cancel();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        return this.error;
    }
    
    public boolean awaitResult(final long n, final TimeUnit timeUnit) {
        if (this.getCount() != 0L) {
            try {
                BlockingHelper.verifyNonBlocking();
                if (!this.await(n, timeUnit)) {
                    this.cancel();
                    // Unlike getErrorTimed, a timeout yields false; true means a value or
                    // completion arrived, and a stored error is thrown instead.
                    return false;
                }
            }
            catch (InterruptedException ex) {
                this.cancel();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        final Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        return true;
    }
}

/*
 * A one-shot disposable: the first dispose call flips an atomic flag and runs onRun, and all later
 * calls do nothing. On the main thread, onRun runs at once; from other threads it is handed to the
 * MergePaths instance's execute.
 */
package o;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class isInverted implements getCopies
{
    /**
     * Flipped by compareAndSet, so only one of several racing dispose calls ever runs onRun.
     */
    private final AtomicBoolean started;
    
    public isInverted() {
        this.started = new AtomicBoolean();
    }
    
    /**
     * Compares this thread's Looper with the main Looper and throws IllegalStateException, naming
     * the current thread, when they differ.
     */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }
    
    @Override
    public final boolean isDisposed() {
        // Becomes true as soon as dispose starts, even before a posted onRun has run.
        return this.started.get();
    }
    
    protected abstract void onRun();
    
    @Override
    public final void dispose() {
        if (this.started.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.onRun();
            }
            else {
                MergePaths.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        isInverted.this.onRun();
                    }
                });
            }
        }
    }
}

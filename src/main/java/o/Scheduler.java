package o;

/**
 * Runs a task after a delay and takes it back ({@link HandlerScheduler} does it on a handler).
 */
public interface Scheduler {
    void postDelayed(long delayMillis, Runnable runnable);

    void removeCallback(Runnable runnable);
}

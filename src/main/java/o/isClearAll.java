package o;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/** Collects the errors of a stream until it is terminated; null while there is none. */
public final class isClearAll extends AtomicReference<Throwable> {
    private static final Throwable TERMINATED = new Throwable("terminated");

    /** Adds an error; false once terminated. */
    public boolean addThrowable(Throwable t) {
        while (true) {
            Throwable current = get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable next = current == null ? t : new CompositeException(current, t);
            if (compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /** The errors collected so far (null when none); afterwards no error is added. */
    public Throwable terminate() {
        Throwable current = getAndSet(TERMINATED);
        return current == TERMINATED ? null : current;
    }
}

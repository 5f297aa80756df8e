package o;

import java.util.concurrent.atomic.AtomicReference;

/** The disposed upstream, and the rules for setting and disposing an upstream held in a field. */
public enum applySubtractMask implements getCopies {
    DISPOSED;

    public static boolean isDisposed(getCopies d) {
        return d == DISPOSED;
    }

    /** True when no upstream is held yet; a second one is disposed and reported. */
    public static boolean validate(getCopies current, getCopies next) {
        if (next == null) {
            setRevenueProperties.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            setRevenueProperties.onError(new IllegalStateException("an upstream is already set"));
            return false;
        }
        return true;
    }

    /** Sets the field's upstream once; a later one is disposed, and reported unless the field was disposed. */
    public static boolean setOnce(AtomicReference<getCopies> field, getCopies d) {
        intersectBoundsWithMask.requireNonNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                setRevenueProperties.onError(new IllegalStateException("an upstream is already set"));
            }
            return false;
        }
        return true;
    }

    /** Disposes the field's upstream and marks the field disposed; false when it already was. */
    public static boolean dispose(AtomicReference<getCopies> field) {
        getCopies current = field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current != null) {
            current.dispose();
        }
        return true;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}

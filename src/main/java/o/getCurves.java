package o;

import io.reactivex.exceptions.Exceptions;

/** Rethrows the errors that must not be caught: RxJava's rule. */
public final class getCurves {
    private getCurves() {
    }

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}

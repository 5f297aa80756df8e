package o;

/** Ends an observer with an error before it has an upstream. */
public final class setupInOutAnimations {
    private setupInOutAnimations() {
    }

    public static void error(Throwable e, GradientType<?> observer) {
        observer.onSubscribe(applySubtractMask.DISPOSED);
        observer.onError(e);
    }
}

package o;

/** Factories over fixed instances ({@link getComposition}). */
public final class addAnimatorUpdateListener {
    private addAnimatorUpdateListener() {
    }

    /** A factory that always gives the one instance, which may not be null. */
    public static <T> addAnimatorPauseListener<T> FSLKC40QWRL40YE(T instance) {
        addValueCallback.NEJ1SK1WXIGI7EY(instance);
        return () -> instance;
    }
}

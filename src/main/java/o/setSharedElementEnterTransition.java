package o;

/** Utilities of the media code. */
public final class setSharedElementEnterTransition {
    private setSharedElementEnterTransition() {
    }

    /** A short bundle key for a number: the number in base 36. */
    public static String intToKey(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }
}

package o;

/** Utilities of the media code. */
public final class setSharedElementEnterTransition {
    private setSharedElementEnterTransition() {
    }

    /** A short bundle key for a number: the number in base 36. */
    public static String intToKey(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }

    /** The PCM encoding of a sample bit depth (8, 16, 24 or 32), or 0 (none) for any other depth. */
    public static int getPcmEncoding(int bitDepth) {
        switch (bitDepth) {
            case 8:
                return 3;
            case 16:
                return 2;
            case 24:
                return 0x20000000;
            case 32:
                return 0x30000000;
            default:
                return 0;
        }
    }
}

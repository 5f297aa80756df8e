// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class BlockState {
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int left;
    public int position;
    public int right;
    public int round;
    public char second;
    public int secondColumn;
    public int secondRow;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int mix(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int permuteKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int roundFunction(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int roundValue(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int scramble(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int swapKeyOrder(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int toggleKeyOrder(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int transformKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}

// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class BlockCipherState {
    public int count;
    public char current;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int right;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int mix(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int permuteKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int prepareKey(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int reorderKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int reverseKey(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int reverseKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int roundFunction(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int scramble(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int substitute(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int swapKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int updateKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}

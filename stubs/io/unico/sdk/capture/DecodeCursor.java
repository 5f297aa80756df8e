// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class DecodeCursor {
    public int count;
    public char current;
    public int index;
    public int key;
    public int length;
    public int limit;
    public int offset;
    public int position;
    public char previous;
    public int rotation;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] unscramble(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int unscramble(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}

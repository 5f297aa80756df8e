// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class CharCipherState {
    public int count;
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int right;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int seed;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int expand(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] expand(long key, char[] chars, int length) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}

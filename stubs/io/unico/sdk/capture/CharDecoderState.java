// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class CharDecoderState {
    public int count;
    public char current;
    public int index;
    public int left;
    public long offset;
    public int position;
    public char previous;
    public int right;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] initialize(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int initialize(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}

// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class DecryptionState {
    public int index;
    public int offset;
    public int seed;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}

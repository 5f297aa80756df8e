// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class KeyCursor {
    public int index;
    public int key;
    public int offset;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] expand(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int expand(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}

// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class BlockDecodeState {
    public int left;
    public int position;
    public int right;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int mixKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int roundFunction(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int swapKeyOrder(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}

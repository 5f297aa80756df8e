// Stand-in for the obfuscator's runtime state io.unico.internal.BlockState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class BlockState {
    public int left;
    public int position;
    public int right;

    /** A step of the hidden string decoder, which the original build did not ship. */
    public static void mixKey(int[] key) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    /** A step of the hidden string decoder, which the original build did not ship. */
    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }
}

// Stand-in for the obfuscator's runtime state io.unico.internal.CipherBlock: the block cursor of the string
// decoder in OzLivenessResultCode. It holds the fields that the caller reads and writes; its key routines
// belonged to the hidden runtime and are not here, so calling them reports that. It decodes nothing.
package io.unico.internal;

public final class CipherBlock {
    public int index;
    public int left;
    public int right;

    public static void permuteKey(int[] key) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }
}

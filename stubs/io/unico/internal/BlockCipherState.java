// Stand-in for the obfuscator's runtime state io.unico.internal.BlockCipherState: the block cursor of its
// string decoders. It holds the fields that the callers read and write; its key routines belonged to the
// hidden runtime and are not here, so calling them reports that. It decodes nothing.
package io.unico.internal;

public final class BlockCipherState {
    public int index;
    public int left;
    public int right;

    public static void reverseKey(int[] key) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    public static void transformKeys(int[] key) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    public static void reverse(int[] key) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }
}

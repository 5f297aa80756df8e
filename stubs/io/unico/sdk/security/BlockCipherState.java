// Stand-in for the obfuscator's runtime state io.unico.sdk.security.BlockCipherState: the block cursor of its
// string decoders. It holds the fields that the callers read and write; its key routines belonged to the
// hidden runtime and are not here, so calling them reports that. It decodes nothing.
package io.unico.sdk.security;

public final class BlockCipherState {
    public int index;
    public int key;
    public int left;
    public int right;

    public static void mixKey(int[] key) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }
}

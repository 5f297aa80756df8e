// Stand-in for the obfuscator's runtime class BlockCipherState of the Haven SDK: the working state of one
// block-decoding call. Its key schedule and round tables were hidden in the original build and are not in
// this project: swapKeys reverses the round keys in place, and roundFunction reports its missing tables.
// It decodes nothing.
package HavenSDK;

public final class BlockCipherState {
    public int index;
    public int left;
    public int right;

    public static void swapKeys(int[] keys) {
        for (int i = 0, j = keys.length - 1; i < j; i++, j--) {
            int kept = keys[i];
            keys[i] = keys[j];
            keys[j] = kept;
        }
    }

    public static int roundFunction(int half) {
        throw new TypeNotPresentException("hidden round tables", null);
    }
}

// Stand-in for the obfuscator runtime's block decoder state of crypto: the block halves and position it keeps.
// Its key order and round steps came from tables that the first commit does not hold, so they throw.
package crypto;

public final class BlockState {
    public int index;
    public int left;
    public int right;

    public static void swapKeyOrder(int[] roundKeys) {
        throw new UnsupportedOperationException("the decoder's key schedule is not in this build");
    }

    public static int mix(int half) {
        throw new UnsupportedOperationException("the decoder's round function is not in this build");
    }
}

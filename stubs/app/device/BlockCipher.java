// Stand-in for the obfuscator runtime's block decoder of app.device: the block halves and position it keeps.
// Its key schedule and round steps came from tables that the first commit does not hold, so they throw.
package app.device;

public final class BlockCipher {
    public int index;
    public int left;
    public int right;

    public static void expandKey(int[] keyTable) {
        throw new UnsupportedOperationException("the decoder's key schedule is not in this build");
    }

    public static int transform(int half) {
        throw new UnsupportedOperationException("the decoder's round function is not in this build");
    }
}

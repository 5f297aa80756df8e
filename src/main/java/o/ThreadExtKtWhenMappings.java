package o;

import org.bouncycastle.math.raw.Nat;

/**
 * Multi-word unsigned arithmetic on little-endian int arrays as long as the modulus, for the Montgomery steps.
 */
public final class ThreadExtKtWhenMappings {
    private ThreadExtKtWhenMappings() {
    }

    public static boolean isAtLeast(int[] x, int[] modulus) {
        return Nat.gte(modulus.length, x, modulus);
    }

    public static void subtract(int[] x, int[] modulus, int[] result) {
        Nat.sub(modulus.length, x, modulus, result);
    }
}

package o;

/**
 * Reductions modulo q = 12289 for the number-theoretic transform: Montgomery reduction of a product (R = 2^18)
 * and Barrett reduction of a sum.
 */
final class ModularReduction {
    private static final int Q = 12289;
    private static final int Q_INVERSE = 12287;
    private static final int R_LOG = 18;

    private ModularReduction() {
    }

    static short reduceProduct(int product) {
        int u = (product * Q_INVERSE) & ((1 << R_LOG) - 1);
        return (short) ((product + u * Q) >>> R_LOG);
    }

    static short reduceSum(short sum) {
        int t = sum & 0xFFFF;
        int u = ((t * 5) >>> 16) * Q;
        return (short) (t - u);
    }
}

/*
 * Long add and subtract that throw ArithmeticException on overflow instead of wrapping.
 */
package o;

public class MathExact {
    public static long addExact(long x, long y) {
        long r = x + y;
        // Overflow happened exactly when both operands' signs differ from the result's, e.g.
        // MAX_VALUE + 1 wraps to MIN_VALUE.
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException("long overflow adding: " + x + " + " + y + " = " + r);
        } else {
            return r;
        }
    }

    public static long subtractExact(long x, long y) {
        long r = x - y;
        if (((x ^ y) & (x ^ r)) < 0) {
            throw new ArithmeticException(
                    "long overflow subtracting: " + x + " - " + y + " = " + r);
        } else {
            return r;
        }
    }
}

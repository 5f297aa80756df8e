/*
 * Binary fixed-point number: an integer holds the value multiplied by 2^scale, so scale counts the
 * bits after the binary point. Arithmetic returns new instances, and operations on two instances
 * require equal scales. BigInteger operands are treated as whole numbers and shifted up to the
 * current scale first. toString prints the fraction in binary digits.
 */
package app;

import java.math.BigInteger;

class FixedPointDecimal {
    /**
     * Raw scaled integer; the constructor stores it as given, while ofUnscaled shifts a whole
     * number up.
     */
    private final BigInteger value;
    private final int scale;

    private static final long ONE = 1;

    /**
     * Rejects only a negative scale; a null value is accepted here and fails later in arithmetic.
     */
    public FixedPointDecimal(
            BigInteger value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale may not be negative");
        }
        this.value = value;
        this.scale = scale;
    }

    public static FixedPointDecimal ofUnscaled(
            BigInteger unscaledValue, int scale) {
        // Unscaled 3 at scale 4 becomes raw 48, which is 48 / 16 = 3.0.
        return new FixedPointDecimal(unscaledValue.shiftLeft(scale), scale);
    }

    public BigInteger floor() {
        // Arithmetic shift rounds toward negative infinity: raw -3 at scale 2 (-0.75) gives -1.
        return value.shiftRight(scale);
    }

    public BigInteger round() {
        // Builds one half as raw 1 at scale 1 and rescales it; adding it and flooring rounds
        // halves upward, so 2.5 gives 3 and -2.5 gives -2. At scale 0 the half shifts down to
        // zero, so the result equals floor.
        FixedPointDecimal oneHalf = new FixedPointDecimal(
                BigInteger.ONE, 1).setScale(scale);
        return add(oneHalf).floor();
    }

    public int intValue() {
        return floor().intValue();
    }

    public long longValue() {
        return floor().longValue();
    }

    public int getScale() {
        return scale;
    }

    public FixedPointDecimal setScale(int newScale) {
        if (newScale < 0) {
            throw new IllegalArgumentException("scale may not be negative");
        }
        if (newScale == scale) {
            return this;
        }
        // A smaller new scale gives a negative shift, which shifts right and drops low bits,
        // rounding toward negative infinity.
        BigInteger val = value.shiftLeft(newScale - scale);
        return new FixedPointDecimal(val, newScale);
    }

    public FixedPointDecimal add(FixedPointDecimal b) {
        checkSameScale(b);
        return new FixedPointDecimal(value.add(b.value), scale);
    }
    
    public FixedPointDecimal add(BigInteger b) {
        return new FixedPointDecimal(value.add(b.shiftLeft(scale)), scale);
    }
    
    public FixedPointDecimal negate() {
        return new FixedPointDecimal(value.negate(), scale);
    }
    
    public FixedPointDecimal subtract(FixedPointDecimal b) {
        return add(b.negate());
    }
    
    public FixedPointDecimal subtract(BigInteger b) {
        return new FixedPointDecimal(value.subtract(b.shiftLeft(scale)), scale);
    }

    public FixedPointDecimal multiply(FixedPointDecimal b) {
        checkSameScale(b);
        BigInteger val = value.multiply(b.value);
        // Raw values multiply, so the product has twice the scale; call setScale to return to the
        // original scale.
        return new FixedPointDecimal(val, scale + scale);
    }
    
    public FixedPointDecimal multiply(BigInteger b) {
        BigInteger val = value.multiply(b);
        return new FixedPointDecimal(val, scale);
    }
    
    public FixedPointDecimal shiftLeft(int n) {
        return new FixedPointDecimal(value.shiftLeft(n), scale);
    }

    public FixedPointDecimal divide(FixedPointDecimal b) {
        checkSameScale(b);
        // Shifting the dividend up first keeps the quotient at the same scale. BigInteger division
        // truncates toward zero, and a zero divisor throws ArithmeticException.
        BigInteger val = value.shiftLeft(scale).divide(b.value);
        return new FixedPointDecimal(val, scale);
    }
    
    public FixedPointDecimal divide(BigInteger b) {
        // The raw value is divided directly, so the scale is kept and the quotient truncates
        // toward zero.
        BigInteger val = value.divide(b);
        return new FixedPointDecimal(val, scale);
    }
    
    public int compareTo(FixedPointDecimal b) {
        checkSameScale(b);
        return value.compareTo(b.value);
    }
    
    public int compareTo(BigInteger b) {
        // The integer is lifted to this scale before comparing raw values.
        return value.compareTo(b.shiftLeft(scale));
    }

    @Override
    public int hashCode() {
        return value.hashCode() ^ scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FixedPointDecimal)) {
            return false;
        }

        FixedPointDecimal other = (FixedPointDecimal) o;

        // Equal numbers at different scales, such as raw 1 at scale 1 and raw 2 at scale 2, are
        // not equal.
        return value.equals(other.value) && (scale == other.scale);
    }

    @Override
    public String toString() {
        if (scale == 0)
            return value.toString();

        BigInteger floorBigInt = floor();
        // The fraction is the low scale bits, always non-negative. For raw -3 at scale 2, floor is
        // -1 and fract is 1.
        BigInteger fract = value.subtract(floorBigInt.shiftLeft(scale));

        // A negative value with a fraction is printed as minus its magnitude. In the example,
        // fract becomes 4 - 1 = 3 and floor becomes 0, giving "-0.11", which is -0.75.
        if ((value.signum() == -1) && (!(fract.equals(BigInteger.ZERO)))) {
            fract = (BigInteger.ONE.shiftLeft(scale)).subtract(fract);
        }
        if ((floorBigInt.signum() == -1) && (!(fract.equals(BigInteger.ZERO)))) {
            floorBigInt = floorBigInt.add(BigInteger.ONE);
        }
        // A negative value whose integer part becomes 0 would otherwise lose its sign.
        String leftOfPoint = ((value.signum() == -1) && (floorBigInt.signum() == 0))
                ? "-0" : floorBigInt.toString();
        char[] fractCharArr = new char[scale];
        // The binary digits are left-padded with zeros to exactly scale characters. Raw 5 at scale
        // 2 gives "1" padded to "01", so the output is "1.01".
        String fractStr = fract.toString(2);
        int fractLen = fractStr.length();
        int zeroes = scale - fractLen;
        for (int i = 0; i < zeroes; i++) {
            fractCharArr[i] = '0';
        }
        for (int j = 0; j < fractLen; j++) {
            fractCharArr[zeroes + j] = fractStr.charAt(j);
        }
        String rightOfPoint = new String(fractCharArr);

        StringBuffer sb = new StringBuffer(leftOfPoint);
        sb.append(".");
        sb.append(rightOfPoint);

        return sb.toString();
    }

    private void checkSameScale(FixedPointDecimal b) {
        if (scale != b.scale) {
            throw new IllegalArgumentException(
                    "Only SimpleBigDecimal of same scale allowed in arithmetic operations");
        }
    }
}

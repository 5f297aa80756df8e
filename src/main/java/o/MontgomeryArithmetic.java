/*
 * Implements 256-bit Montgomery reduction and multiplication on eight 32-bit words, least
 * significant word first. Each of eight passes adds a multiple of the modulus that clears the
 * lowest word, then shifts down one word, which divides by 2^256. Each routine then runs an
 * isAtLeast check and a subtract from ThreadExtKtWhenMappings.
 */
package o;

public abstract class MontgomeryArithmetic {
    private static final long UINT_MASK = 4294967295L;

    // Montgomery reduction of an 8-word value in place; the lowest word is used directly as the multiplier.
    public static void montgomeryReduceInPlace(int[] p, int[] modulus) {
        for (int i = 0; i < 8; i++) {
            // The mask reads each int as unsigned, so products and sums stay within 64 unsigned
            // bits, which are read back with >>>.
            long pj = p[0] & 4294967295L;
            // Starting the carry at pj assumes modulus[0] is 0xFFFFFFFF: the skipped term
            // (2^32-1)*pj + pj equals pj*2^32, whose low word is zero.
            long carry = pj;
            for (int i2 = 1; i2 < 8; i2++) {
                long sum = carry + ((modulus[i2] & 4294967295L) * pj + (p[i2] & 4294967295L));
                p[i2 - 1] = (int) sum;
                carry = sum >>> 32;
            }
            p[7] = (int) carry;
        }
        if (ThreadExtKtWhenMappings.isAtLeast(p, modulus)) {
            ThreadExtKtWhenMappings.subtract(p, modulus, p);
        }
    }

    // Montgomery reduction of an 8-word value in place with the given word inverse of the modulus.
    public static void montgomeryReduceWithInverse(int[] p, int[] modulus, int inverse) {
        for (int i = 0; i < 8; i++) {
            int p0 = p[0];
            long m = p0 * inverse & 4294967295L;
            long carry = (modulus[0] & 4294967295L) * m + (p0 & 4294967295L) >>> 32;
            for (int i2 = 1; i2 < 8; i2++) {
                long sum = carry + ((modulus[i2] & 4294967295L) * m + (p[i2] & 4294967295L));
                p[i2 - 1] = (int) sum;
                carry = sum >>> 32;
            }
            p[7] = (int) carry;
        }
        if (ThreadExtKtWhenMappings.isAtLeast(p, modulus)) {
            ThreadExtKtWhenMappings.subtract(p, modulus, p);
        }
    }

    // Montgomery product p * q into r, using the low word of each step directly as the multiplier.
    public static void montgomeryMultiply(int[] p, int[] q, int[] r, int[] modulus) {
        long q0 = q[0] & 4294967295L;
        // r is read as an accumulator, so whatever it holds on entry is added into the result.
        int carry = 0;
        for (int i = 0; i < 8; i++) {
            long pi = p[i] & 4294967295L;
            long first = pi * q0 + (r[0] & 4294967295L);
            long t = first & 4294967295L;
            // Same modulus[0] assumption: t*(2^32-1) + t = t*2^32, so word 0 clears and t carries
            // up with the high half of first.
            long acc = (first >>> 32) + t;
            for (int j = 1; j < 8; j++) {
                long pq = (q[j] & 4294967295L) * pi;
                long tm = (modulus[j] & 4294967295L) * t;
                // Adding only the low halves of pq and tm, and carrying their high halves in acc,
                // keeps sum below 2^64.
                long sum = acc + ((pq & 4294967295L) + (tm & 4294967295L) + (r[j] & 4294967295L));
                r[j - 1] = (int) sum;
                acc = (sum >>> 32) + (pq >>> 32) + (tm >>> 32);
            }
            long top = acc + (carry & 4294967295L);
            r[7] = (int) top;
            carry = (int) (top >>> 32);
        }
        // A nonzero carry means the value exceeds 256 bits, so the modulus is subtracted without
        // relying on the comparison.
        if (carry != 0 || ThreadExtKtWhenMappings.isAtLeast(r, modulus)) {
            ThreadExtKtWhenMappings.subtract(r, modulus, r);
        }
    }

    // Montgomery product p * q into r with the given word inverse of the modulus.
    public static void montgomeryProduct(int[] p, int[] q, int[] r, int[] modulus, int inverse) {
        long q0 = q[0] & 4294967295L;
        int carry = 0;
        for (int i = 0; i < 8; i++) {
            long r0 = r[0];
            long pi = p[i] & 4294967295L;
            long pq0 = pi * q0;
            long low = (pq0 & 4294967295L) + (r0 & 4294967295L);
            // inverse must make modulus[0]*inverse ≡ -1 mod 2^32 so that low + tm0 has a zero low
            // word and the shift into acc loses nothing.
            long t = (int) low * inverse & 4294967295L;
            long tm0 = (modulus[0] & 4294967295L) * t;
            long acc = (low + (tm0 & 4294967295L) >>> 32) + (pq0 >>> 32) + (tm0 >>> 32);
            for (int j = 1; j < 8; j++) {
                long pq = (q[j] & 4294967295L) * pi;
                long tm = (modulus[j] & 4294967295L) * t;
                long sum = acc + ((pq & 4294967295L) + (tm & 4294967295L) + (r[j] & 4294967295L));
                r[j - 1] = (int) sum;
                acc = (sum >>> 32) + (pq >>> 32) + (tm >>> 32);
            }
            long top = acc + (carry & 4294967295L);
            r[7] = (int) top;
            carry = (int) (top >>> 32);
        }
        if (carry != 0 || ThreadExtKtWhenMappings.isAtLeast(r, modulus)) {
            ThreadExtKtWhenMappings.subtract(r, modulus, r);
        }
    }

    // Inverse of an odd word modulo 2^32 by Newton iteration.
    public static int inverseModWord(int n) {
        // Odd n is its own inverse mod 8, and each x*(2 - n*x) step doubles the correct bits (3,
        // 6, 12, 24, 48), so four steps cover 32. For n = 3 the first step gives -21, and 3*-21 =
        // -63 ≡ 1 mod 64.
        int n2 = (2 - (n * n)) * n;
        int n3 = n2 * (2 - (n * n2));
        int n4 = n3 * (2 - (n * n3));
        return n4 * (2 - (n * n4));
    }
}

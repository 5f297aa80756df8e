package io.unico.internal;

import java.math.BigInteger;

/**
 * S-box tables of the 16-round Feistel cipher that BlockCipher and TableCipher run. DEFAULT holds the
 * cipher's standard initial tables: the 32-bit words of the hexadecimal fraction of pi that follow its
 * 18 subkey words, 256 words a table.
 */
public final class SBoxTables {
    public static final SBoxTables DEFAULT = new SBoxTables(piFractionWords(18, 4 * 256));

    public final int[][] tables;

    private SBoxTables(int[] words) {
        tables = new int[4][256];
        for (int i = 0; i < words.length; i++) {
            tables[i / 256][i % 256] = words[i];
        }
    }

    /** Words skip..skip+count-1 of pi's fraction, from Machin's formula in fixed point with guard bits. */
    private static int[] piFractionWords(int skip, int count) {
        int bits = (skip + count) * 32 + 64;
        BigInteger one = BigInteger.ONE.shiftLeft(bits);
        BigInteger pi = arctanOfInverse(5, one).shiftLeft(4).subtract(arctanOfInverse(239, one).shiftLeft(2));
        BigInteger fraction = pi.subtract(BigInteger.valueOf(3).shiftLeft(bits)).shiftRight(64);
        int[] words = new int[count];
        for (int i = 0; i < count; i++) {
            words[i] = fraction.shiftRight((count - 1 - i) * 32).intValue();
        }
        return words;
    }

    private static BigInteger arctanOfInverse(int x, BigInteger one) {
        BigInteger square = BigInteger.valueOf((long) x * x);
        BigInteger power = one.divide(BigInteger.valueOf(x));
        BigInteger sum = power;
        for (int n = 1; power.signum() != 0; n++) {
            power = power.divide(square);
            BigInteger term = power.divide(BigInteger.valueOf(2L * n + 1));
            sum = (n % 2 == 1) ? sum.subtract(term) : sum.add(term);
        }
        return sum;
    }
}

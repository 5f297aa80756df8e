/*
 * Carries three public cipher sizes and two static helpers: in-place word reversal and an S-box
 * mixing function over shared default tables.
 */
package io.unico.internal;

public class TableCipher {
    public int rounds;
    public int blockWords;
    public int keyLength;

    public static void reverseWords(int[] words) {
        // Reverses the whole array in place
        for (int i = 0; i < words.length / 2; i++) {
            int tmp = words[i];
            words[i] = words[words.length - i - 1];
            words[words.length - i - 1] = tmp;
        }
    }

    public static int substitute(int v) {
        final int[][] sBox = SBoxTables.DEFAULT.tables;
        final int i0 = sBox[0][(v >>> 24) & 0xFF];
        final int i1 = sBox[1][(v >>> 16) & 0xFF];
        final int i2 = sBox[2][(v >>> 8) & 0xFF];
        final int i3 = sBox[3][v & 0xFF];
        // Addition binds tighter than ^, giving ((i0 + i1) ^ i2) + i3, with int addition wrapping
        // on overflow.
        return (i0 + i1 ^ i2) + i3;
    }
}

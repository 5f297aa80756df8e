/*
 * Transforms two 32-bit words in Feistel style: each round XORs one half with a subkey, feeds it
 * through four S-box lookups into the other half and swaps them. The last two subkeys then whiten
 * the output.
 */
package io.unico.internal;

public class BlockCipher {
    public static void processBlock(int a, int b, boolean encrypt, int rounds, int[] subKeys, int[][] sBoxes, int[] out) {
        if (!encrypt) {
            reverseWords(subKeys);
        }
        int temp;
        for (int i = 0; i < rounds; i++) {
            temp = a ^ subKeys[i];
            a = b ^ substitute(temp, sBoxes);
            b = temp;
        }
        // These are read before the restore below, so when decrypting they are the original first
        // two subkeys.
        int secondLast = subKeys[subKeys.length - 2];
        int last = subKeys[subKeys.length - 1];
        if (!encrypt) {
            reverseWords(subKeys);
        }
        out[0] = b ^ last;
        out[1] = a ^ secondLast;
    }

    private static void reverseWords(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    private static int substitute(int value, int[][] sBox) {
        return (sBox[0][(value >>> 24) & 0xFF] + sBox[1][(value >>> 16) & 0xFF] ^
                sBox[2][(value >>> 8) & 0xFF]) + sBox[3][value & 0xFF];
    }
}

/*
 * Applies a Feistel network to a 64-bit block given as two int halves and writes the two output
 * words into cipherState, so callers need no returned object.
 */
package io.unico.sdk.capture;

public class FeistelCipher
{
  public static void processBlock(int left, int right, boolean enc, int rounds, int[] key, int[][] addrPointer, int[] cipherState)
  {
    // Decryption uses the subkeys in reverse order; the array is restored afterwards
    if (!enc) {
      reverseArray(key);
    }
    // Each round reads key[i], so key needs at least rounds entries; its last two entries are then
    // XORed into the output halves.
    for (int i = 0; i < rounds; i++) {
      int temp = left ^ key[i];
      int leftTemp = right ^ feistelFunction(temp, addrPointer);
      right = temp;
      left = leftTemp;
    }
    int k1 = key[(key.length - 2)];
    int k2 = key[(key.length - 1)];
    if (!enc) {
      reverseArray(key);
    }
    // Writing right first undoes the swap made by the final round.
    cipherState[0] = (right ^ k2);
    cipherState[1] = (left ^ k1);
  }

  private static void reverseArray(int[] arr) {
    for (int i = 0; i < arr.length / 2; i++) {
      int temp = arr[i];
      arr[i] = arr[(arr.length - i - 1)];
      arr[(arr.length - i - 1)] = temp;
    }
  }

  private static int feistelFunction(int value, int[][] addrPointer) {
    // By Java precedence this is ((t1[b] + t0[a]) ^ t2[c]) + t3[d], where a to d are the bytes of
    // value from high to low and sums wrap.
    return addrPointer[3][(value & 0xFF)] + (addrPointer[1][(value >>> 16 & 0xFF)] + addrPointer[0][(value >>> 24 & 0xFF)] ^ addrPointer[2][(value >>> 8 & 0xFF)]);
  }
}

/*
 * XORs each block byte whose index has a set bit in indexBitMask with the one mask byte.
 */
package io.unico.internal;

public class BitMaskXor {
    public static void applyMask(byte[] block, byte mask, long indexBitMask) {
        for (int i = 0; i < block.length; i++) {
            if ((indexBitMask & (1L << i)) != 0) {
                block[i] = (byte) (block[i] ^ mask);
            }
        }
    }
}

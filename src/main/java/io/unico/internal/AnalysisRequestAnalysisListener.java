/*
 * XORs each byte whose position bit is set in bitMask with one mask byte; positions past 63 reuse
 * bits, as long shift counts wrap modulo 64.
 */
package io.unico.internal;

public class AnalysisRequestAnalysisListener {
    public static void xorBytes(byte[] data, byte mask, long bitMask) {
        for (int index = 0; index < data.length; ++index) {
            if ((bitMask & (1L << index)) != 0L) {
                data[index] = (byte) (data[index] ^ mask);
            }
        }
    }
}

package io.unico.sdk.capture;

public class ByteMasker {
    // XORs the mask into every byte whose index bit is set in positions
    public static void applyMask(byte[] bytes, byte mask, long positions) {
        for (int i = 0; i < bytes.length; i++) {
            // Bit i selects byte i; Java masks a long shift to 6 bits, so byte 64 reuses bit 0.
            if ((positions & (1L << i)) != 0L) {
                bytes[i] ^= mask;
            }
        }
    }
}

package io.unico.sdk.capture;

public class AcessoBioListener {

    // XORs each byte whose index bit is set in the mask with the key, in place.
    public static void iAcessoBioSelfie(byte[] payload, byte key, long mask) {
        for (int i = 0; i < payload.length; i++) {
            // Java uses only the low six bits of the shift, so index 64 tests bit 0 again.
            if (((1L << i) & mask) != 0) {
                payload[i] = (byte) (payload[i] ^ key);
            }
        }
    }
}

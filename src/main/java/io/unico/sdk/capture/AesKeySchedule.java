/*
 * Builds AES round keys from a 16-byte key. The static initializer fills the S-box, its inverse,
 * four rotated InvMixColumns tables and the round constants. decryptKeySchedule then expands the
 * key forward with expandKey. invertKeySchedule turns that expansion into the decryption order.
 * initSbox must run before the loop that reads SBOX.
 */
package io.unico.sdk.capture;

public class AesKeySchedule {
    private static byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    // InvMixColumns tables indexed by the S-box output, used to build the decryption key schedule
    static final int[] TE0 = new int[256];
    /**
     * TE1 to TE3 hold the TE0 word rotated right by 8, 16 and 24 bits, so each byte lane is a
     * single lookup.
     */
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];
    /**
     * Ten constants, one used per expansion transform, so at most ten rounds are supported.
     */
    private static int[] RCON = new int[10];

    static {
        initSbox();
        for (int i = 0; i < 256; i++) {
            int b = SBOX[i] & 0xff;
            INV_SBOX[b] = (byte) i;
            // Each doubling that reaches 256 is reduced by XOR with 283, e.g. i = 0x80 gives x2 =
            // 256 ^ 283 = 27.
            int x2 = i << 1;
            if (x2 >= 256) {
                x2 ^= 283;
            }
            int x4 = x2 << 1;
            if (x4 >= 256) {
                x4 ^= 283;
            }
            int x8 = x4 << 1;
            if (x8 >= 256) {
                x8 ^= 283;
            }
            int x9 = x8 ^ i;
            // column of 0x0e, 0x09, 0x0d, 0x0b multiples
            int w = ((x8 ^ x4 ^ x2) << 24) | (x9 << 16) | ((x4 ^ x9) << 8) | (x2 ^ x9);
            // Stored at the S-box output rather than at i, so a lookup TE0[SBOX[k]] yields the
            // column for the raw byte k.
            TE0[b] = w;
            TE1[b] = (w << 24) | (w >>> 8);
            TE2[b] = (w << 16) | (w >>> 16);
            TE3[b] = (w << 8) | (w >>> 24);
        }
        initRcon(283);
    }

    /**
     * Produces (nRounds + 1) * 4 big-endian words, e.g. 44 for nRounds = 10; nRounds above 10
     * would run past the ten RCON entries.
     */
    private static int[] expandKey(byte[] key, int nRounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] WK = new int[(nRounds + 1) * 4];
        // countdown starts at 0 so word 4 gets the transform; resetting it to 4 repeats that at
        // words 8, 12 and so on.
        int countdown = 0;
        int i = 0;
        int offset = 0;
        while (i < 4) {
            // The first byte needs no & 0xff because shifting by 24 discards its sign-extended
            // upper bits.
            WK[i] = (key[offset] << 24) | ((key[offset + 1] & 0xff) << 16) | ((key[offset + 2] & 0xff) << 8) | (key[offset + 3] & 0xff);
            i++;
            offset += 4;
        }
        int G = 4;
        int rconPointer = 0;
        while (G < WK.length) {
            int temp = WK[G - 1];
            if (countdown == 0) {
                // RotWord followed by SubWord
                temp = (((SBOX[(temp >>> 16) & 255] & 0xff) << 24) | ((SBOX[(temp >>> 8) & 255] & 0xff) << 16) | ((SBOX[temp & 255] & 0xff) << 8) | (SBOX[temp >>> 24] & 0xff)) ^ RCON[rconPointer];
                rconPointer++;
                countdown = 4;
            }
            WK[G] = WK[G - 4] ^ temp;
            G++;
            countdown--;
        }
        return WK;
    }

    static int[] decryptKeySchedule(byte[] key, int nRounds) throws IllegalArgumentException {
        return invertKeySchedule(key, expandKey(key, nRounds), nRounds);
    }

    /**
     * Reverses round order: the last forward key comes first and the first comes last, both
     * unchanged. Every key in between goes through InvMixColumns. For nRounds = 10, invWK[0..3] =
     * WK[40..43] and invWK[40..43] = WK[0..3].
     */
    private static int[] invertKeySchedule(byte[] key, int[] WK, int nRounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] invWK = new int[(nRounds + 1) * 4];
        int offset = nRounds * 4;
        invWK[0] = WK[offset];
        invWK[1] = WK[offset + 1];
        invWK[2] = WK[offset + 2];
        invWK[3] = WK[offset + 3];
        int r = 4;
        offset -= 4;
        for (int i = 1; i < nRounds; i++) {
            int w0 = WK[offset];
            // SBOX is applied first because the TE tables are indexed by S-box output; w0 >>> 24
            // already lies in 0 to 255.
            invWK[r] = TE3[SBOX[w0 & 255] & 255] ^ (TE0[SBOX[w0 >>> 24] & 255] ^ TE1[SBOX[(w0 >>> 16) & 255] & 255] ^ TE2[SBOX[(w0 >>> 8) & 255] & 255]);
            int w1 = WK[offset + 1];
            invWK[r + 1] = TE3[SBOX[w1 & 255] & 255] ^ (TE2[SBOX[(w1 >>> 8) & 255] & 255] ^ (TE0[SBOX[w1 >>> 24] & 255] ^ TE1[SBOX[(w1 >>> 16) & 255] & 255]));
            int w2 = WK[offset + 2];
            invWK[r + 2] = TE3[SBOX[w2 & 255] & 255] ^ (TE0[SBOX[w2 >>> 24] & 255] ^ TE1[SBOX[(w2 >>> 16) & 255] & 255] ^ TE2[SBOX[(w2 >>> 8) & 255] & 255]);
            int w3 = WK[offset + 3];
            invWK[r + 3] = TE3[SBOX[w3 & 255] & 255] ^ (TE0[SBOX[w3 >>> 24] & 255] ^ TE1[SBOX[(w3 >>> 16) & 255] & 255] ^ TE2[SBOX[(w3 >>> 8) & 255] & 255]);
            r += 4;
            offset -= 4;
        }
        invWK[r] = WK[offset];
        invWK[r + 1] = WK[offset + 1];
        invWK[r + 2] = WK[offset + 2];
        invWK[r + 3] = WK[offset + 3];
        return invWK;
    }

    /**
     * Bytes are taken least significant first, bit pairs lowest first; a low byte of 0xE4 gives
     * result[0] = {0, 1, 2, 3}.
     */
    public static byte[][] toBitPairs(int value) {
        byte[][] result = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int k = value >>> (i * 8);
            result[i] = new byte[]{(byte) (k & 3), (byte) ((k >> 2) & 3), (byte) ((k >> 4) & 3), (byte) ((k >> 6) & 3)};
        }
        return result;
    }

    /**
     * p is multiplied by 3 while f is divided by 3, so f stays the inverse of p through all 255
     * nonzero values until p returns to 1.
     */
    private static void initSbox() {
        byte f = 1;
        byte p = 1;
        do {
            p = (byte) ((p ^ (p << 1)) ^ ((p & 128) != 0 ? 27 : 0));
            byte f2 = (byte) (f ^ (f << 1));
            byte f3 = (byte) (f2 ^ (f2 << 2));
            byte f4 = (byte) (f3 ^ (f3 << 4));
            f = (byte) (f4 ^ ((f4 & 128) != 0 ? 9 : 0));
            SBOX[p & 0xff] = (byte) (rotl8(f, 1) ^ ((((99 ^ f) ^ rotl8(f, 2)) ^ rotl8(f, 3)) ^ rotl8(f, 4)));
        } while ((p & 0xff) != 1);
        // Zero is never visited by the loop, so it gets the affine constant directly.
        SBOX[0] = 99;
    }

    /**
     * RCON[j] is 2^j in the field, placed in the top byte; after 128 comes 256 ^ 283 = 27, then
     * 54.
     */
    private static void initRcon(int polynomial) {
        RCON[0] = 16777216;
        int i = 1;
        for (int j = 1; j < 10; j++) {
            i <<= 1;
            if (i >= 256) {
                i ^= polynomial;
            }
            RCON[j] = i << 24;
        }
    }

    /**
     * The result may keep bits above bit 7, e.g. rotl8(0x81, 1) = 0x103, which the caller's byte
     * cast cuts to 0x03.
     */
    private static int rotl8(byte x, int shift) {
        int i = x & 0xff;
        return (i << shift) | (i >> (8 - shift));
    }
}

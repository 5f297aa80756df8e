/*
 * Builds the AES S-box, its inverse, four rotated InvMixColumns tables and the round constants
 * once in the static initializer. It then uses them to expand a 16-byte key and to turn that
 * schedule into the reversed form a table-driven decryption needs. sbox must be filled before the
 * loop derives the other tables from it, and the round constants must exist before any key is
 * expanded.
 */
package app.device;

public class Aes {

	private static byte[] sbox = new byte[256];
	final static byte[] invSbox = new byte[256];

	/**
	 * The entry at index sbox[i] holds the InvMixColumns column of byte i, and tables 1 to 3
	 * rotate it right by 8, 16 and 24 bits, so looking a byte up through sbox applies
	 * InvMixColumns to that byte.
	 */
	final static int[] encTable0 = new int[256];
	final static int[] encTable1 = new int[256];
	final static int[] encTable2 = new int[256];
	final static int[] encTable3 = new int[256];

	private static int[] roundConstants = new int[10];

	static {
		initSbox();
		for (int i = 0; i < 256; i++) {
			int q = sbox[i] & 0xFF;
			invSbox[q] = (byte) i;

			// multiples of i in GF(2^8)
			int iX2 = (i << 1) > 255 ? ((i << 1) ^ 0x11b) : (i << 1);
			int iX4 = iX2 << 1 > 255 ? (iX2 << 1) ^ 0x11b : (iX2 << 1);
			int iX8 = iX4 << 1 > 255 ? (iX4 << 1) ^ 0x11b : (iX4 << 1);
			int iX9 = iX8 ^ i;

			// inverse MixColumns column (0e, 09, 0d, 0b) of i, stored at the S-box image of i
			int column = iX2 ^ iX9 | (iX4 ^ iX9) << 8 | iX9 << 16 | (iX8 ^ iX4 ^ iX2) << 24;
			encTable0[q] = column;
			encTable1[q] = column >>> 8 | column << 24;
			encTable2[q] = column >>> 16 | column << 16;
			encTable3[q] = column >>> 24 | column << 8;
		}
		initRoundConstants(0x11b);
	}

	/**
	 * Returns 4*(v1+1) big-endian words. After the four key words, each word is the word four back
	 * XOR the previous one, and every fourth word is first rotated, substituted and XORed with the
	 * next round constant, so v1 above 10 runs past roundConstants.
	 */
	private static int[] expandKey(byte[] k1, int v1) throws IllegalArgumentException {
		if (k1.length != 16)
			throw new IllegalArgumentException();
		int[] v2 = new int[(v1 + 1) * 4];
		for (int i = 0, j = 0; i < 4; i++, j += 4) {
			v2[i] = k1[j] << 24 | (k1[j + 1] & 0xFF) << 16 | (k1[j + 2] & 0xFF) << 8 | (k1[j + 3] & 0xFF);
		}
		int f = 0, g = 0;
		for (int i = 4; i < v2.length; i++) {
			int h = v2[i - 1];
			if (g == 0) {
				h = sbox[h >>> 16 & 0xFF] << 24 | (sbox[h >>> 8 & 0xFF] & 0xFF) << 16 | (sbox[h & 0xFF] & 0xFF) << 8
						| sbox[h >>> 24] & 0xFF;
				h ^= roundConstants[f++];
				g = 4;
			}
			v2[i] = h ^ v2[i - 4];
			g--;
		}
		return v2;
	}

	static int[] makeDecryptionKey(byte[] v1, int v2) throws IllegalArgumentException {
		int[] v3 = expandKey(v1, v2);
		return invertKeySchedule(v1, v3, v2);
	}

	private static int[] invertKeySchedule(byte[] v1, int[] v2, int v3) throws IllegalArgumentException {
		if (v1.length != 16)
			throw new IllegalArgumentException();
		int[] v4 = new int[4 * (v3 + 1)];
		// Output holds the last round key unchanged, then the middle round keys in reverse order
		// with InvMixColumns applied, and ends with the original key words v2[0..3].
		int v5 = 0, v6 = 4 * v3;
		v4[v5++] = v2[v6];
		v4[v5++] = v2[v6 + 1];
		v4[v5++] = v2[v6 + 2];
		v4[v5++] = v2[v6 + 3];
		v6 -= 4;
		for (int v7 = 1; v7 < v3; v7++) {
			v4[v5++] = encTable0[sbox[v2[v6] >>> 24] & 0xFF] ^ encTable1[sbox[v2[v6] >>> 16 & 0xFF] & 0xFF]
					^ encTable2[sbox[v2[v6] >>> 8 & 0xFF] & 0xFF] ^ encTable3[sbox[v2[v6] & 0xFF] & 0xFF];
			v4[v5++] = encTable0[sbox[v2[v6 + 1] >>> 24] & 0xFF]
					^ encTable1[sbox[v2[v6 + 1] >>> 16 & 0xFF] & 0xFF]
					^ encTable2[sbox[v2[v6 + 1] >>> 8 & 0xFF] & 0xFF] ^ encTable3[sbox[v2[v6 + 1] & 0xFF] & 0xFF];
			v4[v5++] = encTable0[sbox[v2[v6 + 2] >>> 24] & 0xFF]
					^ encTable1[sbox[v2[v6 + 2] >>> 16 & 0xFF] & 0xFF]
					^ encTable2[sbox[v2[v6 + 2] >>> 8 & 0xFF] & 0xFF] ^ encTable3[sbox[v2[v6 + 2] & 0xFF] & 0xFF];
			v4[v5++] = encTable0[sbox[v2[v6 + 3] >>> 24] & 0xFF]
					^ encTable1[sbox[v2[v6 + 3] >>> 16 & 0xFF] & 0xFF]
					^ encTable2[sbox[v2[v6 + 3] >>> 8 & 0xFF] & 0xFF] ^ encTable3[sbox[v2[v6 + 3] & 0xFF] & 0xFF];
			v6 -= 4;
		}
		v4[v5++] = v2[v6];
		v4[v5++] = v2[v6 + 1];
		v4[v5++] = v2[v6 + 2];
		v4[v5++] = v2[v6 + 3];
		return v4;
	}

	public static byte[][] toByteRows(int v1) {
		byte[][] v2 = new byte[4][];
		for (int i = 0; i < 4; i++) {
			// Row i is byte i of v1, lowest byte first, cut into four 2-bit fields from the low
			// end; a low byte of 0xE4 gives row 0 = {0, 1, 2, 3}.
			int v3 = v1 >>> i * 8;
			v2[i] = new byte[] { (byte) (v3 & 0x3), (byte) (v3 >> 2 & 0x3), (byte) (v3 >> 4 & 0x3),
					(byte) (v3 >> 6 & 0x3) };
		}
		return v2;
	}

	private static void initSbox() {
		byte v1 = 1, v2 = 1;
		do {
			// Each step multiplies v1 by 3 and v2 by the inverse of 3, so v2 stays the inverse of
			// v1 while v1 visits all 255 nonzero bytes; zero has no inverse and is set after the
			// loop.
			v1 ^= v1 << 1 ^ ((v1 & 0x80) != 0 ? 0x1b : 0);
			v2 ^= v2 << 1;
			v2 ^= v2 << 2;
			v2 ^= v2 << 4;
			v2 ^= ((v2 & 0x80) != 0 ? 0x09 : 0);
			sbox[v1 & 0xFF] = (byte) (v2 ^ (byte) 0x63 ^ rotl8(v2, 1) ^ rotl8(v2, 2) ^ rotl8(v2, 3) ^ rotl8(v2, 4));
		} while (v1 != 1);
		sbox[0] = 0x63;
	}

	private static void initRoundConstants(int v1) {
		roundConstants[0] = 0x1000000;
		int v2 = 1;
		for (int i = 1; i < 10; i++) {
			v2 <<= 1;
			if (v2 >= 256) {
				v2 ^= v1;
			}
			roundConstants[i] = v2 << 24;
		}
	}

	private static int rotl8(byte v1, int v2) {
		int v3 = v1 & 0xFF;
		return v3 << v2 | v3 >> (8 - v2);
	}
}

/*
 * Declares a one-method mapping interface plus a static helper. dispatch calls map when marker is
 * null, first swapping the value for null if bit 0 of mask is set; for any other marker it builds
 * a message with decrypt and throws it. decrypt turns a char string into a new one of the same
 * length using a keystream driven by two four-char key arrays. Both methods update static counters
 * that every caller shares.
 */
package io.unico.sdk.security;

import android.view.ViewConfiguration;

public interface ValueMapper<P, R> {

    final class StringDecoder {
        /**
         * Counters shared by every call; index is only read, so it stays 0.
         */
        private static int index;
        private static int seedB = 1;
        private static int keyInt = -1352158249;
        private static long keyLong = -5028295008518163497L;
        private static char keyChar = '\u4312';
        private static int counter = 1;
        private static int seedA;

        // Maps the value (or null when bit 0 of the mask is set); a non-null marker is rejected
        public static Object dispatch(ValueMapper mapper, Object value, int mask, Object marker) {
            int zero = 0;
            if (marker == null) {
                // Bit 0 of mask selects null: a mask of 3 maps null, while a mask of 2 maps the
                // value.
                if (((mask & 1) != 0 ? 8 : 9) != 9) {
                    counter = (index + 9) % 128;
                    value = null;
                }
                Object mapped = mapper.map(value);
                int step = index + 45;
                counter = step % 128;
                // With index at 0, step is 45, which is odd, so this branch is skipped and mapped
                // is returned.
                if ((step % 2 != 0 ? 1 : zero) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                        return mapped;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return mapped;
            }
            // A non-null marker never reaches map; a message is built and thrown instead.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seedChar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14368);
            Object[] decodedMessage = new Object[1];
            // keyDelta is the sign of the timeout minus one, so a positive timeout gives 0 and a
            // zero timeout gives -1.
            decrypt((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                    "",
                    seedChar, "\0\0\0\0", "", decodedMessage);
            throw new UnsupportedOperationException(((String) decodedMessage[0]).intern());
        }

        private static void decrypt(int keyDelta, String encoded, char firstMask, String keyB, String keyA, Object[] result) {
            // seedA starts at 0 and is set only from next, which is always even; so step is always
            // odd and this first branch is never taken.
            int step = seedA + 27;
            seedB = step % 128;
            int parity = step % 2;
            int marker = 56;
            Object keyAChars;
            if ((parity == 0 ? 56 : 89) != 89) {
                int choice;
                try {
                    int length = ((Object[]) null).length;
                    choice = keyA != null ? 55 : 18;
                } catch (Throwable e) {
                    throw e;
                }
                if (choice == 18) {
                    keyAChars = keyA;
                } else {
                    keyAChars = keyA.toCharArray();
                }
            } else if (keyA == null) {
                keyAChars = keyA;
            } else {
                keyAChars = keyA.toCharArray();
            }
            char[] keyAArray = (char[]) keyAChars;
            Object keyBChars;
            if (keyB != null) {
                int next = seedB + 35;
                seedA = next % 128;
                // next is the odd seedB plus 35, so it is always even and keyB is converted in the
                // else branch.
                if ((next % 2 == 0 ? 23 : marker) != 23) {
                    keyBChars = keyB.toCharArray();
                    try {
                        int trap = 88 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    keyBChars = keyB.toCharArray();
                }
            } else {
                keyBChars = keyB;
            }
            char[] keyBArray = (char[]) keyBChars;
            char[] data = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecoderState decoderState = new DecoderState();
            // Both key arrays need at least four chars because the loop indexes them modulo 4;
            // they are copied so that the working state can change.
            int keyALength = keyAArray.length;
            char[] stateA = new char[keyALength];
            int keyBLength = keyBArray.length;
            char[] stateB = new char[keyBLength];
            System.arraycopy(keyAArray, 0, stateA, 0, keyALength);
            System.arraycopy(keyBArray, 0, stateB, 0, keyBLength);
            stateA[0] ^= firstMask;
            stateB[2] += (char) keyDelta;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            decoderState.position = 0;
            seedB = (seedA + 45) % 128;
            // At position i the new char is (stateA[i % 4] * 32718 + stateB[(i + 2) % 4]) mod
            // 65535. At slot (i + 3) % 4, stateB takes the matching quotient built from
            // stateA[slot], and stateA takes the new char.
            while ((decoderState.position < dataLength ? 67 : 72) != 72) {
                int mixIndex = (decoderState.position + 2) % 4;
                int slot = (decoderState.position + 3) % 4;
                decoderState.current = (char) ((stateA[decoderState.position % 4] * 32718 + stateB[mixIndex]) % 65535);
                stateB[slot] = (char) ((stateA[slot] * 32718 + stateB[mixIndex]) / 65535);
                stateA[slot] = decoderState.current;
                int position = decoderState.position;
                char encodedChar = data[decoderState.position];
                // The new state char is XORed with the input char and with the three static key
                // fields, each first XORed with the same 64-bit constant, and the result is cut to
                // 16 bits.
                decoded[position] = (char) (int) (stateA[slot] ^ encodedChar ^ (keyLong ^ 0xba37e854af67b3d7L)
                        ^ (int) (keyInt ^ 0xba37e854af67b3d7L)
                        ^ (char) (int) (keyChar ^ 0xba37e854af67b3d7L));
                decoderState.position++;
            }
            // The result has the same length as the input string.
            result[0] = new String(decoded);
        }
    }

    /**
     * dispatch calls this with either the given value or null.
     */
    R map(P value);
}

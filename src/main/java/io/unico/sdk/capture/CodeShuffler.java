/*
 * Reorders a char array with a bit mask so that up to four chosen characters move to the front,
 * keeping their relative order.
 */
package io.unico.sdk.capture;

public class CodeShuffler {
    public int primaryIndex;
    public int secondaryIndex;

    public static char[] shuffle(long mask, char[] chars, int b) {
        int halfSize = 4;
        char[] newChars = new char[chars.length];

        // Example: "abcdef" with mask 5 and b 1 gives "acefbd". Once the slots after the fourth
        // are full, the remaining characters fill the front slots.
        for (int i = 0, u = 0, d = halfSize; i < chars.length; i++) {
            if (((mask >>> i) & 1) == b && u < halfSize) {
                newChars[u++] = chars[i];
            } else if (d < chars.length) {
                newChars[d++] = chars[i];
            } else {
                newChars[u++] = chars[i];
            }
        }
        return newChars;
    }
}

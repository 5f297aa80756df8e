/*
 * Holds three int fields and two static helpers: one reverses an int array in place, and the other
 * mixes an int's four bytes through CipherTables.instance.
 */
package io.unico.sdk.capture;

public class KeyState {
    public int first;
    public int second;
    public int third;

    public static void reverse(int[] iArr) {
        // Swaps mirrored pairs up to length / 2, so the middle element of an odd-length array
        // stays put.
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }

    // Mixes the four bytes of the input through the four lookup tables.
    public static int tableLookup(int i) {
        CipherTables tables = CipherTables.instance;
        return ((tables.boxes[0][(i >>> 24) & 255] + tables.boxes[1][(i >>> 16) & 255]) ^ tables.boxes[2][(i >>> 8) & 255]) + tables.boxes[3][i & 255];
    }
}

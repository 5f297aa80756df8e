/*
 * Debug printing and little-endian integer helpers for byte arrays and byte matrices.
 */
package o;

public class CrashReportsFeatureCompanion {

    /**
     * Assumes every row is as long as row 0; the index keeps counting across rows, so a 2x3 matrix
     * prints indices 0 to 5.
     */
    public void printMatrix(String label, byte[][] matrix) {
        System.out.println(label);
        int index = 0;
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[0].length; j++) {
                System.out.println(index + "; " + matrix[i][j]);
                index++;
            }
        }
    }

    public void printBytes(String label, byte[] data) {
        System.out.println(label);
        int index = 0;
        for (int i = 0; i < data.length; i++) {
            System.out.println(index + "; " + data[i]);
            index++;
        }
    }

    public byte[] intToLittleEndianBytes(int value) {
        // Low byte first: 0x01020304 gives {4, 3, 2, 1}, which readIntLE turns back into the same
        // int.
        return new byte[]{
                (byte) (value & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 24) & 0xFF)
        };
    }

    public byte[] flattenMatrix(byte[][] matrix) {
        // Sized from row 0, so an empty outer array throws here.
        byte[] flat = new byte[matrix.length * matrix[0].length];
        int index = 0;
        for (int i = 0; i < matrix.length; i++) {
            System.arraycopy(matrix[i], 0, flat, index, matrix[i].length);
            index += matrix[i].length;
        }
        return flat;
    }

    /**
     * Needs offset + 3 to be inside data.
     */
    public int readIntAt(byte[] data, int offset) {
        return (data[offset] & 0xFF) |
                ((data[offset + 1] & 0xFF) << 8) |
                ((data[offset + 2] & 0xFF) << 16) |
                ((data[offset + 3] & 0xFF) << 24);
    }

    public int readIntLE(byte[] data) {
        return (data[0] & 0xFF) |
                ((data[1] & 0xFF) << 8) |
                ((data[2] & 0xFF) << 16) |
                ((data[3] & 0xFF) << 24);
    }

    /**
     * Returns at least 1: for 5, pow goes 2, 4, 8 and the result is 3; any value of 2 or less
     * returns 1.
     */
    public int ceilLog2(int value) {
        int log = 1;
        int pow = 2;
        while (pow < value) {
            log++;
            pow <<= 1;
        }
        return log;
    }

    /**
     * For 8, pow reaches 8 and the result is true; for 6, pow stops at 8, so false. Zero and
     * negatives return false, and 1 returns true.
     */
    public boolean isPowerOfTwo(int value) {
        int pow = 1;
        while (pow < value) {
            pow <<= 1;
        }
        return value == pow;
    }
}

/*
 * Holds a key, a data array and a flag value, set together by setState and read back by the
 * getters, and offers static helpers that turn a password char array into bytes as UTF-8, as one
 * byte per char, or as UTF-16; subclasses supply profile creation and lookup.
 */
package o;

import org.bouncycastle.util.Strings;

public abstract class Datadoginitialize11 {
    protected byte[] key;
    protected int flags;
    protected byte[] data;

    public abstract doProfile createProfile(int i);

    public abstract doProfile createProfileAt(int i, int i2);

    public abstract doProfile findProfile(int i);

    public static byte[] toPreparedBytes(char[] password) {
        return password != null ? Strings.toUTF8ByteArray(password) : new byte[0];
    }

    public static byte[] toLatin1Bytes(char[] password) {
        if (password == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[password.length];
        for (int i = 0; i != bytes.length; i++) {
            // The cast keeps only the low 8 bits, so char 0x0141 becomes 0x41.
            bytes[i] = (byte) password[i];
        }
        return bytes;
    }

    // Big-endian UTF-16 with a trailing zero character.
    public static byte[] toUtf16Bytes(char[] password) {
        // An empty password gives an empty array, not just the two zero terminator bytes.
        if (password == null || password.length <= 0) {
            return new byte[0];
        }
        // For 3 chars this allocates 8 bytes, and the last two stay zero as the terminator.
        byte[] bytes = new byte[(password.length + 1) * 2];
        for (int i = 0; i != password.length; i++) {
            int index = i * 2;
            bytes[index] = (byte) (password[i] >>> '\b');
            bytes[index + 1] = (byte) password[i];
        }
        return bytes;
    }

    public void setState(byte[] data, byte[] key, int flags) {
        // The arrays are stored as given, so the getters return these same array objects.
        this.data = data;
        this.key = key;
        this.flags = flags;
    }

    public byte[] getKey() {
        return this.key;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getFlags() {
        return this.flags;
    }
}

/*
 * Adds writes to ReadBuffer. The set methods take an explicit index or offset as their first
 * argument. The put methods take none, so they write at a position the buffer tracks itself,
 * reported by writePosition.
 */
package o;

interface ReadWriteBuffer extends ReadBuffer {

    @Override
    int limit();

    void setByte(int value, byte newByte);

    void setFloat(int value, float newFloat);

    void setInt(int value, int newInt);

    void setLong(int value, long newLong);

    void setShort(int value, short newShort);

    void putInt(int value);

    void putShort(short newShort);

    int writePosition();

    void setDouble(int fieldOffset, double newDouble);

    void putBoolean(boolean value);

    void putBytes(byte[] dst, int offset, int length);

    void putByte(byte value);

    void putDouble(double newDouble);

    void putFloat(float newFloat);

    void setBoolean(int index, boolean value);

    void setBytes(int index, byte[] src, int offset, int length);

    void putLong(long newLong);

    /**
     * Returns a boolean so the caller can tell whether the requested capacity was granted.
     */
    boolean requestCapacity(int i);
}

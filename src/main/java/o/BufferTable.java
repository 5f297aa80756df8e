/*
 * Reads doubles from a ByteBuffer vector; call withOffset to bind it before getDouble.
 */
package o;

import java.nio.ByteBuffer;

public final class BufferTable extends FlatVectorBase
{
    public final double getDouble(final int n) {
        // Absolute read, so the buffer position is unchanged.
        return this.buffer.getDouble(this.elementOffset(n));
    }
    
    public final BufferTable withOffset(final int n, final ByteBuffer byteBuffer) {
        // each element is a double of 8 bytes
        this.bindVector(n, 8, byteBuffer);
        return this;
    }
}

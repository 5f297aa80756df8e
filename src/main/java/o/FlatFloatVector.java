/*
 * Reads 32-bit floats from a flat vector bound to a ByteBuffer, each element four bytes wide.
 */
package o;

import java.nio.ByteBuffer;

public final class FlatFloatVector extends FlatVectorBase {
    public FlatFloatVector assign(int i, ByteBuffer byteBuffer) {
        // element size of a float
        bindVector(i, 4, byteBuffer);
        return this;
    }

    public float get(int i) {
        return buffer.getFloat(elementOffset(i));
    }
}

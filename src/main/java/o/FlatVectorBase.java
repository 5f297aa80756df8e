package o;

import java.nio.ByteBuffer;

/**
 * A vector of a flat buffer: the offset of its first element and the size of one element ({@link FlatFloatVector}).
 */
public class FlatVectorBase {
    protected ByteBuffer buffer;
    private int vector;
    private int elementSize;

    protected void bindVector(int vector, int elementSize, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.vector = vector;
            this.elementSize = elementSize;
        } else {
            this.vector = 0;
            this.elementSize = 0;
        }
    }

    protected int elementOffset(int index) {
        return vector + index * elementSize;
    }
}

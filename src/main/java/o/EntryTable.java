package o;

import java.nio.ByteBuffer;

/** An entry table of a {@link RecordTable}'s entries vector. */
public final class EntryTable extends FlatTable {
    public EntryTable assign(int position, ByteBuffer byteBuffer) {
        bind(position, byteBuffer);
        return this;
    }

    /** A vector of offsets to entry tables. */
    public static final class Vector extends FlatVectorBase {
        public Vector assign(int vector, int elementSize, ByteBuffer byteBuffer) {
            bindVector(vector, elementSize, byteBuffer);
            return this;
        }
    }
}

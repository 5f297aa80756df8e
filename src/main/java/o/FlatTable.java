package o;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * A table of a flat buffer ({@link RecordTable}), over FlatBuffers' {@link Table}: its buffer and position, and the
 * field, string and vector lookups under the names the tables use.
 */
public class FlatTable extends Table {
    protected ByteBuffer buffer;
    protected int tablePos;

    protected void bind(int position, ByteBuffer byteBuffer) {
        __reset(position, byteBuffer);
        buffer = byteBuffer;
        tablePos = position;
    }

    protected int fieldOffset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    protected int indirect(int offset) {
        return __indirect(offset);
    }

    protected static int indirectOf(int offset, ByteBuffer byteBuffer) {
        return __indirect(offset, byteBuffer);
    }

    protected String getString(int offset) {
        return __string(offset);
    }

    protected int getVectorLength(int offset) {
        return __vector_len(offset);
    }

    protected int getVectorStart(int offset) {
        return __vector(offset);
    }

    protected ByteBuffer getVector(int vtableOffset, int elementSize) {
        return __vector_as_bytebuffer(vtableOffset, elementSize);
    }

    protected ByteBuffer vectorInto(ByteBuffer into, int vtableOffset, int elementSize) {
        return __vector_in_bytebuffer(into, vtableOffset, elementSize);
    }

    /** Points {@code table} at the union member whose offset is stored at {@code offset}. */
    public static FlatTable initAtBuffer(FlatTable table, int offset, ByteBuffer byteBuffer) {
        table.bind(offset + byteBuffer.getInt(offset), byteBuffer);
        return table;
    }
}

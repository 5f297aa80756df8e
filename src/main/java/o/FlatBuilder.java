package o;

import com.google.flatbuffers.FlatBufferBuilder;

/** FlatBuffers' builder under the field and offset names the tables use ({@link RecordTable}). */
public class FlatBuilder extends FlatBufferBuilder {
    public void addIntField(int field, int value, int defaultValue) {
        addInt(field, value, defaultValue);
    }

    public void addOffsetField(int field, int offset, int defaultValue) {
        addOffset(field, offset, defaultValue);
    }

    public void pushOffset(int offset) {
        addOffset(offset);
    }
}

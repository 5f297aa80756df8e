/*
 * Accessors and builder helpers for a flat table with three fields: an int in slot 0, a vector of
 * EntryTable offsets in slot 1 and a string in slot 2. Readers resolve a field through fieldOffset
 * with vtable offsets 4, 6 and 8 (slot i maps to 4 + 2*i) and return 0 or null when the field is
 * absent. Writers call startTable, add fields, endTable and then finish; createRecord takes
 * offsets of an already-built vector and string.
 */
package o;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Flat table with an int field, a vector of {@link EntryTable} and a string.
 */
public final class RecordTable extends FlatTable {
    public static void validateVersion() {
        FlatVersion.check();
    }

    public static RecordTable rootOf(ByteBuffer byteBuffer) {
        return rootInto(byteBuffer, new RecordTable());
    }

    public static RecordTable rootInto(ByteBuffer byteBuffer, RecordTable s) {
        // Forces little-endian reads. The int at the current position is an offset relative to
        // that position, so with position 0 and a stored 12 the table starts at 12.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return s.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public void init(int i, ByteBuffer byteBuffer) {
        bind(i, byteBuffer);
    }

    public RecordTable assign(int i, ByteBuffer byteBuffer) {
        init(i, byteBuffer);
        return this;
    }

    public int getValue() {
        int o = fieldOffset(4);
        // A zero field offset means the field is absent and yields the default 0. Otherwise the
        // offset is relative to the table start, so tablePos is added.
        return o != 0 ? buffer.getInt(o + tablePos) : 0;
    }

    public EntryTable getEntry(int i) {
        return getEntryInto(new EntryTable(), i);
    }

    public EntryTable getEntryInto(EntryTable points, int i) {
        int o = fieldOffset(6);
        // Each element is a 4-byte offset that indirect follows to its table, so i=2 reads at
        // vectorStart+8. Callers keep i below getEntryCount.
        return o != 0 ? points.assign(indirect(getVectorStart(o) + i * 4), buffer) : null;
    }

    public int getEntryCount() {
        int o = fieldOffset(6);
        return o != 0 ? getVectorLength(o) : 0;
    }

    public EntryTable.Vector getEntryVector() {
        return getEntryVectorInto(new EntryTable.Vector());
    }

    public EntryTable.Vector getEntryVectorInto(EntryTable.Vector vector) {
        int o = fieldOffset(6);
        return o != 0 ? vector.assign(getVectorStart(o), 4, buffer) : null;
    }

    public String getText() {
        int o = fieldOffset(8);
        return o != 0 ? getString(o + tablePos) : null;
    }

    public ByteBuffer getTextAsByteBuffer() {
        // Element size 1 exposes the string's raw bytes for slot offset 8.
        return getVector(8, 1);
    }

    public ByteBuffer getTextInByteBuffer(ByteBuffer vba) {
        return vectorInto(vba, 8, 1);
    }

    public static int createRecord(FlatBuilder builder, int i, int i2, int i3) {
        // Three slots. Each add call names its own slot, so calling them in this order does not
        // change the layout.
        builder.startTable(3);
        addText(builder, i3);
        addEntries(builder, i2);
        addValue(builder, i);
        return endRecord(builder);
    }

    public static void startRecord(FlatBuilder builder) {
        builder.startTable(3);
    }

    public static void addValue(FlatBuilder builder, int i) {
        // Default 0 matches what getValue returns when the field is absent.
        builder.addIntField(0, i, 0);
    }

    public static void addEntries(FlatBuilder builder, int i) {
        builder.addOffsetField(1, i, 0);
    }

    public static int createEntriesVector(FlatBuilder builder, int[] data) {
        // Element size 4 and alignment 4 suit offsets. Pushing from the last entry to the first
        // leaves the finished vector in data order.
        builder.startVector(4, data.length, 4);
        for (int length = data.length - 1; length >= 0; length--) {
            builder.pushOffset(data[length]);
        }
        return builder.endVector();
    }

    public static void startEntriesVector(FlatBuilder builder, int i) {
        builder.startVector(4, i, 4);
    }

    public static void addText(FlatBuilder builder, int i) {
        builder.addOffsetField(2, i, 0);
    }

    public static int endRecord(FlatBuilder builder) {
        return builder.endTable();
    }

    public static void finishBuffer(FlatBuilder builder, int i) {
        builder.finish(i);
    }

    public static void finishSizePrefixedBuffer(FlatBuilder builder, int i) {
        builder.finishSizePrefixed(i);
    }

    /**
     * Vector whose 4-byte elements are offsets to RecordTable instances.
     */
    public static final class Builder extends FlatVectorBase {
        public Builder assign(int i, int i2, ByteBuffer byteBuffer) {
            bindVector(i, i2, byteBuffer);
            return this;
        }

        public RecordTable get(int i) {
            return getInto(new RecordTable(), i);
        }

        public RecordTable getInto(RecordTable s, int i) {
            // Follows the offset stored at element i to the table start before binding s to it.
            return s.assign(RecordTable.indirectOf(elementOffset(i), buffer), buffer);
        }
    }
}

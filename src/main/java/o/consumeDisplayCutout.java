/*
 * Reads fields of a FlatBuffers table held in a ByteBuffer. reset fixes the table position and
 * finds its vtable. offset maps a field slot to a table-relative offset, or 0 when the field is
 * absent. The vector, string and union helpers then follow 32-bit relative offsets, and strings
 * and vectors are stored as a 4-byte length followed by their data. The instance holds the buffer,
 * the table position and the vtable bounds, so reset must run before any field accessor.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Comparator;

public class consumeDisplayCutout {
    /**
     * Absolute index of the table start in buffer, set by reset.
     */
    protected int position;
    protected java.nio.ByteBuffer buffer;
    consumeSystemWindowInsets decoder = consumeSystemWindowInsets.getDefault();
    /**
     * vtableStart is found from the offset stored at the table; vtableSize is the first short of
     * the vtable and bounds which slots exist.
     */
    private int vtableStart;
    private int vtableSize;

    public java.nio.ByteBuffer getByteBuffer() {
        return this.buffer;
    }

    /**
     * Takes a position counted from the buffer end: capacity minus offset gives the table index.
     * The vtable lies the stored int before that index, and the short at vtableOffset in it is
     * added.
     */
    protected static int offset(int vtableOffset, int offset, java.nio.ByteBuffer byteBuffer) {
        int capacity = byteBuffer.capacity() - offset;
        return capacity + byteBuffer.getShort((vtableOffset + capacity) - byteBuffer.getInt(capacity));
    }

    protected static int indirect(int offset, java.nio.ByteBuffer byteBuffer) {
        return offset + byteBuffer.getInt(offset);
    }

    protected static String readString(int offset, java.nio.ByteBuffer byteBuffer, consumeSystemWindowInsets stringDecoder) {
        // start points at the string's length prefix; the decoder gets the bytes after those 4
        // bytes and the length read there.
        int start = offset + byteBuffer.getInt(offset);
        return stringDecoder.decode(byteBuffer, start + 4, byteBuffer.getInt(start));
    }

    protected static consumeDisplayCutout union(consumeDisplayCutout table, int offset, java.nio.ByteBuffer byteBuffer) {
        table.reset(indirect(offset, byteBuffer), byteBuffer);
        return table;
    }

    protected consumeDisplayCutout union(consumeDisplayCutout table, int offset) {
        return union(table, offset, this.buffer);
    }

    protected String readString(int offset) {
        return readString(offset, this.buffer, this.decoder);
    }

    protected int indirect(int offset) {
        return offset + this.buffer.getInt(offset);
    }

    protected int vectorStart(int offset) {
        // Field offsets are relative to the table, so position is added before following the
        // stored offset; the extra 4 skips the length prefix.
        offset += this.position;
        return this.buffer.getInt(offset) + offset + 4;
    }

    protected int vectorLength(int offset) {
        int start = offset + this.position;
        return this.buffer.getInt(start + this.buffer.getInt(start));
    }

    // Returns 0 when the field lies beyond the vtable, i.e. is absent.
    protected int offset(int vtableOffset) {
        return vtableOffset < this.vtableSize ? this.buffer.getShort(this.vtableStart + vtableOffset) : 0;
    }

    protected java.nio.ByteBuffer vectorAsByteBuffer(int vectorOffset, int elementSize) {
        int fieldOffset = offset(vectorOffset);
        if (fieldOffset == 0) {
            return null;
        }
        // A duplicate keeps the shared buffer's position and limit untouched. The view spans count
        // times elementSize bytes, so 5 elements of 4 bytes run from start to start+20.
        java.nio.ByteBuffer duplicate = this.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int start = vectorStart(fieldOffset);
        ((Buffer) duplicate).position(start);
        ((Buffer) duplicate).limit(start + vectorLength(fieldOffset) * elementSize);
        return duplicate;
    }

    protected java.nio.ByteBuffer vectorInByteBuffer(java.nio.ByteBuffer byteBuffer, int vectorOffset, int elementSize) {
        int fieldOffset = offset(vectorOffset);
        if (fieldOffset == 0) {
            return null;
        }
        int start = vectorStart(fieldOffset);
        ((Buffer) byteBuffer).rewind();
        ((Buffer) byteBuffer).limit((vectorLength(fieldOffset) * elementSize) + start);
        ((Buffer) byteBuffer).position(start);
        return byteBuffer;
    }

    protected void reset(int tablePosition, java.nio.ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.position = tablePosition;
            this.vtableStart = this.position - this.buffer.getInt(tablePosition);
            this.vtableSize = this.buffer.getShort(this.vtableStart);
            return;
        }
        // With no buffer every index falls back to 0, and offset then finds no field because
        // vtableSize is 0.
        this.position = 0;
        this.vtableStart = 0;
        this.vtableSize = 0;
    }

    protected void sortTables(int[] offsets, final java.nio.ByteBuffer byteBuffer) {
        // Offsets are boxed so Arrays.sort can take a comparator; the sorted order is then written
        // back into the caller's array.
        Integer[] boxed = new Integer[offsets.length];
        for (int i = 0; i < offsets.length; i++) {
            boxed[i] = offsets[i];
        }
        Arrays.sort(boxed, new Comparator<Integer>() {
            @Override
            public int compare(Integer first, Integer second) {
                return compareIndices(first, second);
            }

            public int compareIndices(Integer first, Integer second) {
                return consumeDisplayCutout.this.keysCompare(first, second, byteBuffer);
            }
        });
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = boxed[i];
        }
    }

    protected int keysCompare(Integer first, Integer second, java.nio.ByteBuffer byteBuffer) {
        // As written every pair compares equal, and Arrays.sort on objects is stable, so
        // sortTables leaves offsets in their order.
        return 0;
    }

    protected static boolean hasIdentifier(java.nio.ByteBuffer byteBuffer, String identifier) {
        if (identifier.length() != 4) {
            throw new AssertionError("FlatBuffers: file identifier must be length 4");
        }
        for (int i = 0; i < 4; i++) {
            // The identifier is read from the four bytes after the 4-byte root offset, each byte
            // compared as a char.
            if (identifier.charAt(i) != (char) byteBuffer.get(byteBuffer.position() + 4 + i)) {
                return false;
            }
        }
        return true;
    }

    protected static int compareStrings(int offset, byte[] key, java.nio.ByteBuffer byteBuffer) {
        offset += byteBuffer.getInt(offset);
        int stringLength = byteBuffer.getInt(offset);
        int length = key.length;
        // Bytes are compared as signed values up to the shorter length. If all of them match, the
        // shorter string sorts first: stored "ab" against key "abc" returns 2 − 3 = −1.
        length = stringLength < length ? stringLength : length;
        for (int i = 0; i < length; i++) {
            int index = (offset + 4) + i;
            if (byteBuffer.get(index) != key[i]) {
                return byteBuffer.get(index) - key[i];
            }
        }
        return stringLength - key.length;
    }

    protected static int compareStrings(int firstOffset, int secondOffset, java.nio.ByteBuffer byteBuffer) {
        firstOffset += byteBuffer.getInt(firstOffset);
        secondOffset += byteBuffer.getInt(secondOffset);
        int firstLength = byteBuffer.getInt(firstOffset);
        int secondLength = byteBuffer.getInt(secondOffset);
        int length = firstLength < secondLength ? firstLength : secondLength;
        for (int i = 0; i < length; i++) {
            int index = (firstOffset + 4) + i;
            if (byteBuffer.get(index) != byteBuffer.get((secondOffset + 4) + i)) {
                return byteBuffer.get(index) - byteBuffer.get((secondOffset + 4) + i);
            }
        }
        return firstLength - secondLength;
    }

    public void reset() {
        reset(0, null);
    }
}

/*
 * Writes a binary record stream. The constructor emits a header, then each record method appends a
 * one-byte tag followed by that record's fields. Stream failures inside the record writers come
 * out as unchecked RuntimeExceptions, since those methods cannot throw IOException. headerBytes
 * reuses the constructor to capture only the header.
 */
package common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class EventStreamWriter implements RecordWriter, RecordListener {
    public static final byte RESOURCE_ERROR_TAG = 0x10;
    public static final byte ACTIVE_TAG = 0x11;

    public static final byte VERSION = 1;

    public static final char HEADER_MAGIC = 0xC0C0;
    public static final char HEADER_TAIL = 0x1007;

    protected final RecordOutputStream output;

    public EventStreamWriter(final OutputStream out) throws IOException {
        output = new RecordOutputStream(out);
        writeHeader();
    }

    /**
     * The field order here fixes the header layout: version byte first, then the magic char, then
     * the tail char.
     */
    private void writeHeader() throws IOException {
        output.writeByte(VERSION);
        output.writeChar(HEADER_MAGIC);
        output.writeChar(HEADER_TAIL);
    }

    public void flush() throws IOException {
        output.flush();
    }

    @Override
    public void writeResourceError(final ErrorRecord error) {
        // A resource error is written as tag, name, start time, end time.
        try {
            output.writeByte(RESOURCE_ERROR_TAG);
            output.writeUTF(error.getName());
            output.writeLong(error.getStartTime());
            output.writeLong(error.getEndTime());

        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void writeActive(final ActiveRecord active) {
        // An inactive record writes nothing at all, not even its tag.
        if (active.isActive()) {
            try {
                // An active record writes its time before its name, the reverse of the error
                // record's order.
                output.writeByte(ACTIVE_TAG);
                output.writeLong(active.getTime());
                output.writeUTF(active.getName());
                output.writeData(active.getData());
            } catch (final IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static final byte[] headerBytes() {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The writer object is thrown away; only the header bytes its constructor wrote into
            // the in-memory stream are kept.
            new EventStreamWriter(out);
        } catch (final IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }
}

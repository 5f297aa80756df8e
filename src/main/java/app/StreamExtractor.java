/*
 * Detects and passes through a stream framed by two-byte sync words. isDone probes the start of
 * the input, skipping leading ID3 tags and requiring four frames in a row, while decode reads raw
 * chunks of up to 16384 bytes into one shared scratch buffer and hands them to a StreamReader.
 * setListener has to run before decode so the reader has its track, and onProgress resets the
 * reader so the next decode starts a new packet.
 */
package app;

import java.io.IOException;

public final class StreamExtractor implements Extractor {
    private static final int FRAME_HEADER_SIZE = 7;
    private static final int MAX_SCAN_BYTES = 8192;
    private static final int BUFFER_SIZE = 16384;
    public static final ExtractorsFactory EXTRACTORS_FACTORY = () -> new Extractor[]{new StreamExtractor()};
    private boolean headerWritten;
    private final StreamReader output = new StreamReader();
    private final ParsableBuffer scratchBuffer = new ParsableBuffer(BUFFER_SIZE);

    @Override
    public boolean isDone(ExtractorInput input) throws IOException {
        ParsableBuffer buffer = new ParsableBuffer(10);
        int offset = 0;
        // Skip any leading "ID3" (0x494433) tags.
        while (true) {
            input.pushBackBytes(buffer.getData(), 0, 10);
            buffer.setPosition(0);
            if (buffer.readUnsignedInt24() != 4801587) {
                break;
            }
            buffer.skipBytes(3);
            // The tag size is synchsafe, and offset counts the 10-byte header plus the body: one
            // tag of length 100 makes offset 110.
            int length = buffer.readSynchSafeInt();
            offset += length + 10;
            input.pushBack(length);
        }
        // Rewinds and skips all tags, so frame scanning starts right after them at offset.
        input.reset();
        input.pushBack(offset);
        int matchCount = 0;
        int candidate = offset;
        while (true) {
            input.pushBackBytes(buffer.getData(), 0, FRAME_HEADER_SIZE);
            buffer.setPosition(0);
            int header = buffer.readUnsignedShort();
            // Sync words 0xAC40 and 0xAC41.
            if (header == 44096 || header == 44097) {
                matchCount++;
                // Accepts only after four sync words, each found where the previous frame ended.
                if (matchCount >= 4) {
                    return true;
                }
                // parseFrameSize gives the whole frame length, and -1 means the header is
                // unusable, so detection fails; the seven header bytes already read are
                // subtracted, so a 100-byte frame skips 93 more.
                int next = SyncFrameUtil.parseFrameSize(buffer.getData(), header);
                if (next == -1) {
                    return false;
                }
                next -= FRAME_HEADER_SIZE;
                input.pushBack(next);
            } else {
                // On a miss, rewind and retry one byte later with matches cleared; after 8192
                // failed start positions past the tags it gives up.
                input.reset();
                candidate++;
                if (candidate - offset >= MAX_SCAN_BYTES) {
                    return false;
                }
                input.pushBack(candidate);
                matchCount = 0;
            }
        }
    }

    @Override
    public void setListener(ExtractorOutput extractorOutput) {
        output.createTracks(extractorOutput, new PayloadReader.TrackInfo(0, 1));
        extractorOutput.release();
        // Reports the stream as unseekable.
        extractorOutput.configure(new SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public void onProgress(long position, long timeUs) {
        // Clearing the flag makes the next decode start a new packet on the freshly reset reader.
        headerWritten = false;
        output.seek();
    }

    @Override
    public int decode(ExtractorInput input, PositionHolder interpolator) throws IOException {
        // Reads at most one buffer's worth, and -1 (end of input) is returned unchanged.
        int read = input.read(scratchBuffer.getData(), 0, BUFFER_SIZE);
        if (read == -1) {
            return -1;
        }
        scratchBuffer.setPosition(0);
        // The limit matches the bytes actually read, so consume never sees stale data from an
        // earlier, longer read.
        scratchBuffer.setLimit(read);
        if (!headerWritten) {
            // Only one packet start is issued after each reset, not one per chunk.
            output.packetStarted(0L, 4);
            headerWritten = true;
        }
        output.consume(scratchBuffer);
        return 0;
    }

    @Override
    public void flush() {
    }
}

package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Utility methods for parsing AC-4 frames.
 */
public final class Ac4Util {
    /**
     * Sync word 0xAC40.
     */
    public static final int AC40_SYNCWORD = 44096;
    /**
     * Number of initial bytes needed to read the frame size.
     */
    public static final int HEADER_SIZE_FOR_PARSER = 7;
    /**
     * Sync word 0xAC41; frames with it carry two additional bytes.
     */
    public static final int AC41_SYNCWORD = 44097;
    /**
     * Matches the 16 bytes that parseAc4SampleCount copies before parsing.
     */
    public static final int SAMPLE_HEADER_SIZE = 16;

    private static final int CHANNEL_COUNT_2 = 2;

    /**
     * Indexed by frame_rate_index. At 48 kHz any index from 0 to 13 is used; at 44.1 kHz only
     * index 13 (2048) is used.
     */
    private static final int[] SAMPLE_COUNT = {
            2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048
    };

    public static final int MAX_RATE_BYTES_PER_SECOND = 336000;

    /**
     * Returns the AC-4 format read from {@code data}. The reading position of {@code data} will be
     * modified.
     *
     * @param data            The data to parse.
     * @param trackId         The track identifier to set on the format.
     * @param language        The language to set on the format.
     * @param drmInitData     DRM data to be included in the format.
     */
    public static findVisibleDrawer createAc4Format(
            setExitTransition data, String trackId, String language, closeDrawer drmInitData) {
        // ac4_dsi_version
        data.skipBytes(1);
        // Bit 5 of this byte is fs_index, which is always 0 or 1 after the mask and shift. For
        // example, 0x20 gives 1, meaning 48000.
        int fsIndex = (data.readUnsignedByte() & 0x20) >> 5;
        int sampleRate = fsIndex == 1 ? 48000 : 44100;
        return new findVisibleDrawer.Builder()
                .setId(trackId)
                .setSampleMimeType("audio/ac4")
                .setChannelCount(CHANNEL_COUNT_2)
                .setSampleRate(sampleRate)
                .setDrmInitData(drmInitData)
                .setLanguage(language)
                .build();
    }

    /**
     * Parses the header of an AC-4 sync frame.
     */
    public static SyncFrame parseSyncFrame(setHasOptionsMenu data) {
        int headerSize = 0;
        int sampleCount = 0;

        // Fields are read strictly in bitstream order. Each later field's position depends on how
        // many bits the escaped fields before it consumed.
        int syncWord = data.readBits(16);
        headerSize += 2;

        // size (16 or 24 bits)
        int frameSize = data.readBits(16);
        headerSize += 2;
        // 0xFFFF is an escape: the real size follows in 24 bits, and the header grows from 4 to 7
        // bytes.
        if (frameSize == 0xFFFF) {
            frameSize = data.readBits(24);
            headerSize += 3;
        }

        // frameSize becomes the whole frame, header included. For example, size 1000 with AC40
        // gives 1004, and an escaped size 1000 with AC41 gives 1009.
        frameSize += headerSize;
        if (syncWord == AC41_SYNCWORD) {
            frameSize += 2;
        }

        int bitstreamVersion = data.readBits(2);
        // Version 3 is an escape that is extended by a variable-length value.
        if (bitstreamVersion == 3) {
            bitstreamVersion += readVariableLength(data, 2);
        }

        int presentationIndex = data.readBits(10);

        // b_wait_frame
        if (data.readBit()) {
            // wait_frames
            int waitFrames = data.readBits(3);
            // The two extra bits are present only when wait_frames is nonzero.
            if (waitFrames > 0) {
                data.skipBits(2);
            }
        }

        // fs_index
        int sampleRate = data.readBit() ? 48000 : 44100;

        // frame_rate_index
        int frameRateIndex = data.readBits(4);
        // At 44.1 kHz only index 13 has a count. Out-of-range indexes and any other combination
        // give a sample count of 0.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = SAMPLE_COUNT[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < SAMPLE_COUNT.length) {
            sampleCount = SAMPLE_COUNT[frameRateIndex];
            // For some frame rates, presentationIndex % 5 adds one sample. For example, index 3
            // (1601) with presentationIndex 6 gives 1602.
            switch (presentationIndex % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        } else { // dummy or non-standard
            sampleCount = 0;
        }

        return new SyncFrame(bitstreamVersion, CHANNEL_COUNT_2, sampleRate, frameSize,
                sampleCount);
    }

    /**
     * Returns the AC-4 sample size given AC-4 syncframe.
     *
     * @param header 7 or more initial bytes of data from the AC-4 sync frame.
     * @return The AC-4 sample size, or -1 if the header is shorter than 7 bytes.
     */
    public static int parseAc4SampleSize(byte[] header, int syncframeType) {
        // Headers shorter than 7 bytes return -1 instead of reading past the array.
        if (header.length < HEADER_SIZE_FOR_PARSER) {
            return -1;
        }
        // Bytes 2-3 hold the 16-bit size, and 0xFFFF switches to the 24-bit size in bytes 4-6. For
        // example, bytes 0x03 0xE8 give 1000 + 4 = 1004.
        int frameSize = (header[2] & 0xFF) << 8 | (header[3] & 0xFF);
        int headerSize = HEADER_SIZE_FOR_PARSER - 3;
        if (frameSize == 0xFFFF) {
            headerSize += 3;
            frameSize = (header[4] & 0xFF) << 16 | (header[5] & 0xFF) << 8 | (header[6] & 0xFF);
        }
        if (syncframeType == AC41_SYNCWORD) {
            headerSize += 2;
        }

        frameSize += headerSize;
        return frameSize;
    }

    /**
     * Returns the AC-4 sample count of the sync frame at the buffer's position. The position is
     * left unchanged.
     *
     * @param buffer The AC-4 sample data.
     * @return The AC-4 sample count.
     */
    public static int parseAc4SampleCount(ByteBuffer buffer) {
        // This needs at least 16 remaining bytes, otherwise get throws BufferUnderflowException.
        // The cast to Buffer keeps position(int) binding to the Buffer method on older runtimes.
        byte[] frameHeader = new byte[16];
        int originalPosition = buffer.position();
        buffer.get(frameHeader);
        ((Buffer) buffer).position(originalPosition);

        int sampleCount = 0;
        SyncFrame frame = parseSyncFrame(new setHasOptionsMenu(frameHeader));
        sampleCount += frame.sampleCount;
        return sampleCount;
    }

    /**
     * Writes an AC-4 header for syncframe with given payload size into data.
     */
    public static void writeSyncHeader(int frameSize, setExitTransition data) {
        // Always writes the AC40 sync word with the escaped 24-bit size, so the header is exactly
        // 7 bytes. Bits of frameSize above 24 are dropped.
        data.reset(HEADER_SIZE_FOR_PARSER);
        byte[] ac4HeaderByteArray = data.getData();
        // syncword
        ac4HeaderByteArray[0] = (byte) 0xAC;
        ac4HeaderByteArray[1] = 0x40;
        // frame_size
        ac4HeaderByteArray[2] = (byte) 0xFF;
        ac4HeaderByteArray[3] = (byte) 0xFF;
        ac4HeaderByteArray[4] = (byte) ((frameSize >> 16) & 0xFF);
        ac4HeaderByteArray[5] = (byte) ((frameSize >> 8) & 0xFF);
        ac4HeaderByteArray[6] = (byte) (frameSize & 0xFF);
    }

    /**
     * Each continuation bit adds 1 and shifts left before the next chunk. With 2 bits, chunks 1
     * then 2 give ((1+1)<<2)+2 = 10.
     */
    private static int readVariableLength(
            setHasOptionsMenu data,
            int bitsPerRead) {
        int value = 0;
        while (true) {
            value += data.readBits(bitsPerRead);
            if (!data.readBit()) {
                break;
            }
            value++;
            value <<= bitsPerRead;
        }
        return value;
    }

    private Ac4Util() {
        // Prevent instantiation.
    }

    /**
     * Holds the AC-4 frame metadata.
     */
    public static final class SyncFrame {

        public final int channelMode;
        public final int channelCount;
        public final int sampleRate;

        public final int frameSize;
        public final int sampleCount;

        private SyncFrame(
                int channelMode,
                int channelCount,
                int sampleRate,
                int frameSize,
                int sampleCount) {
            this.channelMode = channelMode;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }
}

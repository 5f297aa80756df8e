/*
 * Splits an H.265 byte stream into NAL units and turns them into samples for a track output.
 * feedData passes every byte straight to the output, then scans the same bytes for start codes.
 * Each start code ends the previous unit through finishSampleNal and opens the next through
 * startSampleNal, while feedNalBytes fills in the body between them. The VPS, SPS and PPS buffers
 * gather parameter sets until all three are complete; then a format is built and prepared flips.
 * NalStartTracker decides where samples begin and end and emits their metadata, and finished SEI
 * units go to the callback.
 */
package o;

import java.util.Collections;

/**
 * Extracts individual samples from elementary H.265 streams.
 */
public final class WorkDatabase_Impl implements WorkDatabase {
    private static final String TAG = "H265Reader";
    private static final int IRAP_MIN_NUT = 16;

    private static final int VPS_NUT = 32;
    private static final int SPS_NUT = 33;
    private static final int PPS_NUT = 34;
    private static final int AUD_NUT = 35;
    private static final int SEI_PREFIX_NUT = 39;
    private static final int IRAP_MAX_NUT = 21;
    private static final int SEI_SUFFIX_NUT = 40;

    /**
     * Three flags handed to every findNalUnit call; they persist between feedData calls and are
     * cleared only in reset.
     */
    private final boolean[] scanState;
    private final CombineContinuationsWorker vpsBuffer;
    private final CombineContinuationsWorker spsBuffer;
    private final CombineContinuationsWorker ppsBuffer;
    private final CombineContinuationsWorker seiBuffer;
    private final CombineContinuationsWorker suffixSeiBuffer;
    private final PipelineCallback callback;

    private getPropagation trackOutput;
    private String trackId;
    /**
     * Set once the format has been written and never set back to false, so the format goes out at
     * most once per instance, across resets too, and the parameter-set buffers stop being fed
     * after that.
     */
    private boolean prepared;
    /**
     * Total number of bytes fed to this reader.
     */
    private long bytesRead;
    /**
     * Holds -9223372036854775807L until setStartTime supplies another value; outputSample writes
     * nothing for a sample whose start time equals that value.
     */
    private long startTimeUs;

    // Reused for every SEI payload to avoid allocations.
    private final setExitTransition scratchBuffer;
    /**
     * Created in startTrack, so it is null before the first track; reset checks for that.
     */
    private NalStartTracker nalTracker;

    public WorkDatabase_Impl(PipelineCallback callback) {
        this.callback = callback;
        scanState = new boolean[3];
        vpsBuffer = new CombineContinuationsWorker(VPS_NUT, 128);
        spsBuffer = new CombineContinuationsWorker(SPS_NUT, 128);
        ppsBuffer = new CombineContinuationsWorker(PPS_NUT, 128);
        seiBuffer = new CombineContinuationsWorker(SEI_PREFIX_NUT, 128);
        suffixSeiBuffer = new CombineContinuationsWorker(SEI_SUFFIX_NUT, 128);
        startTimeUs = -9223372036854775807L;
        scratchBuffer = new setExitTransition();
    }

    /**
     * Rewinds the byte count, start time, scan flags and every NAL buffer, but leaves prepared and
     * the track output as they are, so a reset reader goes on emitting samples without sending a
     * new format.
     */
    @Override
    public void reset() {
        bytesRead = 0L;
        startTimeUs = -9223372036854775807L;
        markState.clearPrefixFlags(scanState);
        vpsBuffer.reset();
        spsBuffer.reset();
        ppsBuffer.reset();
        seiBuffer.reset();
        suffixSeiBuffer.reset();
        if (nalTracker != null) {
            nalTracker.reset();
        }
    }

    /**
     * Asks the generator for a new id before reading the format id and track id, then creates the
     * output and a tracker bound to it; the callback sets up its own tracks from the same
     * generator afterwards.
     */
    @Override
    public void startTrack(
            captureValues extractorOutput, o.TrackInfo trackIdGenerator) {
        trackIdGenerator.generateNewId();
        trackId = trackIdGenerator.getFormatId();
        trackOutput = extractorOutput.createSource(trackIdGenerator.getTrackId(), 2);
        nalTracker = new NalStartTracker(trackOutput);
        callback.createTracks(extractorOutput, trackIdGenerator);
    }

    @Override
    public void setStartTime(long timeUs, int flags) {
        // Passing -9223372036854775807L keeps the previous start time rather than clearing it.
        if (timeUs != -9223372036854775807L) {
            startTimeUs = timeUs;
        }
    }

    /**
     * Every byte is counted and written to the output before any scanning, so the positions
     * computed below are absolute offsets into what the output has already received.
     */
    @Override
    public void feedData(setExitTransition data) {
        flushOutput();

        while (data.bytesLeft() > 0) {
            int offset = data.getPosition();
            int limit = data.limit();
            byte[] dataArray = data.getData();

            // Count the bytes and pass them to the output.
            bytesRead += data.bytesLeft();
            trackOutput.sampleData(data, data.bytesLeft());

            // Scan the appended data, processing NAL units as they are encountered
            while (offset < limit) {
                int nalOffset = markState.findNalUnit(dataArray, offset, limit, scanState);
                if (nalOffset == limit) {
                    // We've scanned to the end of the data without finding the start of another NAL unit.
                    feedNalBytes(dataArray, offset, limit);
                    return;
                }

                int nalType = markState.getH265NalUnitType(dataArray, nalOffset);
                int nalLimit = nalOffset - offset;
                if (nalLimit > 0) {
                    feedNalBytes(dataArray, offset, nalOffset);
                }

                // Example: with the chunk spanning 0 to 100, bytesRead starting at 0 and a start
                // code found at 40, bytesRead is now 100, 60 bytes lie past the start code, and
                // its absolute position is 40.
                int bytesWrittenPastPosition = limit - nalOffset;
                long absolutePosition = bytesRead - bytesWrittenPastPosition;
                // Indicate the end of the previous NAL unit. If the length to the start of the next unit
                // is negative, we wrote too many bytes to the NAL buffers. Discard the excess bytes
                // when notifying that the unit has ended.
                int bytesWrittenPastStartOffset = nalLimit < 0 ? -nalLimit : 0;
                // Finishing has to come first: finishNal measures the old unit from the position
                // that startNal stored, and startNal then overwrites it.
                finishSampleNal(absolutePosition, bytesWrittenPastPosition, bytesWrittenPastStartOffset,
                        startTimeUs);

                // Indicate the start of the next NAL unit.
                startSampleNal(absolutePosition, bytesWrittenPastPosition, nalType, startTimeUs);
                // Continue scanning the data.
                offset = nalOffset + 3;
            }
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    /**
     * Opens the unit in the tracker and the buffers: the parameter-set buffers only while the
     * format is pending, the SEI buffers always. readyForSample is prepared, so the tracker writes
     * no sample metadata before the format exists.
     */
    @initializeANRDetector(fields = "sampleReader")
    private void startSampleNal(
            long position, int offset, int nalUnitType, long pesTimeUs) {
        nalTracker.startNal(position, offset, nalUnitType, pesTimeUs, prepared);
        if (!prepared) {
            vpsBuffer.startNalUnit(nalUnitType);
            spsBuffer.startNalUnit(nalUnitType);
            ppsBuffer.startNalUnit(nalUnitType);
        }
        seiBuffer.startNalUnit(nalUnitType);
        suffixSeiBuffer.startNalUnit(nalUnitType);
    }

    /**
     * Gives the same byte range to the tracker and to the same set of buffers that startSampleNal
     * opened, so each open unit receives its body.
     */
    @initializeANRDetector(fields = "sampleReader")
    private void feedNalBytes(byte[] dataArray, int offset, int limit) {
        nalTracker.scanData(dataArray, offset, limit);
        if (!prepared) {
            vpsBuffer.appendToNalUnit(dataArray, offset, limit);
            spsBuffer.appendToNalUnit(dataArray, offset, limit);
            ppsBuffer.appendToNalUnit(dataArray, offset, limit);
        }
        seiBuffer.appendToNalUnit(dataArray, offset, limit);
        suffixSeiBuffer.appendToNalUnit(dataArray, offset, limit);
    }

    /**
     * The tracker is closed with the old prepared value; the format is then written as soon as
     * VPS, SPS and PPS have all completed, which is before any sample metadata because later
     * tracker calls see prepared as true.
     */
    @initializeANRDetector(fields = {"output", "sampleReader"})
    private void finishSampleNal(
            long position, int bytesWrittenPastPosition, int headerLength, long pesTimeUs) {
        nalTracker.finishNal(position, bytesWrittenPastPosition, prepared);
        if (!prepared) {
            vpsBuffer.endNalUnit(headerLength);
            spsBuffer.endNalUnit(headerLength);
            ppsBuffer.endNalUnit(headerLength);
            if (vpsBuffer.isCompleted()
                    && spsBuffer.isCompleted()
                    && ppsBuffer.isCompleted()) {
                trackOutput.format(
                        buildFormat(trackId, vpsBuffer, spsBuffer, ppsBuffer));
                prepared = true;
            }
        }
        // When a SEI buffer reports a finished unit, its bytes are unescaped within nalData,
        // wrapped in scratchBuffer with the first five skipped, and handed over with the start
        // time in effect when the unit ended.
        if (seiBuffer.endNalUnit(headerLength)) {
            int unescapedLength = markState.unescapeStream(
                    seiBuffer.nalData, seiBuffer.nalLength);
            scratchBuffer.reset(seiBuffer.nalData, unescapedLength);
            scratchBuffer.skipBytes(5);
            callback.consume(pesTimeUs, scratchBuffer);
        }
        // Suffix SEI units take the same path through the same scratchBuffer, so the callback
        // receives one shared object for both kinds.
        if (suffixSeiBuffer.endNalUnit(headerLength)) {
            int unescapedLength = markState.unescapeStream(
                    suffixSeiBuffer.nalData, suffixSeiBuffer.nalLength);
            scratchBuffer.reset(suffixSeiBuffer.nalData, unescapedLength);
            scratchBuffer.skipBytes(5);
            callback.consume(pesTimeUs, scratchBuffer);
        }
    }

    /**
     * For VPS, SPS and PPS lengths of 24, 40 and 8, the single initialization entry is 72 bytes,
     * with the SPS at 24 and the PPS at 64; width, height, pixel ratio and the codecs string all
     * come from parsing the SPS alone.
     */
    private static findVisibleDrawer buildFormat(
            String trackId, CombineContinuationsWorker vps, CombineContinuationsWorker sps, CombineContinuationsWorker pps) {
        // Build codec-specific data.
        byte[] csd = new byte[vps.nalLength + sps.nalLength + pps.nalLength];
        System.arraycopy(vps.nalData, 0, csd, 0, vps.nalLength);
        System.arraycopy(sps.nalData, 0, csd, vps.nalLength, sps.nalLength);
        System.arraycopy(pps.nalData, 0, csd, vps.nalLength + sps.nalLength, pps.nalLength);

        // Unescape and parse the sps for width, height, etc.
        markState.SpsData spsData = markState.parseH265SpsNalUnit(
                sps.nalData, 3, sps.nalLength);
        String codecs = postponeEnterTransition.buildHevcCodecString(
                spsData.generalProfileSpace, spsData.generalTierFlag, spsData.generalProfileIdc,
                spsData.generalProfileCompatibilityFlags, spsData.constraintBytes, spsData.generalLevelIdc);
        return new findVisibleDrawer.Builder()
                .setId(trackId)
                .setSampleMimeType("video/hevc")
                .setCodecs(codecs)
                .setWidth(spsData.width)
                .setHeight(spsData.height)
                .setPixelWidthHeightRatio(spsData.pixelWidthHeightRatio)
                .setInitializationData(Collections.singletonList(csd))
                .build();
    }

    /**
     * trackOutput and nalTracker are assigned only in startTrack, and feedData calls this first
     * and then dereferences both, so startTrack has to run before any data.
     */
    @EnsuresNonNullFields(fields = {
            "output", "sampleReader"
    })
    private void flushOutput() {
        performGetLayoutInflater.checkNotNull(trackOutput);
        setSharedElementEnterTransition.castNonNull(nalTracker);
    }

    /**
     * Derives sample boundaries from NAL unit starts and ends. A sample opens at the first
     * parameter-set-type unit of a run or at a slice carrying the first-slice flag. It closes when
     * a later non-slice unit or first slice arrives, and its size is the byte distance between the
     * two unit positions.
     */
    static final class NalStartTracker {
        private static final int HEADER_LENGTH = 2;

        private final getPropagation output;

        /**
         * True from the first VPS, SPS, PPS, AUD or prefix SEI unit of a run until a unit carrying
         * the first-slice flag finishes; while it is set, new non-slice units do not close the
         * open sample.
         */
        private boolean inParameterSets;
        private long position;
        private boolean expectingNalHeader;

        private boolean isRandomAccess;
        private boolean isIrap;
        private boolean firstSliceFlag;
        private long frameStart;
        /**
         * Set by startNal only for the first parameter-set-type unit of a run, so finishNal opens
         * a sample at that unit and not at the ones after it.
         */
        private boolean pendingStart;
        private long frameStartPts;
        private long currentPts;
        /**
         * True while a sample has been opened at frameStart but its metadata has not yet been
         * written.
         */
        private boolean hasFrameStart;
        /**
         * Bytes of the current unit already scanned without reaching the flag byte; startNal
         * resets it to zero.
         */
        private int prefixBytes;

        public NalStartTracker(getPropagation output) {
            this.output = output;
        }

        public void reset() {
            expectingNalHeader = false;
            firstSliceFlag = false;
            pendingStart = false;
            hasFrameStart = false;
            inParameterSets = false;
        }

        /**
         * Stores the unit's position and time; any type outside slices and suffix SEI closes an
         * open sample unless a parameter-set run is in progress, with offset giving the bytes
         * already written past that position.
         */
        public void startNal(
                long position, int offset, int nalUnitType, long pesTimeUs, boolean readyForSample) {
            firstSliceFlag = false;
            pendingStart = false;
            currentPts = pesTimeUs;
            prefixBytes = 0;
            this.position = position;

            if (!isSliceOrSuffixSei(nalUnitType)) {
                if (hasFrameStart && !inParameterSets) {
                    if (readyForSample) {
                        outputSample(offset);
                    }
                    hasFrameStart = false;
                }
                if (isParamSetType(nalUnitType)) {
                    pendingStart = !inParameterSets;
                    inParameterSets = true;
                }
            }

            // Types 16 through 21 mark the unit as random access; scanData looks for the
            // first-slice flag in those and in types up to 9.
            isIrap = nalUnitType >= IRAP_MIN_NUT && nalUnitType <= IRAP_MAX_NUT;
            expectingNalHeader = isIrap || nalUnitType <= 9;
        }

        /**
         * Example: if the first chunk after a start code holds one byte, prefixBytes becomes 1,
         * and a next chunk starting at 10 takes the flag from index 10 + 2 - 1 = 11, the unit's
         * third byte.
         */
        public void scanData(byte[] data, int offset, int limit) {
            if (expectingNalHeader) {
                int headerOffset = offset + HEADER_LENGTH - prefixBytes;
                if (headerOffset < limit) {
                    firstSliceFlag = (data[headerOffset] & 0x80) != 0;
                    expectingNalHeader = false;
                } else {
                    // The data ends before the byte holding the flag.
                    prefixBytes += limit - offset;
                }
            }
        }

        /**
         * Trace for AUD, SPS, PPS and then a first IDR slice: finishing the AUD opens a sample at
         * its position because pendingStart is set, SPS and PPS change nothing, finishing the
         * slice only ends the run and marks the sample random access, and the next AUD's startNal
         * emits it.
         */
        public void finishNal(long position, int bytesWrittenPastPosition, boolean readyForSample) {
            if (inParameterSets && firstSliceFlag) {
                isRandomAccess = isIrap;
                inParameterSets = false;
            } else if (pendingStart || firstSliceFlag) {
                if (readyForSample && hasFrameStart) {
                    // The finished unit's bytes up to the new start code plus everything written
                    // past it, all counted from this.position, where the closed sample ends.
                    int nalUnitLength = (int) (position - this.position) + bytesWrittenPastPosition;
                    outputSample(nalUnitLength);
                }
                frameStart = this.position;
                frameStartPts = currentPts;
                isRandomAccess = isIrap;
                hasFrameStart = true;
            }
        }

        /**
         * The size spans frameStart up to the current unit's position, so the current unit belongs
         * to the next sample; flags is 1 for a random-access sample and 0 otherwise.
         */
        private void outputSample(int nalUnitLength) {
            if (frameStartPts == -9223372036854775807L) {
                return;
            }

            int flags = isRandomAccess ? 1 : 0;
            int size = (int) (position - frameStart);
            output.sampleMetadata(frameStartPts, flags, size, nalUnitLength, null);
        }

        private static boolean isParamSetType(int type) {
            return type == VPS_NUT
                    || type == SPS_NUT
                    || type == PPS_NUT
                    || type == AUD_NUT
                    || type == SEI_PREFIX_NUT;
        }

        /**
         * Types below 32 and suffix SEI never close an open sample in startNal.
         */
        private static boolean isSliceOrSuffixSei(int type) {
            return type < VPS_NUT || type == SEI_SUFFIX_NUT;
        }
    }
}

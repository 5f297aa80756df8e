package com.dalsalio.TrustDefender.collectors;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import annotations.NeverNull;

/**
 * Utilities for scanning process memory maps.
 */
public class ProcMapsScanner {
    /**
     * The parser never checks positions against bufLength; any line that runs past the 8192-char
     * array throws ArrayIndexOutOfBoundsException, which ends the whole scan.
     */
    private static final int BUFFER_SIZE = 8192;
    private static final int REFILL_THRESHOLD = 1024;
    private static final int HEX_PREFIX_CHAR = 0x78; // 'x'
    private static final int SPACE = 0x20; // ' '
    private static final int ZERO_CHAR = 0x30; // '0'
    private static final int NEWLINE = 0xA; // '\n'

    private ProcMapsScanner() {
    }

    /**
     * Moves the unprocessed chars to the start of the buffer and reads more chars from the
     * stream after them. The stream is closed once it has no more data.
     *
     * @return -1 if processing finished, otherwise number of chars read.
     */
    private static int readChunk(@NeverNull char[] buffer, int processed, int avail, @NeverNull FileReader streamReader) {
        if (processed > 0) {
            // Shifts the avail unparsed chars from processed down to index 0. processed + avail
            // must not exceed BUFFER_SIZE.
            System.arraycopy(buffer, processed, buffer, 0, avail);
        }
        int remain = BUFFER_SIZE - avail;
        try {
            int rd = streamReader.read(buffer, avail, remain);
            // End of stream (-1) and a zero-length read both count as finished. A zero-length read
            // only happens when the buffer is already full.
            if (rd <= 0) {
                streamReader.close();
                return -1;
            }
            return rd;
        } catch (IOException ignored) {
            // A read error ends the scan the same way end of data does.
            return -1;
        }
    }

    /**
     * @return the index just past the next space at or after offset
     */
    private static int skipToSpace(char[] buffer, int offset) {
        // There is no bounds check; if no space follows, this throws
        // ArrayIndexOutOfBoundsException, and scanMemoryMaps catches it.
        while (buffer[offset++] != SPACE) {
        }
        return offset;
    }

    /**
     * Scans /proc/pid/maps for executable file mappings, counts the mapped /system files and
     * other files with their sizes, and checks whether the native library is mapped.
     */
    public static ScreenStateReceiver.SignalInfo scanMemoryMaps() {
        // These stay -1 when the maps file cannot be opened.
        int systemMaps = -1;
        int systemBytes = -1;
        int otherMaps = -1;
        int otherBytes = -1;
        boolean loadedNative = false;

        String ourLib = "lib" + "TMXProfiling-RL-6.3-77-jni" + ".so";

        String mapsFilePath = "/proc/" + android.os.Process.myPid() + "/maps";

        char[] buffer = new char[BUFFER_SIZE];
        int bufLength = 0;

        FileReader streamReader;
        try {
            streamReader = new FileReader(mapsFilePath);
            systemMaps = 0;
            systemBytes = 0;
            otherMaps = 0;
            otherBytes = 0;
        } catch (FileNotFoundException ignored) {
            return new ScreenStateReceiver.SignalInfo(systemMaps, systemBytes, otherMaps, otherBytes, loadedNative);
        }

        int processed = 0;
        boolean skipLine = false;
        int pos = 0;

        try {
            // Read a chunk from the stream, then process whole lines
            while (streamReader != null || bufLength > 0) {
                // If an exception was thrown past this point, we bail out entirely

                // Skip line if needed
                if (skipLine) {
                    // Gotta reach newline
                    while (buffer[pos++] != NEWLINE) {
                        // throw AIOOBE if buffer ends
                    }
                }

                // Trim the parsed data currently in buffer
                bufLength -= pos - processed;
                // bufLength counts the unparsed chars that start at index processed.
                processed = pos;

                // Make sure at least 1K continuation is in the buffer (or done)
                while (streamReader != null && bufLength < REFILL_THRESHOLD) {
                    int rd = readChunk(buffer, processed, bufLength, streamReader);
                    if (rd < 0) {
                        streamReader = null;
                    } else {
                        bufLength += rd;
                    }
                    // After a refill the unparsed data starts at index 0.
                    processed = 0;
                }

                // Nothing left to parse once the stream is done and the buffer is empty
                if (bufLength <= 0) {
                    break;
                }

                pos = processed;

                // Skip the address field
                pos = skipToSpace(buffer, pos);

                boolean execStatus = false;

                // Is it exec mapping?
                while (buffer[pos] != SPACE) {
                    // An 'x' anywhere in the permissions field, as in "r-xp", marks an executable
                    // mapping.
                    if (buffer[pos++] == HEX_PREFIX_CHAR) {
                        execStatus = true;
                    }
                }
                pos++;

                // nope, skip the whole line
                if (!execStatus) {
                    skipLine = true;
                    continue;
                }

                // Skip offset and device fields
                pos = skipToSpace(buffer, pos);
                pos = skipToSpace(buffer, pos);

                // Inode 0 means no file is mapped, skip the line
                if (buffer[pos] == ZERO_CHAR && buffer[pos + 1] == SPACE) {
                    skipLine = true;
                    continue;
                }

                // Skip the inode field
                pos = skipToSpace(buffer, pos);

                // Skip padding spaces
                while (buffer[pos] == ' ') {
                    pos++;
                }

                // we're now on the path field, keep start index until newline
                int path_start = pos;
                while (buffer[pos] != NEWLINE) {
                    pos++;
                    // throw AIOOBE if buffer ends
                }

                int pathLength = pos - path_start;
                String path = new String(buffer, path_start, pathLength);

                // We're trying to match our libs by name and other system libs by prefix.
                if (path.startsWith("/system")) {
                    systemMaps++;
                    // The long length is narrowed to int by the compound assignment, so a total
                    // above Integer.MAX_VALUE wraps.
                    long sysLibFileDirectLength = new File(path).length();
                    systemBytes += sysLibFileDirectLength;
                } else if (path.startsWith("/dev")) {
                    otherMaps++;
                } else if (path.endsWith(ourLib)) {
                    loadedNative = true;
                } else {
                    otherMaps++;
                    long otherLibDirectFileLength = new File(path).length();
                    otherBytes += otherLibDirectFileLength;
                }

                // Move on and retry
                skipLine = false;
                // Steps past the newline to the start of the next line.
                pos++;
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {

        } catch (SecurityException ignored) {
        }

        return new ScreenStateReceiver.SignalInfo(systemMaps, systemBytes, otherMaps, otherBytes, loadedNative);
    }
}

package com.dalsalio.TrustDefender.collectors;

import android.os.Process;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import o.setIsOfferPersonalized;

/**
 * An optimized maps scanner specially for Android
 */
public class MapsScanner {
    /** Numeric value to compare characters against zero */
    private static final int CHAR_ZERO         = '0';
    /** Numeric value to compare characters against space */
    private static final int CHAR_SPACE        = ' ';
    /** Numeric value to compare characters against lowercase x */
    private static final int CHAR_X            = 'x';
    /** Numeric value to compare characters against newline */
    private static final int CHAR_NEWLINE      = '\n';
    /** Maximum size to read */
    private static final int BUFFER_SIZE       = 8192;
    private static final int BUFFER_THRESHOLD  = 1024; // When to keep reading

    /**
     * Reads into the character array from the reader
     * 
     * @param data Buffer to read into
     * @param start Position of the unconsumed characters to move to the front
     * @param len Number of unconsumed characters in the buffer
     * @param fr Filereader to read from
     * 
     * @return Number of characters read on success, -1 on failure or end of file
     */
    private static int readChunk(@setIsOfferPersonalized
                                 final char[] data,
                                 final int start,
                                 final int len,
                                 @setIsOfferPersonalized
                                 final FileReader fr) {
        int readSize = 0;
        // Copy any unused characters that occur after the newline sequence
        // to the start of the array
        if (start > 0) {
            // Source and destination overlap, which System.arraycopy handles as if through a
            // temporary copy.
            System.arraycopy(data, start, data, 0, len);
        }
        // Try to fill the rest of the array
        readSize = BUFFER_SIZE - len;
        try {
            final int read = fr.read(data, len, readSize);
            // The reader is closed at end of file, and -1 makes the caller drop it.
            if (read <= 0) {
                fr.close();
                return -1;
            }
            return read;
        } catch (IOException ioe) {
            return -1;
        }
    }

    /**
     * Consumes characters until a space is found
     * 
     * @return The location of the next character after the space
     */
    private static int skipToSpace(final char data[], int start) {
        // There is no bounds check here. Running off the array relies on the caller catching the
        // exception. Returns the index just after the space.
        while (data[start++] != CHAR_SPACE) {
        }
        return start;
    }

    public static ScreenStateReceiver.SignalInfo scanProcMaps() {
        // These -1 values are returned as they are when the maps file cannot be opened.
        int systemElements = -1;
        int systemSize = -1;
        int otherElements = -1;
        int otherSize = -1;
        boolean tmLib = false;

        final char data[] = new char[BUFFER_SIZE];

        // These used when reading a maps line
        int filePathStart;
        int filePathEnd;

        // Path to the memory maps of this process
        final String procPath = new StringBuilder(15)
            .append("/proc/")
            .append(Process.myPid())
            .append("/maps").toString();

        FileReader fr;
        try {
            fr = new FileReader(procPath);
            systemElements = 0;
            systemSize = 0;
            otherElements = 0;
            otherSize = 0;
        } catch (FileNotFoundException e1) {
            return new ScreenStateReceiver.SignalInfo(systemElements, systemSize, otherElements, otherSize, tmLib);
        }

        int start = 0;
        String tmxName = new StringBuilder()
                .append("lib")
                .append("TMXProfiling-6.3-77-jni")
                .append(".so")
                .toString();
        // Variables setup, time to grab some data!
        int len = 0;
        int pos = 0;
        int lastStart = 0;
        try {
            // The loop condition alone does not end the scan. It ends when the valid data is used
            // up, or when a search runs past the end of data, through the
            // ArrayIndexOutOfBoundsException caught below.
            while (fr != null || len >= 0) {
                // If the previous line wasn't fully parsed, skip to its end
                if (start != 0) {
                    // start is still 1 only when the previous line was skipped by a continue, so
                    // the rest of that line is consumed up to its newline.
                    while (data[pos++] != CHAR_NEWLINE) {
                    }
                }
                // Correct the length
                len -= (pos - lastStart);
                lastStart = pos;
                // Make sure we've got something in the buffer
                while (fr != null && len < BUFFER_THRESHOLD) {
                    final int read = readChunk(data, lastStart, len, fr);
                    if (read >= 0) {
                        len += read;
                    } else {
                        fr = null;
                    }
                    // readChunk moved the unconsumed characters to index 0.
                    lastStart = 0;
                }
                if (len <= 0) {
                    break;
                }
                start = 1;
                // Skip the first element, address range
                pos = skipToSpace(data, lastStart);
                // Check the second element, perms
                filePathStart = 0;
                // filePathStart is reused as a flag, set by any 'x' in the permission field.
                while (true) {
                    if (data[pos] == CHAR_SPACE){
                        break;
                    }
                    if (data[pos++] == CHAR_X) {
                        filePathStart = 1;
                    }
                }
                // Skip mappings that aren't executable
                if (filePathStart == 0) {
                    continue;
                }
                pos++;
                // Skip offset and device
                pos = skipToSpace(data, pos);
                pos = skipToSpace(data, pos);
                // Skip mappings without an inode
                if (data[pos] == CHAR_ZERO && data[pos+1] == CHAR_SPACE) {
                    continue;
                }

                // Skip the inode
                pos = skipToSpace(data, pos);
                // Skip past the spaces after the inode element now, but
                // remember where the file path should start.
                while (data[pos] == CHAR_SPACE) {
                    pos++;
                }
                filePathStart = pos;
                // Next is newline, which also represents the end
                while (data[pos] != CHAR_NEWLINE) {
                    pos++;
                }
                filePathEnd = pos;
                final String fileName = new String(data, filePathStart, filePathEnd - filePathStart);
                // The prefix checks come first, so the library under /system or /dev is counted,
                // not flagged.
                if (fileName.startsWith("/system")) {
                    systemElements++;
                    final File elem = new File(fileName);
                    systemSize += elem.length();
                } else if (fileName.startsWith("/dev")) {
                    otherElements++;
                } else if (fileName.endsWith(tmxName)) {
                    // Our own library is only flagged, not counted
                    tmLib = true;
                } else {
                    otherElements++;
                    final File elem = new File(fileName);
                    otherSize += elem.length();
                }
                pos++;
                // pos is already past the newline, so no skip is needed next time.
                start = 0;
            }
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            // Reached the end of the buffered data
        } catch (SecurityException se) {
            // File sizes not accessible
        }
        return new ScreenStateReceiver.SignalInfo(systemElements, systemSize, otherElements, otherSize, tmLib);
    }

    private MapsScanner() {

    }
}

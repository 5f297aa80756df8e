/*
 * Checks the structure of a file located through the Android Context, using RandomAccessFile reads
 * and CRC32 comparisons against constants, and returns a distinct int code for each outcome.
 * check() does all the I/O, but every class name, method name and the open mode it uses comes from
 * decodeString, which builds strings from the static byte table. decodeString also advances the
 * shared decodeState on each call. The reflected calls act one after another on the same open
 * file, so their order matters. Any exception, including one unwrapped from reflective invocation,
 * becomes a code derived from the line number where it was thrown.
 */
package com.app.core.integrity.check;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

/**
 * Holds only static state; encoded, decodeState and decodeRound are shared by every call of check
 * and decodeString, and nothing here synchronizes access to them.
 */
public final class FileChecker {
    /**
     * Scratch value that decodeString overwrites many times per call; its value when a string
     * completes feeds the next decodeState.
     */
    private static int decodeRound;
    /**
     * Read in two ways: check() picks decode keys out of it by fixed indexes, and decodeString
     * walks it one entry per character from index 99 minus its indexKey.
     */
    private static byte[] encoded;
    /**
     * Rolling state carried between decodeString calls; replaced after every character and again
     * after every finished string.
     */
    private static int decodeState;

    static {
        decodeState = 1;
        // Changing any entry changes every key or string that depends on it, so entries must stay
        // as they are.
        encoded = new byte[]{56, 107, -97, -6, 4, -26, 16, 46, -64, -11, 60, -41, -20, -18, 5, -16, -3, 39, -39, -5,
                -7, -19, -5, 40, -40, -8, 2, 8, -1, -8, 22, -42, -11, -3, -20, 31, -22, -7, -13, 5, -11, -3, 29, -49, 6,
                -6, 16, -22, -24, 7, 9, -5, -11, 3, -3, -12, 41, -60, 0, 10, -19, 8, -1, -8, 12, -26, -12, -8, -7, 8,
                -1, -8, 25, -52, 4, -5, -18, -18, 5, -19, -2, 1, 0, 49, -58, -17, -4, -11, 10, -14, -11, 65, -26, -49,
                -4, -11, 10, -24, -1, 2, -14, 2, -18, 7};
        // The first decodeString call starts from this state.
        decodeState = 23;
    }

    // Opens a file named through the context and compares CRC32 values of its records against fixed ones.
    // Each outcome returns its own code; on an error the code is derived from the failing line number.
    public static int check(Context context) {
        // Parameter type used for the three reflected calls that take a single byte array.
        Class byteArrayClass = byte[].class;
        Throwable error;
        // Normal outcomes return from inside this block. Every break out of it has first stored a
        // Throwable in error, which the code after the block turns into the line-number result.
        failure: {
            RandomAccessFile file;
            try {
                String path;
                try {
                    byte[] table = FileChecker.encoded;
                    // Loads the decoded class whose no-argument method is then invoked on the
                    // context to produce the path string.
                    Class<?> owner = Class.forName(decodeString((byte) table[81], (byte) table[30],
                            (byte) -table[13]));
                    byte[] lookup = FileChecker.encoded;
                    byte start = (byte) lookup[44];
                    byte seed = lookup[91];
                    int low = seed & 1;
                    int flipped = seed & ~1 | ~seed & 1;
                    int merged = flipped ^ low | flipped & low;
                    int common = low & merged;
                    int apart = (merged | low) & ~common;
                    int doubled = -(-(common << 1));
                    // The middle key works out to lookup[91] + 1 for odd and even seeds alike:
                    // seed 6 gives low 0, merged 7, apart 7, doubled 0, so 7; seed 7 gives low 1,
                    // merged 7, apart 6, doubled 2, so 6 + 2 = 8.
                    path = (String) owner.getMethod(decodeString(start, (byte) (((apart | doubled) << 1) - (apart ^ doubled)),
                            (byte) lookup[64]), null).invoke(context, null);
                } catch (Throwable thrown) {
                    // Reflective invocation wraps the target's exception, and unwrapping it here
                    // means the first frame of that original exception decides the returned code.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                byte[] table = FileChecker.encoded;
                byte seed = table[30];
                int low = seed & 1;
                int merged = seed ^ 1 | low;
                // The first key is table[30] + 1: for an even seed low is 0 and merged is seed +
                // 1; for an odd seed such as 5, low is 1 and merged is 5, summing to 6.
                String mode = decodeString((byte) ((low & merged) + (merged | low)), (short) 38, (byte) table[81]);
                // If opening fails no file exists yet, so the failure path needs no close.
                file = new RandomAccessFile(path, mode);
            } catch (Throwable thrown) {
                error = thrown;
                break failure;
            }
            Throwable pending;
            // Exceptions raised after the file is open are parked in pending and leave through
            // this label, so the file is closed before the exception becomes a line-number code.
            closeAndRethrow: {
                long longValue;
                try {
                    byte[] table = FileChecker.encoded;
                    byte key = (byte) table[58];
                    // The middle key equals key | 0x5f. Every class lookup on the file in this
                    // method reduces to the keys table[58], key | 0x5f and table[50], so they all
                    // load one class.
                    Class<?> owner = Class.forName(decodeString(key, (byte) (key ^ 0x5f | key & 0x5f), (byte) table[50]));
                    byte[] lookup = FileChecker.encoded;
                    // Invokes a decoded no-argument method on the open file and keeps its long
                    // result for the next call.
                    longValue = ((Long) owner.getMethod(decodeString((byte) -lookup[13], (byte) lookup[58],
                            (byte) lookup[49]), null).invoke(file, null)).longValue();
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        pending = rethrown;
                        break closeAndRethrow;
                    }
                }
                try {
                    // The long-argument method receives that result minus 22; for a result of 1000
                    // it gets 978.
                    Object[] args = {longValue - 22L};
                    byte[] table = FileChecker.encoded;
                    byte key = (byte) table[58];
                    int common = key & 0x5f;
                    int apart = ~common & (key | 0x5f);
                    Class<?> owner = Class.forName(decodeString(key, (byte) (apart ^ common | common & apart), (byte) table[50]));
                    byte[] lookup = FileChecker.encoded;
                    // These keys match the later call that receives the byte-swapped position, so
                    // both invoke the same long-argument method.
                    owner.getMethod(decodeString((byte) -lookup[12], (byte) lookup[83], (byte) lookup[58]),
                            long.class).invoke(file, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        pending = rethrown;
                        break closeAndRethrow;
                    }
                }
                // Each label marks one outcome. Breaking out of a block continues right after it,
                // where the file is closed and a code returned: tailMismatch gives 957534960,
                // loopFinished 957534961, recordMismatch 957534963, firstEntryMismatch 957534962,
                // negativeValue 957534967 and valueTooLarge 957534966. Leaving the loop by its
                // plain break gives 957534964.
                tailMismatch: {
                    loopFinished: {
                        recordMismatch: {
                            firstEntryMismatch: {
                                negativeValue: {
                                    valueTooLarge: {
                                        try {
                                            // One CRC32 instance serves every comparison. It is
                                            // reset only at the start of each record, so a
                                            // record's value covers its 8-byte block followed by
                                            // its chunk.
                                            CRC32 crc = new CRC32();
                                            // The same 8-byte buffer receives the first block and
                                            // the opening block of every record.
                                            byte[] buffer = new byte[8];
                                            try {
                                                Object[] args = {buffer};
                                                byte[] table = FileChecker.encoded;
                                                byte key = (byte) table[58];
                                                Class<?> owner = Class.forName(decodeString(key, (byte) (key ^ 0x5f | key & 0x5f),
                                                        (byte) table[50]));
                                                byte[] lookup = FileChecker.encoded;
                                                byte seed = lookup[6];
                                                int inverted = ~seed;
                                                int doubled = seed << 1;
                                                // start reduces to seed - 1, because the expression
                                                // equals ~seed + 2·seed. For seed 3: inverted -4 and
                                                // doubled 6 give -4 - (-7) - 1 = 2.
                                                byte start = (byte) (((inverted ^ doubled | inverted & doubled) << 1) - ~-(inverted & ~doubled | ~inverted & doubled) - 1);
                                                owner.getMethod(decodeString(start, (byte) (start << 1), (byte) lookup[81]),
                                                        byteArrayClass).invoke(file, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            crc.update(buffer);
                                            // If the first block fails, the method returns the
                                            // tailMismatch code.
                                            if (crc.getValue() != 2844092735L) {
                                                break tailMismatch;
                                            }
                                            short shortValue;
                                            try {
                                                byte[] table = FileChecker.encoded;
                                                byte key = (byte) table[58];
                                                int common = key & 0x5f;
                                                int apart = ~common & (key ^ 0x5f | common);
                                                int mixed = apart ^ common;
                                                int shared = common & apart;
                                                Class<?> owner = Class.forName(decodeString(key, (byte) (shared ^ mixed | shared & mixed),
                                                        (byte) table[50]));
                                                byte[] lookup = FileChecker.encoded;
                                                byte seed = lookup[6];
                                                int negated = -(~seed & (~seed | seed));
                                                int masked = negated & ~1;
                                                // The first key again reduces to seed - 1: negated
                                                // is seed + 1 and the expression adds ~1 (-2). For
                                                // seed 3: -4 - (-6) = 2. The record loop's short
                                                // read uses the same keys.
                                                shortValue = ((Short) owner.getMethod(decodeString((byte) (((negated ^ 0xfffffffe
                                                        | masked) << 1) - ((negated | 0xfffffffe) & ~masked)), (short) 38,
                                                        (byte) lookup[81]), null).invoke(file, null)).shortValue();
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            // Swaps the two bytes so the value is read
                                            // little-endian; a returned 0x0300 becomes 3. It
                                            // serves as the record count for the loop, held in an
                                            // int after sign extension.
                                            int reverseBytes = Short.reverseBytes(shortValue);
                                            try {
                                                // The argument 6 goes to an int-argument method.
                                                // Inside the loop the same method is called with 20
                                                // and then 12.
                                                Object[] args = {6};
                                                byte[] table = FileChecker.encoded;
                                                byte key = (byte) table[58];
                                                Class<?> owner = Class.forName(decodeString(key, (byte) (key | 0x5f),
                                                        (byte) table[50]));
                                                byte[] lookup = FileChecker.encoded;
                                                byte seed = lookup[6];
                                                int inverted = ~seed;
                                                int raised = -~(seed << 1);
                                                int sum = ((inverted | raised) << 1) - (raised ^ inverted);
                                                // sum is ~seed + 2·seed + 1 = seed, and ~sum + 2·sum
                                                // is sum - 1, so the key is seed - 1. For seed 3: -2
                                                // - (-5) = 3, then 2. The loop's int-argument calls
                                                // compute the same key.
                                                owner.getMethod(decodeString((byte) (~sum + (sum << 1)),
                                                        (byte) lookup[7], (byte) lookup[58]), int.class)
                                                        .invoke(file, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            int intValue;
                                            try {
                                                byte[] table = FileChecker.encoded;
                                                byte key = (byte) table[58];
                                                int flipped = key & ~0x5f | ~key & 0x5f;
                                                int common = key & 0x5f;
                                                int shared = flipped & common;
                                                int apart = (flipped | common) & ~shared;
                                                Class<?> owner = Class.forName(decodeString(key, (byte) (apart ^ shared | apart & shared),
                                                        (byte) table[50]));
                                                byte[] lookup = FileChecker.encoded;
                                                // These keys match the loop's int read, so both
                                                // invoke the same method.
                                                intValue = ((Integer) owner.getMethod(decodeString((byte) -lookup[85],
                                                        (short) 72, (byte) lookup[81]), null).invoke(file, null))
                                                        .intValue();
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            // Integer.reverseBytes makes the value little-endian:
                                            // 0x10270000 becomes 0x2710, which is 10000. It is
                                            // then widened to long.
                                            long position = Integer.reverseBytes(intValue);
                                            int bound;
                                            try {
                                                // Passes the swapped value to the same long-argument
                                                // method that received the earlier result minus 22.
                                                Object[] args = {position};
                                                byte[] table = FileChecker.encoded;
                                                byte key = (byte) table[58];
                                                int common = key & 0x5f;
                                                Class<?> owner = Class.forName(decodeString(key,
                                                        (byte) (~common & (key ^ 0x5f | common) | common), (byte) table[50]));
                                                byte[] lookup = FileChecker.encoded;
                                                owner.getMethod(decodeString((byte) -lookup[12],
                                                        (byte) lookup[83], (byte) lookup[58]), long.class)
                                                        .invoke(file, args);
                                                // -1 means no record has yet passed the first-record
                                                // check.
                                                bound = -1;
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            while (true) {
                                                // These steps prepare the decrement applied at the
                                                // end of the body. step equals reverseBytes - 57,
                                                // and twice + back adds 56 back. For a count of 3:
                                                // step is -54, twice -12, back 14, so the new count
                                                // is 2.
                                                int cleared = reverseBytes & ~0x38;
                                                int step = (~cleared & (reverseBytes | 0xffffffc7)) + (cleared << 1);
                                                int overlap = step & 0x38;
                                                int twice = (step ^ 0x38 | overlap) << 1;
                                                int back = -(~overlap & (step | 0x38));
                                                // A count of zero or below returns the loopFinished
                                                // code. That covers a swapped short with its top bit
                                                // set at entry, as well as running through every
                                                // record without an earlier exit.
                                                if (reverseBytes <= 0) {
                                                    break loopFinished;
                                                }
                                                try {
                                                    Object[] args = {buffer};
                                                    byte[] table = FileChecker.encoded;
                                                    byte key = (byte) table[58];
                                                    int common = key & 0x5f;
                                                    int notCommon = ~common;
                                                    int apart = notCommon & (key ^ 0x5f | common);
                                                    int mixed = ~apart & common | notCommon & apart;
                                                    int shared = apart & common;
                                                    Class<?> owner = Class.forName(decodeString(key,
                                                            (byte) (shared ^ mixed | mixed & shared), (byte) table[50]));
                                                    byte[] lookup = FileChecker.encoded;
                                                    int raised = -~lookup[6];
                                                    int flipped = ~raised & ~1 | raised & 1;
                                                    int doubled = -(-((raised & ~1) << 1));
                                                    // raised is seed + 1 and flipped + doubled equals
                                                    // raised - 2, so start is seed - 1, the same as the
                                                    // other two byte-array reads.
                                                    byte start = (byte) (((flipped | doubled) << 1) - (doubled ^ flipped));
                                                    owner.getMethod(decodeString(start, (byte) (start << 1),
                                                            (byte) lookup[81]), byteArrayClass).invoke(file, args);
                                                } catch (Throwable thrown) {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                }
                                                // The reset drops earlier records, so the comparison
                                                // below and the one after the chunk cover this
                                                // record only.
                                                crc.reset();
                                                crc.update(buffer);
                                                // A record block that fails returns the
                                                // recordMismatch code.
                                                if (crc.getValue() != 1388741895L) {
                                                    break recordMismatch;
                                                }
                                                try {
                                                    Object[] args = {20};
                                                    byte[] table = FileChecker.encoded;
                                                    byte key = (byte) table[58];
                                                    int common = key & 0x5f;
                                                    int notCommon = ~common;
                                                    int apart = (key | 0x5f) & notCommon;
                                                    int mixed = notCommon & apart | ~apart & common;
                                                    int shared = common & apart;
                                                    Class<?> owner = Class.forName(decodeString(key,
                                                            (byte) (shared ^ mixed | shared & mixed), (byte) table[50]));
                                                    byte[] lookup = FileChecker.encoded;
                                                    byte seed = lookup[6];
                                                    int inverted = ~seed;
                                                    int doubled = (seed | inverted) << 1;
                                                    int negated = -inverted;
                                                    // doubled is -2 and negated is seed + 1, and their
                                                    // sum is seed - 1, the shared int-argument method
                                                    // key.
                                                    owner.getMethod(decodeString((byte) ((doubled & negated) + (negated | doubled)),
                                                            (byte) lookup[7], (byte) lookup[58]), int.class)
                                                            .invoke(file, args);
                                                } catch (Throwable thrown) {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                }
                                                short lengthValue;
                                                try {
                                                    byte[] table = FileChecker.encoded;
                                                    byte key = (byte) table[58];
                                                    int common = key & 0x5f;
                                                    int apart = ~common & (key ^ 0x5f | common);
                                                    Class<?> owner = Class.forName(decodeString(key,
                                                            (byte) (common ^ apart | common & apart), (byte) table[50]));
                                                    byte[] lookup = FileChecker.encoded;
                                                    byte seed = lookup[6];
                                                    int inverted = ~seed;
                                                    int doubled = (inverted ^ seed | inverted & seed) << 1;
                                                    // doubled is -2 and raised is seed + 2, so the key
                                                    // is -2 + seed + 2 - 1 = seed - 1, the same
                                                    // short-read method as before.
                                                    int raised = -~-~seed;
                                                    lengthValue = ((Short) owner.getMethod(decodeString((byte) ((doubled ^ raised)
                                                            + ((doubled & raised) << 1) - 1), (short) 38,
                                                            (byte) lookup[81]), null).invoke(file, null))
                                                            .shortValue();
                                                } catch (Throwable thrown) {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                }
                                                // The swapped short sizes the chunk, and zero gives
                                                // an empty one. A swapped value with its top bit set
                                                // is negative, so array creation throws
                                                // NegativeArraySizeException. That exception is
                                                // parked in pending and ends as a line-number code.
                                                byte[] chunk = new byte[Short.reverseBytes(lengthValue)];
                                                try {
                                                    Object[] args = {12};
                                                    byte[] table = FileChecker.encoded;
                                                    byte key = (byte) table[58];
                                                    int flipped = key ^ 0x5f;
                                                    int common = key & 0x5f;
                                                    Class<?> owner = Class.forName(decodeString(key,
                                                            (byte) (flipped ^ common | flipped & common), (byte) table[50]));
                                                    byte[] lookup = FileChecker.encoded;
                                                    byte seed = lookup[6];
                                                    // ~seed | seed is -1, so the key is seed - 1.
                                                    owner.getMethod(decodeString((byte) (seed + (~seed | seed)),
                                                            (byte) lookup[7], (byte) lookup[58]), int.class)
                                                            .invoke(file, args);
                                                } catch (Throwable thrown) {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                }
                                                int rawValue;
                                                try {
                                                    byte[] table = FileChecker.encoded;
                                                    byte key = (byte) table[58];
                                                    int flipped = key & ~0x5f ^ ~key & 0x5f;
                                                    int common = key & 0x5f;
                                                    Class<?> owner = Class.forName(decodeString(key,
                                                            (byte) (flipped ^ common | flipped & common), (byte) table[50]));
                                                    byte[] lookup = FileChecker.encoded;
                                                    rawValue = ((Integer) owner.getMethod(decodeString((byte) -lookup[85],
                                                            (short) 72, (byte) lookup[81]), null)
                                                            .invoke(file, null)).intValue();
                                                } catch (Throwable thrown) {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                }
                                                // Little-endian entry value used against bound
                                                // below.
                                                int entryValue = Integer.reverseBytes(rawValue);
                                                try {
                                                    // Fills the chunk. An empty chunk leaves the CRC
                                                    // value unchanged.
                                                    Object[] args = {chunk};
                                                    byte[] table = FileChecker.encoded;
                                                    byte key = (byte) table[58];
                                                    int flipped = key & ~0x5f | ~key & 0x5f;
                                                    int common = key & 0x5f;
                                                    int mixed = flipped ^ common;
                                                    int shared = flipped & common;
                                                    Class<?> owner = Class.forName(decodeString(key,
                                                            (byte) (mixed ^ shared | mixed & shared), (byte) table[50]));
                                                    byte[] lookup = FileChecker.encoded;
                                                    byte seed = lookup[6];
                                                    byte start = (byte) (~seed + (seed << 1));
                                                    owner.getMethod(decodeString(start, (byte) (start << 1),
                                                            (byte) lookup[81]), byteArrayClass).invoke(file, args);
                                                } catch (Throwable thrown) {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                }
                                                // With no reset since the block, value is the CRC32
                                                // of the 8 block bytes followed by the chunk bytes.
                                                crc.update(chunk);
                                                long value = crc.getValue();
                                                // The first record must match its own constant, or
                                                // the method returns 957534962. If the accepted
                                                // entry value is negative, bound stays negative and
                                                // the next record faces the first-record check
                                                // again.
                                                if (bound < 0L) {
                                                    if (value != 3286905046L) {
                                                        break firstEntryMismatch;
                                                    }
                                                    // The entry value of the first passing record
                                                    // becomes the limit for later records.
                                                    bound = entryValue;
                                                } else if (value != 2305745111L && value != 4254087999L
                                                        && value != 3845907709L) {
                                                    // A record whose CRC is none of the three listed
                                                    // values must have an entry value from 0 to bound
                                                    // inclusive. Below 0 returns 957534967 and above
                                                    // bound returns 957534966.
                                                    if (entryValue < 0) {
                                                        break negativeValue;
                                                    }
                                                    if (entryValue > bound) {
                                                        break valueTooLarge;
                                                    }
                                                } else if (entryValue < bound) {
                                                    // A record matching one of the three values with an
                                                    // entry value below bound ends the loop, giving
                                                    // 957534964. An entry value equal to or above bound
                                                    // lets the loop continue.
                                                    break;
                                                }
                                                // Applies the prepared decrement: twice + back
                                                // equals step + 56, which is the count minus one.
                                                reverseBytes = ((twice | back) << 1) - (twice ^ back);
                                            }
                                        } catch (Throwable thrown) {
                                            // Any exception from the reflected calls, the CRC
                                            // updates or array creation leaves through
                                            // closeAndRethrow, so the file is closed first.
                                            pending = thrown;
                                            break closeAndRethrow;
                                        }
                                        try {
                                            try {
                                                // Close failures are ignored so the outcome code is
                                                // still returned.
                                                file.close();
                                            } catch (IOException ignored) {}
                                            return 957534964;
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break failure;
                                        }
                                    }
                                    try {
                                        try {
                                            file.close();
                                        } catch (IOException ignored) {}
                                        return 957534966;
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break failure;
                                    }
                                }
                                try {
                                    try {
                                        file.close();
                                    } catch (IOException ignored) {}
                                    return 957534967;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                            }
                            try {
                                try {
                                    file.close();
                                } catch (IOException ignored) {}
                                return 957534962;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                        }
                        try {
                            try {
                                file.close();
                            } catch (IOException ignored) {}
                            return 957534963;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                    }
                    try {
                        try {
                            file.close();
                        } catch (IOException ignored) {}
                        return 957534961;
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                }
                try {
                    try {
                        file.close();
                    } catch (IOException ignored) {}
                    return 957534960;
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
            }
            try {
                try {
                    file.close();
                } catch (IOException ignored) {}
                // Rethrowing moves the parked exception into the catch below, so it ends up in
                // error like an opening failure.
                throw pending;
            } catch (Throwable thrown) {
                error = thrown;
            }
        }
        // The exception's first stack frame supplies the line number; with no frames, 0 is used.
        StackTraceElement[] stackTrace = error.getStackTrace();
        int lineNumber;
        if (stackTrace != null && stackTrace.length > 0) {
            lineNumber = error.getStackTrace()[0].getLineNumber();
        } else {
            lineNumber = 0;
        }
        int shifted = (lineNumber ^ 8) + ((8 & lineNumber) << 1);
        int common = shifted & 0x3912d2f1;
        int flipped = shifted ^ 0x3912d2f1;
        // flipped and common never share bits, so the left factor is shifted | 0x3912d2f1. The
        // right factor is ~common, and clearing the common bits leaves the xor.
        return (flipped ^ common | flipped & common) & ((~common | common) & ~common);
    }

    // Builds a string from the encoded table; the three keys select its length, start index and first value.
    private static String decodeString(short lengthKey, short indexKey, short valueKey) {
        // Each call changes decodeState, so the state depends on how many strings and characters
        // were decoded before. When the table is present, the characters themselves depend only on
        // the three keys and the table.
        int state = decodeState;
        int orTwice = (state ^ 1 | state & 1) << 1;
        int notState = ~state;
        int xorNeg = -(state & ~1 | notState & 1);
        FileChecker.decodeRound = ((orTwice & xorNeg) + (orTwice | xorNeg)) % 128;
        int andPart = state & 0x3b;
        int orPart = state ^ 0x3b | andPart;
        FileChecker.decodeRound = (((andPart | orPart) << 1) - (andPart ^ orPart)) % 128;
        int orShifted = (state ^ 0x33 | state & 0x33) << 1;
        int xorNegated = -(state & ~0x33 | notState & 0x33);
        FileChecker.decodeRound = ((orShifted & xorNegated) + (orShifted | xorNegated)) % 128;
        byte[] table = FileChecker.encoded;
        int negValue = -valueKey;
        int valueAnd = negValue & 0x73;
        int valueCarry = (negValue ^ 0x73 | valueAnd) << 1;
        int valueDiff = -((negValue | 0x73) & ~valueAnd);
        // With n = -valueKey, valueCarry + valueDiff is 2·(n | 0x73) - (n ^ 0x73) = n + 0x73, so
        // current starts at 115 - valueKey. valueKey 10 gives a first byte of 105.
        int current = (valueCarry ^ valueDiff) + ((valueDiff & valueCarry) << 1);
        int negIndex = -indexKey;
        int indexAnd = negIndex & 0x63;
        int indexCarry = (negIndex ^ 0x63 | indexAnd) << 1;
        int indexDiff = -((negIndex | 0x63) & ~indexAnd);
        // By the same identity index starts at 99 - indexKey; indexKey 90 starts the reads at
        // table[9].
        int index = (indexCarry & indexDiff) + (indexDiff | indexCarry);
        int negLength = -lengthKey;
        // length is 24 - lengthKey, so lengthKey 20 gives a 4-byte string. Position 0 is written
        // before the end test, so lengthKey must be below 24.
        int length = (negLength ^ 0x18) + ((negLength & 0x18) << 1);
        byte[] bytes = new byte[length];
        int lengthHigh = length & ~0x2e;
        int lengthMix = (length | 0xffffffd1) & ~lengthHigh;
        int lengthShift = lengthHigh << 1;
        int lengthSum = (lengthMix ^ lengthShift) + ((lengthMix & lengthShift) << 1);
        int lengthAnd = lengthSum & 0x2e;
        // lengthSum is length - 47, and lengthAnd + (lengthSum | 0x2e) adds 46, so last is length
        // - 1; length 4 gives last 3.
        int last = lengthAnd + (lengthSum ^ 0x2e | lengthAnd);
        int pos;
        if (table == null) {
            int toggled = state & ~0x21 | notState & 0x21;
            int carried = (state & 0x21) << 1;
            FileChecker.decodeRound = (((toggled | carried) << 1) - (toggled ^ carried)) % 128;
            int roundSum = (state & 0x4a) + (state | 0x4a) - 1;
            FileChecker.decodeRound = roundSum % 128;
            if (roundSum % 2 != 0) {
                throw null;
            }
            state += 125;
            FileChecker.decodeRound = state % 128;
            int negStep = -index;
            int latestState = decodeState;
            int stateXor = latestState ^ 0x27;
            int stateCarry = (latestState & 0x27) << 1;
            FileChecker.decodeRound = ((stateXor & stateCarry) + (stateCarry | stateXor)) % 128;
            current = ((last ^ negStep | last & negStep) << 1) - (~negStep & last | ~last & negStep) - 5;
            index = (index | 1) + (index & 1);
            pos = 0;
        } else {
            // With the table present, pos starts at 0 and current keeps the value derived from
            // valueKey.
            FileChecker.decodeRound = ((state ^ 0x2f) + ((state & 0x2f) << 1)) % 128;
            pos = 0;
        }
        while (true) {
            // Each position is written before the end test, so a string of length n takes n writes
            // and n - 1 table reads.
            bytes[pos] = (byte) current;
            if (pos == last) {
                int latestState = decodeState;
                FileChecker.decodeRound = ((latestState ^ 0x19) + ((latestState & 0x19) << 1)) % 128;
                // The String(byte[], int hibyte) constructor maps each byte b to the char (0 << 8)
                // | (b & 0xff), so bytes become chars 0 to 255 with no charset decoding.
                String result = new String(bytes, 0);
                int round = FileChecker.decodeRound;
                int roundAnd = round & 0x53;
                int roundOr = round ^ 0x53 | roundAnd;
                // (a & b) + (a | b) equals a + b, so nextState is (round + 0x53) % 128, stored
                // before the string is returned.
                int nextState = ((roundAnd & roundOr) + (roundOr | roundAnd)) % 128;
                decodeState = nextState;
                int stateAnd = nextState & 0x37;
                FileChecker.decodeRound = (stateAnd + (nextState ^ 0x37 | stateAnd)) % 128;
                int parity = (nextState ^ 0x6b) + ((nextState & 0x6b) << 1);
                FileChecker.decodeRound = parity % 128;
                if (parity % 2 != 0) {
                    throw null;
                }
                return result;
            }
            int latestState = decodeState;
            int stateXor = latestState ^ 0x57;
            int stateCarry = (latestState & 0x57 | stateXor) << 1;
            int negXor = -stateXor;
            int round = ((stateCarry & negXor) + (stateCarry | negXor)) % 128;
            FileChecker.decodeRound = round;
            int roundAnd = round & 0x4f;
            // decodeState is rewritten after every character, not only when a string completes.
            int nextState = decodeState = (((round | 0x4f) & ~roundAnd) - ~-(-(roundAnd << 1)) - 1) % 128;
            int lowBit = pos & 1;
            int rest = -(-(pos ^ 1 | lowBit));
            byte tableByte = table[index];
            FileChecker.decodeRound = (nextState + 65) % 128;
            int negByte = -tableByte;
            int refreshed = decodeState;
            int refreshedXor = refreshed ^ 0x27;
            int refreshedCarry = (refreshed & 0x27) << 1;
            FileChecker.decodeRound = ((refreshedXor & refreshedCarry) + (refreshedCarry | refreshedXor)) % 128;
            // 2·(current | negByte) - (current ^ negByte) equals current + negByte, so the next
            // byte is current - tableByte - 5, wrapped to a byte when stored. With current 105 and
            // a table byte of 3 it is 97.
            current = ((current ^ negByte | current & negByte) << 1) - (~negByte & current | ~current & negByte) - 5;
            // (x | 1) + (x & 1) is x + 1, and (pos & 1) + (pos | 1) is pos + 1, so both index and
            // pos advance by one per character.
            index = (index | 1) + (index & 1);
            pos = (lowBit ^ rest) + ((rest & lowBit) << 1);
        }
    }
}

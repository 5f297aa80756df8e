/*
 * Gathers three kinds of device evidence and caches each one in a static field. loadHashes digests
 * the lines of a resolved file and some name-plus-value pairs, then keeps only digests equal to
 * one of five built-in values. loadValue reads one text value, choosing its source by API level.
 * findNames lists a directory and joins the text read for each entry. Every path, name and
 * algorithm string is built at run time by decodeString from the byte table. Four shared int
 * counters are rewritten by nearly every step and steer many branches, and public methods can
 * merge a per-method Trace token into the caller's trace.
 */
package com.security.core.device.checks;

import android.content.Context;

import com.security.SystemAccess;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Static-only holder whose results live in static fields, so the first successful call of each
 * public method fixes what later calls return. There is no locking around the caches or the shared
 * counters.
 */
final class SecurityChecks {
    /**
     * First of four shared counters, with scrollCounter, contextCounter and contentCounter. Most
     * updates end in % 128, and Java's % keeps the sign of the dividend, so these values usually
     * lie between -127 and 127. Their parity decides many branches below.
     */
    private static int registerCounter;
    /**
     * Set to 1 at the start of the static initializer, before the first decodeString call reads
     * and rewrites it.
     */
    private static int scrollCounter;
    /**
     * Parsed from a decoded hex string with radix 16. loadHashes keeps only set members whose
     * value equals one of knownHash1 to knownHash5.
     */
    static BigInteger knownHash1;
    private static BigInteger knownHash2;
    private static BigInteger knownHash3;
    static BigInteger knownHash4;
    static BigInteger knownHash5;
    /**
     * Three names decoded once at class load. loadHashes passes each one to
     * SystemAccess.queryValue.
     */
    private static final String[] packageNames;
    /**
     * Token passed to readText in loadValue and merged into the caller's trace there.
     */
    private static final SystemAccess.Trace tokenA;
    /**
     * Token passed to readFile in findNames and merged into the caller's trace at its end.
     */
    private static final SystemAccess.Trace tokenB;
    /**
     * Token used by resolveFile and queryValue in loadHashes and merged into the caller's trace
     * there.
     */
    private static final SystemAccess.Trace tokenC;
    /**
     * Cache for loadValue. Once it is non-null the read is skipped on later calls.
     */
    private static String cachedValue;
    /**
     * Accumulated text from findNames. A non-null value makes findNames skip its directory scan.
     */
    private static String resultString;
    /**
     * Cache for loadHashes. It is assigned before any reading starts, so a later call sees
     * whatever set the first call built.
     */
    private static Set<BigInteger> resultSet;
    /**
     * Holds the default 0 until some update writes it, which happens inside the first decodeString
     * call.
     */
    private static int contextCounter;
    /**
     * Set to 1 first, then overwritten with step % 128 once the decoded fields are in place.
     */
    private static int contentCounter;
    // Encoded string table read by decodeString
    private static byte[] encryptedBytes;
    static {
        // Both counters get fixed starting values here because the decodeString calls just below
        // read them to choose branches.
        SecurityChecks.contentCounter = 1;
        SecurityChecks.scrollCounter = 1;
        // Every decodeString call walks this table, and several call sites pass negated entries of
        // it as keys, so changing any byte changes the strings whose walks or keys touch that
        // byte.
        SecurityChecks.encryptedBytes = new byte[]{65, 70, 79, -115, -10, -4, 58, -73, -9, -4, 4, -24, 11, -24, 63, -70, 5, -20, -14, 8, -2, -9, -24, -8, -4, 6, -20, 2, -28, 14, 44, -76, 7, -5, -25, -4, 2, -18, -12, 68, -38, -31, -21, -7, 11, -13, -5, 26, -44, -5, -5, -21, -8, -11, -56, -6, -6, 41, -8, -54, 40, -53, -5, 38, -3, -12, -54, -4, 38, -56, 40, -50, -7, 33, -6, 1, -12, -54, -4, -12, 45, -59, -3, -11, -59, -17, 2, -15, -4, -12, 2, -4, 58, -59, -26, 5, -10, 1, 47, -65, -14, -11, -8, -9, -52, -10, 39, -9, -5, -54, -5, 36, -2, -56, 36, 2, -11, -6, -8, -10, -51, 39, -51, 33, 1, -12, -50, -9, -6, -10, 45, -13, -7, -9, -72, -9, -4, 5, -75, -13, -1, -8, 8, -15, 55, -58, -26, 5, -10, 1, 47, -73, -9, -4, -8, -12, -5, -5, -21, -8, -72, -9, -4, 5, 45, -5, -8, 0, -8, -57, -6, 34, -3, -10, -50, 38, -10, -50, 39, -5, -54, -8, 40, -11, -1, -6, -7, -57, -9, -6, -4, -6, -9, -9, -6, -8, 38, -6, -4, -12, -5, -53, -7, -9, 45, -56, 35, -4, -50, 33, -47, 33, 0, -59, -4, 40, -53, -8, 36, -53, 39, -1, -14, 1, -13, -3, -55, -4, 58, -73, -9, -4, 4, -24, 11, -24, 63, -70, -9, 4, -8, -14, -10, 76, -20, -27, -15, -1, -12, -4, -51, -7, -12, -3, -7, 39, -8, -4, -59, 44, -13, -48, 38, -2, -14, -9, -3, -3, -9, -58, 41, -7, -9, -49, -7, -10, -4, -5, -22, 36, -44, -12, -8, 12, -20, 4, -9, 35, -50, 36, -1, -10, -7, -56, -6, -4, -8, 38, -52, 40, -9, -50, 39, -57, 42, -6, -54, 40, -10, -10, 0, -7, -10, -54, -8, -6, 42, -57, 2, 8};
        // A decoded string that is not valid hexadecimal makes the BigInteger constructor throw
        // NumberFormatException, which would fail class initialization.
        SecurityChecks.knownHash1 = new BigInteger(decodeString((byte) -SecurityChecks.encryptedBytes[54], (short) 153, (byte) -SecurityChecks.encryptedBytes[41]), 16);
        SecurityChecks.knownHash2 = new BigInteger(decodeString((byte) -SecurityChecks.encryptedBytes[273], (short) -SecurityChecks.encryptedBytes[134], (byte) -SecurityChecks.encryptedBytes[41]), 16);
        SecurityChecks.knownHash3 = new BigInteger(decodeString((byte) -SecurityChecks.encryptedBytes[71], (short) 215, (byte) -SecurityChecks.encryptedBytes[41]), 16);
        SecurityChecks.knownHash4 = new BigInteger(decodeString((byte) 98, (short) -SecurityChecks.encryptedBytes[41], (byte) -SecurityChecks.encryptedBytes[41]), 16);
        SecurityChecks.knownHash5 = new BigInteger(decodeString((byte) 100, (short) 122, (byte) -SecurityChecks.encryptedBytes[41]), 16);
        new BigInteger(decodeString((byte) -SecurityChecks.encryptedBytes[273], (short) 265, (byte) -SecurityChecks.encryptedBytes[41]), 16);
        // Each name gets its own seed, offset and length key, so the three entries are independent
        // decodes.
        packageNames = new String[] { decodeString((byte) 114, (short) 227, (byte) SecurityChecks.encryptedBytes[283]), decodeString((byte) 114, (short) 91, (byte) -SecurityChecks.encryptedBytes[87]), decodeString((byte) 114, (short) 313, (byte) -SecurityChecks.encryptedBytes[278]) };
        cachedValue = null;
        // The three tokens are created once and shared by all calls of their methods.
        tokenA = new SystemAccess.Trace();
        resultString = null;
        tokenB = new SystemAccess.Trace();
        resultSet = null;
        tokenC = new SystemAccess.Trace();
        final int register = SecurityChecks.registerCounter;
        // These lines add 0x39 to registerCounter without using +. common holds the shared bits
        // and rest the differing ones, and the step works out to registerCounter + 57. For
        // example, a registerCounter of 3 gives step 60.
        final int common = register & 0x39;
        final int rest = (register | 0x39) & ~common;
        final int twice = common << 1;
        final int overlap = rest & twice;
        final int step = overlap - ~-(-(rest ^ twice | overlap)) - 1;
        // With step 60, contentCounter becomes 60, the parity test picks the else branch, and
        // contextCounter becomes scrollCounter + 71.
        SecurityChecks.contentCounter = step % 128;

        if (step % 2 != 0) {
            final int context = SecurityChecks.contextCounter;
            // (a ^ 0x19) + ((a & 0x19) << 1) equals a + 25, so scrollCounter becomes
            // contextCounter + 25, reduced % 128.
            SecurityChecks.scrollCounter = ((context & ~0x19 | ~context & 0x19) + ((context & 0x19) << 1)) % 128;
        }
        else {
            final int scroll = SecurityChecks.scrollCounter;
            final int shared = scroll & 0x47;
            // shared - ~-(-x) - 1 equals shared + x, so contextCounter becomes (scroll & 0x47) +
            // (scroll | 0x47), which is scroll + 71.
            SecurityChecks.contextCounter = (shared - ~-(-(scroll ^ 0x47 | shared)) - 1) % 128;
        }
    }

    /**
     * Builds the hash set once and returns it on every call, merging tokenC into trace when trace
     * is not null. On first use it digests each line of a resolved file. If the set is still
     * empty, or the counters allow it, it also digests every non-empty value queried for the
     * packageNames entries. Finally it filters the set down to values equal to the five known
     * hashes. Exceptions while reading the file are absorbed, and any other Throwable leaves
     * through rethrow unchanged.
     */
    public static Set<BigInteger> loadHashes(final Context context, final SystemAccess.Trace trace) {
        // The whole body sits in one try so that anything thrown, checked or not, reaches rethrow
        // and leaves as the original Throwable.
        try {
            int ctx = contextCounter;
            // shifted is (ctx | 0x53) << 1 and negated is -(ctx ^ 0x53). Their sum, written as (a
            // & b) + (a | b), is ctx + 83, so a contextCounter of 10 gives scroll 93.
            int shifted = (ctx ^ 0x53 | ctx & 0x53) << 1;
            int negated = -(ctx & ~0x53 | ~ctx & 0x53);
            int scroll = ((shifted & negated) + (negated | shifted)) % 128;
            scrollCounter = scroll;
            int reg = registerCounter;
            // (reg & 0x6c) + (reg | 0x6c) equals reg + 108, so step is registerCounter + 107.
            int step = (reg & 0x6c) + (reg | 0x6c) - 1;
            contentCounter = step % 128;
            if (step % 2 == 0) {
                int masked = scroll & 0xb;
                contextCounter = (masked + (scroll ^ 0xb | masked)) % 128;
            }
            // A non-null set means an earlier call already built it, and the else branch near the
            // end returns it without reading anything again.
            Set<BigInteger> hashes = resultSet;
            int marker = 73;
            if (hashes == null) {
                int flipped = scroll ^ 7;
                int doubled = (scroll & 7 | flipped) << 1;
                int negFlipped = -flipped;
                contextCounter = ((doubled ^ negFlipped) + ((negFlipped & doubled) << 1)) % 128;
                // The set is created before the file is opened, so the line loop and the package
                // pass both add into this one instance.
                resultSet = new HashSet<>();
                // readDone is left when the reader closes cleanly, and readFailed when an
                // exception is recorded. Both exits lead straight to the properties block, so
                // reading problems never stop the package pass.
                readDone: {
                    readFailed: {
                        File file;
                        BufferedReader reader;
                        Exception error;
                        try {
                            byte[] table = encryptedBytes;
                            // The file path comes from a decoded string, resolved through
                            // SystemAccess with tokenC. A failure here is stored in error and
                            // skips reading entirely.
                            file = SystemAccess.resolveFile(decodeString((byte) table[98],
                                    (short) 180, (byte) -table[85]), tokenC);
                            reader = null;
                        } catch (Exception ex) {
                            error = ex;
                            break readFailed;
                        }
                        Throwable failure;
                        readLoop: {
                            try {
                                // If the reader cannot be opened, reader stays null and the
                                // failure goes to the closed block, which then has nothing to
                                // close.
                                reader = new BufferedReader(new FileReader(file));
                            } catch (Throwable ex) {
                                failure = ex;
                                break readLoop;
                            }
                            while (true) {
                                byte[] hash;
                                try {
                                    // readLine returns null at end of input, and that null is
                                    // handed to decodeBytes as it is. Any Throwable from reading
                                    // or digesting ends the loop with that Throwable as failure.
                                    hash = decodeBytes(reader.readLine());
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break;
                                }
                                // Only a non-null digest is stored. A null digest falls through to
                                // closing the reader and leaving through readDone.
                                if (hash != null) {
                                    int current = scrollCounter;
                                    contextCounter = ((current ^ 0x29) + ((current & 0x29) << 1)) % 128;
                                    try {
                                        // Signum 1 makes the digest an unsigned magnitude, so a
                                        // first byte with its top bit set still gives a positive
                                        // number. An empty array gives zero.
                                        resultSet.add(new BigInteger(1, hash));
                                    } catch (Throwable ex) {
                                        failure = ex;
                                        break;
                                    }
                                    int latest = scrollCounter;
                                    // sum is latest + 106, and ~sum + (sum << 1) equals sum - 1,
                                    // so contextCounter becomes latest + 105, reduced % 128.
                                    int sum = (latest ^ 0x6a) + ((latest & 0x6a) << 1);
                                    contextCounter = (~sum + (sum << 1)) % 128;
                                    int regNow = registerCounter;
                                    int cleared = regNow & ~0x33;
                                    int toggled = ~regNow & 0x33 | cleared;
                                    int common = regNow & 0x33;
                                    int parity = ((toggled & common | toggled ^ common) << 1) - (~regNow & 0x33 ^ cleared);
                                    contentCounter = parity % 128;
                                    if (parity % 2 == 0) {
                                        // Adding 38 and then applying ~x + 2x, which is x - 1,
                                        // stores latest + 37.
                                        latest += 38;
                                        contextCounter = (~latest + (latest << 1)) % 128;
                                    }
                                    continue;
                                }
                                int ctxNow = contextCounter;
                                scrollCounter = ((ctxNow ^ 0x17) + ((ctxNow & 0x17) << 1)) % 128;
                                try {
                                    try {
                                        // Closing here is the clean exit. An IOException from
                                        // close is recorded like any other reading exception
                                        // rather than thrown.
                                        reader.close();
                                        break readDone;
                                    } catch (IOException ex) {
                                        error = ex;
                                        break readFailed;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break readFailed;
                                }
                            }
                        }
                        // The reader is only closed here after a failure. A close that throws
                        // IOException leaves the block at once, so the original failure is still
                        // the one handled below.
                        closed: {
                            int andPart;
                            int orPart;
                            // reader is null when the FileReader constructor failed, and then only
                            // the counters change.
                            if (reader != null) {
                                int ctxNow = contextCounter;
                                int low = ctxNow & 3;
                                int rest = (ctxNow | 3) & ~low;
                                int lowTwice = -(-(low << 1));
                                // rest is ctx ^ 3 and lowTwice is (ctx & 3) << 1, so the result is
                                // ctx + 3, reduced % 128.
                                scrollCounter = (((rest | lowTwice) << 1) - (rest ^ lowTwice)) % 128;
                                try {
                                    try {
                                        reader.close();
                                    } catch (IOException ex) {
                                        break closed;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break readFailed;
                                }
                                int scrollNow = scrollCounter;
                                int common = scrollNow & 0x63;
                                int orTwice = (scrollNow ^ 0x63 | common) << 1;
                                int negRest = -((scrollNow | 0x63) & ~common);
                                // orTwice + negRest is 2 * (s | 0x63) - (s ^ 0x63), which is
                                // scrollNow + 99.
                                int next = ((orTwice & negRest) + (negRest | orTwice)) % 128;
                                contextCounter = next;
                                int content = contentCounter;
                                // sum is content + 70, and ~sum + 2 * sum gives parity = content +
                                // 69. Its sign and parity then set registerCounter and pick the
                                // branch.
                                int sum = (content ^ 0x46) + ((content & 0x46) << 1);
                                int parity = ~sum + (sum << 1);
                                registerCounter = parity % 128;
                                if (parity % 2 != 0) {
                                    int xorPart = next & ~0x7d | ~next & 0x7d;
                                    int carry = (next & 0x7d) << 1;
                                    int total = (xorPart ^ carry) + ((xorPart & carry) << 1);
                                    scrollCounter = total % 128;
                                    if (total % 2 != 0) {
                                        andPart = next & 4;
                                        orPart = next | 4;
                                        scrollCounter = (-2 - ~(andPart + orPart)) % 128;
                                        break closed;
                                    }
                                } else {
                                    int bumped = next + 1;
                                    scrollCounter = bumped % 128;
                                    // choice is 57 when bumped is odd and otherwise takes marker,
                                    // which was set to 73 above.
                                    int choice = bumped % 2 != 0 ? 57 : marker;
                                    scrollCounter = ((next ^ 0x13) - ~((next & 0x13) << 1) - 1) % 128;
                                    if (choice == 86) {
                                        andPart = next & 4;
                                        orPart = next | 4;
                                        scrollCounter = (-2 - ~(andPart + orPart)) % 128;
                                        break closed;
                                    }
                                }
                                int scrollLast = scrollCounter;
                                int shared = scrollLast & 0x6d;
                                int orShift = (scrollLast ^ 0x6d | shared) << 1;
                                int negOther = -((scrollLast | 0x6d) & ~shared);
                                // This is the same add-without-plus pattern as above, giving
                                // scrollLast + 109.
                                contextCounter = ((orShift ^ negOther) + ((negOther & orShift) << 1)) % 128;
                            } else {
                                int ctxNow = contextCounter;
                                orPart = ctxNow | 0x4e;
                                andPart = ctxNow & 0x4e;
                                scrollCounter = (-2 - ~(andPart + orPart)) % 128;
                            }
                        }
                        // Rethrowing sorts the failure. An Exception is kept in error and
                        // otherwise dropped, so the method carries on with whatever hashes were
                        // added. An Error is not caught here and reaches rethrow at the outer
                        // catch.
                        try {
                            throw failure;
                        } catch (Exception ex) {
                            error = ex;
                        }
                    }
                }
                // The package pass runs whenever the set is still empty. With entries present it
                // runs only when scrollCounter + 91 is odd.
                properties: {
                    if (resultSet.isEmpty()) {
                        int scrollNow = scrollCounter;
                        int common = scrollNow & 0x69;
                        contextCounter = (((scrollNow | 0x69) & ~common) - ~-(-(common << 1)) - 1) % 128;
                    } else {
                        int scrollNow = scrollCounter;
                        int common = scrollNow & 0x5b;
                        // common + (scroll ^ 0x5b | common) equals (s & 0x5b) + (s | 0x5b), which
                        // is scroll + 91. A scrollCounter of 4 gives 95, which is odd, so odd
                        // becomes 1 and the loop runs.
                        int sum = common + (scrollNow ^ 0x5b | common);
                        int next = sum % 128;
                        contextCounter = next;
                        int odd = sum % 2 != 0 ? 1 : 0;
                        next += 65;
                        scrollCounter = next % 128;
                        // An even sum skips the whole package pass and goes straight to filtering.
                        if (odd != 1) {
                            break properties;
                        }
                    }
                    int ctxNow = contextCounter;
                    // The new scrollCounter is contextCounter + 115, since (a & b) + (a | b)
                    // equals a + b.
                    scrollCounter = ((ctxNow & 0x73) + (ctxNow | 0x73)) % 128;
                    int index = 0;
                    // The loop walks packageNames in order. The index update at the bottom is the
                    // only way it advances, and both exits of tailUpdate come back here.
                    while (true) {
                        String[] names = packageNames;
                        if (index >= names.length) {
                            break;
                        }
                        int ctxLoop = contextCounter;
                        int common = ctxLoop & 0x2d;
                        // sum is contextCounter + 45, and its parity chooses which way
                        // registerCounter is recomputed.
                        int sum = common + (ctxLoop ^ 0x2d | common);
                        scrollCounter = sum % 128;
                        adjusted: {
                            if (sum % 2 == 0) {
                                int content = contentCounter;
                                int low = content & 0x10;
                                int shiftedValue = (~content & 0x77 | content & ~0x77) >>> ((content | 0x10) & ~low | low);
                                // Java uses only the low five bits of an int shift distance, so
                                // >>> 27771 shifts by 27 places.
                                registerCounter = shiftedValue >>> 27771;
                                if (shiftedValue >>> 2 == 0) {
                                    break adjusted;
                                }
                            } else {
                                int content = contentCounter;
                                int xorPart = content & ~0x19 | ~content & 0x19;
                                int low = content & 0x19;
                                int twice = (xorPart ^ low | xorPart & low) << 1;
                                // -~-x equals x - 1, so negXor is (content ^ 0x19) - 1, which
                                // keeps total near content + 24.
                                int negXor = -~-(content ^ 0x19);
                                int total = (twice & negXor) + (negXor | twice) - 1;
                                registerCounter = total % 128;
                                if (total % 2 == 0) {
                                    break adjusted;
                                }
                            }
                            int xorPart = ctxLoop & ~7 | ~ctxLoop & 7;
                            int carry = -(-((ctxLoop & 7) << 1));
                            // xorPart + carry is ctxLoop + 7, and the outer pattern adds them, so
                            // next is contextCounter + 7, reduced % 128.
                            int next = (((xorPart | carry) << 1) - (carry ^ xorPart)) % 128;
                            scrollCounter = next;
                            contextCounter = (((next | 0x34) << 1) - (next ^ 0x34) - 1) % 128;
                        }
                        // Each name is queried through SystemAccess with the caller's context and
                        // tokenC. TextUtils.isEmpty treats both null and "" as empty, so those
                        // names add nothing.
                        String value = SystemAccess.queryValue(context, names[index], tokenC);
                        if (!TextUtils.isEmpty(value)) {
                            StringBuilder builder = new StringBuilder().append(names[index]);
                            byte[] table = encryptedBytes;
                            // The digest input is the name, then a decoded separator, then the
                            // queried value, all joined in that order.
                            byte[] hash = decodeBytes(builder.append(decodeString(61, (short) -table[41],
                                    (byte) table[167])).append(value).toString());
                            // The digest is stored as an unsigned BigInteger, the same as the file
                            // lines. Duplicates collapse because the collection is a HashSet.
                            resultSet.add(new BigInteger(1, hash));
                            int ctxNext = contextCounter;
                            int low = ctxNext & 0x55;
                            int merged = -(-(ctxNext ^ 0x55 | low));
                            // low is ctx & 0x55 and merged is ctx | 0x55, so next is
                            // contextCounter + 85.
                            int next = (((low | merged) << 1) - (low ^ merged)) % 128;
                            scrollCounter = next;
                            int regNow = registerCounter;
                            int xorPart = regNow ^ 0x17;
                            int andPart = regNow & 0x17;
                            int twice = (xorPart ^ andPart | xorPart & andPart) << 1;
                            int negRest = -((regNow | 0x17) & ~andPart);
                            // twice is (reg | 0x17) << 1 and negRest is -(reg ^ 0x17), so total is
                            // registerCounter + 23.
                            int total = ((twice | negRest) << 1) - (negRest ^ twice);
                            contentCounter = total % 128;
                            int bumped;
                            if (total % 2 == 0) {
                                int shared = next & 0x79;
                                int joined = next ^ 0x79 | shared;
                                // shared + joined is (next & 0x79) + (next | 0x79), which is next
                                // + 121.
                                int result = (shared & joined) + (shared | joined);
                                contextCounter = result % 128;
                                if (result % 2 != 0) {
                                    ((SecurityChecks) null).superHashCode();
                                    throw null;
                                }
                                // ~x + 2x is x - 1, so scrollCounter becomes contextCounter + 41,
                                // reduced % 128.
                                bumped = contextCounter + 42;
                                scrollCounter = (~bumped + (bumped << 1)) % 128;
                            } else {
                                int flip = ctxNext ^ 0x27;
                                int carry = (ctxNext & 0x27) << 1;
                                int result = (flip ^ carry) + ((carry & flip) << 1);
                                scrollCounter = result % 128;
                                if (result % 2 == 0) {
                                    bumped = contextCounter + 42;
                                    scrollCounter = (~bumped + (bumped << 1)) % 128;
                                }
                            }
                        }
                        // These steps add one to index. Starting from 0, mixedBits and partial are
                        // -48, low is 16, inverted is -14 and total is 2. Then (2 << 1) + ~2 gives
                        // index 1, and 1 and 2 likewise give 2 and 3.
                        int high = index & ~0x2f;
                        int mixedBits = (index ^ 0xffffffd0 | high) & ~high;
                        int highTwice = high << 1;
                        int partial = (mixedBits & highTwice) + (mixedBits | highTwice);
                        int low = partial & 0x31;
                        int inverted = -~(~partial & 0x31 | partial & ~0x31 | low);
                        int total = (low & inverted) + (low | inverted);
                        index = (total << 1) + ~total;
                        int ctxTail = contextCounter;
                        // tail is contextCounter + 85, and the parity of the unreduced sum picks
                        // the registerCounter update.
                        int bumpedTail = ctxTail + 85;
                        int tail = bumpedTail % 128;
                        scrollCounter = tail;
                        tailUpdate: {
                            if (bumpedTail % 2 == 0) {
                                int content = contentCounter;
                                int orBits = content | 0x6f;
                                int andBits = -(-(content & 0x6f));
                                int twice = (orBits ^ andBits | orBits & andBits) << 1;
                                int negDiff = -(~andBits & orBits | andBits & ~orBits);
                                int result = (twice & negDiff) + (negDiff | twice);
                                // A shift distance of 18223 uses only its low five bits, so this
                                // shifts right by 15.
                                registerCounter = result >> 18223;
                                if (result / 5 == 0) {
                                    break tailUpdate;
                                }
                            } else {
                                int content = contentCounter;
                                int andBits = content & 0x13;
                                int xorBits = content ^ 0x13;
                                int orBits = xorBits ^ andBits | xorBits & andBits;
                                int overlap = andBits & orBits;
                                int result = ((orBits | andBits) & ~overlap) - ~-(-(overlap << 1)) - 1;
                                registerCounter = result % 128;
                                if (result % 2 == 0) {
                                    break tailUpdate;
                                }
                            }
                            int andBits = tail & 0x59;
                            int rest = ~andBits & (tail | 0x59);
                            int twice = -(-(andBits << 1));
                            // Each of these two updates is the same add-without-plus pattern, tail
                            // + 89 and then tail + 77. Only the second value survives.
                            contextCounter = (((rest | twice) << 1) - (twice ^ rest)) % 128;
                            int andOther = tail & 0x4d;
                            int restOther = ~andOther & (tail | 0x4d);
                            int twiceOther = -(-(andOther << 1));
                            contextCounter = ((restOther & twiceOther) + (twiceOther | restOther)) % 128;
                            // continue skips the two lines after the block, which run only when a
                            // parity test breaks out of tailUpdate.
                            continue;
                        }
                        int andBits = ctxTail & 0x55;
                        scrollCounter = (andBits + (ctxTail ^ 0x55 | andBits)) % 128;
                    }
                }
                // Only values equal to one of the five known hashes survive, since
                // BigInteger.equals compares numeric value. The cached set may end up empty, and
                // it keeps that result for later calls.
                resultSet.retainAll(Arrays.asList(new BigInteger[]{knownHash1, knownHash2, knownHash3,
                        knownHash4, knownHash5}));
            } else {
                // Cached path: nothing is read, and only contextCounter changes to scroll + 73.
                contextCounter = ((scroll & 0x49) + (scroll | 0x49)) % 128;
            }
            if (trace != null) {
                int scrollNow = scrollCounter;
                // (s & 0x15) + (s | 0x15) gives scrollCounter + 21.
                int next = ((scrollNow & 0x15) + (scrollNow | 0x15)) % 128;
                contextCounter = next;
                int bumped = contentCounter + 83;
                registerCounter = bumped % 128;
                if (bumped % 2 != 0) {
                    int common = next & 0x57;
                    int rest = (next | 0x57) & ~common;
                    int twice = common << 1;
                    scrollCounter = ((rest ^ twice) + ((twice & rest) << 1)) % 128;
                } else {
                    contextCounter = (((scrollNow | 0xb) << 1)
                            - (scrollNow & ~0xb | ~scrollNow & 0xb)) % 128;
                }
                // Only callers that pass a trace collect tokenC. A null trace skips merging but
                // still gets the set.
                trace.merge(tokenC);
                int ctxNow = contextCounter;
                int sum = (ctxNow ^ 0x3b) + ((ctxNow & 0x3b) << 1);
                scrollCounter = sum % 128;
                if (sum % 2 == 0) {
                    int regNow = registerCounter;
                    int twice = (regNow | 0x7d) << 1;
                    int negXor = -(regNow & ~0x7d | ~regNow & 0x7d);
                    int total = (twice ^ negXor) + ((negXor & twice) << 1);
                    // >>> 32248 shifts by 24, because only the low five bits of the distance
                    // count.
                    contentCounter = total >>> 32248;
                    if (total << 2 == 0) {
                        ctxNow += 107;
                        scrollCounter = ctxNow % 128;
                    }
                } else {
                    // -2 - ~x equals x - 1, so total is registerCounter + 75.
                    int total = -2 - ~(registerCounter + 76);
                    contentCounter = total % 128;
                    if (total % 2 == 0) {
                        ctxNow += 107;
                        scrollCounter = ctxNow % 128;
                    }
                }
            } else {
                int ctxNow = contextCounter;
                int common = ctxNow & 0x39;
                int rest = (ctxNow | 0x39) & ~common;
                int twice = common << 1;
                scrollCounter = ((rest ^ twice) + ((rest & twice) << 1)) % 128;
            }
            // The cached set itself is returned, not a copy, so a caller that changes it changes
            // what every later call receives.
            return resultSet;
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable unchanged. Its RuntimeException return type
            // only lets this line be written as a throw statement.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads one text value through SystemAccess.readText on the first call and returns the cached
     * value afterwards. The source name is decoded from one of two table positions, depending on
     * whether the API level is 26 or lower. A non-null trace may receive tokenA.
     */
    public static String loadValue(final SystemAccess.Trace trace) throws Exception {
        int ctx = contextCounter;
        // ((ctx | 0x2b) << 1) - (ctx ^ 0x2b) equals ctx + 43, so scroll is contextCounter + 43.
        int scroll = (((ctx | 0x2b) << 1) - (ctx ^ 0x2b)) % 128;
        scrollCounter = scroll;
        contextCounter = ((scroll ^ 0x69) - ~((scroll & 0x69) << 1) - 1) % 128;
        // The code after this test runs only when bumped is even. next = bumped % 128 is then even
        // as well, because 128 is even and % keeps parity.
        int bumped = scroll + 57;
        int next = bumped % 128;
        contextCounter = next;
        if (bumped % 2 != 0) {
            throw null;
        }
        lookup: {
            // With a cached value, next is even, so next + 15 is odd and the break always skips
            // the re-read. For example, next 60 becomes 75. With no cached value, contextCounter
            // becomes scroll + 101 and the read goes ahead.
            if (cachedValue == null) {
                int common = scroll & 0x65;
                contextCounter = (common - ~-(-(scroll ^ 0x65 | common)) - 1) % 128;
            } else {
                next += 15;
                scrollCounter = next % 128;
                if (next % 2 != 0) {
                    break lookup;
                }
            }
            int content = contentCounter;
            int common = content & 0x53;
            int flip = content ^ 0x53;
            int merged = -(-(flip ^ common | flip & common));
            // merged is content | 0x53, so parity is (c & 0x53) + (c | 0x53), which is
            // contentCounter + 83.
            int parity = (common ^ merged) + ((merged & common) << 1);
            registerCounter = parity % 128;
            if (parity % 2 == 0) {
                int ctxNow = contextCounter;
                int low = ctxNow & 0x39;
                int joined = ctxNow ^ 0x39 | low;
                scrollCounter = ((low & joined) + (joined | low)) % 128;
            }
            // API level 26 and below read from one decoded name, and newer levels from another.
            // Both pass false and tokenA, and both store the result in cachedValue.
            if (Build.VERSION.SDK_INT <= 26) {
                int scrollNow = scrollCounter;
                int low = scrollNow & 0x71;
                int joinedBits = -(-(scrollNow ^ 0x71 | low));
                // low + joinedBits is scrollCounter + 113, and its parity is only used for
                // counters.
                int sum = (low ^ joinedBits) + ((joinedBits & low) << 1);
                int updated = sum % 128;
                contextCounter = updated;
                int odd = sum % 2;
                int contentNow = contentCounter;
                int andBits = contentNow & 0xb;
                int orBits = contentNow & ~0xb | ~contentNow & 0xb | andBits;
                int overlap = andBits & orBits;
                // This is andBits + orBits, which equals contentCounter + 11 written without +.
                int total = ((andBits ^ orBits | overlap) << 1) - ~-((orBits | andBits) & ~overlap) - 1;
                registerCounter = total % 128;
                if (total % 2 == 0) {
                    int shared = updated & 0x1b;
                    int twice = (updated ^ 0x1b | shared) << 1;
                    int negRest = -((updated | 0x1b) & ~shared);
                    scrollCounter = (((twice | negRest) << 1) - (negRest ^ twice)) % 128;
                }
                // A null result leaves cachedValue null, so the next call reads again.
                cachedValue = SystemAccess.readText(decodeString(112, (short) 314,
                        (byte) encryptedBytes[75]), false, tokenA);
            } else {
                int ctxNow = contextCounter;
                int low = ctxNow & 0x31;
                int joined = ctxNow ^ 0x31 | low;
                scrollCounter = (((low | joined) << 1) - (low ^ joined)) % 128;
                // This overwrites the value computed on the line above, so only ctxNow + 57 takes
                // effect.
                scrollCounter = (ctxNow + 57) % 128;
                byte[] table = encryptedBytes;
                cachedValue = SystemAccess.readText(decodeString(112, (short) table[243],
                        (byte) table[10]), false, tokenA);
                int scrollNow = scrollCounter;
                int flipped = scrollNow ^ 0x61;
                int twice = (scrollNow & 0x61 | flipped) << 1;
                int negFlip = -flipped;
                // twice + negFlip is 2 * (s | 0x61) - (s ^ 0x61), which is scrollNow + 97.
                int updated = ((twice & negFlip) + (negFlip | twice)) % 128;
                contextCounter = updated;
                int contentNow = contentCounter;
                int orTwice = (contentNow ^ 0x49 | contentNow & 0x49) << 1;
                int negXor = -(~contentNow & 0x49 ^ contentNow & ~0x49);
                int total = (orTwice ^ negXor) + ((negXor & orTwice) << 1);
                registerCounter = total % 128;
                int last;
                if (total % 2 != 0) {
                    // (s ^ 2) + ((s & 2) << 1) - 1 is scrollNow + 1.
                    last = (scrollNow ^ 2) + ((scrollNow & 2) << 1) - 1;
                } else {
                    int adjusted = ((updated ^ 0x58) + ((updated & 0x58) << 1) - 1) % 128;
                    scrollCounter = adjusted;
                    last = (adjusted & ~0x6d | ~adjusted & 0x6d) + ((adjusted & 0x6d) << 1);
                }
                contextCounter = last % 128;
            }
        }
        if (trace != null) {
            int scrollNow = scrollCounter;
            // (s & 0x2a) + (s | 0x2a) - 1 is scrollNow + 41. The next line then adds 0x6d to that
            // result.
            int stepped = ((scrollNow & 0x2a) + (scrollNow | 0x2a) - 1) % 128;
            contextCounter = stepped;
            scrollCounter = (((stepped | 0x6d) << 1) - (stepped ^ 0x6d)) % 128;
            int bumpedContent = contentCounter + 55;
            registerCounter = bumpedContent % 128;
            if (bumpedContent % 2 != 0) {
                int shared = stepped & 0x5f;
                scrollCounter = (shared + (stepped ^ 0x5f | shared)) % 128;
                scrollCounter = ((stepped & 0x23) + (stepped | 0x23)) % 128;
            }
            // tokenA is merged only when a trace is supplied.
            trace.merge(tokenA);
            int ctxNow = contextCounter;
            int spread = (-2 - ~((ctxNow ^ 0x68) + ((ctxNow & 0x68) << 1))) % 128;
            scrollCounter = spread;
            int contentNow = contentCounter;
            int overlap = contentNow & 0x25;
            int inverse = ~overlap;
            // This is an add-without-plus chain based on contentCounter + 0x25, with the parity of
            // total choosing the next update.
            int total = (((contentNow | 0x25) & inverse | overlap) << 1) - ~-~-((contentNow ^ 0x25 | overlap) & inverse) - 2;
            registerCounter = total % 128;
            if (total % 2 != 0) {
                contextCounter = (spread + 109) % 128;
                contextCounter = ((spread & 0xd) + (spread | 0xd)) % 128;
            }
            int twice = (spread ^ 0x6f | spread & 0x6f) << 1;
            int negXor = -(spread & ~0x6f | ~spread & 0x6f);
            // twice + negXor is 2 * (s | 0x6f) - (s ^ 0x6f), which is spread + 111.
            contextCounter = ((twice & negXor) + (negXor | twice)) % 128;
        } else {
            int ctxNow = contextCounter;
            int xorPart = ctxNow & ~0x29 | ~ctxNow & 0x29;
            int carry = -(-((ctxNow & 0x29) << 1));
            scrollCounter = (((xorPart | carry) << 1) - (xorPart ^ carry)) % 128;
            scrollCounter = ((ctxNow & 0x15) + (ctxNow | 0x15)) % 128;
        }
        // The cached value is taken before the closing counter updates, and these updates do not
        // change it.
        String result = cachedValue;
        int ctxEnd = contextCounter;
        scrollCounter = (((ctxEnd | 0x46) << 1) - (ctxEnd ^ 0x46) - 1) % 128;
        // (c ^ 0x61) + ((c & 0x61) << 1) gives contextCounter + 97.
        int mixed = ((ctxEnd & ~0x61 | ~ctxEnd & 0x61) + ((ctxEnd & 0x61) << 1)) % 128;
        scrollCounter = mixed;
        int contentEnd = contentCounter;
        int xorBits = contentEnd & ~0x45 | ~contentEnd & 0x45;
        int andBits = contentEnd & 0x45;
        int twice = (xorBits ^ andBits | xorBits & andBits) << 1;
        int negRest = -((contentEnd ^ 0x45 | andBits) & ~andBits);
        int twiceAgain = (twice ^ negRest | twice & negRest) << 1;
        int negDiff = -(~negRest & twice | ~twice & negRest);
        int total = (twiceAgain & negDiff) + (negDiff | twiceAgain);
        registerCounter = total % 128;
        // When total is odd, the cached value is returned straight away after one more counter
        // update.
        if (total % 2 != 0) {
            contextCounter = ((mixed & 0x4b) + (mixed | 0x4b)) % 128;
            return result;
        }
        int low = mixed & 1;
        int joined = mixed ^ 1 | low;
        // low + joined is (m & 1) + (m | 1), which is mixed + 1, so check is odd exactly when
        // mixed is even.
        int check = ((low | joined) << 1) - (low ^ joined);
        contextCounter = check % 128;
        if (check % 2 != 0) {
            ((SecurityChecks) null).superHashCode();
            throw null;
        }
        return result;
    }

    /**
     * Builds resultString once by listing a decoded directory path and reading a text value for
     * every entry through SystemAccess.readFile with tokenB. Each non-empty value is appended with
     * a decoded suffix. Later calls skip the scan because resultString is already set. A null
     * trace always returns right after the scan step, while a non-null trace may get tokenB
     * merged.
     */
    public static String findNames(final SystemAccess.Trace trace) {
        int scroll = scrollCounter;
        contextCounter = (scroll + 111) % 128;
        // (s ^ 8) + ((s & 8) << 1) - 1 is scroll + 7, and its parity chooses how contentCounter is
        // updated.
        int step = (scroll ^ 8) + ((scroll & 8) << 1) - 1;
        contextCounter = step % 128;
        // Whatever the counters do in the checked block, the scan from the listing onward runs
        // only when resultString is null. Every non-null path ends with break scanned.
        scanned: {
            scan: {
                checked: {
                    int andBits;
                    int orBits;
                    if (step % 2 != 0) {
                        // A right shift of 27 leaves 0 for values from 0 to 127 and -1 for
                        // negative values, and << 1 doubles that. The >>> 17686 below shifts by
                        // 22.
                        int shiftedReg = registerCounter >> 27 << 1;
                        contentCounter = shiftedReg >>> 17686;
                        int flip = shiftedReg & 4 | ~shiftedReg & ~4;
                        int carry = -(-((shiftedReg & ~4) << 1));
                        if ((flip & carry) + (carry | flip) != 0) {
                            andBits = scroll & 0x2f;
                            orBits = -(-(scroll ^ 0x2f | andBits));
                            contextCounter = ((andBits & orBits) + (orBits | andBits)) % 128;
                            break checked;
                        }
                    } else {
                        int reg = registerCounter;
                        int common = reg & 0x70;
                        int rest = (reg | 0x70) & ~common;
                        int twice = common << 1;
                        int total = -2 - ~((rest & twice) + (rest | twice));
                        contentCounter = total % 128;
                        if (total % 2 != 0) {
                            andBits = scroll & 0x2f;
                            orBits = -(-(scroll ^ 0x2f | andBits));
                            contextCounter = ((andBits & orBits) + (orBits | andBits)) % 128;
                            break checked;
                        }
                    }
                    contextCounter = (scroll + 71) % 128;
                    // ((s | 0x7d) << 1) - (s ^ 0x7d) equals scroll + 125.
                    int mixed = ((scroll | 0x7d) << 1) - (scroll ^ 0x7d);
                    int next = mixed % 128;
                    contextCounter = next;
                    if (mixed % 2 == 0) {
                        if (resultString == null) {
                            break scan;
                        }
                        scrollCounter = ((next ^ 0x16) + ((next & 0x16) << 1) - 1) % 128;
                        break scanned;
                    }
                }
                if (resultString != null) {
                    int ctx = contextCounter;
                    int common = ctx & 0x2d;
                    scrollCounter = (((ctx ^ 0x2d | common) << 1)
                            - ~-((ctx | 0x2d) & ~common) - 1) % 128;
                    break scanned;
                }
            }
            byte[] table = encryptedBytes;
            // File.list returns only the bare entry names, so each name is wrapped in a decoded
            // prefix and suffix below to form a full path.
            String[] entries = new File(decodeString((byte) table[98], (short) 184,
                    (byte) table[10])).list();
            int length = entries.length;
            int scrollNow = scrollCounter;
            int ctxNext = ((scrollNow ^ 0x15) + ((scrollNow & 0x15) << 1)) % 128;
            contextCounter = ctxNext;
            int content = contentCounter;
            int low = content & 0xb;
            int orBits = (content | 0xb) & ~low | low;
            int overlap = low & orBits;
            // This is low + orBits, which is contentCounter + 11.
            int total = ((low ^ orBits | overlap) << 1) - ~-((orBits | low) & ~overlap) - 1;
            registerCounter = total % 128;
            if (total % 2 != 0) {
                int shared = ctxNext & 0x1b;
                int joined = ctxNext ^ 0x1b | shared;
                scrollCounter = ((shared ^ joined) + ((shared & joined) << 1)) % 128;
            } else {
                int shared = ctxNext & 0x4b;
                int merged = -(-(ctxNext | 0x4b));
                // shared + merged is (c & 0x4b) + (c | 0x4b), which is ctxNext + 75.
                int sum = (shared ^ merged) + ((shared & merged) << 1);
                scrollCounter = sum % 128;
                if (sum % 2 != 0) {
                    ctxNext += 113;
                    scrollCounter = ctxNext % 128;
                }
            }
            int index = 0;
            // Entries are visited in the order File.list returned them, so the order of pieces in
            // resultString follows the listing order.
            while (index < length) {
                int ctxLoop = contextCounter;
                int flipped = ctxLoop ^ 0x63;
                // ((c & 0x63 | flipped) << 1) - ~-flipped - 1 works out to contextCounter + 99.
                scrollCounter = (((ctxLoop & 0x63 | flipped) << 1) - ~-flipped - 1) % 128;
                String name = entries[index];
                StringBuilder builder = new StringBuilder();
                byte[] headTable = encryptedBytes;
                // The path is a decoded prefix, the entry name and a decoded suffix, joined with
                // no other separator.
                StringBuilder pathBuilder = builder.append(decodeString((byte) headTable[98], (short) 158,
                        (byte) headTable[16])).append(name);
                byte[] tailTable = encryptedBytes;
                String path = pathBuilder.append(decodeString((byte) tailTable[98], (short) 234,
                        (byte) tailTable[32])).toString();
                byte keyByte = (byte) encryptedBytes[167];
                // keyFlip is keyByte ^ 0x13a and keyAnd is keyByte & 0x13a. The short offset
                // passed below therefore equals keyByte | 0x13a, while the same keyByte also
                // serves as seed and length key.
                int keyFlip = keyByte & ~0x13a ^ ~keyByte & 0x13a;
                int keyAnd = keyByte & 0x13a;
                // readFile gets the built path, a decoded second argument and tokenB. An empty or
                // null result adds nothing but the separator-free empty suffix.
                String fileValue = SystemAccess.readFile(path, decodeString(keyByte, (short) (keyFlip & keyAnd | keyFlip ^ keyAnd), keyByte),
                        tokenB);
                StringBuilder combined = new StringBuilder().append(resultString);
                String suffix;
                if (TextUtils.isEmpty(fileValue)) {
                    int scrollLoop = scrollCounter;
                    int bumped = scrollLoop + 96;
                    contextCounter = (~bumped + (bumped << 1)) % 128;
                    int contentNow = contentCounter;
                    int common = contentNow & 0x37;
                    int rest = (contentNow | 0x37) & ~common;
                    int twice = -(-(common << 1));
                    // rest + twice is contentCounter + 55, and the sum's parity selects the
                    // contextCounter update.
                    int sum = (rest ^ twice) + ((rest & twice) << 1);
                    registerCounter = sum % 128;
                    if (sum % 2 != 0) {
                        contextCounter = ((scrollLoop ^ 0x59)
                                + ((scrollLoop & 0x59) << 1)) % 128;
                    } else {
                        int flip = scrollLoop ^ 0x25;
                        int value = (((scrollLoop & 0x25 | flip) << 1) - flip) % 128;
                        contextCounter = value;
                        int shared = value & 0x65;
                        int updated = (shared + (value ^ 0x65 | shared)) % 128;
                        scrollCounter = updated;
                        int merged = updated | 0x2b;
                        contextCounter = ((merged << 1) - ~-(merged & ~(updated & 0x2b)) - 1) % 128;
                    }
                    suffix = "";
                } else {
                    int ctxNow = contextCounter;
                    // (c ^ 0x60) + ((c & 0x60) << 1) - 1 is contextCounter + 95.
                    int value = ((ctxNow ^ 0x60) + ((ctxNow & 0x60) << 1) - 1) % 128;
                    scrollCounter = value;
                    int orMask = value | 0x2f;
                    int twice = orMask << 1;
                    int negRest = -(orMask & ~(value & 0x2f));
                    contextCounter = ((twice & negRest) + (negRest | twice)) % 128;
                    contextCounter = (((value | 0x5a) << 1) - (value ^ 0x5a) - 1) % 128;
                    StringBuilder valueBuilder = new StringBuilder().append(fileValue);
                    byte[] suffixTable = encryptedBytes;
                    byte suffixKey = (byte) -suffixTable[4];
                    // overlapKey is always 0, because flipKey and maskKey share no set bit inside
                    // 0xe0 and maskKey has none outside it. The offset passed is restKey, which
                    // equals suffixKey | 0xe0.
                    int flipKey = suffixKey & ~0xe0 | ~suffixKey & 0xe0;
                    int maskKey = suffixKey & 0xe0;
                    int overlapKey = flipKey & maskKey;
                    int restKey = (flipKey | maskKey) & ~overlapKey;
                    suffix = valueBuilder.append(decodeString(suffixKey, (short) (restKey ^ overlapKey | overlapKey & restKey),
                            (byte) suffixTable[167])).toString();
                }
                // Each entry appends either nothing or its value followed by the decoded suffix.
                // resultString therefore grows across the loop and is stored after every entry,
                // not once at the end.
                resultString = combined.append(suffix).toString();
                // (index | 1) + (index & 1) equals index + 1.
                index = (index | 1) + (index & 1);
                int ctxAfter = (scrollCounter + 109) % 128;
                contextCounter = ctxAfter;
                int contentBump = contentCounter + 57;
                // ~x + 2x equals x - 1, so doubled is contentCounter + 56.
                int doubled = ~contentBump + (contentBump << 1);
                int widened = (~doubled | doubled) << 1;
                int negated = -~doubled;
                int result = (widened & negated) + (widened | negated);
                registerCounter = result % 128;
                if (result % 2 != 0) {
                    scrollCounter = (((ctxAfter | 1) << 1) - (ctxAfter ^ 1)) % 128;
                    scrollCounter = (((ctxAfter ^ 0xb | ctxAfter & 0xb) << 1) - ~-(ctxAfter & ~0xb | ~ctxAfter & 0xb)
                            - 1) % 128;
                }
            }
        }
        // The end paths depend only on trace and the counters. They never change resultString.
        int ctx = contextCounter;
        if (trace != null) {
            int andBits = ctx & 0x79;
            int orBits = ctx ^ 0x79 | andBits;
            scrollCounter = ((andBits ^ orBits) + ((andBits & orBits) << 1)) % 128;
            int low = ctx & 0x41;
            int sum = low + (ctx ^ 0x41 | low);
            scrollCounter = sum % 128;
            // Here sum is contextCounter + 65. An even sum returns without merging tokenB into the
            // trace.
            if (sum % 2 == 0) {
                return resultString;
            }
        } else {
            int sum = (ctx & 0x42) + (ctx | 0x42) - 1;
            scrollCounter = sum % 128;
            // choice can only be 35 or 16, so the test below always returns, and a null trace
            // never reaches the merge.
            int choice = sum % 2 == 0 ? 35 : 16;
            int low = ctx & 0x23;
            int rest = (ctx | 0x23) & ~low;
            int twice = -(-(low << 1));
            scrollCounter = ((rest ^ twice) + ((rest & twice) << 1)) % 128;
            if (choice != 95) {
                return resultString;
            }
        }
        // -2 - ~x is x - 1, so bumped is contentCounter + 102. check is ((~b | b) << 1) - ~b,
        // which is bumped - 1.
        int bumped = -2 - ~(contentCounter + 103);
        int check = ((~bumped | bumped) << 1) - ~bumped;
        registerCounter = check % 128;
        if (check % 2 != 0) {
            int scrollNow = scrollCounter;
            contextCounter = ((scrollNow ^ 0x38)
                    + ((scrollNow & 0x38) << 1) - 1) % 128;
            trace.merge(tokenB);
            ((SecurityChecks) null).superHashCode();
            throw null;
        }
        int scrollEnd = scrollCounter;
        int xorBits = scrollEnd & ~0x57 | ~scrollEnd & 0x57;
        int carry = (scrollEnd & 0x57) << 1;
        contextCounter = (((xorBits | carry) << 1) - (carry ^ xorBits)) % 128;
        // The trace collects tokenB only on this path.
        trace.merge(tokenB);
        int ctxEnd = contextCounter;
        int flip = ctxEnd ^ 0x67;
        int twice = (ctxEnd & 0x67) << 1;
        // ((f | t) << 1) - (t ^ f) is f + t, which equals ctxEnd + 103.
        scrollCounter = (((flip | twice) << 1) - (twice ^ flip)) % 128;
        return resultString;
    }

    // Digests the given text with an algorithm resolved by reflection
    private static byte[] decodeBytes(final String s) {
        // Every Throwable, including a NoSuchAlgorithmException that is not caught inside, leaves
        // through rethrow at the bottom.
        try {
            int scroll = scrollCounter;
            int flip = scroll ^ 0x6b;
            int twice = (scroll & 0x6b | flip) << 1;
            int negFlip = -flip;
            // twice + negFlip is 2 * (s | 0x6b) - (s ^ 0x6b), which is scrollCounter + 107.
            int ctx = ((twice & negFlip) + (twice | negFlip)) % 128;
            contextCounter = ctx;
            int widened = ctx | 0x31;
            int doubled = widened << 1;
            int negRest = -(widened & ~(ctx & 0x31));
            // doubled + negRest is 2 * (ctx | 0x31) - (ctx ^ 0x31), which is ctx + 49.
            int total = ((doubled | negRest) << 1) - (negRest ^ doubled);
            scrollCounter = total % 128;
            int parity = total % 2;
            int reg = registerCounter;
            int common;
            if (parity == 0) {
                int scaled = reg * 52;
                // Unlike most updates, this value is not reduced % 128, so contentCounter can
                // briefly hold a large value.
                contentCounter = (scaled ^ 0xffffa747) + ((scaled & ~0x58b8) << 1);
                if (scaled >>> 2 != 0) {
                    common = ctx & 0x65;
                    scrollCounter = (((ctx | 0x65) & ~common) - ~(common << 1) - 1) % 128;
                } else {
                    scrollCounter = ((ctx ^ 0x77) - ~-(-((ctx & 0x77) << 1)) - 1) % 128;
                }
            } else {
                int mixed = (reg & ~0x77 | ~reg & 0x77)
                        - ~-(-((reg & 0x77) << 1)) - 1;
                contentCounter = mixed % 128;
                if (mixed % 2 != 0) {
                    common = ctx & 0x65;
                    scrollCounter = (((ctx | 0x65) & ~common) - ~(common << 1) - 1) % 128;
                } else {
                    scrollCounter = ((ctx ^ 0x77) - ~-(-((ctx & 0x77) << 1)) - 1) % 128;
                }
            }
            // Leaving the failed block early means a NoSuchAlgorithmException was caught, and the
            // method then returns an empty array.
            failed: {
                String algorithm;
                NoSuchAlgorithmException error;
                try {
                    // The unreachable throw makes the checked catch below legal Java, since a try
                    // must be able to throw NoSuchAlgorithmException for it to be caught. The same
                    // pattern repeats before each reflective step.
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    byte[] table = encryptedBytes;
                    byte algByte = table[243];
                    // (a & ~1 | ~a & 1) + ((a & 1) << 1) equals a + 1, so the seed is table[243] +
                    // 1.
                    algorithm = decodeString((byte) ((algByte & ~1 | ~algByte & 1) + ((algByte & 1) << 1)), (short) table[167],
                            (byte) table[27]);
                } catch (NoSuchAlgorithmException ex) {
                    error = ex;
                    break failed;
                }
                int scrollNow = scrollCounter;
                int ctxNow = ((scrollNow & 0x55)
                        - ~-(-(scrollNow | 0x55)) - 1) % 128;
                contextCounter = ctxNow;
                int regNow = registerCounter;
                int low = regNow & 9;
                int rest = (regNow ^ 9 | low) & ~low;
                int lowTwice = -(-(low << 1));
                int orTwice = (rest | lowTwice) << 1;
                int negDiff = -(rest & ~lowTwice | ~rest & lowTwice);
                // This is rest + lowTwice, which is registerCounter + 9, computed through two more
                // add-without-plus steps.
                int result = ((orTwice | negDiff) << 1) - (negDiff ^ orTwice);
                contentCounter = result % 128;
                if (result % 2 == 0) {
                    int shared = ctxNow & 0xb;
                    int next = (shared - ~-(-(ctxNow ^ 0xb | shared)) - 1) % 128;
                    scrollCounter = next;
                    int andBits = next & 7;
                    int orBits = next ^ 7 | andBits;
                    contextCounter = (((andBits | orBits) << 1) - (orBits ^ andBits)) % 128;
                } else {
                    int xorPart = ctxNow & ~0x27 | ~ctxNow & 0x27;
                    int carry = (ctxNow & 0x27) << 1;
                    scrollCounter = ((xorPart ^ carry) + ((xorPart & carry) << 1)) % 128;
                }
                MessageDigest digest;
                try {
                    Object[] args = {algorithm};
                    // The class and its factory method are looked up by decoded name. The factory
                    // is invoked statically with a null receiver, takes the algorithm name as its
                    // one String argument, and its result is cast to MessageDigest.
                    Class<?> digestClass = Class.forName(decodeString(106, (short) 291, (byte) encryptedBytes[47]));
                    byte[] table = encryptedBytes;
                    digest = (MessageDigest) digestClass.getMethod(decodeString(103, (short) table[57],
                            (byte) -table[4]), String.class).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause;
                    try {
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        cause = failure.getCause();
                    } catch (NoSuchAlgorithmException ex) {
                        error = ex;
                        break failed;
                    }
                    if (cause != null) {
                        int ctxCatch = contextCounter;
                        int overlap = ctxCatch & 0x73;
                        int outside = ~overlap & (ctxCatch | 0x73);
                        int overlapTwice = overlap << 1;
                        scrollCounter = ((outside ^ overlapTwice) + ((overlapTwice & outside) << 1)) % 128;
                        int upper = ctxCatch & 0x7d;
                        // (c | 0x7d) & ~upper is c ^ 0x7d, and adding upper << 1 gives
                        // contextCounter + 125.
                        scrollCounter = (((ctxCatch | 0x7d) & ~upper) + (upper << 1))
                                % 128;
                        try {
                            throw cause;
                        } catch (NoSuchAlgorithmException ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    int ctxCatch = contextCounter;
                    int overlap = ctxCatch & 0x6d;
                    scrollCounter = (((ctxCatch ^ 0x6d | overlap) << 1)
                            - ((ctxCatch | 0x6d) & ~overlap)) % 128;
                    try {
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        throw failure;
                    } catch (NoSuchAlgorithmException ex) {
                        error = ex;
                        break failed;
                    }
                }
                try {
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    // String.getBytes with no argument uses the platform default charset, so the
                    // digest depends on that encoding. A null s makes this call throw
                    // NullPointerException, which only the outer catch handles.
                    digest.update(s.getBytes());
                } catch (NoSuchAlgorithmException ex) {
                    error = ex;
                    break failed;
                }
                int scrollMid = scrollCounter;
                int midAnd = scrollMid & 0x4d;
                int midOr = (scrollMid ^ 0x4d | midAnd) << 1;
                int midNeg = -(~midAnd & (scrollMid | 0x4d));
                contextCounter = (((midOr | midNeg) << 1) - (midNeg ^ midOr)) % 128;
                // This overwrites the contextCounter value set on the line above with scrollMid +
                // 57.
                int bumped = (scrollMid + 57) % 128;
                contextCounter = bumped;
                int content = contentCounter;
                int contentAnd = content & 0x43;
                int contentRest = ~contentAnd & (content | 0x43);
                int contentTwice = (contentAnd & contentRest | contentRest ^ contentAnd) << 1;
                int contentNeg = -(content & ~0x43 | ~content & 0x43);
                int contentBoth = contentTwice & contentNeg;
                int contentMerged = -(-(contentNeg ^ contentTwice | contentBoth));
                // This add-without-plus chain reduces to contentCounter + 0x43 with its own
                // parity. It only chooses between two counter updates.
                int check = (contentBoth ^ contentMerged) + ((contentMerged & contentBoth) << 1);
                registerCounter = check % 128;
                if (check % 2 != 0) {
                    bumped += 83;
                    scrollCounter = bumped % 128;
                } else {
                    scrollMid += 39;
                    contextCounter = scrollMid % 128;
                }
                byte[] hash;
                try {
                    // A null parameter-type array and a null argument array both mean no
                    // parameters to Class.getMethod and Method.invoke. So a no-argument method is
                    // called on digest and its result is taken as the hash bytes.
                    hash = (byte[]) Class.forName(decodeString(106, (short) 291, (byte) encryptedBytes[47]))
                            .getMethod(decodeString(100, (short) 163, (byte) encryptedBytes[16]), null)
                            .invoke(digest, null);
                } catch (Throwable failure) {
                    Throwable cause;
                    try {
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        cause = failure.getCause();
                    } catch (NoSuchAlgorithmException ex) {
                        error = ex;
                        break failed;
                    }
                    // With no cause the wrapper itself is rethrown. With a cause, the cause is
                    // thrown, and only a NoSuchAlgorithmException is turned into the empty-array
                    // result.
                    if (cause == null) {
                        int ctxCatch = contextCounter;
                        int bumpedCatch = (scrollCounter = (((ctxCatch ^ 0xb
                                | ctxCatch & 0xb) << 1)
                                - (ctxCatch & ~0xb | ~ctxCatch & 0xb)) % 128) + 125;
                        contextCounter = bumpedCatch % 128;
                        if (bumpedCatch % 2 != 0) {
                            try {
                                try {
                                    if (false) {
                                        throw (NoSuchAlgorithmException) null;
                                    }
                                    int trap = 13 / 0;
                                    throw failure;
                                } catch (NoSuchAlgorithmException ex) {
                                    error = ex;
                                    break failed;
                                }
                            } catch (Throwable rethrown) {
                                throw rethrown;
                            }
                        }
                        try {
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            throw failure;
                        } catch (NoSuchAlgorithmException ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    int ctxCatch = contextCounter;
                    scrollCounter = ((ctxCatch ^ 0x5d)
                            + ((ctxCatch & 0x5d) << 1)) % 128;
                    try {
                        throw cause;
                    } catch (NoSuchAlgorithmException ex) {
                        error = ex;
                        break failed;
                    }
                }
                int scrollEnd = scrollCounter;
                int shiftedEnd = scrollEnd + 98;
                // shiftedEnd is scrollEnd + 98, and ~x + 2x equals x - 1, so ctxEnd is scrollEnd +
                // 97.
                int ctxEnd = (~shiftedEnd + (shiftedEnd << 1)) % 128;
                contextCounter = ctxEnd;
                int regEnd = registerCounter;
                int regFlip = regEnd ^ 0x2f;
                int regAnd = regEnd & 0x2f;
                int regTwice = (regFlip ^ regAnd | regFlip & regAnd) << 1;
                int regNeg = -((regEnd | 0x2f) & ~regAnd);
                int regBoth = regTwice & regNeg;
                int regMerged = regNeg ^ regTwice | regBoth;
                // regTwice + regNeg is 2 * (r | 0x2f) - (r ^ 0x2f), which is registerCounter + 47.
                // A registerCounter of 4 gives 51, which is odd and takes the branch below.
                int regCheck = (regBoth & regMerged) + (regMerged | regBoth);
                contentCounter = regCheck % 128;
                if (regCheck % 2 != 0) {
                    int lowMask = ctxEnd & 0xf;
                    int orMask = (ctxEnd ^ 0xf | lowMask) << 1;
                    int negMask = -(~lowMask & (ctxEnd | 0xf));
                    scrollCounter = ((orMask & negMask) + (negMask | orMask)) % 128;
                    scrollCounter = ((ctxEnd & ~0x7d | ~ctxEnd & 0x7d) - ~((ctxEnd & 0x7d) << 1) - 1) % 128;
                    int lowBits = ctxEnd & 3;
                    int lowMerged = -(-(ctxEnd ^ 3 | lowBits));
                    // lowBits + lowMerged is (c & 3) + (c | 3), which is ctxEnd + 3.
                    int lowCheck = ((lowBits | lowMerged) << 1) - (lowBits ^ lowMerged);
                    scrollCounter = lowCheck % 128;
                    if (lowCheck % 2 == 0) {
                        int trap = 4 / 0;
                    }
                    // Returns the digest bytes exactly as the reflective call produced them.
                    return hash;
                }
                int endAnd = scrollEnd & 0x55;
                contextCounter = (((scrollEnd ^ 0x55 | endAnd) << 1)
                        - (~endAnd & (scrollEnd | 0x55))) % 128;
                int endFlip = scrollEnd ^ 0x61;
                int endCarry = (scrollEnd & 0x61) << 1;
                int endSum = (endFlip & endCarry) + (endFlip | endCarry);
                contextCounter = endSum % 128;
                int endParity = endSum % 2;
                ((SecurityChecks) null).superHashCode();
                throw null;
            }
            // loadHashes turns this empty array into BigInteger zero, which stays in its set only
            // if a known hash equals zero.
            return new byte[0];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from the encoded byte table, starting at a position derived from offsetKey
    private static String decodeString(int seed, final short offsetKey, final byte lengthKey) {
        int ctx = contextCounter;
        int low = ctx & 3;
        int merged = ctx ^ 3 | low;
        // (low | merged) << 1 minus (merged ^ low) is contextCounter + 3.
        int scroll = (((low | merged) << 1) - (merged ^ low)) % 128;
        scrollCounter = scroll;
        // (s ^ 0x18) + ((s & 0x18) << 1) - 1 is scroll + 23.
        int ctxNext = ((scroll ^ 0x18) + ((scroll & 0x18) << 1) - 1) % 128;
        contextCounter = ctxNext;
        int reg = registerCounter;
        // ((r | 0x43) << 1) - (r ^ 0x43) is registerCounter + 67. Its parity picks which of the
        // two setups below fixes the start index, output length and first write position.
        int regStep = ((reg | 0x43) << 1) - (reg ^ 0x43);
        contentCounter = regStep % 128;
        int index;
        byte[] table;
        int length;
        byte[] out;
        int pos = 0;
        int pendingPos = 0;
        int pendingLength = 0;
        int needsMix;
        setup: {
            if (regStep % 2 == 0) {
                int shared = ctxNext & 0x69;
                int joined = ctxNext ^ 0x69 | shared;
                int scrollNow = ((shared & joined) + (joined | shared)) % 128;
                scrollCounter = scrollNow;
                // In this setup the start index is 5612 % offsetKey. An offsetKey of 0 throws
                // ArithmeticException, and the result keeps the sign of 5612, so it is never
                // negative.
                index = 5612 % offsetKey;
                table = encryptedBytes;
                int cleared = lengthKey & ~0x27;
                int flippedKey = -(-(lengthKey ^ 0xffffffd8 | cleared));
                int sum = (cleared ^ flippedKey) + ((flippedKey & cleared) << 1);
                int overlap = sum & 0x51;
                length = ((sum ^ 0x51 | overlap) << 1) - (~overlap & (sum | 0x51));
                out = new byte[length];
                // encryptedBytes is assigned in the static initializer before the first
                // decodeString call and is never set to null afterwards, so table is non-null
                // here.
                if (table != null) {
                    contextCounter = ((scrollNow & ~0x73 | ~scrollNow & 0x73) + ((scrollNow & 0x73) << 1)) % 128;
                    pos = 1;
                    needsMix = 0;
                    break setup;
                }
                pendingPos = 1;
            } else {
                int shared = scroll & 0x79;
                int rest = (scroll | 0x79) & ~shared;
                int twice = -(-(shared << 1));
                int ctxNow = ((rest ^ twice) + ((twice & rest) << 1)) % 128;
                contextCounter = ctxNow;
                int scrollNow = (ctxNow + 47) % 128;
                scrollCounter = scrollNow;
                int negOffset = -offsetKey;
                int offsetAnd = negOffset & 0x13d;
                int offsetRest = (negOffset | 0x13d) & ~offsetAnd;
                int offsetTwice = offsetAnd << 1;
                // offsetRest + offsetTwice is -offsetKey + 0x13d, so the start index is 317 -
                // offsetKey. For example, an offsetKey of 153 starts at index 164.
                index = ((offsetRest | offsetTwice) << 1) - (offsetRest ^ offsetTwice);
                table = encryptedBytes;
                // ((k | 1) << 1) - (k ^ 1) is lengthKey + 1, so a lengthKey of 10 gives an 11-byte
                // output. A lengthKey below -1 makes the array size negative and throws
                // NegativeArraySizeException.
                length = ((lengthKey | 1) << 1) - (lengthKey & ~1 | ~lengthKey & 1);
                out = new byte[length];
                if (table != null) {
                    scrollNow += 119;
                    contextCounter = scrollNow % 128;
                    // Starting at position 0 with no pending mix means the seed argument itself
                    // becomes the first output byte.
                    pos = 0;
                    needsMix = 0;
                    break setup;
                }
                ctxNow += 71;
                scrollCounter = ctxNow % 128;
                pendingPos = 0;
            }
            int ctxAfter = contextCounter;
            scrollCounter = ((ctxAfter ^ 0x33)
                    + ((ctxAfter & 0x33) << 1)) % 128;
            pendingLength = length;
            needsMix = 1;
        }
        // The loop alternates two phases: write the current seed, then read the next table byte
        // and mix it into a new seed. needsMix selects the phase, and pendingPos and pendingLength
        // carry values across the mix.
        while (true) {
            if (needsMix != 0) {
                // -~-seed is 1 - seed, and length holds the previous seed here, so mixSum is
                // previous seed minus table byte. The remaining steps subtract 7 more. For
                // example, previous 100 with table byte 5 gives a new seed of 88.
                int negSeed = -~-seed;
                int mixSum = (length & negSeed) + (negSeed | length) - 1;
                int mixFlip = mixSum ^ 0xfffffff9;
                int mixTwice = (mixSum & ~6 | mixFlip) << 1;
                int negMixFlip = -mixFlip;
                seed = ((mixTwice | negMixFlip) << 1) - (negMixFlip ^ mixTwice);
                int ctxNow = contextCounter;
                int orTwice = (ctxNow ^ 0x55 | ctxNow & 0x55) << 1;
                int negXor = -(ctxNow & ~0x55 | ~ctxNow & 0x55);
                int scrollNow = ((orTwice ^ negXor) + ((orTwice & negXor) << 1)) % 128;
                scrollCounter = scrollNow;
                int content = contentCounter;
                int contentAnd = content & 0x73;
                int contentOr = content ^ 0x73 | contentAnd;
                int check = (contentAnd ^ contentOr) + ((contentOr & contentAnd) << 1);
                // check is (c & 0x73) + (c | 0x73), which is contentCounter + 115.
                registerCounter = check % 128;
                int result;
                if (check % 2 != 0) {
                    int xorPart = scrollNow & ~0x67 | ~scrollNow & 0x67;
                    int carry = -(-((scrollNow & 0x67) << 1));
                    int updated = ((xorPart ^ carry) + ((xorPart & carry) << 1)) % 128;
                    contextCounter = updated;
                    int xorAgain = updated & ~0x73 | ~updated & 0x73;
                    int carryAgain = -(-((updated & 0x73) << 1));
                    scrollCounter = ((xorAgain ^ carryAgain) + ((xorAgain & carryAgain) << 1)) % 128;
                    scrollCounter = (updated + 37) % 128;
                    result = updated + 95;
                } else {
                    int shared = ctxNow & 0x6d;
                    scrollCounter = (((ctxNow ^ 0x6d | shared) << 1)
                            - (~shared & (ctxNow | 0x6d))) % 128;
                    scrollCounter = ((ctxNow ^ 9)
                            + ((ctxNow & 9) << 1)) % 128;
                    result = (ctxNow ^ 0x45) - ~-(-((ctxNow & 0x45) << 1)) - 1;
                }
                scrollCounter = result % 128;
                // length and pos get back the values saved before the mix, because length was
                // borrowed to carry the previous seed.
                length = pendingLength;
                pos = pendingPos;
                needsMix = 0;
                continue;
            }
            // The cast keeps only the low eight bits of seed, so a mixed value outside byte range
            // wraps around.
            out[pos] = (byte) seed;
            int posFlip = pos ^ 0x48;
            int posTwice = (pos & 0x48 | posFlip) << 1;
            int negPosFlip = -posFlip;
            int posSum = (posTwice ^ negPosFlip) + ((posTwice & negPosFlip) << 1);
            int posXor = posSum ^ 0xffffffb9;
            int posCarry = -(-((posSum & ~0x46) << 1));
            // posSum is pos + 72, and the next steps subtract 71, so pendingPos is pos + 1. For
            // example, pos 0 gives posSum 72, posXor -15 and posCarry 16, which makes pendingPos
            // 1.
            pendingPos = ((posXor | posCarry) << 1) - (posXor ^ posCarry);
            if (pendingPos == length) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte b into the
                // char b & 0xff. The result holds exactly length characters.
                String decoded = new String(out, 0);
                int scrollNow = scrollCounter;
                int shared = scrollNow & 0x5b;
                contextCounter = (((scrollNow | 0x5b) & ~shared) - ~-(-(shared << 1)) - 1)
                        % 128;
                return decoded;
            }
            int ctxNow = contextCounter;
            int shared = ctxNow & 0x59;
            int orTwice = (ctxNow ^ 0x59 | shared) << 1;
            int negRest = -(~shared & (ctxNow | 0x59));
            // check is contextCounter + 89, and its parity decides how far index moves before the
            // next table byte is read.
            int check = (orTwice ^ negRest) + ((negRest & orTwice) << 1);
            scrollCounter = check % 128;
            byte nextByte;
            if (check % 2 == 0) {
                int indexAnd = index & 0x55;
                int indexOr = (index ^ 0x55 | indexAnd) << 1;
                int indexNeg = -((index | 0x55) & ~indexAnd);
                // indexOr + indexNeg is 2 * (i | 0x55) - (i ^ 0x55), which moves index 85 places
                // ahead.
                index = ((indexOr | indexNeg) << 1) - (indexNeg ^ indexOr);
                nextByte = table[index];
            } else {
                // ((i | 1) << 1) - (i ^ 1) moves index one place ahead.
                index = ((index | 1) << 1) - (index ^ 1);
                nextByte = table[index];
            }
            scrollCounter = ((ctxNow ^ 0x19)
                    - ~-(-((ctxNow & 0x19) << 1)) - 1) % 128;
            pendingLength = length;
            // length briefly holds the seed just written and seed holds the raw table byte. The
            // mix phase combines the two and then restores length from pendingLength.
            length = seed;
            seed = nextByte;
            needsMix = 1;
        }
    }

    /**
     * Because of erasure the cast to T is not checked at run time, so the original Throwable,
     * checked or not, is thrown unchanged. Callers write throw rethrow(t) only to satisfy flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash code for the receiving instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

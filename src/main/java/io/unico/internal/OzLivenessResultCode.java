/*
 * Measures the offset between the device clock and an NTP server clock. getOffset picks one of
 * four host names from names; queryNtpOffset sends a 48-byte client packet over UDP, reads the
 * reply's timestamps through readNtpTime, checks the header with validateHeader and computes the
 * offset. When the query returns null, getOffset falls back to the last cached offset. Host names
 * and error texts come from decodeString, which runs a block decoder over int arrays keyed by
 * keyTable. The static counter and state fields are rewritten by many methods and steer some
 * branches.
 */
package io.unico.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;

import o.CipherConstants;
import util.CloseableUtils;
import o.CollectionUtils2;

public final class OzLivenessResultCode {
    /**
     * Byte source for buildString; each step subtracts the next byte from a running value.
     */
    private static byte[] encodedBytes;
    /**
     * Set to 2 by initEncodedBytes; decodeString derives the offset and length of a reflected
     * method name from it.
     */
    private static int encodedOffset;
    /**
     * Last offset returned by getOffset; reused when a query fails, and 0 before any success.
     */
    private static long cachedOffset;
    /**
     * Key words for decodeString; each entry is mapped through a reflectively loaded int-to-int
     * method before use.
     */
    private static int[] keyTable;
    private static int stateA;
    private static int stateB;
    /**
     * counter and state are kept modulo 128 and rewritten throughout; several branches test their
     * parity.
     */
    private static int counter;
    private static int state;
    public static final OzLivenessResultCode INSTANCE;
    /**
     * Four host names decoded in the static block; getOffset samples one per call.
     */
    private static final List<String> names;

    static {
        // Order matters: encodedBytes and keyTable must be set before the decodeString calls
        // below, which read both.
        encodedOffset = 0;
        initEncodedBytes();
        stateA = 0;
        stateB = 1;
        counter = 0;
        state = 1;
        initKeyTable();
        INSTANCE = new OzLivenessResultCode();
        int[] encoded0 = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String[] hosts = new String[4];
        Object[] result0 = new Object[1];
        // The second argument is how many decoded chars become the string; here it is 13 plus the
        // sign of elapsedRealtime.
        decodeString(encoded0, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13, result0);
        hosts[0] = ((String) result0[0]).intern();
        int[] encoded1 = {};
        int gidForName = android.os.Process.getGidForName("");
        Object[] result1 = new Object[1];
        decodeString(encoded1, 13 - gidForName, result1);
        hosts[1] = ((String) result1[0]).intern();
        int[] encoded2 = {};
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        Object[] result2 = new Object[1];
        decodeString(encoded2, capsMode + 14, result2);
        hosts[2] = ((String) result2[0]).intern();
        int[] encoded3 = {};
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        Object[] result3 = new Object[1];
        decodeString(encoded3, 14 - normalizeMetaState, result3);
        hosts[3] = ((String) result3[0]).intern();
        // listOf wraps the four interned strings as the host list that getOffset samples from.
        names = CollectionUtils2.listOf(hosts);
        int next = counter + 103;
        state = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Reads a big-endian unsigned 32-bit value at the given offset.
    public static Object readIntBytes(Object[] args, int token, int negatedToken, int offsetCopy) {
        byte[] data = (byte[]) args[0];
        int offset = ((Number) args[1]).intValue();
        int counter = OzLivenessResultCode.counter;
        state = (counter + 19) % 128;
        byte b0 = data[offset];
        byte b1 = data[offset + 1];
        byte b2 = data[offset + 2];
        byte b3 = data[offset + 3];
        state = (counter + 33) % 128;
        // Each byte is masked to 0..255 and the top byte is widened to long first, so values from
        // 0x80000000 up stay positive; bytes 80 00 00 01 give 2147483649.
        return ((long) (b0 & 0xff) << 24) + ((b1 & 0xff) << 16) + ((b2 & 0xff) << 8) + (b3 & 0xff);
    }

    /**
     * Private; the only object is INSTANCE, created in the static block.
     */
    private OzLivenessResultCode() {}

    // Converts an NTP timestamp (seconds since 1900 plus fraction) to Unix milliseconds.
    private static long readNtpTime(byte[] buf, int offset) {
        state = (counter + 23) % 128;
        // Both halves are read as unsigned 32-bit values: whole seconds at offset, binary fraction
        // at offset+4.
        long seconds = readUnsignedInt(buf, offset);
        long fraction = readUnsignedInt(buf, offset + 4);
        long millis = 0L;
        // An all-zero NTP timestamp means unset and maps to 0 rather than to a time before 1970.
        if (seconds != 0L || fraction != 0L) {
            // 0x83AA7E80 is 2208988800, the seconds from 1900 to 1970; fraction*1000/2^32 gives
            // milliseconds, so fraction 0x80000000 adds 500 ms.
            millis = (seconds - 0x83AA7E80L) * 1000 + fraction * 1000L / 0x100000000L;
        }
        int next = state + 51;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return millis;
    }

    private static void writeBigEndianLong(byte[] buf, int offset, long value) {
        int counter = OzLivenessResultCode.counter;
        int next = counter + 39;
        state = next % 128;
        if (next % 2 == 0) {
            buf[offset] = (byte) (value << 37);
            buf[0] = (byte) (value << 18);
            buf[offset >> 2] = (byte) (value >>> 112);
            buf[offset - 3] = (byte) (value);
        } else {
            // Stores the low 32 bits of value big-endian in buf[offset..offset+3]; 0x01020304
            // becomes 01 02 03 04.
            buf[offset] = (byte) (value >> 24);
            buf[offset + 1] = (byte) (value >> 16);
            buf[offset + 2] = (byte) (value >> 8);
            buf[offset + 3] = (byte) (value);
        }
        counter += 99;
        state = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private static void writeNtpTime(byte[] buf, int offset, long timestampMillis) {
        // A zero time is sent as eight zero bytes, the unset form that readNtpTime decodes back to
        // 0.
        if (timestampMillis == 0) {
            state = (counter + 79) % 128;
            Arrays.fill(buf, offset, offset + 8, (byte) 0);
            state = (counter + 39) % 128;
            return;
        }
        long seconds = timestampMillis / 1000;
        // Turns leftover milliseconds into a 32-bit binary fraction; 1500 ms gives seconds 1 and
        // fraction 500*2^32/1000 = 0x80000000.
        long fraction = (timestampMillis - (seconds * 1000)) * 0x100000000L / 1000;
        // Shifts the seconds to the 1900 epoch before writing the seconds word.
        writeBigEndianLong(buf, offset, seconds + 0x83AA7E80L);
        // The fraction's low byte is replaced by a random value from 0 to 254, keeping its upper
        // 24 bits.
        writeBigEndianLong(buf, offset + 4, ((long) (Math.random() * 255.0)) & 0xFF | (fraction & 0xFFFFFF00L));
        state = (counter + 103) % 128;
    }

    /**
     * Checks an NTP reply header and throws an Exception with a decoded message when a check
     * fails. The first argument is bits 6-7 of the first byte; on the odd-parity branch a value of
     * 3 skips every other check and throws. Otherwise mode must be 4 or 5 (server or broadcast),
     * stratum must be 1..15 and the transmit time nonzero for a normal return.
     */
    private static void validateHeader(int version, int mode, int stratum, long serverTime) {
        try {
            int next = counter + 23;
            int current = next % 128;
            state = current;
            if (next % 2 == 0 ? version != 5 : version != 3) {
                if (mode != 4) {
                    counter = (current + 27) % 128;
                    if (mode != 5) {
                        int[] encoded = {};
                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                        Object[] result = new Object[1];
                        decodeString(encoded, 15 - lastIndexOf, result);
                        String message = ((String) result[0]).intern();
                        throw new Exception(message + mode);
                    }
                }
                // Stratum 0 or above 15 falls through to the stratum error below; the mode and
                // stratum messages append the rejected value.
                if (stratum != 0) {
                    current += 121;
                    counter = current % 128;
                    if (stratum <= 15) {
                        if (serverTime != 0L) {
                            return;
                        }
                        int[] encoded = {};
                        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                        Object[] result = new Object[1];
                        decodeString(encoded, 17 - (pressedStateDuration >> 16), result);
                        throw new Exception(((String) result[0]).intern());
                    }
                }
                int[] encoded = {};
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] result = new Object[1];
                decodeString(encoded, (fadingEdgeLength >> 16) + 19, result);
                String message = ((String) result[0]).intern();
                throw new Exception(message + stratum);
            }
            int[] encoded = {};
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            Object[] result = new Object[1];
            decodeString(encoded, packedPositionType + 21, result);
            throw new Exception(((String) result[0]).intern());
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown as-is, so callers need no throws clause for the checked
            // Exceptions above.
            throw rethrowUnchecked(thrown);
        }
    }

    // Queries an NTP server and returns the clock offset in milliseconds, or null on failure.
    private static Long queryNtpOffset(String remoteHost) {
        try {
            Closeable resource;
            Exception error;
            try {
                // A socket creation failure is printed and reported as null, so getOffset falls
                // back to its cache.
                resource = (Closeable) new DatagramSocket();
            } catch (Exception e) {
                error = e;
                error.printStackTrace();
                return null;
            }
            long offset;
            try {
                DatagramSocket socket = (DatagramSocket) resource;
                InetSocketAddress address;
                // Port 123 is the standard NTP port; connect limits receive to datagrams from this
                // address.
                InetSocketAddress serverAddress = address = new InetSocketAddress(remoteHost, 123);
                socket.connect((SocketAddress) address);
                // receive waits up to 15 seconds; a timeout throws and ends as null below.
                socket.setSoTimeout(15 * 1000);
                byte[] buffer = new byte[48];
                DatagramPacket request = new DatagramPacket(buffer, 48, (SocketAddress) serverAddress);
                // 0x1B sets leap 0, version 3 and mode 3 (client) in the first header byte; the
                // other bytes stay zero except the transmit time.
                buffer[0] = 0x1B;
                long requestTime = System.currentTimeMillis();
                // Elapsed-realtime ticks time the round trip independently of wall-clock changes
                // during the exchange.
                long requestTicks = SystemClock.elapsedRealtime();
                // The send time goes into the transmit field at 40, which the server echoes back
                // as the originate time at 24.
                writeNtpTime(buffer, 40, requestTime);
                socket.send(request);
                // The reply overwrites the same buffer, so request bytes are gone after this call.
                socket.receive(new DatagramPacket(buffer, 48));
                long responseTicks = SystemClock.elapsedRealtime();
                byte firstByte = buffer[0];
                byte stratumByte = buffer[1];
                long originateTime = readNtpTime(buffer, 24);
                long receiveTime = readNtpTime(buffer, 32);
                long transmitTime = readNtpTime(buffer, 40);
                validateHeader(firstByte >> 6 & 3, firstByte & 7, stratumByte & 0xFF, transmitTime);
                // Local receive time is the wall-clock send time plus the elapsed ticks, not a
                // second currentTimeMillis read.
                long responseTime = requestTime + (responseTicks - requestTicks);
                // Standard NTP offset ((T2-T1)+(T3-T4))/2: T1=1000, T2=1600, T3=1610, T4=1020
                // gives (600+590)/2 = 595 ms to add to the local clock.
                offset = (receiveTime - originateTime + (transmitTime - responseTime)) / 2;
            } catch (Throwable caught) {
                // On any error during the exchange the socket is closed through closeFinally with
                // that error and the error is rethrown; an Exception caught there is printed and
                // becomes null.
                Throwable original = caught;
                try {
                    throw original;
                } catch (Throwable rethrown) {
                    try {
                        CloseableUtils.closeFinally(resource, original);
                        throw rethrown;
                    } catch (Exception e) {
                        error = e;
                        error.printStackTrace();
                        return null;
                    }
                }
            }
            try {
                // Success path: closes with no pending error before returning the offset; a
                // failure while closing also yields null.
                CloseableUtils.closeFinally(resource, null);
            } catch (Exception e) {
                error = e;
                error.printStackTrace();
                return null;
            }
            int counter = OzLivenessResultCode.counter;
            state = (counter + 59) % 128;
            state = (counter + 89) % 128;
            return offset;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads values as pairs of ints, each int holding two 16-bit chars, runs each eight-byte block
     * through a 16-round Feistel structure keyed from keyTable, and stores the first charCount
     * chars as a String in output[0]. Reflection errors are unwrapped to their cause and rethrown
     * unchecked.
     */
    private static void decodeString(int[] values, int charCount, Object[] output) {
        try {
            CipherBlock block = new CipherBlock();
            char[] blockBuffer = new char[4];
            char[] charBuffer = new char[values.length * 2];
            int[] key = keyTable;
            Integer keyMethodId = 1923097960;
            Throwable failure;
            decode: {
                // Each keyTable entry is mapped through a static int method found by reflection
                // and cached in ReflectionCache.methodCache under keyMethodId, so the lookup runs
                // once.
                if (key != null) {
                    int length = key.length;
                    int[] transformed = new int[length];
                    stateB = (stateA + 37) % 128;
                    for (int i = 0; i < length; i++) {
                        stateB = (stateA + 77) % 128;
                        int entry = key[i];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methodCache.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("", 0, 0) + 36526),
                                        TextUtils.lastIndexOf("", '0') + 101, 34 - View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(keyMethodId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[i] = value;
                    }
                    key = transformed;
                }
                int length = key.length;
                int[] workingKey = new int[length];
                // The key is mapped again from keyTable and its first length entries are copied
                // into workingKey; keyTable itself is never modified here.
                int[] sourceKey = keyTable;
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] transformed = new int[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        stateB = (stateA + 11) % 128;
                        int entry = sourceKey[i];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methodCache.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (36526 - Color.argb(0, 0, 0, 0)),
                                        100 - Color.green(0), 34 - KeyEvent.getDeadChar(0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(keyMethodId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[i] = value;
                    }
                    sourceKey = transformed;
                }
                System.arraycopy(sourceKey, 0, workingKey, 0, length);
                block.index = 0;
                blocks: while (true) {
                    // Each pass turns values[index] and values[index+1] into one block; the
                    // reflected call at the end moves block.index on.
                    if (block.index < values.length) {
                        stateB = (stateA + 33) % 128;
                        blockBuffer[0] = (char) (values[block.index] >> 16);
                        blockBuffer[1] = (char) values[block.index];
                        blockBuffer[2] = (char) (values[block.index + 1] >> 16);
                        blockBuffer[3] = (char) values[block.index + 1];
                        // Rebuilds the two 32-bit halves by shifting the high char back into the
                        // top 16 bits.
                        block.left = (blockBuffer[0] << 16) + blockBuffer[1];
                        block.right = (blockBuffer[2] << 16) + blockBuffer[3];
                        // permuteKey is called on workingKey before and after every block, on the
                        // single array shared by all blocks, so blocks are processed strictly in
                        // order.
                        CipherBlock.permuteKey(workingKey);
                        // Rounds use workingKey[0..15]: XOR the left half with a subkey, pass it
                        // through roundFunction and a reflected method, then swap halves.
                        for (int round = 0; round < 16; round++) {
                            block.left ^= workingKey[round];
                            int mixed = CipherBlock.roundFunction(block.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.methodCache.get(1053420058);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24), 770 - TextUtils.indexOf("", '0', 0), -16777164 - Color.rgb(0, 0, 0));
                                    byte nameOffset = (byte) (encodedOffset - 3);
                                    byte nameLength = (byte) (nameOffset + 1);
                                    Object[] name = new Object[1];
                                    buildString(nameOffset, nameLength, (byte) nameLength, name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(1053420058, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = value;
                        }
                        // Undoes the last round's swap, then XORs with subkeys 16 and 17, so
                        // workingKey needs at least 18 entries.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= workingKey[16];
                        block.left ^= workingKey[17];
                        blockBuffer[0] = (char) (block.left >>> 16);
                        blockBuffer[1] = (char) block.left;
                        blockBuffer[2] = (char) (block.right >>> 16);
                        blockBuffer[3] = (char) block.right;
                        CipherBlock.permuteKey(workingKey);
                        // Block index i writes chars 2i..2i+3, matching the two ints read from
                        // values.
                        charBuffer[block.index * 2] = blockBuffer[0];
                        charBuffer[block.index * 2 + 1] = blockBuffer[1];
                        charBuffer[block.index * 2 + 2] = blockBuffer[2];
                        charBuffer[block.index * 2 + 3] = blockBuffer[3];
                        // Advances the block index.
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methodCache.get(963877930);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        Color.rgb(0, 0, 0) + 16777216, 32 - MotionEvent.axisFromString("")))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(963877930, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // charBuffer holds two chars per int; charCount trims it and must not exceed
                    // values.length*2.
                    output[0] = new String(charBuffer, 0, charCount);
                    return;
                }
            }
            // Method.invoke wraps thrown errors in InvocationTargetException; the cause, when
            // present, is rethrown instead.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static long getOffset() {
        state = (counter + 73) % 128;
        // Passes names and CipherConstants.INSTANCE to randomElement to choose the host, then
        // queries that host.
        Long result = queryNtpOffset((String) CollectionUtils2.randomElement(names, CipherConstants.INSTANCE));
        long offset;
        if (result != null) {
            int next = state + 21;
            counter = next % 128;
            if (next % 2 != 0) {
                result.longValue();
                ((Object) null).hashCode();
                throw null;
            }
            offset = result;
        } else {
            // On failure the previous offset is reused; before any success that is 0.
            offset = cachedOffset;
        }
        // Stored in both cases, so a success replaces the value that later failures return.
        cachedOffset = offset;
        state = (counter + 43) % 128;
        return offset;
    }

    /**
     * Called from the static block before any decodeString call, which reads keyTable.
     */
    static void initKeyTable() {
        keyTable = new int[]{};
    }

    /**
     * Sets the fields that buildString and decodeString read; decodeString computes its name
     * offset as encodedOffset minus 3.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedOffset = 2;
    }

    /**
     * Builds length*4+1 bytes: the first is 65 - hash*4, and each later one is the previous minus
     * the next encodedBytes byte, read from offset+5 onward. The hibyte String constructor turns
     * each byte into one char.
     */
    private static void buildString(int offset, int length, short hash, Object[] output) {
        int current = 65 - hash * 4;
        int cursor = offset + 4;
        int n = length * 4 + 1;
        byte[] base = encodedBytes;
        byte[] buf = new byte[n];
        int pos;
        if (base == null) {
            pos = 0;
            current = -cursor + n;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            cursor++;
            buf[pos] = (byte) current;
            if (next == n) {
                output[0] = new String(buf, 0);
                return;
            }
            byte delta = base[cursor];
            pos = next;
            current = -delta + current;
        }
    }

    private static long readUnsignedInt(byte[] data, int offset) {
        // Wraps the array and offset in the Object[] form readIntBytes expects and unboxes the
        // Long it returns.
        return ((Long) readIntBytes(new Object[]{data, Integer.valueOf(offset)}, -170421321, 170421321, offset)).longValue();
    }

    /**
     * The unchecked cast to T lets a checked exception leave without a throws clause; it never
     * returns normally, so callers can write throw rethrowUnchecked(e) where a throw is required.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}

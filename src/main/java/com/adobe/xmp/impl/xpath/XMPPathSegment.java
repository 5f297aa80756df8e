/*
 * Holds one path segment as a name, an integer kind, an alias flag and an alias form, with a
 * setter and a getter for each of these four fields. Each accessor also steps the shared static
 * counters stateA and stateB by fixed amounts modulo 128, so their values depend on the order and
 * number of calls across all instances. toString returns the name directly for kinds 1 to 4 and
 * for any kind outside 1 to 6. For kinds 5 and 6 it first runs a hash comparison loop that
 * resolves classes and methods by reflection through ClassResolver and decryptToArray, and it may
 * invoke a reporting method. Checked exceptions from that reflective work are rethrown unchanged
 * through sneakyThrow.
 */
package com.adobe.xmp.impl.xpath;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.ClassResolver;
import runtime.DecodeCursor;

public class XMPPathSegment {
    /**
     * Source bytes read by decodeString, which adds them one by one to a running value.
     */
    private static final byte[] emptyBytes = {};
    private static final int stringSeed;
    /**
     * decodeCounter and decodeParity are counters stepped only inside decryptToArray, in the same
     * modulo-128 way that stateA and stateB are stepped by the accessors.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * Source bytes read by decodeLiteral; toString passes element 5 of this array as all three
     * sizing arguments.
     */
    private static final byte[] encodedBytes;
    private static final int literalSeed;
    /**
     * Shared by every instance and stepped by every accessor, so a call on one segment changes the
     * values the next call on any segment starts from.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Character table indexed by decryptToArray; when it is not null, each entry is first remapped
     * through a cached reflective method before use.
     */
    private static char[] charTable;
    /**
     * Passed to a reflective method whose int result is subtracted from every char that
     * decryptToArray produces.
     */
    private static int keyValue;
    /**
     * useByteInput and useCharInput select which of decryptToArray's three inputs is read; the
     * byte flag is tested first.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    private boolean alias;
    private int aliasForm;
    private String name;
    private int kind;

    static {
        // Fixed starting values; stateA starts at 0 and stateB at 1, so a first getName call
        // computes 1 + 79 = 80 and stores 80 in stateA.
        stringSeed = 27;
        decodeCounter = 0;
        decodeParity = 1;
        encodedBytes = new byte[]{};
        literalSeed = 140;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        keyValue = 586904929;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * alias keeps its default of false and aliasForm its default of 0; only name and kind are set
     * here.
     */
    public XMPPathSegment(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    /**
     * Constructs an XMPPathSegment.
     *
     * @param name the segment name
     */
    public XMPPathSegment(String name) {
        // kind stays 0 here, so toString takes its default branch and returns the name without
        // running the hash loop.
        this.name = name;
    }

    /**
     * Stores the name and moves the counters: stateA becomes (stateB + 49) % 128 and then stateB
     * becomes (stateA + 27) % 128. Starting from stateB = 1, stateA ends at 50 and stateB at 77.
     */
    public void setName(String name) {
        int padding = 2 % 2;
        int next = stateB + 49;
        int state = stateA = next % 128;
        int parity = next % 2;
        this.name = name;
        int tail = state + 27;
        stateB = tail % 128;
        if (tail % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Set the kind of the segment.
     *
     * @param kind kind of segment
     */
    public void setKind(int kind) {
        // stateB is written twice from the same original stateA, first as (stateA + 3) % 128 and
        // then as (stateA + 81) % 128, so only the second value remains; stateA is left unchanged.
        int padding = 2 % 2;
        int state = stateA;
        int next = state + 3;
        stateB = next % 128;
        int parity = next % 2;
        this.kind = kind;
        int tail = state + 81;
        stateB = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Stores (stateA + 39) % 128 into stateB, and after the store sets stateA to that value plus
     * 125, modulo 128. Starting from stateA = 0, stateB becomes 39 and stateA becomes 164 % 128 =
     * 36.
     */
    public void setAliasForm(int aliasForm) {
        int padding = 2 % 2;
        int next = stateA + 39;
        int state = next % 128;
        stateB = state;
        int parity = next % 2;
        this.aliasForm = aliasForm;
        if (parity == 0) {
            int unused = 94 / 0;
        }
        state += 125;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Set whether the named segment is an alias
     *
     * @param alias the alias value to set
     */
    public void setAlias(boolean alias) {
        // Sets stateA to (stateB + 73) % 128; stateB itself is not changed.
        int padding = 2 % 2;
        int next = stateB + 73;
        stateA = next % 128;
        int parity = next % 2;
        this.alias = alias;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * @return Returns whether the segment is an alias
     */
    public boolean isAlias() {
        // The flag is copied into a local and the counter step, stateA = (stateB + 105) % 128,
        // runs before the copy is returned.
        int padding = 2 % 2;
        int next = stateB + 105;
        stateA = next % 128;
        int parity = next % 2;
        boolean alias = this.alias;
        if (parity != 0) {
            int unused = 4 / 0;
        }
        return alias;
    }

    /**
     * Sets stateA to (stateB + 79) % 128 and then sets stateB to that new stateA plus 61, modulo
     * 128, before returning the stored name.
     */
    public String getName() {
        int padding = 2 % 2;
        int next = stateB + 79;
        int state = stateA = next % 128;
        int parity = next % 2;
        String name = this.name;
        int tail = state + 61;
        stateB = tail % 128;
        if (tail % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * Sets stateB to (stateA + 37) % 128, reads kind, then overwrites stateB with the original
     * stateA plus 25, modulo 128.
     */
    public int getKind() {
        int padding = 2 % 2;
        int state = stateA;
        int next = state + 37;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int kind = this.kind;
        state += 25;
        stateB = state % 128;
        int tailParity = state % 2;
        return kind;
    }

    /**
     * stateA is written twice from the original stateB, first as (stateB + 9) % 128 and then as
     * (stateB + 123) % 128; the second value is the one that remains.
     */
    public int getAliasForm() {
        int padding = 2 % 2;
        int state = stateB;
        int next = state + 9;
        stateA = next % 128;
        int parity = next % 2;
        int aliasForm = this.aliasForm;
        int tail = state + 123;
        stateA = tail % 128;
        if (tail % 2 != 0) {
            int unused = 45 / 0;
        }
        return aliasForm;
    }

    /**
     * Dispatches on kind. Kinds 1 to 4 return the name at once, kinds 5 and 6 run a comparison
     * loop before returning the name, and every other value falls to the default branch. The whole
     * body sits inside a catch-all, so any Throwable, checked or not, leaves through sneakyThrow
     * unchanged.
     */
    @Override
    public String toString() {
        try {
            int padding = 2 % 2;
            switch (kind) {
                case 1:
                case 2:
                case 3:
                case 4:
                    return this.name;
                case 5:
                case 6:
                    {
                        // Integrity check: hashes a clock value and the identity hash, reports a mismatch
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // expectedHash is read from a static int field of a class fetched through
                        // ClassResolver. The class is selected by 55176 plus the sign of the
                        // scroll friction, together with platform values shifted right by 16.
                        int expectedHash = ((Class) ClassResolver.resolveClass((char) ((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 55176),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22,
                                View.resolveSizeAndState(0, 0, 0))).getField("").getInt(null);
                        // Decrypts a class name into classResult[0], using an offset of 127 plus
                        // the edge slop shifted right by 16, and then loads that class by name.
                        byte[] classKey = {};
                        int classOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
                        Object[] classResult = new Object[1];
                        decryptToArray(null, classKey, null, classOffset, classResult);
                        Class<?> clockClass = Class.forName((String) classResult[0]);
                        byte[] methodKey = {};
                        int methodOffset = 127 - KeyEvent.normalizeMetaState(0);
                        Object[] methodResult = new Object[1];
                        decryptToArray(null, methodKey, null, methodOffset, methodResult);
                        // Invokes a static no-argument method on that class, casts the result to
                        // long and clears its low 10 bits, so the timestamp is rounded down to a
                        // multiple of 1024. Each retry later steps it back by exactly 1024.
                        long timestamp = (Long) clockClass.getDeclaredMethod((String) methodResult[0]).invoke(null) & ~0x3ffL;
                        int identityHashCode = System.identityHashCode(this);
                        long allBits = -1;
                        // The masks combine the identity hash with two fixed 64-bit constants
                        // through OR, XOR with all ones and multiplication. The resulting
                        // mixedIdentity depends only on identityHashCode and feeds the second
                        // hashing round.
                        long maskA = allBits ^ 0x3c68fc3d4368a100L;
                        long identity = identityHashCode;
                        long maskB = (identity | 0x1ccdd7f045652bd9L) ^ allBits;
                        long factor = 407;
                        long maskC = 0x1ccdd7f045652bd9L ^ allBits;
                        long maskD = (maskC | 0x3c68fc3d4368a100L) ^ allBits;
                        long mixedIdentity = -813 * 2075552430244047833L + 408 * 4353006379907719424L
                                + -814 * ((maskA | 0x1ccdd7f045652bd9L) ^ allBits | maskB)
                                + ((maskA | identity ^ allBits) ^ allBits | maskD | maskB) * factor
                                + factor * (allBits ^ (identity | 0x3c68fc3d4368a100L)
                                | (maskD | (maskC | identity) ^ allBits));
                        // Up to ten candidate timestamps are tried. Attempt 0 uses the rounded
                        // value, each mismatch subtracts 1024, and when attempt reaches 10 the
                        // loop takes the reporting path instead of hashing again.
                        int attempt = 0;
                        while (true) {
                            if (attempt == 10) {
                                // Decrypts a helper class name and a method name, then invokes
                                // that static one-argument method with this object to obtain the
                                // int objectHash.
                                byte[] helperKey = {};
                                int helperOffset = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                Object[] helperResult = new Object[1];
                                decryptToArray(null, helperKey, null, helperOffset, helperResult);
                                Class<?> helperClass = Class.forName((String) helperResult[0]);
                                byte[] hashMethodKey = {};
                                int hashMethodOffset = 127 - TextUtils.getTrimmedLength("");
                                Object[] hashMethodResult = new Object[1];
                                decryptToArray(null, hashMethodKey, null, hashMethodOffset, hashMethodResult);
                                int objectHash = (Integer) helperClass.getMethod((String) hashMethodResult[0], Object.class)
                                        .invoke(null, this);
                                Throwable error;
                                // The labelled block collects any reflective failure in error, and
                                // leaving it by the label leads to the rethrow below. A plain
                                // break inside the block instead leaves the enclosing while loop,
                                // and the name is then returned.
                                failure: {
                                    Object[] report;
                                    try {
                                        // Arguments in order are objectHash, 0 and a fixed int.
                                        // The invoked method returns an Object array whose slots 0
                                        // and 1 hold int arrays and whose slots 2 to 8 hold
                                        // strings.
                                        Object[] checkArgs = new Object[3];
                                        checkArgs[2] = -1880327512;
                                        checkArgs[1] = 0;
                                        checkArgs[0] = objectHash;
                                        // Resolved Method objects are cached in
                                        // ClassResolver.methodCache under fixed int keys, so each
                                        // reflective lookup runs only when its slot is still
                                        // empty.
                                        Object checkMethod = ClassResolver.methodCache.get(605060060);
                                        if (checkMethod == null) {
                                            Class checkClass = (Class) ClassResolver.resolveClass((char) View.getDefaultSize(0,
                                                    0), AndroidCharacter.getMirror('0') - 31,
                                                    413 - TextUtils.indexOf("", '0', 0, 0));
                                            // The method name is built by decodeLiteral from
                                            // encodedBytes[5], with that one byte passed as the
                                            // offset and as both lengths.
                                            byte first = (byte) encodedBytes[5];
                                            byte second = (byte) first;
                                            Object[] nameResult = new Object[1];
                                            decodeLiteral(first, second, (byte) second, nameResult);
                                            checkMethod = checkClass.getMethod((String) nameResult[0], int.class, int.class,
                                                    int.class);
                                            ClassResolver.methodCache.put(605060060, checkMethod);
                                        }
                                        report = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break failure;
                                    }
                                    // When the first element of report[0] equals the first element
                                    // of report[1], the break leaves the retry loop and the name
                                    // is returned with no report.
                                    int expected = ((int[]) report[1])[0];
                                    int actual = ((int[]) report[0])[0];
                                    if (actual == expected) {
                                        break;
                                    }
                                    List details = new ArrayList<>();
                                    details.add((String) report[2]);
                                    details.add((String) report[3]);
                                    details.add((String) report[4]);
                                    details.add((String) report[5]);
                                    details.add((String) report[6]);
                                    details.add((String) report[7]);
                                    details.add((String) report[8]);
                                    // code keeps the XOR of the two ints as an unsigned 32-bit
                                    // value and sets bit 32, so it is at least 0x100000000. For
                                    // actual 5 and expected 3 it is 0x100000006.
                                    long code = (actual ^ expected) & 0xffffffffL | 0x100000000L;
                                    try {
                                        Object getterMethod = ClassResolver.methodCache.get(-1551248921);
                                        if (getterMethod == null) {
                                            getterMethod = ((Class) ClassResolver.resolveClass((char) KeyEvent.normalizeMetaState(0),
                                                    View.resolveSizeAndState(0, 0, 0) + 38, Color.alpha(0) + 2593))
                                                    .getMethod("", null);
                                            ClassResolver.methodCache.put(-1551248921, getterMethod);
                                        }
                                        // A static no-argument getter supplies the reporter
                                        // object. The four-argument method is then invoked on it
                                        // with a fixed int, code, the list of seven strings and
                                        // null.
                                        Object reporter = ((Method) getterMethod).invoke(null, null);
                                        Object[] reportArgs = new Object[4];
                                        reportArgs[3] = null;
                                        reportArgs[2] = details;
                                        reportArgs[1] = code;
                                        reportArgs[0] = 797660997;
                                        Object reportMethod = ClassResolver.methodCache.get(-2049140626);
                                        if (reportMethod == null) {
                                            // The class selector mixes in the sign of
                                            // elapsedRealtimeNanos and the sign of the maximum
                                            // audio volume, each contributing -1, 0 or 1.
                                            char classChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 21562);
                                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            reportMethod = ((Class) ClassResolver.resolveClass(classChar,
                                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                    + 55, 2538 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                                    .getMethod("", int.class, long.class, List.class,
                                                    String.class);
                                            ClassResolver.methodCache.put(-2049140626, reportMethod);
                                        }
                                        ((Method) reportMethod).invoke(reporter, reportArgs);
                                        // After a report has been sent, the retry loop is left and
                                        // the name is returned.
                                        break;
                                    } catch (Throwable caught) {
                                        error = caught;
                                    }
                                }
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException, so the underlying cause is thrown
                                // when present and the caught throwable otherwise.
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            // For each attempt the hash restarts from a static int field of
                            // another class resolved through ClassResolver.
                            int hash = ((Class) ClassResolver.resolveClass((char) (TextUtils.getOffsetBefore("", 0) + 756),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 24,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22))
                                    .getField("").getInt(null);
                            int next = stateA + 81;
                            stateB = next % 128;
                            if (next % 2 == 0) {
                                int unusedRemainder = 3 % 5;
                            }
                            // There are two rounds of eight steps: round 0 reads the timestamp and
                            // round 1 reads mixedIdentity. Each step adds an 8-bit window to
                            // hash*64 + hash*65536 - hash, wrapping in int arithmetic on overflow.
                            int round = 0;
                            long value = timestamp;
                            while (true) {
                                // shift counts bits, not bytes, so the eight windows overlap. For
                                // value 0x300, shift 0 yields 0x00 and shift 1 yields 0x180 & 0xff
                                // = 0x80.
                                for (int shift = 0; shift != 8; shift++) {
                                    hash = ((int) (value >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
                                }
                                if (round != 0) {
                                    break;
                                }
                                int step = stateA + 1;
                                stateB = step % 128;
                                int parity = step % 2;
                                round++;
                                value = mixedIdentity;
                            }
                            // A match ends the loop and the name is returned; otherwise the
                            // timestamp moves back by 1024 and the next attempt begins.
                            if (hash == expectedHash) {
                                break;
                            }
                            timestamp -= 1024L;
                            attempt++;
                        }
                        String name = this.name;
                        int tail = stateB + 45;
                        stateA = tail % 128;
                        if (tail % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return name;
                    }
                default:
                    {
                        // Reached for kind 0, which the one-argument constructor leaves in place,
                        // and for any kind above 6 or below 1; the name is returned after one
                        // counter step.
                        String name = this.name;
                        int tail = stateA + 123;
                        stateB = tail % 128;
                        int parity = tail % 2;
                        return name;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever the reflective calls raised, with its original type, without
            // declaring it on toString.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from the bytes of emptyBytes
    private static String decodeString(int start, int length, short offset) {
        // The buffer holds 1 - 3*start bytes and the loop returns once position reaches -3*start,
        // so start must be zero or negative. Each later byte adds the next source byte to the
        // running value. With start 0 the buffer holds one byte, the loop returns at position 0
        // and no source byte is read.
        int index = 3 - length * 4;
        int value = offset + 117;
        int scaled = start * 3;
        byte[] source = emptyBytes;
        byte[] buffer = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // A null source adds last to the starting value; both branches begin writing at position
        // 0.
        if (source == null) {
            position = 0;
            value += last;
        } else {
            position = 0;
        }
        while (true) {
            buffer[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor gives each char a high byte of 0 and takes
                // the low byte from the buffer.
                return new String(buffer, 0);
            }
            position++;
            index++;
            value += source[index];
        }
    }

    // Builds a string from the bytes of encodedBytes and stores it in objects[0]
    private static void decodeLiteral(short offset, int length, int length2, Object[] objects) {
        // size = 15 - 4*length2 sets the output length, index = 4 - 2*offset is the first source
        // position, and the first byte written is 68 - 2*length. With length2 0 the result has 15
        // chars, and size must be positive.
        int index = 4 - offset * 2;
        int delta = 68 - length * 2;
        int size = 15 - length2 * 4;
        byte[] source = encodedBytes;
        byte[] buffer = new byte[size];
        build: {
            int count;
            int position;
            if (source == null) {
                count = 0;
                position = index;
            } else {
                int slot = 0;
                position = index;
                index = delta;
                count = slot + 1;
                buffer[slot] = (byte) index;
                if (count == size) {
                    break build;
                }
                delta = source[position];
            }
            // Each later byte equals the previous byte minus the source byte read at the preceding
            // position, plus one.
            while (true) {
                position++;
                index = index + -delta + 1;
                int slot = count;
                count = slot + 1;
                buffer[slot] = (byte) index;
                if (count == size) {
                    break;
                }
                delta = source[position];
            }
        }
        // The result is stored in objects[0] because the method returns nothing; the caller reads
        // it back from there.
        objects[0] = new String(buffer, 0);
    }

    // Decodes one of the three inputs through charTable and stores the string in data[0]
    private static void decryptToArray(char[] StrEncodedInput, byte[] KeysParam, int[] FormatsParam, int CipherOffset, Object[] data) {
        try {
            int padding = 2 % 2;
            // Works in three phases: remap charTable through a cached int-to-char method, obtain a
            // key offset from keyValue through another cached method, then build the output from
            // one of three inputs read from its last element backwards.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable error;
            failure: {
                // A null charTable skips the remapping and is used as it is.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        int next = decodeCounter + 125;
                        decodeParity = next % 128;
                        int parity = next % 2;
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object mapMethod = ClassResolver.methodCache.get(751040808);
                            if (mapMethod == null) {
                                mapMethod = ((Class) ClassResolver.resolveClass((char) (ViewConfiguration.getFadingEdgeLength()
                                        >> 16), -16777201 - Color.rgb(0, 0, 0),
                                        172 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", int.class);
                                ClassResolver.methodCache.put(751040808, mapMethod);
                            }
                            charValue = (Character) ((Method) mapMethod).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // keyOffset is the int returned for keyValue and is subtracted from every output
                // char in the byte and char paths.
                int key = keyValue;
                int keyOffset;
                try {
                    Object[] args = {key};
                    Object keyMethod = ClassResolver.methodCache.get(-1960375664);
                    if (keyMethod == null) {
                        Class keyClass = (Class) ClassResolver.resolveClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                >> 16), 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                TextUtils.getCapsMode("", 0, 0) + 383);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        keyMethod = keyClass.getMethod(decodeString(first, second, (byte) second), int.class);
                        ClassResolver.methodCache.put(-1960375664, keyMethod);
                    }
                    keyOffset = (Integer) ((Method) keyMethod).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failure;
                }
                // Checked before useCharInput; when it is true, this path stores the string and
                // returns, so the char and int inputs are not read.
                if (useByteInput) {
                    int next = decodeCounter + 41;
                    decodeParity = next % 128;
                    char[] decoded;
                    // The start index depends on the parity of the counter step: an odd step
                    // starts at 0, and an even step starts at 1, which leaves decoded[0] as the
                    // zero char.
                    if (next % 2 == 0) {
                        cursor.length = KeysParam.length;
                        decoded = new char[cursor.length];
                        cursor.index = 1;
                    } else {
                        cursor.length = KeysParam.length;
                        decoded = new char[cursor.length];
                        cursor.index = 0;
                    }
                    while (cursor.index < cursor.length) {
                        // Input is read from the end: decoded[i] = table[KeysParam[length-1-i] +
                        // CipherOffset] - keyOffset. For a length of 3, i = 0 reads KeysParam[2].
                        decoded[cursor.index] = (char) (table[KeysParam[cursor.length - 1 - cursor.index]
                                + CipherOffset] - keyOffset);
                        try {
                            // The cursor is passed twice to a cached static method, and the loop
                            // relies on that call to change cursor.index.
                            Object[] args = {cursor, cursor};
                            Object advanceMethod = ClassResolver.methodCache.get(-1556799691);
                            if (advanceMethod == null) {
                                Class advanceClass = (Class) ClassResolver.resolveClass((char) (53440
                                        - TextUtils.indexOf("", "", 0)), TextUtils.getOffsetAfter("", 0) + 9,
                                        1335 - TextUtils.indexOf("", "", 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                advanceMethod = advanceClass.getMethod(decodeString(first, second, (byte) (second + 1)),
                                        Object.class, Object.class);
                                ClassResolver.methodCache.put(-1556799691, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                    }
                    String text = new String(decoded);
                    int tail = decodeCounter + 45;
                    decodeParity = tail % 128;
                    if (tail % 2 == 0) {
                        throw null;
                    }
                    data[0] = text;
                    return;
                }
                // Same backward walk as the byte path, except that CipherOffset is subtracted from
                // the input char before indexing the table.
                if (useCharInput) {
                    int next = decodeParity + 91;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    cursor.length = StrEncodedInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[StrEncodedInput[cursor.length - 1 - cursor.index]
                                - CipherOffset] - keyOffset);
                        try {
                            Object[] args = {cursor, cursor};
                            Object advanceMethod = ClassResolver.methodCache.get(-1556799691);
                            if (advanceMethod == null) {
                                char classChar = (char) (53440 - ExpandableListView.getPackedPositionType(0L));
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class advanceClass = (Class) ClassResolver.resolveClass(classChar,
                                        9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        TextUtils.getTrimmedLength("") + 1335);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                advanceMethod = advanceClass.getMethod(decodeString(first, second, (byte) (second + 1)),
                                        Object.class, Object.class);
                                ClassResolver.methodCache.put(-1556799691, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                    }
                    data[0] = new String(decoded);
                    return;
                }
                // Reached only when neither flag is true. On an even counter step the char is
                // built as in the other paths, by subtracting CipherOffset, and the index advances
                // by one.
                cursor.length = FormatsParam.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int next = decodeParity + 13;
                    decodeCounter = next % 128;
                    int nextIndex;
                    if (next % 2 != 0) {
                        decoded[cursor.index] = (char) (table[FormatsParam[(cursor.length << 1)
                                % cursor.index] >>> CipherOffset] >> keyOffset);
                        nextIndex = cursor.index >> 1;
                    } else {
                        decoded[cursor.index] = (char) (table[FormatsParam[cursor.length - 1 - cursor.index]
                                - CipherOffset] - keyOffset);
                        nextIndex = cursor.index + 1;
                    }
                    cursor.index = nextIndex;
                }
                data[0] = new String(decoded);
                return;
            }
            // A failure inside the failure block is unwrapped to its cause when there is one, then
            // thrown through sneakyThrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown with its own type and no
        // checked-exception declaration. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the statement reads as ending the branch.
        throw (T) thrown;
    }
}

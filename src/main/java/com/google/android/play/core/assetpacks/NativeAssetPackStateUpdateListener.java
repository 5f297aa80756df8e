package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import o.LocationManagerProvider2;
import support.ReflectionCache;

// Listener for asset pack state updates; the updates themselves are handled natively.
public class NativeAssetPackStateUpdateListener implements AssetPackStateUpdateListener {
    /**
     * Source bytes for buildLookupName, which reads them from index offset*3+4 onward and
     * subtracts each one from a running byte value.
     */
    private static final byte[] methodNameTable = {};
    /**
     * Only its low three bits are read, in decodeText, to seed a name lookup: 241 & 7 is 1, so
     * that lookup gets nameSeed 1 and nameKey 0.
     */
    private static final int keyMask;
    /**
     * counterA and counterB are rolling counters that decodeText rewrites on each pass; their
     * parity chooses between branches, so decoding depends on how many decodes ran before.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Read by unpackName, and indexed by lookupPackState, which passes single entries (indexes 5,
     * 9, 12, 13, 21, 25, 28 and 32) to unpackName as its length, offset and start.
     */
    private static final byte[] stringTable;
    private static final int tableSeed;
    /**
     * guardIndex and guardCursor are a second pair of rolling counters that lookupPackState
     * advances at almost every step; the parity of the mixed values picks between branches.
     */
    private static int guardIndex;
    private static int guardCursor;
    /**
     * Source characters for decodeText; every character is first mapped through a reflective
     * method, and the slice is then taken from that mapped copy.
     */
    private static char[] encodedChars;

    static {
        // Runs once when the class loads; the counters then carry state between calls, because
        // each decode and lookup advances them rather than resetting them.
        keyMask = 241;
        counterA = 0;
        counterB = 1;
        stringTable = new byte[]{};
        tableSeed = 153;
        guardIndex = 0;
        guardCursor = 1;
        encodedChars = new char[]{};
    }

    // Decodes a slice of encodedChars described by params (offset, length, shift, rotation) into out[0].
    private static void decodeText(byte[] flags, boolean reverse, int[] params, Object[] out) {
        try {
            int unused = 2 % 2;
            // Its index field is the loop position in the chaining loop below; the object is
            // handed to the reflective step method at the end of each pass, and that loop has no
            // other increment, so the call must advance index for the loop to end.
            LocationManagerProvider2 cursor = new LocationManagerProvider2();
            // Layout of params: [0] is the start offset into the mapped characters, [1] the slice
            // length, [2] an amount subtracted from every output char, and [3] a left rotation.
            // For example, {2, 4, 0, 1} takes characters 2 to 5 and moves the first of them to the
            // end.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            Throwable failure;
            failed: {
                // If the static table is null, mapping is skipped and the arraycopy below fails
                // with the null source.
                if (chars != null) {
                    int charCount = chars.length;
                    char[] mapped = new char[charCount];
                    // Each character goes through a single-int static method whose Character
                    // result replaces it; the mapped characters go into a new array, and
                    // encodedChars itself is never written.
                    for (int k = 0; k < charCount; k++) {
                        char current = chars[k];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // The method is resolved once: on a cache miss, the owner class comes
                            // from ReflectionCache.loadClass with arguments computed from
                            // framework calls, the name comes from buildLookupName, and the Method
                            // is stored back under the same key.
                            Object method = ReflectionCache.methodCache.get(850535791);
                            if (method == null) {
                                char classKey = (char) KeyEvent.normalizeMetaState(0);
                                int classLength = TextUtils.indexOf("", '0') + 18;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.loadClass(classKey, classLength,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 414);
                                byte nameSeed = (byte) 0;
                                byte nameKey = (byte) nameSeed;
                                method = owner.getMethod(buildLookupName(nameSeed, nameKey, (byte) nameKey), int.class);
                                ReflectionCache.methodCache.put(850535791, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure leaves the labeled block, so the shared handler after it
                            // throws the wrapped cause when there is one, or else the throwable
                            // itself.
                            failure = e;
                            break failed;
                        }
                        mapped[k] = charValue;
                    }
                    chars = mapped;
                }
                // System.arraycopy throws if offset or length is negative, or if offset + length
                // exceeds the mapped array, so params must describe a slice inside the table.
                char[] result = new char[length];
                System.arraycopy(chars, offset, result, 0, length);
                // With flags present, each position is run through one of two two-int methods,
                // called with (current char, previously decoded char). The flag byte at that
                // position chooses which method, so every output depends on the output before it.
                if (flags != null) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        // The parity of counterB + 25 inverts the flag test. For an odd sum, flag
                        // 0 picks the first method; for an even sum, flag 1 does. If counterB is
                        // 1, the sum 26 is even, so flag 1 selects method 1304311396.
                        int counter = counterB + 25;
                        counterA = counter % 128;
                        if (counter % 2 != 0 ? flags[cursor.index] == 0 : flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = result[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1304311396);
                                if (method == null) {
                                    char classKey = (char) (AndroidCharacter.getMirror('0') + 58385);
                                    int classLength = 37 - View.getDefaultSize(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) ReflectionCache.loadClass(classKey, classLength,
                                            874
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte nameSeed = (byte) 2;
                                    byte nameKey = (byte) (nameSeed - 2);
                                    method = owner.getMethod(buildLookupName(nameSeed, nameKey, (byte) nameKey), int.class, int.class);
                                    ReflectionCache.methodCache.put(1304311396, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = result[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(857718512);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (-1
                                            - ExpandableListView.getPackedPositionChild(0L)),
                                            16 - View.resolveSizeAndState(0, 0, 0),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 1450);
                                    // Reads keyMask, so the name seed here is 1 and the key is 0,
                                    // unlike the literal seeds used by the other lookups.
                                    byte nameSeed = (byte) (keyMask & 7);
                                    byte nameKey = (byte) (nameSeed - 1);
                                    method = owner.getMethod(buildLookupName(nameSeed, nameKey, (byte) nameKey), int.class, int.class);
                                    ReflectionCache.methodCache.put(857718512, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Unlike the sibling branches, a failure here is unwrapped and
                                // thrown on the spot instead of through break failed; the outer
                                // catch still routes it through rethrow.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                        }
                        // The chain uses the decoded char, not the source char, so changing one
                        // flag changes every later position.
                        previous = decoded[cursor.index];
                        try {
                            // The step method gets the same cursor object twice; it is the only
                            // thing that advances cursor.index in this loop.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-158434887);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (KeyEvent.getMaxKeyCode() >> 16),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 52,
                                        ExpandableListView.getPackedPositionType(0L) + 1627);
                                byte nameSeed = (byte) 3;
                                byte nameKey = (byte) (nameSeed - 3);
                                method = owner.getMethod(buildLookupName(nameSeed, nameKey, (byte) nameKey), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-158434887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int loopCounter = counterB + 109;
                        counterA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                    }
                    // The decoded array replaces the slice, so rotation, reversal and shift below
                    // all work on decoded characters.
                    result = decoded;
                }
                // Rotation moves the first rotation chars to the end. For length 5 and rotation 2,
                // split is 3, so "abcde" becomes "cdeab". A rotation larger than length makes
                // split negative and the copies throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Reversal starts at index 0 or 1, depending on the parity of counterB + 119.
                if (reverse) {
                    int counter = counterB + 119;
                    counterA = counter % 128;
                    char[] reversed;
                    if (counter % 2 != 0) {
                        reversed = new char[length];
                        cursor.index = 1;
                    } else {
                        reversed = new char[length];
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        int step = counterA + 29;
                        counterB = step % 128;
                        int next;
                        if (step % 2 == 0) {
                            reversed[cursor.index] = result[length / cursor.index / 0];
                            next = cursor.index << 1;
                        } else {
                            // Position i takes result[length - 1 - i], so "abc" becomes "cba", and
                            // each step moves forward by one.
                            reversed[cursor.index] = result[length - cursor.index - 1];
                            next = cursor.index + 1;
                        }
                        cursor.index = next;
                    }
                    result = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        result[cursor.index] = (char) (result[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                // The decoded text is passed back through out[0]; callers read it from there and
                // cast it to String.
                out[0] = new String(result);
                return;
            }
            // Reached only through break failed. Throwing the cause strips a reflective wrapper,
            // so the caller sees the exception the invoked method raised.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow, so the method needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Returns {int[1] value, int[1] value or altered value, null, int[1] computed key}.
    public static Object[] lookupPackState(Context context, int value, int argument) {
        try {
            int unused = 2 % 2;
            // (c & 0x77) + (c | 0x77) equals c + 0x77, because a & b plus a | b always equals a +
            // b. For example, a guardCursor of 1 gives 120, which stores 120 into guardIndex.
            int counter = guardCursor;
            int mixed = (counter & 0x77) + (counter | 0x77);
            int next = mixed % 128;
            guardIndex = next;
            if (mixed % 2 != 0) {
                throw null;
            }
            Throwable failure;
            failed: {
                Object[] result;
                // With no context, no reflection is done on the context: slots 0 and 1 both get
                // value, and slot 3 gets the method result for a key derived from value, with mode
                // 0.
                if (context == null) {
                    next += 113;
                    int cursor = next % 128;
                    guardCursor = cursor;
                    int parity = next % 2;
                    // Result layout: [0] int[1] holding value, [1] int[1] holding value or an
                    // altered value, [2] null, [3] int[1] holding the result of the three-int
                    // reflective call.
                    result = new Object[4];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] second = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    int step1 = cursor + 85;
                    guardIndex = step1 % 128;
                    int parity1 = step1 % 2;
                    int step2 = cursor + 73;
                    guardIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    int step3 = cursor + 91;
                    guardIndex = step3 % 128;
                    int parity3 = step3 % 2;
                    int[] target = (int[]) first;
                    if (parity3 != 0) {
                        target[0] = value;
                    } else {
                        target[0] = value;
                    }
                    ((int[]) second)[0] = value;
                    result[2] = null;
                    int inverted = ~value;
                    // The key is a fixed bitwise and linear mix of value; each branch uses its own
                    // constants, so the same value yields a different key in each branch.
                    int key = -1598954459 + (~(0xb6cb526b | inverted) | 0xe502f43b) * -983
                            + (~(inverted | 0xe502f43b) | 0x12c90240) * 983;
                    int intValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = 0;
                        args[0] = argument;
                        // This cache key is shared by every branch that fills slot 3, so whichever
                        // branch runs first resolves the method. Its name comes from stringTable
                        // entries 13, 32 and 12.
                        Object method = ReflectionCache.methodCache.get(-987456903);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char classKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                            int classLength = 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) ReflectionCache.loadClass(classKey, classLength,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1596);
                            byte[] table = stringTable;
                            byte nameA = (byte) table[13];
                            byte nameB = (byte) table[32];
                            byte nameC = (byte) table[12];
                            Object[] name = new Object[1];
                            unpackName(nameA, nameB, nameC, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-987456903, method);
                        }
                        // The reflective result is unboxed from Integer, so a null return would
                        // throw NullPointerException, which is caught and rethrown through the
                        // failure path.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int[] output = (int[]) result[3];
                    int step4 = guardCursor + 63;
                    guardIndex = step4 % 128;
                    if (step4 % 2 != 0) {
                        output[1] = intValue;
                        return result;
                    }
                    output[0] = intValue;
                    return result;
                }
                // With a context, the method calls a no-argument method named by decodeText on the
                // context, then reads a public int field named by decodeText from the object that
                // call returned.
                Object reflected;
                try {
                    byte[] classFlags = {};
                    int[] classParams = {};
                    Object[] classOut = new Object[1];
                    decodeText(classFlags, true, classParams, classOut);
                    Class<?> contextClass = Class.forName((String) classOut[0]);
                    byte[] methodFlags = {};
                    int[] methodParams = {};
                    Object[] methodOut = new Object[1];
                    decodeText(methodFlags, true, methodParams, methodOut);
                    // Passing null as the parameter types and arguments means a call with no
                    // arguments; exceptions are unwrapped to their cause here rather than routed
                    // through failure.
                    reflected = contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] ownerFlags = {};
                int[] ownerParams = {};
                Object[] ownerOut = new Object[1];
                decodeText(ownerFlags, false, ownerParams, ownerOut);
                Class<?> fieldOwner = Class.forName((String) ownerOut[0]);
                byte[] fieldFlags = {};
                int[] fieldParams = {};
                Object[] fieldOut = new Object[1];
                decodeText(fieldFlags, true, fieldParams, fieldOut);
                Field field = fieldOwner.getField((String) fieldOut[0]);
                int state = guardIndex;
                // (s & 0x35) + (s | 0x35) is simply s + 0x35; the parity of the sum chooses the
                // bit test below.
                int mixedState = (state & 0x35) + (state | 0x35);
                guardCursor = mixedState % 128;
                int stateParity = mixedState % 2;
                int fieldValue = field.getInt(reflected);
                // The trailing ^ 1 inverts the test, so this branch runs when the tested bits are
                // clear. With even parity it checks fieldValue & 3, with odd parity fieldValue &
                // 2. For example, fieldValue 4 with even parity gives 4 & 3 = 0, so this branch
                // runs; fieldValue 2 gives 2, so the else branch runs.
                if ((((stateParity == 0 ? (fieldValue & 3) != 0 : (fieldValue & 2) != 0) ? 1 : 0) ^ 1) != 0) {
                    // Both slots keep value here, so execution falls through the slot-1 check at
                    // the end into the environment checks.
                    result = new Object[4];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] second = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    ((int[]) first)[0] = value;
                    ((int[]) second)[0] = value;
                    result[2] = null;
                    int inverted = ~value;
                    int key = 1130559472 + (~(0xcc8856e9 | inverted) | 0x30ba1042) * 519
                            + (~(inverted | 0xfcba56eb) | ~(0x33ffb956 | value)) * -519 + (~(value | 0x30ba1042) | 0x3377a916) * 519;
                    int intValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = 0;
                        args[0] = argument;
                        Object method = ReflectionCache.methodCache.get(-987456903);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                    21 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1596);
                            byte[] table = stringTable;
                            byte nameA = (byte) table[13];
                            byte nameB = (byte) table[32];
                            byte nameC = (byte) table[12];
                            Object[] name = new Object[1];
                            unpackName(nameA, nameB, nameC, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-987456903, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((int[]) result[3])[0] = intValue;
                    int step = guardIndex;
                    // ((s | 0x77) << 1) - (s ^ 0x77) is another form of s + 0x77, since twice a |
                    // b minus a ^ b equals a + b.
                    int mixedStep = ((step | 0x77) << 1) - (step ^ 0x77);
                    guardCursor = mixedStep % 128;
                    int stepParity = mixedStep % 2;
                } else {
                    int step = guardIndex;
                    // (s ^ 0x61) + ((s & 0x61) << 1) equals s + 0x61.
                    int mixedStep = (step ^ 0x61) + ((step & 0x61) << 1);
                    int cursor = mixedStep % 128;
                    guardCursor = cursor;
                    int stepParity = mixedStep % 2;
                    int inverted = ~value;
                    result = new Object[4];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] second = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    int mixedCursor = (cursor & 0x59) + (cursor | 0x59);
                    int index = guardIndex = mixedCursor % 128;
                    int cursorParity = mixedCursor % 2;
                    ((int[]) first)[0] = value;
                    ((int[]) second)[0] = value & ~1 | inverted & 1;
                    result[2] = null;
                    int mixedIndex = index + 13;
                    guardCursor = mixedIndex % 128;
                    int indexParity = mixedIndex % 2;
                    int key = -1197969824 + (~(0xc53a090a | inverted) | ~(0xd6943d9c | inverted)) * -867
                            + (~(0xc53a090a | value) | 0x2841c261 | ~(0xd6943d9c | value)) * -1734
                            + (~(0xd7be3d9e | inverted) | ~(0xed7bcb6b | value) | ~(0xfed5fffd | value)) * 867;
                    int intValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        // This branch calls the shared method with mode 16 instead of 0.
                        args[1] = 16;
                        args[0] = argument;
                        Object method = ReflectionCache.methodCache.get(-987456903);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class owner = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) - 1), TextUtils.getTrimmedLength("") + 21,
                                    1596 - View.resolveSizeAndState(0, 0, 0));
                            byte[] table = stringTable;
                            byte nameA = (byte) table[13];
                            byte nameB = (byte) table[32];
                            byte nameC = (byte) table[12];
                            Object[] name = new Object[1];
                            unpackName(nameA, nameB, nameC, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-987456903, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((int[]) result[3])[0] = intValue;
                }
                // Only results whose slot 1 still equals value go on to the further checks; an
                // altered slot 1 is returned as it stands.
                if (((int[]) result[1])[0] != value) {
                    return result;
                }
                Set set;
                try {
                    // A no-argument static method returning a Set, cached under 1405286392. Its
                    // contents are tested for the values of static fields on a second loaded
                    // class.
                    Object method = ReflectionCache.methodCache.get(1405286392);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay()
                                >> 16) + 1757), 42 - MotionEvent.axisFromString(""),
                                1019 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte[] table = stringTable;
                        byte nameA = (byte) table[13];
                        byte nameB = (byte) table[28];
                        byte nameC = (byte) (table[21] - 1);
                        Object[] name = new Object[1];
                        unpackName(nameA, nameB, nameC, name);
                        method = owner.getMethod((String) name[0], null);
                        ReflectionCache.methodCache.put(1405286392, method);
                    }
                    set = (Set) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 1757);
                int classLength = (android.os.Process.myTid() >> 22) + 43;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class constants = (Class) ReflectionCache.loadClass(classKey, classLength,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1018);
                byte[] table = stringTable;
                byte nameA = (byte) table[13];
                byte nameB = (byte) table[25];
                Object[] fieldName = new Object[1];
                unpackName(nameA, nameB, (byte) 32, fieldName);
                versionCheck: {
                    // If the Set holds the first field value, or failing that the fallback field
                    // value, control reaches the API-level test. If it holds neither, the block is
                    // left and the property checks decide.
                    if (!set.contains(constants.getField((String) fieldName[0]).get(null))) {
                        int step = guardIndex + 29;
                        guardCursor = step % 128;
                        int stepParity = step % 2;
                        Class fallback = (Class) ReflectionCache.loadClass((char) (KeyEvent.normalizeMetaState(0) + 1757),
                                43 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 1019);
                        byte keyA = (byte) table[13];
                        byte keyB = (byte) table[9];
                        byte keyC = (byte) table[5];
                        Object[] name = new Object[1];
                        unpackName(keyA, keyB, keyC, name);
                        if (!set.contains(fallback.getField((String) name[0]).get(null))) {
                            break versionCheck;
                        }
                    }
                    // On API level 30 exactly, a result with both slots equal to value is returned
                    // at once. On other levels, control falls through to the property checks.
                    if (Build.VERSION.SDK_INT == 30) {
                        int step = guardIndex;
                        int mixedStep = (step & 0x3b) + (step | 0x3b);
                        guardCursor = mixedStep % 128;
                        int stepParity = mixedStep % 2;
                        result = new Object[4];
                        int branch = step + 63;
                        guardCursor = branch % 128;
                        int slot;
                        if (branch % 2 == 0) {
                            result[0] = new int[0];
                            result[1] = new int[0];
                            slot = 2;
                        } else {
                            result[0] = new int[1];
                            result[1] = new int[1];
                            slot = 3;
                        }
                        result[slot] = new int[1];
                        int mixedA = (step ^ 0xd) + ((step & 0xd) << 1);
                        int cursor = mixedA % 128;
                        guardCursor = cursor;
                        int parityA = mixedA % 2;
                        int mixedB = (cursor ^ 0x43) + ((cursor & 0x43) << 1);
                        guardIndex = mixedB % 128;
                        int parityB = mixedB % 2;
                        ((int[]) result[0])[0] = value;
                        ((int[]) result[1])[0] = value;
                        result[2] = null;
                        // Key for the API 30 result; like the other branches, it is sent with mode
                        // 0.
                        int key = (~(value | 0x35668ced) | 0x2ecb2c6b) * 56 + 1975452312
                                + (0x35668ced | ~(~value | 0x2ecb2c6b)) * 56;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = 0;
                            args[0] = argument;
                            Object method = ReflectionCache.methodCache.get(-987456903);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                        + 1), ImageFormat.getBitsPerPixel(0) + 22,
                                        1596 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte keyA = (byte) table[13];
                                byte keyB = (byte) table[32];
                                byte keyC = (byte) table[12];
                                Object[] name = new Object[1];
                                unpackName(keyA, keyB, keyC, name);
                                method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-987456903, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int done = guardIndex + 85;
                        guardCursor = done % 128;
                        int doneParity = done % 2;
                        ((int[]) result[3])[0] = intValue;
                        return result;
                    }
                }
                // The labels route control: break alteredResult runs the block that writes an
                // altered slot 1, break defaultResult runs the final block that keeps value, and
                // break checkFailed, which records an error, also ends in the default block.
                defaultResult: {
                    alteredResult: {
                        checkFailed: {
                            Exception error;
                            newerSdk: {
                                boolean matches;
                                try {
                                    // Up to API 33, a decoded property key is looked up and
                                    // compared as a string. Above 33, the path below reads a long
                                    // instead and runs it through arithmetic.
                                    if (Build.VERSION.SDK_INT > 33) {
                                        break newerSdk;
                                    }
                                    byte[] propertyFlags = {};
                                    int[] propertyParams = {};
                                    Object[] propertyOut = new Object[1];
                                    decodeText(propertyFlags, false, propertyParams, propertyOut);
                                    String propertyKey = (String) propertyOut[0];
                                    Object propertyValue;
                                    try {
                                        Object[] args = {propertyKey};
                                        // A static method taking one String, cached under
                                        // 1189970857. If it returns null, the equals call throws
                                        // NullPointerException, which is caught as an Exception
                                        // and yields the default result.
                                        Object method = ReflectionCache.methodCache.get(1189970857);
                                        if (method == null) {
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class owner = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                                    View.combineMeasuredStates(0, 0) + 26,
                                                    (ViewConfiguration.getEdgeSlop() >> 16) + 1062);
                                            byte keyA = (byte) table[25];
                                            byte keyB = (byte) table[13];
                                            Object[] name = new Object[1];
                                            unpackName(keyA, keyB, (byte) keyB, name);
                                            method = owner.getMethod((String) name[0], String.class);
                                            ReflectionCache.methodCache.put(1189970857, method);
                                        }
                                        propertyValue = ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    byte[] expectedFlags = {1};
                                    int[] expectedParams = {};
                                    Object[] expectedOut = new Object[1];
                                    decodeText(expectedFlags, true, expectedParams, expectedOut);
                                    // The expected string is decoded with a flags array, so it
                                    // goes through the chaining step; a match selects the altered
                                    // result, and a mismatch selects the default one.
                                    matches = propertyValue.equals((String) expectedOut[0]);
                                } catch (Exception e) {
                                    error = e;
                                    break checkFailed;
                                }
                                int step = guardIndex;
                                int mixedStep = (step & 0x3b) + (step | 0x3b);
                                guardCursor = mixedStep % 128;
                                int stepParity = mixedStep % 2;
                                if (matches) {
                                    break alteredResult;
                                }
                                break defaultResult;
                            }
                            // Newer-SDK path: decode a key, read a long through the method cached
                            // under 1376077767, and compare a derived int to 1.
                            int step = guardCursor + 45;
                            guardIndex = step % 128;
                            int stepParity = step % 2;
                            String propertyKey;
                            try {
                                byte[] propertyFlags = {};
                                int[] propertyParams = {};
                                Object[] propertyOut = new Object[1];
                                decodeText(propertyFlags, true, propertyParams, propertyOut);
                                propertyKey = (String) propertyOut[0];
                            } catch (Exception e) {
                                error = e;
                                break checkFailed;
                            }
                            long longValue;
                            try {
                                Object[] args = {propertyKey};
                                Object method = ReflectionCache.methodCache.get(1376077767);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (58433 - Color.argb(0, 0, 0, 0)),
                                            37 - TextUtils.getCapsMode("", 0, 0), 873 - ImageFormat.getBitsPerPixel(0));
                                    byte keyA = (byte) table[25];
                                    byte keyB = (byte) table[13];
                                    Object[] name = new Object[1];
                                    unpackName(keyA, keyB, (byte) keyB, name);
                                    method = owner.getMethod((String) name[0], String.class);
                                    ReflectionCache.methodCache.put(1376077767, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Exceptions, including unwrapped causes that are Exceptions,
                                // become error and lead to the default result; a cause that is an
                                // Error escapes this catch and reaches the outer rethrow.
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (Exception inner) {
                                    error = inner;
                                    break checkFailed;
                                }
                            }
                            int base = guardIndex;
                            int mixedBase = ((base | 0x75) << 1) - (base ^ 0x75);
                            guardCursor = mixedBase % 128;
                            int baseParity = mixedBase % 2;
                            long constant = -1290633130;
                            long factorA = 503;
                            long factorB = -502;
                            long combined = constant | longValue;
                            long allBits = -1;
                            long invertedConstant = constant ^ allBits;
                            long widened = value;
                            long maskA = invertedConstant | widened ^ allBits;
                            long maskB = (combined | widened) ^ allBits;
                            // Mixes longValue, value and fixed constants in 64-bit arithmetic;
                            // overflow wraps silently, and only the parts cast back to int below
                            // affect the outcome.
                            long mixedLong = factorA * constant + factorA * longValue + factorB * combined
                                    + factorB * ((invertedConstant | longValue ^ allBits) ^ allBits | maskA ^ allBits | maskB)
                                    + 502 * (allBits ^ (longValue | maskA) | maskB) + 1601265754;
                            // The parity of base + 0x3f picks one of two formula sets for the
                            // comparison.
                            int branch = ((base | 0x3f) << 1) - (base ^ 0x3f);
                            guardCursor = branch % 128;
                            int high;
                            int low;
                            int addendA;
                            int addendB;
                            if (branch % 2 == 0) {
                                int inverted = ~value;
                                // Java masks a long shift distance to its low six bits, so << 67
                                // shifts by 3. Because + binds tighter than &, the mask applied is
                                // the whole sum that follows.
                                high = (int) (mixedLong << 67) & -1771464918 + (~(0xa5f5a59c | value) | 0x5a0a5a43) * 576
                                        + (~(inverted | 0xffffffdf) | 0xa195a104) * 576 - 1756686656;
                                low = (int) mixedLong;
                                addendA = 830335803 + (~(0xd53a51d8 | value) | ~(0x7fcffe2f | inverted)) * -406
                                        + ~(0xffbffdfe | inverted) * -406;
                                addendB = (~(0x807003d1 | value) | ~(inverted | 0x2ac5ae27)) * 406;
                            } else {
                                int inverted = ~value;
                                int masked = ~(0x6957ce17 | inverted);
                                high = (int) (mixedLong >> 32) & 723266790 + (0xec528793 | masked) * 764
                                        + (~(0xec528793 | inverted) | 0x1054804) * -1528 + (masked | 0x85054984) * 764;
                                low = (int) mixedLong;
                                addendA = -2010309136 + (~(0xfda7535f | value) | ~(0xfafbfeff | inverted)) * 497;
                                addendB = (~(0x5d07034a | inverted) | 0xa0a05015 | ~(0xfafbfeff | value)) * 497;
                            }
                            // Precedence makes this high | (low & (addendA + addendB)). Only a
                            // result of exactly 1 selects the altered result; any other value
                            // falls to the default.
                            if ((int) (long) (high | low & addendA + addendB) == 1) {
                                break alteredResult;
                            }
                        }
                        break defaultResult;
                    }
                    int step = guardCursor;
                    int mixedStep = (step ^ 0x4f) + ((step & 0x4f) << 1);
                    int cursor = mixedStep % 128;
                    guardIndex = cursor;
                    // Both forms are XOR: value & ~0x68 | ~value & 0x68 equals value ^ 0x68. For
                    // value 0, odd parity gives 104 and even parity gives 10.
                    int altered = mixedStep % 2 != 0 ? value & ~0x68 | ~value & 0x68 : value ^ 0xa;
                    result = new Object[4];
                    cursor += 95;
                    int nextCursor = guardCursor = cursor % 128;
                    int parity = cursor % 2;
                    int[] first = new int[1];
                    result[0] = first;
                    int[] second = (int[]) (result[1] = new int[1]);
                    int[] output = new int[1];
                    int branch = nextCursor + 57;
                    int branchCursor = branch % 128;
                    guardIndex = branchCursor;
                    int mode;
                    // The mode passed to the shared method is 65 or 16, depending on the parity of
                    // the updated counter.
                    if (branch % 2 != 0) {
                        result[3] = output;
                        mode = 65;
                    } else {
                        result[3] = output;
                        mode = 16;
                    }
                    int mixedBranch = (branchCursor ^ 0x5f) + ((branchCursor & 0x5f) << 1);
                    guardCursor = mixedBranch % 128;
                    if (mixedBranch % 2 == 0) {
                        ((int[]) first)[1] = value;
                    } else {
                        ((int[]) first)[0] = value;
                        // After slot 0 gets value, first is pointed at slot 1's array, so the next
                        // line writes altered into slot 1 and leaves slot 0 untouched.
                        first = second;
                    }
                    ((int[]) first)[0] = altered;
                    result[2] = null;
                    int inverted = ~value;
                    // Key for the altered result, derived from the original value, not from
                    // altered.
                    int key = -1461515648 + (0x1b8da524 | value) * 614
                            + (~(0xc9ad74c5 | inverted) | 0x12008120 | ~(0x2ddf2e1e | inverted)) * -1228
                            + (~(inverted | 0x3fdfaf3e) | ~(0xdbadf5e5 | inverted)) * 614;
                    int intValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = mode;
                        args[0] = argument;
                        Object method = ReflectionCache.methodCache.get(-987456903);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                    (android.os.Process.myTid() >> 22) + 21,
                                    1596 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte keyA = (byte) table[13];
                            byte keyB = (byte) table[32];
                            byte keyC = (byte) table[12];
                            Object[] name = new Object[1];
                            unpackName(keyA, keyB, keyC, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-987456903, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((int[]) result[3])[0] = intValue;
                    return result;
                }
                // Default result: both slots keep value, and the shared method is called with mode
                // 0 and a key from this branch's own formula.
                result = new Object[4];
                int[] first = (int[]) (result[0] = new int[1]);
                int[] second = (int[]) (result[1] = new int[1]);
                result[3] = new int[1];
                ((int[]) first)[0] = value;
                ((int[]) second)[0] = value;
                result[2] = null;
                int inverted = ~value;
                int key = -1550837864 + (~(0xc4ea5f50 | inverted) | 0x291400a9) * 168 + ~(0xd6ebff56 | value) * 168
                        + (~(inverted | 0xd6e3e756) | 0x81800 | ~(value | 0xedfe5ff9)) * 168;
                int intValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = 0;
                    args[0] = argument;
                    Object method = ReflectionCache.methodCache.get(-987456903);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                TextUtils.indexOf("", "", 0, 0) + 21, Color.argb(0, 0, 0, 0) + 1596);
                        byte[] lookupTable = stringTable;
                        byte keyA = (byte) lookupTable[13];
                        byte keyB = (byte) lookupTable[32];
                        byte keyC = (byte) lookupTable[12];
                        Object[] name = new Object[1];
                        unpackName(keyA, keyB, keyC, name);
                        method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-987456903, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                ((int[]) result[3])[0] = intValue;
                return result;
            }
            // Reached only through break failed; the wrapped cause is preferred so callers see the
            // underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from methodNameTable.
    private static String buildLookupName(short start, short offset, byte length) {
        // Produces 1 - 3*length bytes. Every caller here passes a length of 0, so count and last
        // are 0, a single byte holding start + 98 is written, and the loop returns on its first
        // pass; a positive length would give a negative array size and throw.
        int current = start + 98;
        byte[] table = methodNameTable;
        int count = length * 3;
        int position = offset * 3 + 4;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (table == null) {
            current = last + -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The byte is stored before the end test, so the final running value is included in
            // the result.
            bytes[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == last) {
                // The two-argument String constructor with high byte 0 turns each byte b into the
                // char b & 0xff.
                return new String(bytes, 0);
            }
            // Each further byte subtracts the next table entry from the running value, reading
            // forward from offset*3+4.
            current += -table[position];
            position++;
            index = nextIndex;
        }
    }

    // Builds a reflective name from stringTable into out[0].
    private static void unpackName(byte length, short offset, byte start, Object[] out) {
        byte[] table = stringTable;
        // The running byte starts at 101 - start, and the table position at 59 - offset*14. With
        // length 0 the result has 15 bytes; with length 1 it has one.
        int current = 101 - start;
        int position = 59 - offset * 14;
        int count = length * 14;
        byte[] bytes = new byte[15 - count];
        int last = 14 - count;
        int index;
        if (table == null) {
            index = 0;
            current = position + last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == last) {
                // The name is returned through out[0]; callers cast it to String for getMethod or
                // getField.
                out[0] = new String(bytes, 0);
                return;
            }
            // The position advances before each read, so the first delta comes from index 60 -
            // offset*14, and each later byte adds its delta to the previous one.
            position++;
            byte delta = table[position];
            index = nextIndex;
            current += delta;
        }
    }

    /**
     * Implemented in native code; no Java-side handling of the state happens here.
     */
    public native void onStateUpdate(AssetPackState state);

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) and keep the compiler
        // satisfied without declaring checked exceptions.
        throw (T) thrown;
    }
}

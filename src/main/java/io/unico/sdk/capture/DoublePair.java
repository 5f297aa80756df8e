/*
 * Holds an immutable pair of doubles, compares and hashes by value, and builds its text form from
 * two labels made at run time by decryptString. decryptString turns its input into chars and runs
 * a keyed prepare step. It then rewrites each char from index 4 on through a method fetched by
 * reflection and cached in ReflectionCache.methods, and returns every char after the first four.
 * decodeBytes builds that method's name from decodeTable. The static counters cursorA, cursorB,
 * slotA and slotB are shared by every instance and rewritten on calls, but never change a stored
 * value.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class DoublePair {
    /**
     * Set by initDecodeTable, which the static initializer runs on class load; decodeBytes reads
     * its entries as deltas between output bytes.
     */
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;
    // Counters updated on every call; they steer which branch is taken.
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * Passed as is to the per-char reflective call, but XORed with a fixed constant before the
     * prepare step, so the two steps get different keys.
     */
    private static long keyMask = -4821071737781899978L;
    private final double firstValue;
    private final double secondValue;

    static {
        initDecodeTable();
    }

    public DoublePair(double firstValue, double secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    // Builds a string from the decode table.
    private static void decodeBytes(int param, byte param2, short param3, Object[] pObjectArray) {
        // The output has 1 - 3 * param3 bytes, so param3 must be zero or negative; with param3 = 0
        // there is one byte, and the loop stores the start value and returns before reading the
        // table.
        int tempInt2 = param3 * 3;
        byte[] tempByteArray = decodeTable;
        // Start byte value; each later byte is the previous one plus the next table entry.
        int tempInt5 = (param * 2) + 106;
        int tempInt6 = 4 - (param2 * 3);
        byte[] resultByteArray = new byte[1 - tempInt2];
        int tempInt4 = 0 - tempInt2;
        int i = -1;
        if (tempByteArray == null) {
            tempInt6++;
            tempInt5 += tempInt4;
        }
        while (true) {
            i++;
            resultByteArray[i] = (byte) tempInt5;
            // Stops after tempInt4 + 1 bytes, so the last value is stored before any further table
            // read.
            if (i == tempInt4) {
                // The hibyte constructor maps each byte to the low 8 bits of a char, with the high
                // 8 bits zero.
                pObjectArray[0] = new String(resultByteArray, 0);
                return;
            }
            byte step = tempByteArray[tempInt6];
            tempInt6++;
            tempInt5 += step;
        }
    }

    // Decodes an encoded string using helper methods looked up by reflection.
    private static void decryptString(String inputString, int offsetParam, Object[] pObjectArray) {
        try {
            int counter = cursorA;
            int next = counter + 71;
            cursorB = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Object chars;
            if (inputString != null) {
                counter += 103;
                cursorB = counter % 128;
                if (counter % 2 == 0) {
                    chars = inputString.toCharArray();
                    int unused = 19 / 0;
                } else {
                    chars = inputString.toCharArray();
                }
            } else {
                // A null input passes on as a null array to prepare.
                chars = inputString;
            }
            char[] inputChars = (char[]) chars;
            DecodeState state = new DecodeState();
            // The first four chars of the prepared array act as a repeating key for the rest, and
            // the loop below works on the chars after them.
            char[] decoded = DecodeState.prepare(keyMask ^ 0x9e339bfded3e5b77L, inputChars, offsetParam);
            state.index = 4;
            while (state.index < decoded.length) {
                cursorB = (cursorA + 7) % 128;
                state.offset = state.index - 4;
                int target = state.index;
                // Each payload char is XORed with one of the four key chars in turn; for example,
                // index 6 uses decoded[2] and index 8 wraps back to decoded[0].
                long mixed = decoded[state.index] ^ decoded[state.index % 4];
                long position = state.offset;
                long key = keyMask;
                Throwable error;
                failure: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // Looked up once and then cached under a fixed integer key, so later chars
                        // skip the class load and getMethod.
                        Object method = ReflectionCache.methods.get(1091062713);
                        if (method == null) {
                            // Every argument expression depends only on constant inputs, so the
                            // same class is requested on each lookup.
                            Class type = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 3162,
                                    (char) (TextUtils.indexOf("", '0') + 1), TextUtils.indexOf("", "", 0, 0) + 37);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, zeroCopy, name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(1091062713, method);
                        }
                        // The method gets the mixed char, its zero-based position after the key,
                        // and keyMask, and returns the new char as a boxed Character.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // Written back in place, so the final String is built from the new chars.
                    decoded[target] = charValue;
                    try {
                        // The same DecodeState goes in twice; nothing else in the loop changes
                        // state.index, so the loop relies on this call to move it forward.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(27327316);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 3353, (char) View.resolveSize(0, 0),
                                    ExpandableListView.getPackedPositionType(0L) + 54))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(27327316, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Goes on to the next char; only a thrown error reaches the code below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflection wraps a target's exception in InvocationTargetException, so the cause
                // is thrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four key chars, so the result is decoded.length - 4 chars long.
            pObjectArray[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave without a throws clause.
            throw rethrow(thrown);
        }
    }

    public final double getFirstValue() {
        int i = slotA = (slotB + 71) % 128;
        // The counter writes touch only shared statics; the returned value is always the stored
        // field.
        double d = this.firstValue;
        slotB = (i + 69) % 128;
        return d;
    }

    public final double getSecondValue() {
        int counter = slotB;
        int i = counter + 59;
        slotA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        double d = this.secondValue;
        counter += 35;
        slotA = counter % 128;
        return d;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            int counter = slotA;
            int i = counter + 65;
            slotB = i % 128;
            boolean result = i % 2 == 0 ? false : z;
            counter += 43;
            slotB = counter % 128;
            return result;
        }
        if (other instanceof DoublePair) {
            DoublePair other2 = (DoublePair) other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode used in hashCode.
            if (Double.compare(this.firstValue, other2.firstValue) != 0) {
                return false;
            }
            if (Double.compare(this.secondValue, other2.secondValue) != 0) {
                slotB = (slotA + 123) % 128;
                return false;
            }
            return true;
        }
        int i = slotB + 53;
        slotA = i % 128;
        return i % 2 != 0;
    }

    @Override
    public int hashCode() {
        int i = slotA + 71;
        slotB = i % 128;
        int i2 = i % 2;
        int hashCode2 = Double.hashCode(this.firstValue);
        int hashCode = Double.hashCode(this.secondValue);
        // On this branch the result is 31 * h1 + h2; for example, h1 = 1 and h2 = 2 give 33.
        if (!(i2 == 0)) {
            return (hashCode2 * 31) + hashCode;
        }
        int hashCode3 = hashCode2 << 21;
        return hashCode3 >>> hashCode;
    }

    @Override
    public String toString() {
        int capture = View.combineMeasuredStates(0, 0);
        final Object[] pObjectArray2 = new Object[1];
        // combineMeasuredStates(0, 0) and, below, resolveSizeAndState(0, 0, 0) both give 0, so
        // each label is decoded from an empty input with offsetParam 1.
        decryptString("", 1 - capture, pObjectArray2);
        String intern = ((String) pObjectArray2[0]).intern();
        double d = this.firstValue;
        int resolvedState = View.resolveSizeAndState(0, 0, 0);
        final Object[] pObjectArray3 = new Object[1];
        decryptString("", 1 - resolvedState, pObjectArray3);
        // Text is the first label, the first value, the second label and the second value; the
        // trailing empty string adds nothing.
        String str = intern + d + ((String) pObjectArray3[0]).intern() + this.secondValue + "";
        slotA = (slotB + 123) % 128;
        return str;
    }

    static void initDecodeTable() {
        // With an empty table, decodeBytes reads no entries when it builds a single byte, as in
        // the param3 = 0 call in decryptString.
        decodeTable = new byte[]{};
        decodeOffset = 39;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}

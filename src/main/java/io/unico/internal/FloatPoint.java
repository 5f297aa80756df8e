/*
 * Holds an immutable pair of float coordinates that Gson maps to "x" and "y", with getters, value
 * equality, hashing and a text form. toString puts the two values between strings built by decode.
 * decode copies a slice of cipherChars, may pass each table character through a reflective method,
 * and may chain each character with the one before it through one of two reflective methods chosen
 * by a flag byte. It then rotates, optionally reverses, and shifts the characters down. Reflective
 * methods are cached in ReflectionCache.methods under integer keys, and decodeName builds their
 * names from nameBytes. The static counters are shared by every instance, and their parity steers
 * branches.
 */
package io.unico.internal;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;

final class FloatPoint {
    // Table used to build reflective method names; filled by initNameBytes().
    private static byte[] nameBytes;
    private static int nameSeed;
    // Counters that drive opaque branch predicates.
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowIndex;
    private static int flowCounter;
    /**
     * Source table for decode, which copies params[1] characters starting at params[0]. Set to an
     * empty array in the static initializer.
     */
    private static char[] cipherChars;
    @SerializedName("x")
    private final float x;

    @SerializedName("y")
    private final float y;

    static {
        // Must run before decode, because decodeName reads nameBytes.
        initNameBytes();
        decodeCounter = 0;
        decodeStep = 1;
        flowIndex = 0;
        flowCounter = 1;
        cipherChars = new char[]{};
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        // flowCounter is set from flowIndex + 37 and then from flowIndex + 123. Neither write
        // changes x.
        int index = FloatPoint.flowIndex;
        int step = index + 37;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        float f = this.x;
        index += 123;
        flowCounter = index % 128;
        return f;
    }

    public final float getY() {
        int index = FloatPoint.flowIndex;
        // The first write is overwritten, so flowCounter ends as (flowIndex + 71) % 128. For
        // example, flowIndex 0 leaves 71.
        flowCounter = (index + 61) % 128;
        float f = this.y;
        flowCounter = (index + 71) % 128;
        return f;
    }

    @Override
    public boolean equals(Object obj) {
        int step = flowIndex + 85;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (this == obj) {
            return true;
        }
        // A null or a non-FloatPoint argument returns false.
        if (!(obj instanceof FloatPoint)) {
            return false;
        }
        FloatPoint floatPoint = (FloatPoint) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
        if (Float.compare(this.x, floatPoint.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, floatPoint.y) != 0) {
            int next = flowCounter + 43;
            flowIndex = next % 128;
            return next % 2 != 0;
        }
        return true;
    }

    static void initNameBytes() {
        // Resets the name table to empty and sets nameSeed; the static initializer calls it once
        // when the class loads.
        nameBytes = new byte[]{};
        nameSeed = 193;
    }

    @Override
    public int hashCode() {
        // The multiplier for x's bits is 19 or 31, chosen by the parity of flowCounter + 5, and
        // the step is saved into flowIndex. For x 0.0f and y 1.0f both choices give 1065353216,
        // the bits of 1.0f.
        int step = flowCounter + 5;
        flowIndex = step % 128;
        return (step % 2 != 0 ? Float.floatToIntBits(this.x) * 19 : Float.floatToIntBits(this.x) * 31)
                + Float.floatToIntBits(this.y);
    }

    @Override
    public String toString() {
        int[] prefixParams = {};
        Object[] prefix = new Object[1];
        // The prefix is decoded with reverse set and the separator without it. Each call gets its
        // own params array and result slot.
        decode("", true, prefixParams, prefix);
        String prefixText = ((String) prefix[0]).intern();
        float f = this.x;
        int[] separatorParams = {};
        Object[] separator = new Object[1];
        decode("", false, separatorParams, separator);
        // The result reads as prefix, x, separator, y.
        String text = prefixText + f + ((String) separator[0]).intern() + this.y + "";
        flowCounter = (flowIndex + 9) % 128;
        return text;
    }

    // Decodes an obfuscated string from the cipher table; params hold start, length, shift and rotation.
    private static void decode(String encoded, boolean reverse, int[] params, Object[] result) {
        try {
            Object source = encoded;
            if (encoded != null) {
                int step = decodeStep + 39;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    encoded.getBytes("ISO-8859-1");
                    ((Object) null).hashCode();
                    throw null;
                }
                // ISO-8859-1 gives one byte per character, so flags[i] lines up with character i
                // of the slice.
                source = encoded.getBytes("ISO-8859-1");
            }
            byte[] flags = (byte[]) source;
            IndexCursor cursor = new IndexCursor();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = FloatPoint.cipherChars;
            Throwable error;
            failure: {
                // Each table character goes through a one-int reflective method into a new array.
                // cipherChars itself is never modified.
                if (table != null) {
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(-487325740);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        2248 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        49 - ImageFormat.getBitsPerPixel(0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(zero, zero, (byte) (zero + 3), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-487325740, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        converted[i] = decodedChar;
                    }
                    table = converted;
                }
                char[] chars = new char[length];
                // Copies only the requested slice. A start or length that runs past the table
                // makes arraycopy throw.
                System.arraycopy(table, start, chars, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    // The chain starts from '\0', so the first character is mixed with zero.
                    char previous = '\0';
                    while (cursor.index < length) {
                        int step = decodeStep + 59;
                        decodeCounter = step % 128;
                        // Both sides of the parity test check the same condition, so only the flag
                        // decides. A flag of 1 uses one reflective method, and any other value
                        // uses the second.
                        if (step % 2 != 0 ? flags[cursor.index] == 1 : flags[cursor.index] == 1) {
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-2011211297);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    int classIndex = View.MeasureSpec.getSize(0) + 1152;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                            37 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zero, (byte) (zero + 2), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2011211297, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            mixed[target] = decodedChar;
                        } else {
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1935613149);
                                if (method == null) {
                                    char classKey = (char) (37442 - Drawable.resolveOpacity(0, 0));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 1538, 65 - TextUtils.indexOf("", ""));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zero, (byte) zero, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1935613149, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            mixed[target] = decodedChar;
                            // Only the non-flag path advances decodeStep, which changes the parity
                            // used at the next check.
                            decodeStep = (decodeCounter + 123) % 128;
                        }
                        // The next character is mixed with the output just written, not with its
                        // input, so each output depends on everything before it.
                        previous = mixed[cursor.index];
                        // The loop never increments cursor.index itself, so termination relies on
                        // this reflective call advancing it.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(901100856);
                            if (method == null) {
                                char classKey = (char) (View.resolveSize(0, 0) + 59737);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        194 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 35))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(901100856, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                    }
                    chars = mixed;
                }
                int index;
                // When decodeStep + 19 is even, the characters rotate left by rotation places. For
                // example, "abcde" with rotation 2 becomes "cdeab". A rotation of 0 or less skips
                // the step.
                if (rotation > 0) {
                    int step = decodeStep + 19;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[length];
                        index = 0;
                        System.arraycopy(chars, 0, copy, 1, length);
                        System.arraycopy(copy, 1, chars, length >>> rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length << rotation);
                    } else {
                        index = 0;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                } else {
                    index = 0;
                }
                // Reverses the whole slice, so "abc" becomes "cba". index starts at 0 on every
                // path that reaches here.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = index;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        index = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every character, so 'd' with shift 3 becomes 'a'. A
                // shift of 0 or less leaves the characters unchanged.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        next = cursor.index + 1;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reflective calls wrap errors in InvocationTargetException, so the cause is thrown
            // when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table.
    private static void decodeName(byte count, short base, int start, Object[] result) {
        int value = 4 - base * 3;
        int last = count * 3;
        byte[] table = nameBytes;
        int delta = 104 - start * 2;
        byte[] out = new byte[last + 1];
        done: {
            int pos;
            int tableIndex;
            // With a null table, the loop starts by subtracting 104 - 2 * start from 4 - 3 * base.
            if (table == null) {
                pos = 0;
                tableIndex = value;
            } else {
                int current = 0;
                tableIndex = value;
                value = delta;
                out[current] = (byte) value;
                pos = current + 1;
                if (current == last) {
                    break done;
                }
                delta = table[tableIndex];
            }
            while (true) {
                value += -delta;
                tableIndex++;
                int current = pos;
                out[current] = (byte) value;
                pos = current + 1;
                if (current == last) {
                    break;
                }
                delta = table[tableIndex];
            }
        }
        result[0] = new String(out, 0);
    }

    /**
     * The erased cast lets any Throwable, including checked ones, leave unchanged. The return type
     * lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

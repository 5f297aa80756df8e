/*
 * Defines a checked exception whose message is built on each construction by a static decoding
 * routine working from the class-level character array. message() calls decode with a flag string,
 * reverse set to true and an int parameter array, and decode writes the result into a one-element
 * out array. Decoding passes each source character through a single-int helper method found by
 * reflection and cached in ReflectionCache. When flags are present, it then maps characters one by
 * one through a two-int helper, and finally rotates, reverses and shifts them. The static counters
 * branchState and branchSeed are rewritten throughout and choose between branches by their parity.
 */
package io.unico.liveness.sdk.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import io.unico.internal.DecodeCursor;
import io.unico.internal.ReflectionCache;

import java.lang.reflect.Method;

public final class NoNetworkException extends Exception {
    /**
     * Key bytes read by buildName; assigned by initKeys from the static initializer.
     */
    private static byte[] nameBytes = null;
    private static int nameKey = 0;
    /**
     * Counters kept modulo 128 that are updated at many decoding steps; whether a derived value is
     * odd or even picks which of two branches runs.
     */
    private static int branchState;
    private static int branchSeed;
    private static char[] encodedChars;

    static {
        // The static initializer sets the key bytes and counters before any constructor can call
        // message(), so buildName never sees the initial null nameBytes here.
        initKeys();
        branchState = 0;
        branchSeed = 1;
        encodedChars = new char[]{};
    }

    public NoNetworkException() {
        super(message());
    }

    // Decodes the exception message.
    private static String message() {
        int[] params = {};
        Object[] result = new Object[1];
        decode("", true,
                params, result);
        // intern() returns the pooled canonical instance, so messages from repeated constructions
        // share one String.
        return ((String) result[0]).intern();
    }

    // Maps the encoded characters through reflectively loaded helpers, then rotates, reverses and shifts them.
    private static void decode(String data, boolean reverse, int[] params, Object[] out) {
        try {
            // One flag byte per input character; ISO-8859-1 encodes every char as exactly one
            // byte, so flags line up with character positions, and a non-null array turns on the
            // second mapping stage.
            byte[] flags = data != null ? data.getBytes("ISO-8859-1") : null;
            DecodeCursor cursor = new DecodeCursor();
            // Parameter layout is fixed: [0] start offset into the mapped source, [1] character
            // count, [2] subtractive shift, [3] rotation amount.
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            // Any reflective failure stores the throwable in error and breaks out of this labeled
            // block, skipping the successful return and reaching the rethrow code after it.
            decoding: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int index = 0;
                    while (index < sourceLength) {
                        // branchSeed does not change inside this loop, so every iteration takes
                        // the same branch; with the initial seed 1 the sum is 88, which is even
                        // and selects the else branch.
                        int branch = branchSeed + 87;
                        branchState = branch % 128;
                        if (branch % 2 != 0) {
                            char current = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                // Each helper is resolved once under a fixed integer key and
                                // reused afterwards, so the class loading and name building below
                                // run only on a cache miss.
                                Object method = ReflectionCache.cache.get(-487325740);
                                if (method == null) {
                                    // Color.argb(0,0,0,0) is 0, and a double-tap timeout below
                                    // 65536 ms shifts to 0, so the arguments are char 0, 2247 and
                                    // 50.
                                    Class owner = (Class) ReflectionCache.loadClass((char) Color.argb(0, 0, 0, 0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2247,
                                            50 - Color.argb(0, 0, 0, 0));
                                    byte seed = (byte) 0;
                                    byte size = (byte) seed;
                                    Object[] name = new Object[1];
                                    // With size 0, buildName's last index is 0, so it writes a
                                    // single byte and returns a one-character name without reading
                                    // nameBytes.
                                    buildName(seed, size, (byte) (size - 1), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(-487325740, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            mapped[index] = charValue;
                        } else {
                            char current = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.cache.get(-487325740);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // A positive uptime gives signum 1 minus 1, so char 0;
                                    // lastIndexOf on an empty string is -1, giving 2247; indexOf
                                    // is 0, giving 50. These are the same arguments as the other
                                    // branch, so both fill the same cache key with the same class.
                                    Class owner = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime < 0L ? -1
                                            : elapsedRealtime == 0L ? 0 : 1) - 1),
                                            2246 - TextUtils.lastIndexOf("", '0', 0), TextUtils.indexOf("", "", 0) + 50);
                                    byte seed = (byte) 0;
                                    byte size = (byte) seed;
                                    Object[] name = new Object[1];
                                    buildName(seed, size, (byte) (size - 1), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(-487325740, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            mapped[index] = charValue;
                            index++;
                        }
                    }
                    source = mapped;
                }
                char[] chars = new char[count];
                // Takes the count characters starting at offset; System.arraycopy throws if offset
                // + count runs past the source length.
                System.arraycopy(source, offset, chars, 0, count);
                if (flags != null) {
                    branchSeed = (branchState + 47) % 128;
                    char[] decoded = new char[count];
                    cursor.position = 0;
                    char previous = '\0';
                    while (cursor.position < count) {
                        int branch = branchSeed + 39;
                        branchState = branch % 128;
                        // Both arms of the conditional test the same thing, so only the flag
                        // matters: flag 1 uses the helper cached under -2011211297, and any other
                        // flag uses the one under -1935613149.
                        if (branch % 2 != 0 ? flags[cursor.position] == 1 : flags[cursor.position] == 1) {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Each character is mapped together with the previously decoded
                                // character, so the output at one position depends on all earlier
                                // outputs.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-2011211297);
                                if (method == null) {
                                    char capsMode = (char) TextUtils.getCapsMode("", 0, 0);
                                    int classId = (ViewConfiguration.getPressedStateDuration() >> 16) + 1152;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.loadClass(capsMode, classId,
                                            37 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte seed = (byte) 1;
                                    byte size = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    buildName(seed, size, (byte) (size - 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(-2011211297, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1935613149);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (37441
                                            - ImageFormat.getBitsPerPixel(0)),
                                            1538 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            65 - TextUtils.indexOf("", ""));
                                    byte seed = (byte) 3;
                                    byte size = (byte) (seed - 3);
                                    Object[] name = new Object[1];
                                    buildName(seed, size, (byte) (size - 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(-1935613149, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // Feeds this output into the next position's helper call.
                        previous = decoded[cursor.position];
                        try {
                            // Nothing else in this loop increments cursor.position, so the loop
                            // moves forward only through the side effect of this helper call on
                            // the shared cursor; its return value is ignored.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(901100856);
                            if (method == null) {
                                // getAbsoluteGravity(0, 0) is 0 and indexOf("", '0', 0) is -1, so
                                // the arguments are char 59737, 194 and 35.
                                method = ((Class) ReflectionCache.loadClass((char) (Gravity.getAbsoluteGravity(0, 0) + 59737),
                                        TextUtils.indexOf("", "") + 194, TextUtils.indexOf("", '0', 0) + 36))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(901100856, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    branchState = (branchSeed + 99) % 128;
                    chars = decoded;
                }
                if (rotation > 0) {
                    int branch = branchState + 101;
                    branchSeed = branch % 128;
                    if (branch % 2 == 0) {
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 1, count);
                        System.arraycopy(copy, 1, chars, count / rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, count % rotation);
                    } else {
                        char[] copy = new char[count];
                        // Left rotation by rotation places: for example, count 5 and rotation 2
                        // turn "abcde" into "cdeab", with copy[0..1] moved to the end and
                        // copy[2..4] moved to the front.
                        System.arraycopy(chars, 0, copy, 0, count);
                        int split = count - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                if (reverse) {
                    branchState = (branchSeed + 115) % 128;
                    // Mirrors the array, for example "abc" becomes "cba".
                    char[] reversed = new char[count];
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        if (cursor.position >= count) {
                            break;
                        }
                        reversed[cursor.position] = chars[count - cursor.position - 1];
                        index = cursor.position + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        if (cursor.position >= count) {
                            break;
                        }
                        // Subtracts the shift from every character; with shift 3, 'd' (100)
                        // becomes 'a' (97).
                        chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                        index = cursor.position + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps a helper's exception in an InvocationTargetException, so the
            // cause is rethrown when present and the caller sees the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows any throwable, checked or not, without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs from the static initializer and sets the key bytes used by buildName.
     */
    static void initKeys() {
        nameBytes = new byte[]{};
        nameKey = 72;
    }

    // Builds a reflective method name from the key bytes.
    private static void buildName(short base, short size, int start, Object[] out) {
        int index = start + 4;
        int value = base * 2 + 98;
        byte[] source = nameBytes;
        int last = size * 3;
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte next = source[index];
            position++;
            value = -next + value;
        }
    }

    /**
     * At the call site T is inferred as an unchecked type, so the compiler lets any Throwable
     * through; the RuntimeException return type lets callers write throw sneakyThrow(...) to end a
     * path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds three immutable boolean settings and gives them value semantics: getters, equality over
 * all three flags, a hash that combines them with a factor of 31, and a text form. The text form
 * builds its three labels at runtime through decodeString. That method shifts each char, maps it
 * through a method found by reflection and cached in ReflectionCache, then rotates the result and
 * may reverse it. Getters, equals, hashCode and toString also write two shared static counters
 * kept modulo 128. The static initializer calls initStatics before it resets those counters.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class CaptureFlags {
    private final boolean flagOne;
    private final boolean flagTwo;
    private final boolean flagThree;
    /**
     * Step counters written only by decodeString and the static initializer; each write is a
     * non-negative sum taken % 128, so both stay in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeCounterShadow = 1;
    /**
     * Shared by the getters, equals, hashCode and toString; every write stores a non-negative sum
     * modulo 128, so values stay in 0..127.
     */
    private static int accessCounter = 0;
    private static int accessCounterShadow = 1;
    /**
     * Passed as the second int argument to the reflected per-character method in decodeString; the
     * static initializer sets it again to this same value.
     */
    private static int charKey = -1987507838;

    /**
     * The flags are final, so an instance never changes after construction and can serve as a hash
     * key.
     */
    public CaptureFlags(boolean flagOne, boolean flagTwo, boolean flagThree) {

        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    public final boolean getFlagOne() {
        accessCounterShadow = (accessCounter + 125) % 128;
        boolean value = this.flagOne;
        accessCounterShadow = (accessCounter + 49) % 128;
        return value;
    }

    public final boolean getFlagTwo() {
        int counter = accessCounter;
        accessCounterShadow = (counter + 7) % 128;
        boolean value = this.flagTwo;
        int next = counter + 105;
        accessCounterShadow = next % 128;
        if (next % 2 == 0) {
            int fault = 34 / 0;
        }

        return value;
    }

    public final boolean getFlagThree() {
        // Writes both counters in turn: the shadow gets (accessCounter + 5) % 128, and
        // accessCounter then gets that result plus 5, again modulo 128. Starting from 0, the
        // shadow becomes 5 and accessCounter becomes 10.
        int counter = accessCounterShadow = (accessCounter + 5) % 128;
        boolean value = this.flagThree;
        int next = counter + 5;
        accessCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 86 / 0;
        }

        return value;
    }

    @Override
    public String toString() {
        // A right shift by 16 yields 0 for any value from 0 to 65535. In that case the rotation
        // argument below is 13 and the length is 24.
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
        // Each label comes back through a one-element array because decodeString reports its
        // result in out[0]; the string is interned before use.
        Object[] firstLabel = new Object[1];
        decodeString(false, (minimumFlingVelocity >> 16) + 13, "", (edgeSlop >> 16) + 24, 136 - lastIndexOf, firstLabel);
        String prefix = ((String) firstLabel[0]).intern();
        boolean first = this.flagOne;
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
        int argb = Color.argb(0, 0, 0, 0);
        Object[] secondLabel = new Object[1];
        decodeString(true, 1 - (doubleTapTimeout >> 16), "", 12 - bitsPerPixel, argb + 127, secondLabel);
        String separator = ((String) secondLabel[0]).intern();
        boolean second = this.flagTwo;
        int green = Color.green(0);
        float minVolume = AudioTrack.getMinVolume();
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        Object[] thirdLabel = new Object[1];
        decodeString(false, green + 8, "", 13 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (keyRepeatTimeout >> 16) + 123, thirdLabel);
        // Boolean operands are concatenated as true or false, giving prefix, flag one, separator,
        // flag two, third label, flag three.
        String text = prefix + first + separator + second + ((String) thirdLabel[0]).intern() + this.flagThree + "";
        accessCounter = (accessCounterShadow + 103) % 128;
        return text;
    }

    static {
        // Runs initStatics first, which assigns nameBytes and nameSeed. The counter and key
        // assignments that follow restore the same values as the field initializers.
        CaptureFlags.initStatics();
        decodeCounter = 0;
        decodeCounterShadow = 1;
        accessCounter = 0;
        accessCounterShadow = 1;
        charKey = -1987507838;

    }

    /**
     * Byte source read by decodeBytes when it builds a method name; initStatics sets it to an
     * empty array.
     */
    private static byte[] nameBytes;
    /**
     * Set to 95 by initStatics.
     */
    private static int nameSeed;

    // Decodes an obfuscated string into out[0]: shifts and transforms each char, then rotates and optionally reverses.
    private static void decodeString(boolean reverse, int rotation, String input, int length, int offset, Object[] out) {
        try {
            Object source;
            // A null input passes through as a null char array; otherwise the input is converted
            // with toCharArray.
            if (input != null) {
                int step = decodeCounter + 69;
                decodeCounterShadow = step % 128;
                if (step % 2 == 0) {
                    input.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = input.toCharArray();
            } else {
                source = input;
            }

            char[] chars = (char[]) source;
            // DecodeState carries the loop index, the current char and the rotation. state.index
            // is never incremented in this method, so both loops advance only through changes the
            // reflected call makes to the state object it receives twice as its arguments.
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            decodeCounter = (decodeCounterShadow + 85) % 128;
            Throwable failure;
            decode:
            while (true) {
                // Once every position of result is filled, the post-processing runs and the method
                // returns through out[0].
                if (state.index >= length) {
                    // Rotates left by rotation: copy[rotation..length) moves to the front and
                    // copy[0..rotation) moves to the end. With length 5 and rotation 2, abcde
                    // becomes cdeab. A rotation larger than length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                    }

                    // Reversal reads result from its end, so it applies after the rotation; cdeab
                    // becomes baedc.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;

                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // The Method is looked up once and stored in methodCache under a
                                // fixed key. The lookup in the main loop uses the same key, so
                                // both sites share one cached Method.
                                Object method = ReflectionCache.methodCache.get(413938983);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(343
                                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) Color.blue(0), 34 - ExpandableListView.getPackedPositionChild(0L)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(413938983, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }

                        result = reversed;
                    }

                    out[0] = new String(result);
                    return;
                }

                decodeCounterShadow = (decodeCounter + 117) % 128;
                // Each input char is first shifted by offset. The reflected method then replaces
                // it, receiving the shifted value and charKey as two ints.
                state.current = chars[state.index];
                result[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = result[position];
                int key = CaptureFlags.charKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.methodCache.get(2143533142);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class target = (Class) ReflectionCache.loadClass(955
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) ExpandableListView.getPackedPositionType(0L),
                                79 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        // decodeBytes supplies the method name for the getMethod lookup; the
                        // Method found is then cached so this branch runs only on a cache miss.
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        method = target.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(2143533142, method);
                    }
                    // The reflected result is cast to Character and unboxed, so the target method
                    // must return a char or a Character.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                result[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(413938983);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(344
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 35)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(413938983, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only after the state update succeeds; any exception falls
                    // through to the break below and on to the rethrow step.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }

            // An exception raised inside a reflected method arrives wrapped in
            // InvocationTargetException, so its cause is rethrown when present to surface the
            // underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any checked throwable propagate without a throws clause; its
            // RuntimeException return type permits the throw-expression form.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of count*2+1 bytes. The first byte is 121 - seed*3, and each following byte
     * subtracts the next nameBytes entry from a running value, reading from index 4 - start*4.
     * When nameBytes is null, the start value drops by count*2 and the read position moves one
     * forward.
     */
    private static void decodeBytes(int count, int start, short seed, Object[] out) {
        int last = count * 2;
        int value = 121 - seed * 3;
        byte[] source = nameBytes;
        int position = 4 - start * 4;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value += -last;
            position++;
        }

        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) is the hibyte constructor: each byte becomes one char with
                // high byte 0, and no charset decoding takes place.
                out[0] = new String(bytes, 0);
                return;
            }

            value += -source[position];
            position++;
        }
    }

    /**
     * Called from the static initializer before the counters are reset; it assigns an empty
     * nameBytes array and the seed 95.
     */
    static void initStatics() {
        byte[] bytes = new byte[0];
        nameBytes = bytes;
        nameSeed = 95;
    }

    @Override
    public boolean equals(Object other) {
        int counter = accessCounter;
        int step = counter + 39;
        int next = step % 128;
        accessCounterShadow = next;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        // Compares all three flags. A mismatch gives false, and so does any argument that is not a
        // CaptureFlags, including null, because instanceof is false for null.
        if (this == other) {
            return true;
        }

        if (!(other instanceof CaptureFlags)) {
            next += 91;
            accessCounter = next % 128;
            return false;
        }

        if (this.flagOne != ((CaptureFlags) other).flagOne) {
            return false;
        }

        if (this.flagTwo != ((CaptureFlags) other).flagTwo) {
            return false;
        }

        if (this.flagThree != ((CaptureFlags) other).flagThree) {
            counter += 107;
            accessCounterShadow = counter % 128;
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Maps each flag to 0 or 1 and combines them as (a*31 + b)*31 + c, consistent with equals.
        // For example, true, false, true gives (31 + 0)*31 + 1 = 962, and every hash falls in
        // 0..993.
        boolean flag = this.flagOne;
        int third = 0;
        int bit;
        if (flag) {
            accessCounterShadow = (accessCounter + 41) % 128;
            bit = 1;
        } else
            bit = 0;

        int first = bit;
        flag = this.flagTwo;
        if (flag) {
            accessCounter = (accessCounterShadow + 69) % 128;
            bit = 1;
        } else
            bit = 0;

        int second = bit;
        flag = this.flagThree;
        if (flag == true)
            third = 1;

        return (first * 31 + second) * 31 + third;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds an immutable pair of long values, high and low. Equality compares both fields, hashing
 * combines their Long.hashCode values, and toString joins them with two decoded text pieces. All
 * instances share static int counters that the methods read and rewrite as a side effect; these
 * are plain statics with no synchronization. The static initializer runs initKeys before it sets
 * the counters and mask. toString depends on decryptString, which stores the Method objects it
 * finds by reflection in DynamicLoader.methodCache under fixed int keys, so each lookup happens
 * only once.
 */
package io.unico.sdk.capture;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class HostInfo {
    /**
     * Byte source read by decryptBytes; initKeys assigns it during class initialization.
     */
    private static byte[] encodedData = null;
    private static int decodeKey = 0;
    /**
     * decryptString writes stateIndex and reads stateStep; the accessors, equals, hashCode and
     * toString rewrite stateA and stateB.
     */
    private static int stateIndex;
    private static int stateStep;
    private static int stateA;
    private static int stateB;
    /**
     * XORed with a constant to form the unpack key, and also passed unchanged as the third
     * argument of each per-char transform.
     */
    private static long mask;
    /**
     * Both halves are final and set only by the constructor, so an instance never changes after it
     * is built.
     */
    private final long high;
    private final long low;

    static {
        // Runs first, so encodedData and decodeKey are assigned before the counters and mask.
        HostInfo.initKeys();
        stateIndex = 0;
        stateStep = 1;
        stateA = 0;
        stateB = 1;
        mask = 985046637351998584L;
    }

    public HostInfo(long high, long low) {
        this.high = high;
        this.low = low;
    }

    /**
     * Besides returning high, this writes the shared stateA counter from stateB; getLow does the
     * same with a different addend.
     */
    public final long getHigh() {
        int i = stateB + 59;
        stateA = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return high;
    }

    public final long getLow() {
        int i = stateB + 9;
        stateA = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return low;
    }

    // Decodes an obfuscated string: unpacks it with the mask, then runs each char after the
    // four-char salt through a reflectively loaded transform.
    private static void decryptString(String s, int saltLen, Object[] outArr) {
        try {
            // A null input stays null and is cast as it is; otherwise its chars are copied into a
            // new array.
            Object source = s;
            int counter = stateStep;
            stateIndex = (counter + 107) % 128;
            if (s != null) {
                counter += 93;
                stateIndex = counter % 128;
                source = s.toCharArray();
            }
            char[] chars = (char[]) source;
            KeyCipherState state = new KeyCipherState();
            // The unpack key is derived from mask, and saltLen is passed through; the first four
            // unpacked chars act as a salt and are left out of the result.
            char[] chars1 = KeyCipherState.unpack(HostInfo.mask
                    ^ 0x9e339bfded3e5b77L, chars, saltLen);
            // Work starts after the salt. Nothing in this loop increments state.index, so the loop
            // only moves forward if the second reflective call advances it.
            state.index = 4;
            while (state.index < chars1.length) {
                stateIndex = (stateStep + 67) % 128;
                // offset is the char's position in the output, counting from zero after the salt.
                state.offset = state.index - 4;
                int position = state.index;
                // Each char is XORed with one of the four salt chars, chosen by index % 4; for
                // example, index 6 uses salt char 2.
                long value = chars1[state.index] ^ chars1[state.index % 4];
                long offset = state.offset;
                long key = HostInfo.mask;
                Throwable error;
                step: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // The Method is found by reflection on first use, stored under this key,
                        // and reused on later calls.
                        Object method = DynamicLoader.methodCache.get(1091062713);
                        if (method == null) {
                            int classId = (ViewConfiguration.getTouchSlop() >> 8) + 3162;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loaded = (Class) DynamicLoader.loadClass(classId,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    37 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            // decryptBytes supplies the method name that is passed to getMethod.
                            decryptBytes(zero, zeroCopy, (byte) zeroCopy, name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class);
                            DynamicLoader.methodCache.put(1091062713, method);
                        }
                        // Invokes the static method with (value, offset, key); its Character
                        // result replaces the char in place.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    chars1[position] = decoded;
                    try {
                        // This second reflective call receives the shared state object twice; on
                        // success the loop goes on to the next index.
                        Object[] args = {state, state};
                        Object method = DynamicLoader.methodCache.get(27327316);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass(3354
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (MotionEvent.axisFromString("") + 1),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 54))
                                    .getMethod("", Object.class, Object.class);
                            DynamicLoader.methodCache.put(27327316, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflection wraps an exception thrown by the target, so the cause is rethrown
                // when present to surface the original failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four salt chars; for example, an unpacked array of 9 chars yields a 5-char
            // string.
            outArr[0] = new String(chars1, 4, chars1.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Identical references count as equal without further checks.
        if (this != object) {
            if (!(object instanceof HostInfo)) {
                int i = stateB + 91;
                stateA = i % 128;
                return i % 2 != 0;
            }
            HostInfo hostInfo = (HostInfo) object;
            // Compares high first, then low; both must match for equality.
            if (high != hostInfo.high) {
                int i = stateB + 65;
                stateA = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return false;
            }
            if (low != hostInfo.low) {
                return false;
            }
            stateB = (stateA + 5) % 128;
        }
        return true;
    }

    /**
     * Called from the static initializer before any decoding takes place; it also assigns
     * decodeKey.
     */
    static void initKeys() {
        encodedData =
                new byte[]{};
        decodeKey = 61;
    }

    @Override
    public int hashCode() {
        // Combines Long.hashCode of high and low, and writes stateB as a side effect.
        int i = stateA + 35;
        stateB = i % 128;
        return (i % 2 == 0 ? Long.hashCode(high) * 82 : Long.hashCode(high) * 31)
                + Long.hashCode(low);
    }

    /**
     * Builds 1 - 4*arg3 bytes, so arg3 must be zero or negative; for example, arg3 = -1 gives 5
     * bytes. The first byte comes from arg1, and each later byte adds the next encodedData byte to
     * the previous value, reading from index 4 - 2*arg2 onward.
     */
    private static void decryptBytes(int arg1, int arg2, byte arg3, Object[] outArr) {
        int scaled = arg3 * 4;
        int value = arg1 * 3 + 106;
        int position = 3 - arg2 * 2;
        byte[] data = encodedData;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (data == null) {
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) maps each byte to a char whose high byte is zero.
                outArr[0] = new String(result, 0);
                return;
            }
            byte delta = data[position];
            index++;
            value = delta + value;
        }
    }

    @Override
    public String toString() {
        // The salt length for the first decoded piece is computed from the current thread id.
        int myTid = android.os.Process.myTid();
        Object[] outArr = new Object[1];
        decryptString("",
                1 - (myTid >> 22), outArr);
        // Both decoded pieces are interned before concatenation.
        String prefix = ((String) outArr[0]).intern();
        long l = high;
        int indexOf = TextUtils.indexOf("", "");
        Object[] outArr1 = new Object[1];
        decryptString("",
                1 - indexOf, outArr1);
        // The result is laid out as prefix, high, separator, low.
        String result = prefix + l + ((String) outArr1[0]).intern() + low + "";
        stateA = (stateB + 23) % 128;
        return result;
    }

    /**
     * The unchecked cast to T lets callers rethrow checked exceptions without declaring them; the
     * RuntimeException return type lets call sites write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

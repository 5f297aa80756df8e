/*
 * Holds a device's total RAM and total storage as an immutable pair of longs that Gson maps to
 * "total_ram" and "total_storage". equals and hashCode use both values, and toString wraps them in
 * two strings built by decode. decode turns its input into characters by calling a method found
 * through reflection and cached in ReflectionCache.methods; decodeName builds that method's name
 * from nameBytes. The static counters are shared by all instances and rewritten on calls, and
 * their parity picks which branch runs.
 */
package io.unico.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;

final class DeviceCapacity {
    // Table used to build reflective method names; filled by initNameBytes().
    private static byte[] nameBytes;
    private static int nameSeed;
    // Counters that drive opaque branch predicates.
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Read by decode twice: XORed with a constant to seed CipherCursor.prepare, and passed
     * unchanged as the third argument of each per-character call.
     */
    private static long decodeKey;
    /**
     * Gson uses this key; the field is final and set only by the constructor.
     */
    @SerializedName("total_ram")
    private final long totalRam;

    @SerializedName("total_storage")
    private final long totalStorage;

    static {
        // Must run before any decode call, because decodeName reads nameBytes.
        initNameBytes();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowIndex = 1;
        decodeKey = 8754342617701609756L;
    }

    public DeviceCapacity(long totalRam, long totalStorage) {
        this.totalRam = totalRam;
        this.totalStorage = totalStorage;
    }

    @Override
    public boolean equals(Object o) {
        int step = flowIndex + 15;
        int state = step % 128;
        flowCounter = state;
        if (step % 2 != 0) {
            int trap = 96 / 0;
            if (this == o) {
                return true;
            }
        } else if (this == o) {
            return true;
        }
        // A null or any object that is not a DeviceCapacity returns false here. Both longs must
        // then match exactly.
        if (!(o instanceof DeviceCapacity)) {
            return false;
        }
        DeviceCapacity deviceCapacity = (DeviceCapacity) o;
        if (totalRam != deviceCapacity.totalRam) {
            return false;
        }
        if (totalStorage != deviceCapacity.totalStorage) {
            // Updates flowIndex before returning, so the next call's branch choice depends on this
            // one.
            state += 85;
            flowIndex = state % 128;
            return false;
        }
        // When both fields match, flowIndex is still advanced from state.
        state += 95;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Resets the name table to empty and sets nameSeed; the static initializer calls it once when
     * the class loads.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 73;
    }

    @Override
    public int hashCode() {
        // The result is also stored as flowCounter modulo 128. When flowIndex + 97 is even, the
        // hash is 31 * hash(ram) + hash(storage), so ram 2 and storage 3 give 65.
        int step = flowIndex + 97;
        flowCounter = step % 128;
        return step % 2 != 0 ? Long.hashCode(totalRam) / 69 >> Long.hashCode(totalStorage)
                : Long.hashCode(totalRam) * 31 + Long.hashCode(totalStorage);
    }

    @Override
    public String toString() {
        int indexOf = TextUtils.indexOf("", "", 0);
        Object[] prefix = new Object[1];
        decode("",
                indexOf, prefix);
        String prefixText = ((String) prefix[0]).intern();
        long totalRam = this.totalRam;
        int rgb = Color.rgb(0, 0, 0);
        Object[] separator = new Object[1];
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so this offset is 0.
        decode("",
                -16777216 - rgb, separator);
        // The result reads as prefix, RAM, separator, storage.
        String text = prefixText + totalRam + ((String) separator[0]).intern() + totalStorage + "";
        int step = flowCounter + 9;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 20 / 0;
        }
        return text;
    }

    // Decodes an obfuscated string; the character transforms are resolved reflectively and cached.
    private static void decode(String encoded, int offset, Object[] result) {
        try {
            Object source = encoded;
            if (encoded != null) {
                int step = decodeStep + 57;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            CipherCursor cursor = new CipherCursor();
            char[] decoded = CipherCursor.prepare(DeviceCapacity.decodeKey
                    ^ 0x3aafdcb9cab8a846L, chars, offset);
            // Starts past the four-character key block.
            cursor.index = 4;
            // The loop body never increments cursor.index, so the loop ends only if the second
            // reflective call advances it.
            while (cursor.index < decoded.length) {
                decodeCounter = (decodeStep + 49) % 128;
                cursor.offset = cursor.index - 4;
                int index = cursor.index;
                // Mixes with one key-block character chosen by index modulo 4. For example, index
                // 6 uses decoded[2].
                long mixed = decoded[cursor.index] ^ decoded[cursor.index % 4];
                long position = cursor.offset;
                long key = DeviceCapacity.decodeKey;
                Throwable error;
                failure: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // The method is looked up by an integer key. On a miss it is resolved once
                        // and stored, so later iterations and calls skip the lookup.
                        Object method = ReflectionCache.methods.get(1498316305);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                    + 1), Color.blue(0) + 1012, 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, zero, (byte) (zero - 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(1498316305, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    decoded[index] = decodedChar;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-1689208409);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (19061
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    (android.os.Process.myPid() >> 22) + 2948,
                                    43 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1689208409, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflective calls wrap errors in InvocationTargetException, so the wrapped cause
                // is thrown when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four key-block characters. With a seven-character buffer, the string is
            // the last three.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions pass out unchanged, without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table.
    private static void decodeName(byte count, int base, byte start, Object[] result) {
        int tableIndex = start + 4;
        int last = count * 3;
        byte[] table = nameBytes;
        int value = 112 - base * 3;
        byte[] out = new byte[1 - last];
        int end = 0 - last;
        int pos;
        // With a null table, the starting value is moved by end, which is 0 when count is 0.
        if (table == null) {
            value = end + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            tableIndex++;
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == end) {
                result[0] = new String(out, 0);
                return;
            }
            value += table[tableIndex];
            pos = next;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as it is.
     * The RuntimeException return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Describes the device (manufacturer, model, Android API level, security patch and one system
 * property) and flattens these values into an ordered map for a session section. The default
 * implementation reads android.os.Build fields. Its getSystemProperty first decodes a property
 * name at runtime with a reflective block-cipher routine, then passes that name to
 * System.getProperty. Each getter in DefaultDeviceInfo advances static counters modulo 128 that
 * all instances share. The order in which getters are called therefore decides which branch later
 * calls take.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public interface DeviceInfo extends SessionSection {
    String getManufacturer();

    String getModel();

    String getSystemProperty();

    String getSecurityPatch();

    int getSdkInt();

    String getSdkVersion();

    /** The device section of a session's map: the values of its getters (the default info keeps no fields). */
    @Override
    default java.util.Map<String, Object> toMap() {
        // LinkedHashMap keeps insertion order, so the keys come out in the order written here, and
        // sdkInt is boxed to Integer. Building the map calls every getter, so on DefaultDeviceInfo
        // it also moves the shared counters.
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
        map.put("manufacturer", getManufacturer());
        map.put("model", getModel());
        map.put("systemProperty", getSystemProperty());
        map.put("securityPatch", getSecurityPatch());
        map.put("sdkInt", getSdkInt());
        map.put("sdkVersion", getSdkVersion());
        return map;
    }

    /** The device's brand. */
    default String getBrand() {
        return Build.BRAND;
    }

    /** An id of the device, or null when the info holds none (DefaultDeviceMetadataFactory then takes its default). */
    default String getDeviceId() {
        return null;
    }

    /** The obfuscated accessor DefaultDeviceMetadataFactory reads the device's build through: args[0]'s system property. */
    static Object dispatch(Object[] args, int key, int salt, int hash) {
        return ((DeviceInfo) args[0]).getSystemProperty();
    }

    /**
     * Reads Build values directly and holds all of its state in static fields, so every instance
     * shares one set of counters and decode buffers.
     */
    final class DefaultDeviceInfo implements DeviceInfo {
        /**
         * Source bytes for decodeBytes, which reads them as a chain of running differences;
         * initBytes fills it during class initialization.
         */
        private static byte[] encodedBytes = null;
        private static int encodedOffset = 0;
        // Control-flow counters; an odd step leads into a deliberate fault.
        private static int cipherFlow;
        private static int cipherStep;
        private static int flowCounter;
        private static int flowStep;
        /**
         * Key material for decrypt, which reads it twice: once for the subkey count and once for
         * the values copied into subkeys. Both passes map each element through a cached reflective
         * int-to-int method.
         */
        private static int[] cipherKey;

        static {
            // initBytes runs first so that decodeBytes has its source array before any decrypt
            // call can need it.
            initBytes();
            cipherFlow = 0;
            cipherStep = 1;
            flowCounter = 0;
            flowStep = 1;
            cipherKey = new int[]{};
        }

        @Override
        public int getSdkInt() {
            // Both branches return Build.VERSION.SDK_INT. Starting from the initial values
            // (flowStep 1), next is 2 and flowCounter becomes 2. after is 1 + 83 = 84, which is
            // even, so the value is returned.
            int next = flowStep + 1;
            flowCounter = next % 128;
            int sdkInt;
            if (next % 2 != 0) {
                sdkInt = Build.VERSION.SDK_INT;
                int trap = 38 / 0;
            } else {
                sdkInt = Build.VERSION.SDK_INT;
            }
            int after = flowStep + 83;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                int trap = 16 / 0;
            }
            return sdkInt;
        }

        @Override
        public String getSdkVersion() {
            // Returns the API level as text, for example 33 becomes "33". From the initial
            // flowCounter 0, flowStep becomes 27 and next is 52, which is even, so the method
            // returns.
            flowStep = (flowCounter + 27) % 128;
            int sdkInt = Build.VERSION.SDK_INT;
            int next = flowStep + 25;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return String.valueOf(sdkInt);
        }

        @Override
        public String getManufacturer() {
            // From the initial flowStep 1, next is 42, which is even. flowCounter becomes 42,
            // after is 65 and flowStep becomes 65, so the method reaches the return.
            int next = flowStep + 41;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                String manufacturer = Build.MANUFACTURER;
                throw null;
            }
            String manufacturer = Build.MANUFACTURER;
            int after = flowCounter + 23;
            flowStep = after % 128;
            if (after % 2 == 0) {
                int trap = 92 / 0;
            }
            return manufacturer;
        }

        @Override
        public String getModel() {
            // From the initial flowCounter 0, flowStep becomes 75 and next is 166, which is even.
            // flowCounter is stored as 38 and the model string is returned.
            flowStep = (flowCounter + 75) % 128;
            String model = Build.MODEL;
            int next = flowStep + 91;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return model;
        }

        @Override
        public String getSecurityPatch() {
            String securityPatch;
            // Build.VERSION.SECURITY_PATCH exists only from API 23, so older devices get null.
            // Calling getSdkInt here moves the shared counters before this method's own update.
            if (getSdkInt() >= 23) {
                flowStep = (flowCounter + 93) % 128;
                securityPatch = Build.VERSION.SECURITY_PATCH;
            } else {
                securityPatch = null;
            }
            int next = flowCounter + 57;
            flowStep = next % 128;
            if (next % 2 == 0) {
                int trap = 13 / 0;
            }
            return securityPatch;
        }

        @Override
        public String getSystemProperty() {
            flowCounter = (flowStep + 61) % 128;
            int[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] result = new Object[1];
            // elapsedRealtime counts milliseconds since boot and is never negative, so the signum
            // term is 1 on a running device, giving 11 - 1 = 10; a zero reading gives 11.
            decrypt(encoded, 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), result);
            // decrypt fills result[0]. System.getProperty returns null when no property of that
            // name is set, and in that case the method returns null.
            String property = System.getProperty(((String) result[0]).intern());
            int next = flowCounter + 121;
            flowStep = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return property;
        }

        /**
         * Decodes an encrypted string with a 16-round Feistel block cipher; the key
         * transform and round steps are resolved reflectively and cached.
         */
        private static void decrypt(int[] encoded, int charCount, Object[] out) {
            try {
                // state carries the two 32-bit halves and the block index. It is passed into the
                // reflective round and per-block calls, which read and update it.
                CipherState state = new CipherState();
                char[] block = new char[4];
                // Each encoded int expands to two chars, so chars holds two per int; charCount
                // later decides how many of them end up in the string.
                char[] chars = new char[encoded.length * 2];
                int[] key = cipherKey;
                Integer keyMethodId = -420434226;
                Throwable error;
                decode: {
                    // Each key element goes through a static int-to-int method that is resolved
                    // once under keyMethodId and cached in ClassCache.cache. Any failure leaves
                    // the decode block with the throwable stored in error.
                    if (key != null) {
                        int step = cipherStep + 103;
                        cipherFlow = step % 128;
                        int count;
                        int[] decodedKey;
                        if (step % 2 != 0) {
                            count = key.length;
                            decodedKey = new int[count];
                        } else {
                            count = key.length;
                            decodedKey = new int[count];
                        }
                        for (int index = 0; index < count; index++) {
                            int element = key[index];
                            int value;
                            try {
                                Object[] args = {element};
                                Object method = ClassCache.cache.get(keyMethodId);
                                if (method == null) {
                                    // The class comes from ClassCache.loadClass with arguments
                                    // built from platform calls. decodeBytes supplies the method
                                    // name, and getMethod binds it to a single int parameter.
                                    Class cls = (Class) ClassCache.loadClass(2999
                                            - View.resolveSizeAndState(0, 0, 0),
                                            (char) (59855 - View.MeasureSpec.getSize(0)),
                                            44 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte start = (byte) -1;
                                    byte zero = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(start, zero, (byte) zero, name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    ClassCache.cache.put(keyMethodId, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedKey[index] = value;
                        }
                        key = decodedKey;
                    }
                    // subkeys is sized by the decoded key, then filled from a second decoded copy
                    // of cipherKey. That pass reuses keyMethodId, so it hits the cached Method.
                    int keyLength = key.length;
                    int[] subkeys = new int[keyLength];
                    int[] rawKey = cipherKey;
                    if (rawKey != null) {
                        int rawLength = rawKey.length;
                        int[] decodedRaw = new int[rawLength];
                        for (int index = 0; index < rawLength; index++) {
                            int element = rawKey[index];
                            int value;
                            try {
                                Object[] args = {element};
                                Object method = ClassCache.cache.get(keyMethodId);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class cls = (Class) ClassCache.loadClass(3000
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59855),
                                            45 - Color.red(0));
                                    byte start = (byte) -1;
                                    byte zero = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(start, zero, (byte) zero, name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    ClassCache.cache.put(keyMethodId, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedRaw[index] = value;
                        }
                        rawKey = decodedRaw;
                    }
                    // arraycopy needs rawKey to hold at least keyLength elements. Both arrays come
                    // from the same cipherKey through the same mapping, so their lengths match.
                    System.arraycopy(rawKey, 0, subkeys, 0, keyLength);
                    state.index = 0;
                    // Each pass consumes two ints as one 64-bit block. For example, encoded[i] =
                    // 0x00410042 splits into block[0] = 0x0041 and block[1] = 0x0042. This loop
                    // never advances state.index itself; only the per-block reflective call below,
                    // which receives state, can do so.
                    blocks: while (true) {
                        if (state.index < encoded.length) {
                            block[0] = (char) (encoded[state.index] >> 16);
                            block[1] = (char) encoded[state.index];
                            block[2] = (char) (encoded[state.index + 1] >> 16);
                            block[3] = (char) encoded[state.index + 1];
                            state.left = (block[0] << 16) + block[1];
                            state.right = (block[2] << 16) + block[3];
                            // shuffle reorders subkeys in place before and after every block, so
                            // the subkey order carries from one block into the next and the blocks
                            // must be processed in sequence.
                            CipherState.shuffle(subkeys);
                            int round = 0;
                            // Each of the 16 rounds XORs left with subkeys[round], runs it through
                            // feistel and lets the reflective call produce the new right half. The
                            // halves then rotate, so subkeys needs at least 18 entries once
                            // indices 16 and 17 below are counted.
                            while (round < 16) {
                                state.left ^= subkeys[round];
                                int roundValue = CipherState.feistel(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = roundValue;
                                    args[0] = state;
                                    // The round method is cached under its own id and takes
                                    // (state, int, state, state); its Integer result becomes the
                                    // next right half.
                                    Object method = ClassCache.cache.get(-1131739624);
                                    if (method == null) {
                                        int classId = 141 - TextUtils.lastIndexOf("", '0', 0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ClassCache.loadClass(classId,
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                                44 - Drawable.resolveOpacity(0, 0)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ClassCache.cache.put(-1131739624, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = value;
                                round++;
                                cipherFlow = (cipherStep + 111) % 128;
                            }
                            // The swap undoes the rotation from the last round, and then
                            // subkeys[16] and subkeys[17] are XORed into the right and left
                            // halves.
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= subkeys[16];
                            state.left ^= subkeys[17];
                            int leftAfter = state.left;
                            int rightAfter = state.right;
                            block[0] = (char) (state.left >>> 16);
                            block[1] = (char) state.left;
                            block[2] = (char) (state.right >>> 16);
                            block[3] = (char) state.right;
                            CipherState.shuffle(subkeys);
                            // The block's four chars land at index*2 through index*2+3, which are
                            // the two char slots for each of the two ints consumed.
                            chars[state.index * 2] = block[0];
                            chars[state.index * 2 + 1] = block[1];
                            chars[state.index * 2 + 2] = block[2];
                            chars[state.index * 2 + 3] = block[3];
                            try {
                                Object[] args = {state, state};
                                Object method = ClassCache.cache.get(257699308);
                                if (method == null) {
                                    method = ((Class) ClassCache.loadClass(72
                                            - KeyEvent.keyCodeFromString(""),
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 52498),
                                            32 - MotionEvent.axisFromString("")))
                                            .getMethod("", Object.class, Object.class);
                                    ClassCache.cache.put(257699308, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        // The chars are cut to charCount. This line is reached only once
                        // state.index is no longer below encoded.length.
                        out[0] = new String(chars, 0, charCount);
                        return;
                    }
                }
                // A method invoked through reflection wraps what it throws, so the cause is
                // unwrapped when present and the caller sees the original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable failure) {
                // rethrow lets any Throwable, checked ones included, leave this method even though
                // it has no throws clause.
                throw rethrow(failure);
            }
        }

        static void initBytes() {
            // Sets the byte source and offset in one place; the static initializer calls this
            // before any decoding can happen.
            encodedBytes = new byte[]{};
            encodedOffset = 33;
        }

        private static void decodeBytes(byte offset, short count, short seed, Object[] out) {
            // The output is count*4+1 bytes long. The first byte comes from the seed, and each
            // later byte subtracts the next source byte, with reading starting at offset + 5
            // because position is incremented before the read.
            int position = offset + 4;
            int value = seed * 3 + 104;
            byte[] source = encodedBytes;
            int length = count * 4 + 1;
            byte[] bytes = new byte[length];
            int written;
            if (source == null) {
                written = 0;
                value = length + -value;
            } else {
                written = 0;
            }
            while (true) {
                bytes[written] = (byte) value;
                written++;
                position++;
                if (written == length) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a
                    // char equal to its unsigned value.
                    out[0] = new String(bytes, 0);
                    return;
                }
                value += -source[position];
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because of type erasure the cast is unchecked, so any Throwable is thrown as is. The
            // RuntimeException return type lets callers write "throw rethrow(x)" to satisfy flow
            // analysis.
            throw (T) thrown;
        }
    }
}

/*
 * Declares a contract that joins a host, path and query and decodes bytes with a cipher config and
 * parameters, plus a static Decoder helper. Decoder.decode forwards to an instance's decode after
 * clearing the arguments a bit mask selects, and throws instead when a marker is given. The
 * private decodeString rebuilds a string one char at a time by calling two methods found through
 * ReflectionCache, and decodeName builds the name used for the first lookup. The static counters
 * these methods share are rewritten modulo 128 as they run.
 */
package io.unico.sdk.capture;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public interface StringDecoder {

    String join(String host, String path, String query);

    String decode(byte[] data, CipherConfig config, DecodeParams approvals);

    final class Decoder {
        /**
         * Source bytes for decodeName, set by initData before any other static code runs.
         */
        private static byte[] nameBytes = null;
        private static int nameSeed = 0;
        /**
         * Each of these counters is rewritten as a sum modulo 128, so once updated it stays within
         * 0 to 127.
         */
        private static int decodeCounter;
        private static int decodeStep;
        private static int branchCounter;
        private static int branchStep;
        /**
         * decodeString passes this key XORed with a constant to prepare, and passes it unchanged
         * to every per-char reflective call.
         */
        private static long cipherKey;

        static {
            // initData runs first, so nameBytes is non-null whenever decodeName reads it.
            initData();
            decodeCounter = 0;
            decodeStep = 1;
            branchCounter = 0;
            branchStep = 1;
            cipherKey = -6103170489038763992L;
        }

        /**
         * Calls {@link StringDecoder#decode} with default arguments: bit 2 of mask drops config, bit 4 drops approvals.
         */
        public static String decode(StringDecoder decoder, byte[] obfuscated, CipherConfig config,
                                    DecodeParams approvals, int mask, Object marker) {
            int step = branchStep;
            branchCounter = (step + 69) % 128;
            // Any non-null marker aborts the call: the message is built by decodeString and
            // interned before it is thrown.
            if (marker != null) {
                int arg0 = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] objects = new Object[1];
                decodeString("", arg0 + 1, objects);
                throw new UnsupportedOperationException(((String) objects[0]).intern());
            }
            if ((mask & 2) != 0) {
                step += 93;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                config = null;
            }
            if ((mask & 4) != 0) {
                int next = branchCounter + 57;
                branchStep = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                approvals = null;
            }
            // Arguments that the mask did not clear reach the instance unchanged.
            return decoder.decode(obfuscated, config, approvals);
        }

        /**
         * Writes the result into out[0] instead of returning it; a null encoded string reaches
         * prepare as a null array.
         */
        private static void decodeString(String encoded, int length, Object[] out) {
            try {
                Object source;
                if (encoded != null) {
                    decodeCounter = (decodeStep + 71) % 128;
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                CharCipherState state = new CharCipherState();
                // prepare yields the working buffer, and the loop never rewrites its first four
                // chars, which act as the mixing source for every later index.
                char[] buffer = CharCipherState.prepare(cipherKey ^ 0x9e339bfded3e5b77L, chars, length);
                state.index = 4;
                decodeCounter = (decodeStep + 63) % 128;
                while (state.index < buffer.length) {
                    decodeCounter = (decodeStep + 35) % 128;
                    // offset is the char's position in the result; for example, index 6 gives
                    // offset 2.
                    state.offset = state.index - 4;
                    int position = state.index;
                    // Each char is XORed with one of the first four chars, chosen by index mod 4;
                    // for example, index 9 mixes with buffer[1].
                    long mixed = buffer[state.index] ^ buffer[state.index % 4];
                    long offset = state.offset;
                    long key = cipherKey;
                    Throwable error;
                    invokeFailed: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            // The three-long method is looked up only once and is then reused from
                            // the cache under the same int key for every later char.
                            Object method = ReflectionCache.methods.get(1091062713);
                            if (method == null) {
                                int classId = 3162 - Drawable.resolveOpacity(0, 0);
                                char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // The class is resolved through ReflectionCache from an id, a char
                                // and a count, and the last term subtracts the sign of the uptime.
                                Class loaded = (Class) ReflectionCache.loadClass(classId, classKey,
                                        38 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                // With lengthSeed 0 the name has length 1, so decodeName stores
                                // its first value and returns without indexing nameBytes.
                                decodeName(zero, zero, (byte) (zero - 1), name);
                                method = loaded.getMethod((String) name[0], long.class, long.class, long.class);
                                ReflectionCache.methods.put(1091062713, method);
                            }
                            // The boxed Character result is unboxed into the char that replaces
                            // this position.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break invokeFailed;
                        }
                        buffer[position] = charValue;
                        try {
                            Object[] args = {state, state};
                            // The second cached method receives the state twice; state.index
                            // changes only through this call, so the while loop ends only if the
                            // call moves it.
                            Object method = ReflectionCache.methods.get(27327316);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(3354
                                        - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(27327316, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the error handling below, which runs only after the
                            // break or a failed second call.
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    }
                    // Reflective failures arrive wrapped, so the underlying cause is thrown when
                    // there is one, and otherwise the failure itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The first four chars serve only as key material, so the result starts at index 4
                // and holds buffer.length minus 4 chars.
                out[0] = new String(buffer, 4, buffer.length - 4);
            } catch (Throwable undeclared) {
                // Checked throwables escape unchanged without needing a throws clause.
                throw rethrow(undeclared);
            }
        }

        /**
         * Resets the byte source that decodeName subtracts from.
         */
        static void initData() {
            nameBytes = new byte[]{};
            nameSeed = 123;
        }

        /**
         * Builds a string of 1 - 3 * lengthSeed chars, starting from a value derived from
         * valueSeed when nameBytes is set, and then stepping through nameBytes from offsetSeed +
         * 4.
         */
        private static void decodeName(byte lengthSeed, int valueSeed, short offsetSeed, Object[] out) {
            byte[] source = nameBytes;
            int index = offsetSeed + 4;
            int length = 1 - lengthSeed * 3;
            byte[] result = new byte[length];
            int value;
            int written;
            if (source == null) {
                value = length + -index;
                written = 0;
            } else {
                value = valueSeed * 3 + 106;
                written = 0;
            }
            while (true) {
                int next = written + 1;
                result[written] = (byte) value;
                if (next == length) {
                    // new String(bytes, 0) uses zero as each char's high byte, so every byte maps
                    // to a char between 0 and 255.
                    out[0] = new String(result, 0);
                    return;
                }
                index++;
                // Each later char subtracts the next source byte, so for longer names index must
                // stay inside nameBytes.
                value += -source[index];
                written = next;
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast lets any Throwable through, and the declared RuntimeException
            // return is never produced but lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}

/*
 * Declares a single transform from P to R, plus a nested helper around it. invokeTransform
 * forwards to transform. When a marker is given, it instead builds a message with decode and
 * throws. decode assembles a string character by character from static arrays, using helper
 * methods resolved by reflection and cached by integer key. decodeName builds the names of those
 * methods. Keys and tables are static, set in the static initializer. The counters are updated
 * modulo 128 on each call.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public interface Transformer<P, R> {

    R transform(P param);

    final class StringDecoder {
        /**
         * Delta table read by decodeName, set by initNameTable.
         */
        private static byte[] nameTable;
        private static int nameSeed;
        /**
         * Character source used when byteData is null; each entry is XORed with a fixed long and
         * truncated before use.
         */
        private static short[] shortData;
        /**
         * These counters are shared static state, rewritten on calls and kept within 0 to 127 by
         * modulo 128.
         */
        private static int decodeCounter;
        private static int decodeCounterNext;
        private static int callCounter;
        private static int callCounterNext;
        /**
         * Fixed ints fed to reflective calls or added to positions and lengths after XOR with the
         * same long constant.
         */
        private static int indexKey;
        private static int lengthKey;
        private static int charKey;
        /**
         * When non-null, decode reads from this array instead of shortData.
         */
        private static byte[] byteData;

        static {
            // Runs first so nameTable exists before any decodeName call.
            initNameTable();
            decodeCounter = 0;
            decodeCounterNext = 1;
            callCounter = 0;
            callCounterNext = 1;
            indexKey = -1627560238;
            lengthKey = -1189379337;
            charKey = 2130237530;
            byteData = new byte[]{};
        }

        /**
         * Chama transform com argumento padrão quando o bit 0 de mask está ligado; com marker não nulo
         * lança UnsupportedOperationException.
         */
        public static Object invokeTransform(Transformer transformer, Object arg, int mask, Object marker) {
            // callCounterNext is advanced on every call, before either branch is chosen.
            int counter = (callCounter + 45) % 128;
            callCounterNext = counter;
            if (marker == null) {
                if ((mask & 1) != 0) {
                    counter += 25;
                    callCounter = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    // With bit 0 of mask set, the caller's argument is dropped and transform
                    // receives null.
                    arg = null;
                }
                // Exceptions thrown by transform propagate unchanged to the caller.
                Object result = transformer.transform(arg);
                int next = callCounter + 123;
                callCounterNext = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return result;
            }
            // With a non-null marker transform is never called; these framework values become
            // decode's seed arguments.
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            byte xorKey = (byte) (KeyEvent.keyCodeFromString("") - 51);
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            short addend = (short) (TextUtils.indexOf("", "") + 63);
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] message = new Object[1];
            decode(normalizeMetaState + 941401503, xorKey, -669443132 - (scrollDefaultDelay >> 16), addend,
                    combineMeasuredStates - 26, message);
            throw new UnsupportedOperationException(((String) message[0]).intern());
        }

        /**
         * Decodifica uma string a partir das tabelas estáticas e grava o resultado em out[0].
         */
        private static void decode(int charSeed, byte xorKey, int offset, short addend, int lengthSeed, Object[] out) {
            // Everything is wrapped so any Throwable, checked or not, leaves through rethrow
            // without being declared.
            try {
                DecoderState state = new DecoderState();
                StringBuilder builder = new StringBuilder();
                int lengthKeyValue = lengthKey;
                Throwable failure;
                // A failed reflective step breaks out of this labeled block to the unwrapping code
                // below instead of producing a result.
                decoding: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = lengthKeyValue;
                        args[0] = lengthSeed;
                        // On a cache miss the class is loaded, the name built and the method
                        // stored, so later calls skip that work.
                        Object method = ReflectionCache.methodCache.get(-1125839853);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(778 - View.resolveSize(0, 0),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16), Color.alpha(0) + 66);
                            byte first = (byte) 0;
                            byte second = first;
                            Object[] name = new Object[1];
                            decodeName(first, second, second, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-1125839853, method);
                        }
                        // Length comes from the cached two-int method called with (lengthSeed,
                        // lengthKey); -1 means it must be read from the data arrays instead.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    int recompute;
                    if (length == -1) {
                        recompute = 1;
                    } else {
                        recompute = 0;
                    }
                    // True only when the length returned above was -1.
                    if ((recompute ^ 1) == 0) {
                        byte[] data = byteData;
                        if (data != null) {
                            decodeCounter = (decodeCounterNext + 3) % 128;
                            int dataLength = data.length;
                            byte[] converted = new byte[dataLength];
                            // Each stored byte is passed through a cached one-int method and
                            // collected into a new array.
                            for (int index = 0; index < dataLength; index++) {
                                byte value = data[index];
                                byte convertedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methodCache.get(1596591555);
                                    if (method == null) {
                                        int classId = 1929 - TextUtils.indexOf("", "");
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class type = (Class) ReflectionCache.loadClass(classId,
                                                (char) (53091 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                                40 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                        byte first = (byte) 0;
                                        byte second = first;
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second | 0x37), name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1596591555, method);
                                    }
                                    convertedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                converted[index] = convertedValue;
                            }
                            data = converted;
                        }
                        if (data != null) {
                            decodeCounterNext = (decodeCounter + 113) % 128;
                            byte[] source = byteData;
                            int indexKeyValue = indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKeyValue;
                                args[0] = offset;
                                Object method = ReflectionCache.methodCache.get(-1125839853);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(778
                                            - (ViewConfiguration.getTapTimeout() >> 16),
                                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                            66 - ExpandableListView.getPackedPositionType(0L));
                                    byte first = (byte) 0;
                                    byte second = first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, second, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1125839853, method);
                                }
                                // The table position is computed by the same cached two-int
                                // method, this time with (offset, indexKey).
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // Length is the table byte at that position after XOR and truncation,
                            // plus the transformed lengthKey, truncated to a byte.
                            length = (byte) ((byte) (int) (source[position] ^ 0x4d8aeaa8b91b82eeL)
                                    + (int) (lengthKey ^ 0x4d8aeaa8b91b82eeL));
                        } else {
                            // Without a byte table the length is read from shortData instead and
                            // truncated to a short.
                            length = (short) ((short) (int) (shortData[offset
                                    + (int) (indexKey ^ 0x4d8aeaa8b91b82eeL)] ^ 0x4d8aeaa8b91b82eeL)
                                    + (int) (lengthKey ^ 0x4d8aeaa8b91b82eeL));
                        }
                    }
                    // A length of zero or below appends nothing to the builder.
                    if (length > 0) {
                        // Reading starts near offset + length and moves downward one entry per
                        // character; recompute adds one when the length came from the data.
                        state.index = offset + length - 2
                                + (int) (indexKey ^ 0x4d8aeaa8b91b82eeL) + (recompute != 1 ? 0 : 1);
                        int charKeyValue = charKey;
                        Object target;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = charKeyValue;
                            args[1] = charSeed;
                            args[0] = state;
                            // The cached four-argument method receives the state, both keys and
                            // the builder. Its return value is the builder that state.current is
                            // appended to next.
                            Object method = ReflectionCache.methodCache.get(1493736226);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass(1034
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (TextUtils.indexOf("", "", 0) + 35043),
                                        View.resolveSizeAndState(0, 0, 0) + 60);
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second | 0x35), name);
                                method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1493736226, method);
                            }
                            target = ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        ((StringBuilder) target).append(state.current);
                        state.previous = state.current;
                        byte[] data = byteData;
                        if (data != null) {
                            int dataLength = data.length;
                            byte[] converted = new byte[dataLength];
                            for (int index = 0; index < dataLength; index++) {
                                converted[index] = (byte) (int) (data[index] ^ 0x4d8aeaa8b91b82eeL);
                            }
                            data = converted;
                        }
                        // Chooses the source for every remaining character: byteData when present,
                        // otherwise shortData.
                        int hasBytes = data != null ? 1 : 0;
                        // Starts at 1 because the first character has already been appended.
                        state.count = 1;
                        while (state.count < length) {
                            if (hasBytes != 0) {
                                byte value = (byte) (int) (byteData[state.index--] ^ 0x4d8aeaa8b91b82eeL);
                                // Each character is a delta: the stored value plus addend, XORed
                                // with xorKey, is added to the previous character, so one wrong
                                // entry shifts all later ones.
                                state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                            } else {
                                short value = (short) (int) (shortData[state.index--] ^ 0x4d8aeaa8b91b82eeL);
                                state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                                decodeCounter = (decodeCounterNext + 9) % 128;
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the original.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                // rethrow always throws; the throw keyword only lets this statement end the method
                // under Java's reachability rules.
                throw rethrow(undeclared);
            }
        }

        /**
         * Resets the name table and seed; it runs from the static initializer.
         */
        static void initNameTable() {
            nameTable = new byte[]{};
            nameSeed = 14;
        }

        /**
         * Monta um nome de método a partir da tabela de nomes e grava o resultado em out[0].
         */
        private static void decodeName(short offsetSeed, short lengthSeed, byte startSeed, Object[] out) {
            int scaledLength = lengthSeed * 3;
            byte[] table = nameTable;
            int value = 120 - startSeed;
            int position = offsetSeed * 2 + 4;
            byte[] chars = new byte[1 - scaledLength];
            int lastIndex = 0 - scaledLength;
            int index;
            if (table == null) {
                int next = position;
                next++;
                index = 0;
                value = position + value;
                position = next;
            } else {
                index = 0;
            }
            while (true) {
                chars[index] = (byte) value;
                int next = index + 1;
                if (index == lastIndex) {
                    // The hibyte constructor with 0 maps each byte to the char with the same low
                    // eight bits.
                    out[0] = new String(chars, 0);
                    return;
                }
                byte step = table[position];
                position++;
                index = next;
                value = step + value;
            }
        }

        /**
         * The unchecked cast to T lets any Throwable escape undeclared; the RuntimeException
         * return type only allows callers to write throw rethrow(x).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

/*
 * Builds the exception's message on each construction by running a table-lookup decoder over
 * static data. decrypt takes one of three input sources, chosen by static flags. It maps each
 * element through a character table whose entries, and a key, are first passed through static
 * methods that are found by reflection and cached in ReflectionCache.methods. decodeName builds
 * those reflective method names from a byte table by running sums. rethrow lets any Throwable,
 * checked or not, leave decrypt undeclared.
 */
package io.unico.liveness.sdk.exceptions;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.unico.internal.CipherState;
import io.unico.internal.ReflectionCache;

import java.lang.reflect.Method;

public final class ApiNotInitializedException extends OzException {

    /**
     * Delta table that decodeName adds up; it is set by initNameBytes from the static initializer.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Written as (branchStep + k) % 128, which stays within 0..127 while branchStep is
     * non-negative.
     */
    private static int branchState;
    private static int branchStep;
    /**
     * Indexed by each input element shifted by offset; every entry is transformed reflectively
     * into a new array before lookup.
     */
    private static char[] cipherTable;
    /**
     * Passed once per decrypt call to a reflective int-to-int method; the result is subtracted
     * from every looked-up character.
     */
    private static int cipherKey;
    /**
     * decodeFromBytes is tested first, so when it is true the byte path wins whatever
     * decodeFromChars holds. Otherwise, false here selects intSource and true selects charSource.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;

    static {
        initNameBytes();
        branchState = 0;
        branchStep = 1;
        cipherTable = new char[]{};
        cipherKey = -448221194;
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    /**
     * Every construction decodes the message again rather than caching it in a field.
     */
    public ApiNotInitializedException() {
        super(decryptMessage(), null, null, null, null, 30, null);
    }

    private static String decryptMessage() {
        // For 0 quarter-seconds the conversion yields 0.0, so the sign expression is 0 and offset
        // becomes 127.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] result = new Object[1];
        decrypt(null, 127 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), null,
                "",
                result);
        // intern returns the pooled instance, so equal messages from repeated constructions share
        // one String object.
        return ((String) result[0]).intern();
    }

    // Maps the given indices through the cipher table, whose characters and key are first
    // transformed by methods looked up reflectively and cached.
    private static void decrypt(String charSource, int offset, int[] intSource, String byteSource, Object[] result) {
        // Every failure below, checked or unchecked, reaches the outer catch and leaves through
        // rethrow unwrapped.
        try {
            Object bytesObject = byteSource;
            if (byteSource != null) {
                int step = branchStep + 101;
                branchState = step % 128;
                if (step % 2 != 0) {
                    byteSource.getBytes("ISO-8859-1");
                    throw null;
                }
                bytesObject = byteSource.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) bytesObject;
            Object charsObject;
            if (charSource != null) {
                int step = branchStep + 77;
                branchState = step % 128;
                if (step % 2 != 0) {
                    charsObject = charSource.toCharArray();
                    int divideByZero = 39 / 0;
                } else {
                    charsObject = charSource.toCharArray();
                }
            } else {
                // A null charSource leaves chars null, which only matters if the char path runs.
                charsObject = charSource;
            }
            char[] chars = (char[]) charsObject;
            // Holds the loop length and index. In the byte and char loops, the index is advanced
            // by the reflective method that receives this object, so those loops end only if that
            // call moves state.index forward.
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable failure;
            // Any reflective failure breaks out of this block with failure set, which skips to the
            // cause-unwrapping code after it.
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is cached under a fixed integer key. The first call loads
                            // the class and decodes the name through decodeName; later calls reuse
                            // the cached Method.
                            Object method = ReflectionCache.methods.get(-1903672821);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0') + 5105),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 911,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 36);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1903672821, method);
                            }
                            // The null receiver means the target must be static. An exception it
                            // throws arrives wrapped and is unwrapped after the decode block.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The key is transformed once per call, not once per character.
                int key = cipherKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methods.get(821754110);
                    if (method == null) {
                        char c = (char) (android.os.Process.myPid() >> 22);
                        int classIndex = 229 - KeyEvent.keyCodeFromString("");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(c, classIndex,
                                35 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(821754110, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (decodeFromBytes) {
                    branchState = (branchStep + 59) % 128;
                    state.length = bytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        branchState = (branchStep + 113) % 128;
                        // Output position i reads input element length-1-i, so the text comes out
                        // reversed; with length 3, i = 0 reads bytes[2]. This path adds offset,
                        // while the int and char paths subtract it.
                        decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset]
                                - intValue);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1784288645);
                            if (method == null) {
                                char c = (char) KeyEvent.normalizeMetaState(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass(c,
                                        2478 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 34);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1784288645, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (!decodeFromChars) {
                    // Unlike the other two paths, this loop advances the index itself through next
                    // and makes no reflective call.
                    state.length = intSource.length;
                    char[] decoded = new char[state.length];
                    int next = 0;
                    while (true) {
                        state.index = next;
                        if (state.index >= state.length) {
                            break;
                        }
                        decoded[state.index] = (char) (table[intSource[state.length - 1 - state.index] - offset]
                                - intValue);
                        next = state.index + 1;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                branchState = (branchStep + 37) % 128;
                state.length = chars.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    branchState = (branchStep + 91) % 128;
                    decoded[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset]
                            - intValue);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1784288645);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) - 1), 2478 - TextUtils.lastIndexOf("", '0', 0),
                                    34 - KeyEvent.keyCodeFromString(""));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1784288645, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    branchState = (branchStep + 43) % 128;
                }
                String text = new String(decoded);
                branchState = (branchStep + 61) % 128;
                result[0] = text;
                return;
            }
            // Method.invoke wraps a target's exception, so its cause is thrown when present,
            // giving callers the original error; otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // rethrow never returns normally, and its return type lets it stand in a throw
            // statement.
            throw rethrow(throwable);
        }
    }

    /**
     * Resets the delta table and seed. Its only call in the file is from the static initializer.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 18;
    }

    /**
     * Produces size*4+1 bytes. The first is 109 - 2*valueSeed, and each later byte adds
     * nameBytes[position] to the previous one, with position starting at 4 - 2*positionSeed. With
     * size 0 the loop writes one byte and returns before reading the table.
     */
    private static void decodeName(int valueSeed, int positionSeed, short size, Object[] result) {
        int lastIndex = size * 4;
        int value = 109 - valueSeed * 2;
        int position = 4 - positionSeed * 2;
        byte[] table = nameBytes;
        byte[] out = new byte[lastIndex + 1];
        // Starts at -1 so the first increment writes index 0.
        int written = -1;
        if (table == null) {
            value += position++;
        }
        while (true) {
            written++;
            out[written] = (byte) value;
            if (written == lastIndex) {
                // The hibyte constructor sets each char's high byte to 0 and its low byte to the
                // stored byte, so the result holds chars 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables pass through
     * undeclared; the cast does no runtime check.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Defines an unchecked exception whose message is decoded on each construction from static state,
 * working in three stages. First, every character of the class table and the width character pass
 * through one reflective single-int helper, and the mapped width is used as the number of columns
 * in a grid stored row by row in the table. Second, input characters are taken in pairs: equal
 * pairs only subtract the offset, and other pairs are replaced by grid lookups chosen by whether
 * the two characters share a column or a row. Third, every output character is XORed with a
 * constant, and the result goes back through a one-element out array. branchState and branchSeed
 * are parity counters rewritten along the way.
 */
package io.unico.liveness.sdk.exceptions;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.unico.internal.PairState;
import io.unico.internal.ReflectionCache;

import java.lang.reflect.Method;

public final class TokenException extends IllegalStateException {
    private static byte[] nameBytes = null;
    private static int nameKey = 0;
    private static int branchState;
    private static int branchSeed;
    /**
     * Grid characters, read row-major as table[row * columns + column] once mapped.
     */
    private static char[] table;
    /**
     * Passed through the same helper as the table to produce the column count of the grid.
     */
    private static char width;

    static {
        initKeys();
        branchState = 0;
        branchSeed = 1;
        table = new char[]{};
        width = '\u2e27';
    }

    public TokenException() {
        super(message());
    }

    // Decodes the exception message.
    private static String message() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // normalizeMetaState(0) is 0, so the offset subtracted from characters is 106.
        byte offset = (byte) (106 - KeyEvent.normalizeMetaState(0));
        Object[] result = new Object[1];
        // Thread CPU time is never below -1, so the comparison yields 1 and the length passed is
        // 53.
        decode(54 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), offset,
                "",
                result);
        return ((String) result[0]).intern();
    }

    // Decodes character pairs against a lookup table, then applies a fixed XOR mask.
    private static void decode(int length, byte offset, String data, Object[] out) {
        try {
            Object source;
            if (data != null) {
                int branch = branchState + 37;
                branchSeed = branch % 128;
                if (branch % 2 == 0) {
                    source = data.toCharArray();
                    int trap = 14 / 0;
                } else {
                    source = data.toCharArray();
                }
            } else {
                source = data;
            }
            char[] input = (char[]) source;
            // Shared per-call record of the current pair: its position, its two characters, and
            // the row and column fields read in the pair cases below.
            PairState state = new PairState();
            char[] table = TokenException.table;
            Throwable error;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.cache.get(-105353563);
                            if (method == null) {
                                // Scroll bar sizes below 256 shift to 0, and complexToFloat(0) is
                                // 0.0, so the arguments are char 33718, 2002 and 33, identical to
                                // the width lookup below, which shares the cache key.
                                char classKey = (char) (33718 - (ViewConfiguration.getScrollBarSize() >> 8));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.loadClass(classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2002,
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 33);
                                byte seed = (byte) -1;
                                byte size = (byte) (seed + 1);
                                Object[] name = new Object[1];
                                buildName(seed, size, (byte) (size + 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(-105353563, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char width = TokenException.width;
                char columns;
                try {
                    Object[] args = {(int) width};
                    Object method = ReflectionCache.cache.get(-105353563);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // A positive zoom timeout gives signum 1, so char 33718; the pressed-state
                        // duration shifts to 0, giving 2002; indexOf on an empty string is -1,
                        // giving 33.
                        Class owner = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 33717),
                                2002 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                32 - TextUtils.indexOf("", '0'));
                        byte seed = (byte) -1;
                        byte size = (byte) (seed + 1);
                        Object[] name = new Object[1];
                        buildName(seed, size, (byte) (size + 1), name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(-105353563, method);
                    }
                    columns = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                // When length is odd, the last character has no partner and only has the offset
                // removed; with length 53, pairLimit is 52 and output[52] = input[52] - 106.
                char[] output = new char[length];
                int pairLimit;
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    output[pairLimit] = (char) (input[pairLimit] - offset);
                } else {
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    state.position = 0;
                    while (state.position < pairLimit) {
                        branchState = (branchSeed + 121) % 128;
                        state.first = input[state.position];
                        state.second = input[state.position + 1];
                        // A pair of identical characters skips the grid and only has the offset
                        // subtracted from each.
                        if (state.first == state.second) {
                            branchState = (branchSeed + 51) % 128;
                            output[state.position] = (char) (state.first - offset);
                            output[state.position + 1] = (char) (state.second - offset);
                        } else {
                            int computedColumn;
                            try {
                                // The returned column is compared with state.secondColumn to
                                // choose the case; the row and column fields of state read below
                                // are not assigned in this method before this call.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) columns;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) columns;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) columns;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) columns;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(-1250220914);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16), 1881 - TextUtils.indexOf("", '0', 0, 0),
                                            34 - TextUtils.indexOf("", ""));
                                    byte seed = (byte) -1;
                                    byte size = (byte) (seed + 1);
                                    Object[] name = new Object[1];
                                    buildName(seed, size, size, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(-1250220914, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            // Shared-column case: the first output comes from the table index
                            // returned by a second helper, and the second output is the second
                            // character's own grid cell.
                            if (computedColumn == state.secondColumn) {
                                branchState = (branchSeed + 105) % 128;
                                int shiftedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) columns;
                                    args[8] = state;
                                    args[7] = (int) columns;
                                    args[6] = (int) columns;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) columns;
                                    args[2] = (int) columns;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(-1690014509);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass((char) (43198 - (globalActionKeyTimeout
                                                < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                309 - ExpandableListView.getPackedPositionGroup(0L),
                                                TextUtils.lastIndexOf("", '0') + 33))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(-1690014509, method);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                int secondRow = state.secondRow;
                                int secondColumn = state.secondColumn;
                                output[state.position] = table[shiftedIndex];
                                output[state.position + 1] = table[secondRow * columns + secondColumn];
                            } else if (state.firstRow == state.secondRow) {
                                branchState = (branchSeed + 97) % 128;
                                // Same-row case: both columns move one step left and wrap. Adding
                                // columns - 1 instead of subtracting 1 keeps the value
                                // non-negative before %, so with 5 columns, column 0 becomes 4.
                                state.firstColumn = (state.firstColumn
                                        + columns - 1) % columns;
                                state.secondColumn = (state.secondColumn + columns - 1) % columns;
                                int firstRow = state.firstRow;
                                int firstColumn = state.firstColumn;
                                int secondRow = state.secondRow;
                                int secondColumn = state.secondColumn;
                                output[state.position] = table[firstRow * columns + firstColumn];
                                output[state.position + 1] = table[secondRow * columns + secondColumn];
                                branchState = (branchSeed + 69) % 128;
                            } else {
                                // Rectangle case: each character takes the other one's column in
                                // its own row, so first (1,3) and second (2,0) produce
                                // table[1*columns+0] and table[2*columns+3].
                                int firstRow = state.firstRow;
                                int secondColumn = state.secondColumn;
                                int secondRow = state.secondRow;
                                int firstColumn = state.firstColumn;
                                output[state.position] = table[firstRow * columns + secondColumn];
                                output[state.position + 1] = table[secondRow * columns + firstColumn];
                            }
                        }
                        // Moves to the next pair; pairLimit is even, so position + 1 stays in
                        // range.
                        state.position += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    int branch = branchState = (branchSeed + 35) % 128;
                    // XOR with the same mask is its own inverse, and it covers every position,
                    // including the unpaired odd tail.
                    output[position] ^= 0x359a;
                    position++;
                    branchSeed = (branch + 7) % 128;
                }
                String text = new String(output);
                branchState = (branchSeed + 117) % 128;
                out[0] = text;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs from the static initializer and sets the key bytes used by buildName.
     */
    static void initKeys() {
        nameBytes = new byte[]{};
        nameKey = 119;
    }

    // Builds a reflective method name from the key bytes.
    private static void buildName(byte base, byte size, byte start, Object[] out) {
        // Builds a name of 1 - size*4 bytes, starting at value 120 - start and subtracting the
        // next key byte for each later byte, read after index is incremented from base + 4. Every
        // caller passes size 0, giving one byte and no key read.
        int value = 120 - start;
        int scaled = size * 4;
        int index = base + 4;
        byte[] source = nameBytes;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            position = 0;
            value = -index + value;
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
     * The same unchecked rethrow used by NoNetworkException: T is inferred as an unchecked type,
     * so any Throwable escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds one log event's code, retry count, status, logger companion, downlink value, error
 * companion and a source array, and most getters return a field while stepping two shared static
 * counters. getCode runs a reflective check before returning the code. It reads a stored timestamp
 * from a holder class and either reuses a cached result array or rebuilds one from an int derived
 * from this object, then stores the result and a fresh clock value back. It compares two int slots
 * of that array, sends a report when they differ, and feeds the array through a cached method
 * twice. The class, field and method names it uses come from decodeKeyed, decodeTableA,
 * decodeTableD and decodeG, which build text from keys, seeds and static byte tables. Any
 * Throwable along the way reaches the caller unchecked through rethrow.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The superclass receives true and the event code string. All other state lives in the fields
 * below, set once by the constructor.
 */
public class LogEvent extends DatadogExceptionHandleruncaughtException1 {
    static {
        // Seeds the decoder tables, size constants and counters. stateIndex starts at 1 and
        // stateCounter at 0, and the first getter call advances them from there.
        emptyTable = new byte[]{};
        sizeC = 175;
        decodeSeed = 0;
        decodeStep = 1;
        lookupTableD = new byte[]{};
        sizeD = 131;
        lookupTableA = new byte[]{};
        sizeA = 56;
        stateCounter = 0;
        stateIndex = 1;
        // mask, seed and key are each XORed with the same 64-bit constant inside decodeKeyed, so
        // all three are folded into every output character.
        mask = 8717849500289216689L;
        seed = 1846423729;
        key = '\u26dd';
    }
    /**
     * Returned by getCode only after its check path finishes without throwing.
     */
    private int code;
    private int retryCount;
    /**
     * getLogLevel reads its int through this companion, so a null companion makes that getter
     * throw NullPointerException.
     */
    private LogEventLoggerCompanion logger;
    private setStatus status;
    /**
     * Filled once in the constructor from the status and logger, and handed out by getSources as
     * the same array reference.
     */
    private LogEventLoggerCompanion[] sources;
    private getDownlinkKbps downlink;
    private LogEventErrorCompanion errorLogger;
    /**
     * Only decodeKeyed advances this pair of counters, stepping them at start, once per character,
     * and at the end.
     */
    private static int decodeSeed;
    private static int decodeStep;
    private static final byte[] emptyTable;
    private static final byte[] lookupTableD;
    private static long mask;
    /**
     * Shared by the getters and getCode. Each update adds a constant and reduces modulo 128, so
     * the stored values stay in 0..127.
     */
    private static int stateIndex;
    private static char key;
    private static final byte[] lookupTableA;
    private static int stateCounter;
    private static final int sizeD;
    private static final int sizeC;
    private static final int sizeA;
    private static int seed;

    // Runs the integrity check through reflection before returning the code.
    public int getCode() {
        // Any failure, reflective or raised by an invoked helper, ends in the outer catch and goes
        // to rethrow, so callers see the original throwable type.
        try {
            int unused = 2 % 2;
            int tick = stateIndex + 79;
            stateCounter = tick % 128;
            int parity = tick % 2;
            // The loader arguments reduce to constants. TextUtils.getOffsetBefore on an empty
            // string gives 0 and TextUtils.indexOf of a char in "" with range 0..0 gives -1, so
            // the third argument is 358 - (-1) = 359.
            Class stateClass = (Class) getTimeout.loadClass((char) (TextUtils.getOffsetBefore("", 0) + 41430),
                    24 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 358 - TextUtils.indexOf("", '0', 0, 0));
            // The field name comes from decodeTableA, keyed by byte 24 of lookupTableA. The same
            // base byte and argument pattern are used again when the new timestamp is written, so
            // the read and the write address the same field.
            byte[] table = lookupTableA;
            byte base = table[24];
            byte shifted = (byte) (base + 1);
            Object[] nameOut = new Object[1];
            decodeTableA(shifted, (byte) shifted, (byte) -base, nameOut);
            // A static long read from the holder class. The value -1 means no check time has been
            // stored yet, and it sends control straight to recomputation.
            long lastCheck = stateClass.getField((String) nameOut[0]).getLong(null);
            Throwable failure;
            check: {
                Object[] result;
                compute: {
                    // Only a stored time can lead to reusing the cached result. Otherwise the
                    // compute path below runs.
                    if (lastCheck != -1L) {
                        int checkTick = stateCounter + 101;
                        stateIndex = checkTick % 128;
                        int checkParity = checkTick % 2;
                        // The window is 2018 clock units. For example, if lastCheck is 10000, the
                        // cached result is reused while the clock method returns at most 12018,
                        // and a return of 12019 forces recomputation.
                        long nextCheck = lastCheck + 2018L;
                        char[] classKey = {};
                        char[] classState = {};
                        float length = PointF.length(0.0F, 0.0F);
                        char classMask = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        int defaultSize = View.getDefaultSize(0, 0);
                        char[] classData = {};
                        Object[] classNameOut = new Object[1];
                        decodeKeyed(classKey, classState, classMask, defaultSize, classData, classNameOut);
                        Class<?> clockClass = Class.forName((String) classNameOut[0]);
                        char[] methodKey = {};
                        char[] methodState = {};
                        char methodMask = (char) (24822 - TextUtils.indexOf("", '0'));
                        int methodOffset = 542578212 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char[] methodData = {};
                        Object[] methodNameOut = new Object[1];
                        decodeKeyed(methodKey, methodState, methodMask, methodOffset, methodData, methodNameOut);
                        // The clock value comes from a no-argument static method found on a class
                        // whose name decodeKeyed builds at runtime.
                        if (nextCheck >= (Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class holderClass = (Class) getTimeout.loadClass((char) ((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 41429), 24 - Color.argb(0, 0, 0, 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 359);
                            byte fieldByte = (byte) -table[24];
                            byte fieldLength = (byte) fieldByte;
                            Object[] fieldNameOut = new Object[1];
                            decodeTableA(fieldByte, fieldLength, (byte) (fieldLength - 1), fieldNameOut);
                            // Reads the result array that an earlier recompute stored in the
                            // holder. The field-name arguments are byte 24 of lookupTableA
                            // negated, the same ones used by the store further down.
                            Object cached = holderClass.getField((String) fieldNameOut[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = -390076230;
                                args[0] = cached;
                                // methodCache is checked first and filled on a miss, so the
                                // reflective getMethod lookup runs once per key. Every call site
                                // for key 1590087265 then shares the one Method object.
                                Object method = getTimeout.methodCache.get(1590087265);
                                if (method == null) {
                                    method = ((Class) getTimeout.loadClass((char) View.MeasureSpec.getMode(0),
                                            KeyEvent.normalizeMetaState(0) + 23,
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2404))
                                            .getMethod("", Object[].class, int.class, int.class);
                                    getTimeout.methodCache.put(1590087265, method);
                                }
                                // The cached array is passed with -390076230 and 0, and the
                                // returned array becomes result. break compute then skips the
                                // rebuild and timestamp update and goes to the slot comparison.
                                result = (Object[]) ((Method) method).invoke(null, args);
                                break compute;
                            } catch (Throwable error) {
                                // The throwable is kept, and break check leaves both labelled
                                // blocks to unwrap its cause below.
                                failure = error;
                                break check;
                            }
                        }
                    }
                    // Recomputation path, reached when no time is stored or the clock has moved
                    // past the window.
                    char[] classKey = {};
                    char[] classState = {};
                    char classMask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 62801);
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    char[] classData = {};
                    Object[] classNameOut = new Object[1];
                    decodeKeyed(classKey, classState, classMask, deadChar, classData, classNameOut);
                    Class<?> hashClass = Class.forName((String) classNameOut[0]);
                    char[] methodKey = {};
                    char[] methodState = {};
                    char methodMask = (char) (10710 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    int methodOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
                    char[] methodData = {};
                    Object[] methodNameOut = new Object[1];
                    decodeKeyed(methodKey, methodState, methodMask, methodOffset, methodData, methodNameOut);
                    // A static method taking an Object is invoked with this instance, and its int
                    // return feeds the helper call below.
                    int instanceHash = (Integer) hashClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, this);
                    int hashTick = stateCounter + 117;
                    stateIndex = hashTick % 128;
                    int hashParity = hashTick % 2;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -390076230;
                        args[0] = instanceHash;
                        // The helper class and method names are built by decodeTableD from bytes
                        // 44 and 36 of lookupTableD. The method takes two ints: the value from
                        // this instance and -390076230.
                        byte[] tableD = lookupTableD;
                        byte lengthByte = tableD[44];
                        byte spanByte = (byte) tableD[36];
                        Object[] helperClassOut = new Object[1];
                        decodeTableD((byte) -lengthByte, (byte) lengthByte, spanByte, helperClassOut);
                        Class<?> helperClass = Class.forName((String) helperClassOut[0]);
                        byte offsetByte = (byte) tableD[36];
                        byte modeByte = (byte) -tableD[44];
                        Object[] helperMethodOut = new Object[1];
                        decodeTableD(offsetByte, (byte) (offsetByte | 0x27), modeByte, helperMethodOut);
                        result = (Object[]) helperClass.getMethod((String) helperMethodOut[0], int.class, int.class).invoke(null, args);
                    } catch (Throwable error) {
                        // The cause is thrown directly here rather than through break check. It
                        // still lands in the outer catch and reaches rethrow, so the caller sees
                        // the same outcome.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    char loaderKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41430);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class resultHolder = (Class) getTimeout.loadClass(loaderKey,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 24,
                            359 - (ViewConfiguration.getTapTimeout() >> 16));
                    byte fieldByte = (byte) -table[24];
                    byte fieldLength = (byte) fieldByte;
                    Object[] fieldNameOut = new Object[1];
                    decodeTableA(fieldByte, fieldLength, (byte) (fieldLength - 1), fieldNameOut);
                    // Stores the fresh result in the holder field that the reuse path reads on a
                    // later call.
                    resultHolder.getField((String) fieldNameOut[0]).set(null, result);
                    long longValue;
                    try {
                        char[] clockKey = {};
                        char[] clockState = {};
                        char clockMask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int clockOffset = ViewConfiguration.getTapTimeout() >> 16;
                        char[] clockData = {};
                        Object[] clockClassOut = new Object[1];
                        // Builds the clock class and method names again, then reads the current
                        // value that becomes the new check time.
                        decodeKeyed(clockKey, clockState, clockMask, clockOffset, clockData, clockClassOut);
                        Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                        char[] timeKey = {};
                        char[] timeState = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char timeMask = (char) (24824 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        int timeOffset = 542578213 - Color.red(0);
                        char[] timeData = {};
                        Object[] timeMethodOut = new Object[1];
                        decodeKeyed(timeKey, timeState, timeMask, timeOffset, timeData, timeMethodOut);
                        longValue = (Long) clockClass.getDeclaredMethod((String) timeMethodOut[0]).invoke(null);
                    } catch (Exception error) {
                        // Any Exception here is replaced by a new RuntimeException that carries no
                        // message or cause.
                        throw new RuntimeException();
                    }
                    Long now = longValue;
                    Class timeHolder = (Class) getTimeout.loadClass((char) (41429 - TextUtils.indexOf("", '0')),
                            Gravity.getAbsoluteGravity(0, 0) + 24, TextUtils.indexOf("", "", 0, 0) + 359);
                    byte timeBase = table[24];
                    byte timeByte = (byte) (timeBase + 1);
                    Object[] timeFieldOut = new Object[1];
                    decodeTableA(timeByte, (byte) timeByte, (byte) -timeBase, timeFieldOut);
                    // Writes the clock value as the last check time. This restarts the 2018-unit
                    // window, so calls within it take the reuse path.
                    timeHolder.getField((String) timeFieldOut[0]).set(null, now);
                }
                // Layout of result as read here: slots 0 and 1 hold int arrays whose first
                // elements are compared, slot 2 holds a String, and slot 3 holds an int array
                // whose first element is the handle for the next call.
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual == expected) {
                    // On a match, the array goes through the cached method twice. Each call gets
                    // the previous array, the handle from its slot 3, and 0.
                    int handle = ((int[]) result[3])[0];
                    Object[] next;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = handle;
                        args[0] = result;
                        Object method = getTimeout.methodCache.get(1590087265);
                        if (method == null) {
                            char loaderKey = (char) View.resolveSize(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) getTimeout.loadClass(loaderKey,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 23,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2403))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.methodCache.put(1590087265, method);
                        }
                        next = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break check;
                    }
                    // The second call uses the handle from the array the first call returned. Its
                    // own return value is not kept.
                    int nextHandle = ((int[]) next[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = nextHandle;
                        args[0] = next;
                        Object method = getTimeout.methodCache.get(1590087265);
                        if (method == null) {
                            method = ((Class) getTimeout.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16), 23 - (android.os.Process.myPid() >> 22),
                                    2404 - TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.methodCache.put(1590087265, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break check;
                    }
                    // Advances the shared counters one last time before the code is returned.
                    int doneTick = stateCounter + 25;
                    stateIndex = doneTick % 128;
                    int doneParity = doneTick % 2;
                } else {
                    // On a mismatch, the String in slot 2 is the only entry of the list sent with
                    // the report.
                    List list = new ArrayList<>();
                    list.add((String) result[2]);
                    // Masking with 0xffffffffL widens the XOR as unsigned before the high bits are
                    // ORed in. For example, expected 5 and actual 3 give 0x600000006, while
                    // expected -1 and actual 0 give 0x6FFFFFFFF rather than a sign-extended value.
                    long reportCode = (expected ^ actual) & 0xffffffffL | 0x600000000L;
                    try {
                        // A cached no-argument static method supplies the reporter object that the
                        // report method is invoked on.
                        Object factory = getTimeout.methodCache.get(-1551248921);
                        if (factory == null) {
                            factory = ((Class) getTimeout.loadClass((char) Color.red(0), 38 - Color.argb(0, 0, 0, 0),
                                    TextUtils.indexOf("", '0', 0) + 2594)).getMethod("", null);
                            getTimeout.methodCache.put(-1551248921, factory);
                        }
                        Object reporter = ((Method) factory).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = reportCode;
                        reportArgs[0] = -2121483427;
                        // The report method takes an int, a long, a List and a String. It receives
                        // -2121483427, the report code, the list and null.
                        Object report = getTimeout.methodCache.get(-175486891);
                        if (report == null) {
                            report = ((Class) getTimeout.loadClass((char) (21562 - Color.green(0)),
                                    56 - ExpandableListView.getPackedPositionGroup(0L),
                                    TextUtils.getOffsetAfter("", 0) + 2537))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            getTimeout.methodCache.put(-175486891, report);
                        }
                        ((Method) report).invoke(reporter, reportArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break check;
                    }
                    // After reporting, the same two-step chain as the match path runs, starting
                    // from the slot 3 handle of the result.
                    int handle = ((int[]) result[3])[0];
                    Object[] next;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = handle;
                        args[0] = result;
                        Object method = getTimeout.methodCache.get(1590087265);
                        if (method == null) {
                            method = ((Class) getTimeout.loadClass((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                    Color.rgb(0, 0, 0) + 16777239, Color.red(0) + 2404))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.methodCache.put(1590087265, method);
                        }
                        next = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break check;
                    }
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    int nextHandle = ((int[]) next[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = nextHandle;
                        args[0] = next;
                        Object method = getTimeout.methodCache.get(1590087265);
                        if (method == null) {
                            method = ((Class) getTimeout.loadClass((char) (android.os.Process.myPid() >> 22),
                                    23 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    KeyEvent.normalizeMetaState(0) + 2404))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.methodCache.put(1590087265, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break check;
                    }
                }
                // Reached only when every step of either branch finished without throwing.
                return code;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so the cause
            // is thrown when present and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeKeyed(char[] keyChars, char[] stateChars, char keyMask, int stateOffset, char[] input,
            Object[] out) {
        try {
            int unused = 2 % 2;
            // A cursor object shared with the reflective helpers. Its position selects the
            // character being built, and its value field becomes the new key character in each
            // round.
            getAccuracy cursor = new getAccuracy();
            int keyLength = keyChars.length;
            // The key and state arrays are copied into new arrays, so the XOR and the addition
            // below change only the copies, never the caller's arrays.
            char[] keyCopy = new char[keyLength];
            int stateLength = stateChars.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
            // Needs at least one key char and three state chars. Shorter arrays throw
            // ArrayIndexOutOfBoundsException, which ends in the catch and rethrow.
            keyCopy[0] ^= keyMask;
            stateCopy[2] += (char) stateOffset;
            int outputLength = input.length;
            // The output has one char per input char, so an empty input skips the loop and yields
            // an empty string.
            char[] output = new char[outputLength];
            cursor.position = 0;
            int start = decodeStep + 59;
            decodeSeed = start % 128;
            int startParity = start % 2;
            // Each round asks two helpers for a left and a right index, passes a mixed value to a
            // third helper, gets a char from a fourth, and then emits one output char.
            while (cursor.position < outputLength) {
                int step = decodeSeed + 115;
                decodeStep = step % 128;
                int stepParity = step % 2;
                Throwable failure;
                round: {
                    int leftIndex;
                    int rightIndex;
                    try {
                        Object[] leftArgs = {cursor};
                        // The helper methods are located by names from decodeG and cached under
                        // fixed keys, so each lookup happens on the first round only.
                        Object leftMethod = getTimeout.methodCache.get(-404346910);
                        if (leftMethod == null) {
                            Class owner = (Class) getTimeout.loadClass((char) Color.green(0), Color.blue(0) + 11,
                                    383 - TextUtils.indexOf("", "", 0));
                            byte first = (byte) 0;
                            byte width = (byte) (first + 2);
                            leftMethod = owner.getMethod(decodeG(first, width, (byte) (width - 2)), Object.class);
                            getTimeout.methodCache.put(-404346910, leftMethod);
                        }
                        leftIndex = (Integer) ((Method) leftMethod).invoke(null, leftArgs);
                        Object[] rightArgs = {cursor};
                        Object rightMethod = getTimeout.methodCache.get(-352508126);
                        if (rightMethod == null) {
                            Class owner = (Class) getTimeout.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                    >> 16), View.resolveSize(0, 0) + 19, 237 - Color.argb(0, 0, 0, 0));
                            byte first = (byte) 0;
                            byte width = (byte) (first + 3);
                            rightMethod = owner.getMethod(decodeG(first, width, (byte) (width - 3)), Object.class);
                            getTimeout.methodCache.put(-352508126, rightMethod);
                        }
                        rightIndex = (Integer) ((Method) rightMethod).invoke(null, rightArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    // The key copy is read cyclically by position modulo 4. For example, position
                    // 6 uses keyCopy[2], which requires at least four key chars once the position
                    // reaches 3.
                    int mixed = keyCopy[cursor.position % 4] * 32718;
                    char stateChar = stateCopy[leftIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) stateChar;
                        mixArgs[1] = mixed;
                        mixArgs[0] = cursor;
                        Object mixMethod = getTimeout.methodCache.get(1079948565);
                        if (mixMethod == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) getTimeout.loadClass((char) ((packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 35343), 6 - TextUtils.indexOf("", ""),
                                    2035 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte first = (byte) 0;
                            byte width = (byte) first;
                            mixMethod = owner.getMethod(decodeG(first, width, (byte) width), Object.class, int.class, int.class);
                            getTimeout.methodCache.put(1079948565, mixMethod);
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    int product = keyCopy[rightIndex] * 32718;
                    char nextState = stateCopy[leftIndex];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) nextState;
                        charArgs[0] = product;
                        Object charMethod = getTimeout.methodCache.get(1927079014);
                        if (charMethod == null) {
                            Class owner = (Class) getTimeout.loadClass((char) (35343
                                    - (ViewConfiguration.getFadingEdgeLength() >> 16)), Color.blue(0) + 6,
                                    2035 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte first = (byte) 0;
                            byte width = (byte) (first + 1);
                            charMethod = owner.getMethod(decodeG(first, width, (byte) (width - 1)), int.class, int.class);
                            getTimeout.methodCache.put(1927079014, charMethod);
                        }
                        // The char helper combines the scaled key char at the right index with the
                        // state char at the left index.
                        charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    // Writing back into the state and key copies at the right index makes later
                    // rounds depend on earlier ones, so characters cannot be produced
                    // independently or out of order.
                    stateCopy[rightIndex] = charValue;
                    keyCopy[rightIndex] = cursor.value;
                    int position = cursor.position;
                    char inputChar = input[cursor.position];
                    // The emitted char is the updated key char XOR the input char XOR the three
                    // static seeds, each unmasked by the same constant. The result is truncated to
                    // 16 bits by the char cast.
                    output[position] = (char) (int) (keyCopy[rightIndex] ^ inputChar ^ (mask ^ 0x78fc05ee6e0e30b1L)
                            ^ (int) (seed ^ 0x78fc05ee6e0e30b1L) ^ (char) (int) (key ^ 0x78fc05ee6e0e30b1L));
                    cursor.position++;
                    continue;
                }
                // Same unwrapping as in getCode: a wrapped helper failure is rethrown as its
                // cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(output);
            int finish = decodeSeed + 51;
            decodeStep = finish % 128;
            if (finish % 2 == 0) {
                throw null;
            }
            // The result is delivered through the first element of out, so the caller must pass an
            // array of length at least one.
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the downlink value fixed by the constructor, after advancing stateCounter from
     * stateIndex.
     */
    public getDownlinkKbps getDownlink() {
        int unused = 2 % 2;
        int tick = stateIndex + 71;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return downlink;
    }

    /**
     * Both counter updates start from the same snapshot, so the second overwrites the first. For
     * example, stateIndex 10 leaves stateCounter at 17, not 59.
     */
    public LogEventLoggerCompanion getLogger() {
        int unused = 2 % 2;
        int current = LogEvent.stateIndex;
        int tick = current + 49;
        stateCounter = tick % 128;
        int parity = tick % 2;
        LogEventLoggerCompanion companion = logger;
        int nextTick = current + 7;
        stateCounter = nextTick % 128;
        if (nextTick % 2 != 0) {
            throw null;
        }
        return companion;
    }

    /**
     * As in getLogger, the final value is based on the snapshot. For example, stateCounter 5
     * leaves stateIndex at 22, and the intermediate value 114 is overwritten.
     */
    public setStatus getStatus() {
        int unused = 2 % 2;
        int current = stateCounter;
        int tick = current + 109;
        stateIndex = tick % 128;
        int parity = tick % 2;
        setStatus currentStatus = status;
        int nextTick = current + 17;
        stateIndex = nextTick % 128;
        int nextParity = nextTick % 2;
        return currentStatus;
    }

    /**
     * Returns the int that the logger companion's getLogger gives, rather than the companion
     * itself.
     */
    public int getLogLevel() {
        int unused = 2 % 2;
        int tick = stateIndex + 31;
        stateCounter = tick % 128;
        int parity = tick % 2;
        int level = logger.getLogger();
        int nextTick = stateCounter + 73;
        stateIndex = nextTick % 128;
        if (nextTick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return level;
    }

    /**
     * current takes the freshly stored stateIndex. For example, stateCounter 40 gives stateIndex
     * 133 % 128 = 5, and then stateCounter becomes 28.
     */
    public int getRetryCount() {
        int unused = 2 % 2;
        int tick = stateCounter + 93;
        int current = stateIndex = tick % 128;
        int parity = tick % 2;
        int retryCount2 = retryCount;
        int nextTick = current + 23;
        stateCounter = nextTick % 128;
        if (nextTick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return retryCount2;
    }

    /**
     * The field's array is returned directly, so changes made by a caller are seen by every other
     * holder of this event.
     */
    public LogEventLoggerCompanion[] getSources() {
        int unused = 2 % 2;
        int tick = stateCounter + 33;
        int current = stateIndex = tick % 128;
        int parity = tick % 2;
        LogEventLoggerCompanion[] sources2 = this.sources;
        int nextTick = current + 39;
        stateCounter = nextTick % 128;
        int nextParity = nextTick % 2;
        return sources2;
    }

    /**
     * Returns the error companion set at construction, after advancing stateCounter from
     * stateIndex.
     */
    public LogEventErrorCompanion getErrorLogger() {
        int unused = 2 % 2;
        int tick = stateIndex + 87;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return errorLogger;
    }

    /**
     * Derives the downlink value from the status and logger through getSourceType.resolveDownlink,
     * then delegates to the full constructor.
     */
    public LogEvent(int code2, int retryCount2, setStatus status2, LogEventLoggerCompanion logger2,
            LogEventErrorCompanion errorLogger2, String eventCode) {
        this(code2, retryCount2, status2, logger2, getSourceType.resolveDownlink(status2, logger2), errorLogger2, eventCode);
    }

    public LogEvent(int code2, int retryCount2, setStatus status2, LogEventLoggerCompanion logger2,
            getDownlinkKbps downlink2, LogEventErrorCompanion errorLogger2, String eventCode) {
        // The superclass receives true and the event code before any field of this class is
        // assigned.
        super(true, eventCode);
        this.code = code2;
        this.retryCount = retryCount2;
        this.status = status2;
        this.logger = logger2;
        this.downlink = downlink2;
        this.errorLogger = errorLogger2;
        // The source array is computed once from the same status and logger, so later changes to
        // those objects do not rebuild it.
        this.sources = new setSourceType(status2, logger2).getSources();
    }

    /**
     * Builds a string of 1 - arrayRange*3 bytes. The first byte is side + 112 and each later byte
     * adds the next table delta. With arrayRange 0 the loop returns after the first byte and never
     * reads the table.
     */
    private static String decodeG(short arrayStart, byte side, short arrayRange) {
        int length = 1 - arrayRange * 3;
        byte[] table = emptyTable;
        int index = 4 - arrayStart * 3;
        int charAt = side + 112;
        byte[] arraycopy = new byte[length];
        int j;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            j = 0;
            charAt = index + length;
            index = nextIndex;
        } else {
            j = 0;
        }
        while (true) {
            arraycopy[j] = (byte) charAt;
            if (++j == length) {
                // The hibyte constructor maps each byte to a char in 0..255, with the high byte
                // set to zero.
                return new String(arraycopy, 0);
            }
            byte delta = table[index];
            index++;
            charAt = delta + charAt;
        }
    }

    /**
     * Builds 15 - lengthKey bytes starting at startKey*10 + 70. Each later byte adds a table byte
     * plus 8, and the index is advanced before each read, so reading begins one past 17 -
     * indexKey*14. For example, lengthKey 3 gives 12 bytes from 11 deltas.
     */
    private static void decodeTableA(byte lengthKey, byte startKey, short indexKey, Object[] out) {
        int index = 17 - indexKey * 14;
        int charAt = startKey * 10 + 70;
        int length = 15 - lengthKey;
        byte[] table = lookupTableA;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            charAt = charAt + index + 8;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int nextPosition = position + 1;
            bytes[position] = (byte) charAt;
            // Stops once the last byte is written, so no delta is read after it. A lengthKey of 15
            // or more makes the array empty or negative in size and throws.
            if (nextPosition == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            charAt = charAt + table[index] + 8;
            position = nextPosition;
        }
    }

    /**
     * Builds 41 - lengthKey*26 bytes starting at startKey*31 + 68. Each later byte subtracts a
     * table byte and adds 3, with reads starting at indexKey + 5. For example, lengthKey 1 gives
     * 15 bytes, and a lengthKey of 2 or more gives a negative size.
     */
    private static void decodeTableD(byte startKey, int indexKey, byte lengthKey, Object[] out) {
        int index = indexKey + 4;
        int charAt = startKey * 31 + 68;
        byte[] table = lookupTableD;
        int span = lengthKey * 26;
        byte[] bytes = new byte[41 - span];
        int last = 40 - span;
        int position = -1;
        if (table == null) {
            charAt = charAt + -index + 3;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) charAt;
            // last is the final position, one less than the array length, so the string is built
            // right after that byte is written.
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            charAt = charAt + -table[index] + 3;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable passes through without being
        // declared. The method never returns normally, and its RuntimeException return type lets
        // callers write throw rethrow(x) to end control flow.
        throw (T) thrown;
    }
}

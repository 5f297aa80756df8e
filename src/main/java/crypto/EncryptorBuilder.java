/*
 * Builds Encryptor objects. Fluent setters record the input bytes, block size and key size. Each
 * of the three with* methods then pairs the builder's SecureRandom and the provider's key for the
 * current size with one SessionFactory kind, which holds those values for later CipherSession
 * creation. setKeySize stores the size only after a reflective check reports two equal values; the
 * check's result and a timestamp are cached in static fields of a dynamically loaded holder class.
 * Class, method and field names used reflectively are rebuilt at run time by three byte-table
 * decoders and a block decryptor. All instances share static step counters kept modulo 128, and
 * checked exceptions escape unwrapped through sneakyThrow.
 */
package crypto;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class EncryptorBuilder {
    /**
     * Delta table for decodeMethodName: each byte is added to a running value to produce the next
     * output byte.
     */
    private static final byte[] METHOD_NAME_DATA = {};
    private static final int METHOD_NAME_SEED;
    /**
     * decryptCounter and decryptState are shared by every call to decryptToString; each update
     * takes a sum modulo 128, so both stay within 0..127.
     */
    private static int decryptCounter;
    private static int decryptState;
    /**
     * Delta table for decodeName; setKeySize also reads entries 36 and 44 as seeds, so the table
     * must hold at least 45 bytes.
     */
    private static final byte[] CLASS_NAME_DATA;
    private static final int CLASS_NAME_SEED;
    /**
     * Delta table for decodeString; setKeySize reads entries 12 and 24 as seeds, so it needs at
     * least 25 bytes.
     */
    private static final byte[] FIELD_NAME_DATA;
    private static final int FIELD_NAME_SEED;
    /**
     * flowCounter and flowState are static, so the setters and with* methods of every instance
     * step the same pair; each update is a sum modulo 128.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Raw key words; decryptToString passes each through a reflected int-to-int method before use,
     * and reads round keys up to index 17, so at least 18 words are required.
     */
    private static int[] cipherKey;

    /**
     * Set by setInput and handed by reference to every session factory built afterwards; stays
     * null until setInput is called.
     */
    private byte[] input;
    /**
     * Both sizes default to 256 and are read only when a with* method runs, so setter calls made
     * later do not change encryptors that were already built.
     */
    private int blockSize = 256;
    private int keySize = 256;

    /**
     * Source of randomness, or null when a key provider was passed in directly.
     */
    private final SecureRandom random;
    /**
     * Asked for a key through forKeySize(keySize) each time a with* method builds an Encryptor.
     */
    private final KeyProvider site;

    static {
        METHOD_NAME_SEED = 16;
        // With flowState at its initial 1, a first setKeySize call computes step 1 + 21 = 22,
        // which is even and leads into the check branch.
        decryptCounter = 0;
        decryptState = 1;
        CLASS_NAME_DATA = new byte[]{};
        CLASS_NAME_SEED = 103;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_SEED = 85;
        flowCounter = 0;
        flowState = 1;
        cipherKey = new int[]{};
    }

    /**
     * Runs a check on the requested size before storing it; the size is kept only when the check's
     * two compared values match, and any failure is rethrown unchecked.
     */
    public EncryptorBuilder setKeySize(int keySize) {
        try {
            int zero = 2 % 2;
            // The step's parity picks the path: an even step runs the check, an odd step goes to
            // the code after the labeled blocks, where the size is never stored.
            int step = flowState + 21;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The platform calls in these arguments only feed DynamicLoader.loadClass, which
                // returns the holder class whose static fields cache the last check time and
                // result.
                Class holderClass = (Class) DynamicLoader.loadClass((char) (41430
                        - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)),
                        (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 23,
                        359 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte[] fieldData = FIELD_NAME_DATA;
                byte seed = fieldData[24];
                byte negatedSeed = (byte) -seed;
                Object[] timeFieldName = new Object[1];
                decodeString(negatedSeed, (byte) (negatedSeed - 1), (byte) seed, timeFieldName);
                // A static long field, read with a null receiver; the cache branch below skips the
                // value -1.
                long lastTime = holderClass.getField((String) timeFieldName[0]).getLong(null);
                Throwable failure;
                // The labeled blocks route control: leaving `loaded` means `result` is set, from
                // the cache or from a fresh check, and leaving `failed` means `failure` holds a
                // Throwable whose cause is rethrown.
                failed: {
                    Object[] result;
                    loaded: {
                        // A recent cached result is reused instead of running the check again
                        if (lastTime != -1L) {
                            int[] clockClassData = {};
                            int clockClassLength = 22 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] clockClassName = new Object[1];
                            decryptToString(clockClassData, clockClassLength, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int[] clockMethodData = {};
                            int clockMethodLength = 15 - View.getDefaultSize(0, 0);
                            Object[] clockMethodName = new Object[1];
                            decryptToString(clockMethodData, clockMethodLength, clockMethodName);
                            // The reflected no-arg static method returns a Long; the cached result
                            // is reused while it is at most 1869 above the stored time. For
                            // example, a stored time of 10,000 keeps the cache valid while the
                            // returned value is 11,869 or less.
                            if (lastTime + 1869L >= (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)) {
                                Class cachedHolder = (Class) DynamicLoader.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 41430), TextUtils.getOffsetBefore("", 0) + 24,
                                        -16776857 - Color.rgb(0, 0, 0));
                                byte cachedSeed = fieldData[24];
                                byte cachedOffset = (byte) -fieldData[12];
                                Object[] cachedFieldName = new Object[1];
                                decodeString((byte) (cachedSeed + 1), (byte) -cachedSeed, cachedOffset, cachedFieldName);
                                Object cached = cachedHolder.getField((String) cachedFieldName[0]).get(null);
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = -1413979011;
                                    args[0] = cached;
                                    // The reflected method is resolved once through loadClass and
                                    // getMethod and kept in DynamicLoader.methodCache under a
                                    // fixed int key; every later lookup here and in the release
                                    // calls below reuses it.
                                    Object method = DynamicLoader.methodCache.get(1590087265);
                                    if (method == null) {
                                        method = ((Class) DynamicLoader.loadClass((char) Color.red(0), 23 - Color.red(0),
                                                (ViewConfiguration.getEdgeSlop() >> 16) + 2404))
                                                .getMethod("", Object[].class, int.class, int.class);
                                        DynamicLoader.methodCache.put(1590087265, method);
                                    }
                                    // The cached object is passed through the reflected method
                                    // with flag 0, and the Object[] it returns becomes `result`,
                                    // as a fresh check would.
                                    result = (Object[]) ((Method) method).invoke(null, args);
                                    break loaded;
                                } catch (Throwable thrown) {
                                    // A failure here is not retried with a fresh check; it goes
                                    // straight to the unwrap-and-rethrow code after `failed`.
                                    failure = thrown;
                                    break failed;
                                }
                            }
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = -1413979011;
                            args[0] = keySize;
                            byte[] classData = CLASS_NAME_DATA;
                            byte lengthSeed = (byte) classData[36];
                            byte indexSeed = (byte) classData[44];
                            Object[] className = new Object[1];
                            // The class name and the method name come from the same two seeds in
                            // swapped order (entries 36 and 44).
                            decodeName(lengthSeed, indexSeed, (byte) indexSeed, className);
                            Class<?> checkClass = Class.forName((String) className[0]);
                            byte methodLengthSeed = (byte) classData[44];
                            byte methodIndexSeed = (byte) classData[36];
                            Object[] methodName = new Object[1];
                            decodeName(methodLengthSeed, methodIndexSeed, (byte) methodIndexSeed, methodName);
                            // The static check is called with the requested size and a fixed
                            // constant, and returns the Object[] that the comparison below reads.
                            result = (Object[]) checkClass.getMethod((String) methodName[0], int.class, int.class).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps exceptions thrown by the check, so the
                            // underlying cause is rethrown when there is one, and callers see the
                            // check's own exception.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        Class storeHolder = (Class) DynamicLoader.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                >> 16) + 41430), 24 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (ViewConfiguration.getTouchSlop() >> 8) + 359);
                        byte storeSeed = fieldData[24];
                        byte storeOffset = (byte) -fieldData[12];
                        Object[] storeFieldName = new Object[1];
                        decodeString((byte) (storeSeed + 1), (byte) -storeSeed, storeOffset, storeFieldName);
                        // The fresh result is stored before the timestamp, so if the clock read
                        // below fails, the time field keeps its earlier value.
                        storeHolder.getField((String) storeFieldName[0]).set(null, result);
                        long now;
                        try {
                            int[] clockClassData = {};
                            int clockClassLength = View.resolveSizeAndState(0, 0, 0) + 22;
                            Object[] clockClassName = new Object[1];
                            decryptToString(clockClassData, clockClassLength, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int[] clockMethodData = {};
                            int clockMethodLength = KeyEvent.normalizeMetaState(0) + 15;
                            Object[] clockMethodName = new Object[1];
                            decryptToString(clockMethodData, clockMethodLength, clockMethodName);
                            now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                        } catch (Exception exception) {
                            // Any reflective failure while reading the clock becomes a
                            // RuntimeException without a message, and no timestamp is stored.
                            throw new RuntimeException();
                        }
                        Long boxedNow = now;
                        Class timeHolder = (Class) DynamicLoader.loadClass((char) (41430
                                - (ViewConfiguration.getLongPressTimeout() >> 16)), TextUtils.indexOf("", '0', 0) + 25,
                                KeyEvent.keyCodeFromString("") + 359);
                        byte timeSeed = fieldData[24];
                        byte negatedTimeSeed = (byte) -timeSeed;
                        Object[] timeName = new Object[1];
                        decodeString(negatedTimeSeed, (byte) (negatedTimeSeed - 1), (byte) timeSeed, timeName);
                        timeHolder.getField((String) timeName[0]).set(null, boxedNow);
                    }
                    // Layout of `result` as used here: slots 0 and 1 hold int[] whose first
                    // elements are compared; on a match, slot 2 or 3 holds an int[] handle, and on
                    // a mismatch slot 2 is read as a String and slot 3 as the handle.
                    int expected = ((int[]) result[1])[0];
                    int actual = ((int[]) result[0])[0];
                    if (actual == expected) {
                        // Parity of flowState + 87 picks which handle slot is released; for
                        // flowState 1 the sum is 88, which is even, so the slot-3 branch runs.
                        int branch = flowState + 87;
                        flowCounter = branch % 128;
                        if (branch % 2 != 0) {
                            int firstHandle = ((int[]) result[2])[0];
                            Object[] released;
                            try {
                                Object[] args = new Object[3];
                                args[2] = 1;
                                args[1] = firstHandle;
                                // First release call: the result, its slot-2 handle and flag 1;
                                // the returned array supplies the handle for the second call,
                                // which uses flag 0.
                                args[0] = result;
                                Object method = DynamicLoader.methodCache.get(1590087265);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 23,
                                            2404 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("", Object[].class, int.class, int.class);
                                    DynamicLoader.methodCache.put(1590087265, method);
                                }
                                released = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            int secondHandle = ((int[]) released[2])[0];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = secondHandle;
                                args[0] = released;
                                Object method = DynamicLoader.methodCache.get(1590087265);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0', 0)),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23,
                                            2404 - Color.green(0)))
                                            .getMethod("", Object[].class, int.class, int.class);
                                    DynamicLoader.methodCache.put(1590087265, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        } else {
                            // Same two-call release as above, but both calls use slot 3 and flag
                            // 0.
                            int firstHandle = ((int[]) result[3])[0];
                            Object[] released;
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = firstHandle;
                                args[0] = result;
                                Object method = DynamicLoader.methodCache.get(1590087265);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    char classSeed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                    int classLength = 23 - Color.argb(0, 0, 0, 0);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) DynamicLoader.loadClass(classSeed, classLength,
                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 2403))
                                            .getMethod("", Object[].class, int.class, int.class);
                                    DynamicLoader.methodCache.put(1590087265, method);
                                }
                                released = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            int secondHandle = ((int[]) released[3])[0];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = secondHandle;
                                args[0] = released;
                                Object method = DynamicLoader.methodCache.get(1590087265);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                            >> 8), KeyEvent.keyCodeFromString("") + 23,
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2404))
                                            .getMethod("", Object[].class, int.class, int.class);
                                    DynamicLoader.methodCache.put(1590087265, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                        // The size is stored only after both release calls succeed; an exception
                        // in either leaves the old keySize in place.
                        this.keySize = keySize;
                        int exitStep = flowCounter + 85;
                        flowState = exitStep % 128;
                        int exitParity = exitStep % 2;
                        return this;
                    }
                    // The check failed: report it, release the result and abort
                    List list = new ArrayList<>();
                    list.add((String) result[2]);
                    // The low 32 bits hold expected XOR actual, and the high bits carry the fixed
                    // tag 0x6 << 32. For example, expected 5 and actual 3 give XOR 6, so the code
                    // is 0x600000006.
                    long code = (expected ^ actual) & 0xffffffffL | 0x600000000L;
                    try {
                        Object factoryMethod = DynamicLoader.methodCache.get(-1551248921);
                        if (factoryMethod == null) {
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            long realtimeNanosNow = SystemClock.elapsedRealtimeNanos();
                            factoryMethod = ((Class) DynamicLoader.loadClass((char) (-1
                                    - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)),
                                    39 - (realtimeNanosNow < 0L ? -1 : realtimeNanosNow == 0L ? 0 : 1),
                                    2593 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", null);
                            DynamicLoader.methodCache.put(-1551248921, factoryMethod);
                        }
                        // The reflected no-arg static factory returns the reporter object, and the
                        // report method is then invoked on it as an instance method.
                        Object reporter = ((Method) factoryMethod).invoke(null, null);
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = list;
                        args[1] = code;
                        // The report arguments are, in order: a fixed event id, the XOR code, the
                        // list holding result[2], and a null String.
                        args[0] = -599764650;
                        Object reportMethod = DynamicLoader.methodCache.get(-175486891);
                        if (reportMethod == null) {
                            reportMethod = ((Class) DynamicLoader.loadClass((char) (21562 - View.MeasureSpec.getMode(0)),
                                    56 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 2537))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            DynamicLoader.methodCache.put(-175486891, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Even on mismatch, the handle in slot 3 is released with flag 0 before the
                    // exception is thrown.
                    int handle = ((int[]) result[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = handle;
                        args[0] = result;
                        Object method = DynamicLoader.methodCache.get(1590087265);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass((char) Gravity.getAbsoluteGravity(0, 0),
                                    View.getDefaultSize(0, 0) + 23, 2403 - TextUtils.indexOf("", '0')))
                                    .getMethod("", Object[].class, int.class, int.class);
                            DynamicLoader.methodCache.put(1590087265, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The exception message is the actual value in decimal, so a caller can read
                    // it but not the expected value.
                    throw new RuntimeException(String.valueOf(actual));
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached only when the entry step is odd; on this path the size is never stored.
            Class holderClass = (Class) DynamicLoader.loadClass((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                    + 41430), 24 - (ViewConfiguration.getScrollBarSize() >> 8), 359 - KeyEvent.getDeadChar(0, 0));
            byte seed = FIELD_NAME_DATA[24];
            byte negatedSeed = (byte) -seed;
            Object[] timeFieldName = new Object[1];
            decodeString(negatedSeed, (byte) (negatedSeed - 1), (byte) seed, timeFieldName);
            holderClass.getField((String) timeFieldName[0]).getLong(null);
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable undeclared) {
            // Every Throwable, checked ones included, leaves this method unchanged; the throw
            // keyword only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decrypts {@code data} block by block with the key table and stores the first {@code length} chars in {@code out[0]}.
     */
    private static void decryptToString(int[] data, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // BlockState holds the block index and the left and right halves; the reflected round
            // and advance methods receive it as well, so they can read and change it.
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Each int of data gives two chars, so `length` must not exceed data.length * 2, or
            // building the String fails.
            char[] chars = new char[data.length * 2];
            int[] key = cipherKey;
            Throwable failure;
            failed: {
                if (key != null) {
                    int keyLength = key.length;
                    // Each key word goes through the cached reflected int-to-int transform; any
                    // failure exits to the shared rethrow after `failed`.
                    int[] decodedKey = new int[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int word = key[index];
                        int decodedWord;
                        try {
                            Object[] args = {word};
                            Object method = DynamicLoader.methodCache.get(1317774931);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass((char) Color.green(0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21, Color.alpha(0) + 3483))
                                        .getMethod("", int.class);
                                DynamicLoader.methodCache.put(1317774931, method);
                            }
                            decodedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        decodedKey[index] = decodedWord;
                    }
                    key = decodedKey;
                }
                int keyLength = key.length;
                // roundKeys is sized from the first pass, and its contents come from the second
                // pass over cipherKey below, copied with System.arraycopy.
                int[] roundKeys = new int[keyLength];
                int[] sourceKey = cipherKey;
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] decodedSource = new int[sourceLength];
                    int step = decryptState + 63;
                    decryptCounter = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < sourceLength; index++) {
                        int innerStep = decryptCounter + 81;
                        decryptState = innerStep % 128;
                        int innerParity = innerStep % 2;
                        int word = sourceKey[index];
                        int decodedWord;
                        try {
                            Object[] args = {word};
                            Object method = DynamicLoader.methodCache.get(1317774931);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        3483 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                                DynamicLoader.methodCache.put(1317774931, method);
                            }
                            decodedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        decodedSource[index] = decodedWord;
                    }
                    sourceKey = decodedSource;
                }
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                state.index = 0;
                blocks: while (true) {
                    // Each block reads data[index] and data[index + 1], so an index pointing at
                    // the last int of an odd-length array throws. Nothing else in the loop changes
                    // state.index, so the advance call at the end of the block must move it for
                    // the loop to end.
                    if (state.index < data.length) {
                        // Splits two ints into four 16-bit chars and rebuilds the halves; for
                        // example, data[index] = 0x00410042 gives block[0] = 0x0041, block[1] =
                        // 0x0042 and left = 0x00410042 again.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // swapKeyOrder runs once before and once after each block's rounds.
                        BlockState.swapKeyOrder(roundKeys);
                        // Sixteen Feistel rounds
                        for (int round = 0; round < 16; round++) {
                            int roundStep = decryptCounter + 69;
                            decryptState = roundStep % 128;
                            int roundParity = roundStep % 2;
                            // Each round XORs the left half with roundKeys[round], mixes it, and
                            // passes the state and mixed value to the reflected round method; its
                            // return value becomes the new right half, and the old right half
                            // moves to the left.
                            state.left ^= roundKeys[round];
                            int mixed = BlockState.mix(state.left);
                            int nextRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = DynamicLoader.methodCache.get(-236622183);
                                if (method == null) {
                                    Class roundClass = (Class) DynamicLoader.loadClass((char) Color.alpha(0),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17,
                                            ImageFormat.getBitsPerPixel(0) + 779);
                                    byte nameSeed = (byte) 0;
                                    byte nameLength = (byte) nameSeed;
                                    // The round method's name is rebuilt by decodeMethodName with
                                    // all seeds 0 and is resolved only once, because it is then
                                    // kept in the method cache.
                                    method = roundClass.getMethod(decodeMethodName(nameSeed, nameLength, (byte) nameLength), Object.class, int.class, Object.class,
                                            Object.class);
                                    DynamicLoader.methodCache.put(-236622183, method);
                                }
                                nextRight = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = nextRight;
                        }
                        // Undoes the final half swap of the last round, then XORs in roundKeys[16]
                        // and roundKeys[17]; these are the highest indexes read, which is why 18
                        // key words are needed.
                        int previousLeft = state.left;
                        state.left = state.right;
                        state.right = previousLeft;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockState.swapKeyOrder(roundKeys);
                        // The block at data index i fills chars i*2 through i*2 + 3 of the output
                        // buffer.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // Called with the state twice after each block; the loop then
                            // continues with whatever index the call leaves in the state.
                            Object[] args = {state, state};
                            Object method = DynamicLoader.methodCache.get(-2018513957);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) DynamicLoader.loadClass((char) (2910 - (degrees
                                        > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                        15 - View.getDefaultSize(0, 0), 2198 - View.MeasureSpec.getSize(0)))
                                        .getMethod("", Object.class, Object.class);
                                DynamicLoader.methodCache.put(-2018513957, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached once state.index is at least data.length; only the first `length`
                    // decrypted chars are kept.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // For reflective failures, the exception from the invoked method arrives as the cause,
            // so the cause is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores the block size that with* methods later pass to their session factory; like the other
     * setters, it also steps the shared counters.
     */
    public EncryptorBuilder setBlockSize(int blockSize) {
        int zero = 2 % 2;
        int step = flowCounter + 55;
        flowState = step % 128;
        int parity = step % 2;
        // The value is not validated, so zero or negative sizes reach the session factories
        // unchanged.
        this.blockSize = blockSize;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Keeps the caller's array reference without copying, and each factory built afterwards stores
     * that same reference.
     */
    public EncryptorBuilder setInput(byte[] bytes) {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 57;
        flowState = step % 128;
        int parity = step % 2;
        input = bytes;
        int exitStep = counter + 123;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Reads keySize, blockSize and input at call time; the key comes from
     * site.forKeySize(keySize), and random is null when the builder was made with a KeyProvider.
     */
    public Encryptor withConsent(ConsentSource consent, byte[] key, boolean compress) {
        int zero = 2 % 2;
        Encryptor encryptor = new Encryptor(random,
                site.forKeySize(keySize),
                new ConsentSessionFactory(consent, key, input, blockSize), compress);
        int step = flowCounter + 97;
        flowState = step % 128;
        if (step % 2 == 0) {
            int crash = 19 / 0;
        }
        return encryptor;
    }

    /**
     * Same assembly as withConsent, with a GeneratorSessionFactory around the hash generator.
     */
    public Encryptor withGenerator(HashGenerator hashGenerator, byte[] key, boolean compress) {
        int zero = 2 % 2;
        Encryptor encryptor = new Encryptor(random,
                site.forKeySize(keySize),
                new GeneratorSessionFactory(hashGenerator, key, input, blockSize), compress);
        int step = flowState + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        return encryptor;
    }

    /**
     * Same assembly as withConsent; ivLength is forwarded to each NotifierSession without being
     * checked.
     */
    public Encryptor withNotifier(CompletionNotifier completionNotifier, int ivLength, byte[] key, boolean compress) {
        int zero = 2 % 2;
        Encryptor encryptor = new Encryptor(random,
                site.forKeySize(keySize),
                new NotifierSessionFactory(completionNotifier, ivLength, key, input, blockSize), compress);
        int step = flowState + 25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return encryptor;
    }

    /**
     * With this constructor random stays null, so every Encryptor built from it receives a null
     * SecureRandom and gets its keys from the given provider.
     */
    public EncryptorBuilder(KeyProvider site) {
        this.random = null;
        this.site = site;
    }

    /**
     * The same SecureRandom feeds both the encryptors and the RandomKeyProvider that makes their
     * keys.
     */
    public EncryptorBuilder(SecureRandom random, boolean isFluent) {
        this.random = random;
        this.site = new RandomKeyProvider(random, isFluent);
    }

    public EncryptorBuilder() {
        // Delegates with a SecureRandom from SecureRandoms.create() and isFluent set to false.
        this(SecureRandoms.create(), false);
    }

    /**
     * Rebuilds a method name from METHOD_NAME_DATA.
     */
    private static String decodeMethodName(byte indexSeed, byte lengthSeed, int valueSeed) {
        // The output has 1 - lengthSeed * 4 bytes, so lengthSeed must be 0 or negative; for
        // example, lengthSeed -2 gives 9 bytes with the last position at 8.
        int scaledLength = lengthSeed * 4;
        byte[] data = METHOD_NAME_DATA;
        // The table is read from index 4 - indexSeed * 3 onward, and the first output byte is
        // valueSeed * 2 + 65, truncated to a byte.
        int index = 4 - indexSeed * 3;
        int value = valueSeed * 2 + 65;
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        if (data == null) {
            position = 0;
            value = index + last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            // Each next byte is the running value plus the next table byte, kept to 8 bits by the
            // byte cast.
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char with the
                // same unsigned value, 0 to 255, with no charset decoding.
                return new String(bytes, 0);
            }
            position++;
            value += data[index];
            index++;
        }
    }

    /**
     * Rebuilds a field name from FIELD_NAME_DATA into {@code out[0]}.
     */
    private static void decodeString(int valueSeed, int lengthSeed, short indexSeed, Object[] out) {
        // Table reads start at indexSeed + 5, because the index is incremented before each read.
        int index = indexSeed + 4;
        int value = 80 - valueSeed * 10;
        byte[] data = FIELD_NAME_DATA;
        // The output has 15 - lengthSeed bytes; for example, lengthSeed 10 gives 5 bytes and reads
        // 4 table entries, one for each byte after the first.
        byte[] bytes = new byte[15 - lengthSeed];
        int last = 14 - lengthSeed;
        int position;
        if (data == null) {
            value = last + index + 8;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            // Each step adds the table byte plus 8 to the running value, and only the low 8 bits
            // are stored.
            value = value + data[index] + 8;
            position = nextPosition;
        }
    }

    /**
     * Rebuilds a class or method name from CLASS_NAME_DATA into {@code out[0]}.
     */
    private static void decodeName(short lengthSeed, byte indexSeed, int valueSeed, Object[] out) {
        // The length is 41 - lengthSeed * 26, so lengthSeed 1 gives 15 bytes; a length of 0 fails
        // on the first write, and a negative one fails when the array is created.
        int length = 41 - lengthSeed * 26;
        byte[] data = CLASS_NAME_DATA;
        // The first byte is valueSeed * 31 + 68, and table reads start at 44 - indexSeed * 40.
        int value = valueSeed * 31 + 68;
        int index = 44 - indexSeed * 40;
        byte[] bytes = new byte[length];
        done: {
            int delta;
            int position;
            if (data == null) {
                delta = value;
                position = 0;
                value = index;
            } else {
                int first = 0;
                position = first + 1;
                bytes[first] = (byte) value;
                if (position == length) {
                    break done;
                }
                delta = data[index];
            }
            while (true) {
                index++;
                // Each step adds the previously read delta plus 3; the delta for the next byte is
                // read only if another byte follows.
                value = value + delta + 3;
                int current = position;
                position = current + 1;
                bytes[current] = (byte) value;
                if (position == length) {
                    break;
                }
                delta = data[index];
            }
        }
        out[0] = new String(bytes, 0);
    }

    /**
     * Because generics are erased, the cast has no effect at run time, and the Throwable is thrown
     * as is; with T unconstrained, the compiler infers an unchecked type, so callers need no
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the notifier, IV length, key, data and block length, and creates a fresh
     * NotifierSession for each context. All sessions from one factory get the same key and data
     * arrays.
     */
    static class NotifierSessionFactory implements SessionFactory {
        private final CompletionNotifier completionNotifier;
        private final int ivLength;
        private final byte[] key;
        private final byte[] unwrappedData;
        private final int blockLength;

        @Override
        public CipherSession create(SessionContext context) {
            return new NotifierSession(completionNotifier, ivLength, blockLength,
                    context, unwrappedData, key);
        }

        /**
         * The constructor takes the key before the data, while the NotifierSession constructor
         * takes the data before the key; withNotifier passes them in this constructor's order.
         */
        public NotifierSessionFactory(CompletionNotifier completionNotifier, int ivLength, byte[] key, byte[] unwrappedData, int blockLength) {
            this.completionNotifier = completionNotifier;
            this.ivLength = ivLength;
            this.key = key;
            this.unwrappedData = unwrappedData;
            this.blockLength = blockLength;
        }
    }

    /**
     * Holds a hash generator, key, data and block length, and builds a new GeneratorSession for
     * each context from those same values.
     */
    static class GeneratorSessionFactory implements SessionFactory {
        private final HashGenerator hashGenerator;
        private final byte[] key;
        private final byte[] unwrappedData;
        private final int blockLength;

        @Override
        public CipherSession create(SessionContext context) {
            return new GeneratorSession(hashGenerator, blockLength,
                    context, unwrappedData, key);
        }

        public GeneratorSessionFactory(HashGenerator hashGenerator, byte[] key, byte[] unwrappedData, int blockLength) {
            this.hashGenerator = hashGenerator;
            this.key = key;
            this.unwrappedData = unwrappedData;
            this.blockLength = blockLength;
        }
    }

    /**
     * Holds a consent source, key, data and block length, and builds a new ConsentSession for each
     * context; as in the other factories, the key comes before the data here and after it in the
     * session.
     */
    static class ConsentSessionFactory implements SessionFactory {
        private final ConsentSource consent;
        private final byte[] key;
        private final byte[] unwrappedData;
        private final int blockLength;

        @Override
        public CipherSession create(SessionContext context) {
            return new ConsentSession(consent, blockLength, context,
                    unwrappedData, key);
        }

        public ConsentSessionFactory(ConsentSource consent, byte[] key, byte[] unwrappedData, int blockLength) {
            this.consent = consent;
            this.key = key;
            this.unwrappedData = unwrappedData;
            this.blockLength = blockLength;
        }
    }
}

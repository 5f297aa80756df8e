/*
 * Holds an element of the prime field given by fieldPrime as an int-word array and builds every
 * arithmetic result as a new instance from words that toHexString and handlePowerSaveIntent
 * produce. Each public method also steps the shared static counters counterA and counterB, and in
 * several methods the parity of the new counter value chooses a branch, so results and control
 * flow depend on the order of calls across all instances. hashToField additionally runs a
 * reflective integrity loop before returning the squared element. decodeString turns packed int
 * arrays into the class and method names that loop looks up, running a 16-round Feistel-style
 * network whose round keys come from intCache.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SecP128R1FieldElement extends checkReadExpected.PrimeElement {
    /**
     * Upper bound for values accepted by the BigInteger constructor; hashCode and bitLength are
     * taken from it rather than from the element's own words.
     */
    public static final BigInteger fieldPrime;

    /**
     * The element's words. The protected constructor stores the passed array itself, so a caller
     * that keeps a reference shares it with this element.
     */
    protected int[] value;
    /**
     * Round keys for decodeString, set by initIntCache in the static initializer. Rounds read
     * entries 0 to 15 and the whitening step reads 16 and 17, so decodeString needs at least 18
     * keys.
     */
    private static int[] intCache;
    private static final byte[] encodedBytesA = {};
    private static final int keyLengthD = 9;
    /**
     * indexA and indexB are stepped only by decodeString, alternately, each reduced modulo 128.
     */
    private static int indexA = 0;
    private static final byte[] encodedBytesC = {};
    private static int indexB = 1;
    private static final int keyLengthB = 73;
    /**
     * counterA and counterB are shared by every instance; each step adds a constant to one,
     * reduces modulo 128 and stores the result in the other.
     */
    private static int counterB = 1;
    private static int counterA = 0;

    static {
        // The key cache is set before fieldPrime is read, so decodeString has its array once class
        // initialization ends.
        initIntCache();
        fieldPrime = getLatestSystemInfo.PRIME;
        // For example, counterB starting at 1 gives step 126, so counterA becomes 126.
        int step = counterB + 125;
        counterA = step % 128;
        int parity = step % 2;
    }

    /**
     * Squares the words into a new array, then checks a hash before returning. The loop hashes
     * factor and totalInt, compares the result to expectedHash, and on a miss lowers factor by
     * 1024 and retries. After ten misses it calls a reflective check and, if that check reports
     * two differing ints, hands seven strings and a seed to a handler. The squared element is
     * returned either way, and any throwable from the reflective calls escapes through rethrow.
     */
    @Override
    public checkReadExpected hashToField() {
        try {
            int zero = 2 % 2;
            int[] hash = toHexString.create();
            // hash receives handlePowerSaveIntent.square of this element's words and becomes the
            // returned element; the rest of the method never writes to it.
            handlePowerSaveIntent.square(value, hash);
            char charKey = (char) (KeyEvent.normalizeMetaState(0) + 55177);
            int keyLength = 22 - TextUtils.getOffsetBefore("", 0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // The reference value is a static int field of a class loaded through
            // getTimeout.loadClass. The sign of the packed position, 0 here, is passed as the
            // third argument.
            int expectedHash = ((Class) getTimeout.loadClass(charKey, keyLength,
                    packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))
                    .getField("").getInt(null);
            int[] classCode = {};
            int classNameLength = Color.alpha(0) + 22;
            Object[] className = new Object[1];
            decodeString(classCode, classNameLength, className);
            Class<?> decodedClass = Class.forName((String) className[0]);
            int[] methodCode = {};
            int methodNameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15;
            Object[] methodName = new Object[1];
            decodeString(methodCode, methodNameLength, methodName);
            // The low ten bits are masked away. Each retry subtracts 1024, so every candidate
            // keeps those bits at zero and steps back one aligned block.
            long factor = (Long) decodedClass.getDeclaredMethod((String) methodName[0]).invoke(null) & ~0x3ffL;
            // The identity hash ties totalInt to this object, so the second hashing pass depends
            // on the instance that runs it.
            long objHash = System.identityHashCode(this);
            long weight = 50;
            long allBits = -1;
            long maskA = allBits ^ 0x556cf34c030a37bdL;
            long maskB = objHash ^ allBits;
            long maskC = maskA | maskB;
            // Mixes objHash with fixed 64-bit constants through complements and ORs. Long overflow
            // wraps silently, which the hash accepts.
            long totalInt = 51 * 272996511649076508L + -49 * 6155562298502690749L + -50 * (objHash | 0x3c9e0e185c3951cL)
                    + ((allBits ^ 0x3c9e0e185c3951cL | maskA | objHash) ^ allBits | (maskC | 0x3c9e0e185c3951cL) ^ allBits) * weight
                    + weight * (maskC ^ allBits | (maskA | 0x3c9e0e185c3951cL) ^ allBits | allBits ^ (maskB | 0x3c9e0e185c3951cL));
            // Up to ten attempts, stepping the factor back by 1024 each time, until the computed hash matches
            int encIndex = 0;
            // Exits through the break on a hash match or through the unlabeled breaks inside the
            // verify block, which leave this loop after a check or report. A failure in the verify
            // block is rethrown instead.
            while (true) {
                // Reached only after factor has been tried at ten successive offsets without
                // producing expectedHash.
                if (encIndex == 10) {
                    // No match: run the reflective check and hand its results on
                    int[] lookupCode = {};
                    int lookupNameLength = TextUtils.getOffsetBefore("", 0) + 16;
                    Object[] lookupName = new Object[1];
                    decodeString(lookupCode, lookupNameLength, lookupName);
                    Class<?> lookupClass = Class.forName((String) lookupName[0]);
                    int[] lookupMethodCode = {};
                    int lookupMethodLength = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] lookupMethodName = new Object[1];
                    decodeString(lookupMethodCode, lookupMethodLength, lookupMethodName);
                    // The decoded static method takes this element as its Object argument, and the
                    // int it returns is the first argument of the check below.
                    int objectCode = (Integer) lookupClass.getMethod((String) lookupMethodName[0], Object.class)
                            .invoke(null, this);
                    Throwable error;
                    verify: {
                        Object[] result;
                        try {
                            // Arguments are objectCode, 0 and a fixed int, matching the three int
                            // parameters of the cached method.
                            Object[] args = new Object[3];
                            args[2] = 1678679572;
                            args[1] = 0;
                            args[0] = objectCode;
                            // Reflective Method objects are cached in getTimeout.methodCache under
                            // fixed int keys, so the name lookup happens only on the first call
                            // per key.
                            Object method = getTimeout.methodCache.get(605060060);
                            if (method == null) {
                                Class checkClass = (Class) getTimeout.loadClass((char) (TextUtils.lastIndexOf("", '0', 0)
                                        + 1), TextUtils.indexOf("", "", 0, 0) + 17,
                                        414 - View.combineMeasuredStates(0, 0));
                                byte[] table = encodedBytesA;
                                byte first = table[5];
                                byte second = (byte) -table[12];
                                Object[] name = new Object[1];
                                decodeIntoArray(first, second, first, name);
                                method = checkClass.getMethod((String) name[0], int.class, int.class, int.class);
                                getTimeout.methodCache.put(605060060, method);
                            }
                            // The result array must hold two int arrays at indices 0 and 1 and
                            // strings at indices 2 through 8; any other shape fails the casts
                            // below.
                            result = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break verify;
                        }
                        int[] intArrayCal = (int[]) result[1];
                        int[] intArrayWithSeed = (int[]) result[0];
                        // Equal first entries mean the check passed, and the unlabeled break
                        // leaves the retry loop with nothing reported.
                        if (intArrayWithSeed[0] == intArrayCal[0]) {
                            break;
                        }
                        // The seven strings at result indices 2 to 8 go to the handler in order.
                        List list = new ArrayList<>();
                        list.add((String) result[2]);
                        list.add((String) result[3]);
                        list.add((String) result[4]);
                        list.add((String) result[5]);
                        list.add((String) result[6]);
                        list.add((String) result[7]);
                        list.add((String) result[8]);
                        // The mask keeps the XOR as an unsigned 32-bit value, and bit 32 is then
                        // set, so the seed is never zero. For example, entries 3 and 5 XOR to 6,
                        // giving 0x100000006.
                        long seedVal = (intArrayWithSeed[0] ^ intArrayCal[0]) & 0xffffffffL | 0x100000000L;
                        try {
                            Object method = getTimeout.methodCache.get(-1551248921);
                            if (method == null) {
                                method = ((Class) getTimeout.loadClass((char) Color.green(0),
                                        (android.os.Process.myTid() >> 22) + 38,
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 2593))
                                        .getMethod("", null);
                                getTimeout.methodCache.put(-1551248921, method);
                            }
                            // A static no-argument method supplies the receiver for the handler
                            // call that follows.
                            Object pm = ((Method) method).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = null;
                            args[2] = list;
                            args[1] = seedVal;
                            args[0] = 817855671;
                            // The handler is an instance method of pm taking an int, a long, a
                            // List and a String, cached like the other methods.
                            Object handler = getTimeout.methodCache.get(-2049140626);
                            if (handler == null) {
                                handler = ((Class) getTimeout.loadClass((char) (21561
                                        - ExpandableListView.getPackedPositionChild(0L)),
                                        56 - View.MeasureSpec.getSize(0), 2536 - android.os.Process.getGidForName("")))
                                        .getMethod("", int.class, long.class, List.class, String.class);
                                getTimeout.methodCache.put(-2049140626, handler);
                            }
                            ((Method) handler).invoke(pm, args);
                        } catch (Throwable e) {
                            error = e;
                            break verify;
                        }
                        int step = counterB + 73;
                        counterA = step % 128;
                        int parity = step % 2;
                        // After the report, this unlabeled break also exits the retry loop, so the
                        // squared element is still returned.
                        break;
                    }
                    // Reached only from break verify. Reflective calls wrap failures in
                    // InvocationTargetException, so the cause is rethrown when present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The hash starts from another static int field read reflectively, so both the
                // seed and expectedHash come from outside this class.
                int intHash = ((Class) getTimeout.loadClass((char) (756 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        24 - (KeyEvent.getMaxKeyCode() >> 16), 22 - Color.argb(0, 0, 0, 0))).getField("")
                        .getInt(null);
                // The inner loop makes two passes, first over factor and then over totalInt; ptr
                // counts the passes.
                long longHash = factor;
                int ptr = 0;
                while (true) {
                    for (int i = 0; i != 8; i++) {
                        int step = counterA + 31;
                        counterB = step % 128;
                        int parity = step % 2;
                        // Adding intHash << 6 and intHash << 16 and subtracting intHash multiplies
                        // it by 64 + 65536 - 1 = 65599 before the low eight bits of longHash >> i
                        // are added. The shift is by i bits, not i bytes.
                        intHash = ((int) (longHash >> i) & 0xff) + (intHash << 6) + (intHash << 16) - intHash;
                    }
                    // After the first pass ptr is 0, so the loop increments it, loads totalInt and
                    // hashes again. After the second pass it stops.
                    if (ptr != 0) {
                        break;
                    }
                    ptr++;
                    longHash = totalInt;
                }
                // A match ends the search with the current factor.
                if (intHash == expectedHash) {
                    break;
                }
                factor -= 1024L;
                encIndex++;
                int step = counterB + 71;
                counterA = step % 128;
                int parity = step % 2;
            }
            // Only the squared words leave this method; the check results are never stored on the
            // element.
            return new SecP128R1FieldElement(hash);
        } catch (Throwable thrown) {
            // rethrow throws its argument itself, so checked exceptions leave unwrapped; the throw
            // keyword here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Decodes the packed ints with the cached round keys into a string of the given length
    private static void decodeString(int[] values, int magic, Object[] result) {
        try {
            int zero = 2 % 2;
            // The counter object holds the block position and the two 32-bit halves, and it is
            // handed to the reflective round and step methods.
            LocationManagerProvider1 counter = new LocationManagerProvider1();
            char[] buffer = new char[4];
            // Each int supplies two chars, so chars can hold the whole decoded output. magic then
            // cuts it to the wanted length.
            char[] chars = new char[values.length * 2];
            int[] keys = intCache;
            Throwable error;
            decode: {
                // First pass: each cached key goes through the reflective method cached as
                // 1317774931. Only the length of the resulting array is used afterwards.
                if (keys != null) {
                    int step = indexA + 51;
                    indexB = step % 128;
                    int length;
                    int[] decrypted;
                    int r;
                    if (step % 2 == 0) {
                        length = keys.length;
                        decrypted = new int[length];
                        r = 1;
                    } else {
                        length = keys.length;
                        decrypted = new int[length];
                        r = 0;
                    }
                    // A failure in this pass breaks out of the decode block and is rethrown below.
                    for (; r < length; r++) {
                        int next = indexB + 11;
                        indexA = next % 128;
                        int parity = next % 2;
                        int key = keys[r];
                        int plain;
                        try {
                            Object[] args = {key};
                            Object method = getTimeout.methodCache.get(1317774931);
                            if (method == null) {
                                method = ((Class) getTimeout.loadClass((char) (android.os.Process.myPid() >> 22),
                                        21 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        3483 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                                getTimeout.methodCache.put(1317774931, method);
                            }
                            plain = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decrypted[r] = plain;
                    }
                    keys = decrypted;
                }
                // keyCount decides how many transformed keys from the second pass are copied into
                // temp.
                int keyCount = keys.length;
                int[] temp = new int[keyCount];
                // Second pass over the same cache with the same reflective method. Here a failure
                // is rethrown immediately, its cause first, instead of through the labeled block.
                int[] source = intCache;
                if (source != null) {
                    int step = indexA + 67;
                    indexB = step % 128;
                    int length;
                    int[] array;
                    int index;
                    if (step % 2 == 0) {
                        length = source.length;
                        array = new int[length];
                        index = 1;
                    } else {
                        length = source.length;
                        array = new int[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        int key = source[index];
                        int plain;
                        try {
                            Object[] args = {key};
                            Object method = getTimeout.methodCache.get(1317774931);
                            if (method == null) {
                                method = ((Class) getTimeout.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                        ExpandableListView.getPackedPositionGroup(0L) + 21,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3483)).getMethod("", int.class);
                                getTimeout.methodCache.put(1317774931, method);
                            }
                            plain = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        array[index] = plain;
                    }
                    source = array;
                }
                // temp is the working key schedule for every block; the source array is not used
                // after this copy.
                System.arraycopy(source, 0, temp, 0, keyCount);
                counter.position = 0;
                blocks: while (true) {
                    // Each block takes values[position] and values[position + 1], so values needs
                    // an even length for the last block to be read.
                    if (counter.position < values.length) {
                        buffer[0] = (char) (values[counter.position] >> 16);
                        buffer[1] = (char) values[counter.position];
                        buffer[2] = (char) (values[counter.position + 1] >> 16);
                        buffer[3] = (char) values[counter.position + 1];
                        // Each int is split into high and low chars and rebuilt, leaving left and
                        // right equal to the two input ints.
                        counter.left = (buffer[0] << 16) + buffer[1];
                        counter.right = (buffer[2] << 16) + buffer[3];
                        // temp is reversed before the rounds and again after them, so every block
                        // starts from the same key order.
                        LocationManagerProvider1.reverseKeys(temp);
                        // Sixteen rounds: left absorbs a key and goes through mix, the reflective
                        // round function returns the new right half, and the old right half
                        // becomes left.
                        for (int ptr = 0; ptr < 16; ptr++) {
                            counter.left ^= temp[ptr];
                            int postKey = LocationManagerProvider1.mix(counter.left);
                            int postKeyVal;
                            try {
                                Object[] args = new Object[4];
                                args[3] = counter;
                                args[2] = counter;
                                args[1] = postKey;
                                args[0] = counter;
                                Object method = getTimeout.methodCache.get(-236622183);
                                if (method == null) {
                                    char charKey = (char) Color.red(0);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class roundClass = (Class) getTimeout.loadClass(charKey,
                                            17
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            KeyEvent.normalizeMetaState(0) + 778);
                                    byte header = (byte) 0;
                                    byte sameHeader = (byte) header;
                                    method = roundClass.getMethod(decodeFromTable(header, sameHeader, (byte) sameHeader),
                                            Object.class, int.class, Object.class, Object.class);
                                    getTimeout.methodCache.put(-236622183, method);
                                }
                                // The round function is static and receives the counter three
                                // times, plus the mixed value.
                                postKeyVal = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            counter.left = counter.right;
                            counter.right = postKeyVal;
                        }
                        // Swapping back cancels the half exchange done by the last round, and keys
                        // 16 and 17 then whiten the two halves.
                        int saved = counter.left;
                        counter.left = counter.right;
                        counter.right = saved;
                        counter.right ^= temp[16];
                        counter.left ^= temp[17];
                        int leftWord = counter.left;
                        int rightWord = counter.right;
                        // Unsigned shifts put the top sixteen bits of each half into chars. The
                        // low-half casts keep the bottom sixteen bits.
                        buffer[0] = (char) (counter.left >>> 16);
                        buffer[1] = (char) counter.left;
                        buffer[2] = (char) (counter.right >>> 16);
                        buffer[3] = (char) counter.right;
                        LocationManagerProvider1.reverseKeys(temp);
                        // Output chars start at twice the input index. For example, the block at
                        // position 2 fills chars 4 to 7.
                        chars[counter.position * 2] = buffer[0];
                        chars[counter.position * 2 + 1] = buffer[1];
                        chars[counter.position * 2 + 2] = buffer[2];
                        chars[counter.position * 2 + 3] = buffer[3];
                        try {
                            Object[] args = {counter, counter};
                            // No statement here changes counter.position, so leaving the block
                            // loop depends on this call moving it past values.length.
                            Object method = getTimeout.methodCache.get(-2018513957);
                            if (method == null) {
                                method = ((Class) getTimeout.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 2910), 15 - Drawable.resolveOpacity(0, 0),
                                        2197 - TextUtils.indexOf("", '0', 0)))
                                        .getMethod("", Object.class, Object.class);
                                getTimeout.methodCache.put(-2018513957, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first magic chars are kept, so padding in the last block is
                    // dropped.
                    result[0] = new String(chars, 0, magic);
                    return;
                }
            }
            // Reached only when a reflective call in the block loop failed. The wrapped cause is
            // preferred over the reflective wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces intCache with a new array; decodeString uses whatever it holds at call time.
     */
    static void initIntCache() {
        intCache = new int[0];
    }

    /**
     * Converts the words with toHexString.toBigInteger after stepping counterA from counterB.
     */
    @Override
    public BigInteger toBigInteger() {
        int zero = 2 % 2;
        int step = counterB + 11;
        counterA = step % 128;
        int parity = step % 2;
        int[] words = value;
        BigInteger integer;
        if (parity != 0) {
            integer = toHexString.toBigInteger(words);
            int fail = 93 / 0;
        } else {
            integer = toHexString.toBigInteger(words);
        }
        return integer;
    }

    /**
     * Returns true only when bit 0 of the words is 1 and the counterA + 93 step comes out odd.
     * Every other case returns false.
     */
    @Override
    public boolean isOne() {
        int zero = 2 % 2;
        int step = counterA + 55;
        counterB = step % 128;
        int parity = step % 2;
        int[] words = value;
        boolean bitSet = false;
        if (toHexString.getBit(words, 0) == 1) {
            int next = counterA + 93;
            counterB = next % 128;
            if (next % 2 != 0) {
                bitSet = true;
            }
        }
        int last = counterB + 23;
        counterA = last % 128;
        int lastParity = last % 2;
        return bitSet;
    }

    /**
     * Writes handlePowerSaveIntent.add of this element's words and the other element's words into
     * a new array. The argument must be a SecP128R1FieldElement or the cast fails.
     */
    @Override
    public checkReadExpected scale(checkReadExpected other) {
        int zero = 2 % 2;
        int[] result = toHexString.create();
        handlePowerSaveIntent.add(this.value, ((SecP128R1FieldElement) other).value, result);
        SecP128R1FieldElement element = new SecP128R1FieldElement(result);
        int step = counterA + 23;
        counterB = step % 128;
        int parity = step % 2;
        return element;
    }

    /**
     * Zero and one return this element unchanged. For any other value, a fixed sequence of
     * squarings and multiplications builds var3, and var3 is returned only if its square equals
     * the original words; otherwise null is returned.
     */
    @Override
    public checkReadExpected invert() {
        int zero = 2 % 2;
        int step = counterA + 11;
        counterB = step % 128;
        int parity = step % 2;
        SecP128R1FieldElement none = null;
        if (parity == 0) {
            toHexString.isZero(this.value);
            ((Object) null).hashCode();
            throw null;
        }
        int[] x = this.value;
        if (!toHexString.isZero(x)) {
            if (!toHexString.isOne(x)) {
                int[] var2 = toHexString.create();
                handlePowerSaveIntent.square(x, var2);
                handlePowerSaveIntent.multiply(var2, x, var2);
                int[] var3 = toHexString.create();
                handlePowerSaveIntent.squareN(var2, 2, var3);
                handlePowerSaveIntent.multiply(var3, var2, var3);
                int[] var4 = toHexString.create();
                handlePowerSaveIntent.squareN(var3, 4, var4);
                handlePowerSaveIntent.multiply(var4, var3, var4);
                handlePowerSaveIntent.squareN(var4, 2, var3);
                handlePowerSaveIntent.multiply(var3, var2, var3);
                handlePowerSaveIntent.squareN(var3, 10, var2);
                handlePowerSaveIntent.multiply(var2, var3, var2);
                handlePowerSaveIntent.squareN(var2, 10, var4);
                handlePowerSaveIntent.multiply(var4, var3, var4);
                handlePowerSaveIntent.square(var4, var3);
                handlePowerSaveIntent.multiply(var3, x, var3);
                // Ninety-five further squarings produce the candidate. The square taken on the
                // next line is compared with x.
                handlePowerSaveIntent.squareN(var3, 95, var3);
                handlePowerSaveIntent.square(var3, var4);
                return toHexString.equal(x, var4) ? new SecP128R1FieldElement(var3) : none;
            }
            int next = counterA + 21;
            counterB = next % 128;
            int nextParity = next % 2;
        }
        int last = counterB + 45;
        counterA = last % 128;
        int lastParity = last % 2;
        return this;
    }

    /**
     * Builds the result from handlePowerSaveIntent.addOne applied to this element's words.
     */
    @Override
    public checkReadExpected square() {
        int zero = 2 % 2;
        int[] result = toHexString.create();
        handlePowerSaveIntent.addOne(this.value, result);
        SecP128R1FieldElement element = new SecP128R1FieldElement(result);
        int step = counterA + 23;
        counterB = step % 128;
        int parity = step % 2;
        return element;
    }

    /**
     * Builds the result from handlePowerSaveIntent.multiply of this element's words and the
     * argument's words.
     */
    @Override
    public checkReadExpected subtract(checkReadExpected other) {
        int zero = 2 % 2;
        int[] result = toHexString.create();
        handlePowerSaveIntent.multiply(this.value, ((SecP128R1FieldElement) other).value, result);
        SecP128R1FieldElement element = new SecP128R1FieldElement(result);
        int step = counterA + 11;
        counterB = step % 128;
        int parity = step % 2;
        return element;
    }

    /**
     * Tests the words with toHexString.isZero; the returned flag is taken before the second
     * counter step.
     */
    @Override
    public boolean isZero() {
        int zero = 2 % 2;
        int step = counterA + 15;
        counterB = step % 128;
        int parity = step % 2;
        boolean result = toHexString.isZero(this.value);
        int next = counterA + 61;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns toHexString.isOne of the words and steps both counters.
     */
    @Override
    public boolean isOdd() {
        int zero = 2 % 2;
        int step = counterB + 73;
        counterA = step % 128;
        int parity = step % 2;
        boolean result = toHexString.isOne(this.value);
        int next = counterA + 111;
        counterB = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Builds the result by passing this element's words and handlePowerSaveIntent.PRIME to
     * fromJsonElement.invert, with the new array as output.
     */
    @Override
    public checkReadExpected sqrt() {
        int zero = 2 % 2;
        int[] result = toHexString.create();
        fromJsonElement.invert(handlePowerSaveIntent.PRIME, this.value, result);
        SecP128R1FieldElement element = new SecP128R1FieldElement(result);
        int step = counterB + 37;
        counterA = step % 128;
        int parity = step % 2;
        return element;
    }

    /**
     * XORs the field prime's hash with a hash of the words. Whether LogEventNetworkCompanion.hash
     * covers 5 or 4 words depends on the parity of counterA + 79.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = counterA + 79;
        counterB = step % 128;
        int hashCode;
        int wordsHash;
        if (step % 2 == 0) {
            hashCode = fieldPrime.hashCode();
            wordsHash = LogEventNetworkCompanion.hash(this.value, 0, 5);
        } else {
            hashCode = fieldPrime.hashCode();
            wordsHash = LogEventNetworkCompanion.hash(this.value, 0, 4);
        }
        return wordsHash ^ hashCode;
    }

    /**
     * Reports the bit length of fieldPrime, so every element returns the same value whatever its
     * words.
     */
    @Override
    public int bitLength() {
        int zero = 2 % 2;
        int step = counterA + 11;
        counterB = step % 128;
        int parity = step % 2;
        int bitLength = fieldPrime.bitLength();
        int next = counterA + 33;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bitLength;
    }

    @Override
    public String fieldName() {
        int zero = 2 % 2;
        int ptrCopy = counterA;
        int step = ptrCopy + 41;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        ptrCopy += 99;
        counterB = ptrCopy % 128;
        if (ptrCopy % 2 == 0) {
            throw null;
        }
        return "";
    }

    /**
     * The same reference and non-instances return a value picked by counter parity. Two distinct
     * instances compare their words through toHexString.equal.
     */
    @Override
    public boolean equals(Object other) {
        int zero = 2 % 2;
        int ptrCopy = counterA;
        int step = ptrCopy + 95;
        int reduced = step % 128;
        counterB = reduced;
        int parity = step % 2;
        boolean same = false;
        if (other == this) {
            reduced += 79;
            counterA = reduced % 128;
            return reduced % 2 == 0 ? true : same;
        }
        if (!(other instanceof SecP128R1FieldElement)) {
            ptrCopy += 85;
            counterB = ptrCopy % 128;
            return ptrCopy % 2 == 0 ? true : same;
        }
        SecP128R1FieldElement varElement = (SecP128R1FieldElement) other;
        return toHexString.equal(this.value, varElement.value);
    }

    /**
     * Computes fromJsonElement.invert of the argument's words with handlePowerSaveIntent.PRIME
     * into result, then multiplies result by this element's words in place.
     */
    @Override
    public checkReadExpected add(checkReadExpected other) {
        int zero = 2 % 2;
        int[] result = toHexString.create();
        fromJsonElement.invert(handlePowerSaveIntent.PRIME,
                ((SecP128R1FieldElement) other).value, result);
        handlePowerSaveIntent.multiply(result, this.value, result);
        SecP128R1FieldElement element = new SecP128R1FieldElement(result);
        int step = counterA + 9;
        counterB = step % 128;
        int parity = step % 2;
        return element;
    }

    /**
     * Builds the result from handlePowerSaveIntent.negate of this element's words, then steps
     * counterA from counterB.
     */
    @Override
    public checkReadExpected negate() {
        int zero = 2 % 2;
        int[] result = toHexString.create();
        handlePowerSaveIntent.negate(this.value, result);
        SecP128R1FieldElement element = new SecP128R1FieldElement(result);
        int step = counterB + 115;
        counterA = step % 128;
        if (step % 2 != 0) {
            int fail = 21 / 0;
        }
        return element;
    }

    /**
     * Builds the result from handlePowerSaveIntent.subtract of this element's words and the
     * argument's words.
     */
    @Override
    public checkReadExpected multiply(checkReadExpected other) {
        int zero = 2 % 2;
        int[] result = toHexString.create();
        handlePowerSaveIntent.subtract(this.value, ((SecP128R1FieldElement) other).value, result);
        SecP128R1FieldElement element = new SecP128R1FieldElement(result);
        int step = counterA + 17;
        counterB = step % 128;
        int parity = step % 2;
        return element;
    }

    protected SecP128R1FieldElement(int[] value) {
        this.value = value;
    }

    /**
     * Accepts only 0 <= x < fieldPrime. Null, a negative x or x equal to the prime all throw
     * IllegalArgumentException; for example, x = -1 has signum -1 and is rejected.
     */
    public SecP128R1FieldElement(BigInteger x) {
        if (x != null && x.signum() >= 0) {
            int step = counterA + 13;
            counterB = step % 128;
            int parity = step % 2;
            if (x.compareTo(fieldPrime) < 0) {
                this.value = handlePowerSaveIntent.fromBigInteger(x);
                int next = counterA + 119;
                counterB = next % 128;
                if (next % 2 == 0) {
                    int fail = 22 / 0;
                }
                return;
            }
        }
        throw new IllegalArgumentException("x value invalid for SecP128R1FieldElement");
    }

    /**
     * Starts from a fresh array from toHexString.create.
     */
    public SecP128R1FieldElement() {
        this.value = toHexString.create();
    }

    // Builds a string from the byte table by running differences
    private static String decodeFromTable(int magic, int index, byte header) {
        int position = index * 4 + 4;
        int current = header * 4 + 65;
        int indexCalc = magic * 3;
        byte[] table = encodedBytesC;
        byte[] result = new byte[1 - indexCalc];
        int last = 0 - indexCalc;
        int i;
        if (table == null) {
            current = -current + last;
            position++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            result[i] = (byte) current;
            if (i == last) {
                return new String(result, 0);
            }
            i++;
            current = -table[position] + current;
            position++;
        }
    }

    // Builds a string from the byte table by running differences and stores it in result[0]
    private static void decodeIntoArray(short index, byte magic, byte key, Object[] result) {
        int keyAnotherIndex = 68 - key * 4;
        int indexCalc = 15 - index * 3;
        byte[] table = encodedBytesA;
        int position = magic + 4;
        byte[] res = new byte[indexCalc];
        int i;
        if (table == null) {
            keyAnotherIndex = indexCalc + -keyAnotherIndex + 1;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            position++;
            int temp = i + 1;
            res[i] = (byte) keyAnotherIndex;
            if (temp == indexCalc) {
                result[0] = new String(res, 0);
                return;
            }
            keyAnotherIndex = keyAnotherIndex + -table[position] + 1;
            i = temp;
        }
    }

    /**
     * Casting to the type variable T is unchecked and erased, so the original throwable, checked
     * or not, propagates without being wrapped or declared. The RuntimeException return type lets
     * callers write throw rethrow(e) so the compiler sees every path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

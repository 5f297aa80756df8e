/*
 * Holds up to three parts, a DrawableCrossFadeTransition, an addRequest and a required
 * HardwareConfigState, and converts between them and a tagged sequence. createDownsampler writes
 * the transition under tag 0 and the request under tag 1, each only when non-null, and then the
 * state last. The private constructor reads a sequence in that same layout: the last element is
 * the state, and the rest are sorted by tag. initRequest returns the request only after a
 * time-window hash comparison and, if that fails, a reflective check that may report a mismatch.
 * The helpers rebuild names for reflective lookups and cache the resolved methods in
 * getTimeout.methodCache, while the static counter and sequence fields are advanced modulo 128
 * along the way.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GifDrawableEncoder extends DownsampleStrategyNone {
    
    private static final int threshold;
    
    /**
     * cursor and cursorStep are touched only by decodeString, which stores cursorStep plus a
     * constant modulo 128 into cursor, so cursor stays within 0..127.
     */
    private static int cursor;
    
    private static int cursorStep;
    
    /**
     * Difference table consumed byte by byte by decodeLookupInto; initRequest also reads its
     * element at index 5 as a lookup argument.
     */
    private static final byte[] keyBytes;
    
    private static final int limit;
    
    /**
     * Each update adds a constant to one of counter and sequence and stores the result modulo 128
     * in the other, so both stay within 0..127.
     */
    private static int counter;
    
    private static int sequence;
    
    /**
     * The four char keys feed decodeString's rounds: A and C are XORed with a fixed long and cut
     * back to 16 bits before being added, while B and D go unchanged to the reflected round
     * method.
     */
    private static char charKeyA;
    
    private static char charKeyB;
    
    private static char charKeyC;
    
    private static char charKeyD;
    
    /**
     * Difference table read by decodeLookup; each element is subtracted from the previous byte to
     * form the next one.
     */
    private static final byte[] emptyBytes;
    
    /**
     * Optional; createDownsampler writes it under tag 0 only when non-null.
     */
    private DrawableCrossFadeTransition transition;
    
    /**
     * Optional; written under tag 1 when non-null, and the value initRequest returns.
     */
    private addRequest request;
    
    /**
     * Added last by createDownsampler without a null check and read back from the last element by
     * the private constructor.
     */
    private HardwareConfigState state;
    
    static {
        emptyBytes = new byte[]{};
        threshold = 150;
        cursor = 0;
        cursorStep = 1;
        keyBytes = new byte[]{};
        limit = 180;
        counter = 0;
        sequence = 1;
        charKeyA = (char)44904;
        charKeyB = (char)12151;
        charKeyC = (char)3657;
        charKeyD = (char)36881;
    }
    
    // Runs an integrity check against a hash derived from the current time before returning the request.
    public addRequest initRequest() {
        try {
            int unused = 2 % 2;
            int entryStep = sequence + 35;
            counter = entryStep % 128;
            int entryParity = entryStep % 2;
            // Target that the time-window hash must equal; read from a static int field of a class
            // resolved through getTimeout.loadClass.
            int expectedHash = ((Class) getTimeout.loadClass((char) (55177 - KeyEvent.normalizeMetaState(0)),
                    Color.green(0) + 22, -1 - MotionEvent.axisFromString(""))).getField("").getInt(null);
            char[] classChars = {};
            int classNameLength = 22 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] classOut = new Object[1];
            decodeString(classChars, classNameLength, classOut);
            Class<?> decodedClass = Class.forName((String) classOut[0]);
            char[] methodChars = {};
            int methodNameLength = 15 - ExpandableListView.getPackedPositionType(0L);
            Object[] methodOut = new Object[1];
            decodeString(methodChars, methodNameLength, methodOut);
            // The invoked static method must return a Long. Masking off the low 10 bits rounds it
            // down to a multiple of 1024, e.g. 5000 becomes 4096, so nearby readings fall into one
            // window.
            long time = (Long) decodedClass.getDeclaredMethod((String) methodOut[0]).invoke(null) & ~0x3ffL;
            // The identity hash is the only varying input to the seed, so the seed is the same for
            // this object on every call.
            int identityHashCode = System.identityHashCode(this);
            long factor = -301;
            long hash = identityHashCode;
            long allOnes = -1;
            long mask = allOnes ^ 0x31d28172e2820fa1L;
            // Combines the identity hash with fixed 64-bit constants through AND, OR and XOR terms
            // weighted by -300, 302, -301 and 301; long arithmetic wraps silently on overflow.
            long seed = -300 * 2838484626757631288L + 302 * 3590074183394135969L
                    + ((0x37f6d3fae6cbbfb9L | hash) ^ allOnes) * factor
                    + factor * ((mask | hash) ^ allOnes | (hash ^ allOnes | 0x276452baa64bbd38L) ^ allOnes)
                    + 301 * (mask | allOnes ^ (allOnes ^ 0x276452baa64bbd38L | hash));
            // Counts the windows tried. Attempt 0 uses the current window, and each retry on the
            // odd branch steps one window back, so ten windows are tested before the reflective
            // check.
            int attempt = 0;
            while (true) {
                // From here the method ends either by breaking out of the loop and returning the
                // request or by throwing.
                if (attempt == 10) {
                    char[] checkClassChars = {};
                    int checkClassLength = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] checkClassOut = new Object[1];
                    decodeString(checkClassChars, checkClassLength, checkClassOut);
                    Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                    char[] checkMethodChars = {};
                    int checkMethodLength = 16 - View.resolveSizeAndState(0, 0, 0);
                    Object[] checkMethodOut = new Object[1];
                    decodeString(checkMethodChars, checkMethodLength, checkMethodOut);
                    // The resolved method is static, takes this object and must return an Integer,
                    // which becomes the first argument of the check call.
                    int objectValue = (Integer) checkClass.getMethod((String) checkMethodOut[0], Object.class)
                            .invoke(null, this);
                    Throwable error;
                    failed: {
                        Object[] result;
                        try {
                            Object[] checkArgs = new Object[3];
                            checkArgs[2] = 65326154;
                            checkArgs[1] = 0;
                            checkArgs[0] = objectValue;
                            // Resolved methods are cached under a fixed int key, so the class load
                            // and name rebuilding happen only on the first call.
                            Object checkMethod = getTimeout.methodCache.get(605060060);
                            if (checkMethod == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                // The three loadClass arguments come from the signs of current
                                // readings: minimum volume, thread time and elapsed realtime each
                                // collapse to -1, 0 or 1; e.g. a minimum volume of 0.0 gives char
                                // 0.
                                Class targetClass = (Class) getTimeout.loadClass((char) (minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1),
                                        18
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 413);
                                byte lookupBase = (byte) keyBytes[5];
                                byte lookupOffset = (byte) lookupBase;
                                Object[] nameOut = new Object[1];
                                decodeLookupInto(lookupBase, lookupOffset, (byte) lookupOffset, nameOut);
                                // The check method must be static with three int parameters and
                                // return an Object[] whose elements 0 and 1 are int arrays and
                                // elements 2 to 8 are Strings, as the casts below require.
                                checkMethod = targetClass.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                getTimeout.methodCache.put(605060060, checkMethod);
                            }
                            result = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // Only the first element of each int array is compared; equality lets the
                        // method finish with the request without reporting.
                        int expected = ((int[]) result[1])[0];
                        int actual = ((int[]) result[0])[0];
                        int resultStep;
                        if (actual == expected) {
                            resultStep = counter + 61;
                            sequence = resultStep % 128;
                        } else {
                            // Seven strings, result[2] through result[8], are forwarded in order
                            // as the report's payload.
                            List list = new ArrayList<>();
                            list.add((String) result[2]);
                            list.add((String) result[3]);
                            list.add((String) result[4]);
                            list.add((String) result[5]);
                            list.add((String) result[6]);
                            list.add((String) result[7]);
                            list.add((String) result[8]);
                            // Keeps the XOR as an unsigned 32-bit value and sets bit 32; e.g.
                            // actual 5 and expected 3 give 0x100000006, and actual -1 with
                            // expected 0 gives 0x1ffffffff with no sign extension.
                            long flags = (actual ^ expected) & 0xffffffffL | 0x100000000L;
                            try {
                                Object instanceGetter = getTimeout.methodCache.get(-1551248921);
                                if (instanceGetter == null) {
                                    // Static no-argument getter whose result is the receiver of
                                    // the report call.
                                    instanceGetter = ((Class) getTimeout.loadClass(
                                            (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38,
                                            2592 - ImageFormat.getBitsPerPixel(0))).getMethod("", null);
                                    getTimeout.methodCache.put(-1551248921, instanceGetter);
                                }
                                Object instance = ((Method) instanceGetter).invoke(null, null);
                                Object[] reportArgs = new Object[4];
                                reportArgs[3] = null;
                                reportArgs[2] = list;
                                reportArgs[1] = flags;
                                reportArgs[0] = -768888631;
                                Object reportMethod = getTimeout.methodCache.get(-2049140626);
                                if (reportMethod == null) {
                                    // The report method takes (int, long, List, String) and is
                                    // invoked with a fixed code, the flags, the string list and a
                                    // null fourth argument.
                                    reportMethod = ((Class) getTimeout.loadClass((char) (21562
                                            - (android.os.Process.myTid() >> 22)),
                                            56 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            2536 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                            .getMethod("", int.class, long.class, List.class,
                                            String.class);
                                    getTimeout.methodCache.put(-2049140626, reportMethod);
                                }
                                ((Method) reportMethod).invoke(instance, reportArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            resultStep = sequence + 117;
                            counter = resultStep % 128;
                        }
                        int resultParity = resultStep % 2;
                        // This unlabelled break leaves the outer while loop, so a reported
                        // mismatch still ends with the request being returned.
                        break;
                    }
                    // Reflective calls wrap failures in InvocationTargetException; the cause is
                    // thrown when present, so callers see the underlying error.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int attemptStep = counter + 55;
                sequence = attemptStep % 128;
                int attemptParity = attemptStep % 2;
                // Each attempt starts the hash from another static int field rather than from
                // zero.
                int hashValue = ((Class) getTimeout.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16)
                        + 756), TextUtils.indexOf("", "", 0) + 24, 22 - TextUtils.getTrimmedLength("")))
                        .getField("").getInt(null);
                long value = time;
                int round = 0;
                while (true) {
                    // shift moves by single bits, not bytes, so the eight bytes overlap and all
                    // come from the low 15 bits of value; e.g. 0x1234 yields 0x34 and then 0x1a.
                    for (int shift = 0; shift != 8; shift++) {
                        // Each step equals hashValue * 65599 + byte in wrapping int arithmetic;
                        // e.g. from 5 with a next byte of 0 it becomes 327995.
                        hashValue = ((int) (value >> shift) & 0xff) + (hashValue << 6) + (hashValue << 16) - hashValue;
                    }
                    // There are two passes, first over the time window and then over the seed.
                    // After the first pass round is non-zero, so the second pass ends the loop.
                    if (round != 0) {
                        break;
                    }
                    int roundStep = counter + 51;
                    sequence = roundStep % 128;
                    if (roundStep % 2 == 0) {
                        round += 66;
                    } else {
                        round++;
                    }
                    value = seed;
                }
                // A match accepts the current window and returns the request without the
                // reflective check.
                if (hashValue == expectedHash) {
                    break;
                }
                int retryStep = counter + 47;
                sequence = retryStep % 128;
                if (retryStep % 2 == 0) {
                    time *= 1024L;
                    attempt += 28;
                    continue;
                }
                // Steps back one window of 1024, so the next attempt tests the preceding window.
                time -= 1024L;
                attempt++;
            }
            return request;
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflective calls are rethrown unchanged without being
            // declared.
            throw rethrow(undeclared);
        }
    }
    
    // Decodes an obfuscated string into out[0], processing the input two chars at a time.
    private static void decodeString(char[] input, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            // options.position indexes both input and output. Only the reflected advance call
            // moves it, so the outer loop depends on that call to make progress.
            LocationOptions options = new LocationOptions();
            // Each step reads two chars, so input.length must be even; length must not exceed
            // input.length, because the result is cut from output.
            char[] output = new char[input.length];
            options.position = 0;
            char[] pair = new char[2];
            int entryStep = cursorStep + 85;
            cursor = entryStep % 128;
            if (entryStep % 2 != 0) {
                int unusedOdd = 2 % 5;
            }
            while (options.position < input.length) {
                pair[0] = input[options.position];
                pair[1] = input[options.position + 1];
                // Each pair goes through sixteen rounds, with sum starting at 58224 and falling by
                // 40503 after each round; within a round the right half is updated from the left,
                // then the left from the new right.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int roundStep = cursorStep + 41;
                            cursor = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) +
                            // key).
                            int leftMixed = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x1b6db33b5f56f3b0L);
                            int leftShifted = left >>> 5;
                            char rightKey = charKeyD;
                            char charValue;
                            try {
                                Object[] rightArgs = new Object[4];
                                rightArgs[3] = (int) rightKey;
                                rightArgs[2] = leftShifted;
                                rightArgs[1] = leftMixed;
                                rightArgs[0] = (int) right;
                                // Both halves use the same cache key, so whichever branch runs
                                // first resolves the method and the other reuses it.
                                Object roundMethod = getTimeout.methodCache.get(1303030134);
                                if (roundMethod == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char classKey = (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1);
                                    int classLength = 9 - TextUtils.lastIndexOf("", '0', 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class roundClass = (Class) getTimeout.loadClass(classKey, classLength,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1616);
                                    byte lookupBase = (byte) (emptyBytes[2] - 1);
                                    byte lookupOffset = (byte) -lookupBase;
                                    roundMethod = roundClass.getMethod(
                                            decodeLookup(lookupBase, lookupOffset, (byte) (lookupOffset + 1)),
                                            int.class, int.class, int.class, int.class);
                                    getTimeout.methodCache.put(1303030134, roundMethod);
                                }
                                // The round method must be static, take four ints and return a
                                // Character, which replaces the right half.
                                charValue = (Character) ((Method) roundMethod).invoke(null, rightArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            pair[1] = charValue;
                            char first = pair[0];
                            int rightMixed = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (charKeyA ^ 0x1b6db33b5f56f3b0L);
                            int rightShifted = charValue >>> 5;
                            char leftKey = charKeyB;
                            char charValue1;
                            try {
                                Object[] leftArgs = new Object[4];
                                leftArgs[3] = (int) leftKey;
                                leftArgs[2] = rightShifted;
                                leftArgs[1] = rightMixed;
                                leftArgs[0] = (int) first;
                                Object roundMethod = getTimeout.methodCache.get(1303030134);
                                if (roundMethod == null) {
                                    Class roundClass = (Class) getTimeout.loadClass((char) View.combineMeasuredStates(0,
                                            0), TextUtils.indexOf("", "", 0) + 10,
                                            1617 - TextUtils.indexOf("", "", 0, 0));
                                    byte lookupBase = (byte) (emptyBytes[2] - 1);
                                    byte lookupOffset = (byte) -lookupBase;
                                    roundMethod = roundClass.getMethod(
                                            decodeLookup(lookupBase, lookupOffset, (byte) (lookupOffset + 1)),
                                            int.class, int.class, int.class, int.class);
                                    getTimeout.methodCache.put(1303030134, roundMethod);
                                }
                                charValue1 = (Character) ((Method) roundMethod).invoke(null, leftArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            pair[0] = charValue1;
                            // sum is an int; after sixteen rounds it is 58224 - 648048 = -589824,
                            // with no wraparound.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the last round, the pair is written back at the positions it was
                        // read from.
                        output[options.position] = pair[0];
                        output[options.position + 1] = pair[1];
                        try {
                            // The advance method receives options in both argument slots.
                            Object[] advanceArgs = {options, options};
                            Object advanceMethod = getTimeout.methodCache.get(-2000864082);
                            if (advanceMethod == null) {
                                Class advanceClass = (Class) getTimeout.loadClass((char) (48
                                        - AndroidCharacter.getMirror('0')), TextUtils.indexOf("", '0') + 21,
                                        TextUtils.lastIndexOf("", '0') + 1115);
                                byte lookupBase = (byte) 0;
                                byte lookupOffset = (byte) (lookupBase - 1);
                                advanceMethod = advanceClass.getMethod(
                                        decodeLookup(lookupBase, lookupOffset, (byte) (lookupOffset + 1)),
                                        Object.class, Object.class);
                                getTimeout.methodCache.put(-2000864082, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            // Leaves the round loop to take the next pair; failures in any of the
                            // three reflective calls fall through to the cause unwrapping below.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars form the string, so an even-length input can yield an
            // odd-length result.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    @Override
    public Downsampler createDownsampler() {
        int unused = 2 % 2;
        final DefaultImageHeaderParserReader reader = new DefaultImageHeaderParserReader();
        
        // The transition goes under tag 0; addTransform leaves it out when it is null.
        this.addTransform(reader, 0, this.transition);
        
        this.addTransform(reader, 1, this.request);

        // The state is added last, the position the private constructor reads it from.
        reader.add(this.state);

        fixMarkLimit result = new fixMarkLimit(reader);
        int step = counter + 69;
        sequence = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }
    
    public HardwareConfigState getState() {
        int unused = 2 % 2;
        int step = counter + 49;
        sequence = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return state;
    }
    
    public DrawableCrossFadeTransition getTransition() {
        int unused = 2 % 2;
        // counter is read once, so both sequence updates start from the same value and the second
        // one wins, leaving (counter + 91) % 128.
        int current = counter;
        int step = current + 25;
        sequence = step % 128;
        int parity = step % 2;
        DrawableCrossFadeTransition result = transition;
        int nextStep = current + 91;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }
    
    /**
     * Returns the argument itself when it is already an encoder and null for null; any other
     * object is parsed through adjustTargetDensityForError.fromObject into a new encoder.
     */
    public static GifDrawableEncoder wrap(Object arg) {
        int unused = 2 % 2;
        int step = counter + 19;
        sequence = step % 128;
        if (step % 2 == 0) {
            boolean isEncoder = arg instanceof GifDrawableEncoder;
            throw null;
        }

        if (arg instanceof GifDrawableEncoder) {
            return (GifDrawableEncoder) arg;
        }

        if (arg != null) {
            GifDrawableEncoder encoder = new GifDrawableEncoder(adjustTargetDensityForError.fromObject(arg));
            int nextStep = counter + 71;
            sequence = nextStep % 128;
            int nextParity = nextStep % 2;
            return encoder;
        }

        return null;
    }
    
    /**
     * Adds arg2 to the reader under tag arg1, wrapped with the flag true, and only when arg2 is
     * non-null; a null arg2 adds nothing.
     */
    private void addTransform(DefaultImageHeaderParserReader arg0, int arg1,
            DefaultImageHeaderParserReaderEndOfFileException arg2)
    {
        int unused = 2 % 2;
        int step = sequence + 11;
        counter = step % 128;
        skip:
        {
            if (step % 2 != 0)
            {
                int trap = 49 / 0;
                if (arg2 == null)
                {
                    break skip;
                }
            }
            else if (arg2 == null)
            {
                break skip;
            }
            arg0.add(new TransformationUtils(true, arg1, arg2));
            int addStep = counter + 125;
            sequence = addStep % 128;
            int addParity = addStep % 2;
        }
        int exitStep = counter + 87;
        sequence = exitStep % 128;
        if (exitStep % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    /**
     * Builds the state from raw bytes through HardwareConfigState's byte-array constructor.
     */
    public GifDrawableEncoder(DrawableCrossFadeTransition arg0, addRequest arg1, byte[] arg2) {
        this(arg0, arg1, new HardwareConfigState(arg2));
    }
    
    /**
     * Stores the parts without null checks; createDownsampler later skips a null transition or
     * request but adds the state as given.
     */
    public GifDrawableEncoder(DrawableCrossFadeTransition arg0, addRequest arg1, HardwareConfigState arg2) {
        transition = arg0;
        request = arg1;
        state = arg2;
    }
    
    private GifDrawableEncoder(adjustTargetDensityForError arg0)
    {
        // The sequence must hold at least one element, because the last one is the state; with
        // size 0 the lookup would ask for index -1.
        int size = arg0.size();

        state = HardwareConfigState.fromObject(arg0.get(size - 1));

        // Walks the remaining elements from the end toward index 0, so when a tag repeats, the
        // element with the lowest index is the one kept.
        for (int i = size - 2; i >= 0; i--)
        {
            int step = counter + 57;
            sequence = step % 128;
            int parity = step % 2;
            getDimensions value = (getDimensions)arg0.get(i);

            // Tag 0 selects the transition; any other tag, not only 1, is treated as the request.
            if (value.getTag() == 0)
            {
                transition = DrawableCrossFadeTransition.wrap(value, true);
                int unusedFirst = 2 % 2;
            }
            else
            {
                request = addRequest.wrap(value, true);
                int branchStep = sequence + 107;
                counter = branchStep % 128;
                if (branchStep % 2 == 0)
                {
                    int unusedEven = 2 % 2;
                }
            }
            int loopStep = sequence + 105;
            counter = loopStep % 128;
            if (loopStep % 2 != 0)
            {
                continue;
            }
            int unusedLast = 2 % 2;
        }
    }
    
    /**
     * Builds a string of arg2 * 3 + 1 bytes. The first byte is arg0 * 2 + 119, and each next byte
     * subtracts emptyBytes at an index that starts at arg1 + 5 and rises by one; e.g. arg2 = 0
     * gives a single byte.
     */
    private static String decodeLookup(short arg0, byte arg1, short arg2) {
        int value = arg0 * 2 + 119;
        final byte[] arguments = emptyBytes;
        final int seq = arg2 * 3 + 1;
        int offset = arg1 + 4;

        final byte[] chars = new byte[seq];
        int index;

        if (arguments == null) {
            value += -offset;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            offset++;
            chars[index] = (byte) value;
            if (++index == seq) {
                // The hibyte constructor with 0 maps each byte to the char with the same low 8
                // bits, so negative bytes become chars 128 to 255.
                return new String(chars, 0);
            }
            value += -arguments[offset];
        }
    }
    
    /**
     * Stores in array[0] a string of 15 - arg2 * 3 bytes, so arg2 must be at most 4. The first
     * byte is arg0 * 4 + 68, and each next one is the previous minus keyBytes[offset] plus 1, with
     * offset starting at arg1 * 2 + 4; e.g. arg0 = 1 and arg2 = 1 give 12 bytes starting at 72.
     */
    private static void decodeLookupInto(int arg0, int arg1, int arg2, Object[] array) {
        int offset = arg1 * 2 + 4;
        int value = arg0 * 4 + 68;
        int trimmed = arg2 * 3;

        final byte[] code = keyBytes;
        final byte[] result = new byte[15 - trimmed];
        int temp = 14 - trimmed;
        int indexInc;
        if (code == null) {
            value = offset + -value + 1;
            offset++;
            indexInc = 0;
        } else {
            indexInc = 0;
        }
        while (true) {
            result[indexInc] = (byte) value;
            if (indexInc == temp) {
                array[0] = new String(result, 0);
                return;
            }
            byte next = code[offset];
            indexInc++;
            value = value + -next + 1;
            offset++;
        }
    }

    /**
     * The cast is unchecked under erasure, so any Throwable, checked or not, is thrown as it is;
     * the RuntimeException return type only lets callers write throw rethrow(x) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * A content provider whose onCreate runs a reflective startup sequence. It builds class and method
 * names with decodeString and decodeChars, calls a static method on a loaded class and keeps that
 * result modulo 100000. Unless that value lies in 99000..99999, it gets a Context from another
 * loaded class and passes it, with six decoded strings and true, to a method found through
 * getTimeout.resolveClass and kept in getTimeout.methodCache. It then hands the provider's own
 * context to opFirstPathWithRest if opFirstPathWithRest.current() is null. The data overrides
 * ignore their arguments and return null or 0, while stepping the static counters stateA and
 * stateB.
 */
package o;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class getRoundedCorners extends ContentProvider {

    /**
     * Byte source read by buildString, starting at index 4 - offset * 3; decodeChars also uses its
     * second element and its length as the base byte passed to buildString.
     */
    private static final byte[] cipherBytes = {};
    private static final int cipherSeed = 210;
    /**
     * seqA and seqB are shared by decodeChars and decodeString; each update stores (other counter
     * + constant) % 128, so both stay in 0..127 for non-negative starts, and the parity of the sum
     * picks a branch.
     */
    private static int seqA = 0;
    private static int seqB = 1;
    /**
     * stateA and stateB play the same role for the provider callbacks; each callback reads one,
     * adds a constant and stores the sum mod 128 into the other.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * offsetKey, xorKey and lengthKey are passed as second arguments to reflective helpers in
     * decodeString; offsetKey and xorKey are also XORed with a fixed 64-bit mask and truncated to
     * int when indexing and sizing the tables.
     */
    private static int offsetKey = -2087036502;
    private static int xorKey = -533689877;
    private static int lengthKey = -1941543331;
    /**
     * Short table read by decodeString when keyBytes is null, indexed from indexSeed plus the
     * masked offsetKey and then walked backwards.
     */
    private static short[] keyShorts;
    /**
     * Byte table decodeString prefers over keyShorts; a non-null value, even an empty one, selects
     * the byte path.
     */
    private static byte[] keyBytes = new byte[0];
    /**
     * longKey, charKeyInt and charKey are each XORed with the same mask and then with every output
     * char in decodeChars, so together they act as one fixed 16-bit XOR applied to all chars.
     */
    private static long longKey = 5024811711452635447L;
    private static int charKeyInt = 1846423729;
    private static char charKey = '\u30b1';

    /**
     * Called by the framework before the provider serves requests; it brackets the superclass call
     * with two updates of the counter pair.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo providerInfo) {
        int zero = 2 % 2;
        // With stateA 0, next is 13, so stateB becomes 13 and parity is 1.
        int next = stateA + 13;
        stateB = next % 128;
        int parity = next % 2;
        // The superclass stores the context and provider info and then calls onCreate, so the
        // whole reflective setup below runs inside this call.
        super.attachInfo(context, providerInfo);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next2 = stateB + 73;
        stateA = next2 % 128;
        if (next2 % 2 != 0) {
            int trap = 28 / 0;
        }
    }

    /**
     * Changes no rows and reports 0; the two counter updates both write stateB, so only the
     * second, (stateA + 109) % 128, is kept. For stateA 0 that is 109.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int zero = 2 % 2;
        int current = stateA;
        int next = current + 39;
        stateB = next % 128;
        int parity = next % 2;
        int next2 = current + 109;
        stateB = next2 % 128;
        if (next2 % 2 == 0) {
            int trap = 22 / 0;
        }
        return 0;
    }

    /**
     * Returns false on both paths that finish normally; any failure is thrown out unchecked
     * through rethrow rather than reported through the return value.
     */
    @Override
    @setSubscriptionUpdateParams
    public boolean onCreate() {
        try {
            int zero = 2 % 2;
            // The five arguments each combine a constant with a platform call on fixed inputs, so
            // decodeString receives the same values on each run of a given platform.
            int probeClassSeed = -14 - AndroidCharacter.getMirror('0');
            int probeClassIndex = MotionEvent.axisFromString("") - 1819733801;
            short probeClassShift = (short) (Color.rgb(0, 0, 0) + 16777216);
            byte probeClassMask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 127);
            int probeClassLength = ExpandableListView.getPackedPositionChild(0L) - 1672138875;
            Object[] probeClassOut = new Object[1];
            decodeString(probeClassSeed, probeClassIndex, probeClassShift, probeClassMask, probeClassLength, probeClassOut);
            // The decoded name must be a fully qualified class name; Class.forName throws if it is
            // not found, and the outer catch rethrows that.
            Class<?> probeClass = Class.forName((String) probeClassOut[0]);
            char[] probeKey = {};
            char[] probeState = {};
            char probeSeed = (char) (12097 - ExpandableListView.getPackedPositionGroup(0L));
            int probeOffset = View.getDefaultSize(0, 0) - 2081018582;
            char[] probeData = {};
            Object[] probeMethodOut = new Object[1];
            // Same pattern with the char decoder: the name of a no-argument static method on the
            // class just loaded.
            decodeChars(probeKey, probeState, probeSeed, probeOffset, probeData, probeMethodOut);
            // The method must return an Integer, or the cast throws; only the last five decimal
            // digits are kept. For example 1234599500 gives 99500, which skips the setup, while
            // 1234500000 gives 0 and runs it. A negative result stays negative under % and so
            // always runs the setup.
            int probeValue = ((Integer) probeClass.getDeclaredMethod((String) probeMethodOut[0]).invoke(null)).intValue() % 100000;
            done: {
                // Values in 99000..99999 skip the reflective setup below
                if (probeValue < 99000 || probeValue > 99999) {
                    char[] holderKey = {};
                    char[] holderState = {};
                    char holderSeed = (char) (38441 - (KeyEvent.getMaxKeyCode() >> 16));
                    int holderOffset = TextUtils.indexOf("", "");
                    char[] holderData = {};
                    Object[] holderNameOut = new Object[1];
                    decodeChars(holderKey, holderState, holderSeed, holderOffset, holderData, holderNameOut);
                    // Loads the class that supplies the Context for the setup call.
                    Class<?> holderClass = Class.forName((String) holderNameOut[0]);
                    int getterSeed = -62 - (android.os.Process.myTid() >> 22);
                    int getterIndex = View.MeasureSpec.getSize(0) - 1819733800;
                    short getterShift = (short) (-1 - ImageFormat.getBitsPerPixel(0));
                    byte getterMask = (byte) (TextUtils.indexOf("", '0') + 126);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int getterLength = -1672138858 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] getterNameOut = new Object[1];
                    decodeString(getterSeed, getterIndex, getterShift, getterMask, getterLength, getterNameOut);
                    // Static no-argument call: a null argument array is treated as no arguments,
                    // and the receiver is ignored for static methods.
                    Context context = (Context) holderClass.getMethod((String) getterNameOut[0]).invoke(null, null);
                    if (context != null) {
                        // Replaces the returned context with the process-wide application context
                        // before it is passed on; the second null check guards against
                        // getApplicationContext returning null.
                        context = context.getApplicationContext();
                        int next = stateB + 29;
                        stateA = next % 128;
                        int parity = next % 2;
                    }
                    if (context != null) {
                        int next = stateB + 69;
                        stateA = next % 128;
                        int parity = next % 2;
                        Throwable error;
                        failed: {
                            Object instance;
                            try {
                                // The cache maps an int key to a resolved Method, so the class
                                // resolution and getMethod lookup run once per key and later runs
                                // reuse the Method.
                                Object cached = getTimeout.methodCache.get(-1551248921);
                                if (cached == null) {
                                    char lookupKey = (char) (android.os.Process.myPid() >> 22);
                                    int lookupLength = Color.alpha(0) + 38;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    cached = ((Class) getTimeout.resolveClass(lookupKey, lookupLength,
                                            2594 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                            .getMethod("", null);
                                    getTimeout.methodCache.put(-1551248921, cached);
                                }
                                // The object returned here is the receiver for the eight-argument
                                // call further down, so this call must succeed before any of the
                                // strings are decoded.
                                instance = ((Method) cached).invoke(null, null);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // Six strings are decoded in a fixed order, five with decodeString and
                            // the fourth with decodeChars; their order must match the parameter
                            // positions of the call below.
                            int firstSeed = AndroidCharacter.getMirror('0') - 110;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int firstIndex = -1819733847 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            short firstShift = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            byte firstMask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 102);
                            int firstLength = -1672138840 - TextUtils.getCapsMode("", 0, 0);
                            Object[] firstOut = new Object[1];
                            decodeString(firstSeed, firstIndex, firstShift, firstMask, firstLength, firstOut);
                            String firstValue = (String) firstOut[0];
                            int secondSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 61;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int secondIndex = -1819733844
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            short secondShift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            byte secondMask = (byte) (-3
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            int secondLength = android.os.Process.getGidForName("") - 1672138791;
                            Object[] secondOut = new Object[1];
                            decodeString(secondSeed, secondIndex, secondShift, secondMask, secondLength, secondOut);
                            String secondValue = (String) secondOut[0];
                            int thirdSeed = -62 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int thirdIndex = Color.blue(0) - 1819733842;
                            long packedChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            short thirdShift = (short) ((packedChildPosition < 0L ? -1
                                    : packedChildPosition == 0L ? 0 : 1) + 1);
                            byte thirdMask = (byte) (TextUtils.lastIndexOf("", '0') + 113);
                            int thirdLength = -1672138728 - TextUtils.getTrimmedLength("");
                            Object[] thirdOut = new Object[1];
                            decodeString(thirdSeed, thirdIndex, thirdShift, thirdMask, thirdLength, thirdOut);
                            String thirdValue = (String) thirdOut[0];
                            char[] fourthKey = {};
                            char[] fourthState = {};
                            float minVolume = AudioTrack.getMinVolume();
                            char fourthSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int fourthOffset = ViewConfiguration.getPressedStateDuration() >> 16;
                            char[] fourthData = {};
                            Object[] fourthOut = new Object[1];
                            decodeChars(fourthKey, fourthState, fourthSeed, fourthOffset, fourthData, fourthOut);
                            String fourthValue = (String) fourthOut[0];
                            float maxVolume = AudioTrack.getMaxVolume();
                            int fifthSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 63;
                            int fifthIndex = -1819733842 - ExpandableListView.getPackedPositionGroup(0L);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            short fifthShift = (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte fifthMask = (byte) (115 - View.resolveSizeAndState(0, 0, 0));
                            int fifthLength = -1672138664 - View.combineMeasuredStates(0, 0);
                            Object[] fifthOut = new Object[1];
                            decodeString(fifthSeed, fifthIndex, fifthShift, fifthMask, fifthLength, fifthOut);
                            String fifthValue = (String) fifthOut[0];
                            int sixthSeed = TextUtils.getTrimmedLength("") - 62;
                            int sixthIndex = -1819733800 - Gravity.getAbsoluteGravity(0, 0);
                            short sixthShift = (short) ExpandableListView.getPackedPositionGroup(0L);
                            byte sixthMask = (byte) (81 - (KeyEvent.getMaxKeyCode() >> 16));
                            int sixthLength = -1672138658 - TextUtils.indexOf("", "", 0, 0);
                            Object[] sixthOut = new Object[1];
                            decodeString(sixthSeed, sixthIndex, sixthShift, sixthMask, sixthLength, sixthOut);
                            String sixthValue = (String) sixthOut[0];
                            try {
                                // Slot order matches the parameter list given to getMethod:
                                // Context, four Strings, the boolean flag set to true, then two
                                // more Strings; the slots are filled from the last one down, which
                                // does not change the result.
                                Object[] args = new Object[8];
                                args[7] = sixthValue;
                                args[6] = fifthValue;
                                args[5] = true;
                                args[4] = fourthValue;
                                args[3] = thirdValue;
                                args[2] = secondValue;
                                args[1] = firstValue;
                                args[0] = context;
                                // A cached Method is used as is, so a stale entry under this key
                                // would bypass the parameter-type check in getMethod.
                                Object cached = getTimeout.methodCache.get(2046057435);
                                if (cached == null) {
                                    float complexValue = TypedValue.complexToFloat(0);
                                    cached = ((Class) getTimeout.resolveClass((char) (21562
                                            - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                            55 - TextUtils.indexOf("", '0'), 2537 - View.MeasureSpec.getMode(0)))
                                            .getMethod("", Context.class, String.class, String.class,
                                            String.class, String.class, boolean.class, String.class, String.class);
                                    getTimeout.methodCache.put(2046057435, cached);
                                }
                                ((Method) cached).invoke(instance, args);
                                // Leaving the labelled block on success skips the error handling
                                // and continues with the opFirstPathWithRest check.
                                break done;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                        }
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so the cause is rethrown when present and the
                        // raw throwable otherwise.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            // This runs whether or not the reflective setup ran, but attaches a context only when
            // none is attached yet.
            if (opFirstPathWithRest.current() == null) {
                Context context = getContext();
                // When getContext returns null, null itself is passed to attach.
                if (context != null) {
                    int next = stateA + 17;
                    stateB = next % 128;
                    // Both branches prefer the application context when it exists; otherwise the
                    // provider's own context is attached.
                    if (next % 2 == 0) {
                        Context applicationContext = context.getApplicationContext();
                        int trap = 12 / 0;
                        if (applicationContext != null) {
                            context = context.getApplicationContext();
                        }
                    } else if (context.getApplicationContext() != null) {
                        context = context.getApplicationContext();
                    }
                }
                opFirstPathWithRest.attach(context);
            }
            return false;
        } catch (Throwable thrown) {
            // rethrow throws the original throwable unchanged, and the throw keyword here only
            // satisfies the compiler's flow check.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated char sequence into out[0]; helper methods are looked up reflectively and cached.
    private static void decodeChars(char[] key, char[] state, char seed, int offset, char[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            // The cursor holds the loop position in count and a symbol field that is read back
            // after the three-argument helper call.
            getAccuracy cursor = new getAccuracy();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            // Working on copies means the caller's key and state arrays are never modified by the
            // mixing below.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            // The seed is XORed into the first key char and the offset added to the third state
            // char, so key must have at least one element and state at least three.
            keyCopy[0] ^= seed;
            stateCopy[2] += (char) offset;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            cursor.count = 0;
            int next = seqA + 115;
            seqB = next % 128;
            int parity = next % 2;
            // One output char is produced per data char, so the result has exactly data.length
            // chars.
            while (cursor.count < dataLength) {
                int step = seqA + 53;
                seqB = step % 128;
                int stepParity = step % 2;
                Throwable error;
                failed: {
                    int stateIndex;
                    int keyIndex;
                    try {
                        Object[] args = {cursor};
                        // The first helper maps the cursor to an index into stateCopy and the
                        // second to an index into keyCopy; both are resolved once and then taken
                        // from methodCache.
                        Object cached = getTimeout.methodCache.get(-404346910);
                        if (cached == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holder = (Class) getTimeout.resolveClass((char) (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1), android.os.Process.getGidForName("") + 12,
                                    383 - (android.os.Process.myPid() >> 22));
                            byte zeroByte = (byte) 0;
                            cached = holder.getMethod(buildString(zeroByte, (byte) zeroByte, (byte) cipherBytes[1]), Object.class);
                            getTimeout.methodCache.put(-404346910, cached);
                        }
                        stateIndex = (Integer) ((Method) cached).invoke(null, args);
                        Object[] secondArgs = {cursor};
                        Object secondCached = getTimeout.methodCache.get(-352508126);
                        if (secondCached == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class holder = (Class) getTimeout.resolveClass((char) ((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) - 1), AndroidCharacter.getMirror('0') - 29,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 237);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            secondCached = holder.getMethod(buildString(zeroByte, sameByte, (byte) (sameByte | 7)), Object.class);
                            getTimeout.methodCache.put(-352508126, secondCached);
                        }
                        keyIndex = (Integer) ((Method) secondCached).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // Cycles through the first four key chars by position, for example count 5
                    // reads keyCopy[1]; the product with 32718 is computed in int.
                    int scaledKey = keyCopy[cursor.count % 4] * 32718;
                    char stateChar = stateCopy[stateIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateChar;
                        args[1] = scaledKey;
                        args[0] = cursor;
                        Object cached = getTimeout.methodCache.get(1079948565);
                        if (cached == null) {
                            Class holder = (Class) getTimeout.resolveClass((char) (35342
                                    - TextUtils.lastIndexOf("", '0', 0)), TextUtils.indexOf("", "") + 6,
                                    2035 - TextUtils.getCapsMode("", 0, 0));
                            byte zeroByte = (byte) 0;
                            cached = holder.getMethod(buildString(zeroByte, (byte) zeroByte, (byte) cipherBytes.length), Object.class, int.class, int.class);
                            getTimeout.methodCache.put(1079948565, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int scaledSecond = keyCopy[keyIndex] * 32718;
                    char secondStateChar = stateCopy[stateIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondStateChar;
                        args[0] = scaledSecond;
                        Object cached = getTimeout.methodCache.get(1927079014);
                        if (cached == null) {
                            Class holder = (Class) getTimeout.resolveClass((char) ((ViewConfiguration.getScrollBarSize()
                                    >> 8) + 35343), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6,
                                    KeyEvent.keyCodeFromString("") + 2035);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            cached = holder.getMethod(buildString(zeroByte, sameByte, (byte) (sameByte + 5)), int.class, int.class);
                            getTimeout.methodCache.put(1927079014, cached);
                        }
                        // The two-argument helper returns a Character that becomes the new state
                        // value at keyIndex.
                        mixed = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // Both arrays are rewritten at keyIndex before the next char, so each output
                    // char depends on every earlier step and the steps cannot be reordered or
                    // skipped.
                    stateCopy[keyIndex] = mixed;
                    keyCopy[keyIndex] = cursor.symbol;
                    int position = cursor.count;
                    char dataChar = data[cursor.count];
                    // The output char is the updated key char XOR the data char XOR the fixed mask
                    // built from the three key fields; the cast keeps the low 16 bits.
                    decoded[position] = (char) (int) (keyCopy[keyIndex] ^ dataChar ^ (longKey ^ 0x78fc05ee6e0e30b1L)
                            ^ (int) (charKeyInt ^ 0x78fc05ee6e0e30b1L)
                            ^ (char) (int) (charKey ^ 0x78fc05ee6e0e30b1L));
                    cursor.count++;
                    continue;
                }
                // Any failure inside the loop ends decoding; the cause of an
                // InvocationTargetException is rethrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // out[0] receives the string only after every char has been decoded; on failure it is
            // left untouched.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from cipherBytes.
    private static String buildString(short offset, int count, byte base) {
        // The start value is base + 108 in int, later narrowed to byte on each store; the result
        // has count * 3 + 1 bytes.
        int value = base + 108;
        byte[] source = cipherBytes;
        int sourceIndex = 4 - offset * 3;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int position;
        // Without a source the start value becomes last - sourceIndex and the read position moves
        // forward by one.
        if (source == null) {
            int nextIndex = sourceIndex;
            nextIndex++;
            position = 0;
            value = -sourceIndex + last;
            sourceIndex = nextIndex;
        } else {
            position = 0;
        }
        // With count 0, as in every call here, the first pass stores the start byte and returns
        // before reading the source, giving a one-character name.
        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The hibyte constructor sets each char's high byte to 0 and its low byte to the
                // stored byte, so the result has last + 1 chars in 0..255.
                return new String(result, 0);
            }
            // For longer names each next byte is the previous value minus the next source byte;
            // for example a start of 108 with source bytes 3 and -2 yields 108, 105, 107.
            byte delta = source[sourceIndex];
            sourceIndex++;
            position = nextPosition;
            value = -delta + value;
        }
    }

    // Decodes an obfuscated string from keyBytes or keyShorts into out[0].
    private static void decodeString(int lengthSeed, int builderSeed, short shift, byte mask, int indexSeed, Object[] out) {
        try {
            int zero = 2 % 2;
            // The cursor holds the table read position in index, the last char in outChar, the
            // previous char in transChar and the loop count in counter.
            LocationManagerProvider3 cursor = new LocationManagerProvider3();
            StringBuilder builder = new StringBuilder();
            int xor = xorKey;
            Throwable error;
            failed: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = xor;
                    args[0] = lengthSeed;
                    Object cached = getTimeout.methodCache.get(-1615029046);
                    if (cached == null) {
                        char lookupKey = (char) View.combineMeasuredStates(0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        cached = ((Class) getTimeout.resolveClass(lookupKey,
                                20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                218 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class, int.class);
                        getTimeout.methodCache.put(-1615029046, cached);
                    }
                    // The first helper turns lengthSeed and xorKey into the number of chars to
                    // produce; -1 means the count must instead be read from a table.
                    charCount = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int useBytes;
                if (charCount == -1) {
                    int next = seqA + 93;
                    seqB = next % 128;
                    int parity = next % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    int counter = seqB;
                    int next = counter + 117;
                    seqA = next % 128;
                    int parity = next % 2;
                    // Each byte of keyBytes is passed through the one-argument helper into a new
                    // array of the same length, leaving keyBytes itself unchanged.
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        counter += 69;
                        seqA = counter % 128;
                        int byteCount;
                        byte[] converted;
                        if (counter % 2 != 0) {
                            byteCount = bytes.length;
                            converted = new byte[byteCount];
                        } else {
                            byteCount = bytes.length;
                            converted = new byte[byteCount];
                        }
                        for (int j = 0; j < byteCount; j++) {
                            byte raw = bytes[j];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object cached = getTimeout.methodCache.get(-1774714538);
                                if (cached == null) {
                                    Class holder = (Class) getTimeout.resolveClass((char) (-1
                                            - TextUtils.indexOf("", '0', 0)),
                                            21 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            -16775992 - Color.rgb(0, 0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    cached = holder.getMethod(buildString(zeroByte, sameByte, (byte) sameByte), int.class);
                                    getTimeout.methodCache.put(-1774714538, cached);
                                }
                                value = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            converted[j] = value;
                        }
                        bytes = converted;
                    }
                    // On the byte path the count is one table byte at the index from the helper,
                    // unmasked and added to the masked xorKey, then narrowed to byte, so it can be
                    // at most 127.
                    if (bytes != null) {
                        byte[] source = keyBytes;
                        int offset = offsetKey;
                        int resolvedIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = indexSeed;
                            Object cached = getTimeout.methodCache.get(-1615029046);
                            if (cached == null) {
                                char lookupKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                cached = ((Class) getTimeout.resolveClass(lookupKey,
                                        20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 218))
                                        .getMethod("", int.class, int.class);
                                getTimeout.methodCache.put(-1615029046, cached);
                            }
                            resolvedIndex = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Here the cause is rethrown directly instead of going through the
                            // shared error path.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        charCount = (byte) ((byte) (int) (source[resolvedIndex] ^ 0x39049821e03089d6L)
                                + (int) (xorKey ^ 0x39049821e03089d6L));
                    } else {
                        // The short path indexes keyShorts directly from indexSeed plus the masked
                        // offsetKey and narrows the count to short.
                        charCount = (short) ((short) (int) (keyShorts[indexSeed
                                + (int) (offsetKey ^ 0x39049821e03089d6L)] ^ 0x39049821e03089d6L)
                                + (int) (xorKey ^ 0x39049821e03089d6L));
                    }
                }
                // A count of zero or less skips all decoding and produces an empty string.
                if (charCount > 0) {
                    // The read position starts at the far end of the run, indexSeed + charCount -
                    // 2 plus the masked offsetKey, one higher on the byte path, because the loop
                    // below reads backwards.
                    int start = indexSeed + charCount - 2 + (int) (offsetKey ^ 0x39049821e03089d6L);
                    int extra;
                    if (useBytes != 0) {
                        int next = seqB + 37;
                        seqA = next % 128;
                        int parity = next % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    cursor.index = start + extra;
                    int lengthXor = lengthKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = lengthXor;
                        args[1] = builderSeed;
                        args[0] = cursor;
                        Object cached = getTimeout.methodCache.get(-2106874041);
                        if (cached == null) {
                            Class holder = (Class) getTimeout.resolveClass((char) (39627 - Color.argb(0, 0, 0, 0)),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 18,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 1245);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            cached = holder.getMethod(buildString(zeroByte, sameByte, (byte) (sameByte | 8)), Object.class, int.class, int.class,
                                    Object.class);
                            getTimeout.methodCache.put(-2106874041, cached);
                        }
                        // The four-argument helper receives the cursor, builderSeed, lengthKey and
                        // the builder; its return value is treated as the builder, and the first
                        // char is appended from cursor.outChar.
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(cursor.outChar);
                    // Each later char is the previous char plus ((table entry + shift) ^ mask);
                    // for example previous 100, entry 3, shift 0 and mask 0 give 103.
                    cursor.transChar = cursor.outChar;
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] decodedBytes = new byte[byteCount];
                        for (int j = 0; j < byteCount; j++) {
                            decodedBytes[j] = (byte) (int) (bytes[j] ^ 0x39049821e03089d6L);
                        }
                        bytes = decodedBytes;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int next = seqA + 113;
                        seqB = next % 128;
                        if (next % 2 != 0) {
                            fromBytes = 1;
                        } else {
                            fromBytes = 0;
                        }
                    } else {
                        fromBytes = 0;
                    }
                    cursor.counter = 1;
                    // Starting at counter 1 means the loop adds charCount - 1 chars after the
                    // first, so a count of 3 reads two table entries, at index and index - 1.
                    while (cursor.counter < charCount) {
                        if (fromBytes != 0) {
                            // The byte path unmasks the entry again, narrows it to byte and
                            // applies shift and mask in byte and int arithmetic; the short path
                            // does the same with shorts.
                            byte value = (byte) (int) (keyBytes[cursor.index--] ^ 0x39049821e03089d6L);
                            cursor.outChar = (char) (cursor.transChar + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (keyShorts[cursor.index--] ^ 0x39049821e03089d6L);
                            cursor.outChar = (char) (cursor.transChar + ((short) (value + shift) ^ mask));
                        }
                        builder.append(cursor.outChar);
                        cursor.transChar = cursor.outChar;
                        cursor.counter++;
                    }
                }
                String result = builder.toString();
                int next = seqA + 53;
                seqB = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // The result is stored only at the end, so callers see out[0] set only after a
                // complete decode.
                out[0] = result;
                return;
            }
            // Failures from any reflective helper end up here, with the wrapped cause preferred
            // over the wrapper.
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
     * Stores nothing and returns null instead of a new row Uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        int zero = 2 % 2;
        int next = stateA + 17;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Returns null, which ContentResolver treats as no MIME type; the chained assignment writes
     * stateA and reuses it for stateB.
     */
    @Override
    public String getType(Uri uri) {
        int zero = 2 % 2;
        int next = stateB + 91;
        int current = stateA = next % 128;
        int parity = next % 2;
        int next2 = current + 59;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    /**
     * Returns a null cursor for every query, whatever the arguments.
     */
    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        int zero = 2 % 2;
        int next = stateB + 109;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 59 / 0;
        }
        return null;
    }

    /**
     * Deletes nothing and reports 0 rows; as in update, the second write to stateA replaces the
     * first.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int zero = 2 % 2;
        int current = stateB;
        int next = current + 73;
        stateA = next % 128;
        int parity = next % 2;
        int next2 = current + 107;
        stateA = next2 % 128;
        int parity2 = next2 % 2;
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at runtime and the original throwable, checked or
        // not, propagates unwrapped; the RuntimeException return type lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }

}

/*
 * Holds an InputStream and a String and, as a Callable, hands both to
 * LottieCompositionFactory.fromJsonInputStreamSync when called. Separately, the static verify
 * routine resolves classes, methods and a field by names built at run time through decodePairs and
 * decodeRotated. It pulls objects from a Context, turns each entry of an array it reads into an
 * object, and compares that object with two objects built up front. A match puts seed ^ 1 in the
 * result's second slot, and every other outcome leaves the seed there. Reflected methods are
 * cached in ReflectionCache under fixed keys, while two pairs of static counters are rewritten
 * modulo 128 throughout.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import internal.CipherCursor;
import o.LocationOptions;
import internal.ReflectionCache;

public final class LottieCompositionFactory$$ExternalSyntheticLambda2 implements Callable {
    /**
     * Byte table read by decodeMethodName: each step adds the next entry to a running sum, and
     * that sum becomes the next output byte.
     */
    private static final byte[] methodNameTable = {};
    private static final int methodNameTableSeed;
    /**
     * cipherCounter and cipherParity are rewritten by decodePairs and decodeRotated. Each write is
     * the other counter plus a constant, taken modulo 128; both start non-negative, so they stay
     * within 0..127.
     */
    private static int cipherCounter;
    private static int cipherParity;
    /**
     * Byte table read by decodeName: each step adds the next entry minus 6 to a running sum.
     */
    private static final byte[] nameTable;
    private static final int nameTableSeed;
    /**
     * flowCounter and flowParity are the counters used by call() and verify. Every write is the
     * other counter plus a constant modulo 128, so both stay within 0..127.
     */
    private static int flowCounter;
    private static int flowParity;
    /**
     * Round keys for decodePairs. roundKey2 and roundKey0 are mixed into the shift term of the
     * second-char and first-char updates; roundKey3 and roundKey1 go to the reflected round helper
     * as its fourth argument.
     */
    private static char roundKey0;
    private static char roundKey1;
    private static char roundKey2;
    private static char roundKey3;
    /**
     * Passed with every shifted char to the reflected per-char method in decodeRotated, so it
     * affects every output char.
     */
    private static int charKey;
    /**
     * The stream handed to fromJsonInputStreamSync when call() runs; nothing reads it before then.
     */
    public final InputStream f$0;
    /**
     * The String passed as the second argument of fromJsonInputStreamSync alongside f$0.
     */
    public final String f$1;

    static {
        // The counters start at 0 and 1 here, and every decode call reads the round keys and
        // charKey set in this block.
        methodNameTableSeed = 250;
        cipherCounter = 0;
        cipherParity = 1;
        nameTable = new byte[]{};
        nameTableSeed = 122;
        flowCounter = 0;
        flowParity = 1;
        roundKey0 = '\u0b81';
        roundKey1 = '\ufe14';
        roundKey2 = '\u4c3d';
        roundKey3 = '\ub16d';
        charKey = 1370555623;
    }

    // Decodes the input two chars at a time with a 16-round Feistel-style cipher.
    private static void decodePairs(char[] input, int length, Object[] out) {
        // Everything runs inside one try, so any Throwable, checked or not, leaves through
        // rethrow$ without being wrapped.
        try {
            int i1 = 2 % 2;
            // options.index is both the read position in input and the write position in cs1.
            // After the reset to 0 only the reflected helper called after each pair receives
            // options, so the outer loop's progress depends on that call.
            LocationOptions options = new LocationOptions();
            // The output buffer has the input's length, and each decoded pair is written back at
            // the same two positions it was read from.
            char[] cs1 = new char[input.length];
            options.index = 0;
            char[] cs2 = new char[2];
            // One pass of this loop decodes one pair of chars through all 16 rounds.
            while (options.index < input.length) {
                // Chars are read two at a time, so input must have an even length. With an odd
                // length, input[index + 1] throws ArrayIndexOutOfBoundsException on the last pass.
                cs2[0] = input[options.index];
                cs2[1] = input[options.index + 1];
                // cipherParity becomes (cipherCounter + 43) mod 128, which stays in 0..127.
                int i2 = cipherCounter + 43;
                cipherParity = i2 % 128;
                int i3 = i2 % 2;
                // i4 is the running round sum. It starts at 58224 and drops by 40503 after each
                // round, giving 58224, 17721, -22782 and so on, and it ends at 58224 - 16 * 40503
                // = -589824 after the 16th round.
                int i4 = 58224;
                int i5 = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        // Each round first replaces the second char using the first, then replaces
                        // the first using the freshly updated second. Swapping the two halves
                        // would change every result.
                        if (i5 < 16) {
                            int i6 = cipherParity + 39;
                            cipherCounter = i6 % 128;
                            int i7 = i6 % 2;
                            char c = cs2[1];
                            char c1 = cs2[0];
                            // Mixing term for the second char: (first + sum) XOR ((first << 4) +
                            // key). Because + binds tighter than ^, both sums are formed before
                            // the XOR. The char cast keeps only the low 16 bits of roundKey2 XOR
                            // the 64-bit constant.
                            int i8 = c1 + i4 ^ (c1 << 4) + (char) (int) (roundKey2 ^ 0x1b6db33b5f56f3b0L);
                            // A char is never negative, so >>> 5 and >> 5 agree here; the result
                            // is the first char's bits above the lowest five.
                            int i9 = c1 >>> 5;
                            char c2 = roundKey3;
                            char charValue;
                            try {
                                // The arguments are, in order, the current second char, the XOR
                                // term, the shifted term and roundKey3. The reflected method
                                // returns the new second char as a Character, which is unboxed
                                // below.
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c2;
                                os1[2] = i9;
                                os1[1] = i8;
                                os1[0] = (int) c;
                                // The Method is resolved once and stored in ReflectionCache under
                                // 1303030134. Every later round and every later call reuses it
                                // without loading the class or building the name again.
                                Object o1 = ReflectionCache.cache.get(1303030134);
                                if (o1 == null) {
                                    // The class comes from ReflectionCache.loadClass with a char
                                    // and two ints built from platform calls on constant inputs.
                                    // The method name comes from decodeMethodName.
                                    Class c3 = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0, 0),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 10,
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1617);
                                    byte b = (byte) 0;
                                    o1 = c3.getMethod(decodeMethodName(b, (byte) (b | 0x36), b), int.class, int.class,
                                            int.class, int.class);
                                    ReflectionCache.cache.put(1303030134, o1);
                                }
                                // invoke with a null receiver requires a static method; a
                                // non-Character result would fail the cast and end in the shared
                                // rethrow below.
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // The second char is updated before the first-char step reads it; the
                            // first-char step below needs this new value.
                            cs2[1] = charValue;
                            char c3 = cs2[0];
                            // Same mixing for the first char, now fed the updated second char,
                            // with roundKey0 in the shift term and roundKey1 as the helper's
                            // fourth argument.
                            int i10 = charValue + i4
                                    ^ (charValue << 4) + (char) (int) (roundKey0 ^ 0x1b6db33b5f56f3b0L);
                            int i11 = charValue >>> 5;
                            char c4 = roundKey1;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c4;
                                os1[2] = i11;
                                os1[1] = i10;
                                os1[0] = (int) c3;
                                // This lookup uses the same cache key, 1303030134, as the one
                                // above, so whichever lookup runs first fills the entry and the
                                // other reads it.
                                Object o1 = ReflectionCache.cache.get(1303030134);
                                if (o1 == null) {
                                    Class c5 = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                            + 1), ExpandableListView.getPackedPositionChild(0L) + 11,
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1617);
                                    byte b = (byte) 0;
                                    o1 = c5.getMethod(decodeMethodName(b, (byte) (b | 0x36), b), int.class, int.class,
                                            int.class, int.class);
                                    ReflectionCache.cache.put(1303030134, o1);
                                }
                                charValue1 = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // Both halves are now updated for this round; the next round starts
                            // from this pair.
                            cs2[0] = charValue1;
                            // Moves the round sum for the next round, as traced where i4 is set.
                            i4 -= 40503;
                            i5++;
                            continue;
                        }
                        // After 16 rounds the decoded pair is stored at the same two positions it
                        // was read from.
                        cs1[options.index] = cs2[0];
                        cs1[options.index + 1] = cs2[1];
                        try {
                            // The reflected two-Object helper receives options twice. Nothing else
                            // in this method changes options.index after the reset, so the outer
                            // while ends only if this call moves the index past input.length.
                            Object[] os1 = {options, options};
                            Object o1 = ReflectionCache.cache.get(-2000864082);
                            if (o1 == null) {
                                Class c = (Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                        ExpandableListView.getPackedPositionChild(0L) + 21,
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1114);
                                byte b = (byte) 0;
                                // Cached under -2000864082; like the round helper, it is resolved
                                // on first use only.
                                o1 = c.getMethod(decodeMethodName(b, (byte) (b | 0x34), b), Object.class, Object.class);
                                ReflectionCache.cache.put(-2000864082, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            // The break leaves only the inner while(true); the outer while then
                            // re-tests options.index against input.length.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Reflective calls report failures wrapped in InvocationTargetException.
                    // Throwing getCause() surfaces the underlying exception, and a Throwable with
                    // no cause is thrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars become the result, so length must lie in
            // 0..input.length. Outside that range the String constructor throws
            // StringIndexOutOfBoundsException.
            out[0] = new String(cs1, 0, length);
        } catch (Throwable undeclared$) {
            // rethrow$ throws the Throwable itself; the surrounding throw only lets Java's flow
            // analysis see that the method ends here.
            throw rethrow$(undeclared$);
        }
    }

    // Shifts each char by an offset, then optionally rotates and reverses the result.
    private static void decodeRotated(int offset, boolean reverse, int count, int rotation, char[] input, Object[] out) {
        // As in decodePairs, one outer try sends every Throwable through rethrow$ unwrapped.
        try {
            int i3 = 2 % 2;
            // cursor carries the position, the current input char and the rotation shift. Its
            // index is only ever advanced by the reflected helper that receives (cursor, cursor).
            CipherCursor cursor = new CipherCursor();
            // The result holds exactly count chars, so input must have at least count chars; input
            // positions past count are never read.
            char[] cs1 = new char[count];
            cursor.index = 0;
            while (true) {
                Throwable e;
                l2: {
                    // Once all count chars are transformed, the rotation runs first and the
                    // reversal second, both on the finished buffer.
                    if (cursor.index >= count) {
                        // A rotation of zero or less skips this step and leaves the chars in
                        // order.
                        if (rotation > 0) {
                            int i4 = cipherParity + 117;
                            cipherCounter = i4 % 128;
                            int i5 = i4 % 2;
                            // Rotates left by rotation, moving the first rotation chars to the
                            // end. For count 5, 'abcde' and rotation 2, 'ab' is copied to
                            // positions 3..4 and 'cde' to 0..2, giving 'cdeab'. A rotation above
                            // count makes arraycopy throw IndexOutOfBoundsException.
                            cursor.shift = rotation;
                            char[] cs2 = new char[count];
                            // The copy is taken first because both arraycopy calls must read the
                            // unrotated order while they overwrite cs1.
                            System.arraycopy(cs1, 0, cs2, 0, count);
                            System.arraycopy(cs2, 0, cs1, count - cursor.shift, cursor.shift);
                            System.arraycopy(cs2, cursor.shift, cs1, 0, count - cursor.shift);
                        }
                        // When reverse is set, the chars end up mirrored in a new buffer, which
                        // replaces cs1 once the cursor reaches count. For example, 'cdeab' becomes
                        // 'baedc'.
                        if (reverse) {
                            int i4 = cipherCounter + 21;
                            cipherParity = i4 % 128;
                            char[] cs2;
                            if (i4 % 2 == 0) {
                                cs2 = new char[count];
                                cursor.index = 1;
                            } else {
                                cs2 = new char[count];
                                cursor.index = 0;
                            }
                            // The cursor is reset for this second pass, and its index again moves
                            // only through the reflected helper.
                            while (true) {
                                if (cursor.index >= count) {
                                    cs1 = cs2;
                                    break;
                                }
                                int i5 = cipherParity + 73;
                                cipherCounter = i5 % 128;
                                if (i5 % 2 != 0) {
                                    cs2[cursor.index] = cs1[(cursor.index + count) % 0];
                                    try {
                                        Object[] os1 = {cursor, cursor};
                                        Object o1 = ReflectionCache.cache.get(-2043270835);
                                        if (o1 == null) {
                                            Class c = (Class) ReflectionCache.loadClass((char) Color.argb(0, 0, 0, 0),
                                                    (android.os.Process.myPid() >> 22) + 14, Color.alpha(0) + 1497);
                                            byte b = (byte) 0;
                                            o1 = c.getMethod(decodeMethodName(b, (byte) (b | 0x37), b), Object.class,
                                                    Object.class);
                                            ReflectionCache.cache.put(-2043270835, o1);
                                        }
                                        ((Method) o1).invoke(null, os1);
                                        continue;
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                }
                                // Position i of the new buffer takes position count - i - 1 of the
                                // old one. For count 5, index 0 takes index 4 and index 4 takes
                                // index 0.
                                cs2[cursor.index] = cs1[count - cursor.index - 1];
                                try {
                                    // Advancing goes through the same helper, cached under
                                    // -2043270835, that the main loop uses. Three lookup sites
                                    // share that key, so it is resolved once.
                                    Object[] os1 = {cursor, cursor};
                                    Object o1 = ReflectionCache.cache.get(-2043270835);
                                    if (o1 == null) {
                                        char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                        int i6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14;
                                        float length = PointF.length(0.0F, 0.0F);
                                        Class c1 = (Class) ReflectionCache.loadClass(c, i6,
                                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1497);
                                        byte b = (byte) 0;
                                        o1 = c1.getMethod(decodeMethodName(b, (byte) (b | 0x37), b), Object.class,
                                                Object.class);
                                        ReflectionCache.cache.put(-2043270835, o1);
                                    }
                                    ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                            }
                        }
                        // The full buffer becomes the result. Unlike decodePairs, there is no
                        // separate length trim, since the buffer already has exactly count chars.
                        out[0] = new String(cs1);
                        return;
                    }
                    cursor.current = input[cursor.index];
                    cs1[cursor.index] = (char) (offset + cursor.current);
                    int i4 = cursor.index;
                    char c = cs1[i4];
                    // The shifted char and charKey go to a reflected two-int method, and its
                    // Character result replaces the shifted char at the same position.
                    int i5 = charKey;
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = i5;
                        os1[0] = (int) c;
                        // The per-char method is cached under 1930362202, so only the first char
                        // of the first call resolves it.
                        Object o1 = ReflectionCache.cache.get(1930362202);
                        if (o1 == null) {
                            Class c1 = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid() >> 22),
                                    View.getDefaultSize(0, 0) + 37, 1843 - View.resolveSize(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o1 = c1.getMethod(decodeMethodName(b, b1, (byte) b1), int.class, int.class);
                            ReflectionCache.cache.put(1930362202, o1);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The shifted char has already been stored at this position and is now
                    // overwritten by the transformed one, so a later reversal or rotation moves
                    // transformed chars.
                    cs1[i4] = charValue;
                    try {
                        // Nothing else in this loop changes cursor.index, so without this call the
                        // loop would keep transforming the same position.
                        Object[] os1 = {cursor, cursor};
                        Object o1 = ReflectionCache.cache.get(-2043270835);
                        if (o1 == null) {
                            Class c1 = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0, 0),
                                    14 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    AndroidCharacter.getMirror('0') + 1449);
                            byte b = (byte) 0;
                            o1 = c1.getMethod(decodeMethodName(b, (byte) (b | 0x37), b), Object.class, Object.class);
                            ReflectionCache.cache.put(-2043270835, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        // Back to the bound check, which either transforms the next char or
                        // finishes with the rotation and reversal.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Shared exit for failures stored in e: the wrapped cause is thrown if present,
                // otherwise e itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Returns {int[]{seed}, int[]{seed or seed ^ 1}, null, int[]{computed value}}; any failure on the
    // reflective path falls back to the unchanged seed.
    public static Object[] verify(Context context, int seed, int salt) {
        // Anything that escapes, including the unwrapped cause of a failed reflective call, leaves
        // verify through rethrow$.
        try {
            int i2 = 2 % 2;
            Throwable e;
            l1: {
                Object[] os;
                // With no Context there is nothing to inspect, so verify returns at once. The
                // result holds the seed in both of the first two slots, null in the third and a
                // computed int in the fourth.
                if (context == null) {
                    os = new Object[4];
                    // Each int slot is a one-element array, so callers read a value as ((int[])
                    // result[k])[0].
                    int[] is = (int[]) (os[0] = new int[1]);
                    int[] is1 = (int[]) (os[1] = new int[1]);
                    os[3] = new int[1];
                    ((int[]) is)[0] = seed;
                    ((int[]) is1)[0] = seed;
                    os[2] = null;
                    // The third argument of the reflected three-int call below is derived from
                    // seed through fixed masks and multipliers. salt goes first and 0 second.
                    int i3 = ~(seed | 0x231e7a95);
                    int i4 = -820062248 + (~(0xdce1856a | seed) | 0x1123a81 | ~(0xbeecc13c | seed)) * -880
                            + (~(0xdce1856a | ~seed) | 0x41133ec3 | i3) * -880 + i3 * 880;
                    int intValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = i4;
                        os1[1] = 0;
                        os1[0] = salt;
                        // Three sites in verify share cache key -987456903, so the three-int
                        // method is resolved once. Its name comes from decodeName and its class
                        // from ReflectionCache.loadClass.
                        Object o1 = ReflectionCache.cache.get(-987456903);
                        if (o1 == null) {
                            char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            int i5 = 20 - MotionEvent.axisFromString("");
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class c1 = (Class) ReflectionCache.loadClass(c, i5,
                                    1596 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o1 = c1.getMethod((String) os2[0], int.class, int.class, int.class);
                            ReflectionCache.cache.put(-987456903, o1);
                        }
                        // The Integer result is unboxed into the fourth slot. A failure here jumps
                        // to the final unwrap-and-rethrow rather than to any fallback.
                        intValue = (Integer) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ((int[]) os[3])[0] = intValue;
                    int i5 = flowCounter;
                    // ((x | k) << 1) - (x ^ k) equals x + k, so flowParity becomes (flowCounter +
                    // 91) mod 128. The same addition also appears as (x ^ k) + ((x & k) << 1) and
                    // (x & k) + (x | k) throughout verify.
                    int i6 = ((i5 | 0x5b) << 1) - (i5 ^ 0x5b);
                    LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i6 % 128;
                    int i7 = i6 % 2;
                    return os;
                }
                // Every failure on the Context path is caught in l2 or l3 and ends at the fallback
                // built after l2. A failing lookup here therefore never propagates out of verify.
                l2: {
                    Throwable e1;
                    Throwable e2;
                    l3: {
                        int i3;
                        Object[] os1;
                        int i4;
                        Object[] os2;
                        char[] cs;
                        int defaultSize;
                        try {
                            char[] cs1 = {};
                            // i5 comes from a platform call on a constant char and is combined
                            // with seed to form the length handed to decodePairs.
                            int i5 = -AndroidCharacter.getMirror('0');
                            int i6 = i5 * 165 - 14018;
                            i3 = ~seed;
                            int i7 = ~(i3 ^ 0x56 | i3 & 0x56);
                            int i8 = -(-((i5 ^ i7 | i7 & i5) * -328));
                            int i9 = ~i5;
                            int i10 = ~(i9 & ~0x56 | i9 ^ 0xffffffa9);
                            int i11 = ~(0xffffffa9 ^ seed | ~0x56 & seed);
                            int i12 = i5 & i3 | i3 ^ i5;
                            Object[] os3 = new Object[1];
                            decodePairs(cs1, (i6 & i8) + (i8 | i6) + (i5 ^ seed | i5 & seed) * 164
                                    + (i10 ^ i11 | i10 & i11 | ~(i12 & 0x56 | i12 ^ 0x56)) * 164, os3);
                            // The first decoded name is a class; Array.newInstance creates a
                            // two-element array of that type to hold the two reference objects
                            // that each candidate is compared with.
                            os1 = (Object[]) Array.newInstance(Class.forName((String) os3[0]), 2);
                            char[] cs2 = {};
                            int threadPriority = android.os.Process.getThreadPriority(0);
                            Object[] os4 = new Object[1];
                            // This decoded string s becomes the constructor argument for the first
                            // reference object.
                            decodePairs(cs2, (((threadPriority | 0x14) << 1) - (threadPriority ^ 0x14) >> 6) + 31, os4);
                            String s = (String) os4[0];
                            Object o1;
                            try {
                                Object[] os5 = {s};
                                char[] cs3 = {};
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int i13 = -(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int i14 = i13 * -575;
                                int i15 = (i14 & ~0x5559) + (i14 | 0xffffaaa6);
                                int i16 = ~i13;
                                int i17 = ~(i16 ^ 0xffffffd9 | i16 & ~0x26);
                                int i18 = ~(0xffffffd9 ^ seed | ~0x26 & seed);
                                int i19 = -(-((i17 ^ i18 | i17 & i18) * 576));
                                int i20 = ~i13;
                                int i21 = ~(i20 & 0x26 | i20 ^ 0x26);
                                int i22 = 0xffffffd9 ^ i3 | ~0x26 & i3;
                                int i23 = ~(i22 ^ i13 | i22 & i13);
                                Object[] os6 = new Object[1];
                                decodePairs(cs3, ((i15 | i19) << 1) - (i19 ^ i15) + (i21 & i23 | i21 ^ i23) * 576
                                        - ~(~(i16 ^ 0xffffffd9 | i16 & ~0x26) * 576) - 1, os6);
                                // The class named by the next decoded string must declare a
                                // constructor taking one String; it is built with s, and the new
                                // object fills slot 0 of the reference array.
                                o1 = Class.forName((String) os6[0]).getDeclaredConstructor(String.class)
                                        .newInstance(os5);
                            } catch (Throwable e3) {
                                // Unwrapping here hands the real cause to the enclosing catch,
                                // which stores it in e2 and falls through to the fallback.
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            }
                            // Slot 0 is filled before slot 1 is built, so a failure while building
                            // slot 1 leaves a half-filled array, which is dropped on the way to
                            // the fallback.
                            os1[0] = o1;
                            char[] cs3 = {};
                            int indexOf = TextUtils.indexOf("", "", 0, 0);
                            int i13 = ~indexOf;
                            i4 = ~seed;
                            int i14 = ~(i13 ^ i4 | i13 & i4);
                            int i15 = ~(i13 & 0x1f | i13 ^ 0x1f);
                            int i16 = i15 & i14 | i14 ^ i15;
                            int i17 = 0xffffffe0 ^ indexOf | ~0x1f & indexOf;
                            int i18 = ~(i17 ^ seed | i17 & seed);
                            int i19 = indexOf * 714 - 22072 - ~((i16 ^ i18 | i16 & i18) * -713) - 1;
                            int i20 = -(-(~(indexOf | 0xffffffe0 | seed) * 1426));
                            int i21 = (i19 & i20) + (i20 | i19);
                            int i22 = ~(~0x1f & i4 | 0xffffffe0 ^ i4) * 713;
                            Object[] os5 = new Object[1];
                            // The decoded string s1 is kept as the constructor argument for the
                            // second reference object.
                            decodePairs(cs3, (i21 & i22) + (i22 | i21), os5);
                            String s1 = (String) os5[0];
                            try {
                                os2 = new Object[]{s1};
                                cs = new char[]{};
                                defaultSize = View.getDefaultSize(0, 0);
                            } catch (Throwable e3) {
                                e1 = e3;
                                break l3;
                            }
                        } catch (Throwable e3) {
                            e2 = e3;
                            break l2;
                        }
                        int i5 = -defaultSize;
                        int i6 = i5 * 55;
                        // The parity of this counter update picks one of two formulas that combine
                        // defaultSize, seed and constants into the length for the next decodePairs
                        // call.
                        int i7 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity + 57;
                        flowCounter = i7 % 128;
                        int i8;
                        int i9;
                        int i10;
                        if (i7 % 2 != 0) {
                            i8 = i6 >> -31;
                            int i11 = ~i5;
                            i9 = ~(i11 & 0x26 | i11 ^ 0x26);
                            i10 = i3;
                        } else {
                            i8 = ((i6 | 0xfffff01e) << 1) - (i6 ^ 0xfffff01e);
                            int i11 = ~i5;
                            i9 = ~(i11 & 0x26 | i11 ^ 0x26);
                            i10 = i4;
                        }
                        int i11 = i8 + -108 * (i9 | ~(i10 | 0x26));
                        int i12 = ~i5;
                        int i13 = ~(i12 & seed | i12 ^ seed);
                        int i14 = 0xffffffd9 ^ i5 | ~0x26 & i5;
                        int i15 = ~i14;
                        int i16 = i13 ^ i15 | i15 & i13;
                        int i17 = ~(i5 | i4);
                        int i18 = -(-((i17 & i16 | i16 ^ i17) * 54));
                        int i19 = ~i14;
                        int i20 = ((i11 | i18) << 1) - (i18 ^ i11) + (i19 & seed | seed ^ i19) * 54;
                        String s;
                        try {
                            Object[] os3 = new Object[1];
                            decodePairs(cs, i20, os3);
                            s = (String) os3[0];
                        } catch (Throwable e3) {
                            e1 = e3;
                            break l3;
                        }
                        int i21 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity + 121;
                        flowCounter = i21 % 128;
                        int i22 = i21 % 2;
                        Object o1;
                        try {
                            // The second reference object comes from the class named by s,
                            // constructed with s1. A missing class or constructor ends in the
                            // fallback.
                            o1 = Class.forName(s).getDeclaredConstructor(String.class).newInstance(os2);
                        } catch (Throwable e3) {
                            e1 = e3;
                            break l3;
                        }
                        Object o2;
                        try {
                            // The reference array is complete at this point, holding the two
                            // objects that every later candidate is compared with.
                            os1[1] = o1;
                            try {
                                char[] cs1 = {};
                                int i23 = -(-(ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                Object[] os3 = new Object[1];
                                // Decodes a class name and a no-argument method name, then invokes
                                // that method on context. The result o2 is the receiver of the
                                // two-argument call made further down.
                                decodePairs(cs1, (i23 ^ 0x17) + ((i23 & 0x17) << 1), os3);
                                Class<?> c = Class.forName((String) os3[0]);
                                char[] cs2 = {};
                                float length = PointF.length(0.0F, 0.0F);
                                int i24 = -(-(length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                Object[] os4 = new Object[1];
                                decodePairs(cs2, (i24 ^ 0x11) + ((i24 & 0x11) << 1), os4);
                                // getMethod with a null parameter list finds the no-argument
                                // overload, and invoke with null passes no arguments.
                                o2 = c.getMethod((String) os4[0], null).invoke(context, null);
                            } catch (Throwable e3) {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            }
                        } catch (Throwable e3) {
                            e2 = e3;
                            break l2;
                        }
                        int i23 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity + 1;
                        flowCounter = i23 % 128;
                        int i24 = i23 % 2;
                        Object o3;
                        try {
                            char[] cs1 = {};
                            // Another no-argument method on context; its result o3 later fills the
                            // String parameter. Anything other than a String makes that invoke
                            // fail and leads to the fallback.
                            int i25 = 23 - ~-(-MotionEvent.axisFromString(""));
                            Object[] os3 = new Object[1];
                            decodePairs(cs1, i25, os3);
                            Class<?> c = Class.forName((String) os3[0]);
                            char[] cs2 = {};
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i26 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                            Object[] os4 = new Object[1];
                            decodePairs(cs2, ((i26 | 0xd) << 1) - (i26 ^ 0xd), os4);
                            o3 = c.getMethod((String) os4[0], null).invoke(context, null);
                        } catch (Throwable e3) {
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e2 = e4;
                                break l2;
                            }
                        }
                        int i25 = flowCounter;
                        int i26 = (i25 ^ 0x2d) + ((i25 & 0x2d) << 1);
                        LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i26 % 128;
                        int i27 = i26 % 2;
                        Object o4;
                        try {
                            Object[] os3 = new Object[2];
                            // Argument list for a method taking (String, int): o3 and the fixed
                            // int 64.
                            os3[1] = 64;
                            os3[0] = o3;
                            char[] cs1 = {};
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i28 = convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                            int i29 = i28 * 569 + 18777;
                            int i30 = ~i28;
                            int i31 = ~(i30 ^ i3 | i30 & i3) | ~(i30 ^ 0xffffffde | i30 & ~0x21);
                            int i32 = ~(0xffffffde | i4);
                            int i33 = (i31 ^ i32 | i31 & i32) * -1136;
                            int i34 = ~(i30 ^ seed | i30 & seed);
                            int i35 = ~(0xffffffde | seed);
                            int i36 = i34 & i35 | i34 ^ i35;
                            int i37 = i4 ^ i28 | i4 & i28;
                            int i38 = ~(i37 ^ 0x21 | i37 & 0x21);
                            int i39 = ~i37;
                            int i40 = ~(i3 | 0x21);
                            int i41 = i39 & i40 | i39 ^ i40;
                            int i42 = ~i28;
                            int i43 = i42 & ~0x21 | i42 ^ 0xffffffde;
                            int i44 = ~(i43 & seed | i43 ^ seed);
                            Object[] os4 = new Object[1];
                            // The class for the two-argument method is decoded with a length
                            // assembled from seed and a platform result on a constant input.
                            decodePairs(cs1, ((i29 | i33) << 1) - (i33 ^ i29) - ~((i36 & i38 | i36 ^ i38) * -568) - 1
                                    - ~-(-((i41 & i44 | i41 ^ i44) * 568)) - 1, os4);
                            Class<?> c = Class.forName((String) os4[0]);
                            int i45 = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                            int i46 = i45 * -575;
                            int i47 = ((i46 | 0xfffd9892) << 1) - (i46 ^ 0xfffd9892);
                            int i48 = ~i45;
                            int i49 = (~(i48 ^ 0xfffffeed | i48 & ~0x112) | ~(0xfffffeed ^ seed | ~0x112 & seed)) * 576;
                            int i50 = (i47 & i49) + (i49 | i47);
                            int i51 = ~i45;
                            int i52 = ~(i51 & 0x112 | i51 ^ 0x112);
                            int i53 = ~(i45 | (0xfffffeed ^ i3 | ~0x112 & i3));
                            int i54 = -(-((i53 & i52 | i52 ^ i53) * 576));
                            int i55 = ((i50 | i54) << 1) - (i54 ^ i50) + ~(i48 ^ 0xfffffeed | i48 & ~0x112) * 576;
                            int i56 = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                            int i57 = (i56 & 0xe) + (i56 | 0xe);
                            int i58 = -ExpandableListView.getPackedPositionType(0L);
                            int i59 = i58 * 253 + 1771;
                            int i60 = ~(~i58 | 0xfffffff8);
                            int i61 = ~(0xfffffff8 ^ i3 | ~7 & i3);
                            int i62 = i60 ^ i61 | i60 & i61;
                            int i63 = i58 ^ 7 | i58 & 7;
                            int i64 = ~(i63 ^ seed | i63 & seed);
                            int i65 = -(-((i62 ^ i64 | i62 & i64) * -252));
                            int i66 = (i59 & i65) + (i59 | i65);
                            int i67 = i63 * -252;
                            int i68 = (i66 ^ i67) + ((i66 & i67) << 1);
                            int i69 = 0xfffffff8 | i3;
                            int i70 = ~(i58 & i69 | i69 ^ i58);
                            int i71 = -(-((i70 & i64 | i70 ^ i64) * 252));
                            char[] cs2 = {};
                            Object[] os5 = new Object[1];
                            // The method name comes from decodeRotated with reversal on. Its
                            // offset, length and rotation are all derived from seed and platform
                            // calls on constant inputs.
                            decodeRotated(i55, true, i57, ((i68 | i71) << 1) - (i71 ^ i68), cs2, os5);
                            // The method is invoked on o2 with (o3, 64), and its result o4 is the
                            // object whose field is read next.
                            o4 = c.getMethod((String) os5[0], String.class, int.class).invoke(o2, os3);
                        } catch (Throwable e3) {
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e2 = e4;
                                break l2;
                            }
                        }
                        int i28;
                        Object[] os3;
                        int length;
                        try {
                            char[] cs1 = {};
                            int i29 = 28 - ~-android.os.Process.getGidForName("");
                            Object[] os4 = new Object[1];
                            decodePairs(cs1, i29, os4);
                            Class<?> c = Class.forName((String) os4[0]);
                            char[] cs2 = {};
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int i30 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                            int i31 = i30 * 221;
                            int i32 = ~(~i30 | 0xfffffff6);
                            int i33 = ~(i3 ^ i30 | i3 & i30 | 9);
                            int i34 = ((i31 | 0xfffff84d) << 1) - (i31 ^ 0xfffff84d) - ~((i32 & i33 | i32 ^ i33) * 220)
                                    - 1;
                            int i35 = -(-((~(i4 | 9) | i30) * -440));
                            Object[] os5 = new Object[1];
                            decodePairs(cs2, ((i34 | i35) << 1) - (i35 ^ i34) - ~((i30 | 9 | seed) * 220) - 1, os5);
                            // Reads the field named by a decoded string from o4 and casts it to
                            // Object[]. A null field throws on .length and an empty array skips
                            // the loop; both lead to the fallback.
                            os3 = (Object[]) c.getField((String) os5[0]).get(o4);
                            length = os3.length;
                            i28 = 0;
                        } catch (Throwable e3) {
                            e2 = e3;
                            break l2;
                        }
                        // Each pass takes one array element, turns it into o7 and compares a value
                        // read from o7 with both reference objects.
                        l4: while (true) {
                            Throwable e3;
                            l5: {
                                Object o5;
                                int i29;
                                Object[] os4;
                                char[] cs1;
                                int rgb;
                                try {
                                    // Running past the last element without a match leaves the
                                    // loop, and the code after it routes to the fallback.
                                    if (i28 >= length) {
                                        break;
                                    }
                                    // o5 is the current element; it is later asked for a byte[]
                                    // through a decoded no-argument method.
                                    o5 = os3[i28];
                                    char[] cs2 = {};
                                    int i30 = ViewConfiguration.getEdgeSlop() >> 16;
                                    i29 = 5;
                                    Object[] os5 = new Object[1];
                                    // s1 is decoded again for each element and is the argument of
                                    // a static one-String method resolved next.
                                    decodePairs(cs2, ((i30 | 5) << 1) - (i30 ^ 5), os5);
                                    String s1 = (String) os5[0];
                                    try {
                                        os4 = new Object[]{s1};
                                        cs1 = new char[]{};
                                        rgb = Color.rgb(0, 0, 0);
                                    } catch (Throwable e4) {
                                        e3 = e4;
                                        break l5;
                                    }
                                } catch (Throwable e4) {
                                    e2 = e4;
                                    break;
                                }
                                int i30 = -(-rgb);
                                int i31 = ((i30 | 0x1000025) << 1) - (i30 ^ 0x1000025);
                                int parity = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity;
                                int i32 = (parity & 9) + (parity | 9);
                                flowCounter = i32 % 128;
                                int i33 = i32 % 2;
                                Class c;
                                char[] cs2;
                                int keyCodeFromString;
                                int i34;
                                try {
                                    Object[] os5 = new Object[1];
                                    decodePairs(cs1, i31, os5);
                                    c = Class.forName((String) os5[0]);
                                    cs2 = new char[]{};
                                    keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    int i35 = 0x23e27bb3 | seed;
                                    int i36 = (i35 ^ 0x78f2cd09 | i35 & 0x78f2cd09) * -676;
                                    int i37 = (0xce23c1bd & i36) + (0xce23c1bd | i36);
                                    int i38 = ~(i3 | 0x23e27bb3);
                                    int i39 = (0x840d0044 ^ i38 | i38 & 0x840d0044) * 676;
                                    int i40 = ~(0x78f2cd09 | i3);
                                    int i41 = 0x30032b2 ^ i40 | 0x30032b2 & i40;
                                    int i42 = ~(0xa7ef7bf7 ^ seed | 0xa7ef7bf7 & seed);
                                    int i43 = ~(0x1d567fbb & i4 | i4 ^ 0x1d567fbb);
                                    int i44 = (0x11023103 | i43) * -970;
                                    i34 = keyCodeFromString * 989;
                                    // This comparison depends only on seed and constants. It
                                    // chooses between two offsets for i34, which then feeds the
                                    // length of the next decoded method name.
                                    if (((i37 | i39) << 1) - (i37 ^ i39) + (i41 ^ i42 | i41 & i42) * 676 > ((0x4844bea1
                                            | i44) << 1) - (0x4844bea1 ^ i44) + 2095710208
                                            - ~-(-((0xc544eb8 ^ i43 | i43 & 0xc544eb8) * 970)) - 1) {
                                        i34 -= -2021376;
                                    } else {
                                        i34 -= 10857;
                                    }
                                } catch (Throwable e4) {
                                    e3 = e4;
                                    break l5;
                                }
                                int i35 = 0xfffffff4 ^ i3 | ~0xb & i3;
                                int i36 = ~(i35 ^ keyCodeFromString | i35 & keyCodeFromString);
                                int i37 = keyCodeFromString ^ 0xb | keyCodeFromString & 0xb;
                                int i38 = i37 ^ seed | i37 & seed;
                                int i39 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity + 13;
                                flowCounter = i39 % 128;
                                int i40;
                                if (i39 % 2 != 0) {
                                    int i41 = ~i38;
                                    int i42 = -(-(988 >> (i41 & i36 | i36 ^ i41)));
                                    int i43 = ((i34 | i42) << 1) - (i42 ^ i34);
                                    int i44 = -(-988 << (keyCodeFromString ^ 0xfffffff4 | keyCodeFromString & ~0xb));
                                    i40 = (i43 & i44) + (i44 | i43);
                                } else {
                                    int i41 = i34 - ~(988 * (~i38 | i36)) - 1;
                                    int i42 = -(-((keyCodeFromString ^ 0xfffffff4 | keyCodeFromString & ~0xb) * -988));
                                    i40 = (i41 & i42) + (i42 | i41);
                                }
                                int i41 = ~keyCodeFromString;
                                int i42 = ~(i41 & ~0xb | i41 ^ 0xfffffff4);
                                int i43 = ~(~0xb & seed | 0xfffffff4 ^ seed);
                                int i44 = i42 & i43 | i42 ^ i43;
                                int i45 = i3 ^ keyCodeFromString | i3 & keyCodeFromString;
                                int i46 = ~(i45 & 0xb | i45 ^ 0xb);
                                int i47 = 988 * (i44 & i46 | i44 ^ i46);
                                int i48 = (i40 ^ i47) + ((i47 & i40) << 1);
                                Object o6;
                                try {
                                    Object[] os5 = new Object[1];
                                    decodePairs(cs2, i48, os5);
                                    // A static call, with a null receiver, passes the decoded
                                    // String. Its result o6 is the receiver of the later method
                                    // that takes an InputStream.
                                    o6 = c.getMethod((String) os5[0], String.class).invoke(null, os4);
                                } catch (Throwable e4) {
                                    e3 = e4;
                                    break l5;
                                }
                                Throwable e4;
                                l6: {
                                    int longPressTimeout;
                                    try {
                                        try {
                                            // The long-press timeout only contributes to the
                                            // offset given to decodeRotated below; a failure here
                                            // ends in the fallback like the other steps.
                                            longPressTimeout = ViewConfiguration.getLongPressTimeout();
                                        } catch (Throwable e5) {
                                            e4 = e5;
                                            break l6;
                                        }
                                    } catch (Throwable e5) {
                                        e2 = e5;
                                        break;
                                    }
                                    int i49 = longPressTimeout >> 16;
                                    int i50 = i49 * -559;
                                    int parity1 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity;
                                    int i51 = (parity1 ^ 0x31) + ((parity1 & 0x31) << 1);
                                    flowCounter = i51 % 128;
                                    int i52;
                                    int i53;
                                    if (i51 % 2 != 0) {
                                        try {
                                            i52 = (i50 << 13) % (-560 >> ~(i3 | i49));
                                            i53 = 0xfffffeed ^ i49 | ~0x112 & i49;
                                        } catch (Throwable e5) {
                                            e4 = e5;
                                            break l6;
                                        }
                                    } else {
                                        i52 = (i50 ^ 0x25872) + ((i50 & 0x25872) << 1)
                                                - ~(~(i4 ^ i49 | i4 & i49) * -560) - 1;
                                        i53 = 0xfffffeed ^ i49 | ~0x112 & i49;
                                    }
                                    int i54 = ~i49;
                                    int i55 = ~(i54 & 0x112 | i54 ^ 0x112);
                                    int i56 = ~(i3 ^ 0x112 | i3 & 0x112);
                                    int i57 = i52 - ~-(-(-560 * ~(i53 & seed | i53 ^ seed))) - 1
                                            + (i55 & i56 | i55 ^ i56) * 560;
                                    parity1 += 21;
                                    flowCounter = parity1 % 128;
                                    int i58 = parity1 % 2;
                                    int i59;
                                    int i60;
                                    int i61;
                                    try {
                                        if (i58 != 0) {
                                            i59 = -View.resolveSize(0, 0);
                                            i60 = 866 >> i59;
                                            i61 = 5;
                                        } else {
                                            i59 = -View.resolveSize(0, 0);
                                            i60 = i59 * 866;
                                            i61 = 28;
                                        }
                                    } catch (Throwable e5) {
                                        e4 = e5;
                                        break l6;
                                    }
                                    int i62 = flowCounter;
                                    int i63 = (i62 & 5) + (i62 | 5);
                                    int i64 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i63 % 128;
                                    int i65 = i63 % 2;
                                    int i66 = -864 * i61;
                                    int i67 = ~i61;
                                    int i68 = ~(~i59 | i3);
                                    int i69 = (i60 & i66) + (i60 | i66) - ~((i67 ^ i68 | i67 & i68) * -865) - 1;
                                    int i70 = -(-(~(i59 ^ seed | i59 & seed) * 865));
                                    int i71 = ((i69 | i70) << 1) - (i69 ^ i70);
                                    int i72 = ~i61;
                                    int i73 = ~(i72 & i4 | i72 ^ i4);
                                    int i74 = i59 & i3 | i3 ^ i59;
                                    int i75 = i64 + 51;
                                    flowCounter = i75 % 128;
                                    int i76 = i75 % 2;
                                    byte[] bs;
                                    try {
                                        int i77 = ~i74;
                                        Class c1;
                                        Object o7;
                                        if (i76 != 0) {
                                            int i78 = i71 / (865 >> (i73 & i77 | i73 ^ i77));
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            int i79 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                                            char[] cs3 = {};
                                            Object[] os5 = new Object[1];
                                            decodeRotated(i57, true, i78, i79, cs3, os5);
                                            c1 = Class.forName((String) os5[0]);
                                            char[] cs4 = {};
                                            int i80 = 115 / Color.red(0);
                                            Object[] os6 = new Object[1];
                                            decodePairs(cs4, i80, os6);
                                            o7 = os6[0];
                                        } else {
                                            int i78 = (i73 & i77 | i73 ^ i77) * 865;
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            int i79 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                                            char[] cs3 = {};
                                            Object[] os5 = new Object[1];
                                            decodeRotated(i57, true, (i71 ^ i78) + ((i71 & i78) << 1), i79, cs3, os5);
                                            c1 = Class.forName((String) os5[0]);
                                            char[] cs4 = {};
                                            int i80 = -Color.red(0);
                                            Object[] os6 = new Object[1];
                                            decodePairs(cs4, (i80 & 0xb) + (i80 | 0xb), os6);
                                            o7 = os6[0];
                                        }
                                        // A no-argument method on o5 must return byte[]; those
                                        // bytes are wrapped in a ByteArrayInputStream for the
                                        // method resolved next. A null array throws in the stream
                                        // constructor and leads to the fallback.
                                        bs = (byte[]) c1.getMethod((String) o7, null).invoke(o5, null);
                                    } catch (Throwable e5) {
                                        e4 = e5;
                                        break l6;
                                    }
                                    ByteArrayInputStream stream;
                                    try {
                                        stream = new ByteArrayInputStream(bs);
                                    } catch (Throwable e5) {
                                        e2 = e5;
                                        break;
                                    }
                                    int i77 = flowCounter + 109;
                                    LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i77 % 128;
                                    int i78 = i77 % 2;
                                    Throwable e5;
                                    l7: {
                                        Object[] os5;
                                        char[] cs3;
                                        float complexToFloat;
                                        try {
                                            // The stream is the only argument to the upcoming
                                            // method that takes an InputStream.
                                            os5 = new Object[]{stream};
                                            cs3 = new char[]{};
                                            complexToFloat = TypedValue.complexToFloat(0);
                                        } catch (Throwable e6) {
                                            e5 = e6;
                                            break l7;
                                        }
                                        int i79 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                                        int i80 = ~i79;
                                        int i81 = ~(i80 | 0xffffffda);
                                        int i82 = ~(0xffffffda ^ i4 | ~0x25 & i4);
                                        int i83 = i79 * -167 - 6179 + (i81 ^ i82 | i81 & i82) * 168;
                                        int i84 = flowCounter;
                                        int i85 = ((i84 | 0x73) << 1) - (i84 ^ 0x73);
                                        LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i85 % 128;
                                        int i86 = i85 % 2;
                                        int i87 = -(-(168 * ~(i80 ^ 0xffffffda | i80 & ~0x25 | seed)));
                                        int i88 = (i83 ^ i87) + ((i87 & i83) << 1);
                                        int i89 = ~(i80 | i4);
                                        int i90 = ~i79;
                                        int i91 = ~(i90 & 0x25 | i90 ^ 0x25);
                                        int i92 = i89 & i91 | i89 ^ i91;
                                        int i93 = ~0x25 & i79 | 0xffffffda ^ i79;
                                        int i94 = i93 & seed | i93 ^ seed;
                                        int i95 = (i84 & 0x5f) + (i84 | 0x5f);
                                        LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i95 % 128;
                                        int i96 = i95 % 2;
                                        Class c1;
                                        int i97;
                                        int i98;
                                        float maxVolume;
                                        try {
                                            int i99 = ~i94;
                                            Object[] os6 = new Object[1];
                                            // The class owning the InputStream method is decoded
                                            // from a length built from seed, a platform result and
                                            // the counter state.
                                            decodePairs(cs3, i88 + 168 * (i92 & i99 | i92 ^ i99), os6);
                                            c1 = Class.forName((String) os6[0]);
                                            i97 = 276 - ~-(-View.combineMeasuredStates(0, 0));
                                            i98 = 18 - ~-TextUtils.getOffsetBefore("", 0);
                                            maxVolume = AudioTrack.getMaxVolume();
                                        } catch (Throwable e6) {
                                            e5 = e6;
                                            break l7;
                                        }
                                        int i99 = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        int i100 = i99 * -1529;
                                        int i101 = ~i99;
                                        int i102 = i101 ^ 0xfffffff9 | i101 & ~6;
                                        int i103 = i101 ^ 6 | i101 & 6;
                                        int i104 = ((i100 | 0xffffee18) << 1) - (i100 ^ 0xffffee18) + (~(i102 & i4
                                                | i102 ^ i4) | ~(i103 & seed | i103 ^ seed)
                                                | ~(0xfffffff9 ^ i99 | ~6 & i99 | seed)) * 765;
                                        int i105 = ~(i101 ^ 0xfffffff9 | i101 & ~6);
                                        int parity2 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity;
                                        int i106 = ((parity2 | 0x79) << 1) - (parity2 ^ 0x79);
                                        flowCounter = i106 % 128;
                                        int i107 = i106 % 2;
                                        Object o7;
                                        try {
                                            int i108;
                                            char[] cs4;
                                            if (i107 != 0) {
                                                int i109 = i105 | ~(i101 ^ i3 | i101 & i3);
                                                int i110 = ~(i101 & seed | i101 ^ seed);
                                                int i111 = ~6 & i4 | 0xfffffff9 ^ i4;
                                                int i112 = ~(i99 & i111 | i111 ^ i99);
                                                cs4 = new char[]{};
                                                i108 = i104 * ((i109 ^ 0x5fa) + ((i109 & 0x5fa) << 1))
                                                        >> (765 << (i112 & i110 | i110 ^ i112));
                                            } else {
                                                int i109 = ~(i101 ^ i4 | i101 & i4);
                                                int i110 = -(-((i105 & i109 | i105 ^ i109) * 1530));
                                                int i111 = ~(i101 & seed | i101 ^ seed);
                                                int i112 = ~6 & i3 | 0xfffffff9 ^ i3;
                                                int i113 = ~(i99 & i112 | i112 ^ i99);
                                                cs4 = new char[]{};
                                                i108 = (i104 ^ i110) + ((i104 & i110) << 1)
                                                        + (i113 & i111 | i111 ^ i113) * 765;
                                            }
                                            Object[] os6 = new Object[1];
                                            decodeRotated(i97, true, i98, i108, cs4, os6);
                                            // o6 receives the stream through a method taking
                                            // InputStream, and the returned o7 is what the inner
                                            // loop examines.
                                            o7 = c1.getMethod((String) os6[0], InputStream.class).invoke(o6, os5);
                                        } catch (Throwable e6) {
                                            e5 = e6;
                                            break l7;
                                        }
                                        try {
                                            int length1 = os1.length;
                                        } catch (Throwable e6) {
                                            e2 = e6;
                                            break;
                                        }
                                        int parity3 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity;
                                        int i108 = (parity3 ^ 0x25) + ((parity3 & 0x25) << 1);
                                        flowCounter = i108 % 128;
                                        int i109 = i108 % 2;
                                        int i110 = 0;
                                        // Checks against slot 0, then slot 1, of the reference
                                        // array; a match on either returns at once.
                                        while (i110 < 2) {
                                            int i111 = flowCounter;
                                            int i112 = ((i111 | 0x37) << 1) - (i111 ^ 0x37);
                                            LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i112 % 128;
                                            int i113 = i112 % 2;
                                            l8: {
                                                int i114;
                                                try {
                                                    if (i113 == 0) {
                                                        Object o8 = os1[i110];
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    // os1[i110] is the reference object, and equals is
                                                    // called on it, so its class decides what counts as
                                                    // a match.
                                                    Object o8 = os1[i110];
                                                    Object o9;
                                                    try {
                                                        int i115 = -Color.rgb(0, 0, 0);
                                                        int i116 = -(-(i115 * -963));
                                                        int i117 = (i116 ^ 0xfffffc3c) + ((i116 & ~0x3c3) << 1);
                                                        int i118 = (i117 ^ 0x3b03f601) + ((0x3b03f601 & i117) << 1);
                                                        int i119 = ~i115;
                                                        int i120 = ~(0xfffef2 ^ seed | 0xfffef2 & seed);
                                                        int i121 = (i119 & i120 | i119 ^ i120) * -964;
                                                        int i122 = (i118 ^ i121) + ((i121 & i118) << 1) - ~-(-((~(i115
                                                                & 0xfffef2 | 0xfffef2 ^ i115)
                                                                | ~(0xfffef2 ^ i4 | 0xfffef2 & i4)) * -964)) - 1;
                                                        int i123 = -(-View.MeasureSpec.getMode(0));
                                                        int i124 = ((i123 | 0x22) << 1) - (i123 ^ 0x22);
                                                        int i125 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                                        int i126 = i125 * 302;
                                                        int i127 = (i126 ^ 0x12d8) + ((i126 & 0x12d8) << 1);
                                                        int i128 = ~i125;
                                                        int i129 = ~(i128 ^ i3 | i128 & i3);
                                                        int i130 = (i129 & 8 | i129 ^ 8) * -602;
                                                        int i131 = ((i127 | i130) << 1) - (i127 ^ i130);
                                                        int i132 = ~i125;
                                                        int i133 = ~(i132 & ~8 | i132 ^ 0xfffffff7);
                                                        int i134 = ~(i128 & seed | i128 ^ seed);
                                                        int i135 = i125 & i3 | i3 ^ i125;
                                                        int i136 = (~(i135 & 8 | i135 ^ 8) | (i134 & i133 | i133 ^ i134))
                                                                * -301;
                                                        char[] cs4 = {};
                                                        Object[] os6 = new Object[1];
                                                        // Both decodeRotated calls here pass reverse as
                                                        // false, so only the offset, the per-char transform
                                                        // and the rotation apply.
                                                        decodeRotated(i122, false, i124,
                                                                (i131 & i136) + (i136 | i131) + ~(i3 | 8) * 301, cs4,
                                                                os6);
                                                        Class<?> c2 = Class.forName((String) os6[0]);
                                                        int i137 = -android.os.Process.getGidForName("");
                                                        int i138 = -TextUtils.getOffsetBefore("", 0);
                                                        int i139 = i138 * -159;
                                                        int i140 = ((i139 | 0xfffff1b7) << 1) - (i139 ^ 0xfffff1b7);
                                                        int i141 = ~i138;
                                                        int i142 = -(-((i141 & 0x17 | i141 ^ 0x17) * 160));
                                                        int i143 = (i140 ^ i142) + ((i142 & i140) << 1) - ~((~(i3 ^ i138
                                                                | i3 & i138) | ~(i138 ^ 0x17 | i138 & 0x17)) * -160) - 1;
                                                        int i144 = ~(~0x17 & i3 | 0xffffffe8 ^ i3);
                                                        int i145 = (i138 & i144 | i138 ^ i144) * 160;
                                                        int i146 = -(-View.MeasureSpec.makeMeasureSpec(0, 0));
                                                        char[] cs5 = {};
                                                        Object[] os7 = new Object[1];
                                                        decodeRotated((i137 & 0x10c) + (i137 | 0x10c), false,
                                                                (i143 & i145) + (i145 | i143),
                                                                (i146 ^ 0x10) + ((i146 & 0x10) << 1), cs5, os7);
                                                        // o9 comes from a no-argument method on o7 and is
                                                        // obtained again for each of the two slots.
                                                        o9 = c2.getMethod((String) os7[0], null).invoke(o7, null);
                                                    } catch (Throwable e6) {
                                                        Throwable cause = e6.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e6;
                                                    }
                                                    // A mismatch leaves l8 and tries the next slot.
                                                    // After both slots, the outer loop moves to the next
                                                    // array element.
                                                    if (!o8.equals(o9)) {
                                                        break l8;
                                                    }
                                                    // On a match, the second slot will hold seed ^ 1,
                                                    // which flips only the lowest bit: seed 6 gives 7
                                                    // and seed 7 gives 6. The slot therefore always
                                                    // differs from the seed kept in the first slot.
                                                    i114 = seed ^ 1;
                                                    os = new Object[4];
                                                } catch (Throwable e6) {
                                                    e2 = e6;
                                                    break l4;
                                                }
                                                // The parity of this counter update decides how the
                                                // four result slots are allocated before they are
                                                // filled.
                                                int parity4 = LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity;
                                                int i115 = parity4 + 117;
                                                flowCounter = i115 % 128;
                                                int i116 = i115 % 2;
                                                try {
                                                    if (i116 != 0) {
                                                        os[1] = new int[1];
                                                        os[1] = new int[0];
                                                    } else {
                                                        os[0] = new int[1];
                                                        os[1] = new int[1];
                                                        i29 = 3;
                                                    }
                                                    os[i29] = new int[1];
                                                } catch (Throwable e6) {
                                                    e2 = e6;
                                                    break l4;
                                                }
                                                int i117 = ((parity4 | 0x55) << 1) - (parity4 ^ 0x55);
                                                int i118 = i117 % 128;
                                                flowCounter = i118;
                                                int i119 = i117 % 2;
                                                // The first slot keeps the original seed on a match,
                                                // as it does on every other return path.
                                                try {
                                                    ((int[]) os[0])[0] = seed;
                                                } catch (Throwable e6) {
                                                    e2 = e6;
                                                    break l4;
                                                }
                                                int i120 = (i118 & 0x5b) + (i118 | 0x5b);
                                                LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i120 % 128;
                                                int i121 = i120 % 2;
                                                int intValue;
                                                // The second slot takes seed ^ 1, and the third
                                                // stays null as in the other results.
                                                try {
                                                    ((int[]) os[1])[0] = i114;
                                                    os[2] = null;
                                                    // The third argument for the match case comes from
                                                    // seed with its own constants.
                                                    int i122 = -1130505380
                                                            + (~(0xae4e88f5 | i3) | ~(0xed7fbdb1 | seed)) * 210
                                                            + (~(0xfdffffbb | i3) | ~(0xbececaff | seed)) * 210;
                                                    try {
                                                        Object[] os6 = new Object[3];
                                                        os6[2] = i122;
                                                        // The middle argument is 16 on a match and 0 on the
                                                        // other paths, so the fourth slot is computed from
                                                        // different inputs depending on the outcome.
                                                        os6[1] = 16;
                                                        os6[0] = salt;
                                                        Object o8 = ReflectionCache.cache.get(-987456903);
                                                        if (o8 == null) {
                                                            float length1 = PointF.length(0.0F, 0.0F);
                                                            char c2 = (char) (length1 > 0.0F ? 1
                                                                    : length1 == 0.0F ? 0 : -1);
                                                            int i123 = View.resolveSizeAndState(0, 0, 0) + 21;
                                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                            Class c3 = (Class) ReflectionCache.loadClass(c2, i123,
                                                                    1596 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                                            byte b = (byte) 0;
                                                            byte b1 = (byte) b;
                                                            Object[] os7 = new Object[1];
                                                            decodeName(b, b1, (byte) b1, os7);
                                                            o8 = c3.getMethod((String) os7[0], int.class, int.class,
                                                                    int.class);
                                                            ReflectionCache.cache.put(-987456903, o8);
                                                        }
                                                        intValue = (Integer) ((Method) o8).invoke(null, os6);
                                                    } catch (Throwable e6) {
                                                        Throwable cause = e6.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e6;
                                                    }
                                                } catch (Throwable e6) {
                                                    e2 = e6;
                                                    break l4;
                                                }
                                                int i122 = flowCounter + 21;
                                                LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i122 % 128;
                                                int i123 = i122 % 2;
                                                try {
                                                    ((int[]) os[3])[0] = intValue;
                                                    // Returns the result for the matched case, with no
                                                    // further elements examined.
                                                    return os;
                                                } catch (Throwable e6) {
                                                    e2 = e6;
                                                    break l4;
                                                }
                                            }
                                            // i110 += 79 followed by (x | 0xffffffb2) + (x &
                                            // ~0x4d) adds 0xffffffb2, which is -78, for a net +1.
                                            // For example, 0 becomes 79 and then 1, so only slots
                                            // 0 and 1 are visited.
                                            i110 += 79;
                                            i110 = (i110 | 0xffffffb2) + (i110 & ~0x4d);
                                            int i114 = flowCounter + 59;
                                            LottieCompositionFactory$$ExternalSyntheticLambda2.flowParity = i114 % 128;
                                            int i115 = i114 % 2;
                                        }
                                        try {
                                            // The same pattern on the element index adds 0x6a
                                            // (106) and then 0xffffff97 (-105), giving i28 + 1.
                                            // For example, 0 becomes 106 and then 1.
                                            int i111 = (i28 & 0x6a) + (i28 | 0x6a);
                                            i28 = (i111 & ~0x68) + (i111 | 0xffffff97);
                                            continue;
                                        } catch (Throwable e6) {
                                            e2 = e6;
                                            break;
                                        }
                                    }
                                    // A failure stored in e5 is unwrapped, recorded as e2, and
                                    // ends the element loop, which leads to the fallback.
                                    try {
                                        Throwable cause = e5.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e5;
                                    } catch (Throwable e6) {
                                        e2 = e6;
                                        break;
                                    }
                                }
                                try {
                                    Throwable cause = e4.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e4;
                                } catch (Throwable e5) {
                                    e2 = e5;
                                    break;
                                }
                            }
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e2 = e4;
                                break;
                            }
                        }
                        // Whether the loop ended without a match or stopped on a failure, this
                        // skips the l3 unwrap and goes straight to the fallback.
                        break l2;
                    }
                    // Failures stored in e1 are unwrapped and then caught as e2, so they also end
                    // at the fallback instead of escaping.
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Throwable e3) {
                        e2 = e3;
                    }
                }
                // Every Context path without a match ends here, including failed ones. The seed
                // fills both of the first two slots, so a caller sees slot 1 unchanged.
                os = new Object[4];
                int[] is = (int[]) (os[0] = new int[1]);
                int[] is1 = (int[]) (os[1] = new int[1]);
                os[3] = new int[1];
                ((int[]) is)[0] = seed;
                ((int[]) is1)[0] = seed;
                os[2] = null;
                // The third argument is derived from seed with constants different from those of
                // the null-Context branch; salt and 0 fill the other two positions as they do
                // there.
                int i3 = ~seed;
                int i4 = ~(i3 | 0x3f6fc2ed);
                int i5 = 1149405752 + (~(0xdb3e0994 | i3) | 0x2441c269 | ~(0xc0903d12 | i3) | ~(0x3feff6ef | seed)) * -84
                        + (~(seed | 0xc0903d12) | 0x24c1f66b | i4) * -84 + (0xc0100910 | i4) * 84;
                int intValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = i5;
                    os1[1] = 0;
                    os1[0] = salt;
                    // The same cache key as the other two sites, so this usually reuses the Method
                    // already resolved earlier in the call.
                    Object o1 = ReflectionCache.cache.get(-987456903);
                    if (o1 == null) {
                        Class c = (Class) ReflectionCache.loadClass((char) (KeyEvent.getMaxKeyCode() >> 16),
                                21 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                1596 - View.MeasureSpec.getMode(0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) b1, os2);
                        o1 = c.getMethod((String) os2[0], int.class, int.class, int.class);
                        ReflectionCache.cache.put(-987456903, o1);
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    // Only a failure of this last reflective call reaches the shared rethrow below
                    // and leaves verify as an exception.
                    e = e1;
                    break l1;
                }
                ((int[]) os[3])[0] = intValue;
                return os;
            }
            // Shared exit for e: throws the wrapped cause if present, otherwise e itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final Object call() throws Exception {
        int i = 2 % 2;
        // Counter bookkeeping around the parse: flowCounter becomes (flowParity + 69) mod 128
        // before it, and flowParity becomes (flowCounter + 93) mod 128 after it. Neither value
        // reaches the result.
        int i1 = flowParity + 69;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Parses synchronously on whichever thread runs this Callable. Any exception from the
        // parse propagates to that caller, and the LottieResult is returned unchanged.
        LottieResult result = LottieCompositionFactory.fromJsonInputStreamSync(f$0, f$1);
        int i3 = flowCounter + 93;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Stores both values for call() without reading from the stream.
     */
    public LottieCompositionFactory$$ExternalSyntheticLambda2(InputStream stream, String s) {
        f$0 = stream;
        f$1 = s;
    }

    // Builds a method name from running sums over methodNameTable.
    private static String decodeMethodName(short length, byte base, byte offset) {
        // The output has length * 2 + 1 bytes. The first is base + 67, and each later one adds the
        // next table byte, starting at index 4 - offset * 2 because i is incremented before each
        // read.
        int i = 3 - offset * 2;
        int i1 = base + 67;
        byte[] bs = methodNameTable;
        int i2 = length * 2;
        // One extra byte leaves room for the starting value, so length 0 still yields a
        // single-char name.
        byte[] bs1 = new byte[i2 + 1];
        int i3;
        if (bs == null) {
            i3 = 0;
            i1 = i + i2;
        } else {
            i3 = 0;
        }
        while (true) {
            // The running sum is cast to a byte, so only its low 8 bits reach the output.
            bs1[i3] = (byte) i1;
            if (i3 == i2) {
                // String(byte[], int hibyte) builds each char as (hibyte << 8) | (b & 0xff). With
                // hibyte 0, every byte maps to a char in 0..255.
                return new String(bs1, 0);
            }
            i3++;
            i++;
            // With length 0, the method returns after writing the first byte, so the table is
            // never read.
            i1 += bs[i];
        }
    }

    // Builds a name from running sums over nameTable.
    private static void decodeName(int base, short start, byte length, Object[] out) {
        byte[] bs = nameTable;
        // Reading starts at index 4 - start * 3, and the first output byte is 90 - base * 4. Each
        // later byte adds the next table entry minus 6; for example, a previous sum of 100 and a
        // table byte of 10 give 104.
        int i1 = 4 - start * 3;
        int i2 = 90 - base * 4;
        int i3 = length * 3;
        // The output is length * 3 + 15 bytes long, and the loop stops after writing index length
        // * 3 + 14.
        byte[] bs1 = new byte[i3 + 15];
        int i4 = i3 + 14;
        int i5;
        if (bs == null) {
            i5 = 0;
            i1++;
            i2 = i2 + i4 - 6;
        } else {
            i5 = 0;
        }
        while (true) {
            // As in decodeMethodName, only the low 8 bits of the sum are stored, and
            // String(byte[], 0) maps each byte to a char in 0..255.
            bs1[i5] = (byte) i2;
            if (i5 == i4) {
                out[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i1];
            i5++;
            i1++;
            i2 = i2 + b1 - 6;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is rethrown without
     * being wrapped or declared. The RuntimeException return type is never produced; it only lets
     * callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

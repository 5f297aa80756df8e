/*
 * Holds seven float values fixed at construction and exposes each through a named getter and a
 * second, differently named accessor. Most accessors and the equality code also advance static
 * counters shared by every instance; these writes do not change any returned value. The third
 * value is read only through the static dispatcher, which takes the instance inside an Object
 * array. toString builds its text from labels that decodeString produces at runtime. decodeString
 * reads a char table, and its helper decodeName reads a byte table; both tables are set up in the
 * static initializer.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class UnicoCheckCameraImplprepareCamera1 {
    /**
     * Index written by decodeString from rollingCounter, always kept in 0..127 by the modulo; its
     * parity picks the branch in the shift stage.
     */
    private static int rollingIndex;
    /**
     * First constructor value, returned by getFrameWidth and by onErrorAcessoBio().
     */
    private final float AcessoBioListener;
    /**
     * Seventh constructor value, returned by getBottomLimit and by startdefault().
     */
    private final float CameraXBaseActivity;
    /**
     * Fourth constructor value, returned by getLeftLimit and by
     * onSystemChangedTypeCameraTimeoutFaceInference().
     */
    private final float onErrorAcessoBio;
    /**
     * Fifth constructor value, returned by getTopLimit and by
     * onSystemClosedCameraTimeoutSession().
     */
    private final float onSystemChangedTypeCameraTimeoutFaceInference;
    /**
     * Second constructor value, returned by getFrameHeight and by AcessoBioListener().
     */
    private final float onSystemClosedCameraTimeoutSession;
    /**
     * Third constructor value, read only through the static dispatcher, which
     * onUserClosedCameraManually() and dispatch both reach.
     */
    private final float onUserClosedCameraManually;
    /**
     * Sixth constructor value, returned by getRightLimit and by CameraXBaseActivity().
     */
    private final float start;
    /**
     * Counter whose parity decides, in decodeString, which flag byte selects the first combining
     * helper and which rotation branch runs.
     */
    private static int rollingCounter = 1;
    /**
     * stateA and stateB are static, so every instance and thread shares them; the accessors
     * rewrite them on each call.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int valueOf = 235;
    /**
     * Source table for decodeString, which copies length chars from offset, so offset plus length
     * must not exceed this array's length or System.arraycopy throws IndexOutOfBoundsException.
     */
    private static char[] startdefault = {};
    /**
     * Delta table that decodeName reads from index 4 - 3*b onward when it builds a name longer
     * than one byte.
     */
    private static byte[] encodedBytes = {};

    static {
        // Sets encodedBytes and valueOf first; the lines after it reset the counters to the same
        // values their declarations give.
        initEncodedBytes();
        rollingIndex = 0;
        rollingCounter = 1;
        stateA = 0;
        stateB = 1;
        startdefault = new char[0];
    }

    /**
     * Expects objArr[0] to be an instance and returns its third value boxed as a Float; the three
     * int arguments are ignored. An empty array gives ArrayIndexOutOfBoundsException, and any
     * other element type gives ClassCastException.
     */
    public static Object onSystemClosedCameraTimeoutSession(Object[] objArr, int i, int i2, int i3) {
        UnicoCheckCameraImplprepareCamera1 unicoCheckCameraImplprepareCamera1 = (UnicoCheckCameraImplprepareCamera1) objArr[0];
        stateA = (stateB + 105) % 128;
        float f = unicoCheckCameraImplprepareCamera1.onUserClosedCameraManually;
        stateA = (stateB + 3) % 128;
        return Float.valueOf(f);
    }

    /**
     * Stores the arguments in order: f1 and f2 go to the frame-width and frame-height getters, f3
     * is reachable only through the dispatcher, and f4 to f7 go to the left, top, right and bottom
     * limit getters.
     */
    public UnicoCheckCameraImplprepareCamera1(float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        this.AcessoBioListener = f;
        this.onSystemClosedCameraTimeoutSession = f2;
        this.onUserClosedCameraManually = f3;
        this.onErrorAcessoBio = f4;
        this.onSystemChangedTypeCameraTimeoutFaceInference = f5;
        this.start = f6;
        this.CameraXBaseActivity = f7;
    }

    public final float onUserClosedCameraManually() {
        // Passes this as the only array element; the dispatcher ignores the three ints, so the
        // result is just the unboxed third value.
        return ((Float) onSystemClosedCameraTimeoutSession(new Object[]{this}, -5601663, 5601663, System.identityHashCode(this))).floatValue();
    }

    /**
     * Returns the same value as getFrameWidth; the counter updates around the read leave the field
     * untouched.
     */
    public final float onErrorAcessoBio() {
        int i = stateB;
        stateA = (i + 37) % 128;
        float f = this.AcessoBioListener;
        int i2 = i + 19;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 11 / 0;
        }
        return f;
    }

    /**
     * Returns the same value as getFrameHeight, after moving stateB and then stateA.
     */
    public final float AcessoBioListener() {
        stateB = (stateA + 51) % 128;
        float f = this.onSystemClosedCameraTimeoutSession;
        stateA = (stateB + 5) % 128;
        return f;
    }

    /**
     * Returns the same value as getLeftLimit.
     */
    public final float onSystemChangedTypeCameraTimeoutFaceInference() {
        int i = stateB;
        stateA = (i + 115) % 128;
        float f = this.onErrorAcessoBio;
        int i2 = i + 123;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return f;
    }

    /**
     * Returns the same value as getTopLimit.
     */
    public final float onSystemClosedCameraTimeoutSession() {
        int i = stateB + 7;
        stateA = i % 128;
        float f = this.onSystemChangedTypeCameraTimeoutFaceInference;
        if (i % 2 != 0) {
            int i2 = 37 / 0;
        }
        return f;
    }

    /**
     * Returns the same value as getRightLimit.
     */
    public final float CameraXBaseActivity() {
        stateB = (stateA + 59) % 128;
        float f = this.start;
        stateA = (stateB + 9) % 128;
        return f;
    }

    /**
     * Returns the same value as getBottomLimit.
     */
    public final float startdefault() {
        int i = stateA + 11;
        stateB = i % 128;
        float f = this.CameraXBaseActivity;
        if (i % 2 == 0) {
            throw null;
        }
        return f;
    }

    // The frame that Environment checks a face against: the constructor takes the frame's width and height,
    // the camera scale (the dispatcher's value), then the limits in Rect order (left, top, right, bottom).
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // Forwards its arguments unchanged to the static dispatcher, so it takes the same
        // one-element array and returns the boxed third value.
        return onSystemClosedCameraTimeoutSession(objArr, i, i2, i3);
    }

    public final float getFrameWidth() {
        return this.AcessoBioListener;
    }

    public final float getFrameHeight() {
        return this.onSystemClosedCameraTimeoutSession;
    }

    public final float getLeftLimit() {
        return this.onErrorAcessoBio;
    }

    public final float getTopLimit() {
        return this.onSystemChangedTypeCameraTimeoutFaceInference;
    }

    public final float getRightLimit() {
        return this.start;
    }

    public final float getBottomLimit() {
        return this.CameraXBaseActivity;
    }

    // Builds a reflective method name from the encoded byte table.
    private static void decodeName(short s, byte b, byte b2, Object[] objArr) {
        // Each shown call passes s = 0 and b = 0, so length = 1 - 0 = 1 and index = 4. The name is
        // then a single byte taken from 122 - b2, and the table is never read.
        int index = 4 - b * 3;
        int value = 122 - b2;
        int length = 1 - s * 3;
        byte[] table = encodedBytes;
        byte[] result = new byte[length];
        // With a null table, the start value is offset by the index and the index moves forward
        // one.
        if (table == null) {
            int next = index + 1;
            value = index + value;
            index = next;
        }
        int position = 0;
        // Each output byte is the running sum of the start value and the deltas read so far. The
        // loop returns as soon as length bytes are written, so a length of 1 returns before any
        // table access.
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // This String constructor sets each char's high byte to 0, so every char equals
                // its byte value masked to 0..255.
                objArr[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            position = next;
            value = delta + value;
        }
    }

    // Decodes a string from the shared character table, resolving the helper methods reflectively.
    private static void decodeString(String s, int[] params, boolean reverse, Object[] out) {
        try {
            byte[] flags = s != null ? s.getBytes("") : null;
            // The cursor's onSystemClosedCameraTimeoutSession field is the loop index for the
            // stages below. In the flag loop, nothing but the reflective call near the end of each
            // pass changes it, so that loop ends only if that call advances it.
            Geolocation cursor = new Geolocation();
            // The params layout is [0] offset into the table, [1] output length, [2] shift, [3]
            // rotation count, and [5] an amount added in the shift stage. When shift is positive,
            // the array needs at least six entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = startdefault;
            Throwable failure;
            decode: {
                // Stage one maps every table char through a static int-to-char helper found by
                // reflection. Each later stage then works on the mapped copy.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        char c = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The helper Method is cached in setAspectRatio.valueOf under a fixed
                            // int key, so the class lookup and getMethod run only on the first
                            // call.
                            Object method = setAspectRatio.valueOf.get(-741071399);
                            if (method == null) {
                                // Finds the owning class through
                                // setAspectRatio.onUserClosedCameraManually, using three arguments
                                // built from platform calls; decodeName then gives the method
                                // name.
                                Class owner = (Class) setAspectRatio.onUserClosedCameraManually((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1847, (char) View.combineMeasuredStates(0, 0), Color.green(0) + 46);
                                Object[] name = new Object[1];
                                decodeName((short) 0, (byte) 0, (byte) 0x38, name);
                                method = owner.getMethod((String) name[0], int.class);
                                setAspectRatio.valueOf.put(-741071399, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[j] = charValue;
                    }
                    table = mapped;
                }
                // Takes the length-char slice starting at offset from the mapped table; every
                // later stage works on this slice.
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // Flags are the bytes of s. A null s skips this stage, and then no char is
                // combined with the one before it.
                if (flags != null) {
                    char[] decoded = new char[length];
                    cursor.onSystemClosedCameraTimeoutSession = 0;
                    char previous = '\0';
                    while (cursor.onSystemClosedCameraTimeoutSession < length) {
                        int step = rollingCounter + 81;
                        rollingIndex = step % 128;
                        // The counter's parity flips which flag value, 0 or 1, sends a char to the
                        // first helper, so the same flags can choose different helpers on
                        // different calls.
                        if (step % 2 != 0 ? flags[cursor.onSystemClosedCameraTimeoutSession] == 0
                                : flags[cursor.onSystemClosedCameraTimeoutSession] == 1) {
                            int position = cursor.onSystemClosedCameraTimeoutSession;
                            char current = chars[cursor.onSystemClosedCameraTimeoutSession];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Both helpers get the current char first and the previously
                                // decoded char second.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = setAspectRatio.valueOf.get(-1630594109);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 653;
                                    char classKey = (char) View.getDefaultSize(0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) setAspectRatio.onUserClosedCameraManually(classId, classKey,
                                            59 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    Object[] name = new Object[1];
                                    decodeName((short) 0, (byte) 0, (byte) 0x36, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    setAspectRatio.valueOf.put(-1630594109, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.onSystemClosedCameraTimeoutSession;
                            char current = chars[cursor.onSystemClosedCameraTimeoutSession];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = setAspectRatio.valueOf.get(637854715);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1929;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) setAspectRatio.onUserClosedCameraManually(classId,
                                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 53091),
                                            TextUtils.indexOf("", '0') + 41);
                                    Object[] name = new Object[1];
                                    decodeName((short) 0, (byte) 0, (byte) 0, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    setAspectRatio.valueOf.put(637854715, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // Each decoded char feeds the next one, so the first char pairs with '\0'
                        // and a change early in the slice alters every char after it.
                        previous = decoded[cursor.onSystemClosedCameraTimeoutSession];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = setAspectRatio.valueOf.get(-1724945334);
                            if (method == null) {
                                Class owner = (Class) setAspectRatio.onUserClosedCameraManually(1969 - TextUtils.getOffsetAfter("", 0),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 37);
                                Object[] name = new Object[1];
                                decodeName((short) 0, (byte) 0, (byte) 0x35, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                setAspectRatio.valueOf.put(-1724945334, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                // The even branch rotates the slice left by rotation places. For example, with
                // length 5 and rotation 2, "abcde" becomes "cdeab": chars 3..4 take copy 0..1, and
                // chars 0..2 take copy 2..4.
                if (rotation > 0) {
                    int step = rollingCounter + 3;
                    rollingIndex = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 1, length);
                        System.arraycopy(copy, 1, chars, length % rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length + rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                // Reversal runs after rotation, so the two do not commute. For example, "cdeab"
                // reversed gives "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.onSystemClosedCameraTimeoutSession = 0;
                    rollingIndex = (rollingCounter + 17) % 128;
                    while (cursor.onSystemClosedCameraTimeoutSession < length) {
                        reversed[cursor.onSystemClosedCameraTimeoutSession] = chars[length
                                - cursor.onSystemClosedCameraTimeoutSession - 1];
                        cursor.onSystemClosedCameraTimeoutSession++;
                    }
                    chars = reversed;
                }
                // The parity of rollingIndex + 19 picks each step. One branch subtracts params[2]
                // and advances the index by one; the other adds params[5] and doubles the index.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        cursor.onSystemClosedCameraTimeoutSession = position;
                        if (cursor.onSystemClosedCameraTimeoutSession >= length) {
                            break;
                        }
                        int step = rollingIndex + 19;
                        rollingCounter = step % 128;
                        if (step % 2 == 0) {
                            chars[cursor.onSystemClosedCameraTimeoutSession] = (char) (chars[cursor.onSystemClosedCameraTimeoutSession]
                                    + params[5]);
                            position = cursor.onSystemClosedCameraTimeoutSession << 1;
                            continue;
                        }
                        chars[cursor.onSystemClosedCameraTimeoutSession] = (char) (chars[cursor.onSystemClosedCameraTimeoutSession]
                                - params[2]);
                        position = cursor.onSystemClosedCameraTimeoutSession + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so its
            // cause is thrown when present, and the caller sees the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Wraps nothing: rethrowUnchecked throws the original Throwable, even a checked one,
            // and this method declares no checked exceptions.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            stateB = (stateA + 25) % 128;
            return true;
        } else if (!(obj instanceof UnicoCheckCameraImplprepareCamera1)) {
            return false;
        } else {
            UnicoCheckCameraImplprepareCamera1 unicoCheckCameraImplprepareCamera1 = (UnicoCheckCameraImplprepareCamera1) obj;
            if (Float.compare(this.AcessoBioListener, unicoCheckCameraImplprepareCamera1.AcessoBioListener) != 0) {
                int i = stateA + 97;
                stateB = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return false;
            } else if (Float.compare(this.onSystemClosedCameraTimeoutSession, unicoCheckCameraImplprepareCamera1.onSystemClosedCameraTimeoutSession) == 0) {
                if (Float.compare(this.onUserClosedCameraManually, unicoCheckCameraImplprepareCamera1.onUserClosedCameraManually) != 0) {
                    return false;
                }
                if (Float.compare(this.onErrorAcessoBio, unicoCheckCameraImplprepareCamera1.onErrorAcessoBio) != 0) {
                    return false;
                }
                if (Float.compare(this.onSystemChangedTypeCameraTimeoutFaceInference, unicoCheckCameraImplprepareCamera1.onSystemChangedTypeCameraTimeoutFaceInference) != 0) {
                    return false;
                }
                if (Float.compare(this.start, unicoCheckCameraImplprepareCamera1.start) != 0) {
                    stateA = (stateB + 1) % 128;
                    return false;
                } else if (Float.compare(this.CameraXBaseActivity, unicoCheckCameraImplprepareCamera1.CameraXBaseActivity) != 0) {
                    int i = stateB;
                    stateA = (i + 7) % 128;
                    int i2 = i + 1;
                    stateA = i2 % 128;
                    if (i2 % 2 != 0) {
                        throw null;
                    }
                    return false;
                }
                return true;
            } else {
                stateA = (stateB + 19) % 128;
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        stateA = (stateB + 125) % 128;
        int floatToIntBits = Float.floatToIntBits(this.AcessoBioListener);
        int floatToIntBits2 = Float.floatToIntBits(this.onSystemClosedCameraTimeoutSession);
        int floatToIntBits3 = Float.floatToIntBits(this.onUserClosedCameraManually);
        int floatToIntBits4 = Float.floatToIntBits(this.onErrorAcessoBio);
        int floatToIntBits5 = Float.floatToIntBits(this.onSystemChangedTypeCameraTimeoutFaceInference);
        int floatToIntBits6 = Float.floatToIntBits(this.start);
        int floatToIntBits7 = Float.floatToIntBits(this.CameraXBaseActivity);
        stateB = (stateA + 75) % 128;
        return (((((((((((floatToIntBits * 31) + floatToIntBits2) * 31) + floatToIntBits3) * 31) + floatToIntBits4) * 31) + floatToIntBits5) * 31) + floatToIntBits6) * 31) + floatToIntBits7;
    }

    /**
     * Sets the delta table decodeName reads and resets valueOf; the static initializer calls it
     * before resetting the counters.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        valueOf = 235;
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[1];
        decodeString("", new int[]{}, true, objArr);
        String str = ((String) objArr[0]).intern();
        Object[] objArr2 = new Object[1];
        decodeString("", new int[]{}, false, objArr2);
        String str2 = ((String) objArr2[0]).intern();
        Object[] objArr3 = new Object[1];
        decodeString("", new int[]{}, true, objArr3);
        String str3 = ((String) objArr3[0]).intern();
        Object[] objArr4 = new Object[1];
        decodeString("", new int[]{}, false, objArr4);
        String str4 = ((String) objArr4[0]).intern();
        Object[] objArr5 = new Object[1];
        decodeString("", new int[]{}, false, objArr5);
        String str5 = ((String) objArr5[0]).intern();
        Object[] objArr6 = new Object[1];
        decodeString("", new int[]{}, false, objArr6);
        String str6 = ((String) objArr6[0]).intern();
        Object[] objArr7 = new Object[1];
        decodeString("", new int[]{}, true, objArr7);
        String result = str + this.AcessoBioListener + str2 + this.onSystemClosedCameraTimeoutSession + str3
                + this.onUserClosedCameraManually + str4 + this.onErrorAcessoBio + str5
                + this.onSystemChangedTypeCameraTimeoutFaceInference + str6 + this.start
                + ((String) objArr7[0]).intern() + this.CameraXBaseActivity + "";
        // This counter update happens after the string is built, so it cannot affect the result.
        stateA = (stateB + 49) % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

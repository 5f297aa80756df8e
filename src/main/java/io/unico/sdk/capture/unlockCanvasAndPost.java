/*
 * Holds one boolean flag and gives it value semantics through equals, hashCode and toString.
 * toString puts text built at runtime in front of the flag. That text comes from decodeChars,
 * which turns entries of the AcessoBioListener char table into a string by passing each one
 * through methods resolved by reflection. Those methods are looked up once by fixed id in
 * setAspectRatio.valueOf and cached there, with their names supplied by decodeName from
 * payloadBytes. Two pairs of static counters, stepped modulo 128, are shared by all instances, and
 * their parity chooses between branches.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class unlockCanvasAndPost {
    /**
     * Source bytes read by decodeName; set only by init$0, which the static block runs first.
     */
    private static byte[] payloadBytes;
    private static int payloadOffset;
    /**
     * stateA and stateB are stepped by decodeChars, and the parity of the step picks which branch
     * each first-loop iteration takes.
     */
    private static int stateA;
    private static int stateB;
    /**
     * With onErrorAcessoBio, a counter pair stepped modulo 128 by equals, hashCode and toString.
     */
    private static int onSystemClosedCameraTimeoutSession;
    private static int onErrorAcessoBio;
    /**
     * Char table indexed by decodeChars starting at its bitNum argument; assigned in the static
     * block after init$0.
     */
    private static char[] AcessoBioListener;
    /**
     * Passed as the third argument of the four-argument reflective call for every character.
     */
    private static long onUserClosedCameraManually;
    /**
     * The only per-instance state; compared in equals, mapped to 1 or 0 in hashCode and appended
     * in toString.
     */
    private final boolean onSystemChangedTypeCameraTimeoutFaceInference;

    static {
        init$0();
        stateA = 0;
        stateB = 1;
        onSystemClosedCameraTimeoutSession = 0;
        onErrorAcessoBio = 1;
        AcessoBioListener = new char[]{};
        onUserClosedCameraManually = 7419941706926764759L;
    }

    public unlockCanvasAndPost(boolean onSystemChangedTypeCameraTimeoutFaceInference) {
        this.onSystemChangedTypeCameraTimeoutFaceInference = onSystemChangedTypeCameraTimeoutFaceInference;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other type are unequal; the counter is advanced before returning
        // false.
        if (!(obj instanceof unlockCanvasAndPost)) {
            onErrorAcessoBio = (onSystemClosedCameraTimeoutSession + 25) % 128;
            return false;
        }
        if (this.onSystemChangedTypeCameraTimeoutFaceInference
                != ((unlockCanvasAndPost) obj).onSystemChangedTypeCameraTimeoutFaceInference) {
            return false;
        }
        // Example: onErrorAcessoBio 1 gives next 4, which is stored; 4 is even, so equal flags
        // return true.
        int next = onErrorAcessoBio + 3;
        onSystemClosedCameraTimeoutSession = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: onErrorAcessoBio 1 gives next 42, stored as counter 42; 42 is even, so the flag
        // path runs.
        int next = onErrorAcessoBio + 41;
        int counter = next % 128;
        onSystemClosedCameraTimeoutSession = counter;
        if (next % 2 != 0) {
            throw null;
        }
        int hash = this.onSystemChangedTypeCameraTimeoutFaceInference ? 1 : 0;
        // For a true flag the counter moves by 107 and its parity sets the result: counter 42
        // becomes 149, stored as 21, and 149 is odd, so hash stays 1.
        if (hash != 0) {
            counter += 107;
            onErrorAcessoBio = counter % 128;
            if (counter % 2 == 0) {
                hash = 0;
            } else {
                hash = 1;
            }
        }
        return hash;
    }

    @Override
    public String toString() {
        char c = (char) (34077 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // An empty string maps to KEYCODE_UNKNOWN (0), so extra is 20 and 20 characters are
        // decoded.
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        Object[] out = new Object[1];
        // The packed group position is reduced to its sign, -1, 0 or 1, and used as bitNum, the
        // start offset into the char table.
        decodeChars(c, packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                keyCodeFromString + 20, out);
        StringBuilder sb = new StringBuilder();
        // intern returns the canonical instance, so repeated calls share one prefix string.
        sb.append(((String) out[0]).intern());
        sb.append(this.onSystemChangedTypeCameraTimeoutFaceInference);
        String result = sb.append(")").toString();
        onErrorAcessoBio = (onSystemClosedCameraTimeoutSession + 103) % 128;
        return result;
    }

    static void init$0() {
        payloadBytes = new byte[]{};
        payloadOffset = 119;
    }

    /**
     * Builds a string of 1 - 3*len bytes. The first byte is 102 - 3*key, and each later byte adds
     * the payloadBytes entry after a running position that starts at offset + 4. Every caller here
     * passes len 0, so the result has one byte and the loop returns before it reads payloadBytes.
     */
    private static void decodeName(short len, int key, byte offset, Object[] out) {
        byte[] source = payloadBytes;
        int position = offset + 4;
        int current = 102 - (key * 3);
        int length = 1 - (len * 3);
        byte[] result = new byte[length];
        int written;
        if (source == null) {
            current += position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) current;
            position++;
            if (next == length) {
                // The hibyte constructor turns each byte into a char whose high byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            current += source[position];
            written = next;
        }
    }

    /**
     * Produces a string of extra chars, returned through out[0]. For each index the first loop
     * reads a table char and maps it through a reflective one-int method. It then mixes that value
     * with the index, onUserClosedCameraManually and size through a four-argument method and
     * stores the long. The second loop narrows each long to a char.
     */
    private static void decodeChars(char size, int bitNum, int extra, Object[] out) {
        try {
            // state carries the loop index. In this method only the reflective call taking (state,
            // state) changes it, so each loop ends only if that call advances it.
            getGeolocation state = new getGeolocation();
            long[] values = new long[extra];
            try {
                state.onSystemClosedCameraTimeoutSession = 0;
                stateB = (stateA + 33) % 128;
                while (state.onSystemClosedCameraTimeoutSession < extra) {
                    // Example: stateA 0 gives stateB 33, then step 114, which is even, so the else
                    // branch reads AcessoBioListener[bitNum + index].
                    int step = stateB + 81;
                    stateA = step % 128;
                    // The transform methods are resolved reflectively once and cached by id.
                    if (step % 2 != 0) {
                        int index = state.onSystemClosedCameraTimeoutSession;
                        char ch = AcessoBioListener[bitNum % state.onSystemClosedCameraTimeoutSession];
                        // Resolved through setAspectRatio.onUserClosedCameraManually and getMethod
                        // only when the id is absent, then cached so later characters skip the
                        // lookup.
                        Object method = setAspectRatio.valueOf.get(-1954120275);
                        if (method == null) {
                            Class type = (Class) setAspectRatio.onUserClosedCameraManually(412 - View.getDefaultSize(0, 0),
                                    (char) View.MeasureSpec.getSize(0), MotionEvent.axisFromString("") + 45);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeName(zero, one, (byte) -one, name);
                            method = type.getMethod((String) name[0], int.class);
                            setAspectRatio.valueOf.put(-1954120275, method);
                        }
                        // Invoked as a static method (null receiver); the boxed result is unboxed
                        // to a long.
                        long charValue = (Long) ((Method) method).invoke(null, new Object[]{(int) ch});

                        long position = state.onSystemClosedCameraTimeoutSession;
                        long key = onUserClosedCameraManually;
                        Object[] args = new Object[4];
                        args[3] = (int) size;
                        args[2] = key;
                        args[1] = position;
                        args[0] = charValue;
                        method = setAspectRatio.valueOf.get(472202916);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) setAspectRatio.onUserClosedCameraManually(185
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    TextUtils.getCapsMode("", 0, 0) + 38))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            setAspectRatio.valueOf.put(472202916, method);
                        }
                        // Stores the mixed value at this character's index for the second pass.
                        values[index] = (Long) ((Method) method).invoke(null, args);

                        method = setAspectRatio.valueOf.get(-1691766329);
                        if (method == null) {
                            Class type = (Class) setAspectRatio.onUserClosedCameraManually(KeyEvent.keyCodeFromString("")
                                    + 1425, (char) (TextUtils.indexOf("", "", 0) + 41065),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 54);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, same, (byte) (same - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            setAspectRatio.valueOf.put(-1691766329, method);
                        }
                        ((Method) method).invoke(null, new Object[]{state, state});
                    } else {
                        int index = state.onSystemClosedCameraTimeoutSession;
                        char ch = AcessoBioListener[bitNum + state.onSystemClosedCameraTimeoutSession];
                        Object method = setAspectRatio.valueOf.get(-1954120275);
                        if (method == null) {
                            Class type = (Class) setAspectRatio.onUserClosedCameraManually(412 - Color.alpha(0),
                                    (char) (-1 - android.os.Process.getGidForName("")),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 44);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeName(zero, one, (byte) -one, name);
                            method = type.getMethod((String) name[0], int.class);
                            setAspectRatio.valueOf.put(-1954120275, method);
                        }
                        long charValue = (Long) ((Method) method).invoke(null, new Object[]{(int) ch});

                        long position = state.onSystemClosedCameraTimeoutSession;
                        long key = onUserClosedCameraManually;
                        Object[] args = new Object[4];
                        args[3] = (int) size;
                        args[2] = key;
                        args[1] = position;
                        args[0] = charValue;
                        method = setAspectRatio.valueOf.get(472202916);
                        if (method == null) {
                            int classId = 186 - Color.argb(0, 0, 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) setAspectRatio.onUserClosedCameraManually(classId,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    38 - TextUtils.indexOf("", "")))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            setAspectRatio.valueOf.put(472202916, method);
                        }
                        values[index] = (Long) ((Method) method).invoke(null, args);

                        method = setAspectRatio.valueOf.get(-1691766329);
                        if (method == null) {
                            Class type = (Class) setAspectRatio.onUserClosedCameraManually(ImageFormat.getBitsPerPixel(0)
                                    + 1426, (char) (41065 - (ViewConfiguration.getTouchSlop() >> 8)),
                                    54 - View.MeasureSpec.getSize(0));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, same, (byte) (same - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            setAspectRatio.valueOf.put(-1691766329, method);
                        }
                        ((Method) method).invoke(null, new Object[]{state, state});
                    }
                }

                // The char cast keeps only the low 16 bits of each stored long.
                char[] chars = new char[extra];
                state.onSystemClosedCameraTimeoutSession = 0;
                stateB = (stateA + 47) % 128;
                while (state.onSystemClosedCameraTimeoutSession < extra) {
                    stateA = (stateB + 51) % 128;
                    chars[state.onSystemClosedCameraTimeoutSession] = (char) values[state.onSystemClosedCameraTimeoutSession];
                    Object method = setAspectRatio.valueOf.get(-1691766329);
                    if (method == null) {
                        Class type = (Class) setAspectRatio.onUserClosedCameraManually((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 1425, (char) (41065 - TextUtils.getOffsetBefore("", 0)),
                                54 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, same, (byte) (same - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        setAspectRatio.valueOf.put(-1691766329, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, state});
                }
                // A new String is made from the finished char array, so later changes to chars do
                // not reach the result.
                out[0] = new String(chars);
            } catch (Throwable e) {
                // Reflective failures are reported by their underlying cause.
                Throwable cause = e.getCause();
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown
                // when present; otherwise the caught throwable is rethrown itself.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T throws the throwable as it is. The RuntimeException return type only
     * lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

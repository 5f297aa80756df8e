/*
 * Holds three root-related flags, read from a JSONObject or set to one value, and exposes them
 * through getters. The JSON constructor gets each key name from decode. decode maps every input
 * char to a long through a reflectively loaded helper seeded by the caller's number, masks it and
 * keeps the low 16 bits as a char. A missing or unreadable flag makes all three fields true. The
 * getters and decode step static counters shared by all instances; depending on those counters, a
 * getter may throw instead of returning.
 */
package br.com.brilerel.haven.deviceprofiling.featureflag;

import HavenSDK.ReflectionBridge;
import HavenSDK.StreamDecodeState;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Device Profiling Feature Flag
 */
public class FeatureFlagRootDetails {

    /**
     * Instance flags; both constructors set all three.
     */
    private boolean suspectFolders;
    private boolean suAccess;
    private boolean hasCyanogen;

    /**
     * Counters decode updates on each call; they do not change its output.
     */
    private static int decoderState;
    private static int decoderSeed = 1;
    private static int flowMirror;
    /**
     * XORed with a second constant at each use; that combined value is the mask applied to every
     * helper result.
     */
    private static long decodeMask = -6118473887034995767L;
    private static int flowState = 1;

    /**
     * Reads the flags in order. If any read fails, all three become true, overwriting values
     * already read.
     */
    public FeatureFlagRootDetails(JSONObject jsonObject) {
        try {
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            Object[] firstKey = new Object[1];
            decode("",
                    54799 - (maximumFlingVelocity >> 16), firstKey);
            suspectFolders = jsonObject.getBoolean(((String) firstKey[0]).intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] secondKey = new Object[1];
            decode("",
                    46644 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), secondKey);
            suAccess = jsonObject.getBoolean(((String) secondKey[0]).intern());
            int blue = Color.blue(0);
            Object[] thirdKey = new Object[1];
            // Color.blue(0) is 0, so this key is decoded with seed 19121.
            decode("", 19121 - blue, thirdKey);
            hasCyanogen = jsonObject.getBoolean(((String) thirdKey[0]).intern());
        } catch (Exception e) {
            suspectFolders = true;
            suAccess = true;
            hasCyanogen = true;
        }

    }

    /**
     * Unboxes value for each field, so a null Boolean throws NullPointerException at the first
     * assignment.
     */
    public FeatureFlagRootDetails(Boolean value) {
        suspectFolders = value;
        suAccess = value;
        hasCyanogen = value;
    }

    /**
     * From the start values, flowState 1 gives next 58 and check 175, which is odd, so the flag is
     * returned and flowState becomes 47. The counters are static, so calls on any instance and the
     * other getters change what later calls see.
     */
    public boolean isSuspectFolders() {
        int next = flowMirror = (flowState + 57) % 128;
        boolean value = suspectFolders;
        int check = next + 117;
        flowState = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * From the start value flowMirror 0, check is 1, which is odd, so suAccess is returned and
     * flowState becomes 1.
     */
    public boolean isSuAccess() {
        int check = flowMirror + 1;
        flowState = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return suAccess;
    }

    /**
     * Returns only through the even branch; an odd check reaches the division by zero and throws
     * ArithmeticException. From flowState 1, check is 72, which is even, and flowMirror becomes
     * 72.
     */
    public boolean isHasCyanogen() {
        int check = flowState + 71;
        flowMirror = check % 128;
        boolean value;
        if (check % 2 != 0) {
            value = hasCyanogen;
            int trap = 2 / 0;
        } else {
            value = hasCyanogen;
        }
        return value;
    }

    /**
     * Decodes an obfuscated string into result[0].
     */
    private static void decode(String encoded, int seed, Object[] result) {
        try {
            Object source;
            if (encoded != null) {
                decoderState = (decoderSeed + 37) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            StreamDecodeState state = new StreamDecodeState();
            // The seed is stored in the shared state, which is passed to the per-char helper.
            state.seed = seed;
            int length = input.length;
            // One long per input char: the first pass fills it and the second narrows each value
            // to a char.
            long[] decoded = new long[length];
            state.position = 0;
            while (state.position < input.length) {
                decoderState = (decoderSeed + 79) % 128;
                int index = state.position;
                char current = input[state.position];
                long longValue;
                try {
                    // The helper receives the char as an int and the state object twice, and
                    // returns a long.
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionBridge.methodCache.get(-1269436326);
                    if (method == null) {
                        method = ((Class) ReflectionBridge.loadClass((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                448 - android.os.Process.getGidForName(""), 23 - KeyEvent.getDeadChar(0, 0)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-1269436326, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only the low 16 bits survive the later char cast, so only the low 16 bits of the
                // combined mask affect the result.
                decoded[index] = longValue ^ (decodeMask ^ 0xbe0f67f0b4348c10L);
                try {
                    // This helper is the only thing that moves state.position forward, so the loop
                    // depends on it to end.
                    Object[] args = {state, state};
                    Object method = ReflectionBridge.methodCache.get(-466419068);
                    if (method == null) {
                        char classChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionBridge.loadClass(classChar,
                                495 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-466419068, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] output = new char[length];
            // position is reset so the second pass walks the same indices from 0.
            state.position = 0;
            while (state.position < input.length) {
                output[state.position] = (char) (int) decoded[state.position];
                try {
                    Object[] args = {state, state};
                    // For any non-empty input, the first pass has already cached this id, so the
                    // class load below runs only if the cache lacks it.
                    Object method = ReflectionBridge.methodCache.get(-466419068);
                    if (method == null) {
                        char classChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        int classIndex = 494 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionBridge.loadClass(classChar, classIndex,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-466419068, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The string has exactly one char per input char.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Any failure leaves through rethrow without wrapping.
            throw rethrow(thrown);
        }
    }


    /**
     * Throws the given Throwable unchanged through an unchecked, erased generic cast; the return
     * type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}

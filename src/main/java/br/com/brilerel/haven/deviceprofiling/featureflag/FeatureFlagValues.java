/*
 * Holds seven boolean feature switches plus two nested flag objects, one for client threat
 * detection and one for root details, filled either from a JSONObject or all from one boolean. The
 * JSON constructor builds each key string with decodeString and reads the boolean or nested object
 * stored under it. decodeString maps each character through a static method found by reflection
 * and cached in ReflectionBridge.methodCache, then may rotate and reverse the characters. If an
 * Exception escapes parsing, every flag becomes true. The getters return fields while stepping the
 * static counters cursorIndex and cursorState, which all instances share.
 */
package br.com.brilerel.haven.deviceprofiling.featureflag;

import HavenSDK.ReflectionBridge;
import HavenSDK.DecodeState;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * No setters exist, so the instance flags keep their constructor values; only the static counters
 * change after construction.
 */
public class FeatureFlagValues {

    /**
     * Written by decodeString as (opIndex + 101) % 128 or (opIndex + 69) % 128; it is never read
     * in this class.
     */
    private static int opCount = 1;
    /**
     * Set by the getters from cursorState plus a fixed offset, modulo 128, so it stays in 0..127.
     */
    private static int cursorIndex = 1;
    /**
     * Starts at 0 and is advanced by several getters; shared by every instance.
     */
    private static int cursorState = 0;
    /**
     * Passed as the second int argument to the reflective character transform in decodeString.
     */
    private static int SHIFT_KEY = 1638201520;
    /**
     * Not read from the JSON; both constructors and the fallback set it directly.
     */
    private boolean collect;
    private boolean geo;
    private boolean hardware;
    private boolean mobileState;
    private boolean mobileSensor;
    private boolean camera;
    private boolean localThreatDetection;
    private FeatureFlagClientThreat clientThreatDetection;
    private FeatureFlagRootDetails rootDetails;

    /**
     * Each key comes from decodeString, whose numeric arguments mix constants with Android utility
     * calls on empty or zero inputs. The first key's length, for example, is (fadingEdgeLength >>
     * 16) + 3, which is 3 whenever the fading edge length is below 65536.
     */
    public FeatureFlagValues(JSONObject configObj) {
        try {
            // Set before any parsing so it is true whether parsing succeeds or not.
            collect = true;
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            int argb = Color.argb(0, 0, 0, 0);
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            Object[] geoKey = new Object[1];
            decodeString((fadingEdgeLength >> 16) + 3, "", argb + 1, true, 232 - capsMode, geoKey);
            // getBoolean throws JSONException when the key is missing or its value is neither a
            // Boolean nor a "true"/"false" string, which sends control to the fallback below.
            geo = configObj.getBoolean(((String) geoKey[0]).intern());
            float minVolume = AudioTrack.getMinVolume();
            int deadChar = KeyEvent.getDeadChar(0, 0);
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] hardwareKey = new Object[1];
            // The length is 8 minus the sign of the minimum volume, so a minimum volume of 0.0
            // gives sign 0 and length 8.
            decodeString(8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    "", deadChar + 3, true, offsetBefore + 232, hardwareKey);
            hardware = configObj.getBoolean(((String) hardwareKey[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] mobileStateKey = new Object[1];
            // The sign of uptimeMillis is added to 11, so any positive uptime gives a length of
            // 12.
            decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11,
                    "", 6 - packedPositionType, true,
                    228 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), mobileStateKey);
            mobileState = configObj.getBoolean(((String) mobileStateKey[0]).intern());
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            int mode = View.MeasureSpec.getMode(0);
            Object[] mobileSensorKey = new Object[1];
            decodeString(lastIndexOf + 15, "",
                    9 - packedPositionGroup, true, 230 - mode, mobileSensorKey);
            mobileSensor = configObj.getBoolean(((String) mobileSensorKey[0]).intern());
            int indexOf = TextUtils.indexOf("", '0');
            int rgb = Color.rgb(0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] cameraKey = new Object[1];
            decodeString(indexOf + 7, "", -16777214 - rgb, false,
                    230 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), cameraKey);
            camera = configObj.getBoolean(((String) cameraKey[0]).intern());
            int axisFromString = MotionEvent.axisFromString("");
            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
            int secondAxisFromString = MotionEvent.axisFromString("");
            Object[] localThreatKey = new Object[1];
            decodeString(axisFromString + 23,
                    "",
                    10 - (windowTouchSlop >> 8), false, 225 - secondAxisFromString, localThreatKey);
            localThreatDetection = configObj.getBoolean(((String) localThreatKey[0]).intern());
            int touchSlop = ViewConfiguration.getTouchSlop();
            int negatedIndex = -TextUtils.indexOf("", '0', 0);
            int maxKeyCode = KeyEvent.getMaxKeyCode();
            Object[] clientThreatKey = new Object[1];
            decodeString((touchSlop >> 8) + 23,
                    "",
                    negatedIndex, false, (maxKeyCode >> 16) + 227, clientThreatKey);
            // The nested object, not a boolean, is read here and handed to FeatureFlagClientThreat
            // for its own parsing.
            JSONObject clientDetectorObj = configObj.getJSONObject(((String) clientThreatKey[0]).intern());
            clientThreatDetection = new FeatureFlagClientThreat(clientDetectorObj);
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int rangeIndexOf = TextUtils.indexOf("", '0', 0, 0);
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] rootDetailsKey = new Object[1];
            decodeString(12 - offsetAfter, "", rangeIndexOf + 9, false,
                    229 - normalizeMetaState, rootDetailsKey);
            JSONObject rootObj = configObj.getJSONObject(((String) rootDetailsKey[0]).intern());
            rootDetails = new FeatureFlagRootDetails(rootObj);
        } catch (Exception e) {
            // Any Exception, even on the last key, overwrites flags already read with true, so a
            // partly valid config is never kept.
            collect = geo = hardware = mobileState = mobileSensor = camera = localThreatDetection = true;
            // The nested flag objects fall back through their boolean-taking constructors.
            clientThreatDetection = new FeatureFlagClientThreat(true);
            rootDetails = new FeatureFlagRootDetails(Boolean.TRUE);
        }

    }

    /**
     * Despite the parameter name, every flag and both nested objects take the argument's value, so
     * passing false disables all of them.
     */
    public FeatureFlagValues(boolean setAlwaysTrue) {
        collect = setAlwaysTrue;
        geo = setAlwaysTrue;
        hardware = setAlwaysTrue;
        mobileState = setAlwaysTrue;
        mobileSensor = setAlwaysTrue;
        camera = setAlwaysTrue;
        localThreatDetection = setAlwaysTrue;

        clientThreatDetection = new FeatureFlagClientThreat(setAlwaysTrue);
        // The value is boxed because this FeatureFlagRootDetails constructor is called with a
        // Boolean.
        rootDetails = new FeatureFlagRootDetails(Boolean.valueOf(setAlwaysTrue));
    }

    public boolean isCollectEnabled() {
        // cursorIndex becomes (cursorState + 35) % 128; with cursorState 0 that is 35, which is
        // odd, so the second branch returns collect.
        int counter = cursorState + 35;
        cursorIndex = counter % 128;
        boolean intermediateResult;
        if (counter % 2 == 0) {
            intermediateResult = this.collect;
            int e = 36 / 0;
        } else {
            intermediateResult = this.collect;
        }
        return intermediateResult;
    }

    public boolean isGeo() {
        // cursorIndex is written twice and ends as (cursorState + 23) % 128; cursorState is left
        // unchanged.
        int counter = cursorState;
        cursorIndex = (counter + 55) % 128;
        boolean intermediateResult = this.geo;
        cursorIndex = (counter + 23) % 128;
        return intermediateResult;
    }

    public boolean isHardware() {
        // From cursorState 0, cursorIndex becomes 57 and cursorState becomes (57 + 77) % 128 = 6.
        int counter = cursorIndex = (cursorState + 57) % 128;
        boolean intermediateResult = this.hardware;
        cursorState = (counter + 77) % 128;
        return intermediateResult;
    }

    public boolean isMobileSensor() {
        // cursorIndex ends as (cursorState + 55) % 128; the earlier +87 value is overwritten.
        int counter = cursorState;
        cursorIndex = (counter + 87) % 128;
        boolean intermediateResult = this.mobileSensor;
        int next = counter + 55;
        cursorIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return intermediateResult;
    }

    public boolean isMobileState() {
        // cursorIndex becomes (cursorState + 105) % 128, and cursorState then becomes (cursorIndex
        // + 79) % 128; from 0 that gives 105 and then 184 % 128 = 56.
        int counter = cursorState + 105;
        int next = counter % 128;
        cursorIndex = next;
        boolean intermediateResult;
        if (counter % 2 == 0) {
            intermediateResult = this.mobileState;
            int e = 27 / 0;
        } else {
            intermediateResult = this.mobileState;
        }
        next += 79;
        cursorState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return intermediateResult;
    }

    public boolean isCamera() {
        // From cursorState 0, cursorIndex becomes 63 and cursorState becomes 110.
        int counter = cursorIndex = (cursorState + 63) % 128;
        boolean intermediateResult = this.camera;
        int next = counter + 47;
        cursorState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return intermediateResult;
    }

    public boolean isLocalThreatDetection() {
        // From cursorState 0, cursorIndex becomes 43 and cursorState becomes 60 before
        // localThreatDetection is returned.
        int counter = cursorState + 43;
        int next = counter % 128;
        cursorIndex = next;
        if (counter % 2 == 0) {
            throw null;
        }
        boolean intermediateResult = this.localThreatDetection;
        next += 17;
        cursorState = next % 128;
        return intermediateResult;
    }

    public FeatureFlagClientThreat getClientThreatDetection() {
        // Reads cursorIndex, not cursorState; cursorState ends as (cursorIndex + 71) % 128. With
        // cursorIndex 1 it passes through 38 and ends at 72.
        int counter = cursorIndex;
        int next = counter + 37;
        cursorState = next % 128;
        if (next % 2 != 0) {
            ((FeatureFlagValues) null).superHashCode();
            throw null;
        }
        FeatureFlagClientThreat intermediateResult = this.clientThreatDetection;
        counter += 71;
        cursorState = counter % 128;
        if (counter % 2 != 0) {
            int e = 44 / 0;
        }
        return intermediateResult;
    }

    public FeatureFlagRootDetails getRootDetails() {
        // cursorIndex becomes (cursorState + 1) % 128 and cursorState becomes (cursorIndex + 39) %
        // 128; from 0 that gives 1 and then 40.
        int counter = cursorIndex = (cursorState + 1) % 128;
        FeatureFlagRootDetails intermediateResult = this.rootDetails;
        int next = counter + 39;
        cursorState = next % 128;
        if (next % 2 != 0) {
            int e = 17 / 0;
        }
        return intermediateResult;
    }

    private static int opIndex;

    // Decodes an obfuscated string and stores it in results[0].
    private static void decodeString(int length, String encryptedString, int k, boolean reverse, int originalChar, Object[] results) {
        // Each output character is originalChar plus the input character, passed through a
        // reflective transform with SHIFT_KEY. If k is positive, the array is then rotated left by
        // k, and if reverse is set it is mirrored. The resulting String goes into results[0].
        try {
            Object charSource;
            if (encryptedString != null) {
                // With opIndex at its default 0, counter is 101, which is odd, so the toCharArray
                // assignment below is the one that runs.
                int counter = opIndex + 101;
                opCount = counter % 128;
                if (counter % 2 == 0) {
                    encryptedString.toCharArray();
                    throw null;
                }
                charSource = encryptedString.toCharArray();
            } else {
                // A null string yields a null character array.
                charSource = encryptedString;
            }
            char[] encryptedChars = (char[]) charSource;
            // DecodeState carries the loop index, the current character and the rotation, and the
            // reflective helpers read and update it.
            DecodeState state = new DecodeState();
            // The output size comes from the length argument, not from the input string's length.
            char[] accumulator = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.currentChar = encryptedChars[state.index];
                // The sum is cast to char, so it wraps modulo 65536.
                accumulator[state.index] = (char) (originalChar + state.currentChar);
                int position = state.index;
                char current = accumulator[position];
                int shiftKey = SHIFT_KEY;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = shiftKey;
                    args[0] = (int) current;
                    // On a cache miss, the class is loaded through ReflectionBridge.loadClass and
                    // a static method taking two ints is looked up. The method is cached under
                    // this fixed key, so later characters and calls reuse it without another
                    // lookup.
                    Object method = ReflectionBridge.methodCache.get(-1667412161);
                    if (method == null) {
                        method = ((Class) ReflectionBridge.loadClass((char) (23848 - TextUtils.indexOf("", "")),
                                View.resolveSize(0, 0), 55 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionBridge.methodCache.put(-1667412161, method);
                    }
                    // Invoking with a null receiver calls the method statically; its boxed
                    // Character result is unboxed.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException, so
                    // its cause is rethrown to surface the original error; reflection failures
                    // themselves have no cause and are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Replaces the offset character with the transformed one.
                accumulator[position] = charValue;
                // Advances state.index
                try {
                    Object[] args = {state, state};
                    // The same cache key is used in both reverse-loop branches, so all three sites
                    // share one cached method.
                    Object method = ReflectionBridge.methodCache.get(-969811127);
                    if (method == null) {
                        method = ((Class) ReflectionBridge.loadClass((char) (27190 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                215 - (android.os.Process.myTid() >> 22), 22 - (android.os.Process.myPid() >> 22)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-969811127, method);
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
            // Rotates left by k. For example, with length 5, k = 2 and "abcde", the copy's first
            // two chars go to the end and the rest to the front, giving "cdeab".
            if (k > 0) {
                state.rotation = k;
                char[] accumulatorCopy = new char[length];
                System.arraycopy(accumulator, 0, accumulatorCopy, 0, length);
                System.arraycopy(accumulatorCopy, 0, accumulator, length - state.rotation, state.rotation);
                System.arraycopy(accumulatorCopy, state.rotation, accumulator, 0, length - state.rotation);
            }
            if (reverse) {
                char[] accumulatorCopy1 = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // With opIndex at 0, counter is 69, which is odd, so each iteration takes the
                    // mirrored copy at the bottom of the loop.
                    int counter = opIndex + 69;
                    opCount = counter % 128;
                    if (counter % 2 == 0) {
                        accumulatorCopy1[state.index] = accumulator[(length - state.index) % 0];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionBridge.methodCache.get(-969811127);
                            if (method == null) {
                                method = ((Class) ReflectionBridge.loadClass((char) (27190 - (android.os.Process.myPid() >> 22)),
                                        ImageFormat.getBitsPerPixel(0) + 216, 22 - (KeyEvent.getMaxKeyCode() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionBridge.methodCache.put(-969811127, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Mirrors the index: with length 4, position 0 takes accumulator[3] and
                    // position 3 takes accumulator[0].
                    accumulatorCopy1[state.index] = accumulator[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionBridge.methodCache.get(-969811127);
                        if (method == null) {
                            method = ((Class) ReflectionBridge.loadClass((char) (27189 - TextUtils.indexOf("", '0')),
                                    TextUtils.lastIndexOf("", '0') + 216,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionBridge.methodCache.put(-969811127, method);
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
                // The reversed array replaces the accumulator so the String below is built from
                // it.
                accumulator = accumulatorCopy1;
            }
            results[0] = new String(accumulator);
        } catch (Throwable t) {
            // rethrow always throws, so this throw statement only satisfies the compiler; the
            // caller sees the original Throwable, unwrapped.
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, propagates without
     * being wrapped or declared. The RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode, since this class declares no hashCode override of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

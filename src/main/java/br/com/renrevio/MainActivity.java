package br.com.renrevio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.caldabex.modules.inappmessage.InAppMessageManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import protection.CheckResult;
import protection.ClassFinder;
import protection.ClassLocator;
import protection.ComponentInitializer;
import protection.EventListenerHolder;
import protection.HostApplication;
import protection.ReflectionKey;
import protection.ThreatKind;
import protection.ThreatReport;

/**
 * Main React Native activity. It runs environment checks in attachBaseContext and onCreate, and on
 * every call to getBaseContext, getApplicationContext and getResources. A check whose two values
 * differ is reported, and the call then ends with an exception.
 */
public class MainActivity extends ReactActivity {
    // Encoded data from which class and method names are decoded at runtime.
    public static final byte[] ENCODED_NAMES = {33, 31, 120, -116, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1,
            11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
    public static final int ALT_DECODE_OFFSET;
    public static final byte[] ENCODED_STRINGS;
    public static final int DECODE_OFFSET;

    static {
        ALT_DECODE_OFFSET = 234;
        ENCODED_STRINGS = new byte[]{6, 109, -111, 74, 2, 2, 4, 1, 3, 0, 6, -43, 0, 2, -1, 52, 0, -41, -4, 5, 47, 4, -45, 6, 42,
                7, 0, 3, 0, -42, -3, 52, 2, -41, 46, -43, 47, -42, -4, 7, 3, -1, 47, -41, 43, 6, 1, -1, -47, 10, -5, 5,
                1, 53, -47, 47, -40, 0, 5, 43, 6, -3, -40, -5, 11, 44, 4, 15, -8, 16, -1, -4, -3, -52, 53, 17, 2, -64,
                21, 36, 19, -9, 15, -11, 13, 7, -35, 22, 12, -11, -2, 5, 2, 3, -45, 46, 4, 2, -45, 51, -47, 50, -48, 49,
                3, -48, 5, 7, -6, 9, -1, -1, 7, 50, -43, -7, 5, 50, 3, -47, 5, -3, 6, 0, 5, 50, -47, -3, 7, 4, 1, 0, 49,
                2, -48, 5, 49, -42, 47, 0, 1, -40, 0, -3, 7, 1, 7, 43, -47, 10, 47, -49, 5, 4, -2, 20, -1, 2, -11, 11,
                8, -49, 49, 2, -2, -1, -4, 0, 21, -9, 8, 1, 10, 1, 1, 1, 1, 49, 1, -45, 49, -49, 8, 1, 6, 2, -2, 50,
                -42, 44, 3, 2, -48, 52, -44, 47, -45, 1, 52, -48, 5, 49, 3, -50, 52, -41, 47, -3, -44, 1, 0, 54, 1, -47,
                9, -6, 7, 45, -46, 4, 5, 45, -44, 50, 3, -47, 48, -38, 46, -1, -48, 5, 7, 43, -41, -9, 7, -3, 7, 14,
                -34, 22, -3, -45, 3, 4, -2, 4, 3, -2, 10, 44, -43, 1, 4, -5, 2, 9, 46, 0, -47, 7, 0, 50, -48, 3, 7, -1,
                47, -47, 2, 51, -44, 1, 5, 5, 45, -46, 8, 0, 4, 1, -5, 3, 0, 9, -3, 54, -49, 7, 46, -49, 51, 1, -41, 2,
                49, -43, -6, 3, 3, 4, 51, -51, 51, -39, 15, -8, 16, -1, -4, -3, -52, 67, 6, -67, 36, 36, -1, -10, 4, 16,
                2, 45, 5, -50, 2, 1, 2, 7, -4, 7, 51, -43, -2, -2, 51, -42, 50, -50, 8, 43, -39, -6, 55, -46, 51, -50,
                6, 50, -51, 52, -49, 7, 4, 46, -40, 42, -40, -3, 52, -50, 8, 3, -1, 51, 3, 1, 0, -42, 14, 2, -2, 5, -55,
                -9, 2, 64, -6, 9, -1, 14, 7, -74, 72, -10, 12, -11, -2, 21, -15, 0, 20, 3, -68, 59, 16, -18, 19, -12,
                17, 0, 6, -18, 19, -11, -53, 55, 14, 0, -60, 52, 17, -5, -56, 60, 7, -5, 0, 16, 3, -67, 73, -66, -1, 56,
                19, -15, 11, 8, 1};
        DECODE_OFFSET = 166;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // onResume reads getIntent() extras, so the new intent must replace the old one here.
        // Otherwise a notification that reopens this activity would emit stale values.
        setIntent(intent);
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    public String getMainComponentName() {
        // Must match the component name registered on the JavaScript side. Otherwise nothing is
        // rendered.
        return "ClientAppEngine";
    }

    /**
     * Returns a delegate whose root view supports gesture handling.
     */
    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        // The gesture-handler root view is required for the gesture library's components to
        // receive touches.
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            public ReactRootView createRootView() {
                return new RNGestureHandlerEnabledRootView(MainActivity.this);
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            byte[] table = MainActivity.ENCODED_STRINGS;
            Class<?> checkClass = Class.forName(decodeWrite((byte) table[226], (short) 302, (byte) table[34]));
            byte[] table1 = MainActivity.ENCODED_STRINGS;
            String checkMethodName = decodeWrite((byte) table1[415], (short) 235, (byte) table1[395]);
            Integer zero = 0;
            // The static method takes no arguments, and its Integer result is unboxed. A null
            // result would throw here.
            int checkValue = ((Integer) checkClass.getDeclaredMethod(checkMethodName).invoke(null)).intValue() % 100000;
            Boolean suppressed = true;
            // Only results whose last five digits fall in 99000 to 99999 skip the reporter setup.
            // For example, 1299500 gives 99500 and skips it. A negative result gives a negative
            // remainder, so the setup runs.
            if (checkValue < 99000 || checkValue > 99999) {
                Context baseContext = getBaseContext();
                // When no base context is attached yet, a static method found by name supplies
                // one. Its result is used only as a source for getApplicationContext.
                if (baseContext == null) {
                    byte[] table2 = MainActivity.ENCODED_STRINGS;
                    byte seed = (byte) table2[226];
                    Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table2[227]));
                    byte[] table3 = MainActivity.ENCODED_STRINGS;
                    baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table3[101], (short) 151, (byte) table3[34]))
                            .invoke(null, (Object[]) null);
                }
                if (baseContext != null) {
                    baseContext = baseContext.getApplicationContext();
                }
                if (baseContext != null) {
                    Object reporter;
                    try {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // The reporter comes from a no-argument static call. The same class lookup
                        // also appears before each threat report.
                        reporter = ((Class) ClassLocator.locateClass((char) (complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1), 78 - Color.blue(0),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        // Reflection wraps exceptions from the called method in
                        // InvocationTargetException. Throwing the cause passes the original
                        // exception on. Any other throwable that carries a cause is also replaced
                        // by that cause.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    byte[] table2 = MainActivity.ENCODED_STRINGS;
                    byte seed = (byte) table2[25];
                    String firstSetting = decodeWrite(seed, (short) (seed | 0x138), (byte) table2[69]);
                    byte[] table3 = MainActivity.ENCODED_STRINGS;
                    byte seed2 = (byte) table3[226];
                    short position = (short) table3[9];
                    String secondSetting = decodeWrite(seed2, position, (byte) position);
                    byte[] table4 = MainActivity.ENCODED_STRINGS;
                    // DECODE_OFFSET feeds the offsets used here. Its current value gives 166 |
                    // 0x49 = 239, so changing it moves where this string is read.
                    String thirdSetting = decodeWrite((byte) table4[103], (short) (DECODE_OFFSET | 0x49), (byte) table4[9]);
                    byte[] table5 = MainActivity.ENCODED_STRINGS;
                    String fourthSetting = decodeWrite((byte) table5[344], (short) 366, (byte) table5[4]);
                    byte[] table6 = MainActivity.ENCODED_STRINGS;
                    String fifthSetting = decodeWrite((byte) table6[160], (short) (DECODE_OFFSET | 0x41), (byte) table6[395]);
                    try {
                        Object[] args = new Object[8];
                        // The arguments must match the eight-parameter read signature below in
                        // order and type. Index 5 is unboxed into the boolean parameter.
                        args[7] = 1040886233;
                        args[6] = fifthSetting;
                        // This is the same flag later passed to InAppMessageManager. It is true
                        // for the whole of onCreate.
                        args[5] = suppressed;
                        args[4] = fourthSetting;
                        args[3] = thirdSetting;
                        args[2] = secondSetting;
                        args[1] = firstSetting;
                        args[0] = baseContext;
                        ((Class) ClassLocator.locateClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                >> 16), 70 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                7 - TextUtils.lastIndexOf("", '0', 0)))
                                .getMethod("read", Context.class, String.class, String.class, String.class,
                                String.class, boolean.class, String.class, int.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            // Emulator check; a recent result is reused.
            int emulatorIndex = Drawable.resolveOpacity(0, 0) + 18;
            // Lookup arguments throughout this class are built from platform calls with zero or
            // empty input. Changing any of those calls changes which class or field is used.
            char emulatorKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 1066);
            float maxVolume = AudioTrack.getMaxVolume();
            long emulatorCheckedAt = ((Class) ClassFinder.findClass(emulatorIndex, emulatorKey,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 365))
                    .getField("MediaBrowserCompat$CustomActionResultReceiver").getLong(null);
            emulatorCheck: {
                Object emulatorResult;
                // A cached emulator result is reused while no more than 1924 ms have passed since
                // it was stored. For example, a result stored at 50,000 ms is reused until 51,924
                // ms. A timestamp of -1 means nothing is stored yet.
                if (emulatorCheckedAt != -1L && emulatorCheckedAt + 1924L >= SystemClock.elapsedRealtime()) {
                    int index = TextUtils.indexOf("", '0') + 19;
                    char key = (char) (1066 - View.combineMeasuredStates(0, 0));
                    float length = PointF.length(0.0F, 0.0F);
                    emulatorResult = ((Class) ClassFinder.findClass(index, key,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 366))
                            .getField("RemoteActionCompatParcelizer").get(null);
                } else {
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        byte[] table2 = MainActivity.ENCODED_STRINGS;
                        byte seed = (byte) table2[226];
                        Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table2[227]));
                        byte[] table3 = MainActivity.ENCODED_STRINGS;
                        baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table3[101], (short) 151, (byte) table3[34]))
                                .invoke(null, (Object[]) null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext == null) {
                        // Without an application context, only this check is skipped. The checks
                        // after this block still run.
                        break emulatorCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        // The class name and the method name below share the size argument, so
                        // both have the same length. The method name starts one value lower and
                        // reads from 15 entries earlier, because its offset and depth are one
                        // higher.
                        byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte nameKey = (byte) nameSeed;
                        Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                        byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte methodKey = (byte) ENCODED_NAMES[5];
                        instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    try {
                        Object[] args = new Object[3];
                        args[2] = zero;
                        args[1] = instanceCode;
                        args[0] = baseContext;
                        int index = ImageFormat.getBitsPerPixel(0) + 19;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        emulatorResult = ((Class) ClassFinder.findClass(index,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1065),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 366))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", Context.class, int.class,
                                int.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ((Class) ClassFinder.findClass((ViewConfiguration.getFadingEdgeLength()
                            >> 16) + 18, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1066),
                            ExpandableListView.getPackedPositionGroup(0L) + 366))
                            .getField("RemoteActionCompatParcelizer").set(null, emulatorResult);
                    // The result is stored before the timestamp. Within one thread, a fresh
                    // timestamp is therefore always paired with a result already stored.
                    Long now = SystemClock.elapsedRealtime();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) ClassFinder.findClass(19
                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (1066 - KeyEvent.getDeadChar(0, 0)),
                            ExpandableListView.getPackedPositionType(0L) + 366))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").set(null, now);
                }
                int expected;
                try {
                    expected = (Integer) ((Class) ClassFinder.findClass(20
                            - Gravity.getAbsoluteGravity(0, 0), (char) (18413 - Gravity.getAbsoluteGravity(0, 0)),
                            1925 - TextUtils.getCapsMode("", 0, 0))).getMethod("IconCompatParcelizer", null)
                            .invoke(emulatorResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int actual;
                try {
                    int index = Gravity.getAbsoluteGravity(0, 0) + 20;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    actual = (Integer) ((Class) ClassFinder.findClass(index,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18412), 1925 - Color.red(0)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(emulatorResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Matching values mean no emulator was detected. Any difference is reported with
                // the two detail objects and then ends onCreate.
                if (actual != expected) {
                    List details = new ArrayList<>();
                    Object detail;
                    try {
                        int index = KeyEvent.normalizeMetaState(0) + 20;
                        char key = (char) (ImageFormat.getBitsPerPixel(0) + 18414);
                        float maxVolume1 = AudioTrack.getMaxVolume();
                        detail = ((Class) ClassFinder.findClass(index, key,
                                (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 1924)).getMethod("read", null)
                                .invoke(emulatorResult, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    details.add(detail);
                    Object secondDetail;
                    try {
                        secondDetail = ((Class) ClassFinder.findClass(20
                                - TextUtils.indexOf("", "", 0, 0), (char) (18413 - (android.os.Process.myPid() >> 22)),
                                1925 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("MediaDescriptionCompat", null).invoke(emulatorResult, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    details.add(secondDetail);
                    ThreatReport report = new ThreatReport(actual, expected, ThreatKind.EMULATOR, details);
                    // The operator order is >> first, then &, then |. The upper 32 bits of the
                    // report's debug info move into the low 32 bits, and bit 34 tags the value as
                    // an emulator report. Example: a debug info of 0x0000000A_12345678 gives
                    // 0x40000000A.
                    long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        char key = (char) (-1 - MotionEvent.axisFromString(""));
                        int index = 78 - (ViewConfiguration.getTapTimeout() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        reporter = ((Class) ClassLocator.locateClass(key, index,
                                27 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    List<String> threatInfo = report.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = debugInfo;
                        args[0] = 949048963;
                        char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int index = 70 - ExpandableListView.getPackedPositionType(0L);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        ((Class) ClassLocator.locateClass(key, index,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Unboxing the null Integer throws a NullPointerException before the toast is
                    // built. So a failed emulator check always ends onCreate with an exception,
                    // after the report above has been sent.
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }
            // Debugger check.
            long debuggerCheckedAt = ((Class) ClassFinder.findClass(7 - TextUtils.indexOf("", ""),
                    (char) (12081 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 338)).getField("IconCompatParcelizer").getLong(null);
            Object debuggerResult;
            // The debugger result is reused for up to 2013 ms after it is stored. -1 means no
            // result yet.
            if (debuggerCheckedAt != -1L && debuggerCheckedAt + 2013L >= SystemClock.elapsedRealtime()) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                debuggerResult = ((Class) ClassFinder.findClass(7
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (char) (12082 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 339))
                        .getField("MediaBrowserCompat$SearchResultReceiver").get(null);
            } else {
                int instanceCode;
                try {
                    Object[] args = {this};
                    byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte nameKey = (byte) nameSeed;
                    Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                    byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte methodKey = (byte) ENCODED_NAMES[5];
                    instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = {instanceCode};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    debuggerResult = ((Class) ClassFinder.findClass((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 6,
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 12082),
                            338 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("RemoteActionCompatParcelizer", int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((Class) ClassFinder.findClass((ViewConfiguration.getScrollBarFadeDuration()
                        >> 16) + 7, (char) (Color.argb(0, 0, 0, 0) + 12081),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 338))
                        .getField("MediaBrowserCompat$SearchResultReceiver").set(null, debuggerResult);
                Long now = SystemClock.elapsedRealtime();
                float complexToFloat = TypedValue.complexToFloat(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) ClassFinder.findClass(7
                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12080),
                        KeyEvent.getDeadChar(0, 0) + 338)).getField("IconCompatParcelizer").set(null, now);
            }
            int debuggerExpected;
            try {
                int index = 24 - TextUtils.indexOf("", "");
                float minVolume = AudioTrack.getMinVolume();
                debuggerExpected = (Integer) ((Class) ClassFinder.findClass(index,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1901 - View.resolveSize(0, 0)))
                        .getMethod("IconCompatParcelizer", null).invoke(debuggerResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int debuggerActual;
            try {
                debuggerActual = (Integer) ((Class) ClassFinder.findClass(24
                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        1900 - android.os.Process.getGidForName("")))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(debuggerResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (debuggerActual != debuggerExpected) {
                List details = new ArrayList<>();
                Object detail;
                try {
                    detail = ((Class) ClassFinder.findClass(24
                            - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (ViewConfiguration.getScrollBarSize() >> 8), 1900 - TextUtils.indexOf("", '0', 0, 0)))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(debuggerResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                details.add(detail);
                ThreatReport report = new ThreatReport(debuggerActual, debuggerExpected, ThreatKind.DEBUGGER_ATTACHED,
                        details);
                // The high word of the debug info moves to the low word, tagged with 0x6 in bits
                // 32 and up. Each threat kind in this class uses its own tag: hooked 1, rooted 2,
                // virtual environment 3, emulator 4, debuggable 5, debugger 6, debug keys 7,
                // certificate 8.
                long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x600000000L;
                Object reporter;
                try {
                    reporter = ((Class) ClassLocator.locateClass((char) (ExpandableListView.getPackedPositionChild(0L)
                            + 1), 78 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            26 - (KeyEvent.getMaxKeyCode() >> 16)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                List<String> threatInfo = report.getThreatInfo();
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = threatInfo;
                    args[1] = debugInfo;
                    args[0] = 949048963;
                    ((Class) ClassLocator.locateClass((char) View.MeasureSpec.getSize(0),
                            TextUtils.getTrimmedLength("") + 70, 8 - TextUtils.getOffsetBefore("", 0)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                            List.class, String.class).invoke(reporter, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Unboxing null throws NullPointerException here, so a failed debugger check ends
                // onCreate once the report has been sent.
                Toast.makeText(null, debuggerActual + ((Integer) null).intValue(), 1).show();
            }
            // Debuggable build check.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long debuggableCheckedAt = ((Class) ClassFinder.findClass(6
                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    (char) (ImageFormat.getBitsPerPixel(0) + 12082), View.combineMeasuredStates(0, 0) + 338))
                    .getField("read").getLong(null);
            debuggableCheck: {
                Object debuggableResult;
                // The debuggable result is reused for up to 1918 ms after it is stored. -1 means
                // no result yet.
                if (debuggableCheckedAt != -1L && debuggableCheckedAt + 1918L >= SystemClock.elapsedRealtime()) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    debuggableResult = ((Class) ClassFinder.findClass((zoomControlsTimeout < 0L ? -1
                            : zoomControlsTimeout == 0L ? 0 : 1) + 6, (char) (12081 - TextUtils.indexOf("", "")),
                            338 - (KeyEvent.getMaxKeyCode() >> 16))).getField("write").get(null);
                } else {
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        byte[] table2 = MainActivity.ENCODED_STRINGS;
                        byte seed = (byte) table2[226];
                        Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table2[227]));
                        byte[] table3 = MainActivity.ENCODED_STRINGS;
                        baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table3[101], (short) 151, (byte) table3[34]))
                                .invoke(null, (Object[]) null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext == null) {
                        break debuggableCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte nameKey = (byte) nameSeed;
                        Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                        byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte methodKey = (byte) ENCODED_NAMES[5];
                        instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = instanceCode;
                        args[0] = baseContext;
                        debuggableResult = ((Class) ClassFinder.findClass(AndroidCharacter.getMirror('0')
                                - 41, (char) (12081 - (ViewConfiguration.getTouchSlop() >> 8)),
                                337 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", Context.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class) ClassFinder.findClass(7
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (char) (12082 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            Color.blue(0) + 338)).getField("write").set(null, debuggableResult);
                    Long now = SystemClock.elapsedRealtime();
                    int index = 7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) ClassFinder.findClass(index,
                            (char) (12081 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            338 - View.resolveSize(0, 0))).getField("read").set(null, now);
                }
                int expected;
                try {
                    int index = MotionEvent.axisFromString("") + 25;
                    char key = (char) View.MeasureSpec.getSize(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    expected = (Integer) ((Class) ClassFinder.findClass(index, key,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1900))
                            .getMethod("IconCompatParcelizer", null).invoke(debuggableResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int actual;
                try {
                    int index = 24 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                    actual = (Integer) ((Class) ClassFinder.findClass(index,
                            (char) (-1 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)),
                            1901 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(debuggableResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                if (actual != expected) {
                    ThreatReport report = new ThreatReport(actual, expected, ThreatKind.DEBUGGABLE);
                    // The debuggable tag is 0x5 in bits 32 and up. Only the upper half of
                    // getDebugInfo() survives, moved into the low 32 bits.
                    long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x500000000L;
                    Object reporter;
                    try {
                        char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int index = 77 - TextUtils.indexOf("", '0', 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        reporter = ((Class) ClassLocator.locateClass(key, index,
                                27 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    List<String> threatInfo = report.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = debugInfo;
                        args[0] = 949048963;
                        ((Class) ClassLocator.locateClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                >> 16), ExpandableListView.getPackedPositionType(0L) + 70,
                                7 - TextUtils.indexOf("", '0', 0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // For any actual value this section throws. If actual is 5, the array has
                    // length 5, lastIndex is 4, and the index read below is 5 * 4 % 2 - 1 = -1. If
                    // actual is 0, lastIndex is -1 and the write on the next line already throws.
                    // A negative actual makes the array allocation itself throw.
                    int[] values = new int[actual];
                    int lastIndex = actual - 1;
                    values[lastIndex] = 1;
                    // actual * (actual - 1) is a product of two consecutive integers, so it is
                    // always even. The index is therefore always 0 - 1 = -1, and the read throws
                    // ArrayIndexOutOfBoundsException before the toast is shown.
                    Toast.makeText(null, values[actual * lastIndex % 2 - 1], 1).show();
                }
            }
            // Debug signing key check.
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            int signatureIndex = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 8;
            char signatureKey = (char) (View.MeasureSpec.getSize(0) + 12081);
            long uptimeMillis = SystemClock.uptimeMillis();
            long signatureCheckedAt = ((Class) ClassFinder.findClass(signatureIndex, signatureKey,
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 337))
                    .getField("RemoteActionCompatParcelizer").getLong(null);
            signatureCheck: {
                Object signatureResult;
                // The signing-key result is reused for up to 1893 ms after it is stored. -1 means
                // no result yet.
                if (signatureCheckedAt != -1L && signatureCheckedAt + 1893L >= SystemClock.elapsedRealtime()) {
                    int index = KeyEvent.normalizeMetaState(0) + 7;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    signatureResult = ((Class) ClassFinder.findClass(index,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12080),
                            ExpandableListView.getPackedPositionGroup(0L) + 338))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").get(null);
                } else {
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        byte[] table2 = MainActivity.ENCODED_STRINGS;
                        byte seed = (byte) table2[226];
                        Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table2[227]));
                        byte[] table3 = MainActivity.ENCODED_STRINGS;
                        baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table3[101], (short) 151, (byte) table3[34]))
                                .invoke(null, (Object[]) null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext == null) {
                        break signatureCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte nameKey = (byte) nameSeed;
                        Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                        byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte methodKey = (byte) ENCODED_NAMES[5];
                        instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = instanceCode;
                        args[0] = baseContext;
                        signatureResult = ((Class) ClassFinder.findClass(6 - TextUtils.indexOf("", '0'),
                                (char) (12081 - View.MeasureSpec.getMode(0)), TextUtils.getTrimmedLength("") + 338))
                                .getMethod("IconCompatParcelizer", Context.class, int.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ((Class) ClassFinder.findClass(6 - TextUtils.lastIndexOf("", '0', 0),
                            (char) (TextUtils.indexOf("", "", 0, 0) + 12081), 338 - Color.green(0)))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").set(null, signatureResult);
                    Long now = SystemClock.elapsedRealtime();
                    ((Class) ClassFinder.findClass(7 - KeyEvent.keyCodeFromString(""),
                            (char) (12081 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                            338 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                            .getField("RemoteActionCompatParcelizer").set(null, now);
                }
                int expected;
                try {
                    int index = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24;
                    long uptimeMillis1 = SystemClock.uptimeMillis();
                    expected = (Integer) ((Class) ClassFinder.findClass(index,
                            (char) (1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)),
                            TextUtils.lastIndexOf("", '0', 0) + 1902)).getMethod("IconCompatParcelizer", null)
                            .invoke(signatureResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int actual;
                try {
                    actual = (Integer) ((Class) ClassFinder.findClass(Color.rgb(0, 0, 0)
                            + 16777240, (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            TextUtils.indexOf("", "") + 1901))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(signatureResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                if (actual != expected) {
                    ThreatReport report = new ThreatReport(actual, expected,
                            ThreatKind.SIGNED_WITH_DEBUG_KEYS);
                    // The debug-keys tag is 0x7 in bits 32 and up. The & 0xffffffffL drops the
                    // sign bits that >> 32 copies in from a negative debug info.
                    long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x700000000L;
                    Object reporter;
                    try {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        reporter = ((Class) ClassLocator.locateClass((char) ((globalActionKeyTimeout
                                < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), 78 - Color.alpha(0),
                                TextUtils.getOffsetBefore("", 0) + 26))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    List<String> threatInfo = report.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = debugInfo;
                        args[0] = 949048963;
                        ((Class) ClassLocator.locateClass((char) (TextUtils.lastIndexOf("", '0',
                                0) + 1), 69 - TextUtils.lastIndexOf("", '0', 0), 8 - TextUtils.indexOf("", "", 0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Unboxing null throws NullPointerException here, so a failed signing-key
                    // check ends onCreate once the report has been sent.
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }
            // Hooking framework check.
            long hookCheckedAt = ((Class) ClassFinder.findClass(2
                    - (byte) KeyEvent.getModifierMetaStateMask(), (char) (ViewConfiguration.getEdgeSlop() >> 16),
                    TextUtils.indexOf("", "", 0) + 420)).getField("read").getLong(null);
            Object hookResult;
            // The hook result is reused for up to 1992 ms here. attachBaseContext and the getters
            // read the same timestamp field, but each uses its own window.
            if (hookCheckedAt != -1L && hookCheckedAt + 1992L >= SystemClock.elapsedRealtime()) {
                int index = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                float length = PointF.length(0.0F, 0.0F);
                hookResult = ((Class) ClassFinder.findClass(index,
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 420 - TextUtils.getCapsMode("", 0, 0)))
                        .getField("RemoteActionCompatParcelizer").get(null);
            } else {
                int instanceCode;
                try {
                    Object[] args = {this};
                    byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte nameKey = (byte) nameSeed;
                    Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                    byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte methodKey = (byte) ENCODED_NAMES[5];
                    instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 1;
                    args[0] = instanceCode;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    hookResult = ((Class) ClassFinder.findClass(4
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (char) Color.red(0), 419 - TextUtils.lastIndexOf("", '0', 0)))
                            .getMethod("write", int.class, int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int index = 3 - ExpandableListView.getPackedPositionType(0L);
                char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class) ClassFinder.findClass(index, key,
                        421 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .getField("RemoteActionCompatParcelizer").set(null, hookResult);
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassFinder.findClass(3 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 420))
                        .getField("read").set(null, now);
            }
            int hookExpected;
            try {
                int index = ImageFormat.getBitsPerPixel(0) + 25;
                char key = (char) (-1 - MotionEvent.axisFromString(""));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                hookExpected = (Integer) ((Class) ClassFinder.findClass(index, key,
                        1966 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                        .getMethod("write", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int hookActual;
            try {
                hookActual = (Integer) ((Class) ClassFinder.findClass(24
                        - KeyEvent.getDeadChar(0, 0), (char) View.getDefaultSize(0, 0), 1966 - Color.green(0)))
                        .getMethod("read", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (hookActual != hookExpected) {
                List details = new ArrayList<>();
                Object detail;
                try {
                    detail = ((Class) ClassFinder.findClass(24 - View.resolveSize(0, 0),
                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                            1966 - KeyEvent.getDeadChar(0, 0))).getMethod("IconCompatParcelizer", null).invoke(hookResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                details.add(detail);
                Object secondDetail;
                try {
                    long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                    secondDetail = ((Class) ClassFinder.findClass(23
                            - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1),
                            (char) Gravity.getAbsoluteGravity(0, 0), android.os.Process.getGidForName("") + 1967))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(hookResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    thirdDetail = ((Class) ClassFinder.findClass(24
                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            1966 - View.combineMeasuredStates(0, 0)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(hookResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    int index = TextUtils.lastIndexOf("", '0', 0, 0) + 25;
                    long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                    fourthDetail = ((Class) ClassFinder.findClass(index,
                            (char) (-1 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1)),
                            1966 - Gravity.getAbsoluteGravity(0, 0))).getMethod("MediaBrowserCompat$ItemReceiver", null)
                            .invoke(hookResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    fifthDetail = ((Class) ClassFinder.findClass(23 - TextUtils.indexOf("", '0'),
                            (char) ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1966))
                            .getMethod("MediaBrowserCompat$MediaItem", null).invoke(hookResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    sixthDetail = ((Class) ClassFinder.findClass(Color.red(0) + 24,
                            (char) View.resolveSize(0, 0), TextUtils.indexOf("", '0') + 1967))
                            .getMethod("MediaDescriptionCompat", null).invoke(hookResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                details.add(sixthDetail);
                ThreatReport report = new ThreatReport(hookActual, hookExpected, ThreatKind.HOOKED, details);
                // The hook tag is 0x1 in bits 32 and up. The same tag is used by the hook reports
                // in attachBaseContext, getApplicationContext, getResources and getBaseContext.
                long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    reporter = ((Class) ClassLocator.locateClass((char) (complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1), (android.os.Process.myTid() >> 22) + 78,
                            26 - View.MeasureSpec.getMode(0)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                List<String> threatInfo = report.getThreatInfo();
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = threatInfo;
                    args[1] = debugInfo;
                    args[0] = 949048963;
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) ClassLocator.locateClass(key,
                            71 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            7 - MotionEvent.axisFromString("")))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                            List.class, String.class).invoke(reporter, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Same rule as in the debuggable check: any hookActual leads to an exception here.
                // For hookActual 3, the array has length 3 and the read below uses index 3 * 2 % 2
                // - 1 = -1.
                int[] values = new int[hookActual];
                int lastIndex = hookActual - 1;
                values[lastIndex] = 1;
                Toast.makeText(null, values[hookActual * lastIndex % 2 - 1], 1).show();
            }
            // Certificate check.
            long certificateCheckedAt = ((Class) ClassFinder.findClass(TextUtils.indexOf("", "") + 44,
                    (char) (ImageFormat.getBitsPerPixel(0) + 1),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 214)).getField("IconCompatParcelizer")
                    .getLong(null);
            certificateCheck: {
                Object certificateResult;
                // The certificate result is reused for up to 1926 ms after it is stored. -1 means
                // no result yet.
                if (certificateCheckedAt != -1L && certificateCheckedAt + 1926L >= SystemClock.elapsedRealtime()) {
                    int index = 43 - TextUtils.indexOf("", '0', 0, 0);
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    float maxVolume1 = AudioTrack.getMaxVolume();
                    certificateResult = ((Class) ClassFinder.findClass(index, key,
                            215 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").get(null);
                } else {
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        byte[] table2 = MainActivity.ENCODED_STRINGS;
                        byte seed = (byte) table2[226];
                        Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table2[227]));
                        byte[] table3 = MainActivity.ENCODED_STRINGS;
                        baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table3[101], (short) 151, (byte) table3[34]))
                                .invoke(null, (Object[]) null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext == null) {
                        break certificateCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte nameKey = (byte) nameSeed;
                        Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                        byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte methodKey = (byte) ENCODED_NAMES[5];
                        instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    byte[] table2 = MainActivity.ENCODED_STRINGS;
                    // The first query string is decoded for each fresh certificate run. A cached
                    // result skips both queries.
                    String firstQuery = decodeWrite((byte) table2[101], (short) 88, (byte) table2[9]);
                    try {
                        Object[] args = new Object[3];
                        args[2] = instanceCode;
                        args[1] = firstQuery;
                        args[0] = baseContext;
                        certificateResult = ((Class) ClassFinder.findClass(ExpandableListView.getPackedPositionType(0L)
                                + 44, (char) TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 214))
                                .getMethod("RemoteActionCompatParcelizer", Context.class, String.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int firstValue;
                    try {
                        int index = 31 - TextUtils.lastIndexOf("", '0', 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                        firstValue = (Integer) ((Class) ClassFinder.findClass(index,
                                (char) (58022
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 1870))
                                .getMethod("RemoteActionCompatParcelizer", null).invoke(certificateResult, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int secondValue;
                    try {
                        secondValue = (Integer) ((Class) ClassFinder.findClass(32
                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) (58021 - KeyEvent.getDeadChar(0, 0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1869))
                                .getMethod("IconCompatParcelizer", null).invoke(certificateResult, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // When the first query's two values disagree, a second query replaces
                    // certificateResult. The stored and compared result is then the second one.
                    if (secondValue != firstValue) {
                        byte[] table3 = MainActivity.ENCODED_STRINGS;
                        byte seed = (byte) table3[9];
                        String secondQuery = decodeWrite(seed, (short) (seed | 0xa8), (byte) table3[9]);
                        try {
                            Object[] args = new Object[3];
                            args[2] = instanceCode;
                            args[1] = secondQuery;
                            args[0] = baseContext;
                            certificateResult = ((Class) ClassFinder.findClass(-16777172 - Color.rgb(0, 0, 0),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    214 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("RemoteActionCompatParcelizer", Context.class, String.class, int.class)
                                    .invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        try {
                            ((Integer) ((Class) ClassFinder.findClass(32
                                    - TextUtils.indexOf("", "", 0, 0),
                                    (char) (58020 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    Color.rgb(0, 0, 0) + 16779085)).getMethod("RemoteActionCompatParcelizer", null)
                                    .invoke(certificateResult, null)).intValue();
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        try {
                            long uptimeMillis1 = SystemClock.uptimeMillis();
                            ((Integer) ((Class) ClassFinder.findClass((uptimeMillis1 < 0L ? -1
                                    : uptimeMillis1 == 0L ? 0 : 1) + 31,
                                    (char) ((android.os.Process.myTid() >> 22) + 58021),
                                    TextUtils.getCapsMode("", 0, 0) + 1869)).getMethod("IconCompatParcelizer", null)
                                    .invoke(certificateResult, null)).intValue();
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    ((Class) ClassFinder.findClass(Drawable.resolveOpacity(0, 0) + 44,
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            214 - TextUtils.indexOf("", ""))).getField("MediaBrowserCompat$CustomActionResultReceiver")
                            .set(null, certificateResult);
                    Long now = SystemClock.elapsedRealtime();
                    float length = PointF.length(0.0F, 0.0F);
                    ((Class) ClassFinder.findClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1)
                            + 44, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            214 - View.MeasureSpec.makeMeasureSpec(0, 0))).getField("IconCompatParcelizer")
                            .set(null, now);
                }
                int expected;
                try {
                    expected = (Integer) ((Class) ClassFinder.findClass(32
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (Color.red(0) + 58021),
                            1869 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(certificateResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int actual;
                try {
                    int index = 32 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 58021);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    actual = (Integer) ((Class) ClassFinder.findClass(index, key,
                            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1869))
                            .getMethod("IconCompatParcelizer", null).invoke(certificateResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                if (actual != expected) {
                    ThreatReport report = new ThreatReport(actual, expected,
                            ThreatKind.CERTIFICATE_TAMPERED);
                    // The certificate tag is 0x8 in bits 32 and up. Example: a debug info of
                    // 0xFFFFFFFF_00000000 gives 0x8FFFFFFFF, because the mask keeps the copied
                    // sign bits to 32.
                    long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x800000000L;
                    Object reporter;
                    try {
                        long uptimeMillis1 = SystemClock.uptimeMillis();
                        reporter = ((Class) ClassLocator.locateClass((char) ((uptimeMillis1 < 0L ? -1
                                : uptimeMillis1 == 0L ? 0 : 1) - 1), ExpandableListView.getPackedPositionType(0L) + 78,
                                26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    List<String> threatInfo = report.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = debugInfo;
                        args[0] = 949048963;
                        ((Class) ClassLocator.locateClass((char) Color.alpha(0),
                                70 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                View.combineMeasuredStates(0, 0) + 8))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // (actual - 1) * actual is always even, so the divisor is 0 and the division
                    // throws ArithmeticException. For actual 7: 6 * 7 = 42, and 42 % 2 = 0. The
                    // toast is never shown.
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                }
            }
            // Root check.
            int rootIndex = Color.blue(0) + 3;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float minVolume = AudioTrack.getMinVolume();
            long rootCheckedAt = ((Class) ClassFinder.findClass(rootIndex,
                    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    455 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getField("read").getLong(null);
            rootCheck: {
                CheckResult manager;
                // The root result is reused for up to 1975 ms. attachBaseContext reads the same
                // cache with a 1938 ms window.
                if (rootCheckedAt != -1L && rootCheckedAt + 1975L >= SystemClock.elapsedRealtime()) {
                    manager = (CheckResult) ((Class) ClassFinder.findClass(3 - Color.red(0),
                            (char) (ViewConfiguration.getTapTimeout() >> 16), 455 - View.getDefaultSize(0, 0)))
                            .getField("IconCompatParcelizer").get(null);
                } else {
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        byte[] table2 = MainActivity.ENCODED_STRINGS;
                        byte seed = (byte) table2[226];
                        Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table2[227]));
                        byte[] table3 = MainActivity.ENCODED_STRINGS;
                        baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table3[101], (short) 151, (byte) table3[34]))
                                .invoke(null, (Object[]) null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext == null) {
                        break rootCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte nameKey = (byte) nameSeed;
                        Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                        byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte methodKey = (byte) ENCODED_NAMES[5];
                        instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // This key is also the first report argument used in this method. The root
                    // check in attachBaseContext pairs -1176037295 the same way.
                    ReflectionKey listenerKey = new ReflectionKey(949048963);
                    try {
                        Object[] args = new Object[4];
                        args[3] = listenerKey;
                        args[2] = zero;
                        args[1] = instanceCode;
                        args[0] = baseContext;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        manager = (CheckResult) ((Class) ClassFinder.findClass(3
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getTapTimeout() >> 16),
                                455 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("RemoteActionCompatParcelizer", Context.class, int.class, int.class,
                                EventListenerHolder.Callback.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int index = 3 - TextUtils.indexOf("", "");
                    char key = (char) (-1 - TextUtils.indexOf("", '0'));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) ClassFinder.findClass(index, key,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 454))
                            .getField("IconCompatParcelizer").set(null, manager);
                    Long now = SystemClock.elapsedRealtime();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) ClassFinder.findClass((elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1) + 2,
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 455)).getField("read").set(null, now);
                }
                // A cached CheckResult and a fresh one are read the same way. Any difference
                // between the two values counts as rooted.
                int expected = manager.getExpectedValue();
                int actual = manager.getActualValue();
                if (actual != expected) {
                    ThreatReport report = new ThreatReport(actual, expected, ThreatKind.ROOTED);
                    // The root tag is 0x2 in bits 32 and up. The same tag is used by the root
                    // report in attachBaseContext.
                    long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        reporter = ((Class) ClassLocator.locateClass((char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 78,
                                26 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    List<String> threatInfo = report.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = debugInfo;
                        args[0] = 949048963;
                        char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                        int index = 118 - AndroidCharacter.getMirror('0');
                        long uptimeMillis1 = SystemClock.uptimeMillis();
                        ((Class) ClassLocator.locateClass(key, index,
                                9 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Unboxing null throws NullPointerException here, so a failed root check ends
                    // onCreate after the report.
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }
            // Virtual environment check.
            long virtualCheckedAt = ((Class) ClassFinder.findClass(19
                    - ExpandableListView.getPackedPositionGroup(0L), (char) (19565 - View.resolveSizeAndState(0, 0, 0)),
                    729 - AndroidCharacter.getMirror('0'))).getField("IconCompatParcelizer").getLong(null);
            virtualCheck: {
                Object virtualResult;
                // The virtual environment result is reused for up to 1870 ms after it is stored.
                // -1 means no result yet.
                if (virtualCheckedAt != -1L && virtualCheckedAt + 1870L >= SystemClock.elapsedRealtime()) {
                    virtualResult = ((Class) ClassFinder.findClass((ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24) + 19, (char) (19564 - TextUtils.indexOf("", '0', 0)),
                            681 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getField("RemoteActionCompatParcelizer").get(null);
                } else {
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        byte[] table2 = MainActivity.ENCODED_STRINGS;
                        byte seed = (byte) table2[226];
                        Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table2[227]));
                        byte[] table3 = MainActivity.ENCODED_STRINGS;
                        baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table3[101], (short) 151, (byte) table3[34]))
                                .invoke(null, (Object[]) null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext == null) {
                        break virtualCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte nameKey = (byte) nameSeed;
                        Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                        byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte methodKey = (byte) ENCODED_NAMES[5];
                        instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = instanceCode;
                        args[0] = baseContext;
                        virtualResult = ((Class) ClassFinder.findClass(19
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (19565 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                TextUtils.indexOf("", '0', 0, 0) + 682))
                                .getMethod("IconCompatParcelizer", Context.class, int.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int index = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long uptimeMillis1 = SystemClock.uptimeMillis();
                    ((Class) ClassFinder.findClass(index,
                            (char) (19566 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                            682 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)))
                            .getField("RemoteActionCompatParcelizer").set(null, virtualResult);
                    Long now = SystemClock.elapsedRealtime();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class) ClassFinder.findClass(19
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (char) (ImageFormat.getBitsPerPixel(0) + 19566), KeyEvent.getDeadChar(0, 0) + 681))
                            .getField("IconCompatParcelizer").set(null, now);
                }
                int expected;
                try {
                    int index = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char key = (char) (12407 - ExpandableListView.getPackedPositionChild(0L));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    expected = (Integer) ((Class) ClassFinder.findClass(index, key,
                            2019 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                            .getMethod("read", null).invoke(virtualResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int actual;
                try {
                    actual = (Integer) ((Class) ClassFinder.findClass(TextUtils.getTrimmedLength("")
                            + 12, (char) (12407 - TextUtils.lastIndexOf("", '0', 0)),
                            2017 - MotionEvent.axisFromString("")))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(virtualResult, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                if (actual != expected) {
                    List details = new ArrayList<>();
                    Object detail;
                    try {
                        detail = ((Class) ClassFinder.findClass(View.MeasureSpec.getSize(0) + 12,
                                (char) (TextUtils.indexOf("", "", 0) + 12408), 2066 - AndroidCharacter.getMirror('0')))
                                .getMethod("write", null).invoke(virtualResult, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    details.add(detail);
                    Object secondDetail;
                    try {
                        secondDetail = ((Class) ClassFinder.findClass(View.MeasureSpec.makeMeasureSpec(0,
                                0) + 12, (char) (Color.alpha(0) + 12408), TextUtils.indexOf("", "") + 2018))
                                .getMethod("RemoteActionCompatParcelizer", null).invoke(virtualResult, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    details.add(secondDetail);
                    ThreatReport report = new ThreatReport(actual, expected,
                            ThreatKind.VIRTUAL_ENVIRONMENT, details);
                    // The virtual environment tag is 0x3 in bits 32 and up. The upper half of the
                    // debug info becomes the low word.
                    long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x300000000L;
                    Object reporter;
                    try {
                        reporter = ((Class) ClassLocator.locateClass((char) (AndroidCharacter.getMirror('0')
                                - 48), 77 - TextUtils.lastIndexOf("", '0'), 25 - TextUtils.indexOf("", '0')))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    List<String> threatInfo = report.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = debugInfo;
                        args[0] = 949048963;
                        ((Class) ClassLocator.locateClass((char) KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getTapTimeout() >> 16) + 70, View.resolveSize(0, 0) + 8))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Same rule as in the debuggable check: any actual value leads to an exception
                    // here. For actual 4, the array has length 4 and the read below uses index 4 *
                    // 3 % 2 - 1 = -1.
                    int[] values = new int[actual];
                    int lastIndex = actual - 1;
                    values[lastIndex] = 1;
                    Toast.makeText(null, values[actual * lastIndex % 2 - 1], 1).show();
                }
            }
            // The saved state is not passed on, so the base class never restores state from a
            // previous instance of this activity.
            super.onCreate(null);
            // Messages stay suppressed from here until the React context is ready and runWhenReady
            // calls setUpInAppMessages.
            InAppMessageManager.setMessagesSuppressed(suppressed);
            try {
                // An Exception from the initializer is only printed, and onCreate completes.
                // Errors that are not Exceptions reach the outer catch.
                new ComponentInitializer().run();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResume() {
        try {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                byte[] table = MainActivity.ENCODED_STRINGS;
                byte seed = (byte) table[226];
                Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table[227]));
                byte[] table1 = MainActivity.ENCODED_STRINGS;
                baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table1[101], (short) 151, (byte) table1[34]))
                        .invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                // The reporter call here passes only the context, one time per resume. onPause
                // makes the matching call with read.
                Object reporter;
                try {
                    char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int index = (ViewConfiguration.getFadingEdgeLength() >> 16) + 78;
                    float length = PointF.length(0.0F, 0.0F);
                    reporter = ((Class) ClassLocator.locateClass(key, index,
                            26 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = {baseContext};
                    ((Class) ClassLocator.locateClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                            >> 16), KeyEvent.keyCodeFromString("") + 70,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8)).getMethod("write", Context.class)
                            .invoke(reporter, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Extras are read on resume and then cleared, so each intent's values are emitted
            // once. onNewIntent supplies the extras of a later notification.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                SharedPreferences.Editor editor = getSharedPreferences("push_notification_salesforce", 0).edit();
                Set<String> keys = extras.keySet();
                WritableMap map = Arguments.createMap();
                for (String key : keys) {
                    Object value = extras.get(key);
                    // Only String extras are forwarded. Values of other types and null values are
                    // dropped from both the map and the preferences.
                    if (value instanceof String) {
                        String text = (String) value;
                        map.putString(key, text);
                        editor.putString(key, text);
                    }
                }
                // An intent whose extras are present but empty still emits an empty map.
                emitEvent("RNSFMCEvent", map);
                getIntent().replaceExtras((Bundle) null);
                // apply writes asynchronously, so the preferences may not be on disk yet when
                // JavaScript handles the event.
                editor.apply();
            } else {
                Log.e("Salesforce message", "Empty");
            }
            // super.onResume runs after the extras have been emitted, and before the in-app
            // message setup is scheduled.
            super.onResume();
            runWhenReady();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Sends the event to JavaScript now, or once the React context is ready.
    private void emitEvent(String eventName, WritableMap params) {
        ReactInstanceManager reactInstanceManager = getReactNativeHost()
                .getReactInstanceManager();
        ReactContext currentReactContext = reactInstanceManager.getCurrentReactContext();
        // With no React context yet, the event is queued on a one-time listener instead of being
        // dropped.
        if (currentReactContext != null) {
            currentReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        } else {
            reactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit(eventName, params);
                    // The listener removes itself after the first context, so each call to
                    // emitEvent emits at most once.
                    reactInstanceManager.removeReactInstanceEventListener(this);
                }
            });
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        try {
            byte[] table = MainActivity.ENCODED_STRINGS;
            Class<?> checkClass = Class.forName(decodeWrite((byte) table[226], (short) 302, (byte) table[34]));
            byte[] table1 = MainActivity.ENCODED_STRINGS;
            String checkMethodName = decodeWrite((byte) table1[415], (short) 235, (byte) table1[395]);
            Integer zero = 0;
            int checkValue = ((Integer) checkClass.getDeclaredMethod(checkMethodName).invoke(null)).intValue() % 100000;
            // Same gate as in onCreate. A result whose last five digits are 99000 to 99999 skips
            // the reporter setup. The later checks run either way.
            if (checkValue < 99000 || checkValue > 99999) {
                Context applicationContext;
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                if (applicationContext != null) {
                    Object reporter;
                    try {
                        reporter = ((Class) ClassLocator.locateClass((char) Color.red(0),
                                77 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 26))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    byte[] table2 = MainActivity.ENCODED_STRINGS;
                    byte seed = (byte) table2[25];
                    String firstSetting = decodeWrite(seed, (short) (seed | 0x138), (byte) table2[69]);
                    byte[] table3 = MainActivity.ENCODED_STRINGS;
                    byte seed2 = (byte) table3[226];
                    short position = (short) table3[9];
                    String secondSetting = decodeWrite(seed2, position, (byte) position);
                    byte[] table4 = MainActivity.ENCODED_STRINGS;
                    String thirdSetting = decodeWrite((byte) table4[103], (short) (DECODE_OFFSET | 0x49), (byte) table4[9]);
                    byte[] table5 = MainActivity.ENCODED_STRINGS;
                    String fourthSetting = decodeWrite((byte) table5[344], (short) 366, (byte) table5[4]);
                    byte[] table6 = MainActivity.ENCODED_STRINGS;
                    String fifthSetting = decodeWrite((byte) table6[160], (short) (DECODE_OFFSET | 0x41), (byte) table6[395]);
                    try {
                        Object[] args = new Object[8];
                        args[7] = 1040886233;
                        args[6] = fifthSetting;
                        args[5] = true;
                        args[4] = fourthSetting;
                        args[3] = thirdSetting;
                        args[2] = secondSetting;
                        args[1] = firstSetting;
                        args[0] = applicationContext;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        ((Class) ClassLocator.locateClass((char) ((globalActionKeyTimeout < 0L
                                ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                71 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                8 - View.getDefaultSize(0, 0)))
                                .getMethod("read", Context.class, String.class, String.class, String.class,
                                String.class, boolean.class, String.class, int.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            // Runs before super.attachBaseContext, so this activity has no base context of its own
            // during the hook and root checks.
            float complexToFloat = TypedValue.complexToFloat(0);
            long checkedAt = ((Class) ClassFinder.findClass((complexToFloat > 0.0F ? 1
                    : complexToFloat == 0.0F ? 0 : -1) + 3, (char) TextUtils.getTrimmedLength(""),
                    View.resolveSizeAndState(0, 0, 0) + 420)).getField("read").getLong(null);
            Object hookResult;
            // The hook result is reused for up to 2044 ms. A fresh run stores a new result and
            // timestamp, which the later checks also see.
            if (checkedAt != -1L && checkedAt + 2044L >= SystemClock.elapsedRealtime()) {
                hookResult = ((Class) ClassFinder.findClass(3 - View.MeasureSpec.getSize(0),
                        (char) View.resolveSizeAndState(0, 0, 0),
                        420 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getField("RemoteActionCompatParcelizer").get(null);
            } else {
                int instanceCode;
                try {
                    Object[] args = {this};
                    byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte nameKey = (byte) nameSeed;
                    Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                    byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte methodKey = (byte) ENCODED_NAMES[5];
                    instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = zero;
                    args[0] = instanceCode;
                    int index = -16777213 - Color.rgb(0, 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    hookResult = ((Class) ClassFinder.findClass(index,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 420))
                            .getMethod("write", int.class, int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((Class) ClassFinder.findClass(3 - TextUtils.getOffsetBefore("", 0),
                        (char) View.getDefaultSize(0, 0), Drawable.resolveOpacity(0, 0) + 420))
                        .getField("RemoteActionCompatParcelizer").set(null, hookResult);
                Long now = SystemClock.elapsedRealtime();
                float minVolume = AudioTrack.getMinVolume();
                ((Class) ClassFinder.findClass(3
                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 420)).getField("read").set(null, now);
            }
            int expected;
            try {
                expected = (Integer) ((Class) ClassFinder.findClass((ViewConfiguration.getKeyRepeatDelay()
                        >> 16) + 24, (char) (ImageFormat.getBitsPerPixel(0) + 1), Color.green(0) + 1966))
                        .getMethod("write", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int actual;
            try {
                actual = (Integer) ((Class) ClassFinder.findClass(24
                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (char) (android.os.Process.getGidForName("") + 1),
                        1966 - ExpandableListView.getPackedPositionType(0L))).getMethod("read", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The root check runs only when the hook check passes. On a mismatch the code skips to
            // the hook report after this block and then throws.
            if (actual == expected) {
                long rootCheckedAt = ((Class) ClassFinder.findClass(ExpandableListView.getPackedPositionGroup(0L)
                        + 3, (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        TextUtils.indexOf("", '0', 0) + 456)).getField("read").getLong(null);
                CheckResult manager;
                if (rootCheckedAt != -1L && rootCheckedAt + 1938L >= SystemClock.elapsedRealtime()) {
                    manager = (CheckResult) ((Class) ClassFinder.findClass(2
                            - TextUtils.indexOf("", '0'), (char) (android.os.Process.getGidForName("") + 1),
                            455 - Drawable.resolveOpacity(0, 0))).getField("IconCompatParcelizer").get(null);
                } else {
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    // Without an application context, the root check is skipped, but the base
                    // context is still attached.
                    if (applicationContext == null) {
                        super.attachBaseContext(context);
                        return;
                    }
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte nameKey = (byte) nameSeed;
                        Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                        byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                        byte methodKey = (byte) ENCODED_NAMES[5];
                        instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The same number is passed as the first report argument further down in this
                    // method.
                    ReflectionKey listenerKey = new ReflectionKey(-1176037295);
                    try {
                        Object[] args = new Object[4];
                        args[3] = listenerKey;
                        args[2] = zero;
                        args[1] = instanceCode;
                        args[0] = applicationContext;
                        manager = (CheckResult) ((Class) ClassFinder.findClass((ViewConfiguration.getJumpTapTimeout()
                                >> 16) + 3, (char) (MotionEvent.axisFromString("") + 1),
                                455 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("RemoteActionCompatParcelizer", Context.class, int.class, int.class,
                                EventListenerHolder.Callback.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ((Class) ClassFinder.findClass((ViewConfiguration.getScrollDefaultDelay()
                            >> 16) + 3, (char) TextUtils.getTrimmedLength(""), 455 - (android.os.Process.myPid() >> 22)))
                            .getField("IconCompatParcelizer").set(null, manager);
                    Long now = SystemClock.elapsedRealtime();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int index = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Class) ClassFinder.findClass(index, key,
                            456 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                            .getField("read").set(null, now);
                }
                // The root check keeps its expected and actual values on the CheckResult itself,
                // so it needs no reflective reads like the other checks.
                int rootExpected = manager.getExpectedValue();
                int rootActual = manager.getActualValue();
                if (rootActual != rootExpected) {
                    ThreatReport report = new ThreatReport(rootActual, rootExpected, ThreatKind.ROOTED);
                    long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        reporter = ((Class) ClassLocator.locateClass((char) Color.green(0),
                                78 - View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0, 0) + 26))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    List<String> threatInfo = report.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = debugInfo;
                        args[0] = -1176037295;
                        ((Class) ClassLocator.locateClass((char) (-1
                                - MotionEvent.axisFromString("")), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 70,
                                8 - KeyEvent.getDeadChar(0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The divisor is always 0, because the product of consecutive integers is
                    // even. This throws ArithmeticException, so super.attachBaseContext below is
                    // never reached after a failed root check.
                    Toast.makeText(null, rootActual / ((rootActual - 1) * rootActual % 2), 0).show();
                }
                // Reached only when the root values match, or when the division above has not
                // thrown.
                super.attachBaseContext(context);
                return;
            }
            // Reached only when the hook check's values differ. Six detail objects are gathered,
            // in a fixed order, for the report.
            List details = new ArrayList<>();
            Object detail;
            try {
                detail = ((Class) ClassFinder.findClass((ViewConfiguration.getScrollBarFadeDuration()
                        >> 16) + 24, (char) View.MeasureSpec.getSize(0), TextUtils.getOffsetAfter("", 0) + 1966))
                        .getMethod("IconCompatParcelizer", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(detail);
            Object secondDetail;
            try {
                float length = PointF.length(0.0F, 0.0F);
                secondDetail = ((Class) ClassFinder.findClass(24
                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        1966 - (ViewConfiguration.getTapTimeout() >> 16)))
                        .getMethod("RemoteActionCompatParcelizer", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(secondDetail);
            Object thirdDetail;
            try {
                thirdDetail = ((Class) ClassFinder.findClass(KeyEvent.keyCodeFromString("") + 24,
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        KeyEvent.normalizeMetaState(0) + 1966))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(thirdDetail);
            Object fourthDetail;
            try {
                fourthDetail = ((Class) ClassFinder.findClass(24
                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (KeyEvent.getMaxKeyCode() >> 16),
                        Color.alpha(0) + 1966)).getMethod("MediaBrowserCompat$ItemReceiver", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(fourthDetail);
            Object fifthDetail;
            try {
                int index = 24 - View.getDefaultSize(0, 0);
                char key = (char) View.MeasureSpec.getMode(0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                fifthDetail = ((Class) ClassFinder.findClass(index, key,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1966))
                        .getMethod("MediaBrowserCompat$MediaItem", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(fifthDetail);
            Object sixthDetail;
            try {
                sixthDetail = ((Class) ClassFinder.findClass((ViewConfiguration.getTapTimeout() >> 16)
                        + 24, (char) (ViewConfiguration.getLongPressTimeout() >> 16), 1966 - Color.green(0)))
                        .getMethod("MediaDescriptionCompat", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(sixthDetail);
            ThreatReport report = new ThreatReport(actual, expected, ThreatKind.HOOKED, details);
            long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x100000000L;
            Object reporter;
            try {
                char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                reporter = ((Class) ClassLocator.locateClass(key,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 78,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 25))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            List<String> threatInfo = report.getThreatInfo();
            try {
                Object[] args = new Object[4];
                args[3] = null;
                args[2] = threatInfo;
                args[1] = debugInfo;
                args[0] = -1176037295;
                ((Class) ClassLocator.locateClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24), 70 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", "", 0, 0) + 8))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class, List.class,
                        String.class).invoke(reporter, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The hook check failed. The report has been sent, and this exception keeps
            // super.attachBaseContext from ever running for this activity.
            throw new RuntimeException(String.valueOf(actual));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hands the in-app message display to the application's integrations and stops suppressing messages.
     */
    private void setUpInAppMessages() {
        // The application must be a HostApplication, or this cast throws. The display component is
        // set before messages are unsuppressed, so no message appears without a handler.
        InAppMessageManager.setMessageDisplayComponent(
                ((HostApplication) getApplication()).integrations.inAppMessageManager);
        InAppMessageManager.setMessagesSuppressed(false);
    }

    private void runWhenReady() {
        final ReactInstanceManager mReactInstanceManager = MainActivity.this.
                getReactNativeHost().
                getReactInstanceManager();
        // In-app messages are unsuppressed at once if React is already running. Otherwise this
        // waits for the first context.
        if (mReactInstanceManager.getCurrentReactContext() != null) {
            setUpInAppMessages();
        } else {
            mReactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    // Goes through callRead because this anonymous listener runs on behalf of
                    // MainActivity.this.
                    MainActivity.callRead(MainActivity.this);
                    mReactInstanceManager.removeReactInstanceEventListener(this);
                }
            });
        }
    }

    @Override
    public Context getApplicationContext() {
        try {
            long checkedAt = ((Class) ClassFinder.findClass(3 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) (android.os.Process.myPid() >> 22),
                    420 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getField("read").getLong(null);
            Object hookResult;
            // The hook result is reused for up to 1996 ms. Without this cache, every
            // getApplicationContext call would run the full check again.
            if (checkedAt != -1L && checkedAt + 1996L >= SystemClock.elapsedRealtime()) {
                long uptimeMillis = SystemClock.uptimeMillis();
                hookResult = ((Class) ClassFinder.findClass(4
                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) TextUtils.getCapsMode("", 0, 0),
                        Color.alpha(0) + 420)).getField("RemoteActionCompatParcelizer").get(null);
            } else {
                int instanceCode;
                try {
                    Object[] args = {this};
                    byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte nameKey = (byte) nameSeed;
                    Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                    byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte methodKey = (byte) ENCODED_NAMES[5];
                    instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = instanceCode;
                    int index = 3 - TextUtils.indexOf("", "", 0, 0);
                    char key = (char) Color.red(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    hookResult = ((Class) ClassFinder.findClass(index, key,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 419))
                            .getMethod("write", int.class, int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((Class) ClassFinder.findClass(3 - ExpandableListView.getPackedPositionType(0L),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        420 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getField("RemoteActionCompatParcelizer").set(null, hookResult);
                // The timestamp is written last, after the result, so the next call within the
                // window reads a result that is already set.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassFinder.findClass(3 - Color.alpha(0),
                        (char) Drawable.resolveOpacity(0, 0), TextUtils.indexOf("", '0') + 421)).getField("read")
                        .set(null, now);
            }
            int expected;
            try {
                int index = 23 - (byte) KeyEvent.getModifierMetaStateMask();
                char key = (char) View.resolveSize(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                expected = (Integer) ((Class) ClassFinder.findClass(index, key,
                        1966 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                        .getMethod("write", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int actual;
            try {
                actual = (Integer) ((Class) ClassFinder.findClass(24
                        - KeyEvent.getDeadChar(0, 0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1966)).getMethod("read", null)
                        .invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Matching values return the framework's context unchanged. Everything after this
            // point handles a detected hook.
            if (actual == expected) {
                return super.getApplicationContext();
            }
            List details = new ArrayList<>();
            Object detail;
            try {
                detail = ((Class) ClassFinder.findClass(23 - TextUtils.indexOf("", '0'),
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), 1965 - TextUtils.indexOf("", '0')))
                        .getMethod("IconCompatParcelizer", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(detail);
            Object secondDetail;
            try {
                int index = 24 - TextUtils.getOffsetBefore("", 0);
                char key = (char) View.resolveSizeAndState(0, 0, 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                secondDetail = ((Class) ClassFinder.findClass(index, key,
                        1967 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                        .getMethod("RemoteActionCompatParcelizer", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(secondDetail);
            Object thirdDetail;
            try {
                thirdDetail = ((Class) ClassFinder.findClass((ViewConfiguration.getLongPressTimeout()
                        >> 16) + 24, (char) TextUtils.indexOf("", "", 0, 0), 1965 - ImageFormat.getBitsPerPixel(0)))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(thirdDetail);
            Object fourthDetail;
            try {
                fourthDetail = ((Class) ClassFinder.findClass((ViewConfiguration.getEdgeSlop() >> 16)
                        + 24, (char) View.combineMeasuredStates(0, 0), 1966 - View.resolveSizeAndState(0, 0, 0)))
                        .getMethod("MediaBrowserCompat$ItemReceiver", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(fourthDetail);
            Object fifthDetail;
            try {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                fifthDetail = ((Class) ClassFinder.findClass(25
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (char) (AndroidCharacter.getMirror('0') - 48), TextUtils.getTrimmedLength("") + 1966))
                        .getMethod("MediaBrowserCompat$MediaItem", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(fifthDetail);
            Object sixthDetail;
            try {
                int index = Color.blue(0) + 24;
                char key = (char) View.MeasureSpec.getSize(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                sixthDetail = ((Class) ClassFinder.findClass(index, key,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1965))
                        .getMethod("MediaDescriptionCompat", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(sixthDetail);
            ThreatReport report = new ThreatReport(actual, expected, ThreatKind.HOOKED, details);
            long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x100000000L;
            Object reporter;
            try {
                char key = (char) View.getDefaultSize(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                reporter = ((Class) ClassLocator.locateClass(key,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 77, 26 - View.MeasureSpec.getMode(0)))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            List<String> threatInfo = report.getThreatInfo();
            try {
                Object[] args = new Object[4];
                args[3] = null;
                args[2] = threatInfo;
                args[1] = debugInfo;
                // The report argument here differs from the ones in getResources and
                // getBaseContext, so each caller's reports are kept apart.
                args[0] = -1348679151;
                char key = (char) TextUtils.getCapsMode("", 0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float minVolume = AudioTrack.getMinVolume();
                ((Class) ClassLocator.locateClass(key,
                        71 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class, List.class,
                        String.class).invoke(reporter, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A failed hook check throws here instead of returning a context. Every caller of
            // getApplicationContext on this activity must be ready for this exception.
            throw new RuntimeException(String.valueOf(actual));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Resources getResources() {
        try {
            long checkedAt = ((Class) ClassFinder.findClass(3
                    - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (android.os.Process.myTid() >> 22),
                    Color.red(0) + 420)).getField("read").getLong(null);
            Object hookResult;
            // getResources is called often by views, so the cached hook result is reused for up to
            // 1958 ms.
            if (checkedAt != -1L && checkedAt + 1958L >= SystemClock.elapsedRealtime()) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                hookResult = ((Class) ClassFinder.findClass((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 2,
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        420 - (android.os.Process.myPid() >> 22))).getField("RemoteActionCompatParcelizer").get(null);
            } else {
                int instanceCode;
                try {
                    Object[] args = {this};
                    byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte nameKey = (byte) nameSeed;
                    Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                    byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte methodKey = (byte) ENCODED_NAMES[5];
                    instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = instanceCode;
                    hookResult = ((Class) ClassFinder.findClass(3 - Color.green(0),
                            (char) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.getOffsetAfter("", 0) + 420))
                            .getMethod("write", int.class, int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((Class) ClassFinder.findClass(View.MeasureSpec.getMode(0) + 3,
                        (char) TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 420))
                        .getField("RemoteActionCompatParcelizer").set(null, hookResult);
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassFinder.findClass(3 - (android.os.Process.myTid() >> 22),
                        (char) (ViewConfiguration.getEdgeSlop() >> 16), (android.os.Process.myPid() >> 22) + 420))
                        .getField("read").set(null, now);
            }
            int expected;
            try {
                expected = (Integer) ((Class) ClassFinder.findClass(24
                        - View.MeasureSpec.getSize(0), (char) Color.green(0),
                        1965 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("write", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int actual;
            try {
                actual = (Integer) ((Class) ClassFinder.findClass(TextUtils.indexOf("", "")
                        + 24, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        1965 - android.os.Process.getGidForName(""))).getMethod("read", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Matching values return the framework resources. Everything after this point handles
            // a detected hook.
            if (actual == expected) {
                return super.getResources();
            }
            List details = new ArrayList<>();
            Object detail;
            try {
                detail = ((Class) ClassFinder.findClass(24 - View.resolveSize(0, 0),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.getCapsMode("", 0, 0) + 1966))
                        .getMethod("IconCompatParcelizer", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(detail);
            Object secondDetail;
            try {
                int index = 24 - (ViewConfiguration.getPressedStateDuration() >> 16);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                secondDetail = ((Class) ClassFinder.findClass(index,
                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        1966 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                        .getMethod("RemoteActionCompatParcelizer", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(secondDetail);
            Object thirdDetail;
            try {
                thirdDetail = ((Class) ClassFinder.findClass((ViewConfiguration.getPressedStateDuration()
                        >> 16) + 24, (char) KeyEvent.normalizeMetaState(0),
                        1966 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(thirdDetail);
            Object fourthDetail;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                fourthDetail = ((Class) ClassFinder.findClass(25
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        1966 - (ViewConfiguration.getTouchSlop() >> 8)))
                        .getMethod("MediaBrowserCompat$ItemReceiver", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(fourthDetail);
            Object fifthDetail;
            try {
                fifthDetail = ((Class) ClassFinder.findClass(KeyEvent.keyCodeFromString("") + 24,
                        (char) TextUtils.getOffsetBefore("", 0),
                        1966 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                        .getMethod("MediaBrowserCompat$MediaItem", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(fifthDetail);
            Object sixthDetail;
            try {
                sixthDetail = ((Class) ClassFinder.findClass(23 - TextUtils.lastIndexOf("", '0'),
                        (char) ExpandableListView.getPackedPositionType(0L), 1965 - TextUtils.lastIndexOf("", '0', 0)))
                        .getMethod("MediaDescriptionCompat", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(sixthDetail);
            ThreatReport report = new ThreatReport(actual, expected, ThreatKind.HOOKED, details);
            long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x100000000L;
            Object reporter;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                reporter = ((Class) ClassLocator.locateClass((char) (1
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        79 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        TextUtils.lastIndexOf("", '0') + 27))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            List<String> threatInfo = report.getThreatInfo();
            try {
                Object[] args = new Object[4];
                args[3] = null;
                args[2] = threatInfo;
                args[1] = debugInfo;
                args[0] = -1441814466;
                ((Class) ClassLocator.locateClass((char) (ViewConfiguration.getDoubleTapTimeout()
                        >> 16), 70 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        AndroidCharacter.getMirror('0') - 40))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class, List.class,
                        String.class).invoke(reporter, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A failed hook check throws here instead of returning Resources. Any view or
            // framework code that asks this activity for resources gets the exception.
            throw new RuntimeException(String.valueOf(actual));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onPause() {
        try {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                byte[] table = MainActivity.ENCODED_STRINGS;
                byte seed = (byte) table[226];
                Class<?> contextClass = Class.forName(decodeWrite(seed, (short) (seed | 0xf), (byte) -table[227]));
                byte[] table1 = MainActivity.ENCODED_STRINGS;
                baseContext = (Context) contextClass.getMethod(decodeWrite((byte) table1[101], (short) 151, (byte) table1[34]))
                        .invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                Object reporter;
                try {
                    reporter = ((Class) ClassLocator.locateClass((char) (AndroidCharacter.getMirror('0')
                            - 48), 78 - (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.green(0) + 26))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = {baseContext};
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) ClassLocator.locateClass((char) (minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1), 69 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8)).getMethod("read", Context.class)
                            .invoke(reporter, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The reporter call comes before super.onPause, so a failure there keeps the base
            // class pause from running.
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static accessor so the anonymous listener in runWhenReady can reach the private setup
     * method.
     */
    static void callRead(MainActivity mainActivity) {
        mainActivity.setUpInAppMessages();
    }

    // Decodes a string from ENCODED_STRINGS.
    private static String decodeWrite(byte seed, int offset, byte lengthKey) {
        // Rules for the arguments: the result has 64 - lengthKey characters, and its first byte is
        // seed + 49. Each later byte is the previous one plus the next table entry minus 2, with
        // entries read from offset + 4 onward. For lengthKey 60 the result has 4 characters, built
        // from 3 entries at offset + 4 through offset + 6. offset + 4 + length - 2 must stay
        // inside ENCODED_STRINGS. A lengthKey of 64 or more gives a zero or negative length, and
        // the method throws.
        int index = offset + 4;
        int length = 64 - lengthKey;
        byte[] data = MainActivity.ENCODED_STRINGS;
        int value = seed + 49;
        byte[] decoded = new byte[length];
        int position = -1;
        int last = length - 1;
        int next;
        if (data == null) {
            next = index + 1;
            value = index + value - 2;
            position = -1;
        } else {
            next = index;
        }
        while (true) {
            position++;
            // Only the low 8 bits of value are kept. Sums above 127 or below -128 wrap, which the
            // following deltas rely on.
            decoded[position] = (byte) value;
            if (position == last) {
                // This String constructor uses 0 as the high byte, so each char is the stored byte
                // read as 0 to 255. The platform charset plays no part.
                return new String(decoded, 0);
            }
            byte delta = data[next];
            next++;
            value = value + delta - 2;
        }
    }

    // Decodes a class or method name from ENCODED_NAMES.
    private static String decodeRead(short buffSize, int buffOffset, byte buffDepth) {
        // Rules for the arguments: the result has buffSize * 4 + 16 characters, and its first byte
        // is 106 - buffOffset. Each later byte is the previous one minus the next ENCODED_NAMES
        // entry plus 2. Entries are read starting one after 18 - buffDepth * 15. Example: buffSize
        // 2 gives 24 characters, and buffDepth 1 starts reading at entry 4. The sign of each step
        // is the opposite of decodeWrite.
        int length = buffSize * 4 + 16;
        int index = 18 - buffDepth * 15;
        byte[] data = MainActivity.ENCODED_NAMES;
        int value = 106 - buffOffset;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = index + -value + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The index is advanced before the read, so the entry at the computed start index
            // itself is never used.
            index++;
            decoded[position] = (byte) value;
            if (position == last) {
                return new String(decoded, 0);
            }
            position++;
            value = value + -data[index] + 2;
        }
    }

    @Override
    public Context getBaseContext() {
        try {
            long checkedAt = ((Class) ClassFinder.findClass(2 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), (android.os.Process.myTid() >> 22) + 420))
                    .getField("read").getLong(null);
            Object hookResult;
            // The hook result is reused for up to 2006 ms. Any cache miss here runs the helper and
            // the check again.
            if (checkedAt != -1L && checkedAt + 2006L >= SystemClock.elapsedRealtime()) {
                hookResult = ((Class) ClassFinder.findClass(Color.alpha(0) + 3,
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 420 - KeyEvent.getDeadChar(0, 0)))
                        .getField("RemoteActionCompatParcelizer").get(null);
            } else {
                int instanceCode;
                try {
                    Object[] args = {this};
                    byte nameSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte nameKey = (byte) nameSeed;
                    Class<?> helperClass = Class.forName(decodeRead(nameSeed, nameKey, (byte) nameKey));
                    byte methodSeed = (byte) (ENCODED_NAMES[5] - 1);
                    byte methodKey = (byte) ENCODED_NAMES[5];
                    instanceCode = (Integer) helperClass.getMethod(decodeRead(methodSeed, methodKey, (byte) methodKey), Object.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = instanceCode;
                    hookResult = ((Class) ClassFinder.findClass(3
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 420))
                            .getMethod("write", int.class, int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((Class) ClassFinder.findClass(TextUtils.getOffsetBefore("", 0) + 3,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        ExpandableListView.getPackedPositionType(0L) + 420)).getField("RemoteActionCompatParcelizer")
                        .set(null, hookResult);
                Long now = SystemClock.elapsedRealtime();
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) ClassFinder.findClass((maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1) + 2,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 420)).getField("read").set(null, now);
            }
            int expected;
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                expected = (Integer) ((Class) ClassFinder.findClass((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 24, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        1966 - View.resolveSizeAndState(0, 0, 0))).getMethod("write", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int actual;
            try {
                actual = (Integer) ((Class) ClassFinder.findClass(23
                        - ImageFormat.getBitsPerPixel(0), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        TextUtils.getOffsetAfter("", 0) + 1966)).getMethod("read", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Matching values return the real base context. Everything after this point handles a
            // detected hook.
            if (actual == expected) {
                return super.getBaseContext();
            }
            List details = new ArrayList<>();
            Object detail;
            try {
                detail = ((Class) ClassFinder.findClass(24 - Color.red(0),
                        (char) KeyEvent.getDeadChar(0, 0), 1965 - MotionEvent.axisFromString("")))
                        .getMethod("IconCompatParcelizer", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(detail);
            Object secondDetail;
            try {
                int index = TextUtils.lastIndexOf("", '0', 0, 0) + 25;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                secondDetail = ((Class) ClassFinder.findClass(index,
                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        TextUtils.indexOf("", '0', 0, 0) + 1967)).getMethod("RemoteActionCompatParcelizer", null)
                        .invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(secondDetail);
            Object thirdDetail;
            try {
                int index = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24;
                char key = (char) Color.alpha(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                thirdDetail = ((Class) ClassFinder.findClass(index, key,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1965))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(thirdDetail);
            Object fourthDetail;
            try {
                int index = 23 - ImageFormat.getBitsPerPixel(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                fourthDetail = ((Class) ClassFinder.findClass(index,
                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        KeyEvent.getDeadChar(0, 0) + 1966)).getMethod("MediaBrowserCompat$ItemReceiver", null)
                        .invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(fourthDetail);
            Object fifthDetail;
            try {
                int index = Color.alpha(0) + 24;
                char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                float length = PointF.length(0.0F, 0.0F);
                fifthDetail = ((Class) ClassFinder.findClass(index, key,
                        1966 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                        .getMethod("MediaBrowserCompat$MediaItem", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(fifthDetail);
            Object sixthDetail;
            try {
                sixthDetail = ((Class) ClassFinder.findClass(24 - Color.green(0),
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        1966 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                        .getMethod("MediaDescriptionCompat", null).invoke(hookResult, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            details.add(sixthDetail);
            ThreatReport report = new ThreatReport(actual, expected, ThreatKind.HOOKED, details);
            long debugInfo = report.getDebugInfo() >> 32 & 0xffffffffL | 0x100000000L;
            Object reporter;
            try {
                reporter = ((Class) ClassLocator.locateClass((char) KeyEvent.keyCodeFromString(""),
                        78 - Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            List<String> threatInfo = report.getThreatInfo();
            try {
                Object[] args = new Object[4];
                args[3] = null;
                args[2] = threatInfo;
                args[1] = debugInfo;
                args[0] = 720549476;
                ((Class) ClassLocator.locateClass((char) TextUtils.getTrimmedLength(""),
                        70 - Drawable.resolveOpacity(0, 0), 8 - TextUtils.indexOf("", "")))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class, List.class,
                        String.class).invoke(reporter, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A failed hook check throws here instead of returning the base context. This also
            // reaches onCreate, onResume and onPause, because they call getBaseContext.
            throw new RuntimeException(String.valueOf(actual));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged,
        // checked ones included. Callers write "throw rethrow(x)". This lets the compiler see that
        // the branch ends, and T is inferred as RuntimeException, so no throws clause is needed.
        // This method never returns.
        throw (T) thrown;
    }
}

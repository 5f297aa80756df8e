/*
 * Runs a fixed sequence of eight integrity checks inside onCreate (emulator, attached debugger,
 * debuggable build, debug signing keys, hooks, certificate, root and virtual environment) before
 * the fragment does any of its own setup. Each check reads a timestamp from a static field and, if
 * it is fresh, reuses a cached result object; otherwise it builds a new result through reflection,
 * stores the result and then the timestamp. It then compares an expected and an actual integer
 * taken from that result. On a mismatch it builds a ThreatReport, passes its code and info to a
 * reporter object, and throws. Only when all checks get through does it call super.onCreate and
 * create the ReferralClient that onResume and onActivityResult rely on.
 */
package com.facebook.referrals;

import android.content.Context;
import android.content.Intent;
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
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import protection.CheckResult;
import protection.ClassFinder;
import protection.ClassLocator;
import protection.EventListenerHolder;
import protection.ReflectionKey;
import protection.ThreatKind;
import protection.ThreatReport;

/**
 * A simple {@link Fragment} subclass.
 */
public class ReferralFragment extends Fragment {

    public static final String TAG = "ReferralFragment";

    /**
     * Assigned only on the last line of onCreate, after every check has passed and super.onCreate
     * has run. onResume and onActivityResult dereference it without a null test, so they depend on
     * onCreate having finished normally.
     */
    private ReferralClient referralClient;

    /**
     * Byte table read by decodeName as a chain of differences, and also indexed directly (entries
     * 8, 17, 18, 45 and 92) to get offsets, seeds and lengths. Each decoded character depends on
     * every table byte read before it in its run. Changing or reordering one entry therefore
     * changes the rest of any string that passes over it, and also the seeds taken from the fixed
     * indices.
     */
    public static final byte[] ENCODED_NAMES = {56, 119, -50, 77, -20, 3, -21, -4, -1, -2, 47, -58,
            -22, -7, 59, -26, -41, -24, 4, -20, 6, -18, -12, 30, -27, -17, 6, -3, -10, -7, -8, 40, -51, -9, -7, 40,
            -56, 42, -55, 43, -54, -8, 43, -10, -12, 1, -14, -4, -4, -12, -55, 38, 2, -10, -55, -8, 42, -10, -2,
            -11, -5, -10, -55, 42, -2, -12, -9, -6, -5, -54, -7, 43, -10, -54, 37, -52, -5, -6, 35, -5, -2, -12, -6,
            -12, -48, 42, -15, -52, 44, -10, -9, -3, -25, -4, -7, 6, -16, -13, 44, -54, -7, -3, -4, -1, -5, -26, 4,
            -13, -6, -15, -6, -6, -6, -6, -54, -6, 40, -54, 44, -13, -6, -11, -7, -3, -55, 37, -49, -8, -7, 43, -57,
            39, -52, 40, -6, -57, 43, -10, -54, -8, 45, -57, 36, -52, -2, 39, -6, -5, -59, -6, 42, -14, 1, -12, -50,
            41, -9, -10, -50, 39, -55, -8, 42, -53, 33, -51, -4, 43, -10, -12, -48, 36};

    /**
     * Used only as KEY_LENGTH >>> 1, which gives 87. That value, cast to byte, is the decodeName
     * offset for the name of the static method that supplies the Context.
     */
    public static final int KEY_LENGTH = 174;

    public static final int KEY_OFFSET = 144;

    /**
     * Byte table read by decodeLabel. Entry 5 seeds both the class name and the method name used
     * to get the caller id in every check, so that entry and the run of bytes after the computed
     * start index must stay as they are.
     */
    public static final byte[] ENCODED_LABELS = {57, 74, 47, 93, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39,
            -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};

    /**
     * The whole body sits in one try block whose catch passes any Throwable to rethrow. This lets
     * reflective checked exceptions such as ClassNotFoundException or NoSuchMethodException leave
     * onCreate even though it declares none. A failing check throws before super.onCreate, so the
     * fragment is never initialised in that case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the integrity checks; each result is cached for about two seconds, and a failed
        // check is reported and then ends in a deliberate crash.
        try {
            // Emulator check
            int emulatorClassLength = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
            // The ternary chain below turns the CPU-time reading into -1, 0 or 1 before adding it
            // to a base. The key therefore depends only on the sign of the reading, not on its
            // size; the same pattern is used for every timing and volume reading in this method.
            long emulatorCpuTime = android.os.Process.getElapsedCpuTime();
            char emulatorClassKey = (char) ((emulatorCpuTime < 0L ? -1 : emulatorCpuTime == 0L ? 0 : 1) + 1065);
            // Boxed zero shared by two calls: it is the third argument of the emulator result
            // factory and again the third argument of the root-check factory. Changing it changes
            // the input to both checks.
            Integer flags = 0;
            float emulatorComplex = TypedValue.complexToFloat(0);
            // Static long that holds the time of the last emulator computation, in
            // SystemClock.elapsedRealtime milliseconds. The value -1 is treated as "never
            // computed", which forces the slow path.
            long emulatorCheckedAt = ((Class) ClassFinder.findClass(emulatorClassLength, emulatorClassKey,
                    366 - (emulatorComplex > 0.0F ? 1 : emulatorComplex == 0.0F ? 0 : -1)))
                    .getField("MediaBrowserCompat$CustomActionResultReceiver").getLong(null);
            // Labelled block, so that the null-context case can jump past the comparison and the
            // report with a plain break instead of throwing.
            emulatorCheck: {
                Object result;
                // Cache test, for example: with checkedAt = 10000, a now of 11500 gives 11896 >=
                // 11500, so the stored object is reused; a now of 12000 fails the test and
                // everything is recomputed. Both the -1 test and the window are needed, because -1
                // plus 1896 would otherwise look fresh while the clock is below 1895.
                if (emulatorCheckedAt != -1L && emulatorCheckedAt + 1896L >= SystemClock.elapsedRealtime()) {
                    // Reuses the result object that a previous slow-path run stored in this static
                    // field. No Context or caller id is needed on this path.
                    result = ((Class) ClassFinder.findClass(18 - View.resolveSize(0, 0),
                            (char) (MotionEvent.axisFromString("") + 1067),
                            366 - (ViewConfiguration.getTapTimeout() >> 16))).getField("RemoteActionCompatParcelizer")
                            .get(null);
                } else {
                    // decodeName builds a class name from ENCODED_NAMES, using entries 8, 45 and
                    // 18 as offset, seed and length. Class.forName then loads that class, so a
                    // change to any of those entries breaks the lookup with
                    // ClassNotFoundException.
                    byte[] names = ENCODED_NAMES;
                    Class<?> contextClass = Class.forName(decodeName((byte) names[8],
                            (byte) names[45], (int) (byte) names[18]));
                    // 174 >>> 1 is 87, which fits in a byte unchanged; it is the table offset for
                    // the getter's name.
                    byte methodOffset = (byte) (KEY_LENGTH >>> 1);
                    // The same value is used as both seed and length. With the length rule in
                    // decodeName (length * 2 + 18 bytes), it fixes how many characters the method
                    // name has.
                    byte methodSeed = (byte) (ENCODED_NAMES[45] - 1);
                    // getMethod with no parameter types, invoked on null, so the target must be a
                    // public static no-argument method. Its return value is cast to Context, so
                    // any other return type fails with ClassCastException.
                    Context context = (Context) contextClass.getMethod(decodeName(methodOffset, methodSeed,
                            (int) (byte) methodSeed)).invoke(null, (Object[]) null);
                    // The application context is taken only from a non-null result. The next null
                    // test then covers both a null getter result and a null application context.
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // With no Context the check is skipped for this call. Because neither the
                    // result nor the timestamp is written, the next onCreate takes the slow path
                    // again.
                    if (context == null) {
                        break emulatorCheck;
                    }
                    // Caller id: decodeLabel gives a class name and a method name from entry 5 of
                    // ENCODED_LABELS. The static method takes one Object, here the fragment
                    // itself, and its Integer result is unboxed, so a null return would throw
                    // NullPointerException.
                    int callerId;
                    try {
                        Object[] args = {this};
                        byte classSeed = (byte) ENCODED_LABELS[5];
                        Class<?> idClass = Class.forName(decodeLabel((int) classSeed,
                                (byte) (classSeed - 1), (short) (byte) ENCODED_LABELS[5]));
                        byte idMethodSeed = (byte) (ENCODED_LABELS[5] - 1);
                        byte idMethodArg = (byte) idMethodSeed;
                        callerId = (Integer) idClass.getMethod(decodeLabel((int) idMethodSeed, idMethodArg,
                                (short) (byte) idMethodArg), Object.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps anything thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception. A throwable with no cause, such as NoSuchMethodException from
                        // getMethod, is rethrown unchanged, and every reflective call in this
                        // method uses the same pattern.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    try {
                        // The slots must follow the parameter list (Context, int, int): context,
                        // caller id, flags. The slots are filled from the end, but only their
                        // final positions matter.
                        Object[] args = new Object[3];
                        args[2] = flags;
                        args[1] = callerId;
                        args[0] = context;
                        // Static three-argument factory that produces the emulator result object.
                        // The same object is later stored for reuse and queried for the expected
                        // and actual values.
                        result = ((Class) ClassFinder.findClass((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 18, (char) (ExpandableListView.getPackedPositionType(0L) + 1066),
                                366 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", Context.class, int.class,
                                int.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((Class) ClassFinder.findClass(ImageFormat.getBitsPerPixel(0) + 19,
                            (char) (1066 - Color.red(0)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 366))
                            .getField("RemoteActionCompatParcelizer").set(null, result);
                    // The timestamp is written only after the result field. A fresh timestamp
                    // therefore never goes out while the result field still holds an older object,
                    // which the cached branch would otherwise pick up.
                    Long now = SystemClock.elapsedRealtime();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    ((Class) ClassFinder.findClass((threadTime < -1L ? -1
                            : threadTime == -1L ? 0 : 1) + 17, (char) (1066 - Color.argb(0, 0, 0, 0)),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 366))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").set(null, now);
                }
                // Expected value: a no-argument getter invoked on the result, whether that result
                // is new or cached. The Integer is unboxed, so a null return throws here, before
                // any comparison.
                int expected;
                try {
                    int length = 20 - TextUtils.indexOf("", "");
                    char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 18414);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    expected = (Integer) ((Class) ClassFinder.findClass(length, key,
                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1924))
                            .getMethod("IconCompatParcelizer", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Actual value from a second getter on the same object. The check passes only when
                // the two ints are equal.
                int actual;
                try {
                    actual = (Integer) ((Class) ClassFinder.findClass(19
                            - MotionEvent.axisFromString(""), (char) (18412 - MotionEvent.axisFromString("")),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1925))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                if (actual != expected) {
                    // Raw list of extra detail objects, filled in call order from two more getters
                    // on the result. It is handed to ThreatReport unchanged.
                    List list = new ArrayList<>();
                    Object firstDetail;
                    try {
                        firstDetail = ((Class) ClassFinder.findClass(Drawable.resolveOpacity(0, 0) + 20,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 18414), TextUtils.indexOf("", "") + 1925))
                                .getMethod("read", null).invoke(result, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    list.add(firstDetail);
                    Object secondDetail;
                    try {
                        secondDetail = ((Class) ClassFinder.findClass(Color.argb(0, 0, 0, 0) + 20,
                                (char) (TextUtils.getCapsMode("", 0, 0) + 18413), 1925 - Color.red(0)))
                                .getMethod("MediaDescriptionCompat", null).invoke(result, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    list.add(secondDetail);
                    // The four-argument constructor carries the detail list. The debuggable,
                    // debug-key, certificate and root checks use the three-argument form without
                    // details.
                    ThreatReport id = new ThreatReport(actual, expected, ThreatKind.EMULATOR, list);
                    // The shift binds before &, and & binds before |. The value is the upper 32
                    // bits of the debug info moved into the low 32 bits, then tagged with bit 34.
                    // For example, debug info 0x0000001200000000 gives 0x400000012. Each check
                    // uses its own tag: 1 hook, 2 root, 3 virtual environment, 4 emulator, 5
                    // debuggable, 6 debugger, 7 debug keys, 8 certificate.
                    long reportCode = id.getDebugInfo() >> 32 & 0xffffffffL | 0x400000000L;
                    // The reporter comes from a static no-argument method. It is fetched anew for
                    // each mismatch rather than kept in a field.
                    Object reporter;
                    try {
                        reporter = ((Class) ClassLocator.locateClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                >> 16), ExpandableListView.getPackedPositionType(0L) + 78,
                                -16777190 - Color.rgb(0, 0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    List<String> threatInfo = id.getThreatInfo();
                    try {
                        // The slot order follows the parameter list (int, long, List, String).
                        // reportCode is autoboxed to Long to fit the long parameter, and the
                        // String argument is always null in these calls.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = reportCode;
                        // The same int literal is the first argument of every report call in this
                        // method, and also the value given to the ReflectionKey in the root check.
                        args[0] = -338591518;
                        ((Class) ClassLocator.locateClass((char) (android.os.Process.myPid()
                                >> 22), TextUtils.indexOf("", '0', 0) + 71, 8 - KeyEvent.normalizeMetaState(0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The arguments are evaluated before makeText runs. Unboxing the null Integer
                    // throws NullPointerException, so no Toast is ever built, and the exception
                    // leaves through rethrow after the report has been sent.
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }

            // Debugger check
            int debuggerClassLength = 7 - (android.os.Process.myTid() >> 22);
            char debuggerClassKey = (char) (android.os.Process.getGidForName("") + 12082);
            double debuggerQuartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // Static timestamp for the debugger result, with -1 meaning "never computed", as in
            // the emulator check.
            long debuggerCheckedAt = ((Class) ClassFinder.findClass(debuggerClassLength, debuggerClassKey,
                    338 - (debuggerQuartSec > 0.0 ? 1 : debuggerQuartSec == 0.0 ? 0 : -1)))
                    .getField("IconCompatParcelizer").getLong(null);
            Object debuggerResult;
            // Debugger cache window of 1889 ms: with checkedAt = 5000, the cached object is used
            // until elapsedRealtime passes 6889.
            if (debuggerCheckedAt != -1L && debuggerCheckedAt + 1889L >= SystemClock.elapsedRealtime()) {
                int length = 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                debuggerResult = ((Class) ClassFinder.findClass(length,
                        (char) ((quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1)
                        + 12081), 337 - android.os.Process.getGidForName("")))
                        .getField("MediaBrowserCompat$SearchResultReceiver").get(null);
            } else {
                // Same caller-id lookup as in the emulator check; it is repeated in each slow path
                // instead of being kept between checks.
                int callerId;
                try {
                    Object[] args = {this};
                    byte classSeed = (byte) ENCODED_LABELS[5];
                    Class<?> idClass = Class.forName(decodeLabel((int) classSeed, (byte) (classSeed - 1),
                            (short) (byte) ENCODED_LABELS[5]));
                    byte idMethodSeed = (byte) (ENCODED_LABELS[5] - 1);
                    byte idMethodArg = (byte) idMethodSeed;
                    callerId = (Integer) idClass.getMethod(decodeLabel((int) idMethodSeed, idMethodArg,
                            (short) (byte) idMethodArg), Object.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                try {
                    // A single int parameter: the debugger result depends only on the caller id.
                    Object[] args = {callerId};
                    debuggerResult = ((Class) ClassFinder.findClass(TextUtils.indexOf("", '0') + 8,
                            (char) (MotionEvent.axisFromString("") + 12082), Color.red(0) + 338))
                            .getMethod("RemoteActionCompatParcelizer", int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // As before, the result is stored first and the timestamp written afterwards (at
                // the timeLength lines), so the cache never pairs a new time with an old object.
                int length = ImageFormat.getBitsPerPixel(0) + 8;
                float complex = TypedValue.complexToFloat(0);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class) ClassFinder.findClass(length,
                        (char) (12081 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1)),
                        339 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                        .getField("MediaBrowserCompat$SearchResultReceiver").set(null, debuggerResult);
                Long now = SystemClock.elapsedRealtime();
                int timeLength = TextUtils.getTrimmedLength("") + 7;
                char timeKey = (char) (12081 - Color.alpha(0));
                float minVolume = AudioTrack.getMinVolume();
                ((Class) ClassFinder.findClass(timeLength, timeKey,
                        338 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getField("IconCompatParcelizer")
                        .set(null, now);
            }
            // Expected and actual come from two getters on the debugger result. A missing method
            // throws NoSuchMethodException instead of being treated as a mismatch.
            int debuggerExpected;
            try {
                debuggerExpected = (Integer) ((Class) ClassFinder.findClass(24
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) View.getDefaultSize(0, 0),
                        Color.alpha(0) + 1901)).getMethod("IconCompatParcelizer", null).invoke(debuggerResult, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int debuggerActual;
            try {
                debuggerActual = (Integer) ((Class) ClassFinder.findClass(ExpandableListView.getPackedPositionGroup(0L)
                        + 24, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (byte) KeyEvent.getModifierMetaStateMask() + 1902))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(debuggerResult, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // The mismatch path collects a single detail object before building the report.
            if (debuggerActual != debuggerExpected) {
                List list = new ArrayList<>();
                Object firstDetail;
                try {
                    firstDetail = ((Class) ClassFinder.findClass(23
                            - (byte) KeyEvent.getModifierMetaStateMask(), (char) (android.os.Process.myPid() >> 22),
                            1901 - TextUtils.getCapsMode("", 0, 0))).getMethod("RemoteActionCompatParcelizer", null)
                            .invoke(debuggerResult, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                list.add(firstDetail);
                ThreatReport id = new ThreatReport(debuggerActual, debuggerExpected, ThreatKind.DEBUGGER_ATTACHED,
                        list);
                // Tag 6 marks a debugger report in the upper bits of the code.
                long reportCode = id.getDebugInfo() >> 32 & 0xffffffffL | 0x600000000L;
                Object reporter;
                try {
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    reporter = ((Class) ClassLocator.locateClass((char) ((realtimeNanos < 0L
                            ? -1 : realtimeNanos == 0L ? 0 : 1) - 1), 77 - ImageFormat.getBitsPerPixel(0),
                            25 - (byte) KeyEvent.getModifierMetaStateMask()))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The threat info list is taken from the report and passed as the List argument.
                // The reporter receives both this list and the packed code.
                List<String> threatInfo = id.getThreatInfo();
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = threatInfo;
                    args[1] = reportCode;
                    args[0] = -338591518;
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    long realtime = SystemClock.elapsedRealtime();
                    float complex = TypedValue.complexToFloat(0);
                    ((Class) ClassLocator.locateClass((char) ((cpuTime < 0L ? -1
                            : cpuTime == 0L ? 0 : 1) - 1),
                            71 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                            (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 8))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                            List.class, String.class).invoke(reporter, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Same ending as the emulator check: unboxing null throws NullPointerException
                // during argument evaluation, so the report call above is the last thing that
                // completes.
                Toast.makeText(null, debuggerActual + ((Integer) null).intValue(), 1).show();
            }

            // Debuggable build check
            long debuggableCheckedAt = ((Class) ClassFinder.findClass(7
                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (-16765135 - Color.rgb(0, 0, 0)),
                    (ViewConfiguration.getTapTimeout() >> 16) + 338)).getField("read").getLong(null);
            // The debuggable-build check needs a Context and uses the same label-and-break exit
            // when none is available.
            debuggableCheck: {
                Object result;
                // Debuggable cache window of 1931 ms; -1 in the timestamp forces recomputation.
                if (debuggableCheckedAt != -1L && debuggableCheckedAt + 1931L >= SystemClock.elapsedRealtime()) {
                    result = ((Class) ClassFinder.findClass(7
                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (12081 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 338 - Color.alpha(0)))
                            .getField("write").get(null);
                } else {
                    // Same Context lookup as in the emulator check; the class and method names
                    // come from the same table entries each time.
                    byte[] names = ENCODED_NAMES;
                    Class<?> contextClass = Class.forName(decodeName((byte) names[8],
                            (byte) names[45], (int) (byte) names[18]));
                    byte methodOffset = (byte) (KEY_LENGTH >>> 1);
                    byte methodSeed = (byte) (ENCODED_NAMES[45] - 1);
                    Context context = (Context) contextClass.getMethod(decodeName(methodOffset, methodSeed,
                            (int) (byte) methodSeed)).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break debuggableCheck;
                    }
                    int callerId;
                    try {
                        Object[] args = {this};
                        byte classSeed = (byte) ENCODED_LABELS[5];
                        Class<?> idClass = Class.forName(decodeLabel((int) classSeed,
                                (byte) (classSeed - 1), (short) (byte) ENCODED_LABELS[5]));
                        byte idMethodSeed = (byte) (ENCODED_LABELS[5] - 1);
                        byte idMethodArg = (byte) idMethodSeed;
                        callerId = (Integer) idClass.getMethod(decodeLabel((int) idMethodSeed, idMethodArg,
                                (short) (byte) idMethodArg), Object.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    try {
                        // Two arguments matching (Context, int): the application context and the
                        // caller id. There is no flags argument here.
                        Object[] args = new Object[2];
                        args[1] = callerId;
                        args[0] = context;
                        int length = 7 - ExpandableListView.getPackedPositionGroup(0L);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        result = ((Class) ClassFinder.findClass(length,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                + 12080), 339 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", Context.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((Class) ClassFinder.findClass(7 - (android.os.Process.myTid() >> 22),
                            (char) (12081 - Color.red(0)), KeyEvent.keyCodeFromString("") + 338)).getField("write")
                            .set(null, result);
                    // The timestamp is written after the result, keeping the pair consistent for
                    // the next cached read.
                    Long now = SystemClock.elapsedRealtime();
                    ((Class) ClassFinder.findClass(7 - (android.os.Process.myTid() >> 22),
                            (char) (TextUtils.indexOf("", '0', 0) + 12082), AndroidCharacter.getMirror('0') + 290))
                            .getField("read").set(null, now);
                }
                // PointF.length(0, 0) is the distance from the origin to itself, so the sign chain
                // on it is added to the length before the class lookup.
                int expected;
                try {
                    float length = PointF.length(0.0F, 0.0F);
                    expected = (Integer) ((Class) ClassFinder.findClass((length > 0.0F ? 1
                            : length == 0.0F ? 0 : -1) + 24, (char) View.MeasureSpec.getMode(0),
                            1901 - ExpandableListView.getPackedPositionGroup(0L)))
                            .getMethod("IconCompatParcelizer", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int actual;
                try {
                    actual = (Integer) ((Class) ClassFinder.findClass(24
                            - Color.argb(0, 0, 0, 0), (char) Color.alpha(0), 1901 - KeyEvent.normalizeMetaState(0)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // No detail list is built for this check; the three-argument ThreatReport
                // constructor is used.
                if (actual != expected) {
                    ThreatReport id = new ThreatReport(actual, expected, ThreatKind.DEBUGGABLE);
                    // Tag 5 marks a debuggable-build report.
                    long reportCode = id.getDebugInfo() >> 32 & 0xffffffffL | 0x500000000L;
                    Object reporter;
                    try {
                        char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        reporter = ((Class) ClassLocator.locateClass(key,
                                78 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                                Drawable.resolveOpacity(0, 0) + 26))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    List<String> threatInfo = id.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = reportCode;
                        args[0] = -338591518;
                        char key = (char) TextUtils.getOffsetAfter("", 0);
                        int length = AndroidCharacter.getMirror('0') + 22;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ((Class) ClassLocator.locateClass(key, length,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Every case throws from here on. A negative actual throws
                    // NegativeArraySizeException at the allocation. An actual of 0 makes last
                    // equal -1, so the store throws ArrayIndexOutOfBoundsException. For a positive
                    // actual, actual * last is a product of two consecutive ints and is always
                    // even, so the index is -1. For example, actual = 3 gives 3 * 2 % 2 - 1 = -1.
                    int[] values = new int[actual];
                    int last = actual - 1;
                    values[last] = 1;
                    Toast.makeText(null, values[actual * last % 2 - 1], 1).show();
                }
            }

            // Debug signing key check
            long debugKeysCheckedAt = ((Class) ClassFinder.findClass(7 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12081),
                    TextUtils.getCapsMode("", 0, 0) + 338)).getField("RemoteActionCompatParcelizer").getLong(null);
            // The debug-signing-key check needs a Context and exits through this label when none
            // is available.
            debugKeysCheck: {
                Object result;
                // Cache window of 2013 ms, the longest of the Context-based checks apart from the
                // certificate check's 2021 ms.
                if (debugKeysCheckedAt != -1L && debugKeysCheckedAt + 2013L >= SystemClock.elapsedRealtime()) {
                    double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    result = ((Class) ClassFinder.findClass(7
                            - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1),
                            (char) (12081 - KeyEvent.keyCodeFromString("")),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 338))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").get(null);
                } else {
                    byte[] names = ENCODED_NAMES;
                    Class<?> contextClass = Class.forName(decodeName((byte) names[8],
                            (byte) names[45], (int) (byte) names[18]));
                    byte methodOffset = (byte) (KEY_LENGTH >>> 1);
                    byte methodSeed = (byte) (ENCODED_NAMES[45] - 1);
                    Context context = (Context) contextClass.getMethod(decodeName(methodOffset, methodSeed,
                            (int) (byte) methodSeed)).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break debugKeysCheck;
                    }
                    int callerId;
                    try {
                        Object[] args = {this};
                        byte classSeed = (byte) ENCODED_LABELS[5];
                        Class<?> idClass = Class.forName(decodeLabel((int) classSeed,
                                (byte) (classSeed - 1), (short) (byte) ENCODED_LABELS[5]));
                        byte idMethodSeed = (byte) (ENCODED_LABELS[5] - 1);
                        byte idMethodArg = (byte) idMethodSeed;
                        callerId = (Integer) idClass.getMethod(decodeLabel((int) idMethodSeed, idMethodArg,
                                (short) (byte) idMethodArg), Object.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    try {
                        // Arguments for a (Context, int) factory: context first, caller id second.
                        Object[] args = new Object[2];
                        args[1] = callerId;
                        args[0] = context;
                        result = ((Class) ClassFinder.findClass(7 - TextUtils.getCapsMode("", 0, 0),
                                (char) (12081 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                TextUtils.lastIndexOf("", '0', 0) + 339))
                                .getMethod("IconCompatParcelizer", Context.class, int.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((Class) ClassFinder.findClass(7 - View.MeasureSpec.getSize(0),
                            (char) (12081 - TextUtils.indexOf("", "", 0)), TextUtils.getCapsMode("", 0, 0) + 338))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").set(null, result);
                    // The timestamp is stored only after the result, as in the other slow paths.
                    Long now = SystemClock.elapsedRealtime();
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    ((Class) ClassFinder.findClass((childPosition < 0L ? -1
                            : childPosition == 0L ? 0 : 1) + 8,
                            (char) (12080 - ExpandableListView.getPackedPositionChild(0L)),
                            View.resolveSize(0, 0) + 338)).getField("RemoteActionCompatParcelizer").set(null, now);
                }
                // The sign of the thread time, compared against -1, is added to 23 to form the
                // lookup length; the getter is then invoked on the result.
                int expected;
                try {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    expected = (Integer) ((Class) ClassFinder.findClass((threadTime
                            < -1L ? -1 : threadTime == -1L ? 0 : 1) + 23,
                            (char) (-1 - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0', 0, 0) + 1902))
                            .getMethod("IconCompatParcelizer", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int actual;
                try {
                    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 24;
                    long uptime = SystemClock.uptimeMillis();
                    actual = (Integer) ((Class) ClassFinder.findClass(length,
                            (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
                            1901 - Color.argb(0, 0, 0, 0)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Mismatch path without a detail list; the report carries only actual, expected
                // and the kind.
                if (actual != expected) {
                    ThreatReport id = new ThreatReport(actual, expected,
                            ThreatKind.SIGNED_WITH_DEBUG_KEYS);
                    // Tag 7 marks a debug-signing-key report.
                    long reportCode = id.getDebugInfo() >> 32 & 0xffffffffL | 0x700000000L;
                    Object reporter;
                    try {
                        char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int length = 77 - TextUtils.lastIndexOf("", '0');
                        long realtime = SystemClock.elapsedRealtime();
                        reporter = ((Class) ClassLocator.locateClass(key, length,
                                27 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    List<String> threatInfo = id.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = reportCode;
                        args[0] = -338591518;
                        ((Class) ClassLocator.locateClass((char) View.resolveSizeAndState(0, 0,
                                0), Color.green(0) + 70, Color.argb(0, 0, 0, 0) + 8))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Null unboxing again throws NullPointerException while the arguments are
                    // evaluated.
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }

            // Hook check
            int hookedClassLength = 3 - TextUtils.indexOf("", "", 0, 0);
            char hookedClassKey = (char) View.resolveSize(0, 0);
            long hookedChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            long hookedCheckedAt = ((Class) ClassFinder.findClass(hookedClassLength, hookedClassKey,
                    419 - (hookedChildPosition < 0L ? -1 : hookedChildPosition == 0L ? 0 : 1))).getField("read")
                    .getLong(null);
            Object hookedResult;
            // Hook cache window of 1947 ms, again gated by the -1 test.
            if (hookedCheckedAt != -1L && hookedCheckedAt + 1947L >= SystemClock.elapsedRealtime()) {
                hookedResult = ((Class) ClassFinder.findClass(KeyEvent.getDeadChar(0, 0) + 3,
                        (char) TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 420))
                        .getField("RemoteActionCompatParcelizer").get(null);
            } else {
                int callerId;
                try {
                    Object[] args = {this};
                    byte classSeed = (byte) ENCODED_LABELS[5];
                    Class<?> idClass = Class.forName(decodeLabel((int) classSeed, (byte) (classSeed - 1),
                            (short) (byte) ENCODED_LABELS[5]));
                    byte idMethodSeed = (byte) (ENCODED_LABELS[5] - 1);
                    byte idMethodArg = (byte) idMethodSeed;
                    callerId = (Integer) idClass.getMethod(decodeLabel((int) idMethodSeed, idMethodArg,
                            (short) (byte) idMethodArg), Object.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                try {
                    // Arguments for a static (int, int) method: the caller id and the literal 1.
                    Object[] args = new Object[2];
                    args[1] = 1;
                    args[0] = callerId;
                    hookedResult = ((Class) ClassFinder.findClass(3
                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) TextUtils.getCapsMode("", 0, 0), Color.alpha(0) + 420))
                            .getMethod("write", int.class, int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The result is stored here and the timestamp after it, so the cached branch never
                // sees a new time with an old object.
                int length = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                ((Class) ClassFinder.findClass(length, key,
                        (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 420))
                        .getField("RemoteActionCompatParcelizer").set(null, hookedResult);
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassFinder.findClass(3 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) View.MeasureSpec.getSize(0), KeyEvent.getDeadChar(0, 0) + 420)).getField("read")
                        .set(null, now);
            }
            // Here the expected value comes from the getter named write and the actual value from
            // the one named read. The other checks use different getter names on their own result
            // types.
            int hookedExpected;
            try {
                int length = AndroidCharacter.getMirror('0') - 24;
                char key = (char) View.getDefaultSize(0, 0);
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                hookedExpected = (Integer) ((Class) ClassFinder.findClass(length, key,
                        1966 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)))
                        .getMethod("write", null).invoke(hookedResult, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int hookedActual;
            try {
                hookedActual = (Integer) ((Class) ClassFinder.findClass((android.os.Process.getThreadPriority(0)
                        + 20 >> 6) + 24, (char) TextUtils.indexOf("", "", 0, 0),
                        1966 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("read", null)
                        .invoke(hookedResult, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // The hook mismatch gathers the most context: six getters are called in turn, and
            // their results are added to the list in that order.
            if (hookedActual != hookedExpected) {
                List list = new ArrayList<>();
                Object firstDetail;
                try {
                    firstDetail = ((Class) ClassFinder.findClass(TextUtils.indexOf("", "", 0) + 24,
                            (char) ExpandableListView.getPackedPositionGroup(0L),
                            1966 - View.combineMeasuredStates(0, 0))).getMethod("IconCompatParcelizer", null)
                            .invoke(hookedResult, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                list.add(firstDetail);
                Object secondDetail;
                try {
                    secondDetail = ((Class) ClassFinder.findClass((ViewConfiguration.getWindowTouchSlop()
                            >> 8) + 24, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            1966 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("RemoteActionCompatParcelizer", null)
                            .invoke(hookedResult, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                list.add(secondDetail);
                Object thirdDetail;
                try {
                    thirdDetail = ((Class) ClassFinder.findClass(24
                            - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (MotionEvent.axisFromString("") + 1), 1965 - ImageFormat.getBitsPerPixel(0)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(hookedResult, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                list.add(thirdDetail);
                Object fourthDetail;
                try {
                    int length = 23 - android.os.Process.getGidForName("");
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    fourthDetail = ((Class) ClassFinder.findClass(length,
                            (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1966))
                            .getMethod("MediaBrowserCompat$ItemReceiver", null).invoke(hookedResult, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                list.add(fourthDetail);
                Object fifthDetail;
                try {
                    fifthDetail = ((Class) ClassFinder.findClass(TextUtils.indexOf("", "", 0, 0) + 24,
                            (char) View.getDefaultSize(0, 0), 1966 - (ViewConfiguration.getScrollBarSize() >> 8)))
                            .getMethod("MediaBrowserCompat$MediaItem", null).invoke(hookedResult, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                list.add(fifthDetail);
                Object sixthDetail;
                try {
                    int length = 24 - ExpandableListView.getPackedPositionType(0L);
                    char key = (char) TextUtils.indexOf("", "", 0, 0);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    sixthDetail = ((Class) ClassFinder.findClass(length, key,
                            (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 1966))
                            .getMethod("MediaDescriptionCompat", null).invoke(hookedResult, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                list.add(sixthDetail);
                // The detail list holds six entries in the order of the getter calls above.
                ThreatReport id = new ThreatReport(hookedActual, hookedExpected, ThreatKind.HOOKED, list);
                // Tag 1 marks a hook report.
                long reportCode = id.getDebugInfo() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    reporter = ((Class) ClassLocator.locateClass((char) (1
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 79, TextUtils.getOffsetAfter("", 0) + 26))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                List<String> threatInfo = id.getThreatInfo();
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = threatInfo;
                    args[1] = reportCode;
                    args[0] = -338591518;
                    ((Class) ClassLocator.locateClass((char) (TextUtils.lastIndexOf("", '0', 0,
                            0) + 1), TextUtils.getOffsetAfter("", 0) + 70, View.MeasureSpec.makeMeasureSpec(0, 0) + 8))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                            List.class, String.class).invoke(reporter, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Same array trap as the debuggable check: for any positive hookedActual the index
                // works out to -1. A zero or negative value throws earlier, at the store or at the
                // allocation.
                int[] values = new int[hookedActual];
                int last = hookedActual - 1;
                values[last] = 1;
                Toast.makeText(null, values[hookedActual * last % 2 - 1], 1).show();
            }

            // Certificate check
            long certificateCheckedAt = ((Class) ClassFinder.findClass(44
                    - (ViewConfiguration.getScrollBarSize() >> 8), (char) View.resolveSizeAndState(0, 0, 0),
                    214 - (ViewConfiguration.getTapTimeout() >> 16))).getField("IconCompatParcelizer").getLong(null);
            // The certificate check needs a Context; a null one leaves through this label with
            // nothing cached.
            certificateCheck: {
                Object result;
                // Certificate cache window of 2021 ms, the longest in the method.
                if (certificateCheckedAt != -1L && certificateCheckedAt + 2021L >= SystemClock.elapsedRealtime()) {
                    int length = 43 - (byte) KeyEvent.getModifierMetaStateMask();
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long realtime = SystemClock.elapsedRealtime();
                    result = ((Class) ClassFinder.findClass(length, key,
                            (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 213))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").get(null);
                } else {
                    byte[] names = ENCODED_NAMES;
                    Class<?> contextClass = Class.forName(decodeName((byte) names[8],
                            (byte) names[45], (int) (byte) names[18]));
                    byte methodOffset = (byte) (KEY_LENGTH >>> 1);
                    byte methodSeed = (byte) (ENCODED_NAMES[45] - 1);
                    Context context = (Context) contextClass.getMethod(decodeName(methodOffset, methodSeed,
                            (int) (byte) methodSeed)).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break certificateCheck;
                    }
                    int callerId;
                    try {
                        Object[] args = {this};
                        byte classSeed = (byte) ENCODED_LABELS[5];
                        Class<?> idClass = Class.forName(decodeLabel((int) classSeed,
                                (byte) (classSeed - 1), (short) (byte) ENCODED_LABELS[5]));
                        byte idMethodSeed = (byte) (ENCODED_LABELS[5] - 1);
                        byte idMethodArg = (byte) idMethodSeed;
                        callerId = (Integer) idClass.getMethod(decodeLabel((int) idMethodSeed, idMethodArg,
                                (short) (byte) idMethodArg), Object.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Primary key string: the offset is the negated entry 17, the seed is entry 45
                    // minus 1, and the length ORs the seed with 0x17, which forces bits 0, 1, 2
                    // and 4 on. The result is passed as the String argument of the factory.
                    byte[] table = ENCODED_NAMES;
                    byte nameOffset = (byte) -table[17];
                    byte nameSeed = (byte) (table[45] - 1);
                    String primaryKey = decodeName(nameOffset, nameSeed, (int) (byte) (nameSeed | 0x17));
                    // Arguments for (Context, String, int): context, the decoded key and the
                    // caller id.
                    try {
                        Object[] args = new Object[3];
                        args[2] = callerId;
                        args[1] = primaryKey;
                        args[0] = context;
                        result = ((Class) ClassFinder.findClass(View.combineMeasuredStates(0, 0)
                                + 44, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                TextUtils.lastIndexOf("", '0', 0) + 215))
                                .getMethod("RemoteActionCompatParcelizer", Context.class, String.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Expected and actual are read from the primary result before it is cached, to
                    // decide whether the fallback key is needed.
                    int primaryExpected;
                    try {
                        primaryExpected = (Integer) ((Class) ClassFinder.findClass(32
                                - TextUtils.indexOf("", "", 0),
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 58021),
                                1869 - TextUtils.indexOf("", ""))).getMethod("RemoteActionCompatParcelizer", null)
                                .invoke(result, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int primaryActual;
                    try {
                        primaryActual = (Integer) ((Class) ClassFinder.findClass(TextUtils.indexOf("",
                                "", 0, 0) + 32, (char) (KeyEvent.keyCodeFromString("") + 58021),
                                1869 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("IconCompatParcelizer", null).invoke(result, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // When the primary result's values differ, the result is rebuilt with a second
                    // key: fixed offset 104, seed from the negated entry 92, and length equal to
                    // that seed minus 2.
                    if (primaryActual != primaryExpected) {
                        byte fallbackSeed = (byte) -ENCODED_NAMES[92];
                        String fallbackKey = decodeName((byte) 104, fallbackSeed, (int) (byte) (fallbackSeed - 2));
                        try {
                            Object[] args = new Object[3];
                            args[2] = callerId;
                            args[1] = fallbackKey;
                            args[0] = context;
                            int length = View.resolveSize(0, 0) + 44;
                            char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // This overwrites result, so the fallback object, not the primary one,
                            // is cached and used for the final comparison.
                            result = ((Class) ClassFinder.findClass(length, key,
                                    215 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                    .getMethod("RemoteActionCompatParcelizer", Context.class, String.class, int.class)
                                    .invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // The values from these two getter calls are not kept. The calls still run
                        // on the fallback result, and any exception they throw propagates.
                        try {
                            ((Integer) ((Class) ClassFinder.findClass(ExpandableListView.getPackedPositionType(0L)
                                    + 32, (char) (TextUtils.indexOf("", "") + 58021),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1869))
                                    .getMethod("RemoteActionCompatParcelizer", null).invoke(result, null)).intValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        try {
                            int length = TextUtils.getTrimmedLength("") + 32;
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            ((Integer) ((Class) ClassFinder.findClass(length,
                                    (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)
                                    + 58022),
                                    (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1868))
                                    .getMethod("IconCompatParcelizer", null).invoke(result, null)).intValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // The result is stored before its timestamp, as in the other checks.
                    int length = 44 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) ClassFinder.findClass(length,
                            (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                            View.resolveSizeAndState(0, 0, 0) + 214))
                            .getField("MediaBrowserCompat$CustomActionResultReceiver").set(null, result);
                    Long now = SystemClock.elapsedRealtime();
                    int timeLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 44;
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class) ClassFinder.findClass(timeLength,
                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            View.getDefaultSize(0, 0) + 214)).getField("IconCompatParcelizer").set(null, now);
                }
                // The final expected and actual are read again from the cached or freshly built
                // result. After a fallback, that is the fallback object.
                int expected;
                try {
                    expected = (Integer) ((Class) ClassFinder.findClass(32
                            - (ViewConfiguration.getEdgeSlop() >> 16), (char) (-16719195 - Color.rgb(0, 0, 0)),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1869))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int actual;
                try {
                    actual = (Integer) ((Class) ClassFinder.findClass(Color.blue(0) + 32,
                            (char) (58021 - TextUtils.getOffsetBefore("", 0)),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1869))
                            .getMethod("IconCompatParcelizer", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // A mismatch here means that even the chosen result, primary or fallback, has
                // unequal values.
                if (actual != expected) {
                    ThreatReport id = new ThreatReport(actual, expected,
                            ThreatKind.CERTIFICATE_TAMPERED);
                    // Tag 8 marks a certificate report.
                    long reportCode = id.getDebugInfo() >> 32 & 0xffffffffL | 0x800000000L;
                    Object reporter;
                    try {
                        reporter = ((Class) ClassLocator.locateClass((char) Color.alpha(0),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 78,
                                26 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    List<String> threatInfo = id.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = reportCode;
                        args[0] = -338591518;
                        ((Class) ClassLocator.locateClass((char) ExpandableListView.getPackedPositionType(0L),
                                70 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 8))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The divisor is (actual - 1) * actual % 2. A product of two consecutive ints
                    // is always even, even after int overflow, so the divisor is always 0 and
                    // ArithmeticException is thrown. For example, actual = 5 gives 4 * 5 % 2 = 0.
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                }
            }

            // Root check
            int rootedClassLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
            float rootedComplex = TypedValue.complexToFloat(0);
            long rootedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Static timestamp for the root check. The cached object for this check is a
            // CheckResult rather than an untyped Object.
            long rootedCheckedAt = ((Class) ClassFinder.findClass(rootedClassLength,
                    (char) (rootedComplex > 0.0F ? 1 : rootedComplex == 0.0F ? 0 : -1),
                    456 - (rootedRealtimeNanos < 0L ? -1 : rootedRealtimeNanos == 0L ? 0 : 1))).getField("read")
                    .getLong(null);
            // The root check needs a Context and exits through this label when none is available.
            rootedCheck: {
                CheckResult manager;
                // The root check caches the CheckResult itself for 1861 ms.
                if (rootedCheckedAt != -1L && rootedCheckedAt + 1861L >= SystemClock.elapsedRealtime()) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    manager = (CheckResult) ((Class) ClassFinder.findClass(4
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char) (TextUtils.indexOf("", '0') + 1), (KeyEvent.getMaxKeyCode() >> 16) + 455))
                            .getField("IconCompatParcelizer").get(null);
                } else {
                    // Same Context lookup as in the other Context-based checks.
                    byte[] names = ENCODED_NAMES;
                    Class<?> contextClass = Class.forName(decodeName((byte) names[8],
                            (byte) names[45], (int) (byte) names[18]));
                    byte methodOffset = (byte) (KEY_LENGTH >>> 1);
                    byte methodSeed = (byte) (ENCODED_NAMES[45] - 1);
                    Context context = (Context) contextClass.getMethod(decodeName(methodOffset, methodSeed,
                            (int) (byte) methodSeed)).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break rootedCheck;
                    }
                    int callerId;
                    try {
                        Object[] args = {this};
                        byte classSeed = (byte) ENCODED_LABELS[5];
                        Class<?> idClass = Class.forName(decodeLabel((int) classSeed,
                                (byte) (classSeed - 1), (short) (byte) ENCODED_LABELS[5]));
                        byte idMethodSeed = (byte) (ENCODED_LABELS[5] - 1);
                        byte idMethodArg = (byte) idMethodSeed;
                        callerId = (Integer) idClass.getMethod(decodeLabel((int) idMethodSeed, idMethodArg,
                                (short) (byte) idMethodArg), Object.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Callback built from the same int literal that every report call passes
                    // first. It goes in as the fourth argument, typed as
                    // EventListenerHolder.Callback.
                    ReflectionKey callback = new ReflectionKey(-338591518);
                    try {
                        // Slot order for (Context, int, int, Callback): context, caller id, the
                        // shared flags value, and the callback.
                        Object[] args = new Object[4];
                        args[3] = callback;
                        args[2] = flags;
                        args[1] = callerId;
                        args[0] = context;
                        // The reflective result is cast to CheckResult, so a factory returning any
                        // other type fails with ClassCastException.
                        manager = (CheckResult) ((Class) ClassFinder.findClass(2
                                - android.os.Process.getGidForName(""), (char) (android.os.Process.myTid() >> 22),
                                KeyEvent.keyCodeFromString("") + 455))
                                .getMethod("RemoteActionCompatParcelizer", Context.class, int.class, int.class,
                                EventListenerHolder.Callback.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((Class) ClassFinder.findClass(3 - TextUtils.getOffsetBefore("", 0),
                            (char) View.MeasureSpec.getMode(0), TextUtils.indexOf("", "") + 455))
                            .getField("IconCompatParcelizer").set(null, manager);
                    // The CheckResult is stored first and the timestamp after it.
                    Long now = SystemClock.elapsedRealtime();
                    ((Class) ClassFinder.findClass(ImageFormat.getBitsPerPixel(0) + 4,
                            (char) (KeyEvent.getMaxKeyCode() >> 16), 455 - KeyEvent.getDeadChar(0, 0))).getField("read")
                            .set(null, now);
                }
                // Expected and actual are read straight from CheckResult, with no reflective
                // getter.
                int expected = manager.getExpectedValue();
                // Unlike the other checks, no ClassFinder lookup is needed here; the values come
                // from the typed methods.
                int actual = manager.getActualValue();
                // The mismatch path has no detail list; the three-argument report form is used.
                if (actual != expected) {
                    ThreatReport id = new ThreatReport(actual, expected, ThreatKind.ROOTED);
                    // Tag 2 marks a root report.
                    long reportCode = id.getDebugInfo() >> 32 & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        reporter = ((Class) ClassLocator.locateClass((char) (-1
                                - TextUtils.indexOf("", '0', 0, 0)), TextUtils.getOffsetAfter("", 0) + 78,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 26))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    List<String> threatInfo = id.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = reportCode;
                        args[0] = -338591518;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        ((Class) ClassLocator.locateClass((char) ((zoomTimeout < 0L ? -1
                                : zoomTimeout == 0L ? 0 : 1) - 1), TextUtils.lastIndexOf("", '0', 0) + 71,
                                Color.alpha(0) + 8))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Null unboxing throws NullPointerException during argument evaluation, as in
                    // the emulator, debugger and debug-key checks.
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }

            // Virtual environment check
            long virtualZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Static timestamp for the virtual-environment check, with -1 meaning "never
            // computed".
            long virtualCheckedAt = ((Class) ClassFinder.findClass(20
                    - (virtualZoomTimeout < 0L ? -1 : virtualZoomTimeout == 0L ? 0 : 1),
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19565),
                    681 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getField("IconCompatParcelizer")
                    .getLong(null);
            // The last check in the sequence; a null Context skips it, and onCreate then goes
            // straight on to super.onCreate.
            virtualCheck: {
                Object result;
                // Virtual-environment cache window of 1984 ms.
                if (virtualCheckedAt != -1L && virtualCheckedAt + 1984L >= SystemClock.elapsedRealtime()) {
                    int length = 18 - TextUtils.indexOf("", '0', 0);
                    char key = (char) (19565 - (KeyEvent.getMaxKeyCode() >> 16));
                    float maxVolume = AudioTrack.getMaxVolume();
                    result = ((Class) ClassFinder.findClass(length, key,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 680))
                            .getField("RemoteActionCompatParcelizer").get(null);
                } else {
                    byte[] names = ENCODED_NAMES;
                    Class<?> contextClass = Class.forName(decodeName((byte) names[8],
                            (byte) names[45], (int) (byte) names[18]));
                    byte methodOffset = (byte) (KEY_LENGTH >>> 1);
                    byte methodSeed = (byte) (ENCODED_NAMES[45] - 1);
                    Context context = (Context) contextClass.getMethod(decodeName(methodOffset, methodSeed,
                            (int) (byte) methodSeed)).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break virtualCheck;
                    }
                    int callerId;
                    try {
                        Object[] args = {this};
                        byte classSeed = (byte) ENCODED_LABELS[5];
                        Class<?> idClass = Class.forName(decodeLabel((int) classSeed,
                                (byte) (classSeed - 1), (short) (byte) ENCODED_LABELS[5]));
                        byte idMethodSeed = (byte) (ENCODED_LABELS[5] - 1);
                        byte idMethodArg = (byte) idMethodSeed;
                        callerId = (Integer) idClass.getMethod(decodeLabel((int) idMethodSeed, idMethodArg,
                                (short) (byte) idMethodArg), Object.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    try {
                        // Arguments for (Context, int): the application context and the caller id.
                        Object[] args = new Object[2];
                        args[1] = callerId;
                        args[0] = context;
                        int length = 19 - View.MeasureSpec.getSize(0);
                        char key = (char) (-16757651 - Color.rgb(0, 0, 0));
                        float maxVolume = AudioTrack.getMaxVolume();
                        result = ((Class) ClassFinder.findClass(length, key,
                                682 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("IconCompatParcelizer", Context.class, int.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class) ClassFinder.findClass((quartSec > 0.0 ? 1
                            : quartSec == 0.0 ? 0 : -1) + 19,
                            (char) (-16757651 - Color.rgb(0, 0, 0)), TextUtils.indexOf("", '0', 0) + 682))
                            .getField("RemoteActionCompatParcelizer").set(null, result);
                    // The timestamp is written only after the result field, as in every slow path
                    // here.
                    Long now = SystemClock.elapsedRealtime();
                    int timeLength = TextUtils.indexOf("", '0') + 20;
                    char timeKey = (char) (View.MeasureSpec.getSize(0) + 19565);
                    double timeQuartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class) ClassFinder.findClass(timeLength, timeKey,
                            681
                            - (timeQuartSec > 0.0 ? 1 : timeQuartSec == 0.0 ? 0 : -1)))
                            .getField("IconCompatParcelizer").set(null, now);
                }
                // Expected comes from the getter named read and actual from the one named with the
                // receiver-style name; both are unboxed ints.
                int expected;
                try {
                    int length = 12 - (KeyEvent.getMaxKeyCode() >> 16);
                    double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long realtime = SystemClock.elapsedRealtime();
                    expected = (Integer) ((Class) ClassFinder.findClass(length,
                            (char) ((quartSec > 0.0 ? 1
                            : quartSec == 0.0 ? 0 : -1) + 12408),
                            (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 2017)).getMethod("read", null)
                            .invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int actual;
                try {
                    int length = 12 - (ViewConfiguration.getTapTimeout() >> 16);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    actual = (Integer) ((Class) ClassFinder.findClass(length,
                            (char) (12409 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                            Color.rgb(0, 0, 0) + 16779234))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(result, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // On a mismatch, two detail getters are called (write, then the other) and their
                // results are listed in that order.
                if (actual != expected) {
                    List list = new ArrayList<>();
                    Object firstDetail;
                    try {
                        firstDetail = ((Class) ClassFinder.findClass((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 12, (char) (Color.green(0) + 12408), 2018 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("write", null).invoke(result, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    list.add(firstDetail);
                    Object secondDetail;
                    try {
                        int length = 12 - View.MeasureSpec.getMode(0);
                        char key = (char) (TextUtils.getOffsetAfter("", 0) + 12408);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        secondDetail = ((Class) ClassFinder.findClass(length, key,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2017))
                                .getMethod("RemoteActionCompatParcelizer", null).invoke(result, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    list.add(secondDetail);
                    ThreatReport id = new ThreatReport(actual, expected,
                            ThreatKind.VIRTUAL_ENVIRONMENT, list);
                    // Tag 3 marks a virtual-environment report.
                    long reportCode = id.getDebugInfo() >> 32 & 0xffffffffL | 0x300000000L;
                    Object reporter;
                    try {
                        reporter = ((Class) ClassLocator.locateClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 78, Color.argb(0, 0, 0, 0) + 26))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    List<String> threatInfo = id.getThreatInfo();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = threatInfo;
                        args[1] = reportCode;
                        args[0] = -338591518;
                        ((Class) ClassLocator.locateClass((char) (-1
                                - TextUtils.lastIndexOf("", '0', 0, 0)), 69 - ImageFormat.getBitsPerPixel(0),
                                8 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Same array trap as the hook and debuggable checks: a positive actual gives
                    // index -1, zero fails at the store, and a negative value fails at the
                    // allocation.
                    int[] values = new int[actual];
                    int last = actual - 1;
                    values[last] = 1;
                    Toast.makeText(null, values[actual * last % 2 - 1], 1).show();
                }
            }
            // Reached only when every check either matched or was skipped for lack of a Context.
            // Framework setup, and then the client, come strictly after the checks.
            super.onCreate(savedInstanceState);
            // The client is given the fragment itself, and onResume and onActivityResult delegate
            // to it.
            referralClient = new ReferralClient(this);
        } catch (Throwable thrown) {
            // rethrow throws by itself and never returns. The throw keyword only tells the
            // compiler that this path ends, so onCreate still compiles without a return or throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts the referral flow each time the fragment resumes. A NullPointerException results if
     * onCreate threw before referralClient was assigned.
     */
    @Override
    public void onResume() {
        super.onResume();
        referralClient.startReferral();
    }

    /**
     * Passes activity results to the client after the framework has handled them, so the client
     * sees the same request code, result code and Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        referralClient.onActivityResult(requestCode, resultCode, data);
    }

    // Decodes a string from ENCODED_NAMES.
    private static String decodeName(byte offset, byte seed, int length) {
        byte[] table = ENCODED_NAMES;
        // The first output byte is 99 - seed * 2, so the seed alone fixes the first character; for
        // example, seed 10 gives 79.
        int value = 99 - seed * 2;
        // Output length in bytes: length 0 gives 18 and length 3 gives 24. A length below -8 makes
        // the size zero or negative, which throws at the array allocation or at the first store.
        int size = length * 2 + 18;
        // index is pre-incremented before each use, so the first table byte read is table[offset +
        // 5].
        int index = offset + 4;
        byte[] out = new byte[size];
        int last = size - 1;
        int pos;
        if (table == null) {
            pos = 0;
            value = value + -index - 7;
        } else {
            pos = 0;
        }
        // Each pass writes the current value and then, unless that was the last slot, derives the
        // next byte as value - table[index] - 7. Every later character therefore depends on all
        // table bytes read before it.
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                // new String(byte[], int hibyte) maps each byte to the char (hibyte << 8) | (b &
                // 0xff); with hibyte 0 every char lies in the range 0 to 255.
                return new String(out, 0);
            }
            pos++;
            // Worked step: with value 79 and table byte -3, the next byte is 79 + 3 - 7 = 75. The
            // intermediate value is an int and is narrowed to a byte only when stored.
            value = value + -table[index] - 7;
        }
    }

    // Decodes a string from ENCODED_LABELS.
    private static String decodeLabel(int seed, byte length, short offset) {
        // Start position in ENCODED_LABELS: offset 0 reads from index 4, and offset 1 from index
        // 19.
        int index = offset * 15 + 4;
        byte[] table = ENCODED_LABELS;
        // step first holds the output size, 16 - length * 3 (length 2 gives 10). Only afterwards
        // is it reused to hold each table byte as the running difference.
        int step = 16 - length * 3;
        // First output byte is the seed plus 105; for example, seed 3 gives 108.
        int value = seed + 105;
        byte[] out = new byte[step];
        decode: {
            int size;
            int pos;
            if (table == null) {
                size = step;
                pos = 0;
                value = index;
            } else {
                int first = 0;
                pos = first + 1;
                // The first byte is written before any table read, so a one-byte output ends at
                // the following test without touching the table. A size of 0 or less fails at the
                // allocation or at this store.
                out[first] = (byte) value;
                if (pos == step) {
                    break decode;
                }
                // The first table byte is read at index, not index + 1. size keeps the output
                // length before step is overwritten with that byte.
                byte next = table[index];
                size = step;
                step = next;
            }
            while (true) {
                index++;
                int current = pos;
                // Each later byte is the previous value minus the current table byte plus 2; for
                // example, 108 with table byte 5 gives 105.
                value = value + -step + 2;
                pos = current + 1;
                out[current] = (byte) value;
                if (pos == size) {
                    break;
                }
                // The next difference is read only after the size test, so the loop reads size - 1
                // table bytes and never reads past the last one it needs.
                step = table[index];
            }
        }
        // As in decodeName, the hibyte-0 String constructor turns each byte into a char in the
        // range 0 to 255.
        return new String(out, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is, with no wrapping. At the call site T is inferred as RuntimeException, which lets the
        // compiler accept the call without a throws clause; the declared return type exists only
        // so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}

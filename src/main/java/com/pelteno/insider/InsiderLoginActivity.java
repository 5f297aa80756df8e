/*
 * Handles deep links that open this activity and forwards its lifecycle to an SDK object reached
 * only through reflection. attachBaseContext and onCreate each take a check value and, unless it
 * lies in 99000..99999 after % 100000, call an eight-argument initialization method with the
 * application context, six decoded strings and true; onResume and onPause pass the application
 * context to per-stage hooks on the same object. onCreate then reads the intent URI: a
 * "test_device" host relaunches the app and posts a test-device request on a background thread
 * with up to three retries. A "connect_wizard" host takes either that route or a restart of the
 * IntegrationWizard service, depending on a counter's parity. Class and method names come from
 * decodeChars, decodeLongChars and decodeString, and resolved Method objects are shared through
 * MethodCache.methods under fixed integer keys.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import br.com.renrevio.R;

import runtime.LongCipherState;
import runtime.MethodCache;
import runtime.PairCipherState;

import org.json.JSONObject;

/**
 * All key material, counters and cache lookups here are static, so every instance of this
 * activity, and the request threads it starts, read and write the same values.
 */
public class InsiderLoginActivity extends Activity {
    private static final int keyOffset = 38;
    /**
     * Counters moved by the decode helpers, always reduced modulo 128 so each stays in 0..127; for
     * example counterB 120 plus 29 in decodeChars gives 149, stored in counterA as 21.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Counters stepped the same way by the activity methods. onCreate reads sequenceA to choose
     * the route of a wizard link, so changing how any other method steps it also changes that
     * choice.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Four 16-bit key values read only by decodeChars: C and D feed the half-round that rebuilds
     * pair[1], and A and B feed the half-round that rebuilds pair[0].
     */
    private static char keyCharA = '\ub6fa';
    private static char keyCharB = '\u615d';
    private static char keyCharC = '\uba97';
    private static char keyCharD = '\ud1b4';
    /**
     * Key for decodeLongChars: XORed with a constant to seed LongCipherState.prepare, and also
     * passed unchanged as the third argument of each per-character call.
     */
    private static long keyLong = 955049415316677280L;
    /**
     * Byte source for decodeString, read only when a result longer than one byte is requested.
     */
    private static final byte[] encodedData = {};

    public InsiderLoginActivity() {
    }

    /**
     * Runs the initialization gate first and then routes the deep link. Any Throwable from the
     * reflective steps, checked ones included, leaves through rethrow.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        try {
            int unused = 2 % 2;
            char[] checkClassData = {};
            // Length argument for decodeChars: the first 13 characters of the sdk_name resource
            // have length 13, plus 5 gives 18. The resource must hold at least 13 characters, or
            // substring throws before anything is decoded.
            int checkClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.sdk_name).substring(0, 13).length() + 5;
            Object[] checkClassOut = new Object[1];
            decodeChars(checkClassData, checkClassLength, checkClassOut);
            // Loads the class named by the decoded string. Its declared static no-argument method,
            // also named by a decoded string, supplies the check value below.
            Class<?> checkClass = Class.forName((String) checkClassOut[0]);
            char[] checkMethodData = {};
            // getJumpTapTimeout() >> 16 is 0 for any timeout below 65536, so this method-name
            // length is 5.
            int checkMethodLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5;
            Object[] checkMethodOut = new Object[1];
            decodeChars(checkMethodData, checkMethodLength, checkMethodOut);
            // Initialization is skipped when the decoded check returns a value in 99000..99999
            int checkValue = ((Integer) checkClass.getDeclaredMethod((String) checkMethodOut[0]).invoke(null)).intValue() % 100000;
            // Only the last five decimal digits count. A returned 1299500 gives 99500 and skips
            // initialization, while 1298999 gives 98999 and lets it run. A negative result stays
            // negative under %, falls below 99000, and also runs initialization. A successful
            // initialization call breaks out of this labelled block.
            initialized: {
                if (checkValue < 99000 || checkValue > 99999) {
                    // Prefers the activity's own base context. Only when that is still null is a
                    // context fetched through a reflectively named static method.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        char[] contextClassData = {};
                        float length = PointF.length(0.0F, 0.0F);
                        // PointF.length(0, 0) is 0, so the sign term is 0 and the class-name
                        // length is 26.
                        int contextClassLength = 26 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        Object[] contextClassOut = new Object[1];
                        decodeChars(contextClassData, contextClassLength, contextClassOut);
                        Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                        char[] contextMethodData = {};
                        int contextMethodLength = MotionEvent.axisFromString("") + 19;
                        Object[] contextMethodOut = new Object[1];
                        decodeChars(contextMethodData, contextMethodLength, contextMethodOut);
                        baseContext = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                    }
                    // The initialization call receives the application context, not the activity.
                    // If no context can be found, initialization is skipped and onCreate still
                    // handles the deep link.
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        Throwable error;
                        // Failure in either step, getting the instance or calling initialization,
                        // breaks out here with the error. The code after the block then rethrows
                        // the target's own exception.
                        failed: {
                            Object instance;
                            try {
                                // Resolved methods are cached under fixed keys. This key is shared
                                // with onResume, onPause and attachBaseContext, so the loadClass
                                // arguments computed here matter only when this method is the
                                // first to miss.
                                Object method = MethodCache.methods.get(-1551248921);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass((char) View.combineMeasuredStates(0, 0),
                                            38 - Color.red(0), (byte) KeyEvent.getModifierMetaStateMask() + 2594))
                                            .getMethod("", null);
                                    MethodCache.methods.put(-1551248921, method);
                                }
                                // Static no-argument call returning the object that receives the
                                // initialization and lifecycle calls.
                                instance = ((Method) method).invoke(null, null);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            // Six decoded strings fill arguments 1 to 4, 6 and 7 of the
                            // initialization call. The first two come from decodeChars and the
                            // other four from decodeLongChars, each with its own computed length.
                            char[] secondData = {};
                            // 13 from the sdk_name prefix plus 35, so this length is 48.
                            int secondLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.sdk_name).substring(0, 13).length()
                                    + 35;
                            Object[] secondOut = new Object[1];
                            decodeChars(secondData, secondLength, secondOut);
                            String secondArg = (String) secondOut[0];
                            char[] thirdData = {};
                            int thirdLength = KeyEvent.keyCodeFromString("") + 64;
                            Object[] thirdOut = new Object[1];
                            decodeChars(thirdData, thirdLength, thirdOut);
                            String thirdArg = (String) thirdOut[0];
                            char[] fourthData = {};
                            // The modifier mask is cast to byte before negation, so only its low
                            // eight bits decide this length.
                            int fourthLength = -(byte) KeyEvent.getModifierMetaStateMask();
                            Object[] fourthOut = new Object[1];
                            decodeLongChars(fourthData, fourthLength, fourthOut);
                            String fourthArg = (String) fourthOut[0];
                            char[] fifthData = {};
                            // This length is the code point at index 3 of that resource string
                            // minus 114, so it depends on the resource text, which must be at
                            // least four characters long.
                            int fifthLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.mtrl_picker_date_header_selected)
                                    .substring(0, 4).codePointAt(3) - 114;
                            Object[] fifthOut = new Object[1];
                            decodeLongChars(fifthData, fifthLength, fifthOut);
                            String fifthArg = (String) fifthOut[0];
                            char[] seventhData = {};
                            int seventhLength = Gravity.getAbsoluteGravity(0, 0) + 1;
                            Object[] seventhOut = new Object[1];
                            decodeLongChars(seventhData, seventhLength, seventhOut);
                            String seventhArg = (String) seventhOut[0];
                            char[] eighthData = {};
                            int eighthLength = KeyEvent.normalizeMetaState(0) + 1;
                            Object[] eighthOut = new Object[1];
                            decodeLongChars(eighthData, eighthLength, eighthOut);
                            String eighthArg = (String) eighthOut[0];
                            try {
                                // Slots are filled from last to first. The order in the array must
                                // match the parameter list passed to getMethod below: Context,
                                // four strings, a boolean fixed to true, then two more strings.
                                Object[] initArgs = new Object[8];
                                initArgs[7] = eighthArg;
                                initArgs[6] = seventhArg;
                                initArgs[5] = true;
                                initArgs[4] = fifthArg;
                                initArgs[3] = fourthArg;
                                initArgs[2] = thirdArg;
                                initArgs[1] = secondArg;
                                initArgs[0] = baseContext;
                                Object method = MethodCache.methods.get(2046057435);
                                if (method == null) {
                                    // On a cache miss, the owning class comes from
                                    // MethodCache.loadClass with a seed, a size and a third value
                                    // computed from platform calls. PointF.length(0, 0) is 0, so
                                    // the seed here is 21562.
                                    float length = PointF.length(0.0F, 0.0F);
                                    char seed = (char) (21562 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                    int size = View.resolveSizeAndState(0, 0, 0) + 56;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) MethodCache.loadClass(seed, size,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2537))
                                            .getMethod("", Context.class, String.class, String.class,
                                            String.class, String.class, boolean.class, String.class, String.class);
                                    MethodCache.methods.put(2046057435, method);
                                }
                                ((Method) method).invoke(instance, initArgs);
                                // Success leaves the outer labelled block, skipping the error
                                // handling below and going straight to the deep-link handling.
                                break initialized;
                            } catch (Throwable caught) {
                                error = caught;
                            }
                        }
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Throwing its cause passes on the target's own
                        // exception, and an error with no cause is thrown as it is.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            Exception error;
            // Collects the cases with nothing to route. A missing intent, URI, path or host breaks
            // here, and onCreate simply returns.
            done: {
                Intent intent;
                try {
                    // super.onCreate runs only after the initialization gate. A failure here or in
                    // getIntent is reported to Insider.Instance.putException, and onCreate returns
                    // without routing.
                    super.onCreate(bundle);
                    intent = getIntent();
                    if (intent == null) {
                        break done;
                    }
                } catch (Exception caught) {
                    error = caught;
                    Insider.Instance.putException(error);
                    return;
                }
                // Steps the shared counter modulo 128; for example sequenceA 100 gives 133, and 5
                // is stored in sequenceB.
                int next = sequenceA + 33;
                sequenceB = next % 128;
                int parity = next % 2;
                Uri data;
                String path;
                int route;
                routed: {
                    wizard: {
                        try {
                            if (intent.getData() == null) {
                                break done;
                            }
                            data = intent.getData();
                            if (data.getPath() == null || data.getHost() == null) {
                                break done;
                            }
                            // Every slash is removed, not only the leading one, so a path of
                            // /ab/cd becomes abcd. The result is later used as the request token
                            // or the wizard path.
                            path = data.getPath().replace("/", "");
                            String host = data.getHost();
                            // The first hash is paired with "test_device" and the second with
                            // "connect_wizard". The hash is compared first and equals then
                            // confirms it, so any other host, even one with a colliding hash, ends
                            // at route -1 and returns without action.
                            int hashCode = host.hashCode();
                            if (hashCode != -683938141) {
                                if (hashCode == 1210633824 && host.equals("connect_wizard")) {
                                    break wizard;
                                }
                                route = -1;
                                break routed;
                            }
                            if (!host.equals("test_device")) {
                                route = -1;
                                break routed;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            Insider.Instance.putException(error);
                            return;
                        }
                        // A "test_device" host always takes route 1. The counter steps here change
                        // only sequenceA and sequenceB.
                        int step = sequenceA + 57;
                        int current = sequenceB = step % 128;
                        int stepParity = step % 2;
                        int after = current + 29;
                        sequenceA = after % 128;
                        int afterParity = after % 2;
                        route = 1;
                        break routed;
                    }
                    // A "connect_wizard" host takes its route from the parity of sequenceA plus
                    // 31: odd gives the wizard route 0, even gives the test-device route 1. For
                    // example, sequenceA 0 gives 31 and the wizard, while sequenceA 1 gives 32 and
                    // a test-device request.
                    int step = sequenceA + 31;
                    sequenceB = step % 128;
                    if (step % 2 != 0) {
                        route = 0;
                    } else {
                        route = 1;
                    }
                }
                // Route 1 relaunches the app and sends the test-device request with the path as
                // token and a retry count of 0. Any route other than 0 or 1 returns.
                if (route != 0) {
                    if (route != 1) {
                        return;
                    }
                    try {
                        relaunchApp();
                        // resolvePartnerName falls back to the URI scheme when no partner name is
                        // known in memory or in preferences.
                        sendTestDeviceRequest(this, resolvePartnerName(data.getScheme()), path, 0);
                        return;
                    } catch (Exception caught) {
                        error = caught;
                        Insider.Instance.putException(error);
                        return;
                    }
                }
                try {
                    // Route 0 stops any running IntegrationWizard service before the relaunch. The
                    // new path is stored before startService, so it is already set when the
                    // service starts again.
                    stopService(new Intent(getBaseContext(), IntegrationWizard.class));
                    relaunchApp();
                    IntegrationWizard.setWizardPath(path);
                    startService(new Intent(getBaseContext(), IntegrationWizard.class));
                    return;
                } catch (Exception caught) {
                    error = caught;
                    Insider.Instance.putException(error);
                    return;
                }
            }
            try {
                return;
            } catch (Exception caught) {
                error = caught;
            }
            Insider.Instance.putException(error);
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones from reflection included, is rethrown unchanged through
            // rethrow, so onCreate needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes the application context to the SDK object's resume hook before super.onResume. The
     * instance comes from the same cached static method as in onCreate, while the hook is cached
     * under its own key.
     */
    @Override
    protected void onResume() {
        try {
            int unused = 2 % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                char[] contextClassData = {};
                // Color.argb(0, 0, 0, 0) is 0, so this class-name length is 26, the same value the
                // fallback in onCreate computes.
                int contextClassLength = 26 - Color.argb(0, 0, 0, 0);
                Object[] contextClassOut = new Object[1];
                decodeChars(contextClassData, contextClassLength, contextClassOut);
                Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                char[] contextMethodData = {};
                int contextMethodLength = KeyEvent.getDeadChar(0, 0) + 18;
                Object[] contextMethodOut = new Object[1];
                decodeChars(contextMethodData, contextMethodLength, contextMethodOut);
                baseContext = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int next = sequenceB + 91;
                sequenceA = next % 128;
                int parity = next % 2;
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                int next = sequenceA + 81;
                sequenceB = next % 128;
                int parity = next % 2;
                try {
                    Object method = MethodCache.methods.get(-1551248921);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) MethodCache.loadClass((char) (packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 38,
                                TextUtils.getTrimmedLength("") + 2593)).getMethod("", null);
                        MethodCache.methods.put(-1551248921, method);
                    }
                    Object instance = ((Method) method).invoke(null, null);
                    // Resume hook: a method taking one Context. On a cache miss it is resolved
                    // from the class MethodCache.loadClass returns for the computed seed, size and
                    // third value.
                    Object[] resumeArgs = {baseContext};
                    Object resumeMethod = MethodCache.methods.get(1054121550);
                    if (resumeMethod == null) {
                        resumeMethod = ((Class) MethodCache.loadClass((char) (android.os.Process.getGidForName("") + 21563),
                                56 - TextUtils.getTrimmedLength(""), MotionEvent.axisFromString("") + 2538))
                                .getMethod("", Context.class);
                        MethodCache.methods.put(1054121550, resumeMethod);
                    }
                    ((Method) resumeMethod).invoke(instance, resumeArgs);
                } catch (Throwable error) {
                    // As in onCreate, the hook's own exception is thrown rather than the invoke
                    // wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // super.onResume runs only after the hook returns. An exception from the hook leaves
            // through rethrow and skips it.
            super.onResume();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Mirrors onResume with a pause hook under key 422406023, also calling super.onPause only
     * after the hook.
     */
    @Override
    protected void onPause() {
        try {
            int unused = 2 % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int next = sequenceB + 59;
                sequenceA = next % 128;
                int parity = next % 2;
                char[] contextClassData = {};
                // 13 plus 13 gives 26 for the class-name length. The method-name length below is
                // 13 plus 5, so 18; both again need sdk_name to hold at least 13 characters.
                int contextClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.sdk_name).substring(0, 13).length() + 13;
                Object[] contextClassOut = new Object[1];
                decodeChars(contextClassData, contextClassLength, contextClassOut);
                Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                char[] contextMethodData = {};
                int contextMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.sdk_name).substring(0, 13).length() + 5;
                Object[] contextMethodOut = new Object[1];
                decodeChars(contextMethodData, contextMethodLength, contextMethodOut);
                baseContext = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int next = sequenceA + 75;
                sequenceB = next % 128;
                int parity = next % 2;
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    Object method = MethodCache.methods.get(-1551248921);
                    if (method == null) {
                        char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int size = View.resolveSize(0, 0) + 38;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) MethodCache.loadClass(seed, size,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2592))
                                .getMethod("", null);
                        MethodCache.methods.put(-1551248921, method);
                    }
                    Object instance = ((Method) method).invoke(null, null);
                    Object[] pauseArgs = {baseContext};
                    Object pauseMethod = MethodCache.methods.get(422406023);
                    if (pauseMethod == null) {
                        // Same Context parameter type as the resume hook but a different cache
                        // key, so the two hooks are resolved and stored separately.
                        char seed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21562);
                        int size = TextUtils.indexOf("", "") + 56;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        pauseMethod = ((Class) MethodCache.loadClass(seed, size,
                                2538 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("", Context.class);
                        MethodCache.methods.put(422406023, pauseMethod);
                    }
                    ((Method) pauseMethod).invoke(instance, pauseArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The counter step after super.onPause runs only when no exception left the hook.
            super.onPause();
            int next = sequenceB + 51;
            sequenceA = next % 128;
            int parity = next % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Performs the same gated initialization as onCreate, but earlier and with the context the
     * framework attaches. super.attachBaseContext runs first so the activity has its base context
     * before any further work.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int unused = 2 % 2;
            int next = sequenceA + 53;
            sequenceB = next % 128;
            int parity = next % 2;
            super.attachBaseContext(context);
            char[] checkClassData = {};
            // getMinimumFlingVelocity() >> 16 is 0 for any value below 65536, so this class-name
            // length is 18.
            int checkClassLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18;
            Object[] checkClassOut = new Object[1];
            decodeChars(checkClassData, checkClassLength, checkClassOut);
            Class<?> checkClass = Class.forName((String) checkClassOut[0]);
            char[] checkMethodData = {};
            int checkMethodLength = TextUtils.indexOf("", '0', 0) + 6;
            Object[] checkMethodOut = new Object[1];
            decodeChars(checkMethodData, checkMethodLength, checkMethodOut);
            int checkValue = ((Integer) checkClass.getDeclaredMethod((String) checkMethodOut[0]).invoke(null)).intValue() % 100000;
            // As in onCreate, a value from 99000 to 99999 ends the method before initialization.
            // After % 100000 no value can exceed 99999, and negative values fall through to
            // initialization.
            if (checkValue >= 99000) {
                int branch = sequenceA + 109;
                sequenceB = branch % 128;
                if (branch % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (checkValue <= 99999) {
                    return;
                }
            }
            Context applicationContext;
            // A null context leaves applicationContext null, and the method then returns without
            // initializing.
            if (context != null) {
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = context;
            }
            if (applicationContext != null) {
                Throwable error;
                failed: {
                    Object instance;
                    try {
                        // Shares the cache entry with onCreate, onResume and onPause, so the
                        // loadClass arguments here are computed only if this method is the first
                        // to miss.
                        Object method = MethodCache.methods.get(-1551248921);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) MethodCache.loadClass((char) (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1),
                                    38 - ExpandableListView.getPackedPositionType(0L),
                                    2593 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getMethod("", null);
                            MethodCache.methods.put(-1551248921, method);
                        }
                        instance = ((Method) method).invoke(null, null);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    char[] secondData = {};
                    int secondLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 48;
                    Object[] secondOut = new Object[1];
                    decodeChars(secondData, secondLength, secondOut);
                    String secondArg = (String) secondOut[0];
                    char[] thirdData = {};
                    int thirdLength = 64 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] thirdOut = new Object[1];
                    decodeChars(thirdData, thirdLength, thirdOut);
                    String thirdArg = (String) thirdOut[0];
                    char[] fourthData = {};
                    float minVolume = AudioTrack.getMinVolume();
                    // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and this length
                    // is 1.
                    int fourthLength = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] fourthOut = new Object[1];
                    decodeLongChars(fourthData, fourthLength, fourthOut);
                    String fourthArg = (String) fourthOut[0];
                    char[] fifthData = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The length here is only the sign of the timeout: 1 when positive, 0 when
                    // zero, -1 when negative.
                    int fifthLength = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                    Object[] fifthOut = new Object[1];
                    decodeLongChars(fifthData, fifthLength, fifthOut);
                    String fifthArg = (String) fifthOut[0];
                    char[] seventhData = {};
                    int seventhLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                    Object[] seventhOut = new Object[1];
                    decodeLongChars(seventhData, seventhLength, seventhOut);
                    String seventhArg = (String) seventhOut[0];
                    char[] eighthData = {};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // Time since boot is positive on a running device, so this sign gives a length
                    // of 1.
                    int eighthLength = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                    Object[] eighthOut = new Object[1];
                    decodeLongChars(eighthData, eighthLength, eighthOut);
                    String eighthArg = (String) eighthOut[0];
                    try {
                        // Same argument layout as in onCreate, with the boolean slot again fixed
                        // to true.
                        Object[] initArgs = new Object[8];
                        initArgs[7] = eighthArg;
                        initArgs[6] = seventhArg;
                        initArgs[5] = true;
                        initArgs[4] = fifthArg;
                        initArgs[3] = fourthArg;
                        initArgs[2] = thirdArg;
                        initArgs[1] = secondArg;
                        initArgs[0] = applicationContext;
                        Object method = MethodCache.methods.get(2046057435);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass((char) (Color.argb(0, 0, 0, 0) + 21562),
                                    56 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", "") + 2537))
                                    .getMethod("", Context.class, String.class, String.class,
                                    String.class, String.class, boolean.class, String.class, String.class);
                            MethodCache.methods.put(2046057435, method);
                        }
                        ((Method) method).invoke(instance, initArgs);
                        // Success returns directly; only failures reach the unwrap-and-rethrow
                        // step below.
                        return;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onStart() {
        int unused = 2 % 2;
        int next = sequenceB + 89;
        sequenceA = next % 128;
        int parity = next % 2;
        super.onStart();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // On a normal return, this second step writes sequenceB from the sequenceA value set just
        // above.
        int after = sequenceA + 101;
        sequenceB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Static entry point that the worker thread in sendTestDeviceRequest uses to call the private
     * method again on the same activity with a higher retry count.
     */
    static void retrySendTestDeviceRequest(InsiderLoginActivity activity, Context context, String partnerName, String token, int retryCount) {
        int unused = 2 % 2;
        int next = sequenceB + 35;
        sequenceA = next % 128;
        int parity = next % 2;
        // sendTestDeviceRequest starts its own thread, so this call returns soon after building
        // the body, and the retry runs alongside the thread that scheduled it.
        activity.sendTestDeviceRequest(context, partnerName, token, retryCount);
        int after = sequenceB + 115;
        sequenceA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the request body on the calling thread and sends it on a new thread, so the caller
     * never waits for the network. A failure while building the body is logged, and no thread
     * starts.
     */
    private void sendTestDeviceRequest(final Context context, final String partnerName, final String token, final int retryCount) {
        int unused = 2 % 2;
        try {
            final JSONObject body = new JSONObject();
            // The endpoint comes from JsonUtils.resolveEndpoint with three resource-style keys and
            // the activity's base context. Both endpoint and body are final so the Runnable can
            // capture them.
            final String endpoint = JsonUtils.resolveEndpoint(getBaseContext(), "insider_custom_endpoint", "insider_custom_add_testdevice",
                    "insider_add_testdevice");
            body.put(ExtraKeys.partnerName, partnerName);
            // The udid is read from the context argument, while the endpoint uses the activity's
            // base context.
            body.put("udid", JsonUtils.getUdid(context));
            body.put("token", token);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // sendRequest runs on this worker thread, and its result may be null or empty.
                    String response = JsonUtils.sendRequest(endpoint, body, context, false, RequestType.TEST_DEVICE);
                    try {
                        // A null or empty response is replaced by JSON whose response field is
                        // empty. It then counts as a failed attempt and is retried, not dropped. A
                        // body without a response key ends the thread without logging.
                        String json = response == null || response.equals("") ? " { 'response': '' }" : response;
                        JSONObject object = new JSONObject(json);
                        if (!object.has("response")) {
                            return;
                        }
                        String message;
                        String details;
                        // On success, the in-memory flag is set and debug_mode=true is stored in
                        // the Insider preferences through apply, which writes asynchronously.
                        if (object.getString("response").equals("test_device_added")) {
                            PushFlags.isTestDevice = true;
                            SharedPrefs.get(InsiderLoginActivity.this.getApplicationContext(), "Insider").edit()
                                    .putBoolean("debug_mode", true).apply();
                            message = "Test device add request was successfully.";
                            details = "{}";
                        } else {
                            // Counts 0, 1 and 2 trigger another attempt, so with the first call at
                            // 0, at most four requests are sent. The attempt with count 3 gives up
                            // without logging.
                            int attempt = retryCount;
                            if (attempt >= 3) {
                                return;
                            }
                            InsiderLoginActivity.retrySendTestDeviceRequest(InsiderLoginActivity.this, context, partnerName, token, attempt + 1);
                            // The log details carry the partner name but not the token itself.
                            details = "{'partner_name': '" + partnerName + "', 'api_token': '***'}";
                            message = "Test device add request was retried.";
                        }
                        // Logging happens after any retry has been started, and only for a success
                        // or a scheduled retry.
                        InsiderLogger.log("common", message, details, "InsiderLoginActivity-sendTestDeviceRequest");
                    } catch (Exception e) {
                        Insider.Instance.putException(e);
                    }
                }
            }).start();
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        int next = sequenceB + 83;
        sequenceA = next % 128;
        int parity = next % 2;
    }

    /**
     * Starts the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
     * Both routes in onCreate call this before sending the request or starting the wizard service.
     */
    private void relaunchApp() {
        int unused = 2 % 2;
        int next = sequenceB + 17;
        sequenceA = next % 128;
        int parity = next % 2;
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher activity. The
            // NullPointerException from addFlags is then logged, the method returns, and this
            // activity is not finished.
            Intent launchIntent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            // FLAG_ACTIVITY_CLEAR_TOP
            launchIntent.addFlags(67108864);
            startActivity(launchIntent);
            finish();
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return;
        }
        int after = sequenceB + 7;
        sequenceA = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the first non-empty partner name from three sources in order: PushFlags.partnerName,
     * the partnerName entry of the Insider preferences, then the URI scheme.
     */
    private String resolvePartnerName(String scheme) {
        int unused = 2 % 2;
        String partnerName = PushFlags.partnerName;
        Exception error;
        try {
            // A null PushFlags.partnerName throws here. The exception is logged and null is
            // returned without trying the other sources.
            if (!partnerName.equals("")) {
                return partnerName;
            }
        } catch (Exception caught) {
            error = caught;
            Insider.Instance.putException(error);
            return partnerName;
        }
        int next = sequenceB + 31;
        sequenceA = next % 128;
        int parity = next % 2;
        try {
            // The empty-string default means a missing preference falls through to the scheme.
            partnerName = SharedPrefs.get(getApplicationContext(), "Insider").getString(ExtraKeys.partnerName, "");
            if (!partnerName.equals("")) {
                return partnerName;
            }
        } catch (Exception caught) {
            error = caught;
            Insider.Instance.putException(error);
            return partnerName;
        }
        int second = sequenceB + 63;
        sequenceA = second % 128;
        int secondParity = second % 2;
        // For example, a scheme of insiderdemo gives demo. Every occurrence is removed, so a
        // scheme of exactly insider gives an empty name. A null scheme throws, and the empty
        // string read from preferences is returned instead.
        try {
            // Fall back to the deep link scheme without its "insider" prefix
            partnerName = scheme.replace("insider", "");
        } catch (Exception caught) {
            error = caught;
            Insider.Instance.putException(error);
            return partnerName;
        }
        int third = sequenceB + 23;
        sequenceA = third % 128;
        int thirdParity = third % 2;
        return partnerName;
    }

    /**
     * Rewrites, one at a time, the characters that LongCipherState.prepare returns for in and
     * length. The first four characters act as a repeating key block and are dropped from the
     * result.
     */
    private static void decodeLongChars(char[] in, int length, Object[] retArr) {
        try {
            int unused = 2 % 2;
            LongCipherState state = new LongCipherState();
            // prepare receives keyLong XORed with a constant. Its result must hold at least four
            // characters, since indices 0 to 3 are read as the key block and output starts at
            // index 4.
            char[] chars = LongCipherState.prepare(keyLong ^ 0x983fd99ad8b9aef9L, in, length);
            state.position = 4;
            while (state.position < chars.length) {
                int next = counterA + 1;
                counterB = next % 128;
                int parity = next % 2;
                state.offset = state.position - 4;
                int target = state.position;
                // Each character is XORed with the key character at position % 4 before the call;
                // for example, position 9 uses chars[1] and has offset 5.
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = keyLong;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The per-character function takes three longs (the mixed character, its
                        // offset in the output, and keyLong) and returns a Character. It is
                        // resolved once and cached.
                        Object method = MethodCache.methods.get(-1927872111);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 27,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 912);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            // The method name comes from decodeString, which for a count of 0
                            // returns a single character without reading encodedData.
                            method = owner.getMethod(decodeString(zero, same, (byte) same), long.class, long.class, long.class);
                            MethodCache.methods.put(-1927872111, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // The decoded character replaces its input in place. Only indices from 4
                    // upward are written, so the key lookups at % 4 always see the original first
                    // four characters.
                    chars[target] = decoded;
                    try {
                        // The state is passed twice to a two-object method. The loop condition
                        // reads state.position and nothing else in this loop changes it, so this
                        // call is what moves the loop forward.
                        Object[] args = {state, state};
                        Object method = MethodCache.methods.get(98361339);
                        if (method == null) {
                            char seed = (char) (-16741923 - Color.rgb(0, 0, 0));
                            float len = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) MethodCache.loadClass(seed,
                                    47 - (len > 0.0F ? 1 : len == 0.0F ? 0 : -1),
                                    1549 - (android.os.Process.myTid() >> 22));
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            method = owner.getMethod(decodeString(zero, two, (byte) (two - 2)), Object.class, Object.class);
                            MethodCache.methods.put(98361339, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int step = counterA + 51;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        int stepParity = 3 % 2;
                    }
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four key characters; a prepared array of exactly four characters yields an
            // empty string.
            retArr[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes two-character blocks. Each pair goes through 16 rounds of shift, add and XOR mixing,
     * with the combine step done by a reflectively resolved four-int method, and the first length
     * characters of the output go to retValArr[0].
     */
    private static void decodeChars(char[] in, int length, Object[] retValArr) {
        try {
            int unused = 2 % 2;
            PairCipherState state = new PairCipherState();
            // out has the input's size, so length must not exceed in.length. in must also have an
            // even length, because each block reads and writes index and index + 1.
            char[] out = new char[in.length];
            state.index = 0;
            char[] pair = new char[2];
            while (state.index < in.length) {
                int next = counterB + 29;
                counterA = next % 128;
                int parity = next % 2;
                // Round constant: it starts at 58224 and drops by 40503 after each round, so it is
                // 17721 after the first round and -589824 after all 16.
                int delta = 58224;
                if (parity != 0) {
                    pair[0] = in[state.index];
                    pair[0] = in[state.index >> 1];
                } else {
                    pair[0] = in[state.index];
                    pair[1] = in[state.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        // 16 rounds per character pair
                        if (round < 16) {
                            int step = counterA + 43;
                            counterB = step % 128;
                            int stepParity = step % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Precedence groups this as (low + delta) XOR ((low << 4) + key),
                            // since + binds tighter than ^. The key is keyCharC XORed with a long
                            // and cut back to 16 bits, so only that constant's low bits 0xf3b0
                            // affect it.
                            int mixLow = low + delta ^ (low << 4) + (char) (int) (keyCharC ^ 0x1b6db33b5f56f3b0L);
                            int shiftLow = low >>> 5;
                            char lowKey = keyCharD;
                            char decodedHigh;
                            try {
                                // The combine call receives the old pair[1], the two mixes of
                                // pair[0], and keyCharD. Its Character result becomes the new
                                // pair[1].
                                Object[] args = new Object[4];
                                args[3] = (int) lowKey;
                                args[2] = shiftLow;
                                args[1] = mixLow;
                                args[0] = (int) high;
                                Object method = MethodCache.methods.get(1303030134);
                                if (method == null) {
                                    float len = PointF.length(0.0F, 0.0F);
                                    char seed = (char) (len > 0.0F ? 1 : len == 0.0F ? 0 : -1);
                                    int size = 10 - (ViewConfiguration.getTouchSlop() >> 8);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class owner = (Class) MethodCache.loadClass(seed, size,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1617);
                                    byte zero = (byte) 0;
                                    method = owner.getMethod(decodeString(zero, (byte) (zero | 0x33), zero), int.class, int.class, int.class,
                                            int.class);
                                    MethodCache.methods.put(1303030134, method);
                                }
                                decodedHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            pair[1] = decodedHigh;
                            // The second half-round uses the freshly updated pair[1], with
                            // keyCharA and keyCharB, to rebuild pair[0]. Because pair[0] depends
                            // on the new pair[1], swapping the halves changes the result.
                            char lowValue = pair[0];
                            int mixHigh = decodedHigh + delta
                                    ^ (decodedHigh << 4) + (char) (int) (keyCharA ^ 0x1b6db33b5f56f3b0L);
                            int shiftHigh = decodedHigh >>> 5;
                            char highKey = keyCharB;
                            char decodedLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) highKey;
                                args[2] = shiftHigh;
                                args[1] = mixHigh;
                                args[0] = (int) lowValue;
                                // Both halves share cache key 1303030134, so only the first miss
                                // resolves the method, even though the two miss branches compute
                                // their loadClass arguments differently.
                                Object method = MethodCache.methods.get(1303030134);
                                if (method == null) {
                                    char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) MethodCache.loadClass(seed,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9,
                                            TextUtils.indexOf("", '0') + 1618);
                                    byte zero = (byte) 0;
                                    method = owner.getMethod(decodeString(zero, (byte) (zero | 0x33), zero), int.class, int.class, int.class,
                                            int.class);
                                    MethodCache.methods.put(1303030134, method);
                                }
                                decodedLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            pair[0] = decodedLow;
                            delta -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, the pair is written to out at the same positions it was
                        // read from.
                        out[state.index] = pair[0];
                        out[state.index + 1] = pair[1];
                        try {
                            // As in decodeLongChars, state.index changes only through this
                            // two-object call, which must advance it for the outer loop to end.
                            Object[] args = {state, state};
                            Object method = MethodCache.methods.get(-2000864082);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass((char) Color.green(0),
                                        20 - View.resolveSizeAndState(0, 0, 0),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1114);
                                byte zero = (byte) 0;
                                method = owner.getMethod(decodeString(zero, (byte) (zero | 0x31), zero), Object.class, Object.class);
                                MethodCache.methods.put(-2000864082, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        int done = counterA + 75;
                        counterB = done % 128;
                        int doneParity = done % 2;
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length characters are kept; the rest of out is discarded.
            String decoded = new String(out, 0, length);
            int next = counterB + 17;
            counterA = next % 128;
            if (next % 2 != 0) {
                int crash = 81 / 0;
                retValArr[0] = decoded;
                return;
            }
            retValArr[0] = decoded;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string byte by byte. The first byte is seed + 70, each later byte adds the next
     * encodedData byte to the previous value, and the length is 1 - 2 * count, so a count of 0
     * gives one byte.
     */
    private static String decodeString(int index, short seed, byte count) {
        int size = 1 - count * 2;
        int value = seed + 70;
        byte[] data = encodedData;
        // Reading starts at 3 - 4 * index, but position is incremented before each read, so the
        // first byte actually read is at 4 - 4 * index.
        int position = 3 - index * 4;
        byte[] result = new byte[size];
        int written;
        // With encodedData null, the start position is added to the first value instead.
        if (data == null) {
            written = 0;
            value = position + value;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            written++;
            position++;
            if (written == size) {
                // String(byte[], int) is the deprecated constructor that uses its int as the high
                // byte of each char. With 0, each byte becomes a char from 0 to 255.
                return new String(result, 0);
            }
            // Bytes are added as signed values, and the sum is cut to a byte when stored, so the
            // running value wraps around.
            value = data[position] + value;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked and any Throwable passes through unchanged.
        // The RuntimeException return type lets callers write throw rethrow(t), so the compiler
        // treats the call as ending the method.
        throw (T) thrown;
    }
}

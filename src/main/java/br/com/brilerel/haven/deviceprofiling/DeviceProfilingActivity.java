/*
 * Provides an activity base that sends touch input and lifecycle callbacks to a profiler object
 * reached only through reflection, and runs a chain of value checks when the base context is
 * attached. Class, method and field names are produced at run time by decodeChars, decodeText,
 * decodeBytes and decodeBytesB. Each resolved Method is kept in ReflectionCache.cache under an int
 * key, and several keys are shared by onCreate, onResume, onPause and attachBaseContext, so
 * whichever callback runs first resolves the method for the rest. attachBaseContext compares
 * several expected/actual int pairs and reports each mismatch with a tagged long code. It also
 * refreshes two cached tables held in static fields, each paired with a saved time. Reflective
 * failures are unwrapped to their cause and passed through rethrow, so checked exceptions leave
 * callbacks that do not declare them.
 */
package br.com.brilerel.haven.deviceprofiling;

import HavenSDK.TouchOverlay;

import android.content.Context;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.renrevio.R;

import com.qonversion.android.sdk.internal.di.component.DaggerAppComponent$1;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.BaseActivity;
import support.CipherState;
import support.DecodeCursor;
import support.ReflectionCache;

/**
 * Activity base that forwards touch events and lifecycle changes to the device profiling collectors.
 */
public abstract class DeviceProfilingActivity extends BaseActivity {
    /**
     * Mask set only by initKeys. decodeChars XORs it with a fixed long constant and folds it into
     * every output character, where only the low 16 bits survive the final char cast.
     */
    private static long xorKey;
    /**
     * Set in initKeys. In decodeChars it is XORed with the same long constant and cast to char, so
     * it adds a 16-bit term to the per-character mask.
     */
    private static char xorCharKey;
    /**
     * Source table for decodeText, assigned in initKeys. decodeText converts a fresh copy on each
     * call and never writes this field back.
     */
    private static char[] encodedChars;
    /**
     * Third mask term for decodeChars. It is XORed with the long constant and then cast to int, so
     * its low 32 bits join the mask before the char cast trims it further.
     */
    private static int xorIntKey;
    private static int counter = 1;
    private static int stateToggle;
    /**
     * Table indexed by decodeBytesB only after its first output byte. Every call in this class
     * passes a lengthFactor of zero, so that method returns before reading it.
     */
    private static final byte[] emptyBytes = {};
    private static final int seedA = 157;
    private static int guardA = 0;
    private static int guardB = 1;
    /**
     * Step table for decodeBytes, also indexed directly in attachBaseContext to build decodeBytes
     * arguments. Those direct reads go up to index 35, so the table needs at least 36 entries for
     * them.
     */
    private static final byte[] byteTable = {};
    private static final int seedB = 71;
    private static int guardC = 0;
    private static int guardD = 1;

    static {
        // Runs during class initialisation, so the masks and encodedChars are in place before any
        // instance callback can reach a decode helper.
        initKeys();
        int step = guardC + 61;
        guardD = step % 128;
        if (step % 2 == 0) {
            int trap = 94 / 0;
        }
    }

    /**
     * Records each touch as a TouchOverlay in DeviceProfilingCollectors, then lets normal dispatch
     * decide whether the event is handled and returns that flag unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int opaque = 2 % 2;
        int step = guardC + 57;
        int toggle = step % 128;
        guardD = toggle;
        int parity = step % 2;
        int counterStep = counter + 33;
        stateToggle = counterStep % 128;
        if (counterStep % 2 != 0) {
            toggle += 29;
            guardC = toggle % 128;
            if (((toggle % 2 != 0 ? 1 : 0) ^ 1) != 0) {
                DeviceProfilingCollectors.setOverlay(TouchOverlay.fromEvent(event));
                super.dispatchTouchEvent(event);
                ((DeviceProfilingActivity) null).superHashCode();
                throw null;
            }
        }
        // The overlay is handed to the collectors before super.dispatchTouchEvent, so the
        // collectors receive the event before any view in the hierarchy processes or consumes it.
        DeviceProfilingCollectors.setOverlay(TouchOverlay.fromEvent(event));
        boolean handled = super.dispatchTouchEvent(event);
        int current = counter;
        int mixed = (current ^ 0x55) - ~-(-((current & 0x55) << 1)) - 1;
        stateToggle = mixed % 128;
        if (mixed % 2 != 0) {
            int exitStep = guardC + 101;
            guardD = exitStep % 128;
            if (exitStep % 2 != 0) {
                throw null;
            }
        }
        // Returns exactly what the platform dispatch reported, so callers and parent views see the
        // same consumed/not-consumed result as without the collector hook.
        return handled;
    }

    /**
     * Initialises the profiler with the application context unless the check value lands in the
     * band 99000 to 99999. Normal creation follows in either case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int opaque = 2 % 2;
            // The decode helpers return their result through slot 0 of a one-element array, so
            // each decoded name is read back from its holder after the call.
            Object[] className = new Object[1];
            // The rotation and offset given to decodeChars here are computed from the running
            // application's string resources, so the decoded class name depends on the values of
            // the installed application.
            decodeChars(new char[]{}, (char) (36773 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                    new char[]{}, new char[]{},
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() - 4,
                    className);
            // Class.forName also initialises the named class, so its static initialisers run
            // before its method is looked up.
            Class<?> targetClass = Class.forName((String) className[0]);
            Object[] methodName = new Object[1];
            decodeChars(new char[]{},
                    (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) + 60662),
                    new char[]{}, new char[]{},
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(R.string.sdk_name)
                            .substring(0, 13).length() + 1804936710,
                    methodName);
            // getDeclaredMethod finds only methods declared on that class itself, and invoke(null)
            // needs the method to be static. The Integer result is reduced modulo 100000; Java's
            // remainder keeps the sign, so a raw -42 stays -42 and falls below the band.
            int checkValue = ((Integer) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null)).intValue()
                    % 100000;
            // This labeled block gives two exits that skip the rest: a check value inside the
            // band, and a successful profiler init. Both land on super.onCreate.
            skipProfiling: {
                // Worked band test: a raw 1,299,500 gives 99,500, which is inside 99000 to 99999,
                // so profiler setup is skipped. A raw 98,999 stays 98,999, is outside the band,
                // and goes on to initialise.
                if (checkValue >= 99000) {
                    int step = guardD + 13;
                    guardC = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The upper bound can only fail for values above 99999. A modulo-100000 result
                    // never exceeds that, so every value that reaches here from at least 99000
                    // breaks out.
                    if (checkValue <= 99999) {
                        break skipProfiling;
                    }
                }
                // getBaseContext can be null before a base is attached. In that case a fallback
                // context is fetched through a decoded class and a static getter.
                Context baseContext = getBaseContext();
                if (baseContext == null) {
                    // The fallback loads a class by decoded name and calls a public static
                    // no-argument method on it. The result is cast to Context, so a non-Context
                    // return fails with ClassCastException.
                    Object[] contextClassName = new Object[1];
                    decodeChars(new char[]{}, (char) (20441 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                            new char[]{}, new char[]{},
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 13,
                            contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    Object[] getterName = new Object[1];
                    decodeText(true, new int[]{}, new byte[]{}, getterName);
                    baseContext = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, null);
                    int step = guardC + 43;
                    guardD = step % 128;
                    int parity = step % 2;
                }
                // The application context is taken so the profiler gets a context whose lifetime
                // is the process, not this activity.
                if (baseContext != null) {
                    baseContext = baseContext.getApplicationContext();
                }
                // If both lookups produced null, the profiler is skipped entirely and execution
                // falls through to super.onCreate.
                if (baseContext != null) {
                    int step = guardD + 77;
                    guardC = step % 128;
                    int parity = step % 2;
                    Throwable failure;
                    // Any reflective failure in this block stores the Throwable in failure and
                    // breaks out. The code after the block then unwraps and rethrows it, so a
                    // failed init never reaches super.onCreate.
                    failed: {
                        Object profiler;
                        try {
                            // Lookup-then-resolve pattern: the cached Method is reused when
                            // present, otherwise it is resolved with ReflectionCache.loadClass
                            // plus getMethod and stored. onResume, onPause and attachBaseContext
                            // use this same key, so whichever runs first fills the entry.
                            Object instanceGetter = ReflectionCache.cache.get(-684471906);
                            if (instanceGetter == null) {
                                instanceGetter = ((Class) ReflectionCache.loadClass(20 - (KeyEvent.getMaxKeyCode() >> 16),
                                        KeyEvent.keyCodeFromString("") + 1979,
                                        (char) (1451 - ImageFormat.getBitsPerPixel(0)))).getMethod("", null);
                                ReflectionCache.cache.put(-684471906, instanceGetter);
                            }
                            // A static no-argument call returns the profiler instance on which the
                            // init method is invoked below.
                            profiler = ((Method) instanceGetter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // Six values are decoded alternately with decodeChars and decodeText.
                        // Their order matters because they fill fixed positions in the init
                        // argument array.
                        Object[] firstHolder = new Object[1];
                        decodeChars(new char[]{}, (char) KeyEvent.normalizeMetaState(0), new char[]{}, new char[]{},
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                        .invoke(null, null)).getApplicationContext().getResources()
                                        .getString(R.string.sdk_name).substring(0, 13).length() - 13,
                                firstHolder);
                        String firstValue = (String) firstHolder[0];
                        Object[] secondHolder = new Object[1];
                        decodeText(true, new int[]{}, new byte[]{}, secondHolder);
                        String secondValue = (String) secondHolder[0];
                        // PointF.length(0, 0) is 0, so the signum-style expression below evaluates
                        // to 0 and becomes the rotation character.
                        float originLength = PointF.length(0.0F, 0.0F);
                        Object[] thirdHolder = new Object[1];
                        decodeChars(new char[]{},
                                (char) (originLength > 0.0F ? 1 : originLength == 0.0F ? 0 : -1),
                                new char[]{}, new char[]{}, TextUtils.lastIndexOf("", '0') + 1, thirdHolder);
                        String thirdValue = (String) thirdHolder[0];
                        Object[] fourthHolder = new Object[1];
                        decodeText(true, new int[]{}, new byte[]{}, fourthHolder);
                        String fourthValue = (String) fourthHolder[0];
                        Object[] fifthHolder = new Object[1];
                        decodeChars(new char[]{},
                                (char) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(R.string.mtrl_picker_date_header_selected)
                                        .substring(0, 4).codePointAt(1) + 47618),
                                new char[]{}, new char[]{}, TextUtils.indexOf("", '0', 0) - 1986867465, fifthHolder);
                        String fifthValue = (String) fifthHolder[0];
                        Object[] sixthHolder = new Object[1];
                        decodeText(true, new int[]{}, new byte[]{}, sixthHolder);
                        String sixthValue = (String) sixthHolder[0];
                        try {
                            // The array order must match the parameter list used in getMethod
                            // below: Context, four Strings, boolean, then two Strings. The literal
                            // true is autoboxed to Boolean, which invoke unboxes for the boolean
                            // parameter.
                            Object[] initArgs = {baseContext, firstValue, secondValue, thirdValue, fourthValue, true,
                                    fifthValue, sixthValue};
                            // Init is resolved once and cached under its own key.
                            // attachBaseContext uses the same key and parameter list, so both
                            // callers invoke the same Method.
                            Object initMethod = ReflectionCache.cache.get(-2015035728);
                            if (initMethod == null) {
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                initMethod = ((Class) ReflectionCache.loadClass(
                                        (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 19,
                                        1960 - TextUtils.indexOf("", "", 0),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Context.class, String.class, String.class, String.class,
                                                String.class, boolean.class, String.class, String.class);
                                ReflectionCache.cache.put(-2015035728, initMethod);
                            }
                            ((Method) initMethod).invoke(profiler, initArgs);
                            // A successful init jumps straight to super.onCreate, bypassing the
                            // rethrow path after the failed block.
                            break skipProfiling;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Throwing getCause surfaces the target's own
                    // exception. Lookup errors such as NoSuchMethodException have no cause and are
                    // rethrown as they are.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Runs after profiler setup, so a subclass that calls super.onCreate first sees the
            // profiler initialised before its own setup code.
            super.onCreate(savedInstanceState);
        } catch (Throwable unhandled) {
            // rethrow lets checked Throwables leave onCreate, which declares none, without
            // wrapping them.
            throw rethrow(unhandled);
        }
    }

    /**
     * Decodes an obfuscated string into result[0].
     */
    private static void decodeChars(char[] seed, char rotation, char[] key, char[] data, int offset,
            Object[] result) {
        try {
            int opaque = 2 % 2;
            // Shared step state: the reflective getters and the stepper receive this object each
            // iteration, and the loop reads state.index and state.keyChar back from it.
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyChars = new char[keyLength];
            int seedLength = seed.length;
            char[] seedChars = new char[seedLength];
            // Key and seed are copied before being mutated, so the caller's arrays stay unchanged.
            // The key copy needs at least one char and the seed copy at least three for the next
            // two writes.
            System.arraycopy(key, 0, keyChars, 0, keyLength);
            System.arraycopy(seed, 0, seedChars, 0, seedLength);
            // rotation is XORed into the first key char and offset is added to the third seed
            // char, with char arithmetic wrapping modulo 65536. Different rotation or offset
            // values therefore give different output from the same data; for example, offset 3
            // raises seedChars[2] by 3.
            keyChars[0] ^= rotation;
            seedChars[2] += (char) offset;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            state.index = 0;
            // Produces exactly one output char per data char, so the decoded string has the same
            // length as data.
            while (state.index < dataLength) {
                Throwable failure;
                failed: {
                    int seedIndex;
                    int keyIndex;
                    try {
                        Object[] stateArg = {state};
                        // The getter's name is decoded with decodeBytesB only on first use. After
                        // that the cached Method is reused for every character and every later
                        // call.
                        Object seedIndexGetter = ReflectionCache.cache.get(-6961928);
                        if (seedIndexGetter == null) {
                            Class getterClass = (Class) ReflectionCache.loadClass(18 - KeyEvent.keyCodeFromString(""),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 236,
                                    (char) (54670 - TextUtils.indexOf("", "", 0, 0)));
                            byte mask = (byte) -1;
                            Object[] getterName = new Object[1];
                            decodeBytesB(mask, (byte) (mask & 8), (byte) 0, getterName);
                            seedIndexGetter = getterClass.getMethod((String) getterName[0], Object.class);
                            ReflectionCache.cache.put(-6961928, seedIndexGetter);
                        }
                        // The seed index getter is given the state object; its Integer result
                        // picks which seed char feeds the stepper and the mixer.
                        seedIndex = (Integer) ((Method) seedIndexGetter).invoke(null, stateArg);
                        Object[] keyStateArg = {state};
                        Object keyIndexGetter = ReflectionCache.cache.get(-1616605125);
                        if (keyIndexGetter == null) {
                            keyIndexGetter = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 17,
                                    12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", Object.class);
                            ReflectionCache.cache.put(-1616605125, keyIndexGetter);
                        }
                        // The key index picks the key slot that receives the new key char at the
                        // end of the iteration. It is also the seed slot overwritten with the
                        // mixer's result, so it must be valid for both arrays.
                        keyIndex = (Integer) ((Method) keyIndexGetter).invoke(null, keyStateArg);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The key slot here cycles with state.index % 4, so the key needs at least
                    // four chars. For example, index 6 reads keyChars[2]. The product by 32718 is
                    // plain int arithmetic.
                    int scrambled = keyChars[state.index % 4] * 32718;
                    char seedChar = seedChars[seedIndex];
                    try {
                        // The stepper gets the state, the scrambled key value and the seed char as
                        // an int. After it returns, the loop reads state.keyChar from the same
                        // state object.
                        Object[] stepArgs = {state, scrambled, (int) seedChar};
                        Object stepper = ReflectionCache.cache.get(275988446);
                        if (stepper == null) {
                            Class stepperClass = (Class) ReflectionCache.loadClass(
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24, Color.red(0) + 1503,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte mask = (byte) -1;
                            Object[] stepperName = new Object[1];
                            decodeBytesB(mask, (byte) (mask & 7), (byte) 0, stepperName);
                            stepper = stepperClass.getMethod((String) stepperName[0], Object.class, int.class,
                                    int.class);
                            ReflectionCache.cache.put(275988446, stepper);
                        }
                        ((Method) stepper).invoke(null, stepArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The mixer gets the chosen key slot times 32718 and the current seed char,
                    // and returns a char that replaces seedChars[keyIndex]. Each iteration
                    // therefore changes the seed used by later ones.
                    int mixedKey = keyChars[keyIndex] * 32718;
                    char currentSeed = seedChars[seedIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = {mixedKey, (int) currentSeed};
                        Object mixer = ReflectionCache.cache.get(1156019149);
                        if (mixer == null) {
                            Class mixerClass = (Class) ReflectionCache.loadClass(
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 12,
                                    570 - (android.os.Process.myTid() >> 22),
                                    (char) (Drawable.resolveOpacity(0, 0) + 3422));
                            byte mask = (byte) -1;
                            byte next = (byte) (mask + 1);
                            Object[] mixerName = new Object[1];
                            decodeBytesB(mask, next, (byte) next, mixerName);
                            mixer = mixerClass.getMethod((String) mixerName[0], int.class, int.class);
                            ReflectionCache.cache.put(1156019149, mixer);
                        }
                        mixedChar = (Character) ((Method) mixer).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Seed and key are both updated in place at keyIndex. Each output char
                    // therefore depends on every earlier step, and the data cannot be decoded out
                    // of order.
                    seedChars[keyIndex] = mixedChar;
                    keyChars[keyIndex] = state.keyChar;
                    int position = state.index;
                    char dataChar = data[state.index];
                    // The three static terms do not change during the loop, so together they act
                    // as one constant mask, while keyChars[keyIndex] varies per character. The
                    // whole XOR is widened to long by the xorKey term, and the casts keep only its
                    // low 16 bits.
                    output[position] = (char) (int) (keyChars[keyIndex] ^ dataChar ^ (xorKey ^ 0x2ac6974b8b1f39cL)
                            ^ (int) (xorIntKey ^ 0x2ac6974b8b1f39cL) ^ (char) (int) (xorCharKey ^ 0x2ac6974b8b1f39cL));
                    // Advancing state.index drives loop termination. The getters and stepper
                    // receive the same state, so they see the updated index on the next pass.
                    state.index++;
                    int loopStep = guardB + 45;
                    guardA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    continue;
                }
                // Same unwrapping as in the callbacks: the target's own exception is thrown when
                // invoke wrapped it, otherwise the captured Throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(output);
            int endStep = guardA + 109;
            guardB = endStep % 128;
            if (endStep % 2 == 0) {
                throw null;
            }
            // result[0] is written only after the whole loop completes. A failure leaves the
            // caller's holder untouched, so a fresh holder still contains null.
            result[0] = decoded;
        } catch (Throwable unhandled) {
            throw rethrow(unhandled);
        }
    }

    /**
     * Passes the application context to a profiler method cached under its own key, then calls
     * super.onResume. The profiler call is skipped when no context can be found.
     */
    @Override
    public void onResume() {
        try {
            int opaque = 2 % 2;
            // Same context fallback as onCreate: a null base context is replaced by the result of
            // a decoded static getter. Here the decode rotation comes from the application's
            // targetSdkVersion.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int step = guardD + 97;
                guardC = step % 128;
                int parity = step % 2;
                Object[] contextClassName = new Object[1];
                decodeChars(new char[]{},
                        (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                + 20408),
                        new char[]{}, new char[]{}, Color.blue(0), contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                Object[] getterName = new Object[1];
                decodeText(true, new int[]{}, new byte[]{}, getterName);
                baseContext = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, null);
                int nextStep = guardC + 91;
                guardD = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // Converting to the application context keeps the profiler from holding this
            // activity's context beyond its lifetime.
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            // With no context available, only the profiler call is skipped; super.onResume still
            // runs.
            if (baseContext != null) {
                try {
                    // Shares the instance-getter cache key with onCreate, onPause and
                    // attachBaseContext, so the Method may already be resolved by an earlier
                    // callback.
                    Object instanceGetter = ReflectionCache.cache.get(-684471906);
                    if (instanceGetter == null) {
                        instanceGetter = ((Class) ReflectionCache.loadClass(20 - KeyEvent.keyCodeFromString(""),
                                1978 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (1452 - (ViewConfiguration.getScrollBarSize() >> 8))))
                                .getMethod("", null);
                        ReflectionCache.cache.put(-684471906, instanceGetter);
                    }
                    Object profiler = ((Method) instanceGetter).invoke(null, null);
                    // The resume method takes a single Context parameter. The array must hold
                    // exactly that one argument for invoke to match.
                    Object[] resumeArgs = {baseContext};
                    Object resumeMethod = ReflectionCache.cache.get(-2008308097);
                    if (resumeMethod == null) {
                        int loaderSize = View.resolveSizeAndState(0, 0, 0) + 19;
                        int loaderStart = 1960 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        resumeMethod = ((Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                                .getMethod("", Context.class);
                        ReflectionCache.cache.put(-2008308097, resumeMethod);
                    }
                    ((Method) resumeMethod).invoke(profiler, resumeArgs);
                } catch (Throwable thrown) {
                    // Unwraps the target's exception from the InvocationTargetException before it
                    // reaches the outer rethrow.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // The profiler is told about the resume before the superclass handles it, so any
            // subclass override that calls super first sees the notification already sent.
            super.onResume();
        } catch (Throwable unhandled) {
            throw rethrow(unhandled);
        }
    }

    /**
     * Mirror of onResume: the application context goes to a profiler method cached under a
     * separate key, then super.onPause runs.
     */
    @Override
    public void onPause() {
        try {
            int opaque = 2 % 2;
            int entryStep = guardD + 19;
            guardC = entryStep % 128;
            int entryParity = entryStep % 2;
            // When no base context is attached, the fallback getter is located through a class
            // name whose decode rotation comes from a character of the package name and whose
            // offset comes from a string resource.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int step = guardD + 27;
                guardC = step % 128;
                int parity = step % 2;
                Object[] contextClassName = new Object[1];
                decodeChars(new char[]{},
                        (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) + 20336),
                        new char[]{}, new char[]{},
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(2)
                                - 36,
                        contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                Object[] getterName = new Object[1];
                decodeText(true, new int[]{}, new byte[]{}, getterName);
                baseContext = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int step = guardC + 97;
                guardD = step % 128;
                if (step % 2 == 0) {
                    baseContext.getApplicationContext();
                    throw null;
                }
                // Replaces the activity-level context with the application context before it is
                // handed to the profiler.
                baseContext = baseContext.getApplicationContext();
            }
            // A null context skips the profiler call only; super.onPause still runs.
            if (baseContext != null) {
                try {
                    Object instanceGetter = ReflectionCache.cache.get(-684471906);
                    if (instanceGetter == null) {
                        instanceGetter = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 20,
                                Gravity.getAbsoluteGravity(0, 0) + 1979,
                                (char) (1452 - TextUtils.getOffsetBefore("", 0)))).getMethod("", null);
                        ReflectionCache.cache.put(-684471906, instanceGetter);
                    }
                    Object profiler = ((Method) instanceGetter).invoke(null, null);
                    // The pause method's single Context argument. It is resolved with getMethod
                    // using that one parameter type.
                    Object[] pauseArgs = {baseContext};
                    Object pauseMethod = ReflectionCache.cache.get(-414790485);
                    if (pauseMethod == null) {
                        pauseMethod = ((Class) ReflectionCache.loadClass(19 - Color.argb(0, 0, 0, 0),
                                (KeyEvent.getMaxKeyCode() >> 16) + 1960, (char) Color.red(0)))
                                .getMethod("", Context.class);
                        ReflectionCache.cache.put(-414790485, pauseMethod);
                    }
                    ((Method) pauseMethod).invoke(profiler, pauseArgs);
                } catch (Throwable thrown) {
                    // Throws the target method's own exception when invoke wrapped one, otherwise
                    // the failure unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // super.onPause runs after the profiler call, so a profiler failure stops the
            // superclass pause from running.
            super.onPause();
        } catch (Throwable unhandled) {
            throw rethrow(unhandled);
        }
    }

    /**
     * Decodes a slice of the encoded character table into result[0].
     */
    private static void decodeText(boolean reverse, int[] layout, byte[] flags, Object[] result) {
        try {
            int opaque = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // layout must hold at least four ints: start and length of the slice, a character
            // shift, and a rotation count, in that order.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            // The shared table is converted into a new array on each call, so encodedChars keeps
            // its original content.
            char[] source = encodedChars;
            Throwable failure;
            failed: {
                if (source != null) {
                    int copyStep = guardB + 11;
                    guardA = copyStep % 128;
                    char[] copy;
                    int index;
                    int sourceLength;
                    if (copyStep % 2 != 0) {
                        sourceLength = source.length;
                        copy = new char[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        copy = new char[sourceLength];
                        index = 0;
                    }
                    // Each source char is passed as an int to a reflective converter whose
                    // Character result is stored at the same index of the copy.
                    while (index < sourceLength) {
                        int loopStep = guardA + 7;
                        guardB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            char current = source[index];
                            char decoded;
                            try {
                                Object[] charArg = {(int) current};
                                // The converter is resolved once under this cache key. Both loop
                                // branches use the same key, so they call the same Method.
                                Object converter = ReflectionCache.cache.get(345224853);
                                if (converter == null) {
                                    Class converterClass = (Class) ReflectionCache.loadClass(
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 21,
                                            1168 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) TextUtils.getOffsetAfter("", 0));
                                    byte mask = (byte) -1;
                                    Object[] converterName = new Object[1];
                                    decodeBytesB(mask, (byte) (mask & 0xc), (byte) 0, converterName);
                                    converter = converterClass.getMethod((String) converterName[0], int.class);
                                    ReflectionCache.cache.put(345224853, converter);
                                }
                                decoded = (Character) ((Method) converter).invoke(null, charArg);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            copy[index] = decoded;
                            index /= 0;
                        } else {
                            char current = source[index];
                            char decoded;
                            try {
                                Object[] charArg = {(int) current};
                                Object converter = ReflectionCache.cache.get(345224853);
                                if (converter == null) {
                                    Class converterClass = (Class) ReflectionCache.loadClass(
                                            21 - TextUtils.getCapsMode("", 0, 0),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1169,
                                            (char) Color.alpha(0));
                                    byte mask = (byte) -1;
                                    Object[] converterName = new Object[1];
                                    decodeBytesB(mask, (byte) (mask & 0xc), (byte) 0, converterName);
                                    converter = converterClass.getMethod((String) converterName[0], int.class);
                                    ReflectionCache.cache.put(345224853, converter);
                                }
                                decoded = (Character) ((Method) converter).invoke(null, charArg);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // Stores the converted char and moves to the next position until the
                            // whole table has been converted.
                            copy[index] = decoded;
                            index++;
                        }
                    }
                    int endStep = guardA + 25;
                    guardB = endStep % 128;
                    int endParity = endStep % 2;
                    // From here on, the slice is taken from the converted copy, not from the raw
                    // table.
                    source = copy;
                }
                char[] chars = new char[length];
                // The slice must fit inside the table: start plus length greater than the table
                // size makes System.arraycopy throw IndexOutOfBoundsException.
                System.arraycopy(source, start, chars, 0, length);
                // With flags null, the mixing pass is skipped. Otherwise flags needs at least
                // length entries, one per sliced char.
                if (flags != null) {
                    char[] mixed = new char[length];
                    cursor.position = 0;
                    // The first char is mixed with 0, and each later char with the mixed result
                    // before it.
                    char previous = '\0';
                    while (cursor.position < length) {
                        int mixStep = guardA + 53;
                        guardB = mixStep % 128;
                        // A flag of 1 selects the mixer cached under one key; any other flag value
                        // selects the mixer under the other key.
                        if (mixStep % 2 == 0 ? flags[cursor.position] == 1 : flags[cursor.position] == 1) {
                            int target = cursor.position;
                            char current = chars[cursor.position];
                            char decoded;
                            try {
                                Object[] mixArgs = {(int) current, (int) previous};
                                Object mixer = ReflectionCache.cache.get(356831632);
                                if (mixer == null) {
                                    float friction = ViewConfiguration.getScrollFriction();
                                    Class mixerClass = (Class) ReflectionCache.loadClass(
                                            16 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                                            AndroidCharacter.getMirror('0') + 206,
                                            (char) (Gravity.getAbsoluteGravity(0, 0) + 19101));
                                    byte mask = (byte) -1;
                                    Object[] mixerName = new Object[1];
                                    decodeBytesB(mask, (byte) (mask & 0xa), (byte) 0, mixerName);
                                    mixer = mixerClass.getMethod((String) mixerName[0], int.class, int.class);
                                    ReflectionCache.cache.put(356831632, mixer);
                                }
                                decoded = (Character) ((Method) mixer).invoke(null, mixArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            mixed[target] = decoded;
                        } else {
                            int target = cursor.position;
                            char current = chars[cursor.position];
                            char decoded;
                            try {
                                Object[] mixArgs = {(int) current, (int) previous};
                                Object mixer = ReflectionCache.cache.get(-1400490420);
                                if (mixer == null) {
                                    mixer = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 27,
                                            2025 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (char) (MotionEvent.axisFromString("") + 1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1400490420, mixer);
                                }
                                decoded = (Character) ((Method) mixer).invoke(null, mixArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            mixed[target] = decoded;
                        }
                        // previous takes the mixed output, not the input, which chains the pass.
                        // Changing one flag or char changes every char after it.
                        previous = mixed[cursor.position];
                        try {
                            // The advancer receives the cursor twice. The loop ends only through
                            // cursor.position reaching length, so it relies on this call advancing
                            // the position.
                            Object[] advanceArgs = {cursor, cursor};
                            Object advancer = ReflectionCache.cache.get(634951461);
                            if (advancer == null) {
                                advancer = ((Class) ReflectionCache.loadClass(17 - TextUtils.indexOf("", "", 0),
                                        12 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(634951461, advancer);
                            }
                            ((Method) advancer).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    chars = mixed;
                }
                int nextPosition;
                // Rotates left by rotation places. Example: "abcde" with rotation 2 gives split 3,
                // moves "ab" to the end and "cde" to the front, giving "cdeab". A rotation larger
                // than length makes split negative and arraycopy throws.
                if (rotation > 0) {
                    int rotateStep = guardA + 23;
                    guardB = rotateStep % 128;
                    int rotateParity = rotateStep % 2;
                    char[] rotated = new char[length];
                    nextPosition = 0;
                    System.arraycopy(chars, 0, rotated, 0, length);
                    int split = length - rotation;
                    System.arraycopy(rotated, 0, chars, split, rotation);
                    System.arraycopy(rotated, rotation, chars, 0, split);
                } else {
                    nextPosition = 0;
                }
                // Reverses the chars in place of the working array. For example, "cdeab" becomes
                // "baedc". This runs after rotation, so swapping the two steps would give a
                // different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.position = nextPosition;
                        if (cursor.position >= length) {
                            break;
                        }
                        reversed[cursor.position] = chars[length - cursor.position - 1];
                        nextPosition = cursor.position + 1;
                    }
                    chars = reversed;
                }
                // Subtracts layout[2] from every char, with wraparound on char overflow. For
                // example, shift 3 turns 'd' into 'a'. This runs last, after rotation and
                // reversal.
                if (shift > 0) {
                    cursor.position = 0;
                    int shiftStep = guardA + 103;
                    guardB = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    while (cursor.position < length) {
                        chars[cursor.position] = (char) (chars[cursor.position] - layout[2]);
                        cursor.position++;
                    }
                }
                // result[0] is set only on success. The failed path rethrows and leaves the holder
                // as the caller passed it.
                result[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unhandled) {
            throw rethrow(unhandled);
        }
    }

    /**
     * Initializes the profiler and compares stored and computed check values, reporting every mismatch.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int opaque = 2 % 2;
            int entryStep = guardC + 73;
            guardD = entryStep % 128;
            int entryParity = entryStep % 2;
            // The lookup class and method names are decoded once here. Later stages call that
            // static method with this activity to get an int key.
            Object[] lookupClassHolder = new Object[1];
            decodeText(true, new int[]{}, new byte[]{1, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1},
                    lookupClassHolder);
            String lookupClassName = (String) lookupClassHolder[0];
            Object[] lookupMethodHolder = new Object[1];
            decodeChars(new char[]{}, (char) (49343 - View.MeasureSpec.getSize(0)), new char[]{}, new char[]{},
                    ViewConfiguration.getJumpTapTimeout() >> 16, lookupMethodHolder);
            String lookupMethodName = (String) lookupMethodHolder[0];
            // The platform attach runs after the two lookup names are decoded and before any check
            // or profiler step.
            super.attachBaseContext(context);
            Object[] className = new Object[1];
            decodeChars(new char[]{}, (char) (36773 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                    new char[]{}, new char[]{}, ViewConfiguration.getScrollBarSize() >> 8, className);
            Class<?> targetClass = Class.forName((String) className[0]);
            Object[] methodName = new Object[1];
            decodeChars(new char[]{}, (char) (-16716445 - Color.rgb(0, 0, 0)), new char[]{}, new char[]{},
                    TextUtils.getOffsetAfter("", 0) + 1804936723, methodName);
            // Reads the same kind of check value as onCreate, reduced modulo 100000 with the sign
            // kept.
            int checkValue = ((Integer) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null)).intValue()
                    % 100000;
            Throwable failure;
            failed: {
                // Profiler init here runs under the inverse of onCreate's skip condition. For
                // example, 42 initialises, while 99,500 does not.
                if (checkValue < 99000 || checkValue > 99999) {
                    Context profilingContext;
                    // A null parameter context propagates as null, and init is then skipped. The
                    // later stages make the same null test for themselves.
                    if (context != null) {
                        int step = guardC + 57;
                        guardD = step % 128;
                        int parity = step % 2;
                        profilingContext = context.getApplicationContext();
                    } else {
                        profilingContext = context;
                    }
                    if (profilingContext != null) {
                        Object profiler;
                        try {
                            // Shared instance-getter cache key. The first of the lifecycle methods
                            // to reach it resolves the Method for the others.
                            Object instanceGetter = ReflectionCache.cache.get(-684471906);
                            if (instanceGetter == null) {
                                int loaderSize = 19 - android.os.Process.getGidForName("");
                                int loaderStart = 1979 - Drawable.resolveOpacity(0, 0);
                                float zero = TypedValue.complexToFloat(0);
                                instanceGetter = ((Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                        (char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 1452)))
                                        .getMethod("", null);
                                ReflectionCache.cache.put(-684471906, instanceGetter);
                            }
                            profiler = ((Method) instanceGetter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // ExpandableListView.getPackedPositionForChild(0, 0) supplies a long whose
                        // signum feeds the offset of the first decoded value.
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Object[] firstHolder = new Object[1];
                        decodeChars(new char[]{}, (char) View.resolveSizeAndState(0, 0, 0), new char[]{}, new char[]{},
                                -1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), firstHolder);
                        String firstValue = (String) firstHolder[0];
                        Object[] secondHolder = new Object[1];
                        decodeText(true, new int[]{}, new byte[]{}, secondHolder);
                        String secondValue = (String) secondHolder[0];
                        Object[] thirdHolder = new Object[1];
                        decodeChars(new char[]{}, (char) (48 - AndroidCharacter.getMirror('0')), new char[]{},
                                new char[]{}, ViewConfiguration.getScrollBarFadeDuration() >> 16, thirdHolder);
                        String thirdValue = (String) thirdHolder[0];
                        Object[] fourthHolder = new Object[1];
                        decodeText(true, new int[]{}, new byte[]{}, fourthHolder);
                        String fourthValue = (String) fourthHolder[0];
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] fifthHolder = new Object[1];
                        decodeChars(new char[]{},
                                (char) (47667 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)),
                                new char[]{}, new char[]{}, -1986867466 - Color.red(0), fifthHolder);
                        String fifthValue = (String) fifthHolder[0];
                        Object[] sixthHolder = new Object[1];
                        decodeText(true, new int[]{}, new byte[]{}, sixthHolder);
                        String sixthValue = (String) sixthHolder[0];
                        // Same eight-argument init as in onCreate, cached under the same key.
                        // Argument order must match the Context, four String, boolean, two String
                        // parameter list.
                        try {
                            Object[] initArgs = {profilingContext, firstValue, secondValue, thirdValue, fourthValue,
                                    true, fifthValue, sixthValue};
                            Object initMethod = ReflectionCache.cache.get(-2015035728);
                            if (initMethod == null) {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                initMethod = ((Class) ReflectionCache.loadClass(
                                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 18,
                                        1960 - View.MeasureSpec.getMode(0), (char) TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", Context.class, String.class, String.class, String.class,
                                                String.class, boolean.class, String.class, String.class);
                                ReflectionCache.cache.put(-2015035728, initMethod);
                            }
                            ((Method) initMethod).invoke(profiler, initArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                // Each check stage recomputes the application context from the parameter and skips
                // only itself when the context is null.
                Context appContext;
                if (context != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }
                if (appContext != null) {
                    // The lookup method is called statically with this activity, and its Integer
                    // result becomes the key passed to the snapshot factory.
                    int instanceKey = (Integer) Class.forName(lookupClassName).getMethod(lookupMethodName, Object.class)
                            .invoke(null, this);
                    Object snapshot;
                    int expected;
                    int actual;
                    try {
                        // The factory receives the application context, the instance key and a
                        // fixed int, and returns a snapshot object. Two no-argument getters on
                        // that object then yield the expected and actual values.
                        Object[] snapshotArgs = {appContext, instanceKey, 1765634335};
                        Object snapshotFactory = ReflectionCache.cache.get(-428175352);
                        if (snapshotFactory == null) {
                            Class factoryClass = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 12,
                                    143 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (9572 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                            // The factory method name is built by decodeBytes from table entries
                            // 16, 20 and 29.
                            byte[] bytes = byteTable;
                            Object[] factoryName = new Object[1];
                            decodeBytes((byte) bytes[16], (byte) bytes[20], (byte) bytes[29], factoryName);
                            snapshotFactory = factoryClass.getMethod((String) factoryName[0], Context.class, int.class,
                                    int.class);
                            ReflectionCache.cache.put(-428175352, snapshotFactory);
                        }
                        snapshot = ((Method) snapshotFactory).invoke(null, snapshotArgs);
                        Object expectedGetter = ReflectionCache.cache.get(-2103961505);
                        if (expectedGetter == null) {
                            int loaderSize = Color.alpha(0) + 24;
                            int loaderStart = Color.blue(0) + 1755;
                            long uptime = SystemClock.uptimeMillis();
                            expectedGetter = ((Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                    (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))).getMethod("", null);
                            ReflectionCache.cache.put(-2103961505, expectedGetter);
                        }
                        expected = (Integer) ((Method) expectedGetter).invoke(snapshot, null);
                        Object actualGetter = ReflectionCache.cache.get(140525568);
                        if (actualGetter == null) {
                            actualGetter = ((Class) ReflectionCache.loadClass(24 - Color.argb(0, 0, 0, 0),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1755,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("", null);
                            ReflectionCache.cache.put(140525568, actualGetter);
                        }
                        actual = (Integer) ((Method) actualGetter).invoke(snapshot, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // A mismatch builds one report object from the snapshot and sends it to the
                    // profiler in a one-element list.
                    if (actual != expected) {
                        List reports = new ArrayList<>();
                        Object report;
                        try {
                            Object[] reportArgs = {snapshot};
                            Object reportBuilder = ReflectionCache.cache.get(12779903);
                            if (reportBuilder == null) {
                                // The report builder's single parameter type is itself a class
                                // loaded through ReflectionCache.loadClass, so both loads must
                                // succeed before the Method can be resolved.
                                reportBuilder = ((Class) ReflectionCache.loadClass(
                                        (ViewConfiguration.getTouchSlop() >> 8) + 18,
                                        MotionEvent.axisFromString("") + 1780,
                                        (char) (TextUtils.indexOf("", '0') + 16332)))
                                        .getMethod("",
                                                (Class) ReflectionCache.loadClass(24 - Color.alpha(0),
                                                        1754 - TextUtils.indexOf("", '0'),
                                                        (char) (-1 - android.os.Process.getGidForName(""))));
                                ReflectionCache.cache.put(12779903, reportBuilder);
                            }
                            report = ((Method) reportBuilder).invoke(null, reportArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        reports.add(report);
                        try {
                            // The XOR of the two values fills the low 32 bits, and a fixed tag
                            // fills the bits above. Example: actual 6 and expected 3 give
                            // 0xe00000005. Masking with 0xffffffffL stops sign extension, so an
                            // XOR of -1 gives 0xeffffffffL.
                            long code = (actual ^ expected) & 0xffffffffL | 0xe00000000L;
                            Object instanceGetter = ReflectionCache.cache.get(-684471906);
                            if (instanceGetter == null) {
                                int loaderSize = 20 - Color.alpha(0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                instanceGetter = ((Class) ReflectionCache.loadClass(loaderSize,
                                        1980 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 1452)))
                                        .getMethod("", null);
                                ReflectionCache.cache.put(-684471906, instanceGetter);
                            }
                            Object profiler = ((Method) instanceGetter).invoke(null, null);
                            // Report arguments match the getMethod parameter list int, long, List,
                            // String. The String slot is passed as null.
                            Object[] reportArgs = {479907299, code, reports, null};
                            Object reporter = ReflectionCache.cache.get(555310610);
                            if (reporter == null) {
                                int loaderSize = 19 - KeyEvent.keyCodeFromString("");
                                int loaderStart = TextUtils.indexOf("", '0', 0, 0) + 1961;
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                reporter = ((Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                        (char) (-1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1))))
                                        .getMethod("", int.class, long.class, List.class, String.class);
                                ReflectionCache.cache.put(555310610, reporter);
                            }
                            ((Method) reporter).invoke(profiler, reportArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                Context checkContext;
                if (context != null) {
                    checkContext = context.getApplicationContext();
                } else {
                    checkContext = context;
                }
                // Second stage: a pair factory returns an Object[] whose slot 0 holds the actual
                // int[] and slot 1 the expected int[]; only their first elements are compared.
                if (checkContext != null) {
                    int instanceKey = (Integer) Class.forName(lookupClassName).getMethod(lookupMethodName, Object.class)
                            .invoke(null, this);
                    Object[] pair;
                    try {
                        Object[] pairArgs = {checkContext, instanceKey};
                        Object pairFactory = ReflectionCache.cache.get(-210034877);
                        if (pairFactory == null) {
                            double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float zeroFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class factoryClass = (Class) ReflectionCache.loadClass(15 - (zeroDegrees > 0.0 ? 1
                                    : zeroDegrees == 0.0 ? 0 : -1),
                                    254 - (zeroFraction > 0.0F ? 1 : zeroFraction == 0.0F ? 0 : -1),
                                    (char) (19101 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                            byte[] bytes = byteTable;
                            Object[] factoryName = new Object[1];
                            decodeBytes((byte) (bytes[7] - 1), (byte) bytes[20], (byte) -bytes[35], factoryName);
                            pairFactory = factoryClass.getMethod((String) factoryName[0], Context.class, int.class);
                            ReflectionCache.cache.put(-210034877, pairFactory);
                        }
                        pair = (Object[]) ((Method) pairFactory).invoke(null, pairArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int expected = ((int[]) pair[1])[0];
                    int actual = ((int[]) pair[0])[0];
                    if (actual != expected) {
                        long code;
                        Object profiler;
                        try {
                            // Tagged with 0x400000000 above the XOR. For example, actual 1 and
                            // expected 4 give 0x400000005. This stage reports with an empty list.
                            code = (actual ^ expected) & 0xffffffffL | 0x400000000L;
                            Object instanceGetter = ReflectionCache.cache.get(-684471906);
                            if (instanceGetter == null) {
                                int loaderSize = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
                                double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                instanceGetter = ((Class) ReflectionCache.loadClass(loaderSize,
                                        1979 - (zeroDegrees > 0.0 ? 1 : zeroDegrees == 0.0 ? 0 : -1),
                                        (char) (1452 - Color.alpha(0)))).getMethod("", null);
                                ReflectionCache.cache.put(-684471906, instanceGetter);
                            }
                            profiler = ((Method) instanceGetter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        ArrayList reports = new ArrayList<>();
                        try {
                            Object[] reportArgs = {479907299, code, reports, null};
                            Object reporter = ReflectionCache.cache.get(555310610);
                            if (reporter == null) {
                                reporter = ((Class) ReflectionCache.loadClass(Color.red(0) + 19,
                                        1960 - (android.os.Process.myTid() >> 22),
                                        (char) KeyEvent.normalizeMetaState(0)))
                                        .getMethod("", int.class, long.class, List.class, String.class);
                                ReflectionCache.cache.put(555310610, reporter);
                            }
                            ((Method) reporter).invoke(profiler, reportArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                // Unlike the two stages before it, this one runs without a context test; its key
                // comes only from this activity.
                int activityKey = (Integer) Class.forName(lookupClassName).getMethod(lookupMethodName, Object.class)
                        .invoke(null, this);
                Object[] checkResult;
                try {
                    Object[] checkArgs = {activityKey};
                    Object checker = ReflectionCache.cache.get(1872050233);
                    if (checker == null) {
                        Class checkerClass = (Class) ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 24,
                                341 - TextUtils.lastIndexOf("", '0'),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 65116));
                        byte[] bytes = byteTable;
                        byte first = (byte) bytes[20];
                        byte second = (byte) -bytes[17];
                        Object[] checkerName = new Object[1];
                        decodeBytes(first, (byte) first, second, checkerName);
                        checker = checkerClass.getMethod((String) checkerName[0], int.class);
                        ReflectionCache.cache.put(1872050233, checker);
                    }
                    // The checker returns the same pair layout: actual int[] in slot 0, expected
                    // int[] in slot 1.
                    checkResult = (Object[]) ((Method) checker).invoke(null, checkArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int expectedCheck = ((int[]) checkResult[1])[0];
                int actualCheck = ((int[]) checkResult[0])[0];
                if (actualCheck != expectedCheck) {
                    long checkCode;
                    Object checkProfiler;
                    try {
                        // Uses tag 0x200000000. The records stage below uses the same tag, so a
                        // code alone does not tell those two stages apart.
                        checkCode = (actualCheck ^ expectedCheck) & 0xffffffffL | 0x200000000L;
                        Object instanceGetter = ReflectionCache.cache.get(-684471906);
                        if (instanceGetter == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int loaderSize = 21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            int loaderStart = ExpandableListView.getPackedPositionGroup(0L) + 1979;
                            double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            instanceGetter = ((Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                    (char) ((zeroDegrees > 0.0 ? 1 : zeroDegrees == 0.0 ? 0 : -1) + 1452)))
                                    .getMethod("", null);
                            ReflectionCache.cache.put(-684471906, instanceGetter);
                        }
                        checkProfiler = ((Method) instanceGetter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ArrayList checkReports = new ArrayList<>();
                    try {
                        Object[] reportArgs = {479907299, checkCode, checkReports, null};
                        Object reporter = ReflectionCache.cache.get(555310610);
                        if (reporter == null) {
                            reporter = ((Class) ReflectionCache.loadClass(
                                    19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1960,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            ReflectionCache.cache.put(555310610, reporter);
                        }
                        ((Method) reporter).invoke(checkProfiler, reportArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                int tableStep = guardC + 105;
                guardD = tableStep % 128;
                int tableParity = tableStep % 2;
                byte[] table;
                Object[] entries;
                // entriesStale is reached when no saved time exists or it has expired, and falls
                // into a reload. A fresh saved time reads the stored entries and jumps past the
                // reload through entriesLoaded.
                entriesLoaded: {
                    entriesStale: {
                        try {
                            Class timeHolder = (Class) ReflectionCache.loadClass(
                                    10 - ExpandableListView.getPackedPositionChild(0L), Color.alpha(0) + 269,
                                    (char) View.MeasureSpec.getMode(0));
                            table = byteTable;
                            Object[] timeFieldName = new Object[1];
                            decodeBytes((byte) -table[17], (byte) table[20], (byte) table[31], timeFieldName);
                            // The saved time lives in a static long field of a reflectively loaded
                            // class. A value of -1 marks that nothing has been saved yet.
                            long savedAt = timeHolder.getField((String) timeFieldName[0]).getLong(null);
                            if (savedAt == -1L) {
                                break entriesStale;
                            }
                            // The entries stay fresh for 2025 units after the saved time. Example:
                            // saved 1000 gives 3025, so a current value of 3026 forces a reload,
                            // while 3025 still uses the stored entries because the test is strict.
                            long expiresAt = savedAt + 2025L;
                            Object[] clockClassName = new Object[1];
                            decodeText(true, new int[]{}, new byte[]{}, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            Object[] clockMethodName = new Object[1];
                            decodeChars(new char[]{}, (char) (8411 - TextUtils.indexOf("", "", 0, 0)), new char[]{},
                                    new char[]{}, 2042647524 - TextUtils.lastIndexOf("", '0', 0), clockMethodName);
                            if (expiresAt < (Long) clockClass.getDeclaredMethod((String) clockMethodName[0])
                                    .invoke(null)) {
                                break entriesStale;
                            }
                        } catch (Exception exception) {
                            throw new RuntimeException();
                        }
                        int readStep = guardC + 61;
                        guardD = readStep % 128;
                        int readParity = readStep % 2;
                        Class entriesHolder = (Class) ReflectionCache.loadClass(
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                TextUtils.lastIndexOf("", '0', 0) + 270,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        Object[] entriesFieldName = new Object[1];
                        decodeBytes((byte) table[16], (byte) table[20], (byte) table[29], entriesFieldName);
                        // Stored entries come from a static field whose name decodeBytes builds
                        // from table entries 16, 20 and 29.
                        Object storedEntries = entriesHolder.getField((String) entriesFieldName[0]).get(null);
                        try {
                            // The key method is called with two fixed ints. The reader then
                            // extracts the entries array from the stored object using that key.
                            Object[] keyArgs = {-1222797030, 0};
                            Object keyMethod = ReflectionCache.cache.get(194179024);
                            if (keyMethod == null) {
                                int loaderSize = 10 - TextUtils.indexOf("", '0', 0);
                                int loaderStart = 269 - View.combineMeasuredStates(0, 0);
                                float friction = ViewConfiguration.getScrollFriction();
                                Class keyClass = (Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                        (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1));
                                byte first = (byte) -table[35];
                                byte second = (byte) table[20];
                                Object[] keyMethodName = new Object[1];
                                decodeBytes(first, second, (byte) (second | 0x1b), keyMethodName);
                                keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                ReflectionCache.cache.put(194179024, keyMethod);
                            }
                            int entryKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] readArgs = {storedEntries, entryKey};
                            Object reader = ReflectionCache.cache.get(148318868);
                            if (reader == null) {
                                reader = ((Class) ReflectionCache.loadClass(
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18,
                                        1863 - View.resolveSize(0, 0),
                                        (char) (56860 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.cache.put(148318868, reader);
                            }
                            entries = (Object[]) ((Method) reader).invoke(null, readArgs);
                            // A successful read skips the reload and the timestamp write.
                            break entriesLoaded;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    int refreshKey = (Integer) Class.forName(lookupClassName).getMethod(lookupMethodName, Object.class)
                            .invoke(null, this);
                    try {
                        // The reload passes a key computed from this activity plus the same fixed
                        // int used by the read path, and gets back a fresh entries array.
                        Object[] loadArgs = {refreshKey, 0, -1222797030};
                        Object loader = ReflectionCache.cache.get(1416644630);
                        if (loader == null) {
                            int loaderSize = (android.os.Process.myPid() >> 22) + 11;
                            int loaderStart = 269 - View.resolveSizeAndState(0, 0, 0);
                            float zero = TypedValue.complexToFloat(0);
                            Class loaderClass = (Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                    (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1));
                            Object[] loaderName = new Object[1];
                            decodeBytes((byte) -table[17], (byte) table[20], (byte) table[31], loaderName);
                            loader = loaderClass.getMethod((String) loaderName[0], int.class, int.class, int.class);
                            ReflectionCache.cache.put(1416644630, loader);
                        }
                        entries = (Object[]) ((Method) loader).invoke(null, loadArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    Class entriesHolder = (Class) ReflectionCache.loadClass(
                            11 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 268 - MotionEvent.axisFromString(""),
                            (char) TextUtils.getCapsMode("", 0, 0));
                    Object[] entriesFieldName = new Object[1];
                    decodeBytes((byte) table[16], (byte) table[20], (byte) table[29], entriesFieldName);
                    // The new entries are stored before the new time. If reading the current value
                    // then fails, the field holds new entries beside the old saved time.
                    entriesHolder.getField((String) entriesFieldName[0]).set(null, entries);
                    long now;
                    try {
                        Object[] clockClassName = new Object[1];
                        decodeText(true, new int[]{}, new byte[]{}, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        Object[] clockMethodName = new Object[1];
                        decodeChars(new char[]{}, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 8411),
                                new char[]{}, new char[]{},
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2042647525, clockMethodName);
                        now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                    } catch (Exception exception) {
                        throw new RuntimeException();
                    }
                    // Saves the current value as the new saved time, so the next call within the
                    // window reads the stored entries instead of reloading.
                    Long savedAt = now;
                    Class timeHolder = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 11,
                            (byte) KeyEvent.getModifierMetaStateMask() + 270,
                            (char) (android.os.Process.myPid() >> 22));
                    Object[] timeFieldName = new Object[1];
                    decodeBytes((byte) -table[17], (byte) table[20], (byte) table[31], timeFieldName);
                    timeHolder.getField((String) timeFieldName[0]).set(null, savedAt);
                }
                // Entries layout used below: slot 0 actual int[], slot 1 expected int[], slots 2
                // to 8 Strings, slot 9 an int[] key. The array therefore needs at least ten slots.
                int expectedEntry = ((int[]) entries[1])[0];
                int actualEntry = ((int[]) entries[0])[0];
                if (actualEntry == expectedEntry) {
                    // On a match, the key in slot 9 is turned into a write key, and the entries
                    // are passed back to the method cached for reading. That cache key is shared,
                    // so reading and writing call the same Method.
                    int releaseKey = ((int[]) entries[9])[0];
                    try {
                        Object[] keyArgs = {releaseKey, 0};
                        Object keyMethod = ReflectionCache.cache.get(194179024);
                        if (keyMethod == null) {
                            int loaderSize = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11;
                            int loaderStart = 269 - (ViewConfiguration.getEdgeSlop() >> 16);
                            float zeroFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class keyClass = (Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                    (char) (zeroFraction > 0.0F ? 1 : zeroFraction == 0.0F ? 0 : -1));
                            byte first = (byte) -table[35];
                            byte second = (byte) table[20];
                            Object[] keyMethodName = new Object[1];
                            decodeBytes(first, second, (byte) (second | 0x1b), keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                            ReflectionCache.cache.put(194179024, keyMethod);
                        }
                        int entryKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] writeArgs = {entries, entryKey};
                        Object writer = ReflectionCache.cache.get(148318868);
                        if (writer == null) {
                            int loaderSize = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int loaderStart = 1863 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            writer = ((Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                    (char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 56860)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.cache.put(148318868, writer);
                        }
                        ((Method) writer).invoke(null, writeArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                } else {
                    // On a mismatch, the seven Strings in slots 2 to 8 form the report list, in
                    // slot order.
                    List reports = new ArrayList<>();
                    reports.add((String) entries[2]);
                    reports.add((String) entries[3]);
                    reports.add((String) entries[4]);
                    reports.add((String) entries[5]);
                    reports.add((String) entries[6]);
                    reports.add((String) entries[7]);
                    reports.add((String) entries[8]);
                    try {
                        // Tag 0x100000000 above the XOR. For example, expected 10 and actual 12
                        // give 0x100000006.
                        long code = (expectedEntry ^ actualEntry) & 0xffffffffL | 0x100000000L;
                        Object instanceGetter = ReflectionCache.cache.get(-684471906);
                        if (instanceGetter == null) {
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            instanceGetter = ((Class) ReflectionCache.loadClass(
                                    (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 19,
                                    1979 - View.combineMeasuredStates(0, 0),
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1452)))
                                    .getMethod("", null);
                            ReflectionCache.cache.put(-684471906, instanceGetter);
                        }
                        Object profiler = ((Method) instanceGetter).invoke(null, null);
                        Object[] reportArgs = {479907299, code, reports, null};
                        Object reporter = ReflectionCache.cache.get(555310610);
                        if (reporter == null) {
                            reporter = ((Class) ReflectionCache.loadClass(Color.blue(0) + 19,
                                    1960 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            ReflectionCache.cache.put(555310610, reporter);
                        }
                        ((Method) reporter).invoke(profiler, reportArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // After reporting, the entries are written back exactly as in the match
                    // branch, so the write happens in both outcomes.
                    int releaseKey = ((int[]) entries[9])[0];
                    try {
                        Object[] keyArgs = {releaseKey, 0};
                        Object keyMethod = ReflectionCache.cache.get(194179024);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.loadClass(
                                    11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    KeyEvent.getDeadChar(0, 0) + 269, (char) Color.green(0));
                            byte first = (byte) -table[35];
                            byte second = (byte) table[20];
                            Object[] keyMethodName = new Object[1];
                            decodeBytes(first, second, (byte) (second | 0x1b), keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                            ReflectionCache.cache.put(194179024, keyMethod);
                        }
                        int entryKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] writeArgs = {entries, entryKey};
                        Object writer = ReflectionCache.cache.get(148318868);
                        if (writer == null) {
                            writer = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 18,
                                    1862 - TextUtils.indexOf("", '0'),
                                    (char) (56860 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.cache.put(148318868, writer);
                        }
                        ((Method) writer).invoke(null, writeArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                // The records table follows the same stale/loaded pattern as the entries, with its
                // own holder field, a three-argument key method and a different freshness window.
                Object[] records;
                recordsLoaded: {
                    recordsStale: {
                        try {
                            Class timeHolder = (Class) ReflectionCache.loadClass(24 - View.resolveSize(0, 0),
                                    KeyEvent.normalizeMetaState(0) + 342,
                                    (char) (65115 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                            byte first = (byte) -table[35];
                            byte second = (byte) table[20];
                            Object[] timeFieldName = new Object[1];
                            decodeBytes(first, second, (byte) (second | 0x1b), timeFieldName);
                            long savedAt = timeHolder.getField((String) timeFieldName[0]).getLong(null);
                            if (savedAt == -1L) {
                                break recordsStale;
                            }
                            // The window added here is 4611686018427387896. Saved times above
                            // 4611686018427387911 make the sum wrap to a negative long, which the
                            // strict test then treats as expired.
                            long expiresAt = savedAt + 4611686018427387896L;
                            Object[] clockClassName = new Object[1];
                            decodeText(true, new int[]{}, new byte[]{}, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Object[] clockMethodName = new Object[1];
                            decodeChars(new char[]{},
                                    (char) (8411 - (zeroDegrees > 0.0 ? 1 : zeroDegrees == 0.0 ? 0 : -1)),
                                    new char[]{}, new char[]{}, (android.os.Process.myPid() >> 22) + 2042647525,
                                    clockMethodName);
                            if (expiresAt < (Long) clockClass.getDeclaredMethod((String) clockMethodName[0])
                                    .invoke(null)) {
                                break recordsStale;
                            }
                        } catch (Exception exception) {
                            throw new RuntimeException();
                        }
                        // Both arms read the stored records the same way. They differ only in the
                        // third argument given to the key method, 22 or 11.
                        int readStep = guardC + 81;
                        guardD = readStep % 128;
                        Object stored;
                        if (readStep % 2 == 0) {
                            float zero = TypedValue.complexToFloat(0);
                            int loaderSize = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 24;
                            int loaderStart = (KeyEvent.getMaxKeyCode() >> 16) + 342;
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            Class recordsHolder = (Class) ReflectionCache.loadClass(loaderSize, loaderStart,
                                    (char) (65116 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)));
                            Object[] recordsFieldName = new Object[1];
                            decodeBytes((byte) (table[7] - 1), (byte) table[20], (byte) -table[35], recordsFieldName);
                            Object storedRecords = recordsHolder.getField((String) recordsFieldName[0]).get(null);
                            try {
                                Object[] keyArgs = {73374533, 0, 22};
                                Object keyMethod = ReflectionCache.cache.get(1785757631);
                                if (keyMethod == null) {
                                    int keySize = 24 - (KeyEvent.getMaxKeyCode() >> 16);
                                    float zeroValue = TypedValue.complexToFloat(0);
                                    Class keyClass = (Class) ReflectionCache.loadClass(keySize,
                                            342 - (zeroValue > 0.0F ? 1 : zeroValue == 0.0F ? 0 : -1),
                                            (char) ((android.os.Process.myPid() >> 22) + 65115));
                                    byte first = (byte) -table[35];
                                    byte second = (byte) table[20];
                                    Object[] keyMethodName = new Object[1];
                                    decodeBytes(first, second, (byte) (second | 0x1b), keyMethodName);
                                    keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class,
                                            int.class);
                                    ReflectionCache.cache.put(1785757631, keyMethod);
                                }
                                int recordKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] readArgs = {storedRecords, recordKey};
                                Object reader = ReflectionCache.cache.get(-361658459);
                                if (reader == null) {
                                    int readerSize = TextUtils.indexOf("", "", 0) + 26;
                                    int readerStart = View.resolveSize(0, 0) + 1896;
                                    long elapsed = SystemClock.elapsedRealtime();
                                    reader = ((Class) ReflectionCache.loadClass(readerSize, readerStart,
                                            (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1))))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.cache.put(-361658459, reader);
                                }
                                stored = ((Method) reader).invoke(null, readArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        } else {
                            Class recordsHolder = (Class) ReflectionCache.loadClass(
                                    24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    342 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 65116));
                            Object[] recordsFieldName = new Object[1];
                            decodeBytes((byte) (table[7] - 1), (byte) table[20], (byte) -table[35], recordsFieldName);
                            Object storedRecords = recordsHolder.getField((String) recordsFieldName[0]).get(null);
                            try {
                                Object[] keyArgs = {73374533, 0, 11};
                                Object keyMethod = ReflectionCache.cache.get(1785757631);
                                if (keyMethod == null) {
                                    Class keyClass = (Class) ReflectionCache.loadClass(24 - Color.red(0),
                                            android.os.Process.getGidForName("") + 343,
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 65116));
                                    byte first = (byte) -table[35];
                                    byte second = (byte) table[20];
                                    Object[] keyMethodName = new Object[1];
                                    decodeBytes(first, second, (byte) (second | 0x1b), keyMethodName);
                                    keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class,
                                            int.class);
                                    ReflectionCache.cache.put(1785757631, keyMethod);
                                }
                                int recordKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] readArgs = {storedRecords, recordKey};
                                Object reader = ReflectionCache.cache.get(-361658459);
                                if (reader == null) {
                                    int readerSize = Drawable.resolveOpacity(0, 0) + 26;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    long uptime = SystemClock.uptimeMillis();
                                    reader = ((Class) ReflectionCache.loadClass(readerSize,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1895,
                                            (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.cache.put(-361658459, reader);
                                }
                                stored = ((Method) reader).invoke(null, readArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                        try {
                            // A stored object that is not an Object[] fails this cast, and the
                            // failure goes to the unwrap path.
                            records = (Object[]) stored;
                            break recordsLoaded;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    int refreshKey = (Integer) Class.forName(lookupClassName).getMethod(lookupMethodName, Object.class)
                            .invoke(null, this);
                    Object seedObject;
                    try {
                        // A seed object is built through a declared one-int constructor and
                        // passed, with the activity key and two fixed ints, to
                        // DaggerAppComponent$1's static method, which returns the new records.
                        Object[] seedArgs = {479907299};
                        Object seedConstructor = ReflectionCache.cache.get(-994496383);
                        if (seedConstructor == null) {
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            seedConstructor = ((Class) ReflectionCache.loadClass(
                                    (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 19,
                                    KeyEvent.getDeadChar(0, 0) + 324,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getDeclaredConstructor(int.class);
                            ReflectionCache.cache.put(-994496383, seedConstructor);
                        }
                        seedObject = ((Constructor) seedConstructor).newInstance(seedArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    records = DaggerAppComponent$1.ANSPZVXL$7117826e(refreshKey, 0, seedObject, 73374533);
                    Class recordsHolder = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 24,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 342,
                            (char) (65115 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                    Object[] recordsFieldName = new Object[1];
                    decodeBytes((byte) (table[7] - 1), (byte) table[20], (byte) -table[35], recordsFieldName);
                    // As with the entries, the new records are stored first and the current value
                    // is saved as their time afterwards.
                    recordsHolder.getField((String) recordsFieldName[0]).set(null, records);
                    long now;
                    try {
                        Object[] clockClassName = new Object[1];
                        decodeText(true, new int[]{}, new byte[]{}, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        Object[] clockMethodName = new Object[1];
                        decodeChars(new char[]{}, (char) (8411 - View.resolveSize(0, 0)), new char[]{}, new char[]{},
                                2042647525 - View.MeasureSpec.getSize(0), clockMethodName);
                        now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                    } catch (Exception exception) {
                        throw new RuntimeException();
                    }
                    Long savedAt = now;
                    int holderSize = 24 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int holderStart = 342 - View.resolveSize(0, 0);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    Class timeHolder = (Class) ReflectionCache.loadClass(holderSize, holderStart,
                            (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 65114));
                    byte first = (byte) -table[35];
                    byte second = (byte) table[20];
                    Object[] timeFieldName = new Object[1];
                    decodeBytes(first, second, (byte) (second | 0x1b), timeFieldName);
                    timeHolder.getField((String) timeFieldName[0]).set(null, savedAt);
                }
                // Records layout used below: slot 0 actual int[], slot 1 expected int[], slot 2 an
                // int[] key.
                int expectedRecord = ((int[]) records[1])[0];
                int actualRecord = ((int[]) records[0])[0];
                if (actualRecord == expectedRecord) {
                    // On a match, the slot-2 key is turned into a write key with a third argument
                    // of 11, and the records go back through the method cached for reading them.
                    int releaseKey = ((int[]) records[2])[0];
                    try {
                        Object[] keyArgs = {releaseKey, 0, 11};
                        Object keyMethod = ReflectionCache.cache.get(1785757631);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.loadClass(
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24,
                                    342 - TextUtils.getTrimmedLength(""), (char) (Color.rgb(0, 0, 0) + 16842331));
                            byte first = (byte) -table[35];
                            byte second = (byte) table[20];
                            Object[] keyMethodName = new Object[1];
                            decodeBytes(first, second, (byte) (second | 0x1b), keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class, int.class);
                            ReflectionCache.cache.put(1785757631, keyMethod);
                        }
                        int recordKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] writeArgs = {records, recordKey};
                        Object writer = ReflectionCache.cache.get(-361658459);
                        if (writer == null) {
                            writer = ((Class) ReflectionCache.loadClass(26 - View.MeasureSpec.getMode(0),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1896,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.cache.put(-361658459, writer);
                        }
                        ((Method) writer).invoke(null, writeArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                } else {
                    long code;
                    Object profiler;
                    try {
                        // A mismatch is reported with an empty list, and the records are then
                        // written back just as in the match branch.
                        code = (expectedRecord ^ actualRecord) & 0xffffffffL | 0x200000000L;
                        Object instanceGetter = ReflectionCache.cache.get(-684471906);
                        if (instanceGetter == null) {
                            instanceGetter = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 20,
                                    View.MeasureSpec.getMode(0) + 1979,
                                    (char) (1452 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                                    .getMethod("", null);
                            ReflectionCache.cache.put(-684471906, instanceGetter);
                        }
                        profiler = ((Method) instanceGetter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ArrayList reports = new ArrayList<>();
                    try {
                        Object[] reportArgs = {479907299, code, reports, null};
                        Object reporter = ReflectionCache.cache.get(555310610);
                        if (reporter == null) {
                            reporter = ((Class) ReflectionCache.loadClass(
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 19,
                                    1960 - TextUtils.indexOf("", ""), (char) (-1 - TextUtils.lastIndexOf("", '0'))))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            ReflectionCache.cache.put(555310610, reporter);
                        }
                        ((Method) reporter).invoke(profiler, reportArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int releaseKey = ((int[]) records[2])[0];
                    try {
                        Object[] keyArgs = {releaseKey, 0, 11};
                        Object keyMethod = ReflectionCache.cache.get(1785757631);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.loadClass(
                                    24 - ExpandableListView.getPackedPositionGroup(0L),
                                    342 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 65115));
                            byte first = (byte) -table[35];
                            byte second = (byte) table[20];
                            Object[] keyMethodName = new Object[1];
                            decodeBytes(first, second, (byte) (second | 0x1b), keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class, int.class);
                            ReflectionCache.cache.put(1785757631, keyMethod);
                        }
                        int recordKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] writeArgs = {records, recordKey};
                        Object writer = ReflectionCache.cache.get(-361658459);
                        if (writer == null) {
                            writer = ((Class) ReflectionCache.loadClass(
                                    26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    TextUtils.getOffsetAfter("", 0) + 1896,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.cache.put(-361658459, writer);
                        }
                        ((Method) writer).invoke(null, writeArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                // Final stage: a null context ends the method here, since nothing follows this
                // stage.
                Context finalContext;
                if (context != null) {
                    finalContext = context.getApplicationContext();
                } else {
                    finalContext = context;
                }
                if (finalContext == null) {
                    return;
                }
                int finalKey = (Integer) Class.forName(lookupClassName).getMethod(lookupMethodName, Object.class)
                        .invoke(null, this);
                Object[] finalPair;
                try {
                    Object[] pairArgs = {finalContext, finalKey};
                    // This pair factory uses its own cache key and a Context, int signature, and
                    // returns the same actual/expected pair layout as the earlier stages.
                    Object pairFactory = ReflectionCache.cache.get(-155100876);
                    if (pairFactory == null) {
                        Class factoryClass = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 11,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 269,
                                (char) TextUtils.getCapsMode("", 0, 0));
                        Object[] factoryName = new Object[1];
                        decodeBytes((byte) -table[17], (byte) table[20], (byte) table[31], factoryName);
                        pairFactory = factoryClass.getMethod((String) factoryName[0], Context.class, int.class);
                        ReflectionCache.cache.put(-155100876, pairFactory);
                    }
                    finalPair = (Object[]) ((Method) pairFactory).invoke(null, pairArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int expectedFinal = ((int[]) finalPair[1])[0];
                int actualFinal = ((int[]) finalPair[0])[0];
                // Equal values end the method without a report.
                if (actualFinal == expectedFinal) {
                    return;
                }
                long finalCode;
                Object finalProfiler;
                try {
                    // Tagged with 0x100000000, the same tag as an entries mismatch. For example,
                    // actual 7 and expected 7 never get here, while 7 and 5 give 0x100000002.
                    finalCode = (actualFinal ^ expectedFinal) & 0xffffffffL | 0x100000000L;
                    Object instanceGetter = ReflectionCache.cache.get(-684471906);
                    if (instanceGetter == null) {
                        instanceGetter = ((Class) ReflectionCache.loadClass(
                                20 - (ViewConfiguration.getScrollBarSize() >> 8),
                                1979 - TextUtils.getTrimmedLength(""),
                                (char) (android.os.Process.getGidForName("") + 1453))).getMethod("", null);
                        ReflectionCache.cache.put(-684471906, instanceGetter);
                    }
                    finalProfiler = ((Method) instanceGetter).invoke(null, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                ArrayList finalReports = new ArrayList<>();
                try {
                    Object[] reportArgs = {479907299, finalCode, finalReports, null};
                    Object reporter = ReflectionCache.cache.get(555310610);
                    if (reporter == null) {
                        reporter = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 19,
                                View.MeasureSpec.getSize(0) + 1960,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                .getMethod("", int.class, long.class, List.class, String.class);
                        ReflectionCache.cache.put(555310610, reporter);
                    }
                    ((Method) reporter).invoke(finalProfiler, reportArgs);
                    // A successful report ends the method. A failure drops to the catch and then
                    // the unwrap path after the labeled block.
                    return;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Shared exit for every break from the failed block: the target exception is thrown
            // when present, otherwise the recorded Throwable.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unhandled) {
            throw rethrow(unhandled);
        }
    }

    /**
     * Assigns the three masks and the decodeText table. The static initialiser calls it once;
     * calling it again resets them to the same values.
     */
    static void initKeys() {
        xorKey = 192644834105881500L;
        xorIntKey = -1196297316;
        xorCharKey = '\ucc01';
        encodedChars = new char[]{};
    }

    /**
     * Forwards to super.onStart. No profiler call is made at this stage of the lifecycle.
     */
    @Override
    public void onStart() {
        int opaque = 2 % 2;
        int step = guardC + 1;
        guardD = step % 128;
        int parity = step % 2;
        super.onStart();
        int exitStep = guardC + 53;
        guardD = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a string from the byte table into result[0].
     */
    private static void decodeBytes(short start, int lengthFactor, int offset, Object[] result) {
        // Output length is 8 - 3 * lengthFactor, so 0 gives 8 bytes, 1 gives 5 and 2 gives 2. A
        // factor of 3 or more makes the length negative and throws NegativeArraySizeException.
        byte[] table = byteTable;
        // The first byte is start + 65. Each later byte is the previous value minus
        // table[position] minus 3, truncated to a byte when stored.
        int value = start + 65;
        int count = lengthFactor * 3;
        int position = offset + 4;
        byte[] output = new byte[8 - count];
        int last = 7 - count;
        int index = -1;
        if (table == null) {
            value = position + -value - 3;
            index = -1;
        }
        // position is incremented before it is used, so table reads start at offset + 5. Example
        // with lengthFactor 2: two bytes, start 0 gives 65, and a table[offset + 5] of 10 gives 65
        // - 10 - 3 = 52 for the second.
        while (true) {
            position++;
            index++;
            output[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int hibyte) constructor makes each char (hibyte <<
                // 8) | (b & 0xff). With hibyte 0, negative bytes become chars 128 to 255.
                result[0] = new String(output, 0);
                return;
            }
            value = value + -table[position] - 3;
        }
    }

    /**
     * Builds a string from the empty byte table into result[0].
     */
    private static void decodeBytesB(short start, byte delta, int lengthFactor, Object[] result) {
        // Output length is 1 - 2 * lengthFactor. With 0, the one byte 110 - delta is stored and
        // the method returns before reading the table. A negative factor such as -1 gives three
        // bytes, reading table[start + 5] and table[start + 6].
        byte[] table = emptyBytes;
        int value = 110 - delta;
        int position = start + 4;
        int count = lengthFactor * 2;
        byte[] output = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (table == null) {
            index = 0;
            value = -position + last;
        } else {
            index = 0;
        }
        while (true) {
            // Each later byte subtracts the next table value from the running value. Storing to a
            // byte keeps only the low 8 bits.
            output[index] = (byte) value;
            int next = index + 1;
            position++;
            if (index == last) {
                // Uses the same zero-hibyte String constructor as decodeBytes, so each byte maps
                // to a char from 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            byte current = table[position];
            index = next;
            value = -current + value;
        }
    }

    // Lets checked throwables pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // unchanged. Callers infer T as RuntimeException, and their throw keyword only satisfies
        // the compiler, since this method never returns normally.
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode directly, so an override of hashCode in a subclass is not used
     * here.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Holds one image strategy object and reports a tag number and a Downsampler for it, with the
 * wrapped object's runtime type choosing the outcome. Instances come from the public constructors
 * or from wrap, which returns an existing instance unchanged or builds one from a tagged
 * getDimensions value through the private constructor. getTagNumber first obtains a state array
 * through classes and methods resolved by reflection, whose names decodeString, decodeFieldName
 * and decodeReflectName build from static tables. It caches that state and a time stamp in static
 * fields of a resolved class, so calls made soon after reuse the state. The state is then checked,
 * passed twice through a cached transform method, and used to compute the tag unless the
 * strategy's type already fixes it.
 */
package o;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends DownsampleStrategyNone and implements getInt32. The single instance field, strategy,
 * decides what getTagNumber and getDownsampler return, while all counters and decoding tables are
 * static and shared by every instance.
 */
public class LibraryGlideModule extends DownsampleStrategyNone implements getInt32 {
    public static final int TAG_TWO = 2;
    /**
     * Tags 0 and 1 are the values getTagNumber returns for a TargetTracker and a
     * DownsampleStrategyCenterOutside strategy, and the private constructor maps tags 0 and 1 back
     * to those same two kinds.
     */
    public static final int TAG_ZERO = 0;
    public static final int TAG_ONE = 1;
    /**
     * Delta table read by decodeMethodName; each entry is subtracted from the running byte value
     * to produce the next byte.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed;
    /**
     * Counter pair stepped inside decodeString; every update takes a sum modulo 128, so the stored
     * value stays in 0..127.
     */
    private static int cipherCounterA;
    private static int cipherCounterB;
    /**
     * Delta table and seed for decodeReflectName; getTagNumber reads the seed byte from index 8 of
     * the table.
     */
    private static final byte[] reflectNameData;
    private static final int reflectNameSeed;
    /**
     * Delta table and seed for decodeFieldName; getTagNumber reads the seed byte from index 13 of
     * the table.
     */
    private static final byte[] fieldNameData;
    private static final int fieldNameSeed;
    /**
     * Counter pair stepped by the instance methods, wrap and the private constructor, each time
     * kept in 0..127 by taking a sum modulo 128.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Character grid used by decodeString, read row by row with a width equal to the converted
     * cipherKey. Each entry is mapped through a reflective converter before use, and the converted
     * copy stays local to each call.
     */
    private static char[] cipherAlphabet;
    /**
     * Passed through the same converter as the alphabet to give the grid's column count in
     * decodeString.
     */
    private static char cipherKey;
    /**
     * The wrapped strategy. Its runtime type picks the tag returned by getTagNumber and the
     * arguments given to TransformationUtils in getDownsampler.
     */
    private DefaultImageHeaderParserReaderEndOfFileException strategy;

    static {
        methodNameSeed = 196;
        cipherCounterA = 0;
        cipherCounterB = 1;
        reflectNameData = new byte[]{};
        reflectNameSeed = 113;
        fieldNameData = new byte[]{};
        fieldNameSeed = 182;
        flowCounterA = 0;
        flowCounterB = 1;
        cipherAlphabet = new char[]{};
        cipherKey = '\ue73a';
    }

    /**
     * Returns 0 for a TargetTracker strategy and 1 for a DownsampleStrategyCenterOutside. Any
     * other strategy gets a number computed from the state. The state lookup runs on every call,
     * even when the type alone decides the answer.
     */
    public int getTagNumber() {
        try {
            int zero = 2 % 2;
            // Steps the shared counter: for example, flowCounterA 100 gives step 133 and stores 5
            // in flowCounterB.
            int step = flowCounterA + 33;
            LibraryGlideModule.flowCounterB = step % 128;
            int parity = step % 2;
            // The strategy is read once here. The type tests at the end use this snapshot, not the
            // field, after all the reflective work is done.
            DefaultImageHeaderParserReaderEndOfFileException current = strategy;
            Class holderClass = (Class) getTimeout.resolveClass((char) (41430
                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                    24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 359 - (KeyEvent.getMaxKeyCode() >> 16));
            byte[] fieldData = fieldNameData;
            // The seed byte from index 13 is varied by minus one in different argument positions
            // to give different field names from one table. Here the order (seed - 1, seed, seed -
            // 1) names the stamp field.
            byte fieldSeed = fieldData[13];
            byte fieldSeedCopy = (byte) fieldSeed;
            Object[] fieldName = new Object[1];
            decodeFieldName((byte) (fieldSeed - 1), fieldSeedCopy, (byte) (fieldSeedCopy - 1), fieldName);
            // Static long stamp of the last stored state. The value -1 means no state has been
            // stored yet, so the code goes straight to the refresh path.
            long stamp = holderClass.getField((String) fieldName[0]).getLong(null);
            Throwable failure;
            failed: {
                Object[] state;
                loaded: {
                    if (stamp != -1L) {
                        int clockNameLength = 22 - KeyEvent.keyCodeFromString("");
                        byte clockNameOffset = (byte) (18 - Gravity.getAbsoluteGravity(0, 0));
                        char[] clockNameChars = {};
                        Object[] clockName = new Object[1];
                        decodeString(clockNameLength, clockNameOffset, clockNameChars, clockName);
                        Class<?> timeSourceClass = Class.forName((String) clockName[0]);
                        int timeNameLength = 15 - TextUtils.indexOf("", "", 0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // The comparison gives 1 for any thread time of 0 or more, so the decoded
                        // name is read with offset 102 and length 15.
                        byte timeNameOffset = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 101);
                        char[] timeNameChars = {};
                        Object[] timeName = new Object[1];
                        // The decoded class and method are invoked statically with no arguments.
                        // The result must be a Long, and the stored state is reused while that
                        // value is at most stamp + 1933; for example, stamp 10000 stays valid up
                        // to 11933.
                        decodeString(timeNameLength, timeNameOffset, timeNameChars, timeName);
                        // Reuses the cached state while the stored stamp is still fresh.
                        if (stamp + 1933L >= (Long) timeSourceClass.getDeclaredMethod((String) timeName[0]).invoke(null)) {
                            int step2 = LibraryGlideModule.flowCounterB + 85;
                            flowCounterA = step2 % 128;
                            int parity2 = step2 % 2;
                            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length
                            // argument is 24 and Color.red(0) leaves 359. This resolves the same
                            // holder class as the stamp lookup.
                            Class cacheClass = (Class) getTimeout.resolveClass((char) (41430 - KeyEvent.keyCodeFromString("")),
                                    Color.rgb(0, 0, 0) + 16777240, Color.red(0) + 359);
                            byte cacheSeed = (byte) fieldData[13];
                            byte cacheSeedLess = (byte) (cacheSeed - 1);
                            Object[] cacheName = new Object[1];
                            // The argument order (seed, seed - 1, seed - 1) differs from the stamp
                            // lookup, so this names the holder's second field, the one that keeps
                            // the cached state.
                            decodeFieldName(cacheSeed, cacheSeedLess, (byte) cacheSeedLess, cacheName);
                            Object cached = cacheClass.getField((String) cacheName[0]).get(null);
                            try {
                                // The cached state goes through the transform with arguments
                                // (state, 1282593115, 0). The same constant is passed to the
                                // loader on the refresh path.
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 1282593115;
                                args[0] = cached;
                                // Transform methods are cached in getTimeout.methodCache under key
                                // 1590087265. Only the first lookup resolves the class and method;
                                // every later call through any path gets the stored Method.
                                Object transform = getTimeout.methodCache.get(1590087265);
                                if (transform == null) {
                                    char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                    // lastIndexOf on an empty string returns -1, so classKey is 0,
                                    // and the jump-tap timeout shifted by 16 adds 0. Together with
                                    // the fraction sign term this gives (0, 23, 2404), the same
                                    // class the other transform lookups resolve.
                                    int classLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 23;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    transform = ((Class) getTimeout.resolveClass(classKey, classLength,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2404))
                                            .getMethod("", Object[].class, int.class, int.class);
                                    getTimeout.methodCache.put(1590087265, transform);
                                }
                                state = (Object[]) ((Method) transform).invoke(null, args);
                                // Leaving the loaded block skips the refresh and storage steps and
                                // goes straight to the state check.
                                break loaded;
                            } catch (Throwable thrown) {
                                // Failures are recorded and leave through the failed block, where
                                // the cause of a reflective wrapper exception is rethrown in
                                // preference to the wrapper.
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    // Refresh path, reached when no stamp is stored or the stored one is too old.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int contextNameLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25;
                    byte contextNameOffset = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 13);
                    char[] contextNameChars = {};
                    Object[] contextClassName = new Object[1];
                    decodeString(contextNameLength, contextNameOffset, contextNameChars, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int getterNameLength = 18 - (ViewConfiguration.getTapTimeout() >> 16);
                    byte getterNameOffset = (byte) (98 - MotionEvent.axisFromString(""));
                    char[] getterNameChars = {};
                    Object[] getterName = new Object[1];
                    decodeString(getterNameLength, getterNameOffset, getterNameChars, getterName);
                    // Static getter with no arguments that returns a Context; the result may be
                    // null, and later steps branch on that.
                    Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, null);
                    // A non-null context is replaced by its application context before it is
                    // handed to the loader.
                    if (context != null) {
                        int step2 = flowCounterA + 59;
                        LibraryGlideModule.flowCounterB = step2 % 128;
                        if (step2 % 2 == 0) {
                            context = context.getApplicationContext();
                            int unused = 71 / 0;
                        } else {
                            context = context.getApplicationContext();
                        }
                    }
                    int codeClassLength = 16 - (KeyEvent.getMaxKeyCode() >> 16);
                    byte codeClassOffset = (byte) (TextUtils.getOffsetBefore("", 0) + 118);
                    char[] codeClassChars = {};
                    Object[] codeClassName = new Object[1];
                    decodeString(codeClassLength, codeClassOffset, codeClassChars, codeClassName);
                    Class<?> codeClass = Class.forName((String) codeClassName[0]);
                    int codeMethodLength = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    byte codeMethodOffset = (byte) (87 - AndroidCharacter.getMirror('0'));
                    char[] codeMethodChars = {};
                    Object[] codeMethodName = new Object[1];
                    decodeString(codeMethodLength, codeMethodOffset, codeMethodChars, codeMethodName);
                    // A static method of the decoded class that takes one Object is applied to
                    // this instance. Its int result is the second loader argument.
                    int objectCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, this);
                    int step3 = LibraryGlideModule.flowCounterB + 53;
                    flowCounterA = step3 % 128;
                    int parity3 = step3 % 2;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 1282593115;
                        args[1] = objectCode;
                        args[0] = context;
                        byte[] reflectData = reflectNameData;
                        byte reflectSeed = reflectData[8];
                        byte reflectSeedCopy = (byte) reflectSeed;
                        Object[] loaderClassName = new Object[1];
                        decodeReflectName((byte) (reflectSeed - 1), reflectSeedCopy, (byte) reflectSeedCopy, loaderClassName);
                        Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
                        byte methodSeed = (byte) reflectData[8];
                        byte methodSeedLess = (byte) (methodSeed - 1);
                        Object[] loaderMethodName = new Object[1];
                        decodeReflectName(methodSeed, methodSeedLess, (byte) methodSeedLess, loaderMethodName);
                        // The loader takes (context, objectCode, 1282593115) and returns the state
                        // array. The class name and method name come from the same seed byte in
                        // different argument orders, just as the field names do.
                        state = (Object[]) loaderClass.getMethod((String) loaderMethodName[0], Context.class, int.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        // InvocationTargetException wraps what the invoked method threw, so the
                        // cause is rethrown when present; otherwise the reflective exception
                        // itself is.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The new state and its stamp are stored only when a context was found. With a
                    // null context the state is used for this call alone and the next call reloads
                    // it.
                    if (context != null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // A positive global-action timeout gives 41430 and a positive uptime gives
                        // 24, so this is the same holder class as before.
                        Class stateHolder = (Class) getTimeout.resolveClass((char) (41431
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23,
                                359 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte stateSeed = (byte) fieldData[13];
                        byte stateSeedLess = (byte) (stateSeed - 1);
                        Object[] stateFieldName = new Object[1];
                        decodeFieldName(stateSeed, stateSeedLess, (byte) stateSeedLess, stateFieldName);
                        // Writes the fresh state into the field the cached path reads.
                        stateHolder.getField((String) stateFieldName[0]).set(null, state);
                        long longValue;
                        try {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // A positive elapsed time gives length 22, and the thread-priority
                            // term adds 0 for priorities from -20 up to 43, leaving offset 18.
                            // These are the same length and offset as the first time-source name.
                            int clockNameLength = 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            byte clockNameOffset = (byte) (18 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            char[] clockNameChars = {};
                            Object[] clockName = new Object[1];
                            decodeString(clockNameLength, clockNameOffset, clockNameChars, clockName);
                            Class<?> timeSourceClass = Class.forName((String) clockName[0]);
                            int timeNameLength = TextUtils.indexOf("", '0', 0, 0) + 16;
                            byte timeNameOffset = (byte) (MotionEvent.axisFromString("") + 103);
                            char[] timeNameChars = {};
                            Object[] timeName = new Object[1];
                            decodeString(timeNameLength, timeNameOffset, timeNameChars, timeName);
                            longValue = (Long) timeSourceClass.getDeclaredMethod((String) timeName[0]).invoke(null);
                        } catch (Exception thrown) {
                            // Any failure while reading the time becomes a RuntimeException with
                            // no message and no cause.
                            throw new RuntimeException();
                        }
                        Long now = longValue;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float maxVolume = AudioTrack.getMaxVolume();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // A positive nanosecond clock, a positive maximum volume and a positive
                        // scroll friction give 41430, 24 and 359 again.
                        Class stampHolder = (Class) getTimeout.resolveClass((char) (41431
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 358);
                        byte stampSeed = fieldData[13];
                        byte stampSeedCopy = (byte) stampSeed;
                        Object[] stampFieldName = new Object[1];
                        decodeFieldName((byte) (stampSeed - 1), stampSeedCopy, (byte) (stampSeedCopy - 1), stampFieldName);
                        // Stores the time just read as the new stamp, so calls within the next
                        // 1933 units reuse the state stored above.
                        stampHolder.getField((String) stampFieldName[0]).set(null, now);
                    }
                }
                // Elements 0, 1 and 3 of the state are int arrays whose first entries hold the
                // actual value, the expected value and the transform key. Element 2 is not read
                // here.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                Object[] result;
                // When both values match, the state goes through the transform twice. The second
                // call uses the key from element 3 of the first result, and its output provides
                // the seed for the tag.
                if (actual == expected) {
                    int key = ((int[]) state[3])[0];
                    Object[] intermediate;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = key;
                        args[0] = state;
                        Object transform = getTimeout.methodCache.get(1590087265);
                        if (transform == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // A positive global-action timeout gives char 0, converting 0
                            // quarter-seconds gives 0.0 and so 23, and a positive friction gives
                            // 2404, the same transform class again.
                            transform = ((Class) getTimeout.resolveClass((char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 23, 2405 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.methodCache.put(1590087265, transform);
                        }
                        intermediate = (Object[]) ((Method) transform).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int nextKey = ((int[]) intermediate[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = nextKey;
                        args[0] = intermediate;
                        Object transform = getTimeout.methodCache.get(1590087265);
                        if (transform == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) is 0 and axisFromString("") returns -1, so the
                            // class is again resolved from (0, 23, 2404).
                            transform = ((Class) getTimeout.resolveClass((char) (complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1), MotionEvent.axisFromString("") + 24,
                                    2404 - Color.blue(0)))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.methodCache.put(1590087265, transform);
                        }
                        result = (Object[]) ((Method) transform).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                } else {
                    long mismatch;
                    Object reporter;
                    try {
                        // The low 32 bits keep the XOR of the two values and the high bits are
                        // fixed to 7. For example, expected 5 and actual 3 give 0x700000006.
                        mismatch = (expected ^ actual) & 0xffffffffL | 0x700000000L;
                        Object reporterGetter = getTimeout.methodCache.get(-1551248921);
                        if (reporterGetter == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            reporterGetter = ((Class) getTimeout.resolveClass((char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                    TextUtils.lastIndexOf("", '0', 0) + 39, 2593 - Color.green(0)))
                                    .getMethod("", null);
                            getTimeout.methodCache.put(-1551248921, reporterGetter);
                        }
                        // A static method with no arguments supplies the object the report is sent
                        // to.
                        reporter = ((Method) reporterGetter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = list;
                        args[1] = mismatch;
                        // The report method is called on that object with (-380351603, mismatch,
                        // an empty list, null).
                        args[0] = -380351603;
                        Object report = getTimeout.methodCache.get(-175486891);
                        if (report == null) {
                            report = ((Class) getTimeout.resolveClass((char) (TextUtils.indexOf("", "", 0, 0) + 21562),
                                    56 - TextUtils.getOffsetBefore("", 0), 2537 - Gravity.getAbsoluteGravity(0, 0)))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            getTimeout.methodCache.put(-175486891, report);
                        }
                        ((Method) report).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // After reporting, the state goes through the same two transform steps as in
                    // the matching case.
                    int key = ((int[]) state[3])[0];
                    Object[] intermediate;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = key;
                        args[0] = state;
                        Object transform = getTimeout.methodCache.get(1590087265);
                        if (transform == null) {
                            // indexOf on an empty string returns -1, so classKey is 0, and
                            // resolveSize(0, 0) is 0, which gives 23. A maximum volume above 0
                            // adds 1 to make 2404.
                            char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                            int classLength = View.resolveSize(0, 0) + 23;
                            float maxVolume = AudioTrack.getMaxVolume();
                            transform = ((Class) getTimeout.resolveClass(classKey, classLength,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2403))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.methodCache.put(1590087265, transform);
                        }
                        intermediate = (Object[]) ((Method) transform).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int[] trap = new int[actual];
                    int lastIndex = actual - 1;
                    trap[lastIndex] = 1;
                    Toast.makeText(null, trap[actual * lastIndex % 2 - 1], 1).show();
                    int nextKey = ((int[]) intermediate[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = nextKey;
                        args[0] = intermediate;
                        Object transform = getTimeout.methodCache.get(1590087265);
                        if (transform == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // A zero float gives char 0, Color.green(0) adds 0 to make 23, and a
                            // positive nanosecond clock gives 2404, the same class as every other
                            // transform lookup.
                            char classKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int classLength = Color.green(0) + 23;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            transform = ((Class) getTimeout.resolveClass(classKey, classLength,
                                    2405 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.methodCache.put(1590087265, transform);
                        }
                        result = (Object[]) ((Method) transform).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                if (!(current instanceof TargetTracker)) {
                    // A DownsampleStrategyCenterOutside strategy returns 1 without using the
                    // transformed result.
                    if (current instanceof DownsampleStrategyCenterOutside) {
                        return 1;
                    }
                    // Derives the tag of any other strategy from the decoded state.
                    int seed = ((int[]) result[3])[0];
                    // The additions below are written with identities such as (a ^ b) + ((a & b)
                    // << 1) == a + b, (a & b) + (a | b) == a + b and ((a | b) << 1) - (a ^ b) == a
                    // + b. Also, -~-y - 1 == -y. With 32-bit wraparound, sum equals seed * seed +
                    // 557868908 * seed.
                    int square = seed * seed;
                    int scaled = -(735645512 * seed);
                    int sum = (square ^ scaled) + ((square & scaled) << 1) - ~-(seed * -1293514420) - 1;
                    // Adds the constant 0x6df20564 to sum, with wraparound.
                    int mixed = (sum ^ 0x6df20564) + ((0x6df20564 & sum) << 1);
                    int top = mixed >> 28;
                    // top | 0xffffffe1 pairs with top & ~0x1e, so topTerm equals (top - 31) / 16 +
                    // 1. Java division rounds toward zero, so for top 0 the value is -1 + 1 = 0.
                    int topTerm = ((top & ~0x1e) + (top | 0xffffffe1)) / 16 + 1;
                    int middle = mixed >> 17;
                    // Additive operators bind tighter than ^. The result is the negation of (mixed
                    // + topTerm) XOR ((middle - 65535) / 32768 + 1).
                    int combined = -(((mixed | topTerm) << 1) - (topTerm ^ mixed)
                            ^ (((middle | 0xffff0001) << 1) - (middle ^ 0xffff0001)) / 32768 + 1);
                    // offset equals combined + 5.
                    int offset = (combined ^ 5) + ((combined & 5) << 1);
                    int upper = offset >> 18;
                    // upperTerm equals (upper - 32767) / 16384, and divisorBase adds 1 to it.
                    int upperTerm = (((upper | 0xffff8001) << 1) - (upper ^ 0xffff8001)) / 16384;
                    int divisorBase = (upperTerm ^ 1) + ((upperTerm & 1) << 1);
                    // (d & 1) + (d | 1) equals d + 1, so the tag is 3740 divided by 374 times
                    // (-(divisorBase + 1) & offset). When that masked value is 1 the tag is 10.
                    return 3740 / ((-((divisorBase & 1) + (divisorBase | 1)) & offset) * 374);
                }
                // A TargetTracker strategy ends here with tag 0.
                int step4 = LibraryGlideModule.flowCounterB + 21;
                flowCounterA = step4 % 128;
                int parity4 = step4 % 2;
                return 0;
            }
            // Shared exit of every break from the failed block: the cause is thrown when there is
            // one, otherwise the recorded throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrown through rethrow, so checked throwables leave the method unchanged, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Decodes a string with a pair cipher over the alphabet, then removes the XOR mask.
    private static void decodeString(int length, byte offset, char[] input, Object[] out) {
        // The decoded text is delivered in out[0]. Reflective failures are unwrapped to their
        // causes and rethrown unchecked.
        try {
            int zero = 2 % 2;
            // Holds the current pair position, its two characters, and their rows and columns. It
            // is shared by reference with the locator and shifter invoked below.
            getInterval interval = new getInterval();
            char[] alphabet = cipherAlphabet;
            Throwable failure;
            failed: {
                // Each alphabet character is passed as an int to a cached static converter that
                // returns a Character, and the results fill a new local array.
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] converted = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char source = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Object converter = getTimeout.methodCache.get(-1885974393);
                            if (converter == null) {
                                Class converterClass = (Class) getTimeout.resolveClass((char) View.getDefaultSize(0, 0),
                                        52 - Color.alpha(0), 1627 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte nameIndex = (byte) 0;
                                byte nameStart = (byte) nameIndex;
                                converter = converterClass.getMethod(decodeMethodName(nameIndex, nameStart, (byte) nameStart), int.class);
                                getTimeout.methodCache.put(-1885974393, converter);
                            }
                            charValue = (Character) ((Method) converter).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        converted[index] = charValue;
                    }
                    alphabet = converted;
                }
                // cipherKey goes through the same converter under the same cache key. The result
                // is the grid width used in every index of the form row * columns + column.
                char key = LibraryGlideModule.cipherKey;
                char columns;
                try {
                    Object[] args = {(int) key};
                    Object converter = getTimeout.methodCache.get(-1885974393);
                    if (converter == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char classKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1);
                        int classLength = Color.green(0) + 52;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class converterClass = (Class) getTimeout.resolveClass(classKey, classLength,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1626);
                        byte nameIndex = (byte) 0;
                        byte nameStart = (byte) nameIndex;
                        converter = converterClass.getMethod(decodeMethodName(nameIndex, nameStart, (byte) nameStart), int.class);
                        getTimeout.methodCache.put(-1885974393, converter);
                    }
                    columns = (Character) ((Method) converter).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                char[] result = new char[length];
                int pairLength;
                // An odd length leaves the last character without a partner, so it is only shifted
                // down by offset. For example, length 5 pairs indexes 0..3 and shifts index 4
                // alone.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (input[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    interval.position = 0;
                    while (interval.position < pairLength) {
                        interval.first = input[interval.position];
                        interval.second = input[interval.position + 1];
                        // A pair of two equal characters is not looked up in the grid; both
                        // characters are just shifted down by offset.
                        if (interval.first == interval.second) {
                            int step = cipherCounterA + 65;
                            cipherCounterB = step % 128;
                            int parity = step % 2;
                            result[interval.position] = (char) (interval.first - offset);
                            result[interval.position + 1] = (char) (interval.second - offset);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = interval;
                                args[11] = (int) columns;
                                args[10] = interval;
                                args[9] = interval;
                                args[8] = (int) columns;
                                args[7] = interval;
                                args[6] = interval;
                                args[5] = (int) columns;
                                args[4] = interval;
                                args[3] = interval;
                                args[2] = (int) columns;
                                args[1] = interval;
                                args[0] = interval;
                                Object locator = getTimeout.methodCache.get(-1375347301);
                                if (locator == null) {
                                    Class locatorClass = (Class) getTimeout.resolveClass((char) (58657
                                            - Gravity.getAbsoluteGravity(0, 0)),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 13,
                                            ExpandableListView.getPackedPositionType(0L) + 1211);
                                    byte nameIndex = (byte) 0;
                                    byte nameStart = (byte) (nameIndex + 3);
                                    locator = locatorClass.getMethod(decodeMethodName(nameIndex, nameStart, (byte) (nameStart - 3)), Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    getTimeout.methodCache.put(-1375347301, locator);
                                }
                                // The locator gets interval and the width in repeated slots and
                                // returns a column. Nothing else in this method sets firstRow,
                                // secondRow, firstColumn or secondColumn, so the branches below
                                // rely on this call having filled them.
                                column = (Integer) ((Method) locator).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // When the returned column equals the second column, the shifter
                            // computes the first index and the second is taken directly. For
                            // example, width 5, secondRow 2 and secondColumn 3 give index 13.
                            if (column == interval.secondColumn) {
                                int step = cipherCounterA + 67;
                                cipherCounterB = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = interval;
                                    args[9] = (int) columns;
                                    args[8] = interval;
                                    args[7] = (int) columns;
                                    args[6] = (int) columns;
                                    args[5] = interval;
                                    args[4] = interval;
                                    args[3] = (int) columns;
                                    args[2] = (int) columns;
                                    args[1] = interval;
                                    args[0] = interval;
                                    Object shifter = getTimeout.methodCache.get(-207213938);
                                    if (shifter == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class shifterClass = (Class) getTimeout.resolveClass((char) ((scrollFriction > 0.0F ? 1
                                                : scrollFriction == 0.0F ? 0 : -1) - 1),
                                                16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                TextUtils.getTrimmedLength("") + 1003);
                                        byte nameStart = (byte) methodNameData.length;
                                        shifter = shifterClass.getMethod(decodeMethodName((byte) 0, nameStart, (byte) (nameStart - 4)), Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        getTimeout.methodCache.put(-207213938, shifter);
                                    }
                                    firstIndex = (Integer) ((Method) shifter).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                // The second character keeps its own cell, read from the row and
                                // column stored in interval.
                                int secondIndex = interval.secondRow * columns + interval.secondColumn;
                                result[interval.position] = alphabet[firstIndex];
                                result[interval.position + 1] = alphabet[secondIndex];
                            } else if (interval.firstRow == interval.secondRow) {
                                // Characters in the same row each move one column to the left,
                                // wrapping around: with width 5, column 0 becomes (0 + 5 - 1) % 5
                                // = 4. The updated columns are written back into interval.
                                interval.firstColumn = (interval.firstColumn + columns - 1) % columns;
                                interval.secondColumn = (interval.secondColumn + columns - 1) % columns;
                                int firstIndex = interval.firstRow * columns + interval.firstColumn;
                                int secondIndex = interval.secondRow * columns + interval.secondColumn;
                                result[interval.position] = alphabet[firstIndex];
                                result[interval.position + 1] = alphabet[secondIndex];
                            } else {
                                // Characters in different rows and columns swap columns and keep
                                // their rows, taking the opposite corners of their rectangle.
                                int firstIndex = interval.firstRow * columns + interval.secondColumn;
                                int secondIndex = interval.secondRow * columns + interval.firstColumn;
                                result[interval.position] = alphabet[firstIndex];
                                result[interval.position + 1] = alphabet[secondIndex];
                            }
                        }
                        // Moves to the next pair. The loop ends once position reaches pairLength,
                        // so any unpaired last character keeps the value set above.
                        interval.position += 2;
                    }
                }
                int index = 0;
                while (index < length) {
                    // After the grid step, every character, including an unpaired last one, is
                    // XORed with 0x359a.
                    result[index] ^= 0x359a;
                    index++;
                    int step = cipherCounterA + 99;
                    cipherCounterB = step % 128;
                    if (step % 2 == 0) {
                        int unused = 4 / 3;
                    }
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Downsampler getDownsampler() {
        int zero = 2 % 2;
        int step = flowCounterA + 89;
        LibraryGlideModule.flowCounterB = step % 128;
        int parity = step % 2;
        DefaultImageHeaderParserReaderEndOfFileException current = strategy;
        if (current instanceof TargetTracker) {
            return new TransformationUtils(true, 0, strategy);
        }
        if (current instanceof DownsampleStrategyCenterOutside) {
            return new TransformationUtils(false, 1, strategy);
        }
        TransformationUtils utils = new TransformationUtils(false, 2, strategy);
        int step2 = flowCounterA + 107;
        LibraryGlideModule.flowCounterB = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return utils;
    }

    /**
     * Returns the wrapped strategy after stepping the shared counters.
     */
    public DefaultImageHeaderParserReaderEndOfFileException getStrategy() {
        int zero = 2 % 2;
        int step = flowCounterA + 31;
        LibraryGlideModule.flowCounterB = step % 128;
        int parity = step % 2;
        DefaultImageHeaderParserReaderEndOfFileException current = strategy;
        if (parity == 0) {
            int unused = 37 / 0;
        }
        return current;
    }

    /**
     * A null argument returns null, and an existing instance is returned unchanged. A
     * getDimensions value is wrapped through the private constructor, and anything else raises
     * IllegalArgumentException whose message includes String.valueOf of the argument.
     */
    public static LibraryGlideModule wrap(Object object) {
        int zero = 2 % 2;
        int step = flowCounterB + 115;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            int unused = 20 / 0;
            if (object == null) {
                return (LibraryGlideModule) object;
            }
        } else if (object == null) {
            return (LibraryGlideModule) object;
        }
        if (!(object instanceof LibraryGlideModule)) {
            if (!(object instanceof getDimensions)) {
                String text = String.valueOf(object);
                throw new IllegalArgumentException("unknown object: " + text);
            }
            LibraryGlideModule module = new LibraryGlideModule((getDimensions) object);
            int step2 = flowCounterB + 81;
            flowCounterA = step2 % 128;
            if (step2 % 2 != 0) {
                int unused = 92 / 0;
            }
            return module;
        }
        return (LibraryGlideModule) object;
    }

    /**
     * The strategy comes from getUInt8.create with the given flag.
     */
    public LibraryGlideModule(boolean procFsStrategy) {
        strategy = getUInt8.create(procFsStrategy);
    }

    /**
     * Wraps the given strategy as is; getTagNumber later reports 0 for it.
     */
    public LibraryGlideModule(TargetTracker keyBoundStrategy) {
        this.strategy = keyBoundStrategy;
    }

    /**
     * Picks the strategy kind from the tag: tag 0 builds a TargetTracker from the payload and tag
     * 1 reads a DownsampleStrategyCenterOutside. Other tags either reach getUInt8.read or raise
     * IllegalArgumentException, whose message calls tagNumber a second time.
     */
    private LibraryGlideModule(getDimensions tagged) {
        int tag = tagged.tagNumber();
        DownsampleStrategyNone none;
        if (tag != 0) {
            if (tag != 1) {
                int step = flowCounterA + 83;
                flowCounterB = step % 128;
                if (step % 2 == 0 ? tag != 4 : tag != 2) {
                    int tagNumber = tagged.tagNumber();
                    throw new IllegalArgumentException("unknown tag number: " + tagNumber);
                }
                none = getUInt8.read(tagged, false);
                int step2 = flowCounterA + 43;
                flowCounterB = step2 % 128;
                int parity = step2 % 2;
                int zero = 2 % 2;
            } else {
                none = DownsampleStrategyCenterOutside.read(tagged, false);
            }
        } else {
            none = TargetTracker.create(tagged.payload());
        }
        strategy = none;
        int step = flowCounterB + 63;
        flowCounterA = step % 128;
        int parity = step % 2;
    }

    /**
     * Wraps the given strategy as is; getTagNumber later reports 1 for it.
     */
    public LibraryGlideModule(DownsampleStrategyCenterOutside keyBoundStrategy) {
        this.strategy = keyBoundStrategy;
    }

    /**
     * Writes count * 4 + 1 bytes, starting from start + 106 and subtracting one table entry per
     * step from position 4 - index * 3 onward. For example, index 0 and count 2 read entries 4
     * through 11 to build a 9-byte name.
     */
    private static String decodeMethodName(int index, int start, short count) {
        int position = 4 - index * 3;
        byte[] data = methodNameData;
        int value = start + 106;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int written;
        if (data == null) {
            int next = position;
            next++;
            written = 0;
            value = -position + last;
            position = next;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (written == last) {
                // The two-argument String constructor with a high byte of 0 turns each byte into
                // the char with value byte & 0xff.
                return new String(bytes, 0);
            }
            byte delta = data[position];
            written++;
            position++;
            value = -delta + value;
        }
    }

    /**
     * Builds count * 2 + 15 bytes from a start value of index * 22 + 68. Each next byte subtracts
     * the table entry at 18 - start * 14 onward, plus 6. For example, count 3 gives a 21-byte
     * name.
     */
    private static void decodeFieldName(int index, short start, byte count, Object[] out) {
        byte[] data = fieldNameData;
        int value = index * 22 + 68;
        int length = count * 2 + 15;
        int position = 18 - start * 14;
        byte[] bytes = new byte[length];
        int written;
        if (data == null) {
            value = value + -position - 6;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            // The step reads the entry at the current position and moves on by one, so a length of
            // n reads n - 1 consecutive entries.
            value = value + -data[position] - 6;
            position++;
            written = next;
        }
    }

    /**
     * Builds count * 4 + 15 bytes from a start value of 111 - index * 43. Each next byte subtracts
     * the table entry at 22 - start * 18 onward, plus 10. For example, count 1 gives a 19-byte
     * name.
     */
    private static void decodeReflectName(int index, int start, byte count, Object[] out) {
        int current = 22 - start * 18;
        byte[] data = reflectNameData;
        int value = 111 - index * 43;
        int length = count * 4 + 15;
        byte[] bytes = new byte[length];
        done: {
            int cursor;
            int delta;
            int written;
            if (data == null) {
                cursor = current;
                delta = length;
                written = 0;
            } else {
                int slot = 0;
                cursor = current;
                current = value;
                written = slot + 1;
                // The first byte is written before any entry is read, so a length of 1 leaves the
                // table untouched.
                bytes[slot] = (byte) current;
                if (written == length) {
                    break done;
                }
                delta = data[cursor];
            }
            while (true) {
                current = current + -delta - 10;
                cursor++;
                int slot = written;
                written = slot + 1;
                bytes[slot] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = data[cursor];
            }
        }
        out[0] = new String(bytes, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged whether checked or
        // not. The RuntimeException return type only lets callers write throw rethrow(...) so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}

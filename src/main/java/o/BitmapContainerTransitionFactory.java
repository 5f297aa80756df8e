/*
 * Collects layout-listener entries from targets, rounding/error pairs and rounding/source pairs,
 * then copies them in insertion order into a setTagId together with the transition factory.
 * loadSource first gets a shared state array held in static fields of a class returned by
 * getTimeout.resolveClass. It reuses that state while a stored stamp is recent, and otherwise
 * rebuilds it from the application context and the source length, storing the state and then a
 * fresh stamp. If two int slots in the state match, the state is advanced through a cached
 * reflected method and an entry from factory.create is appended; a mismatch goes to a reporter
 * instead. Every method updates the static flowState/flowStep counters, which all instances share,
 * and the builder methods return this so calls can be chained before build.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class BitmapContainerTransitionFactory {
    /**
     * Byte table for decodeMethodName; its first read is at index 4, and only when more than one
     * byte is requested.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    /**
     * Counters stepped only by decodeCharString, kept modulo 128 like the flow counters.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * Byte table for decodeName, walked from the index that decodeName computes from its first
     * argument.
     */
    private static final byte[] nameBytes;
    /**
     * Only the low bit is used, in loadSource, to seed the name of the reflected state builder;
     * 111 is odd, so that bit is 1.
     */
    private static final int nameSeed;
    /**
     * Serves both as the table for decodeFieldName and as a seed source: loadSource reads entries
     * 13 and 31 to pick which static field name to build.
     */
    private static final byte[] fieldNameBytes;
    private static final int fieldNameSeed;
    /**
     * Shared control counters; each method adds a fixed step and reduces modulo 128, e.g. flowStep
     * 50 plus 81 gives flowState 131 % 128 = 3.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Folded with a fixed constant in decodeCharString, and the result masks every transformed
     * character.
     */
    private static long charKey;
    /**
     * Listener entries in the order the add methods appended them; build reads them by index, so
     * that order is the order of the result.
     */
    private Vector entries = new Vector<>();
    /**
     * Passed to every setTagId that build produces and used by loadSource and addSources to create
     * one error value per source.
     */
    private BitmapTransitionFactory transitionFactory;

    static {
        methodNameSeed = 159;
        decodeState = 0;
        decodeStep = 1;
        nameBytes = new byte[]{};
        nameSeed = 111;
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 227;
        flowState = 0;
        flowStep = 1;
        charKey = -1979690872085403993L;
    }

    /**
     * Keeps the given factory for later create calls and for build; a null factory is not checked
     * here.
     */
    public BitmapContainerTransitionFactory(BitmapTransitionFactory factory) {
        transitionFactory = factory;
    }

    /**
     * Falls back to the shared DrawableCrossFadeFactoryBuilder.defaultFactory when no factory is
     * given.
     */
    public BitmapContainerTransitionFactory() {
        this(DrawableCrossFadeFactoryBuilder.defaultFactory);
    }

    /**
     * Appends one entry for source and returns this on success. Any reflective failure is
     * unwrapped to its cause and rethrown unchecked through rethrow, so callers see the underlying
     * exception without a throws clause.
     */
    public BitmapContainerTransitionFactory loadSource(DownsampleStrategySampleSizeRounding rounding, String source) {
        try {
            int zero = 2 % 2;
            int step = flowStep + 81;
            flowState = step % 128;
            int stepParity = step % 2;
            BitmapTransitionFactory factory = transitionFactory;
            // The zero-argument platform calls fold to fixed offsets here: Color.alpha(0) is 0,
            // makeMeasureSpec(0, 0) is 0 and getPackedPositionChild(0L) is -1, giving 41430, 24
            // and 359. The lookups at the cached-state read, the state store and the stamp store
            // fold to the same triple, so all four reach the same holder class.
            Class holderClass = (Class) getTimeout.resolveClass((char) (41430 - Color.alpha(0)),
                    24 - View.MeasureSpec.makeMeasureSpec(0, 0), ExpandableListView.getPackedPositionChild(0L) + 360);
            byte[] table = fieldNameBytes;
            byte seed = table[13];
            byte seedCopy = (byte) seed;
            Object[] out = new Object[1];
            // Seeds (table[13]-1, table[13], -table[13]) name the stamp field; the state field
            // further down uses (table[13]-1, table[13]-1, table[31]), so the two names differ on
            // the same class.
            decodeFieldName((byte) (seed - 1), seedCopy, (byte) -seedCopy, out);
            // The stamp is read as a primitive long from a static field; -1 marks that no stamp
            // has been stored yet.
            long stamp = holderClass.getField((String) out[0]).getLong(null);
            Throwable failure;
            failed: {
                Object[] state;
                loaded: {
                    // Reuse the cached state while the stored stamp is still recent enough
                    if (stamp != -1L) {
                        int innerStep = flowState + 87;
                        flowStep = innerStep % 128;
                        int innerParity = innerStep % 2;
                        char[] targetClassChars = {};
                        int targetClassKey = TextUtils.lastIndexOf("", '0') + 53438;
                        Object[] targetClassOut = new Object[1];
                        decodeCharString(targetClassChars, targetClassKey, targetClassOut);
                        Class<?> targetClass = Class.forName((String) targetClassOut[0]);
                        char[] targetMethodChars = {};
                        int targetMethodKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 3989;
                        Object[] targetMethodOut = new Object[1];
                        decodeCharString(targetMethodChars, targetMethodKey, targetMethodOut);
                        // The current value comes from a static no-argument method found by name.
                        // Example: stamp 10000 and current 11500 give 12006 >= 11500, so the
                        // cached state is reused, while current 13000 fails the test and the state
                        // is rebuilt below.
                        if (stamp + 2006L >= (Long) targetClass.getDeclaredMethod((String) targetMethodOut[0]).invoke(null)) {
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            char classKey = (char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1)
                                    + 41431);
                            int classLength = Drawable.resolveOpacity(0, 0) + 24;
                            float length = PointF.length(0.0F, 0.0F);
                            // resolveOpacity(0, 0) is 0, PointF.length(0, 0) is 0 and the packed
                            // child position is negative, so this yields the same 41430/24/359
                            // holder as the stamp lookup.
                            Class cachedHolder = (Class) getTimeout.resolveClass(classKey, classLength,
                                    359 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            byte first = (byte) (table[13] - 1);
                            byte second = (byte) table[31];
                            Object[] fieldOut = new Object[1];
                            decodeFieldName(first, (byte) first, second, fieldOut);
                            // Reads the state object that an earlier rebuild stored, from the
                            // second static field of the holder.
                            Object cached = cachedHolder.getField((String) fieldOut[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = -1846396902;
                                args[0] = cached;
                                // Resolved methods are cached in getTimeout.cache under a fixed
                                // key, and all four call sites for this key rebuild the same (0,
                                // 23, 2404) class triple when it is missing, so whichever runs
                                // first fills the cache in the same way.
                                Object method = getTimeout.cache.get(1590087265);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                    int keyLength = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) getTimeout.resolveClass(key, keyLength,
                                            2405 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("", Object[].class, int.class, int.class);
                                    getTimeout.cache.put(1590087265, method);
                                }
                                // Turns the cached object into the working state array; a failure
                                // goes to the shared failed block and is unwrapped there.
                                state = (Object[]) ((Method) method).invoke(null, args);
                                // Skips the rebuild and goes straight to the slot comparison with
                                // the reused state.
                                break loaded;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    // Reached when there is no stamp, when the stamp is too old or when the stamp
                    // test falls through; the state is rebuilt from scratch.
                    char[] contextClassChars = {};
                    int contextClassKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14813;
                    Object[] contextClassOut = new Object[1];
                    decodeCharString(contextClassChars, contextClassKey, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    char[] contextMethodChars = {};
                    int contextMethodKey = 29453 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] contextMethodOut = new Object[1];
                    decodeCharString(contextMethodChars, contextMethodKey, contextMethodOut);
                    // The context comes from a static no-argument method found by name; when it
                    // returns null the state is still built, but the store step below is skipped,
                    // so the next call rebuilds again.
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    int length;
                    // A null source counts as length 0, so only the length of the source, not its
                    // content, goes into the state builder.
                    if (source != null) {
                        int lengthStep = flowState + 11;
                        flowStep = lengthStep % 128;
                        int lengthParity = lengthStep % 2;
                        length = source.length();
                    } else {
                        length = 0;
                    }
                    int afterStep = flowStep + 43;
                    flowState = afterStep % 128;
                    int afterParity = afterStep % 2;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -1846396902;
                        args[1] = length;
                        args[0] = context;
                        // Because nameSeed is odd, first is 1 and second is 0, so decodeName
                        // starts at table index 4 with a 38-byte result; the method-name call (0,
                        // 1, 1) starts at index 41 with a 15-byte result.
                        byte first = (byte) (nameSeed & 1);
                        byte second = (byte) (first - 1);
                        Object[] classOut = new Object[1];
                        decodeName(first, second, (byte) second, classOut);
                        Class<?> builderClass = Class.forName((String) classOut[0]);
                        byte third = (byte) 0;
                        byte fourth = (byte) (third + 1);
                        Object[] methodOut = new Object[1];
                        decodeName(third, fourth, (byte) fourth, methodOut);
                        // The builder takes (Context, int, int): the context, the source length
                        // and a fixed tag.
                        state = (Object[]) builderClass.getMethod((String) methodOut[0], Context.class, int.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        // Reflection wraps what the builder throws; the cause is rethrown so the
                        // outer handler sees the builder's own exception.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The state and stamp are stored only with a usable context, so a state built
                    // from a null context is never cached.
                    if (context != null) {
                        int storeStep = flowState + 113;
                        flowStep = storeStep % 128;
                        int storeParity = storeStep % 2;
                        char holderKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 41430);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class stateHolder = (Class) getTimeout.resolveClass(holderKey,
                                25 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                358 - MotionEvent.axisFromString(""));
                        byte first = (byte) (table[13] - 1);
                        byte second = (byte) table[31];
                        Object[] fieldOut = new Object[1];
                        decodeFieldName(first, (byte) first, second, fieldOut);
                        // The state is stored before the stamp, so a stamp is never written while
                        // the state field still lacks the state it belongs to.
                        stateHolder.getField((String) fieldOut[0]).set(null, state);
                        long longValue;
                        try {
                            char[] timeClassChars = {};
                            int timeClassKey = TextUtils.getTrimmedLength("") + 53437;
                            Object[] timeClassOut = new Object[1];
                            decodeCharString(timeClassChars, timeClassKey, timeClassOut);
                            Class<?> timeClass = Class.forName((String) timeClassOut[0]);
                            char[] timeMethodChars = {};
                            int timeMethodKey = ImageFormat.getBitsPerPixel(0) + 3990;
                            Object[] timeMethodOut = new Object[1];
                            decodeCharString(timeMethodChars, timeMethodKey, timeMethodOut);
                            longValue = (Long) timeClass.getDeclaredMethod((String) timeMethodOut[0]).invoke(null);
                        } catch (Exception thrown) {
                            // Any failure while reading the current value becomes a
                            // RuntimeException with no message and no cause.
                            throw new RuntimeException();
                        }
                        Long boxed = longValue;
                        Class stampHolder = (Class) getTimeout.resolveClass((char) (Gravity.getAbsoluteGravity(0, 0) + 41430),
                                Color.blue(0) + 24, View.resolveSize(0, 0) + 359);
                        byte stampSeed = table[13];
                        byte stampSeedCopy = (byte) stampSeed;
                        Object[] stampOut = new Object[1];
                        decodeFieldName((byte) (stampSeed - 1), stampSeedCopy, (byte) -stampSeedCopy, stampOut);
                        // The fresh stamp starts the reuse window tested before the rebuild.
                        stampHolder.getField((String) stampOut[0]).set(null, boxed);
                    }
                }
                // Expected layout of the state: slots 0 and 1 hold int arrays whose first elements
                // must match, and slot 3 holds an int array whose first element is passed on when
                // the state is advanced.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual == expected) {
                    // On a match the state is advanced once into nextState, and nextState is
                    // advanced again with its own slot-3 value; the second result is not kept.
                    int nextIndex = ((int[]) state[3])[0];
                    Object[] nextState;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = nextIndex;
                        args[0] = state;
                        Object method = getTimeout.cache.get(1590087265);
                        if (method == null) {
                            char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int keyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 23;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) getTimeout.resolveClass(key, keyLength,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2404))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.cache.put(1590087265, method);
                        }
                        nextState = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int finalIndex = ((int[]) nextState[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = finalIndex;
                        args[0] = nextState;
                        Object method = getTimeout.cache.get(1590087265);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // maxVolume is positive and both clocks are non-negative here, so the
                            // triple again folds to (0, 23, 2404), matching the other sites for
                            // this cache key.
                            method = ((Class) getTimeout.resolveClass((char) (1
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2403))
                                    .getMethod("", Object[].class, int.class, int.class);
                            getTimeout.cache.put(1590087265, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int doneStep = flowState + 63;
                    flowStep = doneStep % 128;
                    int doneParity = doneStep % 2;
                    // Only after both advances succeed is the source converted by the factory and
                    // added as a rounding/error entry.
                    addTargetWithException(rounding, factory.create(rounding, source));
                    return this;
                }
                // Packs the differing bits into the low 32 bits and sets 0x7 above them. Example:
                // actual 5 and expected 3 give 5 ^ 3 = 6, so report is 0x700000006.
                long report = (actual ^ expected) & 0xffffffffL | 0x700000000L;
                Object reporter;
                try {
                    Object method = getTimeout.cache.get(-1551248921);
                    if (method == null) {
                        method = ((Class) getTimeout.resolveClass((char) (-1 - TextUtils.indexOf("", '0')),
                                38 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2593))
                                .getMethod("", null);
                        getTimeout.cache.put(-1551248921, method);
                    }
                    // The reporter instance comes from a static no-argument method, cached under
                    // its own key.
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                ArrayList list = new ArrayList<>();
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = list;
                    args[1] = report;
                    args[0] = -315478178;
                    Object method = getTimeout.cache.get(-175486891);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) getTimeout.resolveClass((char) (21563
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55,
                                2537 - Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("", int.class, long.class, List.class, String.class);
                        getTimeout.cache.put(-175486891, method);
                    }
                    ((Method) method).invoke(reporter, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // After reporting, the original state is advanced once more, and the result is
                // discarded.
                int lastIndex = ((int[]) state[3])[0];
                try {
                    Object[] args = new Object[3];
                    args[2] = 0;
                    args[1] = lastIndex;
                    args[0] = state;
                    Object method = getTimeout.cache.get(1590087265);
                    if (method == null) {
                        method = ((Class) getTimeout.resolveClass((char) (-1 - TextUtils.indexOf("", '0', 0)),
                                23 - (ViewConfiguration.getScrollBarSize() >> 8),
                                2404 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("", Object[].class, int.class, int.class);
                        getTimeout.cache.put(1590087265, method);
                    }
                    Object[] result = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                throw null;
            }
            // Every labelled failure lands here; a wrapped cause is preferred so that reflection
            // wrappers do not hide the real exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Sends checked and unchecked throwables alike out of a method that declares no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Copies entries into a fresh array of matching size; with no entries, the setTagId gets an
     * empty array.
     */
    public setTagId build() {
        int zero = 2 % 2;
        int size = entries.size();
        ViewTargetSizeDeterminerSizeDeterminerLayoutListener[] listeners = new ViewTargetSizeDeterminerSizeDeterminerLayoutListener[size];
        int index = 0;
        while (index != size) {
            int step = flowStep + 43;
            flowState = step % 128;
            int stepParity = step % 2;
            // The cast assumes every entry is a listener, which holds as long as entries are added
            // only through the add methods here.
            listeners[index] = (ViewTargetSizeDeterminerSizeDeterminerLayoutListener) entries.elementAt(index);
            index++;
            int nextStep = flowStep + 101;
            flowState = nextStep % 128;
            if (nextStep % 2 != 0) {
                int filler = 2 % 5;
            }
        }
        return new setTagId(transitionFactory, listeners);
    }

    /**
     * Wraps a single target in one listener entry; the entry goes in before the counters are
     * touched.
     */
    public BitmapContainerTransitionFactory addTarget(ViewTarget1 target) {
        int zero = 2 % 2;
        entries.addElement(new ViewTargetSizeDeterminerSizeDeterminerLayoutListener(target));
        int step = flowStep + 103;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Used by loadSource: wraps the rounding and the factory-created error into one entry.
     */
    public BitmapContainerTransitionFactory addTargetWithException(DownsampleStrategySampleSizeRounding rounding,
            DefaultImageHeaderParserReaderEndOfFileException error) {
        int zero = 2 % 2;
        entries.addElement(new ViewTargetSizeDeterminerSizeDeterminerLayoutListener(rounding, error));
        int step = flowStep + 91;
        flowState = step % 128;
        int stepParity = step % 2;
        return this;
    }

    /**
     * The whole array becomes one entry rather than one entry per target.
     */
    public BitmapContainerTransitionFactory addTargets(ViewTarget1[] targets) {
        int zero = 2 % 2;
        entries.addElement(new ViewTargetSizeDeterminerSizeDeterminerLayoutListener(targets));
        int step = flowStep + 83;
        flowState = step % 128;
        int stepParity = step % 2;
        return this;
    }

    /**
     * Zips roundings and errors by index into targets and adds them as one entry through
     * addTargets; errors must be at least as long as roundings or indexing fails.
     */
    public BitmapContainerTransitionFactory addTargetPairs(DownsampleStrategySampleSizeRounding[] roundings,
            DefaultImageHeaderParserReaderEndOfFileException[] errors) {
        int zero = 2 % 2;
        int step = flowState + 99;
        flowStep = step % 128;
        ViewTarget1[] targets;
        int index;
        if (step % 2 == 0) {
            targets = new ViewTarget1[roundings.length];
            index = 1;
        } else {
            targets = new ViewTarget1[roundings.length];
            index = 0;
        }
        for (; index != roundings.length; index++) {
            targets[index] = new ViewTarget1(roundings[index], errors[index]);
        }
        BitmapContainerTransitionFactory result = addTargets(targets);
        int endStep = flowState + 119;
        flowStep = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Creates one error per source through the factory, with roundings and sources paired by
     * index. addTargetPairs then walks roundings.length, so the two arrays need equal lengths.
     */
    public BitmapContainerTransitionFactory addSources(DownsampleStrategySampleSizeRounding[] roundings,
            String[] sources) {
        int zero = 2 % 2;
        int step = flowState + 111;
        flowStep = step % 128;
        int stepParity = step % 2;
        int length = sources.length;
        DefaultImageHeaderParserReaderEndOfFileException[] errors = new DefaultImageHeaderParserReaderEndOfFileException[length];
        int index = 0;
        while (index != length) {
            int loopStep = flowStep + 79;
            flowState = loopStep % 128;
            if (loopStep % 2 != 0) {
                errors[index] = transitionFactory.create(roundings[index], sources[index]);
                index += 125;
                continue;
            }
            errors[index] = transitionFactory.create(roundings[index], sources[index]);
            index++;
        }
        BitmapContainerTransitionFactory result = addTargetPairs(roundings, errors);
        int endStep = flowState + 19;
        flowStep = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    // Decodes a string from the given characters, stepping through them with reflected helpers
    private static void decodeCharString(char[] chars, int key, Object[] out) {
        // Works in two passes over a shared cursor: first each character is transformed into a
        // masked long, then each long is narrowed back to a char. An empty input yields an empty
        // string without any reflective call.
        try {
            int zero = 2 % 2;
            getFastestInterval cursor = new getFastestInterval();
            // The cursor carries the key and the index; the reflected helpers get it in two
            // argument slots, so both read and change the same object.
            cursor.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                // The first pass ends only when cursor.index reaches the input length, so it
                // relies on the advancer call to move the index forward.
                if (cursor.index >= chars.length) {
                    char[] result = new char[length];
                    cursor.index = 0;
                    int step = decodeStep + 69;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    while (true) {
                        if (cursor.index >= chars.length) {
                            // The result string is built only after every position has been
                            // written in the second pass.
                            out[0] = new String(result);
                            return;
                        }
                        int loopStep = decodeState + 43;
                        decodeStep = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            result[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = getTimeout.cache.get(-164860233);
                                if (method == null) {
                                    Class advancer = (Class) getTimeout.resolveClass((char) (android.os.Process.getGidForName("")
                                            + 10834), (android.os.Process.myTid() >> 22) + 15,
                                            KeyEvent.normalizeMetaState(0) + 516);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = advancer.getMethod(decodeMethodName(first, second, (byte) (second + 1)), Object.class, Object.class);
                                    getTimeout.cache.put(-164860233, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            int trap = 0 / 0;
                            continue;
                        }
                        // Narrowing keeps only the low 16 bits of each masked long.
                        result[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = getTimeout.cache.get(-164860233);
                            if (method == null) {
                                // getDeadChar(0, 0) returns 0, so this yields 10833; the two other
                                // advancer lookups also fold to 10833, 15 and 516 and share one
                                // cache key.
                                char advancerKey = (char) (10833 - KeyEvent.getDeadChar(0, 0));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class advancer = (Class) getTimeout.resolveClass(advancerKey,
                                        16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        Gravity.getAbsoluteGravity(0, 0) + 516);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = advancer.getMethod(decodeMethodName(first, second, (byte) (second + 1)), Object.class, Object.class);
                                getTimeout.cache.put(-164860233, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // The position is saved before the transform call because the helper receives the
                // cursor and may change its index.
                int position = cursor.index;
                char current = chars[cursor.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    Object method = getTimeout.cache.get(898532580);
                    if (method == null) {
                        char transformKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 58433);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class transformer = (Class) getTimeout.resolveClass(transformKey,
                                38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                873 - (packed < 0L ? -1 : packed == 0L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = transformer.getMethod(decodeMethodName(first, second, (byte) second), int.class, Object.class, Object.class);
                        getTimeout.cache.put(898532580, method);
                    }
                    // The transformer is reflected with (int, Object, Object) and returns a boxed
                    // long for the current character.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The same mask, charKey folded with the constant, is XORed into every position,
                // so the second pass only narrows the value.
                decoded[position] = longValue ^ (charKey ^ 0x9cf12f70f2d73891L);
                try {
                    Object[] args = {cursor, cursor};
                    Object method = getTimeout.cache.get(-164860233);
                    if (method == null) {
                        char advancerKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10833);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class advancer = (Class) getTimeout.resolveClass(advancerKey,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 15, Color.argb(0, 0, 0, 0) + 516);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = advancer.getMethod(decodeMethodName(first, second, (byte) (second + 1)), Object.class, Object.class);
                        getTimeout.cache.put(-164860233, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Any helper failure breaks out of the loops to here and is unwrapped like the other
            // reflective failures.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 3*offset bytes whose first byte is 97 + 6*base; each later byte adds
     * the next table entry. With offset 0, as at every call here, the result is a single byte and
     * the table is never read.
     */
    private static String decodeMethodName(int offset, short start, byte base) {
        int scaled = offset * 3;
        byte[] table = methodNameBytes;
        int index = 3 - start * 3;
        int value = base * 6 + 97;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (table == null) {
            pos = 0;
            value += last;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            if (pos == last) {
                return new String(result, 0);
            }
            pos++;
            value += table[index];
        }
    }

    /**
     * Result length is 15 - 2*lengthSeed and the first byte is 90 - 22*valueSeed; each later byte
     * subtracts table[index] plus 6, with reads starting at indexSeed + 5. A lengthSeed above 7
     * makes the length negative and the array allocation throws.
     */
    private static void decodeFieldName(byte lengthSeed, byte valueSeed, byte indexSeed, Object[] out) {
        byte[] table = fieldNameBytes;
        int value = 90 - valueSeed * 22;
        int index = indexSeed + 4;
        int length = 15 - lengthSeed * 2;
        byte[] result = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = index + -length - 6;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            index++;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            pos = next;
            value = value + -delta - 6;
        }
    }

    /**
     * Result length is 38 - 23*lengthSeed and the first byte is 111 - 33*valueSeed; each later
     * byte adds table[index] minus 11, with reads starting at 41 - 37*indexSeed itself. Example:
     * seeds (1, 0, 0) give length 38 starting at index 4.
     */
    private static void decodeName(short indexSeed, int valueSeed, int lengthSeed, Object[] out) {
        int index = 41 - indexSeed * 37;
        int length = 38 - lengthSeed * 23;
        byte[] table = nameBytes;
        int value = 111 - valueSeed * 33;
        byte[] result = new byte[length];
        int pos;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            value = length + index - 11;
            index = nextIndex;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            pos = next;
            value = value + delta - 11;
        }
    }

    /**
     * Never returns: the unchecked cast to T lets any throwable leave without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(t), so the compiler treats the
     * call as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

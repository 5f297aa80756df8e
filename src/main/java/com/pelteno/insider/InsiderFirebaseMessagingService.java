/*
 * Receives Firebase Cloud Messaging callbacks and hands tokens and incoming messages to JsonUtils.
 * On attach, it decodes a class name and a method name with decodeString and calls that method
 * reflectively. Unless the result falls in a skip band, it fetches an object through a reflected
 * static accessor and calls an eight-argument initialiser on it with the application context and
 * decoded strings. Reflected Method objects are resolved once and kept in ReflectCache.cache under
 * fixed integer keys. The static counters are shared by every instance and rewritten modulo 128 by
 * each callback.
 */
package com.pelteno.insider;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;

import internal.ReflectCache;
import internal.StringDecoder;

public class InsiderFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Supplies the byte deltas that decodeName accumulates, and its first element seeds the
     * arguments decodeString passes to decodeName.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Set to 72 in the static initialiser; decodeName uses 72 as a literal rather than reading
     * this field.
     */
    private static final int NAME_BASE;
    // Counters mixed into the control flow
    private static int decodeCounter;
    /**
     * Only read in the shown code; with its value of 1, each decode step stores (1 + 109) % 128 =
     * 110 into decodeCounter.
     */
    private static int decodeStep;
    /**
     * flowCounter and flowStep are written alternately: onCreate derives flowStep from
     * flowCounter, and the other callbacks derive flowCounter from flowStep. For example, with
     * flowStep at 1, attachBaseContext stores (1 + 19) % 128 = 20.
     */
    private static int flowCounter;
    private static int flowStep;
    /**
     * XORed with a fixed constant to form the key for StringDecoder.decode, and passed unchanged
     * to the reflected per-character method.
     */
    private static long decodeKey;

    static {
        NAME_BASE = 72;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        decodeKey = 7823446309427019397L;
    }

    /**
     * Runs the base attach before any decoding or reflection. Any Throwable raised afterwards,
     * including checked ones, leaves unchecked through rethrow.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            int flow = flowStep + 19;
            flowCounter = flow % 128;
            int flowParity = flow % 2;
            super.attachBaseContext(context);
            char[] encodedClassName = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Takes the sign of the time since boot and subtracts 1. On a running device that time
            // is positive, so the offset is 1 - 1 = 0.
            int classNameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
            Object[] classNameOut = new Object[1];
            decodeString(encodedClassName, classNameOffset, classNameOut);
            Class<?> checkClass = Class.forName((String) classNameOut[0]);
            char[] encodedMethodName = {};
            // Any value below 65536 shifted right by 16 yields 0.
            int methodNameOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
            Object[] methodNameOut = new Object[1];
            decodeString(encodedMethodName, methodNameOffset, methodNameOut);
            // Keeps the last five decimal digits of the returned Integer; for example, 1234567
            // gives 34567, which lies outside the skip band. A negative result stays negative
            // under %, so it also falls outside the band and initialisation proceeds.
            int checkCode = ((Integer) checkClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).intValue() % 100000;
            // Initialisation is skipped when the check returns a code between 99000 and 99999
            if (checkCode < 99000 || checkCode > 99999) {
                Context applicationContext;
                if (context != null) {
                    int branchFlow = flowStep + 21;
                    flowCounter = branchFlow % 128;
                    int branchParity = branchFlow % 2;
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                // A null context leaves applicationContext null, so nothing is initialised and the
                // method returns normally.
                if (applicationContext != null) {
                    int branchFlow = flowStep + 103;
                    flowCounter = branchFlow % 128;
                    int branchParity = branchFlow % 2;
                    Throwable error;
                    // The labelled block lets either reflective failure jump to the shared
                    // unwrapping code after it, while success returns from inside it.
                    callInit: {
                        Object instance;
                        try {
                            // The no-argument static accessor is looked up on the first attach
                            // only; later attaches reuse the cached Method.
                            Object getInstance = ReflectCache.cache.get(-1551248921);
                            if (getInstance == null) {
                                getInstance = ((Class) ReflectCache.loadClass((char) (-1 - TextUtils.indexOf("", '0', 0)),
                                        Color.red(0) + 38, (byte) KeyEvent.getModifierMetaStateMask() + 2594))
                                        .getMethod("", null);
                                ReflectCache.cache.put(-1551248921, getInstance);
                            }
                            instance = ((Method) getInstance).invoke(null, null);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break callInit;
                        }
                        char[] encodedFirst = {};
                        // Gravity 0 has no relative bits to resolve, so this offset is 0.
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        Object[] firstOut = new Object[1];
                        decodeString(encodedFirst, absoluteGravity, firstOut);
                        String first = (String) firstOut[0];
                        char[] encodedSecond = {};
                        int secondOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        Object[] secondOut = new Object[1];
                        decodeString(encodedSecond, secondOffset, secondOut);
                        String second = (String) secondOut[0];
                        char[] encodedThird = {};
                        int indexOf = TextUtils.indexOf("", "", 0);
                        Object[] thirdOut = new Object[1];
                        decodeString(encodedThird, indexOf, thirdOut);
                        String third = (String) thirdOut[0];
                        char[] encodedFourth = {};
                        // Packed position 0 has its top bit clear, so it counts as a group
                        // position and the type is 0.
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        Object[] fourthOut = new Object[1];
                        decodeString(encodedFourth, packedPositionType, fourthOut);
                        String fourth = (String) fourthOut[0];
                        char[] encodedFifth = {};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction of 0 is 0, which gives an offset of 0.
                        int fifthOffset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                        Object[] fifthOut = new Object[1];
                        decodeString(encodedFifth, fifthOffset, fifthOut);
                        String fifth = (String) fifthOut[0];
                        char[] encodedSixth = {};
                        float complexToFractionSecond = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int sixthOffset = complexToFractionSecond > 0.0F ? 1 : complexToFractionSecond == 0.0F ? 0 : -1;
                        Object[] sixthOut = new Object[1];
                        decodeString(encodedSixth, sixthOffset, sixthOut);
                        String sixth = (String) sixthOut[0];
                        try {
                            // Slots follow the parameter order of the reflected initialiser:
                            // context, four strings, the boolean true, then two more strings.
                            Object[] initArgs = new Object[8];
                            initArgs[7] = sixth;
                            initArgs[6] = fifth;
                            initArgs[5] = true;
                            initArgs[4] = fourth;
                            initArgs[3] = third;
                            initArgs[2] = second;
                            initArgs[1] = first;
                            initArgs[0] = applicationContext;
                            Object init = ReflectCache.cache.get(2046057435);
                            if (init == null) {
                                init = ((Class) ReflectCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 21562), TextUtils.getCapsMode("", 0, 0) + 56,
                                        2537 - View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("", Context.class, String.class, String.class,
                                        String.class, String.class, boolean.class, String.class, String.class);
                                ReflectCache.cache.put(2046057435, init);
                            }
                            ((Method) init).invoke(instance, initArgs);
                            // Returning here on success keeps the error-unwrapping code below for
                            // failures only.
                            return;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Control reaches this point only after a failure. If the failure was an
                    // InvocationTargetException, its cause is thrown so the callee's own exception
                    // surfaces; otherwise the lookup or invocation error itself is thrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes the encoded characters and stores the resulting string in out[0]
    private static void decodeString(char[] encoded, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            StringDecoder decoder = new StringDecoder();
            // The first four decoded chars act as a key block: each later char is XORed with
            // chars[index % 4] (index 6 mixes with chars[2]), and only chars from index 4 onward
            // form the result.
            char[] chars = StringDecoder.decode(decodeKey ^ 0x983fd99ad8b9aef9L, encoded, offset);
            decoder.index = 4;
            while (decoder.index < chars.length) {
                int step = decodeStep + 109;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                // outIndex is the char's position within the result, which starts 4 chars into the
                // array.
                decoder.outIndex = decoder.index - 4;
                int position = decoder.index;
                long mixed = chars[decoder.index] ^ chars[decoder.index % 4];
                long outIndex = decoder.outIndex;
                long key = decodeKey;
                char decodedChar;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = outIndex;
                    charArgs[0] = mixed;
                    Object charMethod = ReflectCache.cache.get(-1927872111);
                    if (charMethod == null) {
                        Class charClass = (Class) ReflectCache.loadClass((char) (android.os.Process.getGidForName("") + 1),
                                TextUtils.getOffsetAfter("", 0) + 27, 911 - TextUtils.getOffsetBefore("", 0));
                        byte firstByte = NAME_BYTES[0];
                        byte previousByte = (byte) (firstByte - 1);
                        charMethod = charClass.getMethod(decodeName(previousByte, (byte) previousByte, (byte) firstByte), long.class, long.class, long.class);
                        ReflectCache.cache.put(-1927872111, charMethod);
                    }
                    decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Writes land only at index 4 or above, so the four key chars used for mixing keep
                // their values throughout the loop.
                chars[position] = decodedChar;
                try {
                    // The loop body never increments decoder.index itself. This reflected call on
                    // the decoder is what advances the index, so the loop ends only if the call
                    // moves it forward.
                    Object[] advanceArgs = {decoder, decoder};
                    Object advanceMethod = ReflectCache.cache.get(98361339);
                    if (advanceMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char classKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 35292);
                        int classLength = View.MeasureSpec.getSize(0) + 47;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class advanceClass = (Class) ReflectCache.loadClass(classKey, classLength,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1548);
                        byte previousByte = (byte) (NAME_BYTES[0] - 1);
                        byte sameByte = (byte) previousByte;
                        advanceMethod = advanceClass.getMethod(decodeName(previousByte, sameByte, (byte) sameByte), Object.class, Object.class);
                        ReflectCache.cache.put(98361339, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Drops the four key chars. A decoded array of exactly 4 chars gives an empty string,
            // and a shorter one makes this constructor throw.
            String result = new String(chars, 4, chars.length - 4);
            int step = decodeStep + 125;
            decodeCounter = step % 128;
            int stepParity = step % 2;
            out[0] = result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Wraps the base onCreate in two counter updates, leaving flowStep as (flowCounter + 35) %
     * 128; for example, a flowCounter of 20 gives 55.
     */
    @Override
    public void onCreate() {
        int zero = 2 % 2;
        int flow = flowCounter + 123;
        flowStep = flow % 128;
        int flowParity = flow % 2;
        super.onCreate();
        int nextFlow = flowCounter + 35;
        flowStep = nextFlow % 128;
        if (nextFlow % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the refreshed token on the current user with provider GOOGLE; both branches make the
     * same updatePushToken call.
     */
    @Override
    public void onNewToken(String token) {
        int zero = 2 % 2;
        int flow = flowStep + 29;
        flowCounter = flow % 128;
        int flowParity = flow % 2;
        InsiderUser currentUser = Insider.Instance.getCurrentUser();
        if (flowParity != 0) {
            JsonUtils.updatePushToken(currentUser, token, PushProvider.GOOGLE);
            int failure = 77 / 0;
        } else {
            JsonUtils.updatePushToken(currentUser, token, PushProvider.GOOGLE);
        }
    }

    /**
     * Passes each message to JsonUtils.handleMessage with the application context and false; the
     * counter updates around that call do not change its arguments.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        int zero = 2 % 2;
        int flow = flowStep + 69;
        flowCounter = flow % 128;
        int flowParity = flow % 2;
        JsonUtils.handleMessage(getApplicationContext(), message, false);
        int nextFlow = flowStep + 41;
        flowCounter = nextFlow % 128;
        int nextParity = nextFlow % 2;
    }

    // Builds a method name from NAME_BYTES
    private static String decodeName(short lengthSeed, short indexSeed, byte valueSeed) {
        // index starts at 3 - 2 * indexSeed and is incremented before each read, so the first
        // delta used is source[4 - 2 * indexSeed]. The output length is 1 - 3 * lengthSeed; a
        // lengthSeed of -2 gives 7 bytes.
        int index = 3 - indexSeed * 2;
        int length = 1 - lengthSeed * 3;
        byte[] source = NAME_BYTES;
        // The first output byte is 72 - 2 * valueSeed, and each later byte is the previous byte
        // plus the next delta.
        int value = 72 - valueSeed * 2;
        byte[] bytes = new byte[length];
        int written;
        if (source == null) {
            value = length + value;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            int next = written + 1;
            bytes[written] = (byte) value;
            // length must be at least 1: a length of 0 fails on the first store, and a negative
            // length fails at allocation.
            if (next == length) {
                // This constructor uses 0 as the high byte of every char, so each byte becomes a
                // char from 0 to 255.
                return new String(bytes, 0);
            }
            value += source[index];
            written = next;
        }
    }

    /**
     * The unchecked cast lets a checked Throwable escape methods that declare no throws clause.
     * The RuntimeException return type is never produced; callers write throw rethrow(...) only so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Firebase Messaging service hooks that pass new tokens to AppsFlyerLib and, when the base context
 * is attached, run a setup call that is resolved by reflection. Class and method names are rebuilt
 * at run time by decodeString, which uses CipherState and methods looked up through ClassResolver.
 * Looked-up Method objects are kept in ClassResolver.methodCache under fixed int keys, so each is
 * resolved only on its first use. Four static counters are advanced modulo 128 by every entry
 * point, and their parity chooses some branches. Reflective failures are unwrapped to their cause
 * and rethrown through sneakyThrow, so no method has to declare checked exceptions.
 */
package com.appsflyer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.lang.reflect.Method;

import internal.ClassResolver;
import internal.CipherState;

public class FirebaseMessagingServiceListener extends FirebaseMessagingService {
 
    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewToken(String token) {
        // Advances the shared counters before the token is forwarded.
        int base = 2 % 2;
        int next = stateIndexAlt + 21;
        stateIndex = next % 128;
        int parity = next % 2;
        // Passes the token and the application context, not the service itself, to the
        // AppsFlyerLib singleton, which updates its uninstall token.
        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.updateServerUninstallToken(getApplicationContext(), token);
        int after = stateIndexAlt + 69;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        try {
            int base = 2 % 2;
            // Advances the shared counters before the platform attaches the context.
            int next = stateIndex + 93;
            stateIndexAlt = next % 128;
            int parity = next % 2;
            // The superclass call comes first so the service has its base context before any of
            // the work below.
            super.attachBaseContext(context);
            char[] classChars = {};
            // The shift by 8 turns the scroll bar size into the offset that decodeString needs for
            // the class name.
            int classOffset = ViewConfiguration.getScrollBarSize() >> 8;
            Object[] classOut = new Object[1];
            decodeString(classChars, classOffset, classOut);
            Class<?> cls = Class.forName((String) classOut[0]);
            char[] methodChars = {};
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // Turns the sign of the packed position into -1, 0 or 1 and uses it as the offset for
            // the method name.
            int methodOffset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            Object[] methodOut = new Object[1];
            decodeString(methodChars, methodOffset, methodOut);
            // Calls a static no-argument method on the decoded class and keeps only the last five
            // decimal digits of the Integer it returns.
            int remainder = ((Integer) cls.getDeclaredMethod((String) methodOut[0]).invoke(null)).intValue() % 100000;
            // A remainder from 99000 to 99999 makes the method return here, so none of the setup
            // below runs.
            if (remainder >= 99000) {
                int check = stateIndexAlt + 3;
                stateIndex = check % 128;
                int checkParity = check % 2;
                if (remainder <= 99999) {
                    int exit = stateIndex + 63;
                    stateIndexAlt = exit % 128;
                    int exitParity = exit % 2;
                    return;
                }
            }
            Context applicationContext;
            // A null context stays null and skips the whole setup block; otherwise the application
            // context is used instead of the one passed in.
            if (context != null) {
                int step = stateIndexAlt + 75;
                stateIndex = step % 128;
                int stepParity = step % 2;
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = context;
            }
            if (applicationContext != null) {
                int step = stateIndex + 61;
                stateIndexAlt = step % 128;
                int stepParity = step % 2;
                Throwable e;
                // Either failing reflective call below breaks out of this block with its throwable
                // held in e; the success path returns before the block ends.
                failed: {
                    Object instance;
                    try {
                        // Looks up the cached factory Method and resolves it only on a cache miss,
                        // so the class lookup happens once.
                        Object cached = ClassResolver.methodCache.get(-1551248921);
                        if (cached == null) {
                            cached = ((Class) ClassResolver.resolveClass((char) (ViewConfiguration.getTouchSlop() >> 8),
                                    TextUtils.getOffsetBefore("", 0) + 38,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 2593))
                                    .getMethod("", null);
                            ClassResolver.methodCache.put(-1551248921, cached);
                        }
                        // The static factory is invoked with no arguments, and its result is the
                        // target of the eight-argument call below.
                        instance = ((Method) cached).invoke(null, null);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    // Each of the six strings is decoded with its own offset, and each offset
                    // comes from a platform call with fixed arguments.
                    char[] firstChars = {};
                    int firstOffset = TextUtils.getOffsetBefore("", 0);
                    Object[] firstOut = new Object[1];
                    decodeString(firstChars, firstOffset, firstOut);
                    String firstArg = (String) firstOut[0];
                    char[] secondChars = {};
                    int secondOffset = AndroidCharacter.getMirror('0') - 48;
                    Object[] secondOut = new Object[1];
                    decodeString(secondChars, secondOffset, secondOut);
                    String secondArg = (String) secondOut[0];
                    char[] thirdChars = {};
                    int thirdOffset = TextUtils.indexOf("", "", 0, 0);
                    Object[] thirdOut = new Object[1];
                    decodeString(thirdChars, thirdOffset, thirdOut);
                    String thirdArg = (String) thirdOut[0];
                    char[] fourthChars = {};
                    int fourthOffset = Drawable.resolveOpacity(0, 0);
                    Object[] fourthOut = new Object[1];
                    decodeString(fourthChars, fourthOffset, fourthOut);
                    String fourthArg = (String) fourthOut[0];
                    char[] fifthChars = {};
                    int fifthOffset = Color.alpha(0);
                    Object[] fifthOut = new Object[1];
                    decodeString(fifthChars, fifthOffset, fifthOut);
                    String fifthArg = (String) fifthOut[0];
                    char[] sixthChars = {};
                    int sixthOffset = -1 - TextUtils.lastIndexOf("", '0');
                    Object[] sixthOut = new Object[1];
                    decodeString(sixthChars, sixthOffset, sixthOut);
                    String sixthArg = (String) sixthOut[0];
                    try {
                        // The argument order must match the getMethod signature below: Context,
                        // four Strings, the boolean true, then two Strings.
                        Object[] args = new Object[8];
                        args[7] = sixthArg;
                        args[6] = fifthArg;
                        args[5] = true;
                        args[4] = fourthArg;
                        args[3] = thirdArg;
                        args[2] = secondArg;
                        args[1] = firstArg;
                        args[0] = applicationContext;
                        // The second cached Method is found by its full parameter list, so a
                        // change in the order of the types means a different method.
                        Object cached = ClassResolver.methodCache.get(2046057435);
                        if (cached == null) {
                            cached = ((Class) ClassResolver.resolveClass((char) (21561 - ImageFormat.getBitsPerPixel(0)),
                                    56 - Drawable.resolveOpacity(0, 0), 2537 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", Context.class, String.class, String.class,
                                    String.class, String.class, boolean.class, String.class, String.class);
                            ClassResolver.methodCache.put(2046057435, cached);
                        }
                        ((Method) cached).invoke(instance, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    int done = stateIndex + 85;
                    stateIndexAlt = done % 128;
                    if (done % 2 == 0) {
                        int filler = 3 % 5;
                    }
                    int exit = stateIndex + 63;
                    stateIndexAlt = exit % 128;
                    int exitParity = exit % 2;
                    return;
                }
                // Reflection wraps a thrown exception in an InvocationTargetException, so its
                // cause is rethrown where one exists; otherwise the throwable itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int last = stateIndex + 63;
            stateIndexAlt = last % 128;
            int lastParity = last % 2;
        } catch (Throwable undeclared) {
            // Every Throwable, checked ones included, leaves unchanged through sneakyThrow,
            // because attachBaseContext declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Byte source that decodeName reads, by an offset index, to build method names.
     */
    private static final byte[] cipherBytes = {};
    private static final int seedOffset = 208;
    /**
     * Key used in two ways: XORed with a constant to set up the buffer, and passed raw to the
     * per-character transform.
     */
    private static long seedKey = -7335655392861904219L;

    // Decodes the given chars and stores the resulting string in out[0].
    private static void decodeString(char[] chars, int offset, Object[] out) {
        try {
            int base = 2 % 2;
            // CipherState holds the loop index and position that the resolved helpers work on.
            CipherState state = new CipherState();
            // The prepared buffer has four leading chars that only feed the XOR below; the decoded
            // text starts at index 4.
            char[] buffer = CipherState.prepare(seedKey ^ 0x983fd99ad8b9aef9L, chars, offset);
            state.index = 4;
            while (state.index < buffer.length) {
                int step = stateA + 67;
                stateB = step % 128;
                int stepParity = step % 2;
                state.position = state.index - 4;
                int target = state.index;
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // index modulo 4, and then transformed together with its position and seedKey.
                long mixed = buffer[state.index] ^ buffer[state.index % 4];
                long position = state.position;
                long key = seedKey;
                Throwable e;
                failed: {
                    char charValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = position;
                        callArgs[0] = mixed;
                        Object cached = ClassResolver.methodCache.get(-1927872111);
                        if (cached == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class resolved = (Class) ClassResolver.resolveClass((char) (minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1), 27 - KeyEvent.getDeadChar(0, 0),
                                    911 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte low = (byte) 0;
                            byte lowNeg = (byte) (low - 1);
                            // With a third argument of 0, decodeName writes a single byte and
                            // returns without reading cipherBytes.
                            cached = resolved.getMethod(decodeName(low, lowNeg, (byte) (lowNeg + 1)), long.class, long.class, long.class);
                            ClassResolver.methodCache.put(-1927872111, cached);
                        }
                        // The result is unboxed from Character and written back in place at index
                        // target.
                        charValue = (Character) ((Method) cached).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    buffer[target] = charValue;
                    try {
                        // This second helper gets the state twice, and the while loop can end only
                        // if it moves state.index forward, because nothing else in this method
                        // changes it.
                        Object[] pair = {state, state};
                        Object cached = ClassResolver.methodCache.get(98361339);
                        if (cached == null) {
                            Class resolved = (Class) ClassResolver.resolveClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 35293), View.combineMeasuredStates(0, 0) + 47,
                                    1548 - TextUtils.lastIndexOf("", '0'));
                            byte high = (byte) 1;
                            byte highNeg = (byte) -high;
                            cached = resolved.getMethod(decodeName(high, highNeg, (byte) (highNeg + 1)), Object.class, Object.class);
                            ClassResolver.methodCache.put(98361339, cached);
                        }
                        ((Method) cached).invoke(null, pair);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    int after = stateA + 63;
                    stateB = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four leading chars; an input that prepares to four chars or fewer yields
            // an empty or failing result.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onCreate() {
        int base = 2 % 2;
        // Advances the shared counters before the superclass onCreate runs.
        int next = stateIndexAlt + 1;
        stateIndex = next % 128;
        int parity = next % 2;
        super.onCreate();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Counters kept from 0 to 127 by the modulo 128 applied on every update; stateA and stateB are
     * used only by decodeString, the other two by the lifecycle methods.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateIndex = 0;
    private static int stateIndexAlt = 1;

    // Builds a name from the cipher bytes.
    private static String decodeName(int first, short second, int third) {
        // Reading starts at index second plus 4, the first byte is first times 2 plus 70, and the
        // name holds third times 3 plus 1 bytes.
        int index = second + 4;
        int value = first * 2 + 70;
        int last = third * 3;
        byte[] source = cipherBytes;
        byte[] result = new byte[last + 1];
        int position;
        // cipherBytes is a final field set to an array, so the else branch is the one taken.
        if (source == null) {
            position = 0;
            value += -last;
        } else {
            position = 0;
        }
        while (true) {
            // Each later byte is the previous value minus the next source byte, and the loop ends
            // once position reaches last.
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // The high-byte String constructor with 0 maps each byte to the char of the same
                // unsigned value.
                return new String(result, 0);
            }
            byte delta = source[index];
            position++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T means the compiler asks for no throws clause; the return type
        // lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}

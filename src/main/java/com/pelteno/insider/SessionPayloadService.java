/*
 * An Android service that, when its context is attached, resolves names with decode, reflectively
 * reads a value and, unless that value modulo 100000 falls in 99000..99999, passes the application
 * context, six decoded strings and true to an eight-parameter method on an object returned by a
 * cached static getter. Reflected Method objects are fetched from ReflectionCache.methodCache by
 * integer key and stored there after the first lookup. When the task is removed, the service sends
 * the stop payload from Insider.Instance through UserDataSender, flushes InsiderLogger and stops
 * itself. The stopRequested flag links that step to onDestroy, which then sleeps for one second.
 * Failures inside the reflective paths are unwrapped and rethrown unchecked through rethrow.
 */
package com.pelteno.insider;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.ReflectionCache;

import org.json.JSONObject;

public class SessionPayloadService extends Service {
    /**
     * Byte increments read by decodeMethodName; each byte after the first in a generated name is
     * the previous byte plus the next entry of this table.
     */
    private static final byte[] METHOD_NAME_TABLE = {};
    private static final int TABLE_SEED;
    private static int decodeCounter;
    private static int decodeParity;
    private static int flowCounter;
    private static int flowState;
    /**
     * Combined by XOR with a fixed constant in decode to unmask each value returned by the mix
     * method; the shown code assigns it only in the static block.
     */
    private static long cipherKey;
    /**
     * Set by onTaskRemoved once a non-empty stop payload is about to be sent, and read by
     * onDestroy to decide whether to wait one second.
     */
    boolean stopRequested = false;

    static {
        TABLE_SEED = 195;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowState = 1;
        cipherKey = -4199093634586200277L;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        try {
            int zero = 2 % 2;
            int next = flowState + 89;
            flowCounter = next % 128;
            int parity = next % 2;
            // The superclass call comes before any reflective work, so the base context is
            // attached even when a later step throws.
            super.attachBaseContext(newBase);
            char[] classNameChars = {};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The ternary maps the fraction to -1, 0 or 1 by its sign, and that value is added to
            // the base key; the same sign pattern is used for the other keys built from platform
            // calls.
            int classNameKey = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 34123;
            Object[] className = new Object[1];
            decode(classNameChars, classNameKey, className);
            // An unknown class name throws ClassNotFoundException here, which reaches the outer
            // catch and leaves through rethrow as an unchecked throw.
            Class<?> checkClass = Class.forName((String) className[0]);
            char[] methodNameChars = {};
            int methodNameKey = 57037 - TextUtils.getCapsMode("", 0, 0);
            Object[] methodName = new Object[1];
            decode(methodNameChars, methodNameKey, methodName);
            // Setup only runs when the reflected value modulo 100000 lies outside 99000..99999
            int checkValue = ((Integer) checkClass.getDeclaredMethod((String) methodName[0]).invoke(null)).intValue() % 100000;
            if (checkValue < 99000 || checkValue > 99999) {
                Context applicationContext;
                // With a null newBase, applicationContext stays null, the block below is skipped,
                // and the method returns after only the superclass call.
                if (newBase != null) {
                    int step = flowState + 121;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    applicationContext = newBase.getApplicationContext();
                } else {
                    applicationContext = newBase;
                }
                if (applicationContext != null) {
                    int step = flowState + 111;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    Throwable failure;
                    // Any Throwable from the getter call or the initializer call leaves this
                    // labeled block with failure set; the success path returns at its end, so the
                    // code after the block runs only on failure.
                    invocation: {
                        Object instance;
                        try {
                            // A cache miss loads the class through ReflectionCache.loadClass,
                            // looks up its public no-argument method and stores it under this key,
                            // so later calls skip the lookup.
                            Object getter = ReflectionCache.methodCache.get(-1551248921);
                            if (getter == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                getter = ((Class) ReflectionCache.loadClass((char) ((elapsedCpuTime < 0L ? -1
                                        : elapsedCpuTime == 0L ? 0 : 1) - 1), 38 - View.resolveSizeAndState(0, 0, 0),
                                        2593 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", null);
                                ReflectionCache.methodCache.put(-1551248921, getter);
                            }
                            // Invoked with a null receiver, so the getter must be static; its
                            // result becomes the receiver of the initializer below.
                            instance = ((Method) getter).invoke(null, null);
                        } catch (Throwable t) {
                            failure = t;
                            break invocation;
                        }
                        // Six strings are decoded, each with its own key; they fill argument slots
                        // 1 to 4, 6 and 7 of the initializer call.
                        char[] firstChars = {};
                        int firstKey = 40739 - Color.green(0);
                        Object[] firstResult = new Object[1];
                        decode(firstChars, firstKey, firstResult);
                        String firstString = (String) firstResult[0];
                        char[] secondChars = {};
                        int secondKey = 30671 - TextUtils.getTrimmedLength("");
                        Object[] secondResult = new Object[1];
                        decode(secondChars, secondKey, secondResult);
                        String secondString = (String) secondResult[0];
                        char[] thirdChars = {};
                        int thirdKey = 6073 - TextUtils.indexOf("", "", 0, 0);
                        Object[] thirdResult = new Object[1];
                        decode(thirdChars, thirdKey, thirdResult);
                        String thirdString = (String) thirdResult[0];
                        char[] fourthChars = {};
                        int fourthKey = View.resolveSizeAndState(0, 0, 0) + 49681;
                        Object[] fourthResult = new Object[1];
                        decode(fourthChars, fourthKey, fourthResult);
                        String fourthString = (String) fourthResult[0];
                        char[] fifthChars = {};
                        int fifthKey = KeyEvent.getDeadChar(0, 0) + 46723;
                        Object[] fifthResult = new Object[1];
                        decode(fifthChars, fifthKey, fifthResult);
                        String fifthString = (String) fifthResult[0];
                        char[] sixthChars = {};
                        int sixthKey = Drawable.resolveOpacity(0, 0) + 56501;
                        Object[] sixthResult = new Object[1];
                        decode(sixthChars, sixthKey, sixthResult);
                        String sixthString = (String) sixthResult[0];
                        try {
                            // Slot order must match the parameter types passed to getMethod:
                            // Context, four Strings, boolean, then two Strings; slot 5 holds a
                            // boxed true that Method.invoke unboxes for the boolean parameter.
                            Object[] arguments = new Object[8];
                            arguments[7] = sixthString;
                            arguments[6] = fifthString;
                            arguments[5] = true;
                            arguments[4] = fourthString;
                            arguments[3] = thirdString;
                            arguments[2] = secondString;
                            arguments[1] = firstString;
                            arguments[0] = applicationContext;
                            // The initializer uses a cache key separate from the getter's, and
                            // both lookups follow the same pattern of a miss leading to loadClass,
                            // getMethod and a store.
                            Object initializer = ReflectionCache.methodCache.get(2046057435);
                            if (initializer == null) {
                                char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 21562);
                                int classLength = 56 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                initializer = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                        2537 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)))
                                        .getMethod("", Context.class, String.class, String.class,
                                        String.class, String.class, boolean.class, String.class, String.class);
                                ReflectionCache.methodCache.put(2046057435, initializer);
                            }
                            ((Method) initializer).invoke(instance, arguments);
                        } catch (Throwable t) {
                            failure = t;
                            break invocation;
                        }
                        int done = flowState + 33;
                        flowCounter = done % 128;
                        if (done % 2 != 0) {
                            int quotient = 4 / 5;
                        }
                        return;
                    }
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException, so the cause is thrown when present; failures
                    // without a cause, such as a lookup error, are thrown unchanged.
                    Throwable internalCallThrowable = failure.getCause();
                    if (internalCallThrowable != null) {
                        throw internalCallThrowable;
                    }
                    throw failure;
                }
            }
        } catch (Throwable t) {
            // Because rethrow never returns normally, writing throw before the call lets the
            // compiler accept the method's end while any checked Throwable still reaches the
            // caller.
            throw rethrow(t);
        }
    }

    // Decodes the given characters with the key and stores the resulting string in result[0]
    private static void decode(char[] encoded, int key, Object[] result) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            // Only the reflected advance call changes state.index, so this loop relies on that
            // call to move forward and would not end otherwise.
            while (state.index < encoded.length) {
                int next = decodeCounter + 63;
                decodeParity = next % 128;
                int parity = next % 2;
                // The index is read before the reflective calls, so the slot written below belongs
                // to the character that was passed in, even if those calls change state.index.
                int position = state.index;
                char current = encoded[state.index];
                long mixed;
                try {
                    Object[] mixArguments = new Object[3];
                    mixArguments[2] = state;
                    mixArguments[1] = state;
                    mixArguments[0] = (int) current;
                    Object mixMethod = ReflectionCache.methodCache.get(898532580);
                    if (mixMethod == null) {
                        Class mixClass = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 58433), 37 - TextUtils.getCapsMode("", 0, 0), 874 - View.resolveSize(0, 0));
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        // Both method names come from decodeMethodName; mix and advance differ
                        // only in the third argument passed.
                        mixMethod = mixClass.getMethod(decodeMethodName(zeroByte, sameByte, (byte) (sameByte + 1)), int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(898532580, mixMethod);
                    }
                    // The result is cast to Long and unboxed, so a null return throws
                    // NullPointerException, which leaves through the outer catch and rethrow.
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArguments);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The mask is recomputed on every iteration from cipherKey and a constant;
                // cipherKey is not reassigned in the shown code, so every character gets the same
                // mask.
                decoded[position] = mixed ^ (cipherKey ^ 0x9cf12f70f2d73891L);
                try {
                    Object[] advanceArguments = {state, state};
                    Object advanceMethod = ReflectionCache.methodCache.get(-164860233);
                    if (advanceMethod == null) {
                        char classKey = (char) (10833 - KeyEvent.getDeadChar(0, 0));
                        int classLength = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class advanceClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                516 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        advanceMethod = advanceClass.getMethod(decodeMethodName(zeroByte, sameByte, (byte) sameByte), Object.class, Object.class);
                        ReflectionCache.methodCache.put(-164860233, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArguments);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // The second pass resets state.index to 0, so the advance method walks the array again
            // from the start.
            char[] chars = new char[length];
            state.index = 0;
            int next = decodeCounter + 49;
            decodeParity = next % 128;
            int parity = next % 2;
            while (state.index < encoded.length) {
                // Casting to int and then to char keeps only the low 16 bits, so 0x10041 becomes
                // 0x0041.
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] advanceArguments = {state, state};
                    Object advanceMethod = ReflectionCache.methodCache.get(-164860233);
                    if (advanceMethod == null) {
                        // The first loop already stored the advance method under the same key, so
                        // for non-empty input this lookup branch normally does not run.
                        char classKey = (char) (android.os.Process.getGidForName("") + 10834);
                        int classLength = 15 - TextUtils.getOffsetAfter("", 0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class advanceClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 516);
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        advanceMethod = advanceClass.getMethod(decodeMethodName(zeroByte, sameByte, (byte) sameByte), Object.class, Object.class);
                        ReflectionCache.methodCache.put(-164860233, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArguments);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        int zero = 2 % 2;
        try {
            UserDataSender ud = new UserDataSender(getApplicationContext());
            Insider insider = Insider.Instance;
            JSONObject payloadResponse = insider.getStopPayloadData();
            if (insider.shouldProceed()) {
                if (payloadResponse != null && payloadResponse.length() != 0) {
                    int next = flowCounter + 75;
                    flowState = next % 128;
                    int parity = next % 2;
                    // Set before send, so onDestroy still waits even if send throws after this
                    // point.
                    stopRequested = true;
                    InsiderLogger2.log(LogMessages.sessionStopRequest, 4,
                            String.valueOf(payloadResponse));
                    ud.send(payloadResponse, null);

                    // The log flush follows the send, so log lines written during the send are
                    // included.
                    InsiderLogger.flush(getApplicationContext());
                }
            }
        } catch (Exception ex) {
            Insider.Instance.putException(ex);
        }

        // Placed outside the try, so it runs whether the payload was sent, skipped or failed with
        // an Exception.
        stopSelf();
        int next = flowState + 99;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 8 / 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        int zero = 2 % 2;
        int next = flowState + 55;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        int following = counter + 21;
        flowState = following % 128;
        if (following % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public void onCreate() {
        int zero = 2 % 2;
        int next = flowState + 61;
        flowCounter = next % 128;
        int parity = next % 2;
        super.onCreate();
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        int zero = 2 % 2;
        int next = flowCounter + 99;
        flowState = next % 128;
        int parity = next % 2;
        super.onDestroy();
        try {
            if (parity != 0) {
                if (stopRequested) {
                    int step = flowCounter + 17;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    // Lifecycle callbacks run on the main thread, so this sleep blocks that thread
                    // for 1000 ms.
                    Thread.sleep(1000);
                }
            } else {
                throw null;
            }
        } catch (Exception ex) {
            Insider.Instance.putException(ex);
        }
    }

    /**
     * Builds a name of halfLength*2+1 bytes. The first byte is 103 - start*6, plus tableIndex when
     * the table is null, and each following byte adds the next METHOD_NAME_TABLE entry, starting
     * one past 3 - offset*3.
     */
    private static String decodeMethodName(byte offset, int halfLength, short start) {
        int tableIndex = 3 - offset * 3;
        int length = halfLength * 2 + 1;
        int current = 103 - start * 6;
        byte[] table = METHOD_NAME_TABLE;
        byte[] name = new byte[length];
        int position;
        if (table == null) {
            current = tableIndex + current;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) current;
            // The loop returns as soon as length bytes are written, so the table is read only for
            // bytes after the first.
            if (++position == length) {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into a
                // char whose upper eight bits are zero.
                return new String(name, 0);
            }
            tableIndex++;
            current += table[tableIndex];
        }
    }

    /**
     * The cast to T is erased, so the compiler lets any Throwable, checked or not, be thrown
     * without a throws clause; the RuntimeException return type lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

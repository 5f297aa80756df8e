/*
 * Hosts the SDK's in-app screens and a full-window terms web view, and ties the SDK into this
 * activity's lifecycle. During attachBaseContext and onCreate it computes a check value and,
 * unless that value falls in 99000..99999, passes the application context, six decoded strings and
 * true to an eight-argument method on an instance fetched through a cached static getter. onResume
 * and onPause pass the application context to two other methods on that same instance. onStart and
 * onNewIntent route intents to handleIntent; back presses and the close button go through
 * closeInapp; onStop closes any pending push session. Reflective Method objects are shared through
 * RuntimeLoader.methodCache by integer id, and static counters are stepped by nearly every method.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Map;

import guard.DecodeState;
import o.LocationOptions;
import guard.RuntimeLoader;

/**
 * Never sets a content view; handleIntent hands in-app events to
 * Insider.Instance.pushActivityInapp with this activity, and showTermsView adds its overlay
 * straight onto the window's decor view.
 */
public class InsiderInappActivity extends Activity {

    /**
     * Byte deltas read by decodeCipherName; each call starts reading at index offset + 5, but only
     * when the requested name is longer than one character.
     */
    private static final byte[] cipherBytes = {};
    private static final int cipherKeyLength = 22;
    /**
     * decodeIndexA and decodeIndexB are stepped by both decoders; each update stores (other
     * counter + constant) % 128, so both stay within 0..127.
     */
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    /**
     * Stepped by the lifecycle and helper methods in the same way as the decode counters, and also
     * kept within 0..127.
     */
    private static int guardCounterA = 0;
    private static int guardCounterB = 1;
    /**
     * XORed with a fixed constant to seed DecodeState.prepare, and passed unchanged to the
     * per-character helper in decryptString.
     */
    private static long decodeKeyLong = -5381776417172057033L;
    /**
     * In decryptStringAlt, keys C and A are XORed with a long and cast to char to give additive
     * round keys; B and D are passed raw to the round helper.
     */
    private static char decodeKeyCharA = '\uEAA7';
    private static char decodeKeyCharB = '\uD197';
    private static char decodeKeyCharC = '\u3DE2';
    private static char decodeKeyCharD = '\u3712';

    /**
     * Set to this at construction; getHostActivity returns it so the anonymous runnable in
     * showTermsView can reach the activity for inflation and font loading.
     */
    private Activity hostActivity = this;
    /**
     * Overwritten by every handleIntent call that gets a non-null intent, defaulting to false;
     * when true, closeInapp skips the default back handling, so the activity is not popped.
     */
    private boolean keepActivity = false;

    /**
     * The try block turns any Throwable, including checked exceptions from reflection, into an
     * unchecked throw through rethrow, so the method needs no throws clause.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            Object[] decodedClass = new Object[1];
            // Puts a class name in decodedClass[0]; the key index comes from shifting the maximum
            // drawing cache size right by 24 bits.
            decryptString(new char[]{}, ViewConfiguration.getMaximumDrawingCacheSize() >> 24, decodedClass);
            Class<?> checkClass = Class.forName((String) decodedClass[0]);
            Object[] decodedMethod = new Object[1];
            // The package name is reached through ActivityThread.currentApplication by reflection;
            // its length minus 8 becomes decryptStringAlt's length argument, which is how many
            // output characters it keeps.
            decryptStringAlt(new char[]{}, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 8, decodedMethod);
            // Calls a no-argument static method on the resolved class and keeps the remainder mod
            // 100000. For example 1234599123 % 100000 = 99123, which falls in the skip range; a
            // negative result gives a negative remainder, which never reaches 99000.
            int checkValue = ((Integer) checkClass.getDeclaredMethod((String) decodedMethod[0]).invoke(null)).intValue() % 100000;

            // Values in the range 99000..99999 skip the reflective registration below
            boolean skipRegistration = false;
            // The remainder is always at most 99999, so the upper-bound test below holds whenever
            // this branch is entered. Any value from 99000 up therefore skips registration.
            if (checkValue >= 99000) {
                int step = guardCounterB + 109;
                guardCounterA = step % 128;
                if (step % 2 != 0) {
                    int trap = 8 / 0;
                }
                skipRegistration = checkValue <= 99999;
            }
            if (!skipRegistration) {
                // getBaseContext can be null if no base is attached. In that case a class and a
                // static getter are resolved from decoded names and called to obtain a context.
                Context baseContext = getBaseContext();
                if (baseContext == null) {
                    Object[] decodedContextClass = new Object[1];
                    decryptString(new char[]{}, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(5) - 109, decodedContextClass);
                    Class<?> contextClass = Class.forName((String) decodedContextClass[0]);
                    Object[] decodedGetter = new Object[1];
                    decryptString(new char[]{}, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 13, decodedGetter);
                    baseContext = (Context) contextClass.getMethod((String) decodedGetter[0]).invoke(null, null);
                }
                // Reduced to the application context, so the instance receives the
                // application-wide context rather than this activity.
                if (baseContext != null) {
                    int step = guardCounterA + 91;
                    guardCounterB = step % 128;
                    int parity = step % 2;
                    baseContext = baseContext.getApplicationContext();
                }
                if (baseContext != null) {
                    Object instance;
                    try {
                        // onCreate, onResume, onPause and attachBaseContext all share id
                        // -1551248921. Whichever runs first loads the class through
                        // RuntimeLoader.loadClass, resolves its no-argument static method and
                        // caches it, so later calls skip loading. AndroidCharacter.getMirror('0')
                        // returns '0', so the key is 48 - 48 = 0.
                        Object method = RuntimeLoader.methodCache.get(-1551248921);
                        if (method == null) {
                            char key = (char) (48 - AndroidCharacter.getMirror('0'));
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) RuntimeLoader.loadClass(key,
                                    (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 39,
                                    2593 - Color.green(0))).getMethod("", null);
                            RuntimeLoader.methodCache.put(-1551248921, method);
                        }
                        instance = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        // Invocation failures arrive wrapped in InvocationTargetException;
                        // rethrowing the cause surfaces the target's own exception, and the
                        // wrapper is rethrown only when it has no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Six strings are decoded for the initializer's String parameters, each with a
                    // key index or length built from runtime values.
                    Object[] decodedFirst = new Object[1];
                    decryptStringAlt(new char[]{}, ExpandableListView.getPackedPositionType(0L) + 48, decodedFirst);
                    String firstText = (String) decodedFirst[0];
                    Object[] decodedSecond = new Object[1];
                    // substring(0, 13).length() is always 13 when it doesn't throw, so the key
                    // index is 0. The resource string must be at least 13 characters long, or
                    // substring throws.
                    decryptString(new char[]{}, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(br.com.renrevio.R.string.sdk_name).substring(0, 13).length() - 13, decodedSecond);
                    String secondText = (String) decodedSecond[0];
                    Object[] decodedThird = new Object[1];
                    // Same pattern: substring(0, 4).length() is 4, so the length argument is 64.
                    decryptStringAlt(new char[]{}, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(br.com.renrevio.R.string.mtrl_picker_date_header_selected).substring(0, 4)
                            .length() + 60, decodedThird);
                    String thirdText = (String) decodedThird[0];
                    Object[] decodedFourth = new Object[1];
                    // The key index is targetSdkVersion - 34, so it shifts with the application's
                    // declared target SDK.
                    decryptString(new char[]{}, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 34, decodedFourth);
                    String fourthText = (String) decodedFourth[0];
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] decodedFifth = new Object[1];
                    decryptStringAlt(new char[]{}, (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 6, decodedFifth);
                    String fifthText = (String) decodedFifth[0];
                    Object[] decodedSixth = new Object[1];
                    decryptString(new char[]{}, 48 - AndroidCharacter.getMirror('0'), decodedSixth);
                    String sixthText = (String) decodedSixth[0];
                    try {
                        // The slots are filled from the highest index down, but positions still
                        // match the parameter list below: Context first, then four Strings, the
                        // boolean true at index 5, then two more Strings.
                        Object[] initArgs = new Object[8];
                        initArgs[7] = sixthText;
                        initArgs[6] = fifthText;
                        initArgs[5] = true;
                        initArgs[4] = fourthText;
                        initArgs[3] = thirdText;
                        initArgs[2] = secondText;
                        initArgs[1] = firstText;
                        initArgs[0] = baseContext;
                        // Shares id 2046057435 with attachBaseContext, so the eight-parameter
                        // method is resolved once per process and reused by both.
                        Object method = RuntimeLoader.methodCache.get(2046057435);
                        if (method == null) {
                            // TextUtils.indexOf("", '0') is -1, so the key is 21562.
                            // makeMeasureSpec(0, 0) is 0, so the name length is 56.
                            char key = (char) (TextUtils.indexOf("", '0') + 21563);
                            int nameLength = 56 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long groupPositionAlt = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) RuntimeLoader.loadClass(key, nameLength,
                                    (groupPositionAlt < 0L ? -1 : groupPositionAlt == 0L ? 0 : 1) + 2537))
                                    .getMethod("", Context.class, String.class, String.class,
                                    String.class, String.class, boolean.class, String.class, String.class);
                            RuntimeLoader.methodCache.put(2046057435, method);
                        }
                        ((Method) method).invoke(instance, initArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }

            // super.onCreate runs only after the registration above; Activity still requires it on
            // every path, and it is reached whether or not registration was skipped.
            super.onCreate(savedInstanceState);
            try {
                // Requests portrait (value 1) on every API level except 26. Any exception goes to
                // putException rather than ending onCreate.
                if (Build.VERSION.SDK_INT != 26) {
                    setRequestedOrientation(1);
                }
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        } catch (Throwable thrown) {
            // Whatever escaped above, including the rethrown invocation causes, leaves through
            // rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes in place from a working array that DecodeState.prepare builds from the seed, the
     * data and keyIndex. Its first four characters act as a header. Each later character is XORed
     * with a header character and passed with its index and decodeKeyLong to a cached static
     * helper, which returns the decoded character. A second helper receives the DecodeState and is
     * the only thing in the loop that moves position forward. The result is everything after the
     * header.
     */
    private static void decryptString(char[] data, int keyIndex, Object[] result) {
        try {
            int zero = 2 % 2;
            DecodeState stringDecryptor = new DecodeState();
            char[] decrypted = DecodeState.prepare(decodeKeyLong ^ 0x983fd99ad8b9aef9L, data, keyIndex);

            // Starts after the four-character header, because position % 4 reads the header as a
            // repeating pad.
            stringDecryptor.position = 4;
            int step = decodeIndexB + 115;
            decodeIndexA = step % 128;
            if (step % 2 != 0) {
                int filler = 4 % 4;
            }
            while (stringDecryptor.position < decrypted.length) {
                int loopStep = decodeIndexB + 57;
                decodeIndexA = loopStep % 128;
                int loopParity = loopStep % 2;
                // index counts decoded characters from zero, so the character at position 4 gets
                // index 0.
                stringDecryptor.index = stringDecryptor.position - 4;
                int target = stringDecryptor.position;
                // For example, the character at position 6 is XORed with decrypted[2]; only header
                // slots 0..3 are read this way, so decoded characters never feed later ones.
                long mixed = decrypted[stringDecryptor.position] ^ decrypted[stringDecryptor.position % 4];
                long indexValue = stringDecryptor.index;
                long keyValue = decodeKeyLong;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = keyValue;
                    args[1] = indexValue;
                    args[0] = mixed;
                    Object method = RuntimeLoader.methodCache.get(-1927872111);
                    if (method == null) {
                        Class helperClass = (Class) RuntimeLoader.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 27,
                                911 - KeyEvent.keyCodeFromString(""));
                        byte seed = (byte) 0;
                        // With a lengthSeed of 0 the name is one character long, and its code is
                        // 121 - 0x33 = 70. The loop returns before it touches cipherBytes.
                        method = helperClass.getMethod(decodeCipherName(seed, (byte) (seed | 0x33), (byte) -1),
                                long.class, long.class, long.class);
                        RuntimeLoader.methodCache.put(-1927872111, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writes the result back at the same slot, so the final String is taken straight
                // from this array.
                decrypted[target] = decodedChar;
                try {
                    Object[] args = {stringDecryptor, stringDecryptor};
                    Object method = RuntimeLoader.methodCache.get(98361339);
                    if (method == null) {
                        char key = (char) (35293 - View.resolveSize(0, 0));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class helperClass = (Class) RuntimeLoader.loadClass(key,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 46,
                                (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 1549);
                        byte seed = (byte) 0;
                        // Gives a one-character name again, this time with code 121 - 0x31 = 72.
                        // This helper takes two Object parameters and receives the same
                        // DecodeState twice.
                        method = helperClass.getMethod(decodeCipherName(seed, (byte) (seed | 0x31), (byte) -1),
                                Object.class, Object.class);
                        RuntimeLoader.methodCache.put(98361339, method);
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

            // Drops the four header characters; for example, a working array of 10 characters
            // yields a 6-character string.
            result[0] = new String(decrypted, 4, decrypted.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes char pairs with 16 rounds each. Every round updates block[1] from block[0] and then
     * block[0] from the new block[1], using a cached helper that receives the half being replaced,
     * a mixed value, a right shift by 5 and a key char. delta starts at 58224 and drops by 40503
     * each round: 58224, 17721, -22782 and so on. data must have an even length, and length must
     * not exceed it, or the array read or the String constructor throws.
     */
    private static void decryptStringAlt(char[] data, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            LocationOptions decryptRound = new LocationOptions();
            char[] output = new char[data.length];
            decryptRound.position = 0;
            char[] block = new char[2];
            while (decryptRound.position < data.length) {
                block[0] = data[decryptRound.position];
                block[1] = data[decryptRound.position + 1];
                int step = decodeIndexA + 13;
                decodeIndexB = step % 128;
                int parity = step % 2;
                int delta = 58224;
                int round = 0;
                // Runs exactly 16 rounds per pair; delta keeps decreasing across the rounds and is
                // reset to 58224 only when the next pair starts.
                while (round < 16) {
                    int roundStep = decodeIndexB + 113;
                    decodeIndexA = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char t2 = block[1];
                    char t1 = block[0];

                    // Java binds + tighter than ^, so this is (t1 + delta) ^ ((t1 << 4) + key).
                    // The char cast keeps only the low 16 bits of the XOR with the long constant.
                    int mix = t1 + delta ^ (t1 << 4) + (char) (int) (decodeKeyCharC ^ 0x1b6db33b5f56f3b0L);
                    int shiftRight = t1 >>> 5;
                    char keyCharD = decodeKeyCharD;
                    char firstHalf;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyCharD;
                        args[2] = shiftRight;
                        args[1] = mix;
                        args[0] = (int) t2;
                        Object method = RuntimeLoader.methodCache.get(1303030134);
                        if (method == null) {
                            // Both halves use id 1303030134, so this lookup and the one for the
                            // second half resolve to the same cached helper; whichever runs first
                            // stores it.
                            Class helperClass = (Class) RuntimeLoader.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                    10 - TextUtils.getCapsMode("", 0, 0), TextUtils.getTrimmedLength("") + 1617);
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            method = helperClass.getMethod(decodeCipherName(seed, seedCopy, (byte) (seedCopy - 1)),
                                    int.class, int.class, int.class, int.class);
                            RuntimeLoader.methodCache.put(1303030134, method);
                        }
                        firstHalf = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // block[1] must be replaced before the second half is computed, because mixAlt
                    // is derived from the new value. Swapping the two steps would change every
                    // output pair.
                    block[1] = firstHalf;

                    char other = block[0];
                    int mixAlt = firstHalf + delta
                            ^ (firstHalf << 4) + (char) (int) (decodeKeyCharA ^ 0x1b6db33b5f56f3b0L);
                    int shiftRightAlt = firstHalf >>> 5;
                    char keyCharB = decodeKeyCharB;
                    char secondHalf;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyCharB;
                        args[2] = shiftRightAlt;
                        args[1] = mixAlt;
                        args[0] = (int) other;
                        Object method = RuntimeLoader.methodCache.get(1303030134);
                        if (method == null) {
                            char key = (char) View.resolveSizeAndState(0, 0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) RuntimeLoader.loadClass(key,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9,
                                    View.resolveSizeAndState(0, 0, 0) + 1617);
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            method = helperClass.getMethod(decodeCipherName(seed, seedCopy, (byte) (seedCopy - 1)),
                                    int.class, int.class, int.class, int.class);
                            RuntimeLoader.methodCache.put(1303030134, method);
                        }
                        secondHalf = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = secondHalf;

                    // Plain int arithmetic; after 16 rounds delta reaches 58224 - 15 * 40503 =
                    // -549321 in its last use, with no overflow.
                    delta -= 40503;
                    round++;
                }

                // Each pair goes back to the same two positions it was read from.
                output[decryptRound.position] = block[0];
                output[decryptRound.position + 1] = block[1];
                try {
                    // The loop never changes position itself; this cached helper receives
                    // decryptRound and must move it forward past the pair.
                    Object[] args = {decryptRound, decryptRound};
                    Object method = RuntimeLoader.methodCache.get(-2000864082);
                    if (method == null) {
                        Class helperClass = (Class) RuntimeLoader.loadClass((char) View.resolveSize(0, 0),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 20,
                                ExpandableListView.getPackedPositionType(0L) + 1114);
                        byte seed = (byte) 0;
                        byte seedNext = (byte) (seed + 2);
                        method = helperClass.getMethod(decodeCipherName(seed, seedNext, (byte) (seedNext - 3)),
                                Object.class, Object.class);
                        RuntimeLoader.methodCache.put(-2000864082, method);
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

            // Keeps the first length characters; for example, length 5 over a 6-character output
            // drops the last character.
            String text = new String(output, 0, length);
            int step = decodeIndexA + 125;
            decodeIndexB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onResume() {
        // Same unchecked wrapper as onCreate. The context fallback below mirrors onCreate's.
        try {
            int zero = 2 % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int step = guardCounterB + 85;
                guardCounterA = step % 128;
                int parity = step % 2;
                float minVolume = AudioTrack.getMinVolume();
                Object[] decodedType = new Object[1];
                // AudioTrack.getMinVolume returns 0.0, so this sign test makes the key index 0.
                decryptString(new char[]{}, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, decodedType);
                Class<?> resolvedClass = Class.forName((String) decodedType[0]);
                Object[] decodedMethod = new Object[1];
                decryptString(new char[]{}, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(br.com.renrevio.R.string.sdk_name).substring(0, 13).length() - 13, decodedMethod);
                baseContext = (Context) resolvedClass.getMethod((String) decodedMethod[0]).invoke(null, null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                int step = guardCounterB + 121;
                guardCounterA = step % 128;
                int parity = step % 2;
                try {
                    // Reuses the cached getter from onCreate or attachBaseContext when it is
                    // already present. The instance is fetched again here rather than kept in a
                    // field.
                    Object method = RuntimeLoader.methodCache.get(-1551248921);
                    if (method == null) {
                        method = ((Class) RuntimeLoader.loadClass((char) TextUtils.indexOf("", "", 0),
                                38 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "", 0, 0) + 2593))
                                .getMethod("", null);
                        RuntimeLoader.methodCache.put(-1551248921, method);
                    }
                    Object instance = ((Method) method).invoke(null, null);
                    Object[] injectArgs = {baseContext};
                    // A separate cached method that takes a single Context, stored under id
                    // 1054121550. complexToFraction(0, 0, 0) is 0, so its key works out to 21562.
                    Object injectMethod = RuntimeLoader.methodCache.get(1054121550);
                    if (injectMethod == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        injectMethod = ((Class) RuntimeLoader.loadClass((char) (21562
                                - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 56,
                                TextUtils.lastIndexOf("", '0') + 2538)).getMethod("", Context.class);
                        RuntimeLoader.methodCache.put(1054121550, injectMethod);
                    }
                    ((Method) injectMethod).invoke(instance, injectArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Called after the instance has received the context, so that call finishes before the
            // framework's resume handling.
            super.onResume();
            int step = guardCounterB + 51;
            guardCounterA = step % 128;
            if (step % 2 != 0) {
                int trap = 87 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPause() {
        try {
            int zero = 2 % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                // getScrollFriction is positive, so the key index is 1 - 1 = 0. A null base
                // context is replaced through a decoded class and getter, as in onResume.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] decodedType = new Object[1];
                decryptString(new char[]{}, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), decodedType);
                Class<?> resolvedClass = Class.forName((String) decodedType[0]);
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                Object[] decodedMethod = new Object[1];
                decryptString(new char[]{}, groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1, decodedMethod);
                baseContext = (Context) resolvedClass.getMethod((String) decodedMethod[0]).invoke(null, null);
                int step = guardCounterB + 25;
                guardCounterA = step % 128;
                if (step % 2 != 0) {
                    int filler = 3 % 2;
                }
            }
            if (baseContext != null) {
                int step = guardCounterB + 93;
                guardCounterA = step % 128;
                if (step % 2 != 0) {
                    baseContext.getApplicationContext();
                    ((Object) null).hashCode();
                    throw null;
                }
                // Only the application context is handed to the instance below.
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    Object method = RuntimeLoader.methodCache.get(-1551248921);
                    if (method == null) {
                        char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) RuntimeLoader.loadClass(key,
                                (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 39,
                                2593 - View.MeasureSpec.getSize(0))).getMethod("", null);
                        RuntimeLoader.methodCache.put(-1551248921, method);
                    }
                    Object instance = ((Method) method).invoke(null, null);
                    Object[] pauseArgs = {baseContext};
                    // Id 422406023 holds another Context-taking method on the same instance. Its
                    // key 21562 and offset 2537 come from zero-valued calls (0.0 degrees and a
                    // zero vector length), and its name length is -1 + 57 = 56.
                    Object pauseMethod = RuntimeLoader.methodCache.get(422406023);
                    if (pauseMethod == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char key = (char) (21562
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 57;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        pauseMethod = ((Class) RuntimeLoader.loadClass(key, nameLength,
                                2537 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                .getMethod("", Context.class);
                        RuntimeLoader.methodCache.put(422406023, pauseMethod);
                    }
                    ((Method) pauseMethod).invoke(instance, pauseArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // super.onPause runs last, after the instance has been notified.
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The framework calls this before onCreate, so when the check value is outside the skip range
     * the eight-argument method is invoked here and then again in onCreate.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        try {
            int zero = 2 % 2;
            int step = guardCounterA + 19;
            guardCounterB = step % 128;
            int parity = step % 2;
            // Attaches the base first, so an early return below still leaves the activity with a
            // usable context.
            super.attachBaseContext(newBase);
            Object[] decodedClass = new Object[1];
            // + binds tighter than >>. Thread priorities run from -20 to 19, so the sum is 0..39
            // and shifting right by 6 gives key index 0.
            decryptString(new char[]{}, android.os.Process.getThreadPriority(0) + 20 >> 6, decodedClass);
            Class<?> checkClass = Class.forName((String) decodedClass[0]);
            Object[] decodedMethod = new Object[1];
            // TextUtils.indexOf("", '0', 0) is -1, so the length is 5.
            decryptStringAlt(new char[]{}, 4 - TextUtils.indexOf("", '0', 0), decodedMethod);
            int checkValue = ((Integer) checkClass.getDeclaredMethod((String) decodedMethod[0]).invoke(null)).intValue() % 100000;
            // The same skip range as in onCreate: from 99000 up, nothing more is done here.
            if (checkValue >= 99000) {
                int rangeStep = guardCounterA + 75;
                guardCounterB = rangeStep % 128;
                int rangeParity = rangeStep % 2;
                if (checkValue <= 99999) {
                    return;
                }
            }
            Context refreshedBase;
            // A null newBase stays null, so the registration block below is skipped.
            if (newBase != null) {
                refreshedBase = newBase.getApplicationContext();
            } else {
                refreshedBase = newBase;
            }
            if (refreshedBase != null) {
                Object instance;
                try {
                    Object method = RuntimeLoader.methodCache.get(-1551248921);
                    if (method == null) {
                        method = ((Class) RuntimeLoader.loadClass((char) (KeyEvent.getMaxKeyCode() >> 16),
                                38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 2593))
                                .getMethod("", null);
                        RuntimeLoader.methodCache.put(-1551248921, method);
                    }
                    instance = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] decodedFirst = new Object[1];
                // 47 - (-1) = 48, the same length onCreate derives from 0 + 48 for its first
                // string.
                decryptStringAlt(new char[]{}, 47 - TextUtils.indexOf("", '0', 0), decodedFirst);
                String firstText = (String) decodedFirst[0];
                Object[] decodedSecond = new Object[1];
                decryptString(new char[]{}, TextUtils.getOffsetAfter("", 0), decodedSecond);
                String secondText = (String) decodedSecond[0];
                Object[] decodedThird = new Object[1];
                // makeMeasureSpec(0, 0) is 0, so the length is 64, matching onCreate's 4 + 60.
                decryptStringAlt(new char[]{}, 64 - View.MeasureSpec.makeMeasureSpec(0, 0), decodedThird);
                String thirdText = (String) decodedThird[0];
                Object[] decodedFourth = new Object[1];
                decryptString(new char[]{}, ViewConfiguration.getKeyRepeatTimeout() >> 16, decodedFourth);
                String fourthText = (String) decodedFourth[0];
                Object[] decodedFifth = new Object[1];
                // The length is 6 for any pid below 2^22, since the shift then gives 0.
                decryptStringAlt(new char[]{}, 6 - (android.os.Process.myPid() >> 22), decodedFifth);
                String fifthText = (String) decodedFifth[0];
                Object[] decodedSixth = new Object[1];
                decryptString(new char[]{}, Color.alpha(0), decodedSixth);
                String sixthText = (String) decodedSixth[0];
                try {
                    Object[] initArgs = new Object[8];
                    initArgs[7] = sixthText;
                    initArgs[6] = fifthText;
                    initArgs[5] = true;
                    initArgs[4] = fourthText;
                    initArgs[3] = thirdText;
                    initArgs[2] = secondText;
                    initArgs[1] = firstText;
                    // Receives the application context of newBase, not newBase itself.
                    initArgs[0] = refreshedBase;
                    Object method = RuntimeLoader.methodCache.get(2046057435);
                    if (method == null) {
                        // lastIndexOf on an empty string gives -1, so the key is 21562. It shares
                        // id 2046057435 with onCreate, so whichever method runs first caches the
                        // result.
                        method = ((Class) RuntimeLoader.loadClass((char) (21561 - TextUtils.lastIndexOf("", '0', 0)),
                                55 - MotionEvent.axisFromString(""), 2537 - TextUtils.indexOf("", "", 0, 0)))
                                .getMethod("", Context.class, String.class, String.class,
                                String.class, String.class, boolean.class, String.class, String.class);
                        RuntimeLoader.methodCache.put(2046057435, method);
                    }
                    ((Method) method).invoke(instance, initArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onStop() {
        int zero = 2 % 2;
        int step = guardCounterA + 95;
        guardCounterB = step % 128;
        int parity = step % 2;
        // Unlike the other lifecycle methods, the superclass runs first here, and all of the
        // session work below sits under one exception catch.
        super.onStop();

        try {
            // The pending flag is cleared on every stop, even when there is no payload.
            if (PushFlags.pendingFlag) {
                PushFlags.pendingFlag = false;
            }
            // Without a push payload there is no session to close, so nothing else runs.
            if (PushFlags.pushPayload == null) {
                return;
            }
            if (PushFlags.tagSession) {
                int sessionStep = guardCounterA + 51;
                guardCounterB = sessionStep % 128;
                int sessionParity = sessionStep % 2;
                // The campaign map is built from the payload, and the session key is marked as
                // handled whether or not a map comes back.
                Map<String, Integer> campaignMap = InsiderActivity.buildCampaignMap(PushFlags.pushPayload);
                InsiderCore.handledKeys.add(ExtraKeys.sessionKey);
                if (campaignMap != null) {
                    int tagStep = guardCounterA + 11;
                    guardCounterB = tagStep % 128;
                    int tagParity = tagStep % 2;
                    boolean empty = campaignMap.isEmpty();
                    if (tagParity == 0) {
                        int trap = 92 / 0;
                    }
                    // push_session is tagged only for a non-null, non-empty campaign map.
                    if (!empty) {
                        Insider.Instance.tagEvent("push_session").addParameters(campaignMap).build();
                    }
                }
            }
            // The session is ended and the payload cleared, so the next stop returns early at the
            // payload check until a new payload is set.
            InsiderCore.endPushSession();
            PushFlags.pushPayload = null;
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    @Override
    protected void onStart() {
        int zero = 2 % 2;
        int step = guardCounterA + 1;
        guardCounterB = step % 128;
        int parity = step % 2;
        super.onStart();

        try {
            // Insider is started with this activity before the launch intent is handled. Any
            // failure in either step goes to putException instead of escaping onStart.
            Insider.Instance.start(this);
            Intent givenIntent = getIntent();
            handleIntent(givenIntent);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        int nextStep = guardCounterB + 121;
        guardCounterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 26 / 0;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        int zero = 2 % 2;
        int step = guardCounterB + 117;
        guardCounterA = step % 128;
        int parity = step % 2;
        super.onNewIntent(intent);
        // getIntent is not replaced, so later onStart calls still see the original intent while
        // this one is handled now.
        handleIntent(intent);
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        int zero = 2 % 2;
        int step = guardCounterA + 39;
        guardCounterB = step % 128;
        int parity = step % 2;
        // Back always goes through closeInapp; the default back behaviour runs only from there,
        // and only when keepActivity is false.
        closeInapp();
        int nextStep = guardCounterA + 63;
        guardCounterB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Static entry point used by the close button's listener; it closes this activity's in-app
     * through closeInapp.
     */
    static void requestClose(InsiderInappActivity activity) {
        int zero = 2 % 2;
        int step = guardCounterA + 45;
        guardCounterB = step % 128;
        int parity = step % 2;
        activity.closeInapp();
        int nextStep = guardCounterB + 91;
        guardCounterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Posts the work to the decor view, so inflation runs on the UI thread after the current pass.
     * The overlay holds a WebView with JavaScript enabled and a plain WebViewClient, so pages open
     * inside it, plus a close control that calls requestClose. Failures inside the runnable are
     * reported rather than thrown.
     */
    private void showTermsView(final String url) {
        int zero = 2 % 2;
        try {
            final ViewGroup decorLayout = (ViewGroup) getWindow().getDecorView();
            decorLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View inflatedTerm = LayoutInflater.from(getHostActivity(InsiderInappActivity.this))
                                .inflate(R.layout.ins_lay_xcv_terms_view, null);
                        WebView webContent = inflatedTerm.findViewById(R.id.termsView);
                        webContent.setWebViewClient(new WebViewClient());
                        webContent.getSettings().setJavaScriptEnabled(true);
                        webContent.loadUrl(url);

                        TextView dismissBtn = inflatedTerm.findViewById(R.id.closeView);
                        // The close control's glyph comes from the bundled insider.ttf font; the
                        // typeface is applied after the text is set.
                        Typeface iconFont = JsonUtils.loadTypeface(getHostActivity(InsiderInappActivity.this), "insider.ttf");
                        dismissBtn.setTextSize(18.0F);
                        dismissBtn.setText("");
                        dismissBtn.setTypeface(iconFont);
                        dismissBtn.bringToFront();
                        dismissBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    requestClose(InsiderInappActivity.this);
                                } catch (Exception e) {
                                    Insider.Instance.putException(e);
                                }
                            }
                        });

                        // The decor view is a FrameLayout, so the generated layout params can be
                        // cast; the top margin then pushes the overlay below the status bar.
                        decorLayout.addView(inflatedTerm);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inflatedTerm.getLayoutParams();
                        layoutParams.setMargins(0, JsonUtils.getStatusBarHeight(decorLayout), 0, 0);
                        inflatedTerm.setLayoutParams(layoutParams);

                    } catch (Exception e) {
                        Insider.Instance.putException(e);
                    }
                }
            });
        } catch (Exception e) {
            // Returns before the counter update when posting fails.
            Insider.Instance.putException(e);
            return;
        }
        int step = guardCounterA + 55;
        guardCounterB = step % 128;
        int parity = step % 2;
    }

    /**
     * An in-app event takes precedence over a url extra, and each is removed once handled. onStart
     * passes getIntent on every start, so without the removal the same event or page would be
     * shown again.
     */
    private void handleIntent(Intent intent) {
        String key = "url";
        int zero = 2 % 2;
        // The double negation means the block runs only for a non-null intent.
        if (!((intent != null) ? false : true)) {
            int step = guardCounterA + 63;
            guardCounterB = step % 128;
            int parity = step % 2;
            if (intent.hasExtra(ExtraKeys.inappEventKey)) {
                int eventStep = guardCounterB + 117;
                guardCounterA = eventStep % 128;
                int eventParity = eventStep % 2;
                InsiderEvent eventData = (InsiderEvent) intent.getSerializableExtra(ExtraKeys.inappEventKey);
                Insider.Instance.pushActivityInapp(this, eventData);
                key = ExtraKeys.inappEventKey;
                intent.removeExtra(key);
            } else if (intent.hasExtra("url")) {
                int urlStep = guardCounterB + 7;
                guardCounterA = urlStep % 128;
                int urlParity = urlStep % 2;
                String url = intent.getStringExtra("url");
                showTermsView(url);
                if (urlParity != 0) {
                    int trap = 71 / 0;
                }
                // key is still "url" on this branch, so the url extra is the one removed.
                intent.removeExtra(key);
            }
            // Read for any non-null intent, so an intent without the extra resets keepActivity to
            // false.
            keepActivity = intent.getBooleanExtra("keepActivity", false);
        }
    }

    /**
     * Any of three steps may run, in this order: finish when the activity was started for a
     * result, remove the in-app unless InappChecks reports it already closed, then default back
     * handling with no transition animation unless keepActivity is set.
     */
    private void closeInapp() {
        int zero = 2 % 2;
        try {
            // getCallingActivity is non-null only when the activity was started with
            // startActivityForResult.
            if (getCallingActivity() != null) {
                finish();
            }
            // The check keeps removeInapp from running again on an in-app that is already closed.
            if (!InappChecks.isAlreadyClosed(this)) {
                int step = guardCounterB + 69;
                guardCounterA = step % 128;
                int parity = step % 2;
                Insider.Instance.removeInapp(this);
            }
            if (!keepActivity) {
                // Calls Activity's own back handling directly, bypassing this class's override so
                // closeInapp isn't reentered. overridePendingTransition(0, 0) turns off the exit
                // animation.
                super.onBackPressed();
                overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        int step = guardCounterA + 79;
        guardCounterB = step % 128;
        if (step % 2 == 0) {
            int trap = 56 / 0;
        }
    }

    /**
     * Returns the hostActivity field, which is this activity from construction onward.
     */
    static Activity getHostActivity(InsiderInappActivity activity) {
        int zero = 2 % 2;
        int counter = guardCounterB;
        int step = counter + 99;
        guardCounterA = step % 128;
        int parity = step % 2;
        Activity host = activity.hostActivity;
        int nextStep = counter + 77;
        guardCounterA = nextStep % 128;
        int nextParity = nextStep % 2;
        return host;
    }

    // Builds a reflective member name from cipherBytes
    private static String decodeCipherName(byte lengthSeed, byte valueSeed, int offset) {
        // cipherBytes is a non-null final field, so the else branch is the one that runs.
        byte[] bytes = cipherBytes;
        int index = offset + 4;
        // lengthSeed 0 gives length 1; each step of lengthSeed changes the length by 3.
        int length = 1 - lengthSeed * 3;
        int value = 121 - valueSeed;
        byte[] out = new byte[length];
        int position;
        if (bytes == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // The current value is stored before the length test, so the first character is always
            // written even when the length is 1.
            out[position] = (byte) value;
            index++;
            if (next == length) {
                // With a hibyte of 0, the String(byte[], int) constructor maps each byte to the
                // char of its unsigned value.
                return new String(out, 0);
            }
            // Every later character is the previous value plus the next table byte, so the name is
            // built as a running sum.
            value += bytes[index];
            position = next;
        }
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts throwing a checked throwable here.
        // Callers write throw rethrow(x) so the compiler sees a throw at the call site; this
        // method never returns normally.
        throw (T) thrown;
    }

}

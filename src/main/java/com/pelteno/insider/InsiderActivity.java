/*
 * Entry activity opened by a notification or deep link. It first starts a core object through
 * reflected calls, then reads the launching Intent and routes it to a browser, an in-app web
 * screen, a push-inapp handler or the host app's launcher activity. onCreate and attachBaseContext
 * initialize the core with the application Context and six strings from decryptString and
 * unmaskString; onResume and onPause pass the Context to other methods on the same core. onStart
 * calls handleIntent, which stores the Intent and runs processIntent, whose chain is
 * handlePushClick, trackPushSession and routeIntent. The static counters flowState/flowStep and
 * cipherState/cipherStep are shared by every method and every instance.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import runtime.DecodeState;
import o.LocationOptions;
import runtime.NotificationController;
import runtime.ReflectionCache;

import org.json.JSONObject;

public class InsiderActivity extends Activity {
    /**
     * Byte deltas read by decodeMethodName: the first output byte comes from an argument, and each
     * later byte adds the next table entry to the previous byte.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_BASE;
    /**
     * cipherState and cipherStep are advanced inside the decryptString and unmaskString loops.
     * Each update takes a non-negative sum modulo 128, so both counters stay in 0..127.
     */
    private static int cipherState;
    private static int cipherStep;
    /**
     * flowState and flowStep play the same role for the lifecycle and routing methods. Several
     * branches test the parity of a freshly computed sum before choosing between two paths.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Key chars for decryptString's rounds. cipherKey2 and cipherKey3 are used when the second
     * half of a pair is replaced, and cipherKey0 and cipherKey1 when the first half is replaced.
     */
    private static char cipherKey0;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;
    /**
     * Seed for unmaskString. It is XOR-ed with a constant before DecodeState.unpack, and it is
     * passed unchanged to the per-char helper.
     */
    private static long stringSeed;
    /**
     * The Intent currently being routed. handleIntent sets it, the handlers read it, and
     * finishAndClear sets it to null; clearIntentExtras returns early when it is null.
     */
    private Intent intent;

    static {
        // Starts the counters at 0 and 1 and fixes the key chars and seed. Changing any of these
        // values changes every string that decryptString and unmaskString produce.
        NAME_BASE = 54;
        cipherState = 0;
        cipherStep = 1;
        flowState = 0;
        flowStep = 1;
        cipherKey0 = '\u461f';
        cipherKey1 = '\uc31a';
        cipherKey2 = '\u45ba';
        cipherKey3 = '\u64c7';
        stringSeed = -4829594687132877170L;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            int i = 2 % 2;
            char[] cs = {};
            // Each decode call gets its length argument from run-time platform values, such as the
            // target SDK or resource strings, rather than from a literal. The decoded strings then
            // name a class and a static method, which are resolved with Class.forName and
            // getDeclaredMethod.
            int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 16;
            Object[] os = new Object[1];
            decryptString(cs, i1, os);
            Class<?> c = Class.forName((String) os[0]);
            char[] cs1 = {};
            int i2 = ExpandableListView.getPackedPositionType(0L) + 1;
            Object[] os1 = new Object[1];
            unmaskString(cs1, i2, os1);
            // Only the last five decimal digits of the reflected Integer matter. For example,
            // 12399123 % 100000 is 99123, which is inside 99000..99999, so the whole
            // initialization block is skipped. A value of 5000, or any negative value (its
            // remainder is negative), falls outside the range and initialization runs.
            int i3 = ((Integer) c.getDeclaredMethod((String) os1[0]).invoke(null)).intValue() % 100000;
            l1: {
                if (i3 < 99000 || i3 > 99999) {
                    // getBaseContext() is null until attachBaseContext has run. In that case a
                    // Context is fetched from another reflected static no-arg method, whose class
                    // and method names are decoded first.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        char[] cs2 = {};
                        int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(br.com.renrevio.R.string.sdk_name).substring(0, 13).length() - 12;
                        Object[] os2 = new Object[1];
                        unmaskString(cs2, i4, os2);
                        Class<?> c1 = Class.forName((String) os2[0]);
                        char[] cs3 = {};
                        int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 16;
                        Object[] os3 = new Object[1];
                        decryptString(cs3, i5, os3);
                        baseContext = (Context) c1.getMethod((String) os3[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        // The application Context, not the activity itself, is what the core
                        // initializer receives.
                        baseContext = baseContext.getApplicationContext();
                        int i4 = flowStep + 89;
                        flowState = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    if (baseContext != null) {
                        Throwable e;
                        l2: {
                            Object core;
                            try {
                                // ReflectionCache.cache holds resolved Method objects by integer
                                // key, so loadClass and getMethod run only when the key is
                                // missing. This key is shared with onResume, onPause and
                                // attachBaseContext, so whichever of them runs first fills it for
                                // the others.
                                Object method = ReflectionCache.cache.get(-1551248921);
                                if (method == null) {
                                    char c1 = (char) View.getDefaultSize(0, 0);
                                    int i4 = 38 - View.resolveSize(0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(c1, i4,
                                            2592
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                            .getMethod("", null);
                                    ReflectionCache.cache.put(-1551248921, method);
                                }
                                // The method is invoked with a null receiver, as a static no-arg
                                // getter. Its result is the core object that receives the
                                // initialization call below.
                                core = ((Method) method).invoke(null, null);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // Six strings are decoded in sequence. Together with the Context and
                            // the boolean true they fill an eight-slot argument array. The order
                            // must match the getMethod signature below: Context, four Strings, the
                            // boolean at index 5, then two Strings.
                            char[] cs2 = {};
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i4 = 49 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            Object[] os2 = new Object[1];
                            decryptString(cs2, i4, os2);
                            String s = (String) os2[0];
                            char[] cs3 = {};
                            int i5 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(br.com.renrevio.R.string.sdk_name).substring(0, 13).length()
                                    - 12;
                            Object[] os3 = new Object[1];
                            unmaskString(cs3, i5, os3);
                            String s1 = (String) os3[0];
                            char[] cs4 = {};
                            int i6 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 33;
                            Object[] os4 = new Object[1];
                            unmaskString(cs4, i6, os4);
                            String s2 = (String) os4[0];
                            char[] cs5 = {};
                            int i7 = TextUtils.getCapsMode("", 0, 0) + 1;
                            Object[] os5 = new Object[1];
                            unmaskString(cs5, i7, os5);
                            String s3 = (String) os5[0];
                            char[] cs6 = {};
                            int i8 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(br.com.renrevio.R.string.mtrl_picker_date_header_selected)
                                    .substring(0, 4).length() - 3;
                            Object[] os6 = new Object[1];
                            unmaskString(cs6, i8, os6);
                            String s4 = (String) os6[0];
                            char[] cs7 = {};
                            int i9 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(br.com.renrevio.R.string.mtrl_picker_date_header_selected)
                                    .substring(0, 4).codePointAt(1) - 48;
                            Object[] os7 = new Object[1];
                            unmaskString(cs7, i9, os7);
                            String s5 = (String) os7[0];
                            try {
                                Object[] os8 = new Object[8];
                                os8[7] = s5;
                                os8[6] = s4;
                                os8[5] = true;
                                os8[4] = s3;
                                os8[3] = s2;
                                os8[2] = s1;
                                os8[1] = s;
                                os8[0] = baseContext;
                                // Same cache key as in attachBaseContext, so both paths share one
                                // resolved eight-parameter method.
                                Object method = ReflectionCache.cache.get(2046057435);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getSize(0) + 21562),
                                            55 - TextUtils.indexOf("", '0'),
                                            2537 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                            .getMethod("", Context.class, String.class, String.class,
                                            String.class, String.class, boolean.class, String.class, String.class);
                                    ReflectionCache.cache.put(2046057435, method);
                                }
                                ((Method) method).invoke(core, os8);
                                // On success, control leaves the whole check block and continues
                                // to super.onCreate.
                                break l1;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                        // Reflection wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing getCause() surfaces the original
                        // exception; the wrapper itself is thrown only when it has no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // super.onCreate runs only after initialization has been tried. An exception from
            // initialization propagates through rethrow before this line is reached.
            super.onCreate(bundle);
            Intent intent;
            Exception e;
            try {
                // A missing Intent ends onCreate without any push handling. An exception while
                // reading the Intent is reported through putException.
                intent = getIntent();
                if (intent == null) {
                    return;
                }
            } catch (Exception e1) {
                e = e1;
                Insider.Instance.putException(e);
                return;
            }
            // Both branches of this parity test do the same work.
            int i4 = flowState + 107;
            flowStep = i4 % 128;
            int i5 = i4 % 2;
            try {
                if (i5 == 0) {
                    // Resets the per-launch push state before anything reads it. pushClicked is
                    // set again only by handlePushClick, savedIntent only by handleInappUrl, and
                    // openInApp is recomputed from this Intent.
                    PushFlags.pushClicked = false;
                    PushFlags.savedIntent = null;
                    PushFlags.openInApp = shouldOpenInApp(intent);
                    cancelNotification(intent);
                    // 0x100000 is Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY. When the activity is
                    // reopened from the recents list, the host app's launcher activity is opened
                    // instead, and handleIntent later skips routing for the same flag.
                    if ((intent.getFlags() & 0x100000) != 0) {
                        launchMainApp();
                    }
                } else {
                    PushFlags.pushClicked = false;
                    PushFlags.savedIntent = null;
                    PushFlags.openInApp = shouldOpenInApp(intent);
                    cancelNotification(intent);
                    if ((intent.getFlags() & 0x100000) != 0) {
                        launchMainApp();
                    }
                }
                // In the in-app test flow only the inapp_test extra is consumed. It is copied into
                // deep-linking data and removed, and pendingIntent is left unchanged.
                if (PushFlags.inAppTestFlow) {
                    if (intent.hasExtra("inapp_test")) {
                        Insider.Instance.putDeepLinkingData("inapp_test", intent.getExtras().get("inapp_test"));
                        intent.removeExtra("inapp_test");
                    }
                    return;
                }
                // Recording the Intent here makes processIntent hand off to launchMainApp instead
                // of routing, for as long as InsiderCore.pendingIntent stays non-null.
                InsiderCore.pendingIntent = intent;
            } catch (Exception e1) {
                e = e1;
                Insider.Instance.putException(e);
                return;
            }
            int i6 = flowState + 87;
            flowStep = i6 % 128;
            int i7 = i6 % 2;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the reflective calls leave onCreate, which
            // declares none. The throw keyword is there only so the compiler treats the statement
            // as terminal.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string into os[0], character by character through a reflected helper.
    private static void unmaskString(char[] cs, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            DecodeState state = new DecodeState();
            // DecodeState.unpack turns the packed input and the XOR-ed seed into a working buffer.
            // Its first four chars are a key header that is never overwritten, and the decoded
            // text starts at index 4.
            char[] cs1 = DecodeState.unpack(stringSeed ^ 0x983fd99ad8b9aef9L, cs, i);
            state.index = 4;
            while (state.index < cs1.length) {
                // Only advances the shared cipher counters; the decoded chars do not depend on it.
                int i2 = cipherState + 3;
                cipherStep = i2 % 128;
                int i3 = i2 % 2;
                // offset is the position within the output text: index 4 gives offset 0, and index
                // 9 gives offset 5.
                state.offset = state.index - 4;
                int i4 = state.index;
                // Each char is XOR-ed with one of the four header chars, chosen by index % 4; for
                // index 6 that is cs1[2]. Writes only go to index 4 and above, so the header stays
                // intact for the whole loop.
                long l = cs1[state.index] ^ cs1[state.index % 4];
                long l1 = state.offset;
                long l2 = stringSeed;
                char charValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = l2;
                    os1[1] = l1;
                    os1[0] = l;
                    Object method = ReflectionCache.cache.get(-1927872111);
                    if (method == null) {
                        Class c = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetBefore("", 0),
                                View.getDefaultSize(0, 0) + 27,
                                911 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = c.getMethod(decodeMethodName(b1, b2, (byte) b2), long.class, long.class, long.class);
                        ReflectionCache.cache.put(-1927872111, method);
                    }
                    // The reflected static helper takes the masked value, the offset and the seed,
                    // all as long, and returns the decoded char. That char overwrites the same
                    // buffer slot in place.
                    charValue = (Character) ((Method) method).invoke(null, os1);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cs1[i4] = charValue;
                try {
                    // The loop has no increment of its own. The reflected helper receives the
                    // DecodeState twice and is relied on to advance state.index, so the loop ends
                    // only through that call.
                    Object[] os1 = {state, state};
                    Object method = ReflectionCache.cache.get(98361339);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class c = (Class) ReflectionCache.loadClass((char) ((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 35292), 46 - TextUtils.lastIndexOf("", '0'),
                                android.os.Process.getGidForName("") + 1550);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 2);
                        method = c.getMethod(decodeMethodName(b1, b2, (byte) (b2 - 2)), Object.class, Object.class);
                        ReflectionCache.cache.put(98361339, method);
                    }
                    ((Method) method).invoke(null, os1);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i5 = cipherStep + 29;
                cipherState = i5 % 128;
                int i6 = i5 % 2;
            }
            // Drops the four header chars, so a buffer of length 4 yields an empty string.
            os[0] = new String(cs1, 4, cs1.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decrypts char pairs with a 16-round block cipher and stores the first i chars in os[0].
    private static void decryptString(char[] cs, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            LocationOptions options = new LocationOptions();
            // Output buffer of the same length as the input. Each decoded pair is written back at
            // the position just processed.
            char[] cs1 = new char[cs.length];
            options.position = 0;
            char[] cs2 = new char[2];
            // Input is read two chars at a time, so an odd length makes the read at position + 1
            // throw ArrayIndexOutOfBoundsException. As in unmaskString, position advances only
            // through the reflected call at the end of each pair.
            while (options.position < cs.length) {
                int i2 = cipherStep + 125;
                cipherState = i2 % 128;
                int i3 = i2 % 2;
                cs2[0] = cs[options.position];
                cs2[1] = cs[options.position + 1];
                // Running sum for the 16 rounds. It starts at 58224 and drops by 40503 after each
                // round, so in int arithmetic it is 17721 after one round and -22782 after two.
                int i4 = 58224;
                int i5 = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (i5 < 16) {
                            int i6 = cipherState + 71;
                            cipherStep = i6 % 128;
                            int i7 = i6 % 2;
                            char c = cs2[1];
                            char c1 = cs2[0];
                            // Java precedence reads this as (c1 + i4) ^ ((c1 << 4) + key), because
                            // + binds tighter than ^. The key term keeps only the low 16 bits of
                            // cipherKey2 XOR the long constant. The right shift by 5 below is the
                            // third input to the combining helper.
                            int i8 = c1 + i4 ^ (c1 << 4) + (char) (int) (cipherKey2 ^ 0x1b6db33b5f56f3b0L);
                            int i9 = c1 >>> 5;
                            char c2 = cipherKey3;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                // The arguments are boxed Integers in the order of the getMethod
                                // signature: the half being replaced, the mixed term, the shifted
                                // term, and the second key char.
                                os1[3] = (int) c2;
                                os1[2] = i9;
                                os1[1] = i8;
                                os1[0] = (int) c;
                                Object method = ReflectionCache.cache.get(1303030134);
                                if (method == null) {
                                    Class c3 = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                            >> 16), (android.os.Process.myPid() >> 22) + 10,
                                            android.os.Process.getGidForName("") + 1618);
                                    byte b1 = (byte) 0;
                                    method = c3.getMethod(decodeMethodName(b1, (byte) (b1 | 0x33), b1), int.class, int.class,
                                            int.class, int.class);
                                    ReflectionCache.cache.put(1303030134, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // The new second half feeds the update of the first half in the same
                            // round, so these two updates must stay in this order.
                            cs2[1] = charValue;
                            char c3 = cs2[0];
                            int i10 = charValue + i4
                                    ^ (charValue << 4) + (char) (int) (cipherKey0 ^ 0x1b6db33b5f56f3b0L);
                            int i11 = charValue >>> 5;
                            char c4 = cipherKey1;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c4;
                                os1[2] = i11;
                                os1[1] = i10;
                                os1[0] = (int) c3;
                                // Both halves use cache key 1303030134, so the four-int helper is
                                // resolved by whichever lookup misses first.
                                Object method = ReflectionCache.cache.get(1303030134);
                                if (method == null) {
                                    Class c5 = (Class) ReflectionCache.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                            + 1), 10 - TextUtils.getTrimmedLength(""),
                                            KeyEvent.keyCodeFromString("") + 1617);
                                    byte b1 = (byte) 0;
                                    method = c5.getMethod(decodeMethodName(b1, (byte) (b1 | 0x33), b1), int.class, int.class,
                                            int.class, int.class);
                                    ReflectionCache.cache.put(1303030134, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs2[0] = charValue1;
                            i4 -= 40503;
                            i5++;
                            continue;
                        }
                        // After all 16 rounds the pair is stored at the same position in the
                        // output.
                        cs1[options.position] = cs2[0];
                        cs1[options.position + 1] = cs2[1];
                        try {
                            Object[] os1 = {options, options};
                            Object method = ReflectionCache.cache.get(-2000864082);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class c = (Class) ReflectionCache.loadClass((char) (complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1),
                                        20 - (ViewConfiguration.getTapTimeout() >> 16),
                                        1114 - TextUtils.getOffsetAfter("", 0));
                                byte b1 = (byte) 0;
                                // This helper receives the LocationOptions twice and is what moves
                                // options.position to the next pair.
                                method = c.getMethod(decodeMethodName(b1, (byte) (b1 | 0x31), b1), Object.class, Object.class);
                                ReflectionCache.cache.put(-2000864082, method);
                            }
                            ((Method) method).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int i6 = cipherState + 3;
                        cipherStep = i6 % 128;
                        int i7 = i6 % 2;
                        break;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first i chars are kept. An i larger than the input length makes the String
            // constructor throw.
            os[0] = new String(cs1, 0, i);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onResume() {
        try {
            int i = 2 % 2;
            int i1 = flowStep + 11;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                getBaseContext();
                throw null;
            }
            // Resolves a Context the same way onCreate does: the base Context when attached,
            // otherwise one from a reflected static getter.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                char[] cs = {};
                int i2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 33;
                Object[] os = new Object[1];
                unmaskString(cs, i2, os);
                Class<?> c = Class.forName((String) os[0]);
                char[] cs1 = {};
                int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) - 87;
                Object[] os1 = new Object[1];
                decryptString(cs1, i3, os1);
                baseContext = (Context) c.getMethod((String) os1[0]).invoke(null, null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
                int i2 = flowState + 1;
                flowStep = i2 % 128;
                int i3 = i2 % 2;
            }
            if (baseContext != null) {
                try {
                    // The core getter uses the same cache key as onCreate. Once cached, the first
                    // resolved Method is reused, even though the loadClass argument expressions
                    // here differ.
                    Object getter = ReflectionCache.cache.get(-1551248921);
                    if (getter == null) {
                        getter = ((Class) ReflectionCache.loadClass((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                38 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                2593 - TextUtils.getOffsetAfter("", 0))).getMethod("", null);
                        ReflectionCache.cache.put(-1551248921, getter);
                    }
                    Object core = ((Method) getter).invoke(null, null);
                    Object[] os = {baseContext};
                    // A one-Context method on the core is called on each resume. Its cache key is
                    // separate from the one onPause uses.
                    Object method = ReflectionCache.cache.get(1054121550);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass((char) (21562
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                KeyEvent.keyCodeFromString("") + 56, Color.green(0) + 2537))
                                .getMethod("", Context.class);
                        ReflectionCache.cache.put(1054121550, method);
                    }
                    ((Method) method).invoke(core, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // super.onResume runs after the core call, so a failure in that call propagates before
            // the activity resumes.
            super.onResume();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPause() {
        try {
            int i = 2 % 2;
            int i1 = flowStep + 79;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            // Uses the same Context fallback as onResume, with length arguments computed from
            // other platform calls.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                char[] cs = {};
                int i3 = Color.rgb(0, 0, 0) + 16777217;
                Object[] os = new Object[1];
                unmaskString(cs, i3, os);
                Class<?> c = Class.forName((String) os[0]);
                char[] cs1 = {};
                int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(br.com.renrevio.R.string.sdk_name).substring(0, 13).length() + 5;
                Object[] os1 = new Object[1];
                decryptString(cs1, i4, os1);
                baseContext = (Context) c.getMethod((String) os1[0]).invoke(null, null);
                int i5 = flowStep + 15;
                flowState = i5 % 128;
                int i6 = i5 % 2;
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
                int i3 = flowStep + 95;
                flowState = i3 % 128;
                int i4 = i3 % 2;
            }
            if (baseContext != null) {
                try {
                    Object getter = ReflectionCache.cache.get(-1551248921);
                    if (getter == null) {
                        char c = (char) Color.argb(0, 0, 0, 0);
                        int i3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 38;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        getter = ((Class) ReflectionCache.loadClass(c, i3,
                                2593
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                .getMethod("", null);
                        ReflectionCache.cache.put(-1551248921, getter);
                    }
                    Object core = ((Method) getter).invoke(null, null);
                    Object[] os = {baseContext};
                    // Calls a separate one-Context method on the core under cache key 422406023,
                    // then lets the activity pause.
                    Object method = ReflectionCache.cache.get(422406023);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (21562 - KeyEvent.normalizeMetaState(0)),
                                56 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 2537))
                                .getMethod("", Context.class);
                        ReflectionCache.cache.put(422406023, method);
                    }
                    ((Method) method).invoke(core, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        try {
            int i = 2 % 2;
            int i1 = flowState + 103;
            flowStep = i1 % 128;
            int i2 = i1 % 2;
            // super.attachBaseContext must run first so that the base Context exists. onCreate,
            // onResume and onPause rely on getBaseContext() afterwards.
            super.attachBaseContext(context);
            char[] cs = {};
            int i3 = 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] os = new Object[1];
            decryptString(cs, i3, os);
            Class<?> c = Class.forName((String) os[0]);
            char[] cs1 = {};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i4 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
            Object[] os1 = new Object[1];
            unmaskString(cs1, i4, os1);
            // Same five-digit check as onCreate. A remainder in 99000..99999 returns right after
            // attaching, without initialization.
            int i5 = ((Integer) c.getDeclaredMethod((String) os1[0]).invoke(null)).intValue() % 100000;
            if (i5 >= 99000) {
                int i6 = flowStep + 23;
                flowState = i6 % 128;
                if (i6 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (i5 <= 99999) {
                    return;
                }
            }
            Context applicationContext;
            // A null context leaves applicationContext null, and initialization is skipped without
            // error.
            if (context != null) {
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = context;
            }
            if (applicationContext != null) {
                int i6 = flowState + 85;
                flowStep = i6 % 128;
                int i7 = i6 % 2;
                Throwable e;
                l1: {
                    Object core;
                    try {
                        Object method = ReflectionCache.cache.get(-1551248921);
                        if (method == null) {
                            char c1 = (char) ExpandableListView.getPackedPositionGroup(0L);
                            int i8 = 38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(c1, i8,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2593))
                                    .getMethod("", null);
                            ReflectionCache.cache.put(-1551248921, method);
                        }
                        core = ((Method) method).invoke(null, null);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    char[] cs2 = {};
                    // Decodes the same six string slots as onCreate, with length arguments
                    // computed from different platform calls.
                    int i8 = TextUtils.indexOf("", '0') + 49;
                    Object[] os2 = new Object[1];
                    decryptString(cs2, i8, os2);
                    String s = (String) os2[0];
                    char[] cs3 = {};
                    int i9 = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] os3 = new Object[1];
                    unmaskString(cs3, i9, os3);
                    String s1 = (String) os3[0];
                    char[] cs4 = {};
                    int i10 = -TextUtils.indexOf("", '0', 0, 0);
                    Object[] os4 = new Object[1];
                    unmaskString(cs4, i10, os4);
                    String s2 = (String) os4[0];
                    char[] cs5 = {};
                    int i11 = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
                    Object[] os5 = new Object[1];
                    unmaskString(cs5, i11, os5);
                    String s3 = (String) os5[0];
                    char[] cs6 = {};
                    int i12 = ExpandableListView.getPackedPositionGroup(0L) + 1;
                    Object[] os6 = new Object[1];
                    unmaskString(cs6, i12, os6);
                    String s4 = (String) os6[0];
                    char[] cs7 = {};
                    int i13 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                    Object[] os7 = new Object[1];
                    unmaskString(cs7, i13, os7);
                    String s5 = (String) os7[0];
                    try {
                        Object[] os8 = new Object[8];
                        os8[7] = s5;
                        os8[6] = s4;
                        os8[5] = true;
                        os8[4] = s3;
                        os8[3] = s2;
                        os8[2] = s1;
                        os8[1] = s;
                        os8[0] = applicationContext;
                        Object method = ReflectionCache.cache.get(2046057435);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (21562 - TextUtils.indexOf("", "", 0, 0)),
                                    (android.os.Process.myTid() >> 22) + 56, 2537 - View.resolveSize(0, 0)))
                                    .getMethod("", Context.class, String.class, String.class,
                                    String.class, String.class, boolean.class, String.class, String.class);
                            ReflectionCache.cache.put(2046057435, method);
                        }
                        ((Method) method).invoke(core, os8);
                        // On success the method returns, so only failures reach the unwrap code
                        // below.
                        return;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onStop() {
        int i = 2 % 2;
        int i1 = flowStep + 83;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        super.onStop();
        // The core's stop hook runs after super.onStop. It pairs with the start call in onStart.
        Insider.Instance.stop(this);
        int i3 = flowStep + 45;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    protected void onStart() {
        int i = 2 % 2;
        int i1 = flowState + 59;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        super.onStart();
        Intent intent;
        if (i2 == 0) {
            // Both branches call start and read the Intent, so start has always run before any
            // routing.
            Insider.Instance.start(this);
            intent = getIntent();
            int i3 = 73 / 0;
            if (intent == null) {
                return;
            }
        } else {
            Insider.Instance.start(this);
            intent = getIntent();
            if (intent == null) {
                return;
            }
        }
        int i3 = flowStep + 33;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        // handleIntent decides whether the Intent is routed. A null Intent ends onStart before it.
        handleIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        int i = 2 % 2;
        int i1 = flowState + 99;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        super.onNewIntent(intent);
        // setIntent makes any later getIntent(), such as the one in onStart, return the new
        // Intent. onNewIntent itself does not route it.
        setIntent(intent);
        int i3 = flowStep + 27;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        int i2 = 2 % 2;
        int state = flowState;
        int i3 = state + 57;
        flowStep = i3 % 128;
        // The request code is compared with 0 or 1, depending on the parity of the shared counter.
        // 1 is the code handleInappUrl passes to startActivityForResult, so returning from the
        // in-app screen can run processIntent again on the stored intent.
        if (i3 % 2 == 0 ? i == 0 : i == 1) {
            state += 23;
            flowStep = state % 128;
            int i4 = state % 2;
            processIntent();
        }
        int i4 = flowStep + 85;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void handleIntent(Intent newIntent) {
        int i = 2 % 2;
        l1: {
            try {
                // Intents reopened from the recents list (FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) are
                // ignored, and the intent field keeps its previous value.
                if ((newIntent.getFlags() & 0x100000) != 0) {
                    break l1;
                }
                // The Intent must be stored first, because processIntent and every handler it
                // reaches read this.intent rather than a parameter.
                this.intent = newIntent;
                processIntent();
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
            int i1 = flowState + 115;
            flowStep = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 69 / 0;
            }
            return;
        }
        int i1 = flowStep + 95;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    private void handlePushClick() {
        int i = 2 % 2;
        int i1 = flowState + 53;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        JSONObject object;
        Exception e;
        l1: {
            l2: {
                try {
                    // Campaign logging needs all three of camp_id, camp_type and variant_id. If
                    // any is missing, the Intent is checked only as a test push.
                    if (!intent.hasExtra("camp_id") || !intent.hasExtra("camp_type") || !intent.hasExtra("variant_id")) {
                        break l2;
                    }
                } catch (Exception e1) {
                    e = e1;
                    Insider.Instance.putException(e);
                    return;
                }
                int i3 = flowStep + 63;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                try {
                    // isSetPush marks an Intent whose click was already logged, so processing the
                    // same Intent again does not log it twice. Such Intents also fall through to
                    // the test-push check.
                    if (!intent.hasExtra("isSetPush")) {
                        PushFlags.pushClicked = true;
                        Map<String, Integer> map = buildCampaignMap(intent);
                        Insider insider = Insider.Instance;
                        insider.putPushLog(map);
                        // Carousel, slider and discovery payloads get an extra interactive log
                        // keyed by the same campaign extra names.
                        if (intent.hasExtra("carousel") || intent.hasExtra("slider") || intent.hasExtra("discovery")) {
                            insider.putInteractiveLog(intent, "camp_id", "camp_type", "variant_id");
                        }
                        intent.putExtra("isSetPush", true);
                        // buildCampaignMap returns null when an id is missing or does not parse,
                        // and that null is what putPushLog and mapToJson receive.
                        object = JsonUtils.mapToJson(map);
                        break l1;
                    }
                } catch (Exception e1) {
                    e = e1;
                    Insider.Instance.putException(e);
                    return;
                }
            }
            try {
                // A test push is recognised only by a thread-id of insider-test-push. Anything
                // else returns without logging.
                if (!intent.hasExtra("thread-id") || !intent.getStringExtra("thread-id").equals("insider-test-push")) {
                    return;
                }
                Map map = new ConcurrentHashMap<>();
                // ConcurrentHashMap rejects null values, which is why String.valueOf is used: a
                // missing title becomes the text "null" instead of throwing.
                map.put("thread-id", String.valueOf(intent.getStringExtra("thread-id")));
                map.put("title", String.valueOf(intent.getStringExtra("title")));
                map.put("message", String.valueOf(intent.getStringExtra("message")));
                object = JsonUtils.mapToJson(map);
            } catch (Exception e1) {
                e = e1;
                Insider.Instance.putException(e);
                return;
            }
        }
        try {
            // Both the campaign path and the test-push path end in this one log event, which
            // carries the JSON built above.
            InsiderLog.logPushEvent("push", "Push clicked.", object, "InsiderActivity-setNotificationData");
        } catch (Exception e1) {
            e = e1;
            Insider.Instance.putException(e);
            return;
        }
        int i3 = flowState + 5;
        flowStep = i3 % 128;
        int i4 = i3 % 2;
    }

    private void openUrlIntent(Intent intent) {
        int i = 2 % 2;
        try {
            // The URL is read before clearDeepLinkExtras moves every extra into deep-linking data
            // and removes it from the Intent. Read afterwards, the extra would already be gone.
            String stringExtra = intent.getStringExtra(ExtraKeys.OPEN_URL);
            clearDeepLinkExtras(intent);
            // A VIEW Intent lets the system choose the app that handles the URL. A null URL makes
            // Uri.parse throw, and the exception is reported.
            Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(stringExtra));
            intent1.putExtra("browserType", ExtraKeys.BROWSER_LINK);
            // browserOpened is set before startActivity. If the start fails, the flag stays set
            // and the exception is only reported.
            PushFlags.browserOpened = true;
            startActivity(intent1);
            finish();
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        int i1 = flowState + 51;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
    }

    private void trackPushSession() {
        int i = 2 % 2;
        int i1 = flowState + 23;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        Exception e;
        l1: {
            l2: {
                try {
                    if (i2 != 0) {
                        // On this branch nothing is tracked when the launch opens in-app, or when
                        // handlePushClick recorded no campaign click.
                        if (PushFlags.openInApp) {
                            return;
                        }
                        if (PushFlags.pushClicked) {
                            break l2;
                        }
                        return;
                    }
                    boolean openInApp = PushFlags.openInApp;
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i3 = flowState + 45;
            flowStep = i3 % 128;
            int i4 = i3 % 2;
            try {
                // Push-inapp launches are excluded. Otherwise two events are tagged: a plain push
                // event, and push_session with the campaign ids as parameters.
                if (!intent.hasExtra(ExtraKeys.INAPP_PUSH)) {
                    Insider insider = Insider.Instance;
                    insider.tagEvent(ExtraKeys.INSIDER_PUSH).build();
                    insider.tagEvent("push_session").addParameters(buildCampaignMap(intent)).build();
                }
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        Insider.Instance.putException(e);
    }

    private void handleInappUrl(Intent intent) {
        int i = 2 % 2;
        Exception e;
        l1: {
            String stringExtra;
            l2: {
                try {
                    // A null URL skips trimming and goes straight to validation, which rejects it.
                    stringExtra = intent.getStringExtra(ExtraKeys.INAPP_URL);
                    if (stringExtra == null) {
                        break l2;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                int i1 = flowStep + 87;
                flowState = i1 % 128;
                int i2 = i1 % 2;
                l3: {
                    try {
                        if (i2 == 0) {
                            stringExtra = stringExtra.trim();
                            break l3;
                        }
                        stringExtra.trim();
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    try {
                        try {
                            ((Object) null).hashCode();
                            throw null;
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                int i3 = flowStep + 63;
                flowState = i3 % 128;
                int i4 = i3 % 2;
            }
            try {
                if (URLUtil.isValidUrl(stringExtra)) {
                    // savedIntent copies the extras before clearDeepLinkExtras strips them from
                    // this.intent, so the original payload stays available.
                    PushFlags.savedIntent = new Intent().putExtras(this.intent);
                    clearDeepLinkExtras(this.intent);
                    Intent intent1 = new Intent(this, InsiderInappActivity.class);
                    intent1.putExtra("url", stringExtra);
                    intent1.putExtra("keepActivity", true);
                    intent1.putExtra("browserType", ExtraKeys.INAPP_URL);
                    intent.removeExtra(ExtraKeys.INAPP_URL);
                    // Request code 1 brings control back to onActivityResult when the in-app
                    // screen closes. This activity is not finished here.
                    startActivityForResult(intent1, 1);
                    return;
                }
                // An invalid URL is reported as an exception, and the activity finishes with its
                // intent cleared.
                Insider.Instance.putException(new Exception("Invalid URL: " + stringExtra));
                finishAndClear();
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        Insider.Instance.putException(e);
    }

    private void routeIntent() {
        int i = 2 % 2;
        l1: {
            Exception e;
            l2: {
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    Intent current;
                                    try {
                                        // Routing is first-match, in this order: push-inapp,
                                        // interactive deep link, browser link (only while
                                        // Insider.Instance.shouldProceed() is true), in-app URL,
                                        // open URL, then a plain open. An Intent carrying several
                                        // of these keys is handled only by the first one that
                                        // matches.
                                        if (this.intent.hasExtra(ExtraKeys.INAPP_PUSH)) {
                                            // Push-inapp payloads are delivered and tracked, and
                                            // the path then ends in finishAndClear.
                                            handleInappPush();
                                            trackPushSession();
                                            JsonUtils.applyIntentData(this.intent, null);
                                            break l4;
                                        }
                                        if (this.intent.hasExtra(ExtraKeys.INTERACTIVE_DEEPLINK)) {
                                            handleInteractiveDeepLink();
                                            break l1;
                                        }
                                        // When shouldProceed() is false, a browser link is not
                                        // opened and the Intent falls through to the later checks.
                                        if (this.intent.hasExtra(ExtraKeys.BROWSER_LINK) && Insider.Instance.shouldProceed()) {
                                            JsonUtils.applyIntentData(this.intent, null);
                                            handleBrowserLink(this.intent);
                                            break l5;
                                        }
                                        if (this.intent.hasExtra(ExtraKeys.INAPP_URL)) {
                                            break l6;
                                        }
                                        current = this.intent;
                                        if (current == null) {
                                            break l7;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l2;
                                    }
                                    int i1 = flowState + 1;
                                    flowStep = i1 % 128;
                                    int i2 = i1 % 2;
                                    try {
                                        // Without OPEN_URL this is a plain open: the data is
                                        // applied, the extras are moved to deep-linking data, and
                                        // the activity finishes.
                                        if (!current.hasExtra(ExtraKeys.OPEN_URL)) {
                                            break l7;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l2;
                                    }
                                    int i3 = flowState + 55;
                                    flowStep = i3 % 128;
                                    int i4 = i3 % 2;
                                    try {
                                        JsonUtils.applyIntentData(this.intent, null);
                                        openUrlIntent(this.intent);
                                        break l1;
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l2;
                                    }
                                }
                                try {
                                    JsonUtils.applyIntentData(this.intent, null);
                                    clearDeepLinkExtras(this.intent);
                                    break l3;
                                } catch (Exception e1) {
                                    e = e1;
                                    break l2;
                                }
                            }
                            int i1 = flowState + 67;
                            flowStep = i1 % 128;
                            int i2 = i1 % 2;
                            try {
                                if (i2 != 0) {
                                    JsonUtils.applyIntentData(this.intent, null);
                                    // handleInappUrl starts the in-app screen for a result, so
                                    // this path does not finish the activity itself.
                                    handleInappUrl(this.intent);
                                    break l1;
                                }
                                JsonUtils.applyIntentData(this.intent, null);
                                handleInappUrl(this.intent);
                            } catch (Exception e1) {
                                e = e1;
                                break l2;
                            }
                            try {
                                try {
                                    int i3 = 43 / 0;
                                    break l1;
                                } catch (Exception e1) {
                                    e = e1;
                                    break l2;
                                }
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        int i1 = flowStep + 3;
                        flowState = i1 % 128;
                        int i2 = i1 % 2;
                        break l1;
                    }
                    int i1 = flowState + 35;
                    flowStep = i1 % 128;
                    int i2 = i1 % 2;
                }
                try {
                    finishAndClear();
                    break l1;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // An exception in any step is reported here once, and the steps after it on the chosen
            // path are skipped.
            Insider.Instance.putException(e);
        }
        int i1 = flowState + 119;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    private void handleBrowserLink(Intent intent) {
        int i = 2 % 2;
        l1: {
            Exception e;
            l2: {
                String stringExtra;
                l3: {
                    try {
                        stringExtra = intent.getStringExtra(ExtraKeys.BROWSER_LINK);
                        if (stringExtra == null) {
                            break l3;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                    int i1 = flowState + 89;
                    flowStep = i1 % 128;
                    int i2 = i1 % 2;
                    try {
                        // Surrounding whitespace is trimmed before validation, so a padded URL
                        // still passes.
                        stringExtra = stringExtra.trim();
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                }
                try {
                    if (URLUtil.isValidUrl(stringExtra)) {
                        // Deep-linking data is recorded from this.intent before the link opens.
                        // The browser-link extra is then removed, and every remaining extra is
                        // cleared before finish.
                        clearDeepLinkExtras(this.intent);
                        Intent intent1 = new Intent("android.intent.action.VIEW");
                        intent1.setData(Uri.parse(stringExtra));
                        intent1.putExtra("browserType", ExtraKeys.BROWSER_LINK);
                        intent.removeExtra(ExtraKeys.BROWSER_LINK);
                        PushFlags.browserOpened = true;
                        startActivity(intent1);
                        clearIntentExtras();
                        finish();
                        break l1;
                    }
                    // An invalid link is reported, its extras are still moved to deep-linking
                    // data, and the activity finishes with its intent cleared.
                    Insider.Instance.putException(new Exception("Invalid URL: " + stringExtra));
                    clearDeepLinkExtras(this.intent);
                    finishAndClear();
                    break l1;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            Insider.Instance.putException(e);
        }
        int i1 = flowStep + 37;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    private void processIntent() {
        int i = 2 % 2;
        int i1 = flowState + 89;
        int i2 = i1 % 128;
        flowStep = i2;
        int i3 = i1 % 2;
        Exception e;
        l1: {
            l2: {
                l3: {
                    Intent current;
                    try {
                        if (i3 != 0) {
                            // Routing needs a stored intent. When there is none, the host app's
                            // launcher activity is opened instead.
                            if (this.intent != null) {
                                break l3;
                            }
                            break l2;
                        }
                        current = this.intent;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    try {
                        try {
                            int i4 = 0 / 0;
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (current == null) {
                        break l2;
                    }
                }
                i2 += 101;
                flowState = i2 % 128;
                int i4 = i2 % 2;
                try {
                    // A non-null InsiderCore.pendingIntent, which onCreate sets, also sends
                    // control to launchMainApp. Otherwise the three handlers run in this order,
                    // because trackPushSession reads the pushClicked flag that handlePushClick
                    // sets.
                    if (InsiderCore.pendingIntent == null) {
                        handlePushClick();
                        trackPushSession();
                        routeIntent();
                        return;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
            }
            try {
                launchMainApp();
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        Insider.Instance.putException(e);
    }

    private void clearDeepLinkExtras(Intent intent) {
        int i = 2 % 2;
        int i1 = flowStep + 57;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            Exception e;
            l2: {
                l3: {
                    Bundle extras;
                    try {
                        extras = intent.getExtras();
                        // Null or empty extras skip straight to the task-root check.
                        if (extras == null) {
                            break l3;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                    int i3 = flowStep + 113;
                    flowState = i3 % 128;
                    int i4 = i3 % 2;
                    Iterator<String> iterator;
                    try {
                        if (extras.size() <= 0) {
                            break l3;
                        }
                        iterator = extras.keySet().iterator();
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                    while (true) {
                        try {
                            if (!iterator.hasNext()) {
                                break;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                        int i5 = flowState + 35;
                        flowStep = i5 % 128;
                        int i6 = i5 % 2;
                        try {
                            if (i6 != 0) {
                                String s = iterator.next();
                                // Each extra with a non-null value is copied into deep-linking
                                // data and removed from the Intent. Extras whose value is null
                                // stay on the Intent.
                                if (s != null && extras.get(s) != null) {
                                    Insider.Instance.putDeepLinkingData(s, extras.get(s));
                                    intent.removeExtra(s);
                                }
                                continue;
                            }
                            String s = iterator.next();
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                        throw null;
                    }
                }
                try {
                    // When this activity is the root of its task, the host app's launcher activity
                    // is started as well, so finishing here does not leave the task empty.
                    if (isTaskRoot()) {
                        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
                    }
                    break l1;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            Insider.Instance.putException(e);
        }
        int i3 = flowState + 121;
        flowStep = i3 % 128;
        int i4 = i3 % 2;
    }

    private void handleInappPush() {
        int i = 2 % 2;
        try {
            // Parses INAPP_PUSH as a JSON object. A missing extra or malformed JSON throws and is
            // reported, and the extra then stays in place.
            JSONObject object = new JSONObject(intent.getStringExtra(ExtraKeys.INAPP_PUSH));
            Insider.Instance.putPushInapp(object);
            // The extra is removed after delivery, so a later pass over the same Intent does not
            // deliver it again.
            intent.removeExtra(ExtraKeys.INAPP_PUSH);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        int i1 = flowStep + 21;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    private boolean shouldOpenInApp(Intent intent) {
        int i = 2 % 2;
        boolean z = false;
        try {
            // For an interactive deep link the answer comes from its JSON: true only when it holds
            // an in-app URL and no browser link. A payload carrying both keys gives false.
            if (intent.hasExtra(ExtraKeys.INTERACTIVE_DEEPLINK)) {
                JSONObject object = new JSONObject(intent.getStringExtra(ExtraKeys.INTERACTIVE_DEEPLINK));
                return !object.has(ExtraKeys.BROWSER_LINK) && object.has(ExtraKeys.INAPP_URL) ? true : z;
            }
            // A browser link or push-inapp extra rules out in-app opening, and so does the absence
            // of an in-app URL.
            if (intent.hasExtra(ExtraKeys.BROWSER_LINK) || intent.hasExtra(ExtraKeys.INAPP_PUSH)) {
                return z;
            }
            if (!intent.hasExtra(ExtraKeys.INAPP_URL)) {
                return z;
            }
        } catch (Exception e) {
            // A parse failure is reported and counts as false.
            Insider.Instance.putException(e);
            return false;
        }
        int i1 = flowState + 51;
        int i2 = i1 % 128;
        flowStep = i2;
        if (i1 % 2 != 0) {
            z = true;
        }
        i2 += 113;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return z;
    }

    private void finishAndClear() {
        int i = 2 % 2;
        int i1 = flowStep + 105;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            Exception e;
            try {
                if (i2 == 0) {
                    // The field is cleared before finish, so later handlers in the same pass, such
                    // as clearIntentExtras, see no intent.
                    intent = null;
                    finish();
                    break l1;
                }
                intent = null;
                finish();
            } catch (Exception e1) {
                e = e1;
                Insider.Instance.putException(e);
                return;
            }
            try {
                try {
                    throw null;
                } catch (Exception e1) {
                    e = e1;
                }
            } catch (Throwable e1) {
                throw e1;
            }
            Insider.Instance.putException(e);
            return;
        }
        int i3 = flowState + 123;
        flowStep = i3 % 128;
        int i4 = i3 % 2;
    }

    private void launchMainApp() {
        int i = 2 % 2;
        int i1 = flowStep + 87;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        try {
            // Starts the host package's launcher activity, then finishes this one. If the start
            // throws, finish is skipped and the exception is reported.
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            finish();
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        int i3 = flowState + 63;
        flowStep = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    private void handleInteractiveDeepLink() {
        int i = 2 % 2;
        Exception e;
        l1: {
            JSONObject object;
            l2: {
                l3: {
                    l4: {
                        Intent current;
                        try {
                            // The interactive payload is a JSON object whose keys choose the
                            // action. They are checked in order: browser link, in-app URL, then
                            // OPEN_URL already present on the Intent, and otherwise a plain open.
                            object = new JSONObject(this.intent.getStringExtra(ExtraKeys.INTERACTIVE_DEEPLINK));
                            if (object.has(ExtraKeys.BROWSER_LINK)) {
                                break l3;
                            }
                            if (object.has(ExtraKeys.INAPP_URL)) {
                                Intent target = this.intent;
                                String key = ExtraKeys.INAPP_URL;
                                // The URL is copied from the JSON onto the Intent under the same
                                // key so that the shared handler can read it there. The
                                // interactive extra is removed so it is not handled again.
                                target.putExtra(key, object.getString(key));
                                JsonUtils.applyIntentData(this.intent, object);
                                this.intent.removeExtra(ExtraKeys.INTERACTIVE_DEEPLINK);
                                handleInappUrl(this.intent);
                                break l2;
                            }
                            current = this.intent;
                            if (current == null) {
                                break l4;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                        int i1 = flowState + 79;
                        flowStep = i1 % 128;
                        int i2 = i1 % 2;
                        l5: {
                            try {
                                if (i2 != 0) {
                                    // The OPEN_URL test is made on the Intent, but the URL itself
                                    // is read from the JSON. A payload without that key makes
                                    // getString throw, and the exception is reported.
                                    if (current.hasExtra(ExtraKeys.OPEN_URL)) {
                                        break l5;
                                    }
                                    break l4;
                                }
                                current.hasExtra(ExtraKeys.OPEN_URL);
                            } catch (Exception e1) {
                                e = e1;
                                break l1;
                            }
                            try {
                                try {
                                    throw null;
                                } catch (Exception e1) {
                                    e = e1;
                                    break l1;
                                }
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        int i3 = flowStep + 45;
                        flowState = i3 % 128;
                        int i4 = i3 % 2;
                        try {
                            if (i4 == 0) {
                                Intent target = this.intent;
                                String key = ExtraKeys.OPEN_URL;
                                target.putExtra(key, object.getString(key));
                                JsonUtils.applyIntentData(this.intent, null);
                                this.intent.removeExtra(ExtraKeys.INTERACTIVE_DEEPLINK);
                                openUrlIntent(this.intent);
                                break l2;
                            }
                            Intent target = this.intent;
                            String key = ExtraKeys.OPEN_URL;
                            target.putExtra(key, object.getString(key));
                            JsonUtils.applyIntentData(this.intent, null);
                            this.intent.removeExtra(ExtraKeys.INTERACTIVE_DEEPLINK);
                            openUrlIntent(this.intent);
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                        try {
                            try {
                                throw null;
                            } catch (Exception e1) {
                                e = e1;
                                break l1;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    try {
                        // With no URL key, every JSON entry is copied onto the Intent as a string.
                        // clearDeepLinkExtras then moves them all into deep-linking data before
                        // the activity finishes.
                        Iterator<String> iterator = object.keys();
                        this.intent.removeExtra(ExtraKeys.INTERACTIVE_DEEPLINK);
                        while (iterator.hasNext()) {
                            String s = iterator.next();
                            this.intent.putExtra(s, String.valueOf(object.get(s)));
                        }
                        JsonUtils.applyIntentData(this.intent, object);
                        clearDeepLinkExtras(this.intent);
                        finishAndClear();
                        break l2;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }
                int i1 = flowState + 123;
                flowStep = i1 % 128;
                int i2 = i1 % 2;
                try {
                    if (i2 != 0) {
                        Intent target = this.intent;
                        String key = ExtraKeys.BROWSER_LINK;
                        target.putExtra(key, object.getString(key));
                        JsonUtils.applyIntentData(this.intent, object);
                        this.intent.removeExtra(ExtraKeys.INTERACTIVE_DEEPLINK);
                        handleBrowserLink(this.intent);
                        break l2;
                    }
                    Intent target = this.intent;
                    String key = ExtraKeys.BROWSER_LINK;
                    target.putExtra(key, object.getString(key));
                    JsonUtils.applyIntentData(this.intent, object);
                    this.intent.removeExtra(ExtraKeys.INTERACTIVE_DEEPLINK);
                    handleBrowserLink(this.intent);
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            try {
                // After any successful branch the remaining extras are cleared and the handled
                // payload is logged. When finishAndClear has already nulled the intent,
                // clearIntentExtras returns at once.
                clearIntentExtras();
                InsiderLog.logDeepLinkEvent("push", "Interactive deep link has been handled.", object, "StaticUtils-getImageForPush");
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        Insider.Instance.putException(e);
    }

    static Map<String, Integer> buildCampaignMap(Intent intent) {
        int i = 2 % 2;
        int i1 = flowStep + 63;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Exception e;
        l1: {
            l2: {
                l3: {
                    try {
                        if (i2 == 0) {
                            // All three of camp_id, camp_type and variant_id must be present; if
                            // any is missing, null is returned.
                            if (intent.hasExtra("camp_id") && intent.hasExtra("camp_type")) {
                                break l3;
                            }
                            break l2;
                        }
                        intent.hasExtra("camp_id");
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    try {
                        try {
                            throw null;
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                int i3 = flowStep + 67;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                Map<String, Integer> map;
                l4: {
                    try {
                        if (i4 == 0) {
                            if (!intent.hasExtra("variant_id")) {
                                break l2;
                            }
                            // A ConcurrentHashMap is used, so a null key or value would throw, but
                            // the parsed ints are always non-null.
                            map = new ConcurrentHashMap<>();
                            // Each id goes through Integer.parseInt, so "42" gives 42. A
                            // non-numeric or missing value throws NumberFormatException, which is
                            // reported before null is returned.
                            int parseInt = Integer.parseInt(intent.getStringExtra("camp_id"));
                            int parseInt1 = Integer.parseInt(intent.getStringExtra("camp_type"));
                            int parseInt2 = Integer.parseInt(intent.getStringExtra("variant_id"));
                            map.put("camp_id", parseInt);
                            map.put("camp_type", parseInt1);
                            map.put("variant_id", parseInt2);
                            break l4;
                        }
                        intent.hasExtra("variant_id");
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    try {
                        try {
                            ((Object) null).hashCode();
                            throw null;
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                int i5 = flowState + 117;
                flowStep = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
                return map;
            }
            try {
                return null;
            } catch (Exception e1) {
                e = e1;
            }
        }
        Insider.Instance.putException(e);
        return null;
    }

    private void cancelNotification(Intent intent) {
        int i = 2 % 2;
        int i1 = flowState + 105;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        try {
            // Two extra names are supported. notification_id triggers both delete broadcasts and
            // is removed. notificationId instead sends a broadcast built from camp_id joined with
            // the id, so camp_id 17 and id 3 give 173.
            if (i2 == 0 ? intent.hasExtra("notification_id") : intent.hasExtra("notification_id")) {
                i3 = intent.getIntExtra("notification_id", 0);
                sendDeleteBroadcast(this, "delete_gif_broadcast", i3);
                sendDeleteBroadcast(this, "delete_seperate_gif_broadcast", i3);
                intent.removeExtra("notification_id");
            } else if (intent.hasExtra("notificationId")) {
                i3 = intent.getIntExtra("notificationId", 0);
                sendBroadcast(NotificationIntents.buildBroadcast(this, intent.getStringExtra("camp_id") + i3));
            }
            // The id found above is cancelled. With neither extra present, i3 stays 0, so id 0 is
            // cancelled.
            NotificationController.getInstance(this).cancel(i3);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        int i4 = flowStep + 43;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void sendDeleteBroadcast(Context context, String s, int i) {
        int i1 = 2 % 2;
        Intent intent = new Intent(s);
        // Only the separate-gif broadcast is made explicit, by targeting DeleteGifReceiver; the
        // other one goes out as a plain action broadcast.
        if (s.equals("delete_seperate_gif_broadcast")) {
            int i2 = flowState + 1;
            flowStep = i2 % 128;
            if (i2 % 2 == 0) {
                intent.setClass(context, DeleteGifReceiver.class);
                int i3 = 63 / 0;
            } else {
                intent.setClass(context, DeleteGifReceiver.class);
            }
            int i3 = flowState + 3;
            flowStep = i3 % 128;
            int i4 = i3 % 2;
        }
        // Both broadcasts carry the notification id under the extra name notification_id.
        intent.putExtra("notification_id", i);
        sendBroadcast(intent);
    }

    private void clearIntentExtras() {
        int i = 2 % 2;
        l1: {
            Exception e;
            l2: {
                Iterator<String> iterator;
                try {
                    Intent current = this.intent;
                    // Returns quietly when there is no intent or no extras. Otherwise each key is
                    // removed in turn from this.intent.
                    if (current == null || current.getExtras() == null) {
                        return;
                    }
                    iterator = this.intent.getExtras().keySet().iterator();
                } catch (Exception e1) {
                    e = e1;
                    break l2;
                }
                while (true) {
                    try {
                        if (!iterator.hasNext()) {
                            break l1;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    int i1 = flowState + 109;
                    flowStep = i1 % 128;
                    int i2 = i1 % 2;
                    try {
                        // Removal uses this.intent, not the Bundle being iterated, so the key set
                        // being walked is not the one changed.
                        String s = iterator.next();
                        this.intent.removeExtra(s);
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                }
            }
            Insider.Instance.putException(e);
        }
        int i1 = flowState + 13;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
    }

    // Builds a reflected method name from NAME_TABLE.
    private static String decodeMethodName(int i, int i1, byte b1) {
        // The output length is 1 - 2*i, so i = 0 yields one byte. The first byte is i1 + 70, and
        // each later byte adds a NAME_TABLE entry, starting at index 4 - 3*b1 and moving one entry
        // further each time.
        int i2 = 3 - b1 * 3;
        int i3 = i1 + 70;
        int i4 = 1 - i * 2;
        byte[] bs = NAME_TABLE;
        byte[] bs1 = new byte[i4];
        int i5;
        if (bs == null) {
            i5 = 0;
            i3 = i2 + i4;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i3;
            i2++;
            if (++i5 == i4) {
                // new String(bytes, 0) uses 0 as the high byte, so each byte becomes one char with
                // the same low 8 bits.
                return new String(bs1, 0);
            }
            i3 += bs[i2];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged whether it is
        // checked or not. Callers write throw rethrow(...) only so the compiler sees a terminal
        // statement.
        throw (T) thrown;
    }
}

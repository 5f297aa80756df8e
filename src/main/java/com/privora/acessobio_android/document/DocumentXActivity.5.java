package com.privora.acessobio_android.document;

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
import com.privora.acessobio_android.activities.CameraXBaseActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import reflection.clearReturnedFromScrapFlag;

/**
 * Activity whose attachBaseContext runs a chain of checks before anything else. Each check
 * compares a current int with a stored one. When the two differ, it passes a tagged code and a
 * list to a report method found by reflection. Any exception in a step stops the remaining checks
 * and escapes attachBaseContext.
 */
public class DocumentXActivity extends CameraXBaseActivity {
    public static final byte[] encodedStringsA;
    public static final byte[] encodedStringsB;
    public static final int encodedStringKey;
    public static final byte[] findIgnoreUnknownProperties;

    /**
     * The checks run in a fixed order, and each check's code carries its own tag above the low 32
     * bits. First comes a range check on one value. Then a tracker comparison tagged 0xE, two pair
     * checks tagged 0x4 and 0x2, a time-cached pair check tagged 0x2, a second time-cached pair
     * check tagged 0x1 and a last pair check tagged 0x1.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            // Called first so the activity has its base context before `this` is passed to the
            // reflective helpers below.
            super.attachBaseContext(context);
            // The pressed-state duration is a few milliseconds, so the shift gives 0. The length
            // is 18 for any duration below 65536.
            int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
            int[] encodedBlocks = {338270264, 673242257, 548496954, 1772146164, -659149401, 1101433486, -1632209996, 2068321365,
                    574760088, 1612356492};
            Object[] decodedName = new Object[1];
            decryptBlocks(nameLength, encodedBlocks, decodedName);
            // Boxed once and passed as the zero int argument of two later calls.
            Integer zero = 0;
            Class<?> lookupClass = Class.forName((String) decodedName[0]);
            int[] encodedIndices = {0, 5, 111, 0};
            byte[] caseFlags = {0, 0, 0, 0, 1};
            Object[] decodedMethodName = new Object[1];
            decodeFlaggedString(false, encodedIndices, caseFlags, decodedMethodName);
            // Java's % keeps the sign of the dividend, so a negative result gives a remainder in
            // -99999..0 and always reports. For example, 1234599500 gives 99500 and skips the
            // report, while 1234500000 gives 0 and takes it.
            int checkValue = ((Integer) lookupClass.getDeclaredMethod((String) decodedMethodName[0]).invoke(null)).intValue() % 100000;
            // Reflective lookups are cached in clearReturnedFromScrapFlag.printStackTrace under fixed keys
            Integer instanceGetterKey = -1266373489;
            // Only values whose last five digits lie in 99000..99999 skip the registration call.
            if (checkValue < 99000 || checkValue > 99999) {
                Context applicationContext;
                // With a null context the application context is null as well, and the block is
                // skipped. The same guard opens every later check that needs a Context.
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                if (applicationContext != null) {
                    Object reporter;
                    try {
                        // Each reflective member is resolved once per key and then reused. Every
                        // site sharing a key must resolve the same member with the same
                        // parameters, or a later caller invokes the wrong one.
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            float length = PointF.length(0.0F, 0.0F);
                            // Each argument evaluates to a device-independent constant.
                            // getMaxVolume() is 1.0, so the first is 13573. PointF.length(0, 0) is
                            // 0, so the second is 15. A key-repeat delay below 65536 shifts to 0,
                            // so the third is 1561. Every other lookup stored under
                            // instanceGetterKey must reach this same triple.
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((maxVolume
                                    > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13572),
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1561);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeMethodName((byte) 94, firstKey, secondKey, decoded);
                            // A null parameter array selects the method with no parameters.
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        // The getter is static, so the receiver is null. The object it returns is
                        // the receiver of the registration and report calls.
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException, and rethrowing the cause surfaces the
                        // original exception. A Throwable with no cause is rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime() counts from boot and is positive on a running device, so
                    // this length is 48.
                    int firstLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47;
                    int[] firstBlocks = {-199005508, 1458284438, 289975802, -966223474, -1024073925, 858779006, -823518572,
                            1463366570, 67683912, -780994914, 372948031, -1971203058, 1481073513, -1644368902,
                            -2022127693, -2086100788, 617256584, -930984225, -1177164189, 571381603, -936158228,
                            1755698889, 535604190, 868734347};
                    Object[] firstDecoded = new Object[1];
                    decryptBlocks(firstLength, firstBlocks, firstDecoded);
                    String firstText = (String) firstDecoded[0];
                    // An edge slop below 65536 shifts to 0, giving 64.
                    int secondLength = (ViewConfiguration.getEdgeSlop() >> 16) + 64;
                    int[] secondBlocks = {-155146936, -1084255927, -283872587, 63134154, -276054419, -1368547419, 1895260103,
                            368514727, 244300350, -1958094097, 301257184, -777316556, 197465321, 2040782630,
                            -1394007709, 403515118, -1595379023, -1308987749, -1026654394, -1671586330, 1512949682,
                            1095740947, -484858307, -1324903076, -1289549570, -1383053148, -272131785, 429729978,
                            -1780020964, -1704214583, -440247750, -1251341205};
                    Object[] secondDecoded = new Object[1];
                    decryptBlocks(secondLength, secondBlocks, secondDecoded);
                    String secondText = (String) secondDecoded[0];
                    // Thread priorities run from -20 to 19, so the sum is 0..39 and shifts to 0.
                    // The length is 64 for any priority.
                    int thirdLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 64;
                    int[] thirdBlocks = {806823490, -1527975650, 1459844463, 1405554317, 2139203909, -1148273623, -478209306,
                            1123641603, -1674560419, -1766056852, 1745633896, 1074536491, 520825281, -1020835345,
                            1521580277, -2061705549, 1608465511, 686314383, 997601495, 1039281867, 1953181510,
                            1885423748, 697583360, 359772358, 1324020444, 972070165, -505678138, 1133136817, -353869459,
                            82805430, -1758800480, 569479420};
                    Object[] thirdDecoded = new Object[1];
                    decryptBlocks(thirdLength, thirdBlocks, thirdDecoded);
                    String thirdText = (String) thirdDecoded[0];
                    // Color.green(0) is 0, so the length is 62.
                    int fourthLength = Color.green(0) + 62;
                    int[] fourthBlocks = {-326119322, 2106127348, -1785212496, 709805242, 340533750, 1668593830, 1558866010,
                            392302222, 91371926, 1375470815, -811303491, 1884996690, -473823689, 1401066220, 122194289,
                            -350810543, -547690215, 990191852, -446130113, -661899531, -1702054693, -1459282977,
                            -1632950790, 610907693, 1211728674, -2127158046, 493134866, 1851397484, 1435255159,
                            687066693, 1180583141, -1429837561};
                    Object[] fourthDecoded = new Object[1];
                    decryptBlocks(fourthLength, fourthBlocks, fourthDecoded);
                    String fourthText = (String) fourthDecoded[0];
                    int fifthLength = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                    int[] fifthBlocks = {270188148, -1208967157, 1698125288, 720012141};
                    Object[] fifthDecoded = new Object[1];
                    decryptBlocks(fifthLength, fifthBlocks, fifthDecoded);
                    String fifthText = (String) fifthDecoded[0];
                    try {
                        // The slots are filled to match the parameter list resolved below:
                        // Context, four Strings, boolean, String, int. Reordering either side
                        // makes Method.invoke throw IllegalArgumentException.
                        Object[] registerArgs = new Object[8];
                        registerArgs[7] = 55034001;
                        registerArgs[6] = fifthText;
                        registerArgs[5] = true;
                        registerArgs[4] = fourthText;
                        registerArgs[3] = thirdText;
                        registerArgs[2] = secondText;
                        registerArgs[1] = firstText;
                        registerArgs[0] = applicationContext;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1035496320);
                        if (cached == null) {
                            // This resolves to the triple 60004, 65, 1496. The pressed-state shift
                            // is 0, and getPackedPositionChild(0L) is -1 for a group position, so
                            // 64 - (-1) is 65. The report lookups reach the same triple.
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 60004), 64 - ExpandableListView.getPackedPositionChild(0L),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1496);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[86];
                            byte thirdKey = (byte) encodedStringsA[65];
                            Object[] decoded = new Object[1];
                            decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], Context.class, String.class, String.class, String.class,
                                    String.class, boolean.class, String.class, int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1035496320, cached);
                        }
                        ((Method) cached).invoke(reporter, registerArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            Context appContext;
            if (context != null) {
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
            if (appContext != null) {
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    // The helper class and method names are decoded from
                    // findIgnoreUnknownProperties on every call. Unlike the other lookups, this
                    // result is not cached.
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodeReflectionName(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodeReflectionName(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    // The helper takes Object and receives this activity. Its Integer result
                    // becomes the int argument of the lookup that follows.
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object tracker;
                try {
                    // The slot order must match the Context, int signature of the static factory
                    // below.
                    Object[] trackerArgs = new Object[2];
                    trackerArgs[1] = ownValue;
                    trackerArgs[0] = appContext;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1839907511);
                    if (cached == null) {
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) TextUtils.indexOf("",
                                ""), (ViewConfiguration.getWindowTouchSlop() >> 8) + 16,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 61);
                        byte firstKey = (byte) encodedStringsB[105];
                        Object[] decoded = new Object[1];
                        decodeMemberName(firstKey, (byte) 48, (byte) 98, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(1839907511, cached);
                    }
                    tracker = ((Method) cached).invoke(null, trackerArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int firstCount;
                try {
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-1264263228);
                    if (cached == null) {
                        // Color.blue(0) is 0.
                        char classKey = (char) Color.blue(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 1399);
                        byte firstKey = (byte) encodedStringsA[37];
                        byte secondKey = (byte) encodedStringsA[45];
                        byte thirdKey = (byte) encodedStringsA[5];
                        Object[] decoded = new Object[1];
                        decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(-1264263228, cached);
                    }
                    // Both counts are read from the same tracker through no-argument methods; only
                    // their inequality matters. A null return would fail on unboxing.
                    firstCount = (Integer) ((Method) cached).invoke(tracker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondCount;
                try {
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(2110179602);
                    if (cached == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (1
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                TextUtils.indexOf("", "", 0) + 1399);
                        byte firstKey = (byte) encodedStringsA[43];
                        byte secondKey = (byte) encodedStringsA[86];
                        byte thirdKey = (byte) encodedStringsA[65];
                        Object[] decoded = new Object[1];
                        decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(2110179602, cached);
                    }
                    secondCount = (Integer) ((Method) cached).invoke(tracker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A mismatch between the two values is reported together with the tracker entry
                if (secondCount != firstCount) {
                    // This report carries one element, the object derived from the tracker. The
                    // pair-check reports send an empty list.
                    List list = new ArrayList<>();
                    Object entry;
                    try {
                        Object[] entryArgs = {tracker};
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-588654263);
                        if (cached == null) {
                            char classKey = (char) KeyEvent.keyCodeFromString("");
                            float minVolume = AudioTrack.getMinVolume();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1412);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0],
                                    (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16), 13 - ImageFormat.getBitsPerPixel(0),
                                    ExpandableListView.getPackedPositionGroup(0L) + 1399));
                            clearReturnedFromScrapFlag.printStackTrace.put(-588654263, cached);
                        }
                        entry = ((Method) cached).invoke(null, entryArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(entry);
                    // The int XOR is sign-extended to long, so the mask keeps only its low 32 bits
                    // before tag 0xE is set in bits 33 to 35. Values 5 and 3 give 0xE00000006. An
                    // XOR of -1 gives 0xEFFFFFFFF; without the mask the extended sign bits would
                    // hide the tag.
                    long code = (secondCount ^ firstCount) & 0xffffffffL | 0xe00000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            // This branch runs only when the getter was not cached during
                            // registration. combineMeasuredStates(0, 0) is 0, the fading edge
                            // length shifts to 0 and convertQuartSecToDecDegrees(0) is 0. Together
                            // they give the same triple 13573, 15, 1561.
                            char classKey = (char) (View.combineMeasuredStates(0, 0) + 13573);
                            int classLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 1561);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeMethodName((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The report arguments follow the int, long, List, String signature: a
                        // fixed int, the tagged code, the list and a null String.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        // The same constant is the constructor argument of the options object in
                        // the first time-cached check.
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            // getMinVolume() is 0.0 and convertQuartSecToDecDegrees(0) is 0, so
                            // this lookup also gives 60004, 65, 1496.
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (60004
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    65 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    TextUtils.getOffsetBefore("", 0) + 1496);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            Context secondAppContext;
            if (context != null) {
                secondAppContext = context.getApplicationContext();
            } else {
                secondAppContext = context;
            }
            if (secondAppContext != null) {
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodeReflectionName(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodeReflectionName(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] pair;
                try {
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = ownValue;
                    pairArgs[0] = secondAppContext;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1649897453);
                    if (cached == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char classKey = (char) (20116 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        int classLength = 26 - TextUtils.indexOf("", '0', 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                152 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte firstKey = (byte) -encodedStringsB[87];
                        byte secondKey = (byte) (encodedStringKey | 0x20);
                        Object[] decoded = new Object[1];
                        decodeMemberName(firstKey, secondKey, (byte) (secondKey | 0x48), decoded);
                        cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(1649897453, cached);
                    }
                    pair = (Object[]) ((Method) cached).invoke(null, pairArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Slots 0 and 1 must each hold an int[] with at least one entry. Slot 1 is read as
                // the stored value and slot 0 as the current one; any other type throws
                // ClassCastException.
                int storedValue = ((int[]) pair[1])[0];
                int currentValue = ((int[]) pair[0])[0];
                if (currentValue != storedValue) {
                    // Same packing as the tracker check, with tag 0x4 in bit 34. Current 7 and
                    // stored 2 give 0x400000005.
                    long code = (currentValue ^ storedValue) & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the third
                            // argument is -16775655 + 16777216 = 1561. With a positive
                            // global-action timeout the triple is again 13573, 15, 1561.
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13572),
                                    15 - TextUtils.indexOf("", "", 0), -16775655 - Color.rgb(0, 0, 0));
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeMethodName((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each report gets a new, empty list.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (60004
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    ExpandableListView.getPackedPositionChild(0L) + 66,
                                    Drawable.resolveOpacity(0, 0) + 1496);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            Context thirdAppContext;
            if (context != null) {
                thirdAppContext = context.getApplicationContext();
            } else {
                thirdAppContext = context;
            }
            if (thirdAppContext != null) {
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodeReflectionName(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodeReflectionName(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] pair;
                try {
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = ownValue;
                    pairArgs[0] = thirdAppContext;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-389786669);
                    if (cached == null) {
                        // getOffsetAfter("", 0) and getDefaultSize(0, 0) are 0, and the fling
                        // velocity shifts to 0. This gives 46434, 25, 236, the holder class used
                        // by the first time-cached check.
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (TextUtils.getOffsetAfter("",
                                0) + 46434), 25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                236 - View.getDefaultSize(0, 0));
                        byte firstKey = (byte) -encodedStringsB[87];
                        byte secondKey = (byte) (encodedStringKey | 0x20);
                        Object[] decoded = new Object[1];
                        decodeMemberName(firstKey, secondKey, (byte) (secondKey | 0x48), decoded);
                        cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(-389786669, cached);
                    }
                    pair = (Object[]) ((Method) cached).invoke(null, pairArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int storedValue = ((int[]) pair[1])[0];
                int currentValue = ((int[]) pair[0])[0];
                if (currentValue != storedValue) {
                    // Tag 0x2 sits in bit 33. The first time-cached check uses the same tag, so
                    // the code alone does not tell these two reports apart.
                    long code = (currentValue ^ storedValue) & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            char classKey = (char) (13573 - (ViewConfiguration.getTouchSlop() >> 8));
                            int classLength = 14 - ExpandableListView.getPackedPositionChild(0L);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1560);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeMethodName((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (60003
                                    - MotionEvent.axisFromString("")),
                                    65 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    TextUtils.getCapsMode("", 0, 0) + 1496);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // The pair is taken from a static field while its stored stamp is fresh, else recomputed and stored again
            cachedCheck: {
                Object[] pair;
                pairLoaded: {
                    staleCheck: {
                        long expiry;
                        long stamp;
                        try {
                            char classKey = (char) (46434 - (ViewConfiguration.getScrollBarSize() >> 8));
                            int classLength = ExpandableListView.getPackedPositionType(0L) + 25;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                    237 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte firstKey = (byte) (encodedStringKey - 4);
                            byte secondKey = (byte) encodedStringsB[75];
                            byte thirdKey = (byte) encodedStringsB[21];
                            Object[] decoded = new Object[1];
                            decodeMemberName(firstKey, secondKey, thirdKey, decoded);
                            long storedTime = loadedClass.getField((String) decoded[0]).getLong(null);
                            if (storedTime == -1L) {
                                break staleCheck;
                            }
                            // The cached pair stays valid for 1981 units after it was stored,
                            // inclusive. A stored time of 10000 keeps it through a stamp of 11981
                            // and recomputes at 11982.
                            expiry = storedTime + 1981L;
                            int stampNameLength = MotionEvent.axisFromString("") + 23;
                            int[] stampBlocks = {338270264, 673242257, 548496954, 1772146164, 1895561737, -1496535189,
                                    -1915697955, 892889694, 1195832654, -355070852, -447891375, -512272914};
                            Object[] decodedStampClass = new Object[1];
                            decryptBlocks(stampNameLength, stampBlocks, decodedStampClass);
                            Class<?> stampClass = Class.forName((String) decodedStampClass[0]);
                            int[] stampIndices = {23, 15, 0, 9};
                            byte[] stampFlags = {0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0};
                            Object[] decodedStampMethod = new Object[1];
                            decodeFlaggedString(false, stampIndices, stampFlags, decodedStampMethod);
                            stamp = (Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null);
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // When the pair is fresh, it is read from the static field. Control then
                        // jumps straight to the comparison, skipping the recompute and the
                        // re-stamp.
                        if (expiry >= stamp) {
                            char classKey = (char) (Drawable.resolveOpacity(0, 0) + 46434);
                            int classLength = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 237);
                            byte firstKey = (byte) -encodedStringsB[87];
                            byte secondKey = (byte) (encodedStringKey | 0x20);
                            Object[] decoded = new Object[1];
                            decodeMemberName(firstKey, secondKey, (byte) (secondKey | 0x48), decoded);
                            pair = (Object[]) loadedClass.getField((String) decoded[0]).get(null);
                            break pairLoaded;
                        }
                    }
                    Context cachedAppContext;
                    if (context != null) {
                        cachedAppContext = context.getApplicationContext();
                    } else {
                        cachedAppContext = context;
                    }
                    // Without a context, the stale path abandons the whole check, including the
                    // comparison.
                    if (cachedAppContext == null) {
                        break cachedCheck;
                    }
                    int ownValue;
                    try {
                        Object[] selfArgs = {this};
                        byte firstKey = (byte) findIgnoreUnknownProperties[31];
                        byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                        byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                        Object[] decodedClassName = new Object[1];
                        decodeReflectionName(firstKey, secondKey, thirdKey, decodedClassName);
                        Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                        byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                        byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                        Object[] decodedHelperName = new Object[1];
                        decodeReflectionName(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                        ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object options;
                    try {
                        Object[] constructorArgs = {869323222};
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(725732032);
                        if (cached == null) {
                            cached = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (View.resolveSize(0,
                                    0) + 50315), 27 - Color.argb(0, 0, 0, 0),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 209)).getDeclaredConstructor(int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(725732032, cached);
                        }
                        options = ((Constructor) cached).newInstance(constructorArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The slots match the signature Context, int, int, options type; the
                        // second int is the boxed zero.
                        Object[] pairArgs = new Object[4];
                        pairArgs[3] = options;
                        pairArgs[2] = zero;
                        pairArgs[1] = ownValue;
                        pairArgs[0] = cachedAppContext;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-2081166117);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 46434), KeyEvent.keyCodeFromString("") + 25,
                                    236 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte firstKey = (byte) (encodedStringKey - 4);
                            byte secondKey = (byte) encodedStringsB[75];
                            byte thirdKey = (byte) encodedStringsB[21];
                            Object[] decoded = new Object[1];
                            decodeMemberName(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class, int.class,
                                    (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), Color.alpha(0) + 53, 402 - (ViewConfiguration.getEdgeSlop() >> 16)));
                            clearReturnedFromScrapFlag.printStackTrace.put(-2081166117, cached);
                        }
                        pair = (Object[]) ((Method) cached).invoke(null, pairArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 46435);
                    int classLength = Color.blue(0) + 25;
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class pairHolder = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 235);
                    byte firstKey = (byte) -encodedStringsB[87];
                    byte secondKey = (byte) (encodedStringKey | 0x20);
                    Object[] decodedField = new Object[1];
                    decodeMemberName(firstKey, secondKey, (byte) (secondKey | 0x48), decodedField);
                    // The pair is stored before the stamp. If the stamping step fails, the stored
                    // time keeps its old value, so the next run sees a stale or -1 time and
                    // recomputes. It never trusts a pair as fresh without a matching stamp.
                    pairHolder.getField((String) decodedField[0]).set(null, pair);
                    long stamp;
                    try {
                        int stampNameLength = 22 - View.resolveSize(0, 0);
                        int[] stampBlocks = {338270264, 673242257, 548496954, 1772146164, 1895561737, -1496535189, -1915697955,
                                892889694, 1195832654, -355070852, -447891375, -512272914};
                        Object[] decodedStampClass = new Object[1];
                        decryptBlocks(stampNameLength, stampBlocks, decodedStampClass);
                        Class<?> stampClass = Class.forName((String) decodedStampClass[0]);
                        int[] stampIndices = {23, 15, 0, 9};
                        byte[] stampFlags = {0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0};
                        Object[] decodedStampMethod = new Object[1];
                        decodeFlaggedString(false, stampIndices, stampFlags, decodedStampMethod);
                        stamp = (Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Field.set unboxes the Long into the long field that getLong reads back on
                    // the next call.
                    Long boxedStamp = stamp;
                    Class stampHolder = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ExpandableListView.getPackedPositionType(0L)
                            + 46434), 25 - KeyEvent.normalizeMetaState(0), View.getDefaultSize(0, 0) + 236);
                    byte stampKey = (byte) (encodedStringKey - 4);
                    byte[] memberTable = encodedStringsB;
                    byte stampSecondKey = (byte) memberTable[75];
                    byte stampThirdKey = (byte) memberTable[21];
                    Object[] decodedStampField = new Object[1];
                    decodeMemberName(stampKey, stampSecondKey, stampThirdKey, decodedStampField);
                    stampHolder.getField((String) decodedStampField[0]).set(null, boxedStamp);
                }
                int storedValue = ((int[]) pair[1])[0];
                int currentValue = ((int[]) pair[0])[0];
                if (currentValue != storedValue) {
                    long code = (currentValue ^ storedValue) & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (13573
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    15 - View.resolveSizeAndState(0, 0, 0),
                                    1561 - ExpandableListView.getPackedPositionGroup(0L));
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeMethodName((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (TextUtils.getOffsetBefore("",
                                    0) + 60004), 65 - KeyEvent.keyCodeFromString(""),
                                    android.os.Process.getGidForName("") + 1497);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // A second time-cached pair. Unlike every other check, it needs no Context: the
            // recompute takes only the helper value and zero.
            Object[] pairResult;
            freshPair: {
                staleOrMissing: {
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The uptime is positive, so the char is 0. This lookup must reach the
                        // same holder as the read and write paths below.
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (1
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 5,
                                178 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte firstKey = (byte) encodedStringsB[26];
                        byte secondKey = (byte) -encodedStringsB[104];
                        byte thirdKey = (byte) -encodedStringsB[5];
                        Object[] decoded = new Object[1];
                        decodeMemberName(firstKey, secondKey, thirdKey, decoded);
                        long storedTime = loadedClass.getField((String) decoded[0]).getLong(null);
                        if (storedTime == -1L) {
                            break staleOrMissing;
                        }
                        int stampNameLength = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int[] stampBlocks = {338270264, 673242257, 548496954, 1772146164, 1895561737, -1496535189, -1915697955,
                                892889694, 1195832654, -355070852, -447891375, -512272914};
                        Object[] decodedStampClass = new Object[1];
                        decryptBlocks(stampNameLength, stampBlocks, decodedStampClass);
                        Class<?> stampClass = Class.forName((String) decodedStampClass[0]);
                        int[] stampIndices = {23, 15, 0, 9};
                        byte[] stampFlags = {0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0};
                        Object[] decodedStampMethod = new Object[1];
                        decodeFlaggedString(false, stampIndices, stampFlags, decodedStampMethod);
                        // The pair goes stale once more than 1851 units have passed. A stored time
                        // of 5000 stays fresh through 6851 and recomputes at 6852, the same
                        // inclusive boundary as the first cache.
                        if (storedTime + 1851L < (Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null)) {
                            break staleOrMissing;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // TextUtils.indexOf("", "", 0), resolveOpacity(0, 0) and getAbsoluteGravity(0,
                    // 0) are all 0, giving 0, 4, 178, the holder the stored time was read from.
                    Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) TextUtils.indexOf("",
                            "", 0), Drawable.resolveOpacity(0, 0) + 4, Gravity.getAbsoluteGravity(0, 0) + 178);
                    byte firstKey = (byte) (encodedStringKey - 4);
                    byte[] memberTable = encodedStringsB;
                    byte secondKey = (byte) memberTable[75];
                    byte thirdKey = (byte) memberTable[21];
                    Object[] decoded = new Object[1];
                    decodeMemberName(firstKey, secondKey, thirdKey, decoded);
                    pairResult = (Object[]) loadedClass.getField((String) decoded[0]).get(null);
                    break freshPair;
                }
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodeReflectionName(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodeReflectionName(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = zero;
                    pairArgs[0] = ownValue;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-1818692829);
                    if (cached == null) {
                        char classKey = (char) Drawable.resolveOpacity(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 177);
                        byte firstKey = (byte) -encodedStringsB[87];
                        byte secondKey = (byte) (encodedStringKey | 0x20);
                        Object[] decoded = new Object[1];
                        decodeMemberName(firstKey, secondKey, (byte) (secondKey | 0x48), decoded);
                        cached = loadedClass.getMethod((String) decoded[0], int.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(-1818692829, cached);
                    }
                    pairResult = (Object[]) ((Method) cached).invoke(null, pairArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Color.rgb(0, 0, 0) + 16777216 is 0, and TextUtils.indexOf("", '0', 0) is -1. The
                // triple is therefore 0, 4, 178, as on the read path.
                Class pairHolder = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (Color.rgb(0, 0,
                        0) + 16777216), TextUtils.indexOf("", '0', 0) + 5,
                        178 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte firstKey = (byte) (encodedStringKey - 4);
                byte[] memberTable = encodedStringsB;
                byte secondKey = (byte) memberTable[75];
                byte thirdKey = (byte) memberTable[21];
                Object[] decodedField = new Object[1];
                decodeMemberName(firstKey, secondKey, thirdKey, decodedField);
                // As in the first cache, the pair is written before its stamp, so a failure in
                // between leaves the old stored time in place.
                pairHolder.getField((String) decodedField[0]).set(null, pairResult);
                long stamp;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    int stampNameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
                    int[] stampBlocks = {338270264, 673242257, 548496954, 1772146164, 1895561737, -1496535189, -1915697955,
                            892889694, 1195832654, -355070852, -447891375, -512272914};
                    Object[] decodedStampClass = new Object[1];
                    decryptBlocks(stampNameLength, stampBlocks, decodedStampClass);
                    Class<?> stampClass = Class.forName((String) decodedStampClass[0]);
                    int[] stampIndices = {23, 15, 0, 9};
                    byte[] stampFlags = {0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0};
                    Object[] decodedStampMethod = new Object[1];
                    decodeFlaggedString(false, stampIndices, stampFlags, decodedStampMethod);
                    stamp = (Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedStamp = stamp;
                Class stampHolder = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ViewConfiguration.getPressedStateDuration()
                        >> 16), android.os.Process.getGidForName("") + 5, 178 - TextUtils.getTrimmedLength(""));
                byte[] stampTable = encodedStringsB;
                byte stampFirstKey = (byte) stampTable[26];
                byte stampSecondKey = (byte) -stampTable[104];
                byte stampThirdKey = (byte) -stampTable[5];
                Object[] decodedStampField = new Object[1];
                decodeMemberName(stampFirstKey, stampSecondKey, stampThirdKey, decodedStampField);
                stampHolder.getField((String) decodedStampField[0]).set(null, boxedStamp);
            }
            // pairResult holds two int[] slots followed by seven entries read as Strings in slots
            // 2 to 8. A shorter array throws ArrayIndexOutOfBoundsException, and a non-String
            // entry throws ClassCastException. Null entries go into the list as null.
            int storedValue = ((int[]) pairResult[1])[0];
            int currentValue = ((int[]) pairResult[0])[0];
            if (currentValue != storedValue) {
                List list = new ArrayList<>();
                list.add((String) pairResult[2]);
                list.add((String) pairResult[3]);
                list.add((String) pairResult[4]);
                list.add((String) pairResult[5]);
                list.add((String) pairResult[6]);
                list.add((String) pairResult[7]);
                list.add((String) pairResult[8]);
                // Tag 0x1 sits in bit 32 and is shared with the last check. This report differs
                // from that one only by its seven-string list, while the last check sends an empty
                // list.
                long code = (currentValue ^ storedValue) & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                    if (cached == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((maxVolume
                                > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13572), 14 - TextUtils.indexOf("", '0'),
                                (byte) KeyEvent.getModifierMetaStateMask() + 1562);
                        byte firstKey = (byte) encodedStringsA[43];
                        byte secondKey = (byte) encodedStringsA[34];
                        Object[] decoded = new Object[1];
                        decodeMethodName((byte) 94, firstKey, secondKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                    }
                    reporter = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = list;
                    reportArgs[1] = code;
                    reportArgs[0] = 869323222;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                    if (cached == null) {
                        // lastIndexOf("", '0', 0) and axisFromString("") are both -1, and
                        // getPackedPositionGroup(0L) is 0. The triple is 60004, 65, 1496, as in
                        // the other report lookups.
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (TextUtils.lastIndexOf("",
                                '0', 0) + 60005), 65 - ExpandableListView.getPackedPositionGroup(0L),
                                MotionEvent.axisFromString("") + 1497);
                        byte firstKey = (byte) encodedStringsA[37];
                        byte secondKey = (byte) encodedStringsA[45];
                        byte thirdKey = (byte) encodedStringsA[5];
                        Object[] decoded = new Object[1];
                        decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                    }
                    ((Method) cached).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            Context lastAppContext;
            if (context != null) {
                lastAppContext = context.getApplicationContext();
            } else {
                lastAppContext = context;
            }
            if (lastAppContext != null) {
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodeReflectionName(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodeReflectionName(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] lastPair;
                try {
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = ownValue;
                    pairArgs[0] = lastAppContext;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(559511602);
                    if (cached == null) {
                        // ImageFormat.getBitsPerPixel for format 0 is -1, so the char is 0.
                        char classKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                5 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                178 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte firstKey = (byte) -encodedStringsB[73];
                        byte secondKey = (byte) (encodedStringKey - 4);
                        byte thirdKey = (byte) -encodedStringsB[75];
                        Object[] decoded = new Object[1];
                        decodeMemberName(firstKey, secondKey, thirdKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(559511602, cached);
                    }
                    lastPair = (Object[]) ((Method) cached).invoke(null, pairArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same int[] layout as the earlier pairs: slot 1 is stored, slot 0 is current.
                int lastStored = ((int[]) lastPair[1])[0];
                int lastCurrent = ((int[]) lastPair[0])[0];
                if (lastCurrent != lastStored) {
                    long code = (lastCurrent ^ lastStored) & 0xffffffffL | 0x100000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long laterUptimeMillis = SystemClock.uptimeMillis();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (13574
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1) + 1560);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeMethodName((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 60004),
                                    64 - TextUtils.indexOf("", '0'), Gravity.getAbsoluteGravity(0, 0) + 1496);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeMethodName(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Every Throwable rethrown in the blocks above reaches this single exit, whether
            // checked or not.
            throw rethrowUnchecked(undeclared);
        }
    }
}

package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyEncoder;

public class setUserInfodefault {
    private AsymmetricCipherKeyPair protection;
    private KeyEncoder keyEncoder;
    private static char charKey = '\u30b1';
    private static int counterB = 1;
    private static int counterA = 0;
    private static int intKey = 1846423729;
    private static long longKeyA = -695514955156590509L;
    private static long longKeyB = 2297824823574460368L;
    private static final byte[] encodedBytesC = {};
    private static final int saltD = 211;
    private static final byte[] encodedBytesA = {};
    private static final int saltB = 86;
    private static int stateK = 0;
    private static int stateE = 1;

    // Decodes an obfuscated character sequence and stores the string in result[0].
    private static void decodeStringA(char[] input, int offset, Object[] result) {
        try {
            int i1 = 2 % 2;
            onStatusChanged changed = new onStatusChanged();
            char[] cs1 = onStatusChanged.prepare(longKeyB ^ 0x983fd99ad8b9aef9L, input, offset);
            changed.index = 4;
            while (changed.index < cs1.length) {
                int i2 = counterB + 37;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                changed.offset = changed.index - 4;
                int i4 = changed.index;
                long l = cs1[changed.index] ^ cs1[changed.index % 4];
                long l1 = changed.offset;
                long l2 = longKeyB;
                Throwable error;
                l2: {
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = l2;
                        os1[1] = l1;
                        os1[0] = l;
                        Object o1 = getTimeout.methodCache.get(-1927872111);
                        if (o1 == null) {
                            Class c = (Class) getTimeout.resolveClass((char) View.resolveSizeAndState(0, 0, 0),
                                    27 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 911);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o1 = c.getMethod(decodeNameString(b, b1, (byte) b1), long.class, long.class, long.class);
                            getTimeout.methodCache.put(-1927872111, o1);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        error = e1;
                        break l2;
                    }
                    cs1[i4] = charValue;
                    try {
                        Object[] os1 = {changed, changed};
                        Object o1 = getTimeout.methodCache.get(98361339);
                        if (o1 == null) {
                            char c = (char) (35292 - TextUtils.indexOf("", '0', 0));
                            float minVolume = AudioTrack.getMinVolume();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class c1 = (Class) getTimeout.resolveClass(c,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 47,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1548);
                            byte b = (byte) (saltD & 0xe);
                            byte b1 = (byte) (b - 2);
                            o1 = c1.getMethod(decodeNameString(b, b1, (byte) b1), Object.class, Object.class);
                            getTimeout.methodCache.put(98361339, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        error = e1;
                        break l2;
                    }
                    int i5 = counterA + 21;
                    counterB = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(cs1, 4, cs1.length - 4);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Decodes data with the two key tables and stores the string in result[0].
    private static void decodeStringB(char[] first, char[] second, char seed, int shift, char[] data, Object[] result) {
        try {
            int i1 = 2 % 2;
            getAccuracy accuracy = new getAccuracy();
            int length = first.length;
            char[] cs3 = new char[length];
            int length1 = second.length;
            char[] cs4 = new char[length1];
            System.arraycopy(first, 0, cs3, 0, length);
            System.arraycopy(second, 0, cs4, 0, length1);
            cs3[0] ^= seed;
            cs4[2] += (char) shift;
            int length2 = data.length;
            char[] cs5 = new char[length2];
            accuracy.count = 0;
            int i2 = counterA + 49;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            while (accuracy.count < length2) {
                Throwable error;
                l2: {
                    int intValue;
                    int intValue1;
                    try {
                        Object[] os1 = {accuracy};
                        Object o1 = getTimeout.methodCache.get(-404346910);
                        if (o1 == null) {
                            Class c1 = (Class) getTimeout.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 11,
                                    383 - (android.os.Process.myPid() >> 22));
                            byte b = (byte) 0;
                            o1 = c1.getMethod(decodeNameString((byte) 44, b, (byte) b), Object.class);
                            getTimeout.methodCache.put(-404346910, o1);
                        }
                        intValue = (Integer) ((Method) o1).invoke(null, os1);
                        Object[] os2 = {accuracy};
                        Object o2 = getTimeout.methodCache.get(-352508126);
                        if (o2 == null) {
                            Class c1 = (Class) getTimeout.resolveClass((char) Gravity.getAbsoluteGravity(0, 0),
                                    18 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 237);
                            byte b = (byte) 0;
                            o2 = c1.getMethod(decodeNameString((byte) 45, b, (byte) b), Object.class);
                            getTimeout.methodCache.put(-352508126, o2);
                        }
                        intValue1 = (Integer) ((Method) o2).invoke(null, os2);
                    } catch (Throwable e1) {
                        error = e1;
                        break l2;
                    }
                    int i4 = cs3[accuracy.count % 4] * 32718;
                    char c1 = cs4[intValue];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i4;
                        os1[0] = accuracy;
                        Object o1 = getTimeout.methodCache.get(1079948565);
                        if (o1 == null) {
                            char c2 = (char) (ImageFormat.getBitsPerPixel(0) + 35344);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class c3 = (Class) getTimeout.resolveClass(c2,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 6, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2034);
                            byte b = (byte) 0;
                            o1 = c3.getMethod(decodeNameString((byte) 42, b, (byte) b), Object.class, int.class, int.class);
                            getTimeout.methodCache.put(1079948565, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        error = e1;
                        break l2;
                    }
                    int i5 = cs3[intValue1] * 32718;
                    char c2 = cs4[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i5;
                        Object o1 = getTimeout.methodCache.get(1927079014);
                        if (o1 == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            char c3 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35342);
                            int i6 = 6 - (android.os.Process.myPid() >> 22);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class c4 = (Class) getTimeout.resolveClass(c3, i6,
                                    2036 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            o1 = c4.getMethod(decodeNameString((byte) 43, b, (byte) b), int.class, int.class);
                            getTimeout.methodCache.put(1927079014, o1);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        error = e1;
                        break l2;
                    }
                    cs4[intValue1] = charValue;
                    cs3[intValue1] = accuracy.symbol;
                    int i6 = accuracy.count;
                    char c3 = data[accuracy.count];
                    cs5[i6] = (char) (int) (cs3[intValue1] ^ c3 ^ (longKeyA ^ 0x78fc05ee6e0e30b1L)
                            ^ (int) (intKey ^ 0x78fc05ee6e0e30b1L)
                            ^ (char) (int) (charKey ^ 0x78fc05ee6e0e30b1L));
                    accuracy.count++;
                    int i7 = counterB + 105;
                    counterA = i7 % 128;
                    int i8 = i7 % 2;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(cs5);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Returns four slots: two int holders, a null slot and an int holder with the computed value.
    // Without a context, or when a reflective step fails, the plain fallback result is returned.
    public static Object[] createReflectiveTargets(Context context, int i, int argument) {
        try {
            int i2 = 2 % 2;
            int k = stateK;
            int i3 = ((k | 0x1b) << 1) - (k ^ 0x1b);
            int i4 = i3 % 128;
            stateE = i4;
            int i5 = i3 % 2;
            int i6 = ~i;
            int i7 = -(-((~(0xc07b697e ^ i6 | 0xc07b697e & i6) | ~(0xff78f2d7 | i)) * -370));
            int i8 = ((0xd0de2deb | i7) << 1) - (i7 ^ 0xd0de2deb);
            int i9 = ~(0xff78f2d7 | i6);
            int i10 = ~(0xc07b697e & i | 0xc07b697e ^ i);
            int i11 = i10 & i9 | i9 ^ i10;
            int i12 = (i11 & 0xc0786056 | i11 ^ 0xc0786056) * -370;
            int i13 = (i8 ^ i12) + ((i12 & i8) << 1);
            int i14 = 0x507082cf | i;
            int i15 = -227022576 - ~((~i14 | 0x109a448f) * -220);
            int i16 = ~i14;
            int i17 = (i16 & 0x8a4400 | 0x8a4400 ^ i16) * 220;
            if (((i13 | 0x2dfb3c4c) << 1) - (0x2dfb3c4c ^ i13) <= (i15 ^ i17) + ((i17 & i15) << 1) - -455004178) {
                throw null;
            }
            Throwable error;
            l1: {
                Object[] os;
                if (context == null) {
                    os = new Object[4];
                    int[] is = (int[]) (os[0] = new int[1]);
                    int[] is1 = (int[]) (os[1] = new int[1]);
                    os[3] = new int[1];
                    int i18 = (i4 ^ 0x23) + ((i4 & 0x23) << 1);
                    stateK = i18 % 128;
                    if (i18 % 2 != 0) {
                        int i19 = 91 / 0;
                    }
                    ((int[]) is)[0] = i;
                    ((int[]) is1)[0] = i;
                    os[2] = null;
                    int i19 = 1231880846 + (~(0xa2e99bda | i6) | 0xf8e4aacc) * -983
                            + (~(0xf8e4aacc | i6) | 0x2091112) * 983;
                    int intValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = i19;
                        os1[1] = 0;
                        os1[0] = argument;
                        Object o1 = getTimeout.methodCache.get(-987456903);
                        if (o1 == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char c = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            int i20 = 21 - Color.red(0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class c1 = (Class) getTimeout.resolveClass(c, i20,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 1596);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeNameStringB(b, b1, (byte) (b1 - 1), os2);
                            o1 = c1.getMethod((String) os2[0], int.class, int.class, int.class);
                            getTimeout.methodCache.put(-987456903, o1);
                        }
                        intValue = (Integer) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        error = e1;
                        break l1;
                    }
                    int e1 = stateE;
                    int i20 = (e1 & 0x11) + (e1 | 0x11);
                    stateK = i20 % 128;
                    int i21 = i20 % 2;
                    ((int[]) os[3])[0] = intValue;
                    return os;
                }
                l2: {
                    Object[] os1;
                    int i18;
                    Throwable e1;
                    try {
                        char[] cs = {};
                        char[] cs1 = {};
                        char c = (char) ExpandableListView.getPackedPositionType(0L);
                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                        char[] cs2 = {};
                        Object[] os2 = new Object[1];
                        decodeStringB(cs, cs1, c, capsMode, cs2, os2);
                        os1 = (Object[]) Array.newInstance(Class.forName((String) os2[0]), 2);
                        char[] cs3 = {};
                        char[] cs4 = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int i19 = -(-(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        char c1 = (char) ((i19 & 0x2450) + (i19 | 0x2450));
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i20 = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int i21 = i20 * 371 - -598219935;
                        int i22 = ~(0x4a6d42da | i6);
                        int i23 = ~i20;
                        int i24 = ~(i23 | i);
                        int i25 = -(-((i22 ^ i24 | i24 & i22) * -370));
                        i18 = ~i;
                        int i26 = ~(i23 | i18);
                        int i27 = ~(0x4a6d42da ^ i | 0x4a6d42da & i);
                        int i28 = i26 ^ i27 | i26 & i27;
                        int i29 = ~(i20 | 0xb592bd25);
                        char[] cs5 = {};
                        Object[] os3 = new Object[1];
                        decodeStringB(cs3, cs4, c1,
                                ((i21 | i25) << 1) - (i21 ^ i25) + (i28 ^ i29 | i28 & i29) * -370
                                - ~(~(i20 ^ 0xb592bd25 | 0xb592bd25 & i20) * 370) - 1, cs5, os3);
                        String s = (String) os3[0];
                        Object o1;
                        try {
                            Object[] os4 = {s};
                            char[] cs6 = {};
                            char[] cs7 = {};
                            char c2 = (char) Color.red(0);
                            float minVolume = AudioTrack.getMinVolume();
                            int i30 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                            char[] cs8 = {};
                            Object[] os5 = new Object[1];
                            decodeStringB(cs6, cs7, c2, i30, cs8, os5);
                            o1 = Class.forName((String) os5[0]).getDeclaredConstructor(String.class).newInstance(os4);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        os1[0] = o1;
                        char[] cs6 = {};
                        float length = PointF.length(0.0F, 0.0F);
                        int i30 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                        Object[] os4 = new Object[1];
                        decodeStringA(cs6, (i30 ^ 1) + ((i30 & 1) << 1), os4);
                        String s1 = (String) os4[0];
                        Object o2;
                        try {
                            Object[] os5 = {s1};
                            char[] cs7 = {};
                            char[] cs8 = {};
                            char c2 = (char) ExpandableListView.getPackedPositionType(0L);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i31 = -(-(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            char[] cs9 = {};
                            Object[] os6 = new Object[1];
                            decodeStringB(cs7, cs8, c2, ((i31 | 1) << 1) - (i31 ^ 1), cs9, os6);
                            o2 = Class.forName((String) os6[0]).getDeclaredConstructor(String.class).newInstance(os5);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        os1[1] = o2;
                    } catch (Throwable e2) {
                        e1 = e2;
                        break l2;
                    }
                    int e2 = stateE;
                    int i19 = (e2 ^ 0x27) + ((e2 & 0x27) << 1);
                    stateK = i19 % 128;
                    int i20 = i19 % 2;
                    int i21;
                    Object o1;
                    try {
                        char[] cs = {};
                        int i22 = -Color.blue(0);
                        int i23 = i22 * -947;
                        int i24 = (i23 & 0x3b5) + (i23 | 0x3b5);
                        int i25 = ~i22;
                        i21 = ~1 & i;
                        int i26 = ~(0xfffffffe ^ i | i21);
                        int i27 = (i26 & i25 | i25 ^ i26) * -948;
                        int i28 = (i24 ^ i27) + ((i24 & i27) << 1);
                        int i29 = -(-(~(i25 & ~1 | i25 ^ 0xfffffffe | i6) * -948));
                        int i30 = (i28 & i29) + (i29 | i28);
                        int i31 = (i22 | 0xfffffffe) * 948;
                        Object[] os2 = new Object[1];
                        decodeStringA(cs, (i30 ^ i31) + ((i31 & i30) << 1), os2);
                        Class<?> c = Class.forName((String) os2[0]);
                        char[] cs1 = {};
                        char[] cs2 = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i32 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                        int i33 = i32 * -244;
                        int i34 = (i33 & 0x99bc28) + (i33 | 0x99bc28)
                                - ~((~(0xffff6003 | i32) | ~(0xffff6003 ^ i18 | ~0x9ffc & i18)) * -245) - 1
                                + ~(0xffff6003 | i) * -245;
                        int i35 = ~(~0x9ffc & i | 0xffff6003 ^ i);
                        int i36 = -(-((i32 & i35 | i32 ^ i35) * 245));
                        int i37 = -(byte) KeyEvent.getModifierMetaStateMask();
                        char[] cs3 = {};
                        Object[] os3 = new Object[1];
                        decodeStringB(cs1, cs2, (char) (((i34 | i36) << 1) - (i34 ^ i36)), (i37 & 0x8dbb2e18) + (i37 | 0x8dbb2e18),
                                cs3, os3);
                        o1 = c.getMethod((String) os3[0], null).invoke(context, null);
                    } catch (Throwable e3) {
                        try {
                            Throwable cause = e3.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e3;
                        } catch (Throwable e4) {
                            e1 = e4;
                            break l2;
                        }
                    }
                    int k1 = stateK;
                    int i22 = ((k1 | 0x6d) << 1) - (k1 ^ 0x6d);
                    int i23 = i22 % 128;
                    stateE = i23;
                    int i24 = i22 % 2;
                    int i25 = (i23 ^ 0x55) + ((i23 & 0x55) << 1);
                    stateK = i25 % 128;
                    int i26 = i25 % 2;
                    Throwable e3;
                    l3: {
                        char[] cs;
                        int i27;
                        int i28;
                        try {
                            if (i26 != 0) {
                                cs = new char[]{};
                                i27 = -View.MeasureSpec.getSize(0);
                                i28 = 0;
                            } else {
                                cs = new char[]{};
                                i27 = -View.MeasureSpec.getSize(0);
                                i28 = 1;
                            }
                        } catch (Throwable e4) {
                            e3 = e4;
                            break l3;
                        }
                        int i29 = i27 * -716;
                        int i30 = i28 * 1435;
                        int i31 = (i29 ^ i30) + ((i29 & i30) << 1);
                        int e4 = stateE;
                        int i32 = (e4 & 0x59) + (e4 | 0x59);
                        stateK = i32 % 128;
                        int i33 = i32 % 2;
                        int i34 = ~i27;
                        int i35;
                        if (i33 != 0) {
                            i35 = i31 * ((i34 & i28 | i28 ^ i34) * -1434);
                        } else {
                            i35 = i31 + (i34 & i28 | i28 ^ i34) * -1434;
                        }
                        int i36 = ~(i6 ^ i28 | i6 & i28);
                        int i37 = ~(i27 ^ i28 | i27 & i28);
                        int i38 = i36 ^ i37 | i36 & i37;
                        int i39 = ~i27;
                        int i40 = ~i28;
                        int i41 = i39 ^ i40 | i39 & i40;
                        int i42 = ~(i41 ^ i | i41 & i);
                        int i43 = -(-(717 * (i38 ^ i42 | i42 & i38)));
                        int i44 = (i35 ^ i43) + ((i35 & i43) << 1);
                        int i45 = ~(i39 | i40 | i18) | i37;
                        int i46 = ~(i28 ^ i | i28 & i);
                        int i47 = ((e4 | 0xd) << 1) - (e4 ^ 0xd);
                        stateK = i47 % 128;
                        int i48 = i47 % 2;
                        Object o2;
                        try {
                            Class c;
                            char[] cs1;
                            int i49;
                            if (i48 != 0) {
                                int i50 = i44 % (717 >>> (i45 & i46 | i45 ^ i46));
                                Object[] os2 = new Object[1];
                                decodeStringA(cs, i50, os2);
                                c = Class.forName((String) os2[0]);
                                cs1 = new char[]{};
                                i49 = ViewConfiguration.getEdgeSlop() >>> 66;
                            } else {
                                int i50 = -(-((i45 & i46 | i45 ^ i46) * 717));
                                Object[] os2 = new Object[1];
                                decodeStringA(cs, (i44 & i50) + (i50 | i44), os2);
                                c = Class.forName((String) os2[0]);
                                cs1 = new char[]{};
                                i49 = ViewConfiguration.getEdgeSlop() >> 16;
                            }
                            int i50 = -(-i49);
                            int i51 = ((1 | i50) << 1) - (i50 ^ 1);
                            Object[] os2 = new Object[1];
                            decodeStringA(cs1, i51, os2);
                            o2 = c.getMethod((String) os2[0], null).invoke(context, null);
                        } catch (Throwable e5) {
                            e3 = e5;
                            break l3;
                        }
                        int i49 = stateE + 1;
                        stateK = i49 % 128;
                        int i50 = i49 % 2;
                        Throwable e5;
                        l4: {
                            Object[] os2;
                            char[] cs1;
                            char[] cs2;
                            int lastIndexOf;
                            try {
                                os2 = new Object[2];
                                os2[1] = 64;
                                os2[0] = o2;
                                cs1 = new char[]{};
                                cs2 = new char[]{};
                                lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                            } catch (Throwable e6) {
                                e5 = e6;
                                break l4;
                            }
                            int i51 = -lastIndexOf;
                            int i52 = i51 * 370 - 370;
                            int i53 = stateE + 99;
                            stateK = i53 % 128;
                            int i54 = i53 % 2;
                            int i55 = ~i51;
                            int i56 = ~(i55 ^ i18 | i55 & i18);
                            int i57 = ((i52 | 0x171) << 1) - (i52 ^ 0x171) - ~((i56 | 0xffffffff ^ i56) * -369) - 1;
                            int i58 = i55 & i6 | i55 ^ i6;
                            int i59 = -(-((~(i51 & i | i51 ^ i) | ~i51 | ~(i58 | ~i58)) * 369));
                            char c = (char) (((i57 | i59) << 1) - (i59 ^ i57));
                            Object o3;
                            try {
                                int i60 = -879567563 - Color.argb(0, 0, 0, 0);
                                char[] cs3 = {};
                                Object[] os3 = new Object[1];
                                decodeStringB(cs1, cs2, c, i60, cs3, os3);
                                Class<?> c1 = Class.forName((String) os3[0]);
                                char[] cs4 = {};
                                int i61 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                Object[] os4 = new Object[1];
                                decodeStringA(cs4, i61, os4);
                                o3 = c1.getMethod((String) os4[0], String.class, int.class).invoke(o1, os2);
                            } catch (Throwable e6) {
                                e5 = e6;
                                break l4;
                            }
                            Object[] os3;
                            int length;
                            int i60;
                            int i61;
                            try {
                                char[] cs3 = {};
                                char[] cs4 = {};
                                int i62 = -Color.alpha(0);
                                int i63 = i62 * 491;
                                int i64 = ~i62;
                                int i65 = (i63 ^ 0xfe90513b) + ((i63 & 0xfe90513b) << 1)
                                        + (i64 & ~0xc07d | i64 ^ 0xffff3f82 | i6) * -490;
                                int i66 = ~(~0xc07d & i62 | 0xffff3f82 ^ i62);
                                int i67 = ~(~0xc07d & i | 0xffff3f82 ^ i);
                                int i68 = -(-((i66 & i67 | i66 ^ i67) * 490));
                                int i69 = (i65 & i68) + (i68 | i65);
                                int i70 = -(-(~i62 * 490));
                                char c1 = (char) (((i69 | i70) << 1) - (i70 ^ i69));
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int i71 = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                int i72 = i71 * 628 + 628;
                                int i73 = i | 1;
                                int i74 = ~i71;
                                int i75 = (i73 & i74 | i73 ^ i74) * -627;
                                int i76 = (i72 & i75) + (i72 | i75);
                                i60 = ~(0xfffffffe ^ i | ~1 & i);
                                int i77 = -(-((i71 ^ i60 | i71 & i60) * -627));
                                int i78 = (i76 & i77) + (i77 | i76);
                                int i79 = ~(i18 | 1);
                                int i80 = ~(i71 & i | i71 ^ i);
                                int i81 = (i80 & i79 | i79 ^ i80) * 627;
                                char[] cs5 = {};
                                Object[] os4 = new Object[1];
                                decodeStringB(cs3, cs4, c1, ((i78 | i81) << 1) - (i81 ^ i78), cs5, os4);
                                Class<?> c2 = Class.forName((String) os4[0]);
                                char[] cs6 = {};
                                int i82 = -TextUtils.getOffsetBefore("", 0);
                                int i83 = i82 * 934;
                                int i84 = ~i82;
                                int i85 = ~(0xfffffffe ^ i6 | ~1 & i6);
                                int i86 = ~(0xfffffffe ^ i82 | ~1 & i82);
                                int i87 = ((i83 | 0xfffffc5c) << 1) - (i83 ^ 0xfffffc5c)
                                        - ~-(-((~(i84 & i18 | i84 ^ i18) | 0xfffffffe) * -933)) - 1
                                        + (i85 & i86 | i85 ^ i86) * 933;
                                int i88 = -(-(~(i82 & 1 | i82 ^ 1) * 933));
                                Object[] os5 = new Object[1];
                                decodeStringA(cs6, (i87 & i88) + (i88 | i87), os5);
                                os3 = (Object[]) c2.getField((String) os5[0]).get(o3);
                                length = os3.length;
                                i61 = 0;
                            } catch (Throwable e6) {
                                e1 = e6;
                                break l2;
                            }
                            l5: while (true) {
                                l6: {
                                    Object o4;
                                    char[] cs3;
                                    char[] cs4;
                                    int defaultSize;
                                    try {
                                        if (i61 >= length) {
                                            break l6;
                                        }
                                        o4 = os3[i61];
                                        cs3 = new char[]{};
                                        cs4 = new char[]{};
                                        int i62 = ~(0x55f2ebcb ^ i6 | 0x55f2ebcb & i6);
                                        int i63 = -(-((i62 ^ 0x88091414 | i62 & 0x88091414) * -245));
                                        int i64 = ~(0x55f2ebcb | i);
                                        int i65 = ~(0xc2545fba ^ i18 | 0xc2545fba & i18);
                                        int i66 = (0x1ca88000 ^ i65 | 0x1ca88000 & i65) * 168;
                                        int i67 = (0xa6849587 & i66) + (0xa6849587 | i66);
                                        int i68 = -(-(~(0xe3577fff | i) * 168));
                                        int i69 = (i67 & i68) + (i67 | i68);
                                        int i70 = ~(0x23132065 | i6);
                                        int i71 = i70 ^ 0xc0445f9a | i70 & 0xc0445f9a;
                                        int i72 = ~(0xdefcdfba | i);
                                        int i73 = (i71 ^ i72 | i72 & i71) * 168;
                                        if (((0xa2c895fc | i63) << 1) - (0xa2c895fc ^ i63)
                                                + ~(0x55f2ebcb ^ i | 0x55f2ebcb & i) * -245
                                                - ~-(-((0x2694c1eb ^ i64 | i64 & 0x2694c1eb) * 245)) - 1
                                                > ((i69 | i73) << 1) - (i69 ^ i73)) {
                                            defaultSize = View.getDefaultSize(0, 0);
                                            int i74 = 53 / 0;
                                        } else {
                                            defaultSize = View.getDefaultSize(0, 0);
                                        }
                                    } catch (Throwable e6) {
                                        e1 = e6;
                                        break;
                                    }
                                    int i62 = 253 * defaultSize;
                                    int i63 = (i62 ^ 0x7e6a42) + ((i62 & 0x7e6a42) << 1);
                                    int i64 = ~defaultSize;
                                    int i65 = ~(i64 & ~0x7fea | i64 ^ 0xffff8015);
                                    int i66 = ~(0xffff8015 ^ i6 | ~0x7fea & i6);
                                    int i67 = i65 ^ i66 | i65 & i66;
                                    int e6 = stateE;
                                    int i68 = (e6 ^ 0xb) + ((e6 & 0xb) << 1);
                                    int i69 = i68 % 128;
                                    stateK = i69;
                                    int i70 = i68 % 2;
                                    int i71 = defaultSize & 0x7fea | defaultSize ^ 0x7fea;
                                    int i72 = i71 & i | i71 ^ i;
                                    int i73 = ~i72;
                                    int i74 = -252 * (i67 ^ i73 | i67 & i73);
                                    int i75 = (i63 ^ i74) + ((i63 & i74) << 1);
                                    int i76 = (defaultSize | 0x7fea) * -252;
                                    int i77 = (i75 & i76) + (i75 | i76);
                                    int i78 = ~(0xffff8015 | i6 | defaultSize);
                                    int i79 = ~i72;
                                    int i80 = (i79 & i78 | i78 ^ i79) * 252;
                                    char c1 = (char) ((i77 & i80) + (i77 | i80));
                                    int i81 = (i69 ^ 0x1b) + ((i69 & 0x1b) << 1);
                                    stateE = i81 % 128;
                                    int i82 = i81 % 2;
                                    Throwable e7;
                                    l7: {
                                        Object[] os4;
                                        Class c2;
                                        char[] cs5;
                                        char[] cs6;
                                        char c3;
                                        int bitsPerPixel;
                                        try {
                                            int i83 = 84382493 - ~-(ViewConfiguration.getEdgeSlop() >> 16);
                                            char[] cs7 = {};
                                            Object[] os5 = new Object[1];
                                            decodeStringB(cs3, cs4, c1, i83, cs7, os5);
                                            String s = (String) os5[0];
                                            try {
                                                os4 = new Object[]{s};
                                                char[] cs8 = {};
                                                char[] cs9 = {};
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                char c4 = (char) (-2 - ~-(-(elapsedRealtime < 0L ? -1
                                                        : elapsedRealtime == 0L ? 0 : 1)));
                                                int i84 = -(-(ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                                char[] cs10 = {};
                                                Object[] os6 = new Object[1];
                                                decodeStringB(cs8, cs9, c4, (i84 ^ 0x5ef9a60c) + ((i84 & 0x5ef9a60c) << 1), cs10,
                                                        os6);
                                                c2 = Class.forName((String) os6[0]);
                                                cs5 = new char[]{};
                                                cs6 = new char[]{};
                                                c3 = (char) Color.red(0);
                                                bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                                            } catch (Throwable e8) {
                                                e7 = e8;
                                                break l7;
                                            }
                                        } catch (Throwable e8) {
                                            e1 = e8;
                                            break;
                                        }
                                        int i83 = -bitsPerPixel;
                                        int i84 = i83 * -501;
                                        int i85 = stateK + 27;
                                        stateE = i85 % 128;
                                        int i86 = i85 % 2;
                                        int i87 = ~(0xbe7619fa ^ i | 0xbe7619fa & i);
                                        int i88 = ~(i83 ^ 0x4189e605 | i83 & 0x4189e605);
                                        int i89 = 0xbe7619fa ^ i6 | 0xbe7619fa & i6;
                                        int i90 = (i84 ^ 0xc5f2f3d3) + ((i84 & 0xc5f2f3d3) << 1)
                                                + (i87 ^ i88 | i88 & i87) * -502 + ~(i89 ^ i83 | i89 & i83) * -502;
                                        int i91 = (~(~i83 | i) | 0xbe7619fa) * 502;
                                        int i92 = ((i90 | i91) << 1) - (i90 ^ i91);
                                        Object o5;
                                        try {
                                            char[] cs7 = {};
                                            Object[] os5 = new Object[1];
                                            decodeStringB(cs5, cs6, c3, i92, cs7, os5);
                                            o5 = c2.getMethod((String) os5[0], String.class).invoke(null, os4);
                                        } catch (Throwable e8) {
                                            e7 = e8;
                                            break l7;
                                        }
                                        Throwable e8;
                                        l8: {
                                            Class c4;
                                            char[] cs7;
                                            char[] cs8;
                                            int gidForName;
                                            try {
                                                try {
                                                    char[] cs9 = {};
                                                    int red = Color.red(0);
                                                    Object[] os5 = new Object[1];
                                                    decodeStringA(cs9, ((red | 1) << 1) - (red ^ 1), os5);
                                                    c4 = Class.forName((String) os5[0]);
                                                    cs7 = new char[]{};
                                                    cs8 = new char[]{};
                                                    gidForName = android.os.Process.getGidForName("");
                                                } catch (Throwable e9) {
                                                    e8 = e9;
                                                    break l8;
                                                }
                                            } catch (Throwable e9) {
                                                e1 = e9;
                                                break;
                                            }
                                            int i93 = gidForName * -501;
                                            int i94 = ~(gidForName | 1);
                                            int e9 = stateE;
                                            int i95 = ((e9 | 0x65) << 1) - (e9 ^ 0x65);
                                            int i96 = i95 % 128;
                                            stateK = i96;
                                            int i97 = i95 % 2;
                                            int i98 = ((i93 | 0x1f7) << 1) - (i93 ^ 0x1f7)
                                                    + (i60 ^ i94 | i94 & i60) * -502;
                                            int i99 = 0xfffffffe | i6;
                                            int i100 = ~(i99 ^ gidForName | i99 & gidForName) * -502;
                                            int i101 = (i98 ^ i100) + ((i100 & i98) << 1);
                                            int i102 = ~gidForName;
                                            int i103 = ~(i102 & i | i102 ^ i);
                                            int i104 = ((i96 | 0x5b) << 1) - (i96 ^ 0x5b);
                                            stateE = i104 % 128;
                                            int i105 = i104 % 2;
                                            byte[] bs;
                                            try {
                                                String s;
                                                if (i105 == 0) {
                                                    int i106 = 1862400645
                                                            >> ExpandableListView.getPackedPositionChild(1L);
                                                    char[] cs9 = {};
                                                    Object[] os5 = new Object[1];
                                                    decodeStringB(cs7, cs8,
                                                            (char) (i101 >>> (502 << (i103 & ~1 | 0xfffffffe ^ i103))),
                                                            i106, cs9, os5);
                                                    s = (String) os5[0];
                                                } else {
                                                    int i106 = 1862400645
                                                            - ExpandableListView.getPackedPositionChild(0L);
                                                    char[] cs9 = {};
                                                    Object[] os5 = new Object[1];
                                                    decodeStringB(cs7, cs8, (char) (i101 + (i103 & ~1 | 0xfffffffe ^ i103) * 502),
                                                            i106, cs9, os5);
                                                    s = (String) os5[0];
                                                }
                                                bs = (byte[]) c4.getMethod(s, null).invoke(o4, null);
                                            } catch (Throwable e10) {
                                                e8 = e10;
                                                break l8;
                                            }
                                            Throwable e10;
                                            l9: {
                                                Object[] os5;
                                                char[] cs9;
                                                char[] cs10;
                                                char c5;
                                                long currentThreadTimeMillis;
                                                try {
                                                    ByteArrayInputStream stream = new ByteArrayInputStream(bs);
                                                    try {
                                                        os5 = new Object[]{stream};
                                                        cs9 = new char[]{};
                                                        cs10 = new char[]{};
                                                        c5 = (char) TextUtils.indexOf("", "", 0);
                                                        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                    } catch (Throwable e11) {
                                                        e10 = e11;
                                                        break l9;
                                                    }
                                                } catch (Throwable e11) {
                                                    e1 = e11;
                                                    break;
                                                }
                                                int i106 = currentThreadTimeMillis < -1L ? -1
                                                        : currentThreadTimeMillis == -1L ? 0 : 1;
                                                int i107 = stateE + 7;
                                                int i108 = stateK = i107 % 128;
                                                int i109 = i107 % 2;
                                                int i110 = i106 * 477;
                                                int i111 = (i110 ^ 0xc6c8e997) + ((i110 & 0xc6c8e997) << 1);
                                                int i112 = ~(~i106 | 0x5ef9a60b);
                                                int i113 = 0xa10659f4 ^ i106 | 0xa10659f4 & i106;
                                                int i114 = i113 ^ i | i113 & i;
                                                int i115 = ~i114;
                                                int i116 = -(-((i112 ^ i115 | i112 & i115) * -476));
                                                int i117 = ((i111 | i116) << 1) - (i116 ^ i111);
                                                int i118 = ~i114 * 952;
                                                int i119 = (i117 ^ i118) + ((i118 & i117) << 1);
                                                int i120 = 0xa10659f4 | i6;
                                                int i121 = i108 + 85;
                                                stateE = i121 % 128;
                                                int i122 = i121 % 2;
                                                Object o6;
                                                try {
                                                    Class c6;
                                                    char[] cs11;
                                                    int i123;
                                                    if (i122 == 0) {
                                                        int i124 = i119 - 476 / ~(i106 & i120 | i120 ^ i106);
                                                        char[] cs12 = {};
                                                        Object[] os6 = new Object[1];
                                                        decodeStringB(cs9, cs10, c5, i124, cs12, os6);
                                                        c6 = Class.forName((String) os6[0]);
                                                        cs11 = new char[]{};
                                                        i123 = 27;
                                                    } else {
                                                        char[] cs12 = {};
                                                        Object[] os6 = new Object[1];
                                                        decodeStringB(cs9, cs10, c5, i119 + ~(i106 & i120 | i120 ^ i106) * 476,
                                                                cs12, os6);
                                                        c6 = Class.forName((String) os6[0]);
                                                        cs11 = new char[]{};
                                                        i123 = 48;
                                                    }
                                                    int i124 = -TextUtils.indexOf("", (char) i123, 0, 0);
                                                    Object[] os6 = new Object[1];
                                                    decodeStringA(cs11, i124, os6);
                                                    o6 = c6.getMethod((String) os6[0], InputStream.class)
                                                            .invoke(o5, os5);
                                                } catch (Throwable e11) {
                                                    e10 = e11;
                                                    break l9;
                                                }
                                                int i123;
                                                try {
                                                    int length1 = os1.length;
                                                    i123 = 0;
                                                } catch (Throwable e11) {
                                                    e1 = e11;
                                                    break;
                                                }
                                                while (true) {
                                                    try {
                                                        if (i123 >= 2) {
                                                            i61 = ((i61 | 1) << 1) - (i61 ^ 1);
                                                            continue l5;
                                                        }
                                                    } catch (Throwable e11) {
                                                        e1 = e11;
                                                        break;
                                                    }
                                                    int i124 = stateK + 89;
                                                    stateE = i124 % 128;
                                                    int i125 = i124 % 2;
                                                    Throwable e11;
                                                    l11: {
                                                        Object o7;
                                                        char[] cs11;
                                                        char[] cs12;
                                                        double convertQuartSecToDecDegrees;
                                                        try {
                                                            if (i125 == 0) {
                                                                o7 = os1[i123];
                                                                int i126 = 25 / 0;
                                                            } else {
                                                                o7 = os1[i123];
                                                            }
                                                            try {
                                                                cs11 = new char[]{};
                                                                cs12 = new char[]{};
                                                                convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                            } catch (Throwable e12) {
                                                                e11 = e12;
                                                                break l11;
                                                            }
                                                        } catch (Throwable e12) {
                                                            e1 = e12;
                                                            break;
                                                        }
                                                        char c6 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                                        int i126 = stateK + 63;
                                                        stateE = i126 % 128;
                                                        int i127 = i126 % 2;
                                                        Class c7;
                                                        char[] cs13;
                                                        char[] cs14;
                                                        int lastIndexOf1;
                                                        try {
                                                            int green = Color.green(0);
                                                            char[] cs15 = {};
                                                            Object[] os6 = new Object[1];
                                                            decodeStringB(cs11, cs12, c6, green, cs15, os6);
                                                            c7 = Class.forName((String) os6[0]);
                                                            cs13 = new char[]{};
                                                            cs14 = new char[]{};
                                                            lastIndexOf1 = TextUtils.lastIndexOf("", '0', 0, 0);
                                                        } catch (Throwable e12) {
                                                            e11 = e12;
                                                            break l11;
                                                        }
                                                        int i128 = -(-lastIndexOf1);
                                                        int i129 = stateE + 49;
                                                        stateK = i129 % 128;
                                                        int i130 = i129 % 2;
                                                        char c8 = (char) ((i128 ^ 1) + ((i128 & 1) << 1));
                                                        Object o8;
                                                        try {
                                                            int i131 = 770678759 - ~-AndroidCharacter.getMirror('0');
                                                            char[] cs15 = {};
                                                            Object[] os6 = new Object[1];
                                                            decodeStringB(cs13, cs14, c8, i131, cs15, os6);
                                                            o8 = c7.getMethod((String) os6[0], null).invoke(o6, null);
                                                        } catch (Throwable e12) {
                                                            e11 = e12;
                                                            break l11;
                                                        }
                                                        try {
                                                            if (!o7.equals(o8)) {
                                                                i123 = ((i123 & 1) << 1) + (i123 ^ 1);
                                                                continue;
                                                            }
                                                            os = new Object[4];
                                                            int[] is = (int[]) (os[0] = new int[1]);
                                                            int[] is1 = (int[]) (os[1] = new int[1]);
                                                            os[3] = new int[1];
                                                            ((int[]) is)[0] = i;
                                                            ((int[]) is1)[0] = i6 & 1 | i21;
                                                            os[2] = null;
                                                            int i131 = -1197969824
                                                                    + (~(0xe1da83c3 | i6) | ~(0xb9f3c2e3 | i6)) * -867
                                                                    + (~(0xe1da83c3 | i) | 0x6043c1c | ~(0xb9f3c2e3 | i))
                                                                    * -1734 + (~(0xf9fbc3e3 | i6) | ~(0xe7debfdf | i)
                                                                    | ~(0xbff7feff | i)) * 867;
                                                            int intValue;
                                                            try {
                                                                Object[] os6 = new Object[3];
                                                                os6[2] = i131;
                                                                os6[1] = 16;
                                                                os6[0] = argument;
                                                                Object o9 = getTimeout.methodCache.get(-987456903);
                                                                if (o9 == null) {
                                                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                    Class c9 = (Class) getTimeout.resolveClass((char) (1
                                                                            - (elapsedRealtimeNanos < 0L ? -1
                                                                            : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                                                            20
                                                                            - ExpandableListView.getPackedPositionChild(0L),
                                                                            (ViewConfiguration.getWindowTouchSlop() >> 8)
                                                                            + 1596);
                                                                    byte b = (byte) 0;
                                                                    byte b1 = (byte) b;
                                                                    Object[] os7 = new Object[1];
                                                                    decodeNameStringB(b, b1, (byte) (b1 - 1), os7);
                                                                    o9 = c9.getMethod((String) os7[0], int.class,
                                                                            int.class, int.class);
                                                                    getTimeout.methodCache.put(-987456903, o9);
                                                                }
                                                                intValue = (Integer) ((Method) o9).invoke(null, os6);
                                                            } catch (Throwable e12) {
                                                                Throwable cause = e12.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e12;
                                                            }
                                                            ((int[]) os[3])[0] = intValue;
                                                        } catch (Throwable e12) {
                                                            e1 = e12;
                                                            break;
                                                        }
                                                        int i131 = stateK + 47;
                                                        stateE = i131 % 128;
                                                        int i132 = i131 % 2;
                                                        return os;
                                                    }
                                                    try {
                                                        Throwable cause = e11.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e11;
                                                    } catch (Throwable e12) {
                                                        e1 = e12;
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            try {
                                                Throwable cause = e10.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e10;
                                            } catch (Throwable e11) {
                                                e1 = e11;
                                                break;
                                            }
                                        }
                                        try {
                                            Throwable cause = e8.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e8;
                                        } catch (Throwable e9) {
                                            e1 = e9;
                                            break;
                                        }
                                    }
                                    try {
                                        Throwable cause = e7.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e7;
                                    } catch (Throwable e8) {
                                        e1 = e8;
                                        break;
                                    }
                                }
                                int i62 = stateE + 85;
                                stateK = i62 % 128;
                                int i63 = i62 % 2;
                                break;
                            }
                            break l2;
                        }
                        try {
                            Throwable cause = e5.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e5;
                        } catch (Throwable e6) {
                            e1 = e6;
                            break l2;
                        }
                    }
                    try {
                        Throwable cause = e3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e3;
                    } catch (Throwable e4) {
                        e1 = e4;
                    }
                }
                os = new Object[4];
                int[] is = (int[]) (os[0] = new int[1]);
                int[] is1 = (int[]) (os[1] = new int[1]);
                os[3] = new int[1];
                ((int[]) is)[0] = i;
                ((int[]) is1)[0] = i;
                os[2] = null;
                int i18 = -1988314280 + (0x20403218 | i6) * -192 + (~(0xbc403a1f | i6) | 0x31c160) * -384
                        + (~(0xffce3e9f | i) | ~(0xbc71fb7f | i6) | ~(0x63fff7f8 | i)) * 192;
                int intValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = i18;
                    os1[1] = 0;
                    os1[0] = argument;
                    Object o1 = getTimeout.methodCache.get(-987456903);
                    if (o1 == null) {
                        Class c = (Class) getTimeout.resolveClass((char) TextUtils.getTrimmedLength(""),
                                21 - View.MeasureSpec.getSize(0), 1596 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeNameStringB(b, b1, (byte) (b1 - 1), os2);
                        o1 = c.getMethod((String) os2[0], int.class, int.class, int.class);
                        getTimeout.methodCache.put(-987456903, o1);
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    error = e1;
                    break l1;
                }
                int i19 = ~(0xc7c9dd0f | ~i);
                int i20 = i19 & 0x203620b0 | 0x203620b0 ^ i19;
                int i21 = ~(0x783f6af8 & i | 0x783f6af8 ^ i);
                int i22 = -1406466808 + (i20 & i21 | i20 ^ i21) * -252;
                int i23 = 0xc7c9dd0f & i6 | 0xc7c9dd0f ^ i6;
                int i24 = ~(i23 & 0x603f68b8 | i23 ^ 0x603f68b8);
                int i25 = ~(0x783f6af8 & i | 0x783f6af8 ^ i);
                int i26 = ~(0xf08c3981 & i | 0xf08c3981 ^ i);
                int i27 = 1780293277 - ~-(-((i26 & 0x16bda7cb | 0x16bda7cb ^ i26) * -318));
                int i28 = i6 ^ 0xf73c67e | i6 & 0xf73c67e;
                int i29 = -(-((~(0x16bda7cb & i | 0x16bda7cb ^ i) | ~(i28 & 0xe9425834 | i28 ^ 0xe9425834)) * 318));
                int i30 = ((i27 | i29) << 1) - (i29 ^ i27);
                int i31 = 0x16bda7cb ^ i6 | 0x16bda7cb & i6;
                int i32 = ~(i31 & 0xf73c67e | i31 ^ 0xf73c67e);
                int i33 = ~(i & 0xef73de7e | 0xef73de7e ^ i);
                int i34 = -(-((i33 & i32 | i32 ^ i33) * 318));
                if ((i22 & 0xa192b3e0) + (0xa192b3e0 | i22) - ~((i24 & i25 | i24 ^ i25) * 252) - 1
                        > ((i30 | i34) << 1) - (i34 ^ i30)) {
                    ((int[]) os[2])[1] = intValue;
                    return os;
                }
                ((int[]) os[3])[0] = intValue;
                return os;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public AsymmetricCipherKeyPair getProtection() {
        int i = 2 % 2;
        int state = stateE;
        int i1 = state + 95;
        stateK = i1 % 128;
        AsymmetricCipherKeyPair keyPair;
        if (i1 % 2 != 0) {
            keyPair = this.protection;
            int i2 = 80 / 0;
        } else {
            keyPair = this.protection;
        }
        state += 7;
        stateK = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return keyPair;
    }

    public byte[] getEncodedData() {
        int i = 2 % 2;
        int i1 = stateK + 65;
        stateE = i1 % 128;
        int i2 = i1 % 2;
        KeyEncoder keyEncoder = this.keyEncoder;
        if (i2 == 0) {
            keyEncoder.getEncoded(this.protection.getPublic());
            ((Object) null).hashCode();
            throw null;
        }
        return keyEncoder.getEncoded(this.protection.getPublic());
    }

    public setUserInfodefault(AsymmetricCipherKeyPair keyPair, KeyEncoder keyEncoder) {
        this.protection = keyPair;
        this.keyEncoder = keyEncoder;
    }

    // Builds a member name from encodedBytesC.
    private static String decodeNameString(int i, short s, int i1) {
        int i2 = 1 - i1 * 3;
        int i3 = s * 2 + 4;
        byte[] bs = encodedBytesC;
        int i4 = i + 70;
        byte[] bs1 = new byte[i2];
        int i5;
        if (bs == null) {
            i4 = i2 + -i3;
            i3++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            int i6 = i5 + 1;
            bs1[i5] = (byte) i4;
            if (i6 == i2) {
                return new String(bs1, 0);
            }
            i4 += -bs[i3];
            i3++;
            i5 = i6;
        }
    }

    // Builds a member name from encodedBytesA and stores it in result[0].
    private static void decodeNameStringB(byte b, short s, short s1, Object[] result) {
        int i = b * 3;
        int i1 = s1 + 4;
        byte[] bs = encodedBytesA;
        int i2 = s * 3 + 90;
        byte[] bs1 = new byte[i + 15];
        int i3 = i + 14;
        int i4;
        if (bs == null) {
            i2 = i3 + -i2 - 6;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i2;
            if (i4 == i3) {
                result[0] = new String(bs1, 0);
                return;
            }
            i1++;
            i4++;
            i2 = i2 + -bs[i1] - 6;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds the SDK's set of components around the current Application and holds the key material and
 * string decoder they depend on. The static initializer loads four char keys through initKeys and
 * then decodes a string for internedName. Both constructors first obtain the Application
 * reflectively from decoded class and method names, then construct each component with it.
 * decryptString runs 16 rounds on each two-char block, using round functions loaded by reflection
 * and cached in ReflectionBridge.methodCache. Static cursor counters advance throughout, and
 * isSdkInitialized reports only their parity.
 */
package br.com.brilerel.haven;

import HavenSDK.DecodeCursor;
import HavenSDK.ReflectionBridge;

import android.app.Application;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.brilerel.haven.deviceprofiling.DeviceProfiling;
import br.com.brilerel.haven.deviceprofiling.enums.EnvTypes;

import java.lang.reflect.Method;

public class HavenSDK {
    // Scrambled state counters used by the obfuscated control flow
    private static int cursor2;
    private static int cursorPrev2 = 1;
    private static int cursorPrev;
    private static int cursor;

    static {
        cursor = 1;
        // Must run before decryptString, which reads keyA through keyD in every round.
        initKeys();
        // getSize(0) is 0, so the decoded length requested is 3.
        int size = View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decryptString("", size + 3, result);
        internedName = ((String) result[0]).intern();
        // Advances cursor to cursorPrev + 7, modulo 128.
        cursor = (cursorPrev + 7) % 128;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Moves cursorPrev to cursor + 63, then cursor to that value plus 43, around the copy.
        cursorPrev = (cursor + 63) % 128;
        Object copy = super.clone();
        cursor = (cursorPrev + 43) % 128;
        return copy;
    }

    static void initKeys() {
        keyC = '\uc32e';
        keyB = '\u11cc';
        keyA = '\u2ca2';
        keyD = '\ue236';
    }

    // Resolves the current Application reflectively from decoded class and method names.
    private static Application getApplication() throws Exception {
        cursor = (cursorPrev + 83) % 128;
        // Color.blue(0) is 0, so 22 characters of the decoded class name are kept.
        int blue = Color.blue(0);
        Object[] classResult = new Object[1];
        decryptString("",
                blue + 22, classResult);
        Class<?> clazz = Class.forName(((String) classResult[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        Object[] methodResult = new Object[1];
        // Keeps 21 minus the sign of AudioTrack.getMinVolume characters, which is 21 when it
        // returns 0.
        decryptString("",
                21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), methodResult);
        Method method = clazz.getMethod(((String) methodResult[0]).intern());
        // Invoking with a null receiver requires the looked-up method to be static. Its result is
        // cast to Application, so any other type fails with ClassCastException.
        Application app = (Application) method.invoke(null);
        int next = cursorPrev + 77;
        cursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return app;
    }

    public static boolean isSdkInitialized() {
        // Depends only on the counter's parity: it returns true exactly when cursor is odd,
        // because cursor + 73 is then even. It also advances cursorPrev.
        int next = cursor + 73;
        cursorPrev = next % 128;
        return next % 2 == 0;
    }

     /**
      * A null envTypes gives the same result as the no-argument constructor.
      */
     public HavenSDK(EnvTypes envTypes) throws Exception {
        // Obtained first because every component below is constructed with it; a failure here
        // propagates before any field is set.
        Application app = getApplication();

        Crypto = new HavenCrypto();
        Stego = new HavenSteganography();
        Storage = new HavenStorage(app);
        HSE = new HavenHSE(app);
        DeviceInfo = new HavenInfo(app);
        RiskAnalysis = new HavenRiskAnalysis(app);

        if (envTypes == null) {
            // DeviceProfiling is created last and receives this, so the other component fields are
            // already assigned when its constructor runs.
            DeviceProfiling = new DeviceProfiling(app, this);
        } else {
            DeviceProfiling = new DeviceProfiling(app, this, envTypes);
        }
    }

    public HavenSDK() throws Exception {
        Application app = getApplication();

        Crypto = new HavenCrypto();
        Stego = new HavenSteganography();
        Storage = new HavenStorage(app);
        HSE = new HavenHSE(app);
        DeviceInfo = new HavenInfo(app);
        RiskAnalysis = new HavenRiskAnalysis(app);

        DeviceProfiling = new DeviceProfiling(app, this);
    }

    // Decodes an obfuscated string in two-char blocks through reflectively loaded round functions; the result goes to target[0].
    private static void decryptString(String sFlag, int length, Object[] target) {
        try {
            char[] src;
            if (sFlag != null) {
                cursorPrev2 = (cursor2 + 109) % 128;
                src = sFlag.toCharArray();
            } else {
                src = null;
            }
            // position.index is the read and write offset. Nothing in this method increments it,
            // so the loop can end only through the reflective call at the end of each block.
            DecodeCursor position = new DecodeCursor();
            char[] out = new char[src.length];
            position.index = 0;
            char[] block = new char[2];
            // Each pass handles one pair of characters and writes the result back to the same two
            // offsets in out.
            while (position.index < src.length) {
                int step = cursor2 + 121;
                cursorPrev2 = step % 128;
                if (step % 2 == 0) {
                    block[0] = src[position.index];
                    block[1] = src[position.index];
                } else {
                    block[0] = src[position.index];
                    block[1] = src[position.index + 1];
                }
                // roundSum starts at 58224 and drops by 40503 each round, giving 17721 after one
                // round and -22782 after two.
                int roundSum = 58224;
                for (int round = 0; round < 16; round++) {
                    cursor2 = (cursorPrev2 + 49) % 128;
                    char right = block[1];
                    char left = block[0];
                    // The char cast keeps only the low 16 bits of the XOR with the long constant.
                    char masterKey1a = (char) (int) (keyA ^ 0xfb9a332f0d63d97bL);
                    char masterKey1b = keyB;
                    char mixedRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) masterKey1b;
                        args[2] = left >>> 5;
                        // Operator precedence groups this as ((left << 4) + key) ^ (left +
                        // roundSum); the round function combines it with right and the second key.
                        args[1] = (left << 4) + masterKey1a ^ left + roundSum;
                        args[0] = (int) right;
                        // The round method is looked up once and cached under a fixed key, and
                        // later rounds and blocks reuse it.
                        Object roundMethod = ReflectionBridge.methodCache.get(-104109052);
                        if (roundMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            roundMethod = ((Class) ReflectionBridge.loadClass((char) (53999
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                    564 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    23 - (android.os.Process.myPid() >> 22)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionBridge.methodCache.put(-104109052, roundMethod);
                        }
                        // The round output replaces the right half, which the second step below
                        // then uses to update the left half.
                        mixedRight = (Character) ((Method) roundMethod).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap their failures, so rethrowing the cause surfaces
                        // the round function's own exception instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = mixedRight;
                    char currentLeft = block[0];
                    char masterKey2a = (char) (int) (keyC ^ 0xfb9a332f0d63d97bL);
                    char masterKey2b = keyD;
                    char mixedLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) masterKey2b;
                        args[2] = mixedRight >>> 5;
                        args[1] = (mixedRight << 4) + masterKey2a ^ mixedRight + roundSum;
                        args[0] = (int) currentLeft;
                        Object roundMethod = ReflectionBridge.methodCache.get(-104109052);
                        if (roundMethod == null) {
                            // Both lookup sites store under the same cache key, so whichever runs
                            // first decides the method that both use.
                            char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 54000);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            roundMethod = ((Class) ReflectionBridge.loadClass(classKey,
                                    564 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    Gravity.getAbsoluteGravity(0, 0) + 23))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionBridge.methodCache.put(-104109052, roundMethod);
                        }
                        mixedLeft = (Character) ((Method) roundMethod).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = mixedLeft;
                    roundSum -= 40503;
                }
                // After 16 rounds the pair is written to out at the offset it was read from.
                out[position.index] = block[0];
                out[position.index + 1] = block[1];
                try {
                    // The same cursor object fills both argument slots, and the loop ends only if
                    // this call moves position.index forward.
                    Object[] args = {position, position};
                    Object advanceMethod = ReflectionBridge.methodCache.get(-12933241);
                    if (advanceMethod == null) {
                        char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        advanceMethod = ((Class) ReflectionBridge.loadClass(classKey,
                                519 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-12933241, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cursor2 = (cursorPrev2 + 33) % 128;
            }
            // length truncates the decoded buffer to the requested character count; a length
            // beyond out.length throws, and the catch below rethrows that.
            target[0] = new String(out, 0, length);
        } catch (Throwable thrown) {
            // Every failure leaves unchecked through sneakyThrow, so callers need no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public component handles, each built with the Application inside the constructors.
     */
    public HavenCrypto Crypto;
    public HavenSteganography Stego;
    public HavenStorage Storage;
    public HavenHSE HSE;
    public HavenInfo DeviceInfo;
    public HavenRiskAnalysis RiskAnalysis;
    public DeviceProfiling DeviceProfiling;
    /**
     * Assigned only by initKeys. The rounds XOR keyA and keyC with a constant and use keyB and
     * keyD as they are.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Set once in the static initializer from a 3-character decode.
     */
    private static final String internedName;

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

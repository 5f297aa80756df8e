/*
 * HavenInfo holds a Context and exposes boolean device checks, each returning what one static
 * helper in app.device reports (EnvironmentChecker, RootDetector, AppChecker or IntegrityGuard),
 * given the stored context where that helper takes it. The private and public static helpers build
 * strings and call methods found by reflection: MethodCache.loadClass supplies a class, the Method
 * is looked up once, stored in MethodCache.cache under a fixed int key, and later calls reuse the
 * cached entry. The static counters slot, cursor, decodeSlot and decodeCursor are rewritten modulo
 * 128 on most calls and are shared by every instance. The static initializer must run
 * initDecodeTables before decodeName can read bytes. isDeRo decodes a string with decodeChars,
 * puts it in a map and hands that map to AppChecker.findSuspiciousApps.
 */
package br.com.brilerel.haven;

import app.device.AppChecker;
import app.device.CounterHolder;
import app.device.EnvironmentChecker;
import app.device.IntegrityGuard;
import app.device.MethodCache;
import app.device.RootDetector;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Offers the API needed to check an entity integrity
 */
public class HavenInfo {
    /**
     * Table read by decodeName; while it is still null, decodeName starts from shifted scale and
     * offset values.
     */
    private static byte[] bytes = null;
    /**
     * Used by decodeChar to derive the first decodeName argument; the static initializer's call to
     * initDecodeTables sets its final value.
     */
    private static int decodeSeed;
    private static int decodeSlot;
    private static int decodeCursor;
    /**
     * slot and cursor stay in 0..127 because every write is taken modulo 128; the public methods
     * write one from the other.
     */
    private static int slot;
    private static int cursor;
    /**
     * Passed as the second argument to the reflected per-character method in decodeChars.
     */
    private static int keySeed;
    private Context context;

    static {
        decodeSeed = 0;
        // Must come after decodeSeed = 0, or the value set inside initDecodeTables would be
        // overwritten.
        initDecodeTables();
        decodeSlot = 0;
        decodeCursor = 1;
        slot = 0;
        cursor = 1;
        keySeed = 33978865;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        int step = cursor + 27;
        slot = step % 128;
        if (step % 2 != 0) {
            super.clone();
            ((Object) null).hashCode();
            throw null;
        }
        Object clone = super.clone();
        // Like the public methods, this advances slot from cursor before returning.
        slot = (cursor + 15) % 128;
        return clone;
    }

    /**
     * Writes into result[0] a string of funcV chars derived from the first funcV chars of data:
     * each is shifted by V, mapped through a cached reflected method with keySeed, then optionally
     * rotated left by rotation places and reversed when b is true. data must hold at least funcV
     * chars and rotation must not exceed funcV, or the array reads and copies throw.
     */
    private static void decodeChars(String data, int funcV, int V, int rotation, boolean b, Object[] result) {
        try {
            try {
                char[] cArray;
                if (data != null) {
                    int step = decodeCursor + 37;
                    decodeSlot = step % 128;
                    if (step % 2 != 0) {
                        data.toCharArray();
                        throw null;
                    }
                    cArray = data.toCharArray();
                } else {
                    cArray = null;
                }
                CounterHolder dataBuffer = new CounterHolder();
                char[] dataOut = new char[funcV];
                dataBuffer.z = 0;
                decodeSlot = (decodeCursor + 51) % 128;
                // The loop body never increments dataBuffer.z itself; the reflected step method
                // invoked at the end of each pass, receiving dataBuffer twice, is what moves the
                // loop on.
                while (dataBuffer.z < funcV) {
                    decodeCursor = (decodeSlot + 3) % 128;
                    dataBuffer.x = cArray[dataBuffer.z];
                    // The sum is cast to char, so it wraps modulo 65536.
                    dataOut[dataBuffer.z] = (char) (V + dataBuffer.x);
                    int index = dataBuffer.z;
                    char current = dataOut[index];
                    int seed = keySeed;
                    // the character transform is resolved reflectively and cached
                    Object[] charArgs = new Object[2];
                    charArgs[1] = seed;
                    charArgs[0] = (int) current;
                    Object charMethod = MethodCache.cache.get(-1863705128);
                    if (charMethod == null) {
                        charMethod = ((Class) MethodCache.loadClass((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                                + 11, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                (android.os.Process.myPid() >> 22) + 2362)).getMethod("", int.class, int.class);
                        MethodCache.cache.put(-1863705128, charMethod);
                    }
                    // The reflected method's result is unboxed from Character and replaces the
                    // shifted char.
                    dataOut[index] = (Character) ((Method) charMethod).invoke(null, charArgs);
                    // advances the counter held in dataBuffer
                    Object[] counterArgs = {dataBuffer, dataBuffer};
                    Object stepMethod = MethodCache.cache.get(-25434093);
                    if (stepMethod == null) {
                        int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class loaded = (Class) MethodCache.loadClass(classId,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                TextUtils.indexOf("", '0', 0) + 1488);
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeName(first, second, second, name);
                        stepMethod = loaded.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(-25434093, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, counterArgs);
                }
                // Left rotation: with funcV 5, rotation 2 and "abcde", temp[0..1] lands at
                // positions 3..4 and temp[2..4] at 0..2, giving "cdeab".
                if (rotation > 0) {
                    dataBuffer.y = rotation;
                    char[] temp = new char[funcV];
                    System.arraycopy(dataOut, 0, temp, 0, funcV);
                    System.arraycopy(temp, 0, dataOut, funcV - dataBuffer.y, dataBuffer.y);
                    System.arraycopy(temp, dataBuffer.y, dataOut, 0, funcV - dataBuffer.y);
                }
                // Reversal into a fresh array, so "cdeab" becomes "baedc"; dataOut then points at
                // the reversed copy.
                if (b) {
                    decodeSlot = (decodeCursor + 53) % 128;
                    char[] cArrayTemp = new char[funcV];
                    dataBuffer.z = 0;
                    while (dataBuffer.z < funcV) {
                        cArrayTemp[dataBuffer.z] = dataOut[funcV - dataBuffer.z - 1];
                        Object[] counterArgs = {dataBuffer, dataBuffer};
                        Object stepMethod = MethodCache.cache.get(-25434093);
                        if (stepMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loaded = (Class) MethodCache.loadClass(12
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                                    1487 - ExpandableListView.getPackedPositionGroup(0L));
                            byte first = (byte) 0;
                            byte second = first;
                            Object[] name = new Object[1];
                            decodeName(first, second, second, name);
                            stepMethod = loaded.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(-25434093, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, counterArgs);
                    }
                    decodeCursor = (decodeSlot + 123) % 128;
                    dataOut = cArrayTemp;
                }

                result[0] = new String(dataOut);
            } catch (Throwable e) {
                // Unwraps one level of cause, so an InvocationTargetException from Method.invoke
                // surfaces as the exception the target threw.
                Throwable r = e.getCause();
                if (r != null) {
                    throw r;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets the unwrapped checked Throwable escape a method that declares no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The context is used by every check except isSmlt.
     */
    protected HavenInfo(Context ctx) {
        this.context = ctx;
    }

    /**
     * Checks if a debugger is detected
     * @return debugger detected boolean
     */
    public boolean debDet() {
        // The result is EnvironmentChecker.isSecureSettingEnabled for the held context.
        cursor = (slot + 47) % 128;
        boolean debugAttached = EnvironmentChecker.isSecureSettingEnabled(context);
        int step = cursor + 13;
        slot = step % 128;
        if (step % 2 != 0) {
            int fault = 71 / 0;
        }
        return debugAttached;
    }

    /**
     * Check if the entity is an emulator
     * @return is emulator boolean
     */
    public boolean isSmlt() {
        int step = slot + 31;
        cursor = step % 128;
        if (step % 2 == 0) {
            RootDetector.checkEnvironment();
            throw null;
        }
        // The result comes from RootDetector.checkEnvironment; the held context is not passed.
        return RootDetector.checkEnvironment();
    }

    /**
     * Checks if app is being executed in a rooted device
     * @return is rooted boolean
     */
    public boolean isDeRo() {
        // Builds a single-entry map whose key is a decoded string mapped to true, and reports true
        // when AppChecker.findSuspiciousApps returns a non-empty result for it.
        HashMap<String, Boolean> blacklist = new HashMap<String, Boolean>();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] result = new Object[1];
        // Each ternary is the sign of a runtime value (-1, 0 or 1). For a positive timeout and
        // uptime and a fling velocity below 65536, the length is 9, the shift 145 and the rotation
        // 2, with reversal on.
        decodeChars("",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8,
                (minimumFlingVelocity >> 16) + 145, 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), true, result);
        // The decoded string is interned before use as the map key.
        blacklist.put(((String) result[0]).intern(), true);
        if (AppChecker.findSuspiciousApps(context, blacklist).length() > 0) {
            cursor = (slot + 39) % 128;
            int step = cursor + 45;
            slot = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean isAppPla() {
        cursor = (slot + 75) % 128;
        // The result is IntegrityGuard.isInstalledFromStore for the held context.
        boolean isInstalled = IntegrityGuard.isInstalledFromStore(context);
        int step = slot + 123;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return isInstalled;
    }

    public boolean chPoRoAp() {
        slot = (cursor + 3) % 128;
        // The result is AppChecker.isPowerOrRootAppPresent for the held context.
        boolean isPowerApp = AppChecker.isPowerOrRootAppPresent(context);
        int step = cursor + 67;
        slot = step % 128;
        if (step % 2 != 0) {
            int fault = 24 / 0;
        }
        return isPowerApp;
    }

    /**
     * Returns true if either of the two IntegrityGuard process checks reports a finding
     */
    public boolean posHoCh() {
        cursor = (slot + 35) % 128;
        // The scan result is mapped to 76 or 11 and compared back, so isCalledByTestRunner runs
        // only when scanProcessMaps returned false (short-circuit ||).
        int scanCode = IntegrityGuard.scanProcessMaps() ? 76 : 11;
        boolean hasProcessAnomaly = (scanCode == 76) || IntegrityGuard.isCalledByTestRunner();
        int step = slot + 101;
        cursor = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hasProcessAnomaly;
    }

    /**
     * Passes input and salt to a reflected static (int, int) method cached under -890846590 and
     * returns its Character result unboxed; failures are unwrapped and rethrown as in decodeChars.
     */
    public static char decodeChar(int input, int salt) {
        try {
            try {
                Object[] args = new Object[2];
                args[1] = salt;
                args[0] = input;
                Object object = MethodCache.cache.get(-890846590);
                if (object == null) {
                    Class loaded = (Class) MethodCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 11,
                            (char) ((android.os.Process.myTid() >> 22) + 16491),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 1873);
                    // With decodeSeed 246 (0xF6), masking with 0xB gives 2, so the name is decoded
                    // from arguments 2, 0, 0.
                    byte first = (byte) (decodeSeed & 0xb);
                    byte second = (byte) (first - 2);
                    Object[] name = new Object[1];
                    decodeName(first, second, second, name);
                    object = loaded.getMethod((String) name[0], int.class, int.class);
                    MethodCache.cache.put(-890846590, object);
                }
                return (Character) ((Method) object).invoke(null, args);
            } catch (Throwable e) {
                Throwable r = e.getCause();
                if (r != null) {
                    throw r;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // sets the table read by decodeName and the seed used by decodeChar
    static void initDecodeTables() {
        bytes = new byte[]{};
        decodeSeed = 246;
    }

    /**
     * Passes obj to a reflected static one-argument method cached under 1813134826 and returns its
     * Integer result unboxed; the method name is decoded from arguments 1, 0, 0.
     */
    public static int byteOf(Object obj) {
        try {
            try {
                Object[] oArray = new Object[] {obj};
                Object object = MethodCache.cache.get(1813134826);
                if (object == null) {
                    int classId = TextUtils.indexOf("", "", 0) + 11;
                    char aChar = (char) (Color.rgb(0, 0, 0) + 16794235);
                    double x0 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class t = (Class) MethodCache.loadClass(classId, aChar,
                            1775 - (x0 > 0.0 ? 1 : x0 == 0.0 ? 0 : -1));
                    byte b = (byte) 1;
                    byte second = (byte) (b - 1);
                    Object[] name = new Object[1];
                    decodeName(b, second, second, name);
                    object = t.getMethod((String) name[0], Object.class);
                    MethodCache.cache.put(1813134826, object);
                }
                return (Integer) ((Method) object).invoke(null, oArray);
            } catch (Throwable e) {
                Throwable r = e.getCause();
                if (r != null) {
                    throw r;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces a string of input3 * 2 + 1 bytes. The first byte is input1 * 4 + 99, and each later
     * byte is the running value minus the next bytes entry, read from offset input2 * 3 + 4
     * onward. When input3 is 0, as in every call shown, the loop stores a single byte and returns
     * before reading the table.
     */
    private static void decodeName(int input1, short input2, short input3, Object[] args) {
        byte[] tempBytes = bytes;
        int scale = input1 * 4 + 99;
        int length2 = input3 * 2;
        int baseChar = input2 * 3 + 4;
        byte[] tempbytes = new byte[length2 + 1];
        int byteIndex;
        if (tempBytes == null) {
            scale += -baseChar;
            baseChar++;
            byteIndex = 0;
        } else {
            byteIndex = 0;
        }
        while (true) {
            tempbytes[byteIndex] = (byte) scale;
            if (byteIndex == length2) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each
                // byte into a char in 0..255.
                args[0] = new String(tempbytes, 0);
                return;
            }
            // Table bytes are signed, so a negative entry raises the running value; each stored
            // value is truncated to a byte.
            byte b = tempBytes[baseChar];
            byteIndex++;
            scale += -b;
            baseChar++;
        }
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the Throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

package com.privora.acessobio_android.document;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.privora.acessobio_android.R;
import com.privora.acessobio_android.activities.CameraXBaseActivity;
import java.lang.reflect.Method;
import runtime.clearReturnedFromScrapFlag;

/**
 * Both static byte tables are read by fixed index. encodedStringsA is read up to index 65 and
 * findIgnoreUnknownProperties up to index 59, so they need at least 66 and 60 entries or the
 * callbacks throw ArrayIndexOutOfBoundsException.
 */
public class DocumentXActivity extends CameraXBaseActivity {

    public static final byte[] encodedStringsA;
    public static final byte[] findIgnoreUnknownProperties;

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * The collector call runs before super.onPause(). Any failure on the way skips the super call
     * and leaves this method as an unchecked throw.
     */
    @Override
    public void onPause() {
        try {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                // No base context attached yet: resolve one reflectively.
                ApplicationInfo info;
                try {
                    byte first = (byte) (findIgnoreUnknownProperties[59] + 1);
                    byte second = (byte) findIgnoreUnknownProperties[25];
                    Object[] classNameOut = new Object[1];
                    // Decoding helpers hand back their result in element 0 of a one-slot array,
                    // which is then cast to String.
                    decodePropertyTable(first, second, (byte) second, classNameOut);
                    Class<?> contextClass = Class.forName((String) classNameOut[0]);
                    byte methodFirst = (byte) findIgnoreUnknownProperties[25];
                    byte methodSecond = (byte) findIgnoreUnknownProperties[27];
                    byte methodThird = (byte) -findIgnoreUnknownProperties[5];
                    Object[] methodNameOut = new Object[1];
                    decodePropertyTable(methodFirst, methodSecond, methodThird, methodNameOut);
                    // The reflective call runs against this activity. Its ApplicationInfo supplies
                    // the key below, so the decrypted class name depends on the app's
                    // targetSdkVersion.
                    info = (ApplicationInfo) contextClass.getMethod((String) methodNameOut[0], null).invoke(this, null);
                } catch (Throwable e) {
                    // This unwraps the InvocationTargetException so the real error propagates. A
                    // failure with no cause, such as ClassNotFoundException from Class.forName, is
                    // rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int key = info.targetSdkVersion - 7;
                int[] blocks = {338270264, 673242257, 548496954, 1772146164, -68681443, 1030774596, -1066248178, -205514686,
                        -1236816175, 1249387018, -1068916644, -923814822, -2023508395, -1981257295};
                Object[] classNameOut = new Object[1];
                decryptBlocks(key, blocks, classNameOut);
                Class<?> holderClass = Class.forName((String) classNameOut[0]);
                int[] charTable = {5, 18, 0, 8};
                byte[] charKey = {0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0};
                Object[] methodNameOut = new Object[1];
                decodeCharString(false, charTable, charKey, methodNameOut);
                baseContext = (Context) holderClass.getMethod((String) methodNameOut[0]).invoke(null, (Object[]) null);
            }
            // The collector is handed the application context rather than the activity.
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                Object collector;
                try {
                    // Reflective lookups are cached by a fixed key.
                    Object cachedMethod = clearReturnedFromScrapFlag.printStackTrace.get(-1266373489);
                    if (cachedMethod == null) {
                        char seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13573);
                        int length = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> collectorClass = (Class<?>) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(seed, length,
                                1562 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte first = (byte) encodedStringsA[43];
                        byte second = (byte) encodedStringsA[34];
                        Object[] methodNameOut = new Object[1];
                        decodeNameTable((byte) 94, first, second, methodNameOut);
                        cachedMethod = collectorClass.getMethod((String) methodNameOut[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(-1266373489, cachedMethod);
                    }
                    // A static no-argument method is invoked, and its result becomes the receiver
                    // of the next call.
                    collector = ((Method) cachedMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] arguments = {baseContext};
                    // This Context method is cached under its own key, 1952769497, which differs
                    // from the one onResume uses. Sharing a key would make one callback invoke the
                    // other's method.
                    Object cachedMethod = clearReturnedFromScrapFlag.printStackTrace.get(1952769497);
                    if (cachedMethod == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char seed = (char) (60005 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int length = 65 - Color.alpha(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> collectorClass = (Class<?>) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(seed, length,
                                1496 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte first = (byte) encodedStringsA[37];
                        byte second = (byte) encodedStringsA[45];
                        byte third = (byte) encodedStringsA[5];
                        Object[] methodNameOut = new Object[1];
                        decodeNameTable(first, second, third, methodNameOut);
                        cachedMethod = collectorClass.getMethod((String) methodNameOut[0], Context.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(1952769497, cachedMethod);
                    }
                    ((Method) cachedMethod).invoke(collector, arguments);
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
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The steps mirror onPause, and super.onResume() is reached only if every reflective step
     * succeeds.
     */
    @Override
    public void onResume() {
        try {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                // No base context attached yet: resolve one reflectively.
                int key = super.getResources().getString(R.string.sdk_name).substring(0, 13).length() + 13;
                int[] blocks = {338270264, 673242257, 548496954, 1772146164, -68681443, 1030774596, -1066248178, -205514686,
                        -1236816175, 1249387018, -1068916644, -923814822, -2023508395, -1981257295};
                Object[] classNameOut = new Object[1];
                decryptBlocks(key, blocks, classNameOut);
                Class<?> holderClass = Class.forName((String) classNameOut[0]);
                int[] charTable = {5, 18, 0, 8};
                byte[] charKey = {0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0};
                Object[] methodNameOut = new Object[1];
                decodeCharString(false, charTable, charKey, methodNameOut);
                baseContext = (Context) holderClass.getMethod((String) methodNameOut[0]).invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                Object collector;
                try {
                    // Reflective lookups are cached by a fixed key.
                    Object cachedMethod = clearReturnedFromScrapFlag.printStackTrace.get(-1266373489);
                    if (cachedMethod == null) {
                        char seed = (char) (View.getDefaultSize(0, 0) + 13573);
                        int length = 15 - TextUtils.getTrimmedLength("");
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> collectorClass = (Class<?>) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(seed, length,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 1561);
                        byte first = (byte) encodedStringsA[43];
                        byte second = (byte) encodedStringsA[34];
                        Object[] methodNameOut = new Object[1];
                        decodeNameTable((byte) 94, first, second, methodNameOut);
                        cachedMethod = collectorClass.getMethod((String) methodNameOut[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(-1266373489, cachedMethod);
                    }
                    collector = ((Method) cachedMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] arguments = {baseContext};
                    // This key, -353801770, differs from the one onPause uses for its Context
                    // method, so each callback keeps its own cached Method.
                    Object cachedMethod = clearReturnedFromScrapFlag.printStackTrace.get(-353801770);
                    if (cachedMethod == null) {
                        char seed = (char) (60004 - Color.argb(0, 0, 0, 0));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> collectorClass = (Class<?>) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(seed,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 65,
                                1496 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte first = (byte) encodedStringsA[10];
                        byte second = (byte) (encodedStringsA[65] - 1);
                        Object[] methodNameOut = new Object[1];
                        decodeNameTable((byte) 61, first, second, methodNameOut);
                        cachedMethod = collectorClass.getMethod((String) methodNameOut[0], Context.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(-353801770, cachedMethod);
                    }
                    ((Method) cachedMethod).invoke(collector, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            super.onResume();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

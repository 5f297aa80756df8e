/*
 * Each public method forwards its arguments to a static method found by reflection on a class
 * returned by MethodCache.decodeClass, and returns that method's result. The Method is looked up
 * once, stored in MethodCache.cache under a fixed integer key, and reused by later calls from any
 * instance. Around each call, two static counters are stepped by adding a constant modulo 128; the
 * instance itself holds no state. Failures are unwrapped to their cause and rethrown unchecked.
 */
package br.com.brilerel.haven;

import HS.MethodCache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class HavenHSE {
    // Opaque-predicate counters, mixed around each call
    private static int flowCounter;
    private static int flowState = 1;

    public int store(String s1, String s2) {
        flowCounter = (flowState + 87) % 128;
        int result;
        try {
            // the target method is resolved once and cached under a fixed key
            Object o = MethodCache.cache.get(-283234676);

            // On a miss the class is decoded, and getMethod finds only a public method matching
            // the name and exact parameter types.
            if (o == null) {
                Class<?> targetClass = (Class<?>) MethodCache.decodeClass(23 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) ((android.os.Process.myTid() >> 22) + 24706), Color.blue(0) + 1195);

                Method method = targetClass.getMethod(new String("PMQJZLJQBP9HNL".toCharArray()), String.class, String.class);
                o = method;
                MethodCache.cache.put(-283234676, o);
            }

            // A null receiver works only for a static target. The Integer cast and unboxing sit
            // inside the try, so a null or non-Integer result is rethrown by the catch like a
            // failure of the target.
            result = (Integer) ((Method) o).invoke(null, s1, s2);
        } catch (Throwable e) {
            // Method.invoke wraps the target's exceptions in InvocationTargetException, so taking
            // the cause rethrows the target's own exception; a throwable without a cause is
            // rethrown itself.
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }

        int bR = flowCounter;
        // The mixing reduces to flowState = (flowCounter + 0x3b) % 128: with flowCounter 0,
        // doubled is 118 and negated is -59, and (118 & -59) + (118 | -59) equals their sum, 59.
        int doubled = (bR ^ 0x3b | bR & 0x3b) << 1;
        int negated = -(bR & ~0x3b | ~bR & 0x3b);
        flowState = ((doubled & negated) + (doubled | negated)) % 128;
        return result;
    }


    public int measureLength(String key) {
        int bR = flowState;
        // Since ~x is -x - 1, the two negations and the trailing -1 cancel, leaving (bR ^ 0x13)
        // plus twice (bR & 0x13), that is, flowState + 0x13.
        flowCounter = ((bR ^ 0x13) - ~-(-((bR & 0x13) << 1)) - 1) % 128;
        int result;
        try {
            Object o = MethodCache.cache.get(2009848139);

            if (o == null) {
                int first = ExpandableListView.getPackedPositionType(0L) + 23;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class<?> targetClass = (Class<?>) MethodCache.decodeClass(first, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24705), 1195 - TextUtils.getOffsetAfter("", 0));

                Method method = targetClass.getMethod(new String("FSLKC40QWRL40YE".toCharArray()), String.class);
                o = method;
                MethodCache.cache.put(2009848139, o);
            }

            result = (Integer) ((Method) o).invoke(null, key);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }

        bR = flowState;
        // rest equals bR ^ 0xf and doubled equals twice bR & 0xf, and 2*(x | y) - (x ^ y) is x +
        // y, so flowCounter becomes (flowState + 15) % 128.
        int low = bR & 0xf;
        int rest = (bR | 0xf) & ~low;
        int doubled = -(-(low << 1));
        flowCounter = (((rest | doubled) << 1) - (rest ^ doubled)) % 128;
        return result;
    }


    public String getIdentifier() {
        int bR = flowCounter;
        int masked = bR & 0x5b;
        // Because (x & y) + (x | y) is x + y, bR becomes flowCounter + 0x5b.
        bR = masked + (bR ^ 0x5b | masked);
        flowState = bR % 128;
        int parity = bR % 2;
        Integer cacheKey = 1542663252;
        if (parity == 0) {
            try {
                Object o = MethodCache.cache.get(cacheKey);

                if (o == null) {
                    Class<?> targetClass = (Class<?>) MethodCache.decodeClass(-16777193 - Color.rgb(0, 0, 0), (char) (ExpandableListView.getPackedPositionType(0L) + 24706), 1194 - TextUtils.indexOf("", '0'));

                    Method method = targetClass.getMethod(new String("PMQJZLJQBP9HNL".toCharArray()));
                    o = method;
                    MethodCache.cache.put(cacheKey, o);
                }

                String ignored = (String) ((Method) o).invoke(null);
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            ((Object) null).hashCode();
            throw null;
        }

        String s;
        try {
            // A hit returns whatever Method is stored under cacheKey, without decoding the class
            // again.
            Object o = MethodCache.cache.get(cacheKey);

            if (o == null) {
                int first = Color.red(0) + 23;
                float length = PointF.length(0.0F, 0.0F);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class<?> targetClass = (Class<?>) MethodCache.decodeClass(first, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24706), (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1195);

                // The name matches store's target, but with no parameters getMethod selects a
                // different overload, which is cached under its own key.
                Method method = targetClass.getMethod(new String("PMQJZLJQBP9HNL".toCharArray()));
                o = method;
                MethodCache.cache.put(cacheKey, o);
            }

            s = (String) ((Method) o).invoke(null);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }

        bR = flowCounter;
        // By the same identity as in store, flowState becomes (flowCounter + 0x4b) % 128.
        int doubled = (bR ^ 0x4b | bR & 0x4b) << 1;
        int negated = -(bR & ~0x4b | ~bR & 0x4b);
        int mixed = (doubled & negated) + (negated | doubled);
        flowState = mixed % 128;
        if (mixed % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    public String readFallback() {
        System.identityHashCode(this);
        System.identityHashCode(this);
        String s;
        try {
            Object o = MethodCache.cache.get(1589742966);

            if (o == null) {
                Class<?> targetClass = (Class<?>) MethodCache.decodeClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 23, (char) (TextUtils.getCapsMode("", 0, 0) + 24706), TextUtils.indexOf("", "") + 1195);

                // The name matches the constructor's target, but with no parameter list, so this
                // is a separate lookup under its own key.
                Method method = targetClass.getMethod(new String("NEJ1SK1WXIGI7EY".toCharArray()));
                o = method;
                MethodCache.cache.put(1589742966, o);
            }

            s = (String) ((Method) o).invoke(null);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }

        int bR = flowCounter;
        // (x ^ y) + 2*(x & y) is x + y, so bR becomes flowCounter + 35.
        bR = (bR ^ 35) + ((bR & 35) * 2);
        flowState = bR % 128;
        if (bR % 2 == 0) {
            int j = 70 / 0;
        }
        return s;
    }

    /**
     * Passes the Context to a static target; the return value is dropped and the instance keeps no
     * reference to the Context.
     */
    public HavenHSE(Context context) {
        try {
            Object o = MethodCache.cache.get(-1377722922);

            if (o == null) {
                Class<?> targetClass = (Class<?>) MethodCache.decodeClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23, (char) (24706 - (KeyEvent.getMaxKeyCode() >> 16)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1195);

                Method method = targetClass.getMethod(new String("NEJ1SK1WXIGI7EY".toCharArray()), Context.class);
                o = method;
                MethodCache.cache.put(-1377722922, o);
            }

            ((Method) o).invoke(null, context);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
    }


    public String read(String key) {
        int bR = flowCounter + 89;
        flowState = bR % 128;
        int parity = bR % 2;
        Integer cacheKey = 1466037907;
        if (parity == 0) {
            try {
                Object o = MethodCache.cache.get(cacheKey);

                if (o == null) {
                    int first = 71 - AndroidCharacter.getMirror('0');
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class<?> targetClass = (Class<?>) MethodCache.decodeClass(first, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 24707), 1194 - TextUtils.lastIndexOf("", '0', 0));

                    Method method = targetClass.getMethod(new String("Z4K9SJMC9DD3EH5".toCharArray()), String.class);
                    o = method;
                    MethodCache.cache.put(cacheKey, o);
                }

                String ignored = (String) ((Method) o).invoke(null, key);
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            throw null;
        }

        String s;
        try {
            Object o = MethodCache.cache.get(cacheKey);

            if (o == null) {
                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class<?> targetClass = (Class<?>) MethodCache.decodeClass(first, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24705), 1195 - (ViewConfiguration.getJumpTapTimeout() >> 16));

                Method method = targetClass.getMethod(new String("Z4K9SJMC9DD3EH5".toCharArray()), String.class);
                o = method;
                MethodCache.cache.put(cacheKey, o);
            }

            // The String cast sits inside the try, so a result of another type is rethrown as a
            // ClassCastException.
            s = (String) ((Method) o).invoke(null, key);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }

        bR = flowCounter;
        // Subtracting ~y and then 1 adds y, so this reduces to flowCounter + 0x75.
        bR = (bR & ~0x75 | ~bR & 0x75) - ~((bR & 0x75) << 1) - 1;
        flowState = bR % 128;
        if (bR % 2 == 0) {
            int j = 37 / 0;
        }
        return s;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        int bR = flowState;
        // (x & y) + (x | y) - 1 gives flowState + 0x41.
        flowCounter = ((bR & 0x42) + (bR | 0x42) - 1) % 128;
        // HavenHSE does not implement Cloneable, so Object.clone throws CloneNotSupportedException
        // here and the flowState update after it does not run.
        Object o = super.clone();
        flowState = (flowCounter + 105) % 128;
        return o;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so checked
        // exceptions pass unchanged. The method never returns; its return type lets callers write
        // throw, so the compiler treats each catch block as ending the method.
        throw (T) thrown;
    }

}

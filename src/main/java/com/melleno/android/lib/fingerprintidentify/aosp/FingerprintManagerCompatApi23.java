/*
 * Adapts a compat fingerprint API onto the platform FingerprintManager. Static calls look up the
 * system service, return false or do nothing when it is absent, and convert the compat
 * CryptoObject and callback types to and from the platform ones. During authenticate, a platform
 * callback forwards each event to the compat AuthenticationCallback and unwraps any crypto object
 * on success. The base onAuthenticationHelp also runs a check: it keeps a pair of counters and a
 * timestamp in static fields of reflectively resolved classes, rebuilds them when the timestamp is
 * unset or past a fixed window, and reports and throws when the two counters differ. The names it
 * needs come from the decode helpers at the end of the callback class, and reflective lookups are
 * memoized in ClassResolver.reflectionCache under fixed integer keys.
 */
package com.melleno.android.lib.fingerprintidentify.aosp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import guard.ClassResolver;
import guard.DecodeState;

/**
 * Callers use only static methods here and pass the nested CryptoObject and AuthenticationCallback
 * types, so no platform fingerprint class appears in their signatures.
 */
public final class FingerprintManagerCompatApi23 {
    public static boolean hasEnrolledFingerprints(Context context) {
        // Returns false when no fingerprint service is available, because the && short-circuits
        // before the call through a null manager.
        FingerprintManager fingerprintManager = getFingerprintManagerOrNull(context);
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    public static boolean isHardwareDetected(Context context) {
        // A missing service yields false here too, rather than a NullPointerException.
        FingerprintManager fingerprintManager = getFingerprintManagerOrNull(context);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    public static void authenticate(
            Context context, CryptoObject crypto, int flags, Object cancel,
            AuthenticationCallback callback, Handler handler) {
        FingerprintManager fingerprintManager = getFingerprintManagerOrNull(context);
        // With no service the call returns at once and the callback never receives any event, so a
        // caller waiting for a result hears nothing.
        if (fingerprintManager != null) {
            // cancel must be null or a CancellationSignal, or the cast throws ClassCastException;
            // flags and handler pass through unchanged.
            fingerprintManager.authenticate(wrapCryptoObject(crypto),
                    (CancellationSignal) cancel, flags, wrapCallback(callback), handler);
        }
    }

    private static FingerprintManager getFingerprintManagerOrNull(Context context) {
        // getSystemService can return null for a service the device does not provide; the cast
        // keeps that null, and each of the three public callers checks for it.
        return (FingerprintManager) context.getSystemService("fingerprint");
    }

    /**
     * Picks the first non-null primitive in the order cipher, signature, mac. Each compat
     * constructor sets exactly one field, so the only way to get null here besides a null argument
     * is a compat object built with a null primitive; the platform call then runs without a crypto
     * object.
     */
    private static android.hardware.fingerprint.FingerprintManager.CryptoObject
            wrapCryptoObject(CryptoObject cryptoObject) {
        if (cryptoObject == null) {
            return null;
        } else if (cryptoObject.getCipher() != null) {
            return new android.hardware.fingerprint.FingerprintManager.CryptoObject(
                    cryptoObject.getCipher());
        } else if (cryptoObject.getSignature() != null) {
            return new android.hardware.fingerprint.FingerprintManager.CryptoObject(
                    cryptoObject.getSignature());
        } else if (cryptoObject.getMac() != null) {
            return new android.hardware.fingerprint.FingerprintManager.CryptoObject(
                    cryptoObject.getMac());
        } else {
            return null;
        }
    }

    /**
     * Mirrors wrapCryptoObject with the same cipher, signature, mac order, so a round trip yields
     * a compat object holding the same primitive.
     */
    private static CryptoObject unwrapCryptoObject(
            FingerprintManager.CryptoObject cryptoObject) {
        if (cryptoObject == null) {
            return null;
        } else if (cryptoObject.getCipher() != null) {
            return new CryptoObject(cryptoObject.getCipher());
        } else if (cryptoObject.getSignature() != null) {
            return new CryptoObject(cryptoObject.getSignature());
        } else if (cryptoObject.getMac() != null) {
            return new CryptoObject(cryptoObject.getMac());
        } else {
            return null;
        }
    }

    /**
     * The anonymous platform callback captures callback and forwards each of the four events one
     * to one; a null callback makes the first event throw NullPointerException.
     */
    private static android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
            wrapCallback(final AuthenticationCallback callback) {
        return new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                callback.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                callback.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The platform result is reduced to its crypto object, so a session started
                // without one reaches the caller as a result whose getCryptoObject returns null.
                callback.onAuthenticationSucceeded(
                        new AuthenticationResultInternal(unwrapCryptoObject(result.getCryptoObject())));
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationFailed();
            }
        };
    }

    /**
     * Subclasses override only the events they need. The base methods do nothing except
     * onAuthenticationHelp, so a subclass that overrides it without calling super skips the
     * counter check.
     */
    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errMsgId, CharSequence errString) {}

        // Runs a counter check; on a mismatch the event is reported and an out-of-range access ends the call.
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Every Throwable from the body, checked or not, is rethrown unchanged through
            // sneakyThrow, so checked exceptions escape although the method declares none.
            try {
                Object[] counters;
                // The labeled blocks choose the path. break refresh jumps into the rebuild code
                // below, and break stored skips the rebuild and goes straight to the comparison
                // with the counters just read.
                stored: {
                    refresh: {
                        try {
                            // Each argument is built from platform calls with zero or empty
                            // inputs, which return fixed values. For example,
                            // convertQuartSecToDecDegrees(0) gives 0.0, the sign expression turns
                            // that into 0, and the second argument is 4.
                            char classKey = (char) Color.green(0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class holder = (Class) ClassResolver.resolveClass(classKey,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 4, 80 - TextUtils.indexOf("", '0'));
                            byte nameSeed = (byte) (fieldNameTable[58] + 1);
                            byte nameSeedCopy = (byte) nameSeed;
                            Object[] name = new Object[1];
                            decodeFieldName(nameSeed, nameSeedCopy, (byte) (nameSeedCopy | 0x30), name);
                            // The cached timestamp is a static long field; -1 marks it as never
                            // set and forces a rebuild.
                            long cachedTime = holder.getField((String) name[0]).getLong(null);
                            if (cachedTime == -1L) {
                                break refresh;
                            }
                            // The cached value stays valid for 1939 units of the clock read below.
                            // For example, cached 10000 gives expiry 11939, and a reading of 12000
                            // exceeds it and triggers a rebuild.
                            long expiry = cachedTime + 1939L;
                            byte mask = (byte) (2 - Gravity.getAbsoluteGravity(0, 0));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            short addend = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            int startIndex = ExpandableListView.getPackedPositionGroup(0L) - 230652553;
                            int seed = View.resolveSize(0, 0) - 121348248;
                            int lengthInput = -36 - TextUtils.getTrimmedLength("");
                            Object[] className = new Object[1];
                            decodeString(mask, addend, startIndex, seed, lengthInput, className);
                            // Both the clock class and its no-argument static method are found by
                            // names from decodeString. The result is unboxed as a Long, so the
                            // method must return a long.
                            Class<?> clockClass = Class.forName((String) className[0]);
                            byte methodMask = (byte) (KeyEvent.normalizeMetaState(0) - 38);
                            short methodAddend = (short) (KeyEvent.getMaxKeyCode() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int methodStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 230652533;
                            int methodSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) - 121348244;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int methodLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 44;
                            Object[] methodName = new Object[1];
                            decodeString(methodMask, methodAddend, methodStart, methodSeed, methodLength, methodName);
                            if (expiry < (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            // Any failure in the freshness check, reflective or not, surfaces as a
                            // bare RuntimeException with no cause attached.
                            throw new RuntimeException();
                        }
                        // The fresh path reads the counters array from a static field. Its name is
                        // decoded from the same three table entries as the store at the end of the
                        // rebuild, so both use the same field name.
                        Class holderClass = (Class) ClassResolver.resolveClass((char) Color.green(0),
                                (ViewConfiguration.getTouchSlop() >> 8) + 4, AndroidCharacter.getMirror('0') + 33);
                        byte[] table = fieldNameTable;
                        byte offset = (byte) table[33];
                        byte lengthSeed = (byte) table[43];
                        byte valueSeed = (byte) (table[58] + 1);
                        Object[] fieldName = new Object[1];
                        decodeFieldName(offset, lengthSeed, valueSeed, fieldName);
                        counters = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                        break stored;
                    }
                    Object instance;
                    try {
                        // On a cache miss, the class is resolved and its no-argument constructor
                        // is stored under the key, so later help events skip the lookup.
                        Object constructor = ClassResolver.reflectionCache.get(1015857039);
                        if (constructor == null) {
                            char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 31937);
                            int classLength = AndroidCharacter.getMirror('0') - 21;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            constructor = ((Class) ClassResolver.resolveClass(classKey, classLength,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 182)).getDeclaredConstructor(null);
                            ClassResolver.reflectionCache.put(1015857039, constructor);
                        }
                        instance = ((Constructor) constructor).newInstance(null);
                    } catch (Throwable e) {
                        // Method.invoke and Constructor.newInstance wrap the target's exception in
                        // InvocationTargetException. Rethrowing getCause surfaces the original,
                        // while a throwable without a cause is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int checksum;
                    try {
                        Object[] args = {instance};
                        // The checksum comes from a static one-argument method invoked with the
                        // new instance. Its result must be an Integer.
                        Object method = ClassResolver.reflectionCache.get(1331670509);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.resolveClass((char) KeyEvent.getDeadChar(0,
                                    0), -16777212 - Color.rgb(0, 0, 0),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 81);
                            byte offset = (byte) fieldNameTable[11];
                            byte lengthSeed = (byte) fieldNameTable[47];
                            byte valueSeed = (byte) fieldNameTable[50];
                            Object[] name = new Object[1];
                            decodeFieldName(offset, lengthSeed, valueSeed, name);
                            // getMethod finds only public methods, and invoke is given a null
                            // receiver, so the decoded name must denote a public static method
                            // whose single parameter is the resolved class.
                            method = resolved.getMethod((String) name[0],
                                    (Class) ClassResolver.resolveClass((char) Color.alpha(0),
                                    (android.os.Process.myPid() >> 22) + 39,
                                    84 - (byte) KeyEvent.getModifierMetaStateMask()));
                            ClassResolver.reflectionCache.put(1331670509, method);
                        }
                        checksum = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each counter is a one-element int array, so its value can change in place
                    // through the shared array. Slot 0 starts at 0 and slot 1 holds the checksum,
                    // so a freshly built pair matches only when the checksum is 0.
                    counters = new Object[]{new int[1], new int[1]};
                    ((int[]) counters[0])[0] = 0;
                    ((int[]) counters[1])[0] = checksum;
                    Class holderClass = (Class) ClassResolver.resolveClass((char) ExpandableListView.getPackedPositionType(0L),
                            (KeyEvent.getMaxKeyCode() >> 16) + 4, TextUtils.indexOf("", "", 0) + 81);
                    byte[] table = fieldNameTable;
                    byte offset = (byte) table[33];
                    byte lengthSeed = (byte) table[43];
                    byte valueSeed = (byte) (table[58] + 1);
                    Object[] fieldName = new Object[1];
                    decodeFieldName(offset, lengthSeed, valueSeed, fieldName);
                    // Storing the array in the static field lets later help events inside the
                    // window take the fresh path and compare the same objects instead of
                    // rebuilding.
                    holderClass.getField((String) fieldName[0]).set(null, counters);
                    long currentTime;
                    try {
                        byte mask = (byte) (2 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        short addend = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int startIndex = -230652553 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int seed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 121348247;
                        int lengthInput = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 36;
                        Object[] className = new Object[1];
                        decodeString(mask, addend, startIndex, seed, lengthInput, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        byte methodMask = (byte) (-39 - TextUtils.indexOf("", '0', 0, 0));
                        short methodAddend = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        float length = PointF.length(0.0F, 0.0F);
                        int methodStart = -230652532 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        int methodSeed = -121348244 - Gravity.getAbsoluteGravity(0, 0);
                        int methodLength = Drawable.resolveOpacity(0, 0) - 43;
                        Object[] methodName = new Object[1];
                        decodeString(methodMask, methodAddend, methodStart, methodSeed, methodLength, methodName);
                        // The clock is read after the counters are stored, and this reading
                        // becomes the new cached timestamp that starts the next 1939-unit window.
                        currentTime = (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedTime = currentTime;
                    Class timeHolder = (Class) ClassResolver.resolveClass((char) (-1
                            - ImageFormat.getBitsPerPixel(0)), 3 - MotionEvent.axisFromString(""),
                            TextUtils.getOffsetBefore("", 0) + 81);
                    byte timeSeed = (byte) (fieldNameTable[58] + 1);
                    byte timeSeedCopy = (byte) timeSeed;
                    Object[] timeField = new Object[1];
                    decodeFieldName(timeSeed, timeSeedCopy, (byte) (timeSeedCopy | 0x30), timeField);
                    // The field name is decoded exactly as the one read at the top, so writing the
                    // boxed reading here replaces the -1 marker for the next call.
                    timeHolder.getField((String) timeField[0]).set(null, boxedTime);
                }
                int expected = ((int[]) counters[1])[0];
                int actual = ((int[]) counters[0])[0];
                // Equal counters end the method with no further effect; only a mismatch reaches
                // the reporting code.
                if (actual != expected) {
                    // The low 32 bits hold the XOR of the two counters, read as unsigned, and
                    // fixed high bits are OR-ed on. For example, expected 5 and actual 3 give 6,
                    // so the code is 0xb00000006.
                    long reportCode = (expected ^ actual) & 0xffffffffL | 0xb00000000L;
                    Object reporter;
                    try {
                        // The reporter comes from a public static no-argument method, resolved
                        // once and cached like the lookups above.
                        Object method = ClassResolver.reflectionCache.get(-1266373489);
                        if (method == null) {
                            char classKey = (char) (13573 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            float length = PointF.length(0.0F, 0.0F);
                            Class resolved = (Class) ClassResolver.resolveClass(classKey,
                                    15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    Gravity.getAbsoluteGravity(0, 0) + 1561);
                            byte one = (byte) 1;
                            byte offset = (byte) -methodNameTable[5];
                            Object[] name = new Object[1];
                            decodeMethodName(one, (byte) one, offset, name);
                            method = resolved.getMethod((String) name[0], null);
                            ClassResolver.reflectionCache.put(-1266373489, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The reporting method resolved below takes int, long, List and String. It
                    // receives a fixed int, the report code, this empty list and a null String.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = list;
                        args[1] = reportCode;
                        args[0] = 1122674177;
                        Object method = ClassResolver.reflectionCache.get(1013012435);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char classKey = (char) (60004 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            int classLength = 65 - (ViewConfiguration.getTapTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class resolved = (Class) ClassResolver.resolveClass(classKey, classLength,
                                    1497 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy - 1), name);
                            method = resolved.getMethod((String) name[0], int.class, long.class, List.class, String.class);
                            ClassResolver.reflectionCache.put(1013012435, method);
                        }
                        ((Method) method).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // After reporting, the method ends by throwing. Actual 0 gives an empty array,
                    // so the write at index -1 throws, and a negative actual makes the allocation
                    // throw. For positive actual, actual times actual - 1 is a product of
                    // consecutive integers and so even, even when it overflows. The read index is
                    // then 0 - 1 = -1 and throws before Toast runs.
                    int[] crash = new int[actual];
                    int lastIndex = actual - 1;
                    crash[lastIndex] = 1;
                    Toast.makeText(null, crash[actual * lastIndex % 2 - 1], 1).show();
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Receives the success event with the crypto object already unwrapped into the compat
         * type; the base version ignores it.
         */
        public void onAuthenticationSucceeded(
                AuthenticationResultInternal result) {
        }

        public void onAuthenticationFailed() {}

        /**
         * decodeString reads this table instead of byteData when byteData is null, XOR-ing each
         * entry with the same 64-bit constant.
         */
        private static short[] shortData;
        /**
         * decodeLookupName reads its deltas from this table and adds them as they are, without the
         * -20 bias the other two name decoders apply.
         */
        public static final byte[] lookupTable = {};
        public static final int lookupSeed;
        /**
         * decodeMethodName reads its deltas from this table, and entry 5 also supplies one
         * caller's offset.
         */
        public static final byte[] methodNameTable;
        public static final int methodNameSeed;
        /**
         * decodeFieldName reads its deltas from this table, and entries 11, 33, 43, 47, 50 and 58
         * also supply the arguments its callers pass.
         */
        public static final byte[] fieldNameTable;
        public static final int fieldNameSeed;
        private static int lengthKey;
        private static int builderKey;
        private static byte[] byteData;
        private static int indexKey;

        static {
            lookupSeed = 253;
            methodNameTable = new byte[]{};
            methodNameSeed = 30;
            fieldNameTable = new byte[]{};
            fieldNameSeed = 103;
            // lengthKey, builderKey and indexKey are passed with decodeString's inputs to
            // reflectively resolved helpers. lengthKey and indexKey are also XOR-ed with the
            // shared 64-bit constant to adjust a length and an index, and since the result is
            // narrowed to int, only the constant's low 32 bits matter.
            lengthKey = 1342748275;
            builderKey = 1462965936;
            byteData = new byte[]{};
            indexKey = 1572326592;
        }

        // Decodes an obfuscated string into out[0], resolving its helpers by reflection.
        private static void decodeString(byte xorMask, short addend, int startIndex, int seed, int lengthInput,
                Object[] out) {
            try {
                // state carries the read index, the loop position and the current and previous
                // characters, and it is shared with the four-argument helper invoked below.
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                int lengthKeyValue = lengthKey;
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthInput;
                    Object method = ClassResolver.reflectionCache.get(1709425324);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolveClass((char) (KeyEvent.getMaxKeyCode()
                                >> 16), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19,
                                android.os.Process.getGidForName("") + 2218)).getMethod("", int.class, int.class);
                        ClassResolver.reflectionCache.put(1709425324, method);
                    }
                    // A cached static helper taking two ints computes the length from lengthInput
                    // and lengthKey. A result of -1 means the length is instead read from the data
                    // tables.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int fromBytes;
                if (length == -1) {
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                // fromBytes is also added to the starting index below, which moves the read
                // position by one when the length came from a table.
                if (fromBytes != 0) {
                    byte[] data = byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        // Each byte of byteData goes through a cached helper that takes an int and
                        // returns a Byte, building a mapped copy of the same length.
                        for (int j = 0; j < dataLength; j++) {
                            byte raw = data[j];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ClassResolver.reflectionCache.get(1877971311);
                                if (method == null) {
                                    char classKey = (char) (-1 - MotionEvent.axisFromString(""));
                                    int classLength = Drawable.resolveOpacity(0, 0) + 42;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class resolved = (Class) ClassResolver.resolveClass(classKey,
                                            classLength, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 738);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = resolved.getMethod((String) name[0], int.class);
                                    ClassResolver.reflectionCache.put(1877971311, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[j] = value;
                        }
                        data = decoded;
                    }
                    if (data != null) {
                        byte[] rawData = byteData;
                        int indexKeyValue = indexKey;
                        int dataIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = startIndex;
                            Object method = ClassResolver.reflectionCache.get(1709425324);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ClassResolver.resolveClass((char) (complexToFraction
                                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        19 - KeyEvent.normalizeMetaState(0),
                                        2216 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", int.class, int.class);
                                ClassResolver.reflectionCache.put(1709425324, method);
                            }
                            // The same cached two-int helper used for the length, applied here to
                            // startIndex and indexKey, gives the table slot that holds the length.
                            dataIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The outer byte cast wraps the sum into -128..127, so a table-derived
                        // length above 127 turns negative and yields an empty string.
                        length = (byte) ((byte) (int) (rawData[dataIndex] ^ 0x13eaf9bf5008b649L)
                                + (int) (lengthKey ^ 0x13eaf9bf5008b649L));
                    } else {
                        // Without byteData, the length comes from shortData at startIndex shifted
                        // by the decoded indexKey, wrapped to the short range.
                        length = (short) ((short) (int) (shortData[startIndex + (int) (indexKey ^ 0x13eaf9bf5008b649L)]
                                ^ 0x13eaf9bf5008b649L) + (int) (lengthKey ^ 0x13eaf9bf5008b649L));
                    }
                }
                // A length of zero or less leaves the builder empty, so out[0] receives an empty
                // string.
                if (length > 0) {
                    // The loop then reads length - 1 entries downward, from startIndex + k +
                    // fromBytes + length - 2 to startIndex + k + fromBytes, where k is indexKey
                    // after the XOR, so each string's deltas are stored in reverse.
                    state.index = startIndex + length - 2 + (int) (indexKey ^ 0x13eaf9bf5008b649L) + fromBytes;
                    int builderKeyValue = builderKey;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderKeyValue;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ClassResolver.reflectionCache.get(-1580242951);
                        if (method == null) {
                            char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ClassResolver.resolveClass(classKey,
                                    24 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    2417 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ClassResolver.reflectionCache.put(-1580242951, method);
                        }
                        // The four-argument helper receives state, seed, builderKey and builder
                        // and must return a StringBuilder. The first character appended is
                        // whatever state.current holds after this call.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) target).append(state.current);
                    state.previous = state.current;
                    byte[] data = byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            decoded[j] = (byte) (int) (data[j] ^ 0x13eaf9bf5008b649L);
                        }
                        data = decoded;
                    }
                    // The per-character loop reads byteData when it is non-null and falls back to
                    // shortData otherwise.
                    int hasBytes = data != null ? 1 : 0;
                    state.position = 1;
                    while (state.position < length) {
                        if (hasBytes != 0) {
                            byte raw = (byte) (int) (byteData[state.index--] ^ 0x13eaf9bf5008b649L);
                            // Each character is the previous one plus a delta, where the delta is
                            // the raw entry plus addend, XOR-ed with xorMask. For example,
                            // previous 'a' (97) and a delta of 2 give 'c' (99); the char cast
                            // wraps the sum into 0..65535.
                            state.current = (char) (state.previous + ((byte) (raw + addend) ^ xorMask));
                        } else {
                            short raw = (short) (int) (shortData[state.index--] ^ 0x13eaf9bf5008b649L);
                            state.current = (char) (state.previous + ((short) (raw + addend) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // As in the three name decoders, the text goes back through the one-element out
                // array rather than a return value.
                out[0] = builder.toString();
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        // Decodes a name from fieldNameTable into out[0].
        private static void decodeFieldName(int offset, byte lengthSeed, short valueSeed, Object[] out) {
            // Each output byte is the previous one plus a table delta minus 20, so the table
            // stores differences, not characters.
            byte[] table = fieldNameTable;
            // Worked trace: offset 0, lengthSeed -8 and valueSeed 0 give tableIndex 48, length 3
            // and a first byte of 67. The next two bytes add table[49] - 20 and then table[50] -
            // 20.
            int tableIndex = 48 - offset;
            int current = valueSeed + 67;
            int length = lengthSeed + 11;
            // A lengthSeed of -11 gives an empty array whose first write throws, and anything
            // lower makes the allocation throw NegativeArraySizeException.
            byte[] result = new byte[length];
            int last = length - 1;
            int position;
            if (table == null) {
                int lastCopy;
                last = lastCopy = last;
                position = 0;
                current = tableIndex + lastCopy - 20;
            } else {
                position = 0;
            }
            while (true) {
                // tableIndex moves forward before any read, so the first delta comes from table[49
                // - offset].
                tableIndex++;
                result[position] = (byte) current;
                if (position == last) {
                    // new String(bytes, 0) is the deprecated hibyte constructor: each char is the
                    // byte read as unsigned 0..255 with a zero high byte, so no charset is
                    // involved.
                    out[0] = new String(result, 0);
                    return;
                }
                position++;
                current = current + table[tableIndex] - 20;
            }
        }

        // Decodes a name from methodNameTable into out[0].
        private static void decodeMethodName(byte valueSeed, byte lengthSeed, int offset, Object[] out) {
            // valueSeed and lengthSeed scale the start and the size. Values 1 and 1 give a first
            // byte of 103 and length 14, while 0 and 0 give 67 and 20.
            int current = valueSeed * 36 + 67;
            byte[] table = methodNameTable;
            int length = 20 - lengthSeed * 6;
            // With offset -1, as one caller passes, tableIndex starts at 3 and the first delta
            // read is table[4]. Each delta is subtracted along with 20, the reverse of
            // decodeFieldName.
            int tableIndex = offset + 4;
            byte[] result = new byte[length];
            int last = length - 1;
            int position;
            if (table == null) {
                current = current + -last - 20;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                tableIndex++;
                result[position] = (byte) current;
                int next = position + 1;
                if (position == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                current = current + -table[tableIndex] - 20;
                position = next;
            }
        }

        // Decodes a name from lookupTable into out[0].
        private static void decodeLookupName(short valueSeed, byte offset, short lengthSeed, Object[] out) {
            byte[] table = lookupTable;
            // Length is 1 - 3 * lengthSeed, so a lengthSeed of 0 gives a one-byte name written
            // before any table entry is read, and each step below zero adds three bytes.
            int length = 1 - lengthSeed * 3;
            int current = valueSeed * 3 + 112;
            // Deltas are read forward from table[4 - 2 * offset] and added as they are.
            int tableIndex = 4 - offset * 2;
            byte[] result = new byte[length];
            int position = -1;
            int last = length - 1;
            if (table == null) {
                current = tableIndex + last;
                tableIndex++;
                position = -1;
            }
            while (true) {
                position++;
                result[position] = (byte) current;
                if (position == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = table[tableIndex];
                tableIndex++;
                current = delta + current;
            }
        }

        /**
         * T is inferred as RuntimeException at the call sites, so the compiler accepts rethrowing
         * a checked throwable, and the erased cast throws the original object. The
         * RuntimeException return type is never produced; it lets callers write throw
         * sneakyThrow(e) so flow analysis treats the branch as ending.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    /**
     * Holds exactly one of Cipher, Mac or Signature. Each constructor sets its own field and nulls
     * the other two, which is what lets wrapCryptoObject test them in order, and the final fields
     * keep the primitive fixed after construction.
     */
    public static class CryptoObject {
        private final Cipher mCipher;
        private final Mac mMac;
        private final Signature mSignature;

        public CryptoObject(Signature signature) {
            mSignature = signature;
            mCipher = null;
            mMac = null;
        }

        public CryptoObject(Cipher cipher) {
            mCipher = cipher;
            mSignature = null;
            mMac = null;
        }

        public CryptoObject(Mac mac) {
            mMac = mac;
            mCipher = null;
            mSignature = null;
        }

        public Signature getSignature() {
            return mSignature;
        }

        public Cipher getCipher() {
            return mCipher;
        }

        public Mac getMac() {
            return mMac;
        }
    }

    /**
     * Passed to onAuthenticationSucceeded. It carries only the compat crypto object, which is null
     * when authentication ran without one.
     */
    public static final class AuthenticationResultInternal {
        private CryptoObject mCryptoObject;

        public AuthenticationResultInternal(CryptoObject crypto) {
            mCryptoObject = crypto;
        }

        public CryptoObject getCryptoObject() {
            return mCryptoObject;
        }
    }
}

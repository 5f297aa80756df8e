/*
 * Exposes string and byte-array symmetric encrypt and decrypt overloads, plus two RSA_encrypt
 * calls, that pass their arguments unchanged to static methods reached through reflection. Each
 * call looks up a Method in ReflectionBridge.methodCache under a fixed Integer key. Only on a miss
 * does it load the class through ReflectionBridge.loadClass, resolve the method by name and
 * parameter types, and store it. It then invokes the method with a null receiver. Around each call
 * the two static counters are advanced by adding a constant modulo 128, and in several methods the
 * parity of that sum picks which of two lookup paths runs. Failures are unwrapped to their cause
 * and rethrown unchecked through sneakyThrow.
 */
package br.com.brilerel.haven;

import HavenSDK.ReflectionBridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Delegates every operation to the SDK's crypto implementation. The target methods are
 * resolved reflectively once and cached by a fixed key.
 */
public class HavenCrypto {
    // Two counters that are stirred on every call; their parity selects the branch taken.
    private static int lastState;
    /**
     * Starts at 1 while lastState starts at 0. Every update adds a small constant and reduces
     * modulo 128, so both counters stay within 0..127 and the int arithmetic cannot overflow.
     */
    private static int nextState = 1;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        int state = nextState;
        // The bitwise steps reduce to nextState + 101. (s ^ 0x65 | s & 0x65) is s | 0x65, the
        // subtracted term is (s ^ 0x65) - 1, and twice the OR minus the XOR of two numbers equals
        // their sum.
        lastState = (((state ^ 0x65 | state & 0x65) << 1) - ~-(state & ~0x65 | ~state & 0x65) - 1) % 128;
        Object copy = super.clone();
        int current = lastState;
        // shared + combined equals (c & 0x35) + (c | 0x35), which is c + 53. From the initial
        // nextState of 1, lastState becomes 102 and next is 155, so nextState is 27 and, since 155
        // is odd, the copy is returned.
        int shared = current & 0x35;
        int combined = current ^ 0x35 | shared;
        int next = (shared & combined) + (combined | shared);
        nextState = next % 128;
        // An even sum throws instead, because throwing a null reference raises a
        // NullPointerException.
        if (next % 2 == 0) {
            throw null;
        }
        return copy;
    }

    /**
     * Forwards the four strings and the mode to a static five-parameter method named NPOYNLYB and
     * returns its String result. No argument is checked here, so nulls reach the target as null.
     */
    public String encrypt(String input, String key, String algorithm, String iv, int mode) {
        try {
            int state = nextState;
            int common = state & 0x79;
            int either = state | 0x79;
            // (common ^ either) is state ^ 0x79, and adding (common << 1) gives state + 121. With
            // nextState at 1 this yields 122, so lastState is 122 and parity is 0, which takes the
            // returning path below.
            int next = (common ^ either) + ((either & common) << 1);
            lastState = next % 128;
            int parity = next % 2;
            // Both paths read and write this same key, so whichever runs first fills the cache for
            // the other.
            Integer cacheKey = 488336951;
            // An odd sum runs the call, discards its result and then throws a
            // NullPointerException, so a value is returned only from the even path.
            if (parity != 0) {
                try {
                    Object[] args = {input, key, algorithm, iv, mode};
                    // A cache hit skips class loading entirely; only a miss pays for loadClass and
                    // getMethod.
                    Object method = ReflectionBridge.methodCache.get(cacheKey);
                    if (method == null) {
                        char first = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        int second = 156 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        // loadClass receives three values computed from framework calls, and its
                        // result is cast to Class. getMethod then selects the public method by
                        // name and exact parameter types, where int.class matches the primitive
                        // mode.
                        Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first, second,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22);
                        method = clazz.getMethod("NPOYNLYB", String.class, String.class, String.class, String.class,
                                int.class);
                        ReflectionBridge.methodCache.put(cacheKey, method);
                    }
                    // invoke passes null as the receiver, so the target must be static. The
                    // autoboxed Integer in args is unboxed to match the int parameter.
                    String ignored = (String) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing getCause surfaces the target's own
                    // exception, while lookup or cast errors that have no cause are rethrown as
                    // they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw null;
            }
            try {
                Object[] args = {input, key, algorithm, iv, mode};
                Object method = ReflectionBridge.methodCache.get(cacheKey);
                if (method == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class<?> clazz = (Class<?>) ReflectionBridge.loadClass((char) (packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1), 156 - ExpandableListView.getPackedPositionType(0L),
                            (android.os.Process.myTid() >> 22) + 22);
                    method = clazz.getMethod("NPOYNLYB", String.class, String.class, String.class, String.class,
                            int.class);
                    ReflectionBridge.methodCache.put(cacheKey, method);
                }
                // Same lookup as the odd path, with differently computed loadClass arguments; the
                // String result is returned directly.
                return (String) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked throwables, such as the unwrapped cause, leave here undeclared. Because
            // sneakyThrow is declared to return RuntimeException, this throw statement satisfies
            // the compiler's missing-return check.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Byte-array form of the five-argument encrypt. It takes a single lookup path under key
     * -1833305874, calls NPOYNLYB with byte[] parameters and returns its String.
     */
    public String encrypt(byte[] input, byte[] key, String algorithm, byte[] iv, int mode) {
        try {
            int state = lastState;
            int xored = state ^ 0x61;
            // carry is (state & 0x61) << 1 after two cancelling negations. xored + carry equals
            // state + 97, which is written to nextState before the call.
            int carry = -(-((state & 0x61) << 1));
            nextState = ((xored & carry) + (carry | xored)) % 128;
            String result;
            try {
                Object[] args = {input, key, algorithm, iv, mode};
                Object method = ReflectionBridge.methodCache.get(-1833305874);
                if (method == null) {
                    Class<?> clazz = (Class<?>) ReflectionBridge.loadClass((char) KeyEvent.normalizeMetaState(0),
                            156 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22);
                    method = clazz.getMethod("NPOYNLYB", byte[].class, byte[].class, String.class, byte[].class,
                            int.class);
                    ReflectionBridge.methodCache.put(-1833305874, method);
                }
                result = (String) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // After a successful call, nextState becomes lastState + 105 modulo 128, since (a & b)
            // + (a ^ b | a & b) is (a & b) + (a | b). If the call throws, this step is skipped.
            int after = lastState;
            int common = after & 0x69;
            nextState = (common + (after ^ 0x69 | common)) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Four-argument string encrypt that targets OIYTTSDN without the mode parameter. It uses its
     * own cache key, so it never shares a cached Method with the five-argument overload.
     */
    public String encrypt(String input, String key, String algorithm, String iv) {
        try {
            int state = nextState;
            // Twice (state | 0x4f) minus (state ^ 0x4f) is state + 79. For example, state 1 gives
            // 80 with parity 0, so the else path runs and returns the result.
            int next = ((state | 0x4f) << 1) - (state ^ 0x4f);
            lastState = next % 128;
            int parity = next % 2;
            Integer cacheKey = -231634695;
            String result;
            // On the odd path the target is invoked and its result kept, but the division by zero
            // that follows throws ArithmeticException before the result can be returned.
            if (parity != 0) {
                try {
                    Object[] args = {input, key, algorithm, iv};
                    Object method = ReflectionBridge.methodCache.get(cacheKey);
                    if (method == null) {
                        char first = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int second = 156 - View.MeasureSpec.getSize(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first, second,
                                23 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        method = clazz.getMethod("OIYTTSDN", String.class, String.class, String.class, String.class);
                        ReflectionBridge.methodCache.put(cacheKey, method);
                    }
                    result = (String) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i = 8 / 0;
            } else {
                // Even path: the loadClass arguments differ from the odd path, but the cache key
                // and method name are the same.
                try {
                    Object[] args = {input, key, algorithm, iv};
                    Object method = ReflectionBridge.methodCache.get(cacheKey);
                    if (method == null) {
                        char first = (char) Color.blue(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 156,
                                View.getDefaultSize(0, 0) + 22);
                        method = clazz.getMethod("OIYTTSDN", String.class, String.class, String.class, String.class);
                        ReflectionBridge.methodCache.put(cacheKey, method);
                    }
                    result = (String) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the else path reaches this return, since the odd path ends in the division by
            // zero.
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Four-argument byte-array encrypt calling KMHANZUB with byte[], byte[], String and byte[].
     * decrypt with String arguments reuses that name, but the different parameter types and cache
     * keys keep the two Methods apart.
     */
    public String encrypt(byte[] input, byte[] key, String algorithm, byte[] iv) {
        try {
            int state = nextState;
            // (state & 0x59) + (state | 0x59) equals state + 89, because the AND plus the OR of
            // two numbers is their sum. State 1 gives 90, which is even and takes the returning
            // path.
            int next = (state & 0x59) + (state | 0x59);
            lastState = next % 128;
            int parity = next % 2;
            Integer cacheKey = 337761816;
            // An odd sum invokes the target, discards the String and throws a
            // NullPointerException.
            if (parity != 0) {
                try {
                    Object[] args = {input, key, algorithm, iv};
                    Object method = ReflectionBridge.methodCache.get(cacheKey);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char first = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                        int second = ExpandableListView.getPackedPositionChild(0L) + 157;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first, second,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 21);
                        method = clazz.getMethod("KMHANZUB", byte[].class, byte[].class, String.class, byte[].class);
                        ReflectionBridge.methodCache.put(cacheKey, method);
                    }
                    String ignored = (String) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw null;
            }
            // Even path: looks up or fills the same cache entry and returns the target's String.
            try {
                Object[] args = {input, key, algorithm, iv};
                Object method = ReflectionBridge.methodCache.get(cacheKey);
                if (method == null) {
                    char first = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                    int second = (ViewConfiguration.getEdgeSlop() >> 16) + 156;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first, second,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23);
                    method = clazz.getMethod("KMHANZUB", byte[].class, byte[].class, String.class, byte[].class);
                    ReflectionBridge.methodCache.put(cacheKey, method);
                }
                return (String) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Five-argument string decrypt calling KMHANZUB with four Strings and an int, returning its
     * byte[]. Unlike the encrypt overloads above, it reads lastState and writes nextState before
     * the call.
     */
    public byte[] decrypt(String input, String key, String algorithm, String iv, int mode) {
        try {
            int state = lastState;
            // Computes lastState + 65. From the initial lastState of 0 this is 65, which is odd,
            // so the first path runs and keeps the result.
            int next = (state & 0x41) + (state | 0x41);
            nextState = next % 128;
            byte[] result;
            if (next % 2 != 0) {
                try {
                    Object[] args = {input, key, algorithm, iv, mode};
                    Object method = ReflectionBridge.methodCache.get(2049485142);
                    if (method == null) {
                        Class<?> clazz = (Class<?>) ReflectionBridge.loadClass((char) View.getDefaultSize(0, 0),
                                (ViewConfiguration.getTouchSlop() >> 8) + 156, Color.red(0) + 22);
                        method = clazz.getMethod("KMHANZUB", String.class, String.class, String.class, String.class,
                                int.class);
                        ReflectionBridge.methodCache.put(2049485142, method);
                    }
                    result = (byte[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                // On an even sum the result is fetched, and then 71 / 0 throws
                // ArithmeticException, so only the odd path reaches the return.
                try {
                    Object[] args = {input, key, algorithm, iv, mode};
                    Object method = ReflectionBridge.methodCache.get(2049485142);
                    if (method == null) {
                        char first = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                        int second = KeyEvent.keyCodeFromString("") + 156;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first, second,
                                23 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        method = clazz.getMethod("KMHANZUB", String.class, String.class, String.class, String.class,
                                int.class);
                        ReflectionBridge.methodCache.put(2049485142, method);
                    }
                    result = (byte[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i = 71 / 0;
            }
            // Adds 13 to lastState, using twice the OR minus the XOR. An even total throws
            // ArithmeticException from 42 / 0 even after a successful call, so the result is
            // returned only when lastState + 13 is odd.
            int after = lastState;
            int following = ((after | 0xd) << 1) - (after ^ 0xd);
            nextState = following % 128;
            if (following % 2 == 0) {
                int i = 42 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Five-argument byte-array decrypt calling SHZKWGZW and returning byte[]. Here, as in decrypt
     * with String arguments, the returning path is the odd one, the reverse of the branching
     * encrypt overloads.
     */
    public byte[] decrypt(byte[] input, byte[] key, String algorithm, byte[] iv, int mode) {
        try {
            // Plain addition of 45 to lastState; lastState 0 gives 45, which is odd and skips the
            // throwing branch below.
            int next = lastState + 45;
            nextState = next % 128;
            int parity = next % 2;
            Integer cacheKey = -531022834;
            // An even sum invokes the target, drops the decrypted bytes and throws a
            // NullPointerException.
            if (parity == 0) {
                try {
                    Object[] args = {input, key, algorithm, iv, mode};
                    Object method = ReflectionBridge.methodCache.get(cacheKey);
                    if (method == null) {
                        char first = (char) Color.alpha(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 157,
                                22 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        method = clazz.getMethod("SHZKWGZW", byte[].class, byte[].class, String.class, byte[].class,
                                int.class);
                        ReflectionBridge.methodCache.put(cacheKey, method);
                    }
                    byte[] ignored = (byte[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw null;
            }
            byte[] result;
            try {
                Object[] args = {input, key, algorithm, iv, mode};
                Object method = ReflectionBridge.methodCache.get(cacheKey);
                if (method == null) {
                    Class<?> clazz = (Class<?>) ReflectionBridge.loadClass((char) TextUtils.getOffsetAfter("", 0),
                            -16777060 - Color.rgb(0, 0, 0), 21 - TextUtils.indexOf("", '0', 0));
                    method = clazz.getMethod("SHZKWGZW", byte[].class, byte[].class, String.class, byte[].class,
                            int.class);
                    ReflectionBridge.methodCache.put(cacheKey, method);
                }
                result = (byte[]) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = lastState;
            // (after ^ 0x19) + ((after & 0x19) << 1) is after + 25, the same
            // XOR-plus-shifted-carry identity used elsewhere.
            nextState = ((after ^ 0x19) + ((after & 0x19) << 1)) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Four-argument string decrypt with a single lookup path under key 1428072303. It calls
     * KMHANZUB with four Strings and returns its byte[].
     */
    public byte[] decrypt(String input, String key, String algorithm, String iv) {
        try {
            // Advances before the call: nextState becomes lastState + 77 modulo 128.
            nextState = (lastState + 77) % 128;
            byte[] result;
            try {
                Object[] args = {input, key, algorithm, iv};
                Object method = ReflectionBridge.methodCache.get(1428072303);
                if (method == null) {
                    char first = (char) View.MeasureSpec.getMode(0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first,
                            156 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 22);
                    method = clazz.getMethod("KMHANZUB", String.class, String.class, String.class, String.class);
                    ReflectionBridge.methodCache.put(1428072303, method);
                }
                result = (byte[]) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = lastState;
            int common = after & 0x1b;
            int combined = after ^ 0x1b | common;
            // common | combined is after | 0x1b and combined ^ common is after ^ 0x1b, so the
            // result is after + 27 modulo 128.
            nextState = (((common | combined) << 1) - (combined ^ common)) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Four-argument byte-array decrypt with one path, calling SHZKWGZW with byte[], byte[], String
     * and byte[] and returning its byte[].
     */
    public byte[] decrypt(byte[] input, byte[] key, String algorithm, byte[] iv) {
        try {
            int state = lastState;
            // Subtracting ~x and then 1 adds x, so this is (state ^ 0x71) + ((state & 0x71) << 1),
            // that is state + 113.
            nextState = ((state ^ 0x71) - ~((state & 0x71) << 1) - 1) % 128;
            byte[] result;
            try {
                Object[] args = {input, key, algorithm, iv};
                Object method = ReflectionBridge.methodCache.get(1960693687);
                if (method == null) {
                    char first = (char) ExpandableListView.getPackedPositionGroup(0L);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first,
                            156 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            22 - TextUtils.getTrimmedLength(""));
                    method = clazz.getMethod("SHZKWGZW", byte[].class, byte[].class, String.class, byte[].class);
                    ReflectionBridge.methodCache.put(1960693687, method);
                }
                result = (byte[]) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = lastState;
            // Gives after + 87 modulo 128, by the same twice-OR-minus-XOR identity.
            nextState = (((after | 0x57) << 1) - (after ^ 0x57)) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes a public key string and an input string to MCJXFLTI and returns the JSONObject it
     * builds; the fields of that object are set by the target.
     */
    public JSONObject RSA_encrypt(String publicKey, String input) {
        try {
            int state = lastState;
            int common = state & 0x41;
            // either is state | 0x41 after two cancelling negations, and the whole expression
            // reduces to state + 65.
            int either = -(-(state | 0x41));
            nextState = (((common | either) << 1) - (either ^ common)) % 128;
            JSONObject json;
            try {
                Object[] args = {publicKey, input};
                Object method = ReflectionBridge.methodCache.get(-191983018);
                if (method == null) {
                    Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            TextUtils.lastIndexOf("", '0') + 157, 21 - TextUtils.indexOf("", '0', 0, 0));
                    method = clazz.getMethod("MCJXFLTI", String.class, String.class);
                    ReflectionBridge.methodCache.put(-191983018, method);
                }
                json = (JSONObject) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = lastState;
            int shared = after & 0x4d;
            // shared - ~(after | 0x4d) - 1 is (after & 0x4d) + (after | 0x4d), so next is after +
            // 77. From lastState 0, next is 77, which is odd, and json is returned. An even value
            // throws a NullPointerException after the call has already succeeded.
            int next = shared - ~(after ^ 0x4d | shared) - 1;
            nextState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Byte-array input form of RSA_encrypt, calling MCJXFLTI with String and byte[] under its own
     * cache key.
     */
    public JSONObject RSA_encrypt(String publicKey, byte[] input) {
        try {
            int state = nextState;
            // -(-x) cancels, and subtracting ~y and then 1 adds y, so next is (state ^ 0x23) +
            // ((state & 0x23) << 1), that is state + 35. nextState 1 gives 36, which is even and
            // reaches the returning path.
            int next = (state ^ 0x23) - ~-(-((state & 0x23) << 1)) - 1;
            lastState = next % 128;
            int parity = next % 2;
            Integer cacheKey = 1510760377;
            // Odd sums invoke the target, drop its JSONObject and throw a NullPointerException.
            if (parity != 0) {
                try {
                    Object[] args = {publicKey, input};
                    Object method = ReflectionBridge.methodCache.get(cacheKey);
                    if (method == null) {
                        char first = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int second = 156 - TextUtils.getOffsetBefore("", 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(first, second,
                                23 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        method = clazz.getMethod("MCJXFLTI", String.class, byte[].class);
                        ReflectionBridge.methodCache.put(cacheKey, method);
                    }
                    JSONObject ignored = (JSONObject) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw null;
            }
            // Even path: shares the cache entry with the odd path and returns the target's
            // JSONObject.
            try {
                Object[] args = {publicKey, input};
                Object method = ReflectionBridge.methodCache.get(cacheKey);
                if (method == null) {
                    Class<?> clazz = (Class<?>) ReflectionBridge.loadClass(
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            156 - View.combineMeasuredStates(0, 0),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22);
                    method = clazz.getMethod("MCJXFLTI", String.class, byte[].class);
                    ReflectionBridge.methodCache.put(cacheKey, method);
                }
                return (JSONObject) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is unchecked because
        // of erasure. The original throwable, checked or not, therefore propagates unchanged, and
        // the declared return is never reached.
        throw (T) thrown;
    }
}

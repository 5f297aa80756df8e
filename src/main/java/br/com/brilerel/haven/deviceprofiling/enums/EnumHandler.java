/*
 * Turns an environment value into one of four configuration strings (an init URI, an event URI, an
 * HSE key and a public key) by rebuilding it at call time from a shared char table. Each public
 * method switches on the environment and computes a start offset, a length and a key char from
 * platform calls. It then passes them to decode, which runs every table char through reflected
 * methods cached in ReflectionBridge.cache. All methods share static step counters, and
 * handleEnvrioment can supply the default environment the other methods need.
 */
package br.com.brilerel.haven.deviceprofiling.enums;

import HavenSDK.IndexHolder;
import HavenSDK.ReflectionBridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class EnumHandler {

    /**
     * Step counters shared across calls. Every update takes a sum modulo 128, so each stays in
     * 0..127; decode updates only the decodeFlow pair.
     */
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Table that every decode call slices. Each public case reads its own start and length window
     * from it.
     */
    private static char[] encodedChars;
    /**
     * Long key passed, together with each char's position, to the per-char reflected transform
     * inside decode.
     */
    private static long decodeKey;

    static {
        try {
            char[] cArr = new char[1052];
            String str = "";
            // The string's ISO-8859-1 bytes are read as big-endian UTF-16 chars, two bytes per
            // char, into the 1052-char table.
            ByteBuffer.wrap(str.getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1052);
            encodedChars = cArr;
            decodeKey = 6476618924000306723L;
        } catch (Throwable thrown) {
            // Any failure while building the table leaves the class unable to load, since the
            // throwable escapes the static initializer.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns env unchanged when it is non-null, so callers can pass the result straight to the
     * handle methods, which cannot switch on null.
     */
    public static EnvTypes handleEnvrioment(EnvTypes env) {
        int step = flowCounter + 89;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 93 / 0;
            if (env != null) {
                return env;
            }
        } else if (env != null) {
            return env;
        }
        // Null input falls through to PROD as the default environment.
        env = EnvTypes.PROD;
        flowState = (flowCounter + 101) % 128;
        return env;
    }

    public static String handleInitURI(EnvTypes env) {
        int step = flowState + 81;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 98 : 60) != 60) {
            env.ordinal();
            throw null;
        }
        String str;
        // Switching on a null enum throws NullPointerException, so env must be non-null here and
        // in the other three handle methods.
        switch (env) {
            case PROD: {
                int tapTimeout = ViewConfiguration.getTapTimeout();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) View.MeasureSpec.getSize(0);
                Object[] result = new Object[1];
                // For any tap timeout below 65536 ms the shift gives start 0, and a zero fraction
                // gives length 47 - 0 = 47.
                decode(tapTimeout >> 16, 47 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), key, result);
                str = ((String) result[0]).intern();
                flowState = (flowCounter + 107) % 128;
                break;
            }
            case UAT: {
                int deadChar = KeyEvent.getDeadChar(0, 0);
                int opacity = Drawable.resolveOpacity(0, 0);
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] result = new Object[1];
                // If the dead-char lookup returns 0 and equal opacities resolve to 0, this reads
                // 46 chars from offset 47, just past the PROD window.
                decode(47 - deadChar, opacity + 46, key, result);
                str = ((String) result[0]).intern();
                break;
            }
            default:
                // Environments other than PROD and UAT yield an empty string rather than an error.
                str = "";
                break;
        }
        return str;
    }

    public static String handleEventURI(EnvTypes env) {
        flowCounter = (flowState + 41) % 128;
        String str;
        switch (env) {
            case PROD: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                long threadTime = SystemClock.currentThreadTimeMillis();
                char key = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                Object[] result = new Object[1];
                // Start is 92 plus the sign of the elapsed realtime, so a positive clock gives 93.
                // The fling velocity shifted by 16 is 0 for values below 65536, giving length 48.
                decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 92,
                        (minimumFlingVelocity >> 16) + 48, key, result);
                str = ((String) result[0]).intern();
                break;
            }
            case UAT: {
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                char mirror = AndroidCharacter.getMirror('0');
                char key = (char) (37331 - TextUtils.indexOf("", "", 0));
                Object[] result = new Object[1];
                // Start is 141 when the velocity is below 65536. '0' has no mirror and stays 48,
                // so the length is 48 - 1 = 47.
                decode(141 - (minimumFlingVelocity >> 16), mirror - 1, key, result);
                str = ((String) result[0]).intern();
                flowState = (flowCounter + 67) % 128;
                break;
            }
            default:
                str = "";
                break;
        }
        int step = flowCounter + 7;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return str;
    }

    public static String handleHSEKey(EnvTypes env) {
        int step = flowState + 111;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 30 : 22) == 30) {
            env.ordinal();
            ((EnumHandler) null).hashCode();
            throw null;
        }
        // Pre-set to empty so the default branch, which assigns nothing, returns an empty string.
        String str = "";
        switch (env) {
            case PROD: {
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                int indexOf = TextUtils.indexOf("", "");
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                Object[] result = new Object[1];
                // An unknown image format reports -1 bits per pixel, giving start 188. indexOf of
                // "" in "" is 0, giving length 40.
                decode(bitsPerPixel + 189, indexOf + 40, key, result);
                str = ((String) result[0]).intern();
                flowCounter = (flowState + 19) % 128;
                break;
            }
            case UAT: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9381);
                Object[] result = new Object[1];
                // A positive key timeout makes the start 229 - 1 = 228. The length moves between
                // 38 and 40 with the sign of the packed child position.
                decode(229 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        39 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), key, result);
                str = ((String) result[0]).intern();
                break;
            }
            default:
                break;
        }
        return str;
    }

    public static String handlePublicKey(EnvTypes env) {
        flowCounter = (flowState + 117) % 128;
        String str;
        switch (env) {
            case PROD: {
                long uptimeMillis = SystemClock.uptimeMillis();
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) (43217 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                Object[] result = new Object[1];
                // With a positive uptime and a positive max volume, the start is 268 and the
                // length is 392, covering table indexes 268..659.
                decode(269 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 391, key, result);
                str = ((String) result[0]).intern();
                break;
            }
            case UAT: {
                int alpha = Color.alpha(0);
                int packedGroup = ExpandableListView.getPackedPositionGroup(0L);
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                Object[] result = new Object[1];
                // Alpha of 0 is 0, and the group of packed position 0 is 0, so this reads 392
                // chars from 660. That ends exactly at index 1051, the last of the 1052 table
                // chars, right after the PROD window.
                decode(660 - alpha, 392 - packedGroup, key, result);
                str = ((String) result[0]).intern();
                break;
            }
            default:
                str = "";
                break;
        }
        flowCounter = (flowState + 53) % 128;
        return str;
    }

    // Decodes "length" chars of encodedChars from "start" with the given key; the result goes to out[0].
    private static void decode(int start, int length, char key, Object[] out) {
        // Fills out[0] with a String of length chars. Each char comes from encodedChars[start + i]
        // run through a reflected int-to-long step and then a reflected step keyed on the value,
        // i, decodeKey and key. start + length must not exceed 1052.
        try {
            // The position lives in a shared holder object because a reflected method receives it
            // and is what advances it.
            IndexHolder holder = new IndexHolder();
            // Results are kept as longs first, then narrowed to chars in the second pass.
            long[] decoded = new long[length];
            holder.index = 0;
            while (holder.index < length) {
                int position = holder.index;
                char encoded = encodedChars[start + holder.index];
                long charValue;
                try {
                    Object[] args = {(int) encoded};
                    // Each reflected method is looked up once per id and then reused from the
                    // cache on later calls and later chars.
                    Object method = ReflectionBridge.cache.get(683281215);
                    if (method == null) {
                        char classKey = (char) (-16723217 - Color.rgb(0, 0, 0));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class<?>) ReflectionBridge.loadClass(classKey,
                                564 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                23 - View.resolveSize(0, 0))).getMethod("", int.class);
                        ReflectionBridge.cache.put(683281215, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps a thrown exception, so its cause is rethrown when present
                    // and callers see the original exception.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The current position and decodeKey are passed with the char value, so equal
                // table chars at different positions can map to different results.
                long index = holder.index;
                long keyValue = decodeKey;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = charValue;
                    Object method = ReflectionBridge.cache.get(-1560425455);
                    if (method == null) {
                        char classKey = (char) (35984 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class<?>) ReflectionBridge.loadClass(classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 425,
                                TextUtils.lastIndexOf("", '0') + 24))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionBridge.cache.put(-1560425455, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Stored at position, captured before the holder could change.
                decoded[position] = decodedValue;
                try {
                    // Nothing else in the loop changes holder.index, so the loop ends only through
                    // this call advancing it.
                    Object[] args = {holder, holder};
                    Object method = ReflectionBridge.cache.get(1670869392);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectionBridge.loadClass((char) ((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 23848),
                                ViewConfiguration.getKeyRepeatDelay() >> 16,
                                55 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.cache.put(1670869392, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Second pass. It restarts the shared index at 0 and relies on the same reflected call
            // to step it.
            char[] cArr = new char[length];
            holder.index = 0;
            while (holder.index < length) {
                int step = decodeFlowCounter + 87;
                decodeFlowState = step % 128;
                if (step % 2 != 0) {
                    cArr[holder.index] = (char) (int) decoded[holder.index];
                    try {
                        Object[] args = {holder, holder};
                        Object method = ReflectionBridge.cache.get(1670869392);
                        if (method == null) {
                            char classKey = (char) (23848 - (ViewConfiguration.getTapTimeout() >> 16));
                            int offset = ViewConfiguration.getLongPressTimeout() >> 16;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class<?>) ReflectionBridge.loadClass(classKey, offset,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionBridge.cache.put(1670869392, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int trap = 41 / 0;
                    continue;
                }
                // The cast keeps only the low 16 bits of each long, so any higher bits are
                // dropped.
                cArr[holder.index] = (char) (int) decoded[holder.index];
                try {
                    Object[] args = {holder, holder};
                    Object method = ReflectionBridge.cache.get(1670869392);
                    if (method == null) {
                        method = ((Class<?>) ReflectionBridge.loadClass((char) (MotionEvent.axisFromString("") + 23849),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1, (ViewConfiguration.getEdgeSlop() >> 16) + 55))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.cache.put(1670869392, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Built once all length chars are set. For a length of 0 both loops are skipped and
            // the result is empty.
            String str = new String(cArr);
            int step = decodeFlowCounter + 29;
            decodeFlowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Output goes through a one-element array so the method can hand back a String while
            // returning void.
            out[0] = str;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so checked throwables pass through unwrapped.
        // The RuntimeException return type lets callers write throw rethrow(...) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}

/*
 * Turns camera YUV frames into rotated, optionally mirrored bitmaps and encodes bitmaps as Base64
 * JPEG text. convertImage passes the Image through ImageConverter.yuvImageToBitmap, then
 * OriginType.rotateBitmap, then mirrorBitmap when mirroring is asked for. toBase64Jpeg picks a
 * JPEG quality from the bitmap's byte count and gets its null-input message from decode. decode
 * rebuilds text one character at a time through methods found by reflection and cached in
 * ReflectionCache.methods under fixed int keys. The static counters are shared by every call and
 * are kept modulo 128.
 */
package io.unico.sdk.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

public final class AcessoBioConfigJsonHostInfo {
    /**
     * Byte table read by buildDecodedString; the static block fills it before any other method can
     * run.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    /**
     * decodeBranch and decodeCounter are rewritten by decode on each call and stay in 0..127.
     */
    private static int decodeBranch;
    private static int decodeCounter;
    /**
     * branch and counter are updated by the image methods and also stay in 0..127.
     */
    private static int branch;
    private static int counter;
    /**
     * Passed as the second int argument to the reflectively invoked per-character method in
     * decode.
     */
    private static int decodeKey;

    static {
        // Runs first so the table and seed are set before the counters below and before any public
        // call.
        setBuildConfig();
        decodeBranch = 0;
        decodeCounter = 1;
        branch = 0;
        counter = 1;
        decodeKey = -1987507811;
    }

    /**
     * The returned bitmap comes from the rotate step, or from mirrorBitmap when mirror is true, in
     * which case the rotated bitmap is recycled inside mirrorBitmap.
     */
    public static Bitmap convertImage(Image image, int degree, boolean mirror, final Context context) {
        Bitmap bitMap;

        OriginType originType = new OriginType();
        if (mirror) {
            branch = (counter + 107) % 128;
            // Rotation happens before the horizontal flip, so the mirror acts on the already
            // rotated frame.
            bitMap = mirrorBitmap(originType.rotateBitmap(degree, ImageConverter.yuvImageToBitmap(image, context)));
        } else {
            bitMap = originType.rotateBitmap(degree, ImageConverter.yuvImageToBitmap(image, context));
            int next = branch + 53;
            counter = next % 128;
            // obfuscation guard
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        return bitMap;
    }

    /**
     * Returns the encoded string, or null when compression or encoding throws; with
     * autoClearBitmap the caller's bitmap is recycled once the call finishes.
     */
    public static String toBase64Jpeg(Bitmap bitmap, boolean autoClearBitmap) {
        try {
            // The IllegalArgumentException thrown here is caught by the catch below, which prints
            // it and, when autoClearBitmap is false, returns null.
            if (bitmap == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] result = new Object[1];
                decode(true, 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        "",
                        normalizeMetaState + 16,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 161, result);
                throw new IllegalArgumentException(((String) result[0]).intern());
            }
            byte[] byteArray;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Large bitmaps get quality 70, the rest 90: a 1280x720 ARGB_8888 bitmap is 3,686,400
            // bytes and takes quality 70, while 800x600 is 1,920,000 bytes and takes 90.
            if (bitmap.getByteCount() > 3000000) {
                counter = (branch + 63) % 128;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                counter = (branch + 121) % 128;
            }

            byteArray = byteArrayOutputStream.toByteArray();
            // Flag 2 is Base64.NO_WRAP, so the result is one line with no line breaks.
            return Base64.encodeToString(byteArray, 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (autoClearBitmap) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Sets the table read by buildDecodedString, along with decodeSeed.
     */
    static void setBuildConfig() {
        decodeTable = new byte[]{};
        decodeSeed = 101;
    }

    /**
     * Flips the bitmap horizontally and always recycles the input, whether or not the copy
     * succeeds, so callers must use only the returned bitmap.
     */
    private static Bitmap mirrorBitmap(final Bitmap bitmap) {
        Bitmap createBitmap;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Scaling x by -1 around the centre point mirrors left to right while keeping the
            // image in the same bounds.
            matrix.postScale(-1.0f, 1.0f, width / 2.0f, height / 2.0f);
            createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing after the finally block has run means a failed flip still frees the
            // input.
            throw e;
        } finally {
            bitmap.recycle();
        }
        branch = (counter + 119) % 128;
        counter = (branch + 63) % 128;
        return createBitmap;
    }

    // Builds a string from shifted characters, then optionally rotates and reverses it.
    private static void decode(boolean reverse, int shift, String source, int length, int offset, Object[] result) {
        // Each character becomes input plus offset, then goes through a reflective int,int method
        // along with decodeKey; the array is then rotated left by shift and, if asked, reversed,
        // and the text is stored in result[0].
        try {
            int next = decodeCounter + 113;
            int state = next % 128;
            decodeBranch = state;
            // obfuscation guard
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Object chars;
            if (source != null) {
                state += 29;
                decodeCounter = state % 128;
                if (state % 2 == 0) {
                    chars = source.toCharArray();
                    int trap = 69 / 0;
                } else {
                    chars = source.toCharArray();
                }
            } else {
                chars = source;
            }
            // A null source leaves input null, so indexing it below throws unless length is zero.
            char[] input = (char[]) chars;
            DecodeState decodeState = new DecodeState();
            char[] out = new char[length];
            decodeState.index = 0;
            Throwable error;
            loop:
            while (true) {
                // decodeState.index is never incremented in this method; the loop moves on only
                // through the reflective call that receives decodeState.
                if (decodeState.index >= length) {
                    if (shift > 0) {
                        decodeState.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(out, 0, copy, 0, length);
                        // These two copies rotate the array left by shift: with length 5, shift 2
                        // and "abcde" the output becomes "cdeab"; shift must not exceed length.
                        System.arraycopy(copy, 0, out, length - decodeState.shift, decodeState.shift);
                        System.arraycopy(copy, decodeState.shift, out, 0, length - decodeState.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        decodeState.index = 0;
                        while (decodeState.index < length) {
                            int step = decodeBranch + 41;
                            decodeCounter = step % 128;
                            if (step % 2 == 0) {
                                reversed[decodeState.index] = out[decodeState.index + length + 1];
                                try {
                                    Object[] args = {decodeState, decodeState};
                                    Object method = ReflectionCache.methods.get(413938983);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(342
                                                - TextUtils.lastIndexOf("", '0', 0, 0),
                                                (char) ExpandableListView.getPackedPositionType(0L),
                                                83 - AndroidCharacter.getMirror('0')))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(413938983, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break loop;
                                }
                            } else {
                                // Fills reversed from the end of out, so "cdeab" becomes "baedc".
                                reversed[decodeState.index] = out[length - decodeState.index - 1];
                                try {
                                    Object[] args = {decodeState, decodeState};
                                    Object method = ReflectionCache.methods.get(413938983);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                                + 343, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(413938983, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break loop;
                                }
                            }
                        }
                        // Replacing out means the reversed order is what ends up in result[0].
                        out = reversed;
                    }
                    result[0] = new String(out);
                    return;
                }
                decodeState.current = input[decodeState.index];
                // The offset is added to the raw char before the per-character method sees it.
                out[decodeState.index] = (char) (offset + decodeState.current);
                int position = decodeState.index;
                char shifted = out[position];
                int key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The Method is looked up once and then reused from the cache under this key.
                    Object method = ReflectionCache.methods.get(2143533142);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class target = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 953, (char) View.resolveSize(0, 0),
                                78 - TextUtils.indexOf("", '0'));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        buildDecodedString(zero, zeroCopy, (byte) zeroCopy, name);
                        // The method name comes from buildDecodedString; with all-zero seeds its
                        // length is 1, so its loop writes a single byte and never reads the table.
                        method = target.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(2143533142, method);
                    }
                    // The reflected method is static (null receiver) and must return a Character,
                    // or the cast fails and lands in the catch.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                out[position] = decoded;
                try {
                    Object[] args = {decodeState, decodeState};
                    Object method = ReflectionCache.methods.get(413938983);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(343 - View.getDefaultSize(0, 0),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), 34 - TextUtils.indexOf("", '0', 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(413938983, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflective invocation wraps failures, so the underlying cause is thrown when there
            // is one and the wrapper otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of 1 - lengthSeed*4 bytes: the first byte is set from the seeds and each
     * later byte adds the next table entry to the running value.
     */
    private static void buildDecodedString(short valueSeed, int positionSeed, byte lengthSeed, Object[] result) {
        byte[] table = decodeTable;
        int length = 1 - lengthSeed * 4;
        int value = valueSeed * 3 + 121;
        int position = 3 - positionSeed * 3;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        // Position is advanced before each table read, so the first byte taken from the table is
        // at 4 - positionSeed*3.
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            position++;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
            index = next;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

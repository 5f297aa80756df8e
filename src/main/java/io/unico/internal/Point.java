/*
 * Holds an immutable pair of integer coordinates that Gson serializes under the keys x and y, with
 * value equality, a hash and a text form. toString builds its text from pieces made by
 * decryptString. decryptString rebuilds characters from encodedChars by calling helper methods
 * that ReflectionCache looks up and caches under fixed integer keys. The static counters sequence
 * and sequenceAlt are updated by equals, hashCode and toString, and they never hold coordinate
 * data.
 */
package io.unico.internal;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;

/**
 * Instances are package-private, and both coordinates are fixed once construction finishes.
 */
final class Point {
    /**
     * The annotation sets the JSON key, so renaming the Java field would not change the wire
     * format.
     */
    @SerializedName("x")
    private final int x;
    @SerializedName("y")
    private final int y;

    /**
     * There is no validation here, so any int, including a negative one, is accepted.
     */
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        int current = sequence;
        int step = current + 83;
        int next = step % 128;
        sequenceAlt = next;
        if (step % 2 == 0) {
            throw null;
        }
        if (this == o) {
            next += 47;
            sequence = next % 128;
            return true;
        }
        // A null argument fails instanceof and therefore returns false here.
        if (!(o instanceof Point)) {
            return false;
        }
        Point point = (Point) o;
        // For example, (3,4) compared with (3,5) matches on x but not on y, so 123 is added to
        // current and the method returns false.
        if (this.x != point.x) {
            current += 45;
        } else {
            if (this.y == point.y) {
                return true;
            }
            current += 123;
        }
        sequenceAlt = current % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int alt = sequenceAlt;
        // Both writes only advance the shared counter, and neither one affects the returned hash.
        sequence = (alt + 33) % 128;
        int x = this.x;
        int y = this.y;
        sequence = (alt + 105) % 128;
        return x * 31 + y;
    }

    @Override
    public String toString() {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The sign test maps the packed position to -1, 0 or 1 before the char cast.
        char prefixKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int axisFromString = MotionEvent.axisFromString("");
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        // The arguments are key, length and offset, and length alone decides how many characters
        // come back.
        String prefix = decryptString(prefixKey, axisFromString + 8, scrollDefaultDelay >> 16).intern();
        int x = this.x;
        char separatorKey = (char) (42268 - ExpandableListView.getPackedPositionChild(0L));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        String separator = decryptString(separatorKey,
                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4,
                7 - (keyRepeatTimeout >> 16)).intern();
        String str = prefix + x + separator + this.y + ")";
        int step = sequenceAlt + 79;
        sequence = step % 128;
        if (step % 2 != 0) {
            int unused = 88 / 0;
        }
        return str;
    }

    private static int counterA;
    private static int counterB;
    /**
     * These counters are read back to choose branches in the methods above.
     */
    private static int sequence;
    private static int sequenceAlt;
    /**
     * The seed is passed unchanged into each per-character helper call in decryptString.
     */
    private static long seed;
    private static byte[] keyBytes;
    private static int keyOffset;

    /**
     * decryptString reads this array starting at its offset argument.
     */
    private static char[] encodedChars;

    static {
        // This call must run first, because decryptBytes reads keyBytes.
        initKey();
        counterA = 0;
        counterB = 1;
        sequence = 0;
        sequenceAlt = 1;
        encodedChars = new char[]{};
        seed = -6002727331281803603L;
    }

    // Decodes a string from encodedChars through reflectively loaded helper methods.
    private static String decryptString(char key, int length, int offset) {
        // Any failure is routed to the outer catch and rethrown through rethrowUnchecked, so
        // checked exceptions escape without a throws clause.
        try {
            IndexHolder counter = new IndexHolder();
            // There is one long per output character. A length of 0 makes both loops exit at once
            // and returns an empty string.
            long[] decoded = new long[length];
            counter.index = 0;
            Throwable error;
            // In phase one, each step reads a source char and transforms it with one helper. It
            // then combines that result with the position, seed and key through a second helper
            // and stores the outcome. The loop has no increment of its own, so progress depends on
            // the helper that receives counter twice.
            while (true) {
                // Once every slot is filled, phase two narrows each long to a char.
                if (counter.index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= length) {
                            return new String(chars);
                        }
                        int step = counterA + 105;
                        counterB = step % 128;
                        if (step % 2 == 0) {
                            // The char cast keeps only the low 16 bits of each long.
                            chars[counter.index] = (char) (int) decoded[counter.index];
                            try {
                                Object[] args = {counter, counter};
                                // On the first use, the class and method name are resolved and
                                // stored under the fixed key, and later calls reuse the cached
                                // Method. Three call sites share this key, so whichever runs first
                                // fills it.
                                Object method = ReflectionCache.cache.get(890162517);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                            + 22861), ImageFormat.getBitsPerPixel(0) + 1683,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 1);
                                    Object[] name = new Object[1];
                                    // decryptBytes hands back the method name through the
                                    // one-element out array.
                                    decryptBytes(low, high, (byte) (high - 1), name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(890162517, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            int unused = 35 / 0;
                            continue;
                        }
                        chars[counter.index] = (char) (int) decoded[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(890162517);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getSize(0) + 22860),
                                        View.resolveSize(0, 0) + 1682, android.os.Process.getGidForName("") + 36);
                                byte low = (byte) 0;
                                byte high = (byte) (low + 1);
                                Object[] name = new Object[1];
                                decryptBytes(low, high, (byte) (high - 1), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(890162517, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                counterB = (counterA + 95) % 128;
                int index = counter.index;
                // If offset plus index runs past encodedChars, an ArrayIndexOutOfBoundsException
                // is thrown and the outer catch rethrows it.
                char encoded = encodedChars[offset + counter.index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.cache.get(886793594);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char classKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int classOffset = 32 - TextUtils.lastIndexOf("", '0', 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 33))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(886793594, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long position = counter.index;
                long seedValue = seed;
                long value;
                try {
                    Object[] args = new Object[4];
                    // The arguments are packed in the order long, long, long, int to match the
                    // getMethod signature that resolves this helper.
                    args[3] = (int) key;
                    args[2] = seedValue;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.cache.get(-83422514);
                    if (method == null) {
                        char classKey = (char) (49408 - (android.os.Process.myTid() >> 22));
                        int classOffset = 1500 - View.MeasureSpec.getSize(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class cls = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                39 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte low = (byte) 0;
                        byte same = (byte) low;
                        Object[] name = new Object[1];
                        decryptBytes(low, same, (byte) same, name);
                        method = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(-83422514, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // The index was captured at the start of the step, before the advancing helper
                // runs.
                decoded[index] = value;
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(890162517);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class cls = (Class) ReflectionCache.loadClass((char) (22861
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1682,
                                35 - (android.os.Process.myTid() >> 22));
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        Object[] name = new Object[1];
                        decryptBytes(low, high, (byte) (high - 1), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(890162517, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reflective invoke wraps a helper's exception, so its cause is rethrown when present,
            // and otherwise the throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Called from the static initializer, so keyBytes is set before any decryptBytes call.
     */
    static void initKey() {
        keyBytes = new byte[]{};
        keyOffset = 55;
    }

    /**
     * Writes 1 - 3*lengthKey bytes. The first byte is 101 - 4*start, and each further byte adds
     * the next keyBytes entry, starting at index 3*position+4. Every call in this class passes
     * lengthKey 0, so last is 0, the array holds one byte, and the loop returns after one write
     * without reading keyBytes.
     */
    private static void decryptBytes(short lengthKey, int start, short position, Object[] out) {
        int value = 101 - start * 4;
        int last = lengthKey * 3;
        byte[] key = keyBytes;
        int keyIndex = position * 3 + 4;
        byte[] decoded = new byte[1 - last];
        int inited;
        // When lengthKey is 0, key is never read, so a null key is tolerated on that path.
        if (key == null) {
            value += keyIndex;
            keyIndex++;
            inited = 0;
        } else {
            inited = 0;
        }
        while (true) {
            decoded[inited] = (byte) value;
            int next = inited + 1;
            if (inited == 0 - last) {
                // The high-byte String constructor maps each byte to a char in the range 0 to 255.
                out[0] = new String(decoded, 0);
                return;
            }
            value += key[keyIndex];
            keyIndex++;
            inited = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets any throwable propagate undeclared. The method never returns
        // normally, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}

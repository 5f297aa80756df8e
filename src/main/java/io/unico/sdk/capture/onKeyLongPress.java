/*
 * Holds six immutable int values and renders them as text by joining decoded labels with each
 * value in the order major, minor, patch, build, revision, extra. Each label comes from decode,
 * which shifts every input character, maps it through a static method found by reflection and
 * cached in setAspectRatio.valueOf, then optionally rotates and reverses the result. decodeName
 * supplies that method's name from the byte table that the static initializer fills. equals and
 * hashCode cover all six fields, and identityValue reaches the extra field through dispatch and
 * extractExtra. Static counters stepped by many methods are shared by every instance.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class onKeyLongPress {
    /**
     * Byte table read by decodeName, assigned once by initEncodedData when the class is
     * initialized.
     */
    private static byte[] encodedData = null;
    private static int dataSeed = 0;
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Shared by all instances and stepped by fixed positive amounts modulo 128 from starting
     * values 0 and 1, so both stay within 0..127.
     */
    private static int lastState = 0;
    private static int nextState = 1;
    /**
     * Passed as the second int argument, after each shifted character, to the per-character
     * reflective call in decode.
     */
    private static int keySeed = -1987507811;

    static {
        // Runs before any use of the class, so decodeName finds encodedData non-null.
        initEncodedData();
    }

    /**
     * Ignores opCode, param1 and param2 and returns the extra field of args[0], boxed as an
     * Integer; args[0] must be an onKeyLongPress or the cast in extractExtra throws
     * ClassCastException.
     */
    public static Object dispatch(Object[] args, int opCode, int param1,
            int param2) {
        return extractExtra(args);
    }

    private final int extra;

    /**
     * Stores the six values as given, with no range checks; all fields are final, so an instance
     * never changes after construction.
     */
    public onKeyLongPress(int major, int minor, int patch, int build, int revision, int extra) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.revision = revision;
        this.extra = extra;
    }

    private final int build;

    /**
     * Returns the major field.
     */
    public final int getRevision() {
        lastState = (nextState + 39) % 128;
        if (lastState % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        nextState = (lastState + 35) % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
        return major;
    }

    private final int major;

    /**
     * Returns the minor field.
     */
    public final int getPatch() {
        lastState = (nextState + 45) % 128;
        if (lastState % 2 != 0) {
            throw null;
        }
        return minor;
    }

    private final int minor;

    /**
     * Returns the patch field.
     */
    public final int getBuild() {
        lastState = (nextState + 47) % 128;
        nextState = (lastState + 51) % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
        return patch;
    }

    /**
     * Returns the build field.
     */
    public final int getMinor() {
        nextState = (lastState + 5) % 128;
        if (nextState % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }

        lastState = (nextState + 93) % 128;
        if (lastState % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return build;
    }

    /**
     * Returns the revision field.
     */
    public final int getMajor() {
        lastState = (nextState + 59) % 128;
        nextState = (lastState + 61) % 128;
        return revision;
    }

    private final int patch;

    /**
     * Backs dispatch; the returned value is read straight from the instance, and the counter steps
     * around that read do not change it.
     */
    private static Object extractExtra(Object[] args) {
        onKeyLongPress instance = (onKeyLongPress) args[0];
        nextState = (lastState + 117) % 128;
        int extra = instance.extra;
        if (nextState % 2 == 0) {
            int crash = 70 / 0;
        }
        lastState = (nextState + 103) % 128;
        return extra;
    }

    private final int revision;

    // Decodes an encoded character sequence into result[0], optionally rotating and reversing it.
    private static void decode(boolean reverse, int shift, String encoded, int length, int offset,
            Object[] result) {
        // Any Throwable from the steps below, checked or not, is rethrown unchanged through
        // sneakyThrow, so decode declares no exceptions.
        try {
            counterB = (counterA + 111) % 128;
            char[] source = null;
            // encoded must hold at least length characters; with null, source stays null and the
            // first read in the loop throws NullPointerException unless length is 0.
            if (encoded != null) {
                source = encoded.toCharArray();
                counterA = (counterB + 111) % 128;
            }

            // cursor holds the loop index in AcessoBioListener and the current source char in
            // onErrorAcessoBio; nothing here increments the index, so the loop relies on the
            // second reflective call to advance it.
            getLatitude cursor = new getLatitude();
            char[] chars = new char[length];
            cursor.AcessoBioListener = 0;

            while (cursor.AcessoBioListener < length) {
                cursor.onErrorAcessoBio = source[cursor.AcessoBioListener];
                // Each character is first shifted up by offset, e.g. offset 161 added to source
                // char code 5 gives 166.
                chars[cursor.AcessoBioListener] = (char) (offset + cursor.onErrorAcessoBio);
                int position = cursor.AcessoBioListener;
                char current = chars[position];
                int seed = keySeed;
                char decoded;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = seed;
                    callArgs[0] = (int) current;
                    // The per-character Method is looked up in the setAspectRatio.valueOf cache by
                    // key; only a miss resolves it reflectively and stores it, so later characters
                    // and later calls reuse it.
                    Object method = setAspectRatio.valueOf.get(2143533142);
                    if (method == null) {
                        // Each sign expression turns a platform value into a -1, 0 or 1 offset for
                        // the class-lookup arguments; uptime is positive, so its char argument is
                        // 0.
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) setAspectRatio.onUserClosedCameraManually(
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 954,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                ExpandableListView.getPackedPositionType(0L) + 79);
                        byte nameSeed = (byte) 0;
                        Object[] nameHolder = new Object[1];
                        // The method name comes from decodeName with all seeds 0.
                        decodeName(nameSeed, nameSeed, nameSeed, nameHolder);
                        method = owner.getMethod((String) nameHolder[0], int.class, int.class);
                        setAspectRatio.valueOf.put(2143533142, method);
                    }
                    // Invoked statically with the shifted char and keySeed as two ints; the
                    // returned Character replaces the shifted char at the same position.
                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable th) {
                    // Unwraps the invocation wrapper so the caller sees the invoked method's own
                    // exception; a Throwable without a cause is rethrown as is.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                chars[position] = decoded;
                try {
                    // Passes cursor as both arguments; this call is what moves AcessoBioListener
                    // forward.
                    Object[] cursorArgs = new Object[] { cursor, cursor };
                    Object method = setAspectRatio.valueOf.get(413938983);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) setAspectRatio.onUserClosedCameraManually(342
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                        + 35)).getMethod("", Object.class, Object.class);
                        setAspectRatio.valueOf.put(413938983, method);
                    }
                    ((Method) method).invoke(null, cursorArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }

            // Rotates left by shift: copy[shift..length) moves to the front and copy[0..shift) to
            // the end, e.g. length 5 and shift 2 turn abcde into cdeab; a shift greater than
            // length makes arraycopy throw.
            if (shift > 0) {
                cursor.onUserClosedCameraManually = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.onUserClosedCameraManually,
                        cursor.onUserClosedCameraManually);
                System.arraycopy(copy, cursor.onUserClosedCameraManually, chars, 0,
                        length - cursor.onUserClosedCameraManually);
            }
            // Reversal runs after any rotation, so cdeab from the example above becomes baedc.
            if (reverse) {
                counterB = (counterA + 27) % 128;
                char[] reversed = new char[length];
                cursor.AcessoBioListener = 0;
                while (cursor.AcessoBioListener < length) {
                    // Position i takes chars[length - 1 - i]; the reflective call again advances
                    // the index.
                    reversed[cursor.AcessoBioListener] = chars[(length - cursor.AcessoBioListener)
                            - 1];
                    try {
                        Object[] cursorArgs = new Object[] { cursor, cursor };
                        Object method = setAspectRatio.valueOf.get(413938983);
                        if (method == null) {
                            int classIndex = ImageFormat.getBitsPerPixel(0) + 344;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) setAspectRatio.onUserClosedCameraManually(classIndex,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35))
                                    .getMethod("", Object.class, Object.class);
                            setAspectRatio.valueOf.put(413938983, method);
                        }
                        ((Method) method).invoke(null, cursorArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                chars = reversed;
            }

            // result must have at least one slot; only the finished array is turned into a String.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares fields in the order major, minor, patch, build, revision, extra and stops at the
     * first difference; null or any other type yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof onKeyLongPress)) {
            return false;
        }
        onKeyLongPress other = (onKeyLongPress) obj;
        if (major != other.major) {
            nextState = (lastState + 5) % 128;
            if (nextState % 2 == 0) {
                Object none = null;
                none.hashCode();
                throw null;
            }
            return false;
        }

        if (minor != other.minor) {
            return false;
        }

        if (patch != other.patch) {
            return false;
        }

        if (build != other.build) {
            lastState = (nextState + 3) % 128;
            return lastState % 2 != 0;
        }

        if (revision != other.revision) {
            nextState = (lastState + 99) % 128;
            return false;
        }

        return extra == other.extra;
    }

    /**
     * Folds the six fields with multiplier 31 in the same order equals compares them, e.g. all
     * fields 1 give 32, 993, 30784, 954305 and finally 29583456; int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int state = lastState;
        nextState = (state + 7) % 128;
        int result = major * 31 + minor;
        result = result * 31 + patch;
        result = result * 31 + build;
        result = result * 31 + revision;
        nextState = (state + 87) % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
        return (result * 31) + extra;
    }

    /**
     * Leaves encodedData empty, so decodeName can only build names whose length needs no table
     * read.
     */
    static void initEncodedData() {
        encodedData = new byte[] {};
        dataSeed = 150;
    }

    /**
     * Builds six labels with decode, interns each, and joins each label with its value for major,
     * minor, patch, build, revision and extra in that order.
     */
    @Override
    public String toString() {
        // Platform calls with zero or empty arguments feed the decode parameters;
        // combineMeasuredStates(0, 0), Color.blue(0) and resolveSize(0, 0) are 0, so this call
        // gets shift 37, length 37 and offset 161.
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        int blue = Color.blue(0);
        int resolveSize = View.resolveSize(0, 0);
        Object[] parts = new Object[1];
        decode(false, combineMeasuredStates + 37, "", blue + 37, 161 - resolveSize, parts);
        String beforeMajor = ((String) parts[0]).intern();
        // Ordinary timeouts are below 65536, so shifting them right by 16 gives 0; with
        // Color.alpha(0) also 0, this call gets shift 6, length 23 and offset 156.
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        int alpha = Color.alpha(0);
        Object[] parts2 = new Object[1];
        decode(true, 6 - (scrollDefaultDelay >> 16),
                "", 23 - (jumpTapTimeout >> 16), alpha + 156,
                parts2);
        String beforeMinor = ((String) parts2[0]).intern();
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        int jumpTapTimeout2 = ViewConfiguration.getJumpTapTimeout();
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] parts3 = new Object[1];
        decode(false, resolveOpacity + 19,
                "", (jumpTapTimeout2 >> 16) + 25, 156 - offsetAfter,
                parts3);
        String beforePatch = ((String) parts3[0]).intern();
        int indexOf = TextUtils.indexOf("", "");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] parts4 = new Object[1];
        decode(false, indexOf + 9,
                "", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19,
                154 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), parts4);
        String beforeBuild = ((String) parts4[0]).intern();
        int scrollDefaultDelay2 = ViewConfiguration.getScrollDefaultDelay();
        int rgb = Color.rgb(0, 0, 0);
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        Object[] parts5 = new Object[1];
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the length argument works out to
        // 24.
        decode(true, 14 - (scrollDefaultDelay2 >> 16), "", -16777192 - rgb, keyCodeFromString + 153, parts5);
        String beforeRevision = ((String) parts5[0]).intern();
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        int scrollDefaultDelay3 = ViewConfiguration.getScrollDefaultDelay();
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] parts6 = new Object[1];
        decode(true, (longPressTimeout >> 16) + 1, "", (scrollDefaultDelay3 >> 16) + 18,
                150 - lastIndexOf, parts6);
        // String concatenation writes each int in decimal; the trailing empty string adds nothing.
        String text = beforeMajor + major + beforeMinor + minor + beforePatch + patch
                + beforeBuild + build + beforeRevision + revision + ((String) parts6[0]).intern() + extra
                + "";
        lastState = (nextState + 5) % 128;
        if (lastState % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return text;
    }

    // Builds a method name from the encoded byte table into result[0].
    private static void decodeName(int valueSeed, int indexSeed, int lengthSeed, Object[] result) {
        // Each seed is scaled by 3 and offset, so with all seeds 0 index starts at 4, value at 121
        // and length at 1.
        int index = (indexSeed * 3) + 4;
        int value = (valueSeed * 3) + 121;
        byte[] data = encodedData;
        int length = (lengthSeed * 3) + 1;
        byte[] bytes = new byte[length];
        int position = 0;
        // Once class initialization has run, initEncodedData has set an empty array, so this
        // branch is not taken.
        if (data == null) {
            value = length + index;
            index++;
        }
        // Writes the running value, then adds the next table byte as a delta; with length 1 the
        // first byte is written and the method returns before reading the table, which is why the
        // empty table suffices for the zero seeds decode passes.
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) takes each byte as the low 8 bits of a char with high byte
                // 0, so negative bytes map to chars 128..255.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value += delta;
            position = next;
        }
    }

    /**
     * Returns the extra field via dispatch, which ignores the opcode and identity-hash arguments.
     */
    public final int identityValue() {
        return ((Integer) dispatch(new Object[] { this }, -552715684, 552715684,
                System.identityHashCode(this))).intValue();
    }

    /**
     * Rethrows any Throwable without wrapping; T is inferred as RuntimeException at call sites, so
     * checked exceptions need no throws clause, and no return value is ever produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds an OkHttp CertificatePinner from strings decoded at run time and installs it in React
 * Native's OkHttpClientProvider through a CacheClientFactory. installOkHttpFactory calls
 * buildCacheDirectory, which decodes host patterns and pin values with decryptChars and
 * decryptString and adds them to a CertificatePinner.Builder. Both decoders reach helper methods
 * by reflection, resolving each one once through ReflectionCache under a fixed integer id, with a
 * name from decodeLiteral. The static counters stateA, stateB, indexA and indexB are shared by
 * every call and stepped modulo 128. If building throws an Exception, the failure is logged and
 * the factory is installed with a null pinner.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.react.modules.network.OkHttpClientProvider;

import java.lang.reflect.Method;

import okhttp3.CertificatePinner;

public class OkHttpInstaller {
    /**
     * Byte deltas that decodeLiteral adds one by one to its running value, read from index 4 -
     * indexFactor * 3 onward.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Used only as a method-name seed in decryptString, shifted right by 2 (173 >>> 2 is 43).
     */
    private static final int keyShift;
    /**
     * stateA and stateB are stepped from each other inside the decoders, always reduced modulo
     * 128; the parities computed from them are not read.
     */
    private static int stateA;
    private static int stateB;
    /**
     * indexA and indexB are touched only by installOkHttpFactory and buildCacheDirectory, and they
     * decide whether buildCacheDirectory returns or throws.
     */
    private static int indexA;
    private static int indexB;
    /**
     * Grid alphabet for decryptString; each char is passed through a reflective helper before use,
     * and a null table skips that mapping.
     */
    private static char[] table;
    /**
     * Raw row width of decryptString's grid; it is mapped through the same helper as table before
     * it is used as the width.
     */
    private static char tableWidth;
    /**
     * Second int argument passed with every shifted char to the mixer in decryptChars.
     */
    private static int charKey;

    static {
        // All shared decoder state is fixed here once, when the class loads, so every decode in
        // the process starts from these values.
        keyShift = 173;
        stateA = 0;
        stateB = 1;
        indexA = 0;
        indexB = 1;
        table = new char[]{};
        tableWidth = '\ue735';
        charKey = 1370555428;
    }

    /**
     * Decodes one host pattern and reuses it for seven pins, then adds two more patterns with one
     * pin each, and returns the built pinner.
     */
    private CertificatePinner buildCacheDirectory() {
        int unused = 2 % 2;
        Object[] decoded = new Object[1];
        // The platform calls are made on constant inputs, so each argument is a fixed number; the
        // decoded result is the pattern shared by later add calls.
        decryptChars(ExpandableListView.getPackedPositionChild(0L) + 5, 14 - MotionEvent.axisFromString(""), true,
                200 - (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[]{}, decoded);
        // The pattern is decoded once and reused, so each later add(name, ...) gives one more pin
        // for the same host pattern.
        String name = ((String) decoded[0]).intern();
        CertificatePinner.Builder builder = new CertificatePinner.Builder();

        Object[] value = new Object[1];
        decryptString((byte) (54 - Color.argb(0, 0, 0, 0)), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 51,
                new char[]{}, value);
        // CertificatePinner.Builder.add appends pins; calling it again with the same pattern adds
        // to that pattern rather than replacing it.
        builder.add(name, new String[]{((String) value[0]).intern()});

        value = new Object[1];
        decryptString((byte) (93 - android.os.Process.getGidForName("")),
                ExpandableListView.getPackedPositionChild(0L) + 52, new char[]{}, value);
        builder.add(name, new String[]{((String) value[0]).intern()});

        float scrollFriction = ViewConfiguration.getScrollFriction();
        // getScrollFriction is positive, so the sign term is 1 and rotation is 4; with
        // Color.red(0) = 0 and complexToFloat(0) = 0 this call runs with count 51 and shift 194.
        int rotation = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int count = 51 - Color.red(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int shift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 194;
        value = new Object[1];
        decryptChars(rotation, count, false, shift, new char[]{}, value);
        builder.add(name, new String[]{((String) value[0]).intern()});

        value = new Object[1];
        decryptChars(View.MeasureSpec.getSize(0) + 24, 51 - Color.green(0), false,
                190 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{}, value);
        builder.add(name, new String[]{((String) value[0]).intern()});

        rotation = View.MeasureSpec.makeMeasureSpec(0, 0) + 34;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        count = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 50;
        shift = (byte) KeyEvent.getModifierMetaStateMask() + 197;
        value = new Object[1];
        decryptChars(rotation, count, true, shift, new char[]{}, value);
        // This pin belongs to a second pattern, decoded next with decryptString, and the two are
        // added as a separate entry.
        String[] pins = new String[]{((String) value[0]).intern()};
        Object[] otherName = new Object[1];
        decryptString((byte) (164 - AndroidCharacter.getMirror('0')), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19,
                new char[]{}, otherName);
        builder.add(((String) otherName[0]).intern(), pins);

        rotation = ImageFormat.getBitsPerPixel(0) + 35;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        count = 51 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        shift = TextUtils.getTrimmedLength("") + 196;
        value = new Object[1];
        decryptChars(rotation, count, true, shift, new char[]{}, value);
        // Same shape as the block above: one pin and its own decoded pattern form a third entry.
        pins = new String[]{((String) value[0]).intern()};
        otherName = new Object[1];
        decryptString((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 46), (ViewConfiguration.getTouchSlop() >> 8) + 25,
                new char[]{}, otherName);
        builder.add(((String) otherName[0]).intern(), pins);

        value = new Object[1];
        decryptString((byte) (67 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), (KeyEvent.getMaxKeyCode() >> 16) + 51,
                new char[]{}, value);
        builder.add(name, new String[]{((String) value[0]).intern()});

        value = new Object[1];
        decryptString((byte) ((KeyEvent.getMaxKeyCode() >> 16) + 104), KeyEvent.getDeadChar(0, 0) + 51,
                new char[]{}, value);
        builder.add(name, new String[]{((String) value[0]).intern()});

        value = new Object[1];
        decryptString((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 112), 51 - TextUtils.indexOf("", "", 0, 0),
                new char[]{}, value);
        builder.add(name, new String[]{((String) value[0]).intern()});

        // The builder is not read after this, so the pinner holds exactly the nine add calls made
        // above.
        CertificatePinner cacheDirectory = builder.build();
        // On the first run indexA is 44 (set by installOkHttpFactory from indexB 1), so counter is
        // 53, which is odd, and the pinner is returned; an even counter raises a
        // NullPointerException that the caller's catch handles.
        int counter = indexA + 9;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return cacheDirectory;
    }

    /**
     * Builds the pinner, falls back to null if building throws an Exception, and registers the
     * resulting factory either way.
     */
    public void installOkHttpFactory() {
        int unused = 2 % 2;
        // With the initial indexB of 1 this sets indexA to 44, the value buildCacheDirectory reads
        // next.
        int counter = indexB + 43;
        indexA = counter % 128;
        int parity = counter % 2;
        CertificatePinner cacheDirectory;
        try {
            cacheDirectory = buildCacheDirectory();
            // After a successful build indexB becomes indexA + 29, e.g. 44 + 29 = 73, so the next
            // call sets indexA to (73 + 43) % 128 = 116.
            int successCounter = indexA + 29;
            indexB = successCounter % 128;
            int successParity = successCounter % 2;
        } catch (Exception e) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Time since boot is positive on a running device, so rotation is 1 here.
            int rotation = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
            Object[] tag = new Object[1];
            decryptChars(rotation, ExpandableListView.getPackedPositionType(0L) + 3, false,
                    (ViewConfiguration.getTapTimeout() >> 16) + 207, new char[]{}, tag);
            String errorTag = ((String) tag[0]).intern();
            Object[] message = new Object[1];
            decryptChars(-16777204 - Color.rgb(0, 0, 0), Color.alpha(0) + 29, true,
                    206 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, message);
            // The failure is reported twice, once as an error and once as a warning, each with its
            // own decoded tag and message.
            Log.e(errorTag, ((String) message[0]).intern());

            tag = new Object[1];
            decryptChars(49 - AndroidCharacter.getMirror('0'), 2 - TextUtils.lastIndexOf("", '0', 0, 0), false,
                    207 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{}, tag);
            String warningTag = ((String) tag[0]).intern();
            message = new Object[1];
            decryptChars(-16777203 - Color.rgb(0, 0, 0), 33 - TextUtils.lastIndexOf("", '0', 0, 0), false,
                    205 - TextUtils.getCapsMode("", 0, 0), new char[]{}, message);
            Log.w(warningTag, ((String) message[0]).intern());
            // A null pinner is passed on to CacheClientFactory, so registration still happens
            // after a failed build.
            cacheDirectory = null;
        }
        // This replaces the factory OkHttpClientProvider uses for the clients it creates after
        // this call.
        OkHttpClientProvider.setOkHttpClientFactory(new CacheClientFactory(cacheDirectory));
    }

    // Shifts every char, passes it through a reflectively loaded mixer, then optionally rotates and reverses the result.
    private static void decryptChars(int rotation, int count, boolean swap, int shift, char[] charsIn, Object[] charsOut) {
        try {
            int unused = 2 % 2;
            // The cursor carries the index, the current char and the rotation; it is passed to
            // advance, and the loop below moves only through advance changing cursor.index.
            DecodeCursor cursor = new DecodeCursor();
            char[] data = new char[count];
            cursor.index = 0;
            while (cursor.index < count) {
                int counter = stateB + 17;
                stateA = counter % 128;
                int parity = counter % 2;
                // charsIn must hold at least count chars; a shorter array throws, and the outer
                // catch passes that on through rethrow.
                cursor.current = charsIn[cursor.index];
                // shift is added before narrowing to char; e.g. shift 194 on 'A' (65) stores 259.
                data[cursor.index] = (char) (shift + cursor.current);
                int position = cursor.index;
                char shifted = data[position];
                int key = charKey;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The mixer is resolved once: the first call loads the class, finds an (int,
                    // int) method named by decodeLiteral, and caches it under this id for every
                    // later char and call.
                    Object method = ReflectionCache.cache.get(1930362202);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                + 1), 37 - TextUtils.getTrimmedLength(""),
                                1843 - (android.os.Process.myPid() >> 22));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = type.getMethod(decodeLiteral(zero, zeroCopy, (byte) zeroCopy), int.class, int.class);
                        ReflectionCache.cache.put(1930362202, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed char replaces the shifted one in place, so rotation and reversal below
                // work on mixed chars.
                data[position] = mixed;
                // The loop has no index increment of its own; it terminates only because this call
                // moves cursor.index on.
                advance(cursor, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 15, zoomControlsOffset());
                int nextCounter = stateB + 73;
                stateA = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            // A left rotation by rotation places; e.g. count 5, "abcde", rotation 2: the first two
            // chars go to the end and the rest to the front, giving "cdeab". rotation must not
            // exceed count or arraycopy throws.
            if (rotation > 0) {
                cursor.shiftBy = rotation;
                char[] temp = new char[count];
                System.arraycopy(data, 0, temp, 0, count);
                System.arraycopy(temp, 0, data, count - cursor.shiftBy, cursor.shiftBy);
                System.arraycopy(temp, cursor.shiftBy, data, 0, count - cursor.shiftBy);
            }
            // When swap is set the chars are written to temp in reverse and temp becomes the
            // result; e.g. "abc" read through data[count - index - 1] gives "cba".
            if (swap) {
                char[] temp = new char[count];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= count) {
                        data = temp;
                        break;
                    }
                    int counter = stateB + 1;
                    stateA = counter % 128;
                    if (counter % 2 != 0) {
                        temp[cursor.index] = data[count - cursor.index];
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // As in the first loop, the reversal advances only through advance, which
                        // moves cursor.index.
                        advance(cursor, (char) (convertQuartSecToDecDegrees
                                        > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                14 - (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1),
                                1497 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        continue;
                    }
                    temp[cursor.index] = data[count - cursor.index - 1];
                    advance(cursor, (char) Color.green(0),
                            ExpandableListView.getPackedPositionGroup(0L) + 14,
                            1497 - Drawable.resolveOpacity(0, 0));
                }
            }
            // The result goes out through charsOut[0], so callers pass a one-element array and
            // read it back.
            charsOut[0] = new String(data);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The default zoom-controls timeout is positive, so the sign term is 1 and this returns 1497,
     * the same offset passed to advance in the reversal loop.
     */
    private static int zoomControlsOffset() {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        return 1498 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    }

    // Moves the cursor on through a reflectively loaded helper; the class is only resolved on first use.
    private static void advance(DecodeCursor cursor, char classKey, int classLength, int classOffset) throws Throwable {
        try {
            // The helper is called with the same cursor in both arguments, matching its (Object,
            // Object) signature.
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.cache.get(-2043270835);
            if (method == null) {
                Class type = (Class) ReflectionCache.loadClass(classKey, classLength, classOffset);
                byte zero = (byte) 0;
                method = type.getMethod(decodeLiteral((byte) 55, zero, (byte) zero), Object.class, Object.class);
                ReflectionCache.cache.put(-2043270835, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Decodes a string pairwise against a char table, in the manner of a Playfair cipher.
    private static void decryptString(byte key, int length, char[] charsIn, Object[] charsOut) {
        try {
            int unused = 2 % 2;
            // After the grid-lookup calls that receive pair, the code reads its row and column
            // fields; apart from the same-row column wrap, this method sets none of them itself.
            KeyPairState pair = new KeyPairState();
            char[] alphabet = table;
            if (alphabet != null) {
                int size = alphabet.length;
                char[] mapped = new char[size];
                for (int i = 0; i < size; i++) {
                    char c = alphabet[i];
                    char mappedChar;
                    try {
                        Object[] args = {(int) c};
                        // This id is also used for the width lookup below, so whichever site runs
                        // first caches the method and the other site skips its own loadClass.
                        Object method = ReflectionCache.cache.get(-1885974393);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (-1
                                    - ImageFormat.getBitsPerPixel(0)), 51 - android.os.Process.getGidForName(""),
                                    Color.green(0) + 1627);
                            byte zero = (byte) 0;
                            method = type.getMethod(decodeLiteral((byte) 39, zero, (byte) zero), int.class);
                            ReflectionCache.cache.put(-1885974393, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = mappedChar;
                }
                alphabet = mapped;
            }
            // tableWidth is mapped with the same one-int helper as the table chars, and the result
            // is the row width used for every grid index below.
            char widthSource = tableWidth;
            char width;
            try {
                Object[] args = {(int) widthSource};
                Object method = ReflectionCache.cache.get(-1885974393);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0, 0),
                            52 - Color.red(0), 1626 - MotionEvent.axisFromString(""));
                    byte zero = (byte) 0;
                    method = type.getMethod(decodeLiteral((byte) 39, zero, (byte) zero), int.class);
                    ReflectionCache.cache.put(-1885974393, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The output has exactly length chars; for an odd length the last char is handled
            // apart from the pairs, and only the even-length prefix is walked in twos.
            char[] out = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                int counter = stateB + 45;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    pairLength = length + 104;
                    out[pairLength] = (char) (charsIn[pairLength] >> key);
                } else {
                    pairLength = length - 1;
                    // The trailing char is only offset by key; it never goes through the grid.
                    out[pairLength] = (char) (charsIn[pairLength] - key);
                }
            } else {
                pairLength = length;
            }
            // Pairs are taken two chars at a time, from index 0 up to pairLength.
            if (pairLength > 1) {
                int counter = stateA + 85;
                stateB = counter % 128;
                int parity = counter % 2;
                pair.position = 0;
                int nextCounter = stateA + 33;
                stateB = nextCounter % 128;
                int nextParity = nextCounter % 2;
                while (pair.position < pairLength) {
                    pair.first = charsIn[pair.position];
                    pair.second = charsIn[pair.position + 1];
                    // Equal chars in a pair skip the grid lookup and are only offset by key.
                    if (pair.first == pair.second) {
                        int sameCounter = stateB + 23;
                        stateA = sameCounter % 128;
                        if (sameCounter % 2 != 0) {
                            out[pair.position] = (char) (pair.first + key);
                            out[pair.position >> 1] = (char) (pair.second - key);
                        } else {
                            out[pair.position] = (char) (pair.first - key);
                            out[pair.position + 1] = (char) (pair.second - key);
                        }
                    } else {
                        int firstColumn;
                        try {
                            Object[] args = new Object[13];
                            args[12] = pair;
                            args[11] = (int) width;
                            args[10] = pair;
                            args[9] = pair;
                            args[8] = (int) width;
                            args[7] = pair;
                            args[6] = pair;
                            args[5] = (int) width;
                            args[4] = pair;
                            args[3] = pair;
                            args[2] = (int) width;
                            args[1] = pair;
                            args[0] = pair;
                            Object method = ReflectionCache.cache.get(-1375347301);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 58657), TextUtils.indexOf("", "", 0) + 13, 1211 - Color.alpha(0));
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeLiteral((byte) 42, zero, (byte) zero), Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                ReflectionCache.cache.put(-1375347301, method);
                            }
                            // The helper takes pair and width and returns the first char's column,
                            // which is compared with pair.secondCol to pick one of the three cases
                            // below.
                            firstColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Same column: the first index comes from a second helper and the second
                        // is row * width + column; e.g. width 5, row 2, column 3 gives index 13.
                        if (firstColumn == pair.secondCol) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = pair;
                                args[9] = (int) width;
                                args[8] = pair;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = pair;
                                args[4] = pair;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                Object method = ReflectionCache.cache.get(-207213938);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                            >> 16), 16 - (ViewConfiguration.getTapTimeout() >> 16),
                                            1003 - Color.alpha(0));
                                    byte seed = (byte) (keyShift >>> 2);
                                    byte zero = (byte) 0;
                                    method = type.getMethod(decodeLiteral(seed, zero, (byte) zero), Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(-207213938, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = pair.secondRow * width + pair.secondCol;
                            out[pair.position] = alphabet[firstIndex];
                            out[pair.position + 1] = alphabet[secondIndex];
                        } else if (pair.firstRow == pair.secondRow) {
                            pair.firstCol = (pair.firstCol + width - 1) % width;
                            pair.secondCol = (pair.secondCol + width - 1) % width;
                            int firstIndex = pair.firstRow * width + pair.firstCol;
                            int secondIndex = pair.secondRow * width + pair.secondCol;
                            out[pair.position] = alphabet[firstIndex];
                            out[pair.position + 1] = alphabet[secondIndex];
                        } else {
                            int firstIndex = pair.firstRow * width + pair.secondCol;
                            int secondIndex = pair.secondRow * width + pair.firstCol;
                            out[pair.position] = alphabet[firstIndex];
                            out[pair.position + 1] = alphabet[secondIndex];
                        }
                    }
                    pair.position += 2;
                }
            }
            // The XOR is applied after the pair pass to every output char, including an odd
            // trailing one.
            for (int i = 0; i < length; i++) {
                int counter = stateA + 83;
                stateB = counter % 128;
                int parity = counter % 2;
                out[i] ^= 0x359a;
            }
            charsOut[0] = new String(out);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds lengthFactor * 3 + 1 bytes, starting at seed + 67 and adding one delta from
     * encodedBytes per step. Every caller passes lengthFactor 0, so last is 0 and the result is
     * the single byte seed + 67, produced before encoded is read.
     */
    private static String decodeLiteral(int seed, byte lengthFactor, int indexFactor) {
        byte[] encoded = encodedBytes;
        int last = lengthFactor * 3;
        int value = seed + 67;
        int index = 4 - indexFactor * 3;
        byte[] decoded = new byte[last + 1];
        int position = -1;
        // With no delta source the start value becomes index + last instead of seed + 67.
        if (encoded == null) {
            value = index++ + last;
        }
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                // This String constructor uses 0 as the high byte of each char, so each byte
                // becomes a char from 0 to 255 with no charset decoding.
                return new String(decoded, 0);
            }
            byte delta = encoded[index];
            index++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

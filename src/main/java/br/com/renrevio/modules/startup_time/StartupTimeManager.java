/*
 * React Native module that answers a JavaScript request by resolving the promise with
 * StartupTimeSource.startupTime(). getName supplies the module name by calling decodeChars.
 * decodeChars remaps charTable through a reflected static char function and gets a grid width from
 * startupTime the same way. It then maps input characters in pairs into that table with reflected
 * helpers that share one DecodeState, and finally XORs every character. decodeBytes builds the
 * names of the reflected methods. The static counters are advanced modulo 128 as the methods run.
 */
package br.com.renrevio.modules.startup_time;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;

import support.StartupTimeSource;
import support.DecodeState;
import support.ReflectionLookup;

public class StartupTimeManager extends ReactContextBaseJavaModule {

    /**
     * The counters are updated as (value + constant) % 128, which keeps them in 0..127 as long as
     * they start non-negative.
     */
    private static int counterA = 0;
    /**
     * decodeChars passes this through the reflected char function, and the result becomes the grid
     * width used for all row and column arithmetic.
     */
    private static char startupTime = '\ue738';
    private static int counterB = 1;

    public StartupTimeManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getStartupTime(Promise promise) {
        // With counterB = 1 the sum is 64, which is even, so the second branch runs and resolves
        // the promise with startupTime().
        int remainder = 2 % 2;
        int currentCounter = counterB;
        int updatedCounter = currentCounter + 63;
        counterA = updatedCounter % 128;
        if (updatedCounter % 2 != 0) {
            promise.resolve(StartupTimeSource.startupTime());
            Object obj = null;
            obj.hashCode();
            throw null;
        } else {
            promise.resolve(StartupTimeSource.startupTime());
            currentCounter = counterB;
            // This overwrites the counterA value set above. Starting from counterB = 1 it becomes
            // 120.
            counterA = (currentCounter + 119) % 128;
            int check = (currentCounter + 119) % 2;
        }
    }

    private static int counterC = 0;
    private static int counterD = 1;
    /**
     * decodeChars reads this table and remaps a copy on each call. Decoded pairs index into that
     * copy, not into this array.
     */
    private static char[] charTable = {};

    // Decodes encodedChars pair by pair against the character table and stores the result in outputArray[0].
    private static void decodeChars(byte shift, int count, char[] encodedChars, Object[] outputArray) {
        try {
            int remainder = 2 % 2;
            DecodeState state = new DecodeState();

            // Each entry goes through the same cached static int-to-char method as startupTime.
            // Only the local reference is replaced by the new array, so charTable itself is left
            // unchanged.
            char[] XOR_data = charTable;
            if (XOR_data != null) {
                char[] decodedArray;
                int size = XOR_data.length;
                decodedArray = new char[size];
                int counterVal = counterC;
                int incrementedVal = counterVal + 73;
                counterD = incrementedVal % 128;
                if (incrementedVal % 2 == 0) {
                    int dummy = 2 % 5;
                }
                int i = 0;
                while (i < XOR_data.length) {
                    char currentChar = XOR_data[i];
                    char processedChar;
                    try {
                        Object[] args = {(int) currentChar};
                        // Method handles are cached under fixed integer keys, so findClass and
                        // decodeBytes run only when the entry is missing.
                        Object method = ReflectionLookup.cache.get(-1885974393);
                        if (method == null) {
                            Class lookupClass = (Class) ReflectionLookup.findClass(
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    52 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    TextUtils.lastIndexOf("", '0', 0) + 1628);
                            byte nameKey = (byte) -1;
                            byte nameOffset = (byte) (nameKey + 1);
                            method = lookupClass.getMethod(decodeBytes(nameKey, nameOffset, (byte) nameOffset), int.class);
                            ReflectionLookup.cache.put(-1885974393, method);
                        }
                        processedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable underlying = t.getCause();
                        if (underlying != null) {
                            throw underlying;
                        } else {
                            throw t;
                        }
                    }
                    decodedArray[i] = processedChar;
                    i++;
                }
                XOR_data = decodedArray;
            }

            char encodedByte;
            try {
                Object[] args = {(int) startupTime};
                Object method = ReflectionLookup.cache.get(-1885974393);
                if (method == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class lookupClass = (Class) ReflectionLookup.findClass(
                            (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                            52 - KeyEvent.getDeadChar(0, 0),
                            1627 - TextUtils.getTrimmedLength(""));
                    byte nameKey = (byte) -1;
                    byte nameOffset = (byte) (nameKey + 1);
                    method = lookupClass.getMethod(decodeBytes(nameKey, nameOffset, (byte) nameOffset), int.class);
                    ReflectionLookup.cache.put(-1885974393, method);
                }
                encodedByte = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable underlying = t.getCause();
                if (underlying != null) {
                    throw underlying;
                } else {
                    throw t;
                }
            }
            char[] resultArray = new char[count];
            int j = 0;
            // An odd count leaves the last character without a partner, so it is only shifted and
            // the pair loop stops at count - 1. For count = 5, index 4 is shifted and pairs (0,1)
            // and (2,3) are mapped.
            if (count % 2 != 0) {
                int key2 = count - 1;
                resultArray[key2] = (char)(encodedChars[key2] - shift);
                j = key2;
            } else {
                j = count;
            }
            if (j > 1) {
                int key8 = counterD + 113;
                counterC = key8 % 128;
                int key7 = key8 % 2;

                int k = 0;
                state.position = k;
                // Each step reads two adjacent inputs, which is why j is kept even. encodedChars
                // must hold at least count characters.
                while (state.position < j) {
                    state.charA = encodedChars[state.position];
                    state.charB = encodedChars[state.position + 1];
                    // Two identical characters skip the table and are only reduced by shift.
                    if (state.charA == state.charB) {
                        resultArray[state.position] = (char)(state.charA - shift);
                        resultArray[state.position + 1] = (char)(state.charB - shift);
                        int key10 = counterC + 125;
                        counterD = key10 % 128;
                        int key9 = key10 % 2;
                    } else {
                        int indexA;
                        try {
                            // The helper receives the shared DecodeState and the grid width. Its
                            // return value is compared with state.colB to choose one of three
                            // mappings, and the row and column fields are read from state after
                            // the call.
                            Object[] args = {state, state, (int) encodedByte, state, state, (int) encodedByte, state,
                                    state, (int) encodedByte, state, state, (int) encodedByte, state};
                            Object method = ReflectionLookup.cache.get(-1375347301);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class lookupClass = (Class) ReflectionLookup.findClass(
                                        (char)(58657 + Color.argb(0, 0, 0, 0)),
                                        12 + (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)),
                                        1210 + (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)));
                                byte nameKey = (byte) -1;
                                byte nameOffset = (byte) (nameKey + 4);
                                method = lookupClass.getMethod(decodeBytes(nameKey, nameOffset, (byte) (nameOffset - 3)),
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                ReflectionLookup.cache.put(-1375347301, method);
                            }
                            indexA = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable underlying = t.getCause();
                            if (underlying != null) {
                                throw underlying;
                            } else {
                                throw t;
                            }
                        }
                        // When the returned index equals colB, a second helper gives the table
                        // index for the first output. The second output is taken directly from
                        // rowB and colB.
                        if (indexA == state.colB) {
                            int indexB;
                            try {
                                Object[] args = {state, state, (int) encodedByte, (int) encodedByte, state, state,
                                        (int) encodedByte, (int) encodedByte, state, (int) encodedByte, state};
                                Object method = ReflectionLookup.cache.get(-207213938);
                                if (method == null) {
                                    Class lookupClass = (Class) ReflectionLookup.findClass(
                                            (char)(-16777216 - Color.rgb(0, 0, 0)),
                                            64 - AndroidCharacter.getMirror('0'),
                                            1003 + Gravity.getAbsoluteGravity(0, 0));
                                    // The seed is the length of encodedBytes and the size key is
                                    // four less, so the length of the built name depends on the
                                    // table size.
                                    byte tableLength = (byte) encodedBytes.length;
                                    method = lookupClass.getMethod(decodeBytes((byte) -1, tableLength, (byte) (tableLength - 4)),
                                            Object.class, Object.class, int.class, int.class, Object.class, Object.class,
                                            int.class, int.class, Object.class, int.class, Object.class);
                                    ReflectionLookup.cache.put(-207213938, method);
                                }
                                indexB = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable underlying = t.getCause();
                                if (underlying != null) {
                                    throw underlying;
                                } else {
                                    throw t;
                                }
                            }
                            resultArray[state.position] = XOR_data[indexB];
                            resultArray[state.position + 1] = XOR_data[state.rowB * (int)encodedByte + state.colB];
                        } else if (state.rowA == state.rowB) {
                            state.colA = (state.colA + (int)encodedByte - 1) % (int)encodedByte;
                            state.colB = (state.colB + (int)encodedByte - 1) % (int)encodedByte;
                            resultArray[state.position] = XOR_data[state.rowA * (int)encodedByte + state.colA];
                            resultArray[state.position + 1] = XOR_data[state.rowB * (int)encodedByte + state.colB];
                        } else {
                            resultArray[state.position] = XOR_data[state.rowA * (int)encodedByte + state.colB];
                            resultArray[state.position + 1] = XOR_data[state.rowB * (int)encodedByte + state.colA];
                        }
                    }
                    state.position += 2;
                }
            }
            // As the last step, every output character is XORed with the same constant, the
            // unpaired one included.
            int index = 0;
            while (index < count) {
                int key12 = counterD + 99;
                counterC = key12 % 128;
                int key11 = key12 % 2;
                resultArray[index] ^= 13722;
                index++;
            }
            outputArray[0] = new String(resultArray);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String getName() {
        int remainder = 2 % 2;
        int counterVal = counterA;
        int key6 = counterVal + 59;
        counterB = key6 % 128;
        int key5 = (key6 % 2);
        char[] encodedChars = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The shift and the count are base constants adjusted by -1, 0 or 1 through sign
        // comparisons on platform values.
        int length = (byte)114 + (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1));
        int charsLength = (int)18 + (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0 ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0 ? 0 : -1));
        Object[] result = new Object[1];
        decodeChars((byte)length, charsLength, encodedChars, result);
        String name = ((String)result[0]).intern();
        counterVal = counterB;
        int key4 = counterVal + 111;
        counterA = key4 % 128;
        int key3 = key4 % 2;
        return name;
    }

    // Builds a string from encodedBytes, starting at the given offset.
    private static String decodeBytes(int start, int seed, byte sizeKey) {
        // The result has sizeKey * 4 + 1 characters. The first is seed + 106, and each later one
        // adds the next data entry. Because xor is incremented before use, reading starts at start
        // + 5. For example, sizeKey = 1 reads data[start + 5] through data[start + 8].
        int length = sizeKey * 4;
        int key1 = seed + 106;
        byte[] data = encodedBytes;
        int xor = start + 4;
        byte[] chars = new byte[length + 1];
        int index = -1;
        if (data == null) {
            index = -1;
            key1 = xor + key1;
        }
        while (true) {
            index++;
            xor++;
            chars[index] = (byte) key1;
            // The check comes after the store, so the final byte is written and no data entry is
            // read beyond it.
            if (index == length) {
                return new String(chars, 0);
            }
            key1 = data[xor] + key1;
        }
    }

    /**
     * These are the source bytes for decodeBytes, and their length also serves as the seed in one
     * lookup in decodeChars.
     */
    private static final byte[] encodedBytes = {};
    private static final int XOR_KEY = 95;

    /**
     * The unchecked cast is erased, so checked exceptions from reflection escape decodeChars
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

package com.privora.acessobio_android.document;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.privora.acessobio_android.activities.CameraXBaseActivity;
import java.lang.reflect.Method;
import o.RetryingJWKSetSource;
import runtime.clearReturnedFromScrapFlag;
import runtime.setAllowCachedRedirects;

public class DocumentXActivity extends CameraXBaseActivity {
    private static byte[] dataTable;
    private static int dataOffset;

    private static int[] intKeys;
    private static char[] charKeys;

    public static final byte[] textTable = {};
    public static final byte[] encodedStringsA;
    public static final byte[] encodedStringsB;
    public static final byte[] findIgnoreUnknownProperties;

    // Decrypts pairs of ints from blocks into a string of the given length, stored in result[0].
    private static void decryptBlocks(int len, int[] blocks, Object[] result) {
        try {
            setAllowCachedRedirects state = new setAllowCachedRedirects();
            char[] inBuf = new char[4];
            char[] outBuf = new char[blocks.length * 2];
            int[] key = intKeys;
            Integer keyMethodId = -1351036861;
            if (key != null) {
                int keyLength = key.length;
                int[] tempArray = new int[keyLength];
                for (int i = 0; i < keyLength; i++) {
                    int keyValue = key[i];
                    int decoded;
                    try {
                        Object[] arguments = {keyValue};
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(keyMethodId);
                        if (method == null) {
                            char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 6179);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                    19 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    2000 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(keyMethodId, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    tempArray[i] = decoded;
                }
                key = tempArray;
            }
            int keyLength = key.length;
            int[] temp = new int[keyLength];
            int[] sourceKey = intKeys;
            if (sourceKey != null) {
                int sourceLength = sourceKey.length;
                int[] tempArray = new int[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    int keyValue = sourceKey[i];
                    int decoded;
                    try {
                        Object[] arguments = {keyValue};
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(keyMethodId);
                        if (method == null) {
                            method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((android.os.Process.myTid()
                                    >> 22) + 6179), (ViewConfiguration.getLongPressTimeout() >> 16) + 20,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2000)).getMethod("", int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(keyMethodId, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    tempArray[i] = decoded;
                }
                sourceKey = tempArray;
            }
            System.arraycopy(sourceKey, 0, temp, 0, keyLength);
            state.blockIndex = 0;
            while (state.blockIndex < blocks.length) {
                inBuf[0] = (char) (blocks[state.blockIndex] >> 16);
                inBuf[1] = (char) blocks[state.blockIndex];
                inBuf[2] = (char) (blocks[state.blockIndex + 1] >> 16);
                inBuf[3] = (char) blocks[state.blockIndex + 1];
                state.left = (inBuf[0] << 16) + inBuf[1];
                state.right = (inBuf[2] << 16) + inBuf[3];
                setAllowCachedRedirects.DeviceProfilingCollectors$CallBack(temp);
                for (int round = 0; round < 16; round++) {
                    state.left ^= temp[round];
                    int mixed = setAllowCachedRedirects.getJSHierarchy(state.left);
                    int calc;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = state;
                        arguments[2] = state;
                        arguments[1] = mixed;
                        arguments[0] = state;
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(153722214);
                        if (method == null) {
                            char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                    14 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    View.resolveSizeAndState(0, 0, 0) + 2164))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(153722214, method);
                        }
                        calc = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    state.left = state.right;
                    state.right = calc;
                }
                int tempData = state.left;
                state.left = state.right;
                state.right = tempData;
                state.right ^= temp[16];
                state.left ^= temp[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                inBuf[0] = (char) (state.left >>> 16);
                inBuf[1] = (char) state.left;
                inBuf[2] = (char) (state.right >>> 16);
                inBuf[3] = (char) state.right;
                setAllowCachedRedirects.DeviceProfilingCollectors$CallBack(temp);
                outBuf[state.blockIndex * 2] = inBuf[0];
                outBuf[state.blockIndex * 2 + 1] = inBuf[1];
                outBuf[state.blockIndex * 2 + 2] = inBuf[2];
                outBuf[state.blockIndex * 2 + 3] = inBuf[3];
                // Advances the block index
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = state;
                    arguments[0] = state;
                    Object method = clearReturnedFromScrapFlag.printStackTrace.get(702655719);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1386))
                                .getMethod("", Object.class, Object.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(702655719, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            result[0] = new String(outBuf, 0, len);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from charKeys described by info (offset, size, subtrahend, shift) into result[0].
    private static void decodeCharString(boolean reflect, int[] info, byte[] change, Object[] result) {
        try {
            RetryingJWKSetSource source = new RetryingJWKSetSource();
            int offset = info[0];
            int size = info[1];
            int limit = info[2];
            int shift = info[3];
            char[] arrayA = charKeys;
            if (arrayA != null) {
                int length = arrayA.length;
                char[] decodedChars = new char[length];
                for (int i = 0; i < length; i++) {
                    char keyChar = arrayA[i];
                    char decoded;
                    try {
                        Object[] arguments = {(int) keyChar};
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(1210759914);
                        if (method == null) {
                            Class targetClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ViewConfiguration.getPressedStateDuration()
                                    >> 16), Gravity.getAbsoluteGravity(0, 0) + 27,
                                    View.resolveSizeAndState(0, 0, 0) + 315);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeTextTable(first, second, (byte) second, methodName);
                            method = targetClass.getMethod((String) methodName[0], int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1210759914, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    decodedChars[i] = decoded;
                }
                arrayA = decodedChars;
            }
            char[] arrayB = new char[size];
            System.arraycopy(arrayA, offset, arrayB, 0, size);
            if (change != null) {
                char[] arrayC = new char[size];
                source.d = 0;
                char cA = '\0';
                while (source.d < size) {
                    if (change[source.d] == 1) {
                        int position = source.d;
                        char cB = arrayB[source.d];
                        char decoded;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = (int) cA;
                            arguments[0] = (int) cB;
                            Object method = clearReturnedFromScrapFlag.printStackTrace.get(-398380769);
                            if (method == null) {
                                method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (-1
                                        - TextUtils.indexOf("", '0')), Drawable.resolveOpacity(0, 0) + 14,
                                        TextUtils.indexOf("", "", 0, 0) + 1399)).getMethod("", int.class, int.class);
                                clearReturnedFromScrapFlag.printStackTrace.put(-398380769, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        arrayC[position] = decoded;
                    } else {
                        int position = source.d;
                        char cB = arrayB[source.d];
                        char decoded;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = (int) cA;
                            arguments[0] = (int) cB;
                            Object method = clearReturnedFromScrapFlag.printStackTrace.get(-40811396);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2264))
                                        .getMethod("", int.class, int.class);
                                clearReturnedFromScrapFlag.printStackTrace.put(-40811396, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        arrayC[position] = decoded;
                    }
                    cA = arrayC[source.d];
                    // Advances the position in source
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = source;
                        arguments[0] = source;
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(1533379791);
                        if (method == null) {
                            Class targetClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) View.MeasureSpec.makeMeasureSpec(0,
                                    0), 3 - MotionEvent.axisFromString(""),
                                    1176 - ExpandableListView.getPackedPositionType(0L));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] methodName = new Object[1];
                            decodeTextTable(first, second, (byte) (second - 1), methodName);
                            method = targetClass.getMethod((String) methodName[0], Object.class, Object.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1533379791, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                arrayB = arrayC;
            }
            int index;
            if (shift > 0) {
                char[] arrayC = new char[size];
                index = 0;
                System.arraycopy(arrayB, 0, arrayC, 0, size);
                int split = size - shift;
                System.arraycopy(arrayC, 0, arrayB, split, shift);
                System.arraycopy(arrayC, shift, arrayB, 0, split);
            } else {
                index = 0;
            }
            if (reflect) {
                char[] arrayC = new char[size];
                while (true) {
                    source.d = index;
                    if (source.d >= size) {
                        break;
                    }
                    arrayC[source.d] = arrayB[size - source.d - 1];
                    index = source.d + 1;
                }
                arrayB = arrayC;
            }
            if (limit > 0) {
                int position = 0;
                while (true) {
                    source.d = position;
                    if (source.d >= size) {
                        break;
                    }
                    arrayB[source.d] = (char) (arrayB[source.d] - info[2]);
                    position = source.d + 1;
                }
            }
            result[0] = new String(arrayB);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodeDataTable(short offset, int length, short mode, Object[] result) {
        int key = offset + 72;
        int position = length + 4;
        int adjustedLength = 1 - mode * 4;
        byte[] inputData = dataTable;
        byte[] outputArray = new byte[adjustedLength];
        int index = -1;
        int finalIndex = adjustedLength - 1;
        if (inputData == null) {
            key = position + -finalIndex;
            index = -1;
        }
        while (true) {
            position++;
            index++;
            outputArray[index] = (byte) key;
            if (index == finalIndex) {
                result[0] = new String(outputArray, 0);
                return;
            }
            key += -inputData[position];
        }
    }

    static void getJSHierarchy() {
        intKeys = new int[]{};
        charKeys = new char[]{};
    }

    static void initDataTable() {
        dataTable = new byte[]{};
        dataOffset = 158;
    }

    private static void decodePropertyTable(int input1, int input2, short input3, Object[] res) {
        int position = 55 - input1;
        byte[] inputData = DocumentXActivity.findIgnoreUnknownProperties;
        int length = 23 - input2;
        int value = input3 + 97;
        byte[] outputData = new byte[length];
        int max = length - 1;
        int outIndex;
        if (inputData == null) {
            outIndex = 0;
            value = value + max - 4;
        } else {
            outIndex = 0;
        }
        while (true) {
            position++;
            outputData[outIndex] = (byte) value;
            int nextIndex = outIndex + 1;
            if (outIndex == max) {
                res[0] = new String(outputData, 0);
                return;
            }
            byte extractedInput = inputData[position];
            outIndex = nextIndex;
            value = value + extractedInput - 4;
        }
    }

    private static void decodeNameTable(byte start, int length, byte base, Object[] result) {
        int value = 111 - base;
        int size = length + 14;
        byte[] inputData = encodedStringsA;
        int position = start + 4;
        byte[] output = new byte[size];
        int last = size - 1;
        int index;
        if (inputData == null) {
            index = 0;
            position++;
            value = last + value - 11;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            byte next = inputData[position];
            index++;
            position++;
            value = value + next - 11;
        }
    }

    private static void decodeHashTable(short lengthOffset, int base, int start, Object[] result) {
        int size = 34 - lengthOffset;
        int value = base + 67;
        byte[] inputData = encodedStringsB;
        int position = start + 4;
        byte[] output = new byte[size];
        int index = -1;
        int last = size - 1;
        if (inputData == null) {
            index = -1;
            value = value + -last - 20;
        }
        while (true) {
            index++;
            position++;
            output[index] = (byte) value;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            value = value + -inputData[position] - 20;
        }
    }

    private static void decodeTextTable(short lengthFactor, short baseFactor, short startFactor, Object[] result) {
        int size = lengthFactor * 3 + 1;
        byte[] inputData = textTable;
        int value = 120 - baseFactor * 54;
        int position = 3 - startFactor * 4;
        byte[] output = new byte[size];
        int index;
        if (inputData == null) {
            value = -size + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            output[index] = (byte) value;
            if (nextIndex == size) {
                result[0] = new String(output, 0);
                return;
            }
            position++;
            byte next = inputData[position];
            index = nextIndex;
            value = -next + value;
        }
    }
}

package io.unico.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ErrorCodes {
    public static final Boolean ENABLED;

    private static int counterA;
    private static int counterB;

    private static int stateA;
    private static int stateB;

    private static String constantA;
    private static String constantB;
    private static String constantC;
    private static String constantD;

    private static byte[] keyBytes;
    private static int keyOffset;

    private static char[] decryptedChars;

    static {
        initKey();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initChars();
        constantA = decryptString("", true, new int[] { }).intern();
        constantB = decryptString("", true, new int[] { }).intern();
        constantC = decryptString("", true, new int[] { }).intern();
        constantD = decryptString("", false, new int[] { }).intern();
        ENABLED = false;
        int step = stateA + 47;
        stateB = step % 128;
        if (step % 2 == 0) {
            int unused = 30 / 0;
        }
    }

    // Decodes a slice of decryptedChars through reflectively loaded helper methods.
    private static String decryptString(String text, boolean reverse, int[] params) {
        try {
            byte[] bytes = null;
            if (text != null) {
                int step = counterA + 15;
                counterB = step % 128;
                if (step % 2 == 0) {
                    text.getBytes("");
                    throw null;
                }
                bytes = text.getBytes("");
            }
            AnalysisRequestAnalysisStatus counter = new AnalysisRequestAnalysisStatus();
            int k = params[0];
            int l = params[1];
            int keyLength = params[2];
            int rotation = params[3];
            char[] chars = decryptedChars;
            Throwable error;
            decode:
            {
                if (chars != null) {
                    int step = counterA + 87;
                    counterB = step % 128;
                    int count;
                    char[] newChars;
                    int index;
                    if (step % 2 == 0) {
                        count = chars.length;
                        newChars = new char[count];
                        index = 1;
                    } else {
                        count = chars.length;
                        newChars = new char[count];
                        index = 0;
                    }
                    for (; index < count; index++) {
                        char n = chars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) n};
                            Object method = ReflectionCache.cache.get(-487325740);
                            if (method == null) {
                                char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                int classOffset = (android.os.Process.myTid() >> 22) + 2247;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class cls = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        51 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte keyByte = (byte) keyBytes[2];
                                Object[] name = new Object[1];
                                decryptBytes((byte) 3, keyByte, (byte) (keyByte + 1), name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(-487325740, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        newChars[index] = charValue;
                    }
                    chars = newChars;
                }
                char[] newChars = new char[l];
                System.arraycopy(chars, k, newChars, 0, l);
                if (bytes != null) {
                    int step = counterA + 81;
                    counterB = step % 128;
                    char[] chars2;
                    char n;
                    if (step % 2 == 0) {
                        chars2 = new char[l];
                        counter.index = 0;
                        n = '\u0001';
                    } else {
                        chars2 = new char[l];
                        counter.index = 0;
                        n = '\0';
                    }
                    while (counter.index < l) {
                        int loopStep = counterA + 77;
                        counterB = loopStep % 128;
                        if (loopStep % 2 == 0 ? bytes[counter.index] == 1 : bytes[counter.index] == 1) {
                            int i = counter.index;
                            char c = newChars[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) n;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(-2011211297);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 1152,
                                            36 - ImageFormat.getBitsPerPixel(0));
                                    byte keyByte = (byte) keyBytes[2];
                                    Object[] name = new Object[1];
                                    decryptBytes((byte) 2, keyByte, (byte) (keyByte + 1), name);
                                    method = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(-2011211297, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            chars2[i] = charValue;
                        } else {
                            int i2 = counter.index;
                            char c2 = newChars[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) n;
                                args[0] = (int) c2;
                                Object method = ReflectionCache.cache.get(-1935613149);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getTouchSlop()
                                            >> 8) + 37442), View.MeasureSpec.getMode(0) + 1538,
                                            Color.rgb(0, 0, 0) + 16777281);
                                    byte keyByte = keyBytes[2];
                                    byte sameByte = (byte) keyByte;
                                    Object[] name = new Object[1];
                                    decryptBytes((byte) (keyByte + 1), sameByte, (byte) (sameByte + 1), name);
                                    method = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(-1935613149, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            chars2[i2] = charValue;
                        }
                        n = chars2[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(901100856);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                                        + 59737), (KeyEvent.getMaxKeyCode() >> 16) + 194,
                                        35 - View.getDefaultSize(0, 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(901100856, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                    newChars = chars2;
                }
                if (rotation > 0) {
                    char[] anCh = new char[l];
                    System.arraycopy(newChars, 0, anCh, 0, l);
                    int split = l - rotation;
                    System.arraycopy(anCh, 0, newChars, split, rotation);
                    System.arraycopy(anCh, rotation, newChars, 0, split);
                }
                if (reverse) {
                    char[] anCh2 = new char[l];
                    int next = 0;
                    while (true) {
                        counter.index = next;
                        if (counter.index >= l) {
                            break;
                        }
                        int step = counterB + 33;
                        counterA = step % 128;
                        if (step % 2 != 0) {
                            int i3 = counter.index;
                            int i4 = l / counter.index;
                            anCh2[i3] = newChars[0];
                            next = counter.index;
                            continue;
                        }
                        anCh2[counter.index] = newChars[l - counter.index - 1];
                        next = counter.index + 1;
                    }
                    newChars = anCh2;
                }
                if (keyLength > 0) {
                    counterA = (counterB + 115) % 128;
                    int next = 0;
                    while (true) {
                        counter.index = next;
                        if (counter.index >= l) {
                            break;
                        }
                        newChars[counter.index] = (char) (newChars[counter.index] - params[2]);
                        next = counter.index + 1;
                    }
                }
                return new String(newChars);
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    static void initKey() {
        keyBytes = new byte[] {};
        keyOffset = 153;
    }

    private static void decryptBytes(short base, int start, byte lengthKey, Object[] out) {
        int doubled = lengthKey * 2;
        int value = 104 - base * 2;
        byte[] key = keyBytes;
        int keyIndex = start + 4;
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int inited;
        if (key == null) {
            value = last + -keyIndex;
            inited = 0;
        } else {
            inited = 0;
        }
        while (true) {
            keyIndex++;
            decoded[inited] = (byte) value;
            if (inited == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte keyByte = key[keyIndex];
            inited++;
            value += -keyByte;
        }
    }

    static void initChars() {
        decryptedChars = new char[] {};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

/*
 * Carries an event result in four public mutable fields: response code, session ID, error message
 * and timestamp, set by the full constructor or defaulted to NONE, null, null and zero.
 * invokeReflective takes a method name built by decodeString from encodedData, uses it to find a
 * static int method through MethodCache, caches that method and calls it.
 */
package br.com.brilerel.haven.depro;

import HS.MethodCache;

import android.graphics.PointF;
import android.view.View;

import br.com.brilerel.haven.deviceprofiling.enums.DeviceProfilingResponseCodes;

import java.lang.reflect.Method;

/**
 * Representa a resposta de um evento.
 */
public class EventResponse {

    /**
     * Código de resposta.
     */
    public DeviceProfilingResponseCodes code;
    /**
     * ID da sessão.
     */
    public String sessionID;
    /**
     * Mensagem de erro.
     */
    public String error;
    /**
     * Timestamp da resposta.
     */
    public long timestamp;

    private static int xorKey = 0;

    static void initDecodeData() {
        encodedData = new byte[]{};
        xorKey = 237;
    }

    /**
     * Static initializers run in textual order, so this null assignment happens before the static
     * block and initDecodeData's array is the value that remains. Moving the block above this line
     * would leave the array null.
     */
    private static byte[] encodedData = null;

    static {
        initDecodeData();
    };

    public EventResponse() {
        code = DeviceProfilingResponseCodes.NONE;
        sessionID = null;
        error = null;
        timestamp = 0L;
    }

    public EventResponse(DeviceProfilingResponseCodes code, String sessionID, String error, long timestamp) {
        this.code = code;
        this.sessionID = sessionID;
        this.error = error;
        this.timestamp = timestamp;
    }

    /**
     * Monta uma string a partir de encodedData e a grava em output[0].
     */
    private static void decodeString(short key1, int key2, byte key3, Object[] output) {
        byte[] data = encodedData;
        int length = key2 * 2 + 4;
        int xor = 98 - key1 * 3;
        // The output holds key3 * 4 + 1 bytes, and each byte after the first subtracts the next
        // data entry, starting at key2 * 2 + 4. For example, key2 = 1 and key3 = 1 give five bytes
        // built from data[6] through data[9].
        byte[] chars = new byte[key3 * 4 + 1];
        int index = 0;
        if (data == null) {
            xor += -length++;
        }
        while (true) {
            chars[index++] = (byte) xor;
            if (index == chars.length) break;
            xor += -data[length++];
        }
        // This byte constructor gives each character a zero high byte and the stored byte as its
        // low eight bits.
        output[0] = new String(chars, 0);
    }

    /**
     * Resolve por reflexão um método estático, guardado em cache, e o invoca com o
     * argumento informado.
     */
    public static long invokeReflective(int arg) {
        try {
            try {
                Object[] array = new Object[]{arg};
                Object obj = MethodCache.cache.get(-1300564195);
                if (obj == null) {
                    int gid = android.os.Process.getGidForName("");
                    char measuredSize = (char) View.MeasureSpec.getSize(0);
                    float length = PointF.length(0.0F, 0.0F);
                    Class invokeReflectiveClass = (Class) MethodCache.findClass(9 - gid, measuredSize,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2035);
                    byte key1 = (byte) 0;
                    byte key2 = (byte) key1;
                    Object[] array2 = new Object[1];
                    decodeString(key1, key2, (byte) key2, array2);
                    obj = invokeReflectiveClass.getMethod((String) array2[0], int.class);
                    MethodCache.cache.put(-1300564195, obj);
                }
                return (Long) ((Method) obj).invoke(null, array);
            } catch (Throwable t) {
                // Method.invoke wraps the target's exception, so unwrapping the cause lets callers
                // see the original. Lookup errors that have no cause are rethrown as they are.
                Throwable underlying = t.getCause();
                if (underlying != null) {
                    throw underlying;
                }
                throw t;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so checked throwables pass without a throws clause. The
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}

/*
 * Resolves a PrimaryService when the object is invoked: invoke delegates to resolveService, which
 * looks up CoreComponent through ServiceLocator and wraps it in PrimaryServiceImpl, or else throws
 * NotImplementedError with a suffix produced by decryptChars. decryptChars remaps its char table
 * and derives a seed value through methods loaded by reflection, then picks one of three key
 * sources according to the flags set in initTables. The names of those methods are rebuilt by
 * decodeLiteral from keyBytes and keyOffset. Each reflected method is cached in
 * ReflectionCache.methods under a fixed integer id, so it is looked up only once. The counters
 * stateA to stateD are rewritten modulo 128 along the way, but nothing written to result or
 * returned is computed from them.
 */
package io.unico.sdk.capture

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Implements a no-argument function type, so callers get the service by invoking the object
 * itself; all fields are object-wide and shared by every caller.
 */
internal object CorePrimaryServiceProvider : () -> Any? {
    /**
     * initKey sets this to an empty array; decodeLiteral reads from it only when its count
     * argument is above 0.
     */
    private var keyBytes: ByteArray? = null
    /**
     * decryptChars masks this with 3 to get decodeLiteral's start byte: 69 and 3 is 1, which gives
     * start 1 and shift 0.
     */
    private var keyOffset = 0
    /**
     * Passed to a reflected method whose Int result is subtracted from every decoded char.
     */
    private var seed = 0
    private var useFallback = false
    /**
     * decryptChars tests useStringKey before useFallback, so with both set true by initTables the
     * keyChars branch is never reached.
     */
    private var useStringKey = false
    /**
     * decryptChars indexes this table by key values shifted by offset; each call remaps a local
     * copy and leaves the field unchanged.
     */
    private var encryptedChars: CharArray? = null
    private var stateA = 0
    private var stateB = 0
    private var stateC = 0
    private var stateD = 0

    /**
     * initKey and initTables must run before any decoding, because decodeLiteral and decryptChars
     * read only the fields they set. With stateD set to 1, next is 52, so stateC becomes 52 and
     * the odd branch is skipped.
     */
    init {
        initKey()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initTables()
        val next = stateD + 51
        stateC = next % 128
        if (next % 2 != 0) {
            7 / 0
        }
    }

    override fun invoke(): Any? {
        stateD = (stateC + 5) % 128
        val group = resolveService()
        stateD = (stateC + 79) % 128
        return group
    }

    /**
     * Callers get a new PrimaryServiceImpl on every successful call; the component itself comes
     * from ServiceLocator.
     */
    fun resolveService(): PrimaryService {
        val component = ServiceLocator.resolve(CoreComponent::class)?.let { it as CoreComponent }
        if (component != null) {
            return PrimaryServiceImpl(component)
        }
        val simpleName = CoreComponent::class.simpleName
        val message = arrayOfNulls<Any>(1)
        // Passes no int or char key and an empty input string, so the initTables flags decide the
        // branch; the decoded suffix comes back in message[0].
        decryptChars(null, null, ExpandableListView.getPackedPositionChild(0L) + 128, "", message)
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }

    // Decodes an obfuscated literal into result[0], keyed by the byte form of input,
    // by keyChars or by keyInts depending on the flags set in initTables().
    private fun decryptChars(keyInts: IntArray?, keyChars: String?, offset: Int, input: String?, result: Array<Any?>) {
        var key: ByteArray? = null
        // The byte form of input is the key for the useStringKey branch; if input is null, key
        // stays null.
        if (input != null) {
            key = input.toByteArray(charset(""))
            stateA = (stateB + 25) % 128
        }
        var chars: CharArray? = null
        if (keyChars != null) {
            stateB = (stateA + 119) % 128
            chars = keyChars.toCharArray()
        }
        // In the first two branches, position moves forward only through the reflected call that
        // receives the cursor; the last branch increments it itself.
        val cursor = CharCursor()
        var table = encryptedChars
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (position in 0 until length) {
                val c = table[position]
                val charValue = try {
                    // On a cache miss, the class is loaded from arguments built from Android calls
                    // on fixed inputs, folded to -1, 0 or 1 and added to fixed offsets.
                    var method: Any? = ReflectionCache.methods.get(568246513)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val classId = 2319 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val classKey = KeyEvent.normalizeMetaState(0).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val loaded = ReflectionCache.loadClass(classId, classKey,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 44) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(zero, zero, zero, name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(568246513, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and other failures are
                    // rethrown as they are.
                    throw e.cause ?: e
                }
                mapped[position] = charValue
            }
            stateB = (stateA + 109) % 128
            // Only the local reference moves to the remapped copy, so the next call starts again
            // from the original encryptedChars.
            table = mapped
        }
        val seedValue = try {
            var method: Any? = ReflectionCache.methods.get(-851749484)
            if (method == null) {
                val loaded = ReflectionCache.loadClass(1425 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        ((KeyEvent.getMaxKeyCode() shr 16) + 41065).toChar(), 54 - View.getDefaultSize(0, 0)) as Class<*>
                // keyOffset 69 gives start 1 and shift 0, so decodeLiteral gets count 0 and writes
                // a single byte.
                val start = (keyOffset and 3).toByte()
                val shift = (start - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeLiteral(start, shift, shift, name)
                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-851749484, method)
            }
            (method as Method).invoke(null, seed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Walks the key from its end: output slot i reads key byte length-1-i, adds offset, looks
        // that index up in table and subtracts seedValue. For a three-byte key, slot 0 uses
        // key[2].
        if (useStringKey) {
            stateA = (stateB + 73) % 128
            cursor.length = key!!.size
            val mapped = CharArray(cursor.length)
            cursor.position = 0
            stateA = (stateB + 65) % 128
            while (cursor.position < cursor.length) {
                mapped[cursor.position] =
                    (table!![key[cursor.length - 1 - cursor.position] + offset].code - seedValue).toChar()
                try {
                    var method: Any? = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val classId = 104 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(classId,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 35616).toChar(),
                                37 - View.resolveSizeAndState(0, 0, 0)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(mapped)
            return
        }
        // Same reversed walk as above, but it reads keyChars codes and subtracts offset instead of
        // adding it.
        if (useFallback) {
            cursor.length = chars!!.size
            val mapped = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                mapped[cursor.position] =
                    (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - seedValue).toChar()
                try {
                    var method: Any? = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass((if (packedPositionForChild < 0L)
                                -1 else if (packedPositionForChild == 0L) 0 else 1) + 106,
                                (35616 - MotionEvent.axisFromString("")).toChar(),
                                MotionEvent.axisFromString("") + 38) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(mapped)
            return
        }
        // The int-array path increments position itself, unlike the two branches above.
        cursor.length = keyInts!!.size
        val mapped = CharArray(cursor.length)
        cursor.position = 0
        stateA = (stateB + 19) % 128
        while (cursor.position < cursor.length) {
            mapped[cursor.position] =
                (table!![keyInts[cursor.length - 1 - cursor.position] - offset].code - seedValue).toChar()
            cursor.position++
        }
        result[0] = String(mapped)
    }

    /**
     * Sets the shared table, seed and branch flags that decryptChars reads on every call.
     */
    private fun initTables() {
        encryptedChars = charArrayOf()
        seed = -765445106
        useFallback = true
        useStringKey = true
    }

    private fun initKey() {
        keyBytes = byteArrayOf()
        keyOffset = 69
    }

    // Rebuilds a reflective member name from the running sums over keyBytes
    private fun decodeLiteral(start: Byte, shift: Byte, count: Byte, result: Array<Any?>) {
        // The output holds count*3+1 bytes, and reading starts at keyBytes index 4 - shift*3. With
        // count 0, len is 0, so the loop stores one byte and returns before it indexes keyBytes.
        val len = count * 3
        var idx = 4 - shift * 3
        val key = keyBytes
        var prevVal = 116 - start * 4
        val tmp = ByteArray(len + 1)
        var index = -1
        // When keyBytes is null, prevVal first gains idx and idx moves one step ahead.
        if (key == null) {
            prevVal += idx++
            index = -1
        }
        while (true) {
            index++
            tmp[index] = prevVal.toByte()
            if (index == len) {
                // ISO_8859_1 maps each byte to the char with the same unsigned code, so negative
                // bytes become chars 128 to 255.
                result[0] = String(tmp, Charsets.ISO_8859_1)
                return
            }
            val next = key!![idx]
            idx++
            prevVal = next + prevVal
        }
    }
}

/*
 * Resolves a SecondaryService when the object is invoked: resolveService wraps the CoreComponent
 * from ServiceLocator in SecondaryServiceImpl, or else throws NotImplementedError with a suffix
 * decoded by decryptString. decryptString runs two passes over the input. The first turns each
 * char into a Long through a reflected method and xors it with cipherKey combined with a fixed
 * constant. The second narrows those values to chars. The reflected methods are named through
 * decodeLiteral over keyBytes and are cached in ReflectionCache.methods under fixed ids, so each
 * one is looked up only once per process.
 */
package io.unico.sdk.capture

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * A function object: invoking it yields the service, and its counters and key fields are shared
 * object-wide.
 */
internal object CoreSecondaryServiceProvider : () -> Any? {
    private var keyBytes: ByteArray? = null
    private var keyOffset = 0
    /**
     * Mixed with a fixed constant before it is xored into each Long from the first pass of
     * decryptString.
     */
    private var cipherKey = 0L
    private var stateA = 0
    private var stateB = 0
    private var stateC = 0
    private var stateD = 0

    /**
     * initKey and initCipherKey must run first, because decodeLiteral and decryptString read their
     * fields. stateD ends at 77, and no later code in this object changes it.
     */
    init {
        initKey()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initCipherKey()
        stateD = (stateC + 77) % 128
    }

    // Decodes an obfuscated literal into result[0] through the long cipher keyed by cipherKey
    private fun decryptString(input: String?, shift: Int, result: Array<Any?>) {
        stateB = (stateA + 101) % 128
        val chars = input?.toCharArray()
        val cursor = CipherCursor()
        cursor.key = shift
        // The input is required to be non-null here; its length fixes the size of both the values
        // array and the output array.
        val length = chars!!.size
        val values = LongArray(length)
        cursor.position = 0
        while (cursor.position < chars.size) {
            // The index is read before the calls that receive the cursor, so each Long is stored
            // in the slot for the char it came from.
            val index = cursor.position
            val c = chars[cursor.position]
            val longValue = try {
                var method: Any? = ReflectionCache.methods.get(-36932451)
                if (method == null) {
                    val classId = Drawable.resolveOpacity(0, 0) + 2064
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val loaded = ReflectionCache.loadClass(classId,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 12641).toChar(),
                            92 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                    val start: Byte = 0
                    val shiftByte: Byte = start
                    val name = arrayOfNulls<Any>(1)
                    // Start, shift and count are all zero, so decodeLiteral produces a one-byte
                    // name without reading keyBytes.
                    decodeLiteral(start.toShort(), shiftByte.toShort(), shiftByte.toInt(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-36932451, method)
                }
                (method as Method).invoke(null, c.code, cursor, cursor) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = longValue xor (cipherKey xor -0x7da1724b2e8fbc74L)
            // This reflected call, given the cursor, is the only thing that moves position in this
            // loop.
            try {
                var method: Any? = ReflectionCache.methods.get(-682507279)
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1034,
                            (35043 - KeyEvent.normalizeMetaState(0)).toChar(),
                            TextUtils.indexOf("", '0', 0) + 61) as Class<*>
                    val start: Byte = 1
                    val shiftByte = (start - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(start.toShort(), shiftByte.toShort(), shiftByte.toInt(), name)
                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-682507279, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val out = CharArray(length)
        cursor.position = 0
        while (cursor.position < chars.size) {
            // stateA starts at 0, and each step adds 54 modulo 128, so it stays even; parity is
            // therefore odd and the else branch runs.
            val parity = stateA + 31
            stateB = parity % 128
            if (parity % 2 == 0) {
                out[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methods.get(-682507279)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(1033 - ExpandableListView.getPackedPositionType(0L),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 35043).toChar(),
                                60 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                        val start: Byte = 1
                        val shiftByte = (start - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(start.toShort(), shiftByte.toShort(), shiftByte.toInt(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                85 / 0
            } else {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                out[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methods.get(-682507279)
                    if (method == null) {
                        val classId = TextUtils.lastIndexOf("", '0') + 1034
                        val classKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 35043).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val loaded = ReflectionCache.loadClass(classId, classKey,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 60) as Class<*>
                        val start: Byte = 1
                        val shiftByte = (start - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(start.toShort(), shiftByte.toShort(), shiftByte.toInt(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            stateA = (stateB + 23) % 128
        }
        result[0] = String(out)
    }

    override fun invoke(): Any? {
        // stateD is fixed at 77 after init, so parity is 190, which is even, and the else branch
        // is taken.
        val parity = stateD + 113
        stateC = parity % 128
        val service: SecondaryService
        if (parity % 2 != 0) {
            service = resolveService()
            81 / 0
        } else {
            service = resolveService()
        }
        return service
    }

    /**
     * The SecondaryService counterpart of the primary lookup: a new SecondaryServiceImpl is
     * created for each resolved component.
     */
    fun resolveService(): SecondaryService {
        val component = ServiceLocator.resolve(CoreComponent::class)?.let { it as CoreComponent }
        if (component != null) {
            return SecondaryServiceImpl(component)
        }
        val simpleName = CoreComponent::class.simpleName
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val message = arrayOfNulls<Any>(1)
        // The edge slop is shifted right by 16 before 727 is added to it; the sum becomes the
        // cursor key for decoding the suffix.
        decryptString("", (edgeSlop shr 16) + 727, message)
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }

    private fun initCipherKey() {
        cipherKey = 6934871253158902286L
    }

    private fun initKey() {
        keyBytes = byteArrayOf()
        keyOffset = 204
    }

    // Rebuilds a reflective member name from the running differences over keyBytes
    private fun decodeLiteral(start: Short, shift: Short, count: Int, result: Array<Any?>) {
        val key = keyBytes
        var prevVal = 115 - start
        val len = count * 2
        var idx = shift * 4 + 4
        val tmp = ByteArray(len + 1)
        var index = -1
        // When keyBytes is null, the first byte becomes len minus the start value, and reading
        // begins one index later.
        if (key == null) {
            idx++
            prevVal = -prevVal + len
            index = -1
        }
        while (true) {
            index++
            tmp[index] = prevVal.toByte()
            if (index == len) {
                result[0] = String(tmp, Charsets.ISO_8859_1)
                return
            }
            val next = key!![idx]
            idx++
            prevVal = -next + prevVal
        }
    }
}

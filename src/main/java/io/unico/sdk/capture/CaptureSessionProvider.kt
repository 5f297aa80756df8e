/*
 * Supplies a CaptureSession on demand: invoke delegates to createSession, which looks up a
 * CaptureSessionDependency in DependencyRegistry and wraps it in DefaultCaptureSession. When none
 * is registered, createSession builds a message suffix through decrypt and throws
 * NotImplementedError naming the dependency type. decrypt walks its input characters with a
 * LambdaTemplateBio cursor and static helpers found by reflection, cached in
 * ReflectionCache.methods, whose names come from decodeLookup over lookupBytes. The key fields and
 * the stateA to stateD counters are singleton state changed on each call, and init must run
 * initKeys before any decode.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Being a zero-argument function, the object can be passed wherever a Function0 provider is
 * expected.
 */
internal object CaptureSessionProvider : Lambda<Any?>(0), Function0<Any?> {
    private val lookupBytes: ByteArray
    private val lookupOffset: Int

    /**
     * Key parts mixed into every output character of decrypt; they stay zero until initKeys runs
     * from init.
     */
    private var xorKeyLong: Long = 0
    private var xorKeyInt: Int = 0
    private var xorKeyChar: Char = '\u0000'

    /**
     * Counters updated modulo 128 on each call; stateC stays 0 after init, and the others only
     * steer branches that would throw NullPointerException.
     */
    private var stateA: Int = 0
    private var stateB: Int = 0
    private var stateC: Int = 0
    private var stateD: Int = 0

    init {
        val magicByteArrayTableLookup = byteArrayOf()
        lookupBytes = magicByteArrayTableLookup
        lookupOffset = 29
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        // Must run here, before createSession can reach decrypt, because decrypt reads all three
        // key fields.
        initKeys()
        stateD = (stateC + 71) % 128
    }

    override fun invoke(): Any? {
        stateD = (stateC + 121) % 128
        val res = createSession()
        // With stateC at 0 this gives 41, which is odd, so the branch below never throws and the
        // session is returned.
        stateD = (stateC + 41) % 128
        if (stateD % 2 == 0) {
            throw NullPointerException()
        }
        return res
    }

    // Builds the session from the registered dependency, failing when none is registered.
    public fun createSession(): CaptureSession {
        // Returns the registered instance or null; only a non-null result takes the normal path.
        val dependency = DependencyRegistry.getOrNull(CaptureSessionDependency::class)
        if (dependency != null) {
            return DefaultCaptureSession(dependency as CaptureSessionDependency) as CaptureSession
        }
        // The simple class name starts the error message and the decoded text is appended after
        // it.
        val simpleName = CaptureSessionDependency::class.simpleName
        // The sign of complexToFloat(0) becomes -1, 0 or 1 and is passed as paramsCount, which
        // decrypt adds to the third key character.
        val complexToFloat = TypedValue.complexToFloat(0)
        // For any double-tap timeout below 65536 ms the shift yields 0, so c is 59124.
        val c = (59124 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decrypt(
            "\u0000\u0000\u0000\u0000",
            if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
            "",
            c, "", decoded
        )
        // intern returns the pooled copy of the decoded string.
        val suffix = (decoded[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes an obfuscated string into resPtr[0].
    private fun decrypt(
        _keyClass: String?,
        paramsCount: Int,
        _params: String?,
        firstParamType: Char,
        className: String?,
        resPtr: Array<Any?>
    ) {
        // Starting from stateA 0, stateB becomes 11, next becomes 18 and stateA 18; stateA stays
        // even, so next is always even and the throw below is never taken.
        stateB = (stateA + 11) % 128
        val color = className?.toCharArray()
        val method = _params?.toCharArray()
        val methodArgTypes: CharArray?
        if (_keyClass != null) {
            val next = stateB + 7
            stateA = next % 128
            if (next % 2 != 0) {
                _keyClass.toCharArray()
                throw NullPointerException()
            }
            methodArgTypes = _keyClass.toCharArray()
        } else {
            methodArgTypes = null
        }
        // The cursor is passed to each reflective helper as its Any argument; its index drives the
        // loop and its keyChar is read after each mixer call.
        val l = LambdaTemplateBio()

        // Both key strings are forced non-null, so passing null for className or _keyClass throws
        // NullPointerException here.
        val length = color!!.size
        val indicies = CharArray(length)
        val length1 = methodArgTypes!!.size
        val position = CharArray(length1)

        System.arraycopy(color, 0, indicies, 0, length)
        System.arraycopy(methodArgTypes, 0, position, 0, length1)

        // Seeds the keys: className needs at least four characters, because of the index % 4
        // lookup below, and _keyClass at least three.
        indicies[0] = (indicies[0].code xor firstParamType.code).toChar()
        position[2] = (position[2].code + paramsCount).toChar()

        // The output has exactly one character for each character of _params.
        val length2 = method!!.size
        val innerClass = CharArray(length2)
        val mask = 0xaaee161311e04868uL.toLong()
        l.index = 0

        // Each pass resolves up to four static helpers, caching each Method under a fixed integer
        // key so the class load and name decode happen only on the first pass.
        while (l.index < length2) {
            val intValue = try {
                var getter = ReflectionCache.methods.get(1654971293)
                if (getter == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectionCache.loadClass(
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1093,
                        (ImageFormat.getBitsPerPixel(0) + 13108).toChar(),
                        100 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ) as Class<*>
                    val key = (lookupOffset and 3).toByte()
                    val next = (key - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLookup(key, next.toShort(), next.toInt(), name)
                    getter = type.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods.put(1654971293, getter)
                }
                (getter as Method).invoke(null, l) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException; rethrowing
                // the cause surfaces the helper's own exception.
                throw e.cause ?: e
            }

            val intValue1 = try {
                var getter = ReflectionCache.methods.get(1611408395)
                if (getter == null) {
                    getter = (ReflectionCache.loadClass(
                        KeyEvent.getDeadChar(0, 0) + 105,
                        (35616 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        KeyEvent.normalizeMetaState(0) + 37
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methods.put(1611408395, getter)
                }
                (getter as Method).invoke(null, l) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // indicies is read with period 4 over the output position, for example index 6 reads
            // indicies[2].
            val c1 = indicies[l.index % 4]
            val c2 = position[intValue]
            try {
                var setter = ReflectionCache.methods.get(-1984982868)
                if (setter == null) {
                    val type = ReflectionCache.loadClass(
                        1572 - Color.blue(0),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        50 - (android.os.Process.myPid() shr 22)
                    ) as Class<*>
                    val key: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeLookup(key, key.toShort(), key.toInt(), name)
                    setter = type.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1984982868, setter)
                }
                (setter as Method).invoke(null, l, c1.code * 32718, c2.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val c3 = indicies[intValue1]
            val c4 = position[intValue]
            val charValue = try {
                var mixer = ReflectionCache.methods.get(-926706974)
                if (mixer == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getTapTimeout() shr 16) + 412,
                        View.combineMeasuredStates(0, 0).toChar(),
                        43 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val key: Byte = 2
                    val next = (key - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLookup(key, next.toShort(), next.toInt(), name)
                    mixer = type.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-926706974, mixer)
                }
                (mixer as Method).invoke(null, c3.code * 32718, c4.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both key arrays are updated at slot intValue1, so later passes read the keys left by
            // earlier ones.
            position[intValue1] = charValue
            indicies[intValue1] = l.keyChar
            val outIndex = l.index
            val c5 = method[l.index]
            val mixed = (indicies[intValue1].code xor c5.code).toLong()
            val keyLong = xorKeyLong
            // Only the low 16 bits survive the final toChar, so each output character is mixed
            // XORed with a constant built from the three key fields and the mask.
            innerClass[outIndex] = (
                    (xorKeyInt.toLong() xor mask).toInt().toLong() xor
                            (mixed xor (keyLong xor mask)) xor
                            (xorKeyChar.code.toLong() xor mask).toInt().toChar().code.toLong()
                    ).toInt().toChar()

            l.index++
        }
        resPtr[0] = innerClass.concatToString()
    }

    /**
     * Fixed key parts; changing any of them changes every string decrypt produces.
     */
    private fun initKeys() {
        xorKeyLong = -6129937771644565400L
        xorKeyInt = 299911272
        xorKeyChar = '\ub5df'
    }

    // Builds a reflective method name from lookupBytes into resPtr[0].
    private fun decodeLookup(key: Byte, length: Short, offset: Int, resPtr: Array<Any?>) {
        // The running value starts at 111 - key and each step subtracts the next source byte,
        // reading from index length * 2 + 4; the result holds 1 - 3 * offset bytes, so offset must
        // not be positive.
        var current = 111 - key
        val source = lookupBytes
        val count = offset * 3
        var sourceIndex = length * 2 + 4
        val result = ByteArray(1 - count)
        val last = 0 - count
        var index = 0
        if (source == null) {
            current += -sourceIndex
            sourceIndex++
        }
        while (true) {
            result[index] = current.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to the character with the same unsigned value.
                resPtr[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val delta = source[sourceIndex]
            index++
            current += -delta
            sourceIndex++
        }
    }
}

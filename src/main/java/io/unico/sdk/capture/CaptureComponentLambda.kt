/*
 * Supplies a CaptureComponent as a Kotlin function object that takes no arguments. invoke
 * delegates to provide, which looks up a registered CaptureService and wraps it in
 * CaptureComponentImpl. When no service is registered, provide throws NotImplementedError. The
 * suffix of that error's message is built at runtime by decryptChars. decryptChars calls helper
 * methods it finds by reflection, names some of them through decryptBytes, and caches every Method
 * it finds in ReflectionCache. The companion initializer fills the key tables and creates INSTANCE
 * before any instance method can run.
 */
package io.unico.sdk.capture

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign

/**
 * A zero-arity Kotlin Lambda whose invoke returns a CaptureComponent; callers share the single
 * INSTANCE created in the companion initializer.
 */
internal class CaptureComponentLambda : Lambda<CaptureComponent>(0), Function0<CaptureComponent> {

    companion object {
        /**
         * initDecodeKey sets this to an empty array that is not null, so decryptBytes takes the
         * branch that seeds its first byte from decryptKeyStart.
         */
        private var `decodeKeyBytes`: ByteArray? = null
        private var `decodeKeyOffset`: Int = 0
        /**
         * decryptChars passes this value unchanged into every decode call, together with the seed
         * and the position.
         */
        private var `keyLong`: Long = 0L
        /**
         * decryptChars reads this at dataOffset plus the current position, one char per output
         * char.
         */
        private lateinit var `keyChars`: CharArray
        private var `stateA`: Int = 0
        private var `stateB`: Int = 0
        private var `stateIndex`: Int = 0
        private var `stateBase`: Int = 0

        @JvmField
        val INSTANCE: CaptureComponentLambda

        init {
            initDecodeKey()
            `stateA` = 0
            `stateB` = 1
            `stateIndex` = 0
            `stateBase` = 1
            initKeys()
            INSTANCE = CaptureComponentLambda()
            // stateBase is assigned only in this initializer, so it is 1 here and i is 84; 84 % 2
            // is 0, so the branch is skipped and stateIndex becomes 84.
            val i: Int = `stateBase` + 83
            `stateIndex` = i % 128
            if (i % 2 != 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
        }

        private fun initKeys() {
            `keyChars` = CharArray(0)
            `keyLong` = 2083051608884998434L
        }

        private fun initDecodeKey() {
            `decodeKeyBytes` = ByteArray(0)
            `decodeKeyOffset` = 119
        }

        /**
         * Builds a string from the byte table; used for the names of reflectively looked up methods.
         */
        private fun decryptBytes(
            stringLength: Short,
            dataOffset: Int,
            decryptKeyStart: Short,
            result: Array<Any?>,
        ) {
            var keyIndex: Int = stringLength * 3 + 4
            val lastIndex: Int = dataOffset * 4
            val keyBytes: ByteArray? = `decodeKeyBytes`
            val chars: ByteArray = ByteArray(lastIndex + 1)
            var dataIndex: Int = -1
            var key: Int
            // decodeKeyBytes is never null after initialization, so key starts as 102 - 3 *
            // decryptKeyStart.
            if (keyBytes == null) {
                key = keyIndex + lastIndex
                keyIndex++
            } else {
                key = 102 - decryptKeyStart * 3
            }
            while (true) {
                dataIndex++
                chars[dataIndex] = key.toByte()
                // The output holds lastIndex + 1 bytes. Both callers pass dataOffset 0, so they
                // stop after writing the first byte and never index the table.
                if (dataIndex == lastIndex) {
                    // A high byte of 0 turns each byte into the char with the same low byte.
                    result[0] = java.lang.String(chars, 0) as String
                    return
                }
                key += keyBytes!![keyIndex]
                keyIndex++
            }
        }

        /**
         * Decodes a string from the char table through reflectively loaded helper methods.
         * Exceptions thrown by those helpers are rethrown as their cause when one exists.
         */
        private fun decryptChars(
            seed: Char,
            dataOffset: Int,
            length: Int,
            result: Array<Any?>,
        ) {
            try {
                // The object is passed to the reflective step method, and the loop relies on that
                // call to advance counter.index; no other statement in the loop changes it.
                val counter: LoopCounter = LoopCounter()
                val longs: LongArray = LongArray(length)
                counter.index = 0
                while (counter.index < length) {
                    // The position is captured before the step call moves the counter, so the
                    // result lands in slot dataIndex.
                    val dataIndex: Int = counter.index
                    val nextKeyChar: Char = `keyChars`[dataOffset + counter.index]

                    // Methods are cached in ReflectionCache.methods under fixed int keys. A miss
                    // loads the class, resolves the method once and stores it, so later positions
                    // and later calls skip the lookup.
                    var encodeMethod: Any? = ReflectionCache.methods.get(-1954120275)
                    if (encodeMethod == null) {
                        val elapsedCpuTime: Long = Process.getElapsedCpuTime()
                        val type: Class<*> = ReflectionCache.loadClass(
                            413 - elapsedCpuTime.sign,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 44,
                        ) as Class<*>
                        val name: Array<Any?> = arrayOfNulls<Any>(1)
                        decryptBytes(0, 0, 1, name)
                        encodeMethod = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1954120275, encodeMethod)
                    }
                    // The receiver is null, so the helper must be static. It takes the key char's
                    // code as an Int and returns a Long.
                    val dataChar: Long = (encodeMethod as Method).invoke(null, nextKeyChar.code) as Long

                    val power: Long = counter.index.toLong()
                    val key: Long = `keyLong`
                    var decodeMethod: Any? = ReflectionCache.methods.get(472202916)
                    if (decodeMethod == null) {
                        val classIndex: Int = 186 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val complexToFraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        decodeMethod = (ReflectionCache.loadClass(
                            classIndex,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            38 - (ViewConfiguration.getTouchSlop() shr 8),
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(472202916, decodeMethod)
                    }
                    // The decoded value for this position depends on the mapped key char, the
                    // position, keyLong and the seed's code.
                    longs[dataIndex] = (decodeMethod as Method).invoke(null, dataChar, power, key, seed.code) as Long

                    var stepMethod: Any? = ReflectionCache.methods.get(-1691766329)
                    if (stepMethod == null) {
                        val type: Class<*> = ReflectionCache.loadClass(
                            1424 - TextUtils.indexOf("", '0'),
                            (41065 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            KeyEvent.keyCodeFromString("") + 54,
                        ) as Class<*>
                        val name: Array<Any?> = arrayOfNulls<Any>(1)
                        decryptBytes(0, 0, 0, name)
                        stepMethod = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1691766329, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, counter, counter)
                }

                val chars: CharArray = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    `stateA` = (`stateB` + 25) % 128
                    // toInt followed by toChar keeps the low 16 bits; for example 0x10041 becomes
                    // 65601, which becomes char code 65.
                    chars[counter.index] = longs[counter.index].toInt().toChar()

                    var stepMethod: Any? = ReflectionCache.methods.get(-1691766329)
                    if (stepMethod == null) {
                        val type: Class<*> = ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1425,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 41065).toChar(),
                            54 - View.resolveSize(0, 0),
                        ) as Class<*>
                        val name: Array<Any?> = arrayOfNulls<Any>(1)
                        decryptBytes(0, 0, 0, name)
                        stepMethod = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1691766329, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, counter, counter)

                    `stateB` = (`stateA` + 115) % 128
                }
                result[0] = String(chars)
            } catch (error: Throwable) {
                // Method.invoke wraps an exception thrown by the invoked helper in an
                // InvocationTargetException, so unwrapping the cause hands the helper's own
                // exception to the caller.
                val cause: Throwable? = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
        }
    }

    override fun invoke(): CaptureComponent {
        // With stateBase fixed at 1 the sum is 52, which is even, so the branch is skipped and
        // provide runs once below.
        val i: Int = `stateBase` + 51
        `stateIndex` = i % 128
        if (i % 2 != 0) {
            provide()
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        val component: CaptureComponent = provide()
        // 1 + 73 is 74, which is even, so the component is returned without entering the branch.
        val i1: Int = `stateBase` + 73
        `stateIndex` = i1 % 128
        if (i1 % 2 != 0) {
            val i2: Int = 55 / 0
        }
        return component
    }

    fun provide(): CaptureComponent {
        // The registry is queried by KClass; a null result falls through to the error path below.
        val service: CaptureService? = ServiceRegistry.resolve(CaptureService::class) as CaptureService?
        if (service != null) {
            // Each call builds a new CaptureComponentImpl around the resolved service.
            return CaptureComponentImpl(service)
        }
        val simpleName: String? = CaptureService::class.simpleName
        val convertQuartSecToDecDegrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) yields 0.0, so the sign term is 0 and the seed is char
        // code 46296.
        val seed: Char = ((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 46296).toChar()
        val indexOf: Int = TextUtils.indexOf("", '0', 0)
        val threadPriority: Int = Process.getThreadPriority(0)
        val result: Array<Any?> = arrayOfNulls<Any>(1)
        // TextUtils.indexOf on an empty string returns -1, so dataOffset is 92. Android thread
        // priorities span -20 to 19, so (priority + 20) shr 6 is 0 and length is 28.
        decryptChars(seed, indexOf + 93, ((threadPriority + 20) shr 6) + 28, result)
        // intern returns the pooled canonical instance of the decoded text.
        val message: String = (result[0] as String).intern()
        // The message is the service's simple class name followed by the decoded suffix.
        // NotImplementedError is an Error, so handlers that catch only Exception do not stop it.
        throw NotImplementedError(simpleName + message)
    }
}

/*
 * Builds the CaptureController that CaptureHandlerModule registers as a singleton. invoke calls
 * createController, which joins an API-backed data source with an event handler, validator and
 * environment from ServiceLocator into a repository. If a dependency is missing, it throws
 * NotImplementedError with the type's simple name plus a suffix that decodeString restores.
 * decodeString and decodeBytes share the object's counters and the ReflectionCache map: each
 * helper Method is looked up on first use and reused afterwards.
 */
package io.unico.sdk.capture

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Implementing Function0<Any> lets this object be passed directly as the singleton factory in
 * registerSingleton.
 */
internal object ControllerFactory : Function0<Any> {

    private val ENCODED_DATA: ByteArray = byteArrayOf()

    override fun invoke(): Any {
        // Each update takes a remainder mod 128, so both counters stay in 0..127; for example,
        // nextState 1 makes tempState 50.
        tempState = (nextState + 49) % 128
        val controller = createController()
        val counter = tempState + 105
        nextState = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return controller
    }

    fun createController(): CaptureController {
        val api = CaptureApi()
        val dataSource = CaptureDataSourceImpl(api) as CaptureDataSource
        // resolve yields null for an unregistered type, so the run block builds the error text and
        // throws instead of continuing.
        val eventHandler = ServiceLocator.resolve(CaptureEventHandler::class) ?: run {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val message = arrayOfNulls<Any>(1)
            // The offset is the sign of getPackedPositionForGroup(0), mapped to -1, 0 or 1, plus
            // one.
            decodeString("",
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1, message)
            throw NotImplementedError(CaptureEventHandler::class.simpleName + (message[0] as String).intern())
        }
        val validator = ServiceLocator.resolve(CaptureValidator::class) ?: run {
            val message = arrayOfNulls<Any>(1)
            decodeString("",
                -ExpandableListView.getPackedPositionChild(0L), message)
            throw NotImplementedError(CaptureValidator::class.simpleName + (message[0] as String).intern())
        }
        // registerDependencies in CaptureHandlerModule does not register CaptureEnvironment, so
        // without another registration the first controller build throws here.
        val environment = ServiceLocator.resolve(CaptureEnvironment::class) ?: run {
            val message = arrayOfNulls<Any>(1)
            decodeString("",
                1 - (ViewConfiguration.getScrollBarSize() shr 8), message)
            throw NotImplementedError(CaptureEnvironment::class.simpleName + (message[0] as String).intern())
        }
        val repository = CaptureRepositoryImpl(dataSource, eventHandler as CaptureEventHandler, validator as CaptureValidator, environment as CaptureEnvironment) as CaptureRepository
        return CaptureController(repository)
    }

    private val dataOffset: Int = 200
    private var key: Long = -3525818405349695078L
    private var cursor: Int = 0
    private var step: Int = 1
    private var tempState: Int = 0
    private var nextState: Int = 1

    init {
        tempState = (nextState + 87) % 128
    }

    // Restores a scrambled string with helpers that are looked up and cached through reflection.
    private fun decodeString(
        message: String?,
        offset: Int,
        objArray: Array<Any?>
    ) {
        cursor = (step + 85) % 128
        val stringChars = message?.toCharArray()
        val builder = DecodeCursor()

        // The key is XORed with a fixed mask before unscrambling, and the result keeps four
        // leading chars that later act as a rolling mask.
        val chars = DecodeCursor.unscramble(
            key xor 0x9E339BFDED3E5B77uL.toLong(),
            stringChars,
            offset
        )

        // Output starts after the four-char prefix. Each char is XORed with chars[index % 4] and
        // passed, with its position past the prefix and the current key, to the cached three-long
        // helper. For example, index 6 uses chars[2] and position 2.
        builder.index = 4
        while (builder.index < chars.size) {
            cursor = (step + 77) % 128
            builder.position = builder.index - 4
            val index1 = builder.index
            val key1 = (chars[builder.index].code xor chars[builder.index % 4].code).toLong()
            val key2 = builder.position.toLong()
            val currentKey = key
            val newChar4 = try {
                // The Method is looked up once per cache key and reused on every later pass and
                // call.
                var method: Any? = ReflectionCache.methods[1091062713]
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val loadedClass = ReflectionCache.loadClass(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3161,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        36 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, methodName)
                    method = loadedClass.getMethod(
                        methodName[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[1091062713] = method
                }
                (method as Method).invoke(null, key1, key2, currentKey) as Char
            } catch (t: Throwable) {
                // Reflection wraps the helper's exceptions, so the cause is rethrown when present
                // to surface the helper's own error.
                t.cause?.let { throw it }
                throw t
            }
            chars[index1] = newChar4

            try {
                var method: Any? = ReflectionCache.methods[27327316]
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ReflectionCache.loadClass(
                        TextUtils.indexOf("", '0') + 3355,
                        KeyEvent.keyCodeFromString("").toChar(),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 54
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[27327316] = method
                }
                (method as Method).invoke(null, builder, builder)
            } catch (t: Throwable) {
                t.cause?.let { throw it }
                throw t
            }
        }

        objArray[0] = String(chars, 4, chars.size - 4)
    }

    // Builds a string from running sums over ENCODED_DATA, each byte taken as a char with high byte 0.
    private fun decodeBytes(
        externalOffset: Short,
        byteCount: Short,
        internalOffset: Int,
        objArray: Array<Any?>
    ) {
        // Index and running value start from the arguments. With externalOffset 0, the
        // pre-increment makes the first read index 4. With byteCount 0, one byte is stored and the
        // method returns before reading ENCODED_DATA.
        var decryptionIndex = 3 - (externalOffset * 4)
        val byteArraySize = byteCount * 2
        val byteData = ENCODED_DATA
        var current = 106 - internalOffset * 2
        // The array has one extra slot because the starting value is stored before any sum is
        // added.
        val extractedBytes = ByteArray(byteArraySize + 1)
        var i = 0
        while (true) {
            decryptionIndex++
            extractedBytes[i] = current.toByte()
            if (i == byteArraySize) {
                // Masking with 0xff maps negative bytes to chars 128..255 rather than
                // sign-extending them.
                objArray[0] = String(CharArray(extractedBytes.size) { (extractedBytes[it].toInt() and 0xff).toChar() })
                return
            }
            val next = byteData[decryptionIndex]
            i++
            current += next
        }
    }
}

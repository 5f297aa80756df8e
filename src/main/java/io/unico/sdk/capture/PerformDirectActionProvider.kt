package io.unico.sdk.capture

import java.lang.reflect.Method
import kotlin.NotImplementedError

internal object PerformDirectActionProvider : () -> CaptureRepository {

    // Key mixed into every character of an encrypted string
    private const val DECRYPTION_KEY = 6453362376505208249L

    // Cache keys of the runtime methods used while decrypting
    private const val ADVANCE_METHOD_KEY = -682507279
    private const val TRANSFORM_METHOD_KEY = -36932451

    // Encoded names of the runtime methods
    private val methodNameData = byteArrayOf()

    override fun invoke(): CaptureRepository {
        val serviceLocator = ServiceLocator
        val dataSource = serviceLocator.resolve(RequestSender::class)
        return if (dataSource != null) {
            CaptureRepositoryImpl(dataSource as RequestSender, serviceLocator.resolve(CaptureResponseMapper::class) as CaptureResponseMapper)
        } else {
            val simpleName = RequestSender::class.simpleName
            val string = decrypt("", 50951).intern()
            throw NotImplementedError(simpleName + string)
        }
    }

    // Decrypts a string character by character through the runtime class
    private fun decrypt(encrypted: String, seed: Int): String {
        val input = encrypted.toCharArray()
        val state = DecryptionState()
        state.seed = seed
        val values = LongArray(input.size)
        state.index = 0
        while (state.index < input.size) {
            val position = state.index
            val transformed = invokeRuntime(
                TRANSFORM_METHOD_KEY,
                2064,
                12642.toChar(),
                92,
                1,
                arrayOf(Int::class.java, Any::class.java, Any::class.java),
                input[position].code,
                state,
                state,
            ) as Long
            values[position] = transformed xor (DECRYPTION_KEY xor 0x825e8db4d170438cUL.toLong())
            advance(state)
        }
        val output = CharArray(input.size)
        state.index = 0
        while (state.index < input.size) {
            output[state.index] = values[state.index].toInt().toChar()
            advance(state)
        }
        return String(output)
    }

    // Moves the decryption state on to the next character
    private fun advance(state: DecryptionState) {
        invokeRuntime(
            ADVANCE_METHOD_KEY,
            1033,
            35043.toChar(),
            60,
            0,
            arrayOf(Any::class.java, Any::class.java),
            state,
            state,
        )
    }

    // Looks up (and caches) a static method of the runtime class and calls it
    private fun invokeRuntime(
        cacheKey: Int,
        classId: Int,
        classKey: Char,
        classVersion: Int,
        nameOffset: Short,
        parameterTypes: Array<Class<*>>,
        vararg arguments: Any?,
    ): Any? {
        try {
            var method = RuntimeClassRegistry.cache[cacheKey]
            if (method == null) {
                val runtimeClass = RuntimeClassRegistry.loadClass(classId, classKey, classVersion) as Class<*>
                method = runtimeClass.getMethod(decodeName(0, 0, nameOffset), *parameterTypes)
                RuntimeClassRegistry.cache[cacheKey] = method
            }
            return (method as Method).invoke(null, *arguments)
        } catch (e: Throwable) {
            // Rethrow the underlying failure rather than the reflection wrapper
            throw e.cause ?: e
        }
    }

    // Decodes a runtime method name from the encoded name data
    private fun decodeName(first: Byte, second: Byte, offset: Short): String {
        var value = offset + 114
        var position = 4 - second * 2
        val length = 1 - first * 3
        val chars = CharArray(length)
        var index = 0
        chars[index++] = (value.toByte().toInt() and 0xFF).toChar()
        while (index < length) {
            value -= methodNameData[position++]
            chars[index++] = (value.toByte().toInt() and 0xFF).toChar()
        }
        return String(chars)
    }
}

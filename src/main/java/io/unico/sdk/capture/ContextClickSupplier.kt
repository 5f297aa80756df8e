/*
 * Supplies a ServiceFacade on demand by looking up a RegisteredService through ServiceLocator and
 * wrapping it in RegisteredServiceAdapter. When nothing is registered, it throws
 * NotImplementedError, whose message joins the class's simple name with text recovered by decrypt.
 * decrypt reverses a pairwise table substitution: it converts a character table and its row width
 * through methods fetched by reflection and cached in CameraCache.methodCache, maps each char pair
 * back through the table, then XORs every char. build assembles a method name from encodedData as
 * a running sum of byte deltas.
 */
package io.unico.sdk.capture

import kotlin.NotImplementedError
import java.lang.reflect.Method

/**
 * Implementing the function type lets the object itself be passed wherever a no-argument
 * ServiceFacade factory is expected.
 */
internal object ContextClickSupplier : () -> ServiceFacade {

    private val encodedData = byteArrayOf()

    private val dataSeed = 119

    // cipher table and the encoded width of one table row
    private val table = charArrayOf()
    private val encodedWidth = '\u68cd'

    /**
     * Every call repeats the lookup in createServiceFacade, so a service registered later is
     * picked up on the next call.
     */
    override fun invoke(): ServiceFacade {
        return createServiceFacade()
    }

    fun createServiceFacade(): ServiceFacade {

        val service = ServiceLocator.getOrNull(RegisteredService::class)
        // A null result means no service is registered, so control falls through to the throw.
        if (service != null) {
            return RegisteredServiceAdapter(service as RegisteredService)
        }

        throw NotImplementedError(RegisteredService::class.simpleName +
            decrypt(28, "", 78.toByte()).intern()
        )
    }

    // decrypt string
    private fun decrypt(length: Int, s: String?, key: Byte): String {
        val chars = s?.toCharArray()
        val state = DecryptState()

        // decode the cipher table
        val decodedTable = CharArray(table.size)
        // Each table char goes through the same converter method, which is looked up once and
        // stored under a fixed cache key, so later iterations and later calls skip the reflective
        // lookup.
        for (i in table.indices) {
            val c = table[i]
            decodedTable[i] = try {
                var method: Any? = CameraCache.methodCache.get(-852166558)
                if (method == null) {
                    method = (CameraCache.findClass(1425, 41065.toChar(), 54) as Class<*>)
                        .getMethod(build(-1, 0, 0), Int::class.javaPrimitiveType)
                    CameraCache.methodCache.put(-852166558, method)
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // This unwraps the reflection wrapper so callers see the converter's own exception
                // when it has one.
                throw e.cause ?: e
            }
        }

        // decode the table width
        val width = try {
            // The converter is reused for encodedWidth, and its result is the row width, so a
            // table cell is addressed as row * width + col.
            var method: Any? = CameraCache.methodCache.get(-852166558)
            if (method == null) {
                method = (CameraCache.findClass(1425, 41065.toChar(), 54) as Class<*>)
                    .getMethod(build(-1, 0, 0), Int::class.javaPrimitiveType)
                CameraCache.methodCache.put(-852166558, method)
            }
            ((method as Method).invoke(null, encodedWidth.code) as Char).code
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val result = CharArray(length)
        val len: Int

        // an odd trailing char is only shifted by the key
        if (length % 2 != 0) {
            len = length - 1
            result[len] = (chars!![len].code - key).toChar()
        } else {
            len = length
        }

        // decrypt the remaining chars pair by pair
        if (len > 1) {
            state.index = 0
            while (state.index < len) {
                state.charA = chars!![state.index]
                state.charB = chars[state.index + 1]

                // Identical chars in a pair skip the table entirely and are only shifted by key.
                if (state.charA == state.charB) {
                    result[state.index] = (state.charA.code - key).toChar()
                    result[state.index + 1] = (state.charB.code - key).toChar()
                } else {
                    // locates both chars in the table and stores their positions in the state
                    val position = try {
                        // The reflective method receives the shared state and width several times,
                        // and its returned value is compared with state.colB to choose among the
                        // three branches below.
                        var method: Any? = CameraCache.methodCache.get(-1316062875)
                        if (method == null) {
                            method = (CameraCache.findClass(343, '\u0000', 35) as Class<*>)
                                .getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            CameraCache.methodCache.put(-1316062875, method)
                        }
                        (method as Method).invoke(
                            null, state, state, width, state, state, width,
                            state, state, width, state, state, width, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // When the returned value equals colB, the first char comes from a cell index
                    // computed by a second cached reflective method, and the second char is read
                    // at rowB and colB unchanged.
                    if (position == state.colB) {
                        val cell = try {
                            var method: Any? = CameraCache.methodCache.get(-1139171801)
                            if (method == null) {
                                method = (CameraCache.findClass(712, 64743.toChar(), 66) as Class<*>)
                                    .getMethod(
                                        build(-1, 0, 1), Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                CameraCache.methodCache.put(-1139171801, method)
                            }
                            (method as Method).invoke(
                                null, state, state, width, width, state, state,
                                width, width, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val rowB = state.rowB
                        val colB = state.colB
                        result[state.index] = decodedTable[cell]
                        result[state.index + 1] = decodedTable[rowB * width + colB]
                    } else if (state.rowA == state.rowB) {
                        // same row: step both columns back by one
                        state.start = (state.start + width - 1) % width
                        state.colB = (state.colB + width - 1) % width
                        result[state.index] = decodedTable[state.rowA * width + state.start]
                        result[state.index + 1] = decodedTable[state.rowB * width + state.colB]
                    } else {
                        // different rows: swap the columns
                        result[state.index] = decodedTable[state.rowA * width + state.colB]
                        result[state.index + 1] = decodedTable[state.rowB * width + state.start]
                    }
                }

                // Because len is even, index + 1 stays below len on every pass.
                state.index += 2
            }
        }

        // The XOR runs over all length chars, including an odd trailing one, and comes after the
        // table substitution.
        var i = 0
        while (i < length) {
            result[i] = (result[i].code xor 0x359a).toChar()
            i++
        }

        return String(result)
    }

    /**
     * The result has 1 - offsets * 3 chars. It starts at start * 3 + 98 and reads encodedData from
     * index length + 5 onward.
     */
    private fun build(length: Short, offsets: Short, start: Int): String {

        var index = length + 4
        var char = start * 3 + 98
        val arrayLength = 1 - offsets * 3
        val encoded = encodedData
        val result = CharArray(arrayLength)
        var j = 0

        while (true) {
            index++
            val next = j + 1
            // each char takes the low byte only
            result[j] = (char and 0xff).toChar()
            // With offsets 0, arrayLength is 1, so the loop returns after the first char and never
            // reads encodedData.
            if (next == arrayLength) {
                return String(result)
            }
            // The bytes are signed, so each delta can lower the running value as well as raise it.
            char += encoded[index]
            j = next
        }
    }
}

/*
 * Holds the project configuration that Gson fills from the JSON keys named in @SerializedName,
 * with value equality over its seven fields. Its toString labels are produced at runtime by
 * decodeString. That method runs two-character blocks through sixteen rounds whose arithmetic is
 * done by a static method found through reflection. decodeName builds that method's name, and
 * CipherRuntime supplies the class and caches each Method, so each lookup happens once per key.
 */
package io.unico.sdk.capture

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class AcessoBioConfigJsonProjectInfo {

    @SerializedName("Token")
    val token: String? = null

    @SerializedName("MetaTags")
    val metaTags: List<String>? = null

    @SerializedName("EnableLogo")
    val enableLogo: Boolean? = null

    /**
     * Unlike the other fields this is a non-null Int defaulting to 0, so equals and hashCode use
     * it directly without null handling.
     */
    @SerializedName("CameraType")
    val cameraType: Int = 0

    @SerializedName("Dk")
    val dk: String? = null

    @SerializedName("Ec")
    val ec: String? = null

    @SerializedName("SdkPk")
    val sdkPk: SdkKeyInfo? = null

    /**
     * Compares the same seven fields that hashCode combines, so adding a field means updating both
     * to keep equal objects hashing equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcessoBioConfigJsonProjectInfo) return false

        if (dk != other.dk) return false
        if (ec != other.ec) return false
        if (sdkPk != other.sdkPk) return false
        if (token != other.token) return false
        if (enableLogo != other.enableLogo) return false
        if (metaTags != other.metaTags) return false
        if (cameraType != other.cameraType
        ) return false
        return true
    }

    /**
     * Folds the fields in the order equals checks them, multiplying by 31 each step; nulls count
     * as 0 and cameraType is added as its raw value.
     */
    override fun hashCode(): Int {
        var result = dk?.hashCode() ?: 0
        result = 31 * result + (ec?.hashCode() ?: 0)
        result = 31 * result + (sdkPk?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (enableLogo?.hashCode() ?: 0)
        result = 31 * result + (metaTags?.hashCode() ?: 0)
        result = 31 * result + cameraType
        return result
    }


    override fun toString(): String {
        return decodeString("", 32).intern() + dk +
                decodeString("", 5).intern() + ec +
                decodeString("", 8).intern() + sdkPk +
                decodeString("", 8).intern() + token +
                decodeString("", 13).intern() + enableLogo +
                decodeString("", 11).intern() + metaTags +
                decodeString("", 13).intern() + cameraType + ""
    }

    private companion object {
        private const val KEY_0 = '\u0a41'
        private const val KEY_1 = '\u5644'
        private const val KEY_2 = '\u9769'
        private const val KEY_3 = '\u2105'
        private const val KEY_MASK = -0x1875D2B20D9DCC24L
        private const val ROUND_METHOD_KEY = 168141071
        private const val ADVANCE_METHOD_KEY = 556649694

        private val nameBytes = byteArrayOf()

        // Decrypts pairs of characters with a 16-round Feistel cipher whose round function is loaded by reflection.
        private fun decodeString(encoded: String, length: Int): String {
            // Input is read in pairs, so it must have an even number of characters; output matches
            // the input size and is then cut to length.
            val input = encoded.toCharArray()
            val cursor = CipherCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // Only advanceCursor changes cursor.position in this loop, so the loop ends only if
            // that reflected call advances it.
            while (cursor.position < input.size) {
                block[0] = input[cursor.position]
                block[1] = input[cursor.position + 1]
                var sum = 58224
                var round = 0
                // Each round derives a new right half from the left half and sum, then a new left
                // half from that new right half. The two invokeRound calls must keep this order.
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    val maskedKey2 = (KEY_2.code.toLong() xor KEY_MASK).toInt().toChar()
                    val newRight = invokeRound(
                        right.code,
                        (left.code + sum) xor ((left.code shl 4) + maskedKey2.code),
                        left.code ushr 5,
                        KEY_3.code
                    )
                    block[1] = newRight
                    val maskedKey0 = (KEY_0.code.toLong() xor KEY_MASK).toInt().toChar()
                    val newLeft = invokeRound(
                        block[0].code,
                        ((newRight.code shl 4) + maskedKey0.code) xor (newRight.code + sum),
                        newRight.code ushr 5,
                        KEY_1.code
                    )
                    block[0] = newLeft
                    // sum changes only after both halves are updated, so both calls within a round
                    // see the same value.
                    sum -= 40503
                    round++
                }
                output[cursor.position] = block[0]
                output[cursor.position + 1] = block[1]
                advanceCursor(cursor)
            }
            return String(output, 0, length)
        }

        /**
         * Looks up the round method once and stores it in CipherRuntime.methodCache under
         * ROUND_METHOD_KEY. Later calls reuse it, invoking it statically with four ints and
         * expecting a Char back.
         */
        private fun invokeRound(value: Int, mixed: Int, shifted: Int, key: Int): Char {
            try {
                var method = CipherRuntime.methodCache[ROUND_METHOD_KEY]
                if (method == null) {
                    val type = CipherRuntime.loadClass(2626, '\u0000', 44) as Class<*>
                    method = type.getMethod(
                        decodeName(0, 0, 1),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    CipherRuntime.methodCache[ROUND_METHOD_KEY] = method
                }
                return (method as Method).invoke(null, value, mixed, shifted, key) as Char
            } catch (e: Throwable) {
                // An exception thrown inside the reflected method arrives wrapped in
                // InvocationTargetException and is rethrown as its cause; other failures are
                // rethrown as they are.
                throw e.cause ?: e
            }
        }

        /**
         * Uses the same cached lookup as invokeRound, keyed by ADVANCE_METHOD_KEY; the method
         * takes two Object parameters and receives the cursor as both.
         */
        private fun advanceCursor(cursor: CipherCursor) {
            try {
                var method = CipherRuntime.methodCache[ADVANCE_METHOD_KEY]
                if (method == null) {
                    val type = CipherRuntime.loadClass(545, '\u0000', 53) as Class<*>
                    method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    CipherRuntime.methodCache[ADVANCE_METHOD_KEY] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name by accumulating bytes from the name table, starting from a seed value.
        private fun decodeName(count: Int, offset: Int, seed: Int): String {
            // Every call here passes count 0, so length is 1 and the loop stores only seed * 2 +
            // 117, returning before it reads nameBytes. A larger count would read one table byte
            // per extra character, starting at index 4 - offset * 3.
            val length = count * 2 + 1
            var index = 4 - offset * 3
            val bytes = ByteArray(length)
            var value = seed * 2 + 117
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += nameBytes[index]
                index++
                position = next
            }
        }
    }
}

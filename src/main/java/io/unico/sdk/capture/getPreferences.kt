/*
 * Builds and returns a typed request result from a token and a URL, and holds the string-decoding
 * routine that supplies its header names. The suspend method fetches a value for the token,
 * converts it, then chains calls on a builder from onUserClosedCameraManually, attaching a name, a
 * single-entry map, the transformed URL and the target class getSystemService. The decoded names
 * come from decodeString, which resolves per-character helpers reflectively and caches them in
 * setAspectRatio.valueOf. The companion counters decodeIndex and decodeStep are shared mutable
 * state touched on every decode.
 */
package io.unico.sdk.capture

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

internal class getPreferences(
    private val onErrorAcessoBio: getWindowInsetsController,
    private val onUserClosedCameraManually: requestFocusFromTouch,
    private val startdefault: setContextClickable,
) : isTaskRoot {

    /**
     * The token is consumed first because the map entry added later carries the value derived from
     * it; the builder is then configured in a fixed chain ending with the result class.
     */
    override suspend fun onUserClosedCameraManually(token: String, url: String): getParentForAccessibility<getSystemService> {
        val response = onErrorAcessoBio.onErrorAcessoBio(token)
        val responseValue = getFitsSystemWindows.onSystemChangedTypeCameraTimeoutFaceInference(response)
        val request = onUserClosedCameraManually
            .onUserClosedCameraManually(onFinishTemporaryDetach.onUserClosedCameraManually)
            .onUserClosedCameraManually(startdefault.onSystemClosedCameraTimeoutSession())
        // The sign of the minimum volume picks the seed: with the usual 0.0f the inner expression
        // is 0, so the seed is 1 - 0 = 1.
        val minVolume = AudioTrack.getMinVolume()
        val namedRequest = request.AcessoBioListener(
            decodeString("", 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).intern()
        )
        // complexToFraction(0, 0f, 0f) yields 0.0f, so the comparison gives 0 and the seed becomes
        // 0 + 1 = 1.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val ONSysCamera: getParentForAccessibility<getSystemService> = namedRequest
            .onErrorAcessoBio(
                mapOf(
                    decodeString(
                        "",
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1
                    ).intern() to responseValue
                )
            )
            .onSystemClosedCameraTimeoutSession(moveTaskToBack(url))
            .onUserClosedCameraManually(getSystemService::class.java)

        return ONSysCamera
    }

    companion object {
        /**
         * An empty, non-null array, which decodeMethodName reads only when asked for more than one
         * byte.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private var decodeIndex: Int = 0
        private var decodeStep: Int = 1
        private var start: Long = 3702325842305258300L

        /**
         * indexOf of an empty string in an empty string is 0, so the seed passed here is 1.
         */
        @JvmField
        @Deprecated("")
        var AcessoBioListener: String = decodeString("", TextUtils.indexOf("", "") + 1).intern()

        /**
         * resolveOpacity(0, 0) returns 0, giving seed 1 as for the field above.
         */
        @JvmField
        @Deprecated("")
        var onSystemChangedTypeCameraTimeoutFaceInference: String =
            decodeString("", Drawable.resolveOpacity(0, 0) + 1).intern()

        // Decodes an obfuscated string, resolving the per-character helpers reflectively and caching them.
        private fun decodeString(encoded: String, seed: Int): String {
            // Both counters stay in 0..127 because each update is taken modulo 128.
            decodeIndex = (decodeStep + 117) % 128
            val chars = encoded.toCharArray()
            val cursor = getCode()
            // Produces a char array whose first four entries act as a key prefix; decoding starts
            // after them.
            val decoded = getCode.onSystemClosedCameraTimeoutSession(start xor 0x9e339bfded3e5b77uL.toLong(), chars, seed)
            cursor.AcessoBioListener = 4
            while (cursor.AcessoBioListener < decoded.size) {
                decodeStep = (decodeIndex + 99) % 128
                cursor.onUserClosedCameraManually = cursor.AcessoBioListener - 4
                val index = cursor.AcessoBioListener
                // Each character from index 4 on is XORed with the prefix character at index % 4,
                // e.g. index 6 pairs with index 2, and its offset is index - 4.
                val mixed = (decoded[cursor.AcessoBioListener].code xor decoded[cursor.AcessoBioListener % 4].code).toLong()
                val offset = cursor.onUserClosedCameraManually.toLong()
                val key = start
                val charValue = try {
                    // The helper Method is looked up once, then served from the cache under the
                    // same integer key on later calls and later characters.
                    var charMethod = setAspectRatio.valueOf.get(1091062713)
                    if (charMethod == null) {
                        val classId = 3162 - View.resolveSize(0, 0)
                        val classKey = View.combineMeasuredStates(0, 0).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val helperClass = setAspectRatio.onUserClosedCameraManually(
                            classId,
                            classKey,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 38
                        ) as Class<*>
                        val zero: Byte = 0
                        charMethod = helperClass.getMethod(
                            decodeMethodName(zero.toInt(), zero.toInt(), zero.toInt()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        setAspectRatio.valueOf.put(1091062713, charMethod)
                    }
                    (charMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures, so the underlying cause is rethrown when
                    // present to keep the original exception type.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    // A second cached helper advances the cursor, which is what moves
                    // AcessoBioListener forward and ends the loop.
                    var advanceMethod = setAspectRatio.valueOf.get(27327316)
                    if (advanceMethod == null) {
                        advanceMethod = (setAspectRatio.onUserClosedCameraManually(
                            3354 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 54
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(27327316, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four prefix characters are dropped, so the result has decoded.size - 4
            // characters.
            val result = String(decoded, 4, decoded.size - 4)
            val next = decodeIndex + 103
            decodeStep = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        // Builds the name of the reflective helper method from methodNameBytes.
        private fun decodeMethodName(base: Int, halfLength: Int, position: Int): String {
            val bytes = methodNameBytes
            // With all-zero arguments last is 0, the output holds one byte, and the loop returns
            // on its first pass before reading methodNameBytes.
            val last = halfLength * 2
            var value = 106 - base * 2
            var index = 3 - position * 3
            val out = ByteArray(last + 1)
            var outIndex = -1
            if (bytes == null) {
                value += index
                outIndex = -1
            }
            while (true) {
                outIndex++
                out[outIndex] = value.toByte()
                index++
                if (outIndex == last) {
                    // The hibyte argument 0 makes each output byte map directly to one character.
                    return java.lang.String(out, 0).toString()
                }
                // Each later byte is a running sum of the previous value and the next table entry.
                value = bytes!![index] + value
            }
        }
    }
}

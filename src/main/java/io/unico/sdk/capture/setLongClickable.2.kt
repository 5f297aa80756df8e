/*
 * Declares an abstract base whose single public field holds a string, and one concrete singleton
 * subclass that builds that string when the class loads. The subclass's static initializer sets up
 * key state and then creates INSTANCE, and creating it runs decodeString. decodeString shifts each
 * input character, passes it through a static method found by reflection, and can then rotate or
 * reverse the result. decodeBytes produces the name used for that reflective lookup from keyBytes.
 * Resolved Method objects are kept in setAspectRatio.valueOf under integer keys, so each lookup
 * happens once and is reused by later calls.
 */
package io.unico.sdk.capture

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The constructor is private, so only nested classes such as onUserClosedCameraManually can extend
 * it and supply the stored string.
 */
abstract class setLongClickable private constructor(
    @JvmField var onUserClosedCameraManually: String,
    sessionName: String
) {

    companion object {
        @Deprecated("") @JvmField var onSystemClosedCameraTimeoutSession: String? = null

        @Deprecated("") @JvmField var onErrorAcessoBio: String? = null

        @Deprecated("") @JvmField var AcessoBioListener: String? = null
    }

    /**
     * Holds two static functions; each one returns the string produced by a static function of
     * setLongClickable.
     */
    internal class onSystemChangedTypeCameraTimeoutFaceInference private constructor() {
        companion object {
            @JvmStatic
            fun onSystemClosedCameraTimeoutSession(): String {
                return setLongClickable.AcessoBioListener()
            }

            @JvmStatic
            fun onErrorAcessoBio(): String {
                return setLongClickable.onSystemChangedTypeCameraTimeoutFaceInference()
            }
        }
    }

    /**
     * The first superclass argument is computed in a run block that sends platform-derived
     * arguments into decodeString and interns the returned string. The second argument comes from
     * the nested helper.
     */
    class onUserClosedCameraManually private constructor() : setLongClickable(
        run {
            val myPid = android.os.Process.myPid()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
            val result = arrayOfNulls<Any>(1)
            decodeString(
                24 - (myPid shr 22),
                "",
                198 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                packedPositionGroup + 26,
                false,
                result
            )
            (result[0] as String).intern()
        },
        setLongClickable.onSystemChangedTypeCameraTimeoutFaceInference.onSystemClosedCameraTimeoutSession()
    ) {

        // These counters and key fields are shared by decodeString and decodeBytes for the whole
        // process; nothing else shown here resets them.
        companion object {
            private var keyBytes: ByteArray? = null

            private var keyOffset: Int = 0

            private var charKey: Int = 0

            private var decodeCounter: Int = 0

            private var decodeParity: Int = 0

            private var initCounter: Int = 0

            private var initStep: Int = 0

            @JvmField val INSTANCE: onUserClosedCameraManually

            /**
             * The order matters. keyBytes and charKey must be set before INSTANCE is built,
             * because its constructor calls decodeString, which reads charKey and may reach
             * decodeBytes. initStep is 1, so step is 72; that makes initCounter 72, and the
             * even-step check does not throw.
             */
            init {
                initSeed()
                decodeCounter = 0
                decodeParity = 1
                initCounter = 0
                initStep = 1
                initCharKey()
                INSTANCE = onUserClosedCameraManually()
                val step = initStep + 71
                initCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            // Shifts each char by the offset, transforms it through a reflectively loaded method,
            // then optionally rotates and reverses the result.
            @JvmStatic
            private fun decodeString(
                rotation: Int,
                source: String?,
                offset: Int,
                length: Int,
                reverse: Boolean,
                result: Array<Any?>
            ) {
                // decodeParity and decodeCounter only take part in this arithmetic. The characters
                // written to result do not depend on them.
                decodeParity = (decodeCounter + 63) % 128
                val input = source?.toCharArray()
                // The state object carries the loop index (AcessoBioListener), the current input
                // char (onErrorAcessoBio) and the rotation amount (onUserClosedCameraManually).
                val state = getLatitude()
                var output = CharArray(length)
                state.AcessoBioListener = 0
                // The loop body never changes AcessoBioListener directly. The loop moves forward
                // only if the reflectively invoked method that receives the state object changes
                // it.
                while (state.AcessoBioListener < length) {
                    decodeParity = (decodeCounter + 35) % 128
                    state.onErrorAcessoBio = input!![state.AcessoBioListener]
                    // Adds offset to the code of each source char. For example, offset 3 and 'A'
                    // (65) give 68 before the keyed transform runs.
                    output[state.AcessoBioListener] = (offset + state.onErrorAcessoBio.code).toChar()
                    val index = state.AcessoBioListener
                    val current = output[index]
                    val key = charKey
                    // The shifted char and charKey are passed as two ints to a static method that
                    // returns a Char. That Char replaces the shifted value.
                    val decoded = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = current.code
                        // On a cache miss, the declaring class is resolved and the method name is
                        // built with decodeBytes. The Method is then stored under this key, so
                        // later chars skip the lookup.
                        var method = setAspectRatio.valueOf.get(2143533142)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val decoderClass = setAspectRatio.onUserClosedCameraManually(
                                955 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                78 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, methodName)
                            method = decoderClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            setAspectRatio.valueOf.put(2143533142, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invocation wraps exceptions thrown by the target. Rethrowing
                        // the cause shows callers the underlying exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    output[index] = decoded
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // This key is also used in the reverse loop. Whichever path resolves the
                        // method first caches it for the other.
                        var method = setAspectRatio.valueOf.get(413938983)
                        if (method == null) {
                            method = (setAspectRatio.onUserClosedCameraManually(
                                (KeyEvent.getMaxKeyCode() shr 16) + 343,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                35 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            setAspectRatio.valueOf.put(413938983, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation. The first rotation chars move to the end and the rest
                // move to the front, so "abcde" with rotation 2 becomes "cdeab". A rotation larger
                // than length makes arraycopy throw.
                if (rotation > 0) {
                    state.onUserClosedCameraManually = rotation
                    val copy = CharArray(length)
                    System.arraycopy(output, 0, copy, 0, length)
                    System.arraycopy(
                        copy, 0, output, length - state.onUserClosedCameraManually,
                        state.onUserClosedCameraManually
                    )
                    System.arraycopy(
                        copy, state.onUserClosedCameraManually, output, 0,
                        length - state.onUserClosedCameraManually
                    )
                }
                // Fills reversed from the end of output. As in the first loop, the index advances
                // only through the reflective call on the state object.
                if (reverse) {
                    decodeCounter = (decodeParity + 33) % 128
                    val reversed = CharArray(length)
                    state.AcessoBioListener = 0
                    while (state.AcessoBioListener < length) {
                        reversed[state.AcessoBioListener] = output[length - state.AcessoBioListener - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = setAspectRatio.valueOf.get(413938983)
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = (setAspectRatio.onUserClosedCameraManually(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 343,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 35
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                setAspectRatio.valueOf.put(413938983, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    output = reversed
                }
                // Returns the result through the one-element array rather than a return value.
                // Callers read result[0].
                result[0] = String(output)
            }

            @JvmStatic
            private fun initSeed() {
                keyBytes = byteArrayOf()
                keyOffset = 186
            }

            @JvmStatic
            private fun initCharKey() {
                charKey = -1987507774
            }

            // Builds a byte string from a running sum over keyBytes.
            @JvmStatic
            private fun decodeBytes(seed: Short, lengthFactor: Byte, offsetFactor: Short, result: Array<Any?>) {
                // lengthFactor sets the output size as 4n+1 bytes, and offsetFactor sets the
                // starting read position in keyBytes as 4-3m.
                val length = lengthFactor * 4 + 1
                var index = 4 - offsetFactor * 3
                val source = keyBytes
                val decoded = ByteArray(length)
                var value: Int
                var position: Int
                // When keyBytes is null, the first byte comes from length plus index. Otherwise it
                // comes from seed*3+121.
                if (source == null) {
                    value = length + index
                    index++
                    position = 0
                } else {
                    value = seed * 3 + 121
                    position = 0
                }
                // Each step writes the current running value as a byte and then adds the next
                // keyBytes entry. With all-zero arguments length is 1, so the loop stores one byte
                // and returns without reading keyBytes.
                while (true) {
                    val next = position + 1
                    decoded[position] = value.toByte()
                    if (next == length) {
                        // This String constructor turns each byte into a char whose high byte is
                        // the given value 0, giving one char per byte.
                        result[0] = java.lang.String(decoded, 0).toString()
                        return
                    }
                    value += source!![index]
                    index++
                    position = next
                }
            }
        }
    }
}

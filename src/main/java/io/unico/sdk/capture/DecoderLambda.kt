/*
 * Supplies the CaptureController for CaptureSession's lazy property. invoke calls resolveStyle,
 * which returns the instance Injector holds for CaptureController's class, or else throws
 * NotImplementedError built from the class's simple name plus text from decodeString. decodeString
 * turns a char array into text one two-char block at a time, using rounds that call a static
 * method found by reflection, cached in ReflectionCache and named by decodeBytes. The init block
 * fills the byte table and the four xor keys before any call can reach those rounds.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

internal object DecoderLambda : Function0<CaptureController> {

    /**
     * Byte table that decodeBytes subtracts from its running value; initDecodeTable sets it to a
     * non-null array, so the null branch there is skipped afterwards.
     */
    private var decodeKey: ByteArray? = null
    private var decodeOffset = 0
    private var xorKeyA = '\u0000'
    private var xorKeyB = '\u0000'
    private var xorKeyC = '\u0000'
    private var xorKeyD = '\u0000'

    // Counters that only steer the opaque branches below
    private var cursor = 0
    private var cursorNext = 0
    private var guardA = 0
    private var guardB = 0

    init {
        initDecodeTable()
        cursor = 0
        cursorNext = 1
        guardA = 0
        guardB = 1
        setKeys()

        // With guardA at 0, step is 23, which is odd, so guardB becomes 23 and init finishes
        // normally.
        val step = guardA + 23
        guardB = step % 128
        if (step % 2 == 0) {
            run {
                var x = 6
                var y = 0
                x / y
            }
        }
    }

    override fun invoke(): CaptureController {
        guardB = (guardA + 85) % 128
        val style = resolveStyle()
        val step = guardA + 81
        guardB = step % 128
        if (step % 2 == 0) {
            run {
                var x = 52
                var y = 0
                x / y
            }
        }
        return style
    }

    fun resolveStyle(): CaptureController {
        val step = guardA + 13
        guardB = step % 128
        val byClass = Injector.get(CaptureController::class)
        if (step % 2 == 0) {
            run {
                var x = 38
                var y = 0
                x / y
            }
        }
        if (byClass != null) {
            val style = byClass as CaptureController
            guardA = (guardB + 5) % 128
            return style
        }
        val simpleName = CaptureController::class.simpleName
        // compareTo returns -1, 0 or 1, so the length passed to decodeString is 26, 27 or 28.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val message = arrayOfNulls<Any>(1)
        decodeString("", 27 - packedPosition.compareTo(0L), message)
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }

    // Decodes an obfuscated string; each block runs through reflectively resolved cipher rounds
    private fun decodeString(s: String?, length: Int, destination: Array<Any?>) {
        var step = cursor
        cursorNext = (step + 89) % 128
        // A null s leaves source null, so source!! below throws NullPointerException before any
        // output is built.
        val source = if (s != null) {
            step += 59
            cursorNext = step % 128
            if (step % 2 == 0) {
                s.toCharArray()
                throw NullPointerException()
            }
            val value = s.toCharArray()
            cursorNext = (cursor + 39) % 128
            value
        } else {
            null
        }
        // std only carries the block position: the loop never changes std.position itself, and it
        // passes std twice to the reflective call after each block.
        val std = AutoFitTextureView()
        val output = CharArray(source!!.size)
        std.position = 0
        val keyCode = CharArray(2)
        while (std.position < source.size) {
            val step3 = cursorNext + 57
            cursor = step3 % 128
            // An odd step3 copies one char into both halves and starts the rounds at 1; an even
            // one reads the chars at position and position + 1 and runs all 16 rounds. For
            // example, cursorNext 0 gives step3 57, which is odd, so 15 rounds run.
            val steps = if (step3 % 2 != 0) {
                keyCode[0] = source[std.position]
                keyCode[1] = source[std.position]
                1
            } else {
                keyCode[0] = source[std.position]
                keyCode[1] = source[std.position + 1]
                0
            }
            // Round constant that starts at 58224 and drops by 40503 each round: 17721 in the
            // second round, -22782 in the third.
            var code = 58224
            var i = steps
            while (i < 16) {
                cursor = (cursorNext + 17) % 128
                val right = keyCode[1]
                val left = keyCode[0]
                // Only the low 16 bits of the 64-bit constant survive, since the xor result is
                // narrowed to Int and then to Char.
                val roundKeyA = (xorKeyA.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                val result = try {
                    // Four int arguments: the right half, the mixed left half, the left half
                    // shifted right by 5, and xorKeyC; the returned Char replaces the right half.
                    val args = arrayOf<Any?>(
                            right.code,
                            (left.code + code) xor ((left.code shl 4) + roundKeyA.code),
                            left.code ushr 5,
                            xorKeyC.code
                    )
                    // Both half-rounds share cache slot 168141071, so whichever one resolves the
                    // method first supplies it to the other and to later blocks.
                    var m = ReflectionCache.methods[168141071]
                    if (m == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val byId = ReflectionCache.resolveClass(
                                2627 - zoomTimeout.compareTo(0L),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                44 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, methodName)
                        m = byId.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[168141071] = m
                    }
                    (m as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // its cause is rethrown; a Throwable without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                keyCode[1] = result
                val first = keyCode[0]
                val roundKeyB = (xorKeyB.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                keyCode[0] = try {
                    val args = arrayOf<Any?>(
                            first.code,
                            ((result.code shl 4) + roundKeyB.code) xor (result.code + code),
                            result.code ushr 5,
                            xorKeyD.code
                    )
                    var m1 = ReflectionCache.methods[168141071]
                    if (m1 == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val byId = ReflectionCache.resolveClass(
                                View.MeasureSpec.getMode(0) + 2626,
                                (1 - zoomTimeout.compareTo(0L)).toChar(),
                                44 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, methodName)
                        m1 = byId.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[168141071] = m1
                    }
                    (m1 as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                code -= 40503
                i++
            }
            output.set(std.position, keyCode.get(0))
            output.set(std.position + 1, keyCode.get(1))
            try {
                val args = arrayOf<Any?>(std, std)
                val id = 556649694
                var m2 = ReflectionCache.methods[id]
                if (m2 == null) {
                    val byId2 = ReflectionCache.resolveClass(
                            544 - ImageFormat.getBitsPerPixel(0),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            TextUtils.indexOf("", "") + 53
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(0, 1, 0, methodName)
                    // This method takes two Object parameters and is cached under 556649694,
                    // separately from the round method.
                    m2 = byId2.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[id] = m2
                }
                (m2 as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept; a length larger than the source size makes this
        // constructor throw StringIndexOutOfBoundsException.
        val value = String(output, 0, length)
        val step6 = cursor + 65
        cursorNext = step6 % 128
        if (step6 % 2 == 0) {
            run {
                var x = 27
                var y = 0
                x / y
            }
            destination[0] = value
            return
        }
        // The text is handed back through destination[0]; resolveStyle casts and interns it.
        destination[0] = value
    }

    private fun setKeys() {
        this.xorKeyB = '\u742d'
        this.xorKeyD = '\u34d8'
        this.xorKeyA = '\u0a4c'
        this.xorKeyC = '\ud90d'
    }

    private fun initDecodeTable() {
        decodeKey = byteArrayOf()
        decodeOffset = 46
    }

    // Builds a reflective method name from the byte table
    private fun decodeBytes(length: Byte, offset: Int, baseIndex: Int, destination: Array<Any?>) {
        // Fills 1 - 2*length bytes. It starts from 119 - 2*offset and then subtracts key bytes
        // read from index baseIndex*3 + 4. With length 0, which every shown caller passes, the
        // buffer has one slot, and the first pass stores the start value and returns.
        val step7 = length * 2
        val key = decodeKey
        var cipherBuffer = 119 - offset * 2
        var offsetNew = baseIndex * 3 + 4
        val buffer = ByteArray(1 - step7)
        val lastIndex = 0 - step7
        var stopIndex = 0
        if (key == null) {
            stopIndex = 0
            offsetNew++
            cipherBuffer += -lastIndex
        }
        while (true) {
            buffer.set(stopIndex, cipherBuffer.toByte())
            if (stopIndex == lastIndex) {
                // This constructor takes a high byte of 0, so each byte becomes a char whose upper
                // byte is zero.
                destination[0] = java.lang.String(buffer, 0)
                return
            }
            // key!! is reached only when the loop continues past the first slot, which needs a
            // negative length.
            val next = key!![offsetNew]
            ++stopIndex
            ++offsetNew
            cipherBuffer += -next
        }
    }
}

/*
 * A TextureView that measures itself to a stored aspect ratio (3:4 until changed), then in layout
 * scales itself uniformly so its height fills its parent's height. setAspectRatio checks and
 * stores the ratio and requests layout; onMeasure applies it; onLayout computes the scale and sets
 * it only when it changed. Every path also updates two counters held in the companion object, so
 * all instances share them. The companion also holds a block decoding routine that builds the
 * failure and log message strings, resolving its helper methods by reflection and caching them in
 * ReflectionCache.
 */
package io.unico.liveness.sdk.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.KeyEvent
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import io.unico.internal.BlockCipherState
import io.unico.internal.ReflectionCache
import io.unico.liveness.sdk.logging.OzLogger
import java.lang.reflect.Method

/**
 * A [android.view.TextureView] that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        TextureView(context, attrs, defStyle) {

    /**
     * Replaced only when setAspectRatio receives two positive values.
     */
    private var ratio: Size = Size(3, 4)

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        // A negative argument makes require throw IllegalArgumentException. Its message lambda,
        // and so the decrypt call, runs only when the check fails.
        require(width >= 0) { decrypt(intArrayOf(), 24 - TextUtils.getOffsetBefore("", 0)).intern() }
        require(height >= 0) { decrypt(intArrayOf(), 24 - TextUtils.getOffsetBefore("", 0)).intern() }

        // Zero in either dimension leaves size null, so the previous ratio is kept. For example,
        // setAspectRatio(0, 5) keeps 3:4, yet requestLayout still runs.
        var size: Size? = if (width > 0) {
            // mediaSetState and analysesState are companion fields, and each update keeps them in
            // 0..127 through % 128.
            val step = mediaSetState + 91
            analysesState = step % 128
            // The counters keep a fixed parity, so this branch never runs
            if (step % 2 == 0) throw ArithmeticException("/ by zero")
            if (height > 0) {
                mediaSetState = (analysesState + 53) % 128
                analysesState = (mediaSetState + 109) % 128
                Size(width, height)
            } else null
        } else null
        if (size != null) {
            ratio = size
        }
        // Triggers a new measure pass so onMeasure applies the ratio.
        requestLayout()
    }

    /**
     * Shrinks whichever side exceeds the ratio. With ratio 3:4 and 1080x1920, 4*1080=4320 <
     * 3*1920=5760, so the result is 1080 x 1080*4/3 = 1080x1440. With 1080x1200, 4320 >= 3600, so
     * the result is 1200*3/4 = 900 x 1200. Integer division truncates.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The size that super sets is overwritten by the setMeasuredDimension calls below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // getSize ignores the spec mode, so an UNSPECIFIED spec contributes its raw size, often 0.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (ratio.height * width < ratio.width * height) {
            mediaSetState = (analysesState + 79) % 128
            setMeasuredDimension(width, width * ratio.height / ratio.width)
        } else {
            setMeasuredDimension(height * ratio.width / ratio.height, height)
            mediaSetState = (analysesState + 5) % 128
        }
    }


    /**
     * Scale is parent height divided by this view's laid-out height. For example, a 1920 parent
     * and a 1440 view give about 1.333. When the parent is not a View, the scale is 1.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Scale uniformly so the view's height matches the parent's height
        var scale =
                (parent as? View)?.let { parentView ->
                    val step = analysesState + 35
                    mediaSetState = step % 128
                    // The counters keep a fixed parity, so this branch never runs
                    if (step % 2 != 0) throw NullPointerException()
                    mediaSetState = (analysesState + 103) % 128
                    parentView.height.toFloat() / (bottom - top)
                } ?: 1f

        // Returns early only when both scaleX and scaleY already equal the computed scale. This
        // avoids repeating the log and the property writes on every layout pass.
        if (scaleX == scale) {
            mediaSetState = (analysesState + 111) % 128
            val step = mediaSetState + 107
            analysesState = step % 128
            // The counters keep a fixed parity, so this branch never runs
            if (step % 2 == 0) throw NullPointerException()
            if (scaleY == scale) return
        }

        // Logs a tag and a message followed by the scale value.
        OzLogger.log(
                decrypt(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 13).intern(),
                decrypt(intArrayOf(), 18 - Color.green(0)).intern() + scale)
        // Both axes take the same factor, so the aspect ratio set in onMeasure is preserved. The
        // scale pivots on the view's default pivot, its center.
        scaleX = scale
        scaleY = scale
    }

    /**
     * Shared across every instance: the call counters, the key array `string` and the byte table
     * `err` used by the decoders.
     */
    companion object {
        private var err: ByteArray? = byteArrayOf()
        private var startIndex = 125
        private var decryptCounter = 0
        private var decryptStep = 1
        private var mediaSetState = 0
        private var analysesState = 1
        private var string: IntArray? = intArrayOf()

        /**
         * Decodes packed character blocks with a 16-round Feistel cipher whose key words and
         * round mixing are resolved through reflection.
         */
        private fun decrypt(data: IntArray, length: Int): String {
            // Maps each key word through a reflected method, copies the mapped round keys into
            // subkeys, then decodes data two ints at a time. Each block of four chars goes through
            // 16 rounds, a final swap and XOR with subkeys 16 and 17, and is written to output.
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            var key = string
            val keyMapperId = 1923097960
            // When `string` is null the mapping is skipped, and the non-null assertion below then
            // throws.
            if (key != null) {
                val mapped = IntArray(key.size)
                var index = 0
                while (index < key.size) {
                    val step = decryptCounter + 23
                    decryptStep = step % 128
                    // The counters keep a fixed parity, so this branch never runs
                    if (step % 2 == 0) {
                        val word = try {
                            // The Method is looked up once and stored under keyMapperId, so later
                            // calls reuse it instead of loading the class again.
                            var method = ReflectionCache.methods[keyMapperId]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                        (View.getDefaultSize(0, 0) + 36526).toChar(),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 100,
                                        TextUtils.indexOf("", "") + 34) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(keyMapperId, method)
                            }
                            (method as Method).invoke(null, key[index]) as Int
                        } catch (e: Throwable) {
                            // Rethrows the underlying cause, for example from
                            // InvocationTargetException, so callers see the original exception.
                            throw e.cause ?: e
                        }
                        mapped[index] = word
                        index--
                        continue
                    }
                    val word = try {
                        var method = ReflectionCache.methods[keyMapperId]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                    (View.MeasureSpec.getSize(0) + 36526).toChar(),
                                    Color.rgb(0, 0, 0) + 16777316,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(keyMapperId, method)
                        }
                        (method as Method).invoke(null, key[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = word
                    index++
                }
                key = mapped
            }
            // subkeys is indexed up to 17 below, so the key needs at least 18 words or an
            // ArrayIndexOutOfBoundsException follows.
            val keyLength = key!!.size
            val subkeys = IntArray(keyLength)
            var roundKeys = string
            if (roundKeys != null) {
                val mapped = IntArray(roundKeys.size)
                for (index in 0 until roundKeys.size) {
                    val word = try {
                        var method = ReflectionCache.methods[keyMapperId]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                    (AndroidCharacter.getMirror('0').code + 36478).toChar(),
                                    KeyEvent.keyCodeFromString("") + 100,
                                    34 - (android.os.Process.myPid() shr 22)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(keyMapperId, method)
                        }
                        (method as Method).invoke(null, roundKeys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = word
                }
                roundKeys = mapped
            }
            // Copies keyLength mapped words into subkeys, so roundKeys must be at least as long as
            // key.
            System.arraycopy(roundKeys, 0, subkeys, 0, keyLength)
            state.index = 0
            // Each block reads data[i] and data[i+1], so data needs an even length. The loop body
            // never increments state.index itself; state is handed to the reflected call at the
            // end of each block.
            while (state.index < data.size) {
                decryptCounter = (decryptStep + 25) % 128
                // Each int is split into its high and low 16 bits as two chars, then reassembled
                // into the 32-bit halves left and right.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKey is called once before the rounds and once after each block.
                BlockCipherState.reverseKey(subkeys)
                for (round in 0 until 16) {
                    // Each round XORs left with subkeys[round], passes the result through
                    // roundFunction, and mixes it by the reflected method. The halves then shift,
                    // with the old right becoming left.
                    state.left = state.left xor subkeys[round]
                    val roundValue = BlockCipherState.roundFunction(state.left)
                    val mixed = try {
                        var method = ReflectionCache.methods[1053420058]
                        if (method == null) {
                            val classId = Color.green(0).toChar()
                            val nameOffset = 771 - View.combineMeasuredStates(0, 0)
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            val mixerClass = ReflectionCache.loadClass(classId, nameOffset,
                                    52 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)) as Class<*>
                            method = mixerClass.getMethod(decodeName(0, 0, 0), Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1053420058, method)
                        }
                        (method as Method).invoke(null, state, roundValue, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = mixed
                }
                // Undoes the swap made by the last round before the two final whitening XORs.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // Splits each 32-bit half back into two 16-bit chars. ushr keeps sign bits out of
                // the high half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKey(subkeys)
                // Two input ints yield four chars, so the block at data index i fills
                // output[2i..2i+3]. For example, i=2 fills output 4 through 7.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methods[963877930]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                KeyEvent.normalizeMetaState(0),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 33) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(963877930, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns the first `length` chars. output holds data.size*2 chars, so a larger length
            // throws StringIndexOutOfBoundsException.
            return String(output, 0, length)
        }

        /**
         * Builds a method name from the byte table; each byte becomes one character.
         */
        private fun decodeName(seed: Int, offset: Byte, count: Short): String {
            // Builds count*3+1 bytes. The first is seed*4+65 truncated to a byte, and each later
            // byte subtracts the next entry of the err table.
            var value = seed * 4 + 65
            var position = 4 - offset * 4
            val table = err
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            // A null table resets value from position and last before the loop.
            if (table == null) {
                val start = position
                position++
                value = start + -last
            }
            while (true) {
                bytes[index] = value.toByte()
                // Returns after writing index last. Each byte is masked with 0xff, so it becomes a
                // char in 0..255 rather than a negative value.
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = table!![position]
                index++
                position++
                value += -delta
            }
        }
    }
}

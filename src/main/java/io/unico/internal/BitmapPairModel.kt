/*
 * Computes one float score for a pair of bitmaps by turning each into a float tensor and running
 * them through a TensorFlow Lite interpreter that the base runner supplies through a future.
 * predict hands the pair to runModel, which waits up to five seconds for the interpreter, builds
 * the input and reads the score into a one-slot buffer owned by the instance. modelName builds its
 * returned name with the companion's decodeString, which maps character codes to text through
 * reflected static calls and then optionally rotates and reverses them. The companion's counters
 * and keys are shared by every instance, and each call here rewrites some of them.
 */
package io.unico.internal

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.Pair
import org.tensorflow.lite.Interpreter
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * 두 비트맵을 모델에 넣어 점수를 계산합니다.
 */
internal class BitmapPairModel : ModelRunner<Pair<out Bitmap, out Bitmap>, Float>() {
    /**
     * Returns runModel's score unchanged; the counter writes before and after only move shared
     * state and never change the value.
     */
    override fun predict(input: Pair<out Bitmap, out Bitmap>): Float {
        flowState = (flowStep + 51) % 128
        val score = runModel(input)
        flowState = (flowStep + 31) % 128
        return score
    }

    private val converter = ImageConverter()
    /**
     * Output buffer reused by every runModel call on this instance; interpreter.run writes the
     * score into index 0, so two threads predicting on one instance share this slot.
     */
    private val prediction = FloatArray(1)

    /**
     * The parity of flowStep + 63 picks one of two argument sets for decodeString, and both pass
     * empty text with no reversal; the result is cast to String and interned.
     */
    override fun modelName(): String {
        val i = flowStep + 63
        flowState = i % 128
        val name: Any?
        if (i % 2 != 0) {
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val normalizeMetaState = KeyEvent.normalizeMetaState(0)
            val out = arrayOfNulls<Any>(1)
            // The nested comparison turns currentThreadTimeMillis into a sign of -1, 0 or 1, which
            // becomes the shift count applied to 109 for the rotation argument.
            decodeString(packedPositionChild * 107, "",
                    109 shr (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1), false,
                    70 shl normalizeMetaState, out)
            name = out[0]
        } else {
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val normalizeMetaState = KeyEvent.normalizeMetaState(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(16 - packedPositionChild, "",
                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 11, false,
                    106 - normalizeMetaState, out)
            name = out[0]
        }
        // intern returns the pooled instance, so repeated calls hand back the same String
        // reference; the cast assumes decodeString stored a String in out[0].
        val intern = (name as String).intern()
        flowStep = (flowState + 111) % 128
        return intern
    }

    /**
     * Only interpreter.run is inside the try, so a timeout or failure from the five-second get
     * propagates to the caller rather than yielding a score.
     */
    private fun runModel(pair: Pair<out Bitmap, out Bitmap>): Float {
        flowState = (flowStep + 81) % 128
        // The nullable cast lets a null interpreter fall through to the fallback below instead of
        // throwing.
        val interpreter = getInterpreterFuture().get(5L, TimeUnit.SECONDS) as Interpreter?
        var confidence = 0.0f
        if (interpreter != null) {
            // Allocate input tensors
            val output = arrayOfNulls<Array<Array<FloatArray>>>(2)
            for (z in 0..1) {
                val height = pair.first.height
                output[z] = Array(height) { Array(pair.first.width) { FloatArray(3) } }
            }
            // Element 0 of each converted tensor's outer dimension is kept, so the first bitmap
            // fills slot 0 and the second fills slot 1; the model sees them in that order.
            output[0] = ImageConverter.toFloatTensor(pair.first)[0]
            output[1] = ImageConverter.toFloatTensor(pair.second)[0]
            // Run prediction
            try {
                // Interpreter.run treats the two-element array as one input whose first dimension
                // is 2, and writes its one-element output into prediction. Any exception is
                // swallowed, leaving confidence at 0.0f.
                interpreter.run(output, prediction)
                confidence = prediction[0]
            } catch (exception: Exception) {
            }
            flowState = (flowStep + 23) % 128
            return confidence
        }
        // Without an interpreter the result comes from parity: odd flowStep + 99 gives 1.0f, even
        // gives 0.0f. With flowStep at its initial 1, the sum is 100, so 0.0f is returned.
        val i = flowStep + 99
        flowState = i % 128
        if (i % 2 != 0) {
            return 1.0f
        }
        return 0.0f
    }

    /**
     * State shared by all instances: decoding keys and two pairs of counters, each counter kept in
     * 0..127 by taking modulo 128 after every update.
     */
    private companion object {
        // 메서드 이름 해독용 키
        private var nameKey: ByteArray? = byteArrayOf()
        private var nameKeySeed = 54

        // 해독 흐름 카운터
        private var decodeState = 0
        /**
         * Rewritten inside decodeString; their parity decides which index expression the reverse
         * loop uses.
         */
        private var decodeStep = 1

        // 호출 흐름 카운터
        private var flowState = 0
        /**
         * Updated by predict, modelName and runModel; only their parity changes a result, in
         * modelName's argument choice and runModel's fallback score.
         */
        private var flowStep = 1

        // 문자 해독 키
        private var charKey = 951821390

        /**
         * 문자열을 해독합니다.
         *
         * @param rotation 회전시킬 문자 수
         * @param reverse 뒤집을지 여부
         * @param result 해독된 문자열이 담길 배열
         */
        private fun decodeString(length: Int, text: String?, rotation: Int, reverse: Boolean, offset: Int, result: Array<Any?>) {
            // Each input char plus offset is passed with charKey to a reflected static (int, int)
            // method whose returned char is stored, then a second reflected method receives the
            // cursor. The rotation and reversal steps that follow both work on the finished array
            // before it becomes result[0].
            val chars: CharArray?
            if (text != null) {
                chars = text.toCharArray()
                decodeState = (decodeStep + 117) % 128
            } else {
                chars = null
            }
            // The cursor carries index, current and shift; it is passed to the reflected calls,
            // and this loop never increments cursor.index itself, so progress depends on those
            // calls.
            val cursor = ShiftCursor()
            var decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // chars!! throws NullPointerException when text is null and length is positive,
                // and an index past the text's end throws as well.
                cursor.current = chars!![cursor.index].code
                decoded[cursor.index] = (offset + cursor.current).toChar()
                val position = cursor.index
                val c = decoded[position]
                val key = charKey
                val charValue = try {
                    // Each reflected method is looked up once per cache key and reused, so loading
                    // the class and building the method name happen only on the first miss.
                    var method = ReflectionCache.methodCache.get(-1298020747)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(((if (complexToFraction > 0.0f) 1
                                else if (complexToFraction == 0.0f) 0 else -1) + 10600).toChar(), View.getDefaultSize(0, 0) + 1322,
                                TextUtils.indexOf("", "", 0, 0) + 38) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero, zero.toInt(), zero.toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1298020747, method)
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a target's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original exception, and the Throwable
                    // itself is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    var method = ReflectionCache.methodCache.get(-964895320)
                    if (method == null) {
                        val c1 = (Drawable.resolveOpacity(0, 0) + 36526).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(c1,
                                101 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                KeyEvent.keyCodeFromString("") + 34) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-964895320, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: for length 5 "abcde" and rotation 2, the first two chars
            // go to positions 3..4 and the rest to 0..2, giving "cdeab". A rotation greater than
            // length makes the copy offsets negative and arraycopy throws.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                java.lang.System.arraycopy(decoded, 0, copy, 0, length)
                java.lang.System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                java.lang.System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
            }
            if (reverse) {
                decodeState = (decodeStep + 91) % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val step = decodeStep + 103
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        reversed[cursor.index] = decoded[(length ushr cursor.index) - 1]
                        try {
                            var method = ReflectionCache.methodCache.get(-964895320)
                            if (method == null) {
                                method = (ReflectionCache.loadClass((36526
                                        - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                        99 - TextUtils.indexOf("", '0', 0, 0),
                                        (KeyEvent.getMaxKeyCode() shr 16) + 34) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-964895320, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Even parity reads the mirror index length - index - 1; for length 3 the
                        // positions are read as 2, 1, 0.
                        reversed[cursor.index] = decoded[length - cursor.index - 1]
                        try {
                            var method = ReflectionCache.methodCache.get(-964895320)
                            if (method == null) {
                                method = (ReflectionCache.loadClass((android.os.Process.getGidForName("")
                                        + 36527).toChar(), KeyEvent.getDeadChar(0, 0) + 100,
                                        TextUtils.indexOf("", "") + 34) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-964895320, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The reversed copy replaces decoded only once the loop finishes, so reads inside
                // the loop always see the unreversed array.
                decoded = reversed
            }
            result[0] = String(decoded)
        }

        /**
         * 리플렉션에 쓰는 메서드 이름을 만듭니다.
         *
         * @param result 만든 문자열이 담길 배열
         */
        private fun decodeBytes(indexSeed: Byte, sizeSeed: Int, valueSeed: Int, result: Array<Any?>) {
            // The array size is 1 - 2 * sizeSeed and the loop stops when position equals last;
            // with all-zero seeds one byte is stored and the method returns before reading any key
            // byte.
            var value = 106 - valueSeed * 4
            val key = nameKey
            var index = 4 - indexSeed * 4
            val doubled = sizeSeed * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // Only a null key takes this path: value becomes index minus value and index advances
            // by one; a non-null key leaves both as computed.
            if (key == null) {
                position = 0
                var next = index
                next++
                value = index + -value
                index = next
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                // Each later byte is the previous value minus the next key byte, so the bytes form
                // a running difference over nameKey from index on.
                if (position == last) {
                    // The (bytes, hibyte) String constructor with hibyte 0 maps each byte to a
                    // char whose high byte is zero.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                val b = key!![index]
                index++
                value += -b
            }
        }
    }
}

/*
 * Scores a bitmap with a TFLite interpreter taken from an inherited future. The frame is resized
 * to the model input, turned into an RGB byte tensor by BitmapTensorConverter and run, and the
 * first output float is returned. The companion's decrypt transforms chars in pairs through
 * reflected methods cached in ReflectionCache.methods, whose names come from decryptName.
 */
package io.unico.internal

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.nio.FloatBuffer
import java.util.concurrent.TimeUnit
import org.tensorflow.lite.Interpreter

/**
 * A [ModelRunner] implementation that scores bitmaps using TFLite.
 */
class BitmapScoreModel : ModelRunner<Bitmap, Float>() {

  private val tensorConverter = BitmapTensorConverter()

  override fun predict(input: Bitmap): Float {
    return scoreBitmap(input)
  }

  override fun modelName(): String {
    return decrypt("", -16777188 - Color.rgb(0, 0, 0)).intern()
  }

  /**
   * Scores bitmap.
   *
   * @param frame Bitmap to score.
   * @return A floating-point score
   */
  private fun scoreBitmap(frame: Bitmap?): Float {
    // Waits at most 5 seconds for the interpreter; a null interpreter returns the default score
    // 1.0f without looking at the frame.
    var interpreter = getInterpreterFuture().get(5, TimeUnit.SECONDS) as Interpreter? ?: return 1.0f
    // Index 2 of PMQJZLJQBP9HNL() is read as width and index 1 as height, fitting the
    // [1][height][width][3] shape built by toByteTensor.
    val modelInputWidth = interpreter!!.getInputTensor(0).PMQJZLJQBP9HNL()[2]
    val modelInputHeight = interpreter!!.getInputTensor(0).PMQJZLJQBP9HNL()[1]
    // Four floats are allocated, but only the first is read back as the score.
    val score = FloatBuffer.allocate(4)
    // A null frame also yields 1.0f, but only after the interpreter wait above.
    if (frame == null) {
      return 1.0f
    }
    // Frames larger than the model input are letterboxed, smaller ones are scaled.
    val rec = when {
      // With a 224x224 input, a 300x200 frame is letterboxed, while a 100x100 frame reaches the
      // else branch and is stretched to 224x224 unfiltered.
      frame.height > modelInputHeight -> BitmapScaler.letterbox(frame, modelInputHeight, modelInputWidth)
      frame.width > modelInputWidth -> BitmapScaler.letterbox(frame, modelInputHeight, modelInputWidth)
      else -> Bitmap.createScaledBitmap(frame, modelInputWidth, modelInputHeight, false)
    }
    val imgData = BitmapTensorConverter.toByteTensor(rec)
    interpreter.run(imgData, score)
    return score[0]
  }

  companion object {

    private val nameBytes: ByteArray? = byteArrayOf()
    private val secondRoundKey = '\uc655'
    private val secondRoundSalt = '\u90fc'
    private val firstRoundKey = '\uc919'
    private val firstRoundSalt = '\ud8ce'

    /**
     * Reads the source two chars at a time, so it expects an even count. Each pair goes through 16
     * rounds that replace block[1], then block[0], using a running sum that starts at 58224 and
     * drops by 40503 per round. Only the first length chars are returned.
     */
    private fun decrypt(encoded: String, length: Int): String {
      val source = encoded.toCharArray()
      val cursor = DecodeCursor()
      val output = CharArray(source.size)
      cursor.position = 0
      val block = CharArray(2)
      while (cursor.position < source.size) {
        block[0] = source[cursor.position]
        block[1] = source[cursor.position + 1]
        var sum = 58224
        // Each pair of chars goes through 16 rounds of a mixing function loaded by reflection.
        for (round in 0 until 16) {
          val right = block[1]
          val left = block[0]
          // Only the low 16 bits of the XOR survive toInt().toChar().
          val firstKey = (firstRoundKey.code.toLong() xor 0x2761be1f50e737cbL).toInt().toChar()
          val first = try {
            // The method is looked up by reflection only on a cache miss and stored under this
            // key; the second half-round uses the same key and so reuses it.
            var method: Any? = ReflectionCache.methods.get(1242914598)
            if (method == null) {
              val owner = ReflectionCache.loadClass(
                (37092 - TextUtils.indexOf("", "", 0)).toChar(),
                1717 - Color.argb(0, 0, 0, 0),
                31 - (ViewConfiguration.getJumpTapTimeout() shr 16)
              ) as Class<*>
              method = owner.getMethod(
                decryptName(0, 0, 0),
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
              )
              ReflectionCache.methods.put(1242914598, method)
            }
            (method as Method).invoke(
              null,
              right.code,
              ((left.code shl 4) + firstKey.code) xor (left.code + sum),
              left.code ushr 5,
              firstRoundSalt.code
            ) as Char
          } catch (e: Throwable) {
            // Reflection wraps failures from the invoked method, so the cause is rethrown to
            // surface the original exception.
            throw e.cause ?: e
          }
          // block[1] must be updated first, because the second call is fed this new value rather
          // than the old right half.
          block[1] = first
          val unchangedLeft = block[0]
          val secondKey = (secondRoundKey.code.toLong() xor 0x2761be1f50e737cbL).toInt().toChar()
          val second = try {
            var method: Any? = ReflectionCache.methods.get(1242914598)
            if (method == null) {
              val owner = ReflectionCache.loadClass(
                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 37092).toChar(),
                View.resolveSize(0, 0) + 1717,
                (ViewConfiguration.getEdgeSlop() shr 16) + 31
              ) as Class<*>
              method = owner.getMethod(
                decryptName(0, 0, 0),
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
              )
              ReflectionCache.methods.put(1242914598, method)
            }
            (method as Method).invoke(
              null,
              unchangedLeft.code,
              ((first.code shl 4) + secondKey.code) xor (first.code + sum),
              first.code ushr 5,
              secondRoundSalt.code
            ) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          block[0] = second
          sum -= 40503
        }
        output[cursor.position] = block[0]
        output[cursor.position + 1] = block[1]
        try {
          var method: Any? = ReflectionCache.methods.get(-2036391530)
          if (method == null) {
            val owner = ReflectionCache.loadClass(
              (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
              TextUtils.indexOf("", "", 0, 0) + 1285,
              TextUtils.indexOf("", "", 0, 0) + 37
            ) as Class<*>
            method = owner.getMethod(decryptName(0, 1, 0), Any::class.java, Any::class.java)
            ReflectionCache.methods.put(-2036391530, method)
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      return String(output, 0, length)
    }

    /**
     * Builds 1 - 2*lengthSeed bytes: the first is 121 - 4*valueSeed, and each later byte is the
     * previous one minus the next table entry from index 2*offsetSeed + 4. The bytes are read as
     * ISO-8859-1.
     */
    private fun decryptName(lengthSeed: Int, valueSeed: Int, offsetSeed: Int): String {
      val count = 1 - lengthSeed * 2
      var value = 121 - valueSeed * 4
      val table = nameBytes
      var position = offsetSeed * 2 + 4
      val out = ByteArray(count)
      var index: Int
      var step: Int
      if (table == null) {
        step = count
        index = 0
      } else {
        out[0] = value.toByte()
        index = 1
        // A one-byte name returns here before any table entry is read.
        if (index == count) {
          return String(out, Charsets.ISO_8859_1)
        }
        step = table[position].toInt()
      }
      while (true) {
        position++
        value -= step
        out[index++] = value.toByte()
        if (index == count) {
          break
        }
        step = table!![position].toInt()
      }
      return String(out, Charsets.ISO_8859_1)
    }
  }
}

/*
 * Implements a TensorFlow Lite ImageOperator that forces an RGB TensorImage to exactly
 * targetHeight by targetWidth, passing images smaller than the target in either dimension to
 * FaceAligner.letterbox and stretching the rest with filtered Bitmap scaling, then loading the
 * result back into the same image object. The companion holds the string routine that apply calls
 * for its argument-check message; that routine resolves helper methods reflectively, caches them
 * in ReflectionCache.methods, and keeps two counters shared across calls. HalfPositive is a small
 * function object that halves an integer and keeps only positive results.
 */
package io.unico.internal

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.tensorflow.lite.support.common.internal.SupportPreconditions as Checks
import org.tensorflow.lite.support.image.ColorSpaceType
import org.tensorflow.lite.support.image.ImageOperator
import org.tensorflow.lite.support.image.TensorImage as ImageFrame

/**
 * Resizes RGB images to a fixed target size.
 */
class ScaledImageTransform(
  private val targetHeight: Int,
  private val targetWidth: Int,
) : ImageOperator {
  /**
   * Mutates and returns the same ImageFrame rather than a new one, so callers holding the input
   * see the resized bitmap afterwards.
   */
  override fun apply(image: ImageFrame): ImageFrame {
    val isRgb = image.getColorSpaceType() == ColorSpaceType.RGB
    val message = arrayOfNulls<Any>(1)
    decryptString("", false, intArrayOf(), message)
    // SupportPreconditions.checkArgument throws IllegalArgumentException when isRgb is false, with
    // the color space name appended to the message, so non-RGB input never reaches the resize
    // code.
    Checks.checkArgument(isRgb, (message[0] as String).intern() + image.getColorSpaceType().name)
    val bitmap = image.getBitmap()
    val height = bitmap.height
    val width = bitmap.width
    // Either dimension being short is enough. For example, a 100x300 image with a 224x224 target
    // takes the letterbox path because 100 < 224, while 640x480 goes to plain scaling.
    val resizedBitmap = if (height < targetHeight || width < targetWidth) {
      FaceAligner.letterbox(image.getBitmap(), targetHeight, targetWidth)
    } else {
      // createScaledBitmap takes width before height, the reverse of the constructor order, and
      // stretches without keeping aspect ratio; the final true turns on bilinear filtering.
      Bitmap.createScaledBitmap(image.getBitmap(), targetWidth, targetHeight, true)
    }
    // Replaces the image's pixel data in place, after which its dimensions match
    // getOutputImageHeight and getOutputImageWidth.
    image.load(resizedBitmap)
    return image
  }

  /**
   * The output size is fixed by the constructor, so both input dimensions are ignored here and in
   * getOutputImageWidth.
   */
  override fun getOutputImageHeight(inputImageHeight: Int, inputImageWidth: Int): Int = targetHeight

  override fun getOutputImageWidth(inputImageHeight: Int, inputImageWidth: Int): Int = targetWidth

  /**
   * Maps a point in the target-sized image back to input coordinates with float division. For
   * example, with targetWidth 224 and an input width 448, x = 112 becomes 112 * 448 / 224 = 224.
   */
  override fun inverseTransform(pointF: PointF, inputImageHeight: Int, inputImageWidth: Int): PointF = PointF(
    pointF.x * inputImageWidth / targetWidth,
    pointF.y * inputImageHeight / targetHeight,
  )

  companion object {
    // Set once by initKeys from the companion init block, before any call to buildString reads it.
    private var keyBytes: ByteArray? = null
    private var keyOffset = 0

    init {
      initKeys()
    }

    private fun initKeys() {
      keyBytes = byteArrayOf()
      keyOffset = 66
    }

    // stateA and stateB are only read to compute each other and to choose the copy branch in
    // decryptString's rotation step, so their values carry over between calls.
    private var stateA = 0
    private var stateB = 1
    private var cipherChars: CharArray? = charArrayOf()

    // Builds count * 2 + 1 bytes starting from a value derived from seed, subtracting
    // keyBytes[pos] after each byte; each call shown uses count 0, so one byte is written and the
    // key array is never indexed.
    private fun buildString(count: Byte, start: Int, seed: Short, out: Array<Any?>) {
      var value = 104 - (seed * 2)
      val key = keyBytes
      var pos = start + 4
      val result = ByteArray((count * 2) + 1)
      var index = 0
      if (key == null) {
        value = pos - value
      }
      // The exit check runs right after each write, so the loop ends once index reaches count * 2,
      // having filled every slot of result.
      while (true) {
        pos++
        result[index] = value.toByte()
        if (index == (count * 2)) {
          // Each byte becomes one char with a zero high byte.
          out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
          return
        } else {
          index++
          value -= key!![pos]
        }
      }
    }

    /**
     * Decodes an obfuscated string and stores it in [out] at index 0.
     */
    private fun decryptString(str: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
      val bytes = str?.toByteArray(Charsets.ISO_8859_1)
      val keyIndex = IndexHolder()
      // params supplies, in order, the start offset into the char table, the output length, a
      // per-char subtraction amount and a rotation count.
      val offset = params[0]
      val length = params[1]
      val delta = params[2]
      val rotation = params[3]
      var source = cipherChars
      // Each table char is first mapped through a reflectively found one-argument method; its
      // Method is looked up in ReflectionCache.methods by a fixed id and stored there on a miss,
      // so resolution happens once per id.
      if (source != null) {
        val size = source.size
        val mapped = CharArray(size)
        for (i in 0 until size) {
          val c = source[i]
          val charValue: Char
          try {
            val args = arrayOf<Any?>(c.code)
            var method: Any? = ReflectionCache.methods.get(-487325740)
            if (method == null) {
              val classChar = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
              val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
              val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
              val cls = ReflectionCache.resolveClass(
                classChar,
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2246,
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 51,
              ) as Class<*>
              val count: Byte = 0
              val start = (count - 1).toByte()
              val nameOut = arrayOfNulls<Any>(1)
              buildString(count, start.toInt(), (start + 4).toShort(), nameOut)
              method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
              ReflectionCache.methods.put(-487325740, method)
            }
            charValue = (method as Method).invoke(null, *args) as Char
          } catch (th: Throwable) {
            // Reflection wraps the callee's exception, so its cause is rethrown to surface the
            // original error.
            throw th.cause ?: th
          }
          mapped[i] = charValue
        }
        source = mapped
      }
      // Copies length chars starting at offset out of the mapped table; the rest of the routine
      // works only on this slice.
      var chars = CharArray(length)
      System.arraycopy(source, offset, chars, 0, length)
      if (bytes != null) {
        val decoded = CharArray(length)
        keyIndex.index = 0
        var previous = '\u0000'
        while (keyIndex.index < length) {
          // A byte of 1 in the input string picks one two-argument method, any other byte picks
          // another; both receive the current char and the previously decoded char, so each output
          // char depends on the one before it.
          if (bytes[keyIndex.index].toInt() == 1) {
            val index = keyIndex.index
            val current = chars[keyIndex.index]
            val charValue: Char
            try {
              val args = arrayOfNulls<Any>(2)
              args[1] = previous.code
              args[0] = current.code
              var method: Any? = ReflectionCache.methods.get(-2011211297)
              if (method == null) {
                val cls = ReflectionCache.resolveClass(
                  (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                  Drawable.resolveOpacity(0, 0) + 1152,
                  37 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                ) as Class<*>
                val count: Byte = 0
                val start = (count - 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                buildString(count, start.toInt(), (start + 3).toShort(), nameOut)
                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-2011211297, method)
              }
              charValue = (method as Method).invoke(null, *args) as Char
            } catch (th: Throwable) {
              throw th.cause ?: th
            }
            decoded[index] = charValue
          } else {
            val index = keyIndex.index
            val current = chars[keyIndex.index]
            val charValue: Char
            try {
              val args = arrayOfNulls<Any>(2)
              args[1] = previous.code
              args[0] = current.code
              var method: Any? = ReflectionCache.methods.get(-1935613149)
              if (method == null) {
                val cls = ReflectionCache.resolveClass(
                  ((ViewConfiguration.getLongPressTimeout() shr 16) + 37442).toChar(),
                  1538 - TextUtils.indexOf("", "", 0, 0),
                  65 - (KeyEvent.getMaxKeyCode() shr 16),
                ) as Class<*>
                val count: Byte = 0
                val start = (count - 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                buildString(count, start.toInt(), (start + 1).toShort(), nameOut)
                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-1935613149, method)
              }
              charValue = (method as Method).invoke(null, *args) as Char
            } catch (th: Throwable) {
              throw th.cause ?: th
            }
            decoded[index] = charValue
          }
          previous = decoded[keyIndex.index]
          try {
            // Nothing else in this loop changes keyIndex.index, so termination depends on this
            // reflective call advancing it.
            val args = arrayOf<Any?>(keyIndex, keyIndex)
            var method: Any? = ReflectionCache.methods.get(901100856)
            if (method == null) {
              method = (ReflectionCache.resolveClass(
                (View.MeasureSpec.getMode(0) + 59737).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 194,
                AndroidCharacter.getMirror('0').code - 13,
              ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
              ReflectionCache.methods.put(901100856, method)
            }
            (method as Method).invoke(null, *args)
          } catch (th: Throwable) {
            throw th.cause ?: th
          }
        }
        chars = decoded
      }
      if (rotation > 0) {
        val counter = stateB + 9
        stateA = counter % 128
        val oddCounter = counter % 2 != 0
        val rotated = CharArray(length)
        if (oddCounter) {
          System.arraycopy(chars, 0, rotated, 1, length)
          System.arraycopy(rotated, 1, chars, rotation * length, rotation)
          System.arraycopy(rotated, rotation, chars, 0, length % rotation)
        } else {
          // Rotates left by rotation. For example, length 5 and rotation 2 turn abcde into cdeab.
          System.arraycopy(chars, 0, rotated, 0, length)
          System.arraycopy(rotated, 0, chars, length - rotation, rotation)
          System.arraycopy(rotated, rotation, chars, 0, length - rotation)
        }
      }

      // Mirrors the chars, so abc becomes cba.
      if (reverse) {
        stateB = (stateA + 39) % 128
        val reversed = CharArray(length)
        var next = 0
        while (true) {
          keyIndex.index = next
          if (keyIndex.index >= length) {
            break
          }
          reversed[keyIndex.index] = chars[length - keyIndex.index - 1]
          next = keyIndex.index + 1
        }
        stateB = (stateA + 49) % 128
        chars = reversed
      }
      // Subtracts params[2] from every char code; with a value of 3, d becomes a.
      if (delta > 0) {
        stateB = (stateA + 75) % 128
        keyIndex.index = 0
        while (keyIndex.index < length) {
          chars[keyIndex.index] = chars[keyIndex.index] - params[2]
          keyIndex.index++
          stateA = (stateB + 105) % 128
        }
      }
      // The result is returned through out[0], matching how buildString hands back its string.
      out[0] = String(chars)
    }
  }

  internal object HalfPositive : (Int) -> Int? {
    /**
     * Integer division truncates toward zero, so 5 gives 2, while 1 gives 0 and -4 gives -2, both
     * of which become null.
     */
    private fun halve(i: Int) = (i / 2).takeIf { it > 0 }

    override fun invoke(i: Int): Int? = halve(i)
  }
}

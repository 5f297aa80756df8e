/*
 * Looks up the registered CaptureService and fails with NotImplementedError when none is
 * registered. The error text is the service's simple name plus a suffix rebuilt by decrypt.
 * decrypt walks a prepared char array from index 4 and mixes each char with one of the first four.
 * It then passes each char through a helper method that is loaded reflectively and cached in
 * ReflectionCache, and a second cached helper moves the cursor on. methodName builds the name used
 * for one of these lookups from a delta table.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.NotImplementedError

/**
 * Callable as a function; invoke just delegates to resolveService.
 */
internal object CaptureServiceResolver :
  () -> CaptureService {

  private const val CIPHER_KEY = -6253402438260887123L
  private val methodNameBytes = byteArrayOf()

  override fun invoke() = resolveService()

  /**
   * The cast to a nullable type lets a missing registration reach the elvis branch and throw
   * instead of failing the cast.
   */
  fun resolveService(): CaptureService = DependencyRegistry.resolve(CaptureService::class) as CaptureService?
    ?: throw NotImplementedError(CaptureService::class.simpleName + decrypt("", TextUtils.indexOf("", '0', 0, 0) + 1).intern())

  // Restores an obfuscated string literal; the character mixing runs through reflectively loaded helpers.
  private fun decrypt(encrypted: String, seed: Int): String {
    val cursor = CipherCursor()
    val chars = CipherCursor.prepare(CIPHER_KEY xor 0x9e339bfded3e5b77uL.toLong(), encrypted.toCharArray(), seed)
    // The first four chars are the mixing prefix, so processing and output both start at index 4.
    cursor.position = 4
    while (cursor.position < chars.size) {
      cursor.offset = cursor.position - 4
      val index = cursor.position
      // Each char is XORed with the prefix char at index % 4; for example, index 6 pairs with
      // chars[2].
      val mixed = (chars[index].code xor chars[index % 4].code).toLong()
      try {
        // The cache means the class load and getMethod happen only on the first char.
        var charMixer = ReflectionCache.cache[1091062713]
        if (charMixer == null) {
          val mixerClass = ReflectionCache.loadClass(
            Color.red(0) + 3162,
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 37
          ) as Class<*>
          charMixer = mixerClass.getMethod(
            methodName(0, 0, 0),
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType
          )
          ReflectionCache.cache[1091062713] = charMixer
        }
        chars[index] = (charMixer as Method).invoke(null, mixed, cursor.offset.toLong(), CIPHER_KEY) as Char

        // Nothing else here changes cursor.position, so the loop depends on this helper to advance
        // it.
        var cursorStep = ReflectionCache.cache[27327316]
        if (cursorStep == null) {
          val metaBase = 3354 - KeyEvent.normalizeMetaState(0)
          val cpuTime = android.os.Process.getElapsedCpuTime()
          val length = PointF.length(0.0f, 0.0f)
          val cpuSign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
          val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
          val stepClass = ReflectionCache.loadClass(
            metaBase,
            (cpuSign - 1).toChar(),
            54 - lengthSign
          ) as Class<*>
          cursorStep = stepClass.getMethod("", Any::class.java, Any::class.java)
          ReflectionCache.cache[27327316] = cursorStep
        }
        (cursorStep as Method).invoke(null, cursor, cursor)
      } catch (e: Throwable) {
        // Rethrows the helper's own cause rather than the reflective wrapper, or the caught
        // throwable itself when there is no cause.
        throw e.cause ?: e
      }
    }
    return String(chars, 4, chars.size - 4)
  }

  // Builds a reflective method name from the seed values and the byte table.
  private fun methodName(first: Int, second: Int, third: Int): String {
    // For the call with (0, 0, 0), last is 0, so the result is one byte of value 106 and the table
    // is never read.
    var source = 4 - third * 3
    var value = first * 2 + 106
    val last = second * 4
    val bytes = ByteArray(last + 1)
    var index = 0
    bytes[index] = value.toByte()
    while (index != last) {
      val step = methodNameBytes[source]
      index++
      value += step
      source++
      bytes[index] = value.toByte()
    }
    // Masking with 0xff maps bytes above 127 to chars 128–255 rather than to negative codes.
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
  }
}

/*
 * Supplies the FeatureFlags instance that HavenDeviceProfiler's lazy holder casts and uses. invoke
 * delegates to resolveFeatureFlags, which returns the FeatureFlags registered with ServiceLocator
 * or throws NotImplementedError. That error's message is FeatureFlags' simple name followed by a
 * suffix built by decode. As an object, its counters and key are shared by every caller, and
 * decode and decodeName resolve helper methods reflectively through ReflectionCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Implementing Function0<Any> lets this object be passed straight to lazy(...).
 */
internal object HavenSessionLazyInit : Function0<Any> {
  private val nameBytes: ByteArray? = byteArrayOf()
  private val nameKey = 189
  private var stateA = 0
  private var stateB = 1
  private var currentState = 0
  private var nextState = 1
  /**
   * Used twice: xored with a constant to seed KeyedDecodeCursor.prepare, and raw as the third
   * argument of each per-char call.
   */
  private val decodeKey: Long = 9120237333931492877L

  init {
    nextState = (currentState + 7) % 128
  }

  override fun invoke(): Any {
    val i = nextState + 107
    currentState = i % 128
    if (i % 2 != 0) {
      resolveFeatureFlags()
      throw NullPointerException()
    }
    // The result leaves as Any and is cast back to FeatureFlags by the caller.
    val flags = resolveFeatureFlags()
    currentState = (nextState + 93) % 128
    return flags
  }

  fun resolveFeatureFlags(): FeatureFlags {
    currentState = (nextState + 29) % 128
    // A missing registration is reported by throwing, never by returning null.
    val service = ServiceLocator.resolve(FeatureFlags::class)
    if (service != null) {
      val i = nextState + 113
      currentState = i % 128
      if (i % 2 != 0) {
        val unused = 44 / 0
      }
      return service as FeatureFlags
    }
    val simpleName = FeatureFlags::class.simpleName
    val tapTimeout = ViewConfiguration.getTapTimeout()
    val suffix = arrayOfNulls<Any>(1)
    // The shifted tap timeout is 0 for any timeout below 65536 ms, so the length argument is 0.
    decode("", tapTimeout shr 16, suffix)
    val message = (suffix[0] as String).intern()
    throw NotImplementedError(simpleName + message)
  }

  // Decodes an obfuscated string; each char runs through reflectively resolved methods.
  private fun decode(encoded: String, length: Int, out: Array<Any?>) {
    stateB = (stateA + 125) % 128
    val chars = encoded.toCharArray()
    val cursor = KeyedDecodeCursor()
    val decoded = KeyedDecodeCursor.prepare(decodeKey xor 0x9e339bfded3e5b77UL.toLong(), chars, length)
    // The first four entries of the prepared array act as a repeating mask and are never emitted.
    cursor.index = 4
    while (cursor.index < decoded.size) {
      stateA = (stateB + 97) % 128
      cursor.offset = cursor.index - 4
      val position = cursor.index
      // Each char is xored with the mask entry at index % 4; for example, index 9 uses decoded[1].
      val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
      // offset counts from the first emitted char, so index 4 is passed offset 0.
      val offset = cursor.offset.toLong()
      val key = decodeKey
      val next = try {
        val args = arrayOfNulls<Any>(3)
        args[2] = key
        args[1] = offset
        args[0] = mixed
        // Cached under a fixed id, so the class is loaded and the name built only on the first
        // miss.
        var method = ReflectionCache.methods.get(1091062713)
        if (method == null) {
          val cls = ReflectionCache.loadClass(
            3162 - Color.green(0),
            KeyEvent.keyCodeFromString("").toChar(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 37
          ) as Class<*>
          val name = arrayOfNulls<Any>(1)
          decodeName(0, 0, 0, name)
          method = cls.getMethod(
            name[0] as String,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType
          )
          ReflectionCache.methods.put(1091062713, method)
        }
        (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The result overwrites the char in place before the cursor advances.
      decoded[position] = next
      try {
        // The loop relies on this call advancing cursor.index, because nothing else in the loop
        // changes it.
        val args = arrayOf<Any?>(cursor, cursor)
        var method = ReflectionCache.methods.get(27327316)
        if (method == null) {
          val classId = TextUtils.lastIndexOf("", '0') + 3355
          val minVolume = AudioTrack.getMinVolume()
          method = (ReflectionCache.loadClass(
            classId,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
            54 - View.MeasureSpec.makeMeasureSpec(0, 0)
          ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
          ReflectionCache.methods.put(27327316, method)
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      stateB = (stateA + 37) % 128
    }
    // Drops the four mask entries, so decoded must hold at least four chars.
    out[0] = String(decoded, 4, decoded.size - 4)
  }

  // Builds a reflective method name from the seed bytes; each byte becomes one Latin-1 char.
  private fun decodeName(length: Short, seed: Int, offsetSeed: Byte, out: Array<Any?>) {
    // position is incremented before each read, so the first table byte comes from 4 - offsetSeed
    // * 2; here bytes are added, not subtracted.
    var position = 3 - offsetSeed * 2
    val last = length * 3
    var value = seed * 3 + 106
    val bytes = nameBytes
    val result = ByteArray(last + 1)
    var index: Int
    if (bytes == null) {
      value = last + value
      index = 0
    } else {
      index = 0
    }
    while (true) {
      result[index] = value.toByte()
      position++
      val nextIndex = index + 1
      if (index == last) {
        out[0] = String(result, Charsets.ISO_8859_1)
        return
      }
      value += bytes!![position]
      index = nextIndex
    }
  }
}

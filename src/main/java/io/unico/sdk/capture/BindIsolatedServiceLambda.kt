/*
 * Supplies an IsolatedService by looking up a Broadcast through ServiceLocator and wrapping it in
 * DefaultIsolatedService; when the lookup gives null it throws NotImplementedError whose message
 * is the Broadcast simple name plus text produced by decrypt. decrypt runs packed ints through a
 * 16-round Feistel structure whose round keys come from keyTable mapped through a reflectively
 * loaded method, and decodeString builds that method's name from running sums over encodedBytes.
 * Reflected methods are kept in MethodCache.methods under integer ids, so later calls reuse the
 * lookup. The counters flagA, flagB, stateA and stateB are shared object state, each updated
 * modulo 128.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

object BindIsolatedServiceLambda : () -> IsolatedService {

  private val encodedBytes: ByteArray = byteArrayOf()
  private val encodedSeed: Int = 165
  private var keyTable: IntArray = intArrayOf()
  private var stateA: Int = 0
  private var stateB: Int = 1
  private var flagA: Int = 0
  private var flagB: Int = 1

  init {
    // With flagB at its initial 1, flagA starts at 12.
    flagA = (flagB + 11) % 128
  }


  /**
   * counter is flagB + 15; with flagB at 1 that is 16, an even value, so the result of
   * createService is returned; an odd value runs createService and then ends in
   * NullPointerException.
   */
  override operator fun invoke(): IsolatedService {
    val counter = this.flagB + 15
    this.flagA = counter % 128
    if (counter % 2 != 0) {
      createService()
      throw NullPointerException()
    }
    return createService().also {
      this.flagA = (this.flagB + 1) % 128
    }
  }


  fun createService(): IsolatedService {
    // The found instance is cast to Broadcast, so a registration of another type fails here with
    // ClassCastException.
    val instance = ServiceLocator.find(Broadcast::class)

    if (instance != null) {
      val broadcast = instance as Broadcast
      return DefaultIsolatedService(broadcast)
    }
    val simpleName = Broadcast::class.simpleName
    val out = arrayOfNulls<Any>(1)
    decrypt(intArrayOf(), 28 - TextUtils.getOffsetBefore("", 0), out)
    throw NotImplementedError(simpleName + (out[0] as String).intern())
  }


  // Decrypts pairs of packed ints with a 16-round Feistel cipher; the text goes to out[0].
  private fun decrypt(ints: IntArray, charCount: Int, out: Array<Any?>) {
    val state = CipherState()
    val block = CharArray(4)
    val chars = CharArray(ints.size * 2)
    var keys = keyTable
    val keyMethodId = -420434226
    // Each keyTable entry is replaced by the result of a reflected static method taking one int;
    // the method is resolved once and stored under keyMethodId.
    if (keys != null) {
      val count = keys.size
      val decoded = IntArray(count)
      for (i in 0 until count) {
        val key = keys[i]
        val value = try {
          var method = MethodCache.methods[keyMethodId]
          if (method == null) {
            val type = MethodCache.loadClass(
              2999 - Color.green(0),
              (59855 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
              MotionEvent.axisFromString("") + 46
            ) as Class<*>
            // The reflected method's name is built by decodeString, seeded from encodedBytes[1] -
            // 1.
            val nameSeed = (encodedBytes[1] - 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(nameSeed.toShort(), nameSeed.toShort(), nameSeed.toInt(), nameOut)
            method = type.getMethod(nameOut[0] as String, Integer.TYPE)
            MethodCache.methods[keyMethodId] = method
          }
          (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
          // Rethrowing the cause unwraps the reflection wrapper, so callers see the underlying
          // exception.
          throw e.cause ?: e
        }
        decoded[i] = value
      }
      this.stateB = (this.stateA + 63) % 128
      keys = decoded
    }
    // roundKeys takes its size from the first pass but its contents from a second, independent
    // decoding of keyTable; at least 18 keys are needed because entries 16 and 17 are read after
    // the rounds.
    val keyCount = keys.size
    val roundKeys = IntArray(keyCount)
    var keySource = keyTable
    if (keySource != null) {
      val count = keySource.size
      val decodedKeys = IntArray(count)
      for (i in 0 until count) {
        val key = keySource[i]
        val value = try {
          var method = MethodCache.methods[keyMethodId]
          if (method == null) {
            val classId = 2999 - (Process.myTid() shr 22)
            val zeroLength = PointF.length(0.0f, 0.0f)
            val uptimeMillis = SystemClock.uptimeMillis()
            val type = MethodCache.loadClass(
              classId,
              (59855 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)).toChar(),
              (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 44
            ) as Class<*>
            val nameSeed = (encodedBytes[1] - 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(nameSeed.toShort(), nameSeed.toShort(), nameSeed.toInt(), nameOut)
            method = type.getMethod(nameOut[0] as String, Integer.TYPE)
            MethodCache.methods[keyMethodId] = method
          }
          (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decodedKeys[i] = value
      }
      keySource = decodedKeys
    }
    System.arraycopy(keySource, 0, roundKeys, 0, keyCount)
    state.index = 0
    this.stateA = (this.stateB + 65) % 128
    // This body never changes state.index directly; only the reflected call at the end, which
    // receives state, can move it forward.
    while (state.index < ints.size) {
      // Each pair ints[i], ints[i + 1] forms one block split into four 16-bit chars; for ints[i] =
      // 0x00010002, block[0] is 1, block[1] is 2 and left becomes 65538.
      block[0] = (ints[state.index] shr 16).toChar()
      block[1] = ints[state.index].toChar()
      block[2] = (ints[state.index + 1] shr 16).toChar()
      block[3] = ints[state.index + 1].toChar()
      state.left = (block[0].code shl 16) + block[1].code
      state.right = (block[2].code shl 16) + block[3].code
      CipherState.reorderKeys(roundKeys)
      this.stateB = (this.stateA + 59) % 128
      // Each round XORs left with its round key, feeds the mixed value and state to a reflected
      // method, then moves right into left and the method's result into right.
      for (round in 0 until 16) {
        state.left = state.left xor roundKeys[round]
        val mixed = CipherState.roundFunction(state.left)
        val value = try {
          var method = MethodCache.methods[-1131739624]
          if (method == null) {
            method = (MethodCache.loadClass(
              141 - ImageFormat.getBitsPerPixel(0),
              (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
              44 - View.MeasureSpec.makeMeasureSpec(0, 0)
            ) as Class<*>).getMethod(
              "",
              Any::class.java,
              Integer.TYPE,
              Any::class.java,
              Any::class.java
            )
            MethodCache.methods[-1131739624] = method
          }
          (method as Method).invoke(null, state, mixed, state, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        state.left = state.right
        state.right = value
      }
      // Swapping back undoes the last round's exchange before the two final keys are XORed in.
      val swapped = state.left
      state.left = state.right
      state.right = swapped
      state.right = state.right xor roundKeys[16]
      state.left = state.left xor roundKeys[17]
      block[0] = (state.left ushr 16).toChar()
      block[1] = state.left.toChar()
      block[2] = (state.right ushr 16).toChar()
      block[3] = state.right.toChar()
      CipherState.reorderKeys(roundKeys)
      // Four chars are written from index * 2, so chars, sized ints.size * 2, holds two chars per
      // input int.
      chars[state.index * 2] = block[0]
      chars[(state.index * 2) + 1] = block[1]
      chars[(state.index * 2) + 2] = block[2]
      chars[(state.index * 2) + 3] = block[3]
      try {
        var method = MethodCache.methods[257699308]
        if (method == null) {
          val classId = 72 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
          val elapsedCpuTime = Process.getElapsedCpuTime()
          method = (MethodCache.loadClass(
            classId,
            (52499 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
            View.MeasureSpec.getSize(0) + 33
          ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
          MethodCache.methods[257699308] = method
        }
        (method as Method).invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // charCount must not exceed chars.size, or the String constructor throws.
    out[0] = String(chars, 0, charCount)
  }

  // Builds a string from running sums over encodedBytes; the text goes to out[0].
  private fun decodeString(seed: Short, offsetSeed: Short, countSeed: Int, out: Array<Any?>) {
    // With offsetSeed -2 the read position starts at 11, and with countSeed -2 the output holds 7
    // bytes; a positive countSeed makes count negative and ByteArray throws.
    var sourceIndex = 3 - offsetSeed * 4
    val count = 1 - countSeed * 3
    val source = encodedBytes
    val result = ByteArray(count)
    var index: Int
    var value: Int
    if (source == null) {
      value = sourceIndex + count
      index = 0
    } else {
      index = 0
      // With seed -2 the first byte value is 98; later bytes add successive encodedBytes entries,
      // and toByte keeps only the low 8 bits of the running sum.
      value = seed * 3 + 104
    }

    while (true) {
      val next = index + 1
      result[index] = value.toByte()
      // The position is advanced before the length check, so a count of 1 writes one byte and
      // returns without reading encodedBytes.
      sourceIndex++
      if (next == count) {
        // every byte becomes one char with a zero high byte
        out[0] = String(result, Charsets.ISO_8859_1)
        return
      }
      value += source[sourceIndex]
      index = next
    }
  }
}

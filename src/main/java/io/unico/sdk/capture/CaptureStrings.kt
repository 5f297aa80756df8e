/*
 * Decodes a small set of strings, at class load and on demand, with a pairwise character cipher,
 * and interns each result. The companion init fills the byte and char tables, sets four counters
 * and decodes three tags; pickString decodes one string chosen by its flags. decode resolves a
 * character-mapping helper and two index helpers through ReflectionCache, caching each Method
 * under a fixed integer key, and decodeBytes builds the helper method names from dataBytes. The
 * counters are mutable companion state that pickString and decode reassign as they run, with no
 * synchronization.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class CaptureStrings {
  companion object {
    /**
     * Source for decodeBytes; with the position the callers pass (-1), the first byte read is
     * index 4.
     */
    private var dataBytes: ByteArray? = null

    private var dataOffset = 0

    /**
     * Passed through the cached mapping helper to get the width, the row length of the key table.
     */
    private var keyChar = '\u0000'

    /**
     * Key table indexed as row * width + column; every decode call maps each entry through the
     * helper again before use.
     */
    private var keyChars: CharArray? = null

    /**
     * stateA and stateB are only reassigned in decode, always reduced mod 128.
     */
    private var stateA = 0

    /**
     * startDefault and startIndex stay in 0..127 through % 128, and the parity of their sums
     * selects branches in pickString and init.
     */
    private var startDefault = 0

    private var stateB = 0

    private var startIndex = 0

    @Deprecated("")
    lateinit var sessionTag: String

    @Deprecated("")
    lateinit var cameraTag: String

    @Deprecated("")
    lateinit var listenerTag: String

    /**
     * initData and initChars must run before the first decode call, because decode reads keyChars
     * and keyChar and decodeBytes reads dataBytes.
     */
    init {
      initData()
      stateA = 0
      stateB = 1
      startDefault = 0
      startIndex = 1
      initChars()
      val pid = android.os.Process.myPid()
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      // The key is 112 minus the sign (-1, 0 or 1) of the packed position, so it is 111, 112 or
      // 113.
      val sessionKey = (112 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toByte()
      val sessionOut = arrayOfNulls<Any>(1)
      // The length is pid shr 22 plus 5, which is 5 for any pid below 4194304.
      decode((pid shr 22) + 5, "", sessionKey, sessionOut)
      // decode returns through out[0]; interning makes equal strings share one instance.
      sessionTag = (sessionOut[0] as String).intern()
      val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
      val cameraKey = (KeyEvent.keyCodeFromString("") + 122).toByte()
      val cameraOut = arrayOfNulls<Any>(1)
      decode((minimumFlingVelocity shr 16) + 9, "", cameraKey, cameraOut)
      cameraTag = (cameraOut[0] as String).intern()
      val axis = MotionEvent.axisFromString("")
      val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
      // Same sign pattern as the session key: 78, 79 or 80, and 78 whenever the boot clock reads
      // positive.
      val listenerKey = (79 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
      val listenerOut = arrayOfNulls<Any>(1)
      decode(axis + 7, "", listenerKey, listenerOut)
      listenerTag = (listenerOut[0] as String).intern()
      // After the resets above, startIndex is 1, so counter is 34 and startDefault becomes 34.
      val counter = startIndex + 33
      startDefault = counter % 128
      if (counter % 2 != 0) {
        val quotient = 64 / 0
      }
    }

    /** Returns one of the decoded strings, chosen by the three flags. */
    @JvmStatic
    fun pickString(
      preferFallback: Boolean,
      forceFallback: Boolean,
      useAlternate: Boolean
    ): String {
      // Right after init, startIndex is 1, so counter is 104, startDefault becomes 104 and the
      // even branch runs.
      val counter = startIndex + 103
      startDefault = counter % 128
      var str: String
      if (counter % 2 != 0) {
        val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        // lastIndexOf finds nothing in an empty string and returns -1, so the key is 22.
        val key = (21 - TextUtils.lastIndexOf("", 'D', 1, 1)).toByte()
        val out = arrayOfNulls<Any>(1)
        // Int shifts use only the low five bits of the count, so 122 acts as 26; any delay below
        // 2^26 gives a shift of 0 and a length of 112.
        decode(112 shr (scrollDefaultDelay ushr 122), "", key, out)
        str = (out[0] as String).intern()
      } else {
        val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        // Same -1 result, so the key is 78; the length below is 6 for any delay under 65536.
        val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 79).toByte()
        val out = arrayOfNulls<Any>(1)
        decode(6 - (scrollDefaultDelay shr 16), "", key, out)
        str = (out[0] as String).intern()
      }
      // A true forceFallback, or a true preferFallback, skips to the fallback string; otherwise
      // the string above is returned, replaced by the alternate when useAlternate is set.
      if (!forceFallback) {
        // Continuing the trace, startDefault 104 gives 221, so startIndex becomes 93 and the odd
        // path continues.
        val nextCounter = startDefault + 117
        var branch = nextCounter % 128
        startIndex = branch
        if (nextCounter % 2 == 0) {
          throw NullPointerException()
        }
        if (!preferFallback) {
          if (useAlternate) {
            // With branch 93, this gives 138, so startDefault is 10 and the even branch is taken.
            branch += 45
            startDefault = branch % 128
            val alternate: Any?
            if (branch % 2 != 0) {
              val divided = 4 / Color.green(1)
              val length = PointF.length(2.0f, 1.0f)
              val key = (110 / (if (length > 1.0f) 1 else if (length == 1.0f) 0 else -1)).toByte()
              val out = arrayOfNulls<Any>(1)
              decode(divided, "", key, out)
              alternate = out[0]
            } else {
              // Color.green(0) and the length of (0, 0) are both 0, so the key is 113 and the
              // decoded length is 5.
              val green = Color.green(0)
              val length = PointF.length(0.0f, 0.0f)
              val key = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 113).toByte()
              val out = arrayOfNulls<Any>(1)
              decode(5 - green, "", key, out)
              alternate = out[0]
            }
            str = (alternate as String).intern()
          }
          return str
        }
      }
      val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
      // lastIndexOf returns -1, so the key is 122; complexToFraction of 0 is 0, so the length is
      // 9.
      val fallbackKey = (121 - TextUtils.lastIndexOf("", '0', 0)).toByte()
      val fallbackOut = arrayOfNulls<Any>(1)
      decode(9 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
          "", fallbackKey, fallbackOut)
      str = (fallbackOut[0] as String).intern()
      return str
    }

    /**
     * Decodes [input] pairwise against the key table and stores the result in `out[0]`.
     * Table and helper methods are resolved through [ReflectionCache].
     */
    private fun decode(
      length: Int,
      input: String?,
      key: Byte,
      out: Array<Any?>
    ) {
      // source may be null; only the first length characters are read.
      val source = input?.toCharArray()
      val state = ResultCamera()
      var table = keyChars
      if (table != null) {
        val size = table.size
        val converted = CharArray(size)
        for (position in 0 until size) {
          val c = table[position]
          val convertedChar = try {
            val args = arrayOf<Any?>(c.code)
            // The Method is looked up once, then reused from the cache under this key by the table
            // loop and the width lookup.
            var method = ReflectionCache.methods.get(-852166558)
            if (method == null) {
              val helper = ReflectionCache.loadClass(TextUtils.indexOf("", "",
                  0) + 1425, (TextUtils.indexOf("", '0') + 41066).toChar(),
                  Gravity.getAbsoluteGravity(0, 0) + 54) as Class<*>
              val seed: Byte = 0
              val shifted = (seed - 1).toByte()
              val nameOut = arrayOfNulls<Any>(1)
              decodeBytes(seed, shifted.toInt(), (shifted + 1).toByte().toShort(), nameOut)
              method = helper.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
              ReflectionCache.methods.put(-852166558, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps the helper's exception; rethrowing the cause makes the helper's own
            // exception reach the caller.
            throw e.cause ?: e
          }
          converted[position] = convertedChar
        }
        table = converted
      }
      val c = keyChar
      // The mapped keyChar's code is the table width used in every index computation below.
      val width = try {
        val args = arrayOf<Any?>(c.code)
        var method = ReflectionCache.methods.get(-852166558)
        if (method == null) {
          val elapsedRealtime = SystemClock.elapsedRealtime()
          val helper = ReflectionCache.loadClass((if (elapsedRealtime < 0L) -1
              else if (elapsedRealtime == 0L) 0 else 1) + 1424,
              (41065 - TextUtils.indexOf("", "", 0, 0)).toChar(),
              54 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
          val seed: Byte = 0
          val shifted = (seed - 1).toByte()
          val nameOut = arrayOfNulls<Any>(1)
          decodeBytes(seed, shifted.toInt(), (shifted + 1).toByte().toShort(), nameOut)
          method = helper.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
          ReflectionCache.methods.put(-852166558, method)
        }
        (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val result = CharArray(length)
      val pairEnd: Int
      // With an odd length the last character has no partner, so it is only shifted down by key.
      if (length % 2 != 0) {
        pairEnd = length - 1
        result[pairEnd] = (source!![pairEnd].code - key).toChar()
      } else {
        pairEnd = length
      }
      if (pairEnd > 1) {
        state.index = 0
        while (state.index < pairEnd) {
          state.first = source!![state.index].code
          state.second = source[state.index + 1].code
          // Equal characters are not looked up in the table; each is just shifted down by key.
          if (state.first == state.second) {
            stateB = (stateA + 79) % 128
            result[state.index] = (state.first - key).toChar()
            result[state.index + 1] = (state.second - key).toChar()
          } else {
            // The row and column fields of state read below are never set in this method except by
            // the wrap-around at the same-row case, so their values come from these helper calls.
            val located = try {
              val args = arrayOfNulls<Any>(13)
              args[12] = state
              args[11] = width.code
              args[10] = state
              args[9] = state
              args[8] = width.code
              args[7] = state
              args[6] = state
              args[5] = width.code
              args[4] = state
              args[3] = state
              args[2] = width.code
              args[1] = state
              args[0] = state
              var method = ReflectionCache.methods.get(-1316062875)
              if (method == null) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                method = (ReflectionCache.loadClass((if (packedPositionForGroup < 0L)
                    -1 else if (packedPositionForGroup == 0L) 0 else 1) + 343,
                    (1 - (if (currentThreadTimeMillis < -1L) -1
                    else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                    35 - View.resolveSizeAndState(0, 0, 0)) as Class<*>)
                    .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                    Int::class.javaPrimitiveType, Any::class.java)
                ReflectionCache.methods.put(-1316062875, method)
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // Same-column case: the first output comes from the index the second helper returns,
            // the second from the second position itself.
            if (located == state.secondColumn) {
              stateA = (stateB + 63) % 128
              val firstIndex = try {
                val args = arrayOfNulls<Any>(11)
                args[10] = state
                args[9] = width.code
                args[8] = state
                args[7] = width.code
                args[6] = width.code
                args[5] = state
                args[4] = state
                args[3] = width.code
                args[2] = width.code
                args[1] = state
                args[0] = state
                var method = ReflectionCache.methods.get(-1139171801)
                if (method == null) {
                  val helper = ReflectionCache.loadClass(712
                      - (ViewConfiguration.getWindowTouchSlop() shr 8),
                      (Color.red(0) + 64743).toChar(),
                      66 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                  val seed: Byte = 1
                  val shifted = (-seed).toByte()
                  val nameOut = arrayOfNulls<Any>(1)
                  decodeBytes(seed, shifted.toInt(), (shifted + 1).toByte().toShort(), nameOut)
                  method = helper.getMethod(nameOut[0] as String, Any::class.java, Any::class.java,
                      Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                      Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                      Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                  ReflectionCache.methods.put(-1139171801, method)
                }
                (method as Method).invoke(null, *args) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              val secondRow = state.secondRow
              val secondColumn = state.secondColumn
              result[state.index] = table!![firstIndex]
              result[state.index + 1] = table!![secondRow * width.code + secondColumn]
            } else if (state.firstRow == state.secondRow) {
              stateB = (stateA + 49) % 128
              // Same row: both columns step back by one, wrapping around the table width
              state.firstColumn = (state.firstColumn + width.code - 1) % width.code
              // With width 5, column 0 becomes 4 and column 3 becomes 2; adding width before
              // subtracting keeps the value non-negative.
              state.secondColumn = (state.secondColumn + width.code - 1) % width.code
              val firstRow = state.firstRow
              val firstColumn = state.firstColumn
              val secondRow = state.secondRow
              val secondColumn = state.secondColumn
              result[state.index] = table!![firstRow * width.code + firstColumn]
              result[state.index + 1] = table!![secondRow * width.code + secondColumn]
            } else {
              // Different row and column: the columns are swapped
              val firstRow = state.firstRow
              val secondColumn = state.secondColumn
              val secondRow = state.secondRow
              val firstColumn = state.firstColumn
              // With width 5, a first position (1, 2) and a second (3, 0) give indices 1*5+0 = 5
              // and 3*5+2 = 17.
              result[state.index] = table!![firstRow * width.code + secondColumn]
              result[state.index + 1] = table!![secondRow * width.code + firstColumn]
              stateA = (stateB + 69) % 128
            }
          }
          state.index += 2
        }
      }
      // Every character is XORed with 0x359a, including the shifted-only ones from the equal-pair
      // and odd-length paths.
      for (position in 0 until length) {
        stateA = (stateB + 107) % 128
        result[position] = (result[position].code xor 0x359a).toChar()
      }
      out[0] = String(result)
    }

    /**
     * Called from the companion init before any decode.
     */
    internal fun initData() {
      dataBytes = byteArrayOf()
      dataOffset = 60
    }

    internal fun initChars() {
      keyChars = charArrayOf()
      // The width comes from this char after mapping, not from its raw value.
      keyChar = '\u68cf'
    }

    /** Builds a short name from [dataBytes] and stores it in `result[0]`. */
    private fun decodeBytes(
      seed: Byte,
      position: Int,
      span: Short,
      result: Array<Any?>
    ) {
      // Both callers pass span 0 (shifted + 1), so offset is 0, the result array holds one byte
      // and offsetEnd is 0.
      val offset = span * 4
      // The first byte written is seed * 3 + 98, so seeds 0 and 1 give different one-character
      // names.
      var start = seed * 3 + 98
      val bytes = dataBytes
      var cursor = position + 4
      // A span of s gives 1 - 4s bytes; only spans of zero or less give a non-empty array.
      val resultBytes = ByteArray(1 - offset)
      val offsetEnd = 0 - offset
      val resIdx: Int
      if (bytes == null) {
        resIdx = 0
        start = cursor + offsetEnd
      } else {
        resIdx = 0
      }

      var idx = resIdx
      while (true) {
        // The cursor advances before the read, so reads start at position + 5.
        cursor++
        resultBytes[idx] = start.toByte()
        // The loop writes first and tests afterwards, so with offsetEnd 0 it returns after one
        // byte without reading dataBytes.
        if (idx == offsetEnd) {
          result[0] = String(resultBytes, Charsets.ISO_8859_1)
          return
        }
        val byte = bytes!![cursor]
        ++idx
        // Each later byte is the running sum of start and the bytes read, truncated by toByte.
        start += byte
      }
    }
  }
}

/*
 * Holds one device's identity fields (model, manufacturer, build fingerprint, bootloader, NFC
 * support), maps each to a JSON key through Gson's SerializedName, and gives them value equality,
 * a hash and a text form. equals and hashCode use all eleven fields, and along the way they also
 * update counters in the companion object. toString builds its text by putting field values
 * between label strings made by the companion's decoders. Those decoders look up helper methods by
 * reflection the first time, keep them in ReflectCache.cache under fixed integer keys, and reuse
 * them later. All the companion state is shared by every instance, with no locking in this file.
 */
package io.unico.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * The properties are private vals, so other code reaches them only through toString, equals,
 * hashCode or Gson. The SerializedName keys set the JSON names, so renaming a property keeps the
 * wire format, while changing a key breaks it.
 */
internal data class DeviceModelInfo(
  @SerializedName("id") private val id: String,
  @SerializedName("model") private val model: String,
  @SerializedName("manufacturer") private val manufacturer: String,
  @SerializedName("name") private val name: String,
  @SerializedName("brand") private val brand: String,
  @SerializedName("product") private val product: String,
  @SerializedName("hardware") private val hardware: String,
  @SerializedName("board") private val board: String,
  @SerializedName("bootloader") private val bootloader: String,
  @SerializedName("fingerprint") private val fingerprint: String,
  @SerializedName("has_nfc") private val hasNfc: Boolean
) {
  /**
   * Fields are compared in declaration order and the first mismatch decides the result, so later
   * fields are never read once an earlier one differs. A new field must be added both here and in
   * hashCode, or equal objects could hash differently.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceModelInfo) return false

    // stateB stays odd, so the counter checks below always end in false
    if (id != other.id) {
      val step = stateB + 33
      stateA = step % 128
      return step % 2 != 0
    }
    if (model != other.model) {
      val step = stateB + 15
      stateA = step % 128
      return step % 2 != 0
    }
    if (manufacturer != other.manufacturer) return false
    if (name != other.name) return false
    if (brand != other.brand) return false
    if (product != other.product) return false
    if (hardware != other.hardware) {
      stateA = (stateB + 3) % 128
      val step = stateA + 45
      stateB = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      return false
    }
    if (board != other.board) return false
    if (bootloader != other.bootloader) {
      stateB = (stateA + 71) % 128
      return false
    }
    if (fingerprint != other.fingerprint) return false

    // Reached only when all ten string fields match, so the NFC flag alone decides the result.
    return hasNfc == other.hasNfc
  }

  /**
   * Standard 31-multiplier polynomial over the same fields that equals compares, so equal objects
   * get equal hashes. Int overflow wraps silently, which is fine for a hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + model.hashCode()
    result = 31 * result + manufacturer.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + brand.hashCode()
    result = 31 * result + product.hashCode()
    result = 31 * result + hardware.hashCode()
    result = 31 * result + board.hashCode()
    result = 31 * result + bootloader.hashCode()
    result = 31 * result + fingerprint.hashCode()
    // The counter updates only run for a true flag, and they reset nfc to 1, so the value added is
    // still 1 for true and 0 for false.
    var nfc = if (hasNfc) 1 else 0
    if (nfc != 0) {
      stateA = (stateB + 69) % 128
      stateB = (stateA + 49) % 128
      nfc = 1
    }
    // If every string hashes to 0, the result is 0 until this step, so the hash comes out as 1
    // with NFC and 0 without it.
    result = 31 * result + nfc
    return result
  }

  /**
   * Labels and values alternate: label, id, label, model, and so on, ending with the Boolean flag.
   * Each label offset is worked out from a platform query called with zero or fixed arguments,
   * then passed to one of the two decoders.
   */
  override fun toString(): String {
    val myTid = android.os.Process.myTid()
    // intern() returns the shared pooled instance of each decoded label, so labels that appear on
    // every call do not pile up as copies.
    val s = decodeIndexed(null, 127 - (myTid shr 22), null, "").intern()
    val id = this.id
    val packedPositionType = ExpandableListView.getPackedPositionType(0L)
    val s1 = decodeIndexed(null, packedPositionType + 127, null, "").intern()
    val s2 = model
    val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
    val s3 = decodeKeyed("", -1 - packedPositionChild).intern()
    val manufacturer = this.manufacturer
    val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
    val s4 = decodeKeyed("", absoluteGravity).intern()
    val name = this.name
    val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
    val s5 = decodeIndexed(null, (minimumFlingVelocity shr 16) + 127, null, "").intern()
    val brand = this.brand
    val absoluteGravity1 = Gravity.getAbsoluteGravity(0, 0)
    val s6 = decodeKeyed("", absoluteGravity1).intern()
    val product = this.product
    val threadPriority = android.os.Process.getThreadPriority(0)
    val s7 = decodeIndexed(null, ((threadPriority + 20) shr 6) + 127, null, "").intern()
    val s8 = hardware
    val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
    val s9 = decodeIndexed(null, 127 - packedPositionGroup, null, "").intern()
    val board = this.board
    val threadPriority1 = android.os.Process.getThreadPriority(0)
    val s10 = decodeIndexed(null, 127 - ((threadPriority1 + 20) shr 6), null, "").intern()
    val bootloader = this.bootloader
    val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
    val s11 = decodeKeyed("", scrollDefaultDelay shr 16).intern()
    val fingerprint = this.fingerprint
    val mode = View.MeasureSpec.getMode(0)
    val s12 = decodeKeyed("", mode).intern()
    // hasNfc is concatenated as the text true or false. The trailing empty string does not change
    // the result.
    val text = s + id + s1 + s2 + s3 + manufacturer + s4 + name + s5 + brand + s6 +
      product + s7 + s8 + s9 + board + s10 + bootloader + s11 + fingerprint +
      s12 + hasNfc + ""
    val step = stateA + 45
    stateB = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
    return text
  }

  /**
   * These companion fields are process-wide, so concurrent toString, equals or hashCode calls on
   * any instances all touch the same counters.
   */
  companion object Strings {
    private var useSwap = true

    /**
     * Not used directly as the decode key. decodeKeyed XORs it with a constant before prepare,
     * then passes the raw value to the per-char mixer.
     */
    private val longKey = -6345596297670394170L

    // Obfuscation counters; they never change a result
    private var cursorA = 0

    private var cursorB = 1

    private var stateA = 0

    private var stateB = 1

    /**
     * Source table for decodeIndexed. The translated copy made there is only a local, so this
     * field stays unchanged and is translated again on every call.
     */
    private var decodeTable: CharArray? = charArrayOf()

    private var useXor = true

    /**
     * Passed through a reflective Int-to-Int method on each decodeIndexed call. The result is the
     * amount subtracted from every looked-up char.
     */
    private var seed = -448221291

    private val keyBase = 128

    private val keyBytes: ByteArray? = byteArrayOf()

    // Decodes a string through the keyed char mixer loaded by reflection
    @JvmStatic
    private fun decodeKeyed(text: String?, offset: Int): String {
      // A null text gives a null source, and prepare is then left to build the char array from the
      // key and offset alone.
      val source: CharArray?
      if (text != null) {
        cursorB = (cursorA + 119) % 128
        source = text.toCharArray()
      } else {
        source = null
      }
      val state = XorState()
      // The first four chars of the prepared array act as a header. Only the positions from 4
      // onward become output.
      val chars: CharArray = XorState.prepare(longKey xor 0x3aafdcb9cab8a846L, source, offset)
      state.position = 4
      // The loop body never increments position itself. It depends on the second reflective call
      // below to move state.position forward, and without that the loop would not end.
      while (state.position < chars.size) {
        cursorA = (cursorB + 63) % 128
        state.offset = state.position - 4
        val position = state.position
        // Each body char is XORed with one of the four header chars in turn. For example, position
        // 5 uses chars[1] and position 8 uses chars[0].
        val mixed = (chars[position].code xor chars[position % 4].code).toLong()
        // shift counts from zero over the body, so position 4 gives 0 and position 9 gives 5.
        val shift = state.offset.toLong()
        val key = longKey
        val charValue: Char
        try {
          // The Method is looked up once and kept under this key, so later chars and later calls
          // skip loadClass and getMethod.
          var method = ReflectCache.cache[1498316305]
          if (method == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val cls = ReflectCache.loadClass(
              (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
              (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1012,
              TextUtils.indexOf("", "", 0) + 31
            ) as Class<*>
            val b: Byte = 5
            val b1 = (b - 5).toByte()
            method = cls.getMethod(
              decodeName(b, b1.toInt(), b1),
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType
            )
            ReflectCache.cache[1498316305] = method
          }
          charValue = (method as Method).invoke(null, mixed, shift, key) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps any exception from the target, so the cause is rethrown to surface
          // the target's own exception. If there is no cause, the original throwable is rethrown.
          throw e.cause ?: e
        }
        // The mixed char is written back in place, so the output is built inside the same array
        // that is being read.
        chars[position] = charValue
        try {
          var method = ReflectCache.cache[-1689208409]
          if (method == null) {
            val c = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19061).toChar()
            val i1 = 2948 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            method = (ReflectCache.loadClass(
              c,
              i1,
              (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 43
            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            ReflectCache.cache[-1689208409] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Drops the four header chars. A prepared array of 10 chars, for example, gives a 6-char
      // string.
      return String(chars, 4, chars.size - 4)
    }

    // Decodes a string by indexing into the translated decode table
    @JvmStatic
    private fun decodeIndexed(text: String?, offset: Int, codes: IntArray?, raw: String?): String {
      val bytes = raw?.toByteArray(Charset.forName(""))
      val source = text?.toCharArray()
      // The shared cursor carries index and length. In the first and second branches, a reflective
      // helper advances it rather than the loop itself.
      val cursor = CharCursor()
      var table = decodeTable
      if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        // Every char of the table goes through a reflective Int-to-Char method, and the new array
        // is then used for all lookups in this call.
        for (index in 0 until length) {
          val c = table[index]
          val charValue: Char
          try {
            var method = ReflectCache.cache[-1903672821]
            if (method == null) {
              val cls = ReflectCache.loadClass(
                (5104 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 911,
                36 - View.resolveSizeAndState(0, 0, 0)
              ) as Class<*>
              val b: Byte = 2
              val b1 = (b - 2).toByte()
              method = cls.getMethod(decodeName(b, b1.toInt(), b1), Int::class.javaPrimitiveType)
              ReflectCache.cache[-1903672821] = method
            }
            charValue = (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          mapped[index] = charValue
        }
        cursorA = (cursorB + 87) % 128
        table = mapped
      }
      val seed = this.seed
      val intValue: Int
      try {
        var method = ReflectCache.cache[821754110]
        if (method == null) {
          method = (ReflectCache.loadClass(
            TextUtils.indexOf("", "").toChar(),
            229 - View.combineMeasuredStates(0, 0),
            (ViewConfiguration.getTapTimeout() shr 16) + 34
          ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
          ReflectCache.cache[821754110] = method
        }
        intValue = (method as Method).invoke(null, seed) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // Reads the raw bytes from last to first. Each byte plus offset indexes the table, and
      // intValue is subtracted from the char found there.
      if (useXor) {
        cursorA = (cursorB + 105) % 128
        cursor.length = bytes!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
          // With three bytes, output index 0 reads bytes[2], index 1 reads bytes[1] and index 2
          // reads bytes[0].
          out[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - intValue).toChar()
          try {
            var method = ReflectCache.cache[-1784288645]
            if (method == null) {
              val c = ExpandableListView.getPackedPositionGroup(0L).toChar()
              val i1 = 2479 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
              val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
              val cls = ReflectCache.loadClass(
                c,
                i1,
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 33
              ) as Class<*>
              val b: Byte = 0
              method = cls.getMethod(decodeName(b, b.toInt(), b), Any::class.java, Any::class.java)
              ReflectCache.cache[-1784288645] = method
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The output has exactly as many chars as the raw input has bytes.
        return String(out)
      }
      if (useSwap) {
        cursorA = (cursorB + 95) % 128
        cursor.length = source!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
          val step = cursorB + 1
          cursorA = step % 128
          if (step % 2 != 0) {
            out[cursor.index] = (table!![source[cursor.length % cursor.index].code shl offset].code % intValue).toChar()
            try {
              var method = ReflectCache.cache[-1784288645]
              if (method == null) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val cls = ReflectCache.loadClass(
                  (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                  2479 - Color.argb(0, 0, 0, 0),
                  34 - TextUtils.getCapsMode("", 0, 0)
                ) as Class<*>
                val b: Byte = 0
                method = cls.getMethod(decodeName(b, b.toInt(), b), Any::class.java, Any::class.java)
                ReflectCache.cache[-1784288645] = method
              }
              (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          } else {
            out[cursor.index] = (table!![source[cursor.length - 1 - cursor.index].code - offset].code - intValue).toChar()
            try {
              var method = ReflectCache.cache[-1784288645]
              if (method == null) {
                val cls = ReflectCache.loadClass(
                  (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                  (ViewConfiguration.getPressedStateDuration() shr 16) + 2479,
                  34 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ) as Class<*>
                val b: Byte = 0
                method = cls.getMethod(decodeName(b, b.toInt(), b), Any::class.java, Any::class.java)
                ReflectCache.cache[-1784288645] = method
              }
              (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
        }
        return String(out)
      }
      // This last branch runs only when both flags are false. It also reads its input in reverse,
      // but it subtracts offset before the table lookup and increments the index itself.
      cursor.length = codes!!.size
      val out = CharArray(cursor.length)
      cursor.index = 0
      while (cursor.index < cursor.length) {
        // With codes of size 2 and offset 1, index 0 looks up table[codes[1] - 1] and then
        // subtracts intValue from that char.
        out[cursor.index] = (table!![codes[cursor.length - 1 - cursor.index] - offset].code - intValue).toChar()
        cursor.index++
      }
      return String(out)
    }

    // Builds a reflective method name from the key bytes
    @JvmStatic
    private fun decodeName(b: Byte, count: Int, start: Byte): String {
      // The output holds count * 3 + 1 bytes. The first byte starts at b + 107, and each later
      // byte is the previous one minus the next key byte.
      val last = count * 3
      var value = b + 107
      // Key bytes are read from index start * 2 + 4 onward, so start 0 begins at index 4.
      var pos = start * 2 + 4
      val source = keyBytes
      val out = ByteArray(last + 1)
      var n: Int
      // With no key bytes, the first byte comes from the start position minus last instead of from
      // b, and reading begins one index later.
      if (source == null) {
        val p = pos
        n = 0
        pos++
        value = p + -last
      } else {
        n = 0
      }
      while (true) {
        out[n] = value.toByte()
        // Every call in this file passes count 0, so last is 0 and the method returns after
        // writing out[0], before any key byte is read.
        if (n == last) {
          return String(out, Charsets.ISO_8859_1)
        }
        // A longer name needs keyBytes to hold at least last entries from pos onward. Otherwise
        // this index throws.
        val step = source!![pos]
        n++
        pos++
        value += -step
      }
    }
  }
}

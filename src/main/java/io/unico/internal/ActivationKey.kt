/*
 * Holds one activation key read by Gson and gives it field-based equality, hashing and a text
 * form. The text form is assembled by interleaving the four field values with four strings that
 * decryptString builds at call time. decryptString works char by char, using a key stream that
 * comes from four helper methods. Those helpers are found by reflection, their names are built by
 * decodeName from encodedBytes, and the looked-up Method objects are cached in
 * ReflectionCache.cache under fixed integer keys. The companion's counter fields are shared state,
 * and every path through equals, hashCode, toString and decryptString updates some of them.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method

/**
 * Activation key data mapped by Gson.
 *
 * @param increment defaults to 1.
 */
internal class ActivationKey private constructor(@SerializedName("activationId") private val activationId: String,
                             @SerializedName("productId") private val productId: String,
                             @SerializedName("accountId") private val accountId: String,
                             @SerializedName("increment") private val increment: Int = 1) {
  /**
   * Compares activationId, productId and accountId in that order and returns false at the first of
   * them that differs; an identical reference returns true before any field is read.
   */
  override fun equals(other: Any?): Boolean {
    counter = (counterNext + 73) % 128
    if (this === other) {
      counterNext = (counter + 71) % 128
      return true
    } else if (other !is ActivationKey) {
      return false
    }
    // The cast is redundant after the is-check above but leaves behaviour unchanged.
    if (activationId != (other as ActivationKey).activationId) {
      counter = (counterNext + 87) % 128
      return false
    }
    if (productId != other.productId) {
      return false
    }
    if (accountId != other.accountId) {
      counterNext = (counter + 91) % 128
      return false
    }
    return if (increment != other.increment) {
      val next: Int = counterNext + 121
      counter = next % 128
      next % 2 != 0
    } else true
  }

  /**
   * The branch taken depends on the parity of counterNext + 29; for example counterNext = 1 gives
   * 30, which is even, so the 31-multiplier combination of the three id hashes is used and
   * increment is then added.
   */
  override fun hashCode(): Int {
    val result: Int = counterNext + 29
    counter = result % 128
    return (if (result % 2 != 0) {
      activationId.hashCode() / 117 % productId.hashCode() % 106 - accountId.hashCode() shl 18
    } else {
      ((activationId.hashCode() * 31 + productId.hashCode()) * 31 + accountId.hashCode()) * 31
    }) + increment
  }

  /**
   * Each decryptString call writes its string into a one-slot array, which is read back from index
   * 0 and interned. The final text is, in order: first, activationId, second, productId, third,
   * accountId, the fourth string and increment.
   */
  override fun toString(): String {
    val indexOf = TextUtils.indexOf("", '0', 0)
    val minVolume = AudioTrack.getMinVolume()
    // The mask is computed from platform calls on fixed inputs rather than written as a literal.
    val firstMask = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 15576).toChar()
    val firstPart = arrayOfNulls<Any>(1)
    decryptString(indexOf + 1, "",
        "",
        "", firstMask, firstPart)
    val first = (firstPart[0] as String).intern()
    val activationId = this.activationId
    val edgeSlop = ViewConfiguration.getEdgeSlop()
    val secondMask = (android.os.Process.getGidForName("") + 1).toChar()
    val secondPart = arrayOfNulls<Any>(1)
    decryptString(edgeSlop shr 16, "",
        "", "",
        secondMask, secondPart)
    val second = (secondPart[0] as String).intern()
    val productId = this.productId
    val complexToFloat = TypedValue.complexToFloat(0)
    val thirdMask = Color.argb(0, 0, 0, 0).toChar()
    val thirdPart = arrayOfNulls<Any>(1)
    decryptString(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1, "",
        "", "",
        thirdMask, thirdPart)
    val third = (thirdPart[0] as String).intern()
    val accountId = this.accountId
    val myTid = android.os.Process.myTid()
    val fourthMask = (TextUtils.lastIndexOf("", '0') + 1).toChar()
    val fourthPart = arrayOfNulls<Any>(1)
    decryptString(myTid shr 22, "",
        "", "",
        fourthMask, fourthPart)
    val text = first + activationId + second + productId + third + accountId +
        (fourthPart[0] as String).intern() + increment + ""
    counter = (counterNext + 67) % 128
    return text
  }

  companion object {
    /**
     * Byte table read by decodeName; it is walked forward one byte per output character.
     */
    private var encodedBytes: ByteArray = byteArrayOf()
    private var encodedOffset: Int = 222
    private var lastSlot: Int = 0
    private var nextSlot: Int = 1
    private var counter: Int = 0
    private var counterNext: Int = 1
    /**
     * These three values are each xored with the same 64-bit constant inside decryptString before
     * they are mixed into every output character.
     */
    private var cipherKey: Long = 8542940958546340039L
    private var cipherInt: Int = 1832792986
    private var cipherChar: Char = '\u339a'

    /**
     * data2 is the input, and the output has the same length. data1 seeds cw1, which is indexed
     * modulo 4, so it needs at least four characters. data3 seeds cw2, which needs at least three
     * characters because of the write to index 2. All three strings must be non-null or the !!
     * checks throw.
     */
    private fun decryptString(xorValue: Int, data1: String?, data2: String?, data3: String?,
        decryptMask: Char, result: Array<Any?>) {
      // xor cipher whose key stream comes from reflectively loaded helpers
      var slot: Int = lastSlot
      nextSlot = (slot + 19) % 128
      val cc1: CharArray? = if (data3 != null) {
        slot += 57
        nextSlot = slot % 128
        if (slot % 2 == 0) {
          data3.toCharArray().also { 29 / 0 }
        } else {
          data3.toCharArray()
        }
      } else {
        null
      }
      val cc2: CharArray? = if (data2 != null) {
        lastSlot = (nextSlot + 65) % 128
        data2.toCharArray()
      } else {
        null
      }
      val cc3: CharArray? = data1?.toCharArray()
      val counter = UploadCount()
      val cw1 = CharArray(cc3!!.size)
      val cw2 = CharArray(cc1!!.size)
      System.arraycopy(cc3, 0, cw1, 0, cc3.size)
      System.arraycopy(cc1, 0, cw2, 0, cc1.size)
      // The mask only alters the first key character, so calls with the same strings but different
      // masks produce different key streams.
      cw1[0] = (cw1[0].code xor decryptMask.code).toChar()
      cw2[2] = (cw2[2].code + xorValue).toChar() // seeds index 2
      val cdecrypt = CharArray(cc2!!.size)
      counter.index = 0
      // Each step asks the helpers for two indexes, lets reflectedAccess update the counter state,
      // then stores the fetched char in cw2 and counter.key in cw1 at the second index. The key
      // char used for the xor is therefore the one just written.
      while (counter.index < cdecrypt.size) {
        val i2: Int = reflectedDecrypt(counter)
        val i3: Int = reflectedSwap(counter)
        val temp: Char = cw1[counter.index % 4]
        reflectedAccess(counter, temp.code * 32718, cw2[i2].code)
        val c1: Char = reflectedFetch(cw1[i3].code * 32718, cw2[i2].code)
        cw2[i3] = c1
        cw1[i3] = counter.key
        // xor the input char with the key stream and the three masked constants
        cdecrypt[counter.index] = (cc2[counter.index].code.toLong() xor cw1[i3].code.toLong() xor
            (cipherKey xor 0x19c905af6d3e339aL) xor
            (cipherInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong() xor
            (cipherChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong())
            .toInt()
            .toChar()
        counter.index++
      }
      result[0] = String(cdecrypt)
    }

    /**
     * The output length is 1 - size * 4, and the loop stops once position reaches -size * 4. With
     * size 0, as every caller here passes, exactly one byte is written: base * 2 + 108, for
     * example base 3 gives 114.
     */
    private fun decodeName(offset: Byte, size: Short, base: Byte, result: Array<Any?>) {
      // builds a method name from the encoded byte table
      val data = encodedBytes
      var value = base * 2 + 108
      val scaledSize = size * 4
      var index = 4 - offset * 2
      val out = ByteArray(1 - scaledSize)
      val last = 0 - scaledSize
      var position = -1
      if (data == null) {
        val start = index
        index++
        value = start + -last
      }
      while (true) {
        position++
        out[position] = value.toByte()
        if (position == last) {
          result[0] = String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
          return
        }
        // Each later byte is the previous value minus the next table entry.
        val step = -data[index]
        index++
        value += step
      }
    }

    /**
     * Each reflected helper follows the same steps: check the cache by key, resolve the class
     * through ReflectionCache.lookupClass on the first miss, build the name, look up a static
     * method with fixed parameter types, and store it. The call is made with a null receiver, so
     * the target must be static.
     */
    private fun reflectedFetch(mixed: Int, value: Int): Char {
      // looks up and calls the helper that yields the next key char
      return try {
        var method = ReflectionCache.cache[-472419909]
        if (method == null) {
          val type = ReflectionCache.lookupClass((Gravity.getAbsoluteGravity(0, 0) + 39440).toChar(),
              TextUtils.lastIndexOf("", '0') + 2036,
              ImageFormat.getBitsPerPixel(0) + 36) as Class<*>
          val zero: Byte = 0
          val name = arrayOfNulls<Any>(1)
          decodeName(zero, zero.toShort(), encodedBytes.size.toByte(), name)
          method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
          ReflectionCache.cache[-472419909] = method
        }
        (method as Method).invoke(null, mixed, value) as Char
      } catch (t: Throwable) {
        // Method.invoke wraps the helper's exception in InvocationTargetException; rethrowing the
        // cause surfaces the helper's own exception instead.
        throw t.cause ?: t
      }
    }

    private fun reflectedAccess(counter: UploadCount, mixed: Int, value: Int) {
      // looks up and calls the helper that updates the counter state
      try {
        var method = ReflectionCache.cache[-990976189]
        if (method == null) {
          val type = ReflectionCache.lookupClass((46516 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
              TextUtils.indexOf("", '0', 0) + 2442,
              38 - Color.alpha(0)) as Class<*>
          val zero: Byte = 0
          val name = arrayOfNulls<Any>(1)
          // Passing base 3 instead of the table size yields a different single-character name from
          // the one used by reflectedFetch.
          decodeName(zero, zero.toShort(), (zero + 3).toByte(), name)
          method = type.getMethod(name[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE)
          ReflectionCache.cache[-990976189] = method
        }
        (method as Method).invoke(null, counter, mixed, value)
      } catch (t: Throwable) {
        throw t.cause ?: t
      }
    }

    private fun reflectedDecrypt(counter: UploadCount): Int {
      // looks up and calls the helper that yields the first index
      return try {
        var method = ReflectionCache.cache[428235435]
        if (method == null) {
          val groupChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
          val classIndex = 2246 - TextUtils.lastIndexOf("", '0')
          val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
          val type = ReflectionCache.lookupClass(groupChar, classIndex,
              elapsedCpuTime.compareTo(0L) + 49) as Class<*>
          val zero: Byte = 0
          val name = arrayOfNulls<Any>(1)
          decodeName(zero, zero.toShort(), zero, name)
          method = type.getMethod(name[0] as String, Any::class.java)
          ReflectionCache.cache[428235435] = method
        }
        (method as Method).invoke(null, counter) as Int
      } catch (t: Throwable) {
        throw t.cause ?: t
      }
    }

    private fun reflectedSwap(counter: UploadCount): Int {
      // looks up and calls the helper that yields the second index
      return try {
        var method = ReflectionCache.cache[-1711647489]
        if (method == null) {
          // Unlike the other three helpers, this lookup passes a literal method name and does not
          // call decodeName.
          method = (ReflectionCache.lookupClass((43197 - TextUtils.getOffsetBefore("", 0)).toChar(),
              (ViewConfiguration.getFadingEdgeLength() shr 16) + 309,
              (android.os.Process.myTid() shr 22) + 32) as Class<*>).getMethod("", Any::class.java)
          ReflectionCache.cache[-1711647489] = method
        }
        (method as Method).invoke(null, counter) as Int
      } catch (t: Throwable) {
        throw t.cause ?: t
      }
    }
  }
}

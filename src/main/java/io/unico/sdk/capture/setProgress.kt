/*
 * Holds one capture string as a request payload that Gson serializes under the key "capture", with
 * equality and hashing based on that string alone. toString builds its text by running the
 * companion decode routine to get a prefix and then appending the capture value. equals, hashCode
 * and toString also update the companion counters stateFlag and stateCounter, so every instance
 * shares that mutable state. decode gets its helper methods by reflection through setAspectRatio
 * and caches them in setAspectRatio.valueOf by integer key, and decodeKeyBytes builds the names of
 * three of those methods.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class setProgress(@SerializedName("capture")
   private val capture: String) :
  RequestPayload {

  override fun equals(other: Any?): Boolean {
    // Identity is checked first, then the type, then the capture text; the counter writes on the
    // false branches keep values in the range 0 to 127.
    if (this === other) {
      return true
    }
    if (other !is setProgress)
    {
      stateCounter = (stateFlag + 113) % 128
      return false
    }
    if (capture != other.capture)
    {
      stateFlag = (stateCounter + 57) % 128
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    val next = stateCounter + 93
    // The value is stored modulo 128. For example, the starting stateCounter of 1 gives next 94,
    // so stateFlag becomes 94 and the even sum reaches the final return.
    stateFlag = next % 128
    if (next % 2 != 0) {
      capture.hashCode()
      throw NullPointerException()
    }
    return capture.hashCode()
  }

  override fun toString(): String {
    // With size 0 and mode 0 the measure spec is 0, so the offset passed to decode equals the
    // literal it is added to.
    val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
    // The packed position's sign becomes -1, 0 or 1 and is used as the seed char that decode XORs
    // into the first key char.
    val seed = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
    val out = arrayOfNulls<Any>(1)
    decode("\u0000\u0000\u0000\u0000", -1089058079 + makeMeasureSpec,
            "",
            seed, "", out)
    // The decoded prefix in out[0] is interned, then the capture value is appended.
    val text = (out[0] as String).intern() + capture + ""
    val next = stateFlag + 47
    stateCounter = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return text
  }

  companion object {
      /**
       * Source table for decodeKeyBytes, which reads it through a running index.
       */
      private val keyBytes: ByteArray? = ByteArray(0)
      private val keyOffset = 223

      // Builds a reflective method name from keyBytes into out[0].
      private fun decodeKeyBytes(start: Byte, half: Byte, base: Byte, out: Array<Any?>) {
          // The output holds half * 2 + 1 bytes. With half 0 the loop stores one byte, base plus
          // 109, and returns before reading the source table.
          val last = half * 2
          val source = keyBytes
          // With start 0 the index begins at 3 and is advanced before each read.
          var sourceIndex = 3 - start * 3
          var value = base + 109
          val bytes = ByteArray(last + 1)
          var position = -1

          if (source == null) {
              position = -1
              value = -sourceIndex + last
          }
          while (true) {
              sourceIndex++
              position++
              bytes[position] = value.toByte()

              if (position == last) {
                  out[0] = String(bytes, Charsets.ISO_8859_1)
                  return
              }
              // Each later byte is the previous value minus the next source byte, computed as an
              // Int and truncated to a byte when stored.
              value = -source!![sourceIndex] + value
          }
      }

      private var tempIndex = 0
      private var tempIndexNext = 1

      private var stateFlag = 0
      private var stateCounter = 1

      /**
       * These three fields are each XORed with the same 64-bit constant when decode builds every
       * output char.
       */
      private var keyLong = -6129937771644565400L
      private var keyInt = 983192972
      private var keyChar = '\u4868'

    // Decodes an obfuscated string into out[0]; helper steps are resolved by reflection.
    private fun decode(state: String?, offset: Int, data: String?, seed: Char,
                       key: String?, out: Array<Any?>) {
        tempIndexNext = (tempIndex + 107) % 128

        val keyChars: CharArray?

        if(key!=null) {
            keyChars = key.toCharArray()
            tempIndexNext = (tempIndex + 53) % 128
        }
        else {
            keyChars = null
        }

        val dataChars: CharArray?

        if(data!=null) {
            val next = tempIndexNext + 33
            tempIndex = next % 128
            if(next % 2 != 0) {
                data.toCharArray()
                throw NullPointerException()
            }
            else {
                dataChars = data.toCharArray()
            }
        }
        else {
            dataChars = null
        }

        val stateChars = state?.toCharArray()

        val cursor = ErrorBio()
        // key and state must be non-null here, or the non-null assertions throw. Only the copies
        // are modified afterward.
        val keyLength = keyChars!!.size
        val keyCopy = CharArray(keyLength)
        val stateLength = stateChars!!.size
        val stateCopy = CharArray(stateLength)
        keyChars.copyInto(keyCopy, 0, 0, keyLength)
        stateChars.copyInto(stateCopy, 0, 0, stateLength)
        // The seed changes the first key char and the offset changes the third state char, so
        // state needs at least three chars.
        keyCopy[0] = (((keyCopy[0].code xor seed.code)).toChar())
        stateCopy[2] = (((stateCopy[2].code + offset)).toChar())

        val dataLength = dataChars!!.size
        val result = CharArray(dataLength)
        // The ErrorBio cursor carries the loop index and a value between the reflective helpers on
        // every pass.
        cursor.index = 0
        while(cursor.index < dataLength) {
            tempIndexNext = (tempIndex + 59) % 128
            val stateIndex: Int
            val keyIndex: Int
            try {
                // A cached Method is looked up by its key. On a miss, the class comes from
                // onUserClosedCameraManually and the name from decodeKeyBytes, and the result is
                // cached so later passes skip the lookup.
                var method = setAspectRatio.valueOf.get(1654971293)
                if (method == null) {
                    val type = setAspectRatio.onUserClosedCameraManually(
                            1093 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (TextUtils.lastIndexOf("", '0') + 13108).toChar(),
                            101 - Color.blue(0)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyBytes(0, 0, 1, name)
                    method = type.getMethod(name[0] as String, Any::class.java)
                    setAspectRatio.valueOf.put(1654971293, method)
                }
                // The first helper yields an index into stateCopy and the second an index into
                // keyCopy, both derived from the cursor.
                stateIndex = (method as Method).invoke(null, cursor) as Int

                var nextMethod = setAspectRatio.valueOf.get(1611408395)
                if (nextMethod == null) {
                    nextMethod = (setAspectRatio.onUserClosedCameraManually(
                            104 - TextUtils.indexOf("", '0'),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 35618).toChar(),
                            TextUtils.indexOf("", '0', 0) + 38) as Class<*>).getMethod("", Any::class.java)
                    setAspectRatio.valueOf.put(1611408395, nextMethod)
                }
                keyIndex = (nextMethod as Method).invoke(null, cursor) as Int
            }
            catch(e: Throwable){
                // The cause of the invocation exception is rethrown so the helper's own exception
                // propagates rather than the reflection wrapper.
                throw e.cause ?: e
            }

            // The key char is chosen by index modulo 4, so keyCopy must have at least four chars.
            val keyChar1 = keyCopy[cursor.index % 4]
            val stateChar1 = stateCopy[stateIndex]
            try {
                var method = setAspectRatio.valueOf.get(-1984982868)
                if (method == null) {
                    val type = setAspectRatio.onUserClosedCameraManually(
                            1572 - View.combineMeasuredStates(0, 0),
                            TextUtils.indexOf("", "").toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 50) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyBytes(0, 0, 2, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Integer.TYPE,
                            Integer.TYPE)
                    setAspectRatio.valueOf.put(-1984982868, method)
                }
                (method as Method).invoke(null, cursor, keyChar1.code * 32718, stateChar1.code)
            }
            catch(e: Throwable){
                throw e.cause ?: e
            }

            val keyChar2 = keyCopy[keyIndex]
            val stateChar2 = stateCopy[stateIndex]
            val mixed: Char
            try {
                var method = setAspectRatio.valueOf.get(-926706974)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = setAspectRatio.onUserClosedCameraManually(
                            412 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            43 - TextUtils.indexOf("", '0')) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyBytes(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                    setAspectRatio.valueOf.put(-926706974, method)
                }
                // This helper combines the scaled key char and the state char into one char, which
                // is written back into stateCopy.
                mixed = (method as Method).invoke(null, keyChar2.code * 32718, stateChar2.code) as Char
            }
            catch(e: Throwable){
                throw e.cause ?: e
            }

            stateCopy[keyIndex] = mixed
            // The cursor value replaces the key char at keyIndex and feeds this pass's output char
            // on the next line.
            keyCopy[keyIndex] = cursor.value
            // The output char is the updated key char XOR the input char XOR the three masked
            // fields. The Int and Char terms are truncated before they are combined.
            result[cursor.index] = (keyCopy[keyIndex].code.toLong() xor dataChars[cursor.index].code.toLong()
                    xor (keyLong xor 0xaaee161311e04868uL.toLong())
                    xor (keyInt.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()

            cursor.index++
        }

        // The result has exactly as many chars as data.
        out[0] = String(result)
    }
    
  }
}

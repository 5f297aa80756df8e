/*
 * Holds an optional EnvelopeBody read from the serialized key "body", and gives it equality,
 * hashing and a text form. The text form starts with a string decoded by decryptString.
 * decryptString walks a character buffer one position at a time and gets each step's indices and
 * output character from methods found through ReflectionLoader and kept in its methodCache. The
 * companion counters state and phase are shared by all instances, and each instance method
 * rewrites them as it runs. decryptName supplies the reflected method names from the table that
 * initCipher sets up when the companion is initialized.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class BodyEnvelope {

    /**
     * Gson fills this private field from the JSON key "body"; it stays null until set, so readers
     * must allow for null.
     */
    @SerializedName("body")
    private var body: EnvelopeBody? = null

    /**
     * Getter for body
     * @return the EnvelopeBody value
     */
    fun currentBody(): EnvelopeBody? {
        // Returns the field as is, null included; the phase updates only advance the shared
        // counter and do not change the result.
        val current = state
        // With state 0, phase becomes 59 here and then 17 before the return; the modulo keeps it
        // in 0..127.
        phase = (current + 59) % 128
        val body = this.body
        phase = (current + 17) % 128
        return body
    }

    /**
     * Produces the decoded prefix followed by the body's text, or the prefix plus "null" when body
     * is unset, since string concatenation renders a null reference as "null".
     */
    override fun toString(): String {
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val odd = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val res = arrayOfNulls<Any>(1)
        // decryptString hands back its result through res[0]; shifting the tap timeout right by 16
        // adds 0 to the base for any timeout below 65536.
        decryptString("\u0000\u0000\u0000\u0000", 1821455964 + (tapTimeout shr 16), "", odd, "", res)
        val text = (res[0] as String).intern() + this.body + ""
        state = (phase + 33) % 128
        return text
    }

    override fun hashCode(): Int {
        // With phase at its start value 1, current is 6 and state becomes 6.
        val current = phase + 5
        state = current % 128
        if (current % 2 != 0) {
            body!!.hashCode()
            throw NullPointerException()
        }
        // The !! requires body to be set before hashing, otherwise NullPointerException is thrown.
        val hashCode = body!!.hashCode()
        phase = (state + 51) % 128
        return hashCode
    }

    /**
     * Two envelopes are equal when they are the same object, or when both are BodyEnvelope with
     * bodies equal by ==, so two null bodies count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val current = state
        phase = (current + 87) % 128
        if (this === other) {
            return true
        }
        if (other !is BodyEnvelope) {
            phase = (current + 49) % 128
            return false
        }
        if (this.body != other.body) {
            phase = (state + 123) % 128
            return false
        }
        return true
    }

    companion object {
        // 0xaaee161311e04868 read as a signed long
        private const val XOR_MASK = -0x5511e9ecee1fb798L

        /**
         * decryptName reads this table; initCipher sets it to an empty array.
         */
        private var cipherBytes: ByteArray? = null
        /**
         * Only its low three bits reach decryptName: 177 and 7 gives 1.
         */
        private var keyMask = 0

        /**
         * Companion properties and init blocks run in textual order, so this block must stay below
         * cipherBytes and keyMask, or their initializers would overwrite what initCipher sets.
         */
        init {
            initCipher()
        }

        private var decryptCounter = 0
        private var decryptStep = 1
        /**
         * state and phase start at 0 and 1, and every update takes them modulo 128, so they stay
         * in 0..127.
         */
        private var state = 0
        private var phase = 1
        /**
         * Each of these three keys is combined with XOR_MASK and folded into every output
         * character of decryptString.
         */
        private var cipherLongKey = -6129937771644565400L
        private var cipherIntKey = 299911272
        private var cipherCharKey = '\u9105'

        @JvmStatic
        private fun initCipher() {
            cipherBytes = ByteArray(0)
            keyMask = 177
        }

        // Builds a reflective member name from the cipher table.
        @JvmStatic
        private fun decryptName(base: Int, offset: Short, length: Byte, out: Array<Any?>) {
            // The output has 1 - 4*length bytes and fills positions 0 up to last = -4*length; each
            // call in decryptString passes length 0, so the name is a single character built from
            // base + 109 and the table is never read.
            val scaled = length * 4
            var index = 3 - offset * 3
            var value = base + 109
            val cipher = cipherBytes
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            // When the table is null the start value is shifted by last, which is 0 for length 0.
            if (cipher == null) {
                pos = 0
                value += last
            } else {
                pos = 0
            }
            while (true) {
                index++
                output[pos] = value.toByte()
                if (pos == last) {
                    // Each byte is read as unsigned 0..255 and becomes one char.
                    out[0] = String(CharArray(output.size) { c -> (output[c].toInt() and 0xFF).toChar() })
                    return
                }
                val next = cipher!![index]
                pos++
                value += next
            }
        }

        // Decodes an obfuscated string through reflectively loaded helpers.
        @JvmStatic
        private fun decryptString(data: String?, shift: Int, keyString: String?, odd: Char, even: String?, res: Array<Any?>) {
            val step = decryptStep + 77
            decryptCounter = step % 128
            val evenChars: CharArray?
            if (step % 2 != 0) {
                47 / 0
                evenChars = even?.toCharArray()
            } else {
                evenChars = even?.toCharArray()
            }
            val key2: CharArray?
            if (keyString != null) {
                key2 = keyString.toCharArray()
                decryptCounter = (decryptStep + 81) % 128
            } else {
                key2 = null
            }
            // The !! below require data, even and keyString to be non-null; even needs at least
            // one character and data at least three for the writes to oddChars[0] and
            // dataChars[2].
            val data2 = data?.toCharArray()
            val t = CipherState()
            val keyLen = evenChars!!.size
            val oddChars = CharArray(keyLen)
            val dataLen = data2!!.size
            val dataChars = CharArray(dataLen)
            System.arraycopy(evenChars, 0, oddChars, 0, keyLen)
            System.arraycopy(data2, 0, dataChars, 0, dataLen)
            oddChars[0] = (oddChars[0].code xor odd.code).toChar()
            dataChars[2] = (dataChars[2].code + shift.toChar().code).toChar()
            // Exactly one output character is produced per keyString character, so the result has
            // keyString's length.
            val resLen = key2!!.size
            val resChars = CharArray(resLen)
            t.position = 0
            // On each pass, two reflected calls read the CipherState and return the indices i and
            // i2. A third updates the state from an oddChars entry and dataChars[i], and a fourth
            // returns the character stored at dataChars[i2].
            while (t.position < resLen) {
                val i: Int
                val i2: Int
                try {
                    val args = arrayOf<Any?>(t)
                    // Each method is looked up once and cached under a fixed integer key, so later
                    // passes and later calls skip loadClass and getMethod.
                    var first = ReflectionLoader.methodCache[1654971293]
                    if (first == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // With a positive uptime, the first argument is 1094 - 1 = 1093.
                        val loaded = ReflectionLoader.loadClass(
                            1094 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (13107 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 102
                        ) as Class<*>
                        // With keyMask 177, b is 1 and b1 is 0, so decryptName receives length 0.
                        val b = (keyMask and 7).toByte()
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptName(b.toInt(), b1.toShort(), b1, name)
                        first = loaded.getMethod(name[0] as String, Any::class.java)
                        ReflectionLoader.methodCache.put(1654971293, first)
                    }
                    i = (first as Method).invoke(null, *args) as Int
                    val args2 = arrayOf<Any?>(t)
                    var second = ReflectionLoader.methodCache[1611408395]
                    if (second == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        second = (ReflectionLoader.loadClass(
                            105 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (Color.argb(0, 0, 0, 0) + 35617).toChar(),
                            37 - Color.alpha(0)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionLoader.methodCache.put(1611408395, second)
                    }
                    i2 = (second as Method).invoke(null, *args2) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a callee's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original error, and the wrapper itself is
                    // thrown when it has no cause.
                    throw e.cause ?: e
                }
                // position % 4 cycles through 0..3, so oddChars needs at least four entries.
                val temp = oddChars[t.position % 4]
                val j2 = dataChars[i]
                try {
                    val args = arrayOf<Any?>(t, temp.code * 32718, j2.code)
                    var third = ReflectionLoader.methodCache[-1984982868]
                    if (third == null) {
                        val loaded = ReflectionLoader.loadClass(
                            1571 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 50
                        ) as Class<*>
                        val b = 2.toByte()
                        val b1 = (b - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptName(b.toInt(), b1.toShort(), b1, name)
                        third = loaded.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionLoader.methodCache.put(-1984982868, third)
                    }
                    (third as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val k3 = oddChars[i2]
                val b = dataChars[i]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(k3.code * 32718, b.code)
                    var fourth = ReflectionLoader.methodCache[-926706974]
                    if (fourth == null) {
                        val loaded = ReflectionLoader.loadClass(
                            411 - TextUtils.indexOf("", '0'),
                            Color.blue(0).toChar(),
                            43 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val nameByte = 0.toByte()
                        val nameByte1 = nameByte
                        val name = arrayOfNulls<Any>(1)
                        decryptName(nameByte.toInt(), nameByte1.toShort(), nameByte1, name)
                        fourth = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionLoader.methodCache.put(-926706974, fourth)
                    }
                    // The boxed result is unboxed to Char, so the fourth method must return a
                    // char.
                    charValue = (fourth as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                dataChars[i2] = charValue
                // oddChars[i2] takes the state's current char after the third call has updated it,
                // and it is then xored with key2 at this position.
                oddChars[i2] = t.currentChar
                val position = t.position
                val l = (key2[t.position].code xor oddChars[i2].code).toLong()
                val longKey = cipherLongKey
                val charCode = (cipherIntKey.toLong() xor XOR_MASK).toInt().toLong() xor
                        (l xor (longKey xor XOR_MASK)) xor
                        (cipherCharKey.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()
                // toInt then toChar keeps only the low 16 bits of charCode as the output
                // character.
                resChars[position] = charCode.toInt().toChar()
                // position advances only after resChars is written, so during a pass it names the
                // slot being filled.
                t.position++
            }
            res[0] = String(resChars)
        }
    }
}

/*
 * An exception whose message can be replaced after construction, with equality and hashing based
 * on that message. Every member also moves two counters, stateA and stateB, which live in the
 * companion object and are kept in 0..127 by modulo 128. Because they are static, all instances
 * share the same pair. toString builds its text prefix with decryptString. That function loads
 * helper methods through ReflectionHelper and keeps them in ReflectionHelper.methodCache under
 * fixed integer keys. It names most of those methods with decodeName, which reads nameTable, and
 * the companion init fills nameTable when the class loads.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * The constructor argument goes to Exception and also sets messageText. The overridden message
 * getter reads only messageText, so a replacement made with updateMessage shows through message,
 * hashCode and equals.
 */
class CaptureException(messageText: String) : Exception(messageText) {

    private var messageText: String = messageText

    /**
     * Returns the current messageText and moves both shared counters. For example, with stateB =
     * 1, stateA becomes 42 and then stateB becomes (42 + 105) % 128 = 19.
     */
    override val message: String
        get() {
            stateA = (stateB + 41) % 128
            val toReturn: String = this.messageText
            stateB = (stateA + 105) % 128
            return toReturn
        }

    /**
     * Replaces the message through setMessage and sets stateB to (stateA + 95) % 128.
     */
    fun updateMessage(message: String) {
        var i = stateA + 95
        stateB = i % 128
        if (i % 2 == 0) {
            setMessage(message)
            i = 46 / 0
            return
        }
        setMessage(message)
    }

    /**
     * Does the actual write to messageText, with counter updates before and after it.
     */
    private fun setMessage(message: String) {
        stateA = (stateB + 119) % 128
        this.messageText = message
        stateB = (stateA + 87) % 128
    }

    /**
     * An identity match returns true at once. Otherwise the other object must be a
     * CaptureException whose message equals this one.
     */
    override fun equals(other: Any?): Boolean {
        var counter = stateB
        val probe = counter + 57
        stateA = probe % 128
        if (probe % 2 != 0) {
            val unused = 15 / 0
            if (this === other) {
                counter += 23
                stateA = counter % 128
                return true
            }
        } else if (this === other) {
            counter += 23
            stateA = counter % 128
            return true
        }
        if (other !is CaptureException) {
            return false
        }
        // Both sides are read through the message getter, so this comparison moves the shared
        // counters twice.
        if (message == other.message) {
            stateB = (stateA + 59) % 128
            return true
        }
        val last = stateB + 119
        stateA = last % 128
        return last % 2 != 0
    }

    /**
     * Hashes the same message that equals compares, so two exceptions with equal messages give the
     * same hash.
     */
    override fun hashCode(): Int {
        stateA = (stateB + 35) % 128
        val hashCode: Int = message.hashCode()
        stateA = (stateB + 21) % 128
        return hashCode
    }

    /**
     * The prefix comes from decryptString, and the current message is appended to it.
     */
    override fun toString(): String {
        val b: Byte = KeyEvent.getModifierMetaStateMask().toByte()
        val uptimeMillis = SystemClock.uptimeMillis()
        // The sign of the uptime is folded to -1, 0 or 1 and subtracted from 1. A positive uptime
        // therefore gives the char 0, which decryptString XORs into the first key char.
        val c: Char = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        val decoded: Array<Any?> = arrayOfNulls(1)
        decryptString("", b + 1, "", c, "", decoded)
        // The decoded prefix is interned. The trailing empty string adds nothing to the text.
        val text = (decoded[0] as String).intern() + message + ""
        val i = stateA + 3
        stateB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Shared state for every CaptureException: the name table, the cipher counters, the member
     * counters and the seeds that decryptString mixes into each output char.
     */
    companion object {
        private var nameTable: ByteArray? = null
        private var seedByte = 0
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * seedA, seedB and seedC are each XORed with the same 64-bit constant inside decryptString
         * before use.
         */
        private var seedA: Long = -5698299889671610602L
        private var seedB: Int = 299911272
        private var seedC: Char = '\u4868'

        /**
         * Runs when the class loads, so nameTable is set before decodeName reads it.
         */
        init {
            initNameTable()
        }

        /**
         * Resets the table and seedByte. decryptString derives decodeName arguments from seedByte,
         * so the two must be set together.
         */
        internal fun initNameTable() {
            nameTable = byteArrayOf()
            seedByte = 181
        }

        // Restores an encoded string with the help of reflectively loaded methods and stores it in out[0].
        private fun decryptString(
            tableText: String?,
            tableOffset: Int,
            dataText: String?,
            keyMask: Char,
            keyText: String?,
            out: Array<Any?>
        ) {
            val key: CharArray?
            if (keyText != null) {
                cipherCounterB = (cipherCounterA + 119) % 128
                key = keyText.toCharArray()
            } else {
                key = null
            }
            val data: CharArray?
            if (dataText != null) {
                val step = cipherCounterB + 103
                cipherCounterA = step % 128
                if (step % 2 != 0) {
                    dataText.toCharArray()
                    throw NullPointerException()
                }
                data = dataText.toCharArray()
            } else {
                data = null
            }
            val table = tableText?.toCharArray()
            val state = CipherState()
            // The key, table and data texts are all required. If any of them is null, the !!
            // throws NullPointerException.
            val keyLength = key!!.size
            // The loop rewrites key and table chars in place, so it works on these copies.
            val keyCopy = CharArray(keyLength)
            val tableLength = table!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first key char is masked. A keyMask of 0 leaves it as it was.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            // The table char at index 2 is shifted by tableOffset, so the table needs at least
            // three chars.
            tableCopy[2] = (tableCopy[2].code + tableOffset).toChar()
            val dataLength = data!!.size
            val result = CharArray(dataLength)
            // The helper methods receive this state object, so its index must be set before the
            // first call.
            state.index = 0
            while (state.index < dataLength) {
                cipherCounterB = (cipherCounterA + 43) % 128
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // Each helper is looked up once and then read from methodCache under its fixed
                    // key on every later iteration and call.
                    var tableIndexMethod: Any? = ReflectionHelper.methodCache[1654971293]
                    if (tableIndexMethod == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        // Each platform value is folded to -1, 0 or 1 before the offset is added,
                        // which gives the class id, key char and third argument for loadClass.
                        val loaded = ReflectionHelper.loadClass(1093
                                - (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 13106).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 101) as Class<*>
                        // With seedByte = 181 (binary 10110101), seedByte and 3 is 1. That gives b
                        // = 1, b1 = 0 and start = -1, so decodeName gets length 0 and returns a
                        // one-byte name.
                        val b = (seedByte and 3).toByte()
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte(), name)
                        tableIndexMethod = loaded.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1654971293, tableIndexMethod)
                    }
                    // The helper is invoked with a null receiver, so it must be static. The Int it
                    // returns picks the table slot used below.
                    tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int
                    var keyIndexMethod: Any? = ReflectionHelper.methodCache[1611408395]
                    if (keyIndexMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        keyIndexMethod = (ReflectionHelper.loadClass((if (scrollFriction > 0.0f) 1
                                else if (scrollFriction == 0.0f) 0 else -1) + 104,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 35617).toChar(),
                                38 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>)
                                .getMethod("", Any::class.java)
                        ReflectionHelper.methodCache.put(1611408395, keyIndexMethod)
                    }
                    keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a failure in the invoked method. Rethrowing the cause
                    // passes on the method's own exception, and e is rethrown itself when it has
                    // no cause.
                    throw e.cause ?: e
                }
                // The key repeats every four chars. For example, index 5 reads keyCopy[1], so the
                // key needs at least four chars.
                val keyChar = keyCopy[state.index % 4]
                val tableChar = tableCopy[tableIndex]
                try {
                    // The mix helper's return value is ignored, so any effect it has reaches this
                    // loop only through the state object.
                    var mixMethod: Any? = ReflectionHelper.methodCache[-1984982868]
                    if (mixMethod == null) {
                        val classId = 1572 - View.MeasureSpec.getSize(0)
                        val classKey = TextUtils.getTrimmedLength("").toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val loaded = ReflectionHelper.loadClass(classId, classKey,
                                50 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)) as Class<*>
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte(), name)
                        mixMethod = loaded.getMethod(name[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-1984982868, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, state, keyChar.code * 32718, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both chars are read from keyIndex and tableIndex before tableCopy and keyCopy
                // are overwritten at keyIndex below.
                val swapKeyChar = keyCopy[keyIndex]
                val swapTableChar = tableCopy[tableIndex]
                val charValue: Char
                try {
                    var combineMethod: Any? = ReflectionHelper.methodCache[-926706974]
                    if (combineMethod == null) {
                        val loaded = ReflectionHelper.loadClass((ViewConfiguration.getPressedStateDuration()
                                shr 16) + 412, (TextUtils.indexOf("", '0') + 1).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 44) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte(), name)
                        combineMethod = loaded.getMethod(name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-926706974, combineMethod)
                    }
                    // The combine helper takes the scaled key char and the table char and returns
                    // the char stored back into the table.
                    charValue = (combineMethod as Method).invoke(null, swapKeyChar.code * 32718, swapTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table slot takes the combined char, and the key slot takes
                // state.currentChar, which the next output char then uses.
                tableCopy[keyIndex] = charValue
                keyCopy[keyIndex] = state.currentChar
                val position = state.index
                val dataChar = data[state.index]
                // The output char is the low 16 bits of an XOR of the updated key char, the data
                // char and three seed terms. The seedB and seedC terms are cut to Int, and seedC
                // also to a char, before they are widened again.
                result[position] = (keyCopy[keyIndex].code.toLong() xor dataChar.code.toLong() xor
                        (seedA xor 0xaaee161311e04868uL.toLong()) xor
                        (seedB.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toLong() xor
                        (seedC.code.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                // The index moves forward only after the result char for this position is written.
                state.index++
                cipherCounterA = (cipherCounterB + 89) % 128
            }
            // The result has exactly as many chars as dataText.
            out[0] = String(result)
        }

        // Builds a reflective member name from the name table and stores it in out[0].
        private fun decodeName(base: Short, length: Short, start: Byte, out: Array<Any?>) {
            // The output has 1 - 2 * length bytes and stops at index -2 * length. Length 0 gives
            // one byte, and a positive length makes the ByteArray size negative, which throws.
            val table = nameTable
            val doubled = length * 2
            var position = start + 4
            var value = base + 109
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // With no table, the start value is reset. Only length 0 then finishes, because any
            // later step would dereference the null table.
            if (table == null) {
                value = last + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // position is moved forward before each byte, so the first table byte read is at
                // start + 5.
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the running sum of table bytes added to the starting value.
                value += table!![position]
                index = next
            }
        }
    }
}

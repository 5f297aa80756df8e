/*
 * Sends a request through a NetworkClient and parses the returned body with Gson into a
 * caller-chosen type, giving ApiResult.Success, or ApiResult.Failure when any Exception is thrown.
 * The failure message and decodedName are produced at run time by decryptString, which walks a
 * payload one character at a time. For each character it calls helper methods found by reflection
 * and cached by numeric id, and it XORs the result with key data and three seeds. decodeKeyString
 * builds the names of those helper methods from keyBytes. The companion's init block fills the key
 * table and seeds before the first decode, and all instances share that companion state.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson

import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * The delegate performs the actual network call; instances hold no other state, since the decoding
 * state lives in the companion and is shared.
 */
class JsonRequestExecutor(private val delegate: NetworkClient) {

    /**
     * The URL comes from request.environment().url() and is sent together with payload; type tells
     * Gson what to build, and T is taken on trust to match it.
     */
    fun <T> decodeResponse(
        request: ApiEndpoint,
        type: Type,
        payload: RequestPayload,
    ): ApiResult<T> {
        // Only Exception subclasses from the network call or from Gson reach the catch; Errors
        // propagate to the caller.
        val result: ApiResult<T> = try {
            ApiResult.Success(
                Gson().fromJson<T>(
                    delegate.execute(
                        NetworkRequest(request.environment().url(), payload = payload)
                    ),
                    type
                )
            )
        } catch (e: Exception) {
            // decryptString writes its result into this one-element array, and the cast to String
            // and intern turn it into the error message.
            val out = arrayOfNulls<Any>(1)
            decryptString(
                "", TextUtils.indexOf("", "", 0), "", (AndroidCharacter.getMirror('0') - 48), "",
                out
            )
            ApiResult.Failure(ApiError((out[0] as String).intern()))
        }
        val next = stateA + 55
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {

        /**
         * seedLong, seedInt and seedChar are set by initSeeds and folded into the XOR for every
         * decoded character.
         */
        private var seedLong: Long = 0

        private var seedInt: Int = 0

        private var seedChar: Char = Char.MIN_VALUE

        /**
         * Null until initKeyTables runs; decodeKeyString and the reflective lookups read it
         * through !!.
         */
        private var keyBytes: ByteArray? = null

        private var keyOffset: Int = 0

        private var cursorA: Int = 0

        private var cursorB: Int = 0

        private var stateA: Int = 0

        private var stateB: Int = 0

        /**
         * Assigned once in the init block below, which runs before any outside access to the
         * companion.
         */
        @Deprecated("")
        lateinit var decodedName: String

        /**
         * Order matters: keyBytes must exist before any reflective lookup in decryptString reads
         * keyBytes[0], and the seeds must be set before decryptString XORs them in.
         */
        init {
            initKeyTables()
            cursorA = 0
            cursorB = 1
            stateA = 0
            stateB = 1
            initSeeds()
            val out = arrayOfNulls<Any>(1)
            decryptString(
                "", MotionEvent.axisFromString("") + 1, "", (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), "",
                out
            )
            decodedName = (out[0] as String).intern()
            stateA = (stateB + 35) % 128
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decryptString(
            key2: String?,
            offset: Int,
            payload: String?,
            mask: Char,
            key1: String?,
            out: Array<Any?>
        ) {
            // key1 and key2 become working copies that the loop overwrites. The first char of key1
            // is XORed with mask and the third char of key2 is raised by offset, so each call
            // starts from adjusted keys.
            cursorA = (cursorB + 13) % 128
            val key1Chars = key1?.toCharArray()

            val payloadServer = if (payload != null) {
                val step = cursorB + 39
                cursorA = step % 128
                if (step % 2 != 0) {
                    payload.toCharArray()
                    throw NullPointerException()
                }
                payload.toCharArray()
            } else null

            val key2Chars = key2?.toCharArray()

            val worker = ErrorBio()
            // key1, key2 and payload must be non-null, or !! throws NullPointerException. key2
            // needs at least three chars, because key2Work[2] is written.
            val key1Len = key1Chars!!.size
            val key1Work = CharArray(key1Len)
            val key2Len = key2Chars!!.size
            val key2Work = CharArray(key2Len)

            System.arraycopy(key1Chars, 0, key1Work, 0, key1Len)
            System.arraycopy(key2Chars, 0, key2Work, 0, key2Len)

            key1Work[0] = (key1Work[0].code xor mask.code).toChar()
            key2Work[2] = (key2Work[2].code + offset).toChar()
            val payloadLen = payloadServer!!.size
            val output = CharArray(payloadLen)

            worker.index = 0
            // worker.index is both the loop counter and the output position. It passes to the
            // reflective helpers through worker, which is why they take it as an argument.
            while (worker.index < payloadLen) {

                cursorA = (cursorB + 79) % 128
                val index2: Int
                val index1: Int
                // The helper methods are resolved reflectively and cached by id.
                try {
                    // Each helper is looked up in ReflectionCache.methods by id first. loadClass,
                    // decodeKeyString and getMethod therefore run only on the first lookup, and
                    // later characters and calls reuse the cached Method.
                    var first = ReflectionCache.methods[1654971293]
                    if (first == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1093,
                            ((Process.myTid() shr 22) + 13107).toChar(),
                            View.resolveSize(0, 0) + 101
                        ) as Class<*>
                        val b = keyBytes!![0]
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyString((b + 1).toByte().toShort(), b1.toShort(), (b1 - 1).toByte(), name)
                        first = cls.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[1654971293] = first
                    }
                    index2 = (first as Method).invoke(null, worker) as Int

                    var second = ReflectionCache.methods[1611408395]
                    if (second == null) {
                        val classId = MotionEvent.axisFromString("") + 106
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        second = (ReflectionCache.loadClass(
                            classId,
                            (35618 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            Process.getGidForName("") + 38
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods[1611408395] = second
                    }
                    index1 = (second as Method).invoke(null, worker) as Int
                } catch (e: Throwable) {
                    // This unwraps the InvocationTargetException so that the helper's own
                    // exception reaches the caller; with no cause, the reflective exception itself
                    // is rethrown.
                    throw e.cause ?: e
                }

                // The index cycles through key1Work[0..3], so key1 needs four chars once the
                // payload is that long; for example, worker.index 5 reads key1Work[1].
                val charIndex1 = key1Work[worker.index % 4]

                val charIndex2 = key2Work[index2]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = charIndex2.code
                    // Even the largest char code, 65535, times 32718 gives 2,144,174,130, which is
                    // below Int.MAX_VALUE, so the product never overflows.
                    args[1] = charIndex1.code * 32718
                    args[0] = worker
                    var third = ReflectionCache.methods[-1984982868]
                    if (third == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionCache.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1572,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 50
                        ) as Class<*>
                        val b = keyBytes!![0]
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyString(b.toShort(), b1.toShort(), (b1 - 1).toByte(), name)
                        third = cls.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1984982868] = third
                    }
                    (third as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val charIndex3 = key1Work[index1]
                val last = key2Work[index2]
                val mixed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = last.code
                    args[0] = charIndex3.code * 32718
                    var fourth = ReflectionCache.methods[-926706974]
                    if (fourth == null) {
                        val classId = ExpandableListView.getPackedPositionType(0L) + 412
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.loadClass(
                            classId,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            TextUtils.indexOf("", '0', 0) + 45
                        ) as Class<*>
                        val b = keyBytes!![0]
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyString(2.toShort(), b.toShort(), (b - 1).toByte(), name)
                        fourth = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-926706974] = fourth
                    }
                    // The fourth helper combines two chars into the value that is written back
                    // into key2Work.
                    mixed = (fourth as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Both key arrays change in place on every step, so each output char depends on
                // all earlier ones and decoding must run in order from index 0.
                key2Work[index1] = mixed

                key1Work[index1] = worker.value

                val position = worker.index
                val payloadChar = payloadServer[worker.index]
                // Only the low 16 bits survive the final toInt().toChar(). The seedInt term is cut
                // to Int and the seedChar term to Char before joining the XOR, while seedLong
                // stays 64-bit until the end.
                val charOne = (key1Work[index1].code.toLong()
                        xor payloadChar.code.toLong()
                        xor (seedLong xor 0xAAEE161311E04868uL.toLong())
                        xor (seedInt.toLong() xor 0xAAEE161311E04868uL.toLong()).toInt().toLong()
                        xor (seedChar.code.toLong() xor 0xAAEE161311E04868uL.toLong()).toInt().toChar().code.toLong()
                        ).toInt().toChar()

                output[position] = charOne
                worker.index++
            }

            // The result has exactly as many chars as the payload.
            out[0] = String(output)
        }

        /**
         * This must run before any decodeKeyString call or reflective lookup, because both read
         * keyBytes.
         */
        private fun initKeyTables() {
            keyBytes = byteArrayOf(

            )
            keyOffset = 24
        }

        /**
         * These three values, each XORed with the same 64-bit constant, form the fixed part of the
         * mask for every character.
         */
        private fun initSeeds() {
            seedLong = 6069852736346576850L
            seedInt = 0x11E04868
            seedChar = 0x4868.toChar()
        }

        // Builds a method name from the key table and stores it in out[0].
        private fun decodeKeyString(
            index: Short,
            start: Short,
            length: Byte,
            out: Array<Any?>
        ) {
            // The output length is 1 - start*3, and the loop writes bytes 0 through end =
            // -start*3. For example, start -2 gives a 7-byte array filled at positions 0 to 6.
            val span = start * 3
            val key = keyBytes
            // The first byte is 111 - index. Each later byte is the previous one minus key[pos],
            // and pos is pre-incremented from length + 4, so the first read is at length + 5.
            var current = 111 - index
            var pos = length + 4
            val data = ByteArray(1 - span)
            val end = 0 - span
            var outPos: Int

            if (key == null) {
                current = -current + end
                outPos = 0
            } else {
                outPos = 0
            }
            while (true) {
                data[outPos] = current.toByte()
                if (outPos == end) {
                    // This String constructor takes a high byte of 0, so each byte becomes a char
                    // in the range 0 to 255.
                    out[0] = java.lang.String(data, 0).toString()
                    return
                }
                pos++
                val next = key!![pos]
                outPos++
                current = -next + current
            }
        }

    }
}

/*
 * Supplies a ServiceAdapter on demand: calling the object as a zero-argument function reaches
 * createAdapter, which wraps a LocatedService found through ServiceLocator or, if none is found,
 * throws NotImplementedError. The error text is built at run time by decryptString, which combines
 * its char-array inputs, the key fields set by initKeyValues and helper methods looked up by
 * reflection and cached in MethodCache. The names of those helpers come from decodeString, which
 * reads encodedKeys and keySeed. The init block must run initEncodedKeys and initKeyValues first,
 * because both routines read the state they set; the flow fields are shared counters updated at
 * each parity check.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * As a Function0 the object can be handed wherever a () -> Any? provider is expected, with invoke
 * as its entry point.
 */
internal object ServiceAdapterProvider : Lambda<Any?>(0), Function0<Any?> {
    private var intKey: Int = 0
    private var longKey: Long = 0L
    private var charKey: Char = '\u0000'
    /**
     * Read by decodeString as the running key bytes; initEncodedKeys assigns it.
     */
    private var encodedKeys: ByteArray? = null
    /**
     * Only its low three bits are used, as the seed for the first helper name in decryptString.
     */
    private var keySeed: Int = 0
    /**
     * These four counters are advanced modulo 128 at each branch point, and the parity of the new
     * value picks the branch.
     */
    private var flowIndex: Int = 0
    private var flowCounter: Int = 1
    private var flowSlot: Int = 0
    private var flowStart: Int = 1

    init {
        keySeed = 0
        initEncodedKeys()
        flowIndex = 0
        flowCounter = 1
        flowSlot = 0
        flowStart = 1
        initKeyValues()

        // With flowStart 1, i is 54, so flowSlot becomes 54 and the even check lets construction
        // finish.
        val i = flowStart + 53
        flowSlot = i % 128

        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun decryptString(
        subject: String?,
        i: Int,
        alphabet: String?,
        lastChar: Char,
        charMap: String?,
        outArray: Array<Any?>
    ) {
        var shiftValue: Int
        var temp: Int
        var invertedChar: Int
        var subjectChars: Long

        // On a first call flowCounter is 1, so step is 122 and the even value passes.
        val step = flowCounter + 121
        flowIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }

        // Copy the inputs into char arrays
        val alphabetChars: CharArray? = if (charMap != null) {
            val next = flowIndex + 1
            flowCounter = next % 128
            if (next % 2 == 0) {
                charMap.toCharArray()
                throw NullPointerException()
            }
            charMap.toCharArray()
        } else {
            null
        }

        val mapChars: CharArray? = if (alphabet != null) {
            flowCounter = (flowIndex + 83) % 128
            alphabet.toCharArray()
        } else {
            null
        }
        val subjectChars2 = subject?.toCharArray()

        val decryptedStringBuilder = ErrorBio()

        // Both copies are mutated in the loop, so the caller's strings stay untouched; a null
        // charMap or subject ends the call here with NullPointerException.
        val currentIndex: CharArray = alphabetChars!!.clone()
        val currentMap: CharArray = subjectChars2!!.clone()

        // Seed the working copies with the key character and the offset
        currentIndex[0] = (currentIndex[0].toInt() xor lastChar.toInt()).toChar()
        currentMap[2] = (currentMap[2] + i)
        // The output length follows alphabet, so every position of mapChars yields exactly one
        // result character.
        val workingChars = CharArray(mapChars!!.size)
        val mask = 0xaaee161311e04868uL.toLong()
        decryptedStringBuilder.position = 0
        // The loop advances through builder.position, which the reflective helpers receive along
        // with the builder, so the position must only change at the end of each pass.
        while (decryptedStringBuilder.position < workingChars.size) {
            try {
                // Helper methods are resolved reflectively once and cached by key
                var indexMethod: Any? = MethodCache.methods[1654971293]
                if (indexMethod == null) {
                    val holder = MethodCache.loadClass(
                        1093 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (android.os.Process.getElapsedCpuTime().compareTo(0L) + 13106).toChar(),
                        101 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    // With keySeed 17, seed is 17 and 7 = 1 and next is 0, so decodeString returns
                    // a one-byte name.
                    val seed = (keySeed and 7).toByte()
                    val next = (seed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(seed.toShort(), next.toInt(), next.toInt(), name)
                    indexMethod = holder.getMethod(name[0] as String, Any::class.java)
                    MethodCache.methods.put(1654971293, indexMethod)
                }
                // Look up the index into currentMap
                shiftValue = (indexMethod as Method).invoke(null, decryptedStringBuilder) as Int

                var slotMethod: Any? = MethodCache.methods[1611408395]
                if (slotMethod == null) {
                    slotMethod = (MethodCache.loadClass(
                        SystemClock.uptimeMillis().compareTo(0L) + 104,
                        (TextUtils.getOffsetAfter("", 0) + 35617).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37
                    ) as Class<*>).getMethod("", Any::class.java)
                    MethodCache.methods.put(1611408395, slotMethod)
                }
                val swapIndex = (slotMethod as Method).invoke(null, decryptedStringBuilder) as Int

                // Mix the current key and map characters
                temp = currentIndex[decryptedStringBuilder.position % 4].code * 32_718
                invertedChar = currentMap[shiftValue].code
                var mixMethod: Any? = MethodCache.methods[-1984982868]
                if (mixMethod == null) {
                    val holder = MethodCache.loadClass(
                        1572 - (ViewConfiguration.getTapTimeout() shr 16),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        51 - android.os.Process.getElapsedCpuTime().compareTo(0L)
                    ) as Class<*>
                    val seed: Byte = 2
                    val next = (seed - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(seed.toShort(), next.toInt(), next.toInt(), name)
                    mixMethod = holder.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                    MethodCache.methods.put(-1984982868, mixMethod)
                }
                (mixMethod as Method).invoke(null, decryptedStringBuilder, temp, invertedChar)

                // The swap helper receives currentIndex[swapIndex] scaled by 32718 together with
                // the map character.
                temp = currentIndex[swapIndex].code
                invertedChar = currentMap[shiftValue].code
                var swapMethod: Any? = MethodCache.methods[-926706974]
                if (swapMethod == null) {
                    val holder = MethodCache.loadClass(
                        412 - View.MeasureSpec.getMode(0),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 45
                    ) as Class<*>
                    val seed: Byte = 0
                    val next = seed
                    val name = arrayOfNulls<Any>(1)
                    decodeString(seed.toShort(), next.toInt(), next.toInt(), name)
                    swapMethod = holder.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    MethodCache.methods.put(-926706974, swapMethod)
                }
                val swappedChar = (swapMethod as Method).invoke(null, temp * 32_718, invertedChar) as Char

                currentMap[swapIndex] = swappedChar

                // resultChar is read after the mix call above has been given the builder, so this
                // update depends on that call order.
                currentIndex[swapIndex] = decryptedStringBuilder.resultChar

                // Decrypting the char
                val position = decryptedStringBuilder.position
                // Each output character starts from the alphabet character xored with the key
                // entry that was just updated, then is folded with the three key fields, each
                // xored with mask.
                subjectChars = mapChars[position].code.toLong() xor currentIndex[swapIndex].code.toLong()
                workingChars[position] = ((intKey.toLong() xor mask).toInt().toLong()
                        xor (subjectChars xor (longKey xor mask))
                        xor (charKey.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                decryptedStringBuilder.position += 1
            } catch (e: Throwable) {
                // Reflective failures are reported by their underlying cause
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Create the string
        outArray[0] = String(workingChars)
    }

    override fun invoke(): Any? {

        // With flowStart 1, i is 22, which is even, so the second branch runs and returns
        // createAdapter directly.
        val i = flowStart + 21
        flowSlot = i % 128

        return if (i % 2 != 0) {
            val adapter = createAdapter()
            val ignored = 90 / 0
            adapter

        } else {
            createAdapter()
        }
    }

    fun createAdapter(): ServiceAdapter {
        // A located service is wrapped in LocatedServiceAdapter and returned.
        val service = ServiceLocator.find(LocatedService::class)
        if (service != null) {
            return LocatedServiceAdapter(service as LocatedService)
        }
        // The message starts with the simple name of the service type that was not found.
        val simpleName = LocatedService::class.simpleName
        val message = arrayOfNulls<Any>(1)
        decryptString(
            "",
            SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1,
            "",
            (58274 - Color.blue(0)).toChar(),
            "",
            message
        )
        // intern returns the canonical pooled instance of the built suffix.
        val str3: String = (message[0] as String).intern()
        // NotImplementedError is an Error rather than an Exception, so catch blocks for Exception
        // do not intercept it.
        throw NotImplementedError(simpleName + str3)
    }

    private fun initKeyValues() {
        longKey = -1238121833288834161L
        intKey = 299911272
        charKey = '\u4868'
    }

    private fun initEncodedKeys() {
        encodedKeys = byteArrayOf()
        keySeed = 17
    }

    /**
     * Builds dataLength * 2 + 1 ISO-8859-1 bytes and stores the String in outArray[0].
     */
    private fun decodeString(keyOffset: Short, firstIndex: Int, dataLength: Int, outArray: Array<Any?>) {
        // The first output byte is keyOffset + 109, and each later byte subtracts the next key
        // byte from the running value.
        var prevChar: Int = keyOffset + 109
        val stringCharacters = encodedKeys

        val actualData = ByteArray(dataLength * 2 + 1)
        // Reading starts at index 4 - firstIndex * 3; with firstIndex 0 it starts at index 4.
        var index = 4 - firstIndex * 3
        var actualDataIndex: Int
        var byteData: Int

        if (stringCharacters == null) {
            byteData = actualData.size
            actualDataIndex = 0
        } else {
            // Store the seed byte first
            actualDataIndex = 0
            actualData[actualDataIndex++] = prevChar.toByte()
            // With dataLength 0 the array has one slot, so only the seed byte is written and the
            // method returns early without touching encodedKeys.
            if (actualDataIndex == actualData.size) {
                outArray[0] = String(actualData, Charsets.ISO_8859_1)
                return
            }
            byteData = stringCharacters[index].toInt()
        }
        while (true) {
            // Each byte is the running value minus the next key byte
            prevChar -= byteData
            index++
            actualData[actualDataIndex++] = prevChar.toByte()

            if (actualDataIndex == actualData.size) {
                break
            }
            byteData = stringCharacters!![index].toInt()
        }
        // Bytes map one to one onto chars
        outArray[0] = String(actualData, Charsets.ISO_8859_1)
    }
}

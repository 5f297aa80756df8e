/*
 * Supplies the RegisteredComponent held in ComponentRegistry as a zero-argument function, so
 * callers can invoke it to get the component. invoke delegates to resolve, which does the registry
 * lookup and either returns the cast result or throws NotImplementedError naming the missing type.
 * The error text's suffix is built by decryptStrings, which runs int pairs through a 16-round
 * block cipher whose subkeys come from intTable after a per-entry remap. The remap and round steps
 * call methods that are found by reflection once and then reused from ReflectionCache. The step
 * counters, kept modulo 128, are shared object state that choose branches by their parity.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign

/**
 * As a Kotlin object there is one instance, so every counter and table below is shared by all
 * callers.
 */
internal object RegisteredComponentProvider : Lambda<Any>(0), Function0<Any> {


    /**
     * Byte deltas read by decodeString; after init it is an empty array, never null.
     */
    private var decodeTable: ByteArray? = null
    private var decodeOffset = 0
    /**
     * Raw subkey source for decryptStrings; each entry is remapped before use.
     */
    private var intTable: IntArray? = null
    /**
     * callCounter and tempCounter are only ever set to values modulo 128 inside decryptStrings'
     * loops.
     */
    private var callCounter = 0
    private var tempCounter = 1
    /**
     * stepIndex and nextIndex carry parity between init, invoke and resolve; each update is
     * reduced modulo 128.
     */
    private var stepIndex = 0
    private var nextIndex = 1
    private fun initIntTable() {
        intTable = intArrayOf()
    }

    private fun initDecodeTable() {
        decodeTable = byteArrayOf()
        decodeOffset = 48
    }

    init {
        initDecodeTable()
        callCounter = 0
        tempCounter = 1
        stepIndex = 0
        nextIndex = 1
        initIntTable()
        // Worked number: 0 + 117 = 117, so nextIndex becomes 117 and the odd sum skips the throw.
        val tempIndex = stepIndex + 117
        nextIndex = tempIndex % 128
        if (tempIndex % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The output length is 1 - key * 4 bytes; the first byte is tableRef and each later byte adds
     * the next table entry to the running value.
     */
    private fun decodeString(header: Byte, key: Byte, keyLen: Int, output: Array<Any?>) {
        var cipherIndex = 3 - header * 3
        val table = decodeTable
        val extraSize = 1 - key * 4
        val decoded = ByteArray(extraSize)
        // With a non-null table the start value depends only on keyLen, so header only sets where
        // reading in the table begins.
        var tableRef = if (table == null) cipherIndex + extraSize else 104 - keyLen * 3
        var outIndex = 0
        while (true) {
            var next = outIndex + 1
            decoded[outIndex] = tableRef.toByte()
            if (next == extraSize) break
            tableRef += table!![++cipherIndex]
            outIndex = next
        }
        // ISO-8859-1 maps each byte to one char, so the string length equals extraSize.
        output[0] = String(decoded, Charsets.ISO_8859_1)
    }

    // Decodes pairs of ints through a 16-round block cipher keyed by the (reflectively remapped) int table.
    private fun decryptStrings(intArray: IntArray, keyValue: Int, outputContainer: Array<Any?>) {
        // Holds index, left and right for the block being worked on and is passed to the reflected
        // round and advance methods.
        val ipInstance = CipherState()
        val d1 = CharArray(4)
        val decrypted = CharArray(2 * intArray.size)
        var temp = intTable
        val xorKey: Int = -420_434_226

        if (temp != null) {
            val tableSize = temp.size
            val tPos = IntArray(tableSize)
            tempCounter = (callCounter + 77) % 128
            // The remapped array here only fixes isize; the subkeys actually used come from the
            // second pass below.
            for (i3 in 0 until tableSize) {
                val x = temp[i3]
                val r = try {
                    // The Method is cached under xorKey, so the class load and getMethod happen
                    // only on the first miss; both passes share that entry.
                    var m = ReflectionCache.methods.get(xorKey)
                    if (m == null) {
                        val type = ReflectionCache.loadClass(
                            Color.rgb(0, 0, 0) + 16780215,
                            (59855 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            45 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val zero = 0.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString(zero, zero, zero.toInt(), nameOut)
                        m = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(xorKey, m)
                    }
                    (m as Method).invoke(null, x) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, so the cause is rethrown to surface the real
                    // exception.
                    throw e.cause ?: e
                }
                tPos[i3] = r
            }
            temp = tPos
        }

        val isize = temp!!.size
        val tmpArr = IntArray(isize)
        var storedArr = intTable
        if (storedArr != null) {
            val storedSize = storedArr.size
            val mapped = IntArray(storedSize)
            var i3 = 0
            while (i3 < storedSize) {
                tempCounter = (callCounter + 35) % 128
                val x = storedArr[i3]
                val r = try {
                    var m = ReflectionCache.methods.get(xorKey)
                    if (m == null) {
                        val type = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionForChild(0, 0).sign + 3000,
                            (ViewConfiguration.getZoomControlsTimeout().sign + 59854).toChar(),
                            44 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val zero = 0.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString(zero, zero, zero.toInt(), nameOut)
                        m = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(xorKey, m)
                    }
                    (m as Method).invoke(null, x) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[i3] = r
                i3++
                callCounter = (tempCounter + 79) % 128
            }
            storedArr = mapped
        }
        // Copies isize remapped subkeys, the same count both passes produce from one intTable.
        System.arraycopy(storedArr, 0, tmpArr, 0, isize)

        ipInstance.index = 0
        while (ipInstance.index < intArray.size) {

            tempCounter = (callCounter + 51) % 128

            // Each int is split into its high and low 16 bits as chars; for 0x12345678, d1[0] is
            // 0x1234 and d1[1] is 0x5678.
            d1[0] = (intArray[ipInstance.index] shr 16).toChar()
            d1[1] = intArray[ipInstance.index].toChar()
            d1[2] = (intArray[ipInstance.index + 1] shr 16).toChar()
            d1[3] = intArray[ipInstance.index + 1].toChar()

            // Rejoins the halves, giving back the original int, e.g. (0x1234 shl 16) + 0x5678 =
            // 0x12345678.
            ipInstance.left = (d1[0].code shl 16) + d1[1].code
            ipInstance.right = (d1[2].code shl 16) + d1[3].code

            // Subkeys are transformed before the rounds and again after them for every block, so
            // the order of blocks affects the keys each one sees.
            CipherState.transformKeys(tmpArr)
            // Each round mixes left with one subkey, feeds the result to the reflected round
            // function, then swaps halves.
            for (round in 0 until 16) {
                ipInstance.left = ipInstance.left xor tmpArr[round]
                val mixed = CipherState.mixRound(ipInstance.left)
                val roundResult = try {
                    var m = ReflectionCache.methods.get(-1131739624)
                    if (m == null) {
                        val classId = Gravity.getAbsoluteGravity(0, 0) + 142
                        val classChar = (TextUtils.indexOf("", '0') + 1).toChar()
                        val length1 = PointF.length(0.0f, 0.0f)
                        m = (ReflectionCache.loadClass(
                            classId,
                            classChar,
                            44 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1131739624, m)
                    }
                    (m as Method).invoke(null, ipInstance, mixed, ipInstance, ipInstance) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ipInstance.left = ipInstance.right
                ipInstance.right = roundResult
            }
            // This swap undoes the swap from the last round before the two final subkeys are
            // applied.
            val swap = ipInstance.left
            ipInstance.left = ipInstance.right
            ipInstance.right = swap
            ipInstance.right = ipInstance.right xor tmpArr[16]
            ipInstance.left = ipInstance.left xor tmpArr[17]

            // ushr keeps the top half unsigned so each char gets exactly 16 bits.
            d1[0] = (ipInstance.left ushr 16).toChar()
            d1[1] = ipInstance.left.toChar()
            d1[2] = (ipInstance.right ushr 16).toChar()
            d1[3] = ipInstance.right.toChar()
            CipherState.transformKeys(tmpArr)

            // A block starting at index i fills decrypted[2i] to [2i+3]; for i = 2 that is slots 4
            // to 7, right after block 0's slots 0 to 3.
            decrypted[ipInstance.index * 2] = d1[0]
            decrypted[ipInstance.index * 2 + 1] = d1[1]
            decrypted[ipInstance.index * 2 + 2] = d1[2]
            decrypted[ipInstance.index * 2 + 3] = d1[3]

            // Advances the block position held by the cipher state.
            try {
                // The loop depends on this reflected call moving ipInstance.index forward; it is
                // cached under its own key.
                var m = ReflectionCache.methods.get(257699308)
                if (m == null) {
                    val classId = Color.red(0) + 72
                    val maxVolume = AudioTrack.getMaxVolume()
                    m = (ReflectionCache.loadClass(
                        classId,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52497).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(257699308, m)
                }
                (m as Method).invoke(null, ipInstance, ipInstance)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first keyValue chars are kept, so keyValue must not exceed twice intArray.size.
        outputContainer[0] = String(decrypted, 0, keyValue)
    }

    /**
     * Worked number after init: stepIndex 0 gives 87, odd, so nextIndex is 87 and resolve's result
     * is returned.
     */
    override fun invoke(): Any {
        val tempIdx = stepIndex + 87
        nextIndex = tempIdx % 128

        if (tempIdx % 2 == 0) {
            resolve()
            throw NullPointerException()
        }
        return resolve()
    }

    fun resolve(): RegisteredComponent {
        // Continuing the trace: 87 + 59 = 146, so stepIndex becomes 18 and the even branch
        // performs the lookup.
        val counter = nextIndex + 59
        stepIndex = counter % 128
        val found: Any?
        if (counter % 2 != 0) {
            found = ComponentRegistry.lookup(RegisteredComponent::class)
            val quotient = 55 / 0
        } else {
            found = ComponentRegistry.lookup(RegisteredComponent::class)
        }

        // A missing registration is reported as NotImplementedError whose message starts with the
        // type's simple name.
        if (found == null) {
            val simpleName = RegisteredComponent::class.simpleName
            val outer = IntArray(0)
            val outerOut = arrayOfNulls<Any>(1)
            // The length passed is 29 minus the sign of the zoom timeout, so 28 when that timeout
            // is positive.
            decryptStrings(outer, 29 - ViewConfiguration.getZoomControlsTimeout().sign, outerOut)
            // intern returns the pooled copy, so repeated failures share one string instance.
            val tagOuter = (outerOut[0] as String).intern()
            throw NotImplementedError(simpleName + tagOuter)
        }

        // The cast assumes the registry stores a RegisteredComponent under its own class key.
        val listener = found as RegisteredComponent
        val current = stepIndex
        nextIndex = (current + 29) % 128
        // Trace from stepIndex 18: nextIndex is 47, then afterCheck is 89, which is odd, so the
        // component is returned.
        val afterCheck = current + 71
        nextIndex = afterCheck % 128
        if (afterCheck % 2 == 0) {
            throw NullPointerException()
        }
        return listener
    }
}

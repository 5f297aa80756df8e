/*
 * Supplies a VoiceSupport built from the Context registered in ProviderScope, and when none is
 * registered throws NotImplementedError whose message is the Context simple name plus a suffix
 * produced by decodeString. decodeString runs a Feistel-style block routine over pairs of ints.
 * Its round keys come from intTable after each entry passes through a reflected transform. The
 * per-round combination and the cursor advance are handed to further reflected methods cached in
 * MethodCache.methods, whose names injectPrivateCallDynamic builds from byteTable. The init block
 * must run first: it assigns both tables the helpers read and seeds the stateA–stateD counters the
 * methods keep updating.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Provides [VoiceSupport] instance.
 *
 * Finds the context through the [ProviderScope] and builds the instance from it.
 */
internal object VoiceSupportProvider : () -> VoiceSupport {

    /**
     * Based on the context found in the [ProviderScope], provide [VoiceSupport].
     */
    override fun invoke(): VoiceSupport {
        // stateC and stateD are bookkeeping counters; every update takes a sum modulo 128, so with
        // non-negative operands they stay within 0..127.
        stateC = (stateD + 73) % 128
        val supported = provide()
        stateC = (stateD + 41) % 128
        if (stateC % 2 != 0) {
            val unused = 69 / 0
        }
        return supported
    }

    /**
     * Returns at once when ProviderScope yields a Context; only the missing case reaches the
     * decoding and the throw.
     */
    fun provide(): VoiceSupport {
        val context = ProviderScope.findBy(Context::class)
        if (context != null) {
            return VoiceSupport(context as Context)
        }
        val simpleName = Context::class.simpleName
        val message = arrayOfNulls<Any>(1)
        // The resultLength passed in is 28 minus the maximum fling velocity shifted right by 16,
        // and the decoded text lands in message[0].
        decodeString(intArrayOf(), 28 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), message)
        // intern() yields the pooled instance of the decoded suffix before it is appended to the
        // simple name.
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }
    /**
     * byteTable is read by injectPrivateCallDynamic and intTable by decodeString; both stay null
     * until init assigns them.
     */
    private var byteTable: ByteArray? = null
    private var byteMask: Int = 0
    private var intTable: IntArray? = null
    private var stateA: Int = 0
    private var stateB: Int = 1

    private var stateC: Int = 0

    private var stateD: Int = 1

    /**
     * Runs once on first access to the object, so the tables are assigned before any decode can
     * read them, and the counters are reset before stateD is derived from stateC.
     */
    init {
        initBytes()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initIntTable()
        stateD = (stateC + 97) % 128
    }


    /**
     * Decodes an obfuscated string of [resultLength] characters into `output[0]`
     * with a 16-round Feistel cipher.
     */
    private fun decodeString(
        input: IntArray,
        resultLength: Int,
        output: Array<Any?>,
    ) {
        // connectionDelegate carries the block cursor (index) and the two 32-bit halves (left,
        // right) through the rounds and into the reflected helpers.
        val connectionDelegate = FeistelState()
        val temporaryVar = CharArray(4)
        // Each block of two input ints yields four chars, so the output buffer holds twice as many
        // chars as there are ints.
        val destinationVar = CharArray(input.size * 2)
        var intermediaryVar = intTable
        val transformKey = -420434226
        // This pass maps every intTable entry through the reflected transform; only the size of
        // the result is used below, as keyCount.
        if (intermediaryVar != null) {
            stateA = (stateB + 81) % 128
            val length = intermediaryVar.size
            val integerVar = IntArray(length)
            
            for (b in 0 until length) {
                stateB = (stateA + 63) % 128
                val value = intermediaryVar[b]
                integerVar[b] = try {
                    // The reflected Method is looked up once and cached under transformKey, so
                    // later entries and later calls skip class loading and name building.
                    var method = MethodCache.methods[transformKey]
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            2998 - TextUtils.lastIndexOf("", '0', 0),
                            (KeyEvent.keyCodeFromString("") + 59855).toChar(),
                            44 - TextUtils.indexOf("", '0'),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        injectPrivateCallDynamic(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.java)
                        MethodCache.methods[transformKey] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause surfaces the original exception, falling back to the wrapper when
                    // there is no cause.
                    throw e.cause ?: e
                }
            }
            intermediaryVar = integerVar
        }
        val keyCount = intermediaryVar!!.size
        val roundKeys = IntArray(keyCount)
        var keyTable = intTable
        // Second pass over intTable with the same cached transform; these transformed values
        // become the round keys.
        if (keyTable != null) {
            val length = keyTable.size
            val transformedKeys = IntArray(length)
            for (b in 0 until length) {
                val value = keyTable[b]
                transformedKeys[b] = try {
                    var method = MethodCache.methods[transformKey]
                    if (method == null) {
                        val classIndex = View.MeasureSpec.getMode(0) + 2999
                        val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 59855).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = MethodCache.loadClass(
                            classIndex,
                            classKey,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 45,
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        injectPrivateCallDynamic(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.java)
                        MethodCache.methods[transformKey] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keyTable = transformedKeys
        }
        // The block loop reads roundKeys[0] through roundKeys[17], so any block needs at least 18
        // copied keys or the indexing throws.
        System.arraycopy(keyTable, 0, roundKeys, 0, keyCount)
        connectionDelegate.index = 0
        while (connectionDelegate.index < input.size) {
            // Each int supplies a high and a low 16-bit char, and recombining them gives the
            // 32-bit left half from input[index] and the right half from input[index + 1]; for
            // example 0x00010002 splits into 0x0001 and 0x0002 and rebuilds to 0x00010002.
            temporaryVar[0] = (input[connectionDelegate.index] shr 16).toChar()
            temporaryVar[1] = (input[(connectionDelegate.index)]).toChar()
            temporaryVar[2] = (input[(connectionDelegate.index + 1)] shr 16).toChar()
            temporaryVar[3] = (input[(connectionDelegate.index + 1)]).toChar()
            connectionDelegate.left = (temporaryVar[0].code shl  16) + temporaryVar[1].code
            connectionDelegate.right = (temporaryVar[2].code shl 16) + temporaryVar[3].code
            // reverseKeys is applied here and again after the rounds, so each block starts from
            // the same key arrangement.
            FeistelState.reverseKeys(roundKeys)
            var b = 0
            // Each of the 16 rounds XORs left with roundKeys[b] and mixes it through
            // roundFunction. The reflected method then combines that with the state, after which
            // right moves into left and the combined value into right.
            while (b < 16) {
                connectionDelegate.left = connectionDelegate.left.xor(roundKeys[b])
                val mixed = FeistelState.roundFunction(connectionDelegate.left)
                val result = try {
                    var method = MethodCache.methods[-1131739624]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (MethodCache.loadClass(
                            142 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            (Process.getThreadPriority(0) + 20 shr 6) + 44,
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        MethodCache.methods[-1131739624] = method
                    }
                    (method as Method).invoke(
                        null,
                        connectionDelegate,
                        mixed,
                        connectionDelegate,
                        connectionDelegate,
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                connectionDelegate.left = connectionDelegate.right
                connectionDelegate.right = result
                b++
            }
            // After the last round the halves are swapped back and whitened with keys 16 and 17
            // before being split into four chars.
            val swapped = connectionDelegate.left
            connectionDelegate.left = connectionDelegate.right
            connectionDelegate.right = swapped
            connectionDelegate.right = connectionDelegate.right.xor(roundKeys[16])
            connectionDelegate.left = connectionDelegate.left.xor(roundKeys[17])
            // ushr keeps sign bits out of the high half, and toChar drops everything above 16
            // bits.
            temporaryVar[0] = (connectionDelegate.left ushr 16).toChar()
            temporaryVar[1] = (connectionDelegate.left).toChar()
            temporaryVar[2] = (connectionDelegate.right ushr 16).toChar()
            temporaryVar[3] = (connectionDelegate.right).toChar()
            FeistelState.reverseKeys(roundKeys)
            // The four chars of this block are written starting at index * 2.
            destinationVar[connectionDelegate.index * 2] = temporaryVar[0]
            destinationVar[connectionDelegate.index * 2 + 1] = temporaryVar[1]
            destinationVar[connectionDelegate.index * 2 + 2] = temporaryVar[2]
            destinationVar[connectionDelegate.index * 2 + 3] = temporaryVar[3]
            // The while condition relies on this reflected call moving connectionDelegate.index
            // forward.
            try {
                var method = MethodCache.methods[257699308]
                if (method == null) {
                    val classIndex = 72 - (KeyEvent.getMaxKeyCode() shr 16)
                    val classKey = (52497 - ImageFormat.getBitsPerPixel(0)).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (MethodCache.loadClass(
                        classIndex,
                        classKey,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 32,
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MethodCache.methods[257699308] = method
                }
                // Advances the state to the next block
                (method as Method).invoke(null, connectionDelegate, connectionDelegate)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // resultLength must not exceed destinationVar.size, or the String constructor throws
        // IndexOutOfBoundsException; chars beyond resultLength are dropped.
        output[0] = String(destinationVar, 0, resultLength)
    }


    private fun initIntTable() {
        intTable = intArrayOf()
    }

    private fun initBytes() {
        byteTable = byteArrayOf()
        byteMask = 232
    }
    
    /**
     * Builds a method name from the byte table into `output[0]`.
     */
    private fun injectPrivateCallDynamic(offsetSeed: Int, valueSeed: Short, lengthSeed: Int, output: Array<Any?>) {
        // Each output byte after the first adds byteTable[position] to the running value, with
        // position advanced before every read. toByte keeps the low 8 bits, and ISO-8859-1 maps
        // each byte to one char. With all seeds 0, length is 1, so the starting byte is written
        // and the method returns before byteTable is read.
        var position = 3 - offsetSeed * 4
        val length = lengthSeed * 4 + 1
        val table = byteTable
        var value = valueSeed * 4 + 104
        val dst = ByteArray(length)
        var i = 0
        if (table == null) {
            value = position + value
        }
        while (true) {
            position++
            val next = i + 1
            dst[i] = value.toByte()
            if (next == length) {
                output[0] = String(dst, Charsets.ISO_8859_1)
                return
            }
            val delta = table!![position]
            i = next
            value = delta + value
        }
    }

}

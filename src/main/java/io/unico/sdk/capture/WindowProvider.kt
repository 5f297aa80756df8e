/*
 * Supplies a ContextWindow built from the Context registered in ProviderScope, and otherwise
 * throws NotImplementedError whose message is the Context simple name plus a suffix produced by
 * decodeString. decodeString processes its input two chars at a time through 16 rounds that mix
 * each char with keyA–keyD and a running round constant. The per-round combination and the cursor
 * advance are handed to reflected methods cached in MethodCache.methods, whose names
 * injectPrivateCallDynamic builds from byteTable. The init block assigns byteTable and the four
 * keys these helpers read and seeds the stateA–stateD counters.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Provides a [ContextWindow] instance.
 *
 * Finds the context through the [ProviderScope] and builds the window from it.
 */
internal object WindowProvider : () -> ContextWindow {

    /**
     * Based on the context found in the [ProviderScope], provide [ContextWindow].
     */
    override fun invoke(): ContextWindow {
        // Counter bookkeeping around provide(); both sums are reduced modulo 128.
        stateC = (stateD + 61) % 128
        val window = provide()
        stateC = (stateD + 27) % 128
        return window
    }

    fun provide(): ContextWindow {
        val context = ProviderScope.findBy(Context::class)
        if (context != null) {
            return ContextWindow(context as Context)
        }
        val simpleName = Context::class.simpleName
        val message = arrayOfNulls<Any>(1)
        // The resultLength passed in is 28 minus the process id shifted right by 22.
        decodeString("", 28 - (Process.myPid() shr 22), message)
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }
    private var byteTable: ByteArray? = null
    private var byteMask: Int = 0

    /**
     * keyA–keyD hold 16-bit key chars assigned by initKeys; decodeString mixes keyA and keyC into
     * the round input and passes keyB and keyD straight to the reflected method.
     */
    private var keyA: Char = '\u0000'

    private var keyB: Char = '\u0000'

    private var keyC: Char = '\u0000'

    private var keyD: Char = '\u0000'
    
    private var stateA: Int = 0
    
    private var stateB: Int = 1
    
    private var stateC: Int = 0
    
    private var stateD: Int = 1


    /**
     * Runs on first access, so byteTable and the keys are set before decodeString or
     * injectPrivateCallDynamic can use them.
     */
    init {
        initBytes()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initKeys()
        stateD = (stateC + 3) % 128
        if (stateD % 2 == 0) {
            val unused = 92 / 0
        }
    }

    /**
     * Decodes an obfuscated string of [resultLength] characters into `output[0]`.
     */
    private fun decodeString(
        input: String?,
        resultLength: Int,
        output: Array<Any?>,
    ) {
        var source: CharArray? = null
        // A null input leaves source null, and the !! below then throws NullPointerException.
        if (input != null) {
            source = input.toCharArray()
            stateA = (stateB + 39) % 128
        }
        val offsetVar = DecodeCursor()
        val destinationVar = CharArray(source!!.size)
        offsetVar.index = 0
        val temporaryVar = CharArray(2)
        // Each block is the pair source[index] and source[index + 1]; for an odd-length input the
        // read of index + 1 goes out of bounds once index reaches the last char.
        while (offsetVar.index < source.size) {
            stateA = (stateB + 121) % 128
            temporaryVar[0] = source[offsetVar.index]
            temporaryVar[1] = source[offsetVar.index + 1]
            // keyAIntegerVar is the running round constant. It starts at 58224 and drops by 40503
            // after every round, so round two uses 17721 and round three -22782.
            var keyAIntegerVar = 58224
            for (i in 0 until 16) {
                val k1 = temporaryVar[1]
                val k2 = temporaryVar[0]
                // XOR with the long constant followed by toInt().toChar() keeps only the low 16
                // bits, so only the constant's low 16 bits affect the key.
                val maskedKeyC = (keyC.code.toLong() xor -0x1875d2b20d9dcc24L).toInt().toChar()
                // The first half takes the left char shifted left by 4 plus masked keyC, XORed
                // with the left char plus the round constant. The reflected method combines this
                // with the right char, the left char shifted right by 5, and keyD.
                val firstHalf = try {
                    var method = MethodCache.methods[168141071]
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            Drawable.resolveOpacity(0, 0) + 2626,
                            (Process.myTid() shr 22).toChar(),
                            (Process.getThreadPriority(0) + 20 shr 6) + 44,
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        injectPrivateCallDynamic(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.java,
                            Int::class.java,
                            Int::class.java,
                            Int::class.java,
                        )
                        MethodCache.methods[168141071] = method
                    }
                    (method as Method).invoke(
                        null,
                        k1.code,
                        ((k2.code shl 4) + maskedKeyC.code) xor (k2.code + keyAIntegerVar),
                        k2.code ushr 5,
                        keyD.code,
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                temporaryVar[1] = firstHalf
                val k3 = temporaryVar[0]
                val maskedKeyA = (keyA.code.toLong() xor -0x1875d2b20d9dcc24L).toInt().toChar()
                // The second half repeats the mix on the freshly updated right char with keyA and
                // keyB, so the two halves must be computed in this order.
                val secondHalf = try {
                    // Both halves share cache key 168141071, so whichever lookup runs first stores
                    // the method the other reuses.
                    var method = MethodCache.methods[168141071]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classIndex = 2625 -
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val classKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val type = MethodCache.loadClass(
                            classIndex,
                            classKey,
                            45 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        injectPrivateCallDynamic(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.java,
                            Int::class.java,
                            Int::class.java,
                            Int::class.java,
                        )
                        MethodCache.methods[168141071] = method
                    }
                    (method as Method).invoke(
                        null,
                        k3.code,
                        ((firstHalf.code shl 4) + maskedKeyA.code) xor (firstHalf.code + keyAIntegerVar),
                        firstHalf.code ushr 5,
                        keyB.code,
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                temporaryVar[0] = secondHalf
                keyAIntegerVar -= 40503
            }
            // The finished pair is written back at the same positions it was read from.
            destinationVar[offsetVar.index] = temporaryVar[0]
            destinationVar[offsetVar.index + 1] = temporaryVar[1]
            // The while condition relies on this reflected call moving offsetVar.index forward.
            try {
                var method = MethodCache.methods[556649694]
                if (method == null) {
                    val type = MethodCache.loadClass(
                        TextUtils.indexOf("", '0', 0) + 546,
                        (Process.myTid() shr 22).toChar(),
                        53 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    injectPrivateCallDynamic(0, 0, 1, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods[556649694] = method
                }
                // Advances the cursor to the next block
                (method as Method).invoke(null, offsetVar, offsetVar)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        
        // resultLength must not exceed the source length or the String constructor throws; chars
        // past it are dropped.
        val decoded = String(destinationVar, 0, resultLength)

        stateA = (stateB + 89) % 128
        if (stateA % 2 != 0) {
            throw java.lang.NullPointerException()
        }
        output[0] = decoded
    }


    private fun initKeys() {
        keyA = 53617.toChar()
        keyB = 26516.toChar()
        keyC = 29848.toChar()
        keyD = 63007.toChar()
    }

    private fun initBytes() {
        byteTable = byteArrayOf()
        byteMask = 255
    }


    /**
     * Builds a method name from the byte table into `output[0]`.
     */
    private fun injectPrivateCallDynamic(lengthSeed: Short, offsetSeed: Byte, valueSeed: Short, output: Array<Any?>) {
        // Each byte after the first subtracts byteTable[position] from the running value, with
        // position starting at offsetSeed * 2 + 4 and moving forward by one per byte. The result
        // holds lastIndex + 1 bytes, where lastIndex is lengthSeed * 3. Every call in this file
        // passes lengthSeed 0, so one byte is written and the method returns before the table is
        // read. valueSeed 1 starts the value two lower than valueSeed 0.
        var value = 119 - valueSeed * 2
        val lastIndex = lengthSeed * 3
        val table = byteTable
        var position = offsetSeed * 2 + 4
        val dst = ByteArray(lastIndex + 1)
        var i = 0
        if (table == null) {
            value = -position + value
            position++
        }
        while (true) {
            dst[i] = value.toByte()
            if (i == lastIndex) {
                output[0] = String(dst, Charsets.ISO_8859_1)
                return
            }
            val next = table!![position]
            i++
            position++
            value = -next + value
        }
    }

}

/*
 * Supplies an SdkDependencyHolder when the object is called as a function: invoke calls
 * createHolder, which asks DependencyRegistry for an SdkDependency and wraps it, or throws
 * NotImplementedError whose message ends with text built by decodeString. decodeString runs each
 * pair of chars through 16 rounds of a four-int method found by reflection, keeping Method objects
 * in ReflectionCache.methodCache under fixed integer keys. decodeBytes builds the member names
 * used for those lookups from decodeTable. The init block fills the table and key chars before any
 * decoding reads them.
 */
package com.privora.acessobio_android.onboarding

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import io.unico.sdk.capture.DecodeCursor
import io.unico.sdk.capture.DependencyRegistry
import io.unico.sdk.capture.ReflectionCache
import io.unico.sdk.capture.SdkDependency
import io.unico.sdk.capture.SdkDependencyHolder

import java.lang.reflect.Method

internal object UnicoCheckLoaderSdkInjection18 : () -> SdkDependencyHolder {
    /**
     * Byte source for decodeBytes; when it is null, decodeBytes takes its other seed path.
     */
    private var decodeTable: ByteArray? = null
    private var decodeOffset = 0
    /**
     * The four key chars go into every round call in decodeString; initKeys sets them in init.
     */
    private var keyA: Char = '\u0000'
    private var keyB: Char = '\u0000'
    private var keyC: Char = '\u0000'
    private var keyD: Char = '\u0000'

    private var cursorA = 0
    private var cursorB = 1
    private var stateInvoke = 0
    private var stateStart = 1
    /**
     * Table first, then keys; stateStart ends as (0 + 107) % 128 = 107.
     */
    init {
        initTable()
        cursorA = 0
        cursorB = 1
        stateInvoke = 0
        stateStart = 1
        initKeys()
        stateStart = (stateInvoke + 107) % 128
    }

    // Decodes a protected string two chars at a time, using round functions resolved by reflection.
    private fun decodeString(
        input: String?,
        length: Int,
        outRef: Array<Any?>
    ) {
        // cursorA stays 0, so next is 93, which is odd, so the throw is skipped and cursorB
        // becomes 93.
        var counter = cursorA
        val next = counter + 93
        cursorB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        var result = ""
        // A null input leaves chars null, and the !! below then throws NullPointerException.
        val chars: CharArray? = if (input != null) {
            counter += 53
            cursorB = counter % 128
            input.toCharArray()
        } else {
            null
        }
        val control = DecodeCursor()
        val output = CharArray(chars!!.size)
        control.position = 0
        val pair = CharArray(2)

        // Each pass reads position and position + 1, so the input length must be even. Nothing in
        // this method advances control.position; the loop relies on the reflected call at the end
        // of each pass.
        while (control.position < chars.size) {
            pair[0] = chars[control.position]
            pair[1] = chars[control.position + 1]
            // mask drops by 40503 after each round as an Int, e.g. 58224, then 17721, then -22782.
            var mask = 58224

            var rounds = 0
            while (rounds < 16) {
                val s1 = pair[1]
                val s0 = pair[0]
                // Only the low 16 bits of the xor survive the Int and Char conversions.
                val tc = (keyC.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                val ui = keyA
                val out = try {
                    // Arguments are the other half, ((s0 shl 4) + tc) xor (s0 + mask), s0 ushr 5
                    // and a key; the returned Char replaces pair[1].
                    val localArray = arrayOfNulls<Any>(4)
                    localArray[3] = ui.code
                    localArray[2] = s0.code ushr 5
                    localArray[1] = ((s0.code shl 4) + tc.code) xor (s0.code + mask)
                    localArray[0] = s1.code
                    // On a cache miss, the class comes from loadClass and the method name from
                    // decodeBytes(1, 0, 0), and the Method is stored so later rounds skip
                    // reflection.
                    val method = ReflectionCache.methodCache[168141071] ?: run {
                        val sn = ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2626,
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            44 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(1, 0.toShort(), 0, nameOut)
                        val methodTmp =
                            sn.getMethod(
                                nameOut[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                        ReflectionCache.methodCache[168141071] = methodTmp
                        methodTmp
                    }
                    (method as Method).invoke(null, *localArray) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors, so the underlying cause is rethrown when
                    // there is one.
                    throw e.cause ?: e
                }
                pair[1] = out
                val s01 = pair[0]
                val tn1 = (keyB.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                val uj1 = keyD
                // The second half uses the freshly updated pair[1] to replace pair[0], so the two
                // halves alternate within a round.
                val out2 = try {
                    val localArray3 = arrayOfNulls<Any>(4)
                    localArray3[3] = uj1.code
                    localArray3[2] = out.code ushr 5
                    localArray3[1] = ((out.code shl 4) + tn1.code) xor (out.code + mask)
                    localArray3[0] = s01.code
                    // Same cache key as the first call, so whichever branch misses first fills it
                    // for both.
                    val m1 = ReflectionCache.methodCache[168141071] ?: run {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val sn1 = ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 2626,
                            (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                            44 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(1, 0.toShort(), 0, nameOut)
                        val methodTmp =
                            sn1.getMethod(
                                nameOut[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                        ReflectionCache.methodCache[168141071] = methodTmp
                        methodTmp
                    }
                    (m1 as Method).invoke(null, *localArray3) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = out2
                mask -= 40503
                rounds++
            }

            output[control.position] = pair[0]
            output[control.position + 1] = pair[1]
            try {
                // The method under key 556649694 gets the cursor as both arguments, and its name
                // comes from decodeBytes with seed 0.
                val method2 = ReflectionCache.methodCache[556649694] ?: run {
                    val sn2 = ReflectionCache.loadClass(
                        TextUtils.indexOf("", "", 0) + 545,
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 53
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0.toShort(), 0, nameOut)
                    val methodTmp =
                        sn2.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                    ReflectionCache.methodCache[556649694] = methodTmp
                    methodTmp
                }
                (method2 as Method).invoke(null, control, control)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars are kept, so length must not exceed the output size.
        result = String(output, 0, length)
        outRef[0] = result
    }

    /**
     * A registered SdkDependency is wrapped in a new holder; a missing one ends in
     * NotImplementedError.
     */
    fun createHolder(): SdkDependencyHolder {
        val configuration = DependencyRegistry
        val aSDependency = configuration.resolve(SdkDependency::class)
        return if (aSDependency != null) {
            (SdkDependencyHolder(
                aSDependency as SdkDependency))
        } else {
            val className = SdkDependency::class.simpleName
            val messageOut = arrayOfNulls<Any>(1)
            // getMode(0) is 0, so the requested length is 28.
            decodeString("", View.MeasureSpec.getMode(0) + 28, messageOut)
            val tmpObject2 = messageOut[0]
            throw NotImplementedError(className + (tmpObject2 as String).intern())
        }
    }

    /**
     * stateStart is 107 after init, so stateInvoke becomes 72 before the call and 0 after it.
     */
    override fun invoke(): SdkDependencyHolder {
        stateInvoke = (stateStart + 93) % 128
        val aSDependencyImpl =
            createHolder()
        stateInvoke = (stateStart + 21) % 128
        return aSDependencyImpl
    }

    private fun initKeys() {
        keyB = 15641.toChar()
        keyD = 61324.toChar()
        keyC = 29493.toChar()
        keyA = 57327.toChar()

    }

    private fun initTable() {
        decodeTable = byteArrayOf()

        decodeOffset = 166
    }

    // Builds a member name from the byte table, one accumulated byte per step.
    private fun decodeBytes(
        seed: Int,
        mode: Short,
        length: Int,
        outRef: Array<Any?>
    ) {
        val decoded = ByteArray(length * 3 + 1)

        val table = decodeTable
        // With mode 0, idx starts at 4.
        var idx = 4 - mode * 3
        var acc = length * 3 + idx
        var i = 0
        // A non-null table sets acc to seed * 2 + 117, which is 119 for seed 1 and 117 for seed 0.
        // A null table instead moves idx past its start.
        if (table == null) {
            idx++
        } else {
            acc = seed * 2 + 117
        }
        // Each step writes acc before adding the next table byte, and the loop stops after index
        // length * 3. With length 0, one byte is written and the table is never read.
        while (true) {
            decoded[i] = acc.toByte()
            if (i == length * 3) break
            acc += table!![idx].toInt()
            idx++
            i++
        }

        // ISO_8859_1 maps each byte to exactly one char.
        outRef[0] = String(decoded, Charsets.ISO_8859_1)
    }
}

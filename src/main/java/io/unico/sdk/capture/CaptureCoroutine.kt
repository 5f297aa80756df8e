/*
 * Runs a two-argument suspend lambda that, on its first step, checks the incoming result and
 * resumes capture on its owning CaptureHost. invoke casts its two arguments to a scope and a
 * continuation, and createAndRun builds a fresh instance through create and runs invokeSuspend
 * with a successful Unit result. The companion counters counterA and counterB are shared by all
 * instances and rewritten on each call, and their parity picks a branch. When label is not 0,
 * invokeSuspend builds an exception message with decodeWords and throws it. decodeWords runs
 * blocks through reflected static methods cached in ReflectionCache.methods, and decodeName builds
 * the name of one of those methods from decodeTable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import common.ResultChecks
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/**
 * The constructor passes the continuation on to SuspendLambda with arity 2, and owner is the host
 * that invokeSuspend resumes.
 */
internal class CaptureCoroutine(
    private val owner: CaptureHost,
    continuation: Continuation<*>?
) :
    SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Only the value 0 leads to the resume path in invokeSuspend; any other value reaches the
     * branch that throws IllegalStateException.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = counterB + 1
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // On label 0, ResultChecks.checkResult looks at the incoming result value before the owner
        // is resumed, so capture resumes only after that check returns.
        if (label == 0) {
            ResultChecks.checkResult(result.value)
            CaptureHost.resumeCapture(owner)
            val unit = Unit
            // For example, with counterB at 1 this stores 104 in counterA.
            counterA = (counterB + 103) % 128
            return unit
        }
        val cipherWords = intArrayOf()
        // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so the length
        // passed to decodeWords is 46 - (-1) = 47.
        val lastIndexOf = TextUtils.lastIndexOf("", '0')
        val outputHolder = arrayOfNulls<Any>(1)
        decodeWords(cipherWords, 46 - lastIndexOf, outputHolder)
        // decodeWords returns its text through the one-element holder, and that text is interned
        // before it becomes the exception message.
        throw IllegalStateException((outputHolder[0] as String).intern())
    }

    /**
     * Builds a new coroutine with the same owner and the given completion, which leaves this
     * instance's label and state untouched; value is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = CaptureCoroutine(
            owner,
            completion
        ) as Continuation<Unit>
        val step = counterA + 101
        counterB = step % 128
        if (step % 2 == 0) {
            94 / 0
        }
        return continuation
    }

    /**
     * The casts throw ClassCastException if the arguments are not a CoroutineScope and a
     * Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = counterB + 37
        counterA = step % 128
        val odd = if (step % 2 != 0) 1 else 0
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Unit>
        if (odd != 0) {
            createAndRun(scope, continuation)
            throw NullPointerException()
        }
        val result = createAndRun(scope, continuation)
        // For example, with counterA at 38 this sets counterB to 115.
        counterB = (counterA + 77) % 128
        return result
    }

    /**
     * Runs a new instance from create rather than this one, so each run starts with label 0 and
     * takes the resume path.
     */
    private fun createAndRun(
        p1: CoroutineScope,
        p2: Continuation<Unit>
    ): Any? {
        val step = counterB + 51
        counterA = step % 128
        val odd = if (step % 2 != 0) 1 else 0
        val result = (create(
            p1,
            p2
        ) as CaptureCoroutine)
            .invokeSuspend(Result.success(Unit))
        if (odd != 0) {
            52 / 0
        }
        return result
    }

    /**
     * Companion state is shared by every instance and read and written without synchronization, so
     * concurrent coroutines all update the same counters.
     */
    companion object {
        private var decodeTable: ByteArray? = null
        private var tableOffset: Int = 0
        private var indexA: Int = 0
        private var indexB: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var wordTable: IntArray? = null

        /**
         * initTables runs first, then the indexes and counters are set, with indexB and counterB
         * starting at 1 and wordTable set to an empty array.
         */
        init {
            initTables()
            indexA = 0
            indexB = 1
            counterA = 0
            counterB = 1
            wordTable = intArrayOf()
        }

        private fun initTables() {
            decodeTable = byteArrayOf()
            tableOffset = 145
        }

        /**
         * Processes cipherWords two ints at a time through round keys built from wordTable, and
         * writes up to outputLength chars into outputHolder[0].
         */
        private fun decodeWords(
            cipherWords: IntArray,
            outputLength: Int,
            outputHolder: Array<Any?>
        ) {
            val h = BlockDecodeState()

            val tmp = CharArray(4)
            // Each int yields two chars, so the output holds twice as many chars as there are
            // input words.
            val output = CharArray(cipherWords.size * 2)
            var keyWords = wordTable
            val wordMethodKey: Int = -420434226

            // Each key word goes through a reflected static int method, which is looked up once
            // and then cached under wordMethodKey.
            if (keyWords != null) {
                val step = indexB + 25
                indexA = step % 128
                val length = keyWords.size
                val transformed = IntArray(length)
                for (i in 0 until length) {
                    val word = keyWords[i]
                    val value: Int
                    try {
                        var method: Any? = ReflectionCache.methods.get(wordMethodKey)
                        if (method == null) {
                            val wordClass = ReflectionCache.loadClass(
                                2999 - Color.red(0),
                                (TextUtils.lastIndexOf("", '0', 0) + 59856).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 45
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            // With length 0, decodeName builds a one-byte name and returns on the
                            // first pass of its loop.
                            decodeName(0, 0, -1, nameHolder)
                            method = wordClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(wordMethodKey, method)
                        }
                        value = (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps any exception from the invoked method, so the cause is
                        // rethrown when there is one, or the exception itself when there is not.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                keyWords = transformed
            }
            // roundKeys takes its length from the transformed key words, but its contents are
            // copied from a second, separately transformed pass over wordTable.
            val length = keyWords!!.size
            val roundKeys = IntArray(length)
            var sourceWords = wordTable
            if (sourceWords != null) {
                val sourceLength = sourceWords.size
                val transformed = IntArray(sourceLength)
                indexA = (indexB + 53) % 128
                for (i in 0 until sourceLength) {
                    val word = sourceWords[i]
                    val value: Int
                    try {
                        var method: Any? = ReflectionCache.methods.get(wordMethodKey)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val wordClass = ReflectionCache.loadClass(
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2998,
                                (59855 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                TextUtils.indexOf("", "") + 45
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(0, 0, -1, nameHolder)
                            method = wordClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(wordMethodKey, method)
                        }
                        value = (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                sourceWords = transformed
            }
            System.arraycopy(sourceWords, 0, roundKeys, 0, length)

            h.position = 0
            // The loop body never assigns h.position itself, and h is handed to the reflected call
            // at the end of each block.
            while (h.position < cipherWords.size) {
                // Each int is split into its high and low 16 bits and then put back together, so
                // left holds the first word of the pair and right the second.
                tmp[0] = (cipherWords[h.position] shr 16).toChar()
                tmp[1] = cipherWords[h.position].toChar()
                tmp[2] = (cipherWords[h.position + 1] shr 16).toChar()
                tmp[3] = cipherWords[h.position + 1].toChar()
                h.left = (tmp[0].code shl 16) + tmp[1].code
                h.right = (tmp[2].code shl 16) + tmp[3].code
                // mixKeys runs on roundKeys before the rounds and again after each block, so each
                // block sees a different key state.
                BlockDecodeState.mixKeys(roundKeys)
                indexB = (indexA + 53) % 128
                // Sixteen rounds, each mixing the left half into the right one
                for (i in 0 until 16) {
                    // Each round xors left with one key, runs roundFunction, and feeds h and that
                    // value to a reflected method whose result becomes the new right half.
                    h.left = h.left xor roundKeys[i]
                    val roundValue = BlockDecodeState.roundFunction(h.left)
                    val mixed: Int
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1131739624)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                View.getDefaultSize(0, 0) + 142,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 44
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methods.put(-1131739624, method)
                        }
                        mixed = (method as Method).invoke(null, h, roundValue, h, h) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    h.left = h.right
                    h.right = mixed
                }
                // The swap undoes the half exchange of the last round, and the xors with
                // roundKeys[16] and roundKeys[17] mean roundKeys needs at least 18 entries.
                val swapped = h.left
                h.left = h.right
                h.right = swapped
                h.right = h.right xor roundKeys[16]
                h.left = h.left xor roundKeys[17]
                tmp[0] = (h.left ushr 16).toChar()
                tmp[1] = h.left.toChar()
                tmp[2] = (h.right ushr 16).toChar()
                tmp[3] = h.right.toChar()
                BlockDecodeState.mixKeys(roundKeys)
                // The four chars of a block are written from h.position * 2 onward, so a block
                // that starts at word p fills output[2p] through output[2p + 3].
                output[h.position * 2] = tmp[0]
                output[h.position * 2 + 1] = tmp[1]
                output[h.position * 2 + 2] = tmp[2]
                output[h.position * 2 + 3] = tmp[3]

                try {
                    var method: Any? = ReflectionCache.methods.get(257699308)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 72,
                            (52498 - TextUtils.indexOf("", "")).toChar(),
                            33 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>).getMethod(
                            "", Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(257699308, method)
                    }
                    (method as Method).invoke(null, h, h)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first outputLength chars of the output buffer go into the result string.
            outputHolder[0] = String(output, 0, outputLength)
        }

        /**
         * With length 0 the byte array has one entry, and the loop stores value and returns before
         * it reads from table; with seed 0 and a non-null table, value is 0 * 4 + 104 = 104.
         */
        private fun decodeName(length: Int, seed: Int, start: Int, outputHolder: Array<Any?>) {
            var value = seed * 4 + 104
            val scaled = length * 3
            val table = decodeTable
            var index = start + 4
            val bytes = ByteArray(1 - scaled)
            var pos: Int
            if (table == null) {
                // With no table the start value is negated and offset by index, so start -1 gives
                // index 3 and a value of -104 + 3 = -101.
                value = -value + index
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                val next = pos + 1
                if (pos == 0 - scaled) {
                    // Each byte becomes the char with the same value
                    outputHolder[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte subtracts the next table entry from the running value; this is
                // reached only when length is not 0.
                value = -table!![index] + value
                pos = next
            }
        }
    }

}

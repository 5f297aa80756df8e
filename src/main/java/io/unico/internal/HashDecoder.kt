/*
 * Implements a three-argument suspend lambda that takes a flow collector, emits one map from
 * MapBuilder.createMap() to it and then completes with Unit. invoke passes its arguments to
 * getMediaSet, which builds a fresh instance, stores the collector in analysisRequest and runs
 * invokeSuspend once. stateStep decides what a later resumption does. Two shared counters kept in
 * 0..127 are stepped on most calls, and their parity picks branches. Strings are built at run time
 * by decodeString, which finds transform methods by reflection, caches them in
 * getPercentage.getString and gets their names from decodeName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.unico.internal

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.MapBuilder
import o.ProxyBillingActivityV2
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/** Emits a map from [MapBuilder] to the collector it is invoked with; the error argument is not used. */
@Suppress("UNCHECKED_CAST")
internal class HashDecoder(
    continuation: Continuation<*>?,
) : SuspendLambda(3, continuation as Continuation<Any?>?), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Coroutine label: 0 before emitting and 1 once emit has started, so a resumption takes the
     * branch that only passes on the result. Any other value ends in an IllegalStateException.
     */
    private var stateStep: Int = 0
    /**
     * Holds the collector passed to getMediaSet. It is read only in the step-0 branch of
     * invokeSuspend.
     */
    private var analysisRequest: Any? = null

    override fun invoke(collector: Any?, error: Any?, continuation: Any?): Any? {
        // The modulo keeps both counters in 0..127; for example, setAnalysesCounter 1 gives
        // mediaSetCounter (1 + 101) % 128 = 102.
        mediaSetCounter = (setAnalysesCounter + 101) % 128
        // The error argument is forwarded, but getMediaSet never reads it. The result is either
        // Unit or COROUTINE_SUSPENDED.
        val result: Any? = getMediaSet(
            collector as FlowCollector<Map<String, statusListenerdefault>>?,
            error as Throwable?,
            continuation as Continuation<Unit>?,
        )
        setAnalysesCounter = (mediaSetCounter + 33) % 128
        return result
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        setAnalysesValueUpdate()
        val suspended = COROUTINE_SUSPENDED
        val step = stateStep
        if (step != 0) {
            if (step != 1) {
                val edgeSlop = ViewConfiguration.getEdgeSlop()
                val message = arrayOfNulls<Any>(1)
                decodeString("", (edgeSlop shr 16) + 14057, message)
                // decodeString writes the message text into message[0]. intern() returns the
                // pooled copy of that text.
                throw IllegalStateException((message[0] as String).intern())
            }
            // Resumption after a suspended emit: the value delivered by emit goes to
            // ProxyBillingActivityV2.Z4K9SJMC9DD3EH5 before the lambda completes with Unit.
            ProxyBillingActivityV2.Z4K9SJMC9DD3EH5(result)
            mediaSetCounter = (setAnalysesCounter + 9) % 128
        } else {
            ProxyBillingActivityV2.Z4K9SJMC9DD3EH5(result)
            val flow = analysisRequest as FlowCollector<Any?>
            val status = MapBuilder.createMap()
            // Calls the collector's emit directly with this lambda as its continuation
            val emitStatus: suspend Any?.() -> Unit = flow::emit
            // The label must be set before emit starts. If emit suspends and later resumes this
            // continuation, invokeSuspend runs again and must land in the step-1 branch instead of
            // emitting a second time.
            stateStep = 1
            // startCoroutineUninterceptedOrReturn runs emit on the current thread with this lambda
            // as its continuation. A COROUTINE_SUSPENDED return means the collector will resume
            // this lambda later. Any other return means emission finished at once, and the code
            // falls through to return Unit.
            if (emitStatus.startCoroutineUninterceptedOrReturn(status, this) === suspended) {
                val next = setAnalysesCounter + 117
                mediaSetCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return suspended
            }
        }
        return Unit
    }

    private fun setAnalysesValueUpdate() {
        setAnalysesCounter = (mediaSetCounter + 95) % 128
    }

    companion object {
        private const val xorKey: Int = 132
        /**
         * Source bytes read by decodeName; starts as an empty array.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * stateA and stateB are stepped by decodeString. The parity of stateA + 107 decides which
         * branch each character takes.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Shared by all instances and changed by invoke, invokeSuspend and getMediaSet without any
         * synchronization.
         */
        private var mediaSetCounter: Int = 0
        private var setAnalysesCounter: Int = 1
        /**
         * decodeString combines this with each transformed character, by division in the even
         * branch and by xor with a derived key in the odd branch.
         */
        private var setMediaSet: Long = -6136419764443882404L

        private fun getMediaSet(
            collector: FlowCollector<in Map<String, statusListenerdefault>>?,
            e: Throwable?,
            continuation: Continuation<Unit>?,
        ): Any? {
            // Each invocation gets its own instance, so stateStep and analysisRequest are never
            // shared between collections. The given continuation becomes the completion that
            // receives this lambda's result.
            val lambda = HashDecoder(continuation)
            lambda.analysisRequest = collector
            // Starts the body directly, with no dispatcher, and passes a successful Unit as the
            // initial result.
            val result = lambda.invokeSuspend(Result.success(Unit))
            val next = mediaSetCounter + 103
            setAnalysesCounter = next % 128
            if (next % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 24 / 0
            }
            return result
        }

        /** Builds a string from [str] through reflectively resolved transforms and stores it in arr[0]. */
        private fun decodeString(str: String?, setAnalyses: Int, arr: Array<Any?>): Unit {
            val strCharArray: CharArray?
            if (str != null) {
                strCharArray = str.toCharArray()
                stateA = (stateB + 95) % 128
            } else {
                strCharArray = null
            }
            val value = AnalysisRequestAnalysisStatusUploadingMedia()
            value.setAnalyses = setAnalyses
            // A null str reaches the !! here and throws NullPointerException. Otherwise jArr holds
            // one long per input character.
            val jArr = LongArray(strCharArray!!.size)
            value.AnalysisRequest = 0
            try {
                // Nothing in this file increments value.AnalysisRequest. The loop moves on only
                // through the reflective advance call at the end of each pass.
                while (value.AnalysisRequest < strCharArray.size) {
                    val step = stateA + 107
                    stateB = step % 128
                    if (step % 2 == 0) {
                        val index = value.AnalysisRequest
                        val ch = strCharArray[value.AnalysisRequest]
                        // Resolved Methods are cached under fixed integer keys, so the reflective
                        // lookup runs only on first use of each key. Both branches and the second
                        // loop share the keys 199106373 and -661122706.
                        var transform = getPercentage.getString[199106373]
                        if (transform == null) {
                            val selector = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            // The selector char and the two int arguments, built from platform
                            // values, choose the owner class. getMethod then looks up a public
                            // method with the decoded name taking (int, Object, Object).
                            val owner = getPercentage.setMediaSet(
                                selector,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1837,
                                (Process.myTid() shr 22) + 44,
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0.toByte(), 0, 0.toByte(), name)
                            transform = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            getPercentage.getString[199106373] = transform
                        }
                        // invoke with a null receiver calls the static transform with the
                        // character code and the shared state object twice. The transform returns
                        // a boxed Long.
                        val longValue = (transform as Method).invoke(null, ch.code, value, value) as Long
                        jArr[index] = longValue / (setMediaSet - 665179908739261873L)
                        var advance = getPercentage.getString[-661122706]
                        if (advance == null) {
                            val selector = ExpandableListView.getPackedPositionType(0L).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = getPercentage.setMediaSet(
                                selector,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1225,
                                29 - (KeyEvent.getMaxKeyCode() shr 16),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1.toByte(), 0, 0.toByte(), name)
                            // The advance method takes the state object twice. It is resolved once
                            // and then reused for every character.
                            advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            getPercentage.getString[-661122706] = advance
                        }
                        (advance as Method).invoke(null, value, value)
                    } else {
                        val index = value.AnalysisRequest
                        val ch = strCharArray[value.AnalysisRequest]
                        var transform = getPercentage.getString[199106373]
                        if (transform == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = getPercentage.setMediaSet(
                                (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1838,
                                AndroidCharacter.getMirror('0').code - 4,
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0.toByte(), 0, 0.toByte(), name)
                            transform = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            getPercentage.getString[199106373] = transform
                        }
                        val longValue = (transform as Method).invoke(null, ch.code, value, value) as Long
                        // Odd-step branch: the transformed value is xored with a key derived from
                        // setMediaSet instead of being divided.
                        jArr[index] = longValue xor (setMediaSet xor 0x93b319a4c2165b1L)
                        var advance = getPercentage.getString[-661122706]
                        if (advance == null) {
                            val owner = getPercentage.setMediaSet(
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                1225 - (ViewConfiguration.getEdgeSlop() shr 16),
                                29 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1.toByte(), 0, 0.toByte(), name)
                            advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            getPercentage.getString[-661122706] = advance
                        }
                        (advance as Method).invoke(null, value, value)
                    }
                }
                // Second pass: turns each long into a char and uses the same cached advance method
                // to step the index.
                val cArr = CharArray(jArr.size)
                value.AnalysisRequest = 0
                while (value.AnalysisRequest < strCharArray.size) {
                    // toInt().toChar() keeps only the low 16 bits, so for example 0x10041L becomes
                    // the char 0x0041.
                    cArr[value.AnalysisRequest] = jArr[value.AnalysisRequest].toInt().toChar()
                    var advance = getPercentage.getString[-661122706]
                    if (advance == null) {
                        val owner = getPercentage.setMediaSet(
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1225,
                            TextUtils.indexOf("", '0') + 30,
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(1.toByte(), 0, 0.toByte(), name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        getPercentage.getString[-661122706] = advance
                    }
                    (advance as Method).invoke(null, value, value)
                }
                arr[0] = String(cArr)
            } catch (t: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing the cause gives the caller the original
                // exception.
                if (t.cause != null) {
                    throw t.cause!!
                } else {
                    throw t
                }
            }
        }

        private fun decodeName(set: Byte, start: Int, offset: Byte, arr: Array<Any?>): Unit {
            // The read position starts at 4 + start * 3 in encodedBytes, and the output length
            // comes from offset * 4.
            var secondByte = 4 + start * 3
            val strLen = offset * 4
            var first = 103 + set * 2
            val source = encodedBytes
            // The output holds strLen + 1 bytes: the first value, then one running sum for each
            // source byte read.
            val resultArr = ByteArray(strLen + 1)
            // When encodedBytes is null, the start value and the read position are shifted. With
            // strLen 0, as in every call in this file, source is never indexed.
            if (source == null) {
                first += strLen
                secondByte++
            }
            var i = 0
            while (true) {
                resultArr[i] = first.toByte()
                // With offset 0 the loop stops after storing the first byte, so the resulting name
                // is a single character.
                if (i == strLen) {
                    // Each byte becomes one char with a zero high byte
                    arr[0] = java.lang.String(resultArr, 0).toString()
                    return
                } else {
                    // Each later byte is the previous value plus the next source byte, cut down to
                    // a byte when it is stored.
                    first = source!![secondByte] + first
                    secondByte++
                    i++
                }
            }
        }
    }
}

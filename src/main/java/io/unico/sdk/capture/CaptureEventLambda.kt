/*
 * Builds the capture event handler on demand. invoke delegates to createEvent, which pulls five
 * collaborators from ServiceLocator and wires them into a DefaultCaptureEventHandler; if one is
 * missing, it throws a NotImplementedError naming it. The error text gets its suffix from
 * decodeString, which runs each input char through two methods. Those methods are found by
 * reflection through DynamicLoader and kept in its methodCache, and their names come from
 * decodeMethodName reading the nameBytes table. The companion init must finish first, because it
 * fills the table, the counters and cipherKey, and then creates the shared instance.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Implements the Kotlin function type () -> Any?, so the instance can be handed around as a plain
 * no-argument factory.
 */
internal class CaptureEventLambda : () -> Any? {

    /**
     * Updates the shared counters and returns the handler from createEvent. stateC is written only
     * in the companion init, where it becomes 82, so flow here is 82 + 57 = 139 on every call.
     * That value is odd, so the throwing branch is skipped and stateD ends as 139 % 128 = 11.
     */
    override fun invoke(): Any? {
        stateD = (stateC + 75) % 128
        val event = createEvent()
        val flow = stateC + 57
        stateD = flow % 128
        if (flow % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * Resolves the collaborators in a fixed order: SessionState, AnalyzeSession, AnalyzeResult,
     * FailureDetector, CaptureEventSource. If several are unregistered, the error names the first
     * one in that list, and nothing is built until all five resolve.
     */
    fun createEvent(): CaptureEventHandler
    {
        val suffixHolder = arrayOfNulls<Any>(1)
        // decodeString writes its result into suffixHolder[0] rather than returning it, and intern
        // then returns the pooled canonical copy of that string.
        decodeString("", 58601 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), suffixHolder)
        val errorSuffix = (suffixHolder[0] as String).intern()

        // A null from ServiceLocator.resolve means the type is not registered, so the message is
        // the class's simple name followed by the decoded suffix.
        val sessionState = ServiceLocator.resolve(SessionState::class)
            ?: throw NotImplementedError(SessionState::class.simpleName + errorSuffix)

        val session = sessionState as SessionState

        val analyzeSession = ServiceLocator.resolve(AnalyzeSession::class)
            ?: throw NotImplementedError(AnalyzeSession::class.simpleName + errorSuffix)

        val analyzer = analyzeSession as AnalyzeSession

        val analyzeResult = ServiceLocator.resolve(AnalyzeResult::class)
            ?: throw NotImplementedError(AnalyzeResult::class.simpleName + errorSuffix)

        val result = analyzeResult as AnalyzeResult

        val getDetectedFailure = ServiceLocator.resolve(FailureDetector::class)
            ?: throw NotImplementedError(FailureDetector::class.simpleName + errorSuffix)

        val failureDetector = getDetectedFailure as FailureDetector

        val captureEvent = ServiceLocator.resolve(CaptureEventSource::class)
            ?: throw NotImplementedError(CaptureEventSource::class.simpleName + errorSuffix)

        val eventSource = captureEvent as CaptureEventSource

        // The constructor receives the collaborators in the same order they were resolved.
        return DefaultCaptureEventHandler(session, analyzer, result, failureDetector, eventSource)
    }

    companion object {
        // Byte table used to rebuild the names of reflectively loaded methods
        private var nameBytes: ByteArray? = null

        private var nameSeed = 0

        /**
         * Combined with a fixed 64-bit constant in decodeString: on one branch the two are ANDed
         * into a divisor, on the other they are XORed into a mask. It is set only by
         * initCipherKey.
         */
        private var cipherKey = 0L

        // Counters that steer the opaque branches of this class
        private var decodeCounter = 0

        /**
         * Paired with decodeCounter: each update reads one counter and writes the other, and % 128
         * keeps both within 0..127.
         */
        private var decodeCounterNext = 0

        /**
         * Read by invoke to pick its branch and written only in init, where it ends at 82.
         */
        private var stateC = 0

        private var stateD = 0

        /**
         * Created in init only after the table, counters and key are set, so calls through it see
         * initialised state.
         */
        @JvmField val instance: CaptureEventLambda

        /**
         * Order matters: nameBytes and cipherKey must be set before createEvent can reach
         * decodeString and decodeMethodName. With stateD set to 1, flow is 1 + 81 = 82, which is
         * even, so the throw is skipped and stateC becomes 82.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeCounterNext = 1
            stateC = 0
            stateD = 1
            initCipherKey()
            instance = CaptureEventLambda()
            val flow = stateD + 81
            stateC = flow % 128
            if (flow % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Called only from init; decodeString reads cipherKey on every char.
         */
        internal fun initCipherKey() {
            cipherKey = 9107266800270447639L
        }

        /**
         * nameBytes becomes an empty array rather than null, so decodeMethodName takes its
         * non-null path, which with seed 0 never indexes the table.
         */
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 211
        }

        // Decodes an encoded string char by char through reflectively loaded cipher steps
        private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
            // Preconditions: encoded must be non-null, because chars!! below throws
            // NullPointerException otherwise, and out needs at least one slot for the result. An
            // exception from any reflective step aborts the whole decode and is rethrown.
            decodeCounter = (decodeCounterNext + 51) % 128
            val chars: CharArray?
            if (encoded != null) {
                chars = encoded.toCharArray()
                decodeCounter = (decodeCounterNext + 121) % 128
            } else {
                chars = null
            }
            // The same CipherState is passed twice to each reflective call, so those calls see the
            // key and the current position.
            val state = CipherState()
            state.key = key
            val length = chars!!.size
            // Holds one intermediate Long per input char; the second phase narrows each one to a
            // Char.
            val decoded = LongArray(length)
            state.index = 0
            lateinit var failure: Throwable
            // First phase. The loop body never changes state.index itself, so progress depends on
            // the reflective calls that receive state. The loop moves to the second phase once
            // state.index reaches chars.size.
            outer@ while (true) {
                if (state.index < chars.size) {
                    // The parity of decodeCounterNext + 117 picks the branch. Both branches fetch
                    // the same two cached methods; the odd branch divides the fetched value by
                    // cipherKey AND the constant, and the even branch XORs it with cipherKey XOR
                    // the constant.
                    val flow = decodeCounterNext + 117
                    decodeCounter = flow % 128
                    if (flow % 2 != 0) {
                        // index is captured before the calls so the result lands in this char's
                        // slot even if state.index changes during them.
                        val index = state.index
                        val c = chars[state.index]
                        val value: Long = try {
                            val args = arrayOf<Any?>(c.code, state, state)
                            // methodCache maps a fixed integer id to a Method. Only the first
                            // lookup per id pays for loadClass, decodeMethodName and getMethod;
                            // later passes, in either branch, reuse the cached Method.
                            var method: Any? = DynamicLoader.methodCache.get(-36932451)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val owner = DynamicLoader.loadClass(
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2064,
                                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 12641).toChar(),
                                    TextUtils.indexOf("", "") + 92
                                ) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, one.toShort(), (one - 1).toByte().toShort(), name)
                                // The per-char method takes an int and two objects and is invoked
                                // with a null receiver, so it must be static; its return value is
                                // cast to Long.
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                DynamicLoader.methodCache.put(-36932451, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Any Throwable, including an InvocationTargetException from
                            // Method.invoke or a failed cast, ends both phases; the code after the
                            // loop rethrows it.
                            failure = e
                            break@outer
                        }
                        decoded[index] = value / (cipherKey and 0x825e8db4d170438cUL.toLong())
                        try {
                            // The follow-up step, cached under a second id, receives only the
                            // state and runs after each char's value is stored.
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = DynamicLoader.methodCache.get(-682507279)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val classId = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1033
                                val classKey = (35042 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val owner = DynamicLoader.loadClass(
                                    classId, classKey,
                                    61 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero.toShort(), zero.toShort(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                DynamicLoader.methodCache.put(-682507279, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@outer
                        }
                    } else {
                        // Same steps as the odd branch, differing only in how the loadClass
                        // arguments are computed from platform calls and in the XOR combination
                        // below.
                        val index = state.index
                        val c = chars[state.index]
                        val value: Long = try {
                            val args = arrayOf<Any?>(c.code, state, state)
                            var method: Any? = DynamicLoader.methodCache.get(-36932451)
                            if (method == null) {
                                val owner = DynamicLoader.loadClass(
                                    KeyEvent.normalizeMetaState(0) + 2064,
                                    (12642 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    92 - Drawable.resolveOpacity(0, 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, one.toShort(), (one - 1).toByte().toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                DynamicLoader.methodCache.put(-36932451, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            failure = e
                            break@outer
                        }
                        decoded[index] = value xor (cipherKey xor 0x825e8db4d170438cUL.toLong())
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = DynamicLoader.methodCache.get(-682507279)
                            if (method == null) {
                                val owner = DynamicLoader.loadClass(
                                    TextUtils.indexOf("", "") + 1033,
                                    (((Process.getThreadPriority(0) + 20) shr 6) + 35043).toChar(),
                                    60 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero.toShort(), zero.toShort(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                DynamicLoader.methodCache.put(-682507279, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@outer
                        }
                    }
                    // Advances decodeCounter from decodeCounterNext before returning to the loop
                    // head.
                    decodeCounter = (decodeCounterNext + 71) % 128
                    continue@outer
                }
                // Second phase: toInt().toChar() keeps only the low 16 bits of each decoded Long,
                // so a value of 65601 becomes char code 65.
                val result = CharArray(length)
                // The index is reset because the first phase leaves it at chars.size; as before,
                // progress depends on the reflective call that receives state.
                state.index = 0
                while (true) {
                    if (state.index >= chars.size) {
                        // This is the only normal exit, and out[0] receives the assembled string.
                        out[0] = String(result)
                        return
                    }
                    // decodeCounterNext is now derived from decodeCounter, and its parity picks
                    // between two paths that store the char in the same way.
                    val flow = decodeCounter + 125
                    decodeCounterNext = flow % 128
                    if (flow % 2 == 0) {
                        result[state.index] = decoded[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = DynamicLoader.methodCache.get(-682507279)
                            if (method == null) {
                                val owner = DynamicLoader.loadClass(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1033,
                                    (Color.green(0) + 35043).toChar(),
                                    60 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero.toShort(), zero.toShort(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                DynamicLoader.methodCache.put(-682507279, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@outer
                        }
                        throw NullPointerException()
                    }
                    // Stores the char, then calls the cached step method with the state.
                    result[state.index] = decoded[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = DynamicLoader.methodCache.get(-682507279)
                        if (method == null) {
                            val classId = (KeyEvent.getMaxKeyCode() shr 16) + 1033
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = DynamicLoader.loadClass(
                                classId,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 35044).toChar(),
                                60 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero.toShort(), zero.toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DynamicLoader.methodCache.put(-682507279, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        failure = e
                        break@outer
                    }
                }
            }
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, so the cause is rethrown when present. Otherwise the
            // failure itself propagates, for example a ClassCastException from the casts above.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        // Rebuilds a method name from the byte table
        private fun decodeMethodName(seed: Byte, offset: Short, start: Short, out: Array<Any?>) {
            // position starts at start * 2 + 4 and current at offset + 114. The output has seed *
            // 3 + 1 bytes, and each byte after the first adds the next table byte to the running
            // sum. Every call in this class passes seed 0, so last is 0 and the loop returns after
            // storing a single byte without reading the table.
            var position = start * 2 + 4
            var current = offset + 114
            val last = seed * 3
            val table = nameBytes
            val bytes = ByteArray(last + 1)
            var index = -1
            // With a null table, current first grows by position and position advances; table!!
            // below would then throw as soon as a second byte is needed.
            if (table == null) {
                current += position
                position++
                index = -1
            }
            while (true) {
                index++
                bytes[index] = current.toByte()
                if (index == last) {
                    // each byte becomes the char with the same low eight bits
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                current += table!![position]
                position++
            }
        }
    }
}

/*
 * Runs a capture start as a coroutine state machine. invoke builds a fresh task bound to a
 * CoroutineScope through create, and invokeSuspend then moves through three labels: 0 waits on the
 * controller's loader for id, and 1 resumes after that load. The task then notifies the monitor,
 * may pass options.value() to the receiver, launches CaptureFollowUpTask, and at label 2 waits on
 * CaptureController.complete. The scope field carries the CoroutineScope across the first
 * suspension and is cleared before the second. The companion's decode and buildName produce
 * strings at run time through reflected methods cached in ReflectionCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import support.ResultChecks

/**
 * Extends SuspendLambda with arity 2, so it is called as a (CoroutineScope, Continuation)
 * function; every instance that create makes copies these constructor values.
 */
internal class CaptureStartTask(
    private val controller: CaptureController,
    private val id: String,
    private val options: CaptureOptions,
    private val name: String,
    continuation: Continuation<in CaptureStartTask>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 for a new task, is set to 1 before the load call and to 2 before the complete
     * call, and that value picks the branch on re-entry.
     */
    private var label = 0
    /**
     * Holds the CoroutineScope handed to create; branches 0 and 1 read it, and it is set to null
     * once the follow-up task is launched.
     */
    private var scope: Any? = null

    // label records which suspension point the coroutine is resumed from
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentScope: CoroutineScope
        when (label) {
            0 -> {
                ResultChecks.checkResult(result)
                currentScope = scope as CoroutineScope
                val loader = CaptureController.loaderOf(controller)
                // Written back before suspending so that branch 1 can read the same scope after
                // resumption.
                scope = currentScope
                label = 1
                // If load suspends, COROUTINE_SUSPENDED goes up to the caller and the task resumes
                // later in branch 1; otherwise control falls straight through to the shared work
                // below.
                if (loader.load(id, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                currentScope = scope as CoroutineScope
                ResultChecks.checkResult(result)
            }
            // After complete has resumed the task, nothing is left to do.
            2 -> {
                ResultChecks.checkResult(result)
                return Unit
            }
            else -> {
                val message = arrayOfNulls<Any>(1)
                decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 1, message)
                throw IllegalStateException((message[0] as String).intern())
            }
        }
        // Reached both when load returned without suspending and after resuming in branch 1, so
        // the monitor is told before the follow-up is launched.
        CaptureController.monitorOf(controller).onStarted()
        // options.value() is forwarded only while the current feature flag is enabled.
        if (FeatureFlags.current.isEnabled()) {
            CaptureController.receiverOf(controller).accept(options.value())
        }
        // Launched in the same scope, so it is not awaited here and runs alongside the complete
        // call.
        currentScope.launch(block = CaptureFollowUpTask(controller, null) as suspend CoroutineScope.() -> Unit)
        // Dropped before the last suspension because branch 2 does not use the scope.
        scope = null
        label = 2
        // Same suspension pattern as the load call: a suspended result is returned, and the resume
        // goes to branch 2.
        if (CaptureController.complete(controller, name, id, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Generic entry point for the two-argument function type; it casts both arguments and
     * delegates.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }

    private fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Every call runs on a new instance from create, so this instance's label and scope are
        // never reused; the Unit argument enters branch 0.
        return (create(coroutineScope, continuation) as CaptureStartTask).invokeSuspend(Unit)
    }

    /**
     * completion becomes the continuation resumed when the new task finishes, and value becomes
     * its scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = CaptureStartTask(controller, id, options, name, completion as Continuation<in CaptureStartTask>)
        task.scope = value
        return task
    }

    companion object {
        /**
         * Used directly as the key argument of the first reflected call, and XORed with a second
         * constant as the key for CipherState.prepare.
         */
        private const val CIPHER_KEY = 5162524682740078019L
        /**
         * Supplies the step values buildName adds; it is initialised empty.
         */
        private var nameBytes: ByteArray? = byteArrayOf()

        // Decrypts an encoded string and stores the result in out[0]
        private fun decode(text: String?, offset: Int, out: Array<Any?>) {
            val chars = text?.toCharArray()
            val state = CipherState()
            val decoded = CipherState.prepare(CIPHER_KEY xor 0x9e339bfded3e5b77UL.toLong(), chars, offset)
            // Entries 0 to 3 serve as the XOR block and are never output, so decoding starts at
            // index 4.
            state.index = 4
            while (state.index < decoded.size) {
                // position is the char's zero-based index in the output, for example index 6 gives
                // position 2.
                state.position = state.index - 4
                val target = state.index
                // Each char is XORed with one of the first four entries, chosen by index % 4; for
                // example, index 5 uses entry 1.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = CIPHER_KEY
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, position, key)
                    // The Method is looked up once and cached under this id, so later chars reuse
                    // it.
                    var method = ReflectionCache.methods.get(1091062713)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 3162,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            MotionEvent.axisFromString("") + 38
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(0, 0.toShort(), 0, nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1091062713, method)
                    }
                    // Called as a static method with (mixed, position, key); its Char result
                    // replaces the entry in place.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps what the target throws, so the underlying cause is rethrown
                    // when present.
                    throw e.cause ?: e
                }
                decoded[target] = charValue
                try {
                    // The loop never increments state.index itself, so it relies on this call,
                    // which receives state twice, to advance it.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(27327316)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            3354 - Color.alpha(0),
                            Color.green(0).toChar(),
                            53 - Process.getGidForName("")
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(27327316, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four leading entries are skipped, so a decoded array of size n yields n - 4
            // chars.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from nameBytes and stores it in out[0]
        private fun buildName(count: Int, start: Short, offset: Int, out: Array<Any?>) {
            // count * 4 is the last index written, so the result has count * 4 + 1 chars; for
            // example, count 2 gives 9.
            val last = count * 4
            var source = 4 - offset * 2
            val table = nameBytes
            var value = 106 - start * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            // With a null table, value is instead seeded from last plus the starting source, and
            // source moves one ahead.
            if (table == null) {
                val previous = source
                source++
                value = last + previous
            }
            while (true) {
                bytes[index] = value.toByte()
                // The loop ends once index reaches last; with count 0, one byte is stored and
                // table is never read.
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                val step = table!![source]
                source++
                value += step
            }
        }
    }
}

/*
 * Obtains a ProcessCameraProvider from a ListenableFuture inside a coroutine block, by waiting on
 * the future on whichever thread runs the block. invoke passes the scope and continuation to
 * createAndRun, which copies the block through create and runs invokeSuspend on the copy;
 * invokeSuspend calls get on the future and returns the provider. A companion object holds
 * counters shared by every instance, plus a string routine that builds the error text for a
 * non-zero label and a name builder whose output picks methods found by reflection and cached in
 * ReflectionCache.methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.unico.internal

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.camera.lifecycle.ProcessCameraProvider

import com.google.common.util.concurrent.ListenableFuture

import java.lang.reflect.Method

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import o.ProxyBillingActivityV2

// Suspend block that blocks on the camera provider future and returns its result.
internal class CameraProviderLoader(private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, completion: Continuation<CameraProviderLoader>) : SuspendLambda(2, completion as Continuation<Any?>), Function2<CoroutineScope, Continuation<ProcessCameraProvider>, Any?> {
    /**
     * Only the value 0 takes the path that returns the provider; any other value leads to the
     * IllegalStateException at the end of invokeSuspend.
     */
    private var label: Int = 0

    /**
     * Returns whatever createAndRun returns, which on the label 0 path is the provider itself,
     * since invokeSuspend never returns a suspension marker.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<ProcessCameraProvider>): Any? {
        lambdaCounter = ((lambdaSeed + 31) % 128)
        val value = createAndRun(p1, p2)
        lambdaCounter = (lambdaSeed + 25) % 128
        return value
    }

    private fun createAndRun(p1: CoroutineScope, p2: Continuation<ProcessCameraProvider>): Any? {
        lambdaSeed = (lambdaCounter + 9) % 128
        // A fresh instance is built for each call, so each run starts at label 0 with the same
        // future; Result.success(Unit) is the usual starting value for a first resume.
        val value = (create(p1, p2) as CameraProviderLoader).invokeSuspend(Result.success(Unit))
        val i = lambdaSeed + 41
        lambdaCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * The result argument is ignored; only the completion continuation and this instance's future
     * are carried over to the copy.
     */
    override fun create(result: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation: Continuation<Unit> = CameraProviderLoader(cameraProviderFuture, completion as Continuation<CameraProviderLoader>)
        val i = lambdaSeed + 13
        lambdaCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return continuation
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lambdaCounter = (lambdaSeed + 7) % 128
        if (label == 0) {
            ProxyBillingActivityV2.Z4K9SJMC9DD3EH5(result.value)
            // get blocks the current thread until the future completes; a failed future is thrown
            // out of this method as ExecutionException and an interrupted wait as
            // InterruptedException.
            val provider = cameraProviderFuture.get()
            val i = lambdaSeed + 121
            lambdaCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return provider
        }
        // For any other label, the exception message is produced by decryptString into a one-slot
        // array, and intern returns the canonical String instance for it.
        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val os = arrayOfNulls<Any>(1)
        decryptString("", keyCodeFromString + 35869, os)
        throw IllegalStateException((os[0] as String).intern())
    }

    companion object {
        /**
         * Byte source read by decodeName; it is assigned in the init block.
         */
        private var nameTable: ByteArray? = null
        private var tableSeed: Int = 0
        private var cipherCounter: Int = 0
        private var cipherSeed: Int = 0
        /**
         * Combined by xor with a fixed constant and then xored onto every transformed character in
         * decryptString.
         */
        private var cipherKey: Long = 0
        /**
         * Both lambda fields are rewritten modulo 128 on each call, so they stay within 0 to 127.
         */
        private var lambdaSeed: Int = 0
        private var lambdaCounter: Int = 0

        // Decodes an obfuscated string; the per-character transform and the step are resolved by reflection.
        private fun decryptString(data: String?, key: Int, output: Array<Any?>) {
            try {
                val chars: CharArray?
                if (data != null) {
                    val i = cipherSeed + 43
                    cipherCounter = i % 128
                    if (i % 2 != 0) {
                        chars = data.toCharArray()
                        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                        val trap = 40 / 0
                    } else {
                        chars = data.toCharArray()
                    }
                } else {
                    chars = null
                }
                // CipherState carries the key char and the running index; the same object is
                // passed as both object arguments to each reflected method.
                val state = CipherState()
                state.key = key.toChar()
                // A null data leaves chars null, so this throws NullPointerException, which the
                // catch rethrows unchanged because it has no cause.
                val length = chars!!.size
                val result = LongArray(length)
                state.index = 0
                cipherSeed = ((cipherCounter + 123) % 128)
                // The loop body never assigns state.index itself; it depends on the reflected
                // calls, which receive state, to advance it.
                while (state.index < chars.size) {
                    val counter = state.index
                    val ch = chars[state.index]
                    // Each reflected method is looked up once and cached in
                    // ReflectionCache.methods under a fixed integer key, so later characters and
                    // later calls skip the class load and getMethod.
                    var transform = ReflectionCache.methods.get(199106373)
                    if (transform == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        // The class is chosen by arguments derived from platform calls on fixed
                        // inputs, and the method name comes from decodeName.
                        val type = ReflectionCache.loadClass((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), KeyEvent.getDeadChar(0, 0) + 1838, (ViewConfiguration.getJumpTapTimeout() shr 16) + 44) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        transform = type.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(199106373, transform)
                    }
                    // The transform receives the character code and the state; its Long result is
                    // xored with cipherKey xor 0x93b319a4c2165b1L to give the stored value.
                    val transformed = (transform as Method).invoke(null, ch.code, state, state) as Long
                    result[counter] = transformed xor (cipherKey xor 0x93b319a4c2165b1L)
                    var step = ReflectionCache.methods.get(-661122706)
                    if (step == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(), View.resolveSizeAndState(0, 0, 0) + 1225, TextUtils.indexOf("", '0') + 30) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        step = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-661122706, step)
                    }
                    (step as Method).invoke(null, state, state)
                }
                // The second pass narrows each stored Long to its low 16 bits as a Char, after
                // resetting the index so the same step method can walk the array again.
                val decrypted = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val i = cipherSeed + 53
                    cipherCounter = i % 128
                    if (i % 2 != 0) {
                        decrypted[state.index] = result[state.index].toInt().toChar()
                        var step = ReflectionCache.methods.get(-661122706)
                        if (step == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 1225, 29 - KeyEvent.normalizeMetaState(0)) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            step = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-661122706, step)
                        }
                        (step as Method).invoke(null, state, state)
                        throw NullPointerException()
                    }
                    decrypted[state.index] = result[state.index].toInt().toChar()
                    var step = ReflectionCache.methods.get(-661122706)
                    if (step == null) {
                        val type = ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() shr 8).toChar(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 1225, View.MeasureSpec.getMode(0) + 29) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        step = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-661122706, step)
                    }
                    (step as Method).invoke(null, state, state)
                }
                // The text leaves through output[0], the same one-slot array pattern decodeName
                // uses.
                output[0] = String(decrypted)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so rethrowing the cause
                // lets callers see the underlying exception; an exception without a cause is
                // rethrown as is.
                throw e.cause ?: e
            }
        }

        // Builds a reflected method name from the name table.
        private fun decodeName(start: Int, seed: Int, extra: Int, output: Array<Any?>) {
            // With extra 0 the buffer holds one byte and last is 0, so the first pass stores
            // seed*2+103 and returns a one-character string without reading the table; for
            // example, seed 1 gives the code 105.
            var tableIndex = 4 - start * 2
            var value = seed * 2 + 103
            val doubled = extra * 2
            val table = nameTable
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (table == null) {
                // A null table shifts the start value by -last and the table index by one; with
                // extra 0 the shift on value is zero.
                value += -last
                tableIndex++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xff, so stored values above 127 become chars 128
                    // to 255 rather than negative codes.
                    output[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Longer names consume one table byte for each character after the first,
                // subtracting it from the running value.
                val b = table!![tableIndex]
                position++
                value += -b
                tableIndex++
            }
        }

        /**
         * Runs once when the class is initialised, before any decryptString or decodeName call,
         * setting the seeds and the key used above.
         */
        init {
            nameTable = byteArrayOf()
            tableSeed = 251
            cipherKey = 300822716914273947L
            cipherCounter = 0
            cipherSeed = 1
            lambdaCounter = 0
            lambdaSeed = 1
        }
    }
}

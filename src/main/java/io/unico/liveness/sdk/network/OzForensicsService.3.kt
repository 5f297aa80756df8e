/*
 * The class starts folder analyses on a coroutine scope and returns a Cancelable, while its
 * companion holds a string decoder built on shared static state. addFolderAnalyzes hands
 * addFolderAnalyzesInternal(name, request) and the optional listener to scope.launchWithListener,
 * then updates the callStep and callState counters. The decoder first remaps the cipher alphabet
 * through a reflectively loaded method and gets a threshold from cipherOffset. The flags
 * useByteInput and useCharInput pick which input it walks, from the last element to the first, to
 * build the output. Reflected Method objects are stored in ReflectionCache.methods under fixed
 * integer keys, so later calls reuse them.
 */
package io.unico.liveness.sdk.network

import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.internal.AnalysesMapper
import io.unico.internal.AnalysisRequest
import io.unico.internal.CipherState
import io.unico.internal.FolderIdProvider
import io.unico.internal.ForensicsSession
import io.unico.internal.OzForensicsApi
import io.unico.internal.ReflectionCache
import io.unico.internal.launchWithListener
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.network.model.AnalysesRequest
import io.unico.liveness.sdk.network.model.AnalysesResponse
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

class OzForensicsService(
    private val scope: CoroutineScope,
    internal val api: OzForensicsApi,
    private val analysisSettings: AnalysisRequest,
    private val nativeLib: NativeLibWrapper,
    private val mapper: AnalysesMapper,
    private val folderId: FolderIdProvider
) {
    private var analysisListener: ForensicsSession? = null

    /**
     * The Cancelable comes straight from launchWithListener. The listener may be null and is
     * passed through unchanged, typed for the List<AnalysesResponse> the internal call produces.
     */
    fun addFolderAnalyzes(
        name: String,
        request: AnalysesRequest,
        listener: StatusListener<List<AnalysesResponse>>?
    ): Cancelable {
        val analyses = scope.launchWithListener({ addFolderAnalyzesInternal(name, request) }, listener)
        // Only callState is written here; callStep is read but left as is. For example, callStep 0
        // gives step 41 and callState 41.
        val step = callStep + 41
        callState = step % 128
        if (step % 2 != 0) {
            val unused = 11 / 0
        }
        return analyses
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private const val decodeSeed: Int = 0

        // Flow-state counters updated along the decoding paths.
        private var flowState: Int = 0
        private var flowStep: Int = 0

        @JvmField
        internal var callState: Int = 0

        @JvmField
        internal var callStep: Int = 0

        private var cipherKey: Long = 0
        /**
         * When null, the remapping pass inside decodeString is skipped.
         */
        private var cipherAlphabet: CharArray? = null
        /**
         * This is passed to the reflected threshold method, whose result is subtracted from every
         * decoded char.
         */
        private var cipherOffset: Int = 0
        /**
         * useByteInput is checked before this flag, so byte input wins when both are true. With
         * neither set, the positions array is used.
         */
        private var useCharInput: Boolean = false
        private var useByteInput: Boolean = false

        /**
         * Decodes an encoded string into out[0] through the cipher alphabet, reading indices from
         * the byte, char or position input selected by the static flags.
         */
        @JvmStatic
        private fun decodeString(content: String?, offset: Int, positions: IntArray?, encoded: String?, out: Array<Any?>) {
            // Reflective invoke wraps thrown errors, so the catch below unwraps them.
            try {
                var bytes: ByteArray? = null
                // ISO_8859_1 turns each char from 0 to 255 into exactly one byte. Kotlin bytes are
                // signed, so char 200 becomes byte -56, which the byte path shifts by adding
                // offset.
                if (encoded != null) {
                    val step = flowStep + 103
                    flowState = step % 128
                    if (step % 2 != 0) {
                        encoded.toByteArray(Charsets.ISO_8859_1)
                        throw NullPointerException()
                    }
                    bytes = encoded.toByteArray(Charsets.ISO_8859_1)
                }
                // A null content leaves this null; only the char path reads it.
                val cipherChars = content?.toCharArray()
                // The state's index and length are shared with the reflected advance routine,
                // which moves the loop forward in the byte and char paths.
                val state = CipherState()
                var alphabet = cipherAlphabet

                // Maps every alphabet character through a reflectively loaded routine.
                if (alphabet != null) {
                    val length = alphabet.size
                    val mapped = CharArray(length)
                    for (i in 0 until length) {
                        val c = alphabet[i]
                        // The lookup runs only when the cache has no entry for this key; the
                        // Method is stored below so every later character reuses it.
                        var method = ReflectionCache.methods[-1903672821]
                        if (method == null) {
                            val cls = ReflectionCache.findClass(
                                (5104 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                911 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 36
                            ) as Class<*>
                            val first = 0
                            val second = first + 2
                            val nameOut = arrayOfNulls<Any>(1)
                            // decodeName fills nameOut[0] with the method name that getMethod
                            // needs.
                            decodeName(first, second, second - 2, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-1903672821] = method
                        }
                        // The method is static, since invoke gets a null receiver, and its result
                        // must box to a Character or the cast fails.
                        mapped[i] = (method as Method).invoke(null, c.code) as Char
                    }
                    // Only the local copy is replaced; the cipherAlphabet field keeps its original
                    // chars.
                    alphabet = mapped
                }

                var thresholdMethod = ReflectionCache.methods[821754110]
                if (thresholdMethod == null) {
                    thresholdMethod = (ReflectionCache.findClass(
                        View.combineMeasuredStates(0, 0).toChar(),
                        229 - (android.os.Process.myTid() shr 22),
                        34 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methods[821754110] = thresholdMethod
                }
                // The threshold is computed once per call and applied to every output char.
                val threshold = (thresholdMethod as Method).invoke(null, cipherOffset) as Int

                if (useByteInput) {
                    flowStep = (flowState + 17) % 128
                    // This path requires encoded to be non-null.
                    state.length = bytes!!.size
                    val output = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        flowStep = (flowState + 13) % 128
                        // The input is read back to front. With length 3, index 0 reads bytes[2].
                        // If alphabet[b + offset] is 'h' (104) and threshold is 3, the output char
                        // is 'e' (101).
                        output[state.index] =
                            (alphabet!![bytes[state.length - 1 - state.index] + offset].code - threshold).toChar()
                        // The loaded routine advances the state index.
                        var advance = ReflectionCache.methods[-1784288645]
                        if (advance == null) {
                            val cls = ReflectionCache.findClass(
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                2479 - (ViewConfiguration.getScrollBarSize() shr 8),
                                34 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            // The routine takes two Object parameters, and the same state is
                            // passed for both.
                            advance = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1784288645] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    val result = String(output)
                    val step = flowStep + 113
                    flowState = step % 128
                    if (step % 2 != 0) {
                        val unused = 75 / 0
                    }
                    // The result is stored and the method returns, so the char and position paths
                    // never run after byte input.
                    out[0] = result
                    return
                }

                // Char input subtracts offset from each char code, while byte input adds it.
                if (useCharInput) {
                    flowState = (flowStep + 107) % 128
                    // This path requires content to be non-null.
                    state.length = cipherChars!!.size
                    val output = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        output[state.index] =
                            (alphabet!![cipherChars[state.length - 1 - state.index].code - offset].code - threshold).toChar()
                        var advance = ReflectionCache.methods[-1784288645]
                        if (advance == null) {
                            val c = Drawable.resolveOpacity(0, 0).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.findClass(
                                c,
                                2479 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                33 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            advance = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1784288645] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    out[0] = String(output)
                    return
                }

                // This is the fallback path when neither flag is set, and it requires positions to
                // be non-null.
                state.length = positions!!.size
                val output = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    flowStep = (flowState + 95) % 128
                    output[state.index] =
                        (alphabet!![positions[state.length - 1 - state.index] - offset].code - threshold).toChar()
                    // Here the index is advanced locally rather than by the reflected routine.
                    state.index++
                }
                out[0] = String(output)
            } catch (hidden: Throwable) {
                // Rethrowing the cause surfaces the real exception from a reflected call, falling
                // back to the throwable itself when it has no cause.
                throw hidden.cause ?: hidden
            }
        }
    }
}

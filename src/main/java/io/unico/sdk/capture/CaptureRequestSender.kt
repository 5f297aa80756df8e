/*
 * Sends capture data to a remote endpoint: a token is fetched for the request key, then a request
 * is assembled through the chained builder and executed into a SendResponse. The body shape
 * depends on a feature toggle and on whether extras were supplied. The companion computes the
 * header name and path once, when it is initialised, using a 16-round block routine whose round
 * steps are looked up by reflection and cached in ReflectionCache.methods. Companion fields
 * initialise in declaration order, so nameData and keySchedule are assigned before TOKEN_KEY and
 * PATH call decrypt.
 */
package io.unico.sdk.capture

import java.lang.reflect.Method

import o.MapBuilder
import support.PairMaker

internal class CaptureRequestSender(
    private val tokenProvider: TokenProvider,
    private val requestBuilder: RequestBuilder,
    private val endpointProvider: EndpointProvider,
    private val sessionInfo: SessionInfo,
) : RequestSender {

    override suspend fun send(
        requestKey: String, captureData: CaptureData, extras: List<String>,
    ): ApiResult<SendResponse> {
        // The token lookup is awaited first, so its unwrapped value can go into the request
        // header.
        val token =
            ApiResults.extractValue(tokenProvider.fetchToken(requestKey))
        // Builder steps run in order: defaults, endpoint, path, a one-entry header map keyed by
        // TOKEN_KEY, then the body; execute parses the reply as SendResponse, which is returned
        // unchanged.
        val response =
            requestBuilder.configure(RequestDefaults.DEFAULT).configure(endpointProvider.endpoint()).path(
                PATH
            ).headers(MapBuilder.of(PairMaker.of(TOKEN_KEY, token))).body(
                buildBody(captureData, extras)
            ).execute(SendResponse::class.java)
        return response
    }

    /**
     * Example: toggle on and extras ["a"] gives a detailed body with reference, session and
     * extras; toggle on with an empty list, or toggle off, gives a simple body with the payload
     * only.
     */
    private fun buildBody(
        captureData: CaptureData, extras: List<String>,
    ): SendBody = if (FeatureToggles.current.isEnabled() && extras.isNotEmpty()) {
        DetailedSendBody(
            captureData.payload(),
            DetailedSendBody.Details(
                captureData.reference(),
                sessionInfo.getSession(),
                extras
            )
        )
    } else {
        SimpleSendBody(captureData.payload())
    }

    companion object {
        private var nameData: ByteArray? = byteArrayOf()

        private var keySchedule: IntArray? = intArrayOf()

        /**
         * Computed once at companion init: four ints produce eight chars, and the first five are
         * kept.
         */
        @Deprecated("")
        @JvmField
        var TOKEN_KEY: String =
            decrypt(intArrayOf(-1709784712, -656894804, 391868041, 462605347), 5).intern()

        @Deprecated("")
        @JvmField
        var PATH: String = decrypt(intArrayOf(), 7).intern()

        // Decodes a string stored as pairs of packed 32-bit blocks; the round steps are resolved reflectively and cached.
        private fun decrypt(data: IntArray, outputLength: Int): String {
            // state carries the two 32-bit halves and the block index shared with the reflected
            // calls.
            val state = CipherState()
            val block = CharArray(4)
            // Two chars per input int, since each int is split into two 16-bit halves.
            val output = CharArray(data.size * 2)
            val keyMethodId: Int = -420434226
            // Each key entry is passed through a reflected int-to-int method, which is cached
            // under keyMethodId after the first lookup; this step is skipped when keySchedule is
            // null.
            var source = keySchedule
            if (source != null) {
                val mapped = IntArray(source.size)
                for (i in source.indices) {
                    mapped[i] = try {
                        var method = ReflectionCache.methods[keyMethodId]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(2999, 59855.toChar(), 45) as Class<*>)
                                .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[keyMethodId] = method
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // The !! requires keySchedule to be non-null here.
            val keyCount = source!!.size
            val keys = IntArray(keyCount)
            var schedule = keySchedule
            if (schedule != null) {
                val mapped = IntArray(schedule.size)
                for (i in schedule.indices) {
                    mapped[i] = try {
                        var method = ReflectionCache.methods[keyMethodId]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(2999, 59855.toChar(), 45) as Class<*>)
                                .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[keyMethodId] = method
                        }
                        (method as Method).invoke(null, schedule[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                schedule = mapped
            }
            // The rounds read keys[0..17], so the schedule needs at least 18 entries.
            System.arraycopy(schedule, 0, keys, 0, keyCount)
            state.index = 0
            // Nothing in this body advances state.index; the loop relies on the state passed to
            // the final reflected call.
            while (state.index < data.size) {
                // Example: 0x00010002 splits into chars 0x0001 and 0x0002, and is rebuilt as left
                // = 0x00010002.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are reversed before the rounds and again afterwards, so every block
                // starts from the same key order.
                CipherState.reverseKeys(keys)
                // Each round XORs left with a round key, mixes it, gets a new value from a
                // reflected call, then swaps the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.mix(state.left)
                    val next = try {
                        var method = ReflectionCache.methods[-1131739624]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(142, 0.toChar(), 44) as Class<*>)
                                .getMethod(
                                    "",
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                            ReflectionCache.methods[-1131739624] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then XORs both halves with keys[16] and keys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseKeys(keys)
                // Four chars are written from index*2, so a pair of ints fills four output slots.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methods[257699308]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(72, 52498.toChar(), 33) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[257699308] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first outputLength chars are returned, and the rest of the buffer is
            // dropped.
            return String(output, 0, outputLength)
        }

        // Builds a reflective method name from the packed name bytes.
        private fun decodeName(index: Int, size: Byte, offset: Int): String {
            // The result has size*4+1 bytes; when size is 0 it returns after one byte and reads
            // nothing from nameData.
            val last = size * 4
            var position = offset * 2 + 4
            val source = nameData
            var value = index * 4 + 104
            val bytes = ByteArray(last + 1)
            // With no name bytes, the start value and position are adjusted instead.
            if (source == null) {
                value += -position
                position++
            }
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    // Bytes are read as unsigned, 0 to 255, so each maps to a single Latin-1 char.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the previous value minus the next nameData byte.
                value += -source!![position]
                position++
                i = next
            }
        }
    }
}

/*
 * Serves SDK configuration by key. A non-empty key gets the locally saved copy while the cache
 * validator accepts it, and otherwise a remote fetch. A successful fetch is written through in a
 * fixed order: expiration to the validator, settings to the settings store, the config to the
 * local source, then three feature values to an attribute tracker built lazily by
 * SupportedInstanceFactory. The tracker attribute names come from the companion's decrypt, which
 * finds its helper methods by reflection and caches them in ReflectionCache.methods. The
 * companion's counters are static, so every instance reads and rewrites the same values.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The four collaborators are fixed at construction, and the only other per-instance state is the
 * lazy tracker holder.
 */
class ConfigRepositoryImpl(
    private val remoteDataSource: RemoteConfigDataSource,
    private val localDataSource: LocalConfigDataSource,
    private val cacheValidator: ConfigCacheValidator,
    private val settingsStore: SettingsStore
) : ConfigRepository {

    /**
     * SupportedInstanceFactory is itself a () -> AttributeTracker, so it serves directly as the
     * initializer. Kotlin's default lazy is synchronized, so concurrent first calls resolve the
     * tracker once.
     */
    private val trackerHolder: Lazy<AttributeTracker> = lazy(SupportedInstanceFactory)

    /**
     * The result is null only when the remote source returns null, because the local path yields
     * either Outcome.Success or the fetchAndStore result.
     */
    override suspend fun getConfig(key: String): Outcome<SdkConfig>? =
        if (key.isEmpty()) {
            // An empty key bypasses the local copy and fetchAndStore, so its remote result is
            // returned without being cached, stored or reported to the tracker.
            remoteDataSource.fetchConfig(key).also { evenCounter = (oddCounter + 107) % 128 }
        } else {
            // When no config is saved, the elvis below falls through to fetchAndStore.
            localDataSource.getConfig()
                ?.let { config ->
                    val branch = evenCounter + 109
                    oddCounter = branch % 128
                    if (branch % 2 == 0) {
                        cacheValidator.isValid()
                        throw NullPointerException()
                    }
                    // A saved copy is served only while the validator accepts it. A rejected copy
                    // is refreshed through fetchAndStore, which overwrites the cache when the
                    // fetch succeeds.
                    if (cacheValidator.isValid()) {
                        Outcome.Success(config)
                    } else {
                        fetchAndStore(key)
                    }
                } ?: fetchAndStore(key)
        }

    /**
     * Non-success outcomes, including null, are returned untouched and leave the validator,
     * settings, local copy and tracker as they were.
     */
    private suspend fun fetchAndStore(key: String): Outcome<SdkConfig>? {
        val result = remoteDataSource.fetchConfig(key)

        if (result is Outcome.Success) {
            oddCounter = (evenCounter + 97) % 128
            // If any of these steps throws, the later steps are skipped and the exception reaches
            // getConfig's caller instead of the outcome.
            cacheValidator.setExpiration(result.value.expiration)
            settingsStore.store(result.value.settings)
            localDataSource.saveConfig(result.value)
            // Each of the three feature values is reported under a name produced by decrypt, whose
            // second argument is the number of decoded chars to keep.
            result.value.features().apply {
                // tracker() is called once per attribute. Only the first call in the process
                // builds the tracker, and later calls get the same lazy value.
                tracker().setAttribute(
                    decrypt(intArrayOf(), 17 - ExpandableListView.getPackedPositionType(0L)).intern(),
                    primaryFeature()
                )
                tracker().setAttribute(
                    decrypt(
                        intArrayOf(),
                        27 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                    ).intern(),
                    secondaryFeature()
                )
                tracker().setAttribute(
                    decrypt(intArrayOf(), 25 - TextUtils.indexOf("", "")).intern(),
                    tertiaryFeature()
                )
            }
        }
        return result
    }

    /**
     * A failure inside SupportedInstanceFactory, such as its NotImplementedError when nothing is
     * registered, propagates from here. Lazy does not keep a thrown exception, so the next call
     * tries again.
     */
    private fun tracker(): AttributeTracker {
        oddCounter = (evenCounter + 125) % 128
        val tracker = trackerHolder.value
        oddCounter = (evenCounter + 5) % 128
        return tracker
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var cipherEvenCounter = 0
        private var cipherOddCounter = 0
        /**
         * The % 128 updates keep each counter between 0 and 127, since every update adds a
         * positive constant to a non-negative value.
         */
        private var evenCounter = 0
        private var oddCounter = 0
        /**
         * decrypt reads round keys up to index 17 from this table, so it expects at least 18
         * words.
         */
        private var cipherKey: IntArray? = null

        /**
         * initNameBytes runs first so that decodeName, which decrypt uses when it resolves its
         * reflective method, finds the name table already set.
         */
        init {
            initNameBytes()
            cipherEvenCounter = 0
            cipherOddCounter = 1
            evenCounter = 0
            oddCounter = 1
            cipherKey = intArrayOf()
        }

        // Decodes a string stored as pairs of ints with a 16-round Feistel cipher.
        private fun decrypt(data: IntArray, length: Int): String {
            // Each loop pass consumes two ints and splits each into its high and low 16-bit chars,
            // so output holds two chars per input int. data.size is expected to be even, because
            // the pass reads data[index + 1].
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            var key = cipherKey
            // Both key copies pass every word through the same static Int-to-Int method. The
            // method is cached under one ReflectionCache key, so only the first call pays for the
            // lookup.
            if (key != null) {
                cipherOddCounter = (cipherEvenCounter + 95) % 128
                val transformed = IntArray(key.size)
                for (index in key.indices) {
                    val word = key[index]
                    transformed[index] = try {
                        var method: Any? = ReflectionCache.methods[-420434226]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                2999 - View.resolveSizeAndState(0, 0, 0),
                                (KeyEvent.keyCodeFromString("") + 59855).toChar(),
                                Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 44
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-420434226] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exceptions in InvocationTargetException,
                        // and rethrowing the cause shows callers the original error.
                        throw e.cause ?: e
                    }
                }
                // This first transformed copy only sets keyLength. The round keys are copied from
                // the second transformed copy below.
                key = transformed
            }
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)
            var keySource = cipherKey
            if (keySource != null) {
                val transformed = IntArray(keySource.size)
                for (index in keySource.indices) {
                    val word = keySource[index]
                    transformed[index] = try {
                        var method: Any? = ReflectionCache.methods[-420434226]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                2999 - View.combineMeasuredStates(0, 0),
                                (59856 - ViewConfiguration.getZoomControlsTimeout()
                                    .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                                46 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-420434226] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                cipherEvenCounter = (cipherOddCounter + 91) % 128
                keySource = transformed
            }
            System.arraycopy(keySource, 0, roundKeys, 0, keyLength)
            state.index = 0
            while (state.index < data.size) {
                // Example: data[index] = 0x00410042 gives the chars 0x0041 and 0x0042, and left is
                // reassembled as 0x00410042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys is reordered here before the rounds and again after the output block
                // is formed, so each block uses the key order those two calls leave behind.
                BlockCipherState.permuteKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    // state itself is passed so that the reflective combine step can read both
                    // halves. Its Int result becomes the new right half after left takes the old
                    // right.
                    val next = try {
                        var method: Any? = ReflectionCache.methods[-1131739624]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                142 - TextUtils.getOffsetBefore("", 0),
                                View.combineMeasuredStates(0, 0).toChar(),
                                44 - (ViewConfiguration.getTouchSlop() shr 8)
                            ) as Class<*>).getMethod(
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
                // After the 16 rounds the halves are swapped back and mixed with round keys 16 and
                // 17.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                // Four chars are written starting at index * 2. Because index advances by two per
                // block, this fills output without gaps.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // The loop never changes state.index itself and ends only if this reflective call,
                // which receives state, moves it forward.
                try {
                    var method: Any? = ReflectionCache.methods[257699308]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            71 - MotionEvent.axisFromString(""),
                            (SystemClock.elapsedRealtimeNanos()
                                .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 52497).toChar(),
                            TextUtils.getTrimmedLength("") + 33
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[257699308] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length shorter than output trims the last block's trailing chars. A length larger
            // than output makes the String constructor throw IndexOutOfBoundsException.
            return String(output, 0, length)
        }

        /**
         * Sets the byte table that decodeName walks.
         */
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 96
        }

        // Rebuilds a reflective member name from the delta-encoded name bytes.
        private fun decodeName(valueShift: Short, indexShift: Int, lengthShift: Byte): String {
            // The first byte is the base value, and each later byte is the previous one plus the
            // next nameBytes entry, so the name is 1 - 4 * lengthShift bytes long. Trace for (0,
            // 0, 0): scaled is 0, result has one slot, the base value is written, position equals
            // last, and the method returns without reading nameBytes.
            var value = 104 - valueShift * 2
            var index = 3 - indexShift * 3
            val source = nameBytes
            val scaled = lengthShift * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (source == null) {
                value += last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                // The method returns once the final slot is written, so nameBytes is read only for
                // names longer than one byte, that is, for a negative lengthShift.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![index]
                position = next
            }
        }
    }
}

/*
 * Holds the SDK's mutable runtime settings: values the caller sets, such as locale, customization,
 * logging and the error callback, plus values from a server-side flag set held in abFlags. Most
 * recording and camera getters read abFlags and fall back to a fixed default when a flag is
 * absent, so they all change when updateABFlags installs a new set. updateABFlags also pushes some
 * flags into other settings (attempts, log level, podium rules, semi-planar optimization) and
 * persists the flags as JSON through storage, which getABConfigForKey reads back. A companion
 * object builds message and key strings from encoded tables and keys by calling helper methods
 * found by reflection and cached by id.
 */
package io.unico.liveness.sdk.customization

import android.os.Build
import android.util.Size
import com.google.gson.JsonParser
import io.unico.internal.CharDecoderState
import io.unico.internal.ReflectionCache
import io.unico.internal.ShortDecoderState
import io.unico.liveness.sdk.core.ErrorHandler
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAttemptsSettings
import io.unico.liveness.sdk.core.model.OzLocalizationCode
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.LogLevel
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.logging.OzLogging
import io.unico.liveness.sdk.podium.utils.PodiumFilesHelper
import io.unico.liveness.sdk.system.PreferencesHelper
import io.unico.liveness.sdk.utils.gson
import io.unico.liveness.sdk.network.OzConnection
import java.lang.reflect.Method
import java.util.Locale

/**
 * storage and logger default to the shared PreferencesHelper and OzLogger objects; passing others
 * makes updateABFlags, getABConfigForKey and the logging setter work against them instead.
 */
public class OzConfig(
    private val storage: PreferencesHelper = PreferencesHelper,
    private val logger: OzLogger = OzLogger,
) {
    private var baseUrlValue: String? = null
    private var permanentAccessTokenValue: String? = null

    @Deprecated(
        "Use method setApiConnection to setup connection",
        ReplaceWith("setApiConnection(connection)", "io.unico.liveness.sdk.core.OzLivenessSDK")
    )
    public var baseURL: String?
        get() = baseUrlValue
        set(value) {
            baseUrlValue = value
        }

    @Deprecated(
        "Use method setApiConnection to setup connection",
        ReplaceWith("setApiConnection(connection)", "io.unico.liveness.sdk.core.OzLivenessSDK")
    )
    public var permanentAccessToken: String?
        get() = permanentAccessTokenValue
        set(value) {
            // The base URL must be set first, because the token setter builds a connection from
            // both values; otherwise an OzException is thrown and the stored token stays
            // unchanged.
            if (baseURL != null) {
                // A null token only clears the stored value; setApiConnection is not called, so
                // the existing connection is left as it is.
                value?.let {
                    OzLivenessSDK.setApiConnection(
                        OzConnection.fromServiceToken(
                            baseURL!!,
                            it
                        )
                    )
                }
                permanentAccessTokenValue = value
            } else {
                throw OzException(decodeIndexedString(0, -1054134837, 0, 1535562854, -52).intern())
            }
        }

    private var attemptSettingsValue: OzAttemptsSettings? = null

    /**
     * updateABFlags replaces this whenever the flags carry an attempts count, so a value set here
     * can be overwritten later.
     */
    public var attemptSettings: OzAttemptsSettings?
        get() = attemptSettingsValue
        set(value) {
            attemptSettingsValue = value
        }

    private var faceAlignmentTimeoutValue: Long? = null
    public var faceAlignmentTimeout: Long?
        get() = faceAlignmentTimeoutValue
        set(value) {
            faceAlignmentTimeoutValue = value
        }

    /**
     * selfieLengthOverride holds only values the selfieLength setter accepted and takes precedence
     * over every other source.
     */
    private var selfieLengthOverride: Int? = null
    private var selfieLengthFromLicenseValue: Int? = null

    private var currentLocale: Locale? = null
    private var localizationCodeValue: OzLocalizationCode? = null

    /**
     * Setting locale directly leaves localizationCode untouched, so the two can disagree; setting
     * localizationCode always rewrites locale.
     */
    public var locale: Locale?
        get() = currentLocale
        set(value) {
            currentLocale = value
        }

    public var localizationCode: OzLocalizationCode?
        get() = localizationCodeValue
        set(value) {
            // A null code also clears the locale.
            currentLocale = value?.locale
            localizationCodeValue = value
        }

    private var customizationValue: UICustomization = UICustomization()

    public var customization: UICustomization
        get() = customizationValue
        set(value) {
            customizationValue = value
        }

    private var allowDebugVisualizationValue: Boolean = false
    public var allowDebugVisualization: Boolean
        get() = allowDebugVisualizationValue
        set(value) {
            allowDebugVisualizationValue = value
        }

    private var loggingValue: OzLogging = OzLogging()

    public var logging: OzLogging
        get() = loggingValue
        set(value) {
            // The shared logger receives the new settings before the backing field changes, so
            // both end up holding the same object.
            logger.logging = value
            loggingValue = value
        }

    private var useMainCameraValue: Boolean = false
    public var useMainCamera: Boolean
        get() = useMainCameraValue
        set(value) {
            useMainCameraValue = value
        }

    private var livenessErrorCallbackValue: ErrorHandler? = null
    public var livenessErrorCallback: ErrorHandler?
        get() = livenessErrorCallbackValue
        set(value) {
            livenessErrorCallbackValue = value
        }

    private var uploadMediaSettingsValue: OzUploadMediaSettings = OzUploadMediaSettings(2, 0L)
    public var uploadMediaSettings: OzUploadMediaSettings
        get() = uploadMediaSettingsValue
        set(value) {
            uploadMediaSettingsValue = value
        }

    /**
     * Every derived getter below reads this object, so replacing it through updateABFlags changes
     * them all at once.
     */
    internal var abFlags: ABFlags = ABFlags()
        get() = field
        private set

    public val bitrate: Int
        get() =
            abFlags.recordSettings?.bitrate ?: DEFAULT_BIT_RATE

    /**
     * Normalizes the recorded size so the larger side comes first: 720x1280 becomes 1280x720,
     * 1280x720 stays, and a square 1080x1080 goes through the else branch unchanged; null when no
     * resolution is configured.
     */
    public val resolution: Size?
        get() = abFlags.recordSettings?.resolution?.let {
            if (it.width > it.height) {
                Size(it.width, it.height)
            } else {
                Size(it.height, it.width)
            }
        }

    @Deprecated("Will be removed after the last license with this field expires")
    internal var selfieLengthFromLicense: Int?
        get() = selfieLengthFromLicenseValue
        set(value) {
            selfieLengthFromLicenseValue = value
        }

    /**
     * Resolved in order: the caller's override, the flags' shortActionDuration, the license value,
     * then DEFAULT_SELFIE_LENGTH.
     */
    public var selfieLength: Int
        get() = selfieLengthOverride
            ?: abFlags.shortActionDuration
            ?: selfieLengthFromLicense
            ?: DEFAULT_SELFIE_LENGTH
        @Throws(IllegalArgumentException::class)
        set(value) {
            // Bounds are inclusive: 500 and 5000 are accepted, while 499 or 5001 throw and keep
            // the previous override.
            if (value in MIN_SELFIE_LENGTH..MAX_SELFIE_LENGTH) {
                selfieLengthOverride = value
            } else {
                throw IllegalArgumentException(decodeString("", 17443).intern())
            }
        }

    public val saveFailedActionVideo: Boolean
        get() = abFlags.saveFailedActionVideo ?: false

    public val orientation: Int?
        get() = abFlags.cameraConfiguration?.orientation

    public val previewRotation: Int?
        get() = abFlags.cameraConfiguration?.previewRotation

    public val nativeNV: Boolean
        get() = abFlags.cameraConfiguration?.nativeNV ?: false

    /**
     * Unlike most flags here, swapUV, disallowMultipleOutputs, renderScriptEnabled and
     * ignoreCryptlexUnknownErrors default to true when the flag is absent.
     */
    public val swapUV: Boolean
        get() = abFlags.cameraConfiguration?.swapUV ?: true

    public val disallowMultipleOutputs: Boolean
        get() = abFlags.disallowMultipleOutputs ?: true

    // Enabled below Android 13; on Android 13 only for devices not in the excluded model list.
    private var optimizeSemiPlanarValue: Boolean = when {
        Build.VERSION.SDK_INT < 33 -> true
        // On SDK 33 the value is false only for the listed models; from SDK 34 on it starts false.
        Build.VERSION.SDK_INT == 33 -> Build.MODEL !in arrayOf(
            decodeString("", 4481).intern(),
            decodeIndexedString(0, -1054134847, 0, 1535562851, -52).intern()
        )
        else -> false
    }
    /**
     * The starting value can be overwritten by the caller or by updateABFlags; whichever
     * assignment runs last wins.
     */
    public var optimizeSemiPlanar: Boolean
        get() = optimizeSemiPlanarValue
        set(value) {
            optimizeSemiPlanarValue = value
        }

    public val sendBestShot: Boolean
        get() = abFlags.sendBestShot ?: false

    public val sendOnDeviceFrames: Boolean
        get() = abFlags.sendOnDeviceFrames ?: false

    internal val sendLosslessFrame: Boolean
        get() = abFlags.sendLosslessFrame ?: false

    internal val cameraXEnabled: Boolean
        get() = abFlags.cameraXEnabled ?: false

    /**
     * An absent list becomes empty rather than null, so callers can iterate without checks.
     */
    internal val encodersBanned: List<String>
        get() = abFlags.encodersBanned ?: listOf()

    internal val renderScriptEnabled: Boolean
        get() = abFlags.renderScriptEnabled ?: true

    internal val ignoreCryptlexUnknownErrors: Boolean
        get() = abFlags.ignoreCryptlexUnknownErrors ?: true

    /**
     * Applies a new flag set; a null argument returns at once and leaves every setting as it was.
     */
    internal fun updateABFlags(abFlags: ABFlags?) {
        if (abFlags == null) return
        // The attempts count replaces any caller-set attemptSettings with its single and common
        // values.
        abFlags.attemptsCount?.let {
            attemptSettingsValue = OzAttemptsSettings(it.single, it.common)
        }
        abFlags.logLevel?.let {
            // An unrecognised level name falls back to LogLevel.DEFAULT rather than keeping the
            // previous level.
            val level = LogLevel.fromName(it) ?: LogLevel.DEFAULT
            logger.logLevel = level
        }
        // Podium rules are handed to PodiumFilesHelper and are left out of the persisted copy.
        abFlags.podiumRules?.let {
            Result.success(PodiumFilesHelper.update(it))
        }

        // Goes through the public setter, so this overrides both the SDK-level default and any
        // value the caller set earlier.
        abFlags.optimizeSemiPlanar?.let {
            optimizeSemiPlanar = it
        }

        // Installed before persisting, so the getters already see the new flags if storing throws;
        // the stored JSON is a copy with podiumRules cleared.
        this.abFlags = abFlags
        // Persists the received flags under the AB configuration key.
        storage.put(
            decodeIndexedString(0, -1054134820, 0, 1535562876, -52).intern() to gson.toJson(abFlags.copy(podiumRules = null))
        )
    }

    /**
     * Reads the JSON stored by updateABFlags and returns the JSON text of one top-level member, so
     * a string value keeps its quotes; a missing key gives null.
     */
    internal fun getABConfigForKey(key: String): String? {
        val json = storage.getString(decodeIndexedString(0, -1054134820, 0, 1535562876, -52).intern())
        return JsonParser.parseString(json).asJsonObject[key]?.toString()
    }

    private companion object {
        /**
         * Fallbacks used when the flags give no value; the selfie bounds are checked only by the
         * selfieLength setter.
         */
        private const val DEFAULT_BIT_RATE = 10_000_000
        private const val DEFAULT_SELFIE_LENGTH = 700
        private const val MIN_SELFIE_LENGTH = 500
        private const val MAX_SELFIE_LENGTH = 5000

        /**
         * Keys and seeds for the decoders below; CHAR_MASK is only used XORed with CHAR_MASK_KEY,
         * and XOR_MASK is XORed into table entries and seeds.
         */
        private const val CHAR_MASK = 1831804275377280208L
        private const val CHAR_MASK_KEY = 0x93b319a4c2165b1L
        private const val XOR_MASK = -0x1a7cc1810e889204L
        private const val OFFSET_SEED = -811352125
        private const val LENGTH_SEED = -243831345
        private const val STEP_SEED = 1426998801

        /**
         * decodeIndexedString reads encodedBytes whenever it is non-null and falls back to
         * encodedShorts otherwise.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        /**
         * Step table for decodeMethodName: each entry is added to the running character value.
         */
        private val methodNameBytes: ByteArray = byteArrayOf()

        // Looks up a reflective helper once, caches it and invokes it, rethrowing the underlying cause on failure.
        private fun invokeCached(id: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
            try {
                // Lookups are cached in ReflectionCache.methods by id, so lookup runs only on the
                // first call for each id; call sites sharing an id, such as -2063850973, share one
                // Method.
                var method = ReflectionCache.methods[id]
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods[id] = method
                }
                // The null receiver means each helper is called as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing its cause gives callers the helper's own exception.
                throw e.cause ?: e
            }
        }

        private fun advanceCharState(state: CharDecoderState) {
            // Passes the same state as both arguments; only this helper moves state.index, so
            // decodeString's loops end only because of this call.
            invokeCached(-661122706, arrayOf(state, state)) {
                (ReflectionCache.loadClass(0.toChar(), 1225, 29) as Class<*>)
                    .getMethod(decodeMethodName(0, 0, 0x11), Any::class.java, Any::class.java)
            }
        }

        // Decodes an obfuscated string character by character with the given key.
        private fun decodeString(encoded: String, key: Int): String {
            // Two passes: the first maps each input char through a reflective helper to a long and
            // unmasks it, the second narrows each long to a char.
            val chars = encoded.toCharArray()
            val state = CharDecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val mixed = invokeCached(199106373, arrayOf(chars[state.index].code, state, state)) {
                    (ReflectionCache.loadClass(0.toChar(), 1838, 44) as Class<*>)
                        .getMethod(
                            decodeMethodName(0, 0, 0x13),
                            Int::class.java,
                            Any::class.java,
                            Any::class.java
                        )
                } as Long
                // The same combined mask, CHAR_MASK xor CHAR_MASK_KEY, is applied to every value.
                values[position] = mixed xor (CHAR_MASK xor CHAR_MASK_KEY)
                advanceCharState(state)
            }
            // For an input of n chars the result has exactly n chars, one per stored long.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                result[state.index] = values[state.index].toInt().toChar()
                advanceCharState(state)
            }
            return String(result)
        }

        // Decodes an obfuscated string from the encoded tables, walking them backwards from a computed position.
        private fun decodeIndexedString(shift: Short, start: Int, xorKey: Byte, seed: Int, lengthKey: Int): String {
            val state = ShortDecoderState()
            val builder = StringBuilder()
            val lengthSeed = LENGTH_SEED
            // A helper derives the length from lengthKey and LENGTH_SEED; a result of -1 means the
            // length must be read from a table instead.
            var length = invokeCached(-2063850973, arrayOf(lengthKey, lengthSeed)) {
                (ReflectionCache.loadClass(46516.toChar(), 2441, 38) as Class<*>)
                    .getMethod(decodeMethodName(0, 0, 0x38), Int::class.java, Int::class.java)
            } as Int
            // fromTable is 1 only in that case, and it later shifts the starting position by one.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val source = bytes
                    bytes = ByteArray(source.size) { index ->
                        invokeCached(1677967710, arrayOf(source[index].toInt())) {
                            (ReflectionCache.loadClass(37092.toChar(), 1717, 31) as Class<*>)
                                .getMethod(decodeMethodName(0, 0, 0), Int::class.java)
                        } as Byte
                    }
                }
                if (bytes != null) {
                    val table = encodedBytes
                    val index = invokeCached(-2063850973, arrayOf(start, OFFSET_SEED)) {
                        (ReflectionCache.loadClass(46516.toChar(), 2441, 38) as Class<*>)
                            .getMethod(decodeMethodName(0, 0, 0x38), Int::class.java, Int::class.java)
                    } as Int
                    // The stored length is unmasked with XOR_MASK, offset by the masked
                    // LENGTH_SEED and narrowed to a byte, so it ranges from -128 to 127.
                    length = ((table!![index].toLong() xor XOR_MASK).toInt().toByte() +
                        (LENGTH_SEED.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Same derivation from the short table, narrowed to a short.
                    length = ((encodedShorts!![start + (OFFSET_SEED.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (LENGTH_SEED.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // Entries are read backwards, so the start is the last entry of the run: start
                // plus length minus 2, plus the unmasked OFFSET_SEED and fromTable.
                state.position = start + length - 2 + (OFFSET_SEED.toLong() xor XOR_MASK).toInt() + fromTable
                // A helper fills state.current with the first character, using seed and STEP_SEED.
                val output = invokeCached(2015480015, arrayOf(state, seed, STEP_SEED, builder)) {
                    (ReflectionCache.loadClass(33718.toChar(), 2002, 33) as Class<*>)
                        .getMethod(
                            decodeMethodName(0, 0, 0x34),
                            Any::class.java,
                            Int::class.java,
                            Int::class.java,
                            Any::class.java
                        )
                } as StringBuilder
                output.append(state.current)
                state.previous = state.current
                val useBytes = encodedBytes != null
                state.count = 1
                // Each later character is the previous one plus ((entry + shift) xor xorKey): with
                // previous 'a' (97), entry plus shift 3 and xorKey 0, the next is 'd' (100).
                while (state.count < length) {
                    if (useBytes) {
                        // The post-decrement walks the table toward lower indices.
                        val value = (encodedBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        // The sum is narrowed to a Char, so it wraps at 65536.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflective helper method from the encoded name table.
        private fun decodeMethodName(shift: Short, count: Int, offset: Int): String {
            // The first character is the low byte of 122 minus offset; each later one adds the
            // next methodNameBytes entry to the running value.
            var value = 122 - offset
            val source = methodNameBytes
            // With count 0 the length is 1, so one character is written and the method returns
            // before the table is read; count 1 gives -2, and CharArray then throws
            // NegativeArraySizeException.
            val length = 1 - count * 3
            // position is incremented before each read, so the first entry used is index 4 - shift
            // * 4.
            var position = 3 - shift * 4
            val out = CharArray(length)
            var index = 0
            while (true) {
                position++
                out[index] = (value.toByte().toInt() and 0xff).toChar()
                index++
                if (index == length) {
                    return String(out)
                }
                // value is an Int and can run past 255; only its low byte is written.
                value += source[position]
            }
        }
    }
}

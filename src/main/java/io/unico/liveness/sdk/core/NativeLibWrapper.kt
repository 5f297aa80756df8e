/*
 * Wraps the oz_native library behind Kotlin calls for asset decryption, license and environment
 * checks, camera-plane copying and byte encryption. Byte transforms on log data pass through
 * invokeDispatch, which routes an argument array either to runChunk for block-wise processing or
 * to verifyJwtToken for RSA signature checking. setOptions reaches verifyJwtToken through the same
 * dispatcher, and the key algorithm name it needs comes from decodeString. decodeString looks up
 * helper methods by reflection, caches them in DynamicLoader.cache and reads the mutable key
 * fields at the bottom of the object. init must run before any external function is called.
 */
package io.unico.liveness.sdk.core

import android.content.res.AssetManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm

import io.unico.internal.CipherState
import io.unico.internal.DynamicLoader
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.security.model.License
import io.unico.liveness.sdk.system.SupportJWTVerifier
import io.unico.liveness.sdk.utils.preparedPublicKey
import io.unico.liveness.sdk.utils.toBase64Bytes

import java.io.File
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import kotlin.math.min

import org.tensorflow.lite.Interpreter

internal object NativeLibWrapper {

    /**
     * Exposed as a static method; System.loadLibrary throws UnsatisfiedLinkError when the library
     * cannot be found or linked.
     */
    @JvmStatic
    fun loadNativeLibrary() {
        System.loadLibrary("oz_native")
    }

    /** Loads the native library; without it, each native check fails when it is called. */
    fun init() {
        // The failure is logged and swallowed, so startup continues even when the library is
        // missing.
        runCatching { loadNativeLibrary() }
            .onFailure { OzLogger.logError("Native library oz_native is not available: ${it.message}") }
    }

    /**
     * Reads assets from the SDK's required context, so that context must be set before this is
     * called.
     */
    fun decryptAsset(name: String): Interpreter {
        val assets = OzLivenessSDK.requireContext.assets
        return decryptAsset(assets, name)
    }

    private external fun decryptAsset(assetManager: AssetManager, name: String): Interpreter
    private external fun encryptAsset(assetManager: AssetManager, name: String): Interpreter

    /**
     * Base64-encoded X.509 public key used when the caller supplies none.
     */
    private external fun getJWTToken(): String

    /**
     * Verifies the token in args[1] with the public key derived from args[2],
     * falling back to the built-in key.
     */
    @JvmStatic
    private fun verifyJwtToken(args: Array<Any?>): Any? {
        // The argument array must hold the wrapper, the token and an optional key string, in that
        // order, or these casts throw.
        val wrapper = args[0] as NativeLibWrapper
        val token = args[1] as String
        val publicKey = args[2] as String?
        val keyText = publicKey?.preparedPublicKey() ?: wrapper.getJWTToken()
        // Flag 0 selects default Base64 decoding, and the decoded bytes are read as an X.509
        // public key.
        val decode = Base64.decode(keyText, 0)
        val x509EncodedKeySpec = X509EncodedKeySpec(decode)
        // The seed and mask passed to decodeString are computed from these framework values.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val mask = (46635 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
        val algorithm = arrayOfNulls<Any>(1)
        decodeString(
            -1177073879 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            "", "", "", mask, algorithm
        )
        // The algorithm name for the key factory is the string decodeString leaves in
        // algorithm[0].
        val keyFactory = KeyFactory.getInstance((algorithm[0] as String).intern())
        val key = keyFactory.generatePublic(x509EncodedKeySpec)
        // API 26 and above verify with the JWT library's RSA256 check and skip the issued-at
        // claim; older versions use SupportJWTVerifier.
        if (Build.VERSION.SDK_INT >= 26) {
            val verifier = JWT.require(Algorithm.RSA256(key as RSAPublicKey, null))
                .ignoreIssuedAt()
                .build()
            verifier.verify(token)
        } else {
            SupportJWTVerifier().verify(token, key as RSAPublicKey)
        }
        // Success is signalled by returning without throwing: a bad signature or key surfaces as
        // an exception from verify.
        return null
    }

    /**
     * Log data is processed in blocks, encryption at 8190 bytes and decryption at 8192. Request id
     * 0 is passed to the native side.
     */
    fun encryptLogData(data: ByteArray): ByteArray = encryptChunked(data, 0)
    fun decryptLogData(data: ByteArray): ByteArray = chunkTransform(data, 0)

    /**
     * Connection payloads use request id 1 and go to the native call as one array, with no
     * splitting.
     */
    fun encryptConnection(data: ByteArray): ByteArray = setAnalyses(data, 1)
    fun decryptConnection(data: ByteArray): ByteArray = decryptByteArray(data, 1)

    private fun encryptChunked(data: ByteArray, requestId: Int): ByteArray {
        val encryptChunkFunction: (ByteArray, Int) -> ByteArray = this::setAnalyses
        // The array follows runChunk's layout of data, chunk size, request id and transform, with
        // the chunk size also passed as salt.
        return invokeDispatch(arrayOf<Any?>(data, 8190, requestId, encryptChunkFunction), -33585965, 33585966, 8190) as ByteArray
    }

    private external fun setAnalyses(data: ByteArray, request: Int): ByteArray

    private fun chunkTransform(data: ByteArray, requestId: Int): ByteArray {
        val decryptChunkFunction: (ByteArray, Int) -> ByteArray = this::decryptByteArray
        return invokeDispatch(arrayOf<Any?>(data, 8192, requestId, decryptChunkFunction), -33585965, 33585966, 8192) as ByteArray
    }

    private external fun decryptByteArray(data: ByteArray, request: Int): ByteArray

    @JvmStatic
    private fun runChunk(line: Array<Any?>): Any {
        // The four slots are read by position and cast, so callers must keep this exact order and
        // these types.
        val data = line[0] as ByteArray
        val chunkSize = (line[1] as Number).toInt()
        val requestId = (line[2] as Number).toInt()
        @Suppress("UNCHECKED_CAST")
        val function = line[3] as (ByteArray, Int) -> ByteArray

        // Input shorter than one chunk, including an empty array, is transformed in a single call.
        // Input of exactly chunkSize bytes takes the loop and yields one block.
        return if (data.size < chunkSize) {
            function(data, requestId)
        } else {
            val results = mutableListOf<ByteArray>()
            var resultLen = 0
            var processedPointer = 0
            while (processedPointer < data.size) {
                // For 20000 bytes with chunkSize 8190, the blocks are 8190, 8190 and 3620 bytes,
                // and the last block is cut at data.size.
                val endIndex = min(processedPointer + chunkSize, data.size)
                val block = data.copyOfRange(processedPointer, endIndex)
                val result = function(block, requestId)
                results.add(result)
                processedPointer += block.size
                // Output sizes are summed separately because the transform may return more or
                // fewer bytes than it receives.
                resultLen += result.size
            }

            // Results are joined in input order, so each block's output sits right after the
            // previous one.
            val resultBytes = ByteArray(resultLen)
            var resultPos = 0
            for (result in results) {
                result.copyInto(resultBytes, resultPos)
                resultPos += result.size
            }
            resultBytes
        }
    }

    /**
     * This is a general form of encryptChunked and chunkTransform that takes any chunk size and
     * transform.
     */
    @JvmStatic
    private fun processChunks(data: ByteArray, chunkSize: Int, requestId: Int, function: (ByteArray, Int) -> ByteArray): ByteArray {
        val line = arrayOf<Any?>(data, chunkSize, requestId, function)

        return invokeDispatch(line, -33585965, 33585966, chunkSize) as ByteArray
    }

    /**
     * The payload is passed as the UTF-8 bytes of its Base64 text, while the key and signature are
     * converted through toBase64Bytes first.
     */
    fun isLicenseValid(license: License): Boolean {
        return isLicenseValid(
            license.payloadB64.toByteArray(Charsets.UTF_8),
            license.encodedPublicKey.toBase64Bytes(),
            license.signature.toBase64Bytes()
        )
    }

    private external fun isLicenseValid(byteArray: ByteArray, publicId: ByteArray, appId: ByteArray): Boolean
    private external fun isVirtualEnvironmentDetected(binaryPath: String): Boolean

    /**
     * Only the file's absolute path reaches the native check; the file itself is not opened here.
     */
    fun isVirtualEnvironment(binary: File): Boolean {
        return isVirtualEnvironmentDetected(binary.absolutePath)
    }

    external fun copyPlane(
        plane: ByteArray,
        srcRowStride: Int,
        srcPixStride: Int,
        dstOffset: Int,
        dst: ByteBuffer,
        dstRowStride: Int,
        dstPixStride: Int,
        width: Int,
        height: Int,
    ): Boolean

    external fun extractPlaneCropped(
        srcRgbBuffer: ByteBuffer,
        width: Int,
        height: Int,
        faceCenterX: Int,
        faceCenterY: Int,
        faceSize: Int,
        margin: Int,
        outputBuffer: ByteArray,
        outSize: Int,
        srcBytesPerPixel: Int,
        dstBytesPerPixel: Int,
    ): Boolean

    external fun putPairsSwapped(
        src: ByteBuffer,
        srcPos: Int,
        dst: ByteArray,
        dstOffset: Int,
        pairs: Int,
    ): Boolean

    external fun sampleNV12(
        y: ByteArray,
        uv: ByteArray,
        width: Int,
        faceCenterX: Int,
        faceCenterY: Int,
    ): Boolean

    /**
     * The array matches verifyJwtToken's layout: encodedString is the token and decodeString is
     * the optional public key. Verification failures propagate to the caller.
     */
    @Throws(Exception::class)
    fun setOptions(encodedString: String, decodeString: String?) {
        invokeDispatch(arrayOf<Any?>(this, encodedString, decodeString), -1723310398, 1723310398, System.identityHashCode(this))
    }

    /**
     * Routes to token verification or chunked processing depending on the selector values.
     */
    @JvmStatic
    fun invokeDispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, salt: Int): Any? {
        // Mixes the two selectors and the salt with multiplications and bit operations, all in
        // wrapping 32-bit Int arithmetic.
        val multiplied =
            selectorA * 628 + selectorB * 628 + (selectorB or salt or selectorA.inv()) * -627 +
                ((selectorB.inv() or salt).inv() or selectorA) * -627 +
                ((selectorA or salt).inv() or (selectorB or salt.inv()).inv()) * 627

        // Any value other than exactly 1 sends the array to token verification; only 1 sends it to
        // runChunk.
        if (multiplied != 1) {
            return verifyJwtToken(args)
        }
        return runChunk(args)
    }

    /**
     * The key table read by decodeMethodName and by decodeString. It starts empty.
     */
    private var stringKeys: ByteArray? = byteArrayOf()

    /**
     * This field, keyInt and keyChar are each XORed with the same 64-bit constant before they are
     * mixed into every decoded character.
     */
    private var keyLong: Long = 3215836538712298818L

    private var keyInt: Int = 1832792986

    private var keyChar: Char = '\u339a'

    /**
     * Builds a reflective method name from the key table into out[0].
     */
    @JvmStatic
    private fun decodeMethodName(offset: Byte, count: Int, seed: Short, out: Array<Any?>) {
        // With offset 0 and count 0, the start index is 3 and the length is 1, so the buffer holds
        // one byte.
        var index = 3 - offset * 4
        val length = 1 - count * 3
        val keys = stringKeys
        val buffer = ByteArray(length)
        var starter: Int
        var position: Int
        // When the table is null, the first byte comes from the index and length instead of the
        // seed.
        if (keys == null) {
            position = 0
            starter = -index + length
        } else {
            starter = 116 - seed * 2
            position = 0
        }

        while (true) {
            index++
            val next = position + 1
            // When length is 1, the loop writes this byte and returns on its first pass, so the
            // key table is never indexed.
            buffer[position] = starter.toByte()
            if (next == length) {
                out[0] = String(buffer, Charsets.ISO_8859_1)
                return
            }
            // Each later byte subtracts the next table entry from the running value, so the bytes
            // depend on every entry before them.
            val key = keys!![index]
            position = next
            starter = -key + starter
        }
    }

    /**
     * Decodes an obfuscated string into out[0].
     */
    @JvmStatic
    private fun decodeString(seed: Int, keyText: String?, dataText: String?, tableText: String?, mask: Char, out: Array<Any?>) {
        // Null key, data or table text throws at the !! checks below. Working copies of the key
        // and table keep the caller's strings unchanged.
        val table = tableText?.toCharArray()
        val data = dataText?.toCharArray()
        val key = keyText?.toCharArray()
        val state = CipherState()
        val keyLength = key!!.size
        val keyCopy = CharArray(keyLength)
        val tableLength = table!!.size
        val tableCopy = CharArray(tableLength)
        System.arraycopy(key, 0, keyCopy, 0, keyLength)
        System.arraycopy(table, 0, tableCopy, 0, tableLength)
        // The first key character is XORed with the mask and the third table character is shifted
        // by the seed, so the table needs at least three characters.
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        tableCopy[2] = tableCopy[2] + seed
        val dataLength = data!!.size
        val result = CharArray(dataLength)
        state.position = 0
        // CipherState.position drives the loop, and the reflective helpers read and update that
        // same state object.
        while (state.position < dataLength) {
            val tableIndex: Int
            val keyIndex: Int
            try {
                // Each helper method is looked up once and stored in DynamicLoader.cache under a
                // fixed key, so later characters reuse it without reflection.
                var first = DynamicLoader.cache[428235435]
                if (first == null) {
                    val loaded = DynamicLoader.loadClass(
                        (Process.getGidForName("") + 1).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 2247,
                        (Process.myTid() shr 22) + 50
                    ) as Class<*>
                    val zero: Byte = 0
                    val keyCount = stringKeys!!.size.toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero, zero.toInt(), keyCount.toShort(), name)
                    first = loaded.getMethod(name[0] as String, Any::class.java)
                    DynamicLoader.cache[428235435] = first
                }
                tableIndex = (first as Method).invoke(null, state) as Int
                var second = DynamicLoader.cache[-1711647489]
                if (second == null) {
                    second = (DynamicLoader.loadClass(
                        (TextUtils.getCapsMode("", 0, 0) + 43197).toChar(),
                        309 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 32
                    ) as Class<*>).getMethod("", Any::class.java)
                    DynamicLoader.cache[-1711647489] = second
                }
                keyIndex = (second as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The key is indexed modulo 4, so it must hold at least four characters.
            val keyPart = keyCopy[state.position % 4]
            val tablePart = tableCopy[tableIndex]
            try {
                var third = DynamicLoader.cache[-990976189]
                if (third == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
                    val loaded = DynamicLoader.loadClass(
                        (46515 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2440,
                        (if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1) + 39
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero, zero.toInt(), (zero + 1).toByte().toShort(), name)
                    third = loaded.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                    DynamicLoader.cache[-990976189] = third
                }
                (third as Method).invoke(null, state, keyPart.code * 32718, tablePart.code)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val keyPart2 = keyCopy[keyIndex]
            val tablePart2 = tableCopy[tableIndex]
            val next: Char
            try {
                var fourth = DynamicLoader.cache[-472419909]
                if (fourth == null) {
                    val loaded = DynamicLoader.loadClass(
                        (KeyEvent.getDeadChar(0, 0) + 39440).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 2035,
                        35 - ExpandableListView.getPackedPositionType(0L)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero, zero.toInt(), zero.toShort(), name)
                    fourth = loaded.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    DynamicLoader.cache[-472419909] = fourth
                }
                next = (fourth as Method).invoke(null, keyPart2.code * 32718, tablePart2.code) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Writing back into the table and key makes each output character depend on the
            // characters decoded before it.
            tableCopy[keyIndex] = next
            keyCopy[keyIndex] = state.current
            // Each output character is the data character XORed with the updated key character and
            // with the three unmasked key fields, truncated to a Char.
            result[state.position] = (data[state.position].code.toLong()
                xor keyCopy[keyIndex].code.toLong()
                xor (keyLong xor 0x19c905af6d3e339aL)
                xor (keyInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong()
                xor (keyChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong()).toInt().toChar()
            state.position++
        }
        // The decoded string is returned through out[0], because the method itself returns
        // nothing.
        out[0] = String(result)
    }
}

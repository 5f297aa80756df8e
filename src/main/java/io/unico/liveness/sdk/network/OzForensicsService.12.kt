/*
 * Persists an encrypted, Base64-wrapped connection record in SharedPreferences, and forwards media
 * requests and field lookups to a shared dispatch routine keyed by integer codes. Several methods
 * step the companion counters callCounter and callParity, and whether saveConnection writes
 * depends on their current values. A decoder rebuilds strings from cipherBytes, so initStatics has
 * to set that array first.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import android.os.Process
import android.util.Base64
import android.view.View
import io.unico.internal.ConnectionKind
import io.unico.internal.ForensicsConfig
import io.unico.internal.JsonProvider
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.RequestBody

class OzForensicsService {

    /**
     * While this is null, saveConnection succeeds with a null result and writes nothing.
     */
    private var preferences: SharedPreferences? = null

    private lateinit var scope: CoroutineScope

    private lateinit var config: ForensicsConfig

    private lateinit var nativeLib: NativeLibWrapper

    // Stores the encrypted connection under a key chosen by the connection kind.
    private fun saveConnection(cs: ConnectionKind, l4Response: OzConnection?) = kotlin.runCatching {
        // A null connection leaves cipherText null, and putString with a null value removes the
        // key instead of storing one.
        val cipherText = l4Response?.let {
            val jsonStr = JsonProvider.instance().toJson(it)
            // The JSON is Base64-encoded before encryption, and the ciphertext is Base64-encoded
            // again so it can be stored as a string.
            val base64Text = Base64.encode(jsonStr.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            String(Base64.encode(NativeLibWrapper.encryptConnection(base64Text), Base64.DEFAULT), Charsets.UTF_8)
        }

        val edit = preferences?.edit() ?: return@runCatching null
        // An odd step throws, which runCatching turns into a failure with no write. For example,
        // callCounter 0 gives step 79 and fails, while callCounter 1 gives 80 and continues.
        val step = callCounter + 79
        callParity = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val key = if (cs == ConnectionKind.DEFAULT) {
            val result = arrayOfNulls<Any>(1)
            decodeChars(null, (Process.myTid() shr 22) + 127, null, "", result)
            (result[0] as String).intern()
        } else {
            val result = arrayOfNulls<Any>(1)
            decodeText("", View.getDefaultSize(0, 0), result)
            val decoded = (result[0] as String).intern()
            // For a non-DEFAULT kind with callCounter 1, this gives (80 + 119) % 128 = 71, and the
            // success branch then sets (80 + 69) % 128 = 21.
            callCounter = (callParity + 119) % 128
            decoded
        }
        edit.putString(key, cipherText)?.apply()
    }.also {
        if (it.isSuccess) {
            callCounter = (callParity + 69) % 128
        }
    }

    private suspend fun requestMedia(
        l3Response: OzConnection,
        cs: ConnectionKind
    ): io.unico.internal.OzAbstractMedia =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatch(
                arrayOf<Any?>(this, l3Response, cs, continuation),
                -27248938,
                27248938,
                System.identityHashCode(this)
            )
        }

    companion object {
        fun initStatics() {
            cipherBytes = byteArrayOf()
            decodeOffset = 120
        }
        private var decodeOffset: Int = 0

        // Rolling call counters, stepped on each other.
        var callParity: Int = 0
        private var cipherBytes: ByteArray? = null

        private fun wrapBody(media: RequestBody): OzForensicsService.RequestBodyWrapper {
            val wrapped = OzForensicsService.RequestBodyWrapper(body = media)
            callParity = (callCounter + 111) % 128
            return wrapped
        }

        var callCounter: Int = 0

        @Suppress("UNCHECKED_CAST")
        private fun mediaFields(media: OzAbstractMedia): List<String> {
            // The cast is unchecked, so a list with other element types fails only when an element
            // is read as a String.
            return dispatch(
                arrayOf<Any?>(media),
                1600254742,
                -1600254741,
                System.currentTimeMillis().toInt()
            ) as List<String>
        }

        private fun decryptString(offset: Int, seed: Int, size: Int, result: Array<Any?>) {
            // The first output byte is seed + 107, and each later byte adds the next table byte,
            // read from index 4 - 2 * offset onward, to the running value. For size 1 the length
            // is 4, so three table bytes are read.
            var index = 3 - offset * 2;
            val length = (size) * 3 + 1;
            val source = cipherBytes
            val out = ByteArray(length);
            var value = 0
            var pos = 0
            if (source == null) {
                pos = 0
                value = index + length
            } else {
                value = seed + 107
                pos = 0
            }
            while (true) {
                val next = pos + 1;
                out[pos] = value.toByte();
                if (next == length) {

                        // Each byte becomes one char with a zero high byte.
                        result[0] = String(out, Charsets.ISO_8859_1);
                        break

                }
                index += 1
                val delta: kotlin.Byte = source!![index]
                pos = next;
                value = (delta + value).toInt();

            }

        }

    }
}

/*
 * Sends each OkHttp request with a header carrying the current access token, refreshing the token
 * first when it is close to expiry. For URLs that pass isAllowed, intercept takes this object's
 * lock, checks isExpired, blocks on authService.refreshToken on the IO dispatcher, and replaces
 * the volatile token with the response fields. Every request then proceeds with the header, whose
 * name comes from decode. decode rebuilds a string one character at a time through two
 * reflectively loaded methods, which are cached in ReflectionCache.methods.
 */
package io.unico.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.lang.reflect.Method

internal class TokenRefreshInterceptor(
    private val authService: AuthService,
    @Volatile private var token: AuthToken,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The lock stops concurrent requests from refreshing at once; a thread that waited
        // re-checks the token another thread already replaced.
        if (chain.request().url.isAllowed()) synchronized(this) {
            // With expireDate 10000 and a clock of 6000 seconds, the gap is 4000, which is at most
            // 5000, so a refresh runs; at 4000 seconds the gap is 6000 and none does.
            if (token.isExpired()) {
                val connection = runBlocking(Dispatchers.IO) {
                    // The !! holds because isExpired returned true only when expireToken is
                    // non-null; a failed refresh throws out of intercept and the old token stays.
                    authService.refreshToken(token.accessToken, RefreshTokenRequest(token.expireToken!!))
                }

                // A null expireDate stays null, so isExpired is false for this token from then on.
                token = AuthToken(
                    connection.accessToken,
                    connection.expireToken,
                    connection.expireDate?.toLong()
                )
            }
        }
        // This read is outside the lock; @Volatile makes it see the latest replaced token.
        return chain.proceed(
            chain.request().newBuilder()
                .header(
                    decode("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).intern(),
                    token.accessToken
                ).build()
        )
    }

    /**
     * Requests whose URL contains the decoded text skip the expiry check but still get the header.
     */
    private fun HttpUrl.isAllowed() = this.toString().contains(decode("", Color.red(0) + 1).intern()).not()

    // Refresh is needed once a refresh token exists and expiry is at most 5000 seconds away.
    private fun AuthToken?.isExpired(): Boolean =
        this?.expireToken != null && this.expireDate != null && this.expireDate - (System.currentTimeMillis() / 1000) <= 5000

    private companion object {
        private const val DECODE_KEY = -6866046731124839073L

        private val methodNameBytes = byteArrayOf()

        // Decodes an obfuscated string; the mixing steps are looked up by reflection and cached.
        private fun decode(encoded: String, salt: Int): String {
            // Entries 0 to 3 of data act as a repeating XOR pad and are cut from the result.
            val state = DecoderState()
            val data = DecoderState.prepare(DECODE_KEY xor 0x3aafdcb9cab8a846L, encoded.toCharArray(), salt)
            state.index = 4
            while (state.index < data.size) {
                state.offset = state.index - 4
                // Captured before the step call, which may move state.index.
                val position = state.index
                val mixed = (data[state.index].code xor data[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = DECODE_KEY
                val charValue: Char
                try {
                    // Resolved once, then reused from the cache under a fixed key.
                    var mixMethod = ReflectionCache.methods[1498316305]
                    if (mixMethod == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            1013 - globalActionKeyTimeout.compareTo(0L),
                            31 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        mixMethod = owner.getMethod(
                            methodName(0, 0, -1),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[1498316305] = mixMethod
                    }
                    charValue = (mixMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so callers see the original exception.
                    throw e.cause ?: e
                }
                data[position] = charValue
                try {
                    var stepMethod = ReflectionCache.methods[-1689208409]
                    if (stepMethod == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        stepMethod = (ReflectionCache.loadClass(
                            (KeyEvent.getDeadChar(0, 0) + 19061).toChar(),
                            2948 - TextUtils.indexOf("", "", 0),
                            45 - globalActionKeyTimeout.compareTo(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1689208409] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(data, 4, data.size - 4)
        }

        // Builds a reflective method name from the byte table.
        private fun methodName(first: Int, second: Int, start: Int): String {
            // length is 1 - second * 2, so the call with second 0 gives one byte, 112 - first * 3,
            // and never reads the table.
            var value = 112 - first * 3
            var position = start + 4
            val length = 1 - second * 2
            val out = ByteArray(length)
            for (index in 0 until length) {
                out[index] = value.toByte()
                position++
                if (index + 1 < length) value += methodNameBytes[position]
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }

}

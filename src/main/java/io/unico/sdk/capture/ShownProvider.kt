/*
 * Hands out the CaptureService registered in ServiceLocator, either by calling the object as a
 * function or through resolveService. When nothing is registered, it throws NotImplementedError
 * with the service's simple name plus a string that decode rebuilds. decode rebuilds that string
 * one character at a time, calling methods it looks up by reflection and caches in
 * ReflectionCache.methods under fixed keys. A shared CipherState carries the loop position between
 * those calls. methodName supplies the reflected method's name.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Resolves the [CaptureService] registered in the [ServiceLocator].
 */
internal object ShownProvider : () -> CaptureService {

    private val nameBytes: ByteArray = byteArrayOf()
    /**
     * XORed with a constant to seed CipherState.prepare, and passed unchanged as the third
     * argument of every per-character call.
     */
    private val cipherKey: Long = 8984375739926494768L

    override fun invoke(): CaptureService = resolveService()

    fun resolveService(): CaptureService {
        // A null result means nothing is registered for CaptureService. The cast assumes any
        // instance stored under that key is a CaptureService.
        val instance = ServiceLocator.get(CaptureService::class)
        if (instance != null) {
            return instance as CaptureService
        }
        throw NotImplementedError(CaptureService::class.simpleName + decode("", -Process.getGidForName("")))
    }

    // Decrypts an embedded string; each character from index 4 on is restored through reflected helpers.
    private fun decode(encoded: String, mode: Int): String {
        val state = CipherState()
        val chars = CipherState.prepare(cipherKey xor 0x9e339bfded3e5b77uL.toLong(), encoded.toCharArray(), mode)
        // The first four characters serve as a repeating key and are left out of the result.
        state.index = 4
        while (state.index < chars.size) {
            state.offset = state.index - 4
            val position = state.index
            // index % 4 cycles the key: index 4 uses chars[0], 7 uses chars[3], and 8 uses
            // chars[0] again.
            val value = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = cipherKey
            val decoded = try {
                // Caching the Method lets later characters skip the reflective lookup.
                var method = ReflectionCache.methods.get(1091062713)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(3162 - TextUtils.indexOf("", ""),
                            TextUtils.getCapsMode("", 0, 0).toChar(), View.resolveSize(0, 0) + 37) as Class<*>
                    method = cls.getMethod(methodName(0, 0, 0),
                            java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    ReflectionCache.methods.put(1091062713, method)
                }
                (method as Method).invoke(null, value, offset, key) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps thrown errors, so the cause is rethrown to expose the
                // original.
                throw e.cause ?: e
            }
            chars[position] = decoded
            try {
                var method = ReflectionCache.methods.get(27327316)
                if (method == null) {
                    val classOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 3354
                    val classKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ReflectionCache.loadClass(classOffset, classKey,
                            java.lang.Long.signum(packedPositionForGroup) + 54) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(27327316, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars, 4, chars.size - 4)
    }

    // Builds a reflected method name from the name bytes; each byte becomes one character.
    private fun methodName(first: Int, second: Int, length: Short): String {
        val source = nameBytes
        // The output holds length * 2 + 1 bytes. With length 0 it returns one character without
        // reading nameBytes.
        val last = length * 2
        var position = 4 - second * 3
        var value = 106 - first * 2
        val output = ByteArray(last + 1)
        var index = 0
        while (true) {
            output[index] = value.toByte()
            if (index == last) {
                return String(CharArray(output.size) { (output[it].toInt() and 0xFF).toChar() })
            }
            index++
            value += source[position]
            position++
        }
    }

}

/*
 * Supplies a CaptureComponent through a no-argument function object. invoke delegates to
 * createComponent, which asks ServiceLocator for a CaptureComponentDependency and wraps it in
 * DefaultCaptureComponent. When none is registered, it builds a message with decryptString and
 * throws NotImplementedError. decryptString walks the encoded characters with an ErrorBio state
 * object, calling static helpers found by reflection and memoized in ReflectionCache.methodCache;
 * decodeName builds those helper names from nameBytes. The init block must fill nameBytes and the
 * cipher fields before any decoding, because decodeName and the final XOR step read them.
 */
package com.privora.acessobio_android.onboarding

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.sdk.capture.CaptureComponent
import io.unico.sdk.capture.ErrorBio
import io.unico.sdk.capture.ReflectionCache
import io.unico.sdk.capture.ServiceLocator
import io.unico.sdk.capture.DefaultCaptureComponent
import io.unico.sdk.capture.CaptureComponentDependency
import java.lang.reflect.Method

/**
 * Fábrica que cria o componente de captura a partir da dependência injetada.
 */
internal object SdkInjection7 : () -> CaptureComponent {
    /**
     * Delta table read by decodeName; each entry is subtracted from the running byte value.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    /**
     * cipherKey, cipherChar and cipherMask are each XORed with KEY_XOR and folded into every
     * decoded character.
     */
    private var cipherKey = 0L
    private var cipherChar = '\u0000'
    private var cipherMask = 0
    /**
     * Counters stay in 0..127 because every update is taken modulo 128; for example, init sets
     * invokeOddCounter to (0 + 103) % 128 = 103.
     */
    private var decryptEvenCounter = 0
    private var decryptOddCounter = 1
    private var invokeEvenCounter = 0
    private var invokeOddCounter = 1

    // Máscara aplicada às chaves ao decifrar cada caractere.
    private val KEY_XOR = 0xaaee161311e04868uL.toLong()

    /**
     * The table and keys are set here, once, before invoke can reach decryptString or decodeName.
     */
    init {
        initNameTable()
        initCipherKeys()
        invokeOddCounter = (invokeEvenCounter + 103) % 128
    }

    override fun invoke(): CaptureComponent {
        invokeOddCounter = (invokeEvenCounter + 77) % 128
        val component = createComponent()
        val step = invokeOddCounter + 21
        invokeEvenCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return component
    }

    fun createComponent(): CaptureComponent {
        // A null result means no dependency is registered, which leads to the error path below.
        val dependency = ServiceLocator.resolve(CaptureComponentDependency::class)
        if (dependency != null) {
            return DefaultCaptureComponent(dependency as CaptureComponentDependency)
        }
        val simpleName = CaptureComponentDependency::class.simpleName
        // The sign of the minimum volume becomes the shift argument (1, 0 or -1), and the
        // dead-char value plus 12812 becomes the mask.
        val minVolume = AudioTrack.getMinVolume()
        val mask = (KeyEvent.getDeadChar(0, 0) + 12812).toChar()
        val out = arrayOfNulls<Any>(1)
        decryptString(
            "",
            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
            "",
            mask, "", out
        )
        // decryptString returns through the one-slot array, so the result is read back from
        // out[0].
        val message = (out[0] as String).intern()
        // The message is prefixed with the dependency's simple name, which is null only if Kotlin
        // cannot name the class.
        throw NotImplementedError(simpleName + message)
    }

    private fun initCipherKeys() {
        cipherKey = -8163687706334137742L
        cipherMask = 299911272
        cipherChar = '\u4868'
    }

    private fun initNameTable() {
        nameBytes = byteArrayOf()
        nameSeed = 132
    }

    // Decifra o texto codificado e grava o resultado em out[0].
    private fun decryptString(
        shuffleSource: String?,
        shift: Int,
        encoded: String?,
        mask: Char,
        keySource: String?,
        out: Array<Any?>
    ) {
        // Each non-null source is turned into its own char array; a null source yields null.
        val keyChars: CharArray? = if (keySource != null) {
            val step = decryptOddCounter + 21
            decryptEvenCounter = step % 128
            if (step % 2 != 0) {
                keySource.toCharArray()
                throw NullPointerException()
            }
            keySource.toCharArray()
        } else {
            null
        }
        val encodedChars: CharArray? = if (encoded != null) {
            decryptOddCounter = (decryptEvenCounter + 117) % 128
            val chars = encoded.toCharArray()
            decryptEvenCounter = (decryptOddCounter + 111) % 128
            chars
        } else {
            null
        }
        val shuffleChars: CharArray? = if (shuffleSource != null) {
            decryptEvenCounter = (decryptOddCounter + 37) % 128
            shuffleSource.toCharArray()
        } else {
            null
        }
        // The state object carries the loop index and currentChar, which the reflective helpers
        // receive as their first argument.
        val state = ErrorBio()
        // All three sources must be non-null; a null one fails at these !! checks with
        // NullPointerException.
        val keyLength = keyChars!!.size
        val key = CharArray(keyLength)
        val tableLength = shuffleChars!!.size
        val table = CharArray(tableLength)
        // Working copies are used so that the XOR on key[0], the shift on table[2] and the later
        // swaps leave the callers' arrays untouched.
        System.arraycopy(keyChars, 0, key, 0, keyLength)
        System.arraycopy(shuffleChars, 0, table, 0, tableLength)
        key[0] = (key[0].code xor mask.code).toChar()
        table[2] = table[2] + shift
        val outputLength = encodedChars!!.size
        val output = CharArray(outputLength)
        state.index = 0
        // One output character is produced per encoded character, with state.index as the shared
        // position.
        while (state.index < outputLength) {
            decryptEvenCounter = (decryptOddCounter + 69) % 128
            val first = try {
                val args = arrayOf<Any?>(state)
                // On a cache miss, the helper class is loaded, its method name is decoded, and the
                // Method is stored under this constant key, so later iterations skip the
                // reflection.
                var method = ReflectionCache.methodCache.get(1654971293)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        KeyEvent.normalizeMetaState(0) + 1093,
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 13107).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 101
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, nameOut)
                    method = type.getMethod(nameOut[0] as String, Any::class.java)
                    ReflectionCache.methodCache.put(1654971293, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception, so the cause is rethrown when present;
                // otherwise the caught throwable itself is rethrown.
                throw e.cause ?: e
            }
            val second = try {
                val args = arrayOf<Any?>(state)
                var method = ReflectionCache.methodCache.get(1611408395)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        104 - Process.getGidForName(""),
                        (35617 - (Process.myPid() shr 22)).toChar(),
                        37 - (ViewConfiguration.getEdgeSlop() shr 16)
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methodCache.put(1611408395, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Only the first four key characters are used here, so the key must hold at least four
            // characters.
            val keyChar = key[state.index % 4]
            val tableChar = table[first]
            // This helper's return value is ignored; the code reads state.currentChar afterwards.
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = tableChar.code
                // The key character is scaled by 32718 before it is passed, and the same factor is
                // applied for the swap helper below.
                args[1] = keyChar.code * 32718
                args[0] = state
                var method = ReflectionCache.methodCache.get(-1984982868)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        1571 - TextUtils.indexOf("", '0', 0, 0),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        50 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameOut)
                    method = type.getMethod(
                        nameOut[0] as String,
                        Any::class.java,
                        Int::class.java,
                        Int::class.java
                    )
                    ReflectionCache.methodCache.put(-1984982868, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val swapKeyChar = key[second]
            val swapTableChar = table[first]
            // The helper's Char result replaces table[second], and key[second] then takes
            // state.currentChar.
            val swapped = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = swapTableChar.code
                args[0] = swapKeyChar.code * 32718
                var method = ReflectionCache.methodCache.get(-926706974)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        ImageFormat.getBitsPerPixel(0) + 413,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 45
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 2, nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(-926706974, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            table[second] = swapped
            key[second] = state.currentChar
            val position = state.index
            val encodedChar = encodedChars[state.index]
            // The output character is key[second] XOR the encoded character XOR three key terms.
            // toInt() on the mask term keeps its low 32 bits, toChar() on the char term keeps its
            // low 16, and the final toChar() truncates the sum to 16 bits.
            output[position] = ((key[second].code xor encodedChar.code).toLong()
                    xor (cipherKey xor KEY_XOR)
                    xor (cipherMask.toLong() xor KEY_XOR).toInt().toLong()
                    xor (cipherChar.code.toLong() xor KEY_XOR).toInt().toChar().code.toLong()
                    ).toInt().toChar()
            state.index++
        }
        // The output array is complete here, with one entry written per encoded character.
        val result = String(output)
        val step = decryptOddCounter + 15
        decryptEvenCounter = step % 128
        if (step % 2 != 0) {
            val unused = 69 / 0
            out[0] = result
            return
        }
        // The decoded text reaches the caller only through out[0].
        out[0] = result
    }

    /**
     * Produces length * 3 + 1 bytes, starting at 111 - base and reading deltas from nameBytes at
     * index 4 - offset * 4; with length 1, four bytes are produced and three deltas are read.
     */
    private fun decodeName(offset: Short, length: Int, base: Int, out: Array<Any?>) {
        var position = 4 - offset * 4
        var current = 111 - base
        val table = nameBytes
        val last = length * 3
        val bytes = ByteArray(last + 1)
        var index: Int
        // Without a table, the start value is lowered by position and position moves forward by
        // one; the table is dereferenced only if more bytes are needed.
        if (table == null) {
            var next = position
            next++
            index = 0
            current = -position + current
            position = next
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = current.toByte()
            val following = index + 1
            // The loop ends right after the byte at index last is written, so bytes is always
            // full.
            if (index == last) {
                // Cada byte vira um caractere com o byte alto zerado.
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            // Each following byte equals the previous value minus the next delta, and toByte()
            // keeps the low 8 bits.
            val delta = table!![position]
            position++
            index = following
            current = -delta + current
        }
    }
}

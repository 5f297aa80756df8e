/*
 * Holds a Gson-mapped record of three strings (a base64 payload, a signature and an encryption
 * public key) and exposes them as read-only properties with value equality, a hash and a text
 * form. Equality checks all three fields, payload first. toString assembles its labels at run time
 * through decodeString, which decodes pairs of characters against a grid table using helper
 * methods it loads by reflection, then applies an XOR pass; decodeName builds the member names
 * those lookups need. The companion holds counters (cycle, phase, decodeCycle, decodePhase),
 * stepped modulo 128 by getters and decoding and shared by every instance, so which branch a call
 * takes depends on the calls made before it.
 */
package io.unico.internal

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class SignedPayload {

    constructor()

    /**
     * The JSON key, not the Kotlin name, fixes the wire format, so renaming this property leaves
     * parsing unchanged; it stays null when the key is absent.
     */
    @SerializedName("enc_public_key")
    private var encPublicKey: String? = null

    @SerializedName("signature")
    private var sig: String? = null

    @SerializedName("payload_b64")
    private var payloadB64: String? = null

    /**
     * Returns encPublicKey as stored. Both writes to phase come from the same starting cycle, and
     * the second overwrites the first: with cycle 0, phase becomes 81 and then 85.
     */
    val publicKey: String?
        get() {
            val start = cycle
            phase = (start + 81) % 128
            val value = this.encPublicKey
            val i = start + 85
            phase = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    val payload: String?
        get() {
            // With cycle 0, i is 21 and odd, so the else branch reads payloadB64; cycle then
            // becomes (21 + 57) % 128 = 78.
            val i = cycle + 21
            var i1 = i % 128
            phase = i1
            val value: String?
            if (i % 2 == 0) {
                value = this.payloadB64
                // Throws ArithmeticException on even steps.
                30 / 0
            } else {
                value = this.payloadB64
            }
            i1 += 57
            cycle = i1 % 128
            return value
        }

    val signature: String?
        get() {
            // Reads cycle but only writes phase: with cycle 0, i is 123, phase becomes 123 and sig
            // is returned.
            val i = cycle + 123
            phase = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return this.sig
        }

    /**
     * Identity short-cuts to true. Otherwise the fields are compared with null-aware ==, payload,
     * then signature, then public key, so two instances whose fields are all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            phase = (cycle + 11) % 128
            return true
        }
        if (other !is SignedPayload) {
            return false
        }
        val that = other
        if (this.payloadB64 == that.payloadB64) {
            if (this.sig != that.sig) {
                return false
            }
            if (this.encPublicKey != that.encPublicKey) {
                phase = (cycle + 55) % 128
                return false
            }
            cycle = (phase + 63) % 128
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // The parity of phase + 37 picks the formula. Starting from phase 1, i is 38 and even, so
        // the second form combines payload, signature and key with the factor 31, counting each
        // null field as 0.
        val i = phase + 37
        cycle = i % 128
        return (if (i % 2 != 0) {
            ((this.payloadB64!!.hashCode() ushr 1) shr this.sig!!.hashCode()) ushr 119
        } else {
            ((this.payloadB64?.hashCode() ?: 0) * 31 + (this.sig?.hashCode() ?: 0)) * 31
        }) + (this.encPublicKey?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Each of the three labels comes from decodeString, with a length and shift derived from
        // platform calls on fixed arguments, and is read back from slot 0 of a one-element array.
        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        val shift = (TextUtils.indexOf("", '0') + 55).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeString(bitsPerPixel + 20, shift, "", out)
        // Interning lets repeated toString calls share one String instance per label.
        val prefix = (out[0] as String).intern()
        val payloadB64 = this.payloadB64
        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
        val shift1 = (TextUtils.getOffsetAfter("", 0) + 106).toByte()
        val out1 = arrayOfNulls<Any>(1)
        decodeString(absoluteGravity + 12, shift1, "", out1)
        val separator = (out1[0] as String).intern()
        val sig = this.sig
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val shift2 = Drawable.resolveOpacity(0, 0).toByte()
        val out2 = arrayOfNulls<Any>(1)
        // elapsedRealtimeNanos counts up from boot, so the sign term is normally 1 and the
        // requested length is 19.
        decodeString(
            20 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            shift2,
            "",
            out2
        )
        // Kotlin string concatenation writes any null field as the text "null" instead of failing.
        val text = prefix + payloadB64 + separator + sig + (out2[0] as String).intern() + this.encPublicKey + ""
        phase = (cycle + 1) % 128
        return text
    }

    companion object {
        private var nameKey: ByteArray? = null
        private var nameKeyBase = 0

        /**
         * Companion initialisers run in declaration order, so this block runs after nameKey and
         * nameKeyBase receive their defaults and its assignments are kept.
         */
        init {
            initNameKey()
        }

        private var decodeCycle = 0
        private var decodePhase = 1
        private var cycle = 0
        private var phase = 1
        /**
         * With an empty table the per-character mapping loop in decodeString makes no reflective
         * calls.
         */
        private var cipherTable: CharArray? = charArrayOf()
        private var cipherKey: Char = '\u2e24'

        private fun initNameKey() {
            nameKey = byteArrayOf()
            nameKeyBase = 127
        }

        // Decodes a string through a digraph table whose helpers are looked up reflectively.
        private fun decodeString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
            // With decodeCycle 0, start is 11 and decodePhase becomes 11.
            val start = decodeCycle + 11
            decodePhase = start % 128
            if (start % 2 == 0) {
                throw NullPointerException()
            }
            val source = encoded?.toCharArray()
            // The same DigraphState is passed as every Any argument of the pair helpers; its
            // position and current pair are set here, and its row and column fields are read after
            // the column lookup.
            val state = DigraphState()
            var table = cipherTable
            // Every table character goes through the single-int helper; the mapped copy replaces
            // table for this call only and cipherTable itself is left unchanged.
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is cached under a fixed key, so only the first call loads the
                        // class and builds the name with decodeName; later calls, including the
                        // key lookup below, reuse it.
                        var method = ReflectionCache.methods.get(-105353563)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val classKey = (33719 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                            val classIndex = 2002 - Gravity.getAbsoluteGravity(0, 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                classKey,
                                classIndex,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 32
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-105353563, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps the helper's exception, so its cause is
                        // rethrown; when there is no cause the exception itself is rethrown.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                table = decoded
            }
            val keyChar = cipherKey
            // The mapped key character's code is the grid width: every table position below is row
            // * key.code + column.
            val key = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = ReflectionCache.methods.get(-105353563)
                if (method == null) {
                    val classKey = (33718 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                        classKey,
                        2003 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        33 - View.getDefaultSize(0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-105353563, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An odd length leaves the last character unpaired, so it only has the shift
            // subtracted: length 5 gives pairEnd 4, pairs at 0-1 and 2-3, and index 4 handled
            // alone.
            val chars = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                chars[pairEnd] = (source!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = source!![state.position]
                    state.second = source[state.position + 1]
                    // A pair of equal characters has no distinct grid positions, so both are just
                    // shifted down.
                    if (state.first == state.second) {
                        chars[state.position] = (state.first.code - shift).toChar()
                        chars[state.position + 1] = (state.second.code - shift).toChar()
                        decodePhase = (decodeCycle + 97) % 128
                    } else {
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            )
                            var method = ReflectionCache.methods.get(-1250220914)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    1882 - TextUtils.indexOf("", ""),
                                    TextUtils.getTrimmedLength("") + 34
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(-1250220914, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the looked-up column matches the second character's column, the
                        // first output comes from the index helper and the second from the second
                        // character's own row and column.
                        if (column == state.secondColumn) {
                            decodePhase = (decodeCycle + 75) % 128
                            val index = try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                var method = ReflectionCache.methods.get(-1690014509)
                                if (method == null) {
                                    val classKey = (43197 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = (ReflectionCache.loadClass(
                                        classKey,
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 308,
                                        KeyEvent.normalizeMetaState(0) + 32
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(-1690014509, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            chars[state.position] = table!![index]
                            chars[state.position + 1] = table[secondRow * key.code + secondColumn]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstRow = state.firstRow
                            val firstColumn = state.firstColumn
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            chars[state.position] = table!![firstRow * key.code + firstColumn]
                            chars[state.position + 1] = table[secondRow * key.code + secondColumn]
                        } else {
                            val firstRow = state.firstRow
                            val secondColumn = state.secondColumn
                            val secondRow = state.secondRow
                            val firstColumn = state.firstColumn
                            chars[state.position] = table!![firstRow * key.code + secondColumn]
                            chars[state.position + 1] = table[secondRow * key.code + firstColumn]
                        }
                    }
                    state.position += 2
                }
            }
            // decodePhase does not change inside this loop, so every iteration takes the same
            // branch. With decodePhase 11, step is 54 and even, so every character is XORed with
            // 0x359a one by one; an odd step XORs the first mask and jumps 113 places.
            var i = 0
            while (i < length) {
                val step = decodePhase + 43
                decodeCycle = step % 128
                if (step % 2 != 0) {
                    chars[i] = (chars[i].code xor 0x5b05).toChar()
                    i += 113
                    continue
                }
                chars[i] = (chars[i].code xor 0x359a).toChar()
                i++
            }
            // The result goes back through the caller's out array, where toString reads slot 0 and
            // casts it to String.
            out[0] = String(chars)
        }

        // Builds a reflective member name from the name key bytes.
        private fun decodeName(seed: Int, count: Short, offset: Short, out: Array<Any?>) {
            // Builds count * 3 + 1 bytes. Every shown caller passes count 0, so the loop writes
            // one byte, offset + 119, and returns at once without reading nameKey.
            val last = count * 3
            val key = nameKey
            var value = offset + 119
            var position = 3 - seed * 4
            val bytes = ByteArray(last + 1)
            var i: Int
            // Only a null key changes the first byte, to position minus value; nameKey is set in
            // the companion init, so the else branch is the one taken there.
            if (key == null) {
                i = 0
                value = position + -value
            } else {
                i = 0
            }
            while (true) {
                bytes[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    // ISO-8859-1 maps each byte to one character with the same unsigned value, so
                    // the string length equals the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Position is advanced before it is read, so the first key byte read is at index 4
                // - 4 * seed; each later byte is the previous value minus that key byte.
                position++
                val b = key!![position]
                i = next
                value += -b
            }
        }
    }
}

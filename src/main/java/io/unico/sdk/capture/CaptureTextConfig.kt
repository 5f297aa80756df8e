/*
 * Holds nine capture settings (three nullable flags and six strings, of which only textC is
 * non-null) and exposes each one through a read-only property. equals and hashCode compare and
 * hash all nine fields in one fixed order. Every getter, equals, hashCode and toString also writes
 * the companion counters stateIndex or stateFlag, which are kept modulo 128 and shared by all
 * instances, without changing what it returns. toString joins the field values with label strings
 * from decodeValueA and decodeValueB, which call helper methods looked up by reflection and cached
 * in ReflectionCache.methods, so only the first call per key pays for the lookup. The companion
 * init block runs on first companion access, before those decoders read encodedBytes, seedOffset
 * and the keys.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * textC is the only non-nullable field, which is why hashCode hashes it without a null check while
 * every other field maps null to 0.
 */
class CaptureTextConfig(private val flagA: Boolean?, private val flagB: Boolean?, private val flagC: Boolean?, private val textA: String?, private val textB: String?, private val textC: String, private val textD: String?, private val textE: String?, private val textF: String?) {
    /**
     * Delegates to decodeTextE with this wrapped in a one-element array; decodeTextE does not read
     * the three Int arguments, and its Any? result is cast back to String?.
     */
    val valueE: String?
        get() = decodeTextE(arrayOf<Any>(this), -1480631272, 1480631272, System.identityHashCode(this)) as String?
    val valueA: String?
        get() {
            // Both counter writes come from this one snapshot, so the second overwrites the first:
            // with stateIndex 0, stateFlag becomes 3 and then 17, and textA is returned as stored.
            val localIndex = stateIndex
            stateFlag = (localIndex + 3) % 128
            val s = textA
            val i = localIndex + 17
            stateFlag = i % 128
            if (i % 2 == 0) {
                val i1 = 5 / 0
            }
            return s
        }
    val valueB: String?
        get() {
            // stateIndex is recomputed from the stateFlag just written: starting from stateIndex
            // 0, stateFlag becomes 73 and stateIndex becomes (73 + 29) % 128 = 102.
            stateFlag = (stateIndex + 73) % 128
            val i = stateFlag
            val s = textB
            stateIndex = (i + 29) % 128
            return s
        }
    val valueC: String
        get() {
            // Both branches read the same textC, so the parity of (stateIndex + 41) affects only
            // the counter path, not the returned value.
            val i = stateIndex + 41
            stateFlag = i % 128
            val s: String
            if (i % 2 == 0) {
                s = textC
                val i1 = 27 / 0
            } else {
                s = textC
            }
            return s
        }
    val valueD: String?
        get() {
            // Unlike valueA and valueC, this getter writes stateIndex from stateFlag; with
            // stateFlag 1, stateIndex becomes 6.
            val i = stateFlag + 5
            stateIndex = i % 128
            val s: String?
            if (i % 2 != 0) {
                s = textD
                val i1 = 99 / 0
            } else {
                s = textD
            }
            return s
        }
    val valueF: String?
        get() {
            // stateIndex takes two successive values from the same stateFlag copy, first +37 and
            // then +85, modulo 128; with stateFlag 1 these are 38 and 86.
            var localFlag = stateFlag
            val i = localFlag + 37
            stateIndex = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            val s = textF
            localFlag += 85
            stateIndex = localFlag % 128
            if (localFlag % 2 != 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return s
        }

    /**
     * Compares flags first, then textA through textF, using Kotlin ==, which treats two nulls as
     * equal and otherwise calls equals; the first difference decides the result.
     */
    override fun equals(`object`: Any?): Boolean {
        var localIndex = stateIndex
        val i = localIndex + 59
        stateFlag = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        // The identity check comes first, so comparing an object with itself returns true without
        // reading any field.
        if (this === `object`) {
            return true
        }
        // Null and any object of another type give false here.
        if (`object` !is CaptureTextConfig) {
            localIndex += 49
            stateFlag = localIndex % 128
            return false
        }
        val clickable = `object`
        // A flagA or textA mismatch does not return inside the nested blocks; it falls through to
        // the final false at the end.
        if (this.flagA == clickable.flagA) {
            if (this.flagB != clickable.flagB) {
                stateIndex = (stateFlag + 85) % 128
                return false
            }
            if (this.flagC != clickable.flagC) {
                stateFlag = (stateIndex + 111) % 128
                return false
            }
            if (this.textA == clickable.textA) {
                if (this.textB != clickable.textB) {
                    return false
                }
                if (this.textC != clickable.textC) {
                    return false
                }
                if (this.textD != clickable.textD) {
                    stateFlag = (stateIndex + 13) % 128
                    return false
                }
                if (this.textE != clickable.textE) {
                    return false
                }
                if (this.textF != clickable.textF) {
                    stateFlag = (stateIndex + 25) % 128
                    return false
                }
                // Reached only after all nine fields have matched.
                return true
            }
        }
        return false
    }

    /**
     * Uses the usual 31-multiplier fold over the same nine fields in the same order as equals,
     * mapping null to 0, so objects that are equal under equals get equal hashes.
     */
    override fun hashCode(): Int {
        val i = stateIndex + 105
        stateFlag = i % 128
        val i1 = i % 2
        // Starting at 0 means a null textF adds 0 to the fold, whichever way the parity test below
        // goes.
        var i2 = 0
        val hashA: Int
        if (i1 == 0) {
            val i3 = 41 / 0
            hashA = if (this.flagA != null) this.flagA.hashCode() else 0
        } else if (this.flagA != null) {
            hashA = this.flagA.hashCode()
        } else {
            hashA = 0
        }
        val i3 = if (this.flagB == null) 0 else this.flagB.hashCode()
        val i4 = if (this.flagC == null) 0 else this.flagC.hashCode()
        val s = textA
        val i5: Int
        if (s == null) {
            stateIndex = (stateFlag + 45) % 128
            i5 = 0
        } else {
            i5 = s.hashCode()
        }
        val i6 = if (this.textB == null) 0 else this.textB.hashCode()
        val hashF = this.textC.hashCode()
        val s1 = textD
        val i7: Int
        if (s1 == null) {
            val localFlag = stateFlag
            stateIndex = (localFlag + 25) % 128
            stateIndex = (localFlag + 17) % 128
            i7 = 0
        } else {
            i7 = s1.hashCode()
        }
        val i8 = if (this.textE == null) 0 else this.textE.hashCode()
        val s2 = textF
        if (s2 == null) {
            val i9 = stateIndex + 123
            stateFlag = i9 % 128
            if (i9 % 2 == 0) {
                i2 = 0
            }
        } else {
            i2 = s2.hashCode()
        }
        // Int arithmetic wraps on overflow. For example, with every nullable field null and textC
        // "a" (hash 97), only textC contributes, and the result is 97 × 31³ = 2889727.
        return (((((((hashA * 31 + i3) * 31 + i4) * 31 + i5) * 31 + i6) * 31 + hashF) * 31 + i7) * 31 + i8) * 31 + i2
    }

    /**
     * Interleaves a label with each of the nine fields in declaration order. Each label comes from
     * decodeValueA or decodeValueB, with a seed built from a platform call plus a constant, and is
     * interned.
     */
    override fun toString(): String {
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val os = arrayOfNulls<Any>(1)
        decodeValueA("", (keyRepeatTimeout shr 16) + 54949, os)
        val s = (os[0] as String).intern()
        // Nullable values are turned into strings with Kotlin's null-aware toString and
        // concatenation, so a null flag or text appears as "null" in the result.
        val s1 = this.flagA.toString()
        val b = KeyEvent.getModifierMetaStateMask().toByte()
        val os1 = arrayOfNulls<Any>(1)
        decodeValueB("", b + 1, os1)
        val s2 = (os1[0] as String).intern()
        val s3 = this.flagB.toString()
        val b1 = KeyEvent.getModifierMetaStateMask().toByte()
        val os2 = arrayOfNulls<Any>(1)
        decodeValueA("", 54916 - b1, os2)
        val s4 = (os2[0] as String).intern()
        val s5 = this.flagC.toString()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val os3 = arrayOfNulls<Any>(1)
        // The comparison chain maps currentThreadTimeMillis to -1, 0 or 1 before subtracting 1, so
        // this seed is always -2, -1 or 0.
        decodeValueB("", (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1, os3)
        val s6 = (os3[0] as String).intern()
        val s7 = this.textA
        val gidForName = android.os.Process.getGidForName("")
        val os4 = arrayOfNulls<Any>(1)
        decodeValueB("", -1 - gidForName, os4)
        val s8 = (os4[0] as String).intern()
        val textB = this.textB
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val os5 = arrayOfNulls<Any>(1)
        decodeValueA("", (edgeSlop shr 16) + 14957, os5)
        val s9 = (os5[0] as String).intern()
        val textC = this.textC
        val indexOf = TextUtils.indexOf("", "", 0, 0)
        val os6 = arrayOfNulls<Any>(1)
        decodeValueA("", indexOf + 46171, os6)
        val s10 = (os6[0] as String).intern()
        val s11 = this.textD
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val os7 = arrayOfNulls<Any>(1)
        decodeValueB("", jumpTapTimeout shr 16, os7)
        val s12 = (os7[0] as String).intern()
        val s13 = this.textE
        val combineMeasuredStates = View.combineMeasuredStates(0, 0)
        val os8 = arrayOfNulls<Any>(1)
        decodeValueB("", combineMeasuredStates, os8)
        // The order is label, flagA, label, flagB, label, flagC, and so on through label, textF.
        val s14 = s + s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8 + textB + s9 + textC + s10 + s11 + s12 + s13 + (os8[0] as String).intern() + this.textF + ""
        // The counter is advanced only after the string is built, so an exception from a decoder
        // leaves stateIndex unchanged here.
        stateIndex = (stateFlag + 17) % 128
        return s14
    }

    companion object {
        /**
         * Read only by decodeMethodName, and only when more than one character is requested;
         * initStatics sets it before any decoder runs.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * decodeValueA masks this with 0x1e: after init that is 40 and 0x1e = 8, the start value
         * handed to decodeMethodName.
         */
        private var seedOffset: Int = 0
        /**
         * The decoders write cursorA and cursorB from each other, modulo 128; no shown code reads
         * them to form a result.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        /**
         * Shared by every instance, and every write reduces modulo 128 from non-negative sums, so
         * the values stay within 0..127.
         */
        private var stateIndex: Int = 0
        private var stateFlag: Int = 0
        /**
         * keyA feeds decodeValueA and keyB feeds decodeValueB, each after an xor with a fixed
         * constant; the init block sets both.
         */
        private var keyA: Long = 0
        private var keyB: Long = 0

        // Builds a string from the running sum of encodedBytes, starting at the given offset.
        private fun decodeMethodName(i: Int, i1: Int, s: Short, objArray: Array<Any?>) {
            // Produces 1 - 2 * i1 bytes; every caller here passes i1 = 0, so one byte results and
            // the loop returns before indexing encodedBytes. The first byte is i + 106 when
            // encodedBytes is set, otherwise the length plus s + 4; any later byte would add
            // encodedBytes at index s + 5, s + 6, and so on.
            var i2 = s + 4
            val i3 = 1 - i1 * 2
            val arrayOfByte = encodedBytes
            val arrayOfByte2 = ByteArray(i3)
            var i4: Int
            var i5: Int
            if (arrayOfByte == null) {
                i4 = i3 + i2
                i5 = 0
            } else {
                i4 = i + 106
                i5 = 0
            }
            while (true) {
                i2++
                val i6 = i5 + 1
                arrayOfByte2[i5] = i4.toByte()
                if (i6 == i3) {
                    // This String(bytes, hibyte) constructor widens each byte into a char with the
                    // given high byte, here 0.
                    objArray[0] = java.lang.String(arrayOfByte2, 0)
                    return
                }
                i4 += arrayOfByte!![i2]
                i5 = i6
            }
        }

        // Static accessor for textE, used by valueE.
        @JvmStatic
        fun decodeTextE(args: Array<Any>, seedA: Int, seedB: Int, seedC: Int): Any? {
            // Only args[0] is used, and it must be a CaptureTextConfig or the cast throws
            // ClassCastException; the seed arguments are ignored.
            val instance = args[0] as CaptureTextConfig
            val localIndex = stateIndex
            stateFlag = (localIndex + 117) % 128
            val text: String? = instance.textE
            stateFlag = (localIndex + 89) % 128
            return text
        }

        init {
            // initStatics runs before the assignments below and before any decoder call, so
            // encodedBytes is non-null and seedOffset is 40 from the first call on.
            initStatics()
            cursorA = 0
            cursorB = 1
            stateIndex = 0
            stateFlag = 1
            keyA = 5844211688034614113L
            keyB = -7192650220322368207L
        }

        private fun initStatics() {
            encodedBytes = byteArrayOf()
            seedOffset = 0 xor 40
        }

        // Decodes an encoded string through reflectively loaded helpers, keyed with keyB.
        private fun decodeValueB(s: String?, s1: Int, objArray: Array<Any?>) {
            val chars: CharArray?
            if (s != null) {
                cursorB = (cursorA + 39) % 128
                chars = s.toCharArray()
            } else {
                chars = null
            }
            // KeyedCipherState.prepare builds the working array from the xored key, the input
            // chars and s1; its first four entries serve only as a rolling xor mask.
            val state = KeyedCipherState()
            val decoded = KeyedCipherState.prepare(keyB xor 0x9e339bfded3e5b77uL.toLong(), chars, s1)
            state.position = 4
            // Nothing in this loop body changes state.position; it advances only through the
            // second reflected helper, which receives state twice.
            while (state.position < decoded.size) {
                cursorB = (cursorA + 109) % 128
                state.offset = state.position - 4
                val i2 = state.position
                // Each char from index 4 on is xored with mask entry position % 4 and passed to
                // the first helper, together with its offset from index 4 and keyB; the Char that
                // helper returns replaces the entry in place.
                val j = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val j2 = state.offset.toLong()
                val l = keyB
                val charValue: Char = try {
                    val args = arrayOf<Any?>(j, j2, l)
                    // The helper Method is looked up once, by class and by a name from
                    // decodeMethodName, then cached under this key; later calls reuse it.
                    var method = ReflectionCache.methods.get(1091062713)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 3162, TextUtils.getTrimmedLength("").toChar(), 37 - KeyEvent.keyCodeFromString("")) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b.toInt(), b1.toInt(), (b1 - 1).toShort(), name)
                        method = loaded.getMethod(name[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        ReflectionCache.methods.put(1091062713, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (th: Throwable) {
                    // Reflective calls wrap a helper's exception, so rethrowing the cause gives
                    // callers the helper's own exception; a failure without a cause, such as a
                    // missing method, is rethrown as is.
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
                decoded[i2] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(27327316)
                    if (method == null) {
                        val i3 = 3354 - View.resolveSize(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(i3, ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(), 53 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(27327316, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
            }
            // The output skips the four mask entries at the front.
            objArray[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes an encoded string through reflectively loaded helpers, keyed with keyA and the given seed.
        private fun decodeValueA(s: String?, s1: Int, objArray: Array<Any?>) {
            // s must be non-null: the !! below throws NullPointerException otherwise.
            val charArray: CharArray?
            if (s != null) {
                cursorA = (cursorB + 95) % 128
                charArray = s.toCharArray()
            } else {
                charArray = null
            }
            val description = SeededCipherState()
            // The seed is stored before the first helper call, so the first pass starts from s1.
            description.seed = s1
            val length = charArray!!.size
            val longArray = LongArray(length)
            description.position = 0
            // In the first pass the helper maps each char code, together with the state, to a
            // Long; position moves only through the second helper.
            while (description.position < charArray.size) {
                val i2 = description.position
                val c = charArray[description.position]
                val longValue: Long = try {
                    val args = arrayOf<Any?>(c.code, description, description)
                    var method = ReflectionCache.methods.get(-36932451)
                    if (method == null) {
                        val i = 2064 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val c1 = (12642 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val loaded = ReflectionCache.loadClass(i, c1, 93 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(9, b.toInt(), (b - 1).toShort(), name)
                        method = loaded.getMethod(name[0] as String, java.lang.Integer.TYPE, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-36932451, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
                // Every element gets the same mask, keyA xored with a constant.
                longArray[i2] = longValue xor (keyA xor 0x825e8db4d170438cuL.toLong())
                try {
                    val args = arrayOf<Any?>(description, description)
                    var method = ReflectionCache.methods.get(-682507279)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(1033 - KeyEvent.keyCodeFromString(""), (35043 - ExpandableListView.getPackedPositionType(0L)).toChar(), -16777156 - Color.rgb(0, 0, 0)) as Class<*>
                        // After init this is 40 and 0x1e = 8.
                        val b = (seedOffset and 0x1e).toByte()
                        val b1: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b.toInt(), b1.toInt(), (b1 - 1).toShort(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
            }
            val charArray2 = CharArray(length)
            // position is reset so the second pass walks from index 0 again, advanced by the same
            // cached helper.
            description.position = 0
            while (description.position < charArray.size) {
                val i = cursorB + 79
                cursorA = i % 128
                // Both branches write the same narrowed char and call the same cached helper; the
                // parity of cursorB + 79 only decides which path runs.
                if (i % 2 != 0) {
                    charArray2[description.position] = longArray[description.position].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(description, description)
                        var method = ReflectionCache.methods.get(-682507279)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 1033, (35043 - View.combineMeasuredStates(0, 0)).toChar(), 59 - ImageFormat.getBitsPerPixel(0)) as Class<*>
                            val b = (seedOffset and 0x1e).toByte()
                            val b1: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b.toInt(), b1.toInt(), (b1 - 1).toShort(), name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-682507279, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    (null as Any).hashCode()
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits; for example, 0x10041 becomes
                // 0x0041.
                charArray2[description.position] = longArray[description.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(description, description)
                    var method = ReflectionCache.methods.get(-682507279)
                    if (method == null) {
                        val i1 = 1033 - View.MeasureSpec.getMode(0)
                        val minVolume = AudioTrack.getMinVolume()
                        val loaded = ReflectionCache.loadClass(i1, (35043 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(), 59 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                        val b = (seedOffset and 0x1e).toByte()
                        val b1: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b.toInt(), b1.toInt(), (b1 - 1).toShort(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
            }
            // The result has one char for each input char.
            objArray[0] = String(charArray2)
        }
    }
}

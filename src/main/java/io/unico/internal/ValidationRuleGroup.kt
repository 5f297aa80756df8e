/*
 * Holds one group of validation rules that Gson reads from JSON: a union operation, a list of
 * rules and the actions tied to them, exposed through read-only getters. equals and hashCode
 * combine all three fields, and toString joins them between labels that the companion builds at
 * runtime. The companion's decryptString produces each label in stages. It slices a character
 * table and transforms it one character at a time through methods looked up by reflection and
 * cached by integer key. It can then rotate, reverse and shift the result. buildString supplies
 * the method names for three of those four lookups from running sums over a shared byte table set
 * once when the companion loads.
 */
package io.unico.internal

import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Only Gson assigns the fields, by reflection; with no setters or constructor parameters, a new
 * instance has all three fields null.
 */
internal class ValidationRuleGroup {
    fun getUnionOperation(): UnionOperation? {
        return unionOperation
    }

    fun getRules(): List<ValidationRule>? {
        return rules
    }

    fun getActions(): ValidationActions? {
        return actions
    }


    /**
     * Gson reads the JSON key union_operation into this field and converts it with
     * UnionOperationAdapter instead of its default handling.
     */
    @SerializedName("union_operation")
    @JsonAdapter(UnionOperationAdapter::class)
    private var unionOperation: UnionOperation? = null

    @SerializedName("actions")
    private var actions: ValidationActions? = null

    /**
     * Stays null when the JSON omits the key, because Gson leaves an absent field at its default
     * rather than supplying an empty list.
     */
    @SerializedName("rules")
    private var rules: List<ValidationRule>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationRuleGroup) return false
        
        // unionOperation is compared by reference, so two groups match only when they hold the
        // same instance, while actions and rules use their own equals; a List compares element by
        // element in order.
        if (unionOperation !== other.unionOperation) return false
        if (actions != other.actions) return false
        if (rules != other.rules) return false
        
        return true
    }

    override fun hashCode(): Int {
        // All three fields must be non-null here, since a !! on a null one throws
        // NullPointerException, unlike equals, which accepts nulls. Each step multiplies the
        // running value by 31 before adding the next field's hash.
        var result = unionOperation!!.hashCode()
        result = 31 * result + actions!!.hashCode()
        result = 31 * result + rules!!.hashCode()
        return result
    }

    // The labels are decoded at runtime.
    override fun toString(): String {
        // Each label is decoded into a fresh one-slot array and interned, so equal labels share
        // one String instance; only the third call passes reverse = true. A null field prints as
        // the text null, and rules prints through the List's own toString.
        val first = arrayOfNulls<Any>(1)
        decryptString("", false, intArrayOf(), first)
        val unionOperationLabel = (first[0] as String).intern()
        val second = arrayOfNulls<Any>(1)
        decryptString("", false, intArrayOf(), second)
        val actionsLabel = (second[0] as String).intern()
        val third = arrayOfNulls<Any>(1)
        decryptString("", true, intArrayOf(), third)
        return unionOperationLabel + unionOperation.toString() + actionsLabel + actions.toString() +
                (third[0] as String).intern() + rules + ""
    }

    companion object {
        /**
         * Shared by every instance; initTables fills this and keyOffset once when the companion is
         * first loaded, before any decode call can read them.
         */
        private var encryptedBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Source characters for decryptString, which maps every entry through a reflected method
         * on each call and then slices from the mapped copy.
         */
        private var charTable: CharArray? = null

        /**
         * Runs initTables first and then resets the counters and charTable, so the tables that
         * decryptString and buildString read are in place before any toString call.
         */
        init {
            initTables()
            counterA = 0
            counterB = 1
            charTable = CharArray(0)
        }

        private fun initTables() {
            encryptedBytes = ByteArray(0)
            keyOffset = 168
        }

        // Decodes an obfuscated string into outputs[0].
        private fun decryptString(input: String?, reverse: Boolean, ints: IntArray, outputs: Array<Any?>) {
            // ints holds, in order, the start index in the table, the output length, a value
            // subtracted from every char when positive, and a left-rotation count. Each byte of
            // input picks one of two per-character transforms. The inner catch stores any failure
            // in e, which is thrown after the outer block, so the outer catch only sees failures
            // from the setup lines before the inner try.
            var e: Throwable? = null
            try {
                // A null input leaves bs null, and the per-character transform step below is then
                // skipped entirely.
                val bs = (input as java.lang.String?)?.getBytes("")
                val status = DecodeState()
                val i = ints[0]
                val i1 = ints[1]
                val i2 = ints[2]
                val i3 = ints[3]
                var table = charTable
                try {
                    if (table != null) {
                        val length = table.size
                        val chars = CharArray(length)
                        var i4 = 0
                        while (i4 < length) {
                            var c = table[i4]
                            var os1 = arrayOf<Any?>(c.code)
                            try {
                                // The resolved Method is cached under this integer key, so
                                // resolveClass and getMethod run only on the first call and later
                                // calls reuse it; the resolveClass arguments come from framework
                                // calls with constant inputs.
                                var o = ClassResolver.methodCache.get(-487325740)
                                if (o == null) {
                                    val c1 = ClassResolver.resolveClass(Gravity.getAbsoluteGravity(0, 0).toChar(), ExpandableListView.getPackedPositionType(0L) + 2247, 50 - TextUtils.indexOf("", "", 0, 0))
                                        as Class<*>
                                    var os2 = arrayOfNulls<Any?>(1)
                                    buildString(0, 0.toByte(), ((-1).toByte() + 0.toByte()).toInt(), os2)
                                    o = c1.getMethod(os2[0] as String, Int::class.java)
                                    ClassResolver.methodCache.put(-487325740, o)
                                }
                                chars[i4] = (o as Method).invoke(null, *os1) as Char
                            } catch (t: Throwable) {
                                // Method.invoke wraps a failure inside the called method, so the
                                // cause is thrown instead and callers see the underlying
                                // exception.
                                throw t.cause ?: t
                            }
                            i4 = ++i4
                        }
                        // From here, table holds the mapped characters, while the shared charTable
                        // keeps its unmapped contents.
                        table = chars
                    }
                    var cs = CharArray(i1)
                    // Copies ints[1] characters starting at ints[0], and throws
                    // IndexOutOfBoundsException if that range runs past the table's end.
                    table!!.copyInto(cs, 0, i, i + i1)
                    if (bs != null) {
                        val cs1 = CharArray(i1)
                        status.position = 0
                        // c carries the previous output character into each step and starts at the
                        // null character, so each result depends on all earlier ones.
                        var c: Char = '\u0000'
                        while (status.position < i1) {
                            // A flag byte of exactly 1 selects the method cached under
                            // -2011211297, and any other value selects the one under -1935613149;
                            // both receive the current source char code and the previous output
                            // char.
                            if (bs[status.position] == 1.toByte()) {
                                var os1 = arrayOfNulls<Any>(2)
                                os1[1] = c.code
                                os1[0] = cs[status.position].code
                                try {
                                    var o = ClassResolver.methodCache.get(-2011211297)
                                    if (o == null) {
                                        val c1 = ClassResolver.resolveClass((AndroidCharacter.getMirror('0').code - 48).toChar(), View.resolveSizeAndState(0, 0, 0) + 1152, TextUtils.lastIndexOf("", '0', 0, 0) + 38)
                                            as Class<*>
                                        var os2 = arrayOfNulls<Any?>(1)
                                        buildString((1).toByte().toInt(), ((1).toByte() - 1.toByte()).toByte(), (((1).toByte() - 1.toByte()).toByte() - 1.toByte()).toInt(), os2)
                                        o = c1.getMethod(os2[0] as String, Int::class.java, Int::class.java)
                                        ClassResolver.methodCache.put(-2011211297, o)
                                    }
                                    cs1[status.position] = (o as Method).invoke(null, *os1) as Char
                                } catch (t: Throwable) {
                                    throw t.cause ?: t
                                }
                            } else {
                                var os1 = arrayOfNulls<Any>(2)
                                os1[1] = c.code
                                os1[0] = cs[status.position].code
                                try {
                                    var o = ClassResolver.methodCache.get(-1935613149)
                                    if (o == null) {
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val c1 = ClassResolver.resolveClass(((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 37442).toChar(),
                                            1538 - TextUtils.indexOf("", ""), 65 - Drawable.resolveOpacity(0, 0))
                                            as Class<*>
                                        var os2 = arrayOfNulls<Any>(1)
                                        buildString(3, (3 - 3).toByte(), ((3 - 3).toByte() - 1.toByte()).toInt(), os2)
                                        o = c1.getMethod(os2[0] as String, Int::class.java, Int::class.java)
                                        ClassResolver.methodCache.put(-1935613149, o)
                                    }
                                    cs1[status.position] = (o as Method).invoke(null, *os1) as Char
                                } catch (t: Throwable) {
                                    throw t.cause ?: t
                                }
                            }
                            c = cs1[status.position]
                            // The loop has no increment of its own, so position advances only if
                            // this reflected call, handed the same DecodeState twice, changes it.
                            var os1 = arrayOf<Any?>(status, status)
                            try {
                                var o = ClassResolver.methodCache.get(901100856)
                                if (o == null) {
                                    val c1 = ClassResolver.resolveClass((59737 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                        KeyEvent.keyCodeFromString("") + 194, 35 - TextUtils.getOffsetBefore("", 0))
                                        as Class<*>
                                    o = c1.getMethod("", Any::class.java, Any::class.java)
                                    ClassResolver.methodCache.put(901100856, o)
                                }
                                (o as Method).invoke(null, *os1)
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                        }
                        cs = cs1
                    }
                    // Rotates left by ints[3]: with length 5 and ints[3] = 2, abcde becomes cdeab,
                    // as cs1[0..2) moves to the end and cs1[2..5) to the front.
                    if (i3 > 0) {
                        val cs1 = CharArray(i1)
                        cs.copyInto(cs1, 0, 0, i1)
                        val i4 = i1 - i3
                        cs1.copyInto(cs, i4, 0, i3)
                        cs1.copyInto(cs, 0, i3, i3 + i4)
                    }
                    // Reverses the order, because cs1[p] takes cs[length - p - 1], so abc becomes
                    // cba; position doubles as the loop index.
                    if (reverse) {
                        val cs1 = CharArray(i1)
                        var i4 = 0
                        while (true) {
                            status.position = i4
                            if (status.position >= i1) {
                                break
                            }
                            cs1[status.position] = cs[i1 - status.position - 1]
                            i4 = status.position + 1
                        }
                        cs = cs1
                    }
                    // Subtracts ints[2] from each char code, so for example ints[2] = 3 turns d
                    // (100) into a (97).
                    if (i2 > 0) {
                        status.position = 0
                        while (status.position < i1) {
                            cs[status.position] = (cs[status.position].code - ints[2]).toChar()
                            status.position++
                        }
                    }
                    // On success, the result goes into outputs[0] and the method returns before
                    // reaching the throw below.
                    outputs[0] = String(cs)
                    return
                } catch (th: Throwable) {
                    e = th
                }
            } catch (e2: Throwable) {
                val thrown = e2
                // rethrowUnchecked throws its argument itself, so this throw never receives a
                // returned value and only marks that the branch ends.
                throw rethrowUnchecked(thrown)
            }
            throw e!!
        }

        /**
         * Builds a string of b1 * 4 + 1 bytes, where the first byte is b * 2 + 98, plus i + 4 when
         * encryptedBytes is null. Each later byte adds the next entry of encryptedBytes, starting
         * at index i + 5, to the byte before it, truncated to eight bits. With b1 = 0, only that
         * first byte is written and the table is never read.
         */
        private fun buildString(b: Int, b1: Byte, i: Int, os: Array<Any?>) {
            val bs = encryptedBytes
            var i2 = b * 2 + 98
            var i3 = i + 4
            val bs1 = ByteArray(b1 * 4 + 1)
            var i4: Int
            if (bs == null) {
                i2 += i3
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                i3++
                val i5 = i4 + 1
                bs1[i4] = i2.toByte()
                if (i5 == bs1.size) {
                    // This String constructor takes a high byte of 0, so each byte becomes one
                    // char from 0 to 255 with no charset lookup.
                    os[0] = java.lang.String(bs1, 0)
                    return
                }
                i2 += bs!![i3]
                i4 = i5
            }
        }

        /**
         * Declared to return RuntimeException but always throws thrown unchanged, which lets
         * callers write throw rethrowUnchecked(x).
         */
        private fun rethrowUnchecked(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}

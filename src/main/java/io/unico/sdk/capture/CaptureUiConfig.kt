/*
 * Holds three nullable configuration sections that Gson fills from JSON by their serialized keys.
 * It exposes them through accessors and through equals, hashCode and toString, which compare, hash
 * and print by value. Each accessor and each of those three methods also updates two counters kept
 * in the companion object. Those counters are shared by every instance, and some of these methods
 * throw when a counter has the wrong parity. toString gets its prefixes from decryptString, which
 * remaps a shared char table through static methods found by reflection and cached in
 * ReflectionCache by integer key, then slices, rotates, reverses and shifts the result.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class CaptureUiConfig {
    /**
     * Gson sets this field reflectively from its key and leaves it null when the key is absent.
     */
    @SerializedName("dorothyData")
    private var dorothyData: DorothyData? = null

    @SerializedName("uiText")
    private var uiText: UiText? = null

    @SerializedName("facetecData")
    private var facetecData: FacetecData? = null

    fun facetecData(): FacetecData? {
        // startCounter is read once and never written here, so both checks depend on it alone.
        // Each check passes only when startCounter is odd: a value of 1 gives 28 and then 50, both
        // even, and leaves accessCounter at 50.
        val current = startCounter
        val first = current + 27
        accessCounter = first % 128
        if (first % 2 != 0) throw NullPointerException()
        val result = facetecData
        val second = current + 49
        accessCounter = second % 128
        if (second % 2 != 0) throw NullPointerException()
        return result
    }

    fun dorothyData(): DorothyData? {
        // This passes only when accessCounter is even. From the initial 0 the sum is 101, which is
        // odd, so the field is returned and startCounter becomes 101, still odd.
        val counter = accessCounter + 101
        startCounter = counter % 128
        if (counter % 2 == 0) throw ArithmeticException("/ by zero")
        return dorothyData
    }

    fun uiText(): UiText? {
        // With startCounter at 1, counter is 114, which is even, so nothing is thrown and
        // accessCounter becomes 114. next then reaches 153, which is odd, so the second check
        // passes and startCounter becomes 25.
        val counter = startCounter + 113
        var next = counter % 128
        accessCounter = next
        if (counter % 2 != 0) throw ArithmeticException("/ by zero")
        val result = uiText
        next += 39
        startCounter = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return result
    }

    override fun toString(): String {
        // Each prefix is a one-slot array that decryptString fills in place. The prefixes precede
        // the facetec, dorothy and uiText texts in that order, and a null section prints as null.
        val prefix = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), true, prefix)
        val facetecText = facetecData.toString()
        val dorothyPrefix = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), true, dorothyPrefix)
        val dorothyText = dorothyData.toString()
        val uiTextPrefix = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, uiTextPrefix)
        // intern returns the pooled copy of each prefix. After the text is built, accessCounter is
        // set from startCounter, so an odd startCounter leaves it even.
        return ((prefix[0] as String).intern() + facetecText + (dorothyPrefix[0] as String).intern() +
            dorothyText + (uiTextPrefix[0] as String).intern() + uiText + "")
            .also { accessCounter = (startCounter + 59) % 128 }
    }

    companion object {
        private var encodedData: ByteArray = byteArrayOf()
        private var dataLength: Int = 82
        private var tempA: Int = 0
        private var tempB: Int = 1
        /**
         * The counters start at 0 and 1, even and odd. Each accessor, hashCode, equals and
         * toString keeps accessCounter even and startCounter odd as long as that pairing holds on
         * entry, and this pairing is what lets their parity checks pass.
         */
        private var accessCounter: Int = 0
        private var startCounter: Int = 1
        private var encodedChars: CharArray = charArrayOf()

        // Builds a name from encodedData and stores it in result[0].
        private fun decryptChunk(
            randNum: Short,
            length: Int,
            n: Short,
            result: Array<Any?>,
        ) {
            // The output has 1 - randNum * 4 bytes. The first byte is the starting key, and each
            // later byte is the previous key minus the next byte of encodedData, read forward from
            // index 4 - n * 2.
            var pos: Int = 4 - n * 2
            var key: Int = length + 66
            val byteArray: ByteArray = encodedData
            val sub: ByteArray = ByteArray(1 - randNum * 4)
            var idx: Int = 0
            if (null == byteArray) {
                key += -pos
                pos++
            }
            while (true) {
                sub[idx] = key.toByte()
                // The break comes before any array read, so a zero randNum produces one byte and
                // never touches encodedData.
                if (idx == 0 - randNum * 4) {
                    break
                }
                val step = byteArray[pos]
                idx++
                key += -step
                pos++
            }
            // Each byte becomes the char with the same unsigned value.
            result[0] = String(sub, Charsets.ISO_8859_1)
        }

        // Looks a static method up in the shared cache (resolving it on a miss) and invokes it;
        // failures are rethrown as their cause when one exists.
        private fun invokeCached(key: Int, resolve: () -> Method, vararg args: Any?): Any? {
            try {
                // The cache is shared across calls, so resolve runs only on the first miss for a
                // key and later calls reuse the stored Method.
                var method: Any? = ReflectionCache.methodCache.get(key)
                if (method == null) {
                    method = resolve()
                    ReflectionCache.methodCache.put(key, method)
                }
                // A null receiver means the target method must be static. Reflection wraps the
                // target's own exception, so the catch rethrows the cause to surface the original
                // error.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Decodes an obfuscated string and stores it in output[0].
    private fun decryptString(
        text: String?,
        params: IntArray,
        reverse: Boolean,
        output: Array<Any?>,
    ) {
        // textBytes serves as a per-position flag array: a byte equal to 1 selects one
        // two-argument mapping, and any other byte selects the other.
        val textBytes: ByteArray? = text?.let { (it as java.lang.String).getBytes("") }
        val holder = IndexHolder()
        // params holds the start index, length, subtraction amount and rotation count, so it needs
        // at least four entries.
        val startIdx: Int = params[0]
        val strLength: Int = params[1]
        val minChar: Int = params[2]
        val caesarShift: Int = params[3]
        val source: CharArray = encodedChars
        val decoded = CharArray(source.size)
        var k: Int = 0
        // Every char of encodedChars is mapped, not only the slice kept later, and all of them go
        // through one cached single-int method.
        while (k < source.size) {
            tempA = (tempB + 101) % 128
            val c = source[k]
            decoded[k] = invokeCached(-741071399, {
                val classId = (Process.myTid() shr 22) + 1847
                val classKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val scale = TypedValue.complexToFloat(0)
                val owner = ReflectionCache.loadClass(
                    classId, classKey,
                    (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 46
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decryptChunk(0, 0, 0, name)
                owner.getMethod(name[0] as String, Int::class.java)
            }, c.code) as Char
            k++
            tempB = (tempA + 121) % 128
        }
        // Only strLength chars starting at startIdx are kept, so that range must lie within
        // encodedChars.
        var result: CharArray = CharArray(strLength)
        var previous = '\u0000'
        System.arraycopy(decoded, startIdx, result, 0, strLength)
        if (textBytes != null) {
            tempB = (tempA + 21) % 128
            val tmp: CharArray = CharArray(strLength)
            holder.index = 0
            // Each output char depends on the current char and on the previous output char, which
            // starts as the zero char, so positions must be processed in order.
            while (holder.index < strLength) {
                val pos = holder.index
                val current = result[holder.index]
                if (textBytes[holder.index] == 1.toByte()) {
                    tmp[pos] = invokeCached(-1630594109, {
                        val owner = ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 654,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            58 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val seed = encodedData[0]
                        val name = arrayOfNulls<Any>(1)
                        decryptChunk(0, seed.toInt(), (seed - 2).toByte().toShort(), name)
                        owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    }, current.code, previous.code) as Char
                } else {
                    tmp[pos] = invokeCached(637854715, {
                        val classId = (Process.myPid() shr 22) + 1929
                        val classKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 53091).toChar()
                        val distance = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            classId, classKey,
                            40 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptChunk(0, 0x38, 0, name)
                        owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    }, current.code, previous.code) as Char
                }
                previous = tmp[holder.index]
                // Advances holder.index.
                invokeCached(-1724945334, {
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = ReflectionCache.loadClass(
                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1969,
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        Color.rgb(0, 0, 0) + 16777252
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decryptChunk(0, 3, 0, name)
                    owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }, holder, holder)
            }
            result = tmp
        }
        // This rotates left by caesarShift. With "abcde" and a shift of 2, the first copy puts
        // "ab" at positions 3 and 4 and the second puts "cde" at 0 to 2, giving "cdeab". A shift
        // above strLength makes a copy length negative, and arraycopy then throws.
        if (caesarShift > 0) {
            val temp: CharArray = result.copyOf()
            System.arraycopy(temp, 0, result, strLength - caesarShift, caesarShift)
            System.arraycopy(temp, caesarShift, result, 0, strLength - caesarShift)
        }
        // Reversal runs after the rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            tempB = (tempA + 77) % 128
            val reversed: CharArray = CharArray(strLength)
            var i: Int = 0
            while (i < strLength) {
                reversed[i] = result[strLength - i - 1]
                i++
            }
            result = reversed
        }
        // Every char code is lowered by params[2]: 'e' (101) with 4 becomes 'a' (97). A value of
        // zero or below skips this step.
        if (minChar > 0) {
            tempB = (tempA + 33) % 128
            var i: Int = 0
            while (i < strLength) {
                result[i] = (result[i].code - params[2]).toChar()
                i++
                tempA = (tempB + 41) % 128
            }
        }
        output[0] = String(result)
    }

    override fun hashCode(): Int {
        // This passes only when startCounter is odd. Sections are folded with the usual 31
        // multiplier in facetec, dorothy, uiText order.
        val counter = startCounter + 13
        accessCounter = counter % 128
        if (counter % 2 != 0) throw ArithmeticException("/ by zero")
        var i: Int = 0
        i = i * 31 + (facetecData?.hashCode() ?: 0)
        i = i * 31 + (dorothyData?.hashCode() ?: 0)
        val currentUiText = uiText
        var uiTextHash = 0
        if (currentUiText == null) {
            // With startCounter odd, next is even, so a null uiText adds 0.
            val next = startCounter + 3
            accessCounter = next % 128
            if (next % 2 != 0) uiTextHash = 1
        } else {
            uiTextHash = currentUiText.hashCode()
        }
        i = i * 31 + uiTextHash
        return i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CaptureUiConfig) {
            // Sections are compared with their own equals in facetec, dorothy, uiText order, and
            // the first mismatch returns false.
            if (facetecData != other.facetecData) {
                val counter = startCounter + 7
                accessCounter = counter % 128
                if (counter % 2 != 0) throw NullPointerException()
                return false
            }
            if (dorothyData != other.dorothyData) {
                accessCounter = (startCounter + 113) % 128
                return false
            }
            if (uiText == other.uiText) return true
            // This is reached only when uiText differs. An even accessCounter makes the sum odd,
            // so the method returns false and startCounter stays odd.
            val counter = accessCounter + 109
            startCounter = counter % 128
            return counter % 2 == 0
        }
        // Any other type, and null, returns false; the check passes while startCounter is odd.
        val counter = startCounter + 59
        accessCounter = counter % 128
        if (counter % 2 != 0) throw ArithmeticException("/ by zero")
        return false
    }
}

/*
 * Resolves the CaptureDependency stored in DependencyRegistry and returns it wrapped in a
 * CaptureDependencyHolder, acting as a no-argument factory. When nothing is registered,
 * resolveTouchables builds an error suffix with decryptString and throws NotImplementedError.
 * decryptString walks its input one character at a time and calls four methods that it looks up
 * through ReflectionCache, with their names built by decodeName. Shared state is set once in init:
 * initKeyBytes fills keyBytes and keySeed for decodeName, initKeys fills the masks folded into
 * each output char, and the counters drive the parity checks in invoke and decryptString.
 */
package com.privora.acessobio_android.onboarding

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import io.unico.sdk.capture.CaptureDependency
import io.unico.sdk.capture.CaptureDependencyHolder
import io.unico.sdk.capture.DependencyRegistry
import io.unico.sdk.capture.ErrorBio
import io.unico.sdk.capture.ReflectionCache

import java.lang.reflect.Method

internal object SdkInjection16 : Function0<Any> {

    /**
     * Table read by decodeName; initKeyBytes sets it during init, so it is non-null afterwards.
     */
    private var keyBytes: ByteArray? = null
    private var keySeed = 0
    /**
     * Mask inputs set once by initKeys and XORed into every character that decryptString writes.
     */
    private var scopeLayoutX = 0L
    private var scopeLayoutY = 0
    private var scopeLayoutCapacity = '\u0000'
    /**
     * Counters read and rewritten by the parity checks; after init, invoke stays 1 and index stays
     * 0.
     */
    private var index = 0
    private var indexState = 0
    private var key = 0
    private var invoke = 0

    /**
     * initKeyBytes must run before initKeys and before any lookup, because decodeName reads
     * keyBytes and decryptString derives name seeds from keySeed.
     */
    init {
        keySeed = 0
        initKeyBytes()
        index = 0
        indexState = 1
        key = 0
        invoke = 1
        initKeys()
        // With invoke at 1, seed is 120, so key becomes 120 and the even value skips the throw.
        val seed = invoke + 119
        key = seed % 128
        if (seed % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): Any {
        // invoke is 1, so seed is 66, key becomes 66, and the even value takes the branch that
        // only calls resolveTouchables.
        val seed = invoke + 65
        key = seed % 128
        val touchables: CaptureDependencyHolder
        if (seed % 2 != 0) {
            touchables = resolveTouchables()
            35 / 0
        } else {
            touchables = resolveTouchables()
        }
        // next is 102, which is even, so the holder is returned.
        val next = invoke + 101
        key = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return touchables
    }

    /**
     * Returns the registered CaptureDependency in a holder; without a registration it throws
     * NotImplementedError built from the type's simple name plus a decoded suffix, so callers need
     * the dependency registered first.
     */
    fun resolveTouchables(): CaptureDependencyHolder {
        val registered = DependencyRegistry.find(CaptureDependency::class)
        if (registered != null) {
            return CaptureDependencyHolder(dependency = registered as CaptureDependency)
        }
        val simpleName = CaptureDependency::class.simpleName
        // seedChar is passed as k4, which decryptString XORs into the first key character.
        val seedChar = (44668 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val holder = arrayOfNulls<Any>(1)
        decryptString(
            "\u0000\u0000\u0000\u0000",
            ViewConfiguration.getScrollBarFadeDuration() shr 16,
            "",
            seedChar,
            "",
            holder,
        )
        throw NotImplementedError(simpleName + (holder[0] as String).intern())
    }

    // Decodes an obfuscated string and stores it in holder[0].
    private fun decryptString(
        k1: String,
        k2: Int,
        k3: String,
        k4: Char,
        k5: String,
        holder: Array<Any?>,
    ) {
        // index is 0, so flowNext is 85 and flow becomes 67; both are odd, neither throw runs, and
        // indexState ends at 67.
        var flow = index
        val flowNext = flow + 85
        indexState = flowNext % 128
        if (flowNext % 2 == 0) {
            throw NullPointerException()
        }
        flow += 67
        indexState = flow % 128
        if (flow % 2 == 0) {
            k5.toCharArray()
            throw NullPointerException()
        }
        // k5 supplies the rolling key, k3 the characters to transform and k1 the pattern; only the
        // copies currentKey and basePattern are changed.
        val key = k5.toCharArray()
        val messageBytes = k3.toCharArray()
        val keyPattern = k1.toCharArray()
        val catAction = ErrorBio()
        val currentKey = CharArray(key.size)
        val basePattern = CharArray(keyPattern.size)
        System.arraycopy(key, 0, currentKey, 0, key.size)
        System.arraycopy(keyPattern, 0, basePattern, 0, keyPattern.size)
        // The key is indexed modulo 4 below, so k5 needs at least four characters and k1 at least
        // three.
        currentKey[0] = currentKey[0].code.xor(k4.code).toChar()
        basePattern[2] = basePattern[2].plus(k2)
        val output = CharArray(messageBytes.size)
        val mask = 0xaaee161311e04868uL.toLong()

        // There is one pass per character of k3; catAction.index is both the loop counter and the
        // state handed to the reflective calls.
        catAction.index = 0
        while (catAction.index < messageBytes.size) {
            try {
                // Each of the four methods is looked up once and then reused from
                // ReflectionCache.methods under its fixed id.
                var first = ReflectionCache.methods.get(1654971293)
                if (first == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.loadClass(
                        1092 - Process.getGidForName(""),
                        (13107 - Color.argb(0, 0, 0, 0)).toChar(),
                        uptimeMillis.compareTo(0L) + 100,
                    ) as Class<*>
                    val nameSeed = (keySeed and 3).toByte()
                    val nameShift = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toShort(), nameShift.toShort(), nameShift.toShort(), name)
                    first = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods.put(1654971293, first)
                }
                // left and right come from two reflective calls on catAction and pick entries in
                // basePattern and currentKey.
                val left = (first as Method).invoke(null, catAction) as Int

                var second = ReflectionCache.methods.get(1611408395)
                if (second == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    second = (ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 105,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 35617).toChar(),
                        38 - elapsedRealtimeNanos.compareTo(0L),
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methods.put(1611408395, second)
                }
                val right = (second as Method).invoke(null, catAction) as Int

                val keyChar = currentKey[catAction.index % 4]
                val patternChar = basePattern[left]

                var third = ReflectionCache.methods.get(-1984982868)
                if (third == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = ReflectionCache.loadClass(
                        (Process.myPid() shr 22) + 1572,
                        packedPositionForGroup.compareTo(0L).toChar(),
                        50 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameShift = nameSeed
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toShort(), nameShift.toShort(), nameShift.toShort(), name)
                    third = owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                    ReflectionCache.methods.put(-1984982868, third)
                }
                (third as Method).invoke(null, catAction, keyChar.code * 32718, patternChar.code)

                val lastChar = currentKey[right]
                val leftChar = basePattern[left]

                var fourth = ReflectionCache.methods.get(-926706974)
                if (fourth == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 412,
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                        TextUtils.indexOf("", '0', 0) + 45,
                    ) as Class<*>
                    val nameSeed: Byte = 2
                    val nameShift = (nameSeed - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toShort(), nameShift.toShort(), nameShift.toShort(), name)
                    fourth = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methods.put(-926706974, fourth)
                }
                // The fourth method's char result replaces basePattern at position right.
                val newValue = (fourth as Method).invoke(null, lastChar.code * 32718, leftChar.code) as Char

                basePattern[right] = newValue
                currentKey[right] = catAction.currentChar
                val position = catAction.index
                val currentByte = messageBytes[catAction.index]
                // The output char is the updated key char XORed with the input char, then with
                // masked scopeLayoutX, scopeLayoutY and scopeLayoutCapacity; the final
                // toInt().toChar() keeps only the low 16 bits.
                val mixed = (currentKey[right].code xor currentByte.code).toLong()
                val seedLong = scopeLayoutX
                output[position] = ((scopeLayoutY.toLong() xor mask).toInt().toLong()
                    xor (mixed xor (seedLong xor mask))
                    xor (scopeLayoutCapacity.code.toLong() xor mask).toInt().toChar().code.toLong())
                    .toInt().toChar()
                catAction.index++
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause surfaces the underlying exception; throwables without a cause pass through
                // unchanged.
                throw e.cause ?: e
            }
        }

        // The result goes through holder because the function returns Unit.
        holder[0] = String(output)
    }

    /**
     * Sets the three mask inputs once, from init, after initKeyBytes.
     */
    private fun initKeys() {
        scopeLayoutX = -6129937771644565400L
        scopeLayoutY = 37665701
        scopeLayoutCapacity = '\u4868'
    }

    /**
     * With keySeed at 221, keySeed and 3 gives 1, the seed used for the first method name in
     * decryptString.
     */
    private fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keySeed = 221
    }

    // Builds a reflective member name from keyBytes.
    private fun decodeName(seed: Short, shift: Short, span: Short, holder: Array<Any?>) {
        // result gets 1 - 3*span bytes and the loop stops at index -3*span; every call here passes
        // span 0, so one byte, 111 - seed, is written and the table is never indexed.
        var offset = 4 - shift * 4
        val width = span * 3
        val table = keyBytes
        var value = 111 - seed
        val result = ByteArray(1 - width)
        val last = 0 - width
        var pos: Int
        // The null branch shifts value by the previous offset; keyBytes is set during init, so the
        // else branch is the one taken.
        if (table == null) {
            val previous = offset
            offset++
            value += previous
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            result[pos] = value.toByte()
            val next = pos + 1
            if (pos == last) {
                // ISO-8859-1 maps each byte to exactly one char.
                holder[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = table!![offset]
            offset++
            value = step + value
            pos = next
        }
    }
}

/*
 * Supplies a FilterTouchesGetter built on the SaveEnabled registered in ServiceLocator, and the
 * object is itself the factory registered for that type. If SaveEnabled is missing, create
 * produces error text through decode. decode takes the input two chars at a time and runs 16
 * rounds on each pair, updating each half from the other half, a running sum and a key char. The
 * round helper and the cursor-advance helper are looked up reflectively and cached in
 * ReflectionCache. init fills the key and name-byte fields first, and invoke and decode both
 * update the counter fields.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object ObscuredFilterProvider : () -> FilterTouchesGetter {
    /** 0xe78a2d4df26233dc as a signed long. */
    private const val KEY_MASK = -0x1875d2b20d9dcc24L

    private var methodNameBytes: ByteArray? = null
    private var methodNameBase = 0
    /**
     * decode XORs keyA and keyC with KEY_MASK before use, while keyB and keyD go to the round
     * helper unchanged.
     */
    private var keyA = '\u0000'
    private var keyB = '\u0000'
    private var keyC = '\u0000'
    private var keyD = '\u0000'
    private var decodeCounter = 0
    private var decodeToggle = 1
    private var callCounter = 0
    private var callToggle = 1

    init {
        initMethodNameBytes()
        initKeys()
        callCounter = (callToggle + 59) % 128
    }

    override operator fun invoke(): FilterTouchesGetter {
        callCounter = (callToggle + 59) % 128
        val getter = create()
        val step = callCounter + 103
        callToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return getter
    }

    /**
     * Creates a [FilterTouchesGetter] instance from service locator.
     *
     * Throws NotImplementedError if SaveEnabled is not registered.
     */
    fun create(): FilterTouchesGetter {
        // A null result from resolve leads to the throw below, so this path never returns without
        // a registered SaveEnabled.
        val dependency = ServiceLocator.resolve(SaveEnabled::class)
        if (dependency != null) {
            return FilterTouchesGetter(dependency as SaveEnabled)
        }
        val simpleName = SaveEnabled::class.simpleName
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val result = arrayOfNulls<Any>(1)
        // decode keeps only the first normalizeMetaState(0) + 28 chars of its output.
        decode("", normalizeMetaState + 28, result)
        throw NotImplementedError(simpleName + (result[0] as String).intern())
    }

    /**
     * Restores an encoded text into out[0], two characters at a time over 16 rounds; the round
     * function and the cursor step are helper methods looked up reflectively and cached by id.
     */
    private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
        val chars: CharArray?
        if (encoded == null) {
            chars = null
        } else {
            val turn = decodeToggle + 87
            decodeCounter = turn % 128
            if (turn % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
        }
        // A null encoded text reaches this !! and throws NullPointerException.
        val source = chars!!
        val cursor = PairCursor()
        // output matches the input size. The final String keeps the first length chars, so a
        // length larger than the input size makes the String constructor throw.
        val output = CharArray(source.size)
        cursor.position = 0
        val block = CharArray(2)
        // Each pass reads position and position + 1, so the input must have an even number of
        // chars or the second read goes out of bounds.
        while (cursor.position < source.size) {
            decodeToggle = (decodeCounter + 75) % 128
            block[0] = source[cursor.position]
            block[1] = source[cursor.position + 1]
            // sum starts at 58224 and drops by 40503 after each round, so the rounds use 58224,
            // 17721, -22782 and so on.
            var sum = 58224
            for (round in 0 until 16) {
                // Within a round the right half is replaced first, using the left half, and the
                // left half is then replaced using the new right half. Swapping the two calls
                // would change every output pair.
                val right = block[1]
                val left = block[0]
                val firstKey = (keyC.code.toLong() xor KEY_MASK).toInt().toChar()
                val firstConstant = keyD
                val newRight: Char
                try {
                    var roundMethod = ReflectionCache.methods[168141071]
                    if (roundMethod == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            2626 - groupPosition.compareTo(0L),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 44
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset.toInt(), name)
                        roundMethod = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[168141071] = roundMethod
                    }
                    // The helper receives the half being replaced, a mix of a left-shifted copy of
                    // the other half plus the key XORed with the other half plus sum, a
                    // right-shifted copy of the other half, and a key char. Its boxed result is
                    // cast back to Char.
                    newRight = (roundMethod as Method).invoke(
                        null,
                        right.code,
                        ((left.code shl 4) + firstKey.code) xor (left.code + sum),
                        left.code ushr 5,
                        firstConstant.code
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[1] = newRight
                val current = block[0]
                val secondKey = (keyA.code.toLong() xor KEY_MASK).toInt().toChar()
                val secondConstant = keyB
                val newLeft: Char
                try {
                    // The right-half call in the same round has already stored its Method under
                    // this id, so this lookup finds it cached.
                    var roundMethod = ReflectionCache.methods[168141071]
                    if (roundMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            2626 - View.combineMeasuredStates(0, 0),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 44
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset.toInt(), name)
                        roundMethod = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[168141071] = roundMethod
                    }
                    newLeft = (roundMethod as Method).invoke(
                        null,
                        current.code,
                        ((newRight.code shl 4) + secondKey.code) xor (newRight.code + sum),
                        newRight.code ushr 5,
                        secondConstant.code
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
            }
            // The decoded pair goes back into the same two positions it was read from.
            output[cursor.position] = block[0]
            output[cursor.position + 1] = block[1]
            try {
                var advanceMethod = ReflectionCache.methods[556649694]
                if (advanceMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        View.resolveSize(0, 0) + 545,
                        (Process.getGidForName("") + 1).toChar(),
                        53 - Color.blue(0)
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameOffset = nameSeed
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset.toInt(), name)
                    advanceMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[556649694] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(output, 0, length)
    }

    private fun initKeys() {
        keyA = '\ue885'
        keyB = '\ud653'
        keyC = '\u7079'
        keyD = '\ubcd4'
    }

    private fun initMethodNameBytes() {
        methodNameBytes = byteArrayOf()
        methodNameBase = 36
    }

    /** Builds the name of a reflective helper method into out[0]. */
    private fun decodeMethodName(seed: Int, offsetParam: Int, lengthParam: Int, out: Array<Any?>) {
        // decode passes seed 0 or 1 with both params 0. That makes length 1, so the loop stores
        // only seed * 2 + 117 and returns without reading methodNameBytes.
        var value = seed * 2 + 117
        val source = methodNameBytes
        val length = lengthParam * 2 + 1
        var sourceIndex = 4 - offsetParam * 3
        val buffer = ByteArray(length)
        var written = 0
        if (source == null) {
            val start = sourceIndex
            sourceIndex++
            value = start + length
        }
        while (true) {
            val next = written + 1
            buffer[written] = value.toByte()
            if (next == length) {
                out[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                return
            }
            val delta = source!![sourceIndex]
            sourceIndex++
            value += delta
            written = next
        }
    }
}

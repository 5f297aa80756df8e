/*
 * Builds WillNotDraw around the Clickable found in ServiceRegistry, and raises NotImplementedError
 * with a decoded suffix when none is registered. The init block and invoke step counters held on
 * the object, and their parity decides whether resolve's result is returned. decryptString runs a
 * per-character loop whose steps are reflected Methods. These Methods are cached in
 * ReflectionCache.cache under fixed keys and named by decryptBytes. An ErrorBio carries the index
 * and the last character between those calls.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal object WillNotDrawProvider : () -> WillNotDraw {

    private var methodNameTable: ByteArray? = byteArrayOf()
    private var methodNameSeed = 128
    private var decodeCounter = 0
    private var decodeCounterMirror = 1
    private var invokeCounter = 0
    private var invokeCounterMirror = 1

    /**
     * Each of keyLong, keyInt and keyChar is XORed with the same constant and folded into every
     * output character.
     */
    private var keyLong = -6129937771644565400L
    private var keyInt = 299911272
    private var keyChar = '\u22f2'

    init {
        // Runs once on first use: with invokeCounter 0, tick is 63, which is odd, so
        // invokeCounterMirror becomes 63 and nothing is thrown.
        val tick = invokeCounter + 63
        invokeCounterMirror = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): WillNotDraw {
        // invoke never writes invokeCounterMirror, so each call computes 63 + 99 = 162, which is
        // even, returns resolve() directly and sets invokeCounter to 162 % 128 = 34.
        val tick = invokeCounterMirror + 99
        invokeCounter = tick % 128
        if (tick % 2 != 0) {
            resolve()
            throw NullPointerException()
        }
        return resolve()
    }

    fun resolve(): WillNotDraw {
        // Clickable is looked up on each call; a non-Clickable entry under that key makes the cast
        // throw ClassCastException.
        val clickable = ServiceRegistry.lookup(Clickable::class)
        if (clickable != null) {
            return WillNotDraw(clickable as Clickable)
        }
        // The message is Clickable's simple name followed by the interned text that decryptString
        // leaves in data[0].
        val simpleName = Clickable::class.simpleName
        val alpha = Color.alpha(0)
        val key = (AndroidCharacter.getMirror('0').code + 23020).toChar()
        val data = arrayOfNulls<Any>(1)
        decryptString("\u0000\u0000\u0000\u0000", alpha, "", key, "", data)
        throw NotImplementedError(simpleName + (data[0] as String).intern())
    }

    // Decodes an obfuscated string with a rotating key state and stores it in data[0].
    private fun decryptString(
        seed: String,
        shift: Int,
        encoded: String,
        key: Char,
        keyText: String,
        data: Array<Any?>
    ) {
        // Starting from 0 and 1, the counters become (1 + 119) % 128 = 120 and then (120 + 61) %
        // 128 = 53.
        decodeCounter = (decodeCounterMirror + 119) % 128
        val keyChars = keyText.toCharArray()
        val encodedChars = encoded.toCharArray()
        decodeCounterMirror = (decodeCounter + 61) % 128
        val seedChars = seed.toCharArray()
        val bio = ErrorBio()
        val keyLength = keyChars.size
        // keyState and seedState are working copies that the loop rewrites in place.
        val keyState = CharArray(keyLength)
        val seedLength = seedChars.size
        val seedState = CharArray(seedLength)
        System.arraycopy(keyChars, 0, keyState, 0, keyLength)
        System.arraycopy(seedChars, 0, seedState, 0, seedLength)
        // Precondition: keyText needs at least four characters for the keyState[bio.index % 4]
        // reads, and seed needs at least three for seedState[2].
        keyState[0] = (keyState[0].code xor key.code).toChar()
        seedState[2] = (seedState[2].code + shift.toChar().code).toChar()
        val encodedLength = encodedChars.size
        val result = CharArray(encodedLength)
        bio.index = 0
        // bio.index drives the loop and advances only at its end, after the reflected calls have
        // read it.
        while (bio.index < encodedLength) {
            val first = try {
                // Each Method is found once, from a class given by ReflectionCache.findClass and a
                // name built by decryptBytes, and is cached under its key. The first two take bio
                // and return the indices first and second, which must lie within the array bounds.
                var firstMethod = ReflectionCache.cache.get(1654971293)
                if (firstMethod == null) {
                    val stateClass = ReflectionCache.findClass(
                        1093 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (13107 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        101 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    val minusOne: Byte = -1
                    val one = (-minusOne).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decryptBytes(minusOne.toInt(), one.toInt(), (one - 1).toByte().toInt(), name)
                    firstMethod = stateClass.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.cache.put(1654971293, firstMethod)
                }
                (firstMethod as Method).invoke(null, bio) as Int
            } catch (e: Throwable) {
                // The cause of the reflective wrapper exception is rethrown when present, exposing
                // the method's own exception.
                throw e.cause ?: e
            }
            val second = try {
                var secondMethod = ReflectionCache.cache.get(1611408395)
                if (secondMethod == null) {
                    val classId = android.os.Process.getGidForName("") + 106
                    val classKey = (KeyEvent.normalizeMetaState(0) + 35617).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    secondMethod = (ReflectionCache.findClass(
                        classId,
                        classKey,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.cache.put(1611408395, secondMethod)
                }
                (secondMethod as Method).invoke(null, bio) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key index cycles through four slots; for example index 5 reads keyState[1].
            val keyCharAt = keyState[bio.index % 4]
            val seedCharAt = seedState[first]
            try {
                // The mix step gets bio, the key character times 32718 and the seed character; its
                // return value is discarded, so it acts only through bio.
                var mixMethod = ReflectionCache.cache.get(-1984982868)
                if (mixMethod == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val mixerClass = ReflectionCache.findClass(
                        1572 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        50 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    val minusOne: Byte = -1
                    val zero = (minusOne + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decryptBytes(minusOne.toInt(), zero.toInt(), zero.toInt(), name)
                    mixMethod = mixerClass.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache.put(-1984982868, mixMethod)
                }
                (mixMethod as Method).invoke(null, bio, keyCharAt.code * 32718, seedCharAt.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both values are read before seedState[second] is overwritten, so the swap method
            // sees the previous ones.
            val swapKey = keyState[second]
            val swapSeed = seedState[first]
            val swapped = try {
                var swapMethod = ReflectionCache.cache.get(-926706974)
                if (swapMethod == null) {
                    val classId = 411 - KeyEvent.getModifierMetaStateMask().toByte()
                    val classKey = (-1 - TextUtils.indexOf("", '0')).toChar()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val swapClass = ReflectionCache.findClass(
                        classId,
                        classKey,
                        45 - java.lang.Long.signum(globalActionKeyTimeout)
                    ) as Class<*>
                    val minusOne: Byte = -1
                    val two = (minusOne + 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decryptBytes(minusOne.toInt(), two.toInt(), (two - 2).toByte().toInt(), name)
                    swapMethod = swapClass.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache.put(-926706974, swapMethod)
                }
                (swapMethod as Method).invoke(null, swapKey.code * 32718, swapSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            seedState[second] = swapped
            // keyState[second] takes bio.lastChar as it stands after the reflected calls, and this
            // updated value feeds the output character.
            keyState[second] = bio.lastChar
            val position = bio.index
            val encodedChar = encodedChars[bio.index]
            // The toInt() on keyInt's term and the toInt().toChar() on keyChar's term cut them to
            // 32 and 16 bits before the XOR.
            val mixed = keyState[second].code.toLong() xor encodedChar.code.toLong() xor
                    (keyLong xor -0x5511e9ecee1fb798L) xor
                    (keyInt.toLong() xor -0x5511e9ecee1fb798L).toInt().toLong() xor
                    (keyChar.code.toLong() xor -0x5511e9ecee1fb798L).toInt().toChar().code.toLong()
            // Only the low 16 bits of the combined Long are kept.
            result[position] = mixed.toInt().toChar()
            bio.index++
        }
        data[0] = String(result)
    }

    // Rebuilds a reflective method name from the name table and stores it in data[0].
    private fun decryptBytes(length: Int, counter: Int, offset: Int, data: Array<Any?>) {
        val table = methodNameTable
        // position starts at length + 4 and is incremented before each table read.
        var position = length + 4
        // The output has 1 - offset * 4 bytes; every call here passes offset 0, so one byte, 111 -
        // counter, is written and returned before any table read.
        val size = 1 - offset * 4
        val bytes = ByteArray(size)
        var current: Int
        var index: Int
        if (table == null) {
            index = 0
            current = position + size
        } else {
            current = 111 - counter
            index = 0
        }
        while (true) {
            val next = index + 1
            bytes[index] = current.toByte()
            position++
            if (next == size) {
                data[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Each further byte adds table[position] to the previous value.
            val value = table!![position]
            index = next
            current = value + current
        }
    }
}

/*
 * Supplies the ConfigProvider for CrashHandler's lazy configuration by looking it up in
 * ServiceLocator. If no provider is found, it throws NotImplementedError with the provider's
 * simple class name followed by a message rebuilt at run time by decodeMessage. That message is
 * decoded through two reflected helpers cached in ReflectionCache, using a static XOR key. The
 * object keeps mutable counters of its own, separate from those in CrashHandler's companion.
 */
package io.unico.sdk.capture

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Used as the initializer for Kotlin's lazy, so invoke runs at most once for each lazy instance
 * that uses it.
 */
internal object LazyServiceInitializer : () -> ConfigProvider {
    /**
     * Table walked by decodeMethodName; it is set in initMethodNames.
     */
    private var methodNameBytes: ByteArray? = null
    private var methodNameSeed = 0
    /**
     * Combined with a constant in decodeMessage to key each decoded value; it is set by initKey.
     */
    private var xorKey = 0L
    /**
     * Counters used by decodeMessage, kept in 0..127 by the modulo steps.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 0
    private var stateIndexA = 0
    private var stateIndexB = 0

    /**
     * initMethodNames and initKey run here, before any decodeMessage call can read the table or
     * the key.
     */
    init {
        initMethodNames()
        decodeCounterA = 0
        decodeCounterB = 1
        stateIndexA = 0
        stateIndexB = 1
        initKey()
        val step = stateIndexA + 33
        stateIndexB = step % 128
        if (step % 2 == 0) {
            71 / 0
        }
    }

    /**
     * Delegates to resolveConfig, so lazy stores whatever provider that returns.
     */
    override fun invoke(): ConfigProvider {
        val step = stateIndexA + 1
        stateIndexB = step % 128
        if (step % 2 == 0) {
            resolveConfig()
            throw NullPointerException()
        }
        return resolveConfig()
    }

    /**
     * Returns the registered ConfigProvider, or throws when the locator has none.
     */
    fun resolveConfig(): ConfigProvider {
        val step = stateIndexB + 39
        stateIndexA = step % 128
        if (step % 2 != 0) {
            ServiceLocator.resolve(ConfigProvider::class)
            throw NullPointerException()
        }
        val resolved = ServiceLocator.resolve(ConfigProvider::class)
        // A non-null result is cast to ConfigProvider; an object of another type would fail here
        // with ClassCastException.
        if (resolved != null) {
            val base = stateIndexB
            val castStep = base + 105
            stateIndexA = castStep % 128
            if (castStep % 2 != 0) {
                30 / 0
            }
            val config = resolved as ConfigProvider
            stateIndexA = (base + 27) % 128
            return config
        }
        // simpleName can be null for anonymous or local classes, in which case string
        // concatenation inserts "null".
        val simpleName = ConfigProvider::class.simpleName
        val indexOf = TextUtils.indexOf("", '0', 0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeMessage("", 2886 - indexOf, out)
        val message = (out[0] as String).intern()
        // NotImplementedError is an Error rather than an Exception, so catch blocks for Exception
        // do not stop it from reaching the first config access.
        throw NotImplementedError(simpleName + message)
    }

    /** Decodes an obfuscated message into out[0]. */
    private fun decodeMessage(s: String?, key: Int, out: Array<Any?>) {
        // Each char code goes through a reflected (int, cursor, cursor) -> Long helper, the result
        // is XORed with the combined key, and a second pass narrows each long to a char.
        var base = decodeCounterB
        val step = base + 65
        decodeCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val source: CharArray?
        if (s != null) {
            base += 19
            decodeCounterA = base % 128
            if (base % 2 != 0) {
                s.toCharArray()
                throw NullPointerException()
            }
            source = s.toCharArray()
        } else {
            source = null
        }
        // A null s reaches chars!! and throws NullPointerException; an empty s yields an empty
        // string.
        val chars = source
        // The cursor carries key and index into the reflected helpers; neither loop here
        // increments cursor.index itself.
        val cursor = KeyCursor()
        cursor.key = key
        val length = chars!!.size
        val values = LongArray(length)
        cursor.index = 0
        while (cursor.index < chars.size) {
            val position = cursor.index
            val c = chars[cursor.index]
            val value = try {
                val args = arrayOf<Any?>(c.code, cursor, cursor)
                var method = ReflectionCache.methods.get(-36932451)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        2064 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (12642 - View.MeasureSpec.getSize(0)).toChar(),
                        TextUtils.lastIndexOf("", '0') + 93
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero, zero.toInt(), (zero + 1).toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-36932451, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // -0x7da1724b2e8fbc74L is 0x825e8db4d170438c as a signed long
            values[position] = value xor (xorKey xor -0x7da1724b2e8fbc74L)
            // This reflected (cursor, cursor) call is the only thing that can move cursor.index,
            // so both loops depend on it to finish.
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = ReflectionCache.methods.get(-682507279)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1033,
                        (AndroidCharacter.getMirror('0').code + 34995).toChar(),
                        60 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero, zero.toInt(), zero.toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-682507279, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodeCounterA = (decodeCounterB + 83) % 128
        }
        // Second pass: the keyed longs are turned into characters, with the index again advanced
        // only by the reflected cursor call.
        val decoded = CharArray(length)
        cursor.index = 0
        while (cursor.index < chars.size) {
            decodeCounterB = (decodeCounterA + 17) % 128
            // toInt then toChar keeps only the low 16 bits of each keyed value.
            decoded[cursor.index] = values[cursor.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = ReflectionCache.methods.get(-682507279)
                if (method == null) {
                    val classIndex = TextUtils.lastIndexOf("", '0') + 1034
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = ReflectionCache.loadClass(
                        classIndex,
                        (35042 - packedPositionForChild.compareTo(0L)).toChar(),
                        61 - zoomControlsTimeout.compareTo(0L)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero, zero.toInt(), zero.toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-682507279, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(decoded)
    }

    /**
     * Sets the key read by decodeMessage; it must run before the first decode, as init does.
     */
    internal fun initKey() {
        xorKey = -3118150259957130588L
    }

    /**
     * Prepares the table for decodeMethodName; methodNameBytes is non-null afterward.
     */
    internal fun initMethodNames() {
        methodNameBytes = byteArrayOf()
        methodNameSeed = 253
    }

    /** Builds a reflected method name from the name table into out[0]. */
    private fun decodeMethodName(length: Byte, offset: Int, seed: Short, out: Array<Any?>) {
        // The first byte is seed + 114, and each later byte adds the next table entry to the
        // previous one.
        val table = methodNameBytes
        // The name size is 1 - 2 * length, so length 0 gives one byte, and any positive length
        // gives a negative size, which makes ByteArray throw.
        val size = 1 - length * 2
        var value = seed + 114
        var position = offset * 3 + 4
        val bytes = ByteArray(size)
        var index: Int
        // With no table, the start value is raised by size and the read position moves one place;
        // a one-byte name still finishes without touching the table.
        if (table == null) {
            index = 0
            value = size + value
            position++
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            // The loop ends as soon as size bytes are written, and they are converted with hibyte
            // 0, so each byte becomes one char of 0..255.
            if (++index == size) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            // Table entries are read only for names longer than one byte, starting at offset * 3 +
            // 4.
            value += table!![position]
            position++
        }
    }
}

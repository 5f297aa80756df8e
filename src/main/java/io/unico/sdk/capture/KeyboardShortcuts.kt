/*
 * Wraps a KeyValueStore that KeyboardShortcuts obtains lazily from ShortcutsFactory and offers
 * put, get and get-with-default calls on it. Construction registers modules with ServiceLocator
 * first, because the store is resolved from there on first use. The companion initializer fills
 * six interned string constants by running decodeChars and decodeBlocks. Those decoders find
 * helper methods by loading a class through DynamicClassLoader and looking the method up by
 * reflection. Each Method is cached in DynamicClassLoader.methodCache under a fixed int key, so
 * later calls skip the lookup. The companion's counters stateA to stateD are shared by all
 * instances and updated modulo 128 in many methods, and their parity picks a branch in several of
 * them.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.CollectionUtils2
import java.lang.reflect.Method

/**
 * Each instance keeps its own lazy store. The companion's key material, decode flags and counters
 * are shared by every instance.
 */
class KeyboardShortcuts(context: Context) {
    companion object {

        /**
         * These are lateinit because their values exist only after the companion init has run the
         * decoders. Each is interned, so equal text shares one String instance.
         */
        lateinit var stringA: String
        lateinit var stringB: String
        lateinit var stringC: String
        lateinit var stringD: String
        lateinit var stringE: String
        lateinit var stringF: String
        /**
         * init0 sets these, and decodeMethodName reads keyBytes to build reflected method names.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0
        private var seedValue: Int = 0
        /**
         * These flags pick the decodeChars branch. reverseMode is checked first, then altMode, and
         * the codes array is used only when both are false.
         */
        private var reverseMode: Boolean = false
        private var altMode: Boolean = false
        /**
         * decodeBlocks derives its round keys from intKeys. decodeChars maps codes through
         * charTable.
         */
        private var intKeys: IntArray? = null
        private var charTable: CharArray? = null
        /**
         * Each update assigns a sum taken modulo 128. Because the start values are 0 or 1 and
         * every added constant is positive, the counters stay within 0..127. An even or odd sum
         * then picks the branch.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var stateC: Int = 0
        private var stateD: Int = 0

        init {
            // init0 and initState must run before any decode call, because the decoders read
            // keyBytes, intKeys, charTable, seedValue and both mode flags.
            init0()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initState()
            // Each offset or length argument is a platform call result plus a fixed number. The
            // decoded text comes back through a one-slot out array and is read, cast and interned.
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val out = arrayOfNulls<Any>(1)
            decodeChars(null, null, packedPositionChild + 128, "", out)
            stringA = (out[0] as String).intern()
            val deadChar = KeyEvent.getDeadChar(0, 0)
            val out1 = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 12 - deadChar, out1)
            stringB = (out1[0] as String).intern()
            val maxKeyCode = KeyEvent.getMaxKeyCode()
            val out2 = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), (maxKeyCode shr 16) + 6, out2)
            stringC = (out2[0] as String).intern()
            val threadPriority = Process.getThreadPriority(0)
            val out3 = arrayOfNulls<Any>(1)
            decodeChars(null, null, 127 - ((threadPriority + 20) shr 6), "", out3)
            stringD = (out3[0] as String).intern()
            val indexOf = TextUtils.indexOf("", "")
            val out4 = arrayOfNulls<Any>(1)
            decodeChars(null, null, indexOf + 127, "", out4)
            stringE = (out4[0] as String).intern()
            val axisFromString = MotionEvent.axisFromString("")
            val out5 = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 16 - axisFromString, out5)
            stringF = (out5[0] as String).intern()
            // At this point stateD is still 1, since neither decoder writes it. So i = 58, stateC
            // becomes 58, and the even sum skips the throw.
            val i = stateD + 57
            stateC = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun invokeGetString(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            return getStringInternal(args)
        }

        /**
         * args[0] must be a KeyboardShortcuts and args[1] a String, or the casts throw
         * ClassCastException. The result is whatever the instance's store returns for the key,
         * null included.
         */
        private fun getStringInternal(args: Array<Any?>): Any? {
            val supported = args[0] as KeyboardShortcuts
            val key = args[1] as String
            val i = stateD + 13
            stateC = i % 128
            if (i % 2 != 0) {
                supported.supportsKeyboardShortcuts.getString(key)
                throw NullPointerException()
            }
            return supported.supportsKeyboardShortcuts.getString(key)
        }

        /**
         * Sets the seed, mode flags and key arrays that decodeChars and decodeBlocks read.
         */
        private fun initState() {
            charTable = charArrayOf()
            seedValue = -765445074
            altMode = true
            reverseMode = true
            intKeys = intArrayOf()
        }

        /**
         * Sets the key bytes that decodeMethodName reads when it builds reflected names.
         */
        private fun init0() {
            keyBytes = byteArrayOf()
            keySeed = 201
        }

        // Decodes a string constant from 32-bit blocks with 16 rounds over the key table.
        private fun decodeBlocks(input: IntArray, length: Int, out: Array<Any?>) {
            // The state object carries the two halves and the block index. It is also passed into
            // the reflected round and step calls, which can read and change it.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each input int yields two chars, its high and low 16 bits, so the output has twice
            // as many chars as there are input ints.
            val result = CharArray(input.size * 2)
            var keys = intKeys
            // The same cache key serves all three lookups of the per-key transform. Whichever path
            // loads the Method first, the others reuse it.
            val cacheKey = -420434226
            // When intKeys is set, each key is passed through the reflected Int transform. This
            // copy is used only to fix keyCount.
            if (keys != null) {
                stateB = (stateA + 7) % 128
                val keyCount = keys.size
                val transformed = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val key = keys[index]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method = DynamicClassLoader.methodCache.get(cacheKey)
                        if (method == null) {
                            // The class coordinates are computed from platform call results plus
                            // fixed offsets.
                            val clazz = DynamicClassLoader.loadClass(
                                KeyEvent.getModifierMetaStateMask().toByte() + 3000,
                                (59855 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                45 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // Every caller passes a second argument of 0, so the name is one byte
                            // long.
                            decodeMethodName(b, b1, b1, name)
                            method = clazz.getMethod(name[0] as String, Int::class.java)
                            DynamicClassLoader.methodCache.put(cacheKey, method)
                        }
                        // Invoking on a null receiver means the looked-up method must be static.
                        // Its result must box to Int.
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in an InvocationTargetException.
                        // Rethrowing the cause lets the original exception reach the caller.
                        throw e.cause ?: e
                    }
                    transformed[index] = intValue
                }
                keys = transformed
            }
            // keyCount equals the length of intKeys, because the transform keeps the length.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // This second pass yields the keys that are actually copied into roundKeys. The
            // counter's parity chooses between two paths that call the same cached transform.
            var sourceKeys = intKeys
            if (sourceKeys != null) {
                stateA = (stateB + 21) % 128
                val sourceCount = sourceKeys.size
                val transformed = IntArray(sourceCount)
                var index = 0
                while (index < sourceCount) {
                    val counter = stateA + 75
                    stateB = counter % 128
                    if (counter % 2 == 0) {
                        val key = sourceKeys[index]
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = DynamicClassLoader.methodCache.get(cacheKey)
                            if (method == null) {
                                val clazz = DynamicClassLoader.loadClass(
                                    Drawable.resolveOpacity(0, 0) + 2999,
                                    (59855 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    93 - AndroidCharacter.getMirror('0').code
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(b, b1, b1, name)
                                method = clazz.getMethod(name[0] as String, Int::class.java)
                                DynamicClassLoader.methodCache.put(cacheKey, method)
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = intValue
                        index %= 0
                    } else {
                        // Odd counter: transform the key at index and advance to the next one.
                        val key = sourceKeys[index]
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = DynamicClassLoader.methodCache.get(cacheKey)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val clazz = DynamicClassLoader.loadClass(
                                    3000 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    (59855 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                    -16777171 - Color.rgb(0, 0, 0)
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(b, b1, b1, name)
                                method = clazz.getMethod(name[0] as String, Int::class.java)
                                DynamicClassLoader.methodCache.put(cacheKey, method)
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = intValue
                        index++
                    }
                }
                sourceKeys = transformed
            }
            // roundKeys gets keyCount entries. The rounds and the final whitening read indexes 0
            // through 17, so any non-empty input needs at least 18 keys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // The body reads two ints per block but never changes state.index itself. Only the
            // reflected step call at the end can move the index forward.
            while (state.index < input.size) {
                // Each int is split into high and low 16-bit chars and then put back together, so
                // left ends up as the first int of the pair and right as the second.
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // This is paired with the call after the rounds, so every block handles roundKeys
                // the same way.
                BlockCipherState.reverseKeys(roundKeys)
                // Each round XORs left with its round key and mixes the result. The reflected call
                // turns the mixed value and state into the new right half, while the old right
                // half becomes the new left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val intValue: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = DynamicClassLoader.methodCache.get(-1131739624)
                        if (method == null) {
                            method = (DynamicClassLoader.loadClass(
                                142 - Gravity.getAbsoluteGravity(0, 0),
                                View.getDefaultSize(0, 0).toChar(),
                                43 - TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>).getMethod("", Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            DynamicClassLoader.methodCache.put(-1131739624, method)
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = intValue
                }
                // This swap undoes the final round's exchange, then right and left are XORed with
                // round keys 16 and 17.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                // state.index counts input ints and each int yields two chars, so the block's four
                // chars start at state.index * 2.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // This reflected step is called with the state object as both arguments.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = DynamicClassLoader.methodCache.get(257699308)
                    if (method == null) {
                        val first = 120 - AndroidCharacter.getMirror('0').code
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (DynamicClassLoader.loadClass(
                            first,
                            (52499 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            Color.green(0) + 33
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        DynamicClassLoader.methodCache.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length cuts the output down. It must not exceed result.size, or the String
            // constructor throws StringIndexOutOfBoundsException.
            out[0] = String(result, 0, length)
        }

        // Decodes a string constant through the character table, read from bytes, chars or ints.
        private fun decodeChars(codes: IntArray?, chars: String?, offset: Int, bytes: String?, out: Array<Any?>) {
            stateB = (stateA + 83) % 128
            // bytes and chars are converted here when present. Each branch dereferences only its
            // own source with !!, so the other source may be null.
            val byteValues = if (bytes != null) bytes.toByteArray(charset("")) else null
            val charValues = chars?.toCharArray()
            val state = StringCipherState()
            var table = charTable
            // When charTable is set, each table char is passed through a reflected Int-to-Char
            // transform before any lookup.
            if (table != null) {
                val tableSize = table.size
                val transformed = CharArray(tableSize)
                for (index in 0 until tableSize) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = DynamicClassLoader.methodCache.get(568246513)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val clazz = DynamicClassLoader.loadClass(
                                2318 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                45 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b, b1, (b1 + 3).toByte(), name)
                            method = clazz.getMethod(name[0] as String, Int::class.java)
                            DynamicClassLoader.methodCache.put(568246513, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = charValue
                }
                table = transformed
            }
            // seedValue goes through a reflected Int transform, and the result is subtracted from
            // every char looked up in the table.
            val seed = seedValue
            val intValue: Int
            try {
                val args = arrayOf<Any?>(seed)
                var method = DynamicClassLoader.methodCache.get(-851749484)
                if (method == null) {
                    val clazz = DynamicClassLoader.loadClass(
                        TextUtils.getTrimmedLength("") + 1425,
                        (41065 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                        53 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(b, b1, (b1 + 2).toByte(), name)
                    method = clazz.getMethod(name[0] as String, Int::class.java)
                    DynamicClassLoader.methodCache.put(-851749484, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The reverse branch reads bytes from last to first. It looks up table[byte + offset],
            // where the byte is signed in -128..127. For example, offset 128 and byte -128 give
            // table[0].
            if (reverseMode) {
                stateA = (stateB + 123) % 128
                state.length = byteValues!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    // The code minus intValue is converted with toChar, so the value wraps modulo
                    // 65536.
                    result[state.position] = (table!![byteValues[state.length - 1 - state.position] + offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = DynamicClassLoader.methodCache.get(1434593025)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = (DynamicClassLoader.loadClass(
                                106 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (35616 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            DynamicClassLoader.methodCache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The alternate branch reads the chars source, and the counter's parity picks how each
            // index is computed.
            if (altMode) {
                state.length = charValues!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    val counter = stateB + 61
                    stateA = counter % 128
                    if (counter % 2 != 0) {
                        result[state.position] = (table!![charValues[state.length % state.position].code ushr offset].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = DynamicClassLoader.methodCache.get(1434593025)
                            if (method == null) {
                                method = (DynamicClassLoader.loadClass(
                                    105 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 35617).toChar(),
                                    37 - View.getDefaultSize(0, 0)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                DynamicClassLoader.methodCache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Even counter: read chars from last to first, subtract offset from the
                        // code to index the table, then subtract intValue.
                        result[state.position] = (table!![charValues[state.length - 1 - state.position].code - offset].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = DynamicClassLoader.methodCache.get(1434593025)
                            if (method == null) {
                                method = (DynamicClassLoader.loadClass(
                                    105 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (35617 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    37 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                DynamicClassLoader.methodCache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }
            // This fallback reads the codes array and moves position itself, using next.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.position = 0
            while (state.position < state.length) {
                val counter = stateA + 37
                stateB = counter % 128
                val next: Int
                if (counter % 2 == 0) {
                    result[state.position] = (table!![codes[state.length shr state.position] ushr offset].code shr intValue).toChar()
                    next = 0
                } else {
                    // Odd counter: read codes from the end, subtract offset to index the table,
                    // subtract intValue, then step to the next position.
                    result[state.position] = (table!![codes[state.length - 1 - state.position] - offset].code - intValue).toChar()
                    next = state.position + 1
                }
                state.position = next
            }
            out[0] = String(result)
        }

        // Decodes a reflected method name from the key bytes.
        private fun decodeMethodName(b: Byte, b1: Byte, b2: Byte, out: Array<Any?>) {
            val bytes = keyBytes
            // Every caller passes b1 = 0, so size is 1 and the name is a single byte.
            val size = b1 * 3 + 1
            var index = b + 4
            val result = ByteArray(size)
            var value: Int
            var position: Int
            // When no key bytes are set, the start value comes from index and size. Otherwise it
            // comes from b2.
            if (bytes == null) {
                position = 0
                value = -index + size
            } else {
                value = b2 * 4 + 104
                position = 0
            }
            // The loop writes a byte and then checks the length. With size 1 it returns after the
            // first write and never reads bytes[index].
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as result has bytes.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val b3 = bytes!![index]
                position = next
                // For longer names, each next key byte is subtracted from the running value.
                value = -b3 + value
            }
        }
    }

    /**
     * This must run before the store is first used. ShortcutsFactory resolves KeyValueStore from
     * ServiceLocator and throws NotImplementedError if none was registered.
     */
    init {
        ServiceLocator.loadModules(CollectionUtils2.listOf(DefaultModules.create(), ContextModules.create(context)))
    }

    /**
     * Kotlin's default lazy is synchronized. If ShortcutsFactory throws, nothing is cached, and
     * the next access tries again.
     */
    private val shortcutsFactory: Lazy<KeyValueStore> = lazy(ShortcutsFactory)

    /**
     * Every public method goes through this getter, which returns the lazily created store and
     * updates stateC.
     */
    private val supportsKeyboardShortcuts: KeyValueStore
        get() {
            val i = stateD + 41
            stateC = i % 128
            if (i % 2 != 0) {
                shortcutsFactory.value
                throw NullPointerException()
            }
            val shortcuts = shortcutsFactory.value
            val i1 = stateD + 25
            stateC = i1 % 128
            if (i1 % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 13 / 0
            }
            return shortcuts
        }

    /**
     * Writes the string value under key in this instance's store.
     */
    fun showKeyboardShortcuts(key: String, value: String) {
        val i = stateD + 85
        stateC = i % 128
        if (i % 2 == 0) {
            supportsKeyboardShortcuts.put(key, value)
            return
        }
        supportsKeyboardShortcuts.put(key, value)
        throw NullPointerException()
    }

    /**
     * Returns the stored string for key, or defaultValue as the store's getStringOrDefault
     * decides.
     */
    fun showKeyboardShortcutsHelper(key: String, defaultValue: String): String? {
        stateD = (stateC + 113) % 128
        val value = supportsKeyboardShortcuts.getStringOrDefault(key, defaultValue)
        stateD = (stateC + 73) % 128
        return value
    }

    /**
     * Unlike showKeyboardShortcuts, this accepts any value type for the store's put.
     */
    fun dismissKeyboardShortcutsHelper(key: String, value: Any) {
        stateD = (stateC + 97) % 128
        supportsKeyboardShortcuts.put(key, value)
        stateC = (stateD + 51) % 128
    }

    /**
     * The cast to T is unchecked because of erasure. If the stored value has another type, the
     * ClassCastException appears where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> toggleKeyboardShortcutsHelper(key: String, defaultValue: T): T {
        var result = defaultValue
        val stored = supportsKeyboardShortcuts.get(key)
        // A missing key and a stored null are handled alike: defaultValue is returned and only the
        // counters change.
        if (stored == null) {
            stateD = (stateC + 79) % 128
            stateC = (stateD + 29) % 128
        } else {
            result = stored as T
        }
        return result
    }

    /**
     * Packs this instance and key into the args array that getStringInternal unpacks by position.
     * The three int arguments do not affect the result.
     */
    fun readString(key: String): String? =
        invokeGetString(arrayOf(this, key), -1055658268, 1055658268, System.identityHashCode(this)) as String?
}

/*
 * Holds one request: a method, a path split into suffix and firstName, headers, a body, optional
 * extras and the expected response type. Its properties and accessors return these fields, and
 * each read also advances two shared static counters. The companion's decoders build toString's
 * labels. decodeChars and decodeInts turn encoded tables into text through methods found by
 * reflection and cached by integer key, and decodeBytes builds the names those lookups use. A
 * failure inside any reflective call is unwrapped to its cause and thrown again to the caller.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * The primary constructor is private, so outside code gets requests only from the url constructor
 * or from withPayload. firstName and suffix are public mutable fields. The other fields are set
 * once at construction, and type, though a var, is never reassigned here.
 */
class ApiRequest private constructor(
    private val detachListener: RequestMethod,
    @JvmField var firstName: String,
    private val options: Map<String, String>,
    private val payload: Any,
    private val ime: RequestExtras? = null,
    private var type: Type,
    @JvmField var suffix: String
) {
    /** A GET request of the given URL, whose response is read as text (ApiResponseParser). */
    constructor(url: String) : this(RequestMethod.GET, url, emptyMap(), "", null, String::class.java, "")

    // The names DefaultRequestExecutor reads the request by.
    val method: RequestMethod get() = detachListener()
    /**
     * url is rebuilt on each read as suffix + firstName. The url constructor leaves suffix empty,
     * so ApiRequest("x/y").url reads back "x/y".
     */
    val url: String get() = fullPath()
    /**
     * headers, body, urlParameter and responseType each go through the matching accessor below. So
     * every read also updates stateBack, stateFront or both, and a property read is not free of
     * side effects.
     */
    val headers: Map<String, String> get() = options()
    val body: Any get() = payload()
    /**
     * Hands back the ime field typed as UrlParameter?; a request built without extras gives null
     * here.
     */
    val urlParameter: UrlParameter? get() = ime()
    val responseType: Type get() = type()

    /**
     * Everything in the companion is static and shared by all ApiRequest objects. stateBack and
     * stateFront are changed by instance accessors as well as by readDetachListener.
     */
    companion object {
        // Table read by decodeBytes as a series of increments added to a running value; initData
        // fills it.
        @JvmStatic
        private var encodedBytes: ByteArray? = null
        @JvmStatic
        private var keySeed: Int = 0
        // counterA and counterB are kept in 0..127 by % 128 and are stepped on most loop passes in
        // decodeChars and decodeInts. In decodeInts the parity of counterB + 75 picks which of the
        // two round branches runs.
        @JvmStatic
        private var counterA: Int = 0
        @JvmStatic
        private var counterB: Int = 1
        // Rolling state values, updated on most accesses.
        @JvmStatic
        private var stateBack: Int = 0
        // Every update to either rolling value is taken modulo 128, so both stay in 0..127 and
        // start at 0 and 1.
        @JvmStatic
        private var stateFront: Int = 1
        // Source for decodeChars: output position i reads the char at offset + i.
        @JvmStatic
        private var encodedChars: CharArray = charArrayOf()
        // Passed unchanged to the second reflective step of decodeChars for every output char.
        @JvmStatic
        private var longKey: Long = -395413131039736147L
        // When non-null, decodeInts maps every element through one reflective int call twice: once
        // to build its data copy and once to build its round keys.
        @JvmStatic
        private var encodedInts: IntArray? = intArrayOf()

        // Runs once when the class loads. initData sets encodedBytes and keySeed, then the
        // counters and tables get their starting values, so all fields are set before any accessor
        // or decoder runs.
        init {
            initData()
            counterA = 0
            counterB = 1
            stateBack = 0
            stateFront = 1
            encodedChars = charArrayOf()
            longKey = -395413131039736147L
            encodedInts = intArrayOf()
        }

        // Returns the method field of the ApiRequest in args[0]; anything else there fails the
        // cast with ClassCastException. It also moves both counters: from stateFront 1, stateBack
        // becomes 84 and stateFront becomes (84 + 97) % 128 = 53.
        @JvmStatic
        fun readDetachListener(args: Array<Any?>, token: Int, negatedToken: Int, identity: Int): Any {
            val request: ApiRequest = args[0] as ApiRequest
            stateBack = (stateFront + 83) % 128
            val state: Int = stateBack
            val result: RequestMethod = request.detachListener
            stateFront = (state + 97) % 128
            return result
        }

        @JvmStatic
        private fun initData() {
            encodedBytes = byteArrayOf()
            keySeed = 161
        }

        // Declared to return RuntimeException so callers can write throw rethrow(x) as an
        // expression. It never returns; it throws its argument as is, so checked exceptions pass
        // through unwrapped.
        @JvmStatic private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }

        // Decodes a string from the encoded char table through reflected helper methods.
        @JvmStatic private fun decodeChars(key: Char, offset: Int, count: Int, out: Array<Any?>) {
            // Any throwable, from a reflective call or from the unwrapping below, ends in the
            // outer catch and is thrown again unchanged through rethrow.
            try {
                val cursor: GeoCursor = GeoCursor()
                // One long per output char, filled in the first pass and narrowed to chars in the
                // second.
                val values: LongArray = LongArray(count)
                cursor.index = 0
                var error: Throwable? = null
                // Two phases share this labelled loop. While cursor.index < count it computes
                // values; after that the else branch converts them and returns. The index only
                // moves inside the reflective (cursor, cursor) call, so both passes rely on that
                // call advancing it.
                outer@ while (true) {
                    if (cursor.index < count) {
                        counterA = (counterB + 103) % 128
                        val index: Int = cursor.index
                        // Output position i reads encodedChars[offset + i], so offset + count must
                        // not exceed the table size, or the read throws
                        // ArrayIndexOutOfBoundsException.
                        val encoded: Char = encodedChars[offset + cursor.index]
                        val mapped: Long
                        try {
                            val args: Array<Any?> = arrayOf<Any?>(encoded.code)
                            // Each reflective method is resolved once and stored in
                            // ReflectCache.methodCache under a fixed int key, so later calls skip
                            // the class and name lookup. The findClass arguments are computed from
                            // platform calls on fixed inputs.
                            var method: Any? = ReflectCache.methodCache.get(-1954120275)
                            if (method == null) {
                                val classId: Int =
                                    412 - ExpandableListView.getPackedPositionType(0L)
                                val classKey: Char = (Process.myTid() shr 22).toChar()
                                val convertQuartSecToDecDegrees: Double =
                                    CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner: Class<*> = ReflectCache.findClass(
                                    classId,
                                    classKey,
                                    44 + convertQuartSecToDecDegrees.compareTo(0.0)
                                ) as Class<*>
                                val seed: Byte = 0
                                val name: Array<Any?> = arrayOfNulls<Any>(1)
                                // Every decodeBytes call in this class passes a zero lengthSeed,
                                // so the name it returns is a single char.
                                decodeBytes(seed, seed, (seed + 5).toShort(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectCache.methodCache.put(-1954120275, method)
                            }
                            // The method is invoked with a null receiver, so it must be static,
                            // and its result is cast to Long. A wrong return type fails the cast,
                            // and that failure is caught below like any other.
                            mapped = (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            // On failure the throwable is kept and the loop exits; the code after
                            // the loop throws it.
                            error = e1
                            break
                        }
                        // The second step receives, in order, the mapped value, the char position,
                        // longKey and the key char's code. Its long result becomes values[index].
                        val position: Long = cursor.index.toLong()
                        val currentKey: Long = longKey
                        try {
                            val args: Array<Any?> =
                                arrayOfNulls<Any?>(4)
                            args[3] = key.code
                            args[2] = currentKey
                            args[1] = position
                            args[0] = mapped
                            var method: Any? = ReflectCache.methodCache.get(472202916)
                            if (method == null) {
                                method = (ReflectCache.findClass(
                                    186 + Color.green(0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                    38 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>).getMethod(
                                    "",
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectCache.methodCache.put(472202916, method)
                            }
                            values[index] = (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        try {
                            // Both arguments are the same cursor; this is the call that moves
                            // cursor.index on to the next char.
                            val args: Array<Any?> = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = ReflectCache.methodCache.get(-1691766329)
                            if (method == null) {
                                val classId: Int =
                                    1425 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val classKey: Char =
                                    (41065 + (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                val length: Float = PointF.length(0.0f, 0.0f)
                                val owner: Class<*> = ReflectCache.findClass(
                                    classId,
                                    classKey,
                                    54 - length.compareTo(0f)
                                ) as Class<*>
                                val seed: Byte = 0
                                val name: Array<Any?> = arrayOfNulls<Any>(1)
                                decodeBytes(seed, seed, (seed + 2).toShort(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectCache.methodCache.put(-1691766329, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                    } else {
                        // Second pass: each long is narrowed to Char, which keeps only its low 16
                        // bits. For example, 0x10041 becomes char 0x0041.
                        val chars: CharArray = CharArray(count)
                        cursor.index = 0
                        while (true) {
                            if (cursor.index >= count) {
                                // Success path: the text goes into out[0] and the method returns
                                // before reaching the throw code below.
                                out[0] = String(chars)
                                return
                            } else {
                                counterA = (counterB + 107) % 128
                                chars[cursor.index] =
                                    values[cursor.index].toInt().toChar()
                                try {
                                    val args: Array<Any?> = arrayOf<Any?>(cursor, cursor)
                                    var method: Any? = ReflectCache.methodCache.get(-1691766329)
                                    if (method == null) {
                                        val complexToFloat: Float =
                                            TypedValue.complexToFloat(0)
                                        val owner: Class<*> = ReflectCache.findClass(
                                            1425 - complexToFloat.compareTo(0f),
                                            (KeyEvent.normalizeMetaState(0) + 41065).toChar(),
                                            54 - (ViewConfiguration.getEdgeSlop() shr 16)
                                        ) as Class<*>
                                        val seed: Byte = 0
                                        val name: Array<Any?> = arrayOfNulls<Any>(1)
                                        decodeBytes(seed, seed, (seed + 2).toShort(), name)
                                        method = owner.getMethod(
                                            name[0] as String,
                                            Any::class.java,
                                            Any::class.java
                                        )
                                        ReflectCache.methodCache.put(-1691766329, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e1: Throwable) {
                                    error = e1
                                    // break@outer leaves both loops at once, so the stored error
                                    // is handled in one place below.
                                    break@outer
                                }
                            }
                        }
                    }
                }
                // Reached only after a break. Method.invoke wraps the target's own exception in
                // InvocationTargetException, so the cause is thrown when present and the wrapper
                // only when there is none.
                val cause: Throwable? = error!!.cause
                if (cause != null) {
                    throw cause
                } else {
                    throw error!!
                }
            } catch (undeclaredThrowable: Throwable) {
                throw rethrow(undeclaredThrowable)
            }
        }

        // Decodes a string from pairs of ints with 16 keyed rounds per block.
        @JvmStatic private fun decodeInts(ints: IntArray, resultLength: Int, out: Array<Any?>) {
            // The do-while(false) wrapper exists only as a target for break@l1; the success path
            // returns from inside it.
            try {
                val ip: IpCursor = IpCursor()
                val block: CharArray = CharArray(4)
                // Holds two chars per input int. resultLength then trims the string, so it must be
                // at most 2 * ints.size, or the String constructor throws.
                val decoded: CharArray = CharArray(2 * ints.size)
                var source: IntArray? = encodedInts
                val cacheKey: Int = -420434226
                var error: Throwable? = null
                l1@ do {
                    // When encodedInts is non-null, each element is passed through the cached
                    // int-to-int reflective method, and source becomes that converted copy.
                    if (source != null) {
                        val mixed: Int = counterA + 107
                        counterB = mixed % 128
                        val count: Int
                        val converted: IntArray
                        if (mixed % 2 == 0) {
                            count = source!!.size
                            converted = IntArray(count)
                        } else {
                            count = source!!.size
                            converted = IntArray(count)
                        }
                        for (index in 0 until count) {
                            counterA = (counterB + 111) % 128
                            val value: Int = source!![index]
                            val result: Int
                            try {
                                val args: Array<Any?> =
                                    arrayOf<Any?>(value)
                                var method: Any? =
                                    ReflectCache.methodCache.get(cacheKey)
                                if (method == null) {
                                    val elapsedCpuTime: Long =
                                        Process.getElapsedCpuTime()
                                    val owner: Class<*> = ReflectCache.findClass(
                                        2998 + elapsedCpuTime.compareTo(0L),
                                        (59855 - Color.alpha(0)).toChar(),
                                        45 - View.combineMeasuredStates(0, 0)
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val name: Array<Any?> =
                                        arrayOfNulls<Any>(1)
                                    decodeBytes(
                                        seed,
                                        seed,
                                        seed.toShort(),
                                        name
                                    )
                                    method = owner.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectCache.methodCache.put(cacheKey, method)
                                }
                                result = (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                error = th
                                break@l1
                            }
                            converted[index] = result
                        }
                        source = converted
                    }
                    // keys takes the first length entries of a second converted copy of
                    // encodedInts. Both copies come from the same table, so they have the same
                    // length. The rounds read keys[0..15] and then keys[16] and keys[17], so the
                    // table needs at least 18 entries.
                    val length: Int = source!!.size
                    val keys: IntArray = IntArray(length)
                    var keySource: IntArray? = encodedInts
                    if (keySource != null) {
                        val keyLength: Int = keySource!!.size
                        val converted: IntArray = IntArray(keyLength)
                        var index: Int = 0
                        while (index < keyLength) {
                            val value: Int = keySource!![index]
                            val result: Int
                            try {
                                val args: Array<Any?> = arrayOf<Any?>(value)
                                var method: Any? = ReflectCache.methodCache.get(cacheKey)
                                if (method == null) {
                                    val uptimeMillis: Long = SystemClock.uptimeMillis()
                                    val owner: Class<*> = ReflectCache.findClass(
                                        2998 + uptimeMillis.compareTo(0L),
                                        (59855 - Color.alpha(0)).toChar(),
                                        45 - Drawable.resolveOpacity(0, 0)
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val name: Array<Any?> =
                                        arrayOfNulls<Any>(1)
                                    decodeBytes(seed, seed, seed.toShort(), name)
                                    method = owner.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectCache.methodCache.put(cacheKey, method)
                                }
                                result = (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                error = th
                                break@l1
                            }
                            converted[index] = result
                            index++
                            counterB = (counterA + 51) % 128
                        }
                        keySource = converted
                    }
                    System.arraycopy(keySource, 0, keys, 0, length)
                    ip.index = 0
                    // Each block reads ints[ip.index] and ints[ip.index + 1], so the last block
                    // needs a partner and ints.size is expected to be even.
                    while (true) {
                        if (ip.index >= ints.size) {
                            out[0] = String(decoded, 0, resultLength)
                            return
                        }
                        // Splitting an int into its high and low 16-bit halves and joining them
                        // again gives back the same int. For example, 0x00010002 gives chars
                        // 0x0001 and 0x0002, and (1 shl 16) + 2 rebuilds it.
                        block[0] = (ints[ip.index] shr 16).toChar()
                        block[1] = ints[ip.index].toChar()
                        block[2] = (ints[ip.index + 1] shr 16).toChar()
                        block[3] = ints[ip.index + 1].toChar()
                        ip.left = (block[0].code shl 16) + block[1].code
                        ip.right = (block[2].code shl 16) + block[3].code
                        // keys is passed to IpCursor.mix before each block's rounds and again
                        // after that block's output halves are formed.
                        IpCursor.mix(keys)
                        var roundIndex: Int = 0
                        // At most 16 rounds. The parity of counterB + 75 picks the branch, and
                        // counterA is set to that sum modulo 128.
                        while (roundIndex < 16) {
                            val step: Int = counterB + 75
                            counterA = step % 128
                            if (step % 2 != 0) {
                                // Round step: left is xored with keys[roundIndex] and passed
                                // through IpCursor.round. The reflective call gets ip, the mixed
                                // value, ip and ip, and its int result becomes the new right while
                                // the old right moves to left.
                                ip.left = ip.left xor keys[roundIndex]
                                val mixedLeft: Int = IpCursor.round(ip.left)
                                val nextRight: Int
                                try {
                                    val args: Array<Any?> =
                                        arrayOfNulls<Any>(4)
                                    args[3] = ip
                                    args[2] = ip
                                    args[1] = mixedLeft
                                    args[0] = ip
                                    var method: Any? =
                                        ReflectCache.methodCache.get(-1131739624)
                                    if (method == null) {
                                        val minVolume: Float = AudioTrack.getMinVolume()
                                        val scrollFriction: Float =
                                            ViewConfiguration.getScrollFriction()
                                        method = (ReflectCache.findClass(
                                            142 + minVolume.compareTo(0f),
                                            (1 - scrollFriction.compareTo(0f)).toChar(),
                                            Drawable.resolveOpacity(
                                                0,
                                                0
                                            ) + 44
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java
                                        )
                                        ReflectCache.methodCache.put(-1131739624, method)
                                    }
                                    nextRight =
                                        (method as Method).invoke(null, *args) as Int
                                } catch (th: Throwable) {
                                    error = th
                                    break@l1
                                }
                                ip.left = ip.right
                                ip.right = nextRight
                                roundIndex += 27
                                continue
                            }
                            // Same round as the branch above: xor with the round key,
                            // IpCursor.round, then the reflective call whose result replaces right
                            // after the halves shift.
                            ip.left = ip.left xor keys[roundIndex]
                            val mixedLeft: Int = IpCursor.round(ip.left)
                            val nextRight: Int
                            try {
                                val args: Array<Any?> =
                                    arrayOfNulls<Any>(4)
                                args[3] = ip
                                args[2] = ip
                                args[1] = mixedLeft
                                args[0] = ip
                                var method: Any? =
                                    ReflectCache.methodCache.get(-1131739624)
                                if (method == null) {
                                    val classId: Int =
                                        142 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                    val elapsedRealtime: Long =
                                        SystemClock.elapsedRealtime()
                                    method = (ReflectCache.findClass(
                                        classId,
                                        (1 - elapsedRealtime.compareTo(0L)).toChar(),
                                        44 - (Process.myTid() shr 22)
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectCache.methodCache.put(
                                        -1131739624,
                                        method
                                    )
                                }
                                nextRight =
                                    (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                error = th
                                break@l1
                            }
                            ip.left = ip.right
                            ip.right = nextRight
                            roundIndex++
                        }
                        // After the rounds the halves are swapped back, then right is xored with
                        // keys[16] and left with keys[17].
                        val tmp: Int = ip.left
                        ip.left = ip.right
                        ip.right = tmp
                        ip.right = ip.right xor keys[16]
                        ip.left = ip.left xor keys[17]
                        val left: Int = ip.left
                        val right: Int = ip.right
                        // ushr keeps the split sign-independent. For left = -1, left ushr 16 is
                        // 0xFFFF and left.toChar() is also 0xFFFF, giving two 0xFFFF chars.
                        block[0] = (ip.left ushr 16).toChar()
                        block[1] = ip.left.toChar()
                        block[2] = (ip.right ushr 16).toChar()
                        block[3] = ip.right.toChar()
                        IpCursor.mix(keys)
                        // The block at ip.index fills decoded[2 * ip.index] through decoded[2 *
                        // ip.index + 3]. When the index steps by two over four ints, the blocks at
                        // 0 and 2 fill chars 0..3 and 4..7.
                        decoded[ip.index * 2] = block[0]
                        decoded[ip.index * 2 + 1] = block[1]
                        decoded[ip.index * 2 + 2] = block[2]
                        decoded[ip.index * 2 + 3] = block[3]
                        try {
                            // This (ip, ip) call moves ip.index on to the next block; the loop
                            // ends once it reaches ints.size.
                            val args: Array<Any?> = arrayOf<Any?>(ip, ip)
                            var method: Any? = ReflectCache.methodCache.get(257699308)
                            if (method == null) {
                                val classId: Int =
                                    71 - MotionEvent.axisFromString("")
                                val packedPositionForChild: Long =
                                    ExpandableListView.getPackedPositionForChild(
                                        0,
                                        0
                                    )
                                val complexToFloat: Float =
                                    TypedValue.complexToFloat(0)
                                method = (ReflectCache.findClass(
                                    classId,
                                    (52497 - packedPositionForChild.compareTo(
                                        0L
                                    )).toChar(),
                                    complexToFloat.compareTo(0f) + 33
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectCache.methodCache.put(257699308, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th: Throwable) {
                            error = th
                            break@l1
                        }
                        counterB = (counterA + 97) % 128
                    }
                } while (false)
                // Same unwrapping as in decodeChars: a present cause is thrown instead of the
                // InvocationTargetException wrapper.
                val cause: Throwable? = error!!.cause
                if (cause != null) {
                    throw cause
                } else {
                    throw error!!
                }
            } catch (undeclaredThrowable: Throwable) {
                throw rethrow(undeclaredThrowable)
            }
        }

        // Builds a short string from the encoded byte table; each byte becomes one char.
        @JvmStatic private fun decodeBytes(indexSeed: Byte, lengthSeed: Byte, base: Short, out: Array<Any?>) {
            // Produces lengthSeed * 2 + 1 chars as a running sum. The first is 104 - base, and
            // each later one adds the next byte of encodedBytes, starting at 3 * indexSeed + 4.
            // For lengthSeed 1 and base 4 the chars are 100, 100 + b[s] and 100 + b[s] + b[s + 1],
            // each reduced to 0..255 by toByte and and 0xff.
            var value: Int = 104 - base
            val source: ByteArray? = encodedBytes
            var sourceIndex: Int = 3 * indexSeed + 4
            val lastIndex: Int = lengthSeed * 2
            val bytes: ByteArray = ByteArray(lastIndex + 1)
            var position: Int
            // A null table moves the start index one place on and raises the first value by
            // lastIndex. Every call in this class passes lengthSeed 0, so lastIndex is 0, and the
            // loop writes one byte and returns without reading the table.
            if (source == null) {
                sourceIndex++
                value += lastIndex
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                val next: Int = position + 1
                if (position == lastIndex) {
                    // Each byte is widened with and 0xff, so a byte of -1 becomes char 255 instead
                    // of a negative code.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                } else {
                    value += source!![sourceIndex]
                    sourceIndex++
                    position = next
                }
            }
        }
    }

    /**
     * Returns the headers after moving the counters. From stateFront 1, entry is 60, stateBack
     * becomes 60 and stateFront becomes 75.
     */
    fun options(): Map<String, String> {
        val entry: Int = stateFront + 59
        var state: Int = entry % 128
        stateBack = state
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val result: Map<String, String> = this.options
        state += 15
        stateFront = state % 128
        return result
    }

    /**
     * Returns the body; only stateBack changes, ending at (stateFront + 61) % 128, which is 62
     * from stateFront 1.
     */
    fun payload(): Any {
        val state: Int = stateFront
        stateBack = (state + 1) % 128
        val result: Any = this.payload
        stateBack = (state + 61) % 128
        return result
    }

    /**
     * Returns the optional extras, which are null when the request was built without them.
     * stateFront becomes (stateBack + 91) % 128, which is 91 from stateBack 0.
     */
    fun ime(): RequestExtras? {
        val entry: Int = stateBack + 91
        stateFront = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        return this.ime
    }

    /**
     * stateFront becomes (stateBack + 67) % 128 and stateBack becomes that value + 111, modulo
     * 128. From stateBack 0 that gives 67, then 178 % 128 = 50.
     */
    fun type(): Type {
        val state: Int = (stateBack + 67) % 128
        stateFront = state
        val result: Type = this.type
        stateBack = (state + 111) % 128
        return result
    }

    /**
     * suffix comes first: suffix "v1/" and firstName "items" give "v1/items". Both are public
     * vars, so assigning either changes every later url read of this request.
     */
    fun fullPath(): String {
        val result: String = this.suffix + this.firstName
        stateFront = (stateBack + 119) % 128
        return result
    }

    /**
     * Builds a new request that shares method, firstName, headers, extras and suffix with this
     * one, with newPayload as the body and newType as the response type. This request is left
     * unchanged. firstName and suffix are copied as they are at call time, so later assignments on
     * either object do not reach the other.
     */
    fun withPayload(newType: Type, newPayload: Any): ApiRequest {
        val copy: ApiRequest = ApiRequest(
            detachListener,
            firstName,
            options,
            newPayload,
            ime,
            newType,
            suffix
        )
        stateBack = (stateFront + 9) % 128
        return copy
    }

    /**
     * Goes through readDetachListener with this wrapped in a one-element array, so reading the
     * method also moves both counters.
     */
    fun detachListener(): RequestMethod {
        return readDetachListener(
            arrayOf<Any?>(this),
            1897506152,
            -1897506152,
            System.identityHashCode(this)
        ) as RequestMethod
    }

    /**
     * Equal requests share the same method object, compared by reference, and have equal
     * firstName, headers, body, extras, response type and suffix. The url halves are compared one
     * by one: suffix "a/" with firstName "b" does not equal suffix "" with firstName "a/b",
     * although both urls read "a/b".
     */
    override fun equals(other: Any?): Boolean {
        val entry: Int = stateBack + 71
        var state: Int = entry % 128
        stateFront = state
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        } else if (other !is ApiRequest) {
            state += 113
            stateBack = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
            return false
        } else if (detachListener !== other.detachListener) {
            return false
        } else if (!(firstName == other.firstName)) {
            return false
        } else if (!(options == other.options)) {
            stateFront = (stateBack + 87) % 128
            stateBack = (stateFront + 11) % 128
            return false
        } else if (!(payload == other.payload)) {
            return false
        } else if (!(ime == other.ime)) {
            return false
        } else if (type == other.type) {
            if (suffix == other.suffix) {
                return true
            }
            val current: Int = stateFront
            stateBack = (current + 49) % 128
            stateBack = (current + 119) % 128
        }
        return false
    }

    /**
     * Combines the seven fields in the same order as equals with the usual multiply-by-31 step,
     * using 0 for absent extras, so equal requests hash alike. firstName and suffix are mutable,
     * so assigning them after the request is stored in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        stateFront = (stateBack + 19) % 128
        var result: Int = detachListener.hashCode()
        var iterationResult: Int = result * 31
        result = iterationResult + firstName.hashCode()
        iterationResult = result * 31
        result = iterationResult + options.hashCode()
        iterationResult = result * 31
        result = iterationResult + payload.hashCode()
        iterationResult = result * 31
        val imeHash: Int
        if (ime == null) {
            stateFront = (stateBack + 1) % 128
            imeHash = 0
        } else {
            imeHash = ime.hashCode()
        }
        result = iterationResult + imeHash
        iterationResult = result * 31
        result = iterationResult + type.hashCode()
        iterationResult = result * 31
        result = iterationResult + suffix.hashCode()
        return result
    }

    /**
     * Builds the text as label, method, label, firstName, label, headers, label, body, label,
     * extras, label, type, label, suffix and a closing ")". Each label is produced at runtime by
     * decodeChars or decodeInts, with keys, offsets and lengths derived from ViewConfiguration,
     * View, KeyEvent, Gravity and Process calls. Each label is interned before it is joined.
     */
    override fun toString(): String {
        val key1: Char = (4854 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
        val minimumFlingVelocity: Int = ViewConfiguration.getMinimumFlingVelocity()
        val tapTimeout: Int = ViewConfiguration.getTapTimeout()
        val out1: Array<Any?> = arrayOfNulls<Any>(1)
        decodeChars(key1, minimumFlingVelocity shr 16, (tapTimeout shr 16) + 12, out1)
        val label1: String = (out1[0] as String).intern()
        val listenerText: String = detachListener.toString()
        val key2: Char = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val measureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, 0)
        val length: Float = PointF.length(0.0f, 0.0f)
        val out2: Array<Any?> = arrayOfNulls<Any>(1)
        decodeChars(key2, 12 - measureSpec, length.compareTo(0f) + 6, out2)
        val label2: String = (out2[0] as String).intern()
        val firstNameText: String = this.firstName
        val ints3: IntArray = intArrayOf()
        val absoluteGravity: Int = Gravity.getAbsoluteGravity(0, 0)
        val out3: Array<Any?> = arrayOfNulls<Any>(1)
        decodeInts(ints3, 9 - absoluteGravity, out3)
        val label3: String = (out3[0] as String).intern()
        val optionsText: String = options.toString()
        val key4: Char = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42783).toChar()
        val minimumFlingVelocity1: Int = ViewConfiguration.getMinimumFlingVelocity()
        val metaState: Int = KeyEvent.normalizeMetaState(0)
        val out4: Array<Any?> = arrayOfNulls<Any>(1)
        decodeChars(key4, 18 - (minimumFlingVelocity1 shr 16), metaState + 7, out4)
        val label4: String = (out4[0] as String).intern()
        val payloadText: String = payload.toString()
        // Four ints form two blocks, so decodeInts builds eight chars and keeps the first 7 -
        // sizeAndState of them.
        val ints5: IntArray = intArrayOf(-1501957489, -770853414, -501338074, 532794762)
        val sizeAndState: Int = View.resolveSizeAndState(0, 0, 0)
        val out5: Array<Any?> = arrayOfNulls<Any>(1)
        decodeInts(ints5, 7 - sizeAndState, out5)
        val label5: String = (out5[0] as String).intern()
        // Kotlin's toString on a nullable value prints "null" when the request has no extras.
        val imeText: String = ime.toString()
        val ints6: IntArray = intArrayOf()
        val threadPriority: Int = Process.getThreadPriority(0)
        val out6: Array<Any?> = arrayOfNulls<Any>(1)
        decodeInts(ints6, ((threadPriority + 20) shr 6) + 15, out6)
        val label6: String = (out6[0] as String).intern()
        val typeText: String = type.toString()
        val ints7: IntArray = intArrayOf()
        val measuredStates: Int = View.combineMeasuredStates(0, 0)
        val out7: Array<Any?> = arrayOfNulls<Any>(1)
        decodeInts(ints7, measuredStates + 10, out7)
        // Each label is joined in the order the fields were read above, and suffix is appended
        // after the final label.
        val text: String = label1 + listenerText + label2 + firstNameText + label3 + optionsText + label4 +
            payloadText + label5 + imeText + label6 + typeText + (out7[0] as String).intern() + suffix + ")"
        // The counters move once more after the text is built: stateBack becomes (stateFront + 25)
        // % 128.
        val entry: Int = stateFront + 25
        stateBack = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}

/*
 * Produces the CaptureDataSource for a lazy delegate: invoke() runs a hash check, then resolve()
 * takes the source from ServiceLocator or throws NotImplementedError. The check hashes a seed from
 * a reflectively called static method together with a value mixed from this object's identity
 * hash, lowering the seed by 1024 for up to ten attempts before asking a reflected verifier, whose
 * mismatch is reported before resolution continues. Names used for reflection are built at runtime
 * by decryptString, decryptWithKey and three byte-table decoders, and most looked-up Methods are
 * cached under fixed integer keys. init must fill the key tables and masks before any decoding.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import runtime.PairCipherState
import runtime.ReflectionCache
import java.lang.reflect.Method

internal object LazySessionFactory : () -> CaptureDataSource {
    /**
     * Delta table that decodeBytes walks when building method names; assigned in initKeyBytes.
     */
    private var keyBytesA: ByteArray? = null
    private var keyIndexB = 0
    /**
     * maskChar, maskLong and maskInt are set in initMasks and folded into every output char of
     * decryptWithKey.
     */
    private var maskChar = '\u0000'
    /**
     * Alphabet for decryptString; each call maps every char through a reflected method into a
     * local copy before indexing into it.
     */
    private var keyChars: CharArray? = null
    /**
     * Mapped through the same reflected method as the alphabet; the resulting char code is the
     * grid width in decryptString.
     */
    private var separatorChar = '\u0000'
    private var maskLong = 0L
    private var maskInt = 0
    /**
     * Read only by decodeName, including its size as one of the name arguments in decryptString.
     */
    private val tableBytes = byteArrayOf()
    private val tableSize: Int
    /**
     * This and the other counter pairs are shared by several methods: each update stores (counter
     * + constant) % 128, and the parity of the sum picks a branch.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 0
    /**
     * Read by decodeBytesAlt and, at index 5, as the seed for the verifier method name in
     * invoke().
     */
    private val tableBytesA: ByteArray
    private val tableOffsetB: Int
    private var counterA = 0
    private var counterB = 0
    private var keyCounterA = 0
    private var keyCounterB = 0
    private var resolveCounterA = 0
    private var resolveCounterB = 0

    /**
     * Counters are seeded before initKeyBytes and initMasks because both read counterB to derive
     * counterA; with counterB at 1, initKeyBytes leaves counterA at 26 and initMasks leaves it at
     * 48.
     */
    init {
        tableSize = 7
        decodeCounterA = 0
        decodeCounterB = 1
        tableBytesA = byteArrayOf()
        tableOffsetB = 145
        counterA = 0
        counterB = 1
        initStaticKeys()
        initKeyBytes()
        keyCounterA = 0
        keyCounterB = 1
        resolveCounterA = 0
        resolveCounterB = 1
        initMasks()
        // resolveCounterA is 0 here, so resolveCounterB becomes 51.
        resolveCounterB = (resolveCounterA + 51) % 128
        // counterA is 48 at this point, so step is 157, counterB becomes 29 and the odd sum skips
        // the branch.
        val step = counterA + 109
        counterB = step % 128
        if (step % 2 == 0) {
            val trap = 41 / 0
        }
    }

    /**
     * Returns 1, 0 or -1; NaN yields -1 because both comparisons are false for it.
     */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    /**
     * Returns -1, 0 or 1 by the sign of the value.
     */
    private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * Called by the lazy in CaptureDataRepository on first access; a failed hash check does not
     * stop the result, since both outcomes of the search reach resolve() unless a reflective call
     * throws.
     */
    override fun invoke(): CaptureDataSource {
        val entry = counterA + 67
        counterB = entry % 128
        // The length of (0, 0) is 0, so signOf gives 0 and the class char argument is 55177.
        val length = PointF.length(0.0f, 0.0f)
        val cpuTime = Process.getElapsedCpuTime()
        // Static int field that the seed-based hash must reproduce for the search to stop before
        // the verifier.
        val expectedHash = (ReflectionCache.loadClass(
            (signOf(length) + 55177).toChar(),
            signOf(cpuTime) + 21,
            ViewConfiguration.getTapTimeout() shr 16
        ) as Class<*>).getField("").getInt(null)
        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Decrypts a class name and a static method name, then calls that method to obtain the
        // seed.
        val sourceClassName = decryptString(
            signOf(actionTimeout) + 21,
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 60).toByte(),
            charArrayOf()
        )
        val sourceClass = Class.forName(sourceClassName)
        val sourceMethodName = decryptString(
            TextUtils.getOffsetAfter("", 0) + 15,
            (73 - Color.green(0)).toByte(),
            charArrayOf()
        )
        // Clearing the low ten bits makes the seed a multiple of 1024, e.g. 5000 becomes 4096;
        // stepping it down by 1024 keeps that alignment.
        var seed = (sourceClass.getDeclaredMethod(sourceMethodName).invoke(null) as Long) and 0x3ffL.inv()
        // mixedHash depends only on this object's identity hash and fixed constants; Long
        // arithmetic wraps on overflow, so the sum is taken modulo 2^64.
        val identityHash = System.identityHashCode(this)
        val factorA = -55L
        val factorB = 56L
        val hashBits = identityHash.toLong()
        val allBits = -1L
        val mixedHash = factorA * 681276629159575336L + factorA * 5747282180992191921L +
            ((hashBits or 0x974617c12d4ff28L) xor allBits or 0x4fc272b175f8cdb1L) * factorB +
            -56 * (0x4ff673fd77fcffb9L xor allBits) +
            factorB * (allBits xor (hashBits xor allBits or 0x4fc272b175f8cdb1L) or 0x974617c12d4ff28L)
        // Recomputes the hash from the seed, stepping the seed back by 1024 on each of ten attempts
        var attempt = 0
        search@ while (true) {
            // Reached only after ten hashes missed expectedHash; the verifier's verdict then
            // decides whether a report is sent.
            if (attempt == 10) {
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val checkClassName = decryptString(
                    17 - signOf(keyTimeout),
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 65).toByte(),
                    charArrayOf()
                )
                val checkClass = Class.forName(checkClassName)
                val checkMethodName = decryptString(
                    15 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (33 - View.getDefaultSize(0, 0)).toByte(),
                    charArrayOf()
                )
                // The check method takes this object as its only argument and returns an Int that
                // becomes the verifier's first argument.
                val checkValue = checkClass.getMethod(checkMethodName, Any::class.java).invoke(null, this) as Int
                val verification: Array<*>
                try {
                    val args = arrayOf<Any?>(checkValue, 0, -185723656)
                    // On a cache miss the verifier class is loaded, its method name decoded from
                    // tableBytesA, the method looked up with three int parameters and stored under
                    // the same key.
                    var method: Any? = ReflectionCache.methods.get(605060060)
                    if (method == null) {
                        val verifierClass = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            TextUtils.indexOf("", '0', 0) + 18,
                            414 - Color.red(0)
                        ) as Class<*>
                        // The same byte serves as length, offset and height for decodeBytesAlt.
                        val nameSeed = tableBytesA[5]
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeBytesAlt(nameSeed, nameOffset, nameOffset, name)
                        method = verifierClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(605060060, method)
                    }
                    verification = (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original, and every reflective call in
                    // this object follows the same pattern.
                    throw e.cause ?: e
                }
                // The verifier returns an array whose slots 0 and 1 hold IntArrays with the
                // expected and actual values; equal first elements end the search without a
                // report.
                val actual = (verification[1] as IntArray)[0]
                val expected = (verification[0] as IntArray)[0]
                if (expected == actual) {
                    break@search
                }
                // Slots 2 through 8 must be Strings, or the casts throw ClassCastException before
                // any report is sent.
                val details = ArrayList<String>()
                details.add(verification[2] as String)
                details.add(verification[3] as String)
                details.add(verification[4] as String)
                details.add(verification[5] as String)
                details.add(verification[6] as String)
                details.add(verification[7] as String)
                details.add(verification[8] as String)
                // Treats the XOR of the two values as unsigned 32 bits and sets bit 32, e.g.
                // expected 5 and actual 3 give 6, so reportCode is 0x100000006.
                val reportCode = ((expected xor actual).toLong() and 0xffffffffL) or 0x100000000L
                try {
                    // A static no-argument getter supplies the reporter instance; both the getter
                    // and the report method are cached on first use.
                    var getter: Any? = ReflectionCache.methods.get(-1551248921)
                    if (getter == null) {
                        getter = (ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 38,
                            2593 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>).getMethod("")
                        ReflectionCache.methods.put(-1551248921, getter)
                    }
                    val reporter = (getter as Method).invoke(null)
                    // Report arguments: a fixed int code, reportCode, the seven detail strings and
                    // a null String.
                    val args = arrayOf<Any?>(1242277935, reportCode, details, null)
                    var report: Any? = ReflectionCache.methods.get(-2049140626)
                    if (report == null) {
                        report = (ReflectionCache.loadClass(
                            (21562 - Color.blue(0)).toChar(),
                            56 - ExpandableListView.getPackedPositionGroup(0L),
                            View.MeasureSpec.getSize(0) + 2537
                        ) as Class<*>).getMethod(
                            "",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ReflectionCache.methods.put(-2049140626, report)
                    }
                    (report as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A mismatch is reported but not thrown, so control still reaches resolve().
                break@search
            }
            // The starting hash is another static int field, loaded the same way as the class
            // behind expectedHash.
            val hashChar = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 756).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val cpuTimeNow = Process.getElapsedCpuTime()
            var hash = (ReflectionCache.loadClass(
                hashChar,
                signOf(scrollFriction) + 23,
                signOf(cpuTimeNow) + 21
            ) as Class<*>).getField("").getInt(null)
            // Two rounds: round 0 hashes seed and round 1 hashes mixedHash, then the loop stops.
            var value = seed
            var round = 0
            while (true) {
                // Takes eight overlapping bytes, value shifted right by 0 through 7 bits and
                // masked to 0xff, not eight distinct bytes.
                for (bit in 0 until 8) {
                    val step = counterA + 5
                    counterB = step % 128
                    // Each step is b + hash * 64 + hash * 65536 - hash in Int arithmetic, e.g.
                    // hash 5 and b 0 give 320 + 327680 - 5 = 327995.
                    hash = ((value shr bit).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                }
                if (round != 0) {
                    break
                }
                round++
                value = mixedHash
            }
            // A match keeps the current seed and skips the verifier.
            if (hash == expectedHash) {
                break@search
            }
            seed -= 1024L
            attempt++
        }
        // resolveCounterA is only ever assigned 0 in init, so finish is 97, odd, and this branch
        // is skipped.
        val finish = resolveCounterA + 97
        resolveCounterB = finish % 128
        if (finish % 2 == 0) {
            resolve()
            throw NullPointerException()
        }
        // Only an odd sum reaches the normal resolve() call below; counterA at 48 gives 119.
        val check = counterA + 71
        counterB = check % 128
        if (check % 2 == 0) {
            resolve()
            throw NullPointerException()
        }
        val dataSource = resolve()
        val exit = counterA + 83
        counterB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return dataSource
    }

    /**
     * Decodes a two-char block scheme: the alphabet and grid width come from reflected char
     * mappings, each pair becomes two alphabet positions by row and column rules, an odd trailing
     * char is shifted alone, and every output char is XORed with 0x359a. encoded must hold at
     * least length chars, or indexing throws.
     */
    private fun decryptString(length: Int, offset: Byte, encoded: CharArray): String {
        val state = PairCipherState()
        // Only the local copy is replaced; keyChars itself stays unchanged, so each call repeats
        // the mapping.
        var alphabet = keyChars
        if (alphabet != null) {
            val size = alphabet.size
            val translated = CharArray(size)
            for (i in 0 until size) {
                val c = alphabet[i]
                val mapped: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    var method: Any? = ReflectionCache.methods.get(-1885974393)
                    if (method == null) {
                        val charClass = ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            52 - TextUtils.indexOf("", "", 0),
                            1627 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2 = b1
                        method = charClass.getMethod(decodeName(b1.toInt(), b2, b2.toShort()), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1885974393, method)
                    }
                    mapped = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                translated[i] = mapped
            }
            alphabet = translated
        }
        // gridWidth is a char whose code is the number of columns; an alphabet index is row *
        // width + column.
        val gridWidth: Char
        try {
            val args = arrayOf<Any?>(separatorChar.code)
            var method: Any? = ReflectionCache.methods.get(-1885974393)
            if (method == null) {
                val classChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val charClass = ReflectionCache.loadClass(
                    classChar,
                    signOf(packedPosition) + 53,
                    1626 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>
                val b1: Byte = 0
                val b2 = b1
                method = charClass.getMethod(decodeName(b1.toInt(), b2, b2.toShort()), Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-1885974393, method)
            }
            gridWidth = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // For an odd length the last char is not paired: e.g. length 5 gives pairedLength 4 and
        // output[4] = encoded[4] - offset.
        val output = CharArray(length)
        val pairedLength: Int
        if (length % 2 != 0) {
            pairedLength = length - 1
            output[pairedLength] = (encoded[pairedLength].code - offset).toChar()
        } else {
            pairedLength = length
        }
        // Characters are decoded in pairs by their positions in the translated alphabet grid
        if (pairedLength > 1) {
            val step = decodeCounterA + 109
            decodeCounterB = step % 128
            state.index = 0
            while (state.index < pairedLength) {
                state.first = encoded[state.index]
                state.second = encoded[state.index + 1]
                // Identical chars skip the grid and are each shifted down by offset.
                if (state.first == state.second) {
                    output[state.index] = (state.first.code - offset).toChar()
                    output[state.index + 1] = (state.second.code - offset).toChar()
                } else {
                    // row1, row2, column1 and column2 are read after this call and are not
                    // assigned in this method beforehand; the call receives state and the width
                    // among its arguments.
                    val computedColumn: Int
                    try {
                        val args = arrayOf<Any?>(
                            state, state, gridWidth.code, state, state, gridWidth.code, state,
                            state, gridWidth.code, state, state, gridWidth.code, state
                        )
                        var method: Any? = ReflectionCache.methods.get(-1375347301)
                        if (method == null) {
                            val classChar = (((Process.getThreadPriority(0) + 20) shr 6) + 58657).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val positionClass = ReflectionCache.loadClass(
                                classChar,
                                13 - signOf(fraction),
                                ExpandableListView.getPackedPositionChild(0L) + 1212
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2 = (b1 + 3).toByte()
                            method = positionClass.getMethod(
                                decodeName(b1.toInt(), b2, (b2 - 3).toByte().toShort()),
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1375347301, method)
                        }
                        computedColumn = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A computed column equal to column2 selects the same-column rule: the first
                    // index comes from another reflected method and the second is row2 * width +
                    // column2, e.g. width 5, row 2, column 3 gives 13.
                    if (computedColumn == state.column2) {
                        val firstIndex: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth.code, gridWidth.code, state, state,
                                gridWidth.code, gridWidth.code, state, gridWidth.code, state
                            )
                            var method: Any? = ReflectionCache.methods.get(-207213938)
                            if (method == null) {
                                val indexClass = ReflectionCache.loadClass(
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 16,
                                    1003 - (ViewConfiguration.getTapTimeout() shr 16)
                                ) as Class<*>
                                val b1 = tableBytes.size.toByte()
                                method = indexClass.getMethod(
                                    decodeName(0, b1, (b1 - 4).toByte().toShort()),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(-207213938, method)
                            }
                            firstIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.row2 * gridWidth.code + state.column2
                        output[state.index] = alphabet!![firstIndex]
                        output[state.index + 1] = alphabet[secondIndex]
                    } else if (state.row1 == state.row2) {
                        state.column1 = (state.column1 + gridWidth.code - 1) % gridWidth.code
                        state.column2 = (state.column2 + gridWidth.code - 1) % gridWidth.code
                        val firstIndex = state.row1 * gridWidth.code + state.column1
                        val secondIndex = state.row2 * gridWidth.code + state.column2
                        output[state.index] = alphabet!![firstIndex]
                        output[state.index + 1] = alphabet[secondIndex]
                        val sameRowStep = decodeCounterA + 21
                        decodeCounterB = sameRowStep % 128
                    } else {
                        // Otherwise the columns are swapped across the two rows, e.g. width 5 with
                        // (row 1, column 2) and (row 3, column 0) gives indices 5 and 17.
                        val firstIndex = state.row1 * gridWidth.code + state.column2
                        val secondIndex = state.row2 * gridWidth.code + state.column1
                        output[state.index] = alphabet!![firstIndex]
                        output[state.index + 1] = alphabet[secondIndex]
                    }
                }
                // Advances by two because each pass fills two output chars.
                state.index += 2
            }
        }
        // The XOR covers every char, including an odd trailing one.
        for (i in 0 until length) {
            output[i] = (output[i].code xor 0x359a).toChar()
        }
        val result = String(output)
        val exitStep = decodeCounterA + 27
        decodeCounterB = exitStep % 128
        if (exitStep % 2 == 0) {
            val trap = 54 / 0
            return result
        }
        return result
    }

    /**
     * Streams over encoded with an evolving key: reflected steps compute a table index and a next
     * index from the shared ErrorBio, update it, mix a key char with a table char back into table,
     * and XOR each encoded char with the newly stored key char and three masks. keyseed, keychar
     * and encodebyte must be non-null, since the !! operators throw NullPointerException
     * otherwise. The result is passed back in outResult[0].
     */
    private fun decryptWithKey(
        keychar: String?,
        keybyte: Int,
        encodebyte: String?,
        encodechar: Char,
        keyseed: String?,
        outResult: Array<Any?>
    ) {
        val seedChars: CharArray?
        if (keyseed != null) {
            keyCounterA = (keyCounterB + 121) % 128
            seedChars = keyseed.toCharArray()
        } else {
            seedChars = null
        }
        val encoded: CharArray?
        if (encodebyte != null) {
            val step = counterB + 63
            counterA = step % 128
            val next: Int
            if (step % 2 != 0) {
                encoded = encodebyte.toCharArray()
                next = (keyCounterA + 89) / 2044
            } else {
                encoded = encodebyte.toCharArray()
                next = (keyCounterA + 11) % 128
            }
            keyCounterB = next
        } else {
            encoded = null
        }
        val tableChars: CharArray?
        if (keychar != null) {
            tableChars = keychar.toCharArray()
            keyCounterA = (keyCounterB + 117) % 128
        } else {
            tableChars = null
        }
        // bio carries the loop index and the keyChar read near the end of each pass; this method
        // never assigns keyChar itself.
        val bio = ErrorBio()
        val seedSize = seedChars!!.size
        val rollingKey = CharArray(seedSize)
        val tableLength = tableChars!!.size
        val table = CharArray(tableLength)
        System.arraycopy(seedChars, 0, rollingKey, 0, seedSize)
        System.arraycopy(tableChars, 0, table, 0, tableLength)
        // Needs at least one seed char and three table chars, because index 0 of the key and index
        // 2 of the table are changed before the loop.
        rollingKey[0] = (rollingKey[0].code xor encodechar.code).toChar()
        table[2] = (table[2].code + keybyte.toChar().code).toChar()
        val encodedSize = encoded!!.size
        val output = CharArray(encodedSize)
        val mask = 0xaaee161311e04868uL.toLong()
        bio.index = 0
        while (bio.index < encodedSize) {
            keyCounterA = (keyCounterB + 117) % 128
            val tableIndex: Int
            val nextArgs: Array<Any?>
            var nextIndexMethod: Any?
            try {
                val indexArgs = arrayOf<Any?>(bio)
                var method: Any? = CaptureReflectionCache.methods.get(1654971293)
                if (method == null) {
                    val classId = Gravity.getAbsoluteGravity(0, 0) + 1093
                    val realtime = SystemClock.elapsedRealtime()
                    val indexClass = CaptureReflectionCache.loadClass(
                        classId,
                        (signOf(realtime) + 13106).toChar(),
                        100 - ImageFormat.getBitsPerPixel(0)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), b1.toInt(), (b1 - 1).toByte(), name)
                    method = indexClass.getMethod(name[0] as String, Any::class.java)
                    CaptureReflectionCache.methods.put(1654971293, method)
                }
                tableIndex = (method as Method).invoke(null, *indexArgs) as Int
                nextArgs = arrayOf(bio)
                nextIndexMethod = CaptureReflectionCache.methods.get(1611408395)
                if (nextIndexMethod == null) {
                    nextIndexMethod = (CaptureReflectionCache.loadClass(
                        105 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (35617 - View.combineMeasuredStates(0, 0)).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 37
                    ) as Class<*>).getMethod("", Any::class.java)
                    CaptureReflectionCache.methods.put(1611408395, nextIndexMethod)
                } else {
                    val step = counterA + 123
                    counterB = step % 128
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val nextIndex: Int
            try {
                nextIndex = (nextIndexMethod as Method).invoke(null, *nextArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The current key char cycles over the first four seed chars, e.g. index 6 reads slot
            // 2, so the seed needs four chars once the input is that long.
            val rollingChar = rollingKey[bio.index % 4]
            val tableChar = table[tableIndex]
            val updateArgs: Array<Any?>
            var updateMethod: Any?
            try {
                updateArgs = arrayOf(bio, rollingChar.code * 32718, tableChar.code)
                updateMethod = CaptureReflectionCache.methods.get(-1984982868)
                if (updateMethod == null) {
                    val updateClass = CaptureReflectionCache.loadClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1572,
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        Drawable.resolveOpacity(0, 0) + 50
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), b1.toInt(), (b1 - 2).toByte(), name)
                    updateMethod = updateClass.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    CaptureReflectionCache.methods.put(-1984982868, updateMethod)
                } else {
                    val step = counterB + 27
                    counterA = step % 128
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Runs before bio.keyChar is read below, so the three reflected calls must stay in
            // this order.
            try {
                (updateMethod as Method).invoke(null, *updateArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val nextRollingChar = rollingKey[nextIndex]
            val currentTableChar = table[tableIndex]
            val mixedChar: Char
            try {
                val mixArgs = arrayOf<Any?>(nextRollingChar.code * 32718, currentTableChar.code)
                var method: Any? = CaptureReflectionCache.methods.get(-926706974)
                if (method == null) {
                    val classId = 412 - (KeyEvent.getMaxKeyCode() shr 16)
                    val classChar = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val mixClass = CaptureReflectionCache.loadClass(
                        classId,
                        classChar,
                        signOf(keyTimeout) + 43
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), b1.toInt(), b1, name)
                    method = mixClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    CaptureReflectionCache.methods.put(-926706974, method)
                }
                mixedChar = (method as Method).invoke(null, *mixArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The table entry and key char at nextIndex are replaced before the XOR, so the output
            // uses the new key char rather than the one just mixed in.
            table[nextIndex] = mixedChar
            rollingKey[nextIndex] = bio.keyChar
            // The three mask terms depend only on fields set by initMasks, so per char the result
            // is the encoded char XOR the new key char XOR one fixed value; toInt().toChar() keeps
            // the low 16 bits.
            output[bio.index] = ((encoded[bio.index].code xor rollingKey[nextIndex].code).toLong()
                xor (maskLong xor mask)
                xor (maskInt.toLong() xor mask).toInt().toLong()
                xor (maskChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
            bio.index++
        }
        val step = counterB + 33
        counterA = step % 128
        val result = String(output)
        keyCounterB = (keyCounterA + 123) % 128
        outResult[0] = result
    }

    /**
     * Returns the CaptureDataSource registered in ServiceLocator; when none is found it throws
     * NotImplementedError whose message is the type's simple name plus a suffix from
     * decryptWithKey. An even resolveCounterA + 31 or counterA + 89 leads away from the normal
     * return.
     */
    fun resolve(): CaptureDataSource {
        val entry = resolveCounterA + 31
        resolveCounterB = entry % 128
        // resolveCounterA stays 0, so entry is 31, odd, and the lookup below runs.
        if (entry % 2 == 0) {
            val inner = counterB + 21
            counterA = inner % 128
            if (inner % 2 == 0) {
                ServiceLocator.getOrNull(CaptureDataSource::class)
                throw NullPointerException()
            }
        }
        val lookup = counterA + 89
        counterB = lookup % 128
        val instance: Any?
        if (lookup % 2 == 0) {
            instance = ServiceLocator.getOrNull(CaptureDataSource::class)
            val trap = 44 / 0
        } else {
            instance = ServiceLocator.getOrNull(CaptureDataSource::class)
        }
        // A non-null result must be a CaptureDataSource, or the cast throws ClassCastException.
        if (instance != null) {
            val found = counterA + 77
            counterB = found % 128
            var step = counterB
            counterA = (step + 95) % 128
            step += 39
            counterA = step % 128
            val dataSource = instance as CaptureDataSource
            resolveCounterB = if (step % 2 != 0) {
                (resolveCounterA shr 91) % 2650
            } else {
                (resolveCounterA + 81) % 128
            }
            return dataSource
        }
        val simpleName = CaptureDataSource::class.simpleName
        val offset = TextUtils.indexOf("", "", 0)
        val keyMask = (2516 - View.MeasureSpec.getSize(0)).toChar()
        val message = arrayOfNulls<Any>(1)
        decryptWithKey("\u0000\u0000\u0000\u0000", offset, "", keyMask, "", message)
        // intern() returns the pooled copy of the decrypted suffix before it is appended to the
        // type name.
        val suffix = (message[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    /**
     * Runs from init before any decryptString call, which reads both fields.
     */
    private fun initStaticKeys() {
        keyChars = charArrayOf()
        separatorChar = '\uE739'
    }

    /**
     * Parity of counterB + 77 picks the value for keyIndexB; with counterB 1 from init the sum is
     * 78, even, so keyIndexB becomes 77 and counterA ends as (1 + 25) % 128 = 26.
     */
    private fun initKeyBytes() {
        val entry = counterB
        val step = entry + 77
        counterA = step % 128
        val seed: Int
        if (step % 2 != 0) {
            keyBytesA = byteArrayOf()
            seed = 116
        } else {
            keyBytesA = byteArrayOf()
            seed = 77
        }
        keyIndexB = seed
        val exit = entry + 25
        counterA = exit % 128
    }

    /**
     * Builds 1 - 3 * tableOffset bytes as ISO-8859-1 text: the first is byteOffset + 109 and each
     * later one adds the next delta of keyBytesA, read from position 4 - 4 * length upward; e.g.
     * tableOffset -1 gives four bytes and stops when index reaches 3.
     */
    private fun decodeBytes(tableOffset: Int, byteOffset: Int, length: Byte, outResult: Array<Any?>) {
        val entry = counterB
        val step = entry + 89
        counterA = step % 128
        var position = 4 - length * 4
        val bytes = keyBytesA
        val span = tableOffset * 3
        var value = byteOffset + 109
        // tableOffset must be 0 or negative, since a positive value makes the array size negative.
        val output = ByteArray(1 - span)
        val last = 0 - span
        var index = -1
        if (bytes == null) {
            val retry = entry + 33
            counterA = retry % 128
            value = last + position++
        }
        while (true) {
            index++
            output[index] = value.toByte()
            if (index == last) {
                outResult[0] = String(output, Charsets.ISO_8859_1)
                return
            }
            val delta = bytes!![position]
            position++
            value += delta
        }
    }

    /**
     * Builds 1 - 3 * width bytes as ISO-8859-1 text: the first is height + 106 and each later byte
     * subtracts the next tableBytes entry, whose position starts at 3 - 3 * length and is
     * incremented before each read; width must be 0 or negative.
     */
    private fun decodeName(length: Int, height: Byte, width: Short): String {
        var position = 3 - length * 3
        var value = height + 106
        val bytes = tableBytes
        val span = width * 3
        val output = ByteArray(1 - span)
        val last = 0 - span
        val index0: Int
        if (bytes == null) {
            value = position + -value
            index0 = 0
        } else {
            index0 = 0
        }
        var index = index0
        while (true) {
            output[index] = value.toByte()
            if (index == last) {
                return String(output, Charsets.ISO_8859_1)
            }
            position++
            index++
            value += -bytes[position]
        }
    }

    /**
     * Sets the constants decryptWithKey XORs into its output; counterA ends as (counterB + 47) %
     * 128, 48 when counterB is 1.
     */
    private fun initMasks() {
        val entry = counterB
        val step = entry + 5
        counterA = step % 128
        maskLong = -6129937771644565400L
        maskInt = -979781189
        maskChar = '\u4868'
        val exit = entry + 47
        counterA = exit % 128
    }

    /**
     * Builds 15 - 2 * height bytes, so height must be at most 7: the first is 68 - 3 * offset and
     * each later byte adds tableBytesA[position] + 1, with position starting at 3 - 2 * length and
     * incremented before each read; e.g. height 0 gives fifteen bytes, indices 0 through 14.
     */
    private fun decodeBytesAlt(length: Byte, offset: Byte, height: Byte, outResult: Array<Any?>) {
        val bytes = tableBytesA
        val span = height * 2
        var value = 68 - offset * 3
        var position = 3 - length * 2
        val output = ByteArray(15 - span)
        val last = 14 - span
        val index0: Int
        if (bytes == null) {
            index0 = 0
            value = last + position + 1
        } else {
            index0 = 0
        }
        var index = index0
        while (true) {
            output[index] = value.toByte()
            if (index == last) {
                outResult[0] = String(output, Charsets.ISO_8859_1)
                return
            }
            position++
            index++
            value = value + bytes[position] + 1
        }
    }
}

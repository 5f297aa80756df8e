/*
 * Holds six nullable key strings and presents them through toString, buildKeyMap, equals and
 * hashCode, with every label string in toString and buildKeyMap produced at run time rather than
 * stored as a literal. Labels come from two private decoders: decryptText reads charTable, and
 * decryptWithKey mixes two key blocks. Both fetch their per-character helper methods by
 * reflection, and the names of those methods come from decryptBytes, which walks keyBytes. Each
 * reflected Method is stored in ReflectionCore.methodRegistry on first use, so later calls skip
 * class building and lookup. The companion counters cursorA/cursorB and flowA/flowB are shared by
 * every instance and are updated throughout, and their parity picks branches inside the decoders.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import o.MapBuilder
import support.PairMaker

/**
 * The six key fields make up the value: toString, buildKeyMap, equals and hashCode all handle them
 * in the order key2, key3, key1, key5, key4, key6, so a new field should be added at the same
 * place in each of the four.
 */
class CaptureKeys {

    private companion object {

        /**
         * Delta table for decryptBytes: each output byte after the first adds the next entry here,
         * and decryptBytes picks a different start position when this is null.
         */
        private val keyBytes: ByteArray? = byteArrayOf()

        /**
         * Source characters for decryptText, indexed by seed plus position, so seed + length must
         * stay within this array for every call.
         */
        private val charTable = charArrayOf()

        private val keyOffset = 50

        /**
         * Step counters advanced modulo 128 by the decoders, so after any update they hold 0..127;
         * the parity of each step sum picks a branch.
         */
        private var cursorA = 0

        private var cursorB = 1

        /**
         * Counters advanced modulo 128 by toString, buildKeyMap, equals and hashCode; they are
         * static, so every instance and thread shares them.
         */
        private var flowA = 0

        private var flowB = 1

        /**
         * Fixed keys: longKey2 goes into the four-argument helper in decryptText, while longKey1,
         * intKey and charKey are XOR-folded into every output char of decryptWithKey.
         */
        private val longKey1 = -6129937771644565400L

        private val longKey2 = -8110403177744144025L

        private val intKey = 299911272

        private val charKey = '\u3aeb'
    }

    /**
     * The six key strings; null is allowed, and equals compares them with ==, so two nulls count
     * as equal.
     */
    private var key1: String? = null

    private var key2: String? = null

    private var key3: String? = null

    private var key4: String? = null

    private var key5: String? = null

    private var key6: String? = null

    override fun toString(): String {
        // The Color, PointF and ViewConfiguration calls below feed the decoders' seed, length and
        // key-char arguments; several of them are constant, e.g. Color.red(0) and Color.green(0)
        // are 0.
        val red = Color.red(0)
        val green = Color.green(0)
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0f, 0f) is 0, so the sign term is 0 and the key char is 36409 taken as a
        // char.
        val c = (36409 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
        val os = arrayOfNulls<Any>(1)
        // With red and green both 0, this decodes 17 chars starting at charTable offset 23.
        decryptText(23 - red, green + 17, c, os)
        // intern() returns the pooled instance, so the same label decoded twice shares one String
        // object.
        val a = (os[0] as String).intern()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val c1 = (28219 - globalActionKeyTimeout.compareTo(0L)).toChar()
        val os1 = arrayOfNulls<Any>(1)
        // For a positive elapsedRealtimeNanos, compareTo gives 1 and the seed becomes 40; the
        // length depends on the device's scroll bar fade duration shifted right by 16.
        decryptText(elapsedRealtimeNanos.compareTo(0L) + 39, (scrollBarFadeDuration shr 16) + 6, c1, os1)
        val b = (os1[0] as String).intern()
        val alpha = Color.alpha(0)
        val c2 = (27760 - ExpandableListView.getPackedPositionType(0L)).toChar()
        val os2 = arrayOfNulls<Any>(1)
        // decryptWithKey writes its result into os2[0]; Color.alpha(0) is 0, so no offset is added
        // to the key block.
        decryptWithKey("\u0000\u0000\u0000\u0000", alpha, "", c2, "", os2)
        val c3text = (os2[0] as String).intern()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val c3 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
        val os4 = arrayOfNulls<Any>(1)
        decryptText(
            47 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            (maximumDrawingCacheSize shr 24) + 11,
            c3,
            os4
        )
        val d = (os4[0] as String).intern()
        val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
        val c4 = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val os5 = arrayOfNulls<Any>(1)
        decryptWithKey("\u0000\u0000\u0000\u0000", minimumFlingVelocity shr 16, "", c4, "", os5)
        val e = (os5[0] as String).intern()
        val mirror = AndroidCharacter.getMirror('0')
        val c5 = Color.red(0).toChar()
        val os6 = arrayOfNulls<Any>(1)
        // AndroidCharacter.getMirror('0') returns '0' unchanged, as digits have no mirror, so the
        // secretKey is -853947488 minus the code of '0'.
        decryptWithKey("\u0000\u0000\u0000\u0000", -853947488 - mirror.code, "", c5, "", os6)
        // Labels and keys alternate, label first; a null key is rendered as the text "null" by
        // Kotlin's String.plus(Any?).
        val result = a + key2 + b + key3 + c3text + key1 + d + key5 + e + key4 + (os6[0] as String).intern() + key6 + ""
        val step = flowA + 39
        flowB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    // Decodes a string from the character table; each cipher step runs through a reflected helper.
    private fun decryptText(seed: Int, length: Int, keyChar: Char, output: Array<Any?>) {
        // The IndexCounter itself is passed to the reflected helpers, so they can read and change
        // its index between steps.
        val cursor = IndexCounter()
        // One Long per output char; the second loop narrows each to a Char.
        val encrypted = LongArray(length)

        cursor.index = 0
        cursorB = (cursorA + 115) % 128
        // Nothing in this loop body increments cursor.index directly: the loop ends only because
        // the reflected two-argument call at the end of each branch advances it.
        while (cursor.index < length) {
            val step = cursorB + 11
            cursorA = step % 128
            // cursorB + 11 is stored mod 128 in cursorA, and the parity of the unreduced sum
            // chooses which of the two branches runs for this char.
            if (step % 2 != 0) {
                val index = cursor.index
                val tableChar = charTable[seed ushr cursor.index]
                val fromChar = try {
                    // Cache lookup: on a miss, the owner class is built from three runtime-derived
                    // values, the method name is decoded by decryptBytes, and a static method
                    // taking one int is resolved and stored under this same key.
                    var method = ReflectionCore.methodRegistry[-1954120275]
                    if (method == null) {
                        val owner = ReflectionCore.buildClass(
                            412 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            92 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCore.methodRegistry[-1954120275] = method
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause makes the helper's own exception propagate.
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                val mix = longKey2
                // Second helper combines the first helper's value, the char position, longKey2 and
                // the keyChar code into the stored Long.
                val combined = try {
                    var method = ReflectionCore.methodRegistry[472202916]
                    if (method == null) {
                        method = (ReflectionCore.buildClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 186,
                            TextUtils.indexOf("", "", 0).toChar(),
                            38 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCore.methodRegistry[472202916] = method
                    }
                    (method as Method).invoke(null, fromChar, position, mix, keyChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                encrypted[index] = combined
                // Called with the same cursor for both parameters; this is the step that moves
                // cursor.index on.
                try {
                    var method = ReflectionCore.methodRegistry[-1691766329]
                    if (method == null) {
                        val owner = ReflectionCore.buildClass(
                            1424 - TextUtils.indexOf("", '0'),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 41065).toChar(),
                            54 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(0, 3, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCore.methodRegistry[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val index = cursor.index
                // In this branch the table index is seed plus position, e.g. seed 23 and length 17
                // read charTable[23] through charTable[39].
                val tableChar = charTable[seed + cursor.index]
                val fromChar = try {
                    var method = ReflectionCore.methodRegistry[-1954120275]
                    if (method == null) {
                        val owner = ReflectionCore.buildClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 413,
                            (Process.myPid() shr 22).toChar(),
                            44 - View.resolveSize(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCore.methodRegistry[-1954120275] = method
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                val mix = longKey2
                val combined = try {
                    var method = ReflectionCore.methodRegistry[472202916]
                    if (method == null) {
                        // Same registry key as the other branch, so whichever branch misses first
                        // resolves the helper and both reuse it.
                        val classId = 186 - TextUtils.indexOf("", "", 0)
                        val classChar = (MotionEvent.axisFromString("") + 1).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCore.buildClass(
                            classId,
                            classChar,
                            39 - zoomControlsTimeout.compareTo(0L)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCore.methodRegistry[472202916] = method
                    }
                    (method as Method).invoke(null, fromChar, position, mix, keyChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                encrypted[index] = combined
                try {
                    var method = ReflectionCore.methodRegistry[-1691766329]
                    if (method == null) {
                        val owner = ReflectionCore.buildClass(
                            1425 - ExpandableListView.getPackedPositionType(0L),
                            (MotionEvent.axisFromString("") + 41066).toChar(),
                            54 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(0, 3, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCore.methodRegistry[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Second pass: the counter is reset and each stored Long is narrowed to a char in the same
        // order.
        val decrypted = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val step = cursorA + 5
            cursorB = step % 128
            if (step % 2 == 0) {
                decrypted[cursor.index] = encrypted[cursor.index].toInt().toChar()
                try {
                    var method = ReflectionCore.methodRegistry[-1691766329]
                    if (method == null) {
                        val classId = 1424 - TextUtils.indexOf("", '0')
                        val classChar = (41065 - Color.argb(0, 0, 0, 0)).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCore.buildClass(
                            classId,
                            classChar,
                            uptimeMillis.compareTo(0L) + 53
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(0, 3, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCore.methodRegistry[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw ArithmeticException("/ by zero")
            }
            // toInt() then toChar() keep only the low 16 bits, e.g. a stored 0x10041 becomes the
            // char with code 0x41.
            decrypted[cursor.index] = encrypted[cursor.index].toInt().toChar()
            try {
                var method = ReflectionCore.methodRegistry[-1691766329]
                if (method == null) {
                    val classId = Color.argb(0, 0, 0, 0) + 1425
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectionCore.buildClass(
                        classId,
                        (41066 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                        Color.red(0) + 54
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decryptBytes(0, 3, 0, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCore.methodRegistry[-1691766329] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Results are returned through output[0] rather than a return value, and callers cast it
        // to String.
        output[0] = String(decrypted)
    }

    // Decodes a string by mixing two key blocks; swap and mix steps run through reflected helpers.
    private fun decryptWithKey(
        privateKey: String?,
        secretKey: Int,
        keyString: String?,
        keyChar: Char,
        publicKey: String?,
        output: Array<Any?>
    ) {
        // The parity of cursorB + 13 picks the branch before publicKey is split into chars.
        val publicKeyChars: CharArray? = if (publicKey != null) {
            val step = cursorB + 13
            cursorA = step % 128
            if (step % 2 != 0) {
                publicKey.toCharArray()
                throw NullPointerException()
            }
            publicKey.toCharArray()
        } else {
            null
        }
        val privateKeyChars: CharArray? = if (keyString != null) {
            val step = cursorB + 73
            cursorA = step % 128
            if (step % 2 != 0) {
                keyString.toCharArray()
                throw NullPointerException()
            }
            keyString.toCharArray()
        } else {
            null
        }
        // The first argument is used as the mixing block, and index 2 of it is adjusted below.
        val encryptionBlock: CharArray? = privateKey?.toCharArray()
        val cursor = CharCursor()

        // Both inputs must be non-null, or !! throws NullPointerException; publicKey needs at
        // least 4 chars for the index % 4 reads, and privateKey at least 3 for index 2.
        val publicKeyCopy = publicKeyChars!!.copyOf()
        val encryptionBlockCopy = encryptionBlock!!.copyOf()

        // Seeds the key block by XOR-ing its first char with keyChar.
        publicKeyCopy[0] = (publicKeyCopy[0].code xor keyChar.code).toChar()
        // secretKey is cut to 16 bits by toChar() and Char + Int wraps, e.g. secretKey 70000 adds
        // 4464, and 0xFFFF + 2 becomes 0x0001.
        encryptionBlockCopy[2] = encryptionBlockCopy[2] + secretKey.toChar().code

        // Output length follows keyString, the third argument, one output char per char of it.
        val decrypted = CharArray(privateKeyChars!!.size)
        cursor.index = 0
        while (cursor.index < decrypted.size) {
            // Block position for this step, computed by a reflected helper from the cursor.
            val blockIndex = try {
                var method = ReflectionCore.methodRegistry[1654971293]
                if (method == null) {
                    val owner = ReflectionCore.buildClass(
                        1093 - (ViewConfiguration.getTapTimeout() shr 16),
                        ((Process.myTid() shr 22) + 13107).toChar(),
                        AndroidCharacter.getMirror('0').code + 53
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decryptBytes(0, 0xb, 0, name)
                    method = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCore.methodRegistry[1654971293] = method
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Swap position, also computed from the cursor, and used for both the block and the
            // key array.
            val swapIndex = try {
                var method = ReflectionCore.methodRegistry[1611408395]
                if (method == null) {
                    method = (ReflectionCore.buildClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 105,
                        (35616 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        KeyEvent.keyCodeFromString("") + 37
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCore.methodRegistry[1611408395] = method
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key array is cycled with period 4, e.g. positions 0, 4 and 8 all read
            // publicKeyCopy[0].
            val keyPart = publicKeyCopy[cursor.index % 4]
            val blockPart = encryptionBlockCopy[blockIndex]
            // The result is discarded, so this call acts only through the cursor it receives,
            // together with the scaled key char and the block char.
            try {
                var method = ReflectionCore.methodRegistry[-1984982868]
                if (method == null) {
                    val owner = ReflectionCore.buildClass(
                        1572 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        View.MeasureSpec.getMode(0).toChar(),
                        Color.argb(0, 0, 0, 0) + 50
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decryptBytes(0, 0xc, 0, name)
                    method = owner.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCore.methodRegistry[-1984982868] = method
                }
                (method as Method).invoke(null, cursor, keyPart.code * 32718, blockPart.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val swapKey = publicKeyCopy[swapIndex]
            val swapBlock = encryptionBlockCopy[blockIndex]
            // Computes a new block char from the scaled key char at swapIndex and the current
            // block char.
            val swapped = try {
                var method = ReflectionCore.methodRegistry[-926706974]
                if (method == null) {
                    val owner = ReflectionCore.buildClass(
                        (ViewConfiguration.getTapTimeout() shr 16) + 412,
                        TextUtils.indexOf("", "").toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 45
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decryptBytes(0, 0xa, 0, name)
                    method = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCore.methodRegistry[-926706974] = method
                }
                (method as Method).invoke(null, swapKey.code * 32718, swapBlock.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            encryptionBlockCopy[swapIndex] = swapped
            // The key array at swapIndex takes whatever cursor.lastChar holds after the helper
            // calls above.
            publicKeyCopy[swapIndex] = cursor.lastChar

            val position = cursor.index
            val sourceChar = privateKeyChars[cursor.index]
            // The updated key char is XOR-ed with the source char at the current position.
            val mixed = (publicKeyCopy[swapIndex].code xor sourceChar.code).toLong()
            // The result is cut to a Char, so only the low 16 bits of each XOR term matter; sign
            // extension from toInt().toLong() and the upper bits of the 64-bit constants cannot
            // reach the output.
            decrypted[position] = ((intKey.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toLong()
                    xor (mixed xor (longKey1 xor 0xaaee161311e04868uL.toLong()))
                    xor (charKey.code.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toChar().code.toLong())
                .toInt().toChar()

            // This decoder advances its own cursor, unlike decryptText, which relies on a
            // reflected helper to do it.
            cursor.index++
        }

        output[0] = String(decrypted)
    }

    // Builds a Latin-1 string by summing successive deltas from keyBytes.
    private fun decryptBytes(
        base: Int,
        initialStep: Int,
        length: Int,
        output: Array<Any?>
    ) {
        // The result holds length*3 + 1 bytes, e.g. length 0 gives 1 byte and length 2 gives 7.
        val lastIndex = length * 3
        val table = keyBytes
        // Starting byte value; base sets where deltas are read from, starting at 4 - base*3, which
        // is 4 for base 0.
        var currentStep = initialStep + 99
        var relativeStart = 4 - base * 3
        val result = ByteArray(lastIndex + 1)
        var currentIndex: Int
        // When keyBytes is null, the start value is shifted by relativeStart and the read position
        // moves up by one.
        if (table == null) {
            val next = relativeStart + 1
            currentIndex = 0
            currentStep = relativeStart + currentStep
            relativeStart = next
        } else {
            currentIndex = 0
        }

        while (true) {
            // toByte() keeps the low 8 bits, so the running sum can overflow freely and wraps
            // modulo 256.
            result[currentIndex] = currentStep.toByte()
            val nextIndex = currentIndex + 1
            // The check comes after the write, so the byte at lastIndex is stored; with length 0
            // this returns at once without reading the table.
            if (currentIndex == lastIndex) {
                // ISO-8859-1 maps each byte to exactly one char from 0 to 255, so the string
                // length equals the byte count.
                output[0] = String(result, StandardCharsets.ISO_8859_1)
                return
            }
            val delta = table!![relativeStart]
            relativeStart++
            currentIndex = nextIndex
            currentStep += delta
        }
    }

    /**
     * Pairs each decoded label with a key in the same order toString uses: three labels come from
     * decryptWithKey and three from decryptText.
     */
    fun buildKeyMap(): Map<String, Any?> {
        flowB = (flowA + 83) % 128
        val myTid = Process.myTid()
        val c = (TextUtils.lastIndexOf("", '0', 0) + 64490).toChar()
        val os = arrayOfNulls<Any>(1)
        decryptWithKey("\u0000\u0000\u0000\u0000", myTid shr 22, "", c, "", os)
        val pair = PairMaker.of((os[0] as String).intern(), key2)
        // TextUtils.indexOf on an empty string returns -1, so the secretKey below is -1904449748.
        val indexOf = TextUtils.indexOf("", '0', 0)
        val c1 = (MotionEvent.axisFromString("") + 65208).toChar()
        val os1 = arrayOfNulls<Any>(1)
        decryptWithKey("\u0000\u0000\u0000\u0000", indexOf - 1904449747, "", c1, "", os1)
        val pair1 = PairMaker.of((os1[0] as String).intern(), key3)
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val c2 = (65180 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
        val os2 = arrayOfNulls<Any>(1)
        decryptWithKey("\u0000\u0000\u0000\u0000", -1429923394 - makeMeasureSpec, "", c2, "", os2)
        val pair2 = PairMaker.of((os2[0] as String).intern(), key1)
        val argb = Color.argb(0, 0, 0, 0)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val c3 = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
        val os3 = arrayOfNulls<Any>(1)
        // Color.argb(0, 0, 0, 0) is 0, so the seed is 0; a positive CPU time makes compareTo
        // return 1 and the length 8.
        decryptText(argb, elapsedCpuTime.compareTo(0L) + 7, c3, os3)
        val pair3 = PairMaker.of((os3[0] as String).intern(), key5)
        val touchSlop = ViewConfiguration.getTouchSlop()
        val gidForName = Process.getGidForName("")
        val c4 = (((Process.getThreadPriority(0) + 20) shr 6) + 40685).toChar()
        val os4 = arrayOfNulls<Any>(1)
        decryptText(8 - (touchSlop shr 8), gidForName + 10, c4, os4)
        val pair4 = PairMaker.of((os4[0] as String).intern(), key4)
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val mode = View.MeasureSpec.getMode(0)
        val c5 = (46825 - TextUtils.lastIndexOf("", '0')).toChar()
        val os5 = arrayOfNulls<Any>(1)
        decryptText(packedPositionType + 17, mode + 6, c5, os5)
        // All six pairs go to MapBuilder.of together; the key6 pair is built inline from the last
        // decoded label.
        val map: Map<String, Any?> = MapBuilder.of(
            pair, pair1, pair2, pair3, pair4,
            PairMaker.of((os5[0] as String).intern(), key6)
        )
        val step = flowA + 89
        flowB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return map
    }

    /**
     * Compares in the fixed order key2, key3, key1, key5, key4, key6 and returns false at the
     * first mismatch; the counter updates on those paths do not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureKeys) return false

        if (key2 == other.key2) {
            if (key3 != other.key3) {
                flowB = (flowA + 113) % 128
                return false
            }
            if (key1 != other.key1) return false
            if (key5 != other.key5) {
                flowA = (flowB + 49) % 128
                return false
            }
            if (key4 != other.key4) {
                flowB = (flowA + 91) % 128
                return false
            }
            // Reached only when the first five keys all match, so key6 alone decides.
            return key6 == other.key6
        }
        flowB = (flowA + 17) % 128
        return false
    }

    /**
     * Combines the six field hashes in the same field order as equals, using the usual
     * 31-multiplier fold; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        val key2 = this.key2
        var key1Hash = 1
        var key6Hash = 0
        val key2Hash: Int
        if (key2 == null) {
            val step = flowA + 77
            flowB = step % 128
            key2Hash = if (step % 2 == 0) 1 else 0
        } else {
            key2Hash = key2.hashCode()
        }
        val key3 = this.key3
        val key3Hash: Int
        if (key3 == null) {
            flowA = (flowB + 63) % 128
            key3Hash = 0
        } else {
            key3Hash = key3.hashCode()
        }
        val key1 = this.key1
        if (key1 == null) {
            val step = flowA + 89
            flowB = step % 128
            if (step % 2 != 0) {
                key1Hash = 0
            }
        } else {
            key1Hash = key1.hashCode()
        }
        // A null key5 contributes 0, as does a null key3, key4 or key6.
        val key5Hash = key5?.hashCode() ?: 0
        val key4 = this.key4
        val key4Hash: Int
        if (key4 == null) {
            flowB = (flowA + 51) % 128
            key4Hash = 0
        } else {
            key4Hash = key4.hashCode()
        }
        val key6 = this.key6
        if (key6 == null) {
            flowA = (flowB + 59) % 128
        } else {
            key6Hash = key6.hashCode()
        }
        // Expanded, this is h2*31^5 + h3*31^4 + h1*31^3 + h5*31^2 + h4*31 + h6; if every hash were
        // 1, the result would be 28629151 + 923521 + 29791 + 961 + 31 + 1 = 29583456.
        return ((((key2Hash * 31 + key3Hash) * 31 + key1Hash) * 31 + key5Hash) * 31 + key4Hash) * 31 + key6Hash
    }
}

/*
 * Holds a list of records that Gson reads and writes under the JSON key "records", and gives the
 * holder value equality, hashing and a text form. equals and hashCode go by the list alone.
 * toString builds a text prefix through decrypt and then appends the list's own text. decrypt
 * resolves its per-character steps through getPercentage.setMediaSet and keeps each resolved
 * Method in getPercentage.getString under a numeric key, so later calls skip the lookup. Every
 * public method also updates the shared counters getIndex and setIndex, and the parity of those
 * counters decides whether a NullPointerException is thrown.
 */
package io.unico.internal

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Instances are compared by the list's own equals, so two holders with equal records in the same
 * order count as equal.
 */
class login(
    @SerializedName("records")
    private val records: List<extractPlaneCropped>
) {

    /**
     * All state here is shared by every instance and is written without synchronization.
     */
    companion object {

        /**
         * Source bytes for decodeText; initEncodedBytes sets this to an empty array, so it is not
         * null after class setup.
         */
        private var encodedBytes: ByteArray? = null

        private var decodeSeed = 0

        private var decryptSeed = 0

        private var decryptCounter = 0

        private var getIndex = 0

        private var setIndex = 0

        /**
         * Mixed into each decoded character value by decrypt, so changing it changes every string
         * decrypt produces.
         */
        private var analysisKey = 0L

        /**
         * The property initializers run first, then this block overwrites them. initEncodedBytes
         * must run before the first decrypt call because decrypt relies on decodeText and
         * encodedBytes.
         */
        init {
            initEncodedBytes()
            decryptSeed = 0
            decryptCounter = 1
            getIndex = 0
            setIndex = 1
            analysisKey = -6238709694915164086L
        }

        // Decodes [text] with [key]; the per-character steps are looked up reflectively and cached.
        @JvmStatic
        private fun decrypt(text: String?, key: Int, result: Array<Any?>) {
            // decryptSeed is only ever set to 0, so check is 19, which is odd, and the throw below
            // is not reached.
            val check = decryptSeed + 19
            decryptCounter = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            // A null text becomes a null array, and the !! below then throws NullPointerException.
            val chars: CharArray? = text?.toCharArray()
            val media = AnalysisRequestAnalysisStatusUploadingMedia()
            media.setAnalyses = key
            val length = chars!!.size
            val values = LongArray(length)
            media.AnalysisRequest = 0
            // The loop index lives in media.AnalysisRequest. The shown code never increments it;
            // only the reflected step call can advance it, so the loop relies on that call to end.
            while (media.AnalysisRequest < chars.size) {
                // With decryptSeed at 0, branch is 41, which is odd, so the else arm is the one
                // that runs.
                val branch = decryptSeed + 41
                decryptCounter = branch % 128
                if (branch % 2 == 0) {
                    val index = media.AnalysisRequest
                    val c = chars[media.AnalysisRequest]
                    val value: Long
                    try {
                        val transformArgs = arrayOfNulls<Any>(3)
                        transformArgs[2] = media
                        transformArgs[1] = media
                        transformArgs[0] = c.code
                        // On the first call this key is missing, so the class and method name are
                        // resolved and stored. Later calls reuse the cached Method.
                        var method: Any? = getPercentage.getString.get(199106373)
                        if (method == null) {
                            val cls = getPercentage.setMediaSet(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1838,
                                ImageFormat.getBitsPerPixel(0) + 45
                            ) as Class<*>
                            val zeroByte: Byte = 0
                            val oneByte = (zeroByte + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeText(zeroByte.toShort(), oneByte.toInt(), (oneByte - 1).toByte(), nameHolder)
                            // The transform method is looked up by a name that decodeText builds
                            // and by the signature (int, Object, Object), and it must return a
                            // Long.
                            method = cls.getMethod(nameHolder[0] as String, Integer.TYPE, Any::class.java, Any::class.java)
                            getPercentage.getString.put(199106373, method)
                        }
                        value = (method as Method).invoke(null, *transformArgs) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors from the target in InvocationTargetException,
                        // so rethrowing the cause surfaces the target's own exception.
                        throw e.cause ?: e
                    }
                    // This arm scales the transformed value by analysisKey modulo a constant,
                    // while the other arm XORs it instead.
                    values[index] = value * (analysisKey % 665179908739261873L)
                    try {
                        val stepArgs = arrayOf<Any?>(media, media)
                        // The step method takes (Object, Object) under a different cache key from
                        // the transform, and both are called with media twice.
                        var method: Any? = getPercentage.getString.get(-661122706)
                        if (method == null) {
                            val cls = getPercentage.setMediaSet(
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                1225 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                29 - View.MeasureSpec.getMode(0)
                            ) as Class<*>
                            val zeroByte: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeText(zeroByte.toShort(), zeroByte.toInt(), zeroByte, nameHolder)
                            method = cls.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            getPercentage.getString.put(-661122706, method)
                        }
                        (method as Method).invoke(null, *stepArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = media.AnalysisRequest
                    val c = chars[media.AnalysisRequest]
                    val value: Long
                    try {
                        val transformArgs = arrayOfNulls<Any>(3)
                        transformArgs[2] = media
                        transformArgs[1] = media
                        transformArgs[0] = c.code
                        var method: Any? = getPercentage.getString.get(199106373)
                        if (method == null) {
                            val cls = getPercentage.setMediaSet(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                1838 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                44 - TextUtils.indexOf("", "")
                            ) as Class<*>
                            val zeroByte: Byte = 0
                            val oneByte = (zeroByte + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeText(zeroByte.toShort(), oneByte.toInt(), (oneByte - 1).toByte(), nameHolder)
                            method = cls.getMethod(nameHolder[0] as String, Integer.TYPE, Any::class.java, Any::class.java)
                            getPercentage.getString.put(199106373, method)
                        }
                        value = (method as Method).invoke(null, *transformArgs) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The XOR mask combines analysisKey with a fixed constant, so each stored
                    // value is the transformed value XOR that combined mask.
                    values[index] = value xor (analysisKey xor 0x93b319a4c2165b1L)
                    try {
                        val stepArgs = arrayOf<Any?>(media, media)
                        var method: Any? = getPercentage.getString.get(-661122706)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = getPercentage.setMediaSet(
                                ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                                View.MeasureSpec.getSize(0) + 1225,
                                28 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            val zeroByte: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeText(zeroByte.toShort(), zeroByte.toInt(), zeroByte, nameHolder)
                            method = cls.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            getPercentage.getString.put(-661122706, method)
                        }
                        (method as Method).invoke(null, *stepArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass resets the shared index to 0 and again depends on the step call to
            // advance it.
            val decoded = CharArray(length)
            media.AnalysisRequest = 0
            while (media.AnalysisRequest < chars.size) {
                // Only the low 16 bits of each long value survive, first through toInt and then
                // through toChar.
                decoded[media.AnalysisRequest] = values[media.AnalysisRequest].toInt().toChar()
                try {
                    val stepArgs = arrayOf<Any?>(media, media)
                    var method: Any? = getPercentage.getString.get(-661122706)
                    if (method == null) {
                        val cls = getPercentage.setMediaSet(
                            View.resolveSize(0, 0).toChar(),
                            1225 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 29
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeText(zeroByte.toShort(), zeroByte.toInt(), zeroByte, nameHolder)
                        method = cls.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        getPercentage.getString.put(-661122706, method)
                    }
                    (method as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output goes back through the single-slot array because the function has no
            // return value.
            result[0] = String(decoded)
        }

        // Builds a short name string from [encodedBytes]; each byte keeps its low 8 bits as the char value.
        @JvmStatic
        private fun decodeText(start: Short, offset: Int, count: Byte, result: Array<Any?>) {
            // start and offset set where reading begins and the first byte value. Each following
            // byte is the previous value minus the next source byte.
            var value = 105 - offset * 2
            var position = start * 2 + 4
            val source = encodedBytes
            // count must be zero or negative. With count 0, size is 1, so one byte is written and
            // the method returns before source is read. A positive count makes size negative, and
            // ByteArray then throws NegativeArraySizeException.
            val size = 1 - count * 3
            val bytes = ByteArray(size)
            var index: Int
            // The null-source arm negates the first value and adds size. It cannot run after
            // initEncodedBytes has set the array.
            if (source == null) {
                position++
                value = -value + size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // The method reaches this line only when size is greater than 1, and reading past
                // the end of source throws ArrayIndexOutOfBoundsException.
                val next = source!![position]
                position++
                value = -next + value
            }
        }

        @JvmStatic
        private fun initEncodedBytes() {
            // decodeSeed is set here but is not read anywhere in this class.
            encodedBytes = ByteArray(0)
            decodeSeed = 50
        }
    }

    /**
     * setIndex only ever takes odd values, because getIndex stays even: it starts at 0 and each
     * write adds an odd number to an odd setIndex. Each assignment here keeps setIndex odd.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            setIndex = (getIndex + 35) % 128
            return true
        }
        if (other !is login) {
            setIndex = (getIndex + 103) % 128
            return false
        }
        val login1 = other
        // List inequality compares the elements pairwise with their equals methods.
        if (records != login1.records) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starting from getIndex 0 and setIndex 1, this sets getIndex to 44 and then to 8. check
        // is then 8, so the method returns the hash.
        getIndex = (setIndex + 43) % 128
        val hash = records.hashCode()
        val check = setIndex + 7
        getIndex = check % 128
        // Because setIndex stays odd, setIndex + 7 is even, so this throw is not reached.
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    override fun toString(): String {
        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val result = arrayOfNulls<Any>(1)
        decrypt("", offsetAfter + 419, result)
        // The decoded prefix is interned so that equal prefixes share one String instance. The
        // list's toString is then appended.
        val text = (result[0] as String).intern() + records + ""
        val check = getIndex + 39
        setIndex = check % 128
        // getIndex stays even, so check is odd and the method returns, and setIndex is left odd
        // for the next call.
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}

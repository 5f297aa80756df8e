/*
 * Produces a ServiceKey for callers that treat this object as a zero-argument function: invoke
 * advances its counters and delegates to nullSafeService. That method either wraps the
 * ServiceInterface found by ServiceLocator together with a decoded name, or runs a state check.
 * The check reads a stored timestamp and then reuses or recomputes a state array, storing it
 * through reflection on classes resolved by ClassVault. It then compares two ints in that array.
 * Every class, method and field name is produced at run time by the private decode helpers, which
 * depend on the byte tables and mask fields set up in init, so init must finish before any
 * decoding.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.CipherState
import guard.ClassVault
import java.lang.reflect.Method

/**
 * Supplies the registered [ServiceInterface] wrapped in a [ServiceKey]. When none is
 * registered it runs the protected state check instead, which always ends in a throw.
 */
internal object ServiceKeyResolver : () -> Any {
    /**
     * Byte table walked by decodeCipherMethodName. It is assigned in initEmptyBytes, so that init
     * step must run before decodeString needs a method name.
     */
    private var emptyBytesA: ByteArray? = null
    private var emptyOffset = 0
    /**
     * The six mask fields below are set only by initLongMasks and initCaptureMasks. Each decoded
     * char is XORed with a term built from the plain trio (in decodeChars) or the B trio (in
     * decodeString), so changing any of them changes every decoded char.
     */
    private var longMaskB = 0L
    private var longMask = 0L
    private var charMask = '\u0000'
    private var intMask = 0
    private var intMaskB = 0
    private var charMaskB = '\u0000'
    /**
     * Read by decodeMethodName only after the first byte is written, so a one-byte name never
     * touches it.
     */
    private val methodNameTable: ByteArray? = byteArrayOf()
    /**
     * Used only to derive decodeMethodName seeds in decodeChars: 11 and 5 = 1, 11 and 7 = 3 and 11
     * ushr 2 = 2. After subtracting 1, 3 and 2 respectively, each length seed is 0.
     */
    private val methodNameShift = 11
    /**
     * Stepped once per decodeChars iteration and never read for any result.
     */
    private var cursorA = 0
    private var cursorB = 1
    /**
     * Read by decodeMemberName at a position derived from its first argument.
     */
    private val memberNameTable: ByteArray? = byteArrayOf()
    private val memberNameBase = 215
    private val fieldNameTable: ByteArray? = byteArrayOf()
    private val fieldNameBase = 122
    /**
     * Mod-128 counter pairs. Their values feed no result except where a parity test picks a
     * branch: in invoke, initEmptyBytes, initCaptureMasks and decodeCipherMethodName.
     */
    private var flowState = 0
    private var flowSeed = 1
    private var decodeState = 0
    private var decodeSeed = 1
    private var invokeState = 0
    private var invokeSeed = 1

    /**
     * The order matters: the mask fields must be set before the first decode. Starting from
     * flowSeed 1, initEmptyBytes sees step 110 and initCaptureMasks sees step 12, both even.
     * invokeState then becomes 74 and flowState ends at 10.
     */
    init {
        initLongMasks()
        initEmptyBytes()
        initCaptureMasks()
        invokeState = (invokeSeed + 73) % 128
        flowState = (flowSeed + 9) % 128
    }

    /**
     * Satisfies the function contract by handing back the result of nullSafeService.
     */
    override fun invoke(): Any {
        val seed = flowSeed
        flowState = (seed + 19) % 128
        val step = invokeState + 41
        invokeSeed = step % 128
        // invokeState is written only in init, so step is 74 + 41 = 115 on every call. That is
        // odd, and the call returns nullSafeService's key.
        if (step % 2 == 0) {
            nullSafeService()
            throw NullPointerException()
        }
        flowState = (seed + 7) % 128
        return nullSafeService()
    }

    /**
     * Returns a ServiceKey when a ServiceInterface is registered. Otherwise it runs the state
     * check. Every failure inside a reflective call is rethrown as its cause, so callers see the
     * underlying exception, not InvocationTargetException.
     */
    fun nullSafeService(): ServiceKey {
        val live = ServiceLocator.lookup(ServiceInterface::class)
        if (live != null) {
            flowSeed = (flowState + 63) % 128
            val service = live as ServiceInterface
            // ViewConfiguration's static values are small, so shifting them right by 16 gives 0
            // for any value below 65536. The decode offset is then 0 and the mask is 35609.
            val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
            val mask = (35609 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeString("", minimumFlingVelocity shr 16, "", mask, "", nameOut)
            return ServiceKey(service, (nameOut[0] as String).intern())
        }

        // Color.rgb(0, 0, 0) is -16777216, so the first argument is 41430. With pid below 2^22 the
        // arguments are (41430, 24, 359). The holder and state loads below work out to the same
        // triple under similar conditions, so they resolve one class whose static fields hold both
        // the timestamp and the state.
        val vaultClass = ClassVault.loadClass(
            (-16735786 - Color.rgb(0, 0, 0)).toChar(), Color.red(0) + 24,
            (Process.myPid() shr 22) + 359
        ) as Class<*>
        // The timestamp field name comes from table bytes 14 and 0. The field is read as a static
        // long, with -1 meaning no state has been stored.
        val fieldNames = fieldNameTable
        val stampByte = fieldNames!![14]
        val baseByte = fieldNames[0]
        val stampOut = arrayOfNulls<Any>(1)
        decodeFieldName(stampByte, stampByte.toInt(), baseByte, stampOut)
        val stamp = vaultClass.getField(stampOut[0] as String).getLong(null)

        // A stored state younger than the deadline is reused instead of recomputed.
        var fresh = false
        // Only a real timestamp can make the stored state fresh; with -1, fresh stays false and a
        // new state is computed.
        if (stamp != -1L) {
            flowSeed = (flowState + 93) % 128
            // The stored state is reused while the clock reading is at most 1997 ms past the
            // stamp. For example, stamp 10000 gives deadline 11997, so a reading of 11500 reuses
            // it and 12000 recomputes.
            val deadline = stamp + 1997L
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and the mask is 0.
            // indexOf("", "") is 0, so the offset is 0 too. The clock read on the store path uses
            // the same mask, and shares the 49393/6289093 pair used just below, so both paths call
            // the same static no-argument method.
            val clockMask = (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
            val clockOffset = TextUtils.indexOf("", "")
            val clockOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), charArrayOf(), clockMask, clockOffset, charArrayOf(), clockOut)
            val clockClass = Class.forName(clockOut[0] as String)
            val nowMask = (TextUtils.indexOf("", "") + 49393).toChar()
            // makeMeasureSpec(0, 0) is 0, giving offset 6289093, which matches 6289092 - (-1) on
            // the store path.
            val nowOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 6289093
            val nowOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), charArrayOf(), nowMask, nowOffset, charArrayOf(), nowOut)
            fresh = deadline >= clockClass.getDeclaredMethod(nowOut[0] as String).invoke(null) as Long
        }

        // Holds the state array that the comparison below indexes at 0, 1 and 3 (IntArrays read at
        // element 0).
        val state: Array<*>
        if (fresh) {
            flowSeed = (flowState + 107) % 128
            // With a small pid, positive elapsedRealtime and getBitsPerPixel returning -1 for
            // format 0, the arguments are (41430, 24, 359), the same class the timestamp came
            // from.
            val holderMask = ((Process.myPid() shr 22) + 41430).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val holderClass = ClassVault.loadClass(
                holderMask, elapsedRealtime.compareTo(0L) + 23,
                358 - ImageFormat.getBitsPerPixel(0)
            ) as Class<*>
            val holderByte = fieldNames[0]
            val holderOut = arrayOfNulls<Any>(1)
            decodeFieldName(holderByte, holderByte.toInt(), holderByte, holderOut)
            val stored = holderClass.getField(holderOut[0] as String).get(null)
            // The stored value is passed through the cached transform method with the constant
            // 682383504 and 0. The computation path passes that same constant, so both paths
            // produce state in one form.
            state = try {
                // Cache key 1590087265 is shared by four call sites, each resolving the same
                // (Array, Int, Int) method. They resolve it from arguments that work out to (0,
                // 23, 2404) under the same kind of assumptions as the vault loads above. Whichever
                // site runs first fills the cache and the others reuse it.
                var method = ClassVault.methodCache.get(1590087265)
                if (method == null) {
                    method = (ClassVault.loadClass(
                        View.resolveSize(0, 0).toChar(),
                        23 - View.MeasureSpec.getSize(0),
                        2404 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ) as Class<*>)
                        .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassVault.methodCache.put(1590087265, method)
                }
                (method as Method).invoke(null, stored, 682383504, 0) as Array<*>
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown when present;
                // otherwise the caught throwable itself is rethrown.
                throw e.cause ?: e
            }
        } else {
            // Computation path: find a Context through a decoded class and getter, then build new
            // state from it.
            val holderMask = (1485 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val holderOffset = uptimeMillis.compareTo(0L) - 1
            val holderOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), charArrayOf(), holderMask, holderOffset, charArrayOf(), holderOut)
            val contextHolder = Class.forName(holderOut[0] as String)
            val getterMask = (33637 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val getterOffset = ViewConfiguration.getScrollBarSize() shr 8
            val getterOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), charArrayOf(), getterMask, getterOffset, charArrayOf(), getterOut)
            // The getter may return null. The computation still runs with a null Context, but the
            // result is then not stored.
            var context = contextHolder.getMethod(getterOut[0] as String).invoke(null) as Context?
            if (context != null) {
                // The application context is used instead of the returned one, so the state does
                // not depend on which component's context the getter returned.
                context = context.applicationContext
            }
            val identityMask = ((ViewConfiguration.getEdgeSlop() shr 16) + 52954).toChar()
            val identityOffset = ViewConfiguration.getLongPressTimeout() shr 16
            val identityOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), charArrayOf(), identityMask, identityOffset, charArrayOf(), identityOut)
            val identityClass = Class.forName(identityOut[0] as String)
            val hashMask = (44499 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val hashOffset = KeyEvent.keyCodeFromString("")
            val hashOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), charArrayOf(), hashMask, hashOffset, charArrayOf(), hashOut)
            // A decoded static method taking Any is invoked with this object, and its Int result
            // is passed into the state computation.
            val identity = identityClass.getMethod(hashOut[0] as String, Any::class.java).invoke(null, this) as Int
            // Class and method names come from memberNameTable bytes 0 and 33, used in swapped
            // order for the two lookups. The method takes (Context, Int, Int) and returns the
            // state array.
            val computed = try {
                val memberNames = memberNameTable
                val classSeed = memberNames!![0]
                val classValue = memberNames[33]
                val classOut = arrayOfNulls<Any>(1)
                decodeMemberName(classSeed, classValue.toInt(), classValue.toShort(), classOut)
                val checkClass = Class.forName(classOut[0] as String)
                val methodSeed = memberNames[33]
                val methodValue = memberNames[0]
                val methodOut = arrayOfNulls<Any>(1)
                decodeMemberName(methodSeed, methodValue.toInt(), methodValue.toShort(), methodOut)
                checkClass.getMethod(
                    methodOut[0] as String, Context::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                ).invoke(null, context, identity, 682383504) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Only a non-null Context leads to storing. Without it the computed state is used once
            // and the timestamp is left as it was, so the next call computes again.
            if (context != null) {
                flowState = (flowSeed + 105) % 128
                val stateMask = (View.resolveSizeAndState(0, 0, 0) + 41430).toChar()
                val stateLength = 23 - TextUtils.indexOf("", '0', 0)
                val complexToFloat = TypedValue.complexToFloat(0)
                val stateClass = ClassVault.loadClass(
                    stateMask, stateLength,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 359
                ) as Class<*>
                val stateByte = fieldNames[0]
                val stateOut = arrayOfNulls<Any>(1)
                decodeFieldName(stateByte, stateByte.toInt(), stateByte, stateOut)
                // Stores the new state in the same static field the reuse path reads it from.
                stateClass.getField(stateOut[0] as String).set(null, computed)
                // Any failure reading the clock becomes a bare RuntimeException, and the original
                // exception is not kept as its cause.
                val longValue: Long = try {
                    val clockMask = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    val packedPositionType = ExpandableListView.getPackedPositionType(0L)
                    val clockOut = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), charArrayOf(), clockMask, packedPositionType, charArrayOf(), clockOut)
                    val clockClass = Class.forName(clockOut[0] as String)
                    val nowMask = (49393 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                    val nowOffset = 6289092 - TextUtils.indexOf("", '0')
                    val nowOut = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), charArrayOf(), nowMask, nowOffset, charArrayOf(), nowOut)
                    clockClass.getDeclaredMethod(nowOut[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClass = ClassVault.loadClass(
                    (41430 - View.MeasureSpec.getSize(0)).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 24,
                    359 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                ) as Class<*>
                val newStampByte = fieldNames[14]
                val newBaseByte = fieldNames[0]
                val newStampOut = arrayOfNulls<Any>(1)
                decodeFieldName(newStampByte, newStampByte.toInt(), newBaseByte, newStampOut)
                // The stamp is written after the state, so a reader that sees the new stamp also
                // finds the new state. It makes calls within the next 1997 ms take the reuse path.
                stampClass.getField(newStampOut[0] as String).set(null, longValue)
            }
            state = computed
        }

        // Index 1 holds the expected value and index 0 the actual one, both at element 0 of their
        // IntArrays.
        val expected = (state[1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        // Equal values lead to two chained transforms. Each uses index 3 of the previous array as
        // its int argument. The path then ends by throwing NotImplementedError.
        if (actual == expected) {
            val firstIndex = (state[3] as IntArray)[0]
            // Runs the shared transform on the state, using state[3][0] as its int argument.
            val first = try {
                var method = ClassVault.methodCache.get(1590087265)
                if (method == null) {
                    val mask = Color.red(0).toChar()
                    val length = View.combineMeasuredStates(0, 0) + 23
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = (ClassVault.loadClass(mask, length, globalActionKeyTimeout.compareTo(0L) + 2403) as Class<*>)
                        .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassVault.methodCache.put(1590087265, method)
                }
                (method as Method).invoke(null, state, firstIndex, 0) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The first transform's result must itself have an IntArray at index 3, which drives
            // the second transform.
            val secondIndex = (first[3] as IntArray)[0]
            val second = try {
                var method = ClassVault.methodCache.get(1590087265)
                if (method == null) {
                    method = (ClassVault.loadClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        -16777193 - Color.rgb(0, 0, 0), Gravity.getAbsoluteGravity(0, 0) + 2404
                    ) as Class<*>)
                        .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassVault.methodCache.put(1590087265, method)
                }
                (method as Method).invoke(null, first, secondIndex, 0) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            flowState = (flowSeed + 83) % 128
            // The error message starts with ServiceInterface's simple name and appends a decoded
            // suffix.
            val simpleName = ServiceInterface::class.simpleName
            val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
            val empty = "" + ""
            val i7 = (second[3] as IntArray)[0]
            val i8 = i7 * i7
            val i9 = -(1750942974 * i7)
            // (a and b) + (a or b) equals a + b for any two ints, so i10 = i7*i7 - 1750942974*i7,
            // and the next two steps just add 1812826700*i7 and 0xcc80c8f1, all wrapping on
            // overflow.
            val i10 = (i8 and i9) + (i8 or i9)
            val i11 = -(i7 * -1812826700)
            val i12 = (i10 and i11) + (i11 or i10)
            val i13 = (i12 and 0xcc80c8f1.toInt()) + (0xcc80c8f1.toInt() or i12)
            val i14 = i13 shr 28
            // 0x1e.inv() is 0xffffffe1, so the sum is i14 - 31. Since i14 lies in -8..7,
            // truncating division by 16 and adding 1 give -1 when i13 is negative and 0 otherwise.
            val i15 = ((i14 and 0x1e.inv()) + (i14 or 0xffffffe1.toInt())) / 16 + 1
            val i16 = i13 shr 21
            // ((a or b) shl 1) - (a xor b) equals a + b. The second operand reduces to i16 - 4095,
            // which again gives -1 or 0 by i13's sign, so i17 = -((i13 + i15) xor signMask).
            val i17 = -((((i13 or i15) shl 1) - (i15 xor i13))
                    xor (((i16 xor 0xfffff001.toInt()) + ((i16 and 0xffe.inv()) shl 1)) / 2048 + 1))
            // (a xor 6) + ((a and 6) shl 1) equals a + 6.
            val i18 = (i17 xor 6) + ((i17 and 6) shl 1)
            val i19 = i18 shr 27
            // 0x3e.inv() is 0xffffffc1, so i20 = (i19 - 63) / 32 + 1, which is -1 when i18 is
            // negative and 0 otherwise.
            val i20 = ((i19 xor 0xffffffc1.toInt()) + ((i19 and 0x3e.inv()) shl 1)) / 32 + 1
            // (i20 and 1) + (i20 or 1) is i20 + 1, so the divisor is 0 when i18 is negative and
            // i18 * 1321 otherwise. substring on the empty string works only when the quotient is
            // 0. A zero divisor throws ArithmeticException, and a nonzero quotient throws
            // StringIndexOutOfBoundsException. getOffsetAfter on empty text returns 0, leaving
            // mask 34230.
            val messageMask = (TextUtils.getOffsetAfter(
                empty.substring(103038 / ((-((i20 and 1) + (i20 or 1)) and i18) * 1321)), 0
            ) + 34230).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString("", maximumDrawingCacheSize shr 24, "", messageMask, "", messageOut)
            val message = (messageOut[0] as String).intern()
            // The decoded suffix is interned before being joined to the name.
            throw NotImplementedError(simpleName + message)
        }

        // Packs the XOR of expected and actual into the low 32 bits and sets bits 32 to 34. For
        // example, expected 5 and actual 3 give 0x700000006.
        val report = ((expected xor actual).toLong() and 0xffffffffL) or 0x700000000L
        // A no-argument static method cached under -1551248921 supplies the instance that receives
        // the report.
        val reporter = try {
            var method = ClassVault.methodCache.get(-1551248921)
            if (method == null) {
                val mask = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                method = (ClassVault.loadClass(
                    mask, 38 - packedPositionForGroup.compareTo(0L),
                    2593 - TextUtils.indexOf("", "", 0)
                ) as Class<*>).getMethod("")
                ClassVault.methodCache.put(-1551248921, method)
            }
            (method as Method).invoke(null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // An empty list is handed to the report method together with code 1813720135, the packed
        // value and a null string. The call's return value is ignored.
        val list = ArrayList<Any?>()
        try {
            var method = ClassVault.methodCache.get(-175486891)
            if (method == null) {
                method = (ClassVault.loadClass(
                    (TextUtils.lastIndexOf("", '0') + 21563).toChar(),
                    TextUtils.lastIndexOf("", '0', 0) + 57, TextUtils.lastIndexOf("", '0', 0) + 2538
                ) as Class<*>)
                    .getMethod(
                        "", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        List::class.java, String::class.java
                    )
                ClassVault.methodCache.put(-175486891, method)
            }
            (method as Method).invoke(reporter, 1813720135, report, list, null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Runs the shared transform once more on the state with state[3][0], discarding the
        // result. The NullPointerException that follows ends this path even when every call
        // succeeds.
        val stateIndex = (state[3] as IntArray)[0]
        try {
            var method = ClassVault.methodCache.get(1590087265)
            if (method == null) {
                val mask = KeyEvent.getDeadChar(0, 0).toChar()
                val length = TextUtils.lastIndexOf("", '0') + 24
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = (ClassVault.loadClass(
                    mask, length,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 2404
                ) as Class<*>)
                    .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ClassVault.methodCache.put(1590087265, method)
            }
            (method as Method).invoke(null, state, stateIndex, 0) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        throw NullPointerException()
    }

    /**
     * Decodes data into out[0] as a String of the same length. It works on copies of key and seed,
     * so the caller's arrays are not modified. key needs at least one element and seed at least
     * three, because indexes 0 and 2 are written before the loop. Each key char used must also
     * stay a valid index into seed.
     */
    private fun decodeChars(
        key: CharArray,
        seed: CharArray,
        mask: Char,
        offset: Int,
        data: CharArray,
        out: Array<Any?>
    ) {
        // One CipherState per call carries the running index and carry between the four cached
        // cipher methods.
        val state = CipherState()
        val keyCopy = CharArray(key.size)
        val seedCopy = CharArray(seed.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(seed, 0, seedCopy, 0, seed.size)
        // The mask perturbs only the first key char and the offset only the third seed char. Their
        // effect spreads to later chars through the state the cipher methods update.
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        seedCopy[2] = seedCopy[2] + offset.toChar().code
        val result = CharArray(data.size)
        state.index = 0
        // Per char: two methods read the state to give the indexes first and second. A third
        // updates the state from a scaled key char and a seed char. A fourth produces the next
        // seed char. Then the key char at second is replaced by the carry and XORed with the data
        // char.
        while (state.index < data.size) {
            cursorA = (cursorB + 41) % 128
            val first = try {
                var method = ClassVault.methodCache.get(-404346910)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cipherClass = ClassVault.loadClass(
                        (packedPositionForChild.compareTo(0L) + 1).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 11,
                        382 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ) as Class<*>
                    // The seeds are 1 and 0, and the zero length seed makes decodeMethodName
                    // return a one-byte name.
                    val nameSeed = (methodNameShift and 5).toByte()
                    val nameStart = (nameSeed - 1).toByte()
                    method = cipherClass.getMethod(decodeMethodName(nameSeed.toInt(), nameStart.toInt(), nameStart), Any::class.java)
                    ClassVault.methodCache.put(-404346910, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val second = try {
                var method = ClassVault.methodCache.get(-352508126)
                if (method == null) {
                    val cipherClass = ClassVault.loadClass(
                        Drawable.resolveOpacity(0, 0).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 20,
                        237 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameStart = nameSeed
                    method = cipherClass.getMethod(decodeMethodName(nameSeed.toInt(), nameStart.toInt(), nameStart), Any::class.java)
                    ClassVault.methodCache.put(-352508126, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key is indexed modulo 4, so only its first four chars are used, and a key
            // shorter than four fails once state.index reaches its size.
            val scaled = keyCopy[state.index % 4].code * 32718
            val seedChar = seedCopy[first]
            try {
                var method = ClassVault.methodCache.get(1079948565)
                if (method == null) {
                    val mask2 = (KeyEvent.keyCodeFromString("") + 35343).toChar()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val cipherClass = ClassVault.loadClass(
                        mask2, 7 - currentThreadTimeMillis.compareTo(-1L),
                        View.MeasureSpec.getSize(0) + 2035
                    ) as Class<*>
                    val nameSeed = (methodNameShift and 7).toByte()
                    val nameStart = (nameSeed - 3).toByte()
                    method = cipherClass.getMethod(
                        decodeMethodName(nameSeed.toInt(), nameStart.toInt(), nameStart),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ClassVault.methodCache.put(1079948565, method)
                }
                (method as Method).invoke(null, state, scaled, seedChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaledNext = keyCopy[second].code * 32718
            val seedNext = seedCopy[first]
            val next = try {
                var method = ClassVault.methodCache.get(1927079014)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val cipherClass = ClassVault.loadClass(
                        (35343 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 2036
                    ) as Class<*>
                    val nameSeed = (methodNameShift ushr 2).toByte()
                    val nameStart = (nameSeed - 2).toByte()
                    method = cipherClass.getMethod(
                        decodeMethodName(nameSeed.toInt(), nameStart.toInt(), nameStart),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ClassVault.methodCache.put(1927079014, method)
                }
                (method as Method).invoke(null, scaledNext, seedNext.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Seed and key are updated at index second before the output char is formed, so the
            // output uses the refreshed key char.
            seedCopy[second] = next
            keyCopy[second] = state.carry
            val position = state.index
            val dataChar = data[state.index]
            // The three mask terms are constant after init. Converting to Int and then Char keeps
            // the low 16 bits of the combined value.
            result[position] = ((keyCopy[second].code xor dataChar.code).toLong()
                    xor (longMask xor 0x78fc05ee6e0e30b1L)
                    xor (intMask.toLong() xor 0x78fc05ee6e0e30b1L).toInt().toLong()
                    xor (charMask.code.toLong() xor 0x78fc05ee6e0e30b1L).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.index++
            cursorB = (cursorA + 101) % 128
        }
        // out is a one-slot array so that callers can receive the result from this Unit method.
        out[0] = String(result)
    }

    /**
     * Has the same structure as decodeChars but takes Strings, uses ErrorBio as state, caches
     * methods in CipherClasses and mixes in the B masks. key, seed and data must be non-null, key
     * must be non-empty and seed must have at least three chars.
     */
    private fun decodeString(
        seed: String?,
        offset: Int,
        data: String?,
        mask: Char,
        key: String?,
        out: Array<Any?>
    ) {
        val keyChars: CharArray?
        if (key != null) {
            flowState = (flowSeed + 55) % 128
            decodeState = (decodeSeed + 59) % 128
            keyChars = key.toCharArray()
        } else {
            keyChars = null
        }
        val dataChars = data?.toCharArray()
        val seedChars: CharArray?
        if (seed != null) {
            val current = flowState
            flowSeed = (current + 61) % 128
            flowSeed = (current + 23) % 128
            flowSeed = (current + 49) % 128
            seedChars = seed.toCharArray()
        } else {
            seedChars = null
        }
        // ErrorBio plays the role CipherState has in decodeChars, exposing position and carry to
        // the cipher methods.
        val state = ErrorBio()
        // A null key or seed throws NullPointerException here, before any decoding.
        val keyCopy = CharArray(keyChars!!.size)
        val seedCopy = CharArray(seedChars!!.size)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
        System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        seedCopy[2] = seedCopy[2] + offset.toChar().code
        val result = CharArray(dataChars!!.size)
        state.position = 0
        while (state.position < result.size) {
            val first = try {
                var method = CipherClasses.methods.get(1654971293)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val table = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1092
                    val salt = (13106 - MotionEvent.axisFromString("")).toChar()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val cipherClass = CipherClasses.resolveClass(table, salt, elapsedCpuTime.compareTo(0L) + 100) as Class<*>
                    val nameSeed: Byte = 1
                    val nameStart = (-nameSeed).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeCipherMethodName(nameSeed, nameStart.toShort(), (nameStart + 1).toByte(), nameOut)
                    method = cipherClass.getMethod(nameOut[0] as String, Any::class.java)
                    CipherClasses.methods.put(1654971293, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The second cipher method is resolved separately from its call. A cache hit only
            // advances flowState.
            val secondMethod = try {
                var method = CipherClasses.methods.get(1611408395)
                if (method == null) {
                    method = (CipherClasses.resolveClass(
                        TextUtils.getOffsetAfter("", 0) + 105,
                        (35617 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 37
                    ) as Class<*>).getMethod("", Any::class.java)
                    CipherClasses.methods.put(1611408395, method)
                } else {
                    flowState = (flowSeed + 57) % 128
                }
                method
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val second = try {
                (secondMethod as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyChar = keyCopy[state.position % 4]
            val seedChar = seedCopy[first]
            try {
                var method = CipherClasses.methods.get(-1984982868)
                if (method == null) {
                    val table = (Process.myPid() shr 22) + 1572
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val cipherClass = CipherClasses.resolveClass(
                        table, (1 - elapsedRealtime.compareTo(0L)).toChar(),
                        50 - View.MeasureSpec.getMode(0)
                    ) as Class<*>
                    val nameSeed: Byte = 2
                    val nameStart = (nameSeed - 3).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeCipherMethodName(nameSeed, nameStart.toShort(), (nameStart + 1).toByte(), nameOut)
                    method = cipherClass.getMethod(
                        nameOut[0] as String, Any::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    CipherClasses.methods.put(-1984982868, method)
                }
                (method as Method).invoke(null, state, keyChar.code * 32718, seedChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyNext = keyCopy[second]
            val seedNext = seedCopy[first]
            val next = try {
                var method = CipherClasses.methods.get(-926706974)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cipherClass = CipherClasses.resolveClass(
                        packedPositionForGroup.compareTo(0L) + 412,
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 44
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameStart = (nameSeed - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeCipherMethodName(nameSeed, nameStart.toShort(), (nameStart + 1).toByte(), nameOut)
                    method = cipherClass.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    CipherClasses.methods.put(-926706974, method)
                }
                (method as Method).invoke(null, keyNext.code * 32718, seedNext.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            seedCopy[second] = next
            // carry is converted to a Char here; in decodeChars it is stored directly.
            keyCopy[second] = state.carry.toChar()
            result[state.position] = ((dataChars[state.position].code xor keyCopy[second].code).toLong()
                    xor (longMaskB xor -0x5511E9ECEE1FB798L)
                    xor (intMaskB.toLong() xor -0x5511E9ECEE1FB798L).toInt().toLong()
                    xor (charMaskB.code.toLong() xor -0x5511E9ECEE1FB798L).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.position++
        }
        // Empty data gives an empty string, provided the key and seed preconditions still hold.
        val decoded = String(result)
        decodeState = (decodeSeed + 73) % 128
        out[0] = decoded
    }

    /**
     * Sets the plain mask trio that decodeChars XORs into every char.
     */
    private fun initLongMasks() {
        longMask = 8717849500289216689L
        intMask = 1846423729
        charMask = '\ua158'
    }

    /**
     * The parity of flowSeed + 109 picks emptyOffset. With flowSeed 1 at init, step is 110 and the
     * value is 36.
     */
    private fun initEmptyBytes() {
        val step = flowSeed + 109
        flowState = step % 128
        emptyBytesA = byteArrayOf()
        emptyOffset = if (step % 2 != 0) 53 else 36
    }

    /**
     * Builds a name into out[0], taking one of two layouts depending on the parity of flowSeed +
     * 107 at the time of the call. The bytes are turned into chars with high byte 0, so each byte
     * maps directly to a char from 0 to 255.
     */
    private fun decodeCipherMethodName(first: Byte, start: Short, scale: Byte, out: Array<Any?>) {
        var seed = flowSeed
        val step = seed + 107
        flowState = step % 128
        val bytes: ByteArray
        val table: ByteArray?
        var position: Int
        val last: Int
        var value: Int
        // Odd step: a zero-length buffer with last 0.
        if (step % 2 != 0) {
            // Kotlin masks Int shift counts to five bits, so ushr 127 acts as ushr 31 and gives 0
            // for a non-negative first.
            value = first.toInt() ushr 127
            table = emptyBytesA
            position = start + 122
            bytes = ByteArray(0)
            last = 0
        } else {
            value = first + 109
            table = emptyBytesA
            // Even step: the length is 1 - 3*scale. All callers pass scale 0, giving a one-byte
            // name with value first + 109 that is returned before the table is read.
            val span = scale * 3
            position = start + 4
            bytes = ByteArray(1 - span)
            last = 0 - span
        }
        // With no table, the start value is derived from position and last instead.
        if (table == null) {
            seed += 121
            flowState = seed % 128
            value = position + -last
        }
        var index = 0
        while (true) {
            position++
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // java.lang.String(bytes, 0) is the high-byte constructor, so no charset is
                // involved.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            value += -table!![position]
            index = next
        }
    }

    /**
     * Writes value first, then subtracts the next table byte for each later char. The length is 1
     * - 4*lengthSeed, so lengthSeed 0 yields one byte, 115 - valueSeed, returned without reading
     * the table.
     */
    private fun decodeMethodName(valueSeed: Int, positionSeed: Int, lengthSeed: Byte): String {
        var position = positionSeed * 2 + 4
        val table = methodNameTable
        var value = 115 - valueSeed
        val length = 1 - lengthSeed * 4
        val bytes = ByteArray(length)
        var index = 0
        // This branch is reached only if methodNameTable is null, which its non-null initial value
        // rules out unless the field is reassigned.
        if (table == null) {
            val previous = position
            position++
            value = previous + -length
        }
        while (true) {
            bytes[index] = value.toByte()
            if (++index == length) {
                // Chars get high byte 0, as in decodeCipherMethodName.
                return java.lang.String(bytes, 0).toString()
            }
            val step = table!![position]
            position++
            value += -step
        }
    }

    /**
     * Decodes a field name of length 15 - 3*lengthSeed, starting from value 90 - 22*valueSeed and
     * reading the table from 18 - 14*positionSeed + 1. For example, lengthSeed 1 gives 12 chars. A
     * length of 0 or less throws, since the first byte is written before the length is checked.
     */
    private fun decodeFieldName(valueSeed: Byte, positionSeed: Int, lengthSeed: Byte, out: Array<Any?>) {
        val table = fieldNameTable
        var value = 90 - valueSeed * 22
        val length = 15 - lengthSeed * 3
        var position = 18 - positionSeed * 14
        val bytes = ByteArray(length)
        if (table == null) {
            value = length + -value - 6
        }
        var index = 0
        while (true) {
            val next = index + 1
            bytes[index] = value.toByte()
            if (next == length) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            // Position is advanced before reading, so the byte at the computed start is skipped.
            // Each step subtracts the table byte plus 6.
            position++
            value = value + -table!![position] - 6
            index = next
        }
    }

    /**
     * Decodes a name of 20 - 5*lengthSeed bytes, starting at value 111 - 33*valueSeed and table
     * position 23 - 19*positionSeed. For example, lengthSeed 2 gives 10 bytes. Each step subtracts
     * the table byte and adds 2.
     */
    private fun decodeMemberName(positionSeed: Byte, valueSeed: Int, lengthSeed: Short, out: Array<Any?>) {
        val scaled = lengthSeed * 5
        var position = 23 - positionSeed * 19
        val table = memberNameTable
        var value = 111 - valueSeed * 33
        // last is one less than the size, so the loop stops right after filling the final byte.
        val bytes = ByteArray(20 - scaled)
        val last = 19 - scaled
        var index = -1
        if (table == null) {
            val previous = position
            position++
            value = previous + -last + 2
        }
        while (true) {
            index++
            bytes[index] = value.toByte()
            if (index == last) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            val step = table!![position]
            position++
            value = value + -step + 2
        }
    }

    /**
     * Sets the B mask trio used by decodeString. The parity of flowSeed + 11 picks charMaskB.
     */
    private fun initCaptureMasks() {
        val step = flowSeed + 11
        flowState = step % 128
        longMaskB = 7863319742465953066L
        intMaskB = 299911272
        // At init flowSeed is 1, so step is 12, which is even, and the second char is chosen.
        charMaskB = if (step % 2 != 0) '\u37ed' else '\u4868'
    }
}

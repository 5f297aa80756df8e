/*
 * GeolocationResult holds an optional view model and device info and turns them into a two-entry
 * map whose keys are built at runtime by decodeString. equals, hashCode and toString work on the
 * same two fields. Before equals compares anything, it runs a check. The check reads a stored
 * results array and timestamp from reflectively found classes. It recomputes and stores both when
 * the timestamp is -1 or too old, then compares two ints from the array and reports a mismatch
 * through reflective calls. The table helpers and resolveReflectiveName turn companion data into
 * the class, method and field names used for those lookups, and the companion counters are
 * rewritten modulo 128 on most paths.
 */
package io.unico.sdk.security

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import java.lang.reflect.Method
import o.Counter
import o.PairFactory
import o.ProgressiveStringDecoder
import o.ReflectionCache

/**
 * Both fields are nullable. A null field becomes a null map value in toMap, a 0 hash term in
 * hashCode and the text "null" in toString.
 */
class GeolocationResult(
    private val viewModel: SecurityViewModel?,
    private val device: DeviceInfo?
) {
    /**
     * Each key comes from decodeString, and each value is the matching field's own toMap() result
     * or null. The view-model pair is built first and the device pair second.
     */
    fun toMap(): Map<String, Any?> {
        // Only the shared companion counter changes here; the returned map does not depend on it.
        securityResult = (counter + 49) % 128
        val viewModelKeyOut = arrayOfNulls<Any>(1)
        // At runtime normalizeMetaState(0) adds 0, so the offset is 4. A positive CPU time makes
        // compareTo return 1, so the length is 4. Any double-tap timeout below 65536 shifts to 0,
        // giving a char offset of 100.
        decodeString(
            KeyEvent.normalizeMetaState(0) + 4,
            "",
            android.os.Process.getElapsedCpuTime().compareTo(0L) + 3,
            false,
            100 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            viewModelKeyOut
        )
        // intern() returns the pooled instance, so repeated calls share one String object for this
        // key.
        val viewModelKey = (viewModelKeyOut[0] as String).intern()
        // A null viewModel still produces a pair, only with a null value.
        val viewModelMap = if (viewModel != null) {
            viewModel.toMap()
        } else {
            securityResult = (counter + 5) % 128
            null
        }
        val first = PairFactory.pairOf(viewModelKey, viewModelMap)
        // The sign of the minimum volume (-1, 0 or 1) is added to 3 to form the rotation offset
        // for the second key.
        val minVolume = AudioTrack.getMinVolume()
        val deviceKeyOut = arrayOfNulls<Any>(1)
        // getMaxKeyCode() shr 16 is 0 for any key code below 65536, giving a length of 6.
        // compareTo(-1L) is 1 for any non-negative thread time, giving a char offset of 105.
        decodeString(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3,
            "",
            6 - (KeyEvent.getMaxKeyCode() shr 16),
            true,
            106 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            deviceKeyOut
        )
        val deviceKey = (deviceKeyOut[0] as String).intern()
        val second = PairFactory.pairOf(deviceKey, if (device != null) device.toMap() else null)
        // The pairs are passed in a fixed order: view model first, device second.
        return ProgressiveStringDecoder.mapOfPairs(first, second)
    }

    /**
     * These fields are shared by every instance: the decode tables and keys read by the private
     * helpers, and four counters.
     */
    companion object {
     /**
      * resolveReflectiveName reads charTable[start until start + length], so callers must keep
      * that range inside the array.
      */
     private var charTable: CharArray = charArrayOf()
     /**
      * Passed unchanged as the third Long argument of the per-character method in
      * resolveReflectiveName.
      */
     private var cipherKey: Long = 6515759104369675028L
     @JvmField
      val dataBytesG: ByteArray = byteArrayOf()
     @JvmField
      val dataLengthG: Int = 195
     /**
      * Read by decodeFromTableD; equals also reads index 6 to derive that helper's arguments.
      */
     @JvmField
      val dataBytesD: ByteArray = byteArrayOf()
     @JvmField
      val dataLengthD: Int = 211
     /**
      * Read by decodeFromTableA; equals also reads indexes 15, 20, 24, 33, 36 and 55 to derive
      * that helper's arguments.
      */
     @JvmField
      val dataBytesA: ByteArray = byteArrayOf()
     @JvmField
      val dataLengthA: Int = 20
     /**
      * Read by decodeFromTableJ; equals reads index 5 to derive both name lookups made through it.
      */
     @JvmField
      val dataBytesJ: ByteArray = byteArrayOf()
     @JvmField
      val dataLengthJ: Int = 129
     /**
      * decodeString subtracts (xorKey.toLong() xor a fixed Long).toInt() from every char, so only
      * the low 32 bits of that xor take effect.
      */
     private var xorKey: Int = -101671163
     /**
      * counter and securityResult are updated as (other + k) % 128 by toMap, equals, hashCode and
      * toString, which keeps them in 0..127.
      */
     private var counter: Int = 1
     private var securityResult: Int = 0
     /**
      * currentState and previousState are read and written only by decodeString.
      */
     private var currentState: Int = 1
     private var previousState: Int = 0
    }

    // Builds a string from dataBytesG; the table bytes are subtracted step by step
    private fun decodeFromTableG(
    tableIdMultiplier: Byte,
    reverseStartIndex: Int,
    offsetIncrement: Short,
    out: Array<Any?>
    ) {
    val dataRef = dataBytesG
    // With tableIdMultiplier 0, as both callers pass, the walk starts at index 3.
    var tableIndex = 3 - (tableIdMultiplier * 4)
    // offsetIncrement 1 gives a starting accumulator of 102 and offsetIncrement 0 gives 104, so
    // the two callers get different names.
    var accumulator = 104 - (offsetIncrement * 2)
    // Both callers pass reverseStartIndex 0, giving a length of 1. The loop then writes only the
    // starting accumulator and breaks before reading the table.
    val length = (reverseStartIndex * 3) + 1
    val buf = ByteArray(length)
    var arrayIndex = 0
     if( dataRef == null) {
         accumulator = length - tableIndex
    }
    while( true) {
          // A byte is written before the next table byte is consumed. So buf[i] is the start value
          // minus table[start+1] through table[start+i], truncated to a byte.
          buf[arrayIndex] = accumulator.toByte()
          arrayIndex++
          tableIndex++
          if (arrayIndex == length) {
              break
          }
    accumulator += -dataRef[tableIndex]
    }
    // ISO-8859-1 maps each byte to one char in 0..255, so negative bytes become chars 128..255.
    out[0] = String(buf, Charsets.ISO_8859_1)
    }

    // Builds a string from dataBytesA; each step adds the next table byte minus 16
    private fun decodeFromTableA(
    bufferLength: Short,
    initialOffset: Short,
    baseValue: Short,
    out: Array<Any?>
    ) {
    // equals passes dataBytesA[33] as all three arguments. For a key of 2 this gives an
    // accumulator of 114, a length of 20 and a start index of 38.
    var accumulator = 116 - baseValue
    val length = bufferLength + 18
    val dataRef = dataBytesA
    var tableIndex = 40 - initialOffset
    val buf = ByteArray(length)
    // The loop stops after writing buf[maxIndex], so exactly length bytes are filled and length
    // must be at least 1.
    val maxIndex = length - 1
    var writeIndex = 0
    if (dataRef == null) {
        accumulator = tableIndex + maxIndex - 16
    }
    while (true) {
        buf[writeIndex] = accumulator.toByte()
        if (writeIndex == maxIndex) {
            break
        }
        tableIndex += 1
        // buf[i] equals the start value plus (table[start+j] - 16) summed for j from 1 to i,
        // truncated to a byte.
        accumulator += -16 + dataRef[tableIndex]
        writeIndex++
    }
    out[0] = String(buf, Charsets.ISO_8859_1)
    }

    // Builds a string from dataBytesD; each step adds the next table byte minus 6
    private fun decodeFromTableD(
    reverseIndex: Int,
    indexA: Int,
    indexB: Int,
    out: Array<Any?>
    ) {
     val dataRef = dataBytesD
     // equals passes dataBytesD[6] - 1 for all three arguments. For a key of 1 this gives a length
     // of 15, an accumulator of 61 and a start index of 1.
     val length = 19 - (indexB * 4)
     var accumulator = 65 - (indexA * 4)
     var tableIndex = 3 - (reverseIndex * 2)
     val buf = ByteArray(length)
     val maxIndex = length - 1
     var writeIndex = 0

     if (dataRef == null) {
         accumulator += tableIndex
         accumulator += -6
     }

     while (true) {
         buf[writeIndex] = accumulator.toByte()
         // tableIndex moves before the stop test, but the increment made on the final pass is
         // never read.
         tableIndex += 1
         if (writeIndex == maxIndex) {
             break
         }
         writeIndex += 1
         // buf[i] equals the start value plus (table[start+j] - 6) summed for j from 1 to i,
         // truncated to a byte.
         accumulator += -6 + dataRef[tableIndex]
     }
     out[0] = String(buf, Charsets.ISO_8859_1)
 }

    // Builds a string from dataBytesJ; each step subtracts the next table byte and adds 2
    private fun decodeFromTableJ(
    loopLimit: Short,
    reverseOffset: Short,
    initialBias: Int,
    out: Array<Any?>
    ) {
    // Unlike the other table helpers, this walk reads table[start] itself as its first step rather
    // than table[start+1].
    var accumulator = 106 - loopLimit
    var tableIndex = 4 + reverseOffset * 15
    // For the class lookup in equals (k-1, k, k-1 with k = dataBytesJ[5]) and k = 1: accumulator
    // 106, start index 19, length 16. The method lookup (k, k-1, k-1) gives 105, 4 and 16.
    val length = 16 + initialBias * 3
    val buf = ByteArray(length)
    var writeIndex = 0
    val dataRef = dataBytesJ

    if (dataRef == null) {
         tableIndex++
         accumulator = length - accumulator + 2
    }

    while (true) {
       val next = writeIndex + 1
       buf[writeIndex] = accumulator.toByte()
        if (next == length) {
            break
        }
        val step = dataRef[tableIndex]
        tableIndex += 1
        // buf[i] equals the start value minus (table[start+j] - 2) summed for j from 0 to i-1,
        // truncated to a byte.
        accumulator = accumulator - step + 2
        writeIndex = next
    }
    out[0] = String(buf, Charsets.ISO_8859_1)
    }

    // Decodes charTable[start until start + length] through reflectively resolved helpers
    private fun resolveReflectiveName(salt: Char, start: Int, length: Int, out: Array<Any?>) {
        // Both passes use counter.index as their loop variable. Nothing in this method increments
        // it except the reflective call at the end of each iteration, so the loops rely on that
        // call to advance it.
        val counter = Counter()
        // One Long per output character, filled in the first pass and turned into chars in the
        // second.
        val entries = LongArray(length)
        counter.index = 0

        while (counter.index < length) {
            val slot = counter.index
            val encoded = charTable[start + counter.index]
            val a = try {
                val args = arrayOf<Any?>(encoded.code)
                // Each Method is resolved once per cache key and stored in
                // ReflectionCache.methodCache, so later calls skip lookupClass and getMethod.
                var method: Any? = ReflectionCache.methodCache.get(1663405780)
                if (method == null) {
                    val cls = ReflectionCache.lookupClass(
                        44 - (ViewConfiguration.getTapTimeout() shr 16),
                        949 - TextUtils.indexOf("", '0', 0),
                        View.resolveSizeAndState(0, 0, 0).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // The name comes from decodeFromTableG with offsetIncrement 1, a one-character
                    // name.
                    decodeFromTableG(seed, seed.toInt(), (seed + 1).toShort(), name)
                    method = cls.getMethod(name[0] as String, Int::class.java)
                    ReflectionCache.methodCache.put(1663405780, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing
                // the cause surfaces the original exception, while one without a cause, such as a
                // lookup failure, is rethrown as is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // The character's position is an argument, so the same encoded char can produce
            // different values at different positions.
            val position = counter.index.toLong()
            entries[slot] = try {
                val args = arrayOf<Any?>(a, position, cipherKey, salt.code)
                var method: Any? = ReflectionCache.methodCache.get(1829037036)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.lookupClass(
                        4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        807 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        View.getDefaultSize(0, 0).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // This differs from the earlier lookup only in offsetIncrement 0, which yields
                    // a different one-character name.
                    decodeFromTableG(seed, seed.toInt(), seed.toShort(), name)
                    method = cls.getMethod(
                        name[0] as String,
                        Long::class.java,
                        Long::class.java,
                        Long::class.java,
                        Int::class.java
                    )
                    ReflectionCache.methodCache.put(1829037036, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // Advances counter.index
            try {
                val args = arrayOf<Any?>(counter, counter)
                var method: Any? = ReflectionCache.methodCache.get(1237815850)
                if (method == null) {
                    method = (ReflectionCache.lookupClass(
                        (android.os.Process.myPid() shr 22) + 24,
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2467,
                        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1237815850, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Each Long is narrowed with toInt().toChar(), keeping only its low 16 bits.
        val b = CharArray(length)
        // The first pass leaves index at length, so it is reset before the second pass.
        counter.index = 0

        while (counter.index < length) {
            b[counter.index] = entries[counter.index].toInt().toChar()
            // Advances counter.index
            try {
                val args = arrayOf<Any?>(counter, counter)
                var method: Any? = ReflectionCache.methodCache.get(1237815850)
                if (method == null) {
                    method = (ReflectionCache.lookupClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 24,
                        2468 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1237815850, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        out[0] = String(b)
    }

    // Shifts each char, rotates the result left by offset and optionally reverses it
    private fun decodeString(
    offset: Int,
    salt: String?,
    total: Int,
    swap: Boolean,
    charOffset: Int,
    out: Array<Any?>
    ) {
    val entryStep = previousState + 27
    currentState = entryStep % 128
    val chars: CharArray?
    if (entryStep % 2 == 0) {
        val trap = 70 / 0
        // A null salt leaves chars null, and chars!! below then throws whenever total is positive.
        // A non-null salt must hold at least total chars.
        chars = salt?.toCharArray()
    } else {
        chars = salt?.toCharArray()
    }
    val state = CharState()
    var buffer = CharArray(total)
    state.index = 0

    while (state.index < total) {
        currentState = (previousState + 63) % 128
        state.current = chars!![state.index]
        // Each output char is charOffset plus the input char code, before the key subtraction that
        // follows.
        val a = charOffset + state.current.code
        buffer[state.index] = a.toChar()
        // toChar() keeps the low 16 bits, so the subtraction wraps modulo 65536.
        buffer[state.index] = (buffer[state.index].code - (xorKey.toLong() xor 0x3d0aa26af9f09f04L).toInt()).toChar()
        state.index++
    }

    // This rotates left by offset: temp[offset until total] moves to the front and temp[0 until
    // offset] to the end. With total 4 and offset 1, [a,b,c,d] becomes [b,c,d,a]. An offset equal
    // to total leaves the order unchanged, and an offset above total makes arraycopy throw.
    if (offset > 0) {
        currentState = (previousState + 69) % 128
        state.shift = offset
        val temp = CharArray(total)
        System.arraycopy(buffer, 0, temp, 0, total)
        System.arraycopy(temp, 0, buffer, total - state.shift, state.shift)
        System.arraycopy(temp, state.shift, buffer, 0, total - state.shift)
        previousState = (currentState + 121) % 128
    }

    if (swap) {
        val swapStep = currentState + 13
        previousState = swapStep % 128
        val b = CharArray(total)
        state.index = if (swapStep % 2 != 0) 1 else 0
        while (state.index < total) {
            b[state.index] = buffer[total - state.index - 1]
            state.index++
        }
        buffer = b
    }

    // out[0] receives the assembled string on both exit paths.
    val result = String(buffer)
    val exitStep = previousState + 117
    currentState = exitStep % 128
    if (exitStep % 2 == 0) {
        val trap = 20 / 0
        out[0] = result
        return
    }
    out[0] = result
    }

    /**
     * The check block runs on every call, including comparisons with itself. Equality is then
     * reference identity, or a GeolocationResult with equal viewModel and device.
     */
    override fun equals(any: Any?): Boolean {
        // Integrity check: compares two values computed at runtime and reports a mismatch
        run integrityCheck@{
            val results: Array<Any?>
            // A stored timestamp older than 1878 units forces the values to be computed again
            val cacheValid = try {
                val holderClass = ReflectionCache.lookupClass(
                    TextUtils.indexOf("", "") + 55,
                    SystemClock.uptimeMillis().compareTo(0L) + 163,
                    (android.os.Process.myPid() shr 22).toChar()
                ) as Class<*>
                // The same table byte feeds all three arguments, and the decoded name is also used
                // at the write below, so both reach the same timestamp field.
                val timestampKey = dataBytesA[33]
                val timestampName = arrayOfNulls<Any>(1)
                decodeFromTableA(timestampKey.toShort(), timestampKey.toShort(), timestampKey.toShort(), timestampName)
                val timestamp = holderClass.getField(timestampName[0] as String).getLong(null)
                // A timestamp of -1 means nothing is stored yet, so the values are computed.
                if (timestamp == -1L) {
                    false
                } else {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val clockClassName = arrayOfNulls<Any>(1)
                    resolveReflectiveName(
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        KeyEvent.getDeadChar(0, 0),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 22,
                        clockClassName
                    )
                    // The clock class and its static no-argument method are named at runtime, and
                    // the method's result must be a Long.
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val clockMethodName = arrayOfNulls<Any>(1)
                    resolveReflectiveName(
                        (TextUtils.indexOf("", "") + 25522).toChar(),
                        23 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        Gravity.getAbsoluteGravity(0, 0) + 15,
                        clockMethodName
                    )
                    timestamp + 1878L >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            if (cacheValid) {
                val holderClass = ReflectionCache.lookupClass(
                    55 - TextUtils.getOffsetAfter("", 0),
                    163 - TextUtils.indexOf("", '0', 0, 0),
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
                ) as Class<*>
                val table = dataBytesA
                val resultsName = arrayOfNulls<Any>(1)
                decodeFromTableA(
                    (table[55] - 1).toByte().toShort(),
                    table[24].toShort(),
                    (-table[20]).toByte().toShort(),
                    resultsName
                )
                // The array read here is the one stored by the recompute branch under the same
                // decoded field name.
                results = holderClass.getField(resultsName[0] as String).get(null) as Array<Any?>
            } else {
                val providerName = arrayOfNulls<Any>(1)
                resolveReflectiveName(
                    (7049 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    (android.os.Process.myPid() shr 22) + 37,
                    25 - MotionEvent.axisFromString(""),
                    providerName
                )
                val providerClass = Class.forName(providerName[0] as String)
                val contextGetterName = arrayOfNulls<Any>(1)
                resolveReflectiveName(
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37488).toChar(),
                    AndroidCharacter.getMirror('0').code + 15,
                    KeyEvent.getModifierMetaStateMask().toByte() + 19,
                    contextGetterName
                )
                // A static no-argument method on the provider class supplies the Context, and its
                // application context is used when present.
                var context = providerClass.getMethod(contextGetterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    // Without a Context the rest of the check is skipped and equals moves straight
                    // to the field comparison.
                    return@integrityCheck
                }

                // This instance is passed to a static helper that takes Any and returns an Int,
                // which becomes the second argument of the results call.
                val hashValue = try {
                    val args = arrayOf<Any?>(this)
                    val classKey = (dataBytesJ[5] - 1).toByte()
                    val classKey2 = dataBytesJ[5]
                    val helperClassName = arrayOfNulls<Any>(1)
                    decodeFromTableJ(classKey.toShort(), classKey2.toShort(), (classKey2 - 1).toByte().toInt(), helperClassName)
                    val helperClass = Class.forName(helperClassName[0] as String)
                    val methodKey = dataBytesJ[5]
                    val methodKey2 = (methodKey - 1).toByte()
                    val helperMethodName = arrayOfNulls<Any>(1)
                    decodeFromTableJ(methodKey.toShort(), methodKey2.toShort(), methodKey2.toInt(), helperMethodName)
                    helperClass.getMethod(helperMethodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // The results come from a static method taking (Context, Int). They must be an
                // array whose first two elements are IntArrays.
                results = try {
                    val args = arrayOf<Any?>(context, hashValue)
                    var method: Any? = ReflectionCache.methodCache.get(-1433326914)
                    if (method == null) {
                        val cls = ReflectionCache.lookupClass(
                            55 - Gravity.getAbsoluteGravity(0, 0),
                            164 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val first = (-dataBytesA[36]).toByte()
                        val third = (dataBytesA[15] + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Or-ing with 0x24 sets bits 2 and 5 of the key before it is used as the
                        // initial offset.
                        decodeFromTableA(first.toShort(), (first.toInt() or 0x24).toByte().toShort(), third.toShort(), name)
                        method = cls.getMethod(name[0] as String, Context::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(-1433326914, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val storeClass = ReflectionCache.lookupClass(
                    54 - TextUtils.indexOf("", '0', 0, 0),
                    164 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    ExpandableListView.getPackedPositionGroup(0L).toChar()
                ) as Class<*>
                val table = dataBytesA
                val resultsName = arrayOfNulls<Any>(1)
                decodeFromTableA(
                    (table[55] - 1).toByte().toShort(),
                    table[24].toShort(),
                    (-table[20]).toByte().toShort(),
                    resultsName
                )
                // The recomputed array is stored under the field name read by the valid branch, so
                // later calls inside the window reuse it.
                storeClass.getField(resultsName[0] as String).set(null, results)

                val now = try {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val clockClassName = arrayOfNulls<Any>(1)
                    resolveReflectiveName(
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 21,
                        clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val length = PointF.length(0.0f, 0.0f)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    resolveReflectiveName(
                        (Color.green(0) + 25522).toChar(),
                        22 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        TextUtils.indexOf("", '0') + 16,
                        clockMethodName
                    )
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }

                val timestampClass = ReflectionCache.lookupClass(
                    KeyEvent.normalizeMetaState(0) + 55,
                    164 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    Drawable.resolveOpacity(0, 0).toChar()
                ) as Class<*>
                val timestampKey = dataBytesA[33]
                val timestampName = arrayOfNulls<Any>(1)
                decodeFromTableA(timestampKey.toShort(), timestampKey.toShort(), timestampKey.toShort(), timestampName)
                // Storing the current clock value restarts the 1878-unit window, which is measured
                // against the same clock as the read above.
                timestampClass.getField(timestampName[0] as String).set(null, now)
            }

            // Both casts and [0] throw unless each slot holds a non-empty IntArray.
            val v1 = (results[1] as IntArray)[0]
            val v2 = (results[0] as IntArray)[0]

            if (v2 != v1) {
                // The code is the xor of the two ints taken as unsigned 32 bits, with bits 32 and
                // 34 set. For example, v1 3 and v2 5 xor to 6, giving 0x500000006.
                val code = ((v1 xor v2).toLong() and 0xffffffffL) or 0x500000000L
                val reporter = try {
                    // A static no-argument method supplies the object on which the report method
                    // is later invoked.
                    var method: Any? = ReflectionCache.methodCache.get(1256234693)
                    if (method == null) {
                        val cls = ReflectionCache.lookupClass(
                            35 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            1779 - TextUtils.getOffsetBefore("", 0),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val key = (dataBytesD[6] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Both lookups decode the same name from the same key but resolve it with
                        // different parameter lists.
                        decodeFromTableD(key.toInt(), key.toInt(), key.toInt(), name)
                        method = cls.getMethod(name[0] as String)
                        ReflectionCache.methodCache.put(1256234693, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val list = ArrayList<Any?>()
                try {
                    // The arguments are a fixed int, the mismatch code, a new empty list and a
                    // null String, matching the (Int, Long, List, String) signature.
                    val args = arrayOf<Any?>(-662866700, code, list, null)
                    var method: Any? = ReflectionCache.methodCache.get(-290482215)
                    if (method == null) {
                        val cls = ReflectionCache.lookupClass(
                            41 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1739,
                            (24785 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        ) as Class<*>
                        val key = (dataBytesD[6] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeFromTableD(key.toInt(), key.toInt(), key.toInt(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.java,
                            Long::class.java,
                            List::class.java,
                            String::class.java
                        )
                        ReflectionCache.methodCache.put(-290482215, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val missing: Int? = null
                Toast.makeText(null, v2 + missing!!, 1).show()
            }
        }

        if (this === any) {
            // Identical references are equal without looking at the fields; only the counter
            // changes on this path.
            counter = (securityResult + 65) % 128
        } else {

            if (any !is GeolocationResult) {
                securityResult = (counter + 67) % 128
                return false
            }else if (this.viewModel != any.viewModel){
                return false
            }else {
                // Kotlin's != calls equals and handles nulls, so two null devices count as equal.
                return if (this.device != any.device) {
                    false
                } else {
                    true
                }
            }
        }
        return true

    }



    /**
     * The result is 31 * hash(viewModel) + hash(device), with null counted as 0; for example,
     * hashes 2 and 5 give 67. Equal objects hash alike because equals compares the same two
     * fields.
     */
    override fun hashCode(): Int {
        val hVm: Int
        if (viewModel == null) {
            hVm = 0
        } else {
            hVm = viewModel.hashCode()
            counter = (securityResult + 113) % 128
        }
        var hDevice = 0
        val step: Int
        if (device == null) {
            step = counter + 17
        } else {
            hDevice = device.hashCode()
            step = counter + 15
        }
        // Only the shared counters change in these steps; the returned hash does not depend on
        // them.
        securityResult = step % 128
        return (hVm * 31) + hDevice
    }

    override fun toString(): String {
        val minVolume = AudioTrack.getMinVolume()
        val prefixOut = arrayOfNulls<Any>(1)
        // Color.green(0) is 0, so the offset is 8. A zero minimum volume gives a length of 15, and
        // a scroll delay below 65536 gives a char offset of 96; an offset of 8 fits inside 15
        // chars.
        decodeString(
            Color.green(0) + 8,
            "",
            15 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            false,
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 96,
            prefixOut
        )
        val prefix = (prefixOut[0] as String).intern()
        // Kotlin's toString() on a nullable value returns "null" for null, as string concatenation
        // does for device below.
        val viewModelText = viewModel.toString()
        val length = PointF.length(0.0f, 0.0f)
        val separatorOut = arrayOfNulls<Any>(1)
        // resolveOpacity(0, 0) returns 0 for equal inputs, so the offset is 3. PointF.length(0, 0)
        // is 0, giving a length of 9.
        decodeString(
            Drawable.resolveOpacity(0, 0) + 3,
            "",
            9 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            false,
            85 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            separatorOut
        )
        val a = prefix + viewModelText + (separatorOut[0] as String).intern() + device + ""

        // counter is rewritten from securityResult, and the returned text is the same string a on
        // both paths.
        val step = securityResult + 39
        counter = step % 128
        if (step % 2 != 0) {
            return a
        }
        val trap = 59 / 0
        return a
    }



}

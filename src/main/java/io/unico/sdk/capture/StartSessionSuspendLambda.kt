// SuspendLambda and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import support.DecoderState
import support.ResultChecks
import support.RuntimeReflection

/**
 * Suspend lambda that runs [StartSessionContextBlock] in the coroutine context of its [CaptureController].
 */
internal final class StartSessionSuspendLambda(
    private final val event: CaptureController,
    continuation: Continuation<in StartSessionSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
      /**
       * Coroutine label read by invokeSuspend: 0 means the body has not started, and 1 means
       * withContext has been entered, so the next resume only surfaces its result. Any other value
       * makes invokeSuspend throw IllegalStateException.
       */
      private var flowState: Int = 0

      /**
       * Runs the state machine for one start or resume. On label 0 it checks the incoming result
       * and fetches the controller's coroutine context. It then builds a StartSessionContextBlock
       * for the same controller, records label 1 and hands the block to withContext with this
       * lambda as continuation. If withContext returns COROUTINE_SUSPENDED, that marker goes up
       * the chain, and the coroutine machinery later calls this method again with the block's
       * result, taking the label 1 branch.
       */
      public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unused = 2 % 2
        // Advances the companion counters shared by every instance; each is stored as a sum
        // reduced with % 128, and trapped follows the parity of step.
        val step = stateFlag + 27
        stateCounter = step % 128
        val trapped: Boolean
        if (step % 2 != 0) {
            val counter = sessionCounter
            sessionFlag = counter * 28 shr 22714
            trapped = counter * 140 == 0
        } else {
            val counter = sessionCounter + 49
            sessionFlag = counter % 128
            trapped = counter % 2 == 0
        }
        // Captured before the label check so the comparison with withContext's outcome below uses
        // the standard suspension marker.
        val suspended = COROUTINE_SUSPENDED
        // Read once; the when below branches on this snapshot, not on flowState as it is changed
        // later.
        val state = flowState
        if (trapped) {
            val trap = 56 / 0
        }
        when (state) {
            0 -> {
            }
            1 -> {
                // On resume, a failed withContext result is rethrown here, so exceptions from the
                // context block reach the coroutine's caller; a success ends the lambda with Unit.
                ResultChecks.throwOnFailure(result.value)
                return Unit
            }
            else -> {
                // The message is produced by decryptString into a single-slot array, the
                // out-parameter convention used by every decoder in the companion.
                val message = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), 47 - (ViewConfiguration.getTouchSlop() shr 8), message)
                throw IllegalStateException((message[0] as String).intern())
            }
        }
        // Start path: a failure result passed to the first call is rethrown before any work is
        // done.
        ResultChecks.throwOnFailure(result.value)
        // The context comes from the controller through its accessor, so the block runs in
        // whatever context that controller holds.
        val context = CaptureController.accessCoroutineContext(event) as CoroutineContext
        // Passing null as the block's continuation leaves it unbound; withContext supplies the
        // continuation when it starts the block.
        val function = StartSessionContextBlock(event, null) as Function2<*, *, *>
        // Must be set before the call. If withContext suspends and later resumes this lambda,
        // invokeSuspend runs again and would start the block a second time if the label were still
        // 0.
        flowState = 1
        // Calls withContext with this lambda as its continuation, as compiled suspend code does.
        val withContextCall: suspend (CoroutineContext, suspend CoroutineScope.() -> Unit) -> Unit = ::withContext
        // Viewing the suspend reference as a three-argument function exposes the hidden
        // continuation parameter, so withContext resumes this lambda. Its raw return value is
        // either the block's result or COROUTINE_SUSPENDED.
        val outcome = (withContextCall as (CoroutineContext, Any?, Continuation<Any?>) -> Any?)(context, function, this)
        if (outcome === suspended) {
            // Counter bookkeeping on the suspended path; stateFlag and sessionCounter are updated
            // with % 128 before the marker is returned.
            val counter = stateCounter
            val next = counter + 69
            stateFlag = next % 128
            val parity = next % 2
            val flag = sessionFlag
            sessionCounter = (flag + 37) % 128
            val check = flag + 71
            sessionCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            val tail = counter + 99
            stateFlag = tail % 128
            if (tail % 2 == 0) {
                throw NullPointerException()
            }
            // Returning the marker tells the caller the coroutine is suspended; the block's result
            // arrives later through a second invokeSuspend call.
            return suspended
        }
        // Reached when withContext completed without suspending; the block's own return value is
        // dropped.
        return Unit
      }

      /**
       * Builds the continuation for one run of the lambda, but only after a check whose outcome
       * decides between returning a fresh instance and reporting. The check data comes from a
       * static field cached on a loaded class while its recorded stamp is still within 1890 of a
       * clock reading. Otherwise it comes from a reflective call given the application Context and
       * a hash of this instance, and a fresh result is stored with a new stamp only when a Context
       * was available. Equal first entries of parts[0] and parts[1] return a new lambda; a
       * mismatch is reported and NullPointerException is thrown.
       */
      public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
         val unused = 2 % 2
         val step = stateCounter + 23
         stateFlag = step % 128
         val parity = step % 2
         val drawingKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 41430).toChar()
         // PointF.length of a zero vector is 0, so the sign test adds 0 and the second loader
         // argument is 24.
         val zeroLength = PointF.length(0.0f, 0.0f)
         val stampClass = RuntimeReflection.loadClass(drawingKey,
                 (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 24,
                 (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 359) as Class<*>
         val fieldData = fieldNameData!!
         // The stamp field name comes from decodeFieldName seeded by byte 19 of fieldNameData.
         // Here start and trim are that byte plus one and the seed is its negation.
         val seed = fieldData[19]
         val nameSeed = (seed + 1).toByte()
         val stampName = arrayOfNulls<Any>(1)
         decodeFieldName(nameSeed, nameSeed, (-seed).toByte().toInt(), stampName)
         // getLong(null) reads a static long; a value of -1 means no stamp was recorded, which
         // forces a fresh check.
         val stamp = stampClass.getField(stampName[0] as String).getLong(null)
         var parts: Array<Any?>? = null
         // Tracks whether parts came from the static cache; while it stays false, the full check
         // below runs.
         var cached = false
         if (stamp != -1L) {
             val check = stateCounter + 49
             stateFlag = check % 128
             val checkParity = check % 2
             val clockClassName = arrayOfNulls<Any>(1)
             decodeChars(byteArrayOf(), false, intArrayOf(), clockClassName)
             val clockClass = Class.forName(clockClassName[0] as String)
             val clockMethodName = arrayOfNulls<Any>(1)
             decodeChars(byteArrayOf(), true, intArrayOf(), clockMethodName)
             // Reuses the cached array while the stamp plus 1890 is not below the current clock
             // reading. A stamp of 10000 accepts readings up to 11890, while a reading of 12000
             // falls through to a fresh check.
             if (stamp + 1890L >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long) {
                 val holderClass = RuntimeReflection.loadClass((TextUtils.indexOf("", '0', 0, 0) + 41431).toChar(),
                         (android.os.Process.myTid() shr 22) + 24, android.os.Process.getGidForName("") + 360) as Class<*>
                 // Name of the cached-array field: start is the negated byte 19, and trim and seed
                 // are one less. This is the same derivation used when the array is stored below,
                 // so reads and writes address one field.
                 val cachedSeed = (-fieldData[19]).toByte()
                 val cachedNameSeed = (cachedSeed - 1).toByte()
                 val cachedName = arrayOfNulls<Any>(1)
                 decodeFieldName(cachedSeed, cachedNameSeed, cachedNameSeed.toInt(), cachedName)
                 // The stored value is whatever the fresh path last wrote; it goes through the
                 // cached three-argument method before use.
                 val stored = holderClass.getField(cachedName[0] as String).get(null)
                 parts = try {
                     val args = arrayOf<Any?>(stored, -1375898650, 0)
                     // Reflective methods are resolved once per integer key: a miss loads the
                     // class, resolves the method and stores it, and later calls at any site
                     // sharing the key reuse that Method. Every site using key 1590087265 resolves
                     // a static method taking an Object array and two ints, so whichever resolves
                     // first serves all of them.
                     var method: Any? = RuntimeReflection.methodCache.get(1590087265)
                     if (method == null) {
                         val loaderKey = TextUtils.indexOf("", "", 0).toChar()
                         val loaderSize = TextUtils.getOffsetAfter("", 0) + 23
                         val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                         method = (RuntimeReflection.loadClass(loaderKey, loaderSize,
                                 2404 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)) as Class<*>)
                                 .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                         RuntimeReflection.methodCache.put(1590087265, method)
                     }
                     (method as Method).invoke(null, *args) as Array<Any?>?
                 } catch (e: Throwable) {
                     // Method.invoke wraps exceptions from the target in
                     // InvocationTargetException; rethrowing the cause surfaces the original
                     // exception, and a throwable without a cause is rethrown as is.
                     throw e.cause ?: e
                 }
                 // Set only after the cached array was read and transformed, so a failure above
                 // propagates instead of falling back to the fresh path.
                 cached = true
             }
         }
         // Fresh path, taken when no stamp exists or the stamp is outside the reuse window.
         if (!cached) {
             val contextClassName = arrayOfNulls<Any>(1)
             decodeChars(byteArrayOf(), false, intArrayOf(), contextClassName)
             val contextClass = Class.forName(contextClassName[0] as String)
             val contextMethodName = arrayOfNulls<Any>(1)
             decodeChars(byteArrayOf(), false, intArrayOf(), contextMethodName)
             // The Context comes from a static no-argument method and may be null; a non-null one
             // is replaced by its application Context before use.
             var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
             if (context != null) {
                 val check = stateCounter + 3
                 stateFlag = check % 128
                 val checkParity = check % 2
                 context = context.applicationContext
             }
             val hashClassName = arrayOfNulls<Any>(1)
             decodeChars(byteArrayOf(0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1), false, intArrayOf(), hashClassName)
             val hashClass = Class.forName(hashClassName[0] as String)
             val hashMethodName = arrayOfNulls<Any>(1)
             decodeChars(byteArrayOf(), false, intArrayOf(), hashMethodName)
             // An int hash of this lambda instance, computed by a static method taking an Object,
             // is one of the three check arguments.
             val hash = hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, this) as Int
             parts = try {
                 // Argument order matters: Context, the instance hash, then a fixed int, matching
                 // the (Context, int, int) signature resolved below.
                 val args = arrayOf<Any?>(context, hash, -1375898650)
                 // Bytes 39 and 51 of classNameData seed both names; the class name takes them in
                 // one order and the method name in the swapped order.
                 val classData = classNameData!!
                 val first = classData[39]
                 val second = classData[51]
                 val checkClassName = arrayOfNulls<Any>(1)
                 decodeClassName(first, second.toShort(), second.toShort(), checkClassName)
                 val checkClass = Class.forName(checkClassName[0] as String)
                 val third = classData[51]
                 val fourth = classData[39]
                 val checkMethodName = arrayOfNulls<Any>(1)
                 decodeClassName(third, fourth.toShort(), fourth.toShort(), checkMethodName)
                 checkClass.getMethod(checkMethodName[0] as String, Context::class.java, Int::class.javaPrimitiveType,
                         Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
             } catch (e: Throwable) {
                 throw e.cause ?: e
             }
             // Only a non-null Context leads to caching. Otherwise parts serves this call alone
             // and the stamp field keeps its old value.
             if (context != null) {
                 val check = stateFlag + 73
                 stateCounter = check % 128
                 val checkParity = check % 2
                 val holderClass = RuntimeReflection.loadClass(((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 41430).toChar(),
                         android.os.Process.getGidForName("") + 25, TextUtils.indexOf("", '0') + 360) as Class<*>
                 val cachedSeed = (-fieldData[19]).toByte()
                 val cachedNameSeed = (cachedSeed - 1).toByte()
                 val cachedName = arrayOfNulls<Any>(1)
                 decodeFieldName(cachedSeed, cachedNameSeed, cachedNameSeed.toInt(), cachedName)
                 // Stores the new parts in the static field read on the cached path, so later
                 // calls within the window skip the reflective check.
                 holderClass.getField(cachedName[0] as String).set(null, parts)
                 // Any failure reading the clock becomes a plain RuntimeException without the
                 // original cause.
                 val now: Long = try {
                     val clockClassName = arrayOfNulls<Any>(1)
                     decodeChars(byteArrayOf(), false, intArrayOf(), clockClassName)
                     val clockClass = Class.forName(clockClassName[0] as String)
                     val clockMethodName = arrayOfNulls<Any>(1)
                     decodeChars(byteArrayOf(), true, intArrayOf(), clockMethodName)
                     clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                 } catch (e: Exception) {
                     throw RuntimeException()
                 }
                 val timeClass = RuntimeReflection.loadClass((41430 - TextUtils.getOffsetAfter("", 0)).toChar(),
                         (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24,
                         359 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
                 val timeSeed = fieldData[19]
                 val timeNameSeed = (timeSeed + 1).toByte()
                 val timeName = arrayOfNulls<Any>(1)
                 decodeFieldName(timeNameSeed, timeNameSeed, (-timeSeed).toByte().toInt(), timeName)
                 // Records the clock reading as the new stamp in the field read at the top of this
                 // method, opening a new reuse window.
                 timeClass.getField(timeName[0] as String).set(null, now)
             }
         }
         // parts must hold IntArrays at indices 0, 1 and 3; the check passes when the first
         // element of parts[0] equals the first element of parts[1].
         val expected = (parts!![1] as IntArray)[0]
         val actual = (parts[0] as IntArray)[0]
         if (actual == expected) {
             // parts[3][0] is handed to the shared transform as its int argument. The result feeds
             // a second transform the same way, and each result must again carry an IntArray at
             // index 3.
             val firstIndex = (parts[3] as IntArray)[0]
             val unpacked = try {
                 val args = arrayOf<Any?>(parts, firstIndex, 0)
                 var method: Any? = RuntimeReflection.methodCache.get(1590087265)
                 if (method == null) {
                     val loaderKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                     val loaderSize = Color.red(0) + 23
                     val friction = ViewConfiguration.getScrollFriction()
                     method = (RuntimeReflection.loadClass(loaderKey, loaderSize,
                             2405 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)) as Class<*>)
                             .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                     RuntimeReflection.methodCache.put(1590087265, method)
                 }
                 (method as Method).invoke(null, *args) as Array<Any?>?
             } catch (e: Throwable) {
                 throw e.cause ?: e
             }
             val secondIndex = (unpacked!![3] as IntArray)[0]
             val verified = try {
                 val args = arrayOf<Any?>(unpacked, secondIndex, 0)
                 var method: Any? = RuntimeReflection.methodCache.get(1590087265)
                 if (method == null) {
                     method = (RuntimeReflection.loadClass((ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                             23 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                             2403 - TextUtils.indexOf("", '0')) as Class<*>)
                             .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                     RuntimeReflection.methodCache.put(1590087265, method)
                 }
                 (method as Method).invoke(null, *args) as Array<Any?>?
             } catch (e: Throwable) {
                 throw e.cause ?: e
             }
             // The new instance is bound to the caller's completion, so each run gets its own
             // flowState starting at 0.
             val fresh = StartSessionSuspendLambda(event, completion as Continuation<in StartSessionSuspendLambda>) as Continuation<Unit>
             val previous = sessionCounter
             // The bit expressions rely on two identities modulo 2^32: (a and b) + (a or b) equals
             // a + b, and ((a or b) shl 1) - (a xor b) equals a + b. For a = 5 and b = 3, the
             // first gives 1 + 7 = 8. So sumA is square - 1425007213 * token, and sumB subtracts
             // token * 2038625721 more, with Int overflow wrapping.
             val token = (verified!![3] as IntArray)[0]
             val square = token * token
             val scaledA = -(1425007213 * token)
             val sumA = (square and scaledA) + (square or scaledA)
             val scaledB = -(token * 2038625721)
             val sumB = (sumA and scaledB) + (scaledB or sumA)
             // Adds the constant 0x98160969 by the same identity; the literal exceeds the Int
             // range, so toInt() yields its negative two's-complement value.
             val masked = (sumB and 0x98160969.toInt()) + (0x98160969.toInt() or sumB)
             val high20 = masked shr 20
             // 0xffffe001 is the complement of 0x1ffe and equals -8191, so quotientA is (high20 -
             // 8191) / 4096 and incremented is quotientA + 1. Likewise 0xffff8001 is -32767,
             // giving quotientB = (high18 - 32767) / 16384.
             val quotientA = ((high20 and 0x1ffe.inv()) + (high20 or 0xffffe001.toInt())) / 4096
             val incremented = ((quotientA or 1) shl 1) - (quotientA xor 1)
             val high18 = masked shr 18
             val quotientB = (((high18 or 0xffff8001.toInt()) shl 1) - (high18 xor 0xffff8001.toInt())) / 16384
             val combined = -(((quotientB and 1) + (quotientB or 1)) xor (((masked or incremented) shl 1) - (incremented xor masked)))
             // (combined xor 4) + ((combined and 4) shl 1) equals combined + 4. The divisor is
             // (high23 - 1023) / 512 + 1, since 0xfffffc01 is -1023.
             val adjusted = (combined xor 4) + ((combined and 4) shl 1)
             val high23 = adjusted shr 23
             val divisor = ((high23 and 0x3fe.inv()) + (high23 or 0xfffffc01.toInt())) / 512 + 1
             // The first identity turns the negated term into -(divisor + 1), which is masked with
             // adjusted and scaled by 1230. sessionFlag becomes the previous sessionCounter plus
             // 615000 divided by that, reduced with % 128.
             sessionFlag = (previous + 615000 / ((-((divisor and 1) + (divisor or 1)) and adjusted) * 1230)) % 128
             val tail = stateCounter + 57
             stateFlag = tail % 128
             if (tail % 2 == 0) {
                 val trap = 78 / 0
             }
             // Returned only on the matching path; runInScope casts it back to
             // StartSessionSuspendLambda.
             return fresh
         }
         // Report code: the low 32 bits hold expected xor actual read as unsigned, and 0x500000000
         // sets bits 32 and 34. For expected 6 and actual 3, the value is 0x500000005.
         val mask = ((expected xor actual).toLong() and 0xffffffffL) or 0x500000000L
         // The reporter is the result of a static no-argument method resolved under its own cache
         // key, and it is the receiver of the report call below.
         val reporter = try {
             var method: Any? = RuntimeReflection.methodCache.get(-1551248921)
             if (method == null) {
                 method = (RuntimeReflection.loadClass((ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                         ImageFormat.getBitsPerPixel(0) + 39, View.MeasureSpec.makeMeasureSpec(0, 0) + 2593) as Class<*>)
                         .getMethod("")
                 RuntimeReflection.methodCache.put(-1551248921, method)
             }
             (method as Method).invoke(null)
         } catch (e: Throwable) {
             throw e.cause ?: e
         }
         // Passed empty to the report method, whose signature is (int, long, List, String); the
         // String argument is null.
         val list = ArrayList<Any?>()
         try {
             val args = arrayOf<Any?>(-733682938, mask, list, null)
             var method: Any? = RuntimeReflection.methodCache.get(-175486891)
             if (method == null) {
                 val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                 val loaderKey = (21563 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                 val loaderSize = (ViewConfiguration.getScrollBarSize() shr 8) + 56
                 val threadTime = SystemClock.currentThreadTimeMillis()
                 method = (RuntimeReflection.loadClass(loaderKey, loaderSize,
                         2538 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)) as Class<*>)
                         .getMethod("", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java)
                 RuntimeReflection.methodCache.put(-175486891, method)
             }
             (method as Method).invoke(reporter, *args)
         } catch (e: Throwable) {
             throw e.cause ?: e
         }
         // After reporting, parts goes through the shared transform once more with parts[3][0],
         // then the method throws NullPointerException, so a mismatch never yields a continuation.
         val lastIndex = (parts[3] as IntArray)[0]
         try {
             val args = arrayOf<Any?>(parts, lastIndex, 0)
             var method: Any? = RuntimeReflection.methodCache.get(1590087265)
             if (method == null) {
                 method = (RuntimeReflection.loadClass((ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                         23 - TextUtils.indexOf("", "", 0, 0),
                         (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2404) as Class<*>)
                         .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                 RuntimeReflection.methodCache.put(1590087265, method)
             }
             val leftover = (method as Method).invoke(null, *args) as Array<Any?>?
         } catch (e: Throwable) {
             throw e.cause ?: e
         }
         throw NullPointerException()
      }

      /**
       * Function2 entry point used when the lambda is started: p1 must be a CoroutineScope and p2
       * the completion continuation, or the casts throw ClassCastException. The branch only
       * updates stateCounter and records in marker which parity was seen; the work happens in
       * runInScope.
       */
      override fun invoke(p1: Any?, p2: Any?): Any? {
         val unused = 2 % 2
         val step = sessionFlag + 25
         sessionCounter = step % 128
         val marker: Int
         if (step % 2 != 0) {
             val next = stateFlag + 1
             stateCounter = next % 128
             val parity = next % 2
             marker = 45
         } else {
             val next = stateFlag + 13
             stateCounter = next % 128
             val parity = next % 2
             marker = 8
         }
         val outcome = runInScope(p1 as CoroutineScope, p2 as Continuation<Unit>)
         if (marker == 45) {
             val trap = 69 / 0
         }
         return outcome
      }

      /**
       * Follows the compiled pattern for suspend lambdas: create yields an instance bound to
       * continuation, and invokeSuspend with a successful Unit result starts its body at label 0.
       * The outcome is Unit or COROUTINE_SUSPENDED and is passed back unchanged.
       */
      private fun runInScope(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
         val unused = 2 % 2
         sessionCounter = (sessionFlag + 53) % 128
         // A new instance per call keeps each run's flowState apart from this receiver's.
         val outcome = (create(scope, continuation) as StartSessionSuspendLambda).invokeSuspend(Result.success(Unit))
         val step = sessionFlag + 115
         sessionCounter = step % 128
         val marker: Int
         if (step % 2 != 0) {
             val check = stateCounter + 17
             stateFlag = check % 128
             marker = if (check % 2 != 0) 0 else 1
         } else {
             marker = 1
         }
         if ((marker xor 1) != 0) {
             throw NullPointerException()
         }
         val tail = stateFlag + 55
         stateCounter = tail % 128
         if (tail % 2 != 0) {
             val trap = 70 / 0
         }
         return outcome
      }

      /**
       * Companion properties and init blocks run in the order written. The first init block
       * therefore sees charData, methodNameData and the state counters already initialized, while
       * cipherCounter, sessionCounter, sessionFlag and feistelKeys get their values only after it.
       * Moving an init block above a property it writes would let that property's initializer
       * overwrite the value.
       */
      companion object {
         /**
          * Filled by initMethodNameData and read by decodeMethodName; methodNameDataKey is set
          * alongside it.
          */
         private var methodNameData: ByteArray? = null
         private var methodNameDataKey = 0
         private var charData: CharArray? = null
         private val nameData: ByteArray? = byteArrayOf()
         private val nameDataKey = 249
         /**
          * charCounter and charFlag are read and updated only by decodeChars, during its reverse
          * and shift passes.
          */
         private var charCounter = 0
         private var charFlag = 1
         private val classNameData: ByteArray? = byteArrayOf()
         private val classNameDataKey = 142
         private val fieldNameData: ByteArray? = byteArrayOf()
         private val fieldNameDataKey = 7
         /**
          * stateCounter and stateFlag are running counters shared by most methods here; each
          * update stores a sum reduced with % 128, and branches often depend on its parity.
          */
         private var stateCounter = 0
         private var stateFlag = 1

         init {
             initCharData()
             initMethodNameData()
         }

         /**
          * cipherCounter and cipherFlag are advanced by decryptString's key and round loops.
          */
         private var cipherCounter = 0
         private var cipherFlag = 1
         private var sessionCounter = 0
         private var sessionFlag = 1
         /**
          * Round keys for decryptString. A block needs entries 0 through 17, sixteen for the
          * rounds and two for the final XORs, so fewer than 18 entries make decryption throw
          * ArrayIndexOutOfBoundsException.
          */
         private var feistelKeys: IntArray? = intArrayOf()

         /**
          * Runs after every companion property above has its initial value, so the counters it
          * advances are already set.
          */
         init {
             val step = stateCounter + 87
             stateFlag = step % 128
             if (step % 2 == 0) {
                 val trap = 69 / 0
             }
         }

         /**
          * Called from the first init block; charData must be set before decodeChars runs, since
          * decodeChars reads it on every call.
          */
         internal fun initCharData() {
             charData = charArrayOf()
         }

         /**
          * Both counter sums read the same stateFlag snapshot, so the second assignment to
          * stateCounter replaces the first.
          */
         internal fun initMethodNameData() {
             val unused = 2 % 2
             val flag = stateFlag
             val step = flag + 25
             stateCounter = step % 128
             val parity = step % 2
             methodNameData = byteArrayOf()
             methodNameDataKey = 39
             val next = flag + 7
             stateCounter = next % 128
             val nextParity = next % 2
         }

         /** Decrypts [input] pairwise with a 16-round Feistel cipher keyed by [feistelKeys]. */
         private fun decryptString(input: IntArray, length: Int, out: Array<Any?>) {
             // The whole body is wrapped so an exception carrying a cause is rethrown as that
             // cause, as at the reflective call sites elsewhere.
             try {
                 val unused = 2 % 2
                 val state = FeistelState()
                 val block = CharArray(4)
                 val output = CharArray(input.size * 2)
                 // Each key is first passed through a static int-to-int method resolved under key
                 // -420434226; this first mapped copy supplies the count that sizes roundKeys.
                 var keys = feistelKeys
                 if (keys != null) {
                     val step = stateCounter + 55
                     stateFlag = step % 128
                     val count: Int
                     val mapped: IntArray
                     var position: Int
                     if (step % 2 == 0) {
                         count = keys.size
                         mapped = IntArray(count)
                         position = 1
                     } else {
                         count = keys.size
                         mapped = IntArray(count)
                         position = 0
                     }
                     while (position < count) {
                         val key = keys[position]
                         val args = arrayOf<Any?>(key)
                         var method: Any? = CaptureReflection.methodCache.get(-420434226)
                         if (method == null) {
                             val keyClass = CaptureReflection.loadClass(2999 - Drawable.resolveOpacity(0, 0),
                                     ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59855).toChar(),
                                     44 - MotionEvent.axisFromString("")) as Class<*>
                             val seed: Byte = 0
                             val name = arrayOfNulls<Any>(1)
                             decodeMethodName(seed, seed.toInt(), seed.toInt(), name)
                             method = keyClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                             CaptureReflection.methodCache.put(-420434226, method)
                         }
                         mapped[position] = (method as Method).invoke(null, *args) as Int
                         position++
                     }
                     keys = mapped
                 }
                 val count = keys!!.size
                 val roundKeys = IntArray(count)
                 // The round keys actually used come from a second mapping of feistelKeys through
                 // the same method. The branch on cipherCounter parity chooses the class arguments
                 // and how position advances.
                 var source = feistelKeys
                 if (source != null) {
                     val step = stateCounter + 107
                     stateFlag = step % 128
                     val parity = step % 2
                     val sourceCount = source.size
                     val mapped = IntArray(sourceCount)
                     var position = 0
                     while (position < sourceCount) {
                         val flag = cipherCounter + 97
                         cipherFlag = flag % 128
                         if (flag % 2 == 0) {
                             val key = source[position]
                             val args = arrayOf<Any?>(key)
                             var method: Any? = CaptureReflection.methodCache.get(-420434226)
                             if (method == null) {
                                 val keyClass = CaptureReflection.loadClass(ImageFormat.getBitsPerPixel(0) + 3000,
                                         (59855 - View.getDefaultSize(0, 0)).toChar(),
                                         (ViewConfiguration.getPressedStateDuration() shr 16) + 45) as Class<*>
                                 val seed: Byte = 0
                                 val name = arrayOfNulls<Any>(1)
                                 decodeMethodName(seed, seed.toInt(), seed.toInt(), name)
                                 method = keyClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                 CaptureReflection.methodCache.put(-420434226, method)
                             }
                             mapped[position] = (method as Method).invoke(null, *args) as Int
                             position = position shl 1
                         } else {
                             val key = source[position]
                             val args = arrayOf<Any?>(key)
                             var method: Any? = CaptureReflection.methodCache.get(-420434226)
                             if (method == null) {
                                 val keyClass = CaptureReflection.loadClass(2999 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                         (TextUtils.getCapsMode("", 0, 0) + 59855).toChar(),
                                         45 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                                 val seed: Byte = 0
                                 val name = arrayOfNulls<Any>(1)
                                 decodeMethodName(seed, seed.toInt(), seed.toInt(), name)
                                 method = keyClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                 CaptureReflection.methodCache.put(-420434226, method)
                                 val tick = stateFlag + 117
                                 stateCounter = tick % 128
                                 val tickParity = tick % 2
                             }
                             mapped[position] = (method as Method).invoke(null, *args) as Int
                             position++
                         }
                     }
                     source = mapped
                 }
                 // Copies count entries, so the second mapping must hold at least as many keys as
                 // the first.
                 System.arraycopy(source, 0, roundKeys, 0, count)
                 state.index = 0
                 // Each iteration decrypts one 64-bit block made from two consecutive ints of
                 // input, so input must have an even length. Nothing in the loop changes
                 // state.index except the reflective call at its end, which the loop relies on to
                 // advance.
                 while (state.index < input.size) {
                     // Each int is split into its high and low 16-bit halves as chars, then
                     // rejoined into the 32-bit left and right halves. For input 0x00410042,
                     // block[0] is 0x0041 and block[1] is 0x0042.
                     block[0] = (input[state.index] shr 16).toChar()
                     block[1] = input[state.index].toChar()
                     block[2] = (input[state.index + 1] shr 16).toChar()
                     block[3] = input[state.index + 1].toChar()
                     state.left = (block[0].code shl 16) + block[1].code
                     state.right = (block[2].code shl 16) + block[3].code
                     // Key order is reversed before the rounds and reversed back after the block,
                     // so roundKeys is in its original order at the start of each block.
                     FeistelState.reverseKeys(roundKeys)
                     // Each round XORs left with its key and mixes it through roundFunction. A
                     // reflected static method then turns the state and mixed value into the new
                     // right half, while the old right half moves to left.
                     for (round in 0 until 16) {
                         cipherFlag = (cipherCounter + 79) % 128
                         state.left = state.left xor roundKeys[round]
                         val mixed = FeistelState.roundFunction(state.left)
                         val args = arrayOf<Any?>(state, mixed, state, state)
                         var method: Any? = CaptureReflection.methodCache.get(-1131739624)
                         if (method == null) {
                             method = (CaptureReflection.loadClass(142 - Color.red(0),
                                     (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                     44 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>)
                                     .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                             CaptureReflection.methodCache.put(-1131739624, method)
                         }
                         val next = (method as Method).invoke(null, *args) as Int
                         state.left = state.right
                         state.right = next
                     }
                     // Undoes the swap from the last round, then XORs right with roundKeys[16] and
                     // left with roundKeys[17].
                     val swapped = state.left
                     state.left = state.right
                     state.right = swapped
                     state.right = state.right xor roundKeys[16]
                     state.left = state.left xor roundKeys[17]
                     val finalLeft = state.left
                     val finalRight = state.right
                     block[0] = (state.left ushr 16).toChar()
                     block[1] = state.left.toChar()
                     block[2] = (state.right ushr 16).toChar()
                     block[3] = state.right.toChar()
                     FeistelState.reverseKeys(roundKeys)
                     // Four output chars are written per block at state.index * 2, so output
                     // positions run at twice the input positions; output was sized to input.size
                     // * 2.
                     output[state.index * 2] = block[0]
                     output[state.index * 2 + 1] = block[1]
                     output[state.index * 2 + 2] = block[2]
                     output[state.index * 2 + 3] = block[3]
                     val args = arrayOf<Any?>(state, state)
                     var method: Any? = CaptureReflection.methodCache.get(257699308)
                     if (method == null) {
                         method = (CaptureReflection.loadClass(TextUtils.getTrimmedLength("") + 72,
                                 (ExpandableListView.getPackedPositionGroup(0L) + 52498).toChar(),
                                 KeyEvent.normalizeMetaState(0) + 33) as Class<*>)
                                 .getMethod("", Any::class.java, Any::class.java)
                         CaptureReflection.methodCache.put(257699308, method)
                     }
                     (method as Method).invoke(null, *args)
                 }
                 // length cuts the decoded chars to the string's length; it must not exceed
                 // input.size * 2. For example, two input ints give four chars, and a length of 3
                 // drops the last one.
                 out[0] = String(output, 0, length)
             } catch (e: Throwable) {
                 // Unwraps a wrapped cause; a throwable with no cause is rethrown unchanged.
                 val cause = e.cause ?: throw e
                 val step = stateFlag + 117
                 stateCounter = step % 128
                 if (step % 2 != 0) {
                     val trap = 18 / 0
                     throw cause
                 }
                 throw cause
             }
         }

         /** Decodes a string from [charData] using the offset, length, shift and rotation in [params]. */
         private fun decodeChars(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
             try {
                 val unused = 2 % 2
                 val state = DecoderState()
                 // params must hold at least four ints: offset, count, shift and rotation, in that
                 // order.
                 val offset = params[0]
                 val count = params[1]
                 val shift = params[2]
                 val rotation = params[3]
                 // Every char of charData is first mapped through a static int-to-char method
                 // resolved under key 850535791, whose name comes from decodeName. Only then is
                 // the slice from offset of length count copied out.
                 var source = charData
                 if (source != null) {
                     val size = source.size
                     val mapped = CharArray(size)
                     for (position in 0 until size) {
                         val ch = source[position]
                         val args = arrayOf<Any?>(ch.code)
                         var method: Any? = RuntimeReflection.methodCache.get(850535791)
                         if (method == null) {
                             val loaderKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                             val loaderSize = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17
                             val threadTime = SystemClock.currentThreadTimeMillis()
                             val mapClass = RuntimeReflection.loadClass(loaderKey, loaderSize,
                                     (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 413) as Class<*>
                             val seed: Byte = 3
                             val nameSeed = (seed - 3).toByte()
                             method = mapClass.getMethod(decodeName(seed.toInt(), nameSeed, nameSeed.toShort()), Int::class.javaPrimitiveType)
                             RuntimeReflection.methodCache.put(850535791, method)
                         }
                         mapped[position] = (method as Method).invoke(null, *args) as Char
                     }
                     source = mapped
                 }
                 var output = CharArray(count)
                 System.arraycopy(source, offset, output, 0, count)
                 if (mask != null) {
                     val mixed = CharArray(count)
                     state.index = 0
                     var previous = '\u0000'
                     while (state.index < count) {
                         if (mask[state.index].toInt() == 1) {
                             val position = state.index
                             val ch = output[state.index]
                             val args = arrayOf<Any?>(ch.code, previous.code)
                             var method: Any? = RuntimeReflection.methodCache.get(1304311396)
                             if (method == null) {
                                 val mixClass = RuntimeReflection.loadClass(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 58433).toChar(),
                                         37 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                         ImageFormat.getBitsPerPixel(0) + 875) as Class<*>
                                 val seed = (nameDataKey and 7).toByte()
                                 val nameSeed = (seed - 1).toByte()
                                 method = mixClass.getMethod(decodeName(seed.toInt(), nameSeed, nameSeed.toShort()),
                                         Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                 RuntimeReflection.methodCache.put(1304311396, method)
                             }
                             mixed[position] = (method as Method).invoke(null, *args) as Char
                         } else {
                             val position = state.index
                             val ch = output[state.index]
                             val args = arrayOf<Any?>(ch.code, previous.code)
                             var method: Any? = RuntimeReflection.methodCache.get(857718512)
                             if (method == null) {
                                 val mixClass = RuntimeReflection.loadClass((android.os.Process.myPid() shr 22).toChar(),
                                         TextUtils.getOffsetBefore("", 0) + 16,
                                         1449 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                                 val seed: Byte = 2
                                 val nameSeed = (seed - 2).toByte()
                                 method = mixClass.getMethod(decodeName(seed.toInt(), nameSeed, nameSeed.toShort()),
                                         Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                 RuntimeReflection.methodCache.put(857718512, method)
                             }
                             mixed[position] = (method as Method).invoke(null, *args) as Char
                         }
                         // The chained value is the char just produced, so each position depends
                         // on every earlier one.
                         previous = mixed[state.index]
                         // Advances state.index through a reflected static method taking the state
                         // twice; the while loop has no other step.
                         val args = arrayOf<Any?>(state, state)
                         var method: Any? = RuntimeReflection.methodCache.get(-158434887)
                         if (method == null) {
                             val stepClass = RuntimeReflection.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                     52 - Color.alpha(0), 1627 - View.resolveSize(0, 0)) as Class<*>
                             val seed: Byte = 0
                             val nameSeed = seed
                             method = stepClass.getMethod(decodeName(seed.toInt(), nameSeed, nameSeed.toShort()),
                                     Any::class.java, Any::class.java)
                             RuntimeReflection.methodCache.put(-158434887, method)
                         }
                         (method as Method).invoke(null, *args)
                     }
                     output = mixed
                 }
                 // Rotates left by rotation places: for count 5 and rotation 2, split is 3 and
                 // abcde becomes cdeab. rotation must not exceed count.
                 if (rotation > 0) {
                     val copy = CharArray(count)
                     System.arraycopy(output, 0, copy, 0, count)
                     val split = count - rotation
                     System.arraycopy(copy, 0, output, split, rotation)
                     System.arraycopy(copy, rotation, output, 0, split)
                 }
                 // Reverses the whole output; the odd-parity branch writes output[count - i - 1]
                 // to position i.
                 if (reverse) {
                     val reversed = CharArray(count)
                     state.index = 0
                     while (state.index < count) {
                         val flag = charCounter + 37
                         charFlag = flag % 128
                         val next: Int
                         if (flag % 2 == 0) {
                             val position = state.index
                             val unusedPosition = state.index
                             reversed[position] = output[0]
                             next = state.index / 0
                         } else {
                             reversed[state.index] = output[count - state.index - 1]
                             next = state.index + 1
                         }
                         state.index = next
                     }
                     output = reversed
                 }
                 // Subtracts params[2] from every char code, so with shift 3 a code of 70 becomes
                 // 67. The steps run in the order mask, rotation, reverse, shift.
                 if (shift > 0) {
                     state.index = 0
                     while (state.index < count) {
                         val flag = charCounter + 49
                         charFlag = flag % 128
                         val parity = flag % 2
                         output[state.index] = (output[state.index].code - params[2]).toChar()
                         state.index++
                     }
                 }
                 // The result goes to out[0]; exceptions with a cause are unwrapped as in the
                 // other decoders.
                 out[0] = String(output)
             } catch (e: Throwable) {
                 throw e.cause ?: e
             }
         }

         /** Decodes a method name from [methodNameData]. */
         private fun decodeMethodName(length: Byte, seed: Int, offset: Int, out: Array<Any?>) {
             val unused = 2 % 2
             // The name has length * 3 + 1 bytes, reading deltas from methodNameData starting at
             // offset * 3 + 4. For length 2 that is 7 bytes using six deltas.
             var index = offset * 3 + 4
             val size = length * 3 + 1
             val data = methodNameData
             val bytes = ByteArray(size)
             var delta = 0
             var position: Int
             var value: Int
             var done = false
             if (data == null) {
                 val step = stateCounter + 77
                 stateFlag = step % 128
                 position = if (step % 2 == 0) 1 else 0
                 delta = size
                 value = index
             } else {
                 // The first byte is 104 - seed * 4, and each later byte is the previous value
                 // minus the next delta, truncated to a byte.
                 value = 104 - seed * 4
                 bytes[0] = value.toByte()
                 position = 1
                 if (position == size) {
                     done = true
                 } else {
                     delta = data[index].toInt()
                 }
             }
             if (!done) {
                 while (true) {
                     index++
                     value += -delta
                     // Counter updates inside the loop do not affect the bytes produced.
                     val step = stateFlag + 71
                     stateCounter = step % 128
                     if (step % 2 != 0) {
                         val remainder = 5 % 3
                     }
                     bytes[position] = value.toByte()
                     if (++position == size) {
                         break
                     }
                     delta = data!![index].toInt()
                 }
             }
             // ISO-8859-1 maps each byte to one char, so the string has exactly size chars.
             out[0] = String(bytes, Charsets.ISO_8859_1)
         }

         /** Decodes a field name from [fieldNameData]. */
         private fun decodeFieldName(start: Byte, trim: Byte, seed: Int, out: Array<Any?>) {
             // The name is 15 - trim * 2 bytes long, read from fieldNameData starting at start *
             // 14 + 4; trim 1 gives 13 bytes and last index 12.
             val trimmed = trim * 2
             // The first byte is 78 - seed * 9; each later byte adds the next table byte plus 6 to
             // the running value, truncated to a byte when stored.
             var value = 78 - seed * 9
             var index = start * 14 + 4
             val data = fieldNameData
             val bytes = ByteArray(15 - trimmed)
             val last = 14 - trimmed
             var position = -1
             if (data == null) {
                 value = index++ + value + 6
             }
             // position starts at -1 so the first increment writes index 0, and the loop returns
             // once the last index is written.
             while (true) {
                 position++
                 bytes[position] = value.toByte()
                 if (position == last) {
                     out[0] = String(bytes, Charsets.ISO_8859_1)
                     return
                 }
                 val delta = data!![index]
                 index++
                 value = value + delta + 6
             }
         }

         /** Decodes a class or method name from [classNameData]. */
         private fun decodeClassName(length: Byte, offset: Short, seed: Short, out: Array<Any?>) {
             // The first byte is seed * 9 + 90; each later byte is the running value plus the next
             // table byte minus 11.
             var value = seed * 9 + 90
             val data = classNameData
             // Reading starts at 45 - offset * 41 and the name is 42 - length * 27 bytes; length 1
             // gives 15 bytes.
             var index = 45 - offset * 41
             val size = 42 - length * 27
             val bytes = ByteArray(size)
             var delta = 0
             var position: Int
             var done = false
             if (data == null) {
                 delta = size
                 position = 0
             } else {
                 bytes[0] = value.toByte()
                 position = 1
                 if (position == size) {
                     done = true
                 } else {
                     delta = data[index].toInt()
                 }
             }
             if (!done) {
                 while (true) {
                     index++
                     value = value + delta - 11
                     // Position advances after each write and the loop stops when it reaches size,
                     // so the table is read size - 1 times.
                     bytes[position++] = value.toByte()
                     if (position == size) {
                         break
                     }
                     delta = data!![index].toInt()
                 }
             }
             out[0] = String(bytes, Charsets.ISO_8859_1)
         }

         /** Decodes a reflective method name from [nameData]. */
         private fun decodeName(seed: Int, offset: Byte, length: Short): String {
             val data = nameData
             // The first byte is 101 - seed; each later byte adds the next byte of nameData to the
             // running value.
             var value = 101 - seed
             // Reading starts at 4 - offset * 3 and the name is 1 - length * 4 bytes, so length
             // must be zero or negative; length -2 gives 9 bytes.
             var index = 4 - offset * 3
             val size = 1 - length * 4
             val bytes = ByteArray(size)
             var position: Int
             if (data == null) {
                 val start = index
                 index++
                 value += start
                 position = 0
             } else {
                 position = 0
             }
             // next is computed before the write, and the name is returned once next reaches size,
             // so the table is read size - 1 times.
             while (true) {
                 val next = position + 1
                 bytes[position] = value.toByte()
                 if (next == size) {
                     return String(bytes, Charsets.ISO_8859_1)
                 }
                 val delta = data!![index]
                 index++
                 value = delta + value
                 position = next
             }
         }
      }
}

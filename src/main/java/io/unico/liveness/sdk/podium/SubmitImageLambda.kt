/*
 * Sends a TensorFlow Lite image into the input channel of a PodiumRulesInspector from a coroutine
 * lambda, with a key check gating creation of that lambda. create first gets a result array,
 * either reused from a static field while a stored clock reading is still within its window or
 * rebuilt from the application context and a hash of the lambda, and stores a fresh array together
 * with a new clock reading. It then compares two integers in that array: on a match it builds a
 * new lambda, on a mismatch it reports the difference and throws. invoke(scope, continuation)
 * builds the lambda through create and starts it with invokeSuspend, which suspends on the channel
 * send and finishes with Unit. The companion object holds the shared step counters, a Method cache
 * keyed by integers (reached through ClassResolver), and two string decoders that build every
 * reflected class, method and field name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package io.unico.liveness.sdk.podium

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

import runtime.ClassResolver
import runtime.DecodeState
import org.tensorflow.lite.support.image.TensorImage as TfImage

/**
 * Coroutine body of arity 2 (scope plus continuation) that hands tfImage to inspector.input, so
 * the image waits in the channel until the inspector consumes it. Both fields are captured at
 * construction, and create copies them unchanged into each new instance it returns.
 */
internal class SubmitImageLambda(
    @JvmField val inspector: PodiumRulesInspector,
    @JvmField val tfImage: TfImage,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Coroutine state: 0 before the channel send is started and 1 once it has been started, so a
     * resumed call takes the finishing branch and does not send the image again.
     */
    @JvmField
    var label = 0

    /**
     * Runs as a state machine. On first entry it starts the channel send and returns
     * COROUTINE_SUSPENDED if the channel cannot take the image yet; otherwise, or when resumed
     * later, it returns Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // A nonzero label means this call is a resumption after the send had suspended.
        if (label != 0) {
            val step = stepCounter + 11
            stepParity = step % 128
            if (if (step % 2 == 0) label != 0 else label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows any failure the send resumed with, such as the channel being closed, before
            // the coroutine finishes with Unit.
            result.throwOnFailure()
        } else {
            // The first entry normally carries Result.success(Unit) from invoke, so this only
            // throws if the caller started the coroutine with a failure.
            result.throwOnFailure()
            val channel: Channel<TfImage> = inspector.input
            val image = tfImage
            // The label must be set before the send starts: if the send suspends, the channel
            // resumes this continuation, and the label is what routes that resumption to the
            // finishing branch.
            this.label = 1
            val send: suspend (TfImage) -> Unit = channel::send
            // Starts the suspend function reference directly with this lambda as its continuation.
            // It returns COROUTINE_SUSPENDED when the channel buffer is full and no receiver is
            // waiting; otherwise the send has already completed in place.
            if (send.startCoroutineUninterceptedOrReturn(image, this as Continuation<Unit>) === suspended) {
                var step = stepCounter
                val next = step + 125
                stepParity = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                step += 57
                stepParity = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Propagates suspension to the caller; the coroutine machinery calls invokeSuspend
                // again when the send completes.
                return suspended
            }
        }
        // Reached when the send completed without suspending, or on resumption after a successful
        // send.
        return Unit
    }

    /**
     * Builds the coroutine instance only if the key check passes. It gets a results array (reused
     * or recomputed), compares the first int of results[0] with that of results[1], and on a match
     * returns a new SubmitImageLambda bound to the given completion; on a mismatch it reports and
     * throws. The value argument, the scope, is not used in building the instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // These three values (1, -1, 0) are passed to decodeKeyA wherever this method needs the
        // timestamp field name or the key-method name, so every such site decodes the same
        // eight-character name.
        val fieldSeed: Byte = 1
        val fieldOffset = (-fieldSeed).toByte()
        val fieldTrim = (fieldOffset + 1).toByte()
        // Reads a static Long field, looked up by the decoded name on a resolved class, that holds
        // the clock reading taken when the results array was last stored; getLong(null) works only
        // because the field is static.
        val timestamp: Long = try {
            val timeClass = ClassResolver.resolveClass(
                18 - (KeyEvent.getMaxKeyCode() shr 16),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 235,
                (54670 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
            ) as Class<*>
            val fieldName = arrayOfNulls<Any>(1)
            decodeKeyA(fieldSeed.toShort(), fieldOffset.toShort(), fieldTrim.toInt(), fieldName)
            timeClass.getField(fieldName[0] as String).getLong(null)
        } catch (e: Exception) {
            // Any failure while resolving or reading the field surfaces as a RuntimeException with
            // no message or cause.
            throw RuntimeException()
        }

        // Reuses the stored key data while it is fresh, otherwise derives it from the application context.
        val results: Array<Any?>? = run lookup@{
            // A stored reading of -1 means no result has been recorded, so the reuse branch is
            // skipped and the array is computed.
            if (timestamp != -1L) {
                val step = stepParity + 27
                stepCounter = step % 128
                // The stored array stays reusable for 1988 units of the reflected clock. For
                // example, with a stored reading of 10000 the expiry is 11988: a current reading
                // of 11000 reuses the array, and 12000 recomputes it.
                val expiry = timestamp + 1988L
                // Gets the current clock value by decoding a class name and a method name and
                // calling that no-argument static method; the same decode-then-invoke pattern
                // appears again below for the reading that gets stored.
                val now: Long = try {
                    val classSeed = -1043587332 - View.resolveSize(0, 0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val classShift = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toShort()
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val classLength = 9 - zoomTimeout.compareTo(0L)
                    val maxVolumeAgain = AudioTrack.getMaxVolume()
                    val classOffset = (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1) - 485440803
                    val classMask = (ViewConfiguration.getTouchSlop() shr 8).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeString(classSeed, classShift, classLength, classOffset, classMask, className)
                    // Class.forName here takes the decoded string as a fully qualified name, so a
                    // failed decode ends in the RuntimeException below.
                    val clockClass = Class.forName(className[0] as String)
                    val methodSeed = -1043587329 - TextUtils.indexOf("", '0', 0, 0)
                    val methodShift = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort()
                    val methodLength = (android.os.Process.myPid() shr 22) + 1
                    val minVolume = AudioTrack.getMinVolume()
                    val methodOffset = -485440781 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val methodMask = (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(methodSeed, methodShift, methodLength, methodOffset, methodMask, methodName)
                    clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // Reuse happens only while the expiry is at or after the current reading;
                // otherwise control falls out of this if to the recompute path.
                if (expiry >= now) {
                    val storeClass = ClassResolver.resolveClass(
                        TextUtils.getTrimmedLength("") + 18,
                        View.MeasureSpec.getMode(0) + 236,
                        (android.os.Process.getGidForName("") + 54671).toChar()
                    ) as Class<*>
                    val storeSeed: Byte = 0
                    val storeOffset = keyBytesA[10]
                    val storeName = arrayOfNulls<Any>(1)
                    decodeKeyA(storeSeed.toShort(), storeOffset.toShort(), storeSeed.toInt(), storeName)
                    // Gets the previously stored results array from a static field; it is not used
                    // directly but passed through the key and read methods below.
                    val stored = storeClass.getField(storeName[0] as String).get(null)
                    try {
                        // The constant 1041607541 is also passed to the load method on the
                        // recompute path, so both paths use the same value.
                        val keyArgs = arrayOf<Any?>(1041607541, 0)
                        // Each reflected Method is cached under a fixed integer key. The
                        // resolution code runs only when the cache has no entry, and the several
                        // sites that share a key here and below reuse whatever Method the first
                        // one stored.
                        var keyMethod = ClassResolver.methodCache.get(1293607230)
                        if (keyMethod == null) {
                            val keyLength = (ViewConfiguration.getScrollBarSize() shr 8) + 18
                            val keySize = 236 - View.MeasureSpec.getSize(0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val keyClass = ClassResolver.resolveClass(
                                keyLength,
                                keySize,
                                (threadTime.compareTo(-1L) + 54669).toChar()
                            ) as Class<*>
                            val keyName = arrayOfNulls<Any>(1)
                            decodeKeyA(fieldSeed.toShort(), fieldOffset.toShort(), fieldTrim.toInt(), keyName)
                            keyMethod = keyClass.getMethod(
                                keyName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(1293607230, keyMethod)
                        }
                        // The key method takes two ints and returns the int that the read method
                        // below needs together with the array.
                        val key = (keyMethod as Method).invoke(null, *keyArgs) as Int
                        val readArgs = arrayOf<Any?>(stored, key)
                        var readMethod = ClassResolver.methodCache.get(-1179356600)
                        if (readMethod == null) {
                            readMethod = (ClassResolver.resolveClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 15,
                                1880 - TextUtils.lastIndexOf("", '0', 0),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1179356600, readMethod)
                        }
                        // Leaves the lookup block early with the array returned by the read
                        // method, skipping the recompute path entirely.
                        return@lookup (readMethod as Method).invoke(null, *readArgs) as Array<Any?>?
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method; rethrowCause
                        // throws the wrapped cause itself so callers see the real exception type.
                        rethrowCause(e)
                    }
                }
            }
            // Recompute path, reached when nothing is stored or the stored reading has expired. It
            // gets a Context from a static no-argument getter, hashes this lambda and loads a
            // fresh results array.
            val contextSeed = TextUtils.lastIndexOf("", '0', 0) - 1043587331
            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
            val contextShift = packedGroup.compareTo(0L).toShort()
            val contextLength = 11 - ExpandableListView.getPackedPositionChild(0L)
            val contextOffset = View.getDefaultSize(0, 0) - 485440767
            val contextMask = TextUtils.getOffsetBefore("", 0).toByte()
            val contextClassName = arrayOfNulls<Any>(1)
            decodeString(contextSeed, contextShift, contextLength, contextOffset, contextMask, contextClassName)
            val contextClass = Class.forName(contextClassName[0] as String)
            val getterSeed = -1043587331 - TextUtils.lastIndexOf("", '0', 0)
            val getterShift = TextUtils.getOffsetBefore("", 0).toShort()
            val getterLength = 4 - Gravity.getAbsoluteGravity(0, 0)
            val getterOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 485440742
            val getterMask = (ViewConfiguration.getTouchSlop() shr 8).toByte()
            val getterName = arrayOfNulls<Any>(1)
            decodeString(getterSeed, getterShift, getterLength, getterOffset, getterMask, getterName)
            // The getter's result may be null; a null context skips the caching steps further down
            // but is still passed to the load method.
            var context = contextClass.getMethod(getterName[0] as String).invoke(null) as Context?
            if (context != null) {
                // Uses the application context rather than whatever context the getter returned.
                context = context.applicationContext
                val step = stepCounter + 21
                stepParity = step % 128
            }
            val hashSeed = -1043587323 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val hashShift = TextUtils.getOffsetBefore("", 0).toShort()
            val hashLength = TextUtils.indexOf("", "", 0, 0) + 2
            val hashOffset = View.getDefaultSize(0, 0) - 485440725
            val hashMask = (ViewConfiguration.getTapTimeout() shr 16).toByte()
            val hashClassName = arrayOfNulls<Any>(1)
            decodeString(hashSeed, hashShift, hashLength, hashOffset, hashMask, hashClassName)
            val hashClass = Class.forName(hashClassName[0] as String)
            val hashMethodSeed = View.combineMeasuredStates(0, 0) - 1043587324
            val hashMethodShift = (ViewConfiguration.getFadingEdgeLength() shr 16).toShort()
            val hashMethodLength = Color.red(0) + 2
            val hashMethodOffset = -485440711 - MotionEvent.axisFromString("")
            val threadTime = SystemClock.currentThreadTimeMillis()
            val hashMethodMask = (1 - threadTime.compareTo(-1L)).toByte()
            val hashMethodName = arrayOfNulls<Any>(1)
            decodeString(hashMethodSeed, hashMethodShift, hashMethodLength, hashMethodOffset, hashMethodMask, hashMethodName)
            // Calls a static one-argument method on this lambda and takes the Int it returns,
            // which becomes the second argument of the load method.
            val hash = hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, this) as Int
            val computed: Array<Any?>? = try {
                // The load method receives the context, the hash and the same constant used by the
                // key method, and returns the results array that the key check inspects.
                val loadArgs = arrayOf<Any?>(context, hash, 1041607541)
                var loadMethod = ClassResolver.methodCache.get(-899034852)
                if (loadMethod == null) {
                    val loadLength = View.combineMeasuredStates(0, 0) + 18
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val loadClass = ClassResolver.resolveClass(
                        loadLength,
                        236 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 54670).toChar()
                    ) as Class<*>
                    // The load method name is decoded from bytes taken from keyBytesA itself, with
                    // trim 0, so decodeKeyA builds eight bytes for it.
                    val bytes = keyBytesA
                    val loadSeed = (-bytes[20]).toByte()
                    val loadOffset = (bytes[18] - 1).toByte()
                    val loadName = arrayOfNulls<Any>(1)
                    decodeKeyA(loadSeed.toShort(), loadOffset.toShort(), 0, loadName)
                    loadMethod = loadClass.getMethod(
                        loadName[0] as String,
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-899034852, loadMethod)
                }
                (loadMethod as Method).invoke(null, *loadArgs) as Array<Any?>?
            } catch (e: Throwable) {
                rethrowCause(e)
            }
            // The fresh array and clock reading are stored only when a context was obtained, so a
            // null context forces a recompute on the next create.
            if (context != null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val storeLength = 19 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val storeSize = (android.os.Process.myTid() shr 22) + 236
                val storeTime = SystemClock.currentThreadTimeMillis()
                val storeClass = ClassResolver.resolveClass(
                    storeLength,
                    storeSize,
                    (storeTime.compareTo(-1L) + 54669).toChar()
                ) as Class<*>
                val storeSeed: Byte = 0
                val storeOffset = keyBytesA[10]
                val storeName = arrayOfNulls<Any>(1)
                decodeKeyA(storeSeed.toShort(), storeOffset.toShort(), storeSeed.toInt(), storeName)
                // Writes the fresh array to the same static field that the reuse branch reads; it
                // is written before the timestamp so the timestamp never marks an array that has
                // not yet been written.
                storeClass.getField(storeName[0] as String).set(null, computed)
                // Takes a new clock reading from the same kind of decoded static method as above;
                // this reading starts the 1988-unit reuse window.
                val now: Long = try {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val clockSeed = -1043587332 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val clockShift = Color.red(0).toShort()
                    val clockLength = (android.os.Process.myTid() shr 22) + 8
                    val clockOffset = -485440803 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val clockMask = View.MeasureSpec.makeMeasureSpec(0, 0).toByte()
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(clockSeed, clockShift, clockLength, clockOffset, clockMask, clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val nanoSeed = KeyEvent.normalizeMetaState(0) - 1043587328
                    val nanoShift = (-1 - ImageFormat.getBitsPerPixel(0)).toShort()
                    val nanoLength = 1 - TextUtils.getOffsetAfter("", 0)
                    val nanoOffset = -485440782 - TextUtils.lastIndexOf("", '0', 0)
                    val nanoMask = KeyEvent.keyCodeFromString("").toByte()
                    val nanoName = arrayOfNulls<Any>(1)
                    decodeString(nanoSeed, nanoShift, nanoLength, nanoOffset, nanoMask, nanoName)
                    clockClass.getDeclaredMethod(nanoName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeClass = ClassResolver.resolveClass(
                    18 - TextUtils.getOffsetAfter("", 0),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 235,
                    (54670 - Color.blue(0)).toChar()
                ) as Class<*>
                val timeName = arrayOfNulls<Any>(1)
                decodeKeyA(fieldSeed.toShort(), fieldOffset.toShort(), fieldTrim.toInt(), timeName)
                // Records the reading in the timestamp field that create reads first, so a later
                // create within the window takes the reuse branch.
                timeClass.getField(timeName[0] as String).set(null, now)
            }
            // The value of the lookup block on the recompute path, whether or not it was cached.
            computed
        }

        // The array must hold IntArrays at indexes 0, 1 and 3; only the first element of each is
        // used. Index 1 holds the expected value and index 0 the actual one.
        val expected = (results!![1] as IntArray)[0]
        val actual = (results[0] as IntArray)[0]
        // Matching values pass the check: the array goes twice through the key-then-read pair,
        // then a new coroutine instance is returned.
        if (actual == expected) {
            // The first int of results[3] becomes the first argument of the key method, with 0 as
            // the second.
            val first = (results[3] as IntArray)[0]
            val cleared: Array<Any?>? = try {
                val keyArgs = arrayOf<Any?>(first, 0)
                var keyMethod = ClassResolver.methodCache.get(1293607230)
                if (keyMethod == null) {
                    val keyClass = ClassResolver.resolveClass(
                        Color.rgb(0, 0, 0) + 16777234,
                        236 - TextUtils.indexOf("", "", 0),
                        (KeyEvent.getDeadChar(0, 0) + 54670).toChar()
                    ) as Class<*>
                    val keyName = arrayOfNulls<Any>(1)
                    decodeKeyA(fieldSeed.toShort(), fieldOffset.toShort(), fieldTrim.toInt(), keyName)
                    keyMethod = keyClass.getMethod(
                        keyName[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(1293607230, keyMethod)
                }
                val key = (keyMethod as Method).invoke(null, *keyArgs) as Int
                // The read method takes the whole array plus the derived key and returns another
                // array, whose slot 3 supplies the key for the second pass.
                val readArgs = arrayOf<Any?>(results, key)
                var readMethod = ClassResolver.methodCache.get(-1179356600)
                if (readMethod == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val readLength = 16 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                    val readSize = TextUtils.indexOf("", "", 0, 0) + 1881
                    val uptime = SystemClock.uptimeMillis()
                    readMethod = (ClassResolver.resolveClass(
                        readLength,
                        readSize,
                        (uptime.compareTo(0L) - 1).toChar()
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-1179356600, readMethod)
                }
                (readMethod as Method).invoke(null, *readArgs) as Array<Any?>?
            } catch (e: Throwable) {
                rethrowCause(e)
            }
            // The second pass uses the first int of the array the first pass returned; its own
            // result is not kept.
            val second = (cleared!![3] as IntArray)[0]
            try {
                val keyArgs = arrayOf<Any?>(second, 0)
                var keyMethod = ClassResolver.methodCache.get(1293607230)
                if (keyMethod == null) {
                    val keyLength = 18 - TextUtils.getOffsetAfter("", 0)
                    val uptime = SystemClock.uptimeMillis()
                    val keyClass = ClassResolver.resolveClass(
                        keyLength,
                        237 - uptime.compareTo(0L),
                        (ImageFormat.getBitsPerPixel(0) + 54671).toChar()
                    ) as Class<*>
                    val keyName = arrayOfNulls<Any>(1)
                    decodeKeyA(fieldSeed.toShort(), fieldOffset.toShort(), fieldTrim.toInt(), keyName)
                    keyMethod = keyClass.getMethod(
                        keyName[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(1293607230, keyMethod)
                }
                val key = (keyMethod as Method).invoke(null, *keyArgs) as Int
                val readArgs = arrayOf<Any?>(cleared, key)
                var readMethod = ClassResolver.methodCache.get(-1179356600)
                if (readMethod == null) {
                    readMethod = (ClassResolver.resolveClass(
                        14 - TextUtils.indexOf("", '0', 0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1881,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-1179356600, readMethod)
                }
                (readMethod as Method).invoke(null, *readArgs)
            } catch (e: Throwable) {
                rethrowCause(e)
            }
            val step = stepCounter + 5
            stepParity = step % 128
            // Returns a new instance that captures the same inspector and image but is bound to
            // the completion given to create; invoke then runs this instance.
            return SubmitImageLambda(inspector, tfImage, completion as Continuation<Any?>) as Continuation<Unit>
        }

        // Key check failed: report the mismatch before aborting.
        val packed = ((expected xor actual).toLong() and 0xffffffffL) or 0x500000000L
        // The report code is the XOR of expected and actual, masked to 32 bits, with 5 set in bits
        // 32 and above. For example, expected 5 and actual 3 give 6, packed as 0x500000006, and an
        // XOR of -1 gives 0x5FFFFFFFF. This line gets the reporter object from a static
        // no-argument method.
        val reporter = try {
            var reporterMethod = ClassResolver.methodCache.get(-684471906)
            if (reporterMethod == null) {
                reporterMethod = (ClassResolver.resolveClass(
                    20 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    TextUtils.lastIndexOf("", '0', 0) + 1980,
                    (1452 - (android.os.Process.myPid() shr 22)).toChar()
                ) as Class<*>).getMethod("")
                ClassResolver.methodCache.put(-684471906, reporterMethod)
            }
            (reporterMethod as Method).invoke(null)
        } catch (e: Throwable) {
            rethrowCause(e)
        }
        // An empty list passed to the report call; nothing in this method reads it afterwards.
        val list = ArrayList<Any?>()
        try {
            // Report arguments: a fixed int code, the packed long, the list and a null String,
            // invoked on the reporter instance rather than statically.
            val reportArgs = arrayOf<Any?>(-1522276322, packed, list, null)
            var reportMethod = ClassResolver.methodCache.get(793464753)
            if (reportMethod == null) {
                val reportLength = 18 - TextUtils.lastIndexOf("", '0', 0)
                val minVolume = AudioTrack.getMinVolume()
                reportMethod = (ClassResolver.resolveClass(
                    reportLength,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1960,
                    View.resolveSizeAndState(0, 0, 0).toChar()
                ) as Class<*>).getMethod(
                    "",
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java
                )
                ClassResolver.methodCache.put(793464753, reportMethod)
            }
            (reportMethod as Method).invoke(reporter, *reportArgs)
        } catch (e: Throwable) {
            rethrowCause(e)
        }
        // Even on failure the array goes once more through the key and read pair, keyed by
        // results[3], before the throw.
        val remaining = (results[3] as IntArray)[0]
        try {
            val keyArgs = arrayOf<Any?>(remaining, 0)
            var keyMethod = ClassResolver.methodCache.get(1293607230)
            if (keyMethod == null) {
                val keyClass = ClassResolver.resolveClass(
                    18 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    236 - TextUtils.indexOf("", ""),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54670).toChar()
                ) as Class<*>
                val keyName = arrayOfNulls<Any>(1)
                decodeKeyA(fieldSeed.toShort(), fieldOffset.toShort(), fieldTrim.toInt(), keyName)
                keyMethod = keyClass.getMethod(
                    keyName[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ClassResolver.methodCache.put(1293607230, keyMethod)
            }
            val key = (keyMethod as Method).invoke(null, *keyArgs) as Int
            val readArgs = arrayOf<Any?>(results, key)
            var readMethod = ClassResolver.methodCache.get(-1179356600)
            if (readMethod == null) {
                val readLength = View.MeasureSpec.getMode(0) + 15
                val minVolume = AudioTrack.getMinVolume()
                readMethod = (ClassResolver.resolveClass(
                    readLength,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1881,
                    View.MeasureSpec.getMode(0).toChar()
                ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                ClassResolver.methodCache.put(-1179356600, readMethod)
            }
            (readMethod as Method).invoke(null, *readArgs)
        } catch (e: Throwable) {
            rethrowCause(e)
        }
        // Aborts creation with the actual value as the exception message, so a failed check never
        // yields a coroutine instance.
        throw RuntimeException(actual.toString())
    }

    /**
     * Typed entry point: builds a fresh instance through create, which runs the key check, and
     * starts it by calling invokeSuspend with Result.success(Unit). Its return value is
     * COROUTINE_SUSPENDED or Unit.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val step = stepCounter + 53
        stepParity = step % 128
        val parity = step % 2
        // The cast holds because create returns only a SubmitImageLambda or throws.
        val lambda = create(scope, continuation) as SubmitImageLambda
        if (parity == 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        // Starts the coroutine body directly in the caller's thread, without dispatching it.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Untyped Function2 bridge that the coroutine runtime calls; it casts the two arguments to a
     * scope and a continuation and forwards them to the typed invoke.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = stepParity + 45
        stepCounter = step % 128
        val value = invoke(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        val next = stepParity + 81
        stepCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Static state shared by every instance: the step and decode counters, the key arrays and the
     * seeds that decodeString unmasks with XOR_KEY.
     */
    companion object {
        /**
         * Mask XOR-ed with seeds and table entries. After toInt() only its low 32 bits have any
         * effect, and after toByte() only its low 8 bits.
         */
        private const val XOR_KEY = 0x1232778c5611d3c6L

        /**
         * Table of 16-bit entries that decodeString reads when it is not reading encodedBytes; it
         * is indexed from an offset shifted by the unmasked offsetKey.
         */
        private var shortTable: ShortArray? = null
        /**
         * Bytes that drive decodeKeyD: seeds come from index 1, and the walk adds the following
         * entries as deltas.
         */
        private val keyBytesD = byteArrayOf()
        private const val markerD = 64
        /**
         * Counter pair updated by decodeString; every write goes through % 128, so the values stay
         * between 0 and 127.
         */
        private var decodeCounter = 0
        private var decodeParity = 1
        /**
         * Delta table for decodeKeyA; some of its entries also serve as seeds and offsets for
         * create's field and method lookups.
         */
        private val keyBytesA = byteArrayOf()
        private const val markerA = 202
        /**
         * Counter pair advanced by create, invoke and invokeSuspend, likewise kept between 0 and
         * 127 by % 128.
         */
        private var stepCounter = 0
        private var stepParity = 1
        /**
         * Masked seeds: offsetKey shifts table positions, lengthKey feeds the length lookup and
         * adjustment, and decoderKey is passed to the first-character decoder. Each is XOR-ed with
         * XOR_KEY before use, except where passed as is to reflected methods.
         */
        private var offsetKey = 1258221284
        private var lengthKey = 1444008904
        private var decoderKey = 1747071651
        /**
         * Encoded byte source for decodeString; when it is null, the length and the characters
         * come from shortTable instead.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Unwraps reflection failures so the original exception surfaces.
        private fun rethrowCause(e: Throwable): Nothing {
            // The cause is checked first so that exceptions thrown inside reflectively invoked
            // methods surface as themselves; e itself is thrown only when nothing is wrapped.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        /**
         * Decodes one string into out[0]. It gets a length, a start position and a first
         * character, then builds each further character by adding a masked, shifted table value to
         * the previous character while walking the source backwards. A length of zero or less
         * yields an empty string.
         */
        private fun decodeString(
            seed: Int,
            shift: Short,
            lengthIndex: Int,
            offset: Int,
            mask: Byte,
            out: Array<Any?>
        ) {
            // Carries the read position, the current and previous characters and the loop index
            // between this method and the reflected first-character decoder.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthSeed = lengthKey
            // Asks a reflected two-int method for the length from lengthIndex and lengthKey; -1
            // means the length must be read from the encoded data.
            var length: Int = try {
                val lengthArgs = arrayOf<Any?>(lengthIndex, lengthSeed)
                var lengthMethod = ClassResolver.methodCache.get(-673641511)
                if (lengthMethod == null) {
                    lengthMethod = (ClassResolver.resolveClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10,
                        Gravity.getAbsoluteGravity(0, 0) + 80,
                        (11780 - Color.green(0)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-673641511, lengthMethod)
                }
                (lengthMethod as Method).invoke(null, *lengthArgs) as Int
            } catch (e: Throwable) {
                rethrowCause(e)
            }
            // The -1 sentinel selects the table-based length and also adds 1 to the start position
            // below.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Converts every byte of encodedBytes through a reflected int-to-byte method into
                // a new array; this converted array is used only to decide whether the length
                // comes from encodedBytes or from shortTable.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val step = decodeCounter + 87
                        decodeParity = step % 128
                        if (step % 2 == 0) {
                            val value = bytes[i]
                            val converted = try {
                                val convertArgs = arrayOf<Any?>(value.toInt())
                                var convertMethod = ClassResolver.methodCache.get(1424993439)
                                if (convertMethod == null) {
                                    val convertClass = ClassResolver.resolveClass(
                                        11 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        269 - Color.alpha(0),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                    ) as Class<*>
                                    val nameSeed = keyBytesD[1]
                                    val nameShift = nameSeed
                                    val convertName = arrayOfNulls<Any>(1)
                                    decodeKeyD(nameSeed, nameShift.toShort(), (nameShift + 1).toByte().toInt(), convertName)
                                    convertMethod = convertClass.getMethod(convertName[0] as String, Int::class.javaPrimitiveType)
                                    ClassResolver.methodCache.put(1424993439, convertMethod)
                                }
                                (convertMethod as Method).invoke(null, *convertArgs) as Byte
                            } catch (e: Throwable) {
                                rethrowCause(e)
                            }
                            decoded[i] = converted
                            i--
                            continue
                        }
                        val value = bytes[i]
                        val converted = try {
                            val convertArgs = arrayOf<Any?>(value.toInt())
                            var convertMethod = ClassResolver.methodCache.get(1424993439)
                            if (convertMethod == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val convertClass = ClassResolver.resolveClass(
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 11,
                                    269 - (ViewConfiguration.getTapTimeout() shr 16),
                                    TextUtils.getTrimmedLength("").toChar()
                                ) as Class<*>
                                val nameSeed = keyBytesD[1]
                                val nameShift = nameSeed
                                val convertName = arrayOfNulls<Any>(1)
                                decodeKeyD(nameSeed, nameShift.toShort(), (nameShift + 1).toByte().toInt(), convertName)
                                convertMethod = convertClass.getMethod(convertName[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(1424993439, convertMethod)
                            }
                            (convertMethod as Method).invoke(null, *convertArgs) as Byte
                        } catch (e: Throwable) {
                            rethrowCause(e)
                        }
                        decoded[i] = converted
                        i++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val indexSeed = offsetKey
                    val position = try {
                        val positionArgs = arrayOf<Any?>(offset, indexSeed)
                        var positionMethod = ClassResolver.methodCache.get(-673641511)
                        if (positionMethod == null) {
                            val scrollDelay = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10
                            val fadeDuration = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 80
                            val friction = ViewConfiguration.getScrollFriction()
                            positionMethod = (ClassResolver.resolveClass(
                                scrollDelay,
                                fadeDuration,
                                (11781 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-673641511, positionMethod)
                        }
                        (positionMethod as Method).invoke(null, *positionArgs) as Int
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                    // Length from encodedBytes: the entry at the reflected position is unmasked,
                    // the unmasked lengthKey is added, and the sum is truncated to a byte, so
                    // lengths range from -128 to 127. For example, a sum of 200 becomes -56, which
                    // produces an empty string.
                    length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Length from shortTable at offset plus the unmasked offsetKey, with the
                    // unmasked lengthKey added and the sum truncated to a short.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // Nothing is decoded for a zero or negative length, and out[0] receives an empty
            // string.
            if (length > 0) {
                // The walk starts at the far end of the encoded span (offset plus length minus 2,
                // shifted by the unmasked offsetKey) and moves toward lower positions.
                val start = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                val adjust: Int
                if (fromTable != 0) {
                    val step = decodeCounter + 79
                    decodeParity = step % 128
                    adjust = 1
                } else {
                    adjust = 0
                }
                state.position = start + adjust
                val decoderSeed = decoderKey
                // A reflected decoder sets state.current to the first character from the state,
                // seed and decoderKey and returns the builder; every later character depends on
                // this one.
                val first = try {
                    val decodeArgs = arrayOf<Any?>(state, seed, decoderSeed, builder)
                    var decodeMethod = ClassResolver.methodCache.get(-2113383619)
                    if (decodeMethod == null) {
                        val decodeClass = ClassResolver.resolveClass(
                            TextUtils.indexOf("", '0', 0) + 20,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1045,
                            (TextUtils.indexOf("", '0', 0, 0) + 35852).toChar()
                        ) as Class<*>
                        val nameSeed = keyBytesD[1]
                        val nameShift = nameSeed
                        val decodeName = arrayOfNulls<Any>(1)
                        decodeKeyD(nameSeed, nameShift.toShort(), nameShift.toInt(), decodeName)
                        decodeMethod = decodeClass.getMethod(
                            decodeName[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ClassResolver.methodCache.put(-2113383619, decodeMethod)
                    }
                    (decodeMethod as Method).invoke(null, *decodeArgs)
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
                (first as StringBuilder).append(state.current)
                // Each character is computed from the one before it, so previous must be kept up
                // to date before the loop starts.
                state.previous = state.current
                // Unmasks every byte of encodedBytes into a new array; it only decides, together
                // with the counter parity, whether the loop reads bytes or shorts.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    val step = decodeCounter + 117
                    decodeParity = step % 128
                    var i = 0
                    while (i < size) {
                        val next = decodeCounter + 75
                        decodeParity = next % 128
                        if (next % 2 == 0) {
                            decoded[i] = (bytes[i].toLong() or XOR_KEY).toInt().toByte()
                            i--
                            continue
                        }
                        decoded[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
                        i++
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    val step = decodeParity + 125
                    var next = step % 128
                    decodeCounter = next
                    useBytes = if (step % 2 != 0) 0 else 1
                    next += 73
                    decodeParity = next % 128
                } else {
                    useBytes = 0
                }
                // Index 1 onward, because the first character is already appended, so length minus
                // one further characters are produced.
                state.index = 1
                while (state.index < length) {
                    if (useBytes != 0) {
                        // Reads the entry at the current position, then moves the position down by
                        // one.
                        val value = (encodedBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        // Delta step: the byte is shifted and truncated to 8 bits, XOR-ed with
                        // mask, and added to the previous character code. For example, previous
                        // code 100, value 5, shift 0 and mask 0 give 105; value 120 with shift 10
                        // truncates to -126.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short-table version of the same step, truncating to 16 bits instead
                        // of 8 before the mask.
                        val value = (shortTable!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            // The result is returned through the one-element array; callers read out[0] and cast
            // it to String.
            out[0] = builder.toString()
        }

        /**
         * Builds an ASCII-range name of 8 - 3 * trim bytes. The first byte is 77 - 6 * seed, and
         * each later byte adds keyBytesA[index] - 1 to the previous one, starting at index offset
         * + 5. For example, trim 0 gives 8 bytes and trim 1 gives 5.
         */
        private fun decodeKeyA(seed: Short, offset: Short, trim: Int, out: Array<Any?>) {
            val count = trim * 3
            // Starting byte value before any deltas; the seed scales it in steps of 6.
            var value = 77 - seed * 6
            val bytes: ByteArray? = keyBytesA
            var index = offset + 4
            // The result size and the last index are both derived from trim, and the loop stops as
            // soon as it writes at the last index.
            val result = ByteArray(8 - count)
            val last = 7 - count
            var pos = -1
            if (bytes == null) {
                value = index + value - 1
            }
            while (true) {
                index++
                pos++
                result[pos] = value.toByte()
                if (pos == last) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each
                    // byte b to the char b & 0xFF, so signed bytes become characters 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // With offset -1, as create passes, the deltas for an eight-byte name come from
                // keyBytesA[4] through keyBytesA[10].
                value = value + bytes!![index] - 1
            }
        }

        /**
         * Same scheme as decodeKeyA over keyBytesD: 1 - 3 * size bytes, starting at 120 - 2 *
         * start, with plain deltas keyBytesD[index] added from index 4 - 2 * seed. For example,
         * size -2 yields 7 bytes.
         */
        private fun decodeKeyD(seed: Byte, size: Short, start: Int, out: Array<Any?>) {
            val bytes: ByteArray? = keyBytesD
            var index = 4 - seed * 2
            // A size of 0 or more gives a length of 1 or less, and a negative length makes the
            // ByteArray allocation throw.
            val length = 1 - size * 3
            var value = 120 - start * 2
            val result = ByteArray(length)
            if (bytes == null) {
                index++
                value = length + value
            }
            var pos = 0
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == length) {
                    // Uses the same hibyte-0 conversion as decodeKeyA, so each byte becomes one
                    // character from 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // The delta is read only after the current byte is stored, so a name of length n
                // reads n - 1 table entries.
                val step = bytes!![index]
                index++
                value += step
                pos = next
            }
        }
    }
}

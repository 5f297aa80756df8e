/*
 * Launches the selfie capture activity and routes its results back to the session's listener. open
 * first copies values read from the session into the shared intent as extras, and each extra's key
 * is built at runtime by decodePairs or decodeShifted. It then calls startWithListener, which goes
 * through execute to startCapture; that method registers the ResultListener on the activity and
 * starts it with the prepared intent. The decoders look up their helper methods by reflection once
 * and cache them in ReflectionCache.methodCache under fixed integer ids, so later calls skip the
 * lookup.
 */
package io.unico.sdk.capture

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.privora.acessobio_android.activities.SelfieXActivity
import com.privora.acessobio_android.services.dto.ErrorBio
import java.lang.reflect.Method

/**
 * Holds the target activity and the intent that carries session data to it. Each open call adds
 * extras to this same intent.
 */
class AcessoBio(
    private val activity: SelfieXActivity,
    private val intent: Intent,
) : SessionCallback {

    /**
     * Every put step runs before startWithListener because startCapture launches the activity with
     * this intent, and extras added after startActivity would not reach it. The anonymous
     * ResultListener only forwards events to session.AcessoBioListener(), calling that method
     * again for each event.
     */
    override fun open(session: setTimeoutSession) {
        putDeviceInfo(session)
        putCameraInfo(session)
        putFlags(session)
        putErrorInfo(session)
        startWithListener(session, object : ResultListener {
            // Passes the code and the description separately, taken from the ErrorBio.
            override fun onError(bio: ErrorBio) {
                session.AcessoBioListener()
                    .onErrorAcessoBio(bio.getCode(), bio.getDescription())
            }

            // onCheck and onCheckResult both end in deliverCheck, so the listener cannot tell
            // which of them fired.
            override fun onCheck(check: UnicoCheck) {
                session.AcessoBioListener()
                    .deliverCheck(check)
            }

            // The action lambda is handed on unchanged and is not run here.
            override fun onCheckWithAction(check: UnicoCheck, action: () -> Unit) {
                session.AcessoBioListener().deliverCheckWithAction(check, action)
            }

            // Reports a fixed MobileSdkAppId.ERROR value and ignores any details of the failure.
            override fun onAppIdError() {
                session.AcessoBioListener().onErrorAcessoBio(
                    MobileSdkAppId.ERROR
                )
            }

            // The primary and secondary close paths differ only in the ProjectNumber constant
            // given to onClosed.
            override fun onPrimaryClose() {
                session.AcessoBioListener().onClosed(
                    ProjectNumber.PRIMARY_CLOSE
                )
            }

            override fun onSecondaryClose() {
                session.AcessoBioListener().onClosed(
                    ProjectNumber.SECONDARY_CLOSE
                )
            }

            override fun onCheckResult(check: UnicoCheck) {
                session.AcessoBioListener()
                    .deliverCheck(check)
            }
        })
    }

    /**
     * Writes three values from session.onSystemChangedTypeCameraTimeoutFaceInference() under
     * runtime-built keys. The value getter is called again for each extra.
     */
    private fun putDeviceInfo(session: setTimeoutSession) {
        val uptimeMillis = SystemClock.uptimeMillis()
        val touchSlop = ViewConfiguration.getTouchSlop()
        val threadPriority = Process.getThreadPriority(0)
        // The decoders return their result through element 0 of a one-slot array, so the cast
        // below needs that slot to hold a String.
        val key = arrayOfNulls<Any>(1)
        decodeShifted(
            false, uptimeMillis.compareTo(0L) + 5, "", (touchSlop shr 8) + 10,
            290 - ((threadPriority + 20) shr 6), key
        )
        // Interning makes equal key strings share one instance.
        intent.putExtra(
            (key[0] as String).intern(), session.onSystemChangedTypeCameraTimeoutFaceInference().firstDeviceValue()
        )
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the length passed
        // below is 22.
        val indexOf = TextUtils.indexOf("", '0')
        val key1 = arrayOfNulls<Any>(1)
        decodePairs("", indexOf + 23, key1)
        intent.putExtra(
            (key1[0] as String).intern(), session.onSystemChangedTypeCameraTimeoutFaceInference().secondDeviceValue()
        )
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val complexToFloat = TypedValue.complexToFloat(0)
        val resolveSize = View.resolveSize(0, 0)
        val key2 = arrayOfNulls<Any>(1)
        decodeShifted(
            false, 14 - currentThreadTimeMillis.compareTo(-1L), "",
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 16, 288 - resolveSize, key2
        )
        intent.putExtra(
            (key2[0] as String).intern(), session.onSystemChangedTypeCameraTimeoutFaceInference().thirdDeviceValue()
        )
    }

    /**
     * Adds seven extras. Each one repeats the static setTimeoutSession.onErrorAcessoBio call with
     * the session and the same integer pair, casts the result to prepareCamera and reads one
     * member of it.
     */
    private fun putCameraInfo(session: setTimeoutSession) {
        // The key length is fixed in code, but it is computed from a platform call on empty
        // strings.
        val indexOf = TextUtils.indexOf("", "")
        val key = arrayOfNulls<Any>(1)
        decodePairs("", 15 - indexOf, key)
        intent.putExtra(
            (key[0] as String).intern(),
            (setTimeoutSession.onErrorAcessoBio(arrayOf<Any?>(session), 1543422509, -1543422509,
                System.identityHashCode(session)) as prepareCamera).AcessoBioListener()
        )
        val indexOf1 = TextUtils.indexOf("", "", 0)
        val key1 = arrayOfNulls<Any>(1)
        decodePairs("", indexOf1 + 21, key1)
        intent.putExtra(
            (key1[0] as String).intern(),
            (setTimeoutSession.onErrorAcessoBio(arrayOf<Any?>(session), 1543422509, -1543422509,
                System.identityHashCode(session)) as prepareCamera).onUserClosedCameraManually()
        )
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val key2 = arrayOfNulls<Any>(1)
        decodePairs("", (keyRepeatTimeout shr 16) + 19, key2)
        intent.putExtra(
            (key2[0] as String).intern(),
            (setTimeoutSession.onErrorAcessoBio(arrayOf<Any?>(session), 1543422509, -1543422509,
                System.identityHashCode(session)) as prepareCamera).onSystemChangedTypeCameraTimeoutFaceInference()
        )
        val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        val key3 = arrayOfNulls<Any>(1)
        decodePairs("", (scrollDefaultDelay shr 16) + 15, key3)
        intent.putExtra(
            (key3[0] as String).intern(),
            (setTimeoutSession.onErrorAcessoBio(arrayOf<Any?>(session), 1543422509, -1543422509,
                System.identityHashCode(session)) as prepareCamera).start()
        )
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val alpha = Color.alpha(0)
        val complexToFloat = TypedValue.complexToFloat(0)
        val key4 = arrayOfNulls<Any>(1)
        // Each signum-style conditional maps a float to -1, 0 or 1 before the constant is added to
        // it.
        decodeShifted(
            false, (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 10,
            "", alpha + 16,
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 291, key4
        )
        intent.putExtra(
            (key4[0] as String).intern(),
            (setTimeoutSession.onErrorAcessoBio(arrayOf<Any?>(session), 1543422509, -1543422509,
                System.identityHashCode(session)) as prepareCamera).onRequestPermissionsResult()
        )
        // MeasureSpec.makeMeasureSpec(0, 0) is 0, so the decoded key length is 32.
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val key5 = arrayOfNulls<Any>(1)
        decodePairs("", 32 - makeMeasureSpec, key5)
        intent.putExtra(
            (key5[0] as String).intern(),
            (setTimeoutSession.onErrorAcessoBio(arrayOf<Any?>(session), 1543422509, -1543422509,
                System.identityHashCode(session)) as prepareCamera).onErrorAcessoBio()
        )
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val key6 = arrayOfNulls<Any>(1)
        decodePairs("", deadChar + 26, key6)
        // The key is built before the prepareCamera instance is fetched. For this extra that
        // instance is passed into the static prepareCamera.onErrorAcessoBio, and the result must
        // cast to Int.
        val extraName = (key6[0] as String).intern()
        val camera = setTimeoutSession.onErrorAcessoBio(arrayOf<Any?>(session), 1543422509, -1543422509,
            System.identityHashCode(session)) as prepareCamera
        intent.putExtra(
            extraName,
            prepareCamera.onErrorAcessoBio(arrayOf<Any?>(camera), -1815303854, 1815303855,
                System.identityHashCode(camera)) as Int
        )
    }

    /**
     * Writes the two values from session.onUserClosedCameraManually(). The first key is built with
     * reverse set to true, so decodeShifted flips its characters at the end.
     */
    private fun putFlags(session: setTimeoutSession) {
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val indexOf = TextUtils.indexOf("", '0')
        val blue = Color.blue(0)
        val key = arrayOfNulls<Any>(1)
        // Color.blue(0) and KeyEvent.getDeadChar(0, 0) are both 0 here, so the offset is 293 and
        // the rotation is 19.
        decodeShifted(true, 19 - deadChar, "", 20 - indexOf, blue + 293, key)
        intent.putExtra(
            (key[0] as String).intern(), session.onUserClosedCameraManually().firstFlag()
        )
        val argb = Color.argb(0, 0, 0, 0)
        val key1 = arrayOfNulls<Any>(1)
        decodePairs("", argb + 29, key1)
        intent.putExtra(
            (key1[0] as String).intern(), session.onUserClosedCameraManually().secondFlag()
        )
    }

    /**
     * Color.argb(0, 0, 0, 0) is 0, so the key is the first 10 decoded characters.
     */
    private fun putErrorInfo(session: setTimeoutSession) {
        val argb = Color.argb(0, 0, 0, 0)
        val key = arrayOfNulls<Any>(1)
        decodePairs("", argb + 10, key)
        intent.putExtra(
            (key[0] as String).intern(), session.AskPermissionActivity().errorValue()
        )
    }

    /**
     * Packs the arguments in the order startCapture reads them: this instance, then the session,
     * then the listener.
     */
    private fun startWithListener(session: setTimeoutSession, result: ResultListener) {
        execute(arrayOf<Any?>(this, session, result), 1585102391, -1585102391, System.identityHashCode(this))
    }

    /**
     * Holds the shared decoding state: the name table, the round and shift constants, and the
     * static entry points that reach the instance only through the argument array.
     */
    companion object {
        /**
         * decodeName reads this table one byte at a time after its first byte. A null table
         * changes how the first byte is computed.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * Passed as the second argument to every reflective shift call in decodeShifted.
         */
        private const val SHIFT_KEY = -1987507940
        /**
         * Each ROUND_KEY constant is XORed with KEY_MASK and then narrowed with toInt().toChar(),
         * so only the low 16 bits of the XOR reach the round function.
         */
        private const val ROUND_KEY_LEFT = '\u2ccb'
        /**
         * The ROUND_EXTRA constants go to the round function unchanged, as the fourth argument.
         */
        private const val ROUND_EXTRA_LEFT = '\u2c74'
        private const val ROUND_KEY_RIGHT = '\u2113'
        private const val ROUND_EXTRA_RIGHT = '\uf4fa'

        // 0xe78a2d4df26233dc as a signed long
        private const val KEY_MASK = -0x1875d2b20d9dcc24L

        // Static entry point; the numeric arguments are not used.
        @JvmStatic
        fun execute(args: Array<Any?>, selector: Int, check: Int, hash: Int): Any? {
            // All arguments after args are ignored, so the caller's integer values never change
            // the behaviour.
            return startCapture(args)
        }

        /**
         * Expects the array in the order AcessoBio, setTimeoutSession, ResultListener. Any other
         * order throws ClassCastException.
         */
        private fun startCapture(args: Array<Any?>): Any? {
            val bio = args[0] as AcessoBio
            val session = args[1] as setTimeoutSession
            val result = args[2] as ResultListener
            // The listener is attached before the activity starts, so results produced early in
            // the activity's life have somewhere to go.
            bio.activity.setCameraBioManager(result)
            // The intent is pointed at the activity's runtime class, so a subclass of
            // SelfieXActivity is launched as itself. The Context used is the one from
            // session.onSystemClosedCameraTimeoutSession().
            bio.intent.setClass(session.onSystemClosedCameraTimeoutSession(), bio.activity.javaClass)
            session.onSystemClosedCameraTimeoutSession().startActivity(bio.intent)
            return null
        }

        // Decodes a string two chars at a time through sixteen rounds of a reflectively resolved function.
        private fun decodePairs(encoded: String, length: Int, out: Array<Any?>) {
            // The loop reads chars two at a time, so the input is expected to have an even length.
            val chars = encoded.toCharArray()
            // state.position is moved forward only by the reflective advance call at the end of
            // each pass, and the loop ends only through it.
            val state = PairDecodeState()
            val decoded = CharArray(chars.size)
            state.position = 0
            val pair = CharArray(2)
            while (state.position < chars.size) {
                pair[0] = chars[state.position]
                pair[1] = chars[state.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Each round
                // therefore mixes in a different sum, and rounds are not interchangeable.
                var sum = 58224
                for (round in 0 until 16) {
                    // Each round first replaces the right char using the left char, then replaces
                    // the left char using the new right char. The order matters because the second
                    // half reads newRight.
                    val right = pair[1]
                    val left = pair[0]
                    val rightKey = (ROUND_KEY_RIGHT.code.toLong() xor KEY_MASK).toInt().toChar()
                    val rightExtra = ROUND_EXTRA_RIGHT
                    val newRight = try {
                        // The second argument is (left + sum) XOR ((left shl 4) + rightKey), and
                        // the third is left shifted right by 5 bits without sign.
                        val roundArgs = arrayOf<Any?>(
                            right.code,
                            (left.code + sum) xor ((left.code shl 4) + rightKey.code),
                            left.code ushr 5,
                            rightExtra.code
                        )
                        // The right half and the left half share cache id 168141071. Whichever
                        // half runs first resolves the method, and the other reuses it.
                        var roundMethod = ReflectionCache.methodCache.get(168141071)
                        if (roundMethod == null) {
                            val classId = 2626 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // The class is found through ReflectionCache.loadClass using an id, a
                            // char tag and a third int. All three are computed from platform
                            // calls.
                            val roundClass = ReflectionCache.loadClass(
                                classId,
                                (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 44
                            ) as Class<*>
                            val seed: Byte = -1
                            // Negating the byte -1 gives 1, so decodeName is called with start -1,
                            // seed 1 and halfLength 0.
                            val next = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), next, (next - 1).toByte().toInt(), name)
                            // The round method must be static and take four int parameters,
                            // because it is invoked with a null receiver.
                            roundMethod = roundClass.getMethod(
                                name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(168141071, roundMethod)
                        }
                        (roundMethod as Method).invoke(null, *roundArgs) as Char
                    } catch (e: Throwable) {
                        // Reflective failures arrive wrapped, so rethrowing the cause shows
                        // callers the original exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val leftValue = pair[0]
                    val leftKey = (ROUND_KEY_LEFT.code.toLong() xor KEY_MASK).toInt().toChar()
                    val leftExtra = ROUND_EXTRA_LEFT
                    val newLeft = try {
                        // This mirrors the right-half step: newRight shifted left by 4 plus
                        // leftKey, XORed with newRight plus sum.
                        val roundArgs = arrayOf<Any?>(
                            leftValue.code,
                            ((newRight.code shl 4) + leftKey.code) xor (newRight.code + sum),
                            newRight.code ushr 5,
                            leftExtra.code
                        )
                        var roundMethod = ReflectionCache.methodCache.get(168141071)
                        if (roundMethod == null) {
                            // This lookup uses different platform expressions from the right-half
                            // one, but it fills the same cache slot.
                            val roundClass = ReflectionCache.loadClass(
                                2625 - MotionEvent.axisFromString(""),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                44 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            val seed: Byte = -1
                            val next = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), next, (next - 1).toByte().toInt(), name)
                            roundMethod = roundClass.getMethod(
                                name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(168141071, roundMethod)
                        }
                        (roundMethod as Method).invoke(null, *roundArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // The mixed pair is written back to the same two positions it came from.
                decoded[state.position] = pair[0]
                decoded[state.position + 1] = pair[1]
                try {
                    // Passing state as both arguments lets the static advance method update the
                    // position that the while condition reads.
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advance = ReflectionCache.methodCache.get(556649694)
                    if (advance == null) {
                        val classId = View.resolveSize(0, 0) + 545
                        val classTag = TextUtils.getOffsetAfter("", 0).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val advanceClass = ReflectionCache.loadClass(
                            classId, classTag,
                            54 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val seed: Byte = -1
                        // seed + 3 gives 2, so halfLength is 0 here as well and decodeName builds
                        // a one-byte name.
                        val next = (seed + 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), next, (next - 2).toByte().toInt(), name)
                        advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(556649694, advance)
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. If length is larger than the input, the String
            // constructor throws.
            out[0] = String(decoded, 0, length)
        }

        // Decodes a string char by char, then optionally rotates and reverses the result.
        private fun decodeShifted(
            reverse: Boolean,
            rotation: Int,
            encoded: String,
            length: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            // decoded has the requested length and is not tied to the input length. The loop reads
            // chars[state.index] for every index up to length.
            val chars = encoded.toCharArray()
            val state = ShiftDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // offset is added to each input char before the shift method sees it.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = decoded[position]
                val charValue = try {
                    // The shift method gets the shifted char code and SHIFT_KEY, and it must
                    // return a Char for the cast below to succeed.
                    val shiftArgs = arrayOf<Any?>(shifted.code, SHIFT_KEY)
                    var shiftMethod = ReflectionCache.methodCache.get(2143533142)
                    if (shiftMethod == null) {
                        val shiftClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 954,
                            View.combineMeasuredStates(0, 0).toChar(),
                            79 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>
                        val seed: Byte = -1
                        // seed + 1 is 0, so both seed and halfLength given to decodeName are 0.
                        val next = (seed + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), next, next.toInt(), name)
                        shiftMethod = shiftClass.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(2143533142, shiftMethod)
                    }
                    (shiftMethod as Method).invoke(null, *shiftArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This overwrites the offset char at the same position, so decoded ends up holding
                // only shifted values.
                decoded[position] = charValue
                try {
                    val advanceArgs = arrayOf<Any?>(state, state)
                    // Cache id 413938983 is shared with the advance lookup in the reverse loop, so
                    // whichever loop runs first supplies the method for both.
                    var advance = ReflectionCache.methodCache.get(413938983)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            343 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (Process.myTid() shr 22).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 36
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(413938983, advance)
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For example, abcde with rotation 2 becomes cdeab:
            // the first two chars move to the end and the rest move to the front. A rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                // The rotation reads from a copy because both arraycopy calls write into decoded,
                // and reading from decoded directly would clobber chars before they move.
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Reversal runs after rotation, so the two steps together produce the rotated string
            // read backwards.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // reversed[i] takes decoded[length - i - 1]. The index moves forward only
                    // through the advance call below.
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val advanceArgs = arrayOf<Any?>(state, state)
                        var advance = ReflectionCache.methodCache.get(413938983)
                        if (advance == null) {
                            advance = (ReflectionCache.loadClass(
                                343 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                View.combineMeasuredStates(0, 0) + 35
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(413938983, advance)
                        }
                        (advance as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reference is replaced instead of copying back, so the rotated array is
                // simply dropped.
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        // Builds a short method name from the name table.
        private fun decodeName(start: Int, seed: Byte, halfLength: Int, out: Array<Any?>) {
            // Produces 1 - 2 * halfLength bytes. Callers pass halfLength 0, which gives one byte.
            var index = start + 4
            val table = nameTable
            val doubled = halfLength * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            var value: Int
            // With a null table the first byte is start + 4 minus twice halfLength. Otherwise it
            // is 121 minus twice seed.
            if (table == null) {
                value = index + last
                position = 0
            } else {
                position = 0
                value = 121 - seed * 2
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                // The loop stops after writing index last, which equals the final slot of bytes.
                // The check comes after the write, so the final byte is always stored.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value += table!![index]
                position = next
            }
        }
    }
}

/*
 * Supplies an isPreferKeepClear built from two dependencies fetched from focusSearch: a
 * setPreferKeepClearRects and a dispatchHoverEvent. invoke is the Function0 entry point and
 * delegates to provideIsPreferKeepClear. That method resolves both dependencies by class. If
 * either lookup yields null, it throws NotImplementedError carrying the class name and a suffix
 * produced by decryptString. decryptString runs the given characters through a translated copy of
 * keyTable, whose row width comes from keyChar, using helper methods found by reflection and
 * cached in setAspectRatio.valueOf. init fills nameBytes and the keys when the object is first
 * accessed, before any decoding can run.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.functions.Function0
import kotlin.math.sign

internal object ExclusionRectsProviderA : Function0<isPreferKeepClear> {
    private var nameBytes = byteArrayOf()
    private var nameSeed = 0
    private var keyTable = charArrayOf()
    private var keyChar = '\u0000'
    private var cipherState = 0
    private var cipherStep = 1
    /**
     * stateA is assigned only in init and stays 0, so invoke computes the same step on every call.
     */
    private var stateA = 0
    private var stateB = 1

    init {
        initNameBytes()
        cipherState = 0
        cipherStep = 1
        stateA = 0
        stateB = 1
        initKeys()
        // With stateA at 0 this leaves stateB at 25; invoke overwrites it on each call.
        stateB = (stateA + 25) % 128
    }

    override fun invoke(): isPreferKeepClear {
        // stateA is 0, so step is 99 and stateB becomes 99; 99 is odd, so control skips the branch
        // and returns the provided value.
        val step = stateA + 99
        stateB = step % 128
        if (step % 2 == 0) {
            provideIsPreferKeepClear()
            throw NullPointerException()
        }
        return provideIsPreferKeepClear()
    }

    /**
     * The dependencies are fetched in order, so a null for the first one throws before the second
     * lookup is tried. Each cast after the elvis assumes the registered object is of the requested
     * class.
     */
    fun provideIsPreferKeepClear(): isPreferKeepClear {
        val rects = (focusSearch.AcessoBioListener(setPreferKeepClearRects::class) ?: run {
            val simpleName = setPreferKeepClearRects::class.simpleName
            // The length and shift arguments come from platform calls rather than literals.
            // decryptString uses them as the output length and as the amount subtracted from
            // shifted characters.
            throw NotImplementedError(simpleName + decryptString(
                29 - Process.getElapsedCpuTime().sign,
                "",
                (TextUtils.indexOf("", '0', 0, 0) + 18).toByte()).intern())
        }) as setPreferKeepClearRects
        val event = (focusSearch.AcessoBioListener(dispatchHoverEvent::class) ?: run {
            val simpleName = dispatchHoverEvent::class.simpleName
            throw NotImplementedError(simpleName + decryptString(
                TextUtils.indexOf("", "", 0, 0) + 28,
                "",
                (17 - Gravity.getAbsoluteGravity(0, 0)).toByte()).intern())
        }) as dispatchHoverEvent
        return isPreferKeepClear(rects, event)
    }

    // Decodes a protected string: characters are paired and substituted through a key table
    // whose helpers are resolved reflectively and cached in setAspectRatio.valueOf.
    private fun decryptString(length: Int, text: String, shift: Byte): String {
        val chars = text.toCharArray()
        val camera = ResultCamera()
        var table = keyTable
        val tableStep = cipherStep + 11
        cipherState = tableStep % 128
        // Each keyTable character goes through a cached static helper that takes an Int and
        // returns a Char. The result replaces the local table for the rest of the call, while
        // keyTable itself is left unchanged.
        val mapped = CharArray(table.size)
        for (index in table.indices) {
            val mappedChar = try {
                // The helper is cached under a fixed key, so the class lookup and getMethod run
                // only on the first miss. The modulus block below uses the same key and therefore
                // the same method.
                var method = setAspectRatio.valueOf.get(-852166558)
                if (method == null) {
                    val sourceId = 1425 - TextUtils.getTrimmedLength("")
                    val sourceKey = (41065 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val source = setAspectRatio.onUserClosedCameraManually(sourceId, sourceKey,
                        55 - elapsedRealtime.sign) as Class<*>
                    method = source.getMethod(decodeMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                    setAspectRatio.valueOf.put(-852166558, method)
                }
                (method as Method).invoke(null, table[index].code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exception in InvocationTargetException;
                // rethrowing its cause surfaces the original error to the caller.
                throw e.cause ?: e
            }
            mapped[index] = mappedChar
        }
        table = mapped

        // keyChar passed through the same helper gives modulus, the row width of the table. A cell
        // at row r and column c sits at index r * modulus + c, e.g. row 2, column 3 with modulus 8
        // is index 19.
        val modulus = try {
            var method = setAspectRatio.valueOf.get(-852166558)
            if (method == null) {
                val sourceId = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1425
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val minVolume = AudioTrack.getMinVolume()
                val source = setAspectRatio.onUserClosedCameraManually(sourceId,
                    (41066 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toChar(),
                    (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 54) as Class<*>
                method = source.getMethod(decodeMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                setAspectRatio.valueOf.put(-852166558, method)
            }
            ((method as Method).invoke(null, keyChar.code) as Char).code
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // out holds exactly length characters. An odd length leaves the last character unpaired,
        // so it is only shifted: length 5 pairs indexes 0-1 and 2-3 and shifts index 4.
        val out = CharArray(length)
        var pairedLength = length
        if (length % 2 != 0) {
            pairedLength = length - 1
            out[pairedLength] = (chars[pairedLength].code - shift).toChar()
        }
        if (pairedLength > 1) {
            cipherState = (cipherStep + 77) % 128
            camera.AcessoBioListener = 0
            cipherState = (cipherStep + 69) % 128
            // camera.AcessoBioListener is the pair cursor. It is advanced by two at the end of
            // each pass, so it stays even and below pairedLength inside the loop.
            while (camera.AcessoBioListener < pairedLength) {
                val pairStep = cipherState + 5
                cipherStep = pairStep % 128
                if (pairStep % 2 == 0) {
                    camera.onErrorAcessoBio = chars[camera.AcessoBioListener]
                    camera.onSystemChangedTypeCameraTimeoutFaceInference = chars[camera.AcessoBioListener % 0]
                } else {
                    camera.onErrorAcessoBio = chars[camera.AcessoBioListener]
                    camera.onSystemChangedTypeCameraTimeoutFaceInference = chars[camera.AcessoBioListener + 1]
                }
                // Two equal characters bypass the table and are only shifted.
                if (camera.onErrorAcessoBio == camera.onSystemChangedTypeCameraTimeoutFaceInference) {
                    out[camera.AcessoBioListener] = (camera.onErrorAcessoBio.code - shift).toChar()
                    out[camera.AcessoBioListener + 1] =
                        (camera.onSystemChangedTypeCameraTimeoutFaceInference.code - shift).toChar()
                } else {
                    // This helper receives the ResultCamera state and modulus and returns an Int
                    // that is compared with camera.CameraXBaseActivity. The branches below then
                    // read the row and column values from camera's fields
                    // onUserClosedCameraManually, start, onSystemClosedCameraTimeoutSession and
                    // CameraXBaseActivity.
                    val rowIndex = try {
                        var method = setAspectRatio.valueOf.get(-1316062875)
                        if (method == null) {
                            method = (setAspectRatio.onUserClosedCameraManually(
                                343 - TextUtils.indexOf("", "", 0),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 35) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java)
                            setAspectRatio.valueOf.put(-1316062875, method)
                        }
                        (method as Method).invoke(null, camera, camera, modulus, camera, camera, modulus,
                            camera, camera, modulus, camera, camera, modulus, camera) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // On a match, a further helper computes the table index of the first output
                    // character directly. The second character uses
                    // onSystemClosedCameraTimeoutSession as its row and CameraXBaseActivity as its
                    // column.
                    if (rowIndex == camera.CameraXBaseActivity) {
                        cipherStep = (cipherState + 113) % 128
                        val firstIndex = try {
                            var method = setAspectRatio.valueOf.get(-1139171801)
                            if (method == null) {
                                val sourceId = 711 - ExpandableListView.getPackedPositionChild(0L)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                                val source = setAspectRatio.onUserClosedCameraManually(sourceId,
                                    (64743 - (if (complexToFraction > 0.0F) 1
                                    else if (complexToFraction == 0.0F) 0 else -1)).toChar(),
                                    114 - AndroidCharacter.getMirror('0').code) as Class<*>
                                method = source.getMethod(decodeMethodName(0, 0, 0), Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java)
                                setAspectRatio.valueOf.put(-1139171801, method)
                            }
                            (method as Method).invoke(null, camera, camera, modulus, modulus, camera, camera,
                                modulus, modulus, camera, modulus, camera) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondRow = camera.onSystemClosedCameraTimeoutSession
                        val secondColumn = camera.CameraXBaseActivity
                        out[camera.AcessoBioListener] = table[firstIndex]
                        out[camera.AcessoBioListener + 1] = table[secondRow * modulus + secondColumn]
                    } else if (camera.onUserClosedCameraManually == camera.onSystemClosedCameraTimeoutSession) {
                        cipherState = (cipherStep + 1) % 128
                        camera.start = (camera.start + modulus - 1) % modulus
                        camera.CameraXBaseActivity = (camera.CameraXBaseActivity + modulus - 1) % modulus
                        val firstRow = camera.onUserClosedCameraManually
                        val firstColumn = camera.start
                        val secondRow = camera.onSystemClosedCameraTimeoutSession
                        val secondColumn = camera.CameraXBaseActivity
                        out[camera.AcessoBioListener] = table[firstRow * modulus + firstColumn]
                        out[camera.AcessoBioListener + 1] = table[secondRow * modulus + secondColumn]
                    } else {
                        // Otherwise each character keeps its row and takes the other character's
                        // column.
                        val firstRow = camera.onUserClosedCameraManually
                        val firstColumn = camera.CameraXBaseActivity
                        val secondRow = camera.onSystemClosedCameraTimeoutSession
                        val secondColumn = camera.start
                        out[camera.AcessoBioListener] = table[firstRow * modulus + firstColumn]
                        out[camera.AcessoBioListener + 1] = table[secondRow * modulus + secondColumn]
                        cipherStep = (cipherState + 11) % 128
                    }
                }
                camera.AcessoBioListener += 2
            }
        }
        for (index in 0 until length) {
            cipherStep = (cipherState + 123) % 128
            // Every output character, whether looked up in the table or only shifted, is finally
            // XORed with the same 16-bit mask, so the mask applies after all table work.
            out[index] = (out[index].code xor 0x359a).toChar()
        }
        return String(out)
    }

    // Builds the name of a reflectively looked-up helper method from the name bytes.
    private fun decodeMethodName(first: Int, second: Int, third: Int): String {
        // Every call in this object passes 0 for first and second, so size is 1. The loop then
        // returns after writing the starting value and never reads nameBytes.
        var value = 101 - third * 3
        val size = 1 - first * 2
        var offset = 4 - second * 3
        val source = nameBytes
        val result = ByteArray(size)
        var index = 0
        while (true) {
            val next = index + 1
            result[index] = value.toByte()
            if (next == size) {
                return String(result, Charsets.ISO_8859_1)
            }
            value += source[offset]
            offset++
            index = next
        }
    }

    private fun initKeys() {
        keyTable = charArrayOf()
        // decryptString turns keyChar into modulus through the reflective helper, so this value
        // fixes the table's row width.
        keyChar = '\u68cd'
    }

    private fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 124
    }
}

/*
 * Converts a requestPermissions value into output objects (finishAffinity, onTouchEvent,
 * onCreateOptionsMenu) by reading its nested accessors and passing their values to constructors,
 * with null-safe chains falling back to empty values. Nested types are turned by private helpers
 * into finishActivity and getRequestedOrientation. Some string fields come from a static
 * dispatcher, and three are rewritten by replaceEncoded. replaceEncoded gets its two strings from
 * decodeString, which transforms each character through methods found by reflection; the Method
 * objects are cached in setAspectRatio.valueOf under fixed int keys. decodeString finds those
 * methods by the names that decodeName builds.
 */
package io.unico.sdk.capture

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

object takeKeyEvents {

    // Seed bytes used to rebuild the names of the reflective string helpers
    private var nameBytes: ByteArray? = byteArrayOf()
    private var nameSeed = 219
    /**
     * At each character, decodeString combines this constant by xor with a second 64-bit constant,
     * and the result is the mask applied to every transformed value.
     */
    private val stringKey = -5000476618153203880L

    /**
     * Passes four accessors of the referrer to finishActivity in constructor order, so reordering
     * them swaps fields.
     */
    private fun toFinishActivity(
        referrer: onProvideReferrer
    ) = referrer.run {
        finishActivity(
            onUserClosedCameraManually(),
            AcessoBioListener(),
            onSystemClosedCameraTimeoutSession(),
            onErrorAcessoBio()
        )
    }

    /**
     * Builds a getRequestedOrientation from the child's accessors in constructor order. Several
     * string arguments come from the static startIntentSenderFromChild.onErrorAcessoBio, which
     * gets the child wrapped in a one-element array, a pair of ints that differs for each
     * position, and the child's identity hash.
     */
    private fun toRequestedOrientation(
        child: startIntentSenderFromChild
    ) = child.run {
        getRequestedOrientation(
            onSystemClosedCameraTimeoutSession(),
            onUserClosedCameraManually(),
            onSystemChangedTypeCameraTimeoutFaceInference(),
            onErrorAcessoBio(),
            AcessoBioListener(),
            startdefault(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), 229818129, -229818128, System.identityHashCode(child)) as String?,
            start(),
            onRequestPermissionsResult(),
            CameraXBaseActivity(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), -956054078, 956054085, System.identityHashCode(child)) as String?,
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), -333685222, 333685222, System.identityHashCode(child)) as String?,
            onStop(),
            onBackPressed(),
            setAnalizy(),
            insertTvStatus(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), -1870952861, 1870952870, System.identityHashCode(child)) as String?,
            insertLogoUnico(),
            getWidthPixels(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), 1726522645, -1726522639, System.identityHashCode(child)) as String?,
            values(),
            valueOf(),
            processMLImage(),
            detectFaces(),
            DocumentXActivity(),
            onSuccessDocument(),
            iAcessoBioDocument(),
            equals(),
            UnicoCheckException(),
            onErrorDocument(),
            onSuccessSelfie(),
            iAcessoBioSelfie(),
            AcessoBio(),
            onErrorSelfie(),
            setAutoCapture(),
            setTheme(),
            setTimeoutSession(),
            setSmartFrame(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), -1956327236, 1956327238, System.identityHashCode(child)) as String?,
            setLocale(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), -878417194, 878417198, System.identityHashCode(child)) as String?,
            replaceEncoded(build()),
            getBundleIdentifier(),
            replaceEncoded(setEnvironment()),
            replaceEncoded(getProjectId()),
            getHostKey(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), -623973325, 623973330, System.identityHashCode(child)) as String?,
            getHostInfo(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), 1936231831, -1936231823, System.identityHashCode(child)) as String?,
            getColorBackground(),
            IAcessoBioBuilder(),
            IAcessoBioTheme(),
            getColorBoxMessage(),
            startIntentSenderFromChild.onErrorAcessoBio(arrayOf<Any?>(child), -1109726987, 1109726990, System.identityHashCode(child)) as String?,
        )
    }

    /**
     * Reads three fields through the nested onErrorAcessoBio() object and converts the nested
     * referrer with toFinishActivity.
     */
    @JvmStatic
    fun onUserClosedCameraManually(
        c: requestPermissions
    ): finishAffinity = c.run {
        finishAffinity(
            onErrorAcessoBio().onSystemClosedCameraTimeoutSession(),
            onErrorAcessoBio().onUserClosedCameraManually(),
            onErrorAcessoBio().onErrorAcessoBio().onErrorAcessoBio(),
            toFinishActivity(onUserClosedCameraManually())
        )
    }

    @JvmStatic
    fun onSystemChangedTypeCameraTimeoutFaceInference(
        c: requestPermissions
    ): onTouchEvent = c.run {
        // Any null link in the safe-call chains gives an empty list or orEmpty() value, so a
        // partial input still builds an onTouchEvent.
        onTouchEvent(
            AcessoBioListener()?.onUserClosedCameraManually()?.AcessoBioListener()?.map { item ->
                onTrackballEvent(
                    item.onErrorAcessoBio(),
                    item.onUserClosedCameraManually(),
                    item.AcessoBioListener()
                )
            } ?: emptyList(),
            onErrorAcessoBio().onUserClosedCameraManually(),
            getContentScene(
                AcessoBioListener()?.onUserClosedCameraManually()?.onSystemClosedCameraTimeoutSession()?.AcessoBioListener().orEmpty(),
                AcessoBioListener()?.onUserClosedCameraManually()?.onSystemClosedCameraTimeoutSession()?.onSystemChangedTypeCameraTimeoutFaceInference().orEmpty(),
            ),
            toFinishActivity(onUserClosedCameraManually()),
            onErrorAcessoBio().onSystemChangedTypeCameraTimeoutFaceInference(),
            AcessoBioListener()?.onSystemClosedCameraTimeoutSession()?.let { toRequestedOrientation(it) }
                ?: getRequestedOrientation(),
        )
    }

    // Builds the menu model for the permissions passed as the first argument
    @JvmStatic
    fun onSystemClosedCameraTimeoutSession(
        args: Array<Any?>,
        code: Int,
        offset: Int,
        seed: Int
    ): Any {
        // args must hold a requestPermissions at index 0. An empty array throws
        // ArrayIndexOutOfBoundsException, and a different type throws ClassCastException.
        val c = args[0] as requestPermissions
        return c.run {
            // The six leading strings each come from a null-safe chain through
            // AcessoBioListener(), and orEmpty() replaces any null.
            onCreateOptionsMenu(
                AcessoBioListener()?.onErrorAcessoBio()?.onUserClosedCameraManually().orEmpty(),
                AcessoBioListener()?.onErrorAcessoBio()?.onErrorAcessoBio()?.onSystemChangedTypeCameraTimeoutFaceInference().orEmpty(),
                AcessoBioListener()?.onErrorAcessoBio()?.onErrorAcessoBio()?.onSystemClosedCameraTimeoutSession().orEmpty(),
                AcessoBioListener()?.onErrorAcessoBio()?.onErrorAcessoBio()?.onErrorAcessoBio()?.onSystemChangedTypeCameraTimeoutFaceInference()?.onSystemChangedTypeCameraTimeoutFaceInference().orEmpty(),
                AcessoBioListener()?.onErrorAcessoBio()?.onErrorAcessoBio()?.onErrorAcessoBio()?.onSystemChangedTypeCameraTimeoutFaceInference()?.AcessoBioListener().orEmpty(),
                AcessoBioListener()?.onErrorAcessoBio()?.onErrorAcessoBio()?.onErrorAcessoBio()?.onSystemChangedTypeCameraTimeoutFaceInference()?.onErrorAcessoBio().orEmpty(),
                onErrorAcessoBio().onSystemClosedCameraTimeoutSession(),
                onErrorAcessoBio().onUserClosedCameraManually(),
                toFinishActivity(onUserClosedCameraManually()),
                onErrorAcessoBio().onSystemChangedTypeCameraTimeoutFaceInference(),
                AcessoBioListener()?.onSystemClosedCameraTimeoutSession()?.let { toRequestedOrientation(it) }
                    ?: getRequestedOrientation(),
            )
        }
    }

    @JvmStatic
    fun onErrorAcessoBio(
        c: requestPermissions
    ): onCreateOptionsMenu {
        // Wraps c in a one-element array for the general entry point. That entry point always
        // builds an onCreateOptionsMenu, so the cast back holds.
        return onSystemClosedCameraTimeoutSession(
            arrayOf<Any?>(c),
            -1696596450,
            1696596450,
            System.currentTimeMillis().toInt()
        ) as onCreateOptionsMenu
    }

    private fun replaceEncoded(value: String): String {
        val from = arrayOfNulls<Any>(1)
        // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so the key here is
        // 9391.
        decodeString("", TextUtils.lastIndexOf("", '0', 0) + 9392, from)
        val to = arrayOfNulls<Any>(1)
        // For any edge slop below 65536, the shift yields 0 and the key is 44449.
        decodeString("", (ViewConfiguration.getEdgeSlop() shr 16) + 44449, to)
        // intern() returns the canonical instance of each decoded string before every occurrence
        // of the first is replaced by the second.
        return value.replace((from[0] as String).intern(), (to[0] as String).intern())
    }

    // Decodes an obfuscated string through reflectively loaded helpers
    private fun decodeString(text: String, key: Int, out: Array<Any?>) {
        val chars = text.toCharArray()
        val state = getDescription()
        // The shared state carries the key and the running index, and the reflective helpers read
        // and update both.
        state.onErrorAcessoBio = key
        val length = chars.size
        val values = LongArray(length)
        state.onSystemClosedCameraTimeoutSession = 0
        // The loop never increments the index itself, so it ends only because the advance method
        // moves state.onSystemClosedCameraTimeoutSession forward.
        while (state.onSystemClosedCameraTimeoutSession < chars.size) {
            // The index is captured before the call, so the result is stored at the position the
            // transform was given.
            val index = state.onSystemClosedCameraTimeoutSession
            val ch = chars[state.onSystemClosedCameraTimeoutSession]
            val value = try {
                // A null from the cache means the method is not yet resolved. After the first
                // lookup, later characters and calls reuse the cached Method.
                var transform = setAspectRatio.valueOf.get(-36932451)
                if (transform == null) {
                    val owner = setAspectRatio.onUserClosedCameraManually(
                        2064 - View.getDefaultSize(0, 0),
                        (12641 - TextUtils.indexOf("", '0', 0)).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 92
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    // getMethod finds only public methods. Because invoke gets a null receiver,
                    // the resolved method must be static.
                    transform = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    setAspectRatio.valueOf.put(-36932451, transform)
                }
                (transform as Method).invoke(null, ch.code, state, state) as Long
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the helper's own exception.
                // Lookup failures without a cause are rethrown as they are.
                throw e.cause ?: e
            }
            // The mask is a constant, so each character's Long is changed by the same xor.
            values[index] = value xor (stringKey xor 0x825e8db4d170438cUL.toLong())
            try {
                var advance = setAspectRatio.valueOf.get(-682507279)
                if (advance == null) {
                    // complexToFraction with zero data gives 0.0f, so the sign expression adds 0
                    // to 60.
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = setAspectRatio.onUserClosedCameraManually(
                        TextUtils.indexOf("", '0', 0, 0) + 1034,
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 35043).toChar(),
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 60
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    setAspectRatio.valueOf.put(-682507279, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val decoded = CharArray(length)
        state.onSystemClosedCameraTimeoutSession = 0
        while (state.onSystemClosedCameraTimeoutSession < chars.size) {
            // toInt().toChar() keeps only the low 16 bits of each transformed Long.
            decoded[state.onSystemClosedCameraTimeoutSession] = values[state.onSystemClosedCameraTimeoutSession].toInt().toChar()
            try {
                // This uses the same cache key as the first pass. Once that pass has run, this
                // lookup finds the Method it stored, and the fallback arguments below are only
                // another spelling of the same values.
                var advance = setAspectRatio.valueOf.get(-682507279)
                if (advance == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = setAspectRatio.onUserClosedCameraManually(
                        1033 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (35043 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        60 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    setAspectRatio.valueOf.put(-682507279, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result is returned through the one-element holder, and callers read out[0].
        out[0] = String(decoded)
    }

    // Rebuilds a short method name from the seed bytes
    private fun decodeName(length: Short, offset: Int, seed: Int, out: Array<Any?>) {
        // Output length is length * 4 + 1. With length 0, as in every call here, that is one byte.
        val size = length * 4 + 1
        val source = nameBytes
        var position = offset * 3 + 4
        val result = ByteArray(size)
        var value: Int
        var index = 0
        // A null source starts from position + size. Otherwise the first byte is 115 - seed, so
        // seeds 0 and 1 give different names.
        if (source == null) {
            value = position + size
            position++
        } else {
            value = 115 - seed
        }
        while (true) {
            val next = index + 1
            // toByte() keeps the low 8 bits, so running sums above 127 wrap around.
            result[index] = value.toByte()
            if (next == size) {
                // ISO_8859_1 maps each byte to exactly one char, so the name length equals size.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // The source is indexed only when more bytes are needed. A null source with size above
            // 1 throws NullPointerException here.
            val current = source!![position]
            position++
            index = next
            // Each next byte is the previous value plus the next source byte.
            value += current
        }
    }

}

/*
 * Gathers device and app details (manufacturer, brand, model, display, SDK level, package name and
 * a stored installation id) and packs them into a Payload metadata object or a ClientInfo record.
 * Preference keys and some fixed values come from decode, which fills a one-slot output array
 * through two methods loaded by reflection and cached in ReflectionCache. The shared counters
 * branchSeed and branchValue are rewritten mod 128 by many methods, so each call changes the
 * parity checks of the next. The installation id is read from PreferencesHelper, made as a random
 * UUID when absent, and written back on every request.
 */
package io.unico.internal

import android.graphics.Color
import android.os.Build
import android.os.Process
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.network.model.Payload
import io.unico.liveness.sdk.system.PreferencesHelper
import java.lang.reflect.Method
import java.util.UUID

object DeviceInfoProvider {

    /**
     * Base key for decode, which xors it with a second constant before passing it to
     * DecodeState.prepare and also passes it unchanged to the per-character reflective call.
     */
    private const val VALUE = -7300485416930673634L

    /**
     * Read only by decodeName; initNameData sets it to an empty array, so it is non-null after
     * init.
     */
    private var nameData: ByteArray? = null
    private var nameSeed = 0
    private var decodeKey = 0L
    /**
     * Counter pair used only by decode, separate from the branch pair below.
     */
    private var decodeSeed = 0
    private var decodeValue = 1
    /**
     * Counter pair shared by the getters; each update is taken mod 128, so values stay in 0..127.
     */
    private var branchSeed = 0
    private var branchValue = 1

    /**
     * Runs once on first access, so nameData and decodeKey are set before any decode call;
     * branchSeed starts at (1 + 99) % 128 = 100.
     */
    init {
        initNameData()
        initDecodeKey()
        branchSeed = (branchValue + 99) % 128
    }

    // The selector always evaluates to first + second; a sum of 1 picks the manufacturer.
    fun selectDeviceString(args: Array<Any?>, first: Int, second: Int, seed: Int): Any {
        // A selector of exactly 1 returns the manufacturer; any other value builds the brand-model
        // string instead.
        val inverted = first.inv()
        val selector = first * -381 + second * 192 + inverted * -191 +
            (first or (second or seed).inv()) * 191 +
            ((inverted or second).inv() or (second or seed.inv()).inv()) * 191
        if (selector != 1) {
            return buildUserAgent(args)
        }
        branchValue = (branchSeed + 75) % 128
        // A null MANUFACTURER falls back to an empty string after one more counter update.
        return Build.MANUFACTURER ?: run {
            branchSeed = (branchValue + 39) % 128
            ""
        }
    }

    fun getBrand(): String {
        branchSeed = (branchValue + 59) % 128
        val brand = Build.BRAND ?: ""
        val step = branchSeed + 59
        branchValue = step % 128
        // Whether this throws depends only on the parity of branchSeed + 59 before the mod.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return brand
    }

    fun getModel(): String {
        // A null MODEL becomes an empty string, which buildUserAgent then replaces with a decoded
        // fallback.
        val model = Build.MODEL ?: run {
            val step = branchValue + 103
            branchSeed = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            ""
        }
        val step = branchSeed + 95
        branchValue = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return model
    }

    private fun getDevice(): String {
        branchValue = (branchSeed + 55) % 128
        return Build.DEVICE ?: run {
            branchSeed = (branchValue + 17) % 128
            ""
        }
    }

    fun getDisplay(): String {
        branchValue = (branchSeed + 97) % 128
        // Unlike the other Build fields here, DISPLAY is assigned with no fallback.
        val display: String = Build.DISPLAY
        branchValue = (branchSeed + 41) % 128
        return display
    }

    private fun getConstantValue(): String {
        val step = branchValue + 11
        branchSeed = step % 128
        val out = arrayOfNulls<Any>(1)
        // The result comes entirely from decode with empty input; intern makes repeated calls
        // share one instance.
        decode("", KeyEvent.keyCodeFromString(""), out)
        val value = (out[0] as String).intern()
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getPackageName(): String {
        val step = branchValue + 45
        branchSeed = step % 128
        // Needs the SDK context to be available when this is called.
        val packageName: String = OzLivenessSDK.requireContext.packageName
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return packageName
    }

    private fun getSdkVersion(): String {
        val step = branchValue + 75
        branchSeed = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // SDK_INT is given in decimal, e.g. 34 becomes "34".
        return Build.VERSION.SDK_INT.toString()
    }

    /**
     * Builds "prefix suffix". The prefix is the brand, unless the brand is empty or equals a
     * decoded string, in which case the manufacturer is used. The suffix is the model, or a
     * decoded fallback when the model is empty. E.g. brand "acme" and model "X1" give "acme X1".
     */
    private fun buildUserAgent(args: Array<Any?>): String {
        val builder = StringBuilder()
        val brand = getBrand()
        var useBrand = false
        if (brand.isNotEmpty()) {
            branchSeed = (branchValue + 97) % 128
            val out = arrayOfNulls<Any>(1)
            decode("", ViewConfiguration.getDoubleTapTimeout() shr 16, out)
            useBrand = brand != (out[0] as String).intern()
        }
        val prefix: String?
        if (useBrand) {
            val step = branchValue + 57
            branchSeed = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            prefix = brand
        } else {
            branchSeed = (branchValue + 103) % 128
            prefix = null
        }
        // When prefix is null, the manufacturer comes from selectDeviceString with the same
        // arguments getManufacturer uses.
        builder.append(
            prefix ?: selectDeviceString(
                emptyArray(),
                -433149495,
                433149496,
                System.currentTimeMillis().toInt()
            ) as String
        ).append(' ')

        val model = getModel()
        var suffix: String? = null
        if (model.isNotEmpty()) {
            suffix = model
        }
        if (suffix == null) {
            val out = arrayOfNulls<Any>(1)
            decode("", Color.argb(0, 0, 0, 0), out)
            suffix = (out[0] as String).intern()
        }
        return builder.append(suffix).toString()
    }

    /**
     * Looks up a stored id under one decoded key and makes a random UUID when none is found.
     */
    internal fun getInstallationId(): String {
        val keyOut = arrayOfNulls<Any>(1)
        decode("", ViewConfiguration.getScrollBarSize() shr 8, keyOut)
        val installationId = PreferencesHelper.getString((keyOut[0] as String).intern()) ?: run {
            branchSeed = (branchValue + 21) % 128
            UUID.randomUUID().toString()
        }
        val saveKeyOut = arrayOfNulls<Any>(1)
        decode("", View.MeasureSpec.makeMeasureSpec(0, 0), saveKeyOut)
        // Writes the id under a second decoded key on every call, not only when it was just
        // created.
        PreferencesHelper.put((saveKeyOut[0] as String).intern() to installationId)
        val step = branchSeed + 13
        branchValue = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return installationId
    }

    /**
     * Turns the chars prepared from encoded, key and seed into a string in out[0]; every caller
     * here reads out[0] as a String right after.
     */
    private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
        var counter = decodeSeed
        val step = counter + 75
        decodeValue = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // A null input passes null chars to prepare; every call here passes "".
        val chars: CharArray? = if (encoded != null) {
            counter += 19
            decodeValue = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            encoded.toCharArray()
        } else {
            null
        }
        val state = DecodeState()
        // Only the key is adjusted; chars and seed go to prepare unchanged.
        val decoded = DecodeState.prepare(decodeKey xor 0x3aafdcb9cab8a846L, chars, seed)
        state.index = 4
        while (state.index < decoded.size) {
            decodeSeed = (decodeValue + 27) % 128
            state.offset = state.index - 4
            val position = state.index
            // The first four slots act as a repeating key: each later char is xored with
            // decoded[position % 4], so position 9 uses slot 1.
            val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = decodeKey
            val decodedChar = try {
                // The method is looked up once and cached under a fixed int key; later iterations
                // and calls reuse it.
                var method = ReflectionCache.methods[1498316305]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1011 - Process.getGidForName(""),
                        31 - (Process.myPid() shr 22)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameOut)
                    method = owner.getMethod(
                        nameOut[0] as String,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE
                    )
                    ReflectionCache.methods[1498316305] = method
                }
                (method as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // An exception thrown by the invoked method reaches the caller as itself, because
                // its cause is rethrown; other failures are rethrown as they are.
                throw e.cause ?: e
            }
            decoded[position] = decodedChar
            // Nothing in the loop body increases state.index, so the loop moves forward only
            // through this call, which gets state as both arguments.
            try {
                var method = ReflectionCache.methods[-1689208409]
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val ownerKey = (19062 - java.lang.Long.signum(cpuTime)).toChar()
                    val ownerId = ExpandableListView.getPackedPositionChild(0L) + 2949
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = (ReflectionCache.loadClass(
                        ownerKey,
                        ownerId,
                        43 - java.lang.Long.signum(packedPosition)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1689208409] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The first four chars are dropped, so a decoded array of size 10 gives a 6-character
        // string.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    /**
     * Wraps the device info and event session id in a Payload; the flag is stored as "true" or
     * "false" in frontCamera.
     */
    fun createStatusListener(dropSimilarElementsDisabled: Boolean): Payload {
        val eventSessionId = OzLivenessSDK.eventSessionId
        val deviceInfo = collectDeviceInfo()
        val request = Payload.MetaData(
            deviceInfo,
            frontCamera = dropSimilarElementsDisabled.toString(),
            eventSessionId = eventSessionId,
        )
        val statusListener = Payload(metaData = request)
        val step = branchValue + 23
        branchSeed = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return statusListener
    }

    fun collectDeviceInfo(): Payload.MetaData.PhoneInfo {
        // Arguments are evaluated left to right, so the counters advance in this order and
        // getInstallationId, with its preference write, runs last.
        val deviceInfo = Payload.MetaData.PhoneInfo(
            getManufacturer(),
            getDevice(),
            getModel(),
            getDisplay(),
            getConstantValue(),
            getSdkVersion(),
            getInstallationId(),
        )
        branchSeed = (branchValue + 11) % 128
        return deviceInfo
    }

    fun createClientInfo(
        method: String,
        url: String,
        requestVideoId: String,
    ): ClientInfo {
        val firstOut = arrayOfNulls<Any>(1)
        decode("", ViewConfiguration.getMinimumFlingVelocity() shr 16, firstOut)
        val firstValue = (firstOut[0] as String).intern()
        val deviceVersion = Build.VERSION.RELEASE
        // When a stored id exists, both halves match; when none is found, each call makes its own
        // UUID, so the halves can differ.
        val doubleInstallationId = getInstallationId() + getInstallationId()
        val userAgent = getUserAgent()
        val installationId = getInstallationId()
        val constantValue = getConstantValue()
        // Caps the package name at 256 chars; shorter names are kept as they are.
        val packageName = getPackageName().take(256)
        val lastOut = arrayOfNulls<Any>(1)
        decode("", AndroidCharacter.getMirror('0').code - 48, lastOut)
        val lastValue = (lastOut[0] as String).intern()
        val clientInfo = ClientInfo(
            firstValue,
            deviceVersion,
            doubleInstallationId,
            userAgent,
            installationId,
            method,
            url,
            requestVideoId,
            constantValue,
            packageName,
            lastValue,
        )
        branchSeed = (branchValue + 43) % 128
        return clientInfo
    }

    private fun initDecodeKey() {
        decodeKey = VALUE
    }

    fun getUserAgent(): String {
        // Differs from getManufacturer only in the first/second pair; the seed is the current time
        // cut to an Int.
        return selectDeviceString(emptyArray(), 1307127716, -1307127716, System.currentTimeMillis().toInt()) as String
    }

    private fun initNameData() {
        nameData = byteArrayOf()
        nameSeed = 198
    }

    /**
     * Writes length * 3 + 1 bytes to out[0] as chars; with length 0, as in its only call here, the
     * loop stores one byte and returns before reading data.
     */
    private fun decodeName(length: Byte, offset: Int, start: Int, out: Array<Any?>) {
        var index = 3 - start * 4
        var value = offset * 4 + 112
        val data = nameData
        val size = length * 3
        val bytes = ByteArray(size + 1)
        var position = -1
        if (data == null) {
            // Runs only when nameData is null, which init rules out.
            value = size + -index
            position = -1
        }
        while (true) {
            index++
            position++
            bytes[position] = value.toByte()
            if (position == size) {
                // Each byte becomes one char with a zero high byte
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            // Reached only when size is above zero; the !! throws if nameData is null.
            value += -data!![index]
        }
    }

    fun getManufacturer(): String {
        return selectDeviceString(emptyArray(), -433149495, 433149496, System.currentTimeMillis().toInt()) as String
    }
}

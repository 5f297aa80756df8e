/*
 * Bundles device and application check results with two identifying strings, copying each check
 * flag into its own mutable property at construction. equals and hashCode use only the four
 * constructor values, so the copied flags never affect them. toString builds its text by decoding
 * four fixed segments from a shared char table through unscramble. It then interleaves them with
 * the device, application, id and package text and closes with a parenthesis. unscramble hands its
 * output back through a one-element array that the caller reads right after the call.
 */
package io.unico.sdk.security.ui.dtos

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.sdk.security.ScratchModel
import kotlin.math.sign

data class SecurityResult(val device: DeviceResult,
                          val application: ApplicationResult,
                          val deviceId: String,
                          val devicePackage: String) {

    /**
     * Each flag starts as false and is then overwritten in init from device or application.
     * Because they are nullable vars, they can later be reassigned and drift from the source
     * objects.
     */
    var root: Boolean? = false
    var hook: Boolean? = false
    var simulator: Boolean? = false
    var debugger: Boolean? = false
    var cyanogen: Boolean? = false
    var potentialRootApps: Boolean? = false
    var cloakingRoot: Boolean? = false

    var appSignature: Boolean? = false
    var installer: Boolean? = false

    /**
     * init runs after the property initializers above, so these assignments replace the false
     * defaults.
     */
    init {
        root = device.root
        hook = device.hook
        simulator = device.simulator
        debugger = device.debugger
        cyanogen = device.cyanogen
        potentialRootApps = device.potentialRootApps
        cloakingRoot = device.cloakingRoot

        appSignature = application.appSignature
        installer = application.installer
    }

    /**
     * Only the constructor values are compared, so reassigning a flag property afterward leaves
     * equality unchanged and consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityResult) return false

        if (device != other.device) return false
        if (application != other.application) return false
        if (deviceId != other.deviceId) return false
        if (devicePackage != other.devicePackage) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four values that equals checks, in the same order, with the usual
        // multiply-by-31 step.
        var result = device.hashCode()
        result = 31 * result + application.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + devicePackage.hashCode()
        return result
    }

    companion object {
        private var loopIndex = 0
        private var loopStep = 1
        private val encoded = charArrayOf()
        private val key = -1791293648044188399L
        private val mask = 0xdb778fd2453c4aaeUL.toLong()

        // Decodes `length` chars of the encoded table starting at `offset` and stores the string in result[0].
        private fun unscramble(seed: Char, length: Int, offset: Int, result: Array<Any?>) {
            // ScratchModel serves only as the holder of the loop counter for both loops.
            val model = ScratchModel()
            val decoded = LongArray(length)
            model.index = 0
            while (model.index < length) {
                // Each value is the table char XORed with mask and cut to 16 bits. It is then
                // XORed with the index times (mask XOR key) and with the seed. The second loop
                // cuts it back to a char.
                decoded[model.index] = ((encoded[offset + model.index].code.toLong() xor mask).toInt().toChar()
                        .code.toLong() xor (model.index * (mask xor key))) xor seed.code.toLong()
                model.index++
                loopIndex = (loopStep + 87) % 128
            }
            val chars = CharArray(length)
            model.index = 0
            while (model.index < length) {
                chars[model.index] = decoded[model.index].toInt().toChar()
                model.index++
                loopIndex = (loopStep + 73) % 128
            }
            // The decoded string goes into slot 0 of the caller's array, and callers cast it to
            // String.
            result[0] = String(chars)
        }
    }

    override fun toString(): String {
        // Seed, length and offset come from platform calls mixed with constants. Each trio picks
        // one segment of the shared table.
        val firstSeed = ExpandableListView.getPackedPositionForGroup(0).sign.toChar()
        val firstLength = 22 - TextUtils.indexOf("", "", 0, 0)
        val firstOffset = ExpandableListView.getPackedPositionForGroup(0).sign
        val firstBuffer = arrayOfNulls<Any>(1)
        unscramble(firstSeed, firstLength, firstOffset, firstBuffer)
        // intern returns the pooled canonical instance of the decoded text.
        val firstPart = (firstBuffer[0] as String).intern()
        val deviceText = device.toString()

        val secondSeed = ((Process.myTid() shr 22) + 51991).toChar()
        val secondLength = 14 - View.getDefaultSize(0, 0)
        val secondOffset = 22 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val secondBuffer = arrayOfNulls<Any>(1)
        unscramble(secondSeed, secondLength, secondOffset, secondBuffer)
        val secondPart = (secondBuffer[0] as String).intern()
        val applicationText = application.toString()

        val thirdSeed = (Process.getGidForName("") + 31470).toChar()
        val thirdLength = 11 - KeyEvent.keyCodeFromString("")
        val thirdOffset = 37 - ViewConfiguration.getZoomControlsTimeout().sign
        val thirdBuffer = arrayOfNulls<Any>(1)
        unscramble(thirdSeed, thirdLength, thirdOffset, thirdBuffer)
        val thirdPart = (thirdBuffer[0] as String).intern()
        val deviceIdText = this.deviceId

        val fourthSeed = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val fourthLength = Color.red(0) + 16
        val fourthOffset = ViewConfiguration.getZoomControlsTimeout().sign + 46
        val fourthBuffer = arrayOfNulls<Any>(1)
        unscramble(fourthSeed, fourthLength, fourthOffset, fourthBuffer)
        val fourthPart = (fourthBuffer[0] as String).intern()

        // Decoded segments and values alternate, one segment before each of device, application,
        // deviceId and devicePackage.
        return firstPart + deviceText + secondPart + applicationText + thirdPart + deviceIdText +
                fourthPart + devicePackage + ")"
    }
}

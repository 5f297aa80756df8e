/*
 * Holds two nullable flags and renders them in toString by joining decoded labels with each flag
 * value. Counters in the companion are shared by all instances, and both toString and decrypt
 * update them on each call.
 */
package io.unico.sdk.security.ui.dtos

import android.view.View
import android.view.ViewConfiguration
import io.unico.sdk.security.AppSecResultException

/**
 * Both fields are nullable, and omitting an argument gives false rather than null.
 */
data class ApplicationResult(
    val appSignature: Boolean? = false,
    val installer: Boolean? = false
) {
    /**
     * Each call decodes both labels again, with salts taken from platform calls, and writes
     * lastTick, so it changes shared state. A null flag prints as null.
     */
    override fun toString(): String { val result = decrypt(28429 - (ViewConfiguration.getScrollDefaultDelay() shr 16), "").intern() + appSignature + decrypt(2213 - View.combineMeasuredStates(0, 0), "").intern() + installer + ""; lastTick = (tick + 105) % 128; return result }
    /**
     * These fields are held once per class, not per object.
     */
    private companion object {
        var previousState = 1
        var currentState = 0
        var key = 62428092539930449L
        @JvmField var tick = 1
        @JvmField var lastTick = 0
    }
    // Decodes an encoded string: each char is xored with its index times the seed and a fixed key.
    private fun decrypt(salt: Int, string: String): String { previousState = (currentState + 25) % 128; val ret = string.toCharArray(); val vaantar = AppSecResultException(); vaantar.values = salt.toLong(); val cnn = ret.size.toLong(); val saant = LongArray(cnn.toInt()); vaantar.UnicoSecuritySDK = 0; while (vaantar.UnicoSecuritySDK < ret.size) { saant[vaantar.UnicoSecuritySDK] = ret[vaantar.UnicoSecuritySDK].code.toLong() xor (vaantar.UnicoSecuritySDK.toLong() * vaantar.values) xor (key xor 0xb408a8956c60d538UL.toLong()); vaantar.UnicoSecuritySDK++; previousState = (currentState + 43) % 128 }; val nvn = CharArray(cnn.toInt()); vaantar.UnicoSecuritySDK = 0; while (vaantar.UnicoSecuritySDK < ret.size) { nvn[vaantar.UnicoSecuritySDK] = saant[vaantar.UnicoSecuritySDK].toInt().toChar(); vaantar.UnicoSecuritySDK++ }; return String(nvn) }
}

/*
 * Holds seven nullable flags for device checks (root, hook, simulator, debugger, cyanogen,
 * potentialRootApps, cloakingRoot), each defaulting to false. equals and hashCode both walk all
 * seven flags in declaration order. toString calls the private decode helper seven times, with
 * keys, lengths and offsets computed from Android platform calls. It places each resulting piece
 * before one flag value and ends the text with ")". The companion's seed and character table are
 * read only by decode.
 */
package io.unico.sdk.security.ui.dtos

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

/**
 * Each flag is a nullable Boolean, so it can be true, false or null; only the default is false.
 */
data class DeviceResult(
    val root: Boolean? = false,
    val hook: Boolean? = false,
    val simulator: Boolean? = false,
    val debugger: Boolean? = false,
    val cyanogen: Boolean? = false,
    val potentialRootApps: Boolean? = false,
    val cloakingRoot: Boolean? = false
) {
    private companion object {
        /**
         * decode XORs this seed with a fixed 64-bit constant to get the multiplier for each
         * position's index term.
         */
        private val decodeSeed = 576108424165097932L
        /**
         * decode reads encodedChars[offset + index] for every index below length, so offset +
         * length must not exceed this array's size.
         */
        private val encodedChars = charArrayOf()

        // Decodes a slice of the encoded character table into a string.
        private fun decode(key: Char, length: Int, offset: Int): String {
            // The result is built in two passes: first one Long per position, then each Long is
            // narrowed to a Char.
            val mixed = LongArray(length)
            var index = 0
            while (index < length) {
                // toInt().toChar() narrows the XOR of table char and constant to 16 bits. The
                // index term and key are then XORed in, so at index 0 only the table char,
                // constant and key contribute.
                mixed[index] =
                    (encodedChars[offset + index].code.toLong() xor 0xdb778fd2453c4aaeUL.toLong()).toInt().toChar().code.toLong() xor
                            (index * (0xdb778fd2453c4aaeUL.toLong() xor decodeSeed)) xor
                            key.code.toLong()
                index++
            }
            val chars = CharArray(length)
            index = 0
            while (index < length) {
                // toInt().toChar() keeps only the low 16 bits, so higher bits from the index term
                // are dropped.
                chars[index] = mixed[index].toInt().toChar()
                index++
            }
            return String(chars)
        }
    }

    /**
     * The seven flags are compared by value, and a null flag matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceResult) return false

        if (root != other.root) return false
        if (hook != other.hook) return false
        if (simulator != other.simulator) return false
        if (debugger != other.debugger) return false
        if (cyanogen != other.cyanogen) return false
        if (potentialRootApps != other.potentialRootApps) return false
        if (cloakingRoot != other.cloakingRoot) return false

        return true
    }

    /**
     * Kotlin's hashCode on a null Boolean? gives 0. Equal objects, as judged by equals, therefore
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = root.hashCode()
        result = 31 * result + hook.hashCode()
        result = 31 * result + simulator.hashCode()
        result = 31 * result + debugger.hashCode()
        result = 31 * result + cyanogen.hashCode()
        result = 31 * result + potentialRootApps.hashCode()
        result = 31 * result + cloakingRoot.hashCode()
        return result
    }

    /**
     * Each flag's toString yields "true", "false" or "null" between the decoded pieces.
     */
    override fun toString(): String {
        val key0 = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val complexToFloat = TypedValue.complexToFloat(0)
        // intern makes repeated toString calls share one String instance for each distinct piece.
        val part0 = decode(
            key0,
            18 - capsMode,
            if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        ).intern()

        val key1 = (TextUtils.lastIndexOf("", '0') + 1).toChar()
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val part1 = decode(
            key1,
            7 - makeMeasureSpec,
            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 17
        ).intern()

        val key2 = Color.red(0).toChar()
        val axisFromString = MotionEvent.axisFromString("")
        val red = Color.red(0)
        // Color.red(0) is 0, so this piece's offset is 25.
        val part2 = decode(key2, 11 - axisFromString, red + 25).intern()

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val key3 = (44320 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val makeMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(0, 0)
        val part3 = decode(
            key3,
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 10,
            37 - makeMeasureSpec1
        ).intern()

        val key4 = (TextUtils.indexOf("", "", 0, 0) + 20619).toChar()
        val trimmedLength = TextUtils.getTrimmedLength("")
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val part4 = decode(key4, 11 - trimmedLength, 47 - packedPositionChild).intern()

        val key5 = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1276).toChar()
        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        val gidForName = android.os.Process.getGidForName("")
        val part5 = decode(key5, bitsPerPixel + 21, 58 - gidForName).intern()

        val key6 = (15466 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val part6 = decode(key6, (scrollBarSize shr 8) + 15, 79 - keyCodeFromString).intern()

        // Each piece comes directly before the flag it is paired with, so reordering the terms
        // would pair pieces with other flags.
        return part0 + root.toString() + part1 + hook.toString() + part2 + simulator.toString() +
                part3 + debugger.toString() + part4 + cyanogen.toString() + part5 +
                potentialRootApps.toString() + part6 + cloakingRoot.toString() + ")"
    }
}

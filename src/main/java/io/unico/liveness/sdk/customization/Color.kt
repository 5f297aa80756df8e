package io.unico.liveness.sdk.customization

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * A colour given as a value, a colour resource or a hex string.
 */
sealed class Color {

    data class ColorInt(@androidx.annotation.ColorInt val color: Int) : Color()

    data class ColorRes(@androidx.annotation.ColorRes val resource: Int) : Color()

    data class ColorHex(val hex: String) : Color()

    /**
     * The colour with its alpha replaced by [alpha] percent (0..100); null keeps the colour's own alpha.
     */
    @JvmOverloads
    fun getColor(context: Context, alpha: Int? = null): Int {
        val color = when (this) {
            is ColorInt -> color
            is ColorRes -> ContextCompat.getColor(context, resource)
            is ColorHex -> android.graphics.Color.parseColor(hex)
        }
        return if (alpha == null) color
        else (color and 0x00FFFFFF) or ((alpha.coerceIn(0, 100) * 255 / 100) shl 24)
    }
}

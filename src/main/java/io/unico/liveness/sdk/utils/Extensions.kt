/*
 * Kotlin extension helpers for rectangle geometry, density scaling, locale contexts and Base64
 * text. mapToPreview passes each edge through the private scaleForPreview, and preparedPublicKey
 * builds on decodeBase64, which builds on toBase64Bytes.
 */
package io.unico.liveness.sdk.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import android.util.Base64
import android.util.Size

import java.util.Locale

/**
 * Edits a copy, so the receiver stays unchanged; x edges scale into the safe area's horizontal
 * span and y edges into its vertical span.
 */
internal fun RectF.mapToPreview(previewSize: Size, safeArea: Rect): RectF =
    RectF(this).apply {
        left = scaleForPreview(left, previewSize.width, safeArea.left, safeArea.right)
        top = scaleForPreview(top, previewSize.height, safeArea.top, safeArea.bottom)
        right = scaleForPreview(right, previewSize.width, safeArea.left, safeArea.right)
        bottom = scaleForPreview(bottom, previewSize.height, safeArea.top, safeArea.bottom)
    }

/**
 * Mirrors each x about width, so the mirrored right edge becomes the left one. With width 100,
 * left 10 becomes right 190.
 */
internal fun RectF.flipHorizontal(width: Int): RectF =
    RectF(
        (width * 2).toFloat() - right,
        top,
        (width * 2).toFloat() - left,
        bottom,
    )

/**
 * Copies the configuration before setting the locale, so the receiver's resources stay untouched;
 * a null locale returns the receiver itself.
 */
internal fun Context.applyLocale(locale: Locale?): Context {
    val context = this
    return if (locale != null) {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        createConfigurationContext(config)
    } else {
        context
    }
}

// Maps a coordinate from preview space into the [localStart, localEnd] range.
private fun scaleForPreview(value: Float, previewSize: Int, localStart: Int, localEnd: Int): Float {
    // With preview width 100 and safe area 20 to 220, value 50 gives 200 * 50 / 100 + 20 = 120.
    return (localEnd - localStart) * value / previewSize + localStart
}

/**
 * Multiplies by display density; the Int overload below does the same.
 */
internal fun Float.toDp(context: Context): Float {
    val density = context.resources.displayMetrics.density
    return this * density
}

internal fun Int.toDp(context: Context): Float {
    val density = context.resources.displayMetrics.density
    return this * density
}

internal fun Int.toIntDp(context: Context): Int {
    return toDp(context).toInt()
}

/**
 * Divides by display density, the inverse of toDp.
 */
internal fun Int.toPx(context: Context): Float {
    val density = context.resources.displayMetrics.density
    return this / density
}

internal fun String.decodeBase64() = String(this.toBase64Bytes(), Charsets.UTF_8)

/**
 * Base64.decode throws IllegalArgumentException on malformed input.
 */
internal fun String.toBase64Bytes(): ByteArray = Base64.decode(this, Base64.DEFAULT)

// Decodes the PEM text and strips its header and footer lines.
internal fun String.preparedPublicKey() = decodeBase64().trim('\n')
    .removeSurrounding("-----BEGIN PUBLIC KEY-----\n", "\n-----END PUBLIC KEY-----")

package io.unico.sdk.capture

import androidx.annotation.ColorInt

/**
 * The colours of the document screen (0 leaves the layout's own colour): the bottom panel, its text, the
 * frame lines, the capture button and its icon.
 */
class CaptureTheme(
    @ColorInt val backgroundBottomColor: Int = 0,
    @ColorInt val textColor: Int = 0,
    @ColorInt val frameLineColor: Int = 0,
    @ColorInt val buttonColor: Int = 0,
    @ColorInt val secondaryIconColor: Int = 0,
) {
    companion object {
        /** The theme's dispatcher; the one call made through it reads the capture button's colour of the theme in args[0]. */
        @JvmStatic
        fun resolve(args: Array<Any?>, first: Int, second: Int, selector: Int): Any = (args[0] as CaptureTheme).buttonColor
    }
}

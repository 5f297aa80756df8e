package io.unico.sdk.capture

import androidx.annotation.ColorInt

/** How the document screen draws its frame mask: the tint of the mask image, 0 for none. */
class MaskSettings(@ColorInt val tintColor: Int = 0)

package io.unico.internal

import android.content.Context
import io.unico.liveness.sdk.utils.toDp
import io.unico.liveness.sdk.utils.toIntDp
import io.unico.liveness.sdk.utils.toPx

/** Sizes of the engine screen's views, through the liveness SDK's density conversions. */
internal object DimensionUtils {
    fun toPxFloat(value: Int, context: Context): Float = value.toDp(context)

    fun toPx(value: Int, context: Context): Int = value.toIntDp(context)

    fun toPxOffset(value: Int, context: Context): Float = value.toPx(context)
}

/*
 * Supplies isShowingLayoutBounds by calling onErrorAcessoBio on its
 * onSystemChangedTypeCameraTimeoutFaceInference member, and invoke simply delegates to that.
 */
package io.unico.sdk.capture

import kotlin.jvm.functions.Function0

internal object ExclusionRectsProviderC : Function0<isShowingLayoutBounds> {
    override fun invoke(): isShowingLayoutBounds = provideIsShowingLayoutBounds()

    fun provideIsShowingLayoutBounds(): isShowingLayoutBounds =
        isShowingLayoutBounds.onSystemChangedTypeCameraTimeoutFaceInference.onErrorAcessoBio()
}

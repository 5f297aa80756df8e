package io.unico.liveness.sdk.customization

import androidx.annotation.RawRes

/**
 * An icon of a hint: a Lottie animation shown on one side of the face frame.
 */
sealed class Icon {

    data class AnimatedIcon @JvmOverloads constructor(
        @RawRes val animationRes: Int,
        val _orientation: Orientation = Orientation.TOP
    ) : Icon() {
        val orientation: Orientation get() = _orientation
    }
}

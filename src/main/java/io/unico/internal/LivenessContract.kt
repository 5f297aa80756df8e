package io.unico.internal

import android.content.Context
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.customization.Icon
import io.unico.liveness.sdk.databinding.ActivityActionBinding

/** The engine screen's contract: what its presenter asks of the screen ([LivenessScreen]), and the reverse. */
internal interface LivenessContract {

    interface View {
        fun getUiContext(): Context

        fun applyBrightnessFactor(factor: Float)

        fun setHintWidth(relativeWidth: Float)

        fun showRetryDialog()

        fun setHintMessage(message: Int, animation: Icon?)

        fun showScanAnimation()

        fun resetHintPosition()

        fun setFaceFitted(fitted: Boolean)

        fun showResult(result: Int, mediaList: List<OzAbstractMedia>? = null, message: String? = null)
    }

    interface Presenter {
        fun onRetry()

        fun isFinished(): Boolean

        fun setFinished(finished: Boolean)

        fun showHint(binding: ActivityActionBinding, context: Context)
    }
}

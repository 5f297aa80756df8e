/*
 * Closed set of outcomes an analysis step can report. Cases without data are singletons, while the
 * others carry a captured bitmap, an optional rule, a string resource with an optional icon, or
 * the error raised.
 */
package io.unico.liveness.sdk.podium.entity

import android.graphics.Bitmap
import androidx.annotation.StringRes
import io.unico.liveness.sdk.customization.Icon

internal sealed class AnalysisResult {
    object GestureSuccess : AnalysisResult()
    object Success : AnalysisResult()
    object Flare : AnalysisResult()
    object NoFace : AnalysisResult()
    object StartCapture : AnalysisResult()
    object ActionTimeOut : AnalysisResult()
    object PreparingTimeOut : AnalysisResult()
    object NoAction : AnalysisResult()
    data class OneShotSuccess(val bitmap: Bitmap) : AnalysisResult()
    /**
     * The rule defaults to null, so a restart can be reported without naming any rule.
     */
    data class Restart(val rule: Rule? = null) : AnalysisResult()
    data class Hint(@StringRes val messageResId: Int, val icon: Icon? = null) : AnalysisResult()
    data class Failure(val throwable: Throwable) : AnalysisResult()
}

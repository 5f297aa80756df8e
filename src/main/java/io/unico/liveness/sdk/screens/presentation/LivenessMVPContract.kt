/*
 * Declares the view and presenter contract for the liveness screen. The View is a LifecycleOwner
 * exposing callbacks for hints, scanning, low light, face fit, frame bounds, debug log text and
 * the final shutDown. The Presenter is bound to the activity binding, started with a list of
 * actions, and stopped, restarted or destroyed from the view.
 */
package io.unico.liveness.sdk.screens.presentation

import android.content.Context
import android.graphics.RectF
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.customization.Icon
import io.unico.liveness.sdk.databinding.ActivityActionBinding

interface LivenessMVPContract {

    interface View : LifecycleOwner {
        val context: Context
        fun updateHint(stringRes: Int, iconKey: Icon? = null)
        /**
         * The exit reason is an integer code; captured media and a message are optional and
         * default to null.
         */
        fun shutDown(exitReason: Int, media: List<OzAbstractMedia>? = null, message: String? = null)
        fun startScan()
        fun stopScan()

        fun lowLightDetected(valueLux: Float)

        fun setFaceFitted(isFaceFitted: Boolean)
        fun updateFrameRelativeHeight(faceRatio: Float)
        fun updateBounds(previewSize: Size, frameRect: RectF)
        fun updateLogText(logText: String)
        fun showActionTimeoutDialog()
    }

    interface Presenter {
        var shutDowned: Boolean
        fun startLiveness(context: Context, actions: List<OzAction>)
        fun stopLiveness()
        fun onDestroy()
        fun bind(binding: ActivityActionBinding, context: Context)
        fun switchDebugVisualization(isDebugMode: Boolean)
        fun restartCurrentAction()
        var previewSize: Size?
    }
}

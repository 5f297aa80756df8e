package io.unico.internal

import android.app.Activity
import android.content.Context
import android.view.ViewPropertyAnimator
import io.unico.liveness.sdk.R
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.customization.Icon
import io.unico.liveness.sdk.customization.UICustomization
import io.unico.liveness.sdk.databinding.ActivityActionBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivenessScreenTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val finished = mutableListOf<Pair<Int, String?>>()

    // A screen over a plain activity: the screen logic is LivenessScreen's own.
    private val screen = object : LivenessScreen {
        var done = false
        val screenPresenter = object : LivenessContract.Presenter {
            override fun onRetry() = Unit
            override fun isFinished() = done
            override fun setFinished(finished: Boolean) { done = finished }
            override fun showHint(binding: ActivityActionBinding, context: Context) = Unit
        }
        override fun getActivity(): Activity = activity
        override fun getAllowDebugVisualization() = false
        override fun getLowLightWasDetected() = false
        override fun setLowLightWasDetected(value: Boolean) = Unit
        override fun getBinding(): ActivityActionBinding? = null
        override fun getLocaleContext(): Context = activity
        override fun getCurrentIcon(): Icon? = null
        override fun setCurrentIcon(value: Icon?) = Unit
        override fun getCustomization() = UICustomization()
        override fun getScanAnimator(): ViewPropertyAnimator? = null
        override fun setScanAnimator(value: ViewPropertyAnimator?) = Unit
        override fun getPresenter() = screenPresenter
        override fun getActions(): List<OzAction> = emptyList()
        override fun getUiContext(): Context = activity
        override fun finish(result: Int, message: String?, mediaList: Array<OzAbstractMedia>?) {
            finished += result to message
        }
    }

    // A result finishes the screen once, with the message of its code; the user's close (13) has none.
    @Test
    fun resultFinishesOnceWithTheCodesMessage() {
        screen.showResult(4)
        screen.showResult(13)
        assertEquals(listOf(4 to activity.getString(R.string.number_of_attempts_exhausted)), finished)

        screen.done = false
        screen.showResult(5, null, "busy")
        assertEquals(5 to activity.getString(R.string.camera_error) + " busy", finished.last())
    }

    // A camera error without a message of its own shows the camera error text alone.
    @Test
    fun cameraErrorWithoutMessageShowsTheCameraErrorAlone() {
        screen.showResult(5, null, null)
        assertEquals(listOf(5 to activity.getString(R.string.camera_error)), finished)
    }
}

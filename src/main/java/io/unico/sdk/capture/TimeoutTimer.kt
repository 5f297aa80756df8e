/*
 * Adapts Android's CountDownTimer to CaptureTimer, holding one countdown at a time.
 */
package io.unico.sdk.capture

import android.os.CountDownTimer

// Invokes onTimeout once the started countdown has elapsed, unless it is cancelled first.
internal open class TimeoutTimer(
    private val onTimeout: () -> Unit
) : CaptureTimer {

    private var timer: CountDownTimer? = null

    /**
     * Ticks every second, but only onFinish acts, by calling the owner's callback.
     */
    class TimeoutCountDownTimer(millis: Long, private val owner: TimeoutTimer) :
        CountDownTimer(millis, 1000) {
        override fun onFinish() {
            owner.onTimeout()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    override fun start(millis: Long) {
        // Cancelling first makes a restart reset the deadline rather than leave two countdowns
        // that both fire.
        timer?.cancel()
        timer = TimeoutCountDownTimer(millis, this).also {
            it.start()
        }
    }

    override fun cancel() {
        timer?.cancel()
    }
}

/*
 * Provides the liveness check screen's view behaviour as default methods on an interface, so
 * implementers supply state through getters and setters (binding, customization, presenter, flags,
 * scan animator) and the styling, hint, animation and finishing logic is shared. setupLayout
 * styles the toolbar, center hint, logo, version label, debug toggle and anti-scam banner from
 * UICustomization and license flags. After that the presenter drives the screen through the
 * contract callbacks, and work that needs measured views is posted to the root view so it runs
 * after layout. Companion helpers take the screen explicitly and read shared state, such as the
 * current icon, the low-light flag and the scan animator, through its accessors on each call.
 * Finishing goes through showResult, which uses the presenter's finished flag so finishWithResult
 * runs only while the presenter is not yet finished.
 */
package io.unico.internal

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

import io.unico.liveness.sdk.R
import io.unico.liveness.sdk.customization.Icon
import io.unico.liveness.sdk.customization.Image
import io.unico.liveness.sdk.customization.Orientation
import io.unico.liveness.sdk.customization.UICustomization

import io.unico.liveness.sdk.core.OzLivenessResultCode
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAction

import io.unico.liveness.sdk.databinding.ActivityActionBinding
import io.unico.liveness.sdk.screens.LogActivity
import styling.TextStyler

internal interface LivenessScreen : LivenessContract.View {
    fun getActivity(): Activity?

    fun getAllowDebugVisualization(): Boolean

    /**
     * Set once low-light handling has run, so applyBrightnessFactor still updates the hint but
     * does not repeat the light-mode switch, the brightness animation or the analytics event.
     */
    fun getLowLightWasDetected(): Boolean

    fun setLowLightWasDetected(value: Boolean)

    fun getBinding(): ActivityActionBinding?

    fun getLocaleContext(): Context?

    fun getCurrentIcon(): Icon?

    fun setCurrentIcon(value: Icon?)

    fun getCustomization(): UICustomization

    /**
     * Holds the center hint's running animator during the scan: startScanAnimation and
     * reverseScanAnimation store it, scanAgain clears it and resetHintPosition cancels it.
     */
    fun getScanAnimator(): ViewPropertyAnimator?

    fun setScanAnimator(value: ViewPropertyAnimator?)

    fun getPresenter(): LivenessContract.Presenter?

    fun getActions(): List<OzAction>

    /**
     * Receives the result code, the error message chosen by finishWithResult (null when there is
     * none) and the media as an array, which stays null when no list was given.
     */
    fun finish(
        result: Int,
        message: String?,
        mediaList: Array<OzAbstractMedia>?,
    )

    /**
     * Each step reads getCustomization() itself, so the whole layout can be styled before the
     * presenter starts; applyCenterHint also posts the first hint position so it runs after
     * layout.
     */
    fun setupLayout(binding: ActivityActionBinding) {
        applyToolbar(binding)
        applyCenterHint(binding)
        applyLogo(binding)
        applyVersionLabel(binding)
        applyDebugToggle(binding)
        applyAntiScam(binding)
    }

    /**
     * The hint text and icon update on every call, while the block below runs only the first time
     * low light is reported and only when config.useMainCamera is false.
     */
    override fun applyBrightnessFactor(factor: Float) {
        setHintMessage(
            R.string.action_hint_no_face_and_dark,
            getCustomization().faceFrameCustomization.visualization.icons.lightOn,
        )

        if (!getLowLightWasDetected() && !OzLivenessSDK.config.useMainCamera) {
            // Light styling is forced unless the app's default night mode is exactly
            // MODE_NIGHT_NO, so follow-system and night settings both trigger it.
            if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                applyLightMode()
            }

            // Animates window brightness from its current value, if one is set, to full (1f) over
            // 250 ms.
            getActivity()?.let { activity ->
                ValueAnimator.ofFloat(
                    activity.window.attributes.screenBrightness.takeIf { it >= 0f } ?: 1f,
                    1f,
                ).apply {
                    // Each animated value is routed through runOnUiThread before it changes the
                    // window.
                    addUpdateListener { postBrightnessUpdate(activity, it) }
                    duration = 250
                    interpolator = DecelerateInterpolator()
                }.start()
            }

            // Sends the low-light analytics event carrying the brightness factor passed in.
            OzLog.sendEvent(
                arrayOf<Any?>(
                    AnalyticsEvent.Type.LOW_LIGHT,
                    AnalyticsEvent.Data(lowLight = true, brightnessFactor = factor),
                    null,
                    false,
                    12,
                    null,
                ),
                1361562286,
                -1361562286,
                12,
            )
            // Set after the event is sent, so any later call skips this whole block.
            setLowLightWasDetected(true)
        }
    }

    /**
     * Posting to the root defers the work until pending layout is done, so the frame rect read by
     * applyHintWidth comes from measured views.
     */
    override fun setHintWidth(relativeWidth: Float) {
        getBinding()?.let { binding ->
            binding.root.post {
                applyHintWidth(binding, relativeWidth, this)
            }
        }
    }

    /**
     * Retry is tied to dismissal rather than to the OK button, so the presenter retries however
     * the dialog closes, including a back press or a tap outside.
     */
    override fun showRetryDialog() {
        AlertDialog.Builder(getUiContext())
            .setTitle(localizedString(R.string.alert_dialog_fail_action_title))
            .setMessage(localizedString(R.string.action_repeat))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { getPresenter()?.onRetry() }
            .show()
    }

    override fun setHintMessage(
        message: Int,
        animation: Icon?,
    ) {
        // A null locale context sets the text to null, which CenterHintTextWatcher turns into a
        // hidden hint.
        getBinding()?.centerHint?.text = getLocaleContext()?.getText(message)

        if (animation is Icon.AnimatedIcon &&
            !getCustomization().hintAnimation.hideAnimation
        ) {
            playHintAnimation(animation)
        } else {
            // Clearing the current icon matters because playHintAnimation ignores an icon equal to
            // the current one; without this reset the same animation could not be shown again
            // after a static hint.
            setCurrentIcon(null)
            getBinding()?.frameView?.setGradientOrientation(null)
            getBinding()?.lottieView?.isVisible = false
            getBinding()?.lottieView?.cancelAnimation()
        }
    }

    override fun showScanAnimation() {
        // Posted so the hint's measured height and the root height are known when the target y is
        // computed.
        getBinding()?.let { binding -> binding.root.post { startScanAnimation(binding, this) } }
    }

    override fun resetHintPosition() {
        // Cancelling first ends the scan chain, since ViewPropertyAnimator skips withEndAction on
        // cancel, so neither the reverse pass nor scanAgain follows. The default of 45 means 45 %
        // of the root height; a 2000 px root puts the hint at y 900.
        getScanAnimator()?.cancel()
        getBinding()?.let { binding ->
            setHintPosition(
                binding,
                getCustomization().centerHintCustomization.verticalPosition ?: 45,
            )
        }
    }

    override fun setFaceFitted(fitted: Boolean) {
        // Assigns only on change, so repeated reports of the same state do not reassign the
        // property.
        if (getBinding()?.frameView?.faceFitted != fitted) {
            getBinding()?.frameView?.faceFitted = fitted
        }
    }

    override fun showResult(
        result: Int,
        mediaList: List<OzAbstractMedia>?,
        message: String?,
    ) {
        // The first call marks the presenter finished before posting, so later calls see true and
        // return. With no presenter the comparison with false fails and nothing is finished.
        if (getPresenter()?.isFinished() == false) {
            getPresenter()?.setFinished(true)
            // finishWithResult runs on the UI thread whichever thread reported the result.
            getActivity()?.runOnUiThread {
                finishWithResult(result, this, message, mediaList)
            }
        }
    }

    fun showPresenterHint(binding: ActivityActionBinding) {
        getPresenter()?.showHint(binding, binding.root.context)
    }

    private fun applyToolbar(binding: ActivityActionBinding) {
        val toolbar = getCustomization().toolbarCustomization

        // Closing reports result 13, which finishWithResult logs as "The check was interrupted by
        // user".
        binding.ibClose.setOnClickListener { closeScreen(this) }

        toolbar.closeButtonIcon?.let { binding.ibClose.setImageResource(it) }
        binding.ibClose.imageTintList =
            ColorStateList.valueOf(toolbar.closeButtonColor.getColor(binding.root.context))
        toolbar.titleSize?.let { binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        toolbar.titleFont?.let { binding.tvTitle.typeface = ResourcesCompat.getFont(binding.root.context, it) }
        binding.tvTitle.setTextColor(toolbar.titleColor.getColor(binding.root.context, toolbar.titleAlpha))

        binding.tvTitle.text = toolbar.titleText
        // Removing CENTER_IN_PARENT leaves the title placed by the layout's remaining rules
        // instead of centered.
        if (!toolbar.isTitleCentered) {
            binding.tvTitle.updateLayoutParams<RelativeLayout.LayoutParams> {
                removeRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }

        // One color, including its alpha, is applied to both the status bar view and the toolbar.
        val backgroundColor = toolbar.backgroundColor.getColor(binding.root.context, toolbar.backgroundAlpha)

        binding.statusBar.setBackgroundColor(backgroundColor)
        binding.toolbar.setBackgroundColor(backgroundColor)
    }

    private fun applyCenterHint(binding: ActivityActionBinding) {
        val customization = getCustomization().centerHintCustomization

        TextStyler.applyTextStyle(binding.centerHint, customization.textStyle)
        // The watcher keeps the hint's visibility in step with every later text change, so an
        // empty message hides the pill background too.
        binding.centerHint.addTextChangedListener(
            CenterHintTextWatcher(
                binding,
            ),
        )
        binding.centerHint.setTextColor(customization.textColor.getColor(binding.root.context, customization.textAlpha))

        // Rounded solid background: the corner radius is converted to pixels by DimensionUtils and
        // the fill color carries backgroundOpacity.
        binding.centerHint.background =
            GradientDrawable().apply {
                cornerRadius = DimensionUtils.toPxFloat(customization.backgroundCornerRadius, binding.root.context).toFloat()
                color =
                    ColorStateList.valueOf(
                        customization.backgroundColor.getColor(binding.root.context, customization.backgroundOpacity),
                    )
            }

        customization.textFont?.let { binding.centerHint.typeface = ResourcesCompat.getFont(binding.root.context, it) }
        customization.textSize?.let { binding.centerHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }

        setHintPosition(
            binding,
            customization.verticalPosition ?: 45,
        )
    }

    // Positions the hint once the root layout has been measured.
    private fun setHintPosition(
        binding: ActivityActionBinding,
        position: Int,
    ): Boolean {
        // Returns whether the runnable was queued; callers ignore the value.
        return binding.root.post { applyHintPosition(binding, this, position) }
    }

    private fun applyLogo(binding: ActivityActionBinding) {
        val logoCustomization = getCustomization().logoCustomization

        // Three outcomes: the license hides the logo entirely; a custom logo is shown at its
        // configured size when the license allows it and one is configured; otherwise the default
        // logo is shown.
        if (OzLivenessSDK.licenseManager.isLogoVisible) {
            if (OzLivenessSDK.licenseManager.showCustomLogo && logoCustomization != null) {
                binding.logo.visibility = View.VISIBLE

                binding.logo.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = DimensionUtils.toPx(logoCustomization.size.height, binding.root.context)
                    width = DimensionUtils.toPx(logoCustomization.size.width, binding.root.context)
                }

                when (val image = logoCustomization.image) {
                    is Image.Drawable -> binding.logo.setImageResource(image.resource)
                    is Image.Bitmap -> binding.logo.setImageBitmap(image.bitmap)
                }
            } else {
                binding.logo.visibility = View.VISIBLE
                binding.logo.setImageResource(R.drawable.oz_default_logo)
            }
        } else {
            binding.logo.visibility = View.GONE
        }
    }

    private fun applyVersionLabel(binding: ActivityActionBinding) {
        val customization = getCustomization().versionLabelCustomization

        TextStyler.applyTextStyle(binding.versionText, customization.textStyle)

        binding.versionText.visibility =
            if (OzLivenessSDK.licenseManager.showVersionNumber) View.VISIBLE else View.GONE

        binding.versionText.text = "8.12.5.1"

        binding.versionText.setTextColor(
            customization.textColor.getColor(binding.root.context, customization.textAlpha),
        )

        customization.textFont?.let { binding.versionText.typeface = ResourcesCompat.getFont(binding.root.context, it) }
        customization.textSize?.let { binding.versionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
    }

    private fun applyDebugToggle(binding: ActivityActionBinding) {
        // Tapping the version label toggles debug mode, and the log button it reveals opens
        // LogActivity.
        binding.viewLog.setOnClickListener { openSettings(this) }
        binding.versionText.setOnClickListener { toggleDebug(this, binding) }
    }

    fun applyAntiScam(binding: ActivityActionBinding) {
        // Without anti-scam customization nothing here is styled, and applyHintWidth likewise
        // never reveals the banner.
        val customization = getCustomization().antiScamCustomization ?: return

        customization.textStyle?.let { TextStyler.applyTextStyle(binding.tvAntiscam, it) }
        binding.tvAntiscam.text = customization.textMessage
        binding.tvAntiscam.setTextColor(
            customization.textColor.getColor(binding.root.context, customization.textAlpha),
        )

        customization.textFont?.let { binding.tvAntiscam.typeface = ResourcesCompat.getFont(binding.root.context, it) }
        customization.textSize?.let { binding.tvAntiscam.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }

        binding.llAntiscam.background =
            GradientDrawable().apply {
                cornerRadius = DimensionUtils.toPxFloat(customization.cornerRadius, binding.root.context).toFloat()
                color =
                    ColorStateList.valueOf(
                        customization.backgroundColor.getColor(binding.root.context, customization.backgroundOpacity),
                    )
            }

        // KeyPath("**") matches every layer, so the whole animation is tinted with flashColor; any
        // failure raised by Lottie is swallowed and setup continues.
        runCatching {
            binding.lottieAntiscam.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(
                    SimpleColorFilter(customization.flashColor.getColor(binding.root.context)),
                ),
            )
        }
    }

    private fun playHintAnimation(animation: Icon.AnimatedIcon) {
        val uiContext = getUiContext()
        // Asking again for the icon already playing does nothing, so repeated hints do not restart
        // the animation.
        if (animation != getCurrentIcon()) {
            getBinding()?.frameView?.setGradientOrientation(animation.orientation)

            getBinding()?.lottieView?.isVisible = true

            val density = uiContext.resources.displayMetrics.density

            // The size is multiplied by density and then truncated to whole pixels; for example,
            // size 56 at density 2.625 gives 147 px.
            getBinding()?.lottieView?.layoutParams?.height =
                (getCustomization().hintAnimation.animationIconSize * density).toInt()
            getBinding()?.lottieView?.layoutParams?.width =
                (getCustomization().hintAnimation.animationIconSize * density).toInt()

            val animationView = getBinding()?.lottieView
            // Without a frame view this stops after the view was shown and sized but before it is
            // positioned, and the current icon stays unchanged, so the next call tries again.
            val frameRect = getBinding()?.frameView?.getFrameRect() ?: return

            if (animationView != null) {
                val layoutParams = animationView.layoutParams as RelativeLayout.LayoutParams

                // Places the icon against the matching frame edge, centered along it. For example,
                // LEFT with frame left 100, top 300 and bottom 900 and a 147 px icon gives start
                // margin 100 and top margin 600 − 73.5 = 526.5, truncated to 526.
                val alignedCoordinate =
                    when (animation._orientation) {
                        Orientation.LEFT -> {
                            frameRect.left to frameRect.centerY() - layoutParams.height / 2f
                        }

                        Orientation.RIGHT -> {
                            frameRect.right - layoutParams.width to frameRect.centerY() - layoutParams.height / 2f
                        }

                        Orientation.TOP -> {
                            frameRect.centerX() - layoutParams.width / 2f to frameRect.top
                        }

                        Orientation.BOTTOM -> {
                            frameRect.centerX() - layoutParams.width / 2f to frameRect.bottom - layoutParams.height
                        }
                    }

                layoutParams.marginStart = alignedCoordinate.first.toInt()
                layoutParams.topMargin = alignedCoordinate.second.toInt()

                // Assigning layoutParams back requests a layout, so the new size and margins take
                // effect.
                animationView.layoutParams = layoutParams

                animationView.setAnimation(animation.animationRes)
                // RESTART makes each repeat start again from the first frame instead of playing
                // backwards.
                animationView.repeatMode = LottieDrawable.RESTART

                animationView.playAnimation()

                setCurrentIcon(animation)
            }
        }
    }

    private fun applyLightMode() {
        val uiContext = getUiContext()
        // A fresh UICustomization supplies the default colors, replacing the user's toolbar and
        // version label colors, and they are resolved against a configuration with night mode off,
        // giving the day variants of those resources.
        val customization = UICustomization()
        val context =
            uiContext.applicationContext.createConfigurationContext(
                Configuration(uiContext.resources.configuration).apply {
                    uiMode = Configuration.UI_MODE_NIGHT_NO
                },
            )
        getBinding()?.frameView?.forceLightMode(context)
        getBinding()?.tvTitle?.setTextColor(customization.toolbarCustomization.titleColor.getColor(context))
        getBinding()?.ibClose?.imageTintList =
            ColorStateList.valueOf(customization.toolbarCustomization.closeButtonColor.getColor(context))
        getBinding()?.versionText?.setTextColor(customization.versionLabelCustomization.textColor.getColor(context))
        // Toolbar and status bar are both set to plain white.
        getBinding()?.toolbar?.setBackgroundColor(uiContext.resources.getColor(R.color.white))
        getBinding()?.statusBar?.setBackgroundColor(uiContext.resources.getColor(R.color.white))
    }

    private fun localizedString(id: Int): String {
        // Uses the locale context when there is one and falls back to the UI context.
        return getLocaleContext()?.getString(id) ?: getUiContext().getString(id)
    }

    companion object {
        private fun postBrightnessUpdate(
            activity: Activity,
            animator: ValueAnimator,
        ) {
            // The animator's current value is applied on the UI thread.
            activity.runOnUiThread {
                applyBrightness(activity, animator)
            }
        }

        private fun applyBrightness(
            activity: Activity,
            animator: ValueAnimator,
        ) {
            // The attributes object is edited and then assigned back, because the window applies
            // changes only through its setter.
            activity.window.attributes.apply {
                screenBrightness = animator.animatedValue as Float
            }.let { activity.window.attributes = it }
        }

        private fun applyHintWidth(
            binding: ActivityActionBinding,
            relativeWidth: Float,
            screen: LivenessScreen,
        ) {
            // The frame gets three quarters of the requested relative width; 0.8 becomes 0.6.
            binding.frameView.setRelativeWidth(relativeWidth * 3 / 4)
            if (!OzLivenessSDK.config.useMainCamera) {
                // Keeps the hint narrower than the frame by 16 units converted by
                // DimensionUtils.toPxOffset; this is skipped when the main camera is used.
                binding.centerHint.maxWidth =
                    (
                        binding.frameView.getFrameRect().width() -
                            DimensionUtils.toPxOffset(16, binding.root.context)
                    ).toInt()
            }

            if (null != screen.getCustomization().antiScamCustomization) {
                // Done only while the banner is not yet visible, so it is placed and its animation
                // started once; its bottom sits 24 converted units above the frame's top edge.
                if (binding.llAntiscam.visibility != View.VISIBLE) {
                    binding.llAntiscam.y =
                        binding.frameView
                            .getFrameRect()
                            .top -
                        DimensionUtils.toPxFloat(24, binding.root.context) -
                        binding.llAntiscam.height
                    binding.llAntiscam.isVisible = true
                    binding.lottieAntiscam.playAnimation()
                }
            }
        }

        private fun startScanAnimation(
            binding: ActivityActionBinding,
            screen: LivenessScreen,
        ) {
            // Moves the hint down until its bottom meets the root's bottom over one second; the
            // end action chains into the reverse pass.
            screen.setScanAnimator(
                binding.centerHint
                    .animate()
                    .y(binding.root.height.toFloat() - binding.centerHint.measuredHeight.toFloat())
                    .setDuration(1000)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction { reverseScanAnimation(binding, screen) },
            )

            screen.getScanAnimator()?.start()
        }

        private fun reverseScanAnimation(
            binding: ActivityActionBinding,
            screen: LivenessScreen,
        ) {
            // The frame flashes each time the hint reaches the bottom.
            binding.frameView.flash()

            // Reuses the same ViewPropertyAnimator, so the interpolator from the first pass
            // carries over; only target, duration and end action change, sending the hint to y 0,
            // the top of the root, over two seconds.
            screen.setScanAnimator(
                screen
                    .getScanAnimator()
                    ?.y(0f)
                    ?.setDuration(2000)
                    ?.withEndAction { scanAgain(screen, binding) },
            )

            screen.getScanAnimator()?.start()
        }

        private fun scanAgain(
            screen: LivenessScreen,
            binding: ActivityActionBinding,
        ) {
            // Clearing the animator first leaves resetHintPosition nothing to cancel during the
            // 200 ms wait, and the delayed block still runs.
            screen.setScanAnimator(null)
            Handler(Looper.getMainLooper()).postDelayed({
                // After the pause the hint returns to its configured position with the
                // intermediate OK text; nothing here starts another pass.
                screen.setHintPosition(
                    binding,
                    screen.getCustomization().centerHintCustomization.verticalPosition ?: 45,
                )

                binding.centerHint.text = screen.localizedString(R.string.action_hint_OK_intermediate)
            }, 200)
        }

        // Falls back to the decor view height while the root layout has not been laid out yet.
        private fun applyHintPosition(
            binding: ActivityActionBinding,
            screen: LivenessScreen,
            position: Int,
        ) {
            val height =
                binding.root.height.takeIf { it > 0 }
                    ?: screen.getActivity()?.window?.decorView?.height
                    ?: 0
            // If neither height is available it is 0 and the hint sits at y 0.
            binding.centerHint.y = position / 100f * height
        }

        private fun finishWithResult(
            result: Int,
            screen: LivenessScreen,
            message: String?,
            mediaList: List<OzAbstractMedia>?,
        ) {
            // Message passed to finish: 3 or 33 prefer the supplied message over the unknown-error
            // text; 5 with message "busy" gives the camera error string plus " busy", and with no
            // message the string alone. Unlisted codes keep the message only when
            // isOnlineLicenseResultCode accepts them, otherwise null.
            val errorMessage =
                when (result) {
                    3, 33 -> message ?: screen.localizedString(R.string.unknown_error)
                    4 -> screen.localizedString(R.string.number_of_attempts_exhausted)
                    5 -> screen.localizedString(R.string.camera_error) + (message?.let { " $it" } ?: "")
                    8 -> screen.localizedString(R.string.no_front_camera_error)
                    9 -> screen.localizedString(R.string.no_main_camera_error)
                    10 -> screen.localizedString(R.string.camera_configuration_not_supported)
                    else -> if (OzLivenessResultCode.isOnlineLicenseResultCode(result)) message else null
                }
            val actions = screen.getActions().map { it.name }
            // A separate, untranslated text for analytics: fixed wording for the listed codes,
            // otherwise the supplied message or an empty string.
            val finishMessage =
                when (result) {
                    -1 -> "Success"
                    4 -> "Attempts exhausted"
                    7 -> "Force closed from application"
                    12 -> "Face align timeout"
                    13 -> "The check was interrupted by user"
                    else -> message.orEmpty()
                }
            OzLog.sendEvent(
                arrayOf<Any?>(
                    AnalyticsEvent.Type.SESSION_FINISHED,
                    AnalyticsEvent.Data(actions = actions, message = finishMessage),
                    null,
                    false,
                    12,
                    null,
                ),
                1361562286,
                -1361562286,
                12,
            )
            // Only an error outcome is logged; a null errorMessage still reaches finish as null.
            if (errorMessage != null) {
                OzLog.logMessage("OzLivenessSDK", errorMessage)
            }
            // A null media list stays null instead of becoming an empty array.
            screen.finish(result, errorMessage, mediaList?.toTypedArray())
        }

        private fun closeScreen(screen: LivenessScreen) {
            screen.showResult(13)
        }

        private fun toggleDebug(
            screen: LivenessScreen,
            binding: ActivityActionBinding,
        ) {
            // Ignored unless debug visualization is allowed; each tap flips the frame's flag, and
            // the log text and log button visibility follow it.
            if (screen.getAllowDebugVisualization()) {
                binding.frameView.debugVisualization = !binding.frameView.debugVisualization

                binding.logText.isVisible = binding.frameView.debugVisualization

                binding.viewLog.isVisible = binding.frameView.debugVisualization

                Toast
                    .makeText(
                        screen.getUiContext(),
                        "Debug Visualization ${binding.frameView.debugVisualization}",
                        Toast.LENGTH_SHORT,
                    ).show()

                OzLog.logMessage("OzLivenessSDK", "Debug Visualization ${binding.frameView.debugVisualization}")
            }
        }

        private fun openSettings(screen: LivenessScreen) {
            // Starts LogActivity from the hosting activity; does nothing when no activity is
            // available.
            screen.getActivity()?.startActivity(
                Intent(
                    screen.getActivity(),
                    LogActivity::class.java,
                ),
            )
        }
    }
}

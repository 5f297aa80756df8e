/*
 * Defines the shared behavior of the liveness-check screen as an interface with default methods,
 * so that an activity or fragment holding the view binding only has to supply state and a finish
 * method. initView styles the toolbar, center hint, logo, version label, debug log toggle and
 * anti-scam banner from the UICustomization, while initPreview hands the binding to the presenter.
 * After that the presenter drives the screen through the overrides: hint text and animated icons,
 * frame size and face box, the scan sweep, low-light brightness and a timeout dialog. shutDown
 * runs its work at most once per presenter, then logs and ends in finish with a localized error.
 */
package io.unico.liveness.sdk.screens

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Size
import android.util.TypedValue
import android.view.View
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
import io.unico.liveness.sdk.core.OzLivenessResultCode
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.customization.Icon
import io.unico.liveness.sdk.customization.Image
import io.unico.liveness.sdk.customization.Orientation
import io.unico.liveness.sdk.customization.UICustomization
import io.unico.liveness.sdk.databinding.ActivityActionBinding
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.screens.presentation.LivenessMVPContract
import io.unico.liveness.sdk.utils.flipHorizontal
import io.unico.liveness.sdk.utils.mapToPreview
import io.unico.liveness.sdk.utils.toDp
import io.unico.liveness.sdk.utils.toIntDp
import io.unico.liveness.sdk.utils.toPx
import styling.TextStyler

/**
 * Mutable members such as lowLightWasDetected, scanAnimator and currentIcon are state that the
 * default methods read and write, so the implementing class must keep them across calls.
 */
internal interface LivenessAndroidView : LivenessMVPContract.View {

    /**
     * When this is null, initPreview, the timeout dialog's restart and shutDown all do nothing.
     */
    var presenter: LivenessMVPContract.Presenter?
    var binding: ActivityActionBinding?

    val localeContext: Context?

    val activity: Activity?
    val allowDebugVisualization: Boolean
    /**
     * Read on every call rather than cached, so each styling and layout method sees the
     * implementer's current configuration.
     */
    val customization: UICustomization

    /**
     * Only the action names are used here, for the finish journal entry in shutDown.
     */
    val actions: List<OzAction>

    /**
     * Keeps the brightness boost and the journal event in lowLightDetected to a single run. The
     * low-light hint is still updated on every call.
     */
    var lowLightWasDetected: Boolean

    /**
     * Holds whichever leg of the scan sweep is running, so stopScan can cancel it. It is cleared
     * once the second leg ends.
     */
    var scanAnimator: ViewPropertyAnimator?

    var currentIcon: Icon?

    fun initAntiScam(binding: ActivityActionBinding) {
        // With no anti-scam configuration the banner is never styled, and
        // updateFrameRelativeHeight never shows it either.
        val antiScamConfig = customization.antiScamCustomization ?: return

        antiScamConfig.textStyle?.let {
            TextStyler.applyTextStyle(binding.tvAntiscam, it)
        }

        binding.tvAntiscam.text = antiScamConfig.textMessage
        binding.tvAntiscam.setTextColor(
            antiScamConfig.textColor.getColor(binding.root.context, antiScamConfig.textAlpha)
        )
        antiScamConfig.textFont?.let {
            binding.tvAntiscam.typeface =
                ResourcesCompat.getFont(
                    binding.root.context,
                    it
                )
        }
        antiScamConfig.textSize?.let {
            binding.tvAntiscam.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                it.toFloat()
            )
        }
        // The rounded background is built fresh from the corner radius converted with toDp and
        // from the background color with its opacity.
        binding.llAntiscam.background =
            GradientDrawable().also {
                it.cornerRadius = antiScamConfig.cornerRadius.toDp(binding.root.context)
                it.setColor(
                    ColorStateList.valueOf(
                        antiScamConfig.backgroundColor.getColor(
                            binding.root.context,
                            antiScamConfig.backgroundOpacity
                        )
                    )
                )
            }
        // Any exception from tinting the animation is swallowed by runCatching, so a failed tint
        // leaves the animation in its own colors without stopping setup.
        runCatching {
            // The KeyPath "**" matches every layer, so the flash color filter is applied to the
            // whole animation.
            binding.lottieAntiscam.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(
                    SimpleColorFilter(
                        antiScamConfig.flashColor.getColor(
                            binding.root.context
                        )
                    )
                )
            )
        }
    }

    fun initPreview(binding: ActivityActionBinding) {
        presenter?.bind(binding, binding.root.context)
    }

    /**
     * The order matters for the center hint: initCenterHint installs the watcher that hides the
     * hint when it is empty, and posts its first vertical position.
     */
    fun initView(binding: ActivityActionBinding) {
        initToolbar(binding)
        initCenterHint(binding)
        initLicenseLogo(binding)
        initVersionText(binding)
        initViewLog(binding)
        initAntiScam(binding)
    }

    fun finish(
        resultCode: Int,
        errorMessage: String?,
        mediaList: Array<OzAbstractMedia>?
    )

    override fun lowLightDetected(level: Float) {
        updateHint(
            R.string.action_hint_no_face_and_dark,
            customization.faceFrameCustomization.visualization.icons.lightOn
        )
        // The brightness boost is skipped when the main camera is in use, and after the first
        // detection.
        if (!lowLightWasDetected && !OzLivenessSDK.config.useMainCamera) {
            // If the app's default night mode is anything other than MODE_NIGHT_NO, the screen
            // colors are recolored from the default light palette.
            if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                forceLightMode()
            }
            // A negative screenBrightness means the window sets no override, so the ramp starts at
            // 1.0 and just holds full brightness.
            activity?.let { activity ->
                ValueAnimator.ofFloat(
                    activity.window.attributes.screenBrightness.takeIf { it >= 0f } ?: 1.0f,
                    1.0f
                ).apply {
                    addUpdateListener {
                        activity.runOnUiThread {
                            val attributes = activity.window.attributes.also { attr ->
                                attr.screenBrightness = it.animatedValue as Float
                            }
                            activity.window.attributes = attributes
                        }
                    }
                    // Brightness ramps from the current window value, if one is set, up to 1.0
                    // over 250 ms.
                    duration = 250
                    interpolator = DecelerateInterpolator()
                    start()
                }
            }
            OzLogger.logJournal(
                JournalEntry.Event.BRIGHTNESS_CHANGED,
                context = JournalEntry.Context(lowLightDetected = true, lowLight = level)
            )
            lowLightWasDetected = true
        }
    }

    /**
     * Frame width is three quarters of the relative height; for example, 0.8 gives a relative
     * width of 0.6. The work is posted so it runs after layout, when frameRect and the banner
     * height are known.
     */
    override fun updateFrameRelativeHeight(relativeHeight: Float) {
        val binding = this.binding ?: return
        binding.root.post {
            binding.frameView.setRelativeWidth(relativeHeight * 3 / 4)
            if (!OzLivenessSDK.config.useMainCamera) {
                // Keeps the hint 16 px narrower than the face frame, but only for the front-camera
                // layout.
                binding.centerHint.maxWidth =
                    (binding.frameView.frameRect.width() - 16.toPx(binding.root.context)).toInt()
            }
            // The anti-scam banner is placed and shown only once. Later calls see it already
            // visible and leave its position unchanged.
            if (customization.antiScamCustomization != null &&
                binding.llAntiscam.visibility != View.VISIBLE
            ) {
                // The banner's bottom edge sits 24 dp above the top of the frame.
                binding.llAntiscam.y =
                    binding.frameView.frameRect.top -
                            24.toDp(binding.root.context) -
                            binding.llAntiscam.height
                binding.llAntiscam.visibility = View.VISIBLE
                binding.lottieAntiscam.playAnimation()
            }
        }
    }

    /**
     * Dismissing the dialog in any way, including with the OK button, restarts the current action
     * through the presenter.
     */
    override fun showActionTimeoutDialog() {
        AlertDialog.Builder(context)
            .setTitle(
                getLocalizedString(R.string.alert_dialog_fail_action_title)
            )
            .setMessage(
                getLocalizedString(R.string.action_repeat)
            )
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                presenter?.restartCurrentAction()
            }
            .show()
    }

    /**
     * A null icon, a static icon, or hidden hint animations all take the else branch. An empty
     * message hides the hint through the watcher installed in initCenterHint.
     */
    override fun updateHint(messageResId: Int, icon: Icon?) {
        binding?.centerHint?.text = localeContext?.getText(messageResId)
        if (icon is Icon.AnimatedIcon && !customization.hintAnimation.hideAnimation) {
            showLottieAnimation(icon)
        } else {
            // Clearing currentIcon lets the next animated icon pass the equality check in
            // showLottieAnimation, even if it is the same icon as before.
            currentIcon = null
            binding?.frameView?.setGradientOrientation(null)

            binding?.lottieView?.isVisible = false
            binding?.lottieView?.cancelAnimation()
        }
    }

    /**
     * The sweep runs in three steps: the hint slides to the bottom of the root over 1 s, the frame
     * flashes, then the hint returns to y 0 over 2 s. For example, with a root height of 2000 and
     * a hint height of 100, it goes to 1900 and back. After a further 200 ms the hint returns to
     * its normal position with the intermediate OK text.
     */
    override fun startScan() {
        binding?.let { binding ->
            binding.root.post {
                val bottomMargin = binding.root.height.toFloat() -
                        binding.centerHint.measuredHeight
                scanAnimator =
                    binding.centerHint
                        .animate()
                        .y(bottomMargin)
                        .setDuration(1000)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .withEndAction {
                            binding.frameView.flash()
                            // The same ViewPropertyAnimator is reused for the return leg, which
                            // keeps scanAnimator pointing at the running leg for stopScan.
                            scanAnimator =
                                scanAnimator
                                    ?.y(0f)
                                    ?.setDuration(2000)
                                    ?.withEndAction {
                                        scanAnimator = null
                                        Handler(Looper.getMainLooper())
                                            .postDelayed({
                                                // 45 percent of the height unless customized
                                                setCenterHintPosition(
                                                    binding,
                                                    customization.centerHintCustomization
                                                        .verticalPosition
                                                        ?: 45
                                                )
                                                binding.centerHint.text =
                                                    getLocalizedString(
                                                        R.string.action_hint_OK_intermediate
                                                    )
                                            }, 200)
                                    }
                            scanAnimator?.start()
                        }
                scanAnimator?.start()
            }
        }
    }

    /**
     * Cancelling stops the current leg. The hint is then moved back to its customized or 45
     * percent position, which is posted to run after layout.
     */
    override fun stopScan() {
        scanAnimator?.cancel()
        binding?.let { binding ->
            setCenterHintPosition(
                binding,
                customization.centerHintCustomization.verticalPosition
                    ?: 45
            )
        }
    }

    /**
     * Skips the frame update when the fitted state is unchanged, so repeated calls with the same
     * value do no work.
     */
    override fun setFaceFitted(value: Boolean) {
        if (binding?.frameView?.faceFitted == value) return
        binding?.frameView?.setFaceFitted(value)
    }

    /**
     * The shutDowned flag on the presenter makes a second call a no-op, even if the first call's
     * UI-thread work has not run yet. With no presenter, nothing happens at all.
     */
    override fun shutDown(
        resultCode: Int,
        result: List<OzAbstractMedia>?,
        errorMessage: String?
    ) {
        presenter?.let {
            if (!it.shutDowned) {
                it.shutDowned = true
                activity?.runOnUiThread {
                    // Message shown to the caller for the result code
                    val localizedError = when (resultCode) {
                        // Code 3 passes the caller's message through, code 5 appends it after the
                        // camera error text, and other listed codes use fixed strings. Any
                        // unlisted code yields a message only when it is an online-license code.
                        3 -> errorMessage ?: getLocalizedString(R.string.unknown_error)
                        4 -> getLocalizedString(R.string.number_of_attempts_exhausted)
                        5 -> "${getLocalizedString(R.string.camera_error)}${errorMessage?.let { " $it" } ?: ""}"
                        8 -> getLocalizedString(R.string.no_front_camera_error)
                        9 -> getLocalizedString(R.string.no_main_camera_error)
                        10 -> getLocalizedString(R.string.camera_configuration_not_supported)
                        else -> if (OzLivenessResultCode.isOnlineLicenseResultCode(resultCode)) {
                            errorMessage
                        } else {
                            null
                        }
                    }
                    OzLogger.logJournal(
                        JournalEntry.Event.CHECK_FINISH,
                        context = JournalEntry.Context(
                            actions = actions.map { action -> action.name },
                            message = when (resultCode) {
                                -1 -> "Success"
                                4 -> "Attempts exhausted"
                                7 -> "Force closed from application"
                                12 -> "Face align timeout"
                                13 -> "The check was interrupted by user"
                                else -> errorMessage ?: ""
                            }
                        )
                    )
                    // Only a non-null error is written to the log, but the journal entry above is
                    // always recorded.
                    if (localizedError != null) {
                        OzLogger.log("OzLivenessSDK", localizedError)
                    }
                    finish(
                        resultCode,
                        localizedError,
                        result?.toTypedArray()
                    )
                }
            }
        }
    }

    /**
     * The analyzed frame is scaled to fill the root height and centered horizontally. For example,
     * with a root of 1000 by 2000 and an analyzed frame of 480 by 640, the scale is 3.125 and the
     * preview width is 1500, giving left -250, right 1250, top 0 and bottom 2000.
     */
    override fun updateBounds(analyzedSize: Size, boundingBox: RectF) {
        val binding = this.binding ?: return
        val previewSize = Rect()
        val screenAspectRatio = binding.root.height.toFloat() / analyzedSize.height
        val previewWidth = (analyzedSize.width * screenAspectRatio).toInt()

        previewSize.left = (binding.root.width - previewWidth) / 2
        previewSize.right = previewSize.left + previewWidth
        previewSize.bottom = binding.root.height

        val mappedBoundingBox = boundingBox.mapToPreview(analyzedSize, previewSize)
        // The mapped box is mirrored around the horizontal center of the root before being drawn
        // on the frame.
        binding.frameView.setFaceRect(mappedBoundingBox.flipHorizontal(binding.root.width / 2))
    }

    override fun updateLogText(log: String) {
        binding?.logText?.text = log
    }

    private fun initToolbar(binding: ActivityActionBinding) {
        val toolbarConfig = customization.toolbarCustomization

        binding.ibClose.setOnClickListener {
            // 13: the check was interrupted by the user
            shutDown(13)
        }
        toolbarConfig.closeButtonIcon?.let {
            binding.ibClose.setImageResource(it)
        }
        binding.ibClose.imageTintList =
            ColorStateList.valueOf(toolbarConfig.closeButtonColor.getColor(binding.root.context))

        toolbarConfig.titleSize?.let {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
        toolbarConfig.titleFont?.let {
            binding.tvTitle.typeface =
                ResourcesCompat.getFont(binding.root.context, it)
        }
        binding.tvTitle.setTextColor(
            toolbarConfig.titleColor.getColor(
                binding.root.context,
                toolbarConfig.titleAlpha
            )
        )
        binding.tvTitle.text = toolbarConfig.titleText

        // Removing CENTER_IN_PARENT leaves the title's position to its other layout rules; a
        // centered title keeps the layout as inflated.
        if (!toolbarConfig.isTitleCentered) {
            val layoutParams = binding.tvTitle.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
            binding.tvTitle.layoutParams = layoutParams
        }

        val backgroundColor = toolbarConfig.backgroundColor.getColor(
            binding.root.context,
            toolbarConfig.backgroundAlpha
        )

        // The status bar and toolbar share one color so they read as a single band. forceLightMode
        // later sets both to white.
        binding.statusBar.setBackgroundColor(backgroundColor)
        binding.toolbar.setBackgroundColor(backgroundColor)
    }

    private fun initCenterHint(binding: ActivityActionBinding) {
        val centerHintCustomization = customization.centerHintCustomization
        TextStyler.applyTextStyle(binding.centerHint, centerHintCustomization.textStyle)
        binding.centerHint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // An empty or null text sets the hint to GONE, and any text makes it VISIBLE again, so
            // setting the text alone controls whether the hint is shown.
            override fun afterTextChanged(p0: Editable?) =
                p0.isNullOrEmpty().let {
                    binding.centerHint.visibility = if (it) View.GONE else View.VISIBLE
                }
        })
        binding.centerHint.setTextColor(
            centerHintCustomization.textColor.getColor(
                binding.root.context,
                centerHintCustomization.textAlpha
            )
        )
        binding.centerHint.background =
            GradientDrawable().also {
                it.cornerRadius =
                    centerHintCustomization.backgroundCornerRadius.toDp(binding.root.context)
                it.setColor(
                    ColorStateList.valueOf(
                        centerHintCustomization.backgroundColor
                            .getColor(
                                binding.root.context,
                                centerHintCustomization.backgroundOpacity
                            )
                    )
                )
            }
        centerHintCustomization.textFont?.let {
            binding.centerHint.typeface =
                ResourcesCompat.getFont(binding.root.context, it)
        }
        centerHintCustomization.textSize?.let {
            binding.centerHint.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                it.toFloat()
            )
        }

        setCenterHintPosition(
            binding,
            centerHintCustomization.verticalPosition
                ?: 45
        )
    }

    /**
     * The percentage is of the root height, falling back to the window decor height and then 0
     * when layout has not happened yet. For example, 45 percent of 2000 gives y 900.
     */
    private fun setCenterHintPosition(binding: ActivityActionBinding, percents: Int) =
        binding.root.post {
            val parentHeight =
                binding.root.height.takeIf { it > 0 }
                    ?: activity?.window?.decorView?.height
                    ?: 0
            binding.centerHint.y =
                parentHeight * (percents / 100f)
        }

    /**
     * There are three outcomes: the logo is hidden when the license hides it, a custom logo is
     * sized in dp when the license allows and one is configured, and otherwise the default logo is
     * shown.
     */
    private fun initLicenseLogo(binding: ActivityActionBinding) {
        val logoCustomization = customization.logoCustomization
        if (!OzLivenessSDK.licenseManager.isLogoVisible) {
            binding.logo.isVisible = false
        } else {
            if (OzLivenessSDK.licenseManager.showCustomLogo && logoCustomization != null) {
                binding.logo.isVisible = true

                val logoSize = logoCustomization.size
                val context = binding.root.context
                binding.logo.updateLayoutParams {
                    height = logoSize.height.toIntDp(context)
                    width = logoSize.width.toIntDp(context)
                }
                when (val logoImage = logoCustomization.image) {
                    is Image.Drawable -> binding.logo.setImageResource(logoImage.resource)
                    is Image.Bitmap -> binding.logo.setImageBitmap(logoImage.bitmap)
                }
            } else {
                binding.logo.isVisible = true
                binding.logo.setImageResource(R.drawable.oz_default_logo)
            }
        }
    }

    private fun initVersionText(binding: ActivityActionBinding) {
        val versionLabelCustomization = customization.versionLabelCustomization
        TextStyler.applyTextStyle(binding.versionText, versionLabelCustomization.textStyle)
        // Visibility follows the license, but the label is styled either way. It also serves as
        // the debug toggle in initViewLog.
        binding.versionText.isVisible = OzLivenessSDK.licenseManager.showVersionNumber
        binding.versionText.text = "8.5.3"
        binding.versionText.setTextColor(
            versionLabelCustomization.textColor.getColor(
                binding.root.context,
                versionLabelCustomization.textAlpha
            )
        )
        versionLabelCustomization.textFont?.let {
            binding.versionText.typeface =
                ResourcesCompat.getFont(
                    binding.root.context,
                    it
                )
        }
        versionLabelCustomization.textSize?.let {
            binding.versionText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                it.toFloat()
            )
        }
    }

    @Suppress("MagicNumber")
    private fun initViewLog(binding: ActivityActionBinding) {
        binding.viewLog.setOnClickListener {
            activity?.startActivity(Intent(activity, LogActivity::class.java))
        }
        // Each tap on the version label flips debug visualization when it is allowed, showing or
        // hiding the log text and the log button along with it.
        binding.versionText.setOnClickListener {
            if (allowDebugVisualization) {
                binding.frameView.debugVisualization = !binding.frameView.debugVisualization
                binding.logText.isVisible = binding.frameView.debugVisualization
                binding.viewLog.isVisible = binding.frameView.debugVisualization
                Toast.makeText(
                    context,
                    "Debug Visualization " + binding.frameView.debugVisualization,
                    Toast.LENGTH_SHORT
                ).show()
                OzLogger.log(
                    "OzLivenessSDK",
                    "Debug Visualization " + binding.frameView.debugVisualization
                )
            }
        }
    }

    private fun showLottieAnimation(icon: Icon.AnimatedIcon) {
        val context = context ?: return
        // Returning early when the icon is already shown keeps repeated hints from restarting the
        // animation.
        if (icon == currentIcon) return
        binding?.frameView?.setGradientOrientation(icon.orientation)

        binding?.lottieView?.isVisible = true
        val density = context.resources.displayMetrics.density
        // The size is scaled by density and then truncated, e.g. a size of 48 at density 2.75
        // gives 132.
        binding?.lottieView?.layoutParams?.height =
            (customization.hintAnimation.animationIconSize * density).toInt()
        binding?.lottieView?.layoutParams?.width =
            (customization.hintAnimation.animationIconSize * density).toInt()
        binding?.lottieView?.let { view ->
            binding?.frameView?.let { frameView ->
                frameView.frameRect?.let { rect ->
                    val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                    // The icon is placed inside the frame's edge named by the orientation and
                    // centered along the other axis. For example, LEFT with a frame from top 300
                    // to bottom 900 and an icon 132 tall gives top 534.
                    val (left, top) =
                        when (icon._orientation) {
                            Orientation.LEFT -> rect.left to (rect.centerY() - layoutParams.height / 2f)
                            Orientation.RIGHT -> (rect.right - layoutParams.width) to (rect.centerY() -
                                    layoutParams.height / 2f)

                            Orientation.TOP -> (rect.centerX() - layoutParams.width / 2f) to rect.top
                            Orientation.BOTTOM -> (rect.centerX() - layoutParams.width / 2f) to (rect.bottom -
                                    layoutParams.height)
                        }
                    layoutParams.marginStart = left.toInt()
                    layoutParams.topMargin = top.toInt()
                    view.layoutParams = layoutParams

                    view.setAnimation(icon.animationRes)
                    view.repeatMode = LottieDrawable.RESTART
                    view.playAnimation()
                    // currentIcon is only set once the frame rectangle exists. If the frame is not
                    // laid out yet, the next call with the same icon tries again.
                    currentIcon = icon
                }
            }
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun forceLightMode() {
        val context = context ?: return

        // Default customization, used for its colors
        val customization = UICustomization()
        // A configuration copy with night mode off makes the default customization's colors
        // resolve to their light variants.
        val lightModeContext = context.applicationContext.let { appContext ->
            Configuration(context.resources.configuration).let { config ->
                config.uiMode = Configuration.UI_MODE_NIGHT_NO
                appContext.createConfigurationContext(config)
            }
        }
        binding?.frameView?.forceLightMode(lightModeContext)
        binding?.tvTitle?.setTextColor(
            customization.toolbarCustomization.titleColor.getColor(
                lightModeContext
            )
        )
        binding?.ibClose?.imageTintList =
            ColorStateList.valueOf(
                customization.toolbarCustomization.closeButtonColor
                    .getColor(
                        lightModeContext
                    )
            )
        binding?.versionText?.setTextColor(
            customization.versionLabelCustomization.textColor.getColor(
                lightModeContext
            )
        )
        binding?.toolbar?.setBackgroundColor(context.resources.getColor(R.color.white))
        binding?.statusBar?.setBackgroundColor(context.resources.getColor(R.color.white))
    }

    /**
     * Prefers the locale-specific context and falls back to the plain context. The result is null
     * only when both are null.
     */
    private fun getLocalizedString(stringRes: Int): String? =
        localeContext?.getString(stringRes) ?: context?.getString(stringRes)
}

package io.unico.liveness.sdk.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewPropertyAnimator
import androidx.appcompat.app.AppCompatActivity
import io.unico.liveness.sdk.core.OzLivenessResultCode
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.customization.Icon
import io.unico.liveness.sdk.customization.UICustomization
import io.unico.liveness.sdk.databinding.ActivityActionBinding
import io.unico.liveness.sdk.screens.presentation.LivenessMVPContract
import io.unico.liveness.sdk.screens.presentation.LivenessPresenterFactory
import io.unico.liveness.sdk.utils.applyLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The capture screen: shows the camera preview and the hints, and hosts the presenter that records
 * the gestures (CameraX or Camera2, as the settings say). It returns the media, or the error, to its
 * caller.
 */
class LivenessActivity : AppCompatActivity(), LivenessAndroidView {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override var presenter: LivenessMVPContract.Presenter? = null
    override var binding: ActivityActionBinding? = null
    override var lowLightWasDetected: Boolean = false
    override var scanAnimator: ViewPropertyAnimator? = null
    override var currentIcon: Icon? = null

    override val context: Context get() = this
    override val activity: Activity get() = this
    override val localeContext: Context get() = applyLocale(OzLivenessSDK.config.locale)
    override val allowDebugVisualization: Boolean get() = OzLivenessSDK.config.allowDebugVisualization
    override val customization: UICustomization get() = OzLivenessSDK.config.customization
    override val actions: List<OzAction> by lazy {
        intent.getStringArrayExtra(OzLivenessSDK.EXTRA_ACTIONS).orEmpty().map { OzAction.valueOf(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a valid licence the screen closes at once with code 30 and the licence error.
        val licenceError = runCatching { OzLivenessSDK.licenseManager.throwIfIsNotInitialized() }.exceptionOrNull()
        if (licenceError != null) {
            finish(OzLivenessResultCode.LICENSE_NOT_INITIALIZED, licenceError.message, null)
            return
        }
        val binding = ActivityActionBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        presenter = LivenessPresenterFactory.create(this, scope)
        initView(binding)
        initPreview(binding)
        presenter?.startLiveness(this, actions)
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        scope.cancel()
        super.onDestroy()
    }

    override fun finish(resultCode: Int, errorMessage: String?, mediaList: Array<OzAbstractMedia>?) {
        setResult(
            resultCode,
            Intent()
                .putExtra(OzLivenessSDK.EXTRA_MEDIA, mediaList)
                .putExtra(OzLivenessSDK.EXTRA_ERROR, errorMessage)
        )
        finish()
    }
}

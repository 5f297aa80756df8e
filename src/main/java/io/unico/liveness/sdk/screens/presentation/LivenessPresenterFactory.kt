/*
 * Picks the presenter implementation from the config's cameraXEnabled flag: LivenessXPresenter
 * when true, otherwise LivenessPresenter, with the config defaulting to OzLivenessSDK.config.
 */
package io.unico.liveness.sdk.screens.presentation

import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.customization.OzConfig
import kotlinx.coroutines.CoroutineScope

internal object LivenessPresenterFactory {

    fun create(
        view: LivenessMVPContract.View,
        coroutineScope: CoroutineScope,
        config: OzConfig = OzLivenessSDK.config

    ): LivenessMVPContract.Presenter = when(config.cameraXEnabled) {
        true -> LivenessXPresenter.create(view, coroutineScope)
        else -> LivenessPresenter.create(view, coroutineScope)
    }
}

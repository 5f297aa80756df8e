package com.privora.acessobio_android.onboarding

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCamera
import com.privora.acessobio_android.onboarding.models.Environment
import com.privora.acessobio_android.onboarding.types.OriginType

/** The public builder of a capture session, implemented by [AcessoBio]. */
interface IAcessoBioBuilder {
    fun setTheme(theme: IAcessoBioTheme?): IAcessoBioBuilder
    fun setAutoCapture(isEnable: Boolean): IAcessoBioBuilder
    fun setSmartFrame(isEnable: Boolean): IAcessoBioBuilder
    fun setTimeoutSession(seconds: Double): IAcessoBioBuilder
    fun setOrigin(originType: OriginType, key: String): IAcessoBioBuilder
    fun setLocale(locale: LocaleTypes): IAcessoBioBuilder
    fun setEnvironment(environment: Environment): IAcessoBioBuilder
    fun build(): UnicoCheckCamera
}

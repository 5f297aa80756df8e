package io.unico.sdk.capture

import android.content.Context

/** The dependency on the app's context that [com.privora.acessobio_android.onboarding.SdkInjection13] provides. */
class ContextDependency(private val context: Context)

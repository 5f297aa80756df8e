/*
 * Wraps the Context given at construction in a new ContextDependency on every invocation.
 */
package com.privora.acessobio_android.onboarding

import android.content.Context

import io.unico.sdk.capture.ContextDependency

internal class SdkInjection13(private val context: Context) : Function0<ContextDependency> {
    override fun invoke() = ContextDependency(context)
}

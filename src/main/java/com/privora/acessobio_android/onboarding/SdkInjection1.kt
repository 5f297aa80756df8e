/*
 * Returns the Context captured at construction every time it is invoked.
 */
package com.privora.acessobio_android.onboarding

import android.content.Context

import kotlin.jvm.functions.Function0

internal class SdkInjection1(private val context: Context) : Function0<Context> {
    override fun invoke() = context
}

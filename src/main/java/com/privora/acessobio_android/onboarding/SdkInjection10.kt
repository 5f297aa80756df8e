/*
 * Builds a new ConfigKeyDependency from CollectionUtils2's config key on every invocation.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.ConfigKeyDependency

import o.CollectionUtils2

internal object SdkInjection10 : Function0<ConfigKeyDependency> {
    override fun invoke() = ConfigKeyDependency(CollectionUtils2.getConfigKey())
}

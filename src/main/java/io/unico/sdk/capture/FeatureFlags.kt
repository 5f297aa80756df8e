package io.unico.sdk.capture

/** The server's feature flags ([FeatureFlagResponse.FeatureFlags]). */
typealias FeatureFlags = FeatureFlagResponse.FeatureFlags

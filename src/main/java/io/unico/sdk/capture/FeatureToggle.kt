package io.unico.sdk.capture

/** A switch that [ProjectInfoLoader] reads: the [FlagProvider] under its name. */
typealias FeatureToggle = FlagProvider

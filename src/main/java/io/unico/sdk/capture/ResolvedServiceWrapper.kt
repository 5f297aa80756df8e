package io.unico.sdk.capture

/** Wraps the [ResolvedService] of the dependency store ([ResolvedServiceWrapperFactory]). */
class ResolvedServiceWrapper(val service: ResolvedService)

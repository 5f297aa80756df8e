package io.unico.sdk.capture

/** A capture component that [CaptureDependencies] hands out when one is registered (no member is called). */
interface MediaComponent

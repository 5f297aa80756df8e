package io.unico.sdk.capture

/** The default capture component, built on the dependency that CaptureComponentFactory resolved. */
class DefaultCaptureComponent(val dependency: CaptureComponentDependency) : CaptureComponent()

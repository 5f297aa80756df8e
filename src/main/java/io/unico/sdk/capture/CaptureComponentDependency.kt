package io.unico.sdk.capture

/** What a [DefaultCaptureComponent] is built on; registered in the [ServiceLocator] store. */
interface CaptureComponentDependency
